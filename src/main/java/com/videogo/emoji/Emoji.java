/*
 * Turns emoji tokens of the form "[em_" digits "]" into bitmap image spans or into text
 * descriptions, through one lazily created shared instance. The constructor loads a bitmap list
 * and a description list, pairs them by index and indexes the pairs by key in mEmojis, which every
 * lookup then uses. convert attaches sized EmojiSpan objects, convertNotification swaps tokens for
 * descriptions, and list pages entries for a picker. clear recycles the bitmaps and drops the
 * shared instance, so the next getInstence call rebuilds everything.
 */
package com.videogo.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.LruCache;

import com.videogo.util.BitmapLruCache;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Emoji {
    public static final String TAG = "Emoji";

    /**
     * Finds tokens anywhere in the text, with group 1 holding the digits; "hi[em_12]" matches the
     * seven characters starting at index 2.
     */
    public static final String EMOJI_EXPRESSION = "\\[em\\_(\\d+)\\]";
    public static final String EMOJI_EXPRESSION_GLOBAL = "^\\[em\\_(\\d+)\\]$";
    public static final String EMOJI_EXPRESSION_GLOBAL_1 = "^em\\_(\\d+)$";
    public static final String EMOJI_STRING = "[em_%s]";
    public static final String EMOJI_PATH1 = "emoji1";
    public static final String EMOJI_PATH2 = "emoji2";
    public static final String EMOJI_EXTENSION = ".png";

    /**
     * Cache for emoji's
     */
    public static final LruCache<String, Bitmap> mEmojiCache;

    /** Max cache size 4 megs. */
    public static final int CACHE_MAX_SIZE = 4 * 1048576; // 4mb

    static {
        // The limit is 4 * 1048576 = 4,194,304; the cache is static, so it is shared by all
        // instances and outlives clear.
        mEmojiCache = new BitmapLruCache<String, Bitmap>(CACHE_MAX_SIZE);
    }

    public static Emoji mEmoji;

    public Context mContext;
    public AssetManager mAssetManager;

    /**
     * Bitmaps and descriptions are index-aligned: entry i of mEmojisMap receives bitmap i of
     * mEmojisBtps, and mEmojis maps each entry's key to that entry.
     */
    public List<Bitmap> mEmojisBtps = null;
    public List<EmojiMapBitmapDes> mEmojisMap = null;
    public HashMap<String, EmojiMapBitmapDes> mEmojis = null;

    public Emoji(Context context) {
        mContext = context;
        mAssetManager = mContext.getAssets();
        if (mEmojisBtps == null ||mEmojisBtps.size() <= 0){
            mEmojisBtps = EmojiUtils.loadEmoji();
        }

        if (mEmojisMap == null ||mEmojisBtps.size() <= 0){
            mEmojisMap = EmojiUtils.readMap(context);
        }
        // Pairing happens only when both lists exist and have equal sizes; otherwise mEmojis stays
        // null, getCount returns 0 and every key lookup returns null.
        if (mEmojisMap != null && mEmojisBtps != null
                && mEmojisBtps.size() == mEmojisMap.size()) {
            mEmojis = new HashMap<String, EmojiMapBitmapDes>();
            for (int i = 0; i < mEmojisMap.size(); i++) {
                mEmojisMap.get(i).setmEmojiBitmap(mEmojisBtps.get(i));
                mEmojis.put(mEmojisMap.get(i).getmEmojiKey(), mEmojisMap.get(i));
            }
        }
    }

    /**
     * Creates the shared instance on first use and keeps that first caller's context; contexts
     * passed later are ignored until clear resets mEmoji.
     */
    public static Emoji getInstence(Context context) {
        if (mEmoji == null) {
            mEmoji = new Emoji(context);
        }

        return mEmoji;
    }

    /**
     * Once this runs the bitmaps are recycled, so spans or image views still holding them must not
     * draw them again; getInstence then builds a fresh instance.
     */
    public void clear() {
        if(mEmojis==null){
            return;
        }
        for (Map.Entry<String, EmojiMapBitmapDes> entry : mEmojis.entrySet()) {

            if(entry.getValue() instanceof EmojiMapBitmapDes){
                entry.getValue().getmEmojiBitmap().recycle();
            }

        }

        if(mEmojis !=null){
            mEmojis.clear();
        }
        if (mEmojisBtps != null) {
            for (int i = 0; i < mEmojisBtps.size(); i++) {
                mEmojisBtps.get(i).recycle();
            }
            mEmojisBtps.clear();
            mEmojisBtps = null;
        }

        if (mEmojisMap != null) {
            mEmojisMap.clear();
            mEmojisMap = null;
        }

        mEmoji = null;
    }

    /**
     *
     * @param source String that may contain emoji string.
     * @return converted String
     */
    public CharSequence convert(CharSequence source, int outputWidth, int outputHeight) {
        return convert(source, 0, source.length(), outputWidth, outputHeight);
    }

    /**
     * @param source String that may contain emoji string.
     * @param start Start position of CharSequence to be converted
     * @param length Length of CharSequence to be converted
     * @return converted String
     */
    public CharSequence convert(CharSequence source, int start, int length, int outputWidth, int outputHeight) {
        // A SpannableStringBuilder input is modified in place and returned, so a caller that
        // ignores the result still gets the spans; any other input is copied first.
        SpannableStringBuilder spannable;
        if (source instanceof SpannableStringBuilder) {
            spannable = (SpannableStringBuilder) source;
        } else {
            spannable = new SpannableStringBuilder(source);
        }
        Pattern p = Pattern.compile(EMOJI_EXPRESSION);

        // Matching runs on the sub-range only, so matcher offsets are relative and start is added
        // back: with start 5 and a match at 0 to 7, the span covers 5 to 12.
        Matcher matcher = p.matcher(source.subSequence(start, start + length));

        Bitmap btp = null;
        while(matcher.find()){
            // The whole matched token, brackets included, is the lookup key; tokens with no bitmap
            // stay plain text.
            btp = getBitmap(matcher.group());
            if(btp !=null){
                spannable.setSpan(new EmojiSpan(mContext, btp, outputWidth, outputHeight),
                        start + matcher.start(),
                        start + matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public String convertNotification(String source){
        return convertNotification(source, 0, source.length());
    }

    /**
     * Collects the tokens in the range first, then replaces across the whole string, so every
     * occurrence of a known token becomes its description; repeats are handled on the first pass
     * and unknown tokens stay as typed.
     */
    public String convertNotification(String source,int start,int length){
        final ArrayList<String> s1 = new ArrayList<String>();
        Pattern p = Pattern.compile("\\[em\\_(\\d+)\\]");

        Matcher matcher = p.matcher(source.subSequence(start, start + length));

        while(matcher.find()){
            s1.add(matcher.group());
        }
        for(int i = 0 ;i< s1.size();i++){
            String des = getEmojiDes(s1.get(i));
            if (des != null) {
                source = source.replace(s1.get(i), des);
            }
        }

        return source;
    }

    public int getCount() {
        return (mEmojis != null ? mEmojis.size() : 0);
    }

    /**
     * Returns at most count entries from offset, stopping at the end of the list; with 45 entries,
     * list(40, 20) returns 5, and an offset past the end returns an empty list.
     */
    public List<EmojiMapBitmapDes> list(int offset, int count){
        List<EmojiMapBitmapDes> emojis = new ArrayList<EmojiMapBitmapDes>(count);
        for (int i = offset; i < offset + count && i < mEmojisMap.size(); ++i) {
            emojis.add(mEmojisMap.get(i));
        }

        return emojis;
    }

    public Bitmap getBitmap(String Key){

		LogUtil.debugLog(TAG, "getBitmap==="+Key);
		if(TextUtils.isEmpty(Key)){
			return null;
		}

		// unknown keys (e.g. typed by the user) have no bitmap
		EmojiMapBitmapDes des = mEmojis != null ? mEmojis.get(Key) : null;
		return des != null ? des.getmEmojiBitmap() : null;
	}
    public String getEmojiDes(String Key){
        LogUtil.debugLog(TAG, "getBitmap==="+Key);
        if(TextUtils.isEmpty(Key)){
            return null;
        }
        EmojiMapBitmapDes des = mEmojis != null ? mEmojis.get(Key) : null;
        return des != null ? des.getmEmojiDesChina() : null;
    }
    public Bitmap getBitmap(EmojiMapBitmapDes btpDes){
        if(btpDes==null){
            return null;
        }
        if(TextUtils.isEmpty(btpDes.getmEmojiKey())){
            return null;
        }
        return mEmojis.get(btpDes.getmEmojiKey()).getmEmojiBitmap();
    }

    public class EmojiSpan extends ImageSpan {
        public int mOutputWidth;
        public int mOutputHeight;

        public EmojiSpan(Context context, Bitmap bitmap) {
            super(context, bitmap);
        }

        public EmojiSpan(Context context, Bitmap bitmap, int outputWidth, int outputHeight) {
            super(context, bitmap);
            setOutputSize(outputWidth, outputHeight);
        }

        public void setOutputSize(int outputWidth, int outputHeight) {
            mOutputWidth = outputWidth;
            mOutputHeight = outputHeight;
        }

        @Override
        public Drawable getDrawable() {
            Drawable drawable = super.getDrawable();
            if (drawable != null) {
                // A zero width or height falls back to the drawable's intrinsic size; the bounds
                // are set on every call so the chosen size holds each time the span is drawn.
                if (mOutputWidth == 0) {
                    mOutputWidth = drawable.getIntrinsicWidth();
                }
                if (mOutputHeight == 0) {
                    mOutputHeight = drawable.getIntrinsicHeight();
                }
                drawable.setBounds(0, 0, mOutputWidth, mOutputHeight);
            }
            return drawable;
        }
    }
}
