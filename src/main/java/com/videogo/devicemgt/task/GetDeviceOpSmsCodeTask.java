/*
 * Requests an SMS verification code for a device operation and reports the outcome to a listener.
 * doInBackground passes the smsInfo object to the SDK and turns the outcome into an integer code:
 * 0 for success, 100000 when the SDK returns false, or the exception's error code. onPostExecute
 * hides the wait dialog. It then passes smsInfo on success, or the code and description on
 * failure.
 */
package com.videogo.devicemgt.task;

import android.content.Context;

import com.videogo.common.HikAsyncTask;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.SmsRespInfo;
import com.videogo.widget.WaitDialog;

/**
 * 获取短信验证码
 */

public class GetDeviceOpSmsCodeTask extends HikAsyncTask<Void, Void, Integer> {
    /**
     * Created up front and passed to the SDK call; the same instance reaches
     * onGetDeviceOpSmsCodeSuccess.
     */
    public SmsRespInfo smsInfo = new SmsRespInfo();
    public Context mContext;
    /**
     * Set only from an exception, so the 100000 case reports a null description.
     */
    public String mResultDes;
    public WaitDialog mWaitDialog;// 等待提示框

    public GetDeviceOpSmsCodeListener mGetDeviceOpSmsCodeListener;


    public GetDeviceOpSmsCodeTask(Context context, GetDeviceOpSmsCodeListener listener) {
        super();
        mContext = context;
        mGetDeviceOpSmsCodeListener = listener;
    }

    public static interface GetDeviceOpSmsCodeListener {
        public void onGetDeviceOpSmsCodeSuccess(SmsRespInfo smsInfo);

        public void onGetDeviceOpSmsCodeFail(int errorCode, String errorMsg);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mWaitDialog = new WaitDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.show();
    }

    @Override
    public Integer doInBackground(Void... params) {
        try {
            boolean smsCode = VideoGoNetSDK.getInstance().getDeviceOpSmsCode(smsInfo);
            // 0 means success, 100000 an unspecified failure
            if (smsCode) {
                return 0;
            } else {
                return 100000;
            }
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
            mResultDes = e.getResultDes();
            return e.getErrorCode();
        }
    }

    @Override
    public void onPostExecute(Integer smsCode) {
        super.onPostExecute(smsCode);
        mWaitDialog.dismiss();
        // The null check guards the unboxing on the next line; without a listener the result is
        // dropped.
        if (mGetDeviceOpSmsCodeListener != null && smsCode != null) {
            int resultCode = smsCode;
            // Only the code decides the branch, so an exception carrying code 0 would also reach
            // the success callback.
            if (resultCode == 0) {
                mGetDeviceOpSmsCodeListener.onGetDeviceOpSmsCodeSuccess(smsInfo);
            } else {
                mGetDeviceOpSmsCodeListener.onGetDeviceOpSmsCodeFail(resultCode, mResultDes);
            }
        }
    }


}
