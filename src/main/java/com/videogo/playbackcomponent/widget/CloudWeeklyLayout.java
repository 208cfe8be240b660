/*
 * Makes a horizontal strip the user can drag sideways, with its x kept between its first laid-out
 * left edge and that edge plus the measured width of the title text. Each move event shifts it by
 * the raw-x change since the last event, and dx tracks the offset from the resting position. A
 * release part way starts a worker thread that posts small steps to mHandler, and a final message
 * snaps the strip to the nearer end; showAnimation and hideAnimation run the same threads over the
 * full width. The strip cannot be placed correctly until the first layout has recorded left.
 */
package com.videogo.playbackcomponent.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.videogo.back.R;
import com.videogo.util.LogUtil;

import java.lang.ref.WeakReference;

/**
 * Layout that can be dragged horizontally to reveal or hide its title text.
 */
public class CloudWeeklyLayout extends LinearLayout {

    /**
     * Interval in milliseconds between animation steps is ITEM_TIME; REFRESH_VIEW and
     * REFRESH_VIEW_COMPLETE are the message codes that mHandler switches on.
     */
    public static final String TAG = "CloudSpaceLayout";

    public static final int TIME_DURATION = 200;
    public static final int ITEM_TIME = 10;
    public static final int REFRESH_VIEW = 33;
    public static final int REFRESH_VIEW_COMPLETE = 34;

    public TextView mCloudSpaceTv;
    public ImageView mTitleImage;

    public View.OnClickListener mOnClickListener;

    public ViewGroup mCloudSpaceLayout;

    /**
     * Resting x, captured once in onLayout. It is 0 until the first layout.
     */
    public int left;
    /**
     * Drag range in pixels, refreshed from the title text on every measure.
     */
    public int effectWidth;
    public boolean isInit = true;
    public float downX;
    /**
     * Current offset from left. refreshView keeps it between 0 and effectWidth by resetting it to
     * the bound whenever a step would pass either end.
     */
    public float dx;

    public WeakReference<Context> mWeakReference;
    public CloudWeeklyLayout(Context context) {
        this(context,null);
    }

    public CloudWeeklyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CloudWeeklyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching and then added through super.addView, so
        // ButterKnife.bind below can find the child ids inside this view.
        super.addView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.playback_cloud_weekly_layout,this,false));
        ButterKnife.bind(this);
        mWeakReference = new WeakReference<>(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The press point is stored before dispatch, so the first move delta is measured from
            // the press even when a child also sees the down event.
            downX = ev.getRawX();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (isInit)
        {
            left = getLeft();
            isInit = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs on every measure, so a new title updates the drag range after the next layout
        // pass.
        effectWidth = mCloudSpaceTv.getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                // downX is moved to the current point after each step, so each call gets only the
                // movement since the previous event.
                refreshView(event.getRawX() - downX);
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtil.d(TAG, "ACTION_UP dx:" + dx);
                // Released part way: animate to the nearer end instead of clicking
                if (dx > 0 && dx < effectWidth)
                {
                    // For example, with effectWidth 120 and dx 40, 40 < 60 picks ShowAnimation(40,
                    // 100). That gives 11 steps of -3, and refreshComplete then snaps from 7 to 0.
                    // With dx 90, HideAnimation(30, 100) gives 11 steps of +2, and the strip snaps
                    // from 112 to 120.
                    if (dx < effectWidth/2)
                    {
                        new ShowAnimation((int)dx, 100,mHandler).start();
                    }
                    else
                    {
                        new HideAnimation((int)(effectWidth - dx), 100,mHandler).start();
                    }
                    return true;
                }
                // A release with dx at 0 or effectWidth, including a cancel, is passed on as a
                // click with the inner layout as the view.
                if (mOnClickListener != null)
                {
                    mOnClickListener.onClick(mCloudSpaceLayout);
                }
                return false;
            default:
                break;
        }
        // Returning true for the down event keeps the later move and up events of the gesture
        // coming to this view.
        return true;
    }

    public void setTitle(String title)
    {
        mCloudSpaceTv.setText(title);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is stored rather than registered with View, so it runs only from
        // onTouchEvent's release branch.
        mOnClickListener = l;
    }

    public ImageView getTitleImage()
    {
        return mTitleImage;
    }

    public class ShowAnimation extends Thread {
        public int distance;
        public int time;
        public Handler mHandler;

        public ShowAnimation(int distance, int time, Handler handler) {
            this.distance = distance;
            this.time = time;
            this.mHandler = handler;
        }

        @Override
        public void run() {
            // Steps are time / ITEM_TIME + 1. For example, 200 ms gives 21 steps of distance / 21
            // each, and the integer remainder is left for refreshComplete to snap.
            int runTimes = time / ITEM_TIME + 1;
            int dis = distance / runTimes;
            for (int i = 1; i <= runTimes; ++i) {
                Message message = mHandler.obtainMessage();
                message.what = REFRESH_VIEW;
                // A negative step moves the strip back toward left, lowering dx.
                message.arg1 = -dis;
                mHandler.sendMessage(message);
                try {
                    Thread.sleep(ITEM_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Sent after the last step so the position ends exactly on one end.
            mHandler.sendEmptyMessage(REFRESH_VIEW_COMPLETE);
        }
    }

    public class HideAnimation extends Thread {
        public int distance;
        public int time;
        public Handler mHandler;

        public HideAnimation(int distance, int time, Handler handler) {
            this.distance = distance;
            this.time = time;
            this.mHandler = handler;
        }

        @Override
        public void run() {
            int runTimes = time / ITEM_TIME + 1;
            int dis = distance / runTimes;
            for (int i = 1; i <= runTimes; ++i) {
                Message message = mHandler.obtainMessage();
                message.what = REFRESH_VIEW;
                // A positive step moves the strip toward left + effectWidth, raising dx.
                message.arg1 = dis;
                mHandler.sendMessage(message);
                try {
                    Thread.sleep(ITEM_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mHandler.sendEmptyMessage(REFRESH_VIEW_COMPLETE);
        }
    }

    private void refreshComplete() {
        synchronized (this) {
            // Above half the range the strip snaps to the far end; at or below half it snaps back
            // to left.
            if (dx > effectWidth / 2) {
                setX(left+effectWidth);
                dx = effectWidth;
            } else {
                setX(left);
                dx = 0;
            }
        }
    }

    private void refreshView(float distance) {
        synchronized (this) {
            LogUtil.d(TAG, "getX:" + getX() +"  "+ left+ "  " + distance);
            // Clamp the offset between left and left + effectWidth
            if (getX() + distance < left) {
                setX(left);
                dx = 0;
            } else if (getX() + distance > left + effectWidth) {
                setX(left + effectWidth);
                dx = effectWidth;
            } else {
                setX(getX() + distance);
                dx += distance;
            }
        }
    }

    /**
     * Created with the no-argument constructor, so messages are handled on the looper of the
     * thread that builds the view. Steps from the worker threads are therefore applied there.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the context has been released from the weak reference.
            if (mWeakReference.get() == null)
            {
                return;
            }
            switch (msg.what) {
                case REFRESH_VIEW:
                    refreshView(msg.arg1);
                    break;

                case REFRESH_VIEW_COMPLETE:
                    refreshComplete();
                    break;

                default:
                    break;
            }
        }
    };

    public void showAnimation()
    {
        // Returns at once when the strip is already at left.
        if (dx <= 0)
        {
            return;
        }
        new ShowAnimation(mCloudSpaceTv.getMeasuredWidth(),TIME_DURATION,mHandler).start();
    }

    public void hideAnimation()
    {
        // Returns at once when dx already covers the text width.
        if (dx >= mCloudSpaceTv.getMeasuredWidth())
        {
            return;
        }
        new HideAnimation(mCloudSpaceTv.getMeasuredWidth(),TIME_DURATION,mHandler).start();
    }
}
