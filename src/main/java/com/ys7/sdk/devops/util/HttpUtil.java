/*
 * Static helpers for inspecting network traffic: Wi-Fi state, URL decoding, content-type tests,
 * host extraction from a URL, and checks on OkHttp headers and body buffers. The methods share no
 * state and can be called in any order. Several of them catch failures and return a fallback value
 * instead of throwing.
 */
package com.ys7.sdk.devops.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import okio.Buffer;

public class HttpUtil {

    /**
     * Returns the Wi-Fi service's enabled flag. Any failure, such as a null context or a missing
     * service, is treated as enabled.
     */
    public static boolean isWifiEnable(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            return wifiManager.isWifiEnabled();
        }catch(Throwable t) {
            return true; // 出现异常时默认按已开启处理
        }
    }


    /**
     * Null becomes "". Input that URLDecoder rejects, such as "%zz", comes back unchanged, while
     * "a+b%20c" becomes "a b c".
     */
    public static String URLDecoderString(String str) {
        String result = str;
        if (null == str) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Plain case-sensitive substring test, so "video/mp4" matches but "VIDEO/MP4" does not. isImg
     * and isMultipart follow the same rule.
     */
    public static boolean isVideo(String type) {
        if (type == null) {
            return false;
        }
        if (type.contains("video")) {
            return true;
        }
        return false;
    }

    public static boolean isImg(String type) {
        if (type == null) {
            return false;
        }
        if (type.contains("image")) {
            return true;
        }
        return false;
    }

    public static String getHost(String url) {
        String host = "";
        if (url == null || url.trim().equals("")) {
            return host;
        }

        String regex = "(?<=//|)((\\w)+\\.)+\\w+";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(url);
        if (matcher.find()) {
            host = matcher.group();
        }
        return host;
    }

    public static boolean isMultipart(String contentType) {
        if (contentType == null) {
            return false;
        }
        if (contentType.contains("multipart")) {
            return true;
        }
        return false;
    }

    /**
     * Only a missing header, "identity" or "gzip" (in any case) counts as known. A value such as
     * "br" returns true.
     */
    public static boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Samples at most the first 64 bytes, and at most 16 code points of them, without consuming
     * the caller's buffer. Any control character other than whitespace marks the body as binary. A
     * multibyte character cut off inside the sample raises EOFException and yields false.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @NonNull
    public static Map<String, String> headersToMap(Headers theHeaders) {
        // Names become map keys, so a later header with the same name overwrites an earlier one.
        // Names and values are trimmed, and a header that throws is logged and skipped.
        Map<String, String> headers = new HashMap<>();
        for (int i = 0, size = theHeaders.size(); i < size; i++) {
            try {
                String key = theHeaders.name(i);
                String value = theHeaders.value(i);
                headers.put(key.trim(), value.trim());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return headers;
    }

}
