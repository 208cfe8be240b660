/*
 * Turns text into a lowercase spelled form by joining the target of each HanziToPinyin token, and
 * takes its first letter for sorting or grouping.
 */
package com.videogo.util;

import java.util.Locale;

/**
 * 按拼音排序、分组用的转换
 */
public class PinyinUtil {

    /** 整个字符串转拼音（汉字转拼音，其余保留），小写 */
    public static String converterToSpell(String text) {
        StringBuilder sb = new StringBuilder();
        for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(text)) {
            sb.append(token.target);
        }
        // Locale.US keeps the lowercasing independent of the device language.
        return sb.toString().toLowerCase(Locale.US);
    }

    /** 拼音首字母（a-z），不是字母时返回 defaultChar */
    public static char firstLetterAToZ(String text, char defaultChar) {
        String spell = converterToSpell(text);
        if (spell.length() > 0) {
            char c = spell.charAt(0);
            // Anything else, such as a leading digit or empty text, gives defaultChar.
            if (c >= 'a' && c <= 'z') {
                return c;
            }
        }
        return defaultChar;
    }
}
