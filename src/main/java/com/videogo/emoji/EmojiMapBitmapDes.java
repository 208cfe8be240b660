/*
 * Holds one emoji's key, two descriptions and bitmap; Emoji fills in the bitmap after loading and
 * indexes entries by key, and the grid adapter uses a keyless instance with position -1 as its
 * delete cell.
 */
package com.videogo.emoji;

import android.graphics.Bitmap;

public class EmojiMapBitmapDes {
	public String mEmojiKey;
	public String mEmojiDesChina;
	public String mEmojiDesEng;
	public Bitmap mEmojiBitmap;

    /**
     * 用于表示底部添加的删除按钮
     */
	public int position = -1;

	public Bitmap getmEmojiBitmap() {
		return mEmojiBitmap;
	}
	public void setmEmojiBitmap(Bitmap mEmojiBitmap) {
		this.mEmojiBitmap = mEmojiBitmap;
	}
	public String getmEmojiKey() {
		return mEmojiKey;
	}
	public void setmEmojiKey(String mEmojiKey) {
		this.mEmojiKey = mEmojiKey;
	}
	public String getmEmojiDesChina() {
		return mEmojiDesChina;
	}
	public void setmEmojiDesChina(String mEmojiDesChina) {
		this.mEmojiDesChina = mEmojiDesChina;
	}
	public String getmEmojiDesEng() {
		return mEmojiDesEng;
	}
	public void setmEmojiDesEng(String mEmojiDesEng) {
		this.mEmojiDesEng = mEmojiDesEng;
	}

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
