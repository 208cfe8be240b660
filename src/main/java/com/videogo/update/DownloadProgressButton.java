package com.videogo.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 下载按钮：正常状态显示文字，下载中按进度填充背景并显示百分比
 */
public class DownloadProgressButton extends AppCompatTextView {

    /** 正常状态，显示 setCurrentText 的文字 */
    public static final int STATE_NORMAL = 0;
    /** 下载中，显示进度 */
    public static final int STATE_DOWNLOADING = 1;
    /** 已暂停 */
    public static final int STATE_PAUSE = 2;

    private int mState = STATE_NORMAL;
    private int mMaxProgress = 100;
    private long mProgress;
    private CharSequence mCurrentText;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        mBackgroundPaint.setColor(0xFF3A7BD5);
        mProgressPaint.setColor(0xFF1F5BB0);
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (mState != state) {
            mState = state;
            if (state != STATE_DOWNLOADING) {
                setText(mCurrentText);
            }
            invalidate();
        }
    }

    public void setCurrentText(CharSequence text) {
        mCurrentText = text;
        if (mState != STATE_DOWNLOADING) {
            setText(text);
        }
    }

    /** 设置进度（0..maxProgress），下载中时显示为百分比 */
    public void setProgressText(long progress) {
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        if (mState == STATE_DOWNLOADING) {
            setText(mProgress * 100 / Math.max(1, mMaxProgress) + "%");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBackgroundPaint);
        if (mState != STATE_NORMAL && mMaxProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * mProgress / (float) mMaxProgress, getHeight(), mProgressPaint);
        }
        super.onDraw(canvas);
    }
}
