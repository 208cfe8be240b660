/*
 * Picks the resolution, frame rate and bitrate a camera's stream uses by matching stored indices
 * against the device's playback capability list. valued reads the camera's current parameters, or
 * its defaults when none are set. It resolves the resolution first, then the frame rate and
 * bitrate, because both of those lists hang off the chosen resolution. Each unmatched index falls
 * back to a default, and the results stay in the public fields. valued never sets the success
 * flag; callers set it through setGetCompressSucc.
 */
package com.videogo.deviceability;

import com.videogo.camera.CameraAbility;
import com.videogo.device.DeviceAbility;

public class ConvertDeviceCompress
{
    public ConvertResolution mConvertResolution = null;
    public ConvertFrameRate mConvertFrameRate = null;
    public ConvertBitrate mConvertBitrate = null;
    public boolean mGetCompressSucc = false;
    
    public ConvertBitrate getBitrate()
    {
        return mConvertBitrate;
    }
    
    public ConvertFrameRate getFrameRate()
    {
        return mConvertFrameRate;
    }
    
    public ConvertResolution getResolution()
    {
        return mConvertResolution;
    }
    
    public boolean isGetCompressSucc()
    {
        return mGetCompressSucc;
    }
    
    public void setGetCompressSucc(boolean getCompressSucc)
    {
        this.mGetCompressSucc = getCompressSucc;
    }
    
    /**
     * On each match the index is written back into whichever parameter object was chosen, current
     * or default, so that shared object is updated in place.
     */
    public void valued(DeviceAbility deviceAbility,CameraAbility cameraInfo)
    {
        ConvertStreamPara param = null;
        if(cameraInfo.getParam() != null)
        {
            param = cameraInfo.getParam();
        }
        else
        {
            param = cameraInfo.getDefultStreamParam();
        }
        
        //resolution
        mConvertResolution = null;
        int tempResolutionIndex = param.getResolutionIndex();
        for (ConvertResolution resolution : deviceAbility.getPlaybackConvertResolution())
        {
            if (resolution.getIndex() == tempResolutionIndex)
            {
                mConvertResolution = resolution;
                //修改上次存储的分辨率
                param.setResolution(resolution.getIndex());
                break;
            }
        }
        
        //来自配置索引无效：用默认的分辨率
        if(mConvertResolution == null)
        {
            // Falls back to the first resolution, so the playback list must be non-empty; an empty
            // array throws here.
            mConvertResolution = deviceAbility.getPlaybackConvertResolution()[0];
        }
        
        //frameRate
        mConvertFrameRate = null;
        int tempFrameRateIndex = param.getFrameRateIndex();
        for (ConvertFrameRate frameRate : mConvertResolution.getFrameRates())
        {
            if (frameRate.getIndex() == tempFrameRateIndex)
            {
                mConvertFrameRate = frameRate;
                //修改上次存储的帧率
                param.setFrameRate(frameRate.getIndex());
                break;
            }
        }
        
        //来自配置索引无效：用默认的帧率
        if(mConvertFrameRate == null)
        {
            // The frame rate falls back the same way, so the chosen resolution needs at least one
            // frame rate.
            mConvertFrameRate = mConvertResolution.getFrameRates()[0];
        }

        //编码率
        mConvertBitrate = null;
        int tempBitrateIndex = param.getBitrateIndex();
        if (mConvertResolution.getBitrates() != null)
        {
            for (ConvertBitrate bitrate : mConvertResolution.getBitrates())
            {
                if (bitrate.getIndex() == tempBitrateIndex)
                {
                    mConvertBitrate = bitrate;
                    //修改上次存储的编码码率
                    param.setBitrate(bitrate.getIndex());
                    break;
                }
            }
        }
        
        //来自配置索引无效：用默认的编码率
        if(mConvertBitrate == null)
        {
            //特殊码率索引的处理
            int bitrate = (tempBitrateIndex & 0x7FFFFFFF)/1024;
            String bitrateName = bitrate + "K";
            // An unmatched index is read as a custom rate: the top bit set and the rate times 1024
            // below it. So 0x80000000 | 102400 gives 100 and the name "100K".
            mConvertBitrate = new ConvertBitrate(tempBitrateIndex, bitrate, bitrateName);
        }
    }
}
