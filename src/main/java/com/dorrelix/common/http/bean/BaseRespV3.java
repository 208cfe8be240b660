/*
 * Base for V3 responses, holding the HTTP status, a meta block with a code, a message and string
 * extras, paging data, and the raw body text.
 */
package com.dorrelix.common.http.bean;

import android.text.TextUtils;

import java.util.Map;

public class BaseRespV3 {

    // HTTP 状态码，默认 -1
    public int httpCode = -1;

    public Meta meta;
    public Page page;

    // 网络请求返回的原始 body
    public String body;

    public static class Meta {
        public int code;
        public String message;
        public Map<String, String> moreInfo;

        public String getMoreInfoString(String key) {
            if (moreInfo == null) {
                return null;
            }
            return moreInfo.get(key);
        }

        /**
         * Returns 0 when moreInfo is absent, the key is missing, or the value is empty or not a
         * whole number, so a stored "0" cannot be told apart from these cases.
         */
        public int getMoreInfoInt(String key) {
            String value = getMoreInfoString(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }
    }


    public static class Page {

        public boolean hasNext;
        public int limit;
        public int offset;
        public int totalResults;

    }

}
