/*
 * Draws a vertical white-green-orange gradient across the whole view, its length set by the volume
 * height. updateTalkPanel collects levels five at a time; each full batch is averaged and passed
 * to setVolumeHeight, which stores it and redraws.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class VolumePanel extends View {
    public static final int GREEN = 0xffccf36f;
    public static final int ORANGE = 0xffff602e;

    public Paint mPaint;
    public Shader mLinearGradient = null;
    public int mVolumeHeight = 0;

    public final int VOICE_MAX_NUM = 5;
    /**
     * Current batch of levels; mVoiceIndex is the next free slot and returns to zero after each
     * average.
     */
    public int[] mVoiceValue = new int[VOICE_MAX_NUM];
    public int mVoiceIndex = 0;


    public VolumePanel(Context context) {
        super(context);
        init(context, null);
    }

    public VolumePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VolumePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // With null positions the three colours spread evenly from the top to |viewHeight -
        // mVolumeHeight|, and CLAMP keeps orange below that; a 100 px view with volume height 40
        // is solid orange from row 60 down.
        mLinearGradient = new LinearGradient(0, 0, 0, Math.abs(viewHeight - mVolumeHeight),
                new int[] {0xffffffff, VolumePanel.GREEN, VolumePanel.ORANGE}, null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
        canvas.drawRect(0, 0, viewWidth, viewHeight, mPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setVolumeHeight(int height) {
        mVolumeHeight = height;
        invalidate();
    }

    public void updateTalkPanel(int level) {

        if (mVoiceIndex > VOICE_MAX_NUM) {
            mVoiceIndex = 0;
        }

        mVoiceValue[mVoiceIndex] = level;

        mVoiceIndex++;

        // Average the collected samples once the buffer is full
        if (mVoiceIndex == VOICE_MAX_NUM) {
            double sum = 0;
            for (int i = 0; i < mVoiceIndex; i++) {
                sum += mVoiceValue[i];
            }

            // The cast binds to sum before dividing, so this is integer division: levels 3, 4, 4,
            // 5, 6 give 22 / 5 = 4.
            setVolumeHeight((int) sum / mVoiceIndex);
            mVoiceIndex = 0;
        }
    }
}
