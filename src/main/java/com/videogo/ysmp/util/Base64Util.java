/*
 * Converts between strings and URL-safe Base64 without padding or line breaks, returning an empty
 * string when encoding or decoding throws.
 */
package com.videogo.ysmp.util;

import android.util.Base64;

public class Base64Util {

  public static String decodeString(String base) {
    try {
      // Standard-alphabet input is rewritten into the URL-safe one, spaces also become '-', and
      // padding and newlines are dropped, so either form decodes.
      base = base.replace(' ', '-');
      base = base.replace('+', '-');
      base = base.replace('/', '_');
      base = base.replace("=", "");
      base = base.replace("\n", "");
      byte[] bytes = Base64.decode(base.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
      return new String(bytes);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public static String encodeString(String value) {
    try {
      return Base64.encodeToString(value.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
