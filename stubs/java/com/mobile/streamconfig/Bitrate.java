// Stand-in for the stream-config library's Bitrate: one selectable bitrate (index, kbps value, label).
package com.mobile.streamconfig;

public class Bitrate {
    private final int index;
    private final int value;
    private final String name;

    public Bitrate(int index, int value, String name) {
        this.index = index;
        this.value = value;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }
}
