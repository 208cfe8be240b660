package com.videogo.playbackcomponent.widget.loop;

/**
 * Told which item a {@link LoopView} settled on after a scroll or fling.
 */
public interface OnItemSelectedListener {
    void onItemSelected(LoopView loopView, int index);
}
