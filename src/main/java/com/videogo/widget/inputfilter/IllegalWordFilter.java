package com.videogo.widget.inputfilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Drops the characters that match the pattern from what is typed or pasted, and says so with a toast.
 */
public class IllegalWordFilter implements InputFilter {
    public final Context mContext;
    public final Pattern mPattern;
    public final CharSequence mTip;

    public IllegalWordFilter(Context context, String regex, CharSequence tip) {
        mContext = context;
        mPattern = Pattern.compile(regex);
        mTip = tip;
    }

    /**
     * null keeps the input as it is; otherwise the input without the illegal characters.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        if (!mPattern.matcher(input).find()) {
            return null;
        }
        String kept = mPattern.matcher(input).replaceAll("");
        if (mContext != null && !TextUtils.isEmpty(mTip)) {
            Toast.makeText(mContext, mTip, Toast.LENGTH_SHORT).show();
        }
        return kept;
    }
}
