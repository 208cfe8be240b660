/*
 * Parses an upgrade-info reply into an UpgradeData, using one of two layouts chosen by
 * Config.IS_INTL. Both branches read the deviceVersions array into VersionItem objects and the
 * ftpInfo object into an FtpInfo, field by field, with opt getters so absent keys give "" or 0.
 * The international branch is strict: a missing deviceVersions or ftpInfo throws JSONException out
 * of paser. The other branch also reads isNeedUpgrade and an upgradePacketInfo item, and catches
 * failures section by section, so each missing part only leaves its field unset. A code that
 * paserCode rejects gives null.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.FtpInfo;
import com.videogo.restful.bean.resp.UpgradeData;
import com.videogo.restful.bean.resp.VersionItem;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * .获取程序升级信息
 *
 */
public class GetUpradeInfoResp extends BaseResponse{
    /**
     * JSON key names read from the reply; both branches use the same names for the version items
     * and FTP fields.
     */
    public static final String ISNEEDUPGRADE = "isNeedUpgrade";
    public static final String DEVICEVERSIONS = "deviceVersions";
    public static final String DESC = "desc";
    public static final String INTERIMMD5 = "interimMd5";
    public static final String INTERIMURL = "interimUrl";
    public static final String INTERIMVERSION = "interimVersion";
    public static final String MD5 = "md5";
    public static final String MODEL = "model";
    public static final String SIZE = "size";
    public static final String URL = "url";
    public static final String VERSION = "version";
    public static final String VERSION17 = "version17";
    public static final String FTPINFO = "ftpInfo";
    public static final String ADDR = "addr";
    public static final String DOMAIN = "domain";
    public static final String PASSWORD = "password";
    public static final String PATH = "path";
    public static final String PORT = "port";
    public static final String USERNAME = "username";
    public static final String UPGRADEPACKETINFO = "upgradePacketInfo";
    
    public GetUpradeInfoResp() {
		super();
		// This runs after super(), so it replaces any mobileStatKey value set during base
		// construction.
		this.mobileStatKey = 0x1073;
	}


	@Override
	public Object paser(String response) throws VideoGoNetSDKException, JSONException {
		if(paserCode(response)){
			JSONObject jsonO = new JSONObject(response);
			UpgradeData upData = new UpgradeData();
			// IS_INTL true takes the strict path with getJSONArray and getJSONObject; false takes
			// the tolerant path with per-section catches.
			if(Config.IS_INTL){
	              // getJSONArray throws JSONException if deviceVersions is absent, so in this
	              // branch the whole parse fails.
	              JSONArray jsonA = jsonO.getJSONArray(DEVICEVERSIONS);
	              List<VersionItem> items = new ArrayList<VersionItem>();
	              for(int i = 0;i<jsonA.length();i++){
	                  JSONObject jsonobject = jsonA.getJSONObject(i);
	                  VersionItem item = new VersionItem();
	                  // optString and optInt return "" and 0 for absent keys, so a sparse entry
	                  // still yields a VersionItem. For example, an entry with only version set
	                  // gets an empty md5 and a size of 0.
	                  item.setDesc(jsonobject.optString(DESC));
	                  item.setInterimMd5(jsonobject.optString(INTERIMMD5));
	                  item.setInterimUrl(jsonobject.optString(INTERIMURL));
	                  item.setInterimVersion(jsonobject.optString(INTERIMVERSION));
	                  item.setMd5(jsonobject.optString(MD5));
	                  item.setModel(jsonobject.optString(MODEL));
	                  item.setSize(jsonobject.optInt(SIZE));
	                  item.setUrl(jsonobject.optString(URL));
	                  item.setVersion(jsonobject.optString(VERSION));
	                  item.setVersion17(jsonobject.optString(VERSION17));
	                  items.add(item);
	              }
	              upData.setVersionItems(items);
	              // ftpInfo is required here too; getJSONObject throws when it is missing.
	              JSONObject jsonFtpO = jsonO.getJSONObject(FTPINFO);
	              FtpInfo ftpinfo = new FtpInfo();
	              ftpinfo.setAddr(jsonFtpO.optString(ADDR));
	              ftpinfo.setDomain(jsonFtpO.optString(DOMAIN));
	              ftpinfo.setPassword(jsonFtpO.optString(PASSWORD));
	              ftpinfo.setPath(jsonFtpO.optString(PATH));
	              ftpinfo.setPort(jsonFtpO.optInt(PORT));
	              ftpinfo.setUserName(jsonFtpO.optString(USERNAME));
	              upData.setFtpinfo(ftpinfo);
			}else{
	            // optInt gives 0 when isNeedUpgrade is absent.
	            upData.setIsNeedUpgrade(jsonO.optInt(ISNEEDUPGRADE));
	            try{
	            	// A missing deviceVersions array is caught and logged, and parsing goes on to
	            	// the FTP section.
	            	JSONArray jsonA = jsonO.getJSONArray(DEVICEVERSIONS);
	            	List<VersionItem> items = new ArrayList<VersionItem>();
	            	for(int i = 0;i<jsonA.length();i++){
	            		JSONObject jsonobject = jsonA.getJSONObject(i);
	            		VersionItem item = new VersionItem();
	            		item.setDesc(jsonobject.optString(DESC));
	            		item.setInterimMd5(jsonobject.optString(INTERIMMD5));
	            		item.setInterimUrl(jsonobject.optString(INTERIMURL));
	            		item.setInterimVersion(jsonobject.optString(INTERIMVERSION));
	            		item.setMd5(jsonobject.optString(MD5));
	            		item.setModel(jsonobject.optString(MODEL));
	            		item.setSize(jsonobject.optInt(SIZE));
	            		item.setUrl(jsonobject.optString(URL));
	            		item.setVersion(jsonobject.optString(VERSION));
	            		item.setVersion17(jsonobject.optString(VERSION17));
	            		items.add(item);
	            	}
	            	// setVersionItems runs only after the loop, so a failure on any element drops
	            	// the whole list and versionItems stays unset.
	            	upData.setVersionItems(items);
	            }catch(JSONException e){
	            	e.printStackTrace();
	            }
	            // If ftpInfo is absent or any read from it fails, the broad catch swallows the
	            // exception and the FTP info stays unset.
	            try{
		            JSONObject jsonFtpO = jsonO.optJSONObject(FTPINFO);
		            FtpInfo ftpinfo = new FtpInfo();
		            ftpinfo.setAddr(jsonFtpO.optString(ADDR));
		            ftpinfo.setDomain(jsonFtpO.optString(DOMAIN));
		            ftpinfo.setPassword(jsonFtpO.optString(PASSWORD));
		            ftpinfo.setPath(jsonFtpO.optString(PATH));
		            ftpinfo.setPort(jsonFtpO.optInt(PORT));
		            ftpinfo.setUserName(jsonFtpO.optString(USERNAME));
		            upData.setFtpinfo(ftpinfo);
		        }catch(Exception e){
		        	e.printStackTrace();
		        }
		        try{
		        	// upgradePacketInfo is optional. getJSONObject throws when it is missing,
		        	// which is caught, so the packet info stays unset. Unlike the list items, this
		        	// item is filled by reflection.
		        	JSONObject jsonobject = jsonO.getJSONObject(UPGRADEPACKETINFO);
		        	VersionItem item = new VersionItem();
		        	ReflectionUtils.convJSONToObject(jsonobject, item);
		        	upData.setUpgradePacketInfo(item);
		        }catch (JSONException e){
		        	e.printStackTrace();
		        }
			}
	        // Returned even when every optional section failed, so callers may get an UpgradeData
	        // with only isNeedUpgrade filled.
	        return upData;
		}
		return null;
	}

	
}
