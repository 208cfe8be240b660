/*
 * LinearLayout that slides its children up one after another from the middle. startAnimation
 * clears running work and starts a MyThread that, for each child index, sleeps ANIMATION_DURATION
 * ms and sends an ANIMATION_UPDATE message tagged with itself. mHandler shows that child, slides
 * it for ITEM_ANIMATION_DURATION ms and scrolls the layout when the slide ends. Steps from a
 * thread that is no longer myThread are dropped.
 */
package com.videogo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class AnimationLinearLayout extends LinearLayout {

    public static final int       ANIMATION_DURATION      = 200;
    public static final int       ITEM_ANIMATION_DURATION = 500;
    public static final int       ANIMATION_UPDATE        = 0x54;
    public Handler                mHandler                = new Handler() {
        public void handleMessage(
                Message msg) {
            super.handleMessage(msg);
            // obj holds the sending thread, so a replaced thread that was still asleep when
            // startAnimation ran cannot start children; messages with no thread object pass.
            if (msg.what == ANIMATION_UPDATE
                    && !(msg.obj instanceof MyThread && msg.obj != myThread)) {
                final int childNum = msg.arg1;
                final View
                        subView = getChildAt(childNum);
                subView.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(
                        true);

                TranslateAnimation holdAnimation = new TranslateAnimation(0, 0, 0, 0);
                holdAnimation.setInterpolator(new LinearInterpolator());
                // The vertical slide runs from half the layout height below to half the layout
                // height above, plus half the child's height: for a 400px layout and a 100px
                // child, from +200 to -150.
                TranslateAnimation transAnimation = new TranslateAnimation(
                          0, 0, getMeasuredHeight() / 2, -getMeasuredHeight() / 2+ subView.getMeasuredHeight()/2);
                transAnimation.setInterpolator(new LinearInterpolator());
                animationSet
                        .addAnimation(transAnimation);
                animationSet.addAnimation(holdAnimation);
                animationSet.setDuration(ITEM_ANIMATION_DURATION);
                animationSet.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(
                            Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(
                            Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(
                            Animation animation) {
                        // The slide's offset no longer applies once the animation ends, so the
                        // layout's content is scrolled up by the same amount (150px in that
                        // example) to keep the child where the slide left it.
                        scrollTo(
                                0,
                                getMeasuredHeight()
                                        / 2
                                        - subView.getMeasuredHeight()
                                        / 2);
                    }
                });
                getChildAt(
                        childNum)
                        .startAnimation(
                                animationSet);
            }
        }
    };
    public int                    height;
    public MyThread myThread;

    public AnimationLinearLayout(Context context) {
        super(context);
    }

    public AnimationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationLinearLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public AnimationLinearLayout(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void clearAnimation() {
        // Queued steps are dropped so no child starts after a clear; the scroll set by earlier
        // slides stays as it is.
        mHandler.removeCallbacksAndMessages(null);
        int childNum = getChildCount();
        for (int i = 0; i < childNum; i++) {
            getChildAt(i).clearAnimation();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
         // Same value the end of each slide scrolls to. Without children, half the layout height.
         height = getMeasuredHeight()/2 - (getChildCount() > 0 ? getChildAt(0).getMeasuredHeight()/2 : 0);
    }



    public void startAnimation() {
        clearAnimation();
        if(myThread != null){
            // Stop signal for the old thread: its loop runs only while abort is true, and its
            // pending messages are also ignored once myThread points to the new thread.
            myThread.setAbort(false);
            myThread = null;
        }
        // The child count is taken now, so children added later are not stepped through.
        myThread = new MyThread(getChildCount(), ANIMATION_DURATION);
        myThread.start();
    }

    public class MyThread extends Thread {
        public boolean abort = true;
        public int     childCount;
        public int     itemDuration;

        public MyThread(int childNum, int duration) {
            childCount = childNum;
            itemDuration = duration;
        }

        public void setAbort(boolean abort) {
            this.abort = abort;
        }

        @Override
        public void run() {
            super.run();
            // Step i goes out about (i+1)*200 ms after the thread starts, at 200, 400 and 600 ms
            // for three children; each slide lasts 500 ms, so slides overlap.
            for (int i = 0; i < childCount; i++) {
                if(!abort){
                    return;
                }
                try {
                    Thread.sleep(itemDuration);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = mHandler.obtainMessage();
                msg.what = ANIMATION_UPDATE;
                msg.arg1 = i;
                msg.obj = this;
                mHandler.sendMessage(msg);
            }
        }
    }
}
