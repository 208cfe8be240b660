/*
 * Runs a BaseResponse parse and maps its failures to VideoGoNetSDKException codes, logging the raw
 * response first: an empty string gives 99998, malformed JSON 99993 and an IllegalAccessError
 * 99991, while a VideoGoNetSDKException thrown by the parser passes through unchanged.
 */
package com.videogo.restful.parser;

import android.text.TextUtils;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;
import com.videogo.util.LogUtil;

import org.json.JSONException;

public class PaserProxy {
    public static Object paser(String responseString, BaseResponse response) throws
            VideoGoNetSDKException {
        // TextUtils.isEmpty is true for both null and zero-length input.
        if (TextUtils.isEmpty(responseString)) {
            LogUtil.errorLog("RestfulUtils",
                    "errorcode = 99998;response: " + responseString);
            throw new VideoGoNetSDKException("Server Exception", 99998,
                    BaseResponse.getResultDes(99998, ""));
        }

        try {
            Object obj = response.paser(responseString);
            return obj;
        } catch (JSONException e) {
            LogUtil.errorLog("RestfulUtils",
                    "errorcode = 99993;response: " + responseString);
            e.printStackTrace();
            throw new VideoGoNetSDKException("Server Exception", 99993,
                    BaseResponse.getResultDes(99993, ""));
        } catch (IllegalAccessError e) {
            LogUtil.errorLog("RestfulUtils",
                    "errorcode = 99991;response: " + responseString);
            e.printStackTrace();
            // This code gets no result description, unlike the other two.
            throw new VideoGoNetSDKException("Server Exception", 99991);
        }
    }
}
