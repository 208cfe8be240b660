/*
 * Single callback passing a flag to stop or resume key-event dispatch.
 */
package com.videogo.anim;

public interface AnimationActivityListener {
    void stopDispatchKeyEvent(boolean stop);
}
