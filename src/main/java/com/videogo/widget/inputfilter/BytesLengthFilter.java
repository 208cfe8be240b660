/*
 * An input filter that caps the edited text's UTF-8 byte length, cutting an insertion only at
 * whole code points.
 */
package com.videogo.widget.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.Charset;

/**
 * Keeps the text within a number of UTF-8 bytes (Wi-Fi names and passwords are limited in bytes,
 * so a Chinese character counts three).
 */
public class BytesLengthFilter implements InputFilter {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    public final int mMaxBytes;

    public BytesLengthFilter(int maxBytes) {
        mMaxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Bytes left for the insertion: the cap minus the text kept before and after the replaced
        // range.
        int keepBytes = mMaxBytes - byteLength(dest.subSequence(0, dstart)) - byteLength(dest.subSequence(dend, dest.length()));
        if (keepBytes <= 0) {
            return "";
        }
        // null tells the framework to accept the source unchanged.
        if (byteLength(source.subSequence(start, end)) <= keepBytes) {
            return null;
        }
        // Takes code points while they fit, so a 3-byte character is never split: with 4 bytes
        // left, "a中b" keeps "a中".
        int used = 0;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = byteLength(new String(Character.toChars(cp)));
            if (used + len > keepBytes) {
                break;
            }
            used += len;
            i += Character.charCount(cp);
        }
        return source.subSequence(start, i);
    }

    private static int byteLength(CharSequence text) {
        return text.toString().getBytes(UTF8).length;
    }
}
