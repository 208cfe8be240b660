/*
 * Drives a live preview of a panel configuration. startPreview fetches the preview config once,
 * reads package info, waits for device resources and navigates with a bundle carrying the panel
 * id, the version and an identifier-to-local-index map. A PreviewManager built from those extras
 * becomes the static instance. While it is in preview mode and resumed, it polls the same endpoint
 * about every second. A polled payload is applied only when its md5 differs from the shared
 * lastMd5; it is then shown as a card or sent to React Native as a global event.
 */
package com.videogo.ysmp.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.eib.card.CardPreviewPage;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.ToastUtil;

import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class PreviewManager {

    /**
     * Key under which the panel id travels in the navigation bundle; the constructor reads the
     * same key back.
     */
    public static final String INTENT_KEY_PANEL_ID = PreviewManager.class.getName() + ":panelId";

    public static final String INTENT_KEY_PANEL_VERSION = PreviewManager.class.getName() + ":panelVersion";

    public static final String INTENT_KEY_IDENTIFIER_TO_LOCAL_INDEX_MAP = PreviewManager.class.getName() + ":map";


    /**
     * Main-looper handler, so the refresh runnable runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True only when both panel id and version were supplied; exitPreviewMode clears it, which
     * stops further scheduling.
     */
    public boolean previewMode;

    /**
     * Created lazily on the first schedule and then reused, so removeCallbacks in onPause and
     * exitPreviewMode cancel the same object that was posted.
     */
    public Runnable refreshRunnable;

    /**
     * Set by onPause and cleared by onResume; scheduleRefresh does nothing while it is set.
     */
    private boolean paused;

    /**
     * True from sending a poll until its callback runs; onResume skips scheduling then, because
     * that callback schedules the next poll itself and a second loop would start otherwise.
     */
    private boolean requestInFlight;

    public String deviceSerial;

    public String panelId;

    public String panelVersion;

    public Bundle identifierToLocalIndexMap;

    /**
     * Md5 of the last applied payload, shared by all instances; null makes the next payload count
     * as new.
     */
    public static String lastMd5;

    /**
     * Clears lastMd5 so that the next payload carrying any md5 is applied, even if it matches the
     * previous one.
     */
    public static void updateLastMd5() {
        lastMd5 = null;
    }

    /**
     * Each constructor call sets this, so it refers to the most recent manager; onPause clears it
     * when the current React activity is finishing.
     */
    public static PreviewManager instance;

    public static PreviewManager getInstance() {
        return PreviewManager.instance;
    }

    /**
     * Extras must be non-null; missing keys leave the fields null. For example, panelId "p1" with
     * no version gives previewMode false, so no polling ever starts.
     */
    public PreviewManager(Bundle extras) {
        panelId = extras.getString(INTENT_KEY_PANEL_ID);
        panelVersion = extras.getString(INTENT_KEY_PANEL_VERSION);
        deviceSerial = extras.getString("deviceSerial");
        previewMode = !TextUtils.isEmpty(panelId) && !TextUtils.isEmpty(panelVersion);
        identifierToLocalIndexMap = extras.getBundle(INTENT_KEY_IDENTIFIER_TO_LOCAL_INDEX_MAP);
        instance = this;
    }

    public boolean isInPreviewMode() {
        return previewMode;
    }

    /**
     * Clears lastMd5 first so that the preview screen's first poll applies its data. A parse
     * failure in the response shows a toast instead of navigating.
     */
    public static void startPreview(String deviceSerial, String localIndex, String panelId, String panelVersion, String resourceIdentifier, String identifier) {
        updateLastMd5();
        getEibPreviewData(panelId, panelVersion, new Callback<DataWrapper<Map>>() {
            @Override
            public void onFail(DataWrapper<Map> errorEntity) {
                ToastUtil.showToast("预览数据获取失败，请重试");
            }

            @Override
            public void onSuccess(DataWrapper<Map> respBody) {
                try {
                    // Default biz and entry, replaced only when the payload has a non-null
                    // packageInfo object.
                    String[] pkg = {"MiniRepertory", "EIBDetailMain"};
                    // The "value" entry of the PREVIEW map is itself a JSON string, hence the
                    // second parse; a missing PREVIEW map throws and ends in the catch.
                    String value = (String) ((Map) respBody.data.get("PREVIEW")).get("value");
                    JSONObject previewValue = new JSONObject(value);
                    if (!previewValue.isNull("packageInfo")) {
                        JSONObject packageInfo = previewValue.getJSONObject("packageInfo");
                        pkg[0] = packageInfo.getString("biz");
                        pkg[1] = packageInfo.getString("entry");
                    }

                    // Navigation happens only once the device interface hands the resource info to
                    // this callback.
                    YsmpConfig.getInstance().getDeviceInterface().getResourceForPreviewEIb(deviceSerial, localIndex, identifier, resourceInfo -> {
                        navigateToEibPreview(panelId, panelVersion, resourceIdentifier, pkg, resourceInfo);
                    });
                } catch (Exception e) {
                    ToastUtil.showToast("预览数据异常");
                }
            }
        });
    }


    /**
     * Concatenates pkey and version into the query string as given; the response goes straight to
     * the caller's callback.
     */
    public static void getEibPreviewData(String pkey, String version, Callback<DataWrapper<Map>> callback) {
        String url = YsmpConfig.getInstance().getPubParams().getHost() + "/v3/iot-feature/product/configs/preview?type=PREVIEW" +
                "&pkey=" + pkey + "&version=" + version;
        HttpClient.execute(new Request.Builder().get().url(url).build(), callback);
    }

    /**
     * The map holds every resource so the preview screen can resolve whatever identifier a later
     * payload names; a duplicate identifier overwrites the earlier entry.
     */
    private static void navigateToEibPreview(String panelId, String panelVersion, String resourceIdentifier, String[] pkg, DeviceInterface.PreivewResourceInfo resourceInfo) {
        Bundle params = new Bundle();
        params.putString(INTENT_KEY_PANEL_ID, panelId);
        params.putString(INTENT_KEY_PANEL_VERSION, panelVersion);
        Bundle identifierToLocalIndexMap = new Bundle();
        for (DeviceInterface.VirtualResourceInfo resouceInfo : resourceInfo.list()) {
            identifierToLocalIndexMap.putString(resouceInfo.getIdentifier(), resouceInfo.getLocalIndex());
        }
        params.putBundle(INTENT_KEY_IDENTIFIER_TO_LOCAL_INDEX_MAP, identifierToLocalIndexMap);

        // Navigates for the first resource whose identifier matches, then stops.
        boolean handled = false;
        for (DeviceInterface.VirtualResourceInfo resouceInfo : resourceInfo.list()) {
            String identifier = resouceInfo.getIdentifier();
            if (identifier == null) {
                DebugToast.show("资源resourceIdentifier为null, 有问题，找服务人员排查，继续测试可能会有不可预知的问题");
                // A resource with a null identifier matches only when resourceIdentifier is
                // "global".
                identifier = "global";
            }
            if (identifier.equals(resourceIdentifier)) {
                handled = true;
                params.putBoolean("eibPreview", true);
                params.putString("biz", pkg[0]);
                params.putString("entry", pkg[1]);
                params.putString("deviceSerial", resourceInfo.getDeviceSerial());
                params.putString("localIndex", resouceInfo.getLocalIndex());
                params.putString("resourceIdentifier", identifier);
                params.putInt("businessType", 1);

                Ysmp.navigateTo(params);
                break;
            }
        }
        // When nothing matched, no screen opens and only a debug toast appears.
        if (!handled) {
            DebugToast.show("未找到资源ID为" + resourceIdentifier + "的资源描述信息，请检查包含该资源描述信息的功能点是否发布");
        }
    }
    
    /**
     * Restarts polling unless a request is pending, since that request's callback will schedule
     * the next poll.
     */
    public void onResume() {
        paused = false;
        if (!requestInFlight) {
            scheduleRefresh();
        }
    }

    /**
     * Posts a poll one second ahead, but only in preview mode and while not paused.
     */
    public final void scheduleRefresh() {
        if (previewMode && !paused) {
            if (refreshRunnable == null) {
                refreshRunnable = () -> refreshPreviewData();
            }
            // Each call posts once; polling continues only because every finished request calls
            // back into here.
            handler.postDelayed(refreshRunnable, 1000);
        }
    }
    
    public void onPause() {
        // Removes the pending post. A request already in flight still calls scheduleRefresh
        // when it returns, which does nothing until onResume.
        paused = true;
        handler.removeCallbacks(refreshRunnable);
        // Drops the static instance only when the current activity is a finishing
        // YsmpReactActivity, after which getInstance returns null.
        if (YsmpConfig.getInstance().getCurrentActivity() instanceof YsmpReactActivity) {
            if (YsmpConfig.getInstance().getCurrentActivity().isFinishing()) {
                //release manager
                instance = null;
            }
        }
    }

    private void refreshPreviewData() {
        requestPreviewData();
    }

    /**
     * Marks a request as pending. After success, or after a failure other than 401, it schedules
     * the next poll; a 401 stops polling until onResume.
     */
    public final void requestPreviewData() {
        requestInFlight = true;
        getEibPreviewData(panelId, panelVersion, new Callback<DataWrapper<Map>>() {
            @Override
            public void onSuccess(DataWrapper<Map> respBody) {
                requestInFlight = false;
                applyPreviewData(respBody);
                scheduleRefresh();
            }

            @Override
            public void onFail(DataWrapper<Map> errorEntity) {
                requestInFlight = false;
                if (errorEntity.meta.code == 401) {
                    DebugToast.show("预览接口401");
                    return;
                }
                scheduleRefresh();
            }
        });
    }

    /**
     * Shows a toast when the PREVIEW map is missing. It ignores payloads that lack value or md5,
     * and those whose md5 equals lastMd5.
     */
    public final void applyPreviewData(DataWrapper<Map> respBody) {
        Map map = (Map) respBody.data.get("PREVIEW");
        if (map == null) {
            Toast.makeText(YsmpConfig.getInstance().getCurrentActivity(), "未获取到EIB预览数据，请尝试切换页面或修改页面数据", Toast.LENGTH_SHORT).show();
            return;
        }
        String value = (String) map.get("value");
        String md5 = (String) map.get("md5");

        if (value == null || md5 == null) {
            return;
        }

        // For example, polls returning md5 "a", "a", "b" apply only the first and the third.
        if (!md5.equals(lastMd5)) {
            Toast.makeText(YsmpConfig.getInstance().getCurrentActivity(), "预览数据更新成功", Toast.LENGTH_SHORT).show();
            // Recorded before parsing, so a payload that fails to parse is not retried until its
            // md5 changes.
            lastMd5 = md5;
            try {
                JSONObject previewValue = new JSONObject(value);
                final String resourceIdentifier = previewValue.getString("resourceIdentifier");
                final String localIndex = identifierToLocalIndexMap.getString(resourceIdentifier);
                // optBoolean gives false when "isCard" is absent, so such payloads take the React
                // Native path.
                boolean isCard = previewValue.optBoolean("isCard");
                if (isCard) {
                    CardPreviewPage.showEibCardIfNecessary(localIndex, previewValue.getJSONObject("eib"), deviceSerial, resourceIdentifier);
                } else {
                    // Closes any card dialog before the page is handed to React Native.
                    CardPreviewPage.releaseDialogIfNecessary();

                    // Without a current React context the event is skipped, although lastMd5
                    // already marks the payload as applied.
                    if (YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext() != null) {
                        JSONObject data = new JSONObject();
                        data.put("preview", previewValue);
                        data.put("deviceSerial", deviceSerial);
                        data.put("resourceIdentifier", resourceIdentifier);
                        data.put("localIndex", localIndex);
                        Ysmp.sendGlobalEvent("EIB_PREVIEW_DATA", data.toString());
                    }
                }
            } catch (Exception e) {
                ExceptionHandler.handleException(e);
            }
        }
    }

    /**
     * Ends polling for this instance: the pending post is removed, and scheduleRefresh no longer
     * posts because previewMode is false.
     */
    public void exitPreviewMode() {
        previewMode = false;
        handler.removeCallbacks(refreshRunnable);
    }
}
