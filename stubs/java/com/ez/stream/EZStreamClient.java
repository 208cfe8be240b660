// Stand-in for the stream SDK's EZStreamClient (cloud download / voice upload over CAS): no server link on a JVM.
package com.ez.stream;

import android.util.Log;

public class EZStreamClient {

    private static final String TAG = "EZStreamClient(stand-in)";

    /** Error returned for every transfer: the native client cannot reach a server here. */
    public static final int ERROR_NOT_CONNECTED = 1;

    private EZStreamCallback callback;

    public int setCallback(EZStreamCallback callback) {
        this.callback = callback;
        return 0;
    }

    public int startDownloadFromCloud(DownloadCloudParam param) {
        Log.i(TAG, "startDownloadFromCloud " + param.szServerIP + ":" + param.iServerPort + " file " + param.szFileID);
        return ERROR_NOT_CONNECTED;
    }

    public int stopDownloadFromCloud() {
        return 0;
    }

    public int startUpload2Cloud(UploadVoiceParam param) {
        Log.i(TAG, "startUpload2Cloud " + param.szServerIP + ":" + param.iServerPort + " file " + param.szFileName);
        return ERROR_NOT_CONNECTED;
    }

    public int inputData2Cloud(byte[] data, int len) {
        return ERROR_NOT_CONNECTED;
    }

    public int stopUpload2Cloud() {
        return 0;
    }
}
