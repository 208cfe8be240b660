package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.videogo.ezhybridnativesdk.nativemodules.callback.DownloadImageCallback;
import com.videogo.ezhybridnativesdk.nativemodules.callback.ScanQRCodeCallback;

/**
 * The app's side of the util module: image download, web pages and QR code scanning.
 */
public interface UtilModuleInterface {
    void downloadImage(String mUrl, Activity mActivity, DownloadImageCallback mCallback);

    void openH5(String url);

    /**
     * Starts the scanner and returns the request code that its result comes back with.
     */
    int scanQRCode(Activity mActivity);

    void scanQRCodeResultHandler(Activity mActivity, int requestCode, int resultCode, Intent data, ScanQRCodeCallback mCallback);
}
