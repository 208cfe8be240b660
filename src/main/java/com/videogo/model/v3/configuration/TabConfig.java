/*
 * Holds the styling of a tab bar and its items, and turns it into Android colour and drawable
 * objects. Colours are kept as a "#RRGGBB" string plus a separate alpha from 0 to 1, and the
 * getFull* methods merge the two into one ARGB int, returning 0 when the string is empty.
 * getFullTitleColor and TabItem.getIconDrawable both give the disabled and pressed states the
 * selected look and every other state the unselected look. TabItem measures the unselected icon
 * file when its path is set, to size the icons.
 */
package com.videogo.model.v3.configuration;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

/**
 * 主页底部Tab类
 *
 */
public class TabConfig {
    /**
     * Expected as "#" followed by six hex digits, because the first character is dropped when it
     * is merged with the alpha.
     */
    public String bgColor;
    /**
     * Opacity from 0 to 1. The default of 1.0 yields an alpha byte of ff, which is fully opaque.
     */
    public float bgColorAlpha = 1.0f;
    public String titleSelectedColor;
    public float titleSelectedColorAlpha = 1.0f;
    public String titleUnselectedColor;
    public float titleUnselectedColorAlpha = 1.0f;
    public TabItem[] tabitems;
    public boolean enable;
    public long startTime;
    public long stopTime;

    public String getBgColor() {
        return bgColor;
    }

    public float getBgColorAlpha() {
        return bgColorAlpha;
    }

    /**
     * With bgColorAlpha 0.5, (int)(127.5) is 127, formatted as "7f", so bgColor "#1A2B3C" becomes
     * "#7f1A2B3C". A null or empty bgColor returns 0, a fully transparent colour, and a string
     * Color.parseColor cannot read makes it throw IllegalArgumentException.
     */
    public int getFullBgColor(){
        if(!TextUtils.isEmpty(bgColor)){
            // Alpha must stay within 0 to 1 so the prefix is exactly two hex digits. %02x pads a
            // zero alpha to "00".
            return Color.parseColor(String.format("#%02x", (int)(bgColorAlpha * 255)) + bgColor.substring(1));
        }
        return 0;
    }

    /**
     * ColorStateList uses the first entry whose state set matches, so the empty set, which matches
     * any state, has to stay last. Disabled and pressed views get the selected colour, and all
     * others get the unselected one.
     */
    public ColorStateList getFullTitleColor(){
        int [][] states = new int[3][];
        int [] colors = new int[3];
        states[0] = new int[]{ - android.R.attr.state_enabled};
        colors[0] = getFullTitleSelectedColor();
        states[1] = new int[]{ android.R.attr.state_pressed};
        colors[1] = getFullTitleSelectedColor();
        states[2] = new int[]{};
        colors[2] = getFullTitleUnselectedColor();
        return new ColorStateList(states, colors);
    }

    /**
     * Same merge as getFullBgColor, applied to the selected title colour and its own alpha, and it
     * also returns 0 when the colour is empty.
     */
    public int getFullTitleSelectedColor(){
        if(!TextUtils.isEmpty(titleSelectedColor)){
            return Color.parseColor(String.format("#%02x", (int)(titleSelectedColorAlpha * 255)) + titleSelectedColor.substring(1));
        }
        return 0;
    }

    public int getFullTitleUnselectedColor(){
        if(!TextUtils.isEmpty(titleUnselectedColor)){
            return Color.parseColor(String.format("#%02x", (int)(titleUnselectedColorAlpha * 255)) + titleUnselectedColor.substring(1));
        }
        return 0;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public TabItem[] getTabitems() {
        return tabitems;
    }

    public String getTitleSelectedColor() {
        return titleSelectedColor;
    }

    public float getTitleSelectedColorAlpha() {
        return titleSelectedColorAlpha;
    }

    public String getTitleUnselectedColor() {
        return titleUnselectedColor;
    }

    public float getTitleUnselectedColorAlpha() {
        return titleUnselectedColorAlpha;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgColorAlpha(float bgColorAlpha) {
        this.bgColorAlpha = bgColorAlpha;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public void setTabitems(TabItem[] tabitems) {
        this.tabitems = tabitems;
    }

    public void setTitleSelectedColor(String titleSelectedColor) {
        this.titleSelectedColor = titleSelectedColor;
    }

    public void setTitleSelectedColorAlpha(float titleSelectedColorAlpha) {
        this.titleSelectedColorAlpha = titleSelectedColorAlpha;
    }

    public void setTitleUnselectedColor(String titleUnselectedColor) {
        this.titleUnselectedColor = titleUnselectedColor;
    }

    public void setTitleUnselectedColorAlpha(float titleUnselectedColorAlpha) {
        this.titleUnselectedColorAlpha = titleUnselectedColorAlpha;
    }

    public static class TabItem {
        public String title;
        /**
         * Gson reads these two URLs from JSON keys with the _2X suffix, while the other fields
         * keep their Java names.
         */
        @SerializedName("iconSelectedUrl_2X")
        public String iconSelectedUrl;
        @SerializedName("iconUnselectedUrl_2X")
        public String iconUnselectedUrl;
        public String iconSelectedFilePath;
        public String iconUnselectedFilePath;
        /**
         * Gson fills fields directly without calling setters, so iconWidth and iconHeight stay 0
         * after parsing until setIconUnselectedFilePath is called.
         */
        public int iconWidth;
        public int iconHeight;

        /**
         * Uses the same state order as getFullTitleColor: disabled and pressed show the selected
         * file, and everything else shows the unselected file. The empty state set must remain the
         * last one added.
         */
        public StateListDrawable getIconDrawable(){
            StateListDrawable sd = new StateListDrawable();
            sd.addState(new int[]{-android.R.attr.state_enabled}, Drawable.createFromPath(iconSelectedFilePath));
            sd.addState(new int[]{android.R.attr.state_pressed}, Drawable.createFromPath(iconSelectedFilePath));
            sd.addState(new int[]{}, Drawable.createFromPath(iconUnselectedFilePath));
            return sd;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public String getIconSelectedFilePath() {
            return iconSelectedFilePath;
        }

        public String getIconSelectedUrl() {
            return iconSelectedUrl;
        }

        public String getIconUnselectedFilePath() {
            return iconUnselectedFilePath;
        }

        public String getIconUnselectedUrl() {
            return iconUnselectedUrl;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public String getTitle() {
            return title;
        }

        public void setIconSelectedFilePath(String iconSelectedFilePath) {
            this.iconSelectedFilePath = iconSelectedFilePath;
        }

        public void setIconSelectedUrl(String iconSelectedUrl) {
            this.iconSelectedUrl = iconSelectedUrl;
        }

        /**
         * Besides storing the path, this setter measures the unselected image and overwrites
         * iconWidth and iconHeight. The selected icon is never measured, so both sizes come from
         * this file alone.
         */
        public void setIconUnselectedFilePath(String iconUnselectedFilePath) {
            this.iconUnselectedFilePath = iconUnselectedFilePath;
            // 获取图片大小
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no bitmap is allocated, and outWidth and outHeight
            // carry the image size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(iconUnselectedFilePath, options);
            // 注意，是@2x
            iconWidth = CommonUtils.dip2px(LocalInfo.getInstance().getApplication(), options.outWidth / 2f);
            iconHeight = CommonUtils.dip2px(LocalInfo.getInstance().getApplication(), options.outHeight / 2f);
        }

        public void setIconUnselectedUrl(String iconUnselectedUrl) {
            this.iconUnselectedUrl = iconUnselectedUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
