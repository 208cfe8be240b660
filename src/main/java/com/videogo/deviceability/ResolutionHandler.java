/*
 * Builds ConvertResolution entries from a SAX stream that describes playback conversion options.
 * startElement records the current element in mCurrentstate and creates the containers: the entry
 * list at PlayConvert, a ConvertResolution per VideoResolutionEntry, and fresh frame-rate and
 * bitrate lists at their elements. characters stores element text into the current entry.
 * endElement turns the lists into arrays on that entry and appends each finished entry. After
 * parsing, getResolution copies the collected entries into an array. PlayConvert must open before
 * any entry closes, and an entry must open before its values arrive, because only those tags
 * create the containers.
 */
package com.videogo.deviceability;

import com.videogo.util.LogUtil;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ResolutionHandler extends DefaultHandler	{
	public static final String TAG = "ResolutionHandler";
	//state
	public final int PLAYCONVERT = 0x100;
	public final int VIDEORESOLUTIONLIST = 0x101;
	public final int VIDEORESOLUTIONENTRY = 0x102;
	public final int INDEX = 0x103;
	public final int NAME = 0x104;
	public final int RESOLUTION = 0x105;
	public final int VIDEOFRAMERATE = 0x106;
	public final int VIDEOBITRATE = 0x108;
	public final int MIN = 0x109;
	public final int MAX = 0x110;
	public final int RANGE = 0x111;
	/**
	 * Holds -1 after a value is consumed, 0 after an unrecognised element, and otherwise one of
	 * the constants above.
	 */
	public int mCurrentstate = -1;
		
	/**
	 * Created at PlayConvert and appended to at each VideoResolutionEntry end. It stays null if
	 * PlayConvert never appears.
	 */
	public ArrayList<ConvertResolution> mResolutionsList = null;
	public ArrayList<ConvertFrameRate> mFrameRatesList = null;
	public ArrayList<ConvertBitrate> mBitratesList = null;
	
    /**
     * The entry being filled. It is replaced at each VideoResolutionEntry start, so values
     * appearing after an entry closes go to the latest one.
     */
    public ConvertResolution mResolution = null;
        
    public ConvertResolution[] mResolutions = null;
    public ConvertFrameRate[] mFrameRates = null;
    public ConvertBitrate[] mBitrates = null;
	
    /**
     * Maps a frame-rate code to a display label. For example, 17 gives "25", 18 gives "30" and -2
     * gives "auto". Any unlisted code, including the -1 that parseInt returns for bad text, gives
     * "undefined".
     */
    private String GetFrameRateName(int frameRate) {

    	switch( frameRate ) {
            case -2:
                return "auto";

            case 0:
                return "25/30";
            case 1:
                return "1/16";
            case 2:
                return "1/8";
            case 3:
                return "1/4";
            case 4:
                return "1/2";
            case 5:
                return "1";
            case 6:
                return "2";
            case 7:
                return "4";
            case 8:
                return "6";
            case 9:
                return "8";
            case 10:
                return "10";
            case 11:
                return "12";
            case 12:
                return "16";
            case 13:
                return "20";
            case 14:
                return "15";
            case 15:
                return "18";
            case 16:
                return "22";
            case 17:
                return "25";
            case 18:
                return "30";
            case 19:
                return "35";
            case 20:
                return "40";
            case 21:
                return "45";
            case 22:
                return "50";
            case 23:
                return "55";
            case 24:
                return "60";
            case 25:
                return "3";
            case 26:
                return "5";
            case 27:
                return "7";
            case 28:
                return "9";
            case 29:
                return "100";
            case 30:
                return "120";
            case 31:
                return "24";
            case 32:
                return "48";

            default:
                return "undefined";
        }
    }
    
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}
	
	private void bitrateSplit(String bitrates){
		// String.split drops trailing empty pieces, so "512,1024," yields two ConvertBitrate
		// entries. Pieces are not trimmed.
		String[] bits = bitrates.split(",");	
		for (String bit : bits) {
			mBitratesList.add(new ConvertBitrate(bit));
		} 
	}
	
	private int parseInt(String theString){
		// -1 marks text that is not a plain integer, for example empty or space-padded text.
		// Callers store it as is.
		int ret = -1;
		try {
			ret = Integer.valueOf(theString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private void frameRatesSplit(String frameRates){
		String[] rates = frameRates.split(",");	
		for (String rate : rates) {
			// Each comma-separated piece becomes one rate. For example, "17,18" gives (17, "25")
			// and (18, "30").
			mFrameRatesList.add(new ConvertFrameRate(parseInt(rate), GetFrameRateName(parseInt(rate))));
		} 
	}
	
	@Override
	public void characters(char[] ch, int start, int length)throws SAXException {
		String theString = new String(ch, start, length);
		
		// Each case that breaks consumes one text callback and resets the state to -1 below, so
		// only the first chunk after an opening tag is stored.
		switch(mCurrentstate)
		{
		case PLAYCONVERT:
			LogUtil.infoLog(TAG, "文件支持转码回放");
			break;
		case NAME:
			mResolution.setName(theString);
			break;
		case INDEX:
			mResolution.setIndex(parseInt(theString));
			break;
		case VIDEOFRAMERATE:
			frameRatesSplit(theString);
			break;
		case VIDEOBITRATE:
			// Like the default case, this returns without resetting, so VIDEOBITRATE survives the
			// whitespace before Min, Max or Range.
			return;
		case RANGE:
			bitrateSplit(theString);
			break;
		case MIN:
			mResolution.setMinBitrate(parseInt(theString));
			break;
		case MAX:
			mResolution.setMaxBitrate(parseInt(theString));
			break;
		default:
			return;
		} 

		mCurrentstate = -1;
	}

	@Override
	public void endElement(String uri, String localName, String name)throws SAXException {
		// Copies the rates gathered since VideoFrameRate opened into a new array for the current
		// entry. mFrameRates is overwritten for each entry.
		if( "VideoFrameRate".equalsIgnoreCase(localName)){
			int i = 0;
			mFrameRates = new ConvertFrameRate[mFrameRatesList.size()];
			for (ConvertFrameRate frameRate : mFrameRatesList) {
				mFrameRates[i] = frameRate;
				i++;
	        } 
			mResolution.setFrameRates(mFrameRates);
			return;
		}
		if( "VideoBitrate".equalsIgnoreCase(localName)){
			int i = 0;
			mBitrates = new ConvertBitrate[mBitratesList.size()];
			for (ConvertBitrate bitrate : mBitratesList) {
				mBitrates[i] = bitrate;
				i++;
	        } 
			mResolution.setBitrates(mBitrates);
			return;
	     }
		// An entry is appended only when its element closes, so an entry left open at the end of
		// the document is not returned.
		if( "VideoResolutionEntry".equalsIgnoreCase(localName)){
			mResolutionsList.add(mResolution);
	    }
	}
	
	public ConvertResolution[] getResolution(){
		// Returns null both when PlayConvert never appeared and when it held no entries. Otherwise
		// each call builds a fresh array from the list.
		if (mResolutionsList == null) {
			return null;
		}
		
		if (!mResolutionsList.isEmpty()) {
			mResolutions= new ConvertResolution[mResolutionsList.size()];
			int i = 0;
			for (ConvertResolution resolution : mResolutionsList) {
				mResolutions[i] = resolution;
				i++;
	        }
        
            return mResolutions;
		}
		
		return null;
	}
	
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attrs) throws SAXException {
		if( "PlayConvert".equalsIgnoreCase(localName)) {
			// A new PlayConvert discards any entries gathered under an earlier one.
			mResolutionsList = new ArrayList<ConvertResolution>();
			mCurrentstate = PLAYCONVERT;
		}
		else if( "VideoResolutionList".equalsIgnoreCase(localName)) {
			mCurrentstate = VIDEORESOLUTIONLIST;
		}
		else if( "VideoResolutionEntry".equalsIgnoreCase(localName)) {
			mResolution = new ConvertResolution();
			mCurrentstate = VIDEORESOLUTIONENTRY;
		}
		else if( "Index".equalsIgnoreCase(localName)) {
			mCurrentstate = INDEX;
		}
		else if( "Name".equalsIgnoreCase(localName)) {
			mCurrentstate = NAME;
		}
		else if( "Resolution".equalsIgnoreCase(localName)) {
			mCurrentstate = RESOLUTION;
		}
		else if( "VideoFrameRate".equalsIgnoreCase(localName)) {
			mCurrentstate = VIDEOFRAMERATE;
			// A fresh list per VideoFrameRate, so each entry's array holds only the rates from its
			// own element.
			mFrameRatesList = new ArrayList<ConvertFrameRate>();
		}
		else if( "VideoBitrate".equalsIgnoreCase(localName)) {
			mCurrentstate = VIDEOBITRATE;
			mBitratesList = new ArrayList<ConvertBitrate>();
		}else if( "Min".equalsIgnoreCase(localName)) {
			mCurrentstate = MIN;
		}else if( "Max".equalsIgnoreCase(localName)) {
			mCurrentstate = MAX;
		}
		else if( "Range".equalsIgnoreCase(localName)) {
			mCurrentstate = RANGE;
		}
		else
			mCurrentstate = 0;
	}
}
