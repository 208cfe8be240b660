/*
 * Starts a payment from intent extras, hands the order to a payment service chosen by type, then
 * finishes. The optional ext JSON sets the shared Utils.session_id and Utils.payment_id before the
 * payment starts. When the service reports completion, the listener builds a JSON result with
 * code, msg and errorcode and passes its string to OblatixRNManager.callback.
 */
package com.videogo.reactnative.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.oblatix.xrouter.XRouter;
import com.videogo.main.RootActivity;
import com.videogo.open.OAuthType;
import com.videogo.reactnative.OblatixRNManager;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;
import com.videogo.xrouter.navigator.OpenNavigator;
import com.videogo.xrouter.service.OpenService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the pay extras, hands the order to the WeChat or Alipay service and closes. The result
 * reaches React Native through OblatixRNManager.callback.
 */
public class PayActivity extends RootActivity {
    /**
     * Any of the three extras may be absent; toPay copes with a null or empty ext, and the content
     * string is passed on as the pay id.
     */
    private void initData() {
        String extra_pay_content = getIntent()
                .getStringExtra("com.oblatix.smart.EXTRA_PAY_CONTENT");
        String extra_pay_type = getIntent()
                .getStringExtra("com.oblatix.smart.EXTRA_PAY_TYPE");
        String extra_pay_ext = getIntent()
                .getStringExtra("com.oblatix.smart.EXTRA_PAY_EXT");
        toPay(extra_pay_type, extra_pay_content, extra_pay_ext);
    }

    private void toPay(String payType, String payId, String payExt) {
        // session_id and payment_id are static, so they are reset to empty when ext is missing or
        // not valid JSON, rather than keeping a previous order's values; optString yields an empty
        // string for an absent key.
        if (!TextUtils.isEmpty(payExt)) {
            try {
                JSONObject payExtJson = new JSONObject(payExt);
                Utils.session_id = payExtJson.optString("session_id");
                Utils.payment_id = payExtJson.optString("payment_id");
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.session_id = "";
                Utils.payment_id = "";
            }
        } else {
            Utils.session_id = "";
            Utils.payment_id = "";
        }
        // OAuthType.ALIPAY is the default: only "wxpay" selects OAuthType.WECHAT, so "alipay",
        // null or any other value takes the ALIPAY branch.
        OAuthType payWay = OAuthType.ALIPAY;
        if ("wxpay".equals(payType)) {
            payWay = OAuthType.WECHAT;
        } else if ("alipay"
                .equals(payType)) {
            payWay = OAuthType.ALIPAY;
        }
        OpenService openService;
        if (payWay == OAuthType.WECHAT) {
            HikStat.onEvent(LocalInfo.getInstance().getContext(), HikAction.ACTION_cloud_buy_wechat);
            openService = XRouter.getRouter().create(OpenNavigator.class).getWXService();
            // Each branch logs its own stat event and gives the service this activity as its
            // context before pay is called.
            openService.setContext(PayActivity.this);
        } else {
            HikStat.onEvent(LocalInfo.getInstance().getContext(), HikAction.ACTION_cloud_buy_Alipay);
            openService = XRouter.getRouter().create(OpenNavigator.class).getAlipayService();
            openService.setContext(PayActivity.this);
        }
        openService.pay(payId, new OpenService.OnPayListener() {
            @Override
            public void onComplete(boolean status, String description, int errorcode) {
                JSONObject object = new JSONObject();
                try {
                    // Result code is 0 when status is true and 3 otherwise; the service's
                    // description and errorcode are passed on unchanged.
                    object.put("code", status ? 0 : 3);
                    object.put("msg", description);
                    object.put("data", null);
                    object.put("errorcode", errorcode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OblatixRNManager.callback(object.toString());
                PayActivity.this.finish();
            }
        });
        // The activity finishes right after pay is handed off, without waiting for the listener;
        // the listener also calls finish when it runs.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
}
