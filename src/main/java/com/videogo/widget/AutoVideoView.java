/*
 * Forces a VideoView to a fixed height one twentieth taller than the screen, taken once at
 * construction, while its width follows the parent's measure spec.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

public class AutoVideoView extends VideoView {
    public int   mScreenHeight;

    public AutoVideoView(Context context) {
        this(context, null);
    }

    public AutoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // Example: a screen 1920px high gives 1920 + 96 = 2016px.
        mScreenHeight = screenHeight + screenHeight / 20;
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度固定为屏幕高度的1.05倍
        int height = View.MeasureSpec.makeMeasureSpec(mScreenHeight, View.MeasureSpec.EXACTLY);
        // super.onMeasure is not called, so the video's own aspect ratio plays no part; with an
        // UNSPECIFIED width spec, getDefaultSize returns 0.
        setMeasuredDimension(VideoView.getDefaultSize(0, widthMeasureSpec), height);
    }
    
}
