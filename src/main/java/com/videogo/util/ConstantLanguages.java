/*
 * Language code strings, mostly bare two-letter codes. The Traditional Chinese entry adds a script
 * subtag to tell it apart from Simplified Chinese.
 */
package com.videogo.util;

public class ConstantLanguages {
    /**
     * 繁体中文
     */
    public static final String TRADITIONAL_CHINESE = "zh-hant";
    /**
     * 简体中文
     */
    public static final String SIMPLIFIED_CHINESE = "zh";

    /**
     * 英文
     */
    public static final String ENGLISH = "en";

    /**
     * 法语
     */
    public static final String FRANCE = "fr";

    /**
     * 德语
     */
    public static final String GERMAN = "de";

    /**
     * 意大利语
     */
    public static final String ITALIAN = "it";

    /**
     * 印地语
     */
    public static final String HINDI = "hi";

}
