/*
 * Builds an embedded browser view that sets up the web engine, installs a JavaScript bridge with
 * two handler sets, and routes navigation, file uploads, full-screen video and downloads. The
 * constructor runs initSettings and then initClient, which creates the bridge before
 * HikWebViewClient, because that client's constructor needs it. Each navigation goes through
 * HikWebViewClient.shouldOverrideUrlLoading, which hands special schemes to other activities or
 * app screens and passes the rest to the bridge client. A file upload takes two steps: the chrome
 * client stores the page's callback and starts a chooser for a result, and the host activity must
 * forward that result to onActivityResult, which answers the callback and clears it. A postUrl
 * call with cacheMode set records a request that reload repeats.
 */
package com.videogo.hybrid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.videogo.constant.Config;
import com.videogo.data.device.CloudInfoRepository;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.eventbus.hybridevent.DeviceCloudUpdateEvent;
import com.videogo.eventbus.mixedevent.DeviceCloudInfoChangedEvent;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.permission.PermissionHelper;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.ImageUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.WebViewEx;

import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class HikWebView extends WebViewEx {

    public static final String TAG = HikWebView.class.getSimpleName();
    /**
     * onActivityResult uses these two codes to tell which pending callback to answer: this one for
     * the single-Uri callback, the next one for the Uri-array callback.
     */
    public static final int FILECHOOSER_REQUEST_CODE = 999;//选择图片/文件请求码
    public static final int FILECHOOSER_ANDROID5_REQUEST_CODE = 998;//选择图片/文件请求码

    /**
     * Compared with the parsed scheme in shouldOverrideUrlLoading; links with this scheme are
     * opened through ACTION_VIEW.
     */
    public static final String ALIPAYS_PROTOCOL = "alipays";

    /**
     * createChooserIntent sets this to the camera intent's output Uri; it becomes the answer when
     * the chooser returns OK without data, and it is cleared after each result.
     */
    public Uri mCapturedImageURI;
    /**
     * Pending single-Uri upload callback; null means no upload is waiting, and onActivityResult
     * then ignores FILECHOOSER_REQUEST_CODE.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri-array upload callback, with the same null rule for
     * FILECHOOSER_ANDROID5_REQUEST_CODE.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Loaded by the next callOnResume and then cleared, so it loads only once.
     */
    public String mRedirectUrl;
    public WebViewJSBridge mJsBridge;
    public CloudStateHelper mCloudStateHelper;
    public static final String HLS_SUFFIX = ".m3u8";
    /**
     * Appended after a space to the engine's default user agent; the prefix depends on
     * Config.IS_INTL and the suffix is the app's version name.
     */
    public static final String USERAGENT_STRING = (Config.IS_INTL ? "Oblatix/Android/" : "OblatixSmart/Android/")
            + CommonUtils.getVersionName(LocalInfo.getInstance().getApplication());
    /**
     * Set only by postUrl when cacheMode is true; when it is non-empty, reload repeats the request
     * instead of calling the engine's reload.
     */
    public String mCachedUrl;
    public byte[] mCachedData;
    public final Context context;
    public CommonJsHandler mJsHandler;


    public HikWebView(Context context) {
        this(context, null);
    }

    public HikWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, because initClient casts it; the context field is assigned
     * last, so both init methods use the parameter.
     */
    public HikWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
        initClient(context);
        this.context = context;
    }

    private void initClient(Context context) {
        mCloudStateHelper = new CloudStateHelper((Activity) context);
        // The bridge must exist before HikWebViewClient is constructed, because that constructor
        // uses mJsBridge as its enclosing instance.
        mJsBridge = new WebViewJSBridge(this);
        mJsHandler = new CommonJsHandler();
        mJsBridge.addJsHandler(mJsHandler);
        mJsBridge.addJsHandler(new BussinessJsHandler());

        setWebViewClient(new HikWebViewClient());
        setWebChromeClient(new HikWebChromeClient());
        setDownloadListener(new HikDownloadListener());
    }

    private void initSettings(Context context) {
        getSettings().setSavePassword(false);  //不保存密码
        getSettings().setSupportZoom(true); //支持缩放
        try {
            // Wrapped so that a failure to enable scripts is only printed and construction goes
            // on.
            getSettings().setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSettings().setDomStorageEnabled(true);

        // 设置应用缓存
        getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // 设置缓存的路径
        String appCacheDir = context.getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(appCacheDir);
        // 设置WebView的缓存策略
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置文件访问
        getSettings().setAllowFileAccess(true);
        // 控制应用缓存的开关
        getSettings().setAppCacheEnabled(true);
        // 设置Geo定位的支持
        getSettings().setGeolocationEnabled(true);

        getSettings().setUseWideViewPort(true);//设置显示全
        //设置定位的数据库路径
        getSettings().setGeolocationDatabasePath(getContext().getDir("geolocation_database",
                Activity.MODE_PRIVATE).getPath());
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The result is the engine default, a space, then USERAGENT_STRING.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + USERAGENT_STRING);

        //允许https页面加载http图片和音视频，不加载http脚本
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode needs API 21, hence the version check.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Cookie setup is inside try, so an exception only prints; third-party cookies are
        // accepted for this view on API 21 and above.
        try {
            WebUtil.updateCookie();
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This later call replaces the earlier setAllowFileAccess(true), so file access ends up
        // disabled.
        getSettings().setAllowFileAccess(false);
    }

    @Override
    public void callOnPause() {
        super.callOnPause();
    }


    public WebViewJSBridge getJsBridge() {
        return mJsBridge;
    }

    @Override
    public void callOnResume() {
        super.callOnResume();
        // A redirect stored while the view was paused is loaded on resume, then cleared so later
        // resumes do not load it again.
        if (!TextUtils.isEmpty(mRedirectUrl)) {
            loadUrl(mRedirectUrl);
            mRedirectUrl = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The host activity must forward its results here; codes other than the two chooser codes
        // are ignored.
        if (requestCode == FILECHOOSER_REQUEST_CODE) {
            if (null == mUploadMessage) {
                return;
            }
            // Canceled gives null; OK with a null intent or with no data gives mCapturedImageURI
            // (the camera shot); OK with data gives intent.getData().
            Uri result = resultCode != Activity.RESULT_OK ? null : intent == null ? mCapturedImageURI : (intent.getData() == null ? mCapturedImageURI
                    : intent.getData());
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
            mCapturedImageURI = null;
        } else if (requestCode == FILECHOOSER_ANDROID5_REQUEST_CODE) {
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            Uri[] uris = null;
            Uri intentUri = null;
            // Same choice as for the single-Uri case, but a canceled or empty result is sent as an
            // empty array instead of null.
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getData() != null) {
                    intentUri = intent.getData();
                } else {
                    intentUri = mCapturedImageURI;
                }
            }
            if (intentUri != null) {
                uris = new Uri[] {intentUri};
                mUploadMessageForAndroid5.onReceiveValue(uris);
            } else {
                // 使用空Uri[]回传，表示操作取消
                mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
            }
            // Clearing both fields makes a repeated result with this code hit the null check and
            // return.
            mUploadMessageForAndroid5 = null;
            mCapturedImageURI = null;
        }

    }

    public class HikWebViewClient extends WebViewJSBridge.BridgeWebViewClient {

        public HikWebViewClient() {
            // BridgeWebViewClient is an inner class of WebViewJSBridge, so its superclass
            // constructor is called on the mJsBridge instance, which must already be set.
            HikWebView.this.mJsBridge.super(HikWebView.this);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Form data is always resent without asking the user.
            resend.sendToTarget();
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.debugLog(TAG, "shouldOverrideUrlLoading:" + url);
            // Returning true means this view does not load the URL. The checks run in order, and
            // the first matching scheme or suffix decides the outcome.
            if (url.startsWith("intent:")) {
                try {
                    // Component and selector are cleared and BROWSABLE is added, so the parsed
                    // intent can only reach browsable activities. A URISyntaxException is logged
                    // and falls through to the bridge client at the end.
                    Intent intent = Intent.parseUri(url, 0);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    getContext().startActivity(intent);
                    return true;
                } catch (URISyntaxException e) {
                    LogUtil.warnLog(TAG, e);
                } catch (ActivityNotFoundException e) {
                    LogUtil.warnLog(TAG, e);
                    return true;
                }
            } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.warnLog(TAG, e);
                }
                return true;
            }
            //支持播放直播的HTTP链接地址
            else if (url.endsWith(HLS_SUFFIX)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.warnLog(TAG, e);
                }
                return true;
            } else {
                // This set of deep-link schemes may be null or empty; both cases skip that branch.
                HashSet<String> immSet = GlobalVariable.DEEP_LINK_JUMP.get();
                Uri uri = Uri.parse(url);
                // In the shipin7 scheme the host picks the action; any other host falls through to
                // the bridge client.
                if ("shipin7".equals(uri.getScheme())) {
                    String operate = uri.getHost();
                    if ("mobileCloud".equals(operate)) {
                        String cloudServiceStatus = null;
                        String serial = null;
                        String cloudIndate = null;
                        int channelNo = 1;
                        JSONArray array;
                        try {
                            // The cloud_serials query parameter holds a JSON array; each element
                            // that is an object is applied, and other elements are skipped.
                            array = new JSONArray(uri.getQueryParameter("cloud_serials"));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);
                                if (object == null) {
                                    continue;
                                }
                                // A missing key gives "" from optString; a missing channelNo
                                // defaults to 1.
                                cloudServiceStatus = object.optString("cloudServiceStatus");
                                serial = object.optString("serial");
                                channelNo = object.optInt("channelNo", 1);
                                cloudIndate = object.optString("cloud_validDate");
                                //云服务开通
                                HermesEventBus.getDefault().post(new DeviceCloudUpdateEvent(object.toString()));

                                // When the per-serial and channel holder has no info yet, a new
                                // empty one is stored before its fields are set, so later reads
                                // see the same object.
                                DeviceCloudInfo cloudInfo = CloudStateHelper.getHolder(serial, channelNo).getCloudInfo();
                                if (cloudInfo == null) {
                                    cloudInfo = new DeviceCloudInfo();
                                    CloudStateHelper.getHolder(serial, channelNo).setCloudInfo(cloudInfo);
                                }

                                // isDigitsOnly rejects text such as "-1"; a digit string too large
                                // for int throws, and the catch only logs it.
                                try {
                                    if (cloudServiceStatus != null && TextUtils.isDigitsOnly(cloudServiceStatus))
                                        cloudInfo.setStatus(Integer.parseInt(cloudServiceStatus));
                                } catch (Exception e) {
                                    LogUtil.errorLog(TAG, e.getMessage(), e);
                                }
                                try {
                                    if (cloudIndate != null && TextUtils.isDigitsOnly(cloudIndate))
                                        cloudInfo.setValidDays(Integer.parseInt(cloudIndate));
                                } catch (Exception e) {
                                    LogUtil.errorLog(TAG, e.getMessage(), e);
                                }

                                // Saved locally even when neither field could be parsed.
                                CloudInfoRepository.saveCloudInfo(cloudInfo).local();


                                try {
                                    // These parses have no digit check; if either fails, only the
                                    // cross-process event is skipped, because the local save has
                                    // already run.
                                    int status = Integer.parseInt(cloudServiceStatus);
                                    int indate = Integer.parseInt(cloudIndate);
                                    //跨界面通知开通云服务成功
                                    DeviceCloudInfoChangedEvent mixedEvent = new DeviceCloudInfoChangedEvent(serial, channelNo, status, indate);
                                    HermesEventBus.getDefault().post(mixedEvent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            LogUtil.errorLog(TAG, e.getMessage(), e);
                        }
                        return true;
                    } else if ("shipingc".equals(operate)) {
                        // closeWindow finishes the activity and scan opens capture; any other
                        // value, including a missing one, logs a stat event and opens square play
                        // with the whole query string.
                        String operStr = uri.getQueryParameter("operate");
                        if ("closeWindow".equals(operStr)) {
                            finish();
                        } else if ("scan".equals(operStr)) {
                            if (getContext() instanceof Activity) {
                                ActivityUtil.goToCaptureActivity((Activity) getContext());
                            }
                        } else {
                            HikStat.onEvent(getContext(), HikAction.ACTION_DISCOVERY_square_demoplay);
                            ActivityUtil.gotoSquareRealPlayActivity(getContext(), uri.getQuery());
                        }
                        return true;
                    }
                } else if (immSet != null && immSet.size() > 0 && immSet.contains(uri.getScheme())) {

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The current activity is finished only when some activity resolves the
                        // link; otherwise, or on any exception, a toast asks the user to install
                        // the app.
                        if (deviceCanHandleIntent(context, intent)) {
                            finish();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            //提示用户安装第三方应用
                            CommonUtils.showToast(context, context.getResources().getString(R.string.third_app_tip));
                        }
                    } catch (Exception e) {
                        CommonUtils.showToast(context, context.getResources().getString(R.string.third_app_tip));
                        e.printStackTrace();
                    }

                    return true;
                } else if (ALIPAYS_PROTOCOL.equals(uri.getScheme())) {
                    // Launch failures are only printed; the link is consumed either way.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }
            }
            // Every URL not consumed above, including the shipin7 hosts not handled here, goes to
            // the bridge client.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load without prompting the user.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            LogUtil.debugLog(TAG, "errorCode:" + errorCode + ";description:" + description
                    + ";failingUrl:" + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }


    public class HikWebChromeClient extends WebChromeClientEx {

        public HikWebChromeClient() {
            super(HikWebView.this);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // A script closing the window finishes the host activity.
            finish();
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            // While the activity is finishing, beforeunload is confirmed at once so that no dialog
            // blocks the exit.
            if (getContext() instanceof Activity
                    && ((Activity) getContext()).isFinishing()) {

                result.confirm();
                return true;
            }
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            final String geoOrigin = origin;
            final GeolocationPermissions.Callback geoCallback = callback;
            // The dialog cannot be dismissed without a choice; the third argument, false, means
            // the decision is not kept, so the origin is asked again next time.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.add_open_location_permision)
                    .setMessage(geoOrigin)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            geoCallback.invoke(geoOrigin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            geoCallback.invoke(geoOrigin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            StringBuilder typeStr = new StringBuilder();
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
                for (String type : fileChooserParams.getAcceptTypes()) {
                    if (typeStr.length() > 0) {
                        typeStr.append(";");
                    }
                    if (!TextUtils.isEmpty(type)) {
                        typeStr.append(type.replaceAll(",", ";"));
                    }
                }
            }
            openFileChooserImplForAndroid5(filePathCallback, typeStr.toString());
            // Returning true keeps the callback here; it is answered later by onActivityResult or
            // by a permission refusal.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                    String capture) {
            // These single-Uri entry points all go to openFileChooserImpl; the one-argument form
            // passes "", which createChooserIntent treats as images only.
            openFileChooserImpl(uploadFile, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            openFileChooserImpl(uploadFile, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooserImpl(uploadMsg, acceptType);
        }

        /**
         * The full-screen view and its callback, shown in place of this web view while a video is
         * full screen.
         */
        public View mView;
        public CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // If a callback is already held, it is told the view is hidden and cleared, and the
            // new view is not shown.
            if (mCallback != null) {
                mCallback.onCustomViewHidden();
                mCallback = null;
                return;
            }
            // Requires this view to have a ViewGroup parent; the custom view replaces this view
            // inside that same parent.
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(HikWebView.this);
            parent.addView(view);
            mView = view;
            mCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Without a shown custom view there is nothing to restore.
            if (mView == null) {
                return;
            }
            //Hide the custom view and put the web view back
            if (mCallback != null) {
                mCallback.onCustomViewHidden();
                mCallback = null;
            }

            // The web view goes back into the custom view's parent, added at the end of its
            // children rather than at its old index.
            ViewGroup parent = (ViewGroup) mView.getParent();
            parent.removeView(mView);
            parent.addView(HikWebView.this);
            mView = null;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is used as the loading indicator for video.
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }
    }


    public class HikDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are handed to whichever activity views the URL; when none exists, the
            // error is only logged.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtil.warnLog(TAG, e);
            }
        }
    }

    private Intent createChooserIntent(String acceptType) {
        // The camera intent is always included, and its EXTRA_OUTPUT Uri is kept so
        // onActivityResult can return the shot when no data comes back.
        Intent chooserIntent = ImageUtil.createCameraIntent();
        mCapturedImageURI = (Uri) chooserIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (!TextUtils.isEmpty(acceptType) && !TextUtils.equals(acceptType, "image/*")) {
            return ImageUtil.createOpenableIntent(getContext().getString(R.string.file_chooser),
                    acceptType, chooserIntent,
                    ImageUtil.createCamcorderIntent(), ImageUtil.createSoundRecorderIntent());
        } else {
            return ImageUtil.createOpenableIntent(getContext().getString(R.string.image_chooser), "image/*", chooserIntent);
        }
    }

    public static boolean deviceCanHandleIntent(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            // An empty query result or any exception gives false.
            List activities = pm.queryIntentActivities(intent, 0);
            return !activities.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg, final String acceptType) {
        // When the context is not an Activity, the callback is neither stored nor answered.
        if (getContext() instanceof Activity) {
            mUploadMessage = uploadMsg;
            final Activity activity = (Activity) getContext();
            PermissionHelper.requestCamera(activity, new PermissionHelper.PermissionListener() {
                @Override
                public void permissionSetting(int requestCode) {
                }

                @Override
                public void permissionRationale(int requestCode) {
                }

                @Override
                public void permissionDenied(int requestCode) {
                    // Denial and cancel answer null and clear the callback; the settings and
                    // rationale paths leave it pending.
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }

                @Override
                public void permissionCancel(int requestCode) {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }

                @Override
                public void permissionGranted(int requestCode) {
                    // The result arrives in onActivityResult under FILECHOOSER_REQUEST_CODE.
                    activity.startActivityForResult(createChooserIntent(acceptType), HikWebView.FILECHOOSER_REQUEST_CODE);
                }
            });
        }
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg, String acceptType) {
        if (getContext() instanceof Activity) {
            // Works the same as openFileChooserImpl for the array callback, but a permission
            // refusal answers null, while a canceled chooser in onActivityResult answers an empty
            // array.
            mUploadMessageForAndroid5 = uploadMsg;
            final Activity activity = (Activity) getContext();
            PermissionHelper.requestCamera(activity, new PermissionHelper.PermissionListener() {
                @Override
                public void permissionSetting(int requestCode) {
                }

                @Override
                public void permissionRationale(int requestCode) {
                }

                @Override
                public void permissionDenied(int requestCode) {
                    if (mUploadMessageForAndroid5 != null) {
                        mUploadMessageForAndroid5.onReceiveValue(null);
                        mUploadMessageForAndroid5 = null;
                    }
                }

                @Override
                public void permissionCancel(int requestCode) {
                    if (mUploadMessageForAndroid5 != null) {
                        mUploadMessageForAndroid5.onReceiveValue(null);
                        mUploadMessageForAndroid5 = null;
                    }
                }

                @Override
                public void permissionGranted(int requestCode) {
                    activity.startActivityForResult(createChooserIntent(acceptType), HikWebView.FILECHOOSER_ANDROID5_REQUEST_CODE);
                }
            });
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        // Plain posts do not change the cached request.
        postUrl(url, postData, false);
    }

    public void postUrl(String url, byte[] postData, boolean cacheMode) {
        // postData must be non-null, because it is turned into a String for the log.
        LogUtil.debugLog(TAG, "url:" + url + " data:" + new String(postData) + " cacheMode:" + cacheMode);
        super.postUrl(url, postData);
        // Without cacheMode any earlier cached request stays in place; reload's own postUrl call
        // passes false, so it keeps the cache.
        if (cacheMode) {
            mCachedUrl = url;
            mCachedData = postData;
        }
    }

    @Override
    public void reload() {
        // With no cached URL the engine reloads; with a URL but no data it is loaded by GET; with
        // both, the same POST is resent.
        if (TextUtils.isEmpty(mCachedUrl)) {
            super.reload();
        } else if (mCachedData == null) {
            loadUrl(mCachedUrl);
        } else {
            postUrl(mCachedUrl, mCachedData);
        }
    }

    private void finish() {
        // Does nothing when the context is not an Activity.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

}
