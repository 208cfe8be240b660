/*
 * Handles payment through the Alipay SDK as one OpenService implementation, while its sign-in,
 * sharing and activity-result hooks do nothing. pay runs the blocking SDK call on a background
 * task and ignores any request made while one is pending, using the isPaying flag. The task maps
 * the SDK status to success, cancel or failure and reports to the listener.
 */
package com.videogo.open.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.videogo.common.HikAsyncTask;
import com.videogo.open.OAuthType;
import com.videogo.open.StatusPay;
import com.videogo.xrouter.service.OpenService;

@Route(path = "/alipay/AlipayService",name = "Alipay",extras = 9)
public class AlipayService implements OpenService {
    public Context context;
    public boolean isPaying = false;

    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
        // Resetting here lets a new context start a payment even if an earlier task never
        // finished.
        isPaying = false;
    }

    @Override
    public void setListener(OnWxInfoListener listener) {

    }

    @Override
    public int getShareType() {
        return 0;
    }

    @Override
    public void setShareType(int shareType) {

    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void unauthorize() {

    }

    @Override
    public OAuthType getOAuthType() {
        return OAuthType.ALIPAY;
    }

    @Override
    public void loadOnActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void pay(String paySignInfo, OnPayListener onPayListener) {
        if (isPaying) {
            return;
        }
        isPaying = true;
        // The context set earlier must be an Activity, because the task casts it for PayTask.
        new AlipayTask(onPayListener).execute(paySignInfo);
    }

    public class AlipayTask extends HikAsyncTask<String, Void, PayResult> {
        public OnPayListener mListener;

        public AlipayTask(OnPayListener listener) {
            mListener = listener;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public PayResult doInBackground(String... paramInfo1) {
            PayTask alipay = new PayTask((Activity) getContext());
            // The true argument asks the SDK to show its own loading indicator.
            String result = alipay.pay(paramInfo1[0],true);
            PayResult payResult = new PayResult(result);
            return payResult;
        }

        @Override
        public void onPostExecute(PayResult payResult) {
            super.onPostExecute(payResult);
            String resultInfo = payResult.getResultStatus();
            // resultStatus 为“9000”代表支付成功，“6001”代表取消
            StatusPay statusPay;
            // Example: "6001" maps to CANCEL and any status except "9000" to FAIL, yet the
            // listener gets only a success flag plus the raw status.
            if (TextUtils.equals(resultInfo, "9000")) {
                statusPay = StatusPay.SUCCESS;
            } else if (TextUtils.equals(resultInfo, "6001")) {
                statusPay = StatusPay.CANCEL;
            } else {
                statusPay = StatusPay.FAIL;
            }
            if (mListener != null) {
                mListener.onComplete(statusPay == StatusPay.SUCCESS, resultInfo, 0);
            }
            // Cleared after the listener runs, so a pay call made from inside onComplete is still
            // ignored.
            isPaying = false;

        }
    }
}
