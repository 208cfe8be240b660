/*
 * Handles the shared set of JavaScript bridge calls a hybrid page can make: opening pages, video
 * and the browser, sharing, QR scanning, login, network type, the title menu, image download and
 * navigation. handle matches the function name and returns true for every name it knows, false
 * otherwise. Most branches reply success to the page at once. share and QR scanning instead park
 * the bridge and callback id in static fields so a later screen can answer through webCallBack or
 * callBackScanresult, and the clear methods drop them. jsBridgeGoBack hands its callback id to the
 * hosting IWebControl, and downloadImage replies only after a background save.
 */
package com.videogo.hybrid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.HikAsyncTask;
import com.videogo.constant.UrlManager;
import com.videogo.eventbus.hybridevent.GoToMallHomePageEvent;
import com.videogo.eventbus.mixedevent.CaptureToastEvent;
import com.videogo.eventbus.mixedevent.CloseCaptureActivityEvent;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.ImageUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.navigator.ShareNavigator;
import com.videogo.xrouter.navigator.UserNavigator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class CommonJsHandler implements WebViewJSBridge.JsHandler {
    public static final String TAG = CommonJsHandler.class.getSimpleName();
    public static final String ANALYZE_QRCODE = "analyzeQrCode";
    public static final String SHOW_AUTO_HIDDEN_ATTENTION = "showAutoHiddenAttention";
    public static final String POP_TO_HOME_PAGE = "popToHomePage";
    public static final String POP_VIEW_CONTROLLER = "popViewController";
    public static final String JSBRIDGE_GOBACK = "jsBridgeGoBack";
    /**
     * Bridge and callback id kept by the share and shareTo branches so that a result produced
     * later can still reach the page. Both are process-wide statics, so a newer share call
     * replaces an older one.
     */
    public static WebViewJSBridge mWebViewJSBridge;
    public static String mBackCallId;
    public static ArrayBlockingQueue<String> callbackQueue = new ArrayBlockingQueue<String>(1);
    public static ArrayBlockingQueue<String> backPressQueue = new ArrayBlockingQueue<String>(1);
    /**
     * Same pattern for QR scanning: set by the analyzeQrCode branch and read by
     * callBackScanresult.
     */
    public static WebViewJSBridge mCaptureQrcodeBridge;
    public static String mCaptureQrcodeCallId;
    public static final String FUNC_PAY = "pay";
    public static final String FUNC_PAGE_VIEW = "setPageView";
    public static final String FUNC_OPEN_VIDEO = "openVideo";
    public static final String VIDEO_TYPE_LIVE = "live";
    public static final String VIDEO_TYPE_DIBBLE = "dibble";// 回放
    public static final String FUNC_SHARE = "share";
    public static final String FUNC_SHARE_TO = "shareTo";
    public static final String SHARE_TYPE_SCREENSHOT = "screenshot";
    public static final String FUNC_OPEN_PAGE = "openPage";
    public static final String FUNC_OPEN_IN_BROWSER = "openInBrowser";
    public static final String FUNC_COPY_LINK = "copyLink";
    public static final String FUNC_CLOSE_PAGE = "closePage";
    public static final String FUNC_GET_NETWORK = "getNetWork";
    public static final String FUNC_GET_LOCATION = "getLocation";
    public static final String FUNC_LOGIN = "relogin";
    public static final String FUNC_BEFORE_LEAVE = "beforeLeave";
    public static final String FUNC_ANALYZE_QR_CODE = "analyzeQrCode";
    public static final String DOWN_LOAD_IMAGE = "downloadImage";
    public static final String OPEN_FRIEND_SHARE = "openFriendShare";
    public static final String OPEN_WISH_PAGE = "openWishPage";

    // webivew统一回调
    public static void webCallBack(int status) {
        // Does nothing when no share call is parked or after clearWebCallBack has run.
        if (mWebViewJSBridge != null && !TextUtils.isEmpty(mBackCallId)) {
            mWebViewJSBridge.callResponseCallback(mBackCallId, status);
        }
    }

    // 清理webivew回调
    public static void clearWebCallBack() {
        mWebViewJSBridge = null;
        mBackCallId = null;
    }

    public static void callBackScanresult(String params) {
        // An empty scan result is not sent, so the page's callback stays unanswered.
        if (mCaptureQrcodeBridge != null && !TextUtils.isEmpty(mCaptureQrcodeCallId) && !TextUtils.isEmpty(params)) {
            mCaptureQrcodeBridge.callResponseCallback(mCaptureQrcodeCallId, params);
        }
    }

    public static void clearScanresultCallBack() {
        mCaptureQrcodeBridge = null;
        mCaptureQrcodeCallId = null;
    }

    // 使用原生分享时的截图
    private Bitmap screenshot(final WebView webView) {
        // Renders the whole scaled content height, not just the visible part, into one ARGB_8888
        // bitmap. It returns null when drawing fails, for example when a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = null;
        try {
            float newScale = webView.getScale();
            // Content height is in unscaled units; multiplying by the zoom and adding 0.5 before
            // the int cast rounds to the nearest pixel, e.g. 1000 * 1.5 + 0.5 = 1500.5 becomes
            // 1500, and 333 * 1.5 + 0.5 = 500.0 becomes 500.
            int h = (int) (webView.getContentHeight() * newScale + 0.5);
            // 创建对应大小的bitmap
            bitmap = Bitmap.createBitmap(webView.getWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            webView.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 设置地址信息
     * @param bridge
     * @param callbackId
     * @param location
     */
    private void setLocation(WebViewJSBridge bridge, String callbackId, Location location) {
        // Replies with the coordinates as {"lon": longitude, "lat": latitude}; a JSON error is
        // only logged and the reply is still sent.
        JSONObject retParams = new JSONObject();
        try {
            retParams.put("lon", location.getLongitude());
            retParams.put("lat", location.getLatitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS, null, retParams);
    }

    @Override
    public boolean handle(final WebViewJSBridge bridge, final String function, final JSONObject param, final String callbackId) {
        // Several branches check whether this context is an Activity or an IWebControl and skip
        // their work when it is not.
        Context context = bridge.getWebView().getContext();
        if (FUNC_PAGE_VIEW.equals(function)) {
            // Without params or an IWebControl host the menu is left alone, but success is still
            // returned.
            if (param != null && context instanceof IWebControl) {
                IWebControl webControlListener = (IWebControl) context;
                JSONArray menuList = param.optJSONArray("menu");
                // A missing "menu" array hides the title menu. An array, even an empty one,
                // rebuilds the menu from its items, each taking type, bind (stored as the item's
                // callbackId), text and isHide.
                if (menuList == null) {
                    webControlListener.hideTitleMenu();
                } else {
                    List<IWebControl.TitleMenuItem> items = new ArrayList<IWebControl.TitleMenuItem>();
                    for (int i = 0; i < menuList.length(); i++) {
                        IWebControl.TitleMenuItem menuItem = new IWebControl.TitleMenuItem();
                        JSONObject menuItemJsonObject = menuList.optJSONObject(i);
                        menuItem.setType(menuItemJsonObject.optString("type"));
                        menuItem.callbackId = menuItemJsonObject.optString("bind");
                        menuItem.text = menuItemJsonObject.optString("text");
                        menuItem.hide = menuItemJsonObject.optBoolean("isHide");
                        items.add(menuItem);
                    }
                    webControlListener.createTitleMenu(true, items);
                }
                // historyBack defaults to 1 when absent, so history-back stays on unless the page
                // sends another value such as 0.
                webControlListener.setHistoryBack(param.optInt("historyBack", 1) == 1);
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FUNC_OPEN_VIDEO.equals(function)) {
            if (param != null) {
                String videoType = param.optString("videoType");
                // Only the live type opens a player; any other videoType, dibble included, just
                // gets a success reply.
                if (VIDEO_TYPE_LIVE.equals(videoType)) {
                    String rtsp = param.optString("rtsp");
                    String subSerial = param.optString("subSerial");
                    int channelNo = param.optInt("channelNo");
                    int squareId = param.optInt("squareId");
                    int soundType = param.optInt("soundType");
                    String cameraName = param.optString("cameraName");
                    String md5Serial = param.optString("md5Serial");
                    String videoCoverUrl = param.optString("videoCoverUrl");
                    boolean isPrevue = param.optBoolean("prevue");
                    long pStartTime = param.optLong("pStartTime");
                    long pRemainTime = param.optLong("pRemainTime");
                    // Every field is appended to rtsp as query text, e.g. rtsp "R" with subSerial
                    // "S" and channelNo 1 gives "R&subserial=S&channelno=1&squareid=...". Absent
                    // strings become empty, absent numbers become 0 and an absent prevue becomes
                    // false through the opt getters.
                    String videoUrl = rtsp + "&subserial=" + subSerial + "&channelno=" + channelNo + "&squareid="
                            + squareId + "&soundtype=" + soundType + "&cameraname=" + cameraName + "&md5Serial="
                            + md5Serial + "&videoCoverUrl=" + videoCoverUrl + "&prevue=" + isPrevue + "&pStartTime="
                            + pStartTime + "&pRemainTime=" + pRemainTime;

                    // 跳直播
                    ActivityUtil.gotoSquareRealPlayActivity(context, videoUrl);
                }
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FUNC_SHARE.equals(function)) {
            if (param != null) {
                // No reply is sent here; the bridge and callback id are parked for a later reply
                // through webCallBack.
                mWebViewJSBridge = bridge;
                mBackCallId = callbackId;
                Intent intent = new Intent(context, ShareActivity.class);
                intent.putExtra("function", function);
                intent.putExtra("param", param.toString());
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                }
            }
            // With null params nothing is parked and the page never gets a reply for this call.
            return true;
        } else if (FUNC_SHARE_TO.equals(function)) {
            if (param != null) {
                mWebViewJSBridge = bridge;
                mBackCallId = callbackId;
                String type = param.optString("type");
                Intent intent = new Intent(context, ShareActivity.class);

                // Only the screenshot type attaches an image; if capture or writing fails, the
                // share screen opens without it.
                if (SHARE_TYPE_SCREENSHOT.equals(type)) {
                    Bitmap screenBitmap = screenshot(bridge.getWebView());
                    if (screenBitmap != null) {
                        try {
                            // A long page's PNG can pass the binder's limit for an intent, so it goes
                            // to the share screen as a file.
                            File file = new File(context.getCacheDir(), "screenBitmap.png");
                            // The file name is fixed, so each screenshot share overwrites the
                            // previous file in the cache directory.
                            FileOutputStream fos = new FileOutputStream(file);
                            screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.close();
                            intent.putExtra(ShareActivity.EXTRA_SCREEN_BITMAP_FILE, file.getPath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                intent.putExtra("function", function);
                intent.putExtra("param", param.toString());
                context.startActivity(intent);
            }
            // Unlike share, shareTo also replies success at once, besides parking the callback.
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FUNC_OPEN_PAGE.equals(function)) {
            if (param != null) {
                String url = param.optString("url");
                int type = param.optInt("type");
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                // A URL on the store host whose path is empty, "/", "/default/index" or
                // "/default/index.html" counts as the mall home page. It switches to the mall tab
                // and forwards the params by event instead of loading the URL. A URL with no host
                // fails the match.
                if (Uri.parse(UrlManager.getInstance().getUrl(UrlManager.URL_STORE)).getHost().equalsIgnoreCase(uri.getHost()) && (("".equals(path)) || ("/".equals(path)) || "/default/index".equals(path) || "/default/index.html".equals(path))) {
                    // 说明是商城主页url
                    LocalInfo.getInstance().setShowMallHomePage(true);
                    WebUtil.openMallTabActivity(context, true);
                    // 告诉商城主页做出相应处理
                    HermesEventBus.getDefault().post(new GoToMallHomePageEvent(param));
                    bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
                    return true;
                }
                // type 0 navigates the current WebView; any other value opens a new
                // CommonWebActivity with back navigation allowed.
                if (type == 0) {
                    bridge.getWebView().loadUrl(url);
                } else {
                    // 打开新的webview容器
                    Intent intent = new Intent(context, CommonWebActivity.class);
                    intent.putExtra(".EXTRA_URL", url);
                    intent.putExtra("com.oblatix.smart.EXTRA_WEBVIEW_GOBACK", true);
                    context.startActivity(intent);
                }
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FUNC_OPEN_IN_BROWSER.equals(function)) {
            if (param != null) {
                String url = param.optString("url");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // If no app can view the URL, the exception is only logged and the page still
                // receives success.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FUNC_COPY_LINK.equals(function)) {
            if (param != null) {
                String link = param.optString("url");
                // optString gives an empty string for a missing url, so the copy and the toast
                // still happen.
                CommonUtils.copyText(link);
                CommonUtils.showToast(context, R.string.copy_success);
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FUNC_CLOSE_PAGE.equals(function)) {
            if (context instanceof Activity) {
                if (param != null) {
                    String url = param.optString("page");
                    // Closing with page "mall" or "cart", in any letter case, opens the mall tab
                    // with no transition animation before this screen finishes.
                    if (url != null && (url.equalsIgnoreCase("mall")
                            || url.equalsIgnoreCase("cart"))) {
                        LocalInfo.getInstance().setShowMallHomePage(true);
                        WebUtil.openMallTabActivity(context, true);
                        ((Activity) context).overridePendingTransition(0, 0);
                        // 告诉商城主页做出相应处理
                        HermesEventBus.getDefault().post(new GoToMallHomePageEvent(param));
                    }
                }
                ((Activity) context).finish();
            }
            // Success is returned even when the context is not an Activity and nothing was closed.
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FUNC_GET_NETWORK.equals(function)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // The reported type is "no" with no active network, "wifi" or "mobile" for those
            // network types, and "other" for any other type.
            String netType = "no";
            if (info != null) {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        netType = "wifi";
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        netType = "mobile";
                        break;
                    default:
                        netType = "other";
                        break;
                }
            }
            JSONObject retParams = new JSONObject();
            try {
                retParams.put("type", netType);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS, null, retParams);
            return true;
        } else if (FUNC_LOGIN.equals(function)) {
            if (context instanceof Activity) {
                boolean isLogin = LocalInfo.getInstance().getIsLogin();
                // A logged-in user goes to the logout screen and anyone else to login; either way
                // the page gets success at once.
                if (isLogin) {
                    XRouter.getRouter().create(UserNavigator.class).toLogoutActivity();
                } else {
                    ActivityUtil.goToLogin((Activity) context, true, "");
                }
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (FUNC_BEFORE_LEAVE.equals(function)) {
            if (param != null && context instanceof IWebControl) {
                IWebControl webControl = (IWebControl) context;
                // A non-empty url is passed to the host's loadOrderPage before the reply.
                String url = (String) param.opt("url");
                if (!TextUtils.isEmpty(url)) {
                    webControl.loadOrderPage(url);
                }
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS, null, null);
            return true;
        } else if (FUNC_ANALYZE_QR_CODE.equals(function)) {
            // The scan result reaches the page later through callBackScanresult, so no reply is
            // sent here.
            mCaptureQrcodeBridge = bridge;
            mCaptureQrcodeCallId = callbackId;
            if (context instanceof Activity) {
                ActivityUtil.goToCaptureActivity((Activity) context, 2);
            }
            return true;
        } else if (POP_VIEW_CONTROLLER.equals(function)) {
            HermesEventBus.getDefault().post(new CloseCaptureActivityEvent());
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (SHOW_AUTO_HIDDEN_ATTENTION.equals(function)) {
            if (param != null) {
                CaptureToastEvent event = new CaptureToastEvent(param.optString("msg"));
                HermesEventBus.getDefault().post(event);
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (POP_TO_HOME_PAGE.equals(function)) {
            ActivityUtil.goToMainTab(context, true);
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (JSBRIDGE_GOBACK.equals(function)) {
            // The callback id is stored on the hosting IWebControl and no reply is sent here; with
            // any other host the call gets no reply at all.
            if (context instanceof IWebControl) {
                IWebControl webControlListener = (IWebControl) context;
                webControlListener.setCallbackId(callbackId);
            }
            return true;
        } else if (DOWN_LOAD_IMAGE.equals(function)) {
            if (param != null) {
                String url = param.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    // The album save runs off the UI thread, and its integer result code becomes
                    // the reply, sent from onPostExecute. The second argument is "downloadImage"
                    // plus the URL's hash code, e.g. hash 12345 gives "downloadImage12345", and a
                    // negative hash keeps its minus sign.
                    new HikAsyncTask<String, Void, Integer>() {
                        @Override
                        public Integer doInBackground(String... params) {
                            return ImageUtil.saveImageToAlbum(params[0], params[1]);
                        }

                        @Override
                        public void onPostExecute(Integer result) {
                            super.onPostExecute(result);
                            bridge.callResponseCallback(callbackId, result.intValue(), null);
                        }

                    }.execute(url, DOWN_LOAD_IMAGE + url.hashCode());
                } else {
                    // -3 is the reply when the url is empty, and again below when params are
                    // missing.
                    bridge.callResponseCallback(callbackId, -3, null);
                }
            } else {
                bridge.callResponseCallback(callbackId, -3, null);
            }
            return true;
        } else if (OPEN_FRIEND_SHARE.equals(function)) { // 跳转到“我分享给好友”界面
            if (param != null) {
                String deviceSerial = param.optString("deviceSerial");
                String channelNo = param.optString("channelNo");
                if (!TextUtils.isEmpty(deviceSerial) && !TextUtils.isEmpty(channelNo)) {
                    // channelNo arrives as a string and is converted with Integer.parseInt. Both
                    // values must be non-empty for the screen to open, though success is replied
                    // either way.
                    XRouter.getRouter().create(ShareNavigator.class).toFriendShareActivity(deviceSerial, Integer.parseInt(channelNo));
                }
            }
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        } else if (OPEN_WISH_PAGE.equals(function)) { // 跳转到愿望单界面
            // The wish list opens without reading any params.
            XRouter.getRouter().create(UserNavigator.class).toWishListActivity();
            bridge.callResponseCallback(callbackId, WebViewJSBridge.RESULT_CODE_SUCCESS);
            return true;
        }

        // Unknown function names return false with no reply.
        return false;
    }
}
