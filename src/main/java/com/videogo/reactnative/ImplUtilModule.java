/*
 * Implements the React Native utility hooks: downloading an image to a local file, opening a web
 * page through the router, and launching a QR scanner and turning its result into a callback.
 * scanQRCode and scanQRCodeResultHandler work as a pair: the request code 4005 returned by the
 * first is the one the second checks.
 */
package com.videogo.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.oblatix.xrouter.XRouter;
import com.videogo.ezhybridnativesdk.nativemodules.callback.DownloadImageCallback;
import com.videogo.ezhybridnativesdk.nativemodules.callback.ScanQRCodeCallback;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UtilModuleInterface;
import com.videogo.util.ActivityUtil;
import com.videogo.util.ThreadManager;
import com.videogo.xrouter.navigator.WebNavigator;

import java.io.File;

import org.json.JSONObject;

public class ImplUtilModule implements UtilModuleInterface {

    @Override
    public void downloadImage(final String mUrl, final Activity mActivity, final DownloadImageCallback mCallback) {
        // Glide's blocking get() runs on the download pool, and the callback is then posted to the
        // main looper, so the callback fires on the main thread, with an empty string when the
        // download threw.
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                String imageLocalPath = null;
                try {
                    File imageFile = Glide.with(mActivity).downloadOnly().load(mUrl).submit().get();
                    if (imageFile != null) {
                        imageLocalPath = imageFile.getAbsolutePath() + ".jpg";
                        imageFile.renameTo(new File(imageLocalPath));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String filepath = imageLocalPath != null ? "file://" + imageLocalPath : "";
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.success(filepath);
                    }
                });
            }
        });
    }

    @Override
    public void openH5(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(url);
    }

    @Override
    public int scanQRCode(Activity mActivity) {
        ActivityUtil.goToCaptureActivity(mActivity, 1, true);
        return 4005;
    }

    @Override
    public void scanQRCodeResultHandler(Activity mActivity, int requestCode, int resultCode, Intent data, ScanQRCodeCallback mCallback) {
        // Falls back to {"code":-1}; for instance, a non-null intent with another request code
        // parses this default and reports success with two empty strings, since optString returns
        // "" for the missing result and imgPath keys.
        String resultCustom = "{\"code\":-1}";
        if (requestCode == 4005) {
            if (data != null) {
                String value = data.getStringExtra("result");
                if (!TextUtils.isEmpty(value)) {
                    resultCustom = value;
                }
            }
        }
        if (mCallback != null) {
            // A null intent, or a result extra that is not valid JSON, ends in fail(-1, "fail").
            if (data != null) {
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(resultCustom);
                    mCallback.success(jsonObj.optString("result"), jsonObj.optString("imgPath"));
                } catch (Exception e) {
                    e.printStackTrace();
                    mCallback.fail(-1, "fail");
                }
            } else {
                mCallback.fail(-1, "fail");
            }
        }

    }
}
