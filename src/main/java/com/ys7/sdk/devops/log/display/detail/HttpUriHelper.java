package com.ys7.sdk.devops.log.display.detail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the first http(s) address in text (a picture's or any other).
 */
public class HttpUriHelper {

    public static final Pattern HTTP_URL = Pattern.compile("https?://[^\\s\"'<>\\\\]+");

    public static String extractPicUrl(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = HTTP_URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }
}
