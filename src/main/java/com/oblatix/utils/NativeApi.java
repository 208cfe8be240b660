package com.oblatix.utils;

public class NativeApi {

    static {
        // Runs once, when the class is first initialised. If the library cannot be loaded, that
        // first use throws and every later use of NativeApi fails as well.
        System.loadLibrary("ezutils");
    }

    /**
     * Check histogram.
     *
     * @param data    Image data.
     * @param width   Image width.
     * @param height  Image height.
     * @param step    Step.
     * @param channel Color channel.
     */
    public static native int checkHistogram(byte[] data, int width, int height, int step, int channel);

    /**
     * Generate audio clip of wifi configuration information.
     *
     * @param path     The path of the built audio clip.
     * @param ssid     The ssid under byte array format.
     * @param password The password under byte array format.
     * @return True if successful, false otherwise.
     */
    public static native boolean generateWifiConfigWave(String path, byte[] ssid, byte[] password, int headGuardSeconds);

    /**
     * Enable or disable the log print function.
     */
    public static native void setLogPrintEnable(boolean enable);

    /**
     * Native api for network speed.
     */
    public static native long startTest();

    /**
     * The listener goes straight to native code with no null check here; the result is an int
     * status from native code.
     */
    public static native int startSeedTest(String seedUrl, int speedMode, int testMode, NetUtil.onSpeedListener callback);

    public static native void stopTest(long externInfo);

    public static native void cancelSeedTest();

}
