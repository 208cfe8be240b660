/*
 * Parses a version-check reply into a RemoteVersion once paserCode accepts the reply; otherwise
 * paser returns null. The constants name the keys read from the nested versionResp object, and the
 * constructor sets the inherited mobileStatKey.
 */
package com.videogo.restful.model.other;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.bean.resp.RemoteVersion;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersionResp extends BaseResponse{
	
	public static final String VERSIONRESP = "versionResp";
	public static final String UPDATESIZE = "updataSize";
	public static final String UPDATEURL = "updataUrl";
	public static final String CHANGELOG = "changeLog";
	public static final String NEWESTVERSION = "newestVersion";
	public static final String OPTION1 = "option1";
	public static final String OPTION2 = "option2";
	public static final String UPDATETYPE = "updateType";
	public static final String SILENCE_UPDATE = "silenceUpdate";
	
	public CheckVersionResp() {
		this.mobileStatKey = 4706;
	}

	@Override
	public Object paser(String responseString) throws VideoGoNetSDKException,
			JSONException {
		if(paserCode(responseString)){
			JSONObject rootJsonObject = new JSONObject(responseString);
			// getJSONObject throws JSONException if versionResp is missing, so a reply with an
			// accepted code but no payload fails with an exception rather than returning null.
			JSONObject versionRespJsonObject = rootJsonObject.getJSONObject(VERSIONRESP);
			RemoteVersion remoteVersion = new RemoteVersion();
			// The opt getters fall back to defaults for absent keys: 0 for the size, update type
			// and silence flag, and an empty string for the text fields.
			remoteVersion.setApkSize(versionRespJsonObject.optLong(UPDATESIZE));
			remoteVersion.setApkUrl(versionRespJsonObject.optString(UPDATEURL));
			remoteVersion.setChangLog(versionRespJsonObject.optString(CHANGELOG));
			remoteVersion.setLatestVersionName(versionRespJsonObject.optString(NEWESTVERSION));
			remoteVersion.setMd5(versionRespJsonObject.optString(OPTION1));
			remoteVersion.setUpdateType(versionRespJsonObject.optInt(UPDATETYPE));
            remoteVersion.setSilenceUpdate(versionRespJsonObject.optInt(SILENCE_UPDATE));
			return remoteVersion;
		}
		return null;
	}

}
