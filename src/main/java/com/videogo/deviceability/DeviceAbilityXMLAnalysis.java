/*
 * Parses device capability XML replies. A DOM pass copies software and hardware capability values
 * into a DeviceAbility the caller passes in. Two SAX entry points build a PTZAbility or an array
 * of ConvertResolution through this package's handlers. The DOM factory is set to reject DOCTYPE
 * declarations, and the SAX reader is set to skip external entities, wherever the parser supports
 * those features. Both SAX paths go through parseXmlString, which swallows parse errors, so
 * callers get whatever the handler had collected before the failure.
 */
package com.videogo.deviceability;

import com.videogo.device.DeviceAbility;
import com.videogo.device.PTZAbility;
import com.videogo.util.LogUtil;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class DeviceAbilityXMLAnalysis {
	
	public static final String TAG = "DeviceAbilityXMLAnalysis";
	
	/**
	 * 硬软件能力拉取
	 * @param deviceAbility 能力DeviceAbility
	 * @param xml 返回xml
	 * @return boolean  true是成功 false失败
	 */
	public static boolean analysisDeviceSoftHardWareAbility(DeviceAbility deviceAbility, String xml){
		/*<?xml version="1.0" encoding="UTF-8"?>
		<Envelope>
			<Body>
				<DeviceAbility>
					<SoftwareCapability>
						<MaxPreviewNum>2</MaxPreviewNum>
						<PtzSupport>0</PtzSupport>
					</SoftwareCapability>
					<HardwareCapability>
						<SDNum>1</SDNum>
						<HardDiskNum>1</HardDiskNum>
					</HardwareCapability>
				</DeviceAbility>
			</Body>
		</Envelope>*/
		
		LogUtil.d(TAG, "analysisDeviceSoftHardWareAbility:"+xml);
		
		// Returns false without touching deviceAbility when the builder, the parse or either
		// capability section fails. Once both SoftwareCapability and HardwareCapability exist, it
		// sets the success flag and returns true, even if every single value fails to parse.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// 禁止DOCTYPE及外部实体
		factory.setExpandEntityReferences(false);
		try {
			// If the parser does not recognise this feature, the exception is ignored and parsing
			// goes ahead without the restriction.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// 解析器不支持该特性
		}
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return false;
		}
		
		Document document = null;
		try {
			// Any parse failure, including malformed XML or a rejected DOCTYPE, is printed and
			// turned into a false result.
			document = builder.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		if(document == null)
			return false;
		
		// Merges adjacent text nodes so that getFirstChild below sees each value as a single text
		// node.
		document.normalize();
		
		NodeList softwareCapabilityNodes = document.getElementsByTagName("SoftwareCapability");
		if(softwareCapabilityNodes == null || softwareCapabilityNodes.getLength()<1)
			return false;
		NodeList hardwareCapabilityNodes = document.getElementsByTagName("HardwareCapability");
		if(hardwareCapabilityNodes == null || hardwareCapabilityNodes.getLength()<1)
			return false;
		
		// This is set before any value is read. A field that fails to parse keeps its previous
		// value in deviceAbility, and the call still reports success.
		deviceAbility.setGetSoftHardWareAbilitySuccess(true);
		
		int len = softwareCapabilityNodes.getLength();
		// Every SoftwareCapability element is visited in document order, so when several exist,
		// later ones overwrite values set by earlier ones.
		for(int i=0; i<len; i++){
			Node softwareCapabilityNode = softwareCapabilityNodes.item(i);
			Element softwareCapabilityElement = (Element)softwareCapabilityNode;
			
			NodeList maxPreviewNumNodeList = softwareCapabilityElement.getElementsByTagName("MaxPreviewNum");
			if(maxPreviewNumNodeList!=null && maxPreviewNumNodeList.getLength()>0){
				try {
					// Only the first MaxPreviewNum under the section is read. An empty element has
					// no first child, so the resulting NullPointerException, like the
					// NumberFormatException from non-numeric text, lands in the catch and the
					// setter is skipped.
					int max = Integer.valueOf(maxPreviewNumNodeList.item(0).getFirstChild().getNodeValue());
					deviceAbility.setMaxPreviewNum(max);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			NodeList ptzSupportNodeList = softwareCapabilityElement.getElementsByTagName("PtzSupport");
			if(ptzSupportNodeList!=null && ptzSupportNodeList.getLength()>0){
				try {
					int ptz = Integer.valueOf(ptzSupportNodeList.item(0).getFirstChild().getNodeValue());
					deviceAbility.setPtzSupport(ptz);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			NodeList isSupportLoginTimingNodeList = softwareCapabilityElement.getElementsByTagName("isSupportLoginTiming");
			if(isSupportLoginTimingNodeList!=null && isSupportLoginTimingNodeList.getLength()>=1){
				Node loginTimingValue = isSupportLoginTimingNodeList.item(0).getFirstChild();
				// Only the text true, in any letter case, turns timing on. An empty element or any
				// other text gives false, and a missing element also resets it to false.
				deviceAbility.setIsSupportTiming(loginTimingValue != null && "true".equalsIgnoreCase(loginTimingValue.getNodeValue()));
			}else{
				deviceAbility.setIsSupportTiming(false);
			}
		}
		
		len = hardwareCapabilityNodes.getLength();
		// Follows the software loop: it reads the first SDNum and HardDiskNum under each section,
		// skips parse failures, and lets later sections win.
		for(int i=0; i<len; i++){
			Node softwareCapabilityNode = hardwareCapabilityNodes.item(i);
			Element softwareCapabilityElement = (Element)softwareCapabilityNode;
			
			NodeList sdNumNodeList = softwareCapabilityElement.getElementsByTagName("SDNum");
			if( sdNumNodeList != null && sdNumNodeList.getLength() > 0){
				try {
					int sdNum = Integer.valueOf(sdNumNodeList.item(0).getFirstChild().getNodeValue());
					deviceAbility.setSDNum(sdNum);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			NodeList hardDiskNumNodeList = softwareCapabilityElement.getElementsByTagName("HardDiskNum");
			if( hardDiskNumNodeList != null && hardDiskNumNodeList.getLength() > 0){
				try {
					int hardDiskNum = Integer.valueOf(hardDiskNumNodeList.item(0).getFirstChild().getNodeValue());
					deviceAbility.setHardDiskNum(hardDiskNum);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return true;
	}
	
	/**
	 * ptz能力拉取解析
	 * @param xml 返回xml
	 * @return PTZAbility
	 */
	public static PTZAbility parsePTZAbilityXmlString(String xml){
		// Null input returns null. Any other input returns the handler's PTZAbility, which always
		// exists, so a failed parse still yields an object holding only the fields set before the
		// error.
		if(xml == null)
			return null;
		LogUtil.d(TAG, "parsePTZAbilityXmlString:" + xml);
		PTZAbilityHandler handler = new PTZAbilityHandler();
		parseXmlString(xml,handler);
		return handler.getPTZAbility() ;
	}
	
	public static ConvertResolution[] parsePlayConvertXmlString(String xml){
		if(xml == null)
			return null;
		LogUtil.d(TAG, "parsePlayConvertXmlString:" + xml);
		ResolutionHandler handler = new ResolutionHandler();
		// Returns null when no PlayConvert element was seen or when it held no
		// VideoResolutionEntry.
		parseXmlString(xml, handler);
		return handler.getResolution();
	}
	
	public static void parseXmlString(String xml, DefaultHandler hander){
		// A null xml or handler returns without parsing, leaving the handler untouched.
		if(xml == null ||hander == null)
			return;
		try {
			// Every exception from parser creation or parsing, including those thrown inside the
			// handler's callbacks, is printed and swallowed here.
			SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
			// 禁止外部实体
			try {
				// Turns off external general and parameter entities. If the reader does not
				// support a feature, the exception is ignored and the parse continues.
				sp.getXMLReader().setFeature("http://xml.org/sax/features/external-general-entities", false);
				sp.getXMLReader().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// 解析器不支持该特性
			}
			sp.getXMLReader().setContentHandler(hander);
			sp.parse(new InputSource(new StringReader(xml)), hander);
       } catch (Exception e) {
    	   e.printStackTrace();
       }
	}
}
