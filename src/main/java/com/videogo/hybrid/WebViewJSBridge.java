package com.videogo.hybrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.videogo.reactnative.RNActivityUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.WebViewEx;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewJSBridge {

    /**
     * TAG is also the name under which this object is exposed to page script, so the page calls
     * window.WebViewJSBridge.evaluate and fetchJsResult.
     */
    public static final String TAG = WebViewJSBridge.class.getSimpleName();
    /**
     * Only URLs with exactly this scheme and host are taken over by the bridge.
     */
    public static final String SCHEME = "shipin7";
    public static final String HOST = "jsbridge";
    /**
     * Page-side map on the YsAppBridge object that holds request parameters keyed by paramId.
     */
    public static final String METHOD_REQUEST_PARAM = "requestParam";
    public static final String OBJECT = "YsAppBridge";

    /**
     * These values go out as "code" in reply JSON. Inside this class only RESULT_CODE_NO_HANDLE is
     * sent, when no handler claims a call.
     */
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_NO_HANDLE = 1;
    public static final int RESULT_CODE_CANCEL = 2;
    public static final int RESULT_CODE_FAIL = 3;

    public WebView mWebView;
    public Context mContext;
    public Handler mHandler;
    /**
     * Keeps only the listener from the latest executeJs, and fetchJsResult consumes it once.
     */
    public JsResultListener mJsResultListener;
    /**
     * Kept in registration order. Dispatch walks it from the end, so a handler added later gets
     * the first chance.
     */
    public List<JsHandler> mJsHandlers;
    /**
     * Requests still waiting for their parameter, keyed by request id. Access is synchronized on
     * this object because evaluate runs on a JavaScript interface thread.
     */
    public SparseArray<RequestBean> mRequests;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewJSBridge(WebViewEx webView) {
        mWebView = webView;
        mContext = webView.getContext();
        // Main-looper handler, so that JsHandlers run on the UI thread even when the call comes in
        // through evaluate on a background thread.
        mHandler = new Handler(mContext.getMainLooper());
        mJsHandlers = new ArrayList<JsHandler>();
        mRequests = new SparseArray<RequestBean>();
        // 开启JavaScript以支持h5与native交互
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without this client, shipin7 URLs would not be caught, and setSupport and init would not
        // be sent after a page loads.
        setWebViewClient(new BridgeWebViewClient(webView));
        // 将本对象以TAG为名注入js，供js回调android方法
        mWebView.addJavascriptInterface(this, TAG);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setSavePassword(false);
    }

    /**
     * 让js取出请求参数并通过evaluate回传
     *
     * @param requestId
     * @param paramId
     */
    private void getRequestParam(int requestId, String paramId) {
        // Example: requestId 3 with paramId p1 runs
        // javascript:window.WebViewJSBridge.evaluate(3,YsAppBridge.requestParam["p1"]).
        // JSONObject.quote turns paramId into an escaped string literal.
        mWebView.loadUrl("javascript:window." + TAG + ".evaluate(" + requestId + ","
                + OBJECT + "." + METHOD_REQUEST_PARAM + "[" + JSONObject.quote(paramId) + "])");
    }

    /**
     * 将js请求分发给已注册的JsHandler
     *
     * @param function
     * @param data
     */
    private void postHandle(final String function, String data, final String callbackId) {
        // When data is empty or not valid JSON, handlers receive null. A parse error is only
        // printed.
        JSONObject obj = null;
        try {
            if (!TextUtils.isEmpty(data)) {
                obj = new JSONObject(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject finalObj = obj;

        // startReactNaive bypasses the handler list and runs on the calling thread, and no reply
        // is sent to the callback.
        if ("startReactNaive".equalsIgnoreCase(function)) {
            RNActivityUtils.startReactNaive(mContext, finalObj);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean handled = false;
                    for (int i = mJsHandlers.size() - 1; i >= 0; i--) {
                        handled = mJsHandlers.get(i)
                                .handle(WebViewJSBridge.this, function, finalObj, callbackId);
                        if (handled) {
                            break;
                        }
                    }
                    // If no handler returned true, the page callback still gets a reply whose code
                    // is RESULT_CODE_NO_HANDLE (1).
                    if (!handled) {
                        callResponseCallback(callbackId, RESULT_CODE_NO_HANDLE);
                    }
                }
            });
        }
    }

    public void addJsHandler(WebViewJSBridge.JsHandler handler) {
        mJsHandlers.add(handler);
    }

    public void callHandle(String function) {
        callHandle(function, null);
    }

    public void callHandle(String function, String data) {
        LogUtil.debugLog(TAG, "callHandle>function:" + function);
        // Data is passed as one quoted string, not as an object. Example: {"a":1} becomes
        // "{\"a\":1}". With empty data the page function is called with no argument.
        String param = TextUtils.isEmpty(data) ? "" : JSONObject.quote(data);
        mWebView.loadUrl("javascript:" + OBJECT + "." + function + "(" + param + ")");
    }

    public void callResponseCallback(String callbackId, int code) {
        callResponseCallback(callbackId, code, null);
    }

    public void callResponseCallback(String callbackId,
                                     int code, String msg) {
        callResponseCallback(callbackId, code, msg,
                null);
    }

    public void callResponseCallback(String callbackId,
                                     int code, String msg, JSONObject data) {
        // With org.json, putting a null value drops the key. So a reply with only a code
        // serializes as {"code":1}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("msg", msg);
            obj.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callResponseCallback(callbackId, obj.toString());
    }

    public void callResponseCallback(String callbackId, String data) {
        // Nothing is sent when callbackId is null or empty.
        if (!TextUtils.isEmpty(callbackId)) {
            // Example: callbackId cb7 calls YsAppBridge.responseCallback["cb7"] with the quoted
            // JSON text.
            callHandle("responseCallback[" + JSONObject.quote(callbackId) + "]", data);
        }
    }

    public void callResponseCallback(String callbackId) {
        if (!TextUtils.isEmpty(callbackId)) {
            callHandle("responseCallback[" + JSONObject.quote(callbackId) + "]");
        }
    }

    @JavascriptInterface
    public void evaluate(int requestId, String data) {
        LogUtil.debugLog(TAG, "evaluate>data:" + data);
        RequestBean request;
        synchronized (mRequests) {
            request = mRequests.get(requestId);
            mRequests.delete(requestId);
        }
        if (request != null) {
            postHandle(request.function, data, request.callbackId);
        }
    }

    public void executeJs(String js, final JsResultListener listener) {
        // A later call replaces this listener, even before an earlier result has arrived.
        mJsResultListener = listener;

        // evaluateJavascript needs API 19. On older systems the script is not run, and the
        // listener gets "" at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (listener != null) {
                        listener.onResult(value);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onResult("");
            }
        }

    }

    @JavascriptInterface
    public void fetchJsResult(String result) {
        // Delivers a result the page pushes itself, once. The listener is then cleared, so later
        // pushes without a new executeJs are dropped.
        if (mJsResultListener != null) {
            mJsResultListener.onResult(result);
            mJsResultListener = null;
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void removeJsHandler(WebViewJSBridge.JsHandler handler) {
        mJsHandlers.remove(handler);
    }

    public void setWebViewClient(BridgeWebViewClient client) {
        mWebView.setWebViewClient(client);
    }

    /**
     * Return true to claim the call. After that the bridge sends nothing more, so any reply must
     * come from the handler through callResponseCallback with callbackId.
     */
    public interface JsHandler {
        boolean handle(WebViewJSBridge bridge, String function, JSONObject data,
                       String callbackId);
    }

    public interface JsResultListener {
        void onResult(String result);
    }

    /**
     * 拦截jsbridge请求的WebViewClientEx
     */
    public class BridgeWebViewClient extends WebViewEx.WebViewClientEx {

        /**
         * Pre-incremented before use, so the first request id is 1. Each client keeps its own
         * counter.
         */
        public int mRequestId = 0;

        public BridgeWebViewClient(WebViewEx webView) {
            super(webView);
        }

        private String getFunction(Uri uri) {
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith("/")) {
                    return path.substring(1);
                } else {
                    return path;
                }
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load: setSupport first, then init.
            callHandle("setSupport");
            callHandle("init");
        }

        /* shipin7://jsbridge/ 的请求由native处理（只接应用自家页面发出的），其余交给父类
        * */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.debugLog(TAG, "shouldOverrideUrlLoading>url:" + url);
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                //判断是否为shipin7://jsbridge的请求
                if (SCHEME.equals(uri.getScheme()) && HOST.equals(uri.getHost())) {
                    String function = getFunction(uri);
                    //获取方法名 (served only for a page of the app's own; another site's request is dropped)
                    if (!TextUtils.isEmpty(function) && WebUtil.isAppUrl(view.getUrl())) {
                        // Both query parameters are optional. A missing callbackId means no reply
                        // is ever sent.
                        String paramId = uri.getQueryParameter("paramId");
                        String callbackId = uri.getQueryParameter("callbackId");
                        if (!TextUtils.isEmpty(paramId)) {
                            RequestBean request = new RequestBean();
                            request.function = function;
                            request.paramId = paramId;
                            request.callbackId = callbackId;

                            synchronized (mRequests) {
                                mRequests.append(++mRequestId, request);
                            }
                            // mRequestId is the id just appended, so the parameter that comes back
                            // through evaluate finds this request.
                            getRequestParam(mRequestId, paramId);
                        } else {
                            postHandle(function, null, callbackId);
                        }
                    }
                    // Every bridge URL returns true, even one that is dropped, so the WebView
                    // never tries to load it.
                    return true;
                }

            }

            // Any other URL gets the default handling of WebViewClientEx.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public static class RequestBean {

        public String function;
        public String paramId;
        public String callbackId;

        /**
         * The private constructor limits creation to WebViewJSBridge and its nested classes.
         */
        private RequestBean() {
        }
    }
}
