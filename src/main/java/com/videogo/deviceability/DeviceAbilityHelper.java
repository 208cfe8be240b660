/*
 * Fetches a device's capabilities through the network SDK and turns them into per-camera stream
 * parameters. getDeviceAbility is the main path: it reads soft/hardware and playback abilities and
 * the camera's PTZ ability, then builds default stream parameters and raises the camera's
 * stream-config count. The count is raised by the create calls and lowered by the destroy calls,
 * and the StreamConfig is released when subConfigCount returns 0. The remaining helpers read or
 * write stream parameters through the camera's StreamConfig and do nothing until the channel
 * ability has been fetched.
 */
package com.videogo.deviceability;

import com.mobile.streamconfig.StreamConfig;
import com.mobile.streamconfig.StreamPara;
import com.videogo.camera.CameraAbility;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.ChannelAbility;
import com.videogo.device.DeviceAbility;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.PTZAbility;
import com.videogo.exception.HCNetSDKException;
import com.videogo.exception.StreamConfigException;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;

import java.util.List;

public class DeviceAbilityHelper
{
    public final static String TAG = "DeviceAbilityHelper";
    
    /**
     * Only cameras that have an ability object but no StreamConfig yet are counted in; a null or
     * empty camera list does nothing.
     */
    public static void createAllChannelStreamConfig(DeviceInfoEx deviceInfo)
    {
    	if(deviceInfo == null)
    	{
    		return;
    	}
    	
    	List<CameraInfoEx> cameraInfoList = deviceInfo.getCameraList();
    	if(cameraInfoList != null && !cameraInfoList.isEmpty())
    	{
	    	for(CameraInfoEx cameraInfo : cameraInfoList)
	    	{
	    		if(cameraInfo.getCameraAbility() != null && cameraInfo.getCameraAbility().getStreamConfig() == null)
	    		{
	    			createChannelStreamConfig(deviceInfo.getLoginID(), cameraInfo);
	    		}
	    	}
    	}
    }
    
    public static void createChannelStreamConfig(int loginId, CameraInfoEx cameraInfo)
	{
    	if(cameraInfo == null || cameraInfo.getCameraAbility() == null )
    	{
    		return;
    	}
    	
    	CameraAbility cameraAbility = cameraInfo.getCameraAbility();
    	if(cameraAbility.getStreamConfig() != null)
    	{
    		return;
    	}
    	
    	// The log is written only when addConfigCount returns 1. destroyChannelStreamConfig
    	// releases the StreamConfig when subConfigCount returns 0, so the two calls work as a
    	// pair.
    	if(cameraAbility.addConfigCount() == 1)
    	{
            LogUtil.infoLog(TAG, "DeviceAbilityHelper 创建StreamConfig");
    	}
	}
    
    public static void destroyAllChannelStreamConfig(DeviceInfoEx deviceInfo)
    {
        if(deviceInfo == null)
        {
            return;
        }
        
        List<CameraInfoEx> cameraInfoList = deviceInfo.getCameraList();
        // Only cameras that currently hold a StreamConfig are visited.
        if(cameraInfoList != null && !cameraInfoList.isEmpty())
        {
            for(CameraInfoEx cameraInfo : cameraInfoList)
            {
                if(cameraInfo.getCameraAbility() != null && cameraInfo.getCameraAbility().getStreamConfig() != null)
                {
                    destroyChannelStreamConfig(cameraInfo);
                }
            }
        }
    }
    
    public static void destroyChannelStreamConfig(CameraInfoEx cameraInfo)
    {
        if(cameraInfo == null || cameraInfo.getCameraAbility() == null || cameraInfo.getCameraAbility().getStreamConfig() == null)
        {
            return;
        }
        
        CameraAbility cameraAbility = cameraInfo.getCameraAbility();
        // Clearing the field after destroying means later calls see null and return early instead
        // of touching the destroyed instance.
        if(cameraAbility.subConfigCount() == 0)
        {
            LogUtil.infoLog(TAG, "DeviceAbilityHelper 销毁StreamConfig");
            StreamConfig.destroyStreamConfigInstance(cameraAbility.getStreamConfig());
            cameraAbility.setStreamConfig(null);
        }
    }
    
    /**
     * Builds a RecordAbility request, sends it and parses the reply into playback resolutions; SDK
     * errors propagate to the caller.
     */
    public static ConvertResolution[] getConvertResolution(int loginId) throws HCNetSDKException
	{
    	byte[] requestXmlBuffer = DeviceAbilityRequest.createRecordRequestXml();
		String resultBuffer = DeviceAbilityRequest.requestDeviceAbility(loginId, requestXmlBuffer, 17);
		return DeviceAbilityXMLAnalysis.parsePlayConvertXmlString(resultBuffer);
	}
    
    /**
     * 从设备获取软硬件能力、回放能力和通道云台能力，并初始化码流参数
     * */
    public static void getDeviceAbility(DeviceInfoEx deviceInfo, CameraInfoEx cameraInfo)
    {
    	if(deviceInfo == null || cameraInfo == null)
    	{
    		return;
    	}
    	
    	// Without a network nothing is fetched, and the device and camera objects are left as they
    	// were.
    	if(!NetworkUtil.isNetworkAvailable(LocalInfo.getInstance().getContext()))
    	{
    		return;
    	}
    	
    	DeviceAbility deviceAbility = null;
    	// Created before the software ability request, so the analysis step receives a non-null
    	// DeviceAbility.
    	if(deviceInfo.getDeviceAbility() == null)
    	{
    		deviceAbility = new DeviceAbility();
    		deviceInfo.setDeviceAbility(deviceAbility);
    	}
    	else
    	{
    		deviceAbility = deviceInfo.getDeviceAbility();
    	}
    	
    	try
    	{
    	    // A failure here is only printed; the playback and PTZ steps still run.
    	    requestDeviceSoftWareAbility(deviceInfo);
    	}
    	catch (HCNetSDKException e)
    	{
    		e.printStackTrace();
    	}
    	
    	ConvertResolution[] tempResolution = null;
    	// Playback resolutions are fetched until one fetch succeeds. A null result or an SDK error
    	// leaves the flag false, so the next call tries again.
    	if(deviceAbility.isGetPlaybackAbilitySuccess() == false)
    	{
    		try
    		{
    			tempResolution = getConvertResolution(deviceInfo.getLoginID());
    		}
    		catch (HCNetSDKException e1)
    		{
    			e1.printStackTrace();
    		}
    		
    		if(tempResolution == null)
    		{
    			deviceAbility.setGetPlaybackAbilitySuccess(false);
    		}
    		else
    		{
    			deviceAbility.setGetPlaybackAbilitySuccess(true);
    			deviceAbility.setPlaybackConvertResolution(tempResolution);
    		}
    	}
    	
    	CameraAbility cameraAbility;
    	if(cameraInfo.getCameraAbility() == null)
    	{
    		cameraAbility = new CameraAbility();
    		cameraInfo.setCameraAbility(cameraAbility);
    	}
    	else
    	{
    		cameraAbility = cameraInfo.getCameraAbility();
    	}
    	
        // PTZ ability is fetched once per camera; an exception leaves it null, so a later call
        // retries.
        if(cameraAbility.getPTZAbility() == null)
        {
            try
            {
                cameraAbility.setPTZAbility(getPtzAbility(deviceInfo.getLoginID(), cameraInfo.getChannelNo()));
            }
            catch (HCNetSDKException e1)
            {
                e1.printStackTrace();
            }
        }
    	
    	// Must follow the playback fetch, because initStreamParameter returns false without
    	// setting parameters when no resolutions are stored.
    	initStreamParameter(deviceAbility, cameraAbility);
    	
        createChannelStreamConfig(deviceInfo.getLoginID(), cameraInfo);
    }
    
    public static void getCameraAbility(CameraAbility cameraAbility)
    {   
        if(cameraAbility == null || cameraAbility.getStreamConfig() == null)
        {
            return;
        }

        StreamConfig streamConfig = cameraAbility.getStreamConfig();
        ChannelAbility channelAbility = cameraAbility.getChannelAbility();
        // Both StreamConfig calls run before the success check below, so the channel ability is
        // read after them; the sub-stream result here is discarded.
        streamConfig.setNeedtoUpdateAbility();
        streamConfig.isSupportSubStream();
        if (!cameraAbility.getChannelAbility().isGetAbilitySuccess())
        {
        	return;
        }
        channelAbility.setMainResolution(streamConfig.getSupportedResolutions(0));
        channelAbility.setSubResolution(streamConfig.getSupportedResolutions(1));
        channelAbility.setSupportSubStream(streamConfig.isSupportSubStream());
    }

    /**
     * The main request asks for the channel's PTZ ability. A second request with no body is parsed
     * only for its mirror range, which is copied onto the main result.
     */
    public static PTZAbility getPtzAbility(int loginId, int channel) throws HCNetSDKException
	{
		byte[] requestXmlBuffer = DeviceAbilityRequest.createPtzRequestXml(channel);
		String resultBuffer = DeviceAbilityRequest.requestDeviceAbility(loginId, requestXmlBuffer, 17);
		PTZAbility ptzAbility = DeviceAbilityXMLAnalysis.parsePTZAbilityXmlString(resultBuffer);
		// The mirror request is optional: its failure is printed and the main PTZ ability,
		// possibly null, is still returned.
		try
		{
			PTZAbility mirrorPTZAbility = DeviceAbilityXMLAnalysis.parsePTZAbilityXmlString(
					DeviceAbilityRequest.requestDeviceAbility(loginId, null, 5));
			if(mirrorPTZAbility != null && ptzAbility != null)
			{
				ptzAbility.setMirrorRange(mirrorPTZAbility.getMirrorRange());
			}
		}
		catch (HCNetSDKException e)
		{
			e.printStackTrace();
		}
		return ptzAbility;
	}
    
    /**
     * Returns false when offline, without a StreamConfig, or before the channel ability is known.
     * Throws with the StreamConfig's last error when the read fails.
     */
    public static boolean getStreamParameter(CameraAbility cameraAbility) throws StreamConfigException
    {
        if(!NetworkUtil.isNetworkAvailable(LocalInfo.getInstance().getContext()))
        {
            return false;
        }
        
        if(cameraAbility == null || cameraAbility.getStreamConfig() == null)
        {
            return false;
        }
        
        if(!cameraAbility.getChannelAbility().isGetAbilitySuccess())
        {
            return false;
        }
        
        // Cleared before the read so an earlier success cannot satisfy the check below;
        // getCompressInfo in DeviceAbilityRequest is one place that sets it on success.
        cameraAbility.getChannelCompress().setGetCompressSucc(false);
        LogUtil.infoLog(TAG, "DeviceAbilityHelper streamConfig 1 : " + cameraAbility.getChannelCompress().isGetCompressSucc());
        StreamPara streamPara = cameraAbility.getStreamConfig().getStreamParameter();
        LogUtil.infoLog(TAG, "DeviceAbilityHelper streamConfig 3 : " + cameraAbility.getChannelCompress().isGetCompressSucc());
        if(!cameraAbility.getChannelCompress().isGetCompressSucc() || streamPara == null)
        {
            throw new StreamConfigException("getStreamParameter fail", cameraAbility.getStreamConfig().getLastError());
        }
        
        cameraAbility.getChannelCompress().valued(streamPara, cameraAbility.getChannelAbility());
        return true;
    }
    
    /**
     * 此函数只能在DeviceAbility能力获取结束后才能使用
     * 因为函数中用到了DeviceAbility成员，请注意函数执行的顺序
     * */
    public static boolean initStreamParameter(DeviceAbility deviceAbility, CameraAbility cameraAbility)
    {
    	// Returns false and changes nothing when either argument is null or no playback
    	// resolutions are stored.
    	if(deviceAbility == null || cameraAbility == null)
    	{
    		return false;
    	}
    	
    	ConvertResolution[] tempResolution = deviceAbility.getPlaybackConvertResolution();
    	if(tempResolution == null)
    	{
    		return false;
    	}
    	
    	// One compress object belongs to the DeviceAbility, so the last camera passed in decides
    	// its selection.
    	ConvertDeviceCompress cameraCompress = deviceAbility.getConvertDeviceCompress();
    	//初始化默认参数
    	if(cameraAbility.getParam() == null)
    	{
	    	// The defaults are the first resolution with its first frame rate and first bitrate,
	    	// so these arrays must be non-empty. A resolution without a bitrate list keeps bitrate 0,
	    	// which valued reads as a custom rate.
	    	ConvertResolution tempConvertResolution = tempResolution[0];
	    	ConvertStreamPara streamPara = new ConvertStreamPara();
	    	streamPara.setResolution(tempConvertResolution.getIndex());
	    	streamPara.setFrameRate(tempConvertResolution.getFrameRates()[0].getIndex());
	    	if(tempConvertResolution.getBitrates() != null)
	    	{
	    		streamPara.setBitrate(tempConvertResolution.getBitrates()[0].getIndex());
	    	}
	    	// Defaults are built only while the camera has no current parameters, and valued
	    	// prefers current ones when both exist.
	    	cameraAbility.setDefultStreamParam(streamPara);
    	}
    	cameraCompress.valued(deviceAbility, cameraAbility);
    	// Marked successful once valued returns, since valued falls back instead of failing on
    	// unmatched indices.
    	cameraCompress.setGetCompressSucc(true);
    	return true;
    }
    
	/**
	 * Returns the raw reply text unparsed, or null when loginId is -1.
	 */
	public static String getVideoAbility(int loginId,int channelNo) throws HCNetSDKException
	{
		byte[] requestXmlBuffer = DeviceAbilityRequest.createVideoRequestXml(channelNo);
		String resultBuffer = DeviceAbilityRequest.requestDeviceAbility(loginId, requestXmlBuffer, 8);
		return resultBuffer;
	}
    
	public static boolean requestDeviceSoftWareAbility(DeviceInfoEx deviceInfo) throws HCNetSDKException
	{
	    // Returns true without contacting the device once soft/hardware abilities were read
	    // successfully.
	    if(deviceInfo.getDeviceAbility() != null && deviceInfo.getDeviceAbility().isGetSoftHardWareAbilitySuccess())
	    {
	        return true;
	    }
	    
	    String resultBuffer = DeviceAbilityRequest.requestDeviceAbility(deviceInfo.getLoginID(), null, 1);
	    return DeviceAbilityXMLAnalysis.analysisDeviceSoftHardWareAbility(deviceInfo.getDeviceAbility(), resultBuffer);
	}
	
	public static boolean setConvertStreamConfig(CameraInfoEx cameraInfo, 
			ShowChannelCompress convertCompress)
	{
	    if(cameraInfo == null || cameraInfo.getCameraAbility() == null)
	    {
	        return false;
	    }
	    
	    CameraAbility cameraAbility = cameraInfo.getCameraAbility();
	    // A null selection calls removeParam; whenever getParam then returns null, valued resolves
	    // from the camera's defaults.
	    if(convertCompress == null)
	    {
	        cameraAbility.removeParam();
	    }
	    else
	    {
	        if(cameraAbility.getParam() == null)
	        {
	            // Created on demand to give the index setters below a target.
	            cameraAbility.setCurStreamParam(new ConvertStreamPara());
	        }
	        
            cameraAbility.getParam().setResolution(convertCompress.getResolutionIndex());
            cameraAbility.getParam().setFrameRate(convertCompress.getFrameRateIndex());
            cameraAbility.getParam().setBitrate(convertCompress.getBitrateIndex());
	    }
	    
	    return true;
	}
	
	public static void setNotSupportSubStream(CameraAbility cameraAbility)
	{
		if(cameraAbility == null || cameraAbility.getStreamConfig() == null)
		{
			return;
		}
		
		if(!cameraAbility.getChannelAbility().isGetAbilitySuccess())
		{
			return;
		}
		
		// Both objects are updated, so readers of either see no sub-stream support.
		cameraAbility.getStreamConfig().setNotSupportSubStream();
		cameraAbility.getChannelAbility().setSupportSubStream(false);
	}
	
	public static boolean setStreamParameter(CameraAbility cameraAbility) throws StreamConfigException
	{
		if(cameraAbility == null || cameraAbility.getStreamConfig() == null)
		{
			return false;
		}
		
		if(!cameraAbility.getChannelAbility().isGetAbilitySuccess())
		{
			return false;
		}
		
		// Sends the channel compress object's parameters. A missing config or an unknown channel
		// ability gives false, while a failed write throws with the last error.
		if(!cameraAbility.getStreamConfig().setStreamParameter(cameraAbility.getChannelCompress().getParam()))
		{
			throw new StreamConfigException("setStreamParameter fail", cameraAbility.getStreamConfig().getLastError());
		}
		return true;
	}
}
