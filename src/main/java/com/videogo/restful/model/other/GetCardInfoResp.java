/*
 * Turns a successful reply into a CardInfo by copying the fields of its recharge object through
 * ReflectionUtils; a reply that paserCode rejects gives null.
 */
package com.videogo.restful.model.other;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.CardInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCardInfoResp extends BaseResponse {

	@Override
	public Object paser(String responseString) throws VideoGoNetSDKException,
			JSONException {
		if (paserCode(responseString)) {
			JSONObject jsonObject = new JSONObject(responseString);

			CardInfo cardInfo = new CardInfo();
			// getJSONObject throws JSONException when recharge is absent.
			ReflectionUtils.convJSONToObject(
					jsonObject.getJSONObject("recharge"), cardInfo);

			return cardInfo;
		}
		return null;
	}

}
