package com.videogo.ysmp.util;

import android.app.Activity;

import com.videogo.ysmp.api.ScanCodeInterface;

/**
 * The SDK's own QR code scanner, used when the app sets none: the SDK's capture screen, reached
 * through ScanUtil.
 */
public class InnerScanImpl implements ScanCodeInterface {

    public static InnerScanImpl sInstance;

    public static synchronized InnerScanImpl get() {
        if (sInstance == null) {
            sInstance = new InnerScanImpl();
        }
        return sInstance;
    }

    @Override
    public void scanCode(Activity activity, final Callback callback) {
        ScanUtil.scan(activity, new ScanUtil.Callback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFail(String message) {
                callback.onCancel(message);
            }
        });
    }
}
