/*
 * Builds small XML request documents and sends capability and compression-config requests through
 * the network SDK singleton. The create methods build a DOM document, serialize it with
 * createRequestXmlStr and return UTF-8 bytes, or null on any failure. requestDeviceAbility sends
 * such bytes, or none, and returns the device's reply as a string. Compression config get and set
 * return 0 on success and an offset SDK error code otherwise, instead of throwing.
 */
package com.videogo.deviceability;

import com.neutral.netsdk.HCNetSDK;
import com.neutral.netsdk.NET_DVR_COMPRESSIONCFG_V30;
import com.videogo.camera.CameraInfoEx;
import com.videogo.exception.HCNetSDKException;
import com.videogo.util.ByteUtil;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DeviceAbilityRequest
{

    /**
     * Returns null if no builder can be created. Callers then hit a NullPointerException on
     * createElement, which their catch-all turns into a null result.
     */
    public static Document createDocument()
	{
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder;
		try
		{
			docBuilder = dbFactory.newDocumentBuilder();
			return docBuilder.newDocument();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
    
	public static byte[] createPtzRequestXml(int channel)
	{
		Document doc = createDocument();
		try
		{
			Element rootEle = doc.createElement("PTZAbility");
			rootEle.setAttribute("version", "2.0");
			Element channel_Ele = doc.createElement("channelNO");
			channel_Ele.setTextContent(String.valueOf(channel));
			rootEle.appendChild(channel_Ele);
			doc.appendChild(rootEle);
			String xmlStrBuffer = DeviceAbilityRequest.createRequestXmlStr(doc);
			if(xmlStrBuffer == null)
			{
				return null;
			}
			byte[] backXmlBuffer = xmlStrBuffer.getBytes("UTF-8");
			return backXmlBuffer;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static byte[] createRecordRequestXml()
	{
		Document doc = createDocument();
		try
		{
			Element rootEle = doc.createElement("RecordAbility");
			rootEle.setAttribute("version", "2.0");
			doc.appendChild(rootEle);
			String xmlStrBuffer = DeviceAbilityRequest.createRequestXmlStr(doc);
			if(xmlStrBuffer == null)
			{
				return null;
			}
			byte[] backXmlBuffer = xmlStrBuffer.getBytes("UTF-8");
			return backXmlBuffer;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Serializes an already-built document to UTF-8 bytes; a failure in serialization or encoding
	 * gives null.
	 */
	public static byte[] createRequestXml(Document doc)
	{
		try
		{
			String xmlStrBuffer = DeviceAbilityRequest.createRequestXmlStr(doc);
			if(xmlStrBuffer == null)
			{
				return null;
			}
			byte[] backXmlBuffer = xmlStrBuffer.getBytes("UTF-8");
			return backXmlBuffer;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static String createRequestXmlStr(Document doc)
	{
		try
		{
			TransformerFactory transFactory = TransformerFactory.newInstance();
			Transformer transformer = transFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// With the declaration omitted, the output begins directly at the root element.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			DOMSource domSource = new DOMSource(doc);
			StringWriter sw = new StringWriter();
			StreamResult xmlResult = new StreamResult(sw);
			transformer.transform(domSource, xmlResult);
			String xmlStrBuffer = sw.toString();
			return xmlStrBuffer;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static byte[] createVideoRequestXml(int channel)
	{
		Document doc = createDocument();
		try
		{
			// Unlike the PTZ and record requests, this root carries no version attribute.
			Element rootEle = doc.createElement("AudioVideoCompressInfo");
			Element channel_Ele = doc.createElement("VideoChannelNumber");
			channel_Ele.setTextContent(String.valueOf(channel));
			rootEle.appendChild(channel_Ele);
			doc.appendChild(rootEle);
			return DeviceAbilityRequest.createRequestXml(doc);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	// 1041: 设置压缩参数，错误码加 330000 偏移
	public static int setCompressInfo(int uid, CameraInfoEx cameraInfo, NET_DVR_COMPRESSIONCFG_V30 compressionInfo) {
		if (!HCNetSDK.getInstance().NET_DVR_SetDVRConfig(uid, 1041, cameraInfo.getChannelNo(), compressionInfo)) {
			return HCNetSDK.getInstance().NET_DVR_GetLastError() + 330000;
		}
		return 0;
	}
	
	// 1040: 获取压缩参数，错误码加 330000 偏移
	public static int getCompressInfo(int uid, CameraInfoEx cameraInfo, NET_DVR_COMPRESSIONCFG_V30 compressionInfo) {
		if (!HCNetSDK.getInstance().NET_DVR_GetDVRConfig(uid, 1040, cameraInfo.getChannelNo(), compressionInfo)) {
			return HCNetSDK.getInstance().NET_DVR_GetLastError() + 330000;
		}
		// On success also marks the camera's compress object as read, which
		// DeviceAbilityHelper.getStreamParameter checks after its read; cameraInfo must carry a
		// CameraAbility here.
		cameraInfo.getCameraAbility().getChannelCompress().setGetCompressSucc(true);
		return 0;
	}
	
	public static String requestDeviceAbility(int uid, byte[] requestXmlBuffer, int type) throws HCNetSDKException
	{
		// An unset login of -1 yields null without calling the SDK.
		if(uid == -1)
		{
			return null;
		}
		byte[] resultBuffer = new byte[64*1024];//64KB
		// A null request is passed with length 0.
		if(!HCNetSDK.getInstance().NET_DVR_GetDeviceAbility(uid,
				type, requestXmlBuffer, requestXmlBuffer==null?0:requestXmlBuffer.length, resultBuffer, resultBuffer.length))
		{
			int errorCode = HCNetSDK.getInstance().NET_DVR_GetLastError() + 330000;
			// 331001: 缓冲区不足，改用更大的缓冲区重试
			if(331001 != errorCode)
			{
				throw new HCNetSDKException("requestDeviceAbility fail:" + errorCode, errorCode);
			}
			// The retry uses eight times the first buffer. Any other first failure, or a failure
			// of the retry, throws.
			resultBuffer = new byte[8*64*1024];//512KB
			if(!HCNetSDK.getInstance().NET_DVR_GetDeviceAbility(uid,
					type, requestXmlBuffer, requestXmlBuffer==null?0:requestXmlBuffer.length, resultBuffer, resultBuffer.length))
			{
				throw new HCNetSDKException("requestDeviceAbility fail:" + errorCode, errorCode);
			}
		}
		// getValidByte's result is decoded with the platform default charset.
		String result = new String(ByteUtil.getValidByte(resultBuffer));
		return result;
	}
}
