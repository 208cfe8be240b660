// Stand-in for the rhythm SDK's CAS LAN client (a handle on the native CAS library): no device is in
// reach, so every connection attempt fails with -1 and commands are dropped; each call is logged.
package com.oblatix.rhythm.cas;

import android.util.Log;

public class CASTools {

    private static final String TAG = "CASTools";

    private boolean init;

    /** Opens a LAN session to the device; returns its handle, or -1 when the device cannot be reached. */
    public int create(byte[] password, byte[] userName, short port, short timeout) {
        Log.i(TAG, "(stand-in) create port " + port + ", timeout " + timeout + " ms: not reachable");
        init = false;
        return -1;
    }

    public void destroy() {
        init = false;
    }

    public boolean isInit() {
        return init;
    }

    public void sendCmd(byte[] cmd) {
        Log.i(TAG, "(stand-in) sendCmd " + (cmd == null ? 0 : cmd.length) + " bytes: no session");
    }
}
