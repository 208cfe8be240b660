/*
 * Collects PTZ capability options from a SAX stream into one PTZAbility, using mCurrentstate to
 * remember which parent element was opened last. Control types, park and schedule action types and
 * the privacy mask flag are read from opt attributes in startElement. The mirror range is the only
 * value taken from element text, in characters.
 */
package com.videogo.deviceability;

import android.text.TextUtils;

import com.videogo.device.PTZAbility;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * PTZ能力拉取解析
 *
 */
public class PTZAbilityHandler extends DefaultHandler {
	public static final String TAG = "PTZAbilityHandler";
	public PTZAbility mPTZAbility = new PTZAbility();
	public final int PARKACTION = 0x100;
	public final int SCHDULETASK = 0x101;
	public final int MIRROR = 0x102;
	public final int MIRRORRANGE = 0x103;
	/**
	 * Holds -1 when idle, 0 after any element that no branch handles, and otherwise one of the
	 * constants above. Only startElement and characters change it.
	 */
	public int mCurrentstate = -1;
	
	public PTZAbility getPTZAbility(){
		return mPTZAbility;
	}
	
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String theString = new String(ch, start, length);
	
		// Only the first text callback after a Range inside Mirror is stored. The state then drops
		// to -1, so later text is ignored.
		switch(mCurrentstate)
		{
		case MIRRORRANGE:
			mPTZAbility.setMirrorRange(theString);
			mCurrentstate = -1;
			break;
		default:
		} 

	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attrs) throws SAXException {
		// The controlType and globalEnable branches leave mCurrentstate unchanged, so an open
		// ParkAction or SchduleTask context survives them.
		if( "controlType".equalsIgnoreCase(localName)) {
			String controlTypes = attrs.getValue("opt");
			mPTZAbility.setControlTypes(controlTypes);
		}
		else if( "ParkAction".equalsIgnoreCase(localName)) {
			mCurrentstate = PARKACTION;
		}else if( mCurrentstate == PARKACTION && "actionType".equalsIgnoreCase(localName)) {
			String parkActionTypes = attrs.getValue("opt");
			mPTZAbility.setParkActionTypes(parkActionTypes);
		}
		else if( "SchduleTask".equalsIgnoreCase(localName)) {
			mCurrentstate = SCHDULETASK;
		}else if( mCurrentstate == SCHDULETASK && "actionType".equalsIgnoreCase(localName)) {
			String schduleTaskTypes = attrs.getValue("opt");
			mPTZAbility.setSchduleTaskTypes(schduleTaskTypes);
		}
		else if( "globalEnable".equalsIgnoreCase(localName)) {
			String isMaskEnable = attrs.getValue("opt");
			// This is an exact, case-sensitive match, so opt="True" or a missing attribute gives
			// false.
			if(TextUtils.equals("true", isMaskEnable)){
				mPTZAbility.setPrivacyMaskEnable(true);
			}else{
				mPTZAbility.setPrivacyMaskEnable(false);
			}
		}
		else if( "Mirror".equalsIgnoreCase(localName)) {
			mCurrentstate = MIRROR;
		}
		else if( mCurrentstate == MIRROR && "Range".equalsIgnoreCase(localName)) {
			mCurrentstate = MIRRORRANGE;
		}
		else
			mCurrentstate = 0;
	}

}
