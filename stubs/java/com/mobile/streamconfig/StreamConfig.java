// Stand-in for the stream-config library's StreamConfig (native, talks to the LAN device): no device answers here.
package com.mobile.streamconfig;

public class StreamConfig {

    /** Last error after a device request: the device could not be reached. */
    public static final int ERROR_NOT_CONNECTED = 7;

    private int lastError;
    private boolean supportSubStream;

    public static void destroyStreamConfigInstance(StreamConfig config) {
    }

    public void setNeedtoUpdateAbility() {
    }

    public boolean isSupportSubStream() {
        return supportSubStream;
    }

    public void setNotSupportSubStream() {
        supportSubStream = false;
    }

    /** No ability was read from the device, so no resolution is offered. */
    public Resolution[] getSupportedResolutions(int stream) {
        return new Resolution[0];
    }

    public StreamPara getStreamParameter() {
        lastError = ERROR_NOT_CONNECTED;
        return null;
    }

    public boolean setStreamParameter(StreamPara para) {
        lastError = ERROR_NOT_CONNECTED;
        return false;
    }

    public int getLastError() {
        return lastError;
    }
}
