/*
 * Runs a camera QR scanner for adding devices. onResume builds a CameraManager, and once the
 * preview surface exists initCamera opens the camera and starts a CaptureActivityHandler, which
 * reports each decoded code back through handleDecode. handleDecode tests the text against a fixed
 * order of formats: caller return, event post, login link, probe mode, install card, dealer card,
 * business pages, URL hosts and prefixes. Anything left is split as a line-based device code into
 * serial, verify code and type and handed to the connection or search screens. Fields such as
 * mSerialNoStr, deviceType and handler carry state between parsing, validation and navigation, and
 * most rejection paths call restartPreviewAfterDelay to resume scanning. onPause tears down the
 * handler and camera that onResume recreates.
 */
package com.videogo.add.scan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.videogo.add.AddCameraGuideDialog;
import com.videogo.add.R;
import com.videogo.add.scan.main.CaptureActivityHandler;
import com.videogo.add.seachDevice.SeriesNumSearchActivity;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.common.HikAsyncTask;
import com.videogo.constant.Config;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.mall.StoreRepository;
import com.videogo.device.DetectorType;
import com.videogo.device.DeviceModel;
import com.videogo.device.YSDeviceCategory;
import com.videogo.eventbus.add.CaptureBackEvent;
import com.videogo.eventbus.mixedevent.CaptureToastEvent;
import com.videogo.eventbus.mixedevent.CloseCaptureActivityEvent;
import com.videogo.exception.ExtraException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.navigator.RNDeviceNavigator;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.scan.camera.CameraManager;
import com.videogo.scan.main.AmbientLightManager;
import com.videogo.scan.main.BeepManager;
import com.videogo.scan.main.DecodeFormatManager;
import com.videogo.scan.main.DecodeHintManager;
import com.videogo.scan.main.InactivityTimer;
import com.videogo.scan.main.IntentSource;
import com.videogo.scan.main.ViewfinderView;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.Base64;
import com.videogo.util.BitmapUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.ImageUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LocalValidate;
import com.videogo.util.LogUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.util.ToastUtils;
import com.videogo.util.WebUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.navigator.ServiceNavigator;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import xiaofei.library.hermeseventbus.HermesEventBus;

@Route(path = "/adddevice/CaptureActivity", extras = 5)
public final class CaptureActivity extends BaseActivity<CaptureActivityContract.Presenter> implements CaptureActivityContract.View, SurfaceHolder.Callback, AddCameraGuideDialog.QuitNow {
    public static final String TAG = "CaptureActivity";
    /**
     * URL prefixes checked by isZXingURL; a launch data string starting with either makes onResume
     * read decode formats and hints from the URI.
     */
    public static final String[] ZXING_URLS = new String[]{"http://zxing.appspot.com/scan", "zxing://scan/"};
    public static final int REQUEST_CODE_CLOUD = 1;
    public static final long BULK_MODE_SCAN_DELAY_MS = 1000L;
    public static final int FROM_TOOL_WIFI_RECONNECT = 3;
    public static final int FROM_BATCH_ADD_DEVICE = 4;
    public static final String PIC_PATH = "qr_code.jpg";
    /**
     * Ambient light threshold in lux, compared with the light sensor's first value; a reading
     * below it switches the torch on unless the user has switched it off.
     */
    public static final float LIGHT_SHOW_VALUE = 10.0f;

    /**
     * Recreated on every onResume and closed in onPause, so a reference must not be kept across a
     * pause.
     */
    public CameraManager cameraManager;
    /**
     * Null while no camera session is running; restartPreviewAfterDelay and
     * decodeOrStoreSavedBitmap check it before posting anything.
     */
    public CaptureActivityHandler handler;
    /**
     * A result waiting for a handler: decodeOrStoreSavedBitmap stores it while handler is null and
     * posts it once a handler exists.
     */
    public com.google.zxing.Result savedResultToShow;
    public ViewfinderView viewfinderView = null;
    public TextView txtResult = null;
    /**
     * True between surfaceCreated and surfaceDestroyed; it lets onResume open the camera at once
     * instead of waiting for the surface callback.
     */
    public boolean hasSurface;
    /**
     * Formats, hints and character set are read from the launching intent in onResume and handed
     * to the handler constructor in initCamera.
     */
    public Collection<BarcodeFormat> decodeFormats;
    public Map<DecodeHintType, ?> decodeHints;
    public String characterSet;
    public InactivityTimer inactivityTimer;
    public BeepManager beepManager;
    public AmbientLightManager ambientLightManager;
    public ImageView viewPhoto;

    /**
     * 扫码来源
     */
    public int isFrom;
    /**
     * When true, every decoded frame is also saved as a timestamped snapshot, as in logging mode.
     */
    public boolean isShotScreen;

    /**
     * deviceType, deviceSsid, mSerialNoStr and mSerialVeryCodeStr hold the last parsed device
     * code. handleDecode resets and fills them, and goConnect or getDevicesConfiguration reads
     * them, so parsing must finish before either is called.
     */
    public String deviceType = "";
    public String deviceSsid = "";
    public DeviceModel deviceModel = null;
    /**
     * Replaced by a new instance on each isValidate call.
     */
    public LocalValidate mLocalValidate = null;
    public String mSerialNoStr = null;
    public String mSerialVeryCodeStr = null;
    /**
     * Serial of a parent device passed in by the caller. When it is non-empty the scanner works in
     * probe mode: it sends probe codes to the add-probe screen and passes this serial along.
     */
    public String mA1DeviceSeries;
    /**
     * Text left over after the type line of a device code; goConnect forwards it to the search
     * screen and onStart clears it.
     */
    public String mExtraLine5;
    /**
     * The raw decoded text of the latest scan, kept whole while handleDecode cuts its local copy
     * apart.
     */
    public String mQrcodeInfoStr;

    /**
     * Set once the user unchecks the torch box and never cleared afterwards, so from then on
     * neither the light sensor nor handCamraTooDark turn the torch back on.
     */
    public boolean isUserCancel = false;

    public CheckBox ckbLight;
    public IntentSource source;
    public String sourceUrl;
    /**
     * Last accepted text; cleared whenever the status view is reset.
     */
    public String lastResult;
    /**
     * While true, handleDecode discards every result; pauseRecognize and resumeRecognize toggle
     * it.
     */
    public boolean pauseFlag = false;
    public Button btnRight;

    public SensorEventListener mLightListener;
    public SensorManager mSensorManager;
    public TitleBar titleBar;
    /**
     * productId and virtualVersion come from a virtual-device code and are kept so the retry
     * button after a failed bind can repeat the same request.
     */
    public String virtualVersion;
    public View bottonView;
    public String productId;


    @Override
    public void onCreate(Bundle icicle) {
        // The page key is set before super.onCreate, and the setup calls keep their order: init
        // reads the intent extras that initUi depends on, and initTitleBar creates btnRight, which
        // initUi may hide.
        setPageKey(30003);
        super.onCreate(icicle);
        setContentView(R.layout.capture_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        findViews();
        initTitleBar();
        initUi();
        setListener();
        // Clears shared add-device state left by an earlier flow before this scan starts.
        AddStaticPrama.devceConfigInfo = null;
        AddStaticPrama.reset();

        setPresenter(new CaptureActivityPresenter(this, this));
        // Fetches the account type in the background; onPostExecute stores the answer in
        // LocalInfo.
        HikAsyncTask getAccTypeTask = new GetAccountTypeTask();
        getAccTypeTask.execute(new Void[0]);

        // 监听环境光照
        mLightListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                LogUtil.debugLog(TAG, " onAccuracyChanged:accuracy" + accuracy);
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                LogUtil.debugLog(TAG, "SensorEvent event:accuracy" + event.accuracy + ",values" + event.values[0]
                        + ",values.size" + event.values.length + "," + event.values);
                // The torch is turned on only in dim light, when the box is not yet checked and
                // the user has not switched it off; this listener never turns it off again.
                if (!isUserCancel && event != null && event.values != null && event.values[0] < LIGHT_SHOW_VALUE
                        && !ckbLight.isChecked()) {
                    ckbLight.setChecked(true);
                    cameraManager.setTorch(true);
                }
            }
        };

        // Any exception during sensor registration is printed, and the scanner then runs without
        // automatic torch switching.
        try {
            mSensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
            mSensorManager.registerListener(mLightListener, mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Publishes in shared state whether this scan belongs to the batch-add source (isFrom 4).
        AddStaticPrama.isScanFromBatchAddDevice = isFrom == FROM_BATCH_ADD_DEVICE;
    }

    @Override
    public void onPause() {
        // The handler is stopped and set to null before the camera driver closes.
        // restartPreviewAfterDelay therefore posts nothing while paused, and onResume starts a
        // fresh handler.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume is still registered; removing it keeps
        // a later surfaceCreated from reaching this paused activity.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the inactivity timer and detaches from EventBus and the light sensor, which
        // onCreate attached.
        inactivityTimer.shutdown();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregistSensor();
        super.onDestroy();
    }

    /**
     * Other screens can show a toast in this scanner or close it through EventBus; both handlers
     * run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CaptureToastEvent event) {
        showToast(event.toast);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseCaptureActivityEvent event) {
        finish();
    }

    /**
     * Called from the guide dialog; restarts the preview at once with a zero delay.
     */
    @Override
    public void scanNow() {
        restartPreviewAfterDelay(0L);
    }

    @Override
    public void quitNow() {
        finish();
    }

    /**
     * Also stops the ambient light manager; resumeRecognize only clears the flag and does not
     * restart it.
     */
    @Override
    public void pauseRecognize() {
        this.pauseFlag = true;
        ambientLightManager.stop();
    }

    @Override
    public void resumeRecognize() {
        this.pauseFlag = false;
    }

    /**
     * Reads the launch extras: the parent serial for probe mode, the snapshot flag and isFrom. In
     * handleDecode, 1 returns the result to the caller, 2 posts it as an event, 3 is the Wi-Fi
     * reconnect tool, 4 is batch add and 0 is the default.
     */
    private void init() {
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
        mLocalValidate = new LocalValidate();
        mA1DeviceSeries = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        isShotScreen = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_CAPTURE_SHOT_SCREEN", false);
        isFrom = getIntent().getIntExtra("com.oblatix.smart.EXTRA_FROM_ACTIVITY", 0);
    }

    private void findViews() {
        ckbLight = (CheckBox) findViewById(R.id.ckbLight);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        txtResult = (TextView) findViewById(R.id.txtResult);
        bottonView = findViewById(R.id.botton_view);
        viewPhoto = (ImageView) findViewById(R.id.photo_btn);
        ckbLight.setChecked(false);

    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureActivity.this.onBackPressed();
            }
        });
        // The right button opens manual serial entry; it ignores taps for the first 400 ms after
        // creation.
        btnRight = titleBar.addRightButton(R.drawable.common2_icon_edit_title, CommonUtils.dip2px(
                this, 15.0f), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCameraBySN();
            }
        });
        btnRight.setClickable(false);
        btnRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnRight.setClickable(true);
            }

        }, 400);
    }

    /**
     * Sources 0, 3 and 4 get the scan title with the bottom bar and manual-entry button. Any other
     * source gets the plain title and hides both. Probe mode and the reconnect tool then set their
     * own hint text and hide the button.
     */
    private void initUi() {
        if (isFrom == FROM_TOOL_WIFI_RECONNECT || isFrom == FROM_BATCH_ADD_DEVICE) {
            titleBar.setTitle(R.string.scan_title_txt);
        } else if (isFrom == 0) {
            titleBar.setTitle(R.string.scan_title_txt);
        } else {
            titleBar.setTitle(R.string.scan_title);
            bottonView.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mA1DeviceSeries)) {
            txtResult.setText(R.string.scan_search_probe_qrcode);
            btnRight.setVisibility(View.GONE);
        } else if (isFrom == FROM_TOOL_WIFI_RECONNECT) {
            txtResult.setText(R.string.scan_cue_txt_tools_reconnect);
            btnRight.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        // Unchecking the box marks a user cancel, so automatic switching stays off; torch errors
        // are printed and ignored.
        ckbLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ckbLight.isChecked()) {
                    isUserCancel = true;
                }
                try {
                    cameraManager.setTorch(ckbLight.isChecked());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // Opens the phone's image picker with request 1002; onActivityResult then crops the picked
        // image and hands it to the presenter.
        viewPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HikStat.onEvent(19105);
                ActivityUtil.gotoPhoneFile(CaptureActivity.this, 1002);
            }
        });
    }

    /**
     * Returns the text after the first "install=", or null when the marker is absent. For
     * "a?install=42" it gives "42". A code ending in the marker gives an empty string, which
     * handleDecode treats as no card.
     */
    private String isErectionCard(String qr) {
        if (!TextUtils.isEmpty(qr) && qr.contains("install=")) {
            return qr.substring(qr.indexOf("install=") + 8);
        }
        return null;
    }

    /**
     * 是否是经销商名片
     *
     * @param qr
     * @return
     */
    private boolean isDealerCard(String qr) {
        // The marker must be preceded by "&", so a code that starts with "dealer_id=" does not
        // count.
        return qr.contains("&dealer_id=");
    }

    /**
     * 获取经销商Id
     *
     * @param qr
     * @return
     */
    @NotNull
    private String getDealerId(String qr) {
        // Takes the text after the first "&dealer_id=" (11 characters) up to the next "&". For
        // "x?a=1&dealer_id=77&b=2" it gives "77"; with no later "&" the whole rest is returned.
        qr = qr.substring(qr.indexOf("&dealer_id=") + 11);
        int i = qr.indexOf("&");
        if (i > 0) {
            qr = qr.substring(0, i);
        }
        return qr;
    }

    private boolean isRnBiz(String qr) {
        if (TextUtils.isEmpty(qr))
            return false;

        // Byte-order-mark characters are stripped before the prefix check, so a code that begins
        // with U+FEFF still matches.
        return qr.replace("\uFEFF", "").startsWith("OBLATIX_RN");
    }

    /**
     * Tries each line break in turn and returns true when a split gives at least four lines and
     * the fourth starts with one of the listed model prefixes.
     */
    private boolean isDoorLock(String qrInfAfterWifi) {
        String[] elements;
        String[] splitStr = new String[]{"\n\r", "\r\n", "\r", "\n"};
        for (String str : splitStr) {
            elements = qrInfAfterWifi.split(str);
            if (elements.length >= 4) {
                String[] doorLockOneStrArr = new String[]{"CS-DL", "CS-KL", "CS-HL", "CS-SL", "DS-LS", "CS-LT"};
                for (String doorLockTwoStrArr : doorLockOneStrArr) {
                    if (elements[3].startsWith(doorLockTwoStrArr))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first separator that yields two or more lines is judged, and later separators are
     * not tried even if that check fails. The code counts as a device code when its second line
     * passes local serial validation.
     */
    private boolean isDeviceQRCode(String qrInfAfterWifi) {
        boolean result = false;
        String[] elements;
        String[] splitStr = new String[]{"\n\r", "\r\n", "\r", "\n"};
        for (String str : splitStr) {
            elements = qrInfAfterWifi.split(str);
            if (elements != null && elements.length >= 2) {
                result = true;
                try {
                    mLocalValidate.localValidatSerialNo(elements[1]);
                } catch (ExtraException e) {
                    e.printStackTrace();
                    result = false;
                }
                break;
            }
        }
        return result;
    }

    /**
     * True when some split gives at least five lines and the fifth is a known detector type.
     */
    private boolean isNormalDetector(String qrInfAfterWifi) {
        boolean result = false;
        String[] elements;
        String[] splitStr = new String[]{"\n\r", "\r\n", "\r", "\n"};
        for (String str : splitStr) {
            elements = qrInfAfterWifi.split(str);
            if (elements != null && elements.length >= 5 && DetectorType.isDetectorType(elements[4])) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Same test as isNormalDetector, but on a match it opens the add-probe screen with lines two
     * to five, the parent serial and the batch-add flag. For "H\nS\nV\nT\nD" with D a detector
     * type, it passes S, V, T and D.
     */
    private boolean goAddProbe(String qrInfAfterWifi) {
        boolean result = false;
        String[] elements;
        String[] splitStr = new String[]{"\n\r", "\r\n", "\r", "\n"};
        for (String str : splitStr) {
            elements = qrInfAfterWifi.split(str);
            if (elements != null && elements.length >= 5 && DetectorType.isDetectorType(elements[4])) {
                result = true;
                XRouter.getRouter().create(DeviceSettingNavigator.class)
                        .toAddProbeActivity(elements[1], elements[2], elements[3], elements[4], mA1DeviceSeries, null, isFrom == FROM_BATCH_ADD_DEVICE);
                break;
            }
        }
        return result;
    }

    /**
     * 判断是否是虚拟设备
     *
     * @param qrcodeString
     * @return
     */
    private String isVirtualDevice(String qrcodeString) {
        return getVirtualData(qrcodeString, "pid");
    }

    private String getVirtualDeviceVersion(String qrcodeString) {
        return getVirtualData(qrcodeString, "version");
    }

    /**
     * Looks up one key in the query part of an addVirtualDevice code:
     * "addVirtualDevice?pid=P1&version=2" with key "pid" gives "P1". Any other prefix, a missing
     * "?" or a missing key returns an empty string, which handleDecode reads as not a virtual
     * device.
     */
    private String getVirtualData(String qrcodeString, String key) {
        String[] data = getVirtualDataArray(qrcodeString);
        if (data != null && data.length >= 1) {
            for (String pair : data) {
                String[] keyValue = pair.split("=");
                if (keyValue.length >= 2 && TextUtils.equals(keyValue[0], key)) {
                    return keyValue[1];
                }
            }
        }
        return "";
    }

    /**
     * Returns null unless the code starts with addVirtualDevice and has text after a "?"; only the
     * part between the first and any second "?" is split on "&".
     */
    private String[] getVirtualDataArray(String qrcodeString) {
        if (qrcodeString.startsWith("addVirtualDevice")) {
            String[] parts = qrcodeString.split("\\?");
            if (parts.length >= 2) {
                return parts[1].split("&");
            }
        }
        return null;
    }

    /**
     * Passes the parsed fields on after local validation. A failed check has already shown a toast
     * and scheduled a restart, so this method just returns.
     */
    private void goConnect() {
        if (!isValidate()) {
            return;
        }
        deviceModel = DeviceModel.getDeviceModel(deviceType);
        // CARDVR types go to their own connection screen with the SSID and close the scanner;
        // every other type leaves the scanner in the back stack.
        if (deviceModel != null && deviceModel == DeviceModel.CARDVR) {
            XRouter.getRouter().create(MainNavigator.class).toCarDvrConnectActivity(
                    mSerialNoStr, deviceSsid, mSerialVeryCodeStr, deviceType);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("com.oblatix.smart.EXTRA_DEVICE_ID", mSerialNoStr);
            bundle.putString("com.oblatix.smart.EXTRA_VERIFY_CODE", mSerialVeryCodeStr);
            // The type is trimmed when non-empty; null or empty is passed unchanged.
            bundle.putString("com.oblatix.smart.EXTRA_DEVICE_TYPE", !TextUtils.isEmpty(deviceType) ? deviceType.trim() : deviceType);
            bundle.putBoolean("com.oblatix.smart.ADD_FROM_QRCODE", true);
            bundle.putInt("com.oblatix.smart.EXTRA_FROM_ACTIVITY", isFrom);
            if (!TextUtils.isEmpty(mExtraLine5))
                bundle.putString("com.oblatix.smart.EXTRA_DEVICE_LINE5", mExtraLine5);

            if (!TextUtils.isEmpty(mQrcodeInfoStr)) {
                bundle.putString("com.oblatix.smart.QRINFO_STR", mQrcodeInfoStr);
            }

            LogUtil.debugLog(TAG, "very_code:" + mSerialVeryCodeStr + ", deviceType:" + deviceType);

            // The reconnect tool goes straight to Wi-Fi configuration; every other source opens
            // the serial search screen with the same bundle.
            if (isFrom == FROM_TOOL_WIFI_RECONNECT) {
                AutoWifiNetConfigActivity.lunch(this, bundle, null);
            } else {
                Intent intent = new Intent(this, SeriesNumSearchActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Used in probe mode when the parent supports smart child devices: the scanned type's
     * configuration decides whether the code can be added as a child. Network errors and rejected
     * codes show a toast and restart scanning after one second.
     */
    private void getDevicesConfiguration(final String deviceSeries, final String very_code, final String deviceType, final String mA1DeviceSeries) {
        DeviceRepository.devicesConfiguration(deviceType, "")
                .asyncRemote(new AsyncListener<DeviceConfigInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        super.onError(e);
                        CaptureActivity.this.showToast(R.string.connect_fail_text);
                        restartPreviewAfterDelay(1000L);
                    }

                    @Override
                    public void onResult(DeviceConfigInfo deviceInfoReconnect, From from) {
                        // Results that arrive after the screen starts finishing, or that carry no
                        // data, are dropped without restarting the preview.
                        if (isFinishing() || deviceInfoReconnect == null) {
                            return;
                        }
                        // Door locks and video locks are rejected with their own toast before the
                        // child-device check.
                        if (deviceInfoReconnect.getYsDeviceCategory() == YSDeviceCategory.DoorLock
                                || deviceInfoReconnect.getYsDeviceCategory() == YSDeviceCategory.VideoLock) {
                            showToast(R.string.add_door_lock_unsupport_link_tip);
                            restartPreviewAfterDelay(1000L);
                            return;
                        }
                        // Only a configuration with smart child support set to 1 opens the
                        // add-probe screen, and the configuration is passed along wrapped with
                        // Parcels.
                        if (deviceInfoReconnect.getSupportSmartChildDev() == 1) {
                            DeviceSettingNavigator navigator = XRouter.getRouter().create(DeviceSettingNavigator.class);
                            navigator.toAddProbeActivity(deviceSeries, very_code, deviceType, deviceType, mA1DeviceSeries, Parcels.wrap(deviceInfoReconnect));
                        } else {
                            showToast(R.string.qrcode_unrecognize);
                            restartPreviewAfterDelay(1000L);
                        }
                    }
                });

    }

    /**
     * A fresh LocalValidate checks mSerialNoStr; on failure the error code picks the toast and
     * scanning restarts after one second.
     */
    private boolean isValidate() {
        mLocalValidate = new LocalValidate();
        try {
            mLocalValidate.localValidatSerialNo(mSerialNoStr);
            return true;
        } catch (ExtraException e) {
            handleLocalValidateSerialNoFail(e.getErrorCode());
            LogUtil.errorLog(TAG, "searchCameraBySN-> local validate serial no fail, errCode:" + e.getErrorCode());
            return false;
        }
    }

    /**
     * 本地校验序列号失败处理
     */
    private void handleLocalValidateSerialNoFail(int errCode) {
        // One error code shows the empty-serial toast and another the unrecognised-code toast; any
        // other code is shown with the generic serial error and logged.
        switch (errCode) {
            case 410026:
                showToast(R.string.serial_number_is_null);
                break;
            case 410030:
                showDecodeFailedTip();
                break;
            default:
                showToast(R.string.serial_number_error, errCode);
                LogUtil.errorLog(TAG, "handleLocalValidateSerialNoFail-> unkown error, errCode:" + errCode);
                break;
        }
        restartPreviewAfterDelay(1000L);
    }

    /**
     * Builds a new CameraManager for this session, resets the status view and reads how the
     * activity was launched before the camera is opened. If the surface survived the pause,
     * initCamera runs now; otherwise surfaceCreated calls it later.
     */
    @Override
    public void onResume() {
        super.onResume();
        cameraManager = new CameraManager(getApplication());
        viewfinderView.setCameraManager(cameraManager);
        handler = null;
        lastResult = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // By default the orientation in use is locked; with the preference off, the screen is
        // forced to sensor landscape.
        if (prefs.getBoolean("preferences_orientation", true)) {
            setRequestedOrientation(getCurrentOrientation());
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        resetStatusView();
        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();

        Intent intent = getIntent();
        source = IntentSource.NONE;
        sourceUrl = null;
        decodeFormats = null;
        characterSet = null;
        if (intent != null) {
            String action = intent.getAction();
            String dataString = intent.getDataString();
            // A standard scan intent may narrow formats and hints and set a manual framing size or
            // camera id; zero or negative sizes and negative ids are ignored.
            if ("com.google.zxing.client.android.SCAN".equals(action)) {
                source = IntentSource.NATIVE_APP_INTENT;
                decodeFormats = DecodeFormatManager.parseDecodeFormats(intent);
                decodeHints = DecodeHintManager.parseDecodeHints(intent);
                if (intent.hasExtra("SCAN_WIDTH") && intent.hasExtra("SCAN_HEIGHT")) {
                    int width = intent.getIntExtra("SCAN_WIDTH", 0);
                    int height = intent.getIntExtra("SCAN_HEIGHT", 0);
                    if (width > 0 && height > 0) {
                        cameraManager.setManualFramingRect(width, height);
                    }
                }
                if (intent.hasExtra("SCAN_CAMERA_ID")) {
                    int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
                    if (cameraId >= 0) {
                        cameraManager.setManualCameraId(cameraId);
                    }
                }
            } else if (dataString != null &&
                    dataString.contains("http://www.google") &&
                    dataString.contains("/m/products/scan")) {
                // A product-search link limits decoding to product formats.
                source = IntentSource.PRODUCT_SEARCH_LINK;
                sourceUrl = dataString;
                decodeFormats = DecodeFormatManager.PRODUCT_FORMATS;
            } else if (isZXingURL(dataString)) {
                // A ZXing link reads formats and hints from its URI.
                source = IntentSource.ZXING_LINK;
                sourceUrl = dataString;
                Uri inputUri = Uri.parse(dataString);
                decodeFormats = DecodeFormatManager.parseDecodeFormats(inputUri);
                decodeHints = DecodeHintManager.parseDecodeHints(inputUri);
            }
            // The character set is read for every intent, whatever its source.
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }

    }

    /**
     * Both references are cleared after unregistering, so a second call does nothing.
     */
    private void unregistSensor() {
        if (mSensorManager != null && mLightListener != null) {
            try {
                mSensorManager.unregisterListener(mLightListener);
                mSensorManager = null;
                mLightListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     */
    @Override
    public void handleDecode(String resultString, Bitmap barcode) {
        // Results that arrive while recognition is paused are ignored completely, with no beep and
        // no restart.
        if (pauseFlag) {
            return;
        }
        mQrcodeInfoStr = resultString;
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        // The beep and vibration happen even for an empty result, which only restarts the scan
        // after one second.
        if (TextUtils.isEmpty(resultString)) {
            LogUtil.errorLog(TAG, "handleDecode-> resultString is null");
            restartPreviewAfterDelay(1000L);
            return;
        }
        String imgPathShot = LocalInfo.getFilePath() + "/barcode_" + System.currentTimeMillis() + ".jpg";
        String imgPathShotTemp = LocalInfo.getFilePath() + "/barcode_temp";
        Matrix matrix = new Matrix();
        // Saved images are rotated by the camera's needed clockwise rotation, when a configuration
        // manager exists.
        if (cameraManager.getConfigManager() != null) {
            matrix.setRotate(cameraManager.getConfigManager().getCWNeededRotation());
        }

        // The temporary image is deleted and rewritten for each frame, so it holds the latest
        // frame's barcode, or nothing when the frame came without a bitmap.
        File file = new File(imgPathShotTemp);
        if (file.exists()) {
            file.delete();
        }
        if (barcode != null)
            BitmapUtil.saveBitmapToFile(Bitmap.createBitmap(barcode, 0, 0, barcode.getWidth(),
                    barcode.getHeight(), matrix, true), imgPathShotTemp);

        // 抓屏扫码或日志模式下保存快照
        if ((isShotScreen || Config.LOGGING) && barcode != null) {
            BitmapUtil.saveBitmapToFile(
                    Bitmap.createBitmap(barcode, 0, 0, barcode.getWidth(),
                            barcode.getHeight(), matrix, true),
                    imgPathShot);
        }
        // Shared flag: true only when this frame came with a bitmap.
        AddStaticPrama.showSaveQrcode = barcode != null;
        lastResult = resultString;
        LogUtil.debugLog("CaptureActivity", "resultString = " + resultString);

        // Source 1 returns JSON with code 0, the raw text and the snapshot path as the activity
        // result, then closes; a JSON error returns RESULT_CANCELED instead.
        if (isFrom == 1) {

            try {
                JSONObject result = new JSONObject();
                result.put("code", 0);
                result.put("result", mQrcodeInfoStr);
                result.put("imgPath", imgPathShot);

                Intent intent = new Intent();
                intent.putExtra("result", result.toString());
                setResult(RESULT_OK, intent);

            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage());
                setResult(RESULT_CANCELED, null);

            }
            finish();
        } else {

            // A virtual-device code goes to the presenter, which reports back through
            // onBindVirtualDeviceDone; everything below handles other codes.
            productId = isVirtualDevice(resultString);
            virtualVersion = getVirtualDeviceVersion(resultString);
            if (!TextUtils.isEmpty(productId)) {
                getPresenter().bindVirtualDevice(productId, virtualVersion);
            } else {
                // Source 2 posts the result on HermesEventBus and keeps scanning, restarting the
                // preview after one second.
                if (isFrom == 2) {

                    try {
                        JSONObject result = new JSONObject();
                        result.put("code", 0);
                        result.put("result", resultString);
                        HermesEventBus.getDefault().post(new CaptureBackEvent(result.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    restartPreviewAfterDelay(1000L);
                    return;

                }
                // The session goes only to a login page of the app's own; another site's code is read as any other code.
                if (resultString.contains("type=qrcodeLogin&client=R2") && WebUtil.isAppUrl(resultString)) {// 服务号扫码，进行登入操作
                    LogUtil.debugLog(TAG, "open qrcode login page");
                    WebUtil.openUrlByCommonWebActivity(this, resultString, "sessionId=" + VideoGoNetSDK.getInstance().getSessionID());
                    finish();
                    return;
                }

                // 检测器添加逻辑
                if (!TextUtils.isEmpty(mA1DeviceSeries)) {
                    // In probe mode, a parent without smart child support accepts only probe
                    // codes. A five-line detector code opens the add-probe screen, a valid device
                    // code gets the wrong-code toast and anything else the unrecognised toast, and
                    // scanning restarts. A parent that does support it falls through to normal
                    // parsing and ends in getDevicesConfiguration.
                    DeviceInfo deviceInfo = DeviceRepository.getDevice(mA1DeviceSeries).local();
                    if (deviceInfo.getSupports().getSupportAddSmartChildDev() != 1) {
                        if (!goAddProbe(resultString)) {
                            if (isDeviceQRCode(resultString)) {
                                showToast(R.string.scan_probe_qrcode_error);
                            } else {
                                showDecodeFailedTip();
                            }
                            restartPreviewAfterDelay(1000L);
                        }
                        return;
                    }
                }

                // The presenter checks the install card and answers in onQueryCardByAppSuccess or
                // onQueryCardByAppFailed.
                String erectionCardId = isErectionCard(resultString);
                if (!TextUtils.isEmpty(erectionCardId)) {
                    getPresenter().queryCardByApp(erectionCardId, 3);
                    return;
                }

                // This fixed booking URL opens in the in-app browser, and the scanner stays open.
                if (resultString.startsWith("https://m.ys7.com/auto-book")) {
                    WebUtil.openUrlByCommonWebActivity(this, resultString);
                    return;
                }

                // 扫码名片，保存经销商Id
                if (isDealerCard(resultString)) {
                    // The dealer id is stored, and scanning resumes, only when the user confirms
                    // the dialog.
                    final String dealerId = getDealerId(resultString);
                    new EZDialog.Builder(CaptureActivity.this)
                            .setMessage(getString(R.string.add_dealer_tip, dealerId))
                            .setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AddStaticPrama.dealerId = dealerId;
                                    restartPreviewAfterDelay(1000L);
                                }
                            })
                            .show();
                    return;
                }

                // A business-page code needs at least three lines: line two names the module, line
                // three the entry, and a non-empty fourth line is passed as an extra parameter.
                // For a code "P\nM\nE" with the prefix on line one, biz is "M" and entry "E". With
                // fewer lines it falls through to the checks below.
                if (isRnBiz(resultString)) {
                    String[] elements = new String[0];
                    String[] splitStr = new String[]{"\n\r", "\r\n", "\r", "\n"};
                    // The first separator that yields three or more lines is used; the
                    // two-character breaks are tried before the single characters so they are
                    // matched whole.
                    for (String str : splitStr) {
                        elements = resultString.split(str);
                        if (elements.length >= 3) {
                            break;
                        }
                    }
                    if (elements.length >= 3) {
                        Intent intent = new Intent(this, EZReactBizActivity.class);
                        intent.putExtra("biz", elements[1]);
                        intent.putExtra("entry", elements[2]);
                        if (elements.length >= 4 && !TextUtils.isEmpty(elements[3])) {
                            intent.putExtra("extraParam", elements[3]);
                        }
                        startActivity(intent);
                        return;
                    }
                }


                // An https intro page opens the follow screen and records a stat event.
                if (resultString.startsWith("https://") && resultString.contains("h5/qrcode/intro")) {
                    HikStat.onEvent(this, HikAction.ACTION_QRCODE_focus);
                    XRouter.getRouter().create(MainNavigator.class).toFollowActivity(resultString);
                    return;
                }

                // Codes on this fixed http host carry the device fields URL-encoded and
                // Base64-encoded after "f=". After decoding, the text following "$$$" is split on
                // CRLF into header, serial, verify code and type: "$$$x\r\nS1\r\nV1\r\nT1" gives
                // S1, V1 and T1. Without "f=" or "$$$", the whole decoded text is treated as the
                // serial.
                if (resultString.startsWith("http://") && resultString.contains("smart.jd.com")) {
                    mSerialNoStr = "";
                    mSerialVeryCodeStr = "";
                    deviceType = "";
                    try {
                        String decodeStr = URLDecoder.decode(resultString, "UTF-8");
                        int index = decodeStr.indexOf("f=");
                        if (index < 0) {
                            mSerialNoStr = decodeStr;
                            goConnect();
                            return;
                        }
                        decodeStr = decodeStr.substring(index + 2).trim();
                        decodeStr = new String(Base64.decode(decodeStr));
                        index = decodeStr.indexOf("$$$");
                        if (index < 0) {
                            mSerialNoStr = decodeStr;
                            goConnect();
                            return;
                        }
                        decodeStr = decodeStr.substring(index + 3);
                        String[] result = decodeStr.split("\r\n");
                        if (result.length >= 2) {
                            mSerialNoStr = result[1];
                        }
                        if (result.length >= 3) {
                            mSerialVeryCodeStr = result[2];
                        }
                        if (result.length >= 4) {
                            deviceType = result[3];
                        }
                        goConnect();
                    } catch (UnsupportedEncodingException e) {
                        // Only the URL decoding declares this exception, and Java always supports
                        // UTF-8, so it is just printed.
                        e.printStackTrace();
                    }
                    return;
                }

                // Prefix-only codes: bdlk opens the IR transponder flow, and BLUETOOTH hands the
                // full text to the add-device business page. ZIVA needs three lines and passes
                // lines three and two to the wristband flow; a shorter ZIVA code is ignored
                // without restarting.
                if (resultString.startsWith("bdlk")) {
                    RNDeviceNavigator.startRNDeviceBlinkIrTransponder(this);
                    return;
                }
                if (resultString.startsWith("BLUETOOTH")) {
                    Intent intent = new Intent(this, EZReactBizActivity.class);
                    intent.putExtra("biz", "ModuleAddDevice");
                    intent.putExtra("entry", "MagicPreparePage");
                    intent.putExtra("qrInfoStr", resultString);
                    startActivity(intent);
                    return;
                }

                if (resultString.startsWith("ZIVA")) {
                    String[] elements = new String[0];
                    String[] splitStr = new String[]{"\n\r", "\r\n", "\r", "\n"};
                    for (String str : splitStr) {
                        elements = resultString.split(str);
                        if (elements.length >= 3) {
                            break;
                        }
                    }
                    if (elements.length >= 3) {
                        RNDeviceNavigator.startRNDeviceSportsWristband(this, elements[2], elements[1]);
                    }
                    return;
                }

                // A five-line detector code opens the add-probe screen here too, passing whatever
                // parent serial is set.
                if (goAddProbe(resultString)) {
                    return;
                }

                // Generic device code parsing: the fields are reset first, then the text is cut
                // into header, serial, verify code, type and remainder. For "H\nS1\nABCDEF\nT1",
                // the header H is dropped, S1 becomes the serial, ABCDEF the verify code and T1
                // the type.
                mSerialNoStr = "";
                mSerialVeryCodeStr = "";
                deviceType = "";

                // Separators are tried in this order, and the first one found anywhere wins, not
                // the earliest in the text. A break within the last two characters does not count
                // as a header break: for "AB\n", the index 2 is greater than the length minus
                // three (0), so the text is kept whole.
                String[] splitStr = new String[]{"\n\r", "\r\n", "\r", "\n"};
                int splitlen = 1;
                int index = -1;
                for (String str : splitStr) {
                    if (index == -1) {
                        index = resultString.indexOf(str);
                        if (index > (resultString.length() - 3)) {
                            index = -1;
                        }
                        if (index != -1) {
                            splitlen = str.length();
                        }
                    }
                }
                if (index != -1) {
                    resultString = resultString.substring(index + splitlen);
                }

                // The serial runs up to the next break, and splitlen is set from that break for
                // the cuts that follow.
                int serialIndex = -1;
                for (String str : splitStr) {
                    serialIndex = resultString.indexOf(str);
                    if (serialIndex != -1) {
                        mSerialNoStr = resultString.substring(0, serialIndex);
                        splitlen = str.length();
                        break;
                    }
                }
                if ((mSerialNoStr != null) && (serialIndex != -1)
                        && ((serialIndex + splitlen) <= resultString.length())) {
                    resultString = resultString.substring(serialIndex + splitlen);
                }

                // The verify code runs up to the next break; the cut after it reuses splitlen from
                // the serial step.
                index = -1;
                for (String str : splitStr) {
                    index = resultString.indexOf(str);
                    if (index != -1) {
                        mSerialVeryCodeStr = resultString.substring(0, index);
                        break;
                    }
                }
                // 剩余内容为六位时作为验证码
                if (TextUtils.isEmpty(mSerialVeryCodeStr) && resultString.length() == 6) {
                    // For "H\nS1\nABCDEF", no break follows the serial, so "ABCDEF" is taken here
                    // and nothing is left for the type.
                    mSerialVeryCodeStr = resultString;
                    resultString = "";
                }
                if ((mSerialNoStr != null) && (index != -1)
                        && ((index + splitlen) <= resultString.length())) {
                    resultString = resultString.substring(index + splitlen);
                }

                // Whatever remains starts with the type, which runs up to the next break or to the
                // end. A CARDVR type then reads the SSID from the following line, or from the
                // whole rest when no break remains.
                if (resultString.length() > 0) {
                    index = -1;
                    for (String str : splitStr) {
                        if (index == -1) {
                            index = resultString.indexOf(str);
                            if (index != -1) {
                                deviceType = resultString.substring(0, index);
                                splitlen = str.length();
                                break;
                            }
                        }
                    }
                    if (index == -1) {
                        deviceType = resultString;
                    }
                    if ((index != -1) && ((index + splitlen) <= resultString.length())) {
                        resultString = resultString.substring(index + splitlen);
                    }

                    deviceModel = DeviceModel.getDeviceModel(deviceType);
                    if (deviceModel != null && deviceModel == DeviceModel.CARDVR) {
                        index = -1;
                        for (String str : splitStr) {
                            if (index == -1) {
                                index = resultString.indexOf(str);
                                if (index != -1) {
                                    deviceSsid = resultString.substring(0, index);
                                    break;
                                }
                            }
                        }
                        if (TextUtils.isEmpty(deviceSsid) && !TextUtils.isEmpty(resultString)) {
                            deviceSsid = resultString;
                        }
                    }
                }

                // Any text still left is kept as the extra line for the search screen.
                if (resultString.length() > 0) {
                    mExtraLine5 = resultString;
                }
                if (serialIndex == -1) {// 处理有两行的二维码信息
                    // For "H\nS1", the header is dropped and no further break is found, so the
                    // remaining "S1" becomes the serial.
                    mSerialNoStr = resultString;
                }

                if (mSerialNoStr == null) {
                    mSerialNoStr = mQrcodeInfoStr;
                }

                // The type is cut at the first "/" and then at the first space, each only when it
                // is past the first character: "T1/X 2" becomes "T1".
                if (!TextUtils.isEmpty(deviceType)) {

                    if (deviceType.indexOf("/") > 0) {
                        deviceType = deviceType.substring(0,
                                deviceType.indexOf("/"));
                    }

                    if (deviceType.indexOf(" ") > 0) {
                        deviceType = deviceType.substring(0,
                                deviceType.indexOf(" "));
                    }
                }
                LogUtil.debugLog(TAG, "mSerialNoStr = " + mSerialNoStr + ",mSerialVeryCodeStr = " + mSerialVeryCodeStr
                        + ",deviceType = " + deviceType);

                // In probe mode, the type's configuration decides whether to add a child;
                // otherwise the normal add flow starts.
                if (!TextUtils.isEmpty(mA1DeviceSeries)) {
                    getDevicesConfiguration(mSerialNoStr, mSerialVeryCodeStr,
                            deviceType, mA1DeviceSeries);

                } else {
                    /*
                     * 正常的扫码添加
                     */
                    goConnect();
                }

            }
        }

    }

    /**
     * Maps the display rotation to a fixed orientation. In landscape, rotations 0 and 90 give
     * landscape and others reverse landscape. In portrait, 0 and 270 give portrait and others
     * reverse portrait.
     */
    private int getCurrentOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_90:
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_270:
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            }
        }
    }

    /**
     * Without a handler the result is stored. With one, the new or the stored result is posted as
     * decode_succeeded and the store is cleared. initCamera calls this with nulls, so a stored
     * result is delivered once the handler exists.
     */
    private void decodeOrStoreSavedBitmap(Bitmap bitmap, com.google.zxing.Result result) {
        // Bitmap isn't used
        if (handler == null) {
            savedResultToShow = result;
        } else {
            if (result != null) {
                savedResultToShow = result;
            }
            if (savedResultToShow != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, savedResultToShow);
                handler.sendMessage(message);
            }
            savedResultToShow = null;
        }
    }

    /**
     * Opens the camera on the given surface and creates the handler only if none exists; the
     * parsed serial is cleared first. A second call while the camera is open returns early. An
     * IOException or RuntimeException from opening only shows the camera-failure toast and leaves
     * handler null.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            LogUtil.warnLog(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        mSerialNoStr = null;
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats,
                        decodeHints, characterSet, cameraManager);
            }
            decodeOrStoreSavedBitmap(null, null);
        } catch (IOException ioe) {
            LogUtil.warnLog(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            LogUtil.warnLog(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        showToast(R.string.open_camera_fail);
    }

    /**
     * True only for a non-null string that starts with one of ZXING_URLS.
     */
    public static boolean isZXingURL(String dataString) {
        if (dataString == null) {
            return false;
        }
        for (String url : ZXING_URLS) {
            if (dataString.startsWith(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the handler to restart the preview after the delay, then resets the torch box and last
     * result at once; with no handler, only the reset happens.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetStatusView();
    }

    private void resetStatusView() {
        ckbLight.setChecked(false);
        viewfinderView.setVisibility(View.VISIBLE);
        lastResult = null;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Does nothing once the screen is finishing, and swallows any exception from the toast.
     */
    private void showDecodeFailedTip() {
        if (isFinishing()) {
            return;
        }
        try {
            showToast(R.string.qrcode_unrecognize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title bar's back button comes through here and records a stat event for the reconnect
     * tool; the hardware back key is handled in onKeyDown.
     */
    @Override
    public void onBackPressed() {
        if (isFrom == FROM_TOOL_WIFI_RECONNECT) {
            HikStat.onEvent(24090);
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 4006 forwards its result unchanged to this activity's caller and closes.
        if (requestCode == 4006) {
            setResult(resultCode, data);
            finish();
        } else if (requestCode == 1002) {
            // A photo picked for request 1002 is cropped square at 500 by 500 as request 1003,
            // provided the SD card is usable; a cancelled pick only records a stat event.
            if (resultCode == RESULT_OK) {
                if (!SDCardUtil.isSDCardUseable()) {
                    return;
                }
                ToastUtils.showLong(R.string.add_device_qrcode_select_tip);
                ActivityUtil.startphotoZoom(this, 1003, data.getData(), 1, 1, 500, 500);
            } else if (resultCode == RESULT_CANCELED) {

                HikStat.onEvent(19108);
            }

        } else if (requestCode == 1003) {
            // The presenter decodes the cropped image; the second argument says whether the
            // manual-entry button is visible.
            if (resultCode == RESULT_OK) {
                Bitmap bm = ImageUtil.getBitmapFromUri(this.getContentResolver(), data.getData());
                getPresenter().analyzeImage(bm, btnRight.getVisibility() == View.VISIBLE);
            }
        } else if (requestCode == 116) {
            // Request 116 closes the scanner only on RESULT_OK.
            if (resultCode == RESULT_OK) {
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the torch on under the same conditions as the light sensor, never off.
     */
    public void handCamraTooDark(boolean isDark) {
        if (isDark && !isUserCancel && !ckbLight.isChecked()) {
            ckbLight.setChecked(true);
            cameraManager.setTorch(true);
        }
    }

    /**
     * Runs on each start, so shared add-device state and the extra line from an earlier scan do
     * not carry over; mExtraLine5 is only assigned when text remains after parsing.
     */
    @Override
    public void onStart() {
        super.onStart();
        AddStaticPrama.reset();
        this.mExtraLine5 = "";
    }

    /**
     * The hasSurface guard makes initCamera run once per surface. A null holder is logged and then
     * rejected by initCamera with IllegalStateException.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            LogUtil.errorLog(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; onPause is what closes the camera.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    /**
     * @return ViewfinderView of this activity.
     */
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * @return Current CameraManager used for interaction with the Camera.
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * @return Current CaptureActivityHandler used for interaction with the
     * CaptureActivity.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * The back key finishes the scanner at once and is consumed; other keys get the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void howToConnect() {
        WebUtil.openDeviceConnectHelp(this);
    }

    /**
     * 跳转到手动添加界面
     */
    private void addCameraBySN() {
        // Opens the serial search screen for manual entry with type 0 and sets the saved-image
        // flag to false.
        AddStaticPrama.showSaveQrcode = false;
        Bundle bundle = new Bundle();
        bundle.putInt("com.oblatix.smart.EXTRA_TYPE",
                0);
        Intent searchCameraIntent = new Intent(
                this,
                SeriesNumSearchActivity.class);
        searchCameraIntent.putExtras(bundle);
        startActivity(searchCameraIntent);
    }

    /**
     * On success, the dialog button goes to the main tab when msg is empty; otherwise it treats
     * msg as JSON and starts that React Native page. It then closes, even if the JSON is invalid,
     * in which case the error is printed. On failure, the message is msg or, if that is empty, the
     * generic failure text with the error code appended; confirming retries the same bind, and
     * cancelling goes to the main tab and closes.
     */
    @Override
    public void onBindVirtualDeviceDone(boolean isSuccess, int errorCode, String msg) {
        if (isSuccess) {
            final String errMsg = msg;
            new EZDialog.Builder(this)
                    .setMessage(R.string.device_wifi_connecting_success)
                    .setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (TextUtils.isEmpty(errMsg)) {
                                ActivityUtil.goToMainTab(CaptureActivity.this, true);
                            } else {
                                try {
                                    XRouter.getRouter().create(ServiceNavigator.class)
                                            .getReactNativeProvider().startReactNaive(new JSONObject(errMsg));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            finish();
                        }
                    })
                    .create()
                    .show();


        } else {
            new EZDialog.Builder(this)
                    .setMessage(TextUtils.isEmpty(msg) ? getResources().getString(R.string.auto_wifi_add_device_failed2) + errorCode : msg)
                    .setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().bindVirtualDevice(productId,virtualVersion);
                        }
                    })
                    .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityUtil.goToMainTab(CaptureActivity.this, true);
                            finish();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Status 1 shows the not-activated toast, 3 the in-use toast, and 4 or 5 the expired toast;
     * any other status opens the booking service with the current session. Every branch restarts
     * scanning after one second.
     */
    @Override
    public void onQueryCardByAppSuccess(int jkdStatus, String jkdTrade) {
        if (jkdStatus == 1) {
            showToast(R.string.erection_service_card_status_not_activated);
        } else if (jkdStatus == 3) {
            showToast(R.string.erection_service_card_status_using);
        } else if (jkdStatus == 4 || jkdStatus == 5) {
            showToast(R.string.erection_service_tip_expired);
        } else {
            getPresenter().openErectionBookService(jkdTrade, LocalInfo.getInstance().getSessionID());
        }
        restartPreviewAfterDelay(1000L);
    }

    /**
     * Shows the server message with its code and restarts scanning after one second.
     */
    @Override
    public void onQueryCardByAppFailed(int code, String msg) {
        showToast(msg, code);
        restartPreviewAfterDelay(1000L);
    }

    /**
     * Background account-type lookup. Any SDK exception is logged, its code is kept in errorCode,
     * and false is returned.
     */
    public class GetAccountTypeTask extends HikAsyncTask<Void, Void, Boolean> {
        public int errorCode = 100000;

        @Override
        public Boolean doInBackground(Void... arg0) {
            try {

                return StoreRepository.getAccountType().remote();

            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
                LogUtil.e(TAG, e.getMessage() + ",errorcode:" + e.getErrorCode());
                errorCode = e.getErrorCode();
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean isAccSuccessful) {
            super.onPostExecute(isAccSuccessful);
            // A null result is stored as false.
            LocalInfo.getInstance().setOsShopAccount(isAccSuccessful == null ? false : isAccSuccessful);
        }
    }

}
