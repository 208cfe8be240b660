/*
 * Updates a device's password with a zero flag and two empty trailing strings, then tells a
 * listener whether it worked. onPreExecute shows a wait dialog that cannot be cancelled, but only
 * if the context can still be reached. doInBackground makes the call and records any SDK error.
 * onPostExecute hides the dialog and calls either the success or the failure callback.
 */
package com.videogo.devicemgt.task;

import android.app.Dialog;
import android.content.Context;

import com.videogo.common.HikAsyncTask;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.widget.WaitDialog;

import java.lang.ref.WeakReference;

/**
 *
 * 关闭加密任务
 */
public class CloseEncryptTask  extends HikAsyncTask<String, Void, Boolean> {

    /**
     * Held weakly so the task does not keep the context alive; if it has been cleared,
     * onPreExecute skips the dialog.
     */
    public WeakReference<Context> mContext;
    /**
     * Overwritten with the SDK exception's code in doInBackground and then passed to
     * onCloseEncryptFail.
     */
    public int errorCode = -100;
    public String mResultDes = "";

    public WaitDialog mWaitDlg;
    public OnCloseEncryptListener onCloseEncryptListener;
    public boolean isModal = false;

    public CloseEncryptTask(Context context,OnCloseEncryptListener listener){
        mContext = new WeakReference<Context>(context);
        onCloseEncryptListener = listener;
    }

    public interface OnCloseEncryptListener{
        public void onCloseEncryptSuccess();
        public void onCloseEncryptFail(int error,String desc);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (mContext.get() != null) {
            mWaitDlg = new WaitDialog(mContext.get(), android.R.style.Theme_Translucent_NoTitleBar);
            mWaitDlg.setCancelable(false);
            mWaitDlg.show();
        }
    }

    public void setModal(boolean isModal) {
        this.isModal = isModal;
    }

    @Override
    public Boolean doInBackground(String... arg0) {
        Boolean result = false;
        // Only the first argument is used, as the password, so execute needs at least one string.
        String pwd = arg0[0];
        try {
            // Success means only that no VideoGoNetSDKException was thrown; no return value is
            // read.
            DeviceInfoCtrl.getInstance().updateDevicePassword(pwd, 0, "",  "");
            result = true;
        } catch (VideoGoNetSDKException e) {
            errorCode = e.getErrorCode();
            mResultDes = e.getResultDes();
        }
        return result;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The dialog is null when the context was gone in onPreExecute, so it is checked before
        // dismissing.
        Dialog waitDlg = mWaitDlg;
        if(waitDlg != null && waitDlg.isShowing()) {
            mWaitDlg.dismiss();
        }
        // Without a listener the outcome is dropped once the dialog is hidden.
        if (onCloseEncryptListener == null){
            return;
        } else {
            if(result) {
                onCloseEncryptListener.onCloseEncryptSuccess();
            } else {
                onCloseEncryptListener.onCloseEncryptFail(errorCode, mResultDes);
            }
        }
    }

}
