// Stand-in for the SADP library (native LAN device discovery/activation): it cannot start on a JVM.
package com.hikvision.sadp;

import android.util.Log;

public class Sadp {

    private static final String TAG = "Sadp(stand-in)";

    /** Last error after a failed call: the native discovery core is missing. */
    public static final int ERROR_NOT_STARTED = 1;

    private int lastError;

    public boolean SADP_SetLogToFile(int level, String dir, boolean autoDelete) {
        return true;
    }

    public boolean SADP_Start_V30(DeviceFindCallBack callBack) {
        Log.i(TAG, "SADP_Start_V30: discovery cannot start");
        lastError = ERROR_NOT_STARTED;
        return false;
    }

    public boolean SADP_Stop() {
        return true;
    }

    public boolean SADP_Clearup() {
        return true;
    }

    public boolean SADP_SendInquiry() {
        lastError = ERROR_NOT_STARTED;
        return false;
    }

    /** 1 means activated; 0 here, as discovery never started. */
    public int SADP_ActivateDevice(String serial, String password) {
        Log.i(TAG, "SADP_ActivateDevice " + serial + ": not started");
        lastError = ERROR_NOT_STARTED;
        return 0;
    }

    public int SADP_GetLastError() {
        return lastError;
    }
}
