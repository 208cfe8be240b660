/*
 * Shows and hides one app-wide blocking loading dialog held in a static field. Both calls re-post
 * themselves to the main thread when called from elsewhere, so any thread may use them. show does
 * nothing while a dialog is already showing. dismiss clears the field, so the next show builds a
 * new dialog.
 */
package com.videogo.ysmp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.videogo.ysmp.R;

@SuppressLint({"SimpleDateFormat", "ToastUse"})
public class EzLoading {



    /**
     * 等待窗口
     */
    public static WaitDialog mWaitDlg = null;


    /**
     * 关闭等待窗口
     */
    public static void dismiss() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()){
            // A dialog that exists but is no longer showing stays in the field, and the next show
            // replaces it.
            if (null != mWaitDlg && mWaitDlg.isShowing()) {
                mWaitDlg.dismiss();
                mWaitDlg = null;
            }
        }else {
            new Handler(Looper.getMainLooper()).post(() -> dismiss());
        }

    }

    /**
     * 显示等待窗口
     */
    public static void show(final Context context) {
        show(context, null);
    }

    /**
     * 显示带有文字的等待窗口
     */
    public static void show(Context context, final String info) {
        if (Thread.currentThread()==Looper.getMainLooper().getThread()){
            if (mWaitDlg != null && mWaitDlg.isShowing())
                return;
            mWaitDlg = new WaitDialog(context, R.style.YsmpLoading);
            if(info != null && !info.equals(""))
                mWaitDlg.setWaitText(info);
            // Without cancel, neither the back key nor an outside tap closes the dialog; only
            // dismiss does.
            mWaitDlg.setCancelable(false);
            mWaitDlg.show();
        }else {
            new Handler(Looper.getMainLooper()).post(()->show(context,info));
        }

    }

}
