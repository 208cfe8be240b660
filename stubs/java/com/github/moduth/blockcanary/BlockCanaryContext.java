// Stand-in for BlockCanary's BlockCanaryContext (main-thread block monitor, not served): the settings an app overrides.
package com.github.moduth.blockcanary;

import java.io.File;

public class BlockCanaryContext {

    public String getQualifier() {
        return "unknown";
    }

    public String getUid() {
        return "uid";
    }

    public String getNetworkType() {
        return "unknown";
    }

    /** Minutes to monitor. */
    public int getConfigDuration() {
        return 99999;
    }

    /** Milliseconds a main-thread message may take before it counts as a block. */
    public int getConfigBlockThreshold() {
        return 1000;
    }

    public String getLogPath() {
        return "/blockcanary/";
    }

    public boolean zipLogFile(File[] src, File dest) {
        return false;
    }

    public void uploadLogFile(File zippedFile) {
    }

    public boolean isNeedDisplay() {
        return false;
    }
}
