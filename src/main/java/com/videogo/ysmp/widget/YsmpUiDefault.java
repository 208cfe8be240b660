/*
 * Turns requests from React Native, each a ReadableMap of arguments plus a Callback, into native
 * Android UI: a toast, a loading indicator, full-screen RN dialogs, alert and input dialogs, date,
 * time, city, generic, number and time-range pickers, and an action sheet. Most entry points first
 * unwrap the payload. When the map carries "appIdentify", the real arguments sit under "params".
 * Otherwise the map itself is used, and the alert, picker and action-sheet methods swap the
 * callback for CompatUtil's delegate. The UI work is then posted to a shared main-looper Handler
 * inside ExceptionHandler.wrap. Results go back through CallHelper as a success or a cancel.
 * Full-screen dialogs with a closeKey are kept in a static map so hideFullScreen can close them
 * later.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.CompatUtil;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.widget.selector.CityData;
import com.videogo.ysmp.widget.selector.EZBottomPickerView;
import com.videogo.ysmp.widget.selector.SelectCityDialog;
import com.videogo.ysmp.widget.selector.SelectDateDialog;
import com.videogo.ysmp.widget.selector.SelectTimeDialog;
import com.videogo.ysmp.widget.selector.SelectTimeRangeDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YsmpUiDefault {
    /**
     * Marker key. When it is present the payload is wrapped and the actual arguments are read from
     * the map under KEY_PARAMS instead of the top level.
     */
    public static final String KEY_APP_IDENTIFY = "appIdentify";
    public static final String KEY_PARAMS = "params";
    /**
     * Bound to the main looper, so every runnable posted here builds and shows its dialog on the
     * UI thread, whatever thread the bridge call came in on.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a closeKey to the full-screen dialog registered under it. showFullScreen writes it, and
     * hideFullScreen and the dialog's dismiss listener remove entries. All of these run on the
     * main thread through posted runnables or dialog listeners.
     */
    public static Map<String, Dialog> dialogMap = new HashMap<>();
    /**
     * No-op callback for the overloads that take none, so CallHelper always has a target to report
     * to.
     */
    public static Callback CALLBACK = self -> ignoreCallbackResult(self);
    /**
     * Empty params map that the no-argument hideLoading passes along to ExceptionHandler.wrap.
     */
    public static ReadableMap MAP = new WritableNativeMap();

    /**
     * Discards whatever result values CallHelper delivers to CALLBACK.
     */
    public static void ignoreCallbackResult(Object[] params) {

    }

    public static Map<String, Dialog> getDialogMap() {
        return dialogMap;
    }

    /**
     * Same as the three-argument form, with results dropped by the no-op CALLBACK.
     */
    public static void showLoading(final Activity activity, final ReadableMap m) {
        showLoading(activity, m, CALLBACK);
    }

    /**
     * Success is reported to the caller before the indicator is posted, so it does not mean the
     * indicator appeared; for example, a null activity makes showLoadingDialog return silently
     * afterwards. ExceptionHandler.wrap gets the original map m, not the unwrapped one.
     */
    public static void showLoading(final Activity activity, final ReadableMap m, final Callback callback) {
        final ReadableMap map;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            map = m.getMap(KEY_PARAMS);
        } else {
            map = m;
        }

        CallHelper.callSucceed(callback);
        mainHandler.post(ExceptionHandler.wrap(m, callback, new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(activity, map);
            }
        }));
    }

    /**
     * Overload that drops the result through the no-op CALLBACK.
     */
    public static void showToast(final Context context, final ReadableMap jsonParam) {
        showToast(context, jsonParam, CALLBACK);
    }

    /**
     * Unlike the other entry points, this reports success and calls EzToast.show directly on the
     * calling thread instead of posting to mainHandler. A missing "content" becomes an empty
     * message, and a missing "time" becomes 2000, which is passed to EzToast as the length.
     */
    public static void showToast(final Context context, final ReadableMap m, final Callback callback) {
        CallHelper.callSucceed(callback);
        final ReadableMap jsonParam;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
        }
        String msg = ParamUtil.getStringWithEmptyDefault(jsonParam, "content");
        int len = ParamUtil.getIntWithDefaultValue(jsonParam, "time", 2000);
        EzToast.show(context, msg, len);
    }

    /**
     * Closes the indicator using the empty MAP as params and the no-op CALLBACK.
     */
    public static void hideLoading() {
        hideLoading(MAP, CALLBACK);
    }

    /**
     * As in showLoading, success is reported first and the dismissal is posted afterwards, so the
     * callback fires even if no indicator is showing.
     */
    public static void hideLoading(@Nullable final ReadableMap m, @Nullable final Callback callback) {
        CallHelper.callSucceed(callback);
        mainHandler.post(ExceptionHandler.wrap(m, callback, new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }));

    }

    /**
     * A null activity returns without showing anything. "title" is read after "content" and so
     * overrides it: {content:"A", title:"B"} shows "B". When both are absent or empty, the
     * indicator is shown without text.
     */
    public static void showLoadingDialog(Activity activity, ReadableMap jsonParam) {
        if (activity == null) {
            return;
        }

        String content = "";
        if (jsonParam.hasKey("content")) {
            content = jsonParam.getString("content");
        }
        if (jsonParam.hasKey("title")) {
            content = jsonParam.getString("title");
        }

        if (TextUtils.isEmpty(content)) {
            EzLoading.show(activity);
        } else {
            EzLoading.show(activity, content);
        }
    }

    /**
     * Thin wrapper so the posted runnable in hideLoading and any direct caller share one path to
     * EzLoading.
     */
    public static void dismissLoading() {
        EzLoading.dismiss();
    }

    /**
     * A null activity returns before anything is posted, so the callback is never called in that
     * case. Otherwise the callback gets a params error when biz or entry is missing. It gets
     * success only when the dialog is dismissed, not when it opens.
     */
    public static void showFullScreen(final Activity activity, final ReadableMap jsonParam, final Callback callback) {
        final ReadableMap newParams;
        if (jsonParam.hasKey(KEY_APP_IDENTIFY)) {
            newParams = jsonParam.getMap(KEY_PARAMS);
        } else {
            newParams = jsonParam;
        }

        if (activity == null) {
            return;
        }

        mainHandler.post(ExceptionHandler.wrap(jsonParam, callback, new Runnable() {
            @Override
            public void run() {
                // The whole "content" map, not only biz and entry, is handed to RnFullBizDialog.
                ReadableMap content = newParams.getMap("content");
                String biz = ParamUtil.getStringWithEmptyDefault(content, "biz");
                String entry = ParamUtil.getStringWithEmptyDefault(content, "entry");
                if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(entry)) {
                    CallHelper.paramsError("biz and entry is not available", callback);
                    return;
                }

                final Dialog dialog = new RnFullBizDialog(activity, content);
                // Back press does not close the dialog; it closes through dismiss, for example
                // from hideFullScreen.
                dialog.setCancelable(false);
                // closeKey 用于 hideFullScreen 查找并关闭对应弹窗
                final String closeKey = ParamUtil.getStringWithEmptyDefault(content, "closeKey");
                // The identity check stops an older dialog from unregistering a newer one that
                // reused its key. If A and then B are shown with "k", the map holds B, so when A
                // closes, get("k") is B and the entry stays.
                dialog.setOnDismissListener(d -> {
                    // 关闭监听
                    CallHelper.callSucceed(callback);
                    if (!TextUtils.isEmpty(closeKey) && getDialogMap().get(closeKey) == dialog) {
                        getDialogMap().remove(closeKey);
                    }
                });

                // Registration happens after show. A second dialog with the same closeKey replaces
                // the first in the map without closing it, so only the newest can then be closed
                // by key.
                dialog.show();
                if (!TextUtils.isEmpty(closeKey)) {
                    getDialogMap().put(closeKey, dialog);
                }
            }
        }));
    }

    /**
     * Success is reported immediately, whether or not a matching dialog exists. Without "closeKey"
     * the lookup uses "", and showFullScreen never registers empty keys, so nothing is closed.
     */
    public static void hideFullScreen(final ReadableMap m, final Callback callback) {
        final ReadableMap newParams;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            newParams = m.getMap(KEY_PARAMS);
        } else {
            newParams = m;
        }
        CallHelper.callSucceed(callback);

        mainHandler.post(ExceptionHandler.wrap(m, callback, new Runnable() {
            @Override
            public void run() {
                String closeKey = "";
                if (newParams != null && newParams.hasKey("closeKey")) {
                    closeKey = newParams.getString("closeKey");
                }
                // Dismissing runs the dialog's own listener, which reports success to the
                // showFullScreen caller and may already remove the entry. The explicit remove
                // below still clears entries whose dialog was no longer showing.
                Dialog dialog = getDialogMap().get(closeKey);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                getDialogMap().remove(closeKey);
            }
        }));
    }

    /**
     * Plain alert: the same builder path with input mode off.
     */
    public static void showAlert(Activity activity, ReadableMap m, Callback callback) {
        showAlert(activity, m, false, callback);
    }

    /**
     * Input variant: it differs only in setInputMode(true) and in adding "text" to the results of
     * commonBtns clicks.
     */
    public static void showInputDialog(Activity activity, ReadableMap m, Callback callback) {
        showAlert(activity, m, true, callback);
    }

    /**
     * Assembles an EzDialog from optional sections of the params: checkBox, editText,
     * attachmentBtn, commonBtns, customView and cancelBtn/confirmBtn. Sections whose keys are
     * absent are skipped. The activity null check is inside the posted runnable, so a null
     * activity shows nothing and reports nothing. Each button click reports a map whose "key" is
     * the button's key.
     */
    public static void showAlert(final Activity activity, final ReadableMap m, final boolean isInputDialog, final Callback callback) {
        final ReadableMap jsonParam;
        Callback newCallback = callback;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
            newCallback = CompatUtil.getDelegateCallback(callback);
        }
        // Final copy of the possibly-delegated callback, needed because the anonymous click
        // listeners capture it.
        final Callback tempCallback = newCallback;

        mainHandler.post(ExceptionHandler.wrap(m, newCallback, new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    return;
                }

                String title = ParamUtil.getStringWithEmptyDefault(jsonParam, "title");
                String message = ParamUtil.getStringWithEmptyDefault(jsonParam, "content");
                String contentAlign = ParamUtil.getStringWithEmptyDefault(jsonParam, "gravity");

                EzDialog.Builder builder = new EzDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false);
                // Kept as a local because the button listeners use it to decide whether to add
                // "checkBox" to their result.
                boolean hasCheckbox = jsonParam.hasKey("checkBox");
                if (hasCheckbox) {
                    final ReadableMap checkBoxMap = jsonParam.getMap("checkBox");
                    builder.setCheckBox(ParamUtil.getStringWithDefaultValue(checkBoxMap, "title", ""),
                            ParamUtil.getBoolean(checkBoxMap, "value"));
                }
                // Also captured by the confirm button to decide whether to return the typed text.
                // Lengths default to 0. keyboard "1" sets the boolean argument to true. allowEmpty
                // is true only when the key exists and holds true.
                boolean hasEditText = jsonParam.hasKey("editText");
                if (hasEditText) {
                    ReadableMap map = jsonParam.getMap("editText");
                    builder.setInputConfig(
                            ParamUtil.getStringWithEmptyDefault(map, "regex"),
                            ParamUtil.getIntWithDefaultValue(map, "maxTextLen", 0),
                            ParamUtil.getIntWithDefaultValue(map, "minTextLen", 0),
                            ParamUtil.getStringWithEmptyDefault(map, "hint"),
                            ParamUtil.getStringWithEmptyDefault(map, "text"),
                            ParamUtil.getBoolean(map, "isPassword"),
                            "1".equals(ParamUtil.getStringWithEmptyDefault(map, "keyboard")),
                            map.hasKey("allowEmpty") && map.getBoolean("allowEmpty"));
                }
                // Only "left" changes the message gravity; any other value keeps the builder's
                // default alignment.
                if ("left".equals(contentAlign)) {
                    //居左
                    builder.setMessageGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
                // Unlike the other buttons, this one dismisses the dialog itself before reporting
                // its key. #108EE9 is used when "color" is empty and is passed to
                // ParamUtil.parseColor as the fallback otherwise.
                if (jsonParam.hasKey("attachmentBtn")) {
                    ReadableMap map = jsonParam.getMap("attachmentBtn");
                    final String key = ParamUtil.getStringWithEmptyDefault(map, "key");
                    String text = ParamUtil.getStringWithEmptyDefault(map, "text");
                    String color = ParamUtil.getStringWithEmptyDefault(map, "color");
                    int nativeColor = Color.parseColor("#108EE9");
                    int result = nativeColor;
                    if (!TextUtils.isEmpty(color)) {
                        result = ParamUtil.parseColor(color, nativeColor);
                    }
                    builder.setSubButton(text, result, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            WritableMap resultMap = new WritableNativeMap();
                            resultMap.putString("key", key);
                            CallHelper.callSucceed(resultMap, tempCallback);
                        }
                    });
                }
                boolean hasBtns = jsonParam.hasKey("commonBtns");
                if (hasBtns) {
                    // The slot is chosen by position: entry 0 becomes the negative button, entry 1
                    // the positive button, and every later entry the neutral button. Three or more
                    // entries therefore share BUTTON_NEUTRAL. Colors default to #999999 the same
                    // way the attachment button defaults.
                    ReadableArray array = jsonParam.getArray("commonBtns");
                    for (int i = 0; i < array.size(); i++) {
                        final String key = ParamUtil.getStringWithEmptyDefault(array.getMap(i), "key");
                        String text = ParamUtil.getStringWithEmptyDefault(array.getMap(i), "text");
                        String color = ParamUtil.getStringWithEmptyDefault(array.getMap(i), "color");
                        int nativeColor = Color.parseColor("#999999");
                        int result = nativeColor;
                        if (!TextUtils.isEmpty(color)) {
                            result = ParamUtil.parseColor(color, nativeColor);
                        }
                        int buttonType;
                        switch (i) {
                            case 0:
                                buttonType = DialogInterface.BUTTON_NEGATIVE;
                                break;
                            case 1:
                                buttonType = DialogInterface.BUTTON_POSITIVE;
                                break;
                            default:
                                buttonType = DialogInterface.BUTTON_NEUTRAL;
                        }
                        builder.setButton(buttonType, text, result, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WritableMap resultMap = new WritableNativeMap();
                                resultMap.putString("key", key);
                                EzDialog d = (EzDialog) dialog;
                                // Here the typed text is tied to isInputDialog, while the confirm
                                // button further down adds it based on whether an editText section
                                // exists.
                                if (isInputDialog) {
                                    resultMap.putString("text", d.getInput());
                                }
                                if (hasCheckbox) {
                                    resultMap.putBoolean("checkBox", d.getCheckBoxValue());
                                }
                                CallHelper.callSucceed(resultMap, tempCallback);

                            }
                        }, true);
                    }
                }
                // Embeds an RN root view that runs the "EZHybrid" component. Its initial props are
                // the customView map plus the host, session, client and network values from the
                // configured public params. "height" is taken in dp and converted to px, and a
                // missing height gives WRAP_CONTENT.
                if (jsonParam.hasKey("customView")) {
                    ReadableMap map = jsonParam.getMap("customView");
                    final ReactRootView view = new ReactRootView(activity);

                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (map.hasKey("height")) {
                        height = ParamUtil.dip2px(activity, (float) map.getDouble("height"));
                    }
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    Bundle bundle = Arguments.toBundle(map);
                    PubParamsInterface pubParams = YsmpConfig.getInstance().getPubParams();
                    bundle.putString("host", pubParams.getHost());
                    bundle.putString("sessionId", pubParams.getSessionId());
                    bundle.putString("clientType", pubParams.getClientType());
                    bundle.putString("clientVersion", pubParams.getClientVersion());
                    bundle.putString("netType", pubParams.getNetType());
                    view.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", bundle);
                    builder.setRnView(view);
                    // On dismiss, the root view is detached from whatever parent holds it and its
                    // React application is unmounted, so the RN instance is not left bound to a
                    // closed dialog.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ViewParent p = view.getParent();
                            if (p instanceof ViewGroup) {
                                ((ViewGroup) p).removeView(view);
                            }
                            view.unmountReactApplication();
                        }
                    });
                }

                // Called after all sections are configured, with the flag that separates
                // showInputDialog from showAlert.
                builder.setInputMode(isInputDialog);

                // Both keys must be present; either one alone adds no buttons. The confirm entry
                // becomes the positive button and the cancel entry the negative one. Missing texts
                // fall back to the confirm and cancel string resources.
                if (jsonParam.hasKey("cancelBtn") && jsonParam.hasKey("confirmBtn")) {
                    ReadableMap cancelBtn = jsonParam.getMap("cancelBtn");
                    ReadableMap confirmBtn = jsonParam.getMap("confirmBtn");

                    String defConfirmText = YsmpConfig.getInstance().getApplication().getResources().getString(R.string.ysmp_confirm);
                    String defCancelText = YsmpConfig.getInstance().getApplication().getResources().getString(R.string.ysmp_cancel);

                    String leftText = ParamUtil.getStringWithDefaultValue(confirmBtn, "text", defConfirmText);
                    String rightText = ParamUtil.getStringWithDefaultValue(cancelBtn, "text", defCancelText);

                    int defLeftRes = R.color.ysmp_brand_color_primary;
                    int defRightRes = R.color.ysmp_label_color_secondary;
                    // When "color" is absent, the defaults are color resource ids, which go
                    // through getStringWithDefaultValue and are then parsed by
                    // ParamUtil.parseColor into the final color ints.
                    String leftColor = ParamUtil.getStringWithDefaultValue(confirmBtn, "color", defLeftRes);
                    String rightColor = ParamUtil.getStringWithDefaultValue(cancelBtn, "color", defRightRes);
                    int left = ParamUtil.parseColor(leftColor);
                    int right = ParamUtil.parseColor(rightColor);

                    builder.setPositiveButton(leftText, left, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WritableMap resultMap = new WritableNativeMap();
                            // The key is read from confirmBtn when clicked, not when the dialog is
                            // built.
                            resultMap.putString("key", confirmBtn.getString("key"));

                            EzDialog d = (EzDialog) dialog;
                            if (hasEditText) {
                                resultMap.putString("text", d.getInput());
                            }
                            if (hasCheckbox) {
                                resultMap.putBoolean("checkBox", d.getCheckBoxValue());
                            }
                            CallHelper.callSucceed(resultMap, tempCallback);
                        }
                    }).setNegativeButton(rightText, right, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WritableMap resultMap = new WritableNativeMap();
                            // The cancel button reports success with its key, not a cancel; the
                            // caller tells the buttons apart by key.
                            resultMap.putString("key", cancelBtn.getString("key"));
                            CallHelper.callSucceed(resultMap, tempCallback);
                        }
                    }).setCancelable(false);
                }

                builder.show();
            }
        }));
    }

    /**
     * A null context returns before posting, so the callback is never called. Years default to
     * 1900 and 2100. "selected" is copied into a String array of the same length and passed as the
     * initial selection.
     */
    public static void showDatePicker(final Context context, final ReadableMap m, final Callback callback) {
        final ReadableMap jsonParam;
        Callback newCallback = callback;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
            newCallback = CompatUtil.getDelegateCallback(callback);
        }

        if (context == null) {
            return;
        }
        final Callback tempCallback = newCallback;

        mainHandler.post(ExceptionHandler.wrap(m, newCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(jsonParam, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(jsonParam, "subtitle");
                int startYear = ParamUtil.getIntWithDefaultValue(jsonParam, "startYear", 1900);
                int endYear = ParamUtil.getIntWithDefaultValue(jsonParam, "endYear", 2100);
                String[] selected = null;
                if (jsonParam.hasKey("selected")) {
                    ReadableArray array = jsonParam.getArray("selected");
                    if (array != null) {
                        selected = new String[array.size()];
                        for (int i = 0; i < array.size(); i++) {
                            selected[i] = array.getString(i);
                        }
                    }
                }

                SelectDateDialog dialog = new SelectDateDialog(context, title, subtitle,
                        selected, startYear, endYear, new SelectDateDialog.OnDateSelectListener() {
                    // Once a date has been picked, a later onCanceled is ignored, so the caller
                    // never gets a cancel after a success. An explicit cancel also sets the flag,
                    // so a second cancel is not sent.
                    boolean done = false;

                    @Override
                    public void onCanceled() {
                        if (!done) {
                            CallHelper.cancel(tempCallback);
                            done = true;
                        }
                    }

                    @Override
                    public void onSelect(SelectDateDialog dialog, String[] date) {
                        WritableArray arr = new WritableNativeArray();
                        for (int i = 0; i < date.length; i++) {
                            arr.pushString(date[i]);
                        }
                        CallHelper.callSucceed(arr, tempCallback);
                        done = true;
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        }));
    }

    /**
     * There is no context null check here, unlike the date picker. timeType defaults to 0 and
     * "selected" is copied like the date picker's.
     */
    public static void showTimePicker(final Context context, final ReadableMap m, final Callback callback) {
        final ReadableMap jsonParam;
        Callback newCallback = callback;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
            newCallback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback tempCallback = newCallback;

        mainHandler.post(ExceptionHandler.wrap(m, newCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(jsonParam, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(jsonParam, "subtitle");
                int timeType = ParamUtil.getIntWithDefaultValue(jsonParam, "timeType", 0);
                String[] selected = null;
                if (jsonParam.hasKey("selected")) {
                    ReadableArray array = jsonParam.getArray("selected");
                    if (array != null) {
                        selected = new String[array.size()];
                        for (int i = 0; i < array.size(); i++) {
                            selected[i] = array.getString(i);
                        }
                    }
                }
                SelectTimeDialog dialog = new SelectTimeDialog(context, title, subtitle, timeType,
                        selected, new SelectTimeDialog.OnTimeSelectListener() {
                    // Same guard as the date picker: after a selection, or after the first cancel,
                    // further onCanceled calls send nothing.
                    boolean done = false;

                    @Override
                    public void onCanceled() {
                        if (!done) {
                            CallHelper.cancel(tempCallback);
                            done = true;
                        }
                    }

                    @Override
                    public void onSelect(SelectTimeDialog dialog, String[] time) {
                        WritableArray arr = new WritableNativeArray();
                        for (int i = 0; i < time.length; i++) {
                            arr.pushString(time[i]);
                        }
                        CallHelper.callSucceed(arr, tempCallback);
                        done = true;
                        dialog.dismiss();
                    }
                });
                // Applied after construction but before show; the default is 23.
                int hourLimit = ParamUtil.getIntWithDefaultValue(jsonParam, "hourLimit", 23);
                dialog.setHourLimit(hourLimit);
                dialog.show();
            }
        }));

    }

    /**
     * The callback gets a success map with "location", which holds the province, city and county
     * names, and "cityId", taken from the county through Integer.valueOf. This listener has no
     * done flag, so every onCanceled call sends a cancel.
     */
    public static void showCityPicker(final Context context, final ReadableMap m, final Callback callback) {
        final ReadableMap jsonParam;
        Callback newCallback = callback;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
            newCallback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback tempCallback = newCallback;

        mainHandler.post(ExceptionHandler.wrap(m, newCallback, new Runnable() {
            @Override
            public void run() {
                boolean needCountyLevel = ParamUtil.getBoolean(jsonParam, "showDistrict");
                String title = ParamUtil.getStringWithEmptyDefault(jsonParam, "title");
                String[] selected = null;
                if (jsonParam.hasKey("selected")) {
                    ReadableArray array = jsonParam.getArray("selected");
                    if (array != null) {
                        // Always three slots, whatever the input length; an input with fewer
                        // entries leaves the remaining slots null.
                        selected = new String[3];
                        for (int i = 0; i < array.size(); i++) {
                            selected[i] = array.getString(i);
                        }
                    }

                }
                SelectCityDialog dialog = new SelectCityDialog(context, title, selected, false,
                        needCountyLevel, new SelectCityDialog.OnSelectListener() {
                    @Override
                    public void onSelect(SelectCityDialog dialog, CityData province, CityData city, CityData county) {
                        WritableArray arr = new WritableNativeArray();
                        arr.pushString(province.getName());
                        arr.pushString(city.getName());
                        arr.pushString(county.getName());
                        WritableMap res = new WritableNativeMap();
                        res.putArray("location", arr);
                        res.putInt("cityId", Integer.valueOf(county.getCityId()));
                        CallHelper.callSucceed(res, tempCallback);
                    }

                    @Override
                    public void onCanceled() {
                        CallHelper.cancel(tempCallback);
                    }
                });
                dialog.show();
            }
        }));
    }

    /**
     * A null context returns before posting. type defaults to 1 and column to 2. The combination
     * type 0 with column 1 is rejected with a params error before any view is built. "data" goes
     * through a JSON conversion whose failure is routed to ExceptionHandler.handleException with
     * the original map.
     */
    public static void showPicker(final Context context, final ReadableMap m, final Callback callback) {
        final ReadableMap jsonParam;
        Callback newCallback = callback;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
            newCallback = CompatUtil.getDelegateCallback(callback);
        }

        if (context == null) {
            return;
        }
        final Callback tempCallback = newCallback;

        mainHandler.post(ExceptionHandler.wrap(m, newCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(jsonParam, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(jsonParam, "subtitle");
                int type = ParamUtil.getIntWithDefaultValue(jsonParam, "type", 1);
                int column = ParamUtil.getIntWithDefaultValue(jsonParam, "column", 2);
                if (type == 0 && column == 1) {
                    String message = "type = 0 && column = 1 is not allowed";
                    CallHelper.paramsError(message, tempCallback);
                    return;
                }
                String[] selected = null;
                if (jsonParam.hasKey("selected")) {
                    ReadableArray array = jsonParam.getArray("selected");
                    if (array != null) {
                        selected = new String[array.size()];
                        for (int i = 0; i < array.size(); i++) {
                            selected[i] = array.getString(i);
                        }
                    }
                }

                ReadableArray data = jsonParam.getArray("data");

                boolean loop = ParamUtil.getBoolean(jsonParam, "loop");
                JSONArray dataArray = null;
                try {
                    dataArray = ParamUtil.convertArrayToJson(data);
                } catch (JSONException e) {
                    ExceptionHandler.handleException(m, e, tempCallback);
                    return;
                }
                EZBottomPickerView pickerView = new EZBottomPickerView(
                        context, loop, title, subtitle, type, column, selected, dataArray,
                        new EZBottomPickerView.OnItemSelectListener() {
                            // After a selection, or after the first cancel, any further onCanceled
                            // call is ignored.
                            boolean done = false;

                            @Override
                            public void onCanceled() {
                                if (!done) {
                                    CallHelper.cancel(tempCallback);
                                    done = true;
                                }
                            }

                            @Override
                            public void onSelect(EZBottomPickerView v, String[] selectedValues) {
                                WritableArray arr = new WritableNativeArray();
                                for (int i = 0; i < selectedValues.length; i++) {
                                    String v1 = selectedValues[i];
                                    arr.pushString(v1);
                                }
                                CallHelper.callSucceed(arr, tempCallback);
                                done = true;
                                v.dismiss();
                            }
                        });
                pickerView.show();
            }
        }));
    }

    /**
     * Builds a two-column picker of decimal numbers from min to max: the first column holds
     * integer parts and the second holds the fractional digits that belong to each integer part.
     */
    public static void showNumberPicker(final Context context, final ReadableMap m, final Callback callback) {
        final ReadableMap jsonParam;
        Callback newCallback = callback;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
            newCallback = CompatUtil.getDelegateCallback(callback);
        }

        if (context == null) {
            return;
        }
        final Callback tempCallback = newCallback;

        mainHandler.post(ExceptionHandler.wrap(m, newCallback, new Runnable() {
            // In-place reversal by swapping i with length-1-i over the first half; for an odd
            // length the middle element stays. For example, ["9","8","7"] becomes ["7","8","9"].
            public final void reverseArray(JSONArray array) throws JSONException {
                for (int i = 0; i < array.length() / 2; i++) {
                    int j = array.length() - 1 - i;

                    Object o1 = array.get(i);
                    array.put(i, array.get(j));
                    array.put(j, o1);
                }
            }

            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(jsonParam, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(jsonParam, "subtitle");
                // min and max are read without defaults. selected defaults to min. If "selected"
                // was sent as a string, getDouble throws and the value is parsed from its text
                // instead.
                double min = jsonParam.getDouble("min");
                double max = jsonParam.getDouble("max");
                double selected = min;
                if (jsonParam.hasKey("selected")) {
                    try {
                        selected = jsonParam.getDouble("selected");
                    } catch (Exception e) {
                        selected = Double.parseDouble(jsonParam.getString("selected"));
                    }
                }
                // A scale of 2 gives two decimals and a step of 0.01; any other scale gives one
                // decimal and a step of 0.1.
                int scale = ParamUtil.getIntWithDefaultValue(jsonParam, "scale", 1);
                boolean loop = ParamUtil.getBoolean(jsonParam, "loop");
                // When max is not greater than min nothing is shown and the callback is never
                // called.
                if (max > min) {
                    try {

                        DecimalFormat numberFormat;
                        if (scale == 2) {
                            // Simplified Chinese symbols give '.' as the decimal separator, so the
                            // split on '.' below works whatever the device's default locale is.
                            numberFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
                        } else {
                            numberFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
                        }
                        double step = scale == 2 ? 0.01 : 0.1;
                        JSONArray arr = new JSONArray();
                        HashMap<String, JSONArray> map = new HashMap<>();
                        JSONArray current = null;
                        // 按整数部分分组，每组收集对应的小数部分
                        for (double i = min - step * 0.01; i <= max + step * 0.01; i += step) {
                            String formatted_number = numberFormat.format(i);
                            // Values just below zero, such as -0.001, format with a minus sign.
                            // Mapping them to plain zero puts them in group "0" instead of a
                            // separate "-0" group.
                            if (formatted_number.equals("-0.0")) {
                                formatted_number = "0.0";
                            } else if (formatted_number.equals("-0.00")) {
                                formatted_number = "0.00";
                            }
                            // s[0] is the integer part that keys the group and s[1] is the
                            // fraction appended to it. A new group is added to arr as {intPart:
                            // fractions}, so columns keep ascending first-seen order. The same
                            // JSONArray sits in both map and arr, so later appends show in both.
                            String[] s = formatted_number.split("[\\.]");
                            current = map.get(s[0]);
                            if (current == null) {
                                current = new JSONArray();
                                map.put(s[0], current);
                                JSONObject o = new JSONObject();
                                o.put(s[0], current);
                                arr.put(o);
                            }

                            current.put(s[1]);
                        }
                        // Negative groups are collected while values rise, for example -1.9 up to
                        // -1.0, which gives fractions 9..0. Reversing puts them in ascending digit
                        // order, 0..9.
                        for (Map.Entry<String, JSONArray> entry : map.entrySet()) {
                            String s = entry.getKey();
                            if (s.startsWith("-")) {
                                reverseArray(entry.getValue());
                            }
                        }
                        // The selected value is formatted the same way and split into [integer,
                        // fraction], the two column labels used as the initial selection.
                        String[] s = numberFormat.format(selected).split("[\\.]");

                        String[] selectedIndex = s;
                        // The integer/fraction data is shown as type 0 with 2 columns.
                        EZBottomPickerView pickerView = new EZBottomPickerView(context, loop,
                                title, subtitle, 0, 2, selectedIndex, arr,
                                new EZBottomPickerView.OnItemSelectListener() {
                                    boolean done = false;

                                    @Override
                                    public void onCanceled() {
                                        if (!done) {
                                            CallHelper.cancel(tempCallback);
                                            done = true;
                                        }
                                    }

                                    @Override
                                    public void onSelect(EZBottomPickerView v, String[] res) {
                                        // The two labels are joined back into a number: ["3","25"]
                                        // returns 3.25 to the caller.
                                        double ret = Double.parseDouble(res[0] + "." + res[1]);
                                        CallHelper.callSucceed(ret, tempCallback);
                                        done = true;
                                        v.dismiss();
                                    }
                                });
                        pickerView.setNumberFormat().show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * A null context returns before posting. min, max and type are read as required ints. selected
     * is -1 when absent, and "unit" is an optional list. The success result is the picked index as
     * an int.
     */
    public static void showTimeRangePicker(final Context context, final ReadableMap m, final Callback callback) {
        final ReadableMap jsonParam;
        Callback newCallback = callback;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
            newCallback = CompatUtil.getDelegateCallback(callback);
        }

        if (context == null) {
            return;
        }
        final Callback tempCallback = newCallback;

        mainHandler.post(ExceptionHandler.wrap(m, newCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(jsonParam, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(jsonParam, "subtitle");
                int minValue = jsonParam.getInt("min");
                int maxValue = jsonParam.getInt("max");
                int selected = -1;
                if (jsonParam.hasKey("selected")) {
                    selected = jsonParam.getInt("selected");
                }
                ArrayList unit = null;
                if (jsonParam.hasKey("unit")) {
                    unit = jsonParam.getArray("unit").toArrayList();
                }
                int timeRangeType = jsonParam.getInt("type");
                SelectTimeRangeDialog dialog = new SelectTimeRangeDialog(context, title, subtitle,
                        timeRangeType, selected, minValue, maxValue, unit,
                        new SelectTimeRangeDialog.OnItemSelectListener() {
                            // After a selection, or after the first cancel, any further onCanceled
                            // call sends nothing.
                            boolean done = false;

                            @Override
                            public void onCanceled() {
                                if (!done) {
                                    CallHelper.cancel(tempCallback);
                                    done = true;
                                }
                            }

                            @Override
                            public void onSelect(SelectTimeRangeDialog v, int selectedIndex) {
                                CallHelper.callSucceed(selectedIndex, tempCallback);
                                done = true;
                                v.dismiss();
                            }
                        });
                dialog.show();
            }
        }));
    }

    /**
     * Unwraps the params and callback, then builds the sheet on the main thread through
     * showActionSheetDialog.
     */
    public static void showActionSheet(final Activity activity, final ReadableMap m, final Callback callback) {
        final ReadableMap jsonParam;
        Callback newCallback = callback;
        if (m.hasKey(KEY_APP_IDENTIFY)) {
            jsonParam = m.getMap(KEY_PARAMS);
        } else {
            jsonParam = m;
            newCallback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback tempCallback = newCallback;

        mainHandler.post(ExceptionHandler.wrap(m, newCallback, new Runnable() {
            @Override
            public void run() {
                showActionSheetDialog(jsonParam, activity, tempCallback);
            }
        }));
    }

    /**
     * Each commonBtns entry becomes a menu item built from its key, text and textColor, with empty
     * strings for missing fields. With no entries it returns before creating a dialog, and the
     * callback is never called. An optional cancelBtn adds a cancel row built the same way.
     */
    public static void showActionSheetDialog(final ReadableMap jsonParam, Activity activity, final Callback callback) {
        String title = ParamUtil.getStringWithEmptyDefault(jsonParam, "title");
        String message = ParamUtil.getStringWithEmptyDefault(jsonParam, "content");
        // 创建列表Dialog
        ReadableArray array = jsonParam.getArray("commonBtns");
        if (array == null || array.size() == 0) {
            return;
        }

        SelectMenuDialog.Item[] items = new SelectMenuDialog.Item[array.size()];
        for (int i = 0; i < array.size(); i++) {
            SelectMenuDialog.Item item = new SelectMenuDialog.Item(ParamUtil.getStringWithEmptyDefault(array.getMap(i), "key"), ParamUtil.getStringWithEmptyDefault(array.getMap(i), "text"), ParamUtil.getStringWithEmptyDefault(array.getMap(i), "textColor"));
            items[i] = item;
        }

        SelectMenuDialog.Item cancelItem = null;
        if (jsonParam.hasKey("cancelBtn")) {
            ReadableMap cancelBtn = jsonParam.getMap("cancelBtn");
            cancelItem = new SelectMenuDialog.Item(ParamUtil.getStringWithEmptyDefault(cancelBtn, "key"), ParamUtil.getStringWithEmptyDefault(cancelBtn, "text"), ParamUtil.getStringWithEmptyDefault(cancelBtn, "textColor"));
        }
        // A one-element array serves as a mutable flag that the anonymous listeners can set. A
        // selection or the cancel row sets it, so the dialog's cancel listener sends an empty
        // cancel only when nothing was reported yet.
        final boolean[] callbackCalled = {false};

        final SelectMenuDialog.Item finalCancelItem = cancelItem;
        SelectMenuDialog dialog = new SelectMenuDialog(activity, true, title, items, cancelItem,
                new SelectMenuDialog.OnSelectListener() {

                    @Override
                    public void onSelect(SelectMenuDialog dialog, int index) {
                        callbackCalled[0] = true;
                        WritableMap map = new WritableNativeMap();
                        // The selected index maps back to the item built from the same position in
                        // commonBtns, whose key is returned.
                        map.putString("key", items[index].key);
                        CallHelper.callSucceed(map, callback);
                    }
                });

        if (cancelItem != null) {
            dialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callbackCalled[0] = true;
                    WritableMap map = new WritableNativeMap();
                    map.putString("key", finalCancelItem.key);
                    // The cancel row reports a cancel that carries its key, unlike the alert's
                    // cancel button, which reports success.
                    CallHelper.cancel(map, callback);
                }
            });
        }

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!callbackCalled[0]) {
                    // Reached when the sheet is cancelled without a selection or a cancel-row
                    // click, for example by back press; it sends a cancel with an empty map.
                    CallHelper.cancel(new WritableNativeMap(), callback);
                }
            }
        });
        // "content" is set as the sheet's content after construction and before show.
        dialog.setContent(message);
        dialog.show();
    }

}
