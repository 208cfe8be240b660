/*
 * Stores a stream's resolution, frame rate and bitrate choices as integers. The bitrate is either
 * an index into the same table ConvertBitrate uses or a flagged custom value, and getBitrateValue
 * and setBitrateValue convert between that form and a plain rate.
 */
package com.videogo.deviceability;

public class ConvertStreamPara {
	public int mConvertResolution;
	public int mConvertFrameRate;
	public int mConvertBitrate;
	
	public final static int[] mBitrateArray = new int[]{0, 16, 32, 
		48, 64, 80, 96, 128, 160, 192, 224, 256, 320, 384, 448, 512, 
		640, 768, 896, 1024, 1280, 1536, 1792, 2048, 3072, 4096, 
		8192, 16384};
    
	public ConvertStreamPara()
	{}
	
	public int getResolutionIndex()
	{
		return mConvertResolution;
	}
	
	public void setResolution(int convertRes)
	{
		mConvertResolution = convertRes;
	}
	
	public int getFrameRateIndex()
	{
		return mConvertFrameRate;
	}
	
	public void setFrameRate(int convertFrameRate)
	{
		mConvertFrameRate = convertFrameRate;
	}
	
	public int getBitrateIndex()
	{
		return mConvertBitrate;
	}
	
	public int getBitrateValue()
	{
	    int bitrate = getBitrateIndex();
	    // Top bit set means custom: the low 31 bits hold the rate times 1024, so 0x80019000 gives
	    // 102400 / 1024 = 100.
	    if((0x80000000 & bitrate) != 0)
	    {
	        //特殊处理的情况
	        bitrate = (bitrate & 0x7FFFFFFF)/1024;
	    }
	    else
	    {
            if(bitrate >= 0 && bitrate < mBitrateArray.length)
            {
                bitrate = mBitrateArray[bitrate];
            }
            else
            {
                // An unflagged value outside the table's index range 0 to 27 reads as 0.
                bitrate = 0;
            }
	    }
	    
	    return bitrate;
	}
	
	/**
	 * 标准码率保存为数组索引，其他码率保存为 value * 1024 并置最高位
	 * */
	public void setBitrateValue(int value)
	{
	    // For 512 the loop finds index 15 and stores 15. For 100 no entry matches, so the flagged
	    // 102400 stays. From 2097152 up the multiply overflows int and the value does not
	    // round-trip.
	    int bitrate = value * 1024;
        bitrate |= 0x80000000;
	    for(int i=0; i<mBitrateArray.length; ++i)
	    {
	        if(mBitrateArray[i] == value)
	        {
	            //找到标准码率
	            bitrate = i;
	            break;
	        }
	    }
	    
	    setBitrate(bitrate);
	}
	
	public void setBitrate(int convertBitrate)
	{
		mConvertBitrate = convertBitrate;
	}
	
	public ConvertStreamPara(int convertRes, int convertFrameRate,
			int convertBitrate) {
		super();
		mConvertResolution = convertRes;
		mConvertFrameRate = convertFrameRate;
		mConvertBitrate = convertBitrate;
	}
}
