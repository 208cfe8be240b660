/*
 * Describes one selectable frame rate by table index and display name; the shared table maps
 * indices to rates, with fractional values at indices 1 to 4.
 */
package com.videogo.deviceability;

public class ConvertFrameRate 
{
	public final static float[] g_fFrameRateArray = {25, (float)1/16, 
		(float)1/8, (float)1/4, (float)1/2, 1, 2, 4, 6, 8, 10, 12, 16, 20, 
		15, 18, 22, 25, 30, 35, 40, 45, 50, 55, 60, 3, 5, 7, 9, 100, 120, 24, 48};
	
	public String mName;
	public int mIndex;
	
	public ConvertFrameRate(int index, String name)
	{
		super();
		mIndex = index;
		mName = name;
	}

	public int getIndex()
	{
		return mIndex;
	}
	
	public void setIndex(int index)
	{
		mIndex = index;
	}
	
	public String getName()
	{
		return mName;
	}
	
	public void setName(String name)
	{
		mName = name;
	}
	
	/**
	 * Looks up the index argument, not mIndex, so getValue(1) gives 0.0625 whatever this object
	 * holds.
	 */
	public float getValue(int index)
	{
		return g_fFrameRateArray[index];
	}
}
