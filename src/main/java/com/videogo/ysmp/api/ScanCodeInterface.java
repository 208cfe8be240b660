/*
 * Host code scanner; scanCode reports through Callback onSuccess or onCancel.
 */
package com.videogo.ysmp.api;

import android.app.Activity;

public interface ScanCodeInterface {
    void scanCode(Activity activity,Callback callback);
    interface Callback{
         void onSuccess(String code );
         void onCancel(String msg);
    }

}
