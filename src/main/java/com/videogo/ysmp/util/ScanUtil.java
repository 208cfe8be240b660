/*
 * Opens the QR capture screen through BridgeActivity and reports its outcome to a Callback. A
 * result code of RESULT_OK passes the "result" string extra to onSuccess; any other code passes
 * the localized no-code-detected message to onFail.
 */
package com.videogo.ysmp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.scan.CaptureActivity;
import com.videogo.ysmp.util.bridge.ActivityLifeCallback;
import com.videogo.ysmp.util.bridge.BridgeActivity;

public class ScanUtil {


    public interface Callback {
        void onSuccess(String result);

        void onFail(String message);
    }

    public static void scan(final Context context, final Callback callback) {
        BridgeActivity.startActivity(context, new Intent(context, CaptureActivity.class), new ActivityLifeCallback() {
            @Override
            public void onActivityResult(BridgeActivity activity, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    String qrResult = data.getStringExtra("result");
                    callback.onSuccess(qrResult);
                } else {
                    callback.onFail(YsmpConfig.getInstance().getApplication().getString(R.string.ysmp_no_qrcode_detected));
                }
                // Finishing the bridge after reporting closes it and, since it is finishing, makes
                // its onDestroy drop this listener from the static map.
                activity.finish();
            }
        });
    }

}
