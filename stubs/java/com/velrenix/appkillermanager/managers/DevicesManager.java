// Stand-in for AppKillerManager's DevicesManager (not served): says whether the phone maker has a known auto-start screen.
package com.velrenix.appkillermanager.managers;

public class DevicesManager {

    /** No maker-specific screens are known to the stand-in. */
    public static boolean isSupportDevice() {
        return false;
    }
}
