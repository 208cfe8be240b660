// Stand-in for the stream-config library's Resolution: one resolution with the frame rates and bitrates it allows.
package com.mobile.streamconfig;

public class Resolution {
    private final int index;
    private final FrameRate[] frameRates;
    private final Bitrate[] bitrates;

    public Resolution(int index, FrameRate[] frameRates, Bitrate[] bitrates) {
        this.index = index;
        this.frameRates = frameRates;
        this.bitrates = bitrates;
    }

    public int getIndex() {
        return index;
    }

    public FrameRate[] getFrameRates() {
        return frameRates;
    }

    public Bitrate[] getBitrates() {
        return bitrates;
    }
}
