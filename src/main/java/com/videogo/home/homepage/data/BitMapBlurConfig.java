/*
 * Holds the inputs for blurring a bitmap: the source bitmap, a context, a blur radius and a scale
 * factor, filled in through the nested Builder. Builder collects these with chainable setters,
 * starting from radius 20 and scale 1/8. build copies the current values into a new config, so one
 * builder can produce several independent configs.
 */
package com.videogo.home.homepage.data;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

/**
 * bitmap blur配置类
 */
public class BitMapBlurConfig {

    public static final String TAG = BitMapBlurConfig.class.getSimpleName();

    public static BitMapBlurConfig bitMapBlurConfig;

    @DrawableRes
    public int resourceId;
    public Bitmap resource;
    public Context context;
    public int radius;
    public float scale;

    public Context getContext() {
        return context;
    }

    public int getRadius() {
        return radius;
    }

    public Bitmap getResource() {
        return resource;
    }

    public float getScale() {
        return scale;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setResource(Bitmap resource) {
        this.resource = resource;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Chainable builder; the radius and scale constants are presets only, since radius and scale
     * accept any value.
     */
    public static class Builder {


        /**
         * Radius presets rise in steps of 5 from 5 to 25; RADIUS_4 (20) is the default.
         */
        public static final int RADIUS_1 = 5;
        public static final int RADIUS_2 = 10;
        public static final int RADIUS_3 = 15;
        public static final int RADIUS_4 = 20;
        public static final int RADIUS_5 = 25;


        /**
         * Scale presets halve at each step, giving 0.5, 0.25 and 0.125; SCALE_3 (0.125) is the
         * default.
         */
        public static final float SCALE_1 = 1f / 2;
        public static final float SCALE_2 = 1f / 4;
        public static final float SCALE_3 = 1f / 8;

        public Context context;
        public Bitmap resource;

        /**
         * 模糊半径
         */
        public int radius = RADIUS_4;

        /**
         * 缩放比例
         */
        public float scale = SCALE_3;

        /**
         * 背景
         */
        public Builder bitmap(Bitmap bitmap) {
            this.resource = bitmap;
            return this;
        }

        /**
         * 获取模糊对象
         */
        public BitMapBlurConfig build() {
            // Each call returns a new object with the builder's current values, so later builder
            // changes leave configs already built untouched; a context or bitmap that was never
            // set stays null.
            BitMapBlurConfig bitMapBlurConfig = new BitMapBlurConfig();
            bitMapBlurConfig.setContext(context);
            bitMapBlurConfig.setRadius(radius);
            bitMapBlurConfig.setResource(this.resource);
            bitMapBlurConfig.setScale(scale);
            return bitMapBlurConfig;

        }

        /**
         * 模糊半径
         */
        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }
    }
}
