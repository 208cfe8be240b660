/*
 * Holds the reply to an upgrade package check: the HTTP code, meta, a list of update entries and
 * the raw body.
 */
package com.dorrelix.device.http.bean;

import android.text.TextUtils;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.device.model.update.DorreLixUpdateInfo;

import java.util.List;
import java.util.Map;

public class SearchUpdateResp {
    /**
     * Defaults to -1 until a real status code is assigned.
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
         * Parses moreInfo[keyName] as an int with a fallback of 0. A null map, a missing or empty
         * value, and text such as "1.5" all yield 0, and the last case also prints a stack trace.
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
        public List<DorreLixUpdateInfo> list;
    }
}
