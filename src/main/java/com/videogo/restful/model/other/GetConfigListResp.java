/*
 * Parses the configInfo array of a successful reply into ConfigInfo objects and keeps only entries
 * whose client type is 3; paser returns null when paserCode rejects the reply. optConfigInfoList
 * is static and accepts any JSONArray.
 */
package com.videogo.restful.model.other;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.ConfigInfo;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetConfigListResp extends BaseResponse {
	public static final String CONFIGINFO = "configInfo";

	public static List<ConfigInfo> optConfigInfoList(JSONArray jsonArray)
			throws JSONException {
		List<ConfigInfo> configInfos = new ArrayList<ConfigInfo>();
		// A null array gives an empty list, not null.
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				ConfigInfo configInfo = new ConfigInfo();
				ReflectionUtils.convJSONToObject(jsonArray.getJSONObject(i),
						configInfo);
                if (configInfo.getClientType() == 3)
                    configInfos.add(configInfo);
			}
		}
		return configInfos;
	}

	@Override
	public Object paser(String responseString) throws VideoGoNetSDKException,
			JSONException {
		if (paserCode(responseString)) {
			// getJSONArray throws JSONException if configInfo is missing, so that case never
			// reaches the null check in optConfigInfoList.
			return optConfigInfoList(new JSONObject(responseString)
					.getJSONArray(CONFIGINFO));
		}
		return null;
	}
}
