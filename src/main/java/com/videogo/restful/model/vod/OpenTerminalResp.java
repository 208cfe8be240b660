/*
 * Reports an open-terminal response as a Boolean: true when paserCode accepts the string, false
 * otherwise, with no body fields read.
 */
package com.videogo.restful.model.vod;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

/**
 * 开通终端响应类
 *
 */
public class OpenTerminalResp extends BaseResponse {

	@Override
	public Object paser(String responseString) throws VideoGoNetSDKException, JSONException {
		if(paserCode(responseString)){
			return true;
		}
		return false;
	}

}
