/*
 * LinearLayout that reveals its children one after another with a 3D turn. startAnimation cancels
 * any reveal in progress and starts a MyThread that, for each child index, sleeps
 * ANIMATION_DURATION ms and sends an ANIMATION_UPDATE message to mHandler; the handler makes that
 * child visible and rotates it for ITEM_ANIMATION_DURATION ms. A step begins every 150 ms and each
 * turn lasts 400 ms, so turns overlap: at 450 ms the first three are all running. clearAnimation
 * empties the handler queue and stops every child's animation.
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
import android.widget.LinearLayout;

public class Animation3DLinearLayout extends LinearLayout {

    public static final int       ANIMATION_DURATION      = 150;
    public static final int       ITEM_ANIMATION_DURATION = 400;
    public static final int       ANIMATION_UPDATE        = 0x54;
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the view; children are shown and animated there, not on MyThread.
     */
    public Handler                mHandler                = new Handler() {
                                                              public void handleMessage(
                                                                      Message msg) {
                                                                  super.handleMessage(msg);
                                                                  if (msg.what == ANIMATION_UPDATE) {
                                                                      // arg1 carries the child index set by MyThread,
                                                                      // which counts up to the child count taken when
                                                                      // startAnimation ran.
                                                                      final int childNum = msg.arg1;
                                                                      final View
                                                                              subView = getChildAt(childNum);
                                                                      subView.setVisibility(View.VISIBLE);
                                                                      AnimationSet animationSet = new AnimationSet(
                                                                              true);

                                                                      // The pivot is the child's centre: a 200x80 child
                                                                      // turns about (100, 40).
                                                                      int centerWidth = subView.getMeasuredWidth() / 2;
                                                                      int centerHigh = subView.getMeasuredHeight() / 2;

                                                                      // Built with angles -90 and 0 and the centre point
                                                                      // above.
                                                                      Animation rotateAnimation = new Rotate3dAnimation(
                                                                              -90,
                                                                              0,
                                                                              centerWidth,
                                                                              centerHigh,
                                                                              0, false);

                                                                      animationSet.addAnimation(rotateAnimation);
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
                                                                          }
                                                                      });
                                                                      getChildAt(
                                                                              childNum)
                                                                              .startAnimation(
                                                                                      animationSet);
                                                                  }
                                                              }
                                                          };
    /**
     * Set on each size change to half the layout height minus half the first child's height: a
     * 400px layout with a 100px first child gives 150.
     */
    public int                    height;
	public MyThread myThread;

    public Animation3DLinearLayout(Context context) {
        super(context);
    }

    public Animation3DLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public Animation3DLinearLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
	public Animation3DLinearLayout(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
        // The four-argument LinearLayout constructor exists only from API 21, hence the
        // annotation.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void clearAnimation() {
    	
        // Dropping queued messages stops steps that were already sent from starting children after
        // the clear.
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
		 height = getMeasuredHeight()/2 - getChildAt(0).getMeasuredHeight()/2;
	}



	public void startAnimation() {
        // Running turns and queued steps are cleared before the old thread is told to stop; the
        // new thread then takes the child count as it is now.
        clearAnimation();
        if(myThread != null){
        	// setAbort(false) is the stop signal: run keeps going only while abort is true, and it
        	// checks the flag once at the start of each step.
        	myThread.setAbort(false);
        	myThread = null;
        }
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
            // Step i is sent about (i+1)*itemDuration ms after the thread starts; an interrupt
            // only cuts that sleep short, and the step is still sent.
            for (int i = 0; i < childCount; i++) {
            	if(!abort){
            		return;            		
            	}
                try {
                    Thread.sleep(itemDuration);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // obtainMessage takes a pooled Message that already targets mHandler, so
                // sendMessage needs no other setup.
                Message msg = mHandler.obtainMessage();
                msg.what = ANIMATION_UPDATE;
                msg.arg1 = i;
                mHandler.sendMessage(msg);
            }
        } 
    } 
}
