/*
 * Answers JavaScript bridge calls that report share-list or service-status changes by re-posting
 * them as events on HermesEventBus and replying success to the page. It returns false and sends no
 * reply for unknown function names. The two service-status calls also return false when their
 * params are null.
 */
package com.videogo.hybrid;

import com.videogo.eventbus.jsbridge.BaseJsBridgeEvent;
import com.videogo.eventbus.jsbridge.FaceServiceInfoEvent;
import com.videogo.eventbus.jsbridge.HumanDetectionServiceInfoEvent;
import com.videogo.eventbus.jsbridge.ShareServiceUpdateEvent;

import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class BussinessJsHandler implements WebViewJSBridge.JsHandler {
    public static final String TAG = BussinessJsHandler.class.getSimpleName();

    public static final String UPDATE_SHARE = "updateSharemng";
    public static final String FACE_SERVICE = "faceServiceInfo";
    public static final String HUMAN_DETECTION_SERVICE = "humanoidDetectionServiceInfo";

    @Override
    public boolean handle(WebViewJSBridge webViewBridge, String function, JSONObject params, String callbackId) {
        webViewBridge.getWebView().getContext();

        //更新已分享列表
        if (UPDATE_SHARE.equals(function)) {
            HermesEventBus.getDefault().post(new ShareServiceUpdateEvent());
            webViewBridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FACE_SERVICE.equals(function)) { // 聪明面孔服务开通状态
            if (params != null) {
                BaseJsBridgeEvent baseJsBridgeEvent = new FaceServiceInfoEvent();
                baseJsBridgeEvent.param = params;
                HermesEventBus.getDefault().post(baseJsBridgeEvent);
                webViewBridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
                return true;
            }
        } else if (HUMAN_DETECTION_SERVICE.equals(function)) { // 人形检测服务开通状态
            if (params != null) {
                BaseJsBridgeEvent baseJsBridgeEvent = new HumanDetectionServiceInfoEvent();
                baseJsBridgeEvent.param = params;
                HermesEventBus.getDefault().post(baseJsBridgeEvent);
                webViewBridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
                return true;
            }
        }

        // Reached for unknown names, or for a null params object on a service-status call; no
        // callback is sent on this path.
        return false;
    }
}
