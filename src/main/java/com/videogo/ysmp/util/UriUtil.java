/*
 * String helpers that pick apart or extend URI text by plain index searches, with no parsing or
 * decoding. When a separator is missing, each method falls back to a fixed result rather than
 * throwing: the original base, an empty string, or an offset of zero.
 */
package com.videogo.ysmp.util;

import androidx.annotation.Nullable;

public class UriUtil {

    public static String appendParam(String base, String name, Object value) {
        if (value == null) {
            return base;
        }

        if ("".equals(value.toString())) {
            return base;
        }

        StringBuilder sb = new StringBuilder(base);
        sb.append(base.contains("?") ? '&' : '?');
        sb.append(name);
        sb.append('=');
        sb.append(value);
        return sb.toString();
    }

    private static final String SCHEME_SEP = "://";

    public static String getAuthority(String uri) {
        // Authority must be prefixed by "scheme://"
        int fromIndex = uri.indexOf(SCHEME_SEP) + SCHEME_SEP.length();
        if (fromIndex == SCHEME_SEP.length() - 1) { // "://" not found
            fromIndex = 0;
        }

        // The authority ends before the first "/", or before the first "?" if there is no "/"
        int lastIndex = uri.indexOf('/', fromIndex);
        if (lastIndex == -1) {
            lastIndex = uri.indexOf('?', fromIndex);
        }
        if (lastIndex == -1) {
            return uri.substring(fromIndex);
        }
        if (lastIndex == fromIndex) {
            return "";
        } else {
            return uri.substring(fromIndex, lastIndex);
        }
    }

    @Nullable
    public static String getParam(String uriString, String key) {
        // Without a '?', start is -1, which indexOf treats as 0, so the whole string is searched.
        int start = uriString.indexOf('?');
        int keyLength = key.length();
        do {
            start = uriString.indexOf(key, start);
            if (start == -1) {
                return "";
            }

            char c = start > 0 ? uriString.charAt(start - 1) : 0;
            int valueStart = start + keyLength;

            // The key must be followed by '=' and preceded by a key boundary.
            if (valueStart < uriString.length() && uriString.charAt(valueStart) == '='
                    && (c == '&' || c == '?')) {
                valueStart++;
                int end = uriString.indexOf('&', valueStart);
                if (end == -1) {
                    end = uriString.indexOf('#', valueStart);
                }

                return uriString.substring(valueStart, end == -1 ? uriString.length() : end);
            }

            start += 1;
        } while (key.length() + start <= uriString.length());
        return "";
    }

    @Nullable
    public static String getScheme(String uriString) {
        // Valid URIs must begin with "<scheme>:".
        int separator = uriString.indexOf("://");
        // Example: "tel:123" has no "://", so the ':' at 3 gives "tel"; text with no colon gives
        // "".
        if (separator == -1) { // "://" not found
            separator = uriString.indexOf(':');
            if (separator == -1) {
                separator = 0;
            }
        }
        return uriString.substring(0, separator);
    }
}
