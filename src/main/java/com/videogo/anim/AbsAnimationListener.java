/*
 * Gives every OnAnimationListener callback an empty body, so subclasses override only the stages
 * they need.
 */
package com.videogo.anim;

/**
 * 抽象实现的监听器.
 */
public abstract class AbsAnimationListener implements OnAnimationListener {

    @Override
    public void onAnimationPrepare() {

    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {

    }
}
