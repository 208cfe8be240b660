/*
 * Holds one selectable bitrate as a table index, a value and a display name. The string
 * constructor fills all three from the fixed table.
 */
package com.videogo.deviceability;

public class ConvertBitrate {
	public String mName;
	public int mIndex;
	public int mValue;
	public final static int[] g_iBitrateArray = {0, 16, 32, 48, 64, 80, 96, 
		128, 160, 192, 224, 256, 320, 384, 448, 512, 640, 768, 896, 1024, 
		1280, 1536, 1792, 2048, 3072, 4096, 8192, 16384};

	public ConvertBitrate()
	{}
	
	public String getName()
	{
		return mName;
	}
	
	public void setName(String name)
	{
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
	
	public int getValue()
	{
		return mValue;
	}
	
	public void setValue(int value)
	{
		mValue = value;
	}
	
	private int GetBitrateValue(int index)
	{
		return g_iBitrateArray[index];
	}
	
	/**
	 * Parses the text as an index into the table, so "15" yields value 512 and name "512K".
	 * Non-numeric text throws, and so does an index outside 0 to 27.
	 */
	public ConvertBitrate(String index)
	{
		super();
		mIndex = Integer.valueOf(index);
		mValue = GetBitrateValue(Integer.valueOf(index));
		mName = GetBitrateValue(Integer.valueOf(index))+"K";
	}
	
	public ConvertBitrate(int index, int value, String name)
	{
		super();
		mIndex = index;
		mValue = value;
		mName = name;
	}
}
