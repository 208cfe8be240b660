/*
 * Splits text into tokens. Each Han character becomes its own PINYIN token, whose target comes
 * from the ICU transliterator. Runs of other characters merge into one token whose target equals
 * its source. A lazily created shared instance holds the transliterator.
 */
package com.videogo.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 汉字转拼音（系统 ICU 的 Han-Latin 转写）：连续的汉字逐字成为 PINYIN 记号，其余字符连成 LATIN 或 UNKNOWN 记号
 */
public class HanziToPinyin {
    private static HanziToPinyin sInstance;

    /**
     * The chain first romanizes Han text and then folds accented Latin to ASCII, so targets carry
     * no tone marks.
     */
    private final Transliterator mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static class Token {
        private static final int LATIN = 1;
        private static final int PINYIN = 2;
        private static final int UNKNOWN = 3;

        /** 记号类型 */
        public int type;
        /** 原文 */
        public String source;
        /** 拼音（小写，无声调）；非汉字时同原文 */
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    /**
     * synchronized so concurrent first calls create only one instance.
     */
    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    private static boolean isHan(char c) {
        // Checks a single UTF-16 unit. A Han character outside the BMP arrives as two surrogates,
        // which are not HAN script, so it ends up in an UNKNOWN run.
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null) {
            return tokens;
        }
        StringBuilder other = new StringBuilder();
        int otherType = Token.LATIN;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (isHan(c)) {
                if (other.length() > 0) {
                    tokens.add(new Token(otherType, other.toString(), other.toString()));
                    other.setLength(0);
                    // Resets so the next run starts as LATIN; for example, "ab中c" yields LATIN
                    // "ab", PINYIN for 中, then LATIN "c".
                    otherType = Token.LATIN;
                }
                String source = String.valueOf(c);
                tokens.add(new Token(Token.PINYIN, source,
                        mTransliterator.transliterate(source).trim().toLowerCase(Locale.US)));
            } else {
                if (c > 0x7f) {
                    // One non-ASCII character marks the whole run UNKNOWN, so "é1" becomes a
                    // single UNKNOWN token.
                    otherType = Token.UNKNOWN;
                }
                other.append(c);
            }
        }
        if (other.length() > 0) {
            tokens.add(new Token(otherType, other.toString(), other.toString()));
        }
        return tokens;
    }
}
