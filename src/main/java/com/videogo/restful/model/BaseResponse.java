/*
 * Base for response parsers: subclasses implement paser, which calls paserCode to check the JSON
 * resultCode before reading their own fields. paserCode records the raw code and returns true on
 * 0. It returns false for one converted code and otherwise shows an error dialog and throws
 * VideoGoNetSDKException. mobileStatKey defaults to -1, and subclasses may set it in their
 * constructors.
 */
package com.videogo.restful.model;

import android.content.Context;

import com.videogo.common.R;
import com.videogo.constant.Config;
import com.videogo.exception.ErrorCode;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {
    public static final String DESC_SERVER_EXCEPTION = "Server Exception";
    public static final int RESP_SUSCCEED = 0;
    public static final String RESP_RESULT_CODE = "resultCode";
    public static final String RESP_RESULT_DES = "resultDes";

    /**
     * Only when Config.IS_INTL is false and resultDes is blank is the text replaced by the
     * localized server_exception string plus the code, so code 7 gives "<string> (7)". If the
     * lookup throws, the original blank text still gets the suffix. Otherwise resultDes is
     * returned unchanged.
     */
    public static String getResultDes(int errorCode, String resultDes) {
        if (!Config.IS_INTL && CommonUtils.isBlankExt(resultDes)) {
            final Context context = LocalInfo.getInstance().getContext();
            try {
                resultDes = context.getString(R.string.server_exception);
            } catch (Exception e) {
            }
            resultDes = resultDes + " (" + errorCode + ")";
        }
        return resultDes;
    }

    public int mobileStatKey = -1;
    /**
     * Holds -100 until paserCode runs, then the server's unconverted code.
     */
    public int resultCode = -100;

    public int getMobileStatKey() {
        return mobileStatKey;
    }

    abstract public Object paser(String reponse)
            throws VideoGoNetSDKException, JSONException;

    /**
     * @reponse the response string
     * @throws VideoGoNetSDKException
     * @throws JSONException
     */
    public boolean paserCode(String reponse)
            throws VideoGoNetSDKException, JSONException {
        LogUtil.debugLog("RestfulUtils", "reponse:" + reponse);
        JSONObject result = new JSONObject(reponse);
        // getInt throws JSONException when resultCode is missing or not a number; resultDes falls
        // back to "".
        int errorCode = result.getInt(RESP_RESULT_CODE);
        String resultDes = result.optString(RESP_RESULT_DES, "");
        resultCode = errorCode;
        if (errorCode != RESP_SUSCCEED) {
            // The dialog gets the raw server code and text, and it runs before the check below, so
            // the false case shows it too. The exception carries the converted code.
            CommonUtils.handleHttpErrorDialog(errorCode, resultDes);
            int eCode = ErrorCode.convertWebErrorCode(errorCode);
            // this converted code yields false instead of an exception
            if (eCode != 101069) {
                throw new VideoGoNetSDKException(DESC_SERVER_EXCEPTION,
                        eCode, getResultDes(eCode, resultDes));
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int getResultCode() {
        return resultCode;
    }
}
