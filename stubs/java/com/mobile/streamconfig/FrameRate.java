// Stand-in for the stream-config library's FrameRate: one selectable frame rate (by index).
package com.mobile.streamconfig;

public class FrameRate {
    private final int index;

    public FrameRate(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
