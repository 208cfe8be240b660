/*
 * Base for the worker threads that call the server and post results to the UI. The constructor
 * checks connectivity once and shows a toast when offline. run lowers the thread to background
 * priority, and the wait-dialog helpers show and hide a non-cancelable dialog. isFinish tells
 * subclasses whether the screen is still there to receive a result.
 */
package com.videogo.thread;

import android.app.Activity;
import android.content.Context;

import com.videogo.common.R;
import com.videogo.util.CommonUtils;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.WaitDialog;

public class BaseThread extends Thread {
    public static final int ERROR_CODE = -0x100;
    public Context context;
    public WaitDialog mWaitDlg = null;
    public boolean isNetWork;
    
    public BaseThread(Context context) {
        this.context = context;

        // Checked only here; isNetWork() later returns this snapshot. The context is cast to
        // Activity only when offline, so a non-Activity context fails at that point.
        isNetWork = NetworkUtil.isNetworkAvailable(context);
        if (!isNetWork&&!((Activity)context).isFinishing()) {
            CommonUtils.showToast(context, R.string.hardware_fail_network_exception);
        }
    }
    
    /**
     * Subclasses call super.run() first, so the work that follows runs at background priority on
     * this thread, not on the one that built it.
     */
    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }

    public void showWaitDialog(String waitText) {
        // Each show call builds a new dialog and overwrites mWaitDlg, so dismissWaitDialog closes
        // only the latest one.
        mWaitDlg = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Null or empty text keeps the dialog's default text.
        if (null != waitText && !waitText.equals("")) {
            mWaitDlg.setWaitText(waitText);
        }
        mWaitDlg.setCancelable(false);
        mWaitDlg.show();
    }
    
    public void showWaitDialog(int waitText) {
        mWaitDlg = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setWaitText(context.getString(waitText));
        mWaitDlg.setCancelable(false);
        mWaitDlg.show();
    }
    
    public void showWaitDialog() {
        mWaitDlg = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(false);
        mWaitDlg.show();
    }
    
    public void dismissWaitDialog() {
        if (null != mWaitDlg && mWaitDlg.isShowing()) {
            mWaitDlg.dismiss();
        }
    }
    
    // 判断是否有网络
    public boolean isNetWork() {
        return isNetWork;
    }
    
    

    
    /**
     * Returns false only for a live Activity. A null context, a non-Activity context or a
     * finishing Activity all count as finished, so subclasses drop their result.
     */
    public boolean isFinish( ) 
    {
        if ( context != null && !(context instanceof Activity )) {
            return true;
        } 
        else if((context instanceof Activity)) {
            if (((Activity) context).isFinishing() ) {
                return true;
            }
            else 
            {
                return false ;
            }
        }
        else 
        {
            return true ;
        }
    }

}
