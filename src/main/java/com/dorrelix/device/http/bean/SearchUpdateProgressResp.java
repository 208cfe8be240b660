/*
 * Holds the reply to an upgrade progress query: HTTP code, meta, progress data and raw body.
 */
package com.dorrelix.device.http.bean;

import android.text.TextUtils;

import com.dorrelix.common.http.bean.BaseRespV3;

import java.util.Map;

public class SearchUpdateProgressResp {
    /**
     * Starts at -1, so -1 means no real HTTP status has been stored yet.
     */
    public int httpCode = -1;
    public BaseRespV3.Meta meta;
    public Data data;
    public String body;


    public static class Meta {
        public int code;
        public String message;
        public Map<String, String> moreInfo;

        public String getMoreInfoString(String keyName) {
            return moreInfo == null ? null : moreInfo.get(keyName);
        }

        /**
         * Returns 0 when moreInfo is null, the key is missing, the value is empty or it is not a
         * decimal int. For example, "42" gives 42, and "4x" gives 0 after printing the stack
         * trace.
         */
        public int getMoreInfoInt(String keyName) {
            String moreInfoString = getMoreInfoString(keyName);
            int moreInfoInt = 0;
            if (!TextUtils.isEmpty(moreInfoString)) {
                try {
                    moreInfoInt = Integer.parseInt(moreInfoString);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return moreInfoInt;
        }
    }

    public static class Data {
        public int status;
        public int process;
    }
}
