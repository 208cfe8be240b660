/*
 * Connects the app to WeChat as an OpenService. init creates and registers the WeChat API object,
 * records whether the installed client supports timeline sharing, and creates the response
 * handler. pay parses a JSON order into a PayReq and hands it to WeChat, keeping the listener in a
 * static field of WXPayEntryActivity. When WeChat is missing or too old, pay fails at once with
 * code "1112". The handler logs every response and shows a toast only for sign-in results. init
 * must run before pay or the version checks, all of which use mApi.
 */
package com.videogo.open.wechat;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.smart.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.videogo.constant.Config;
import com.videogo.open.OAuthType;
import com.videogo.pay.wechat.R;
import com.videogo.restful.NameValuePair;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.xrouter.service.OpenService;

import java.security.MessageDigest;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/wexinpay/WXService", name = "WXService", extras = 9)
public class WXService implements OpenService {
    public static final String TAG = "WXService";

    // appId
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // 商户号
    public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    // 秘钥
    public static final String APP_KEY = "YOUR_WECHAT_APP_KEY";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final String OFFICIAL_ACCOUNT_OBLATIX = "YOUR_OFFICIAL_ACCOUNT_ID"; //公众号ID

    /**
     * Stays null until init runs.
     */
    public IWXAPI mApi;
    public Context context;
    public OnWxInfoListener listener;
    /**
     * Set directly or by setToTimeline, which writes 2 for timeline sharing and 3 otherwise.
     */
    public int mShareType;
    public WXAPIEventHandler mWXAPIEventHandler;
    public boolean mSupportTimeline;
    public boolean mToTimeline;

    public String mNickName;
    public String mHeadImgUrl;

    public String getNickName() {
        return mNickName;
    }

    public String getHeadImgUrl() {
        return mHeadImgUrl;
    }

    public WXAPIEventHandler getWXAPIEventHandler() {
        return mWXAPIEventHandler;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(OnWxInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getShareType() {
        return mShareType;
    }

    @Override
    public void setShareType(int shareType) {
        mShareType = shareType;
    }

    @Override
    public void init(Context context) {
        // The third argument turns signature checking on only when Config.LOGGING is false.
        mApi = WXAPIFactory.createWXAPI(context, APP_ID, !Config.LOGGING);
        mApi.registerApp(APP_ID);
        // An installed client reporting an API level below this threshold leaves timeline sharing
        // marked unsupported.
        mSupportTimeline = (mApi.getWXAppSupportAPI() >= 0x21020001 ? true : false);
        setWXAPIEventHandler();
    }

    @Override
    public void unauthorize() {

    }

    @Override
    public OAuthType getOAuthType() {
        return OAuthType.WECHAT;
    }

    public boolean isSupportTimeline() {
        return mSupportTimeline;
    }

    public void setWXAPIEventHandler() {
        mWXAPIEventHandler = new WXAPIEventHandler();
    }

    @Override
    public void loadOnActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void pay(final String payInfo, final OnPayListener onPayListener) {
        // Stored statically before any check, and the failure branch below reads and clears it
        // from there.
        WXPayEntryActivity.onPayListener = onPayListener;
        boolean result = false;
        // The same test as isWxAppSupportApi, with a higher version bar than the timeline check in
        // init.
        if (mApi.isWXAppInstalled() && (mApi.getWXAppSupportAPI() >= 0x22000001)) {
            PayReq payReq = getPayReq(payInfo);
            if (payReq != null) {
                // result stays false when parsing fails, so the log call below records a failed
                // app call, and sendReq itself only reports whether the request was handed off.
                result = mApi.sendReq(payReq);
            }
            WXPayEntryActivity.uploadPayLog(WXPayEntryActivity.StatusPay.APPCALL, result);
        } else {
            CommonUtils.showToast(context, R.string.playback_cloud_payMoney_notFindWeChat);
            if (WXPayEntryActivity.onPayListener != null) {
                // Reports failure with code "1112" and -1, then clears the static field so this
                // listener is not called again.
                WXPayEntryActivity.onPayListener.onComplete(false, "1112", -1);
                WXPayEntryActivity.onPayListener = null;
            }
        }
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 解析支付参数JSON生成PayReq，解析失败返回null
     */
    private PayReq getPayReq(String payInfo) {
        try {
            // Every field is read with getString, so malformed JSON or a missing key among the
            // seven throws, and the method returns null.
            JSONObject json = new JSONObject(payInfo);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.nonceStr = json.getString("noncestr");
            req.packageValue = json.getString("package");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            LogUtil.debugLog(TAG, "appId = " + req.appId + "\n"
                    + "partnerId = " + req.partnerId + "\n"
                    + "nonceStr = " + req.nonceStr + "\n"
                    + "prepayId = " + req.prepayId + "\n"
                    + "timeStamp = " + req.timeStamp + "\n"
                    + "packageValue = " + req.packageValue + "\n"
                    + "sign = " + req.sign);
            return req;
        } catch (Exception e) {
            LogUtil.errorLog(TAG, payInfo, e);
        }
        return null;
    }

    private String genSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        int i = 0;
        for (; i < params.size() - 1; i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append(params.get(i).getName());
        sb.append('=');
        sb.append(params.get(i).getValue());

        String sha1 = sha1(sb.toString());
        LogUtil.debugLog(TAG, "genSign, sha1 = " + sha1);
        return sha1;
    }

    /**
     * Returns null for null or empty input, or if the digest is unavailable. Otherwise it encodes
     * the text with the platform default charset and turns the 20-byte SHA-1 into a 40-character
     * lowercase hex string.
     */
    public static String sha1(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }

        char hexDigits[] = { //用来将字节转换成 16 进制表示的字符
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("SHA1");
            mdTemp.update(str.getBytes());

            byte[] md = mdTemp.digest();
            int j = md.length;
            char buf[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // High nibble first, because >>> binds tighter than & and the mask drops the
                // sign-extended bits; byte 0xA3 emits 'a' and then '3'.
                buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
                buf[k++] = hexDigits[byte0 & 0xf];
            }

            return new String(buf);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 微信类型消息处理类
     */
    public class WXAPIEventHandler implements IWXAPIEventHandler {
        @Override
        public void onReq(BaseReq baseReq) {
            LogUtil.infoLog(TAG, "transaction:" + baseReq.transaction);
        }

        @Override
        public void onResp(BaseResp resp) {
            if (null == resp) {
                return;
            }

            LogUtil.infoLog(TAG, "errCode:" + resp.errCode + ", errStr:" + resp.errStr);
            LogUtil.infoLog(TAG, "transaction:" + resp.transaction + ", getType:" + resp.getType());

            // Only sign-in responses give user feedback, while payment and other responses are
            // just logged.
            if (resp instanceof SendAuth.Resp) {
                int sTip = 0;
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        sTip = R.string.weibosdk_auth_deny;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        sTip = R.string.weibosdk_auth_canceled;
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        sTip = R.string.weibosdk_auth_success;


                        SendAuth.Resp auth = (SendAuth.Resp) resp;
                        break;
                    default:
                        sTip = R.string.weibosdk_auth_failed;
                        break;
                }

                // Uses the app-wide context from LocalInfo, not the context set on this service.
                CommonUtils.showToast(LocalInfo.getInstance().getContext(), sTip);
            }
        }
    }

    /**
     * Keeps mShareType consistent with the timeline flag.
     */
    public void setToTimeline(boolean toTimeline) {
        mToTimeline = toTimeline;
        if (mToTimeline) {
            mShareType = 2;
        } else {
            mShareType = 3;
        }
    }

    /**
     * 判断微信是否已安装且版本满足要求，不满足时提示
     */
    public boolean isWxAppSupportApi() {
        // Shows the missing-WeChat toast before returning false, so callers need not show their
        // own.
        if (mApi.isWXAppInstalled()
                && mApi.getWXAppSupportAPI() >= 0x22000001) {
            return true;
        } else {
            CommonUtils.showToast(context, R.string.playback_cloud_payMoney_notFindWeChat);
            return false;
        }
    }

    /**
     * 微信未安装或版本过低时提示
     */
    public void jumpToBizProf(String userName, String extMsg) {
        if (mApi.isWXAppInstalled()
                && mApi.getWXAppSupportAPI() >= 0x22000001) {
            return;
        }
        CommonUtils.showToast(context, R.string.playback_cloud_payMoney_notFindWeChat);
    }
}
