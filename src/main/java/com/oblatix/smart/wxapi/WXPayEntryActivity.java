/*
 * Receives WeChat Pay results through the WeChat open SDK, maps the error code to a StatusPay,
 * notifies a one-shot static listener and reports the outcome through PaymentRepository. Results
 * arrive as intents, so onCreate and onNewIntent both pass the intent to handleIntent, which calls
 * back into onResp. uploadPayLog reads the payment and session ids held in Utils and, except for
 * APPCALL, calls Utils.clearPayUploadInfo after starting the report.
 */
package com.oblatix.smart.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.videogo.http.data.PaymentRepository;
import com.videogo.pay.wechat.R;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.videogo.xrouter.service.OpenService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	public static final String TAG = "WXPayEntryActivity";

	public IWXAPI api;

	/**
	 * Static so the code that starts a payment can set it before this activity exists; onResp
	 * calls it at most once and then clears it.
	 */
	public static OpenService.OnPayListener onPayListener;

	/**
	 * Each state string is what uploadPayLog sends as the flag of the report.
	 */
	public enum StatusPay {
		SUCCESS("success"),
		FAIL("fail"),
		CANCEL("cancel"),
		APPCALL("appcall");
		public String state;
		StatusPay(String desc) {
			state = desc;
		}
		public String getState() {
			return state;
		}
	}

	/**
	 * pay status log upload
	 * @param pay
	 * @param result
	 * @param callAppResp
	 */
	public static void uploadPayLog(final StatusPay pay, final String result, boolean callAppResp) {
		LogUtil.debugLog("", "statusPay = " + pay + ",result = " + result + ",callAppResp" + callAppResp);
		// With either id empty there is nothing to report against, so the method returns before
		// any request is made.
		if (TextUtils.isEmpty(Utils.payment_id) || TextUtils.isEmpty(Utils.session_id)) {
			LogUtil.debugLog("uploadPayLog", "payment_id 或者 session_id 为空，不做上报操作...");
			return;
		}
		// code 0 means success: SUCCESS gives 0, FAIL and CANCEL give 1, and APPCALL gives 0 only
		// when callAppResp is true.
		int code = 1;
		if (pay == StatusPay.APPCALL) {
			code = callAppResp ? 0 : 1;
		} else if (pay == StatusPay.SUCCESS){
			code = 0;
		}
		LogUtil.debugLog("uploadPayLog", "session_id = " + Utils.session_id + ",payment_id = "
				+ Utils.payment_id + ",result" + result + ",flag = " + pay.getState() + ",code = " + code);
		// The request runs on the io scheduler and nothing waits for it: the method returns at
		// once, and errors and completion are only logged.
		PaymentRepository.reportPayResult(Utils.session_id, Utils.payment_id, result, pay.getState(), code).rxGet()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Boolean aBoolean) {

					}

					@Override
					public void onError(Throwable e) {
						LogUtil.errorLog("payresutlt", "onError:" + e.getMessage());
					}

					@Override
					public void onComplete() {
						LogUtil.errorLog("payresutlt", "onCompleted:");
					}
				});
		// For APPCALL the stored upload info is left in place.
		if (pay != StatusPay.APPCALL) {
			Utils.clearPayUploadInfo();
		}
	}

	public static void uploadPayLog(final StatusPay status, boolean callAppResp) {
		uploadPayLog(status, "", callAppResp);
	}

	public static void uploadPayLog(final StatusPay status, final String result) {
		uploadPayLog(status, result, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay_result);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		try{
			// handleIntent sends the SDK result to onReq or onResp; an exception is printed and
			// the activity stays open.
			api.handleIntent(getIntent(), this);
		}catch(Exception e){
			e.printStackTrace();
        }
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		try{
			// setIntent makes getIntent() return the newest delivery before the SDK parses it.
			setIntent(intent);
			api.handleIntent(intent, this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.debugLog(TAG, "onPayFinish, errCode = " + resp.errCode);
		StatusPay statusPay;
		// Any code other than OK or user cancel counts as FAIL.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			statusPay = StatusPay.SUCCESS;
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			statusPay = StatusPay.CANCEL;
		} else {
			statusPay = StatusPay.FAIL;
		}
		// The listener gets a success flag and the raw error code as a string; clearing it stops a
		// repeated response from notifying twice.
		if (onPayListener != null) {
			onPayListener.onComplete(statusPay == StatusPay.SUCCESS, String.valueOf(resp.errCode), 0);
			onPayListener = null;
		}
		uploadPayLog(statusPay, "" + resp.errCode);
		// A pay response closes the activity at once on success or cancel, and shows a dialog that
		// cannot be dismissed without confirming on any other code; responses of other types just
		// close.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK || resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				finish();
			} else {
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				builder.setMessage(getString(R.string.wx_pai_failed, resp.errCode));
				builder.setTitle(R.string.wx_pay_result_title);
				builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						WXPayEntryActivity.this.finish();
					}
				});
				builder.setCancelable(false);
				builder.show();
			}
		} else {
			this.finish();
		}
	}
}
