/*
 * Parses the tabItem array of a reply into TabAdsItem objects filled by ReflectionUtils. Each
 * return path of paser gives a list, never null: the list stays empty when paserCode rejects the
 * reply.
 */
package com.videogo.restful.model.other;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.TabAdsItem;
import com.videogo.restful.model.BaseResponse;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabAdsResp extends BaseResponse {

	public static final String TAB_ITEM = "tabItem";
	public static final String MUSIC = "music";

	@Override
	public List<TabAdsItem> paser(String responseString) throws VideoGoNetSDKException,
			JSONException {
		List<TabAdsItem> tabAdsItems = new ArrayList<TabAdsItem>();
		if (paserCode(responseString)) {
			JSONObject jsonObject = new JSONObject(responseString);
			// A missing tabItem array or a non-object element is logged and swallowed, and items
			// converted before the failure stay in the list. The root JSONObject is built outside
			// this try, so malformed JSON still throws.
			try {
				JSONArray jsonArray = jsonObject.getJSONArray(TAB_ITEM);
				for (int i = 0; i < jsonArray.length(); i++) {
					TabAdsItem tabAdsItem = new TabAdsItem();
					ReflectionUtils.convJSONToObject(jsonArray.getJSONObject(i), tabAdsItem);
					tabAdsItems.add(tabAdsItem);
				}
			} catch (JSONException e) {
				LogUtil.errorLog("TabAdsResp", e.getMessage());
			}
		}
		return tabAdsItems;

	}

}
