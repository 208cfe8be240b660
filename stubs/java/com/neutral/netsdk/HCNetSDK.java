// Stand-in for HCNetSDK (maker's LAN device SDK): no device can be reached here, logins fail with "cannot connect".
package com.neutral.netsdk;

import android.util.Log;

/**
 * In this stub, every device call except the login logs its request, sets the last error to
 * NET_DVR_NETWORK_FAIL_CONNECT and returns false, so the error is read through
 * NET_DVR_GetLastError. NET_DVR_Init and NET_DVR_Cleanup just return true, without setting
 * anything up or releasing it.
 */
public class HCNetSDK {

    private static final String TAG = "HCNetSDK(stand-in)";

    /** Last error after every device call: the device could not be connected. */
    public static final int NET_DVR_NETWORK_FAIL_CONNECT = 7;

    private static final HCNetSDK INSTANCE = new HCNetSDK();

    private int lastError;

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    public boolean NET_DVR_Init(String playLibrary) {
        return true;
    }

    public boolean NET_DVR_Cleanup() {
        return true;
    }

    public int NET_DVR_GetLastError() {
        return lastError;
    }

    public String NET_DVR_GetErrorMsg(INT_PTR error) {
        return error.iValue == NET_DVR_NETWORK_FAIL_CONNECT ? "cannot connect to the device" : "error " + error.iValue;
    }

    private boolean fail(String asked) {
        Log.i(TAG, asked + ": not connected");
        lastError = NET_DVR_NETWORK_FAIL_CONNECT;
        return false;
    }

    /** Returns -1 (no login id): the device at ip:port cannot be reached. */
    public int NET_DVR_Login_V30(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 info) {
        fail("NET_DVR_Login_V30 " + ip + ":" + port + " user " + user);
        return -1;
    }

    public boolean NET_DVR_Logout_V30(int loginId) {
        return fail("NET_DVR_Logout_V30 " + loginId);
    }

    public boolean NET_DVR_GetDVRConfig(int loginId, int command, int channel, Object config) {
        return fail("NET_DVR_GetDVRConfig " + command + " channel " + channel);
    }

    public boolean NET_DVR_SetDVRConfig(int loginId, int command, int channel, Object config) {
        return fail("NET_DVR_SetDVRConfig " + command + " channel " + channel);
    }

    public boolean NET_DVR_GetDeviceAbility(int loginId, int type, byte[] in, int inLen, byte[] out, int outLen) {
        return fail("NET_DVR_GetDeviceAbility " + type);
    }

    public boolean NET_DVR_MakeKeyFrame(int loginId, int channel) {
        return fail("NET_DVR_MakeKeyFrame channel " + channel);
    }

    public boolean NET_DVR_MakeKeyFrameSub(int loginId, int channel) {
        return fail("NET_DVR_MakeKeyFrameSub channel " + channel);
    }

    public boolean NET_DVR_PTZControlWithSpeed_Other(int loginId, int channel, int command, int stop, int speed) {
        return fail("NET_DVR_PTZControlWithSpeed_Other channel " + channel + " command " + command);
    }

    public boolean NET_DVR_PTZPreset_Other(int loginId, int channel, int command, int preset) {
        return fail("NET_DVR_PTZPreset_Other channel " + channel + " preset " + preset);
    }
}
