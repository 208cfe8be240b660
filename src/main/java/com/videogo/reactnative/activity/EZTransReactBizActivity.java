/*
 * Business React activity that scales in on every start, scales out before finishing, and can be
 * told to swallow all key events.
 */
package com.videogo.reactnative.activity;

import android.view.KeyEvent;

import com.videogo.anim.AbsAnimationListener;
import com.videogo.anim.ActivityAnimationHelper;
import com.videogo.anim.AnimationActivityListener;

public class EZTransReactBizActivity extends EZReactBizActivity implements AnimationActivityListener {

    /**
     * While true, dispatchKeyEvent reports every key event as handled, so none, back included,
     * reach the activity or its views.
     */
    public boolean isStopDispatchKeyEvent = false;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isStopDispatchKeyEvent) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The real finish runs only from the scale-down animation's end callback; until that fires the
     * activity stays open.
     */
    @Override
    public void finish() {//activity scale finish
        ActivityAnimationHelper.animScaleDown(this, getIntent(), new AbsAnimationListener() {
            @Override
            public void onAnimationEnd() {
                EZTransReactBizActivity.super.finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from another screen also plays the scale-up.
        ActivityAnimationHelper.animScaleUp(this, getIntent());
    }

    @Override
    public void stopDispatchKeyEvent(boolean enable) {
        isStopDispatchKeyEvent = enable;
    }

}
