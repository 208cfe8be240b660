package com.videogo.deviceability;

/**
 * One resolution option with the frame rates and bitrates allowed at it. ConvertDeviceCompress
 * takes the first frame rate as default and reads bitrates only when the array is non-null.
 * initStreamParameter also reads the first bitrate of the first resolution when it has a list.
 */
public class ConvertResolution
{
    public ConvertFrameRate[] mFrameRates;
    public ConvertBitrate[] mBitrates;
    public int mMaxBitrate;
    public int mMinBitrate;
    public String mName;
    public int mIndex;
    
    public ConvertResolution()
    {
        super();
    }
    
    public ConvertBitrate[] getBitrates()
    {
        return mBitrates;
    }
    
    public ConvertFrameRate[] getFrameRates()
    {
        return mFrameRates;
    }
    
    public int getIndex()
    {
        return mIndex;
    }
    
    public int getMaxBitrate()
    {
        return mMaxBitrate;
    }
    
    public int getMinBitrate()
    {
        return mMinBitrate;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public void setBitrates(ConvertBitrate[] bitrates)
    {
        this.mBitrates = bitrates;
    }
    
    public void setFrameRates(ConvertFrameRate[] frameRates)
    {
        this.mFrameRates = frameRates;
    }
    
    public void setIndex(int index)
    {
        this.mIndex = index;
    }
    
    public void setMaxBitrate(int maxBitrate)
    {
        this.mMaxBitrate = maxBitrate;
    }
    
    public void setMinBitrate(int minBitrate)
    {
    	this.mMinBitrate = minBitrate;
    }

    public void setName(String name)
    {
        this.mName = name;
    }

    /**
     * The arrays are stored as given, not copied.
     */
    public ConvertResolution(int index, String name, ConvertFrameRate[] frameRates,
            ConvertBitrate[] bitrates, int maxBitrate, int minBitrate)
    {
        super();
        mIndex = index;
        mName = name;
        mFrameRates = frameRates;
        mBitrates = bitrates;
        mMaxBitrate = maxBitrate;
        mMinBitrate = minBitrate;
    }
}
