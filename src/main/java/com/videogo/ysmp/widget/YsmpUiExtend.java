/*
 * Bridges UI requests from React Native JavaScript to native dialogs: action sheets, alerts and
 * input dialogs, city, date, number, option, time and time-range pickers, plus toasts, a loading
 * indicator and full-screen React Native pages. Most entry points unwrap the real arguments from a
 * nested "params" map when "appIdentify" is present, choose which callback to answer, and then
 * post a Runnable wrapped by ExceptionHandler onto the main-thread handler so that views are built
 * on the UI thread. Picker listeners keep a per-dialog flag so that a selection, or at most one
 * cancel, is reported. The static dialogs map links showFullScreen to hideFullScreen through a
 * caller-chosen closeKey. The loading, hide-loading, toast and hideFullScreen paths resolve their
 * callback before the UI work has run.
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
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.oblatix.ezdesign.basic.EDToast;
import com.oblatix.ezdesign.modal.CityData;
import com.oblatix.ezdesign.modal.EDAlert;
import com.oblatix.ezdesign.modal.EDSelectCityDialog;
import com.oblatix.ezdesign.modal.EDSelectDateDialog;
import com.oblatix.ezdesign.modal.EDSelectTimeDialog;
import com.oblatix.ezdesign.modal.EDSheet;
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
import com.videogo.ysmp.widget.selector.EZBottomPickerView;
import com.videogo.ysmp.widget.selector.SelectTimeRangeDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Ysmp ui extend.
 *
 */
public class YsmpUiExtend {

    /**
     * Handler bound to the main looper. The dialog-building paths post through it, so a bridge
     * call arriving on a background thread still creates and shows views on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registry of open full-screen dialogs, keyed by closeKey. showFullScreen adds entries, and
     * both its dismiss listener and hideFullScreen remove them. In the shown code it is read and
     * written only from runnables or listeners on the main thread.
     */
    public static Map<String, Dialog> dialogs = new HashMap<>();

    /**
     * When a request map contains this key, its real arguments sit in the nested map under
     * KEY_PARAMS. The outer map is still the one handed to ExceptionHandler.wrap.
     */
    public static final String KEY_APP_IDENTIFY = "appIdentify";
    public static final String KEY_PARAMS = "params";

    /**
     * Placeholder callback that discards its arguments. The overloads that take no caller callback
     * pass it, so CallHelper always has a callback to invoke.
     */
    public static Callback CALLBACK = args -> ignoreResult(args);
    /**
     * Empty map used by the no-argument hideLoading overload in place of caller parameters.
     */
    public static ReadableMap MAP = new WritableNativeMap();

    public static void ignoreResult(Object[] args) {
        //no-op
    }

    /**
     * Exposes the shared registry as a raw Map, so callers cast each value back to Dialog, as
     * hideFullScreen does.
     */
    public static Map getDialogs() {
        return YsmpUiExtend.dialogs;
    }

    /**
     * Expects the already-unwrapped parameter map. If "commonBtns" is missing or empty it returns
     * at once, and the callback is not invoked at all.
     */
    public static void showSheet(final ReadableMap map, final Activity activity, final Callback callback) {
        String title = ParamUtil.getStringWithEmptyDefault(map, "title");
        String content = ParamUtil.getStringWithEmptyDefault(map, "content");
        ReadableArray actions = map.getArray("commonBtns");
        if (actions == null || actions.size() == 0) {
            return;
        }

        // Each button map supplies key, text and textColor. The same textColor string fills both
        // colour arguments of the item, and the last argument is an empty string.
        final ArrayList<EDSheet.Item> items = new ArrayList<>(actions.size());
        for (int i = 0; i < actions.size(); i++) {
            items.add(
                    new EDSheet.Item(
                            ParamUtil.getStringWithEmptyDefault(actions.getMap(i), "key")
                            , ParamUtil.getStringWithEmptyDefault(actions.getMap(i), "text")
                            , ParamUtil.getStringWithEmptyDefault(actions.getMap(i), "textColor")
                            , ParamUtil.getStringWithEmptyDefault(actions.getMap(i), "textColor")
                            , ""
                    ));
        }
        EDSheet.Item cancelItem = null;
        if (map.hasKey("cancelBtn")) {
            final ReadableMap cancelData = map.getMap("cancelBtn");
            cancelItem = new EDSheet.Item(
                    ParamUtil.getStringWithEmptyDefault(cancelData, "key")
                    , ParamUtil.getStringWithEmptyDefault(cancelData, "text")
                    , ParamUtil.getStringWithEmptyDefault(cancelData, "textColor")
                    , ParamUtil.getStringWithEmptyDefault(cancelData, "textColor")
                    , "");
        }
        // One-element array so the anonymous listener can change it. It is set on an item click so
        // that a later onCancel, for example one raised while the sheet closes, does not send a
        // cancel after a success has been sent.
        final boolean[] isClickItem = {false};
        EDSheet dialog = new EDSheet(activity, title, content, items, -1, Collections.emptyList(), new EDSheet.SheetItemClickListener() {
            @Override
            public void onItemClick(@NonNull EDSheet sheet, @NonNull EDSheet.Item item) {
                isClickItem[0] = true;
                WritableMap resultMap = new WritableNativeMap();
                // The success payload carries only the chosen item's key, e.g. {key: "share"}. The
                // sheet is dismissed after the result is sent.
                resultMap.putString("key", item.getKey());
                CallHelper.callSucceed(resultMap, callback);
                sheet.dismiss();
            }

            @Override
            public void onCancel(@NonNull EDSheet sheet) {
                if (!isClickItem[0]) {
                    CallHelper.cancel(new WritableNativeMap(), callback);
                }
            }
        });
        dialog.show();
    }

    /**
     * Show ed loading.
     *
     * @param activity the activity
     * @param map      the map
     */
    public static void showEdLoading(Activity activity, ReadableMap map) {
        // With no activity nothing is shown, and this method has no callback to report through.
        if (activity == null) {
            return;
        }

        // The title falls back to the content text. {content: "Saving"} shows "Saving", and a map
        // with neither key shows an empty string.
        String content = (map.hasKey("content") ? map.getString("content") : "");
        String title = (map.hasKey("title") ? map.getString("title") : content);
        EdLoadingWrapper.show(activity, title);
    }

    /**
     * Hide full screen.
     *
     * @param map the map
     */
    public static void hideFullScreen(final ReadableMap map, Callback callback) {
        // Unwraps the nested params when appIdentify is present. The outer map is still used for
        // error handling below.
        ReadableMap tempMap = map;
        if (map.hasKey(KEY_APP_IDENTIFY)) {
            tempMap = map.getMap(KEY_PARAMS);
        }
        final ReadableMap finalMap = tempMap;
        // Success is reported before the dismissal runs, so the result does not say whether a
        // dialog with that key existed.
        CallHelper.callSucceed(callback);
        mainHandler.post(ExceptionHandler.wrap(map, callback, new Runnable() {
            @Override
            public void run() {
                // With no closeKey the lookup uses "". showFullScreen never registers an empty
                // key, so in that case nothing is dismissed.
                String closeKey = "";
                if (finalMap != null && finalMap.hasKey("closeKey")) {
                    closeKey = finalMap.getString("closeKey");
                }
                // Dismiss Dialog
                Dialog dialog = (Dialog) getDialogs().get(closeKey);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The entry is removed even if the dialog was not showing. The dialog's own
                // dismiss listener may also remove the same key, which does no harm.
                getDialogs().remove(closeKey);
            }
        }));
    }

    /**
     * Hide loading.
     */
    public static void hideLoading() {
        // Convenience overload with an empty map and the no-op callback.
        hideLoading(MAP, CALLBACK);
    }

    /**
     * Show sheet 展示动作sheet弹窗
     *
     * @param activity the activity
     * @param map      the map
     */
    public static void showActionSheet(final Activity activity, final ReadableMap map, final Callback callback) {
        // Standard preamble: with appIdentify present the arguments come from "params" and the raw
        // callback is used. Otherwise the whole map is the arguments and the callback is replaced
        // by CompatUtil's delegate callback. The wrapped runnable then builds the sheet on the
        // main thread.
        final boolean existAppIdentify = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap contentMap = existAppIdentify ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = existAppIdentify ? callback : CompatUtil.getDelegateCallback(callback);
        mainHandler.post(ExceptionHandler.wrap(map, finalCallback, () -> showSheet(contentMap, activity, finalCallback)));
    }

    /**
     * Show alert.
     *
     * @param activity the activity
     * @param map      the map
     * @param callback the callback
     */
    public static void showAlert(final Activity activity, final ReadableMap map, Callback callback) {
        // Non-input alert. commonBtns results from this path never include an input "text" field.
        showAlert(activity, map, false, callback);
    }

    /**
     * Show City Picker 展示地址选择器
     *
     * @param ctx      the ctx
     * @param map      the map
     * @param callback the callback
     */
    public static void showCityPicker(final Context ctx, final ReadableMap map, final Callback callback) {
        // Same unwrapping and callback choice as showActionSheet. The picker itself is built
        // inside the posted runnable.
        final boolean existAppIdentify = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap contentMap = existAppIdentify ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = existAppIdentify ? callback : CompatUtil.getDelegateCallback(callback);
        mainHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                // showLocation and showDistrict are boolean flags passed straight to the city
                // dialog.
                final boolean showLocation = ParamUtil.getBoolean(contentMap, "showLocation");
                final boolean showDistrict = ParamUtil.getBoolean(contentMap, "showDistrict");
                final String title = ParamUtil.getStringWithEmptyDefault(contentMap, "title");
                String[] selected = null;
                if (contentMap.hasKey("selected")) {
                    ReadableArray selectArr = contentMap.getArray("selected");
                    if (selectArr != null) {
                        // The preselection always has three slots (province, city, district). A
                        // shorter input leaves trailing nulls, e.g. ["A","B"] becomes [A, B,
                        // null].
                        selected = new String[3];
                        for (int i = 0; i < selectArr.size(); i++) {
                            selected[i] = selectArr.getString(i);
                        }
                    }
                }
                EDSelectCityDialog dialog = new EDSelectCityDialog(ctx, title, selected, showLocation, showDistrict, new EDSelectCityDialog.OnSelectListener() {
                    @Override
                    public void onSelect(EDSelectCityDialog cityPicker, CityData pro, CityData city, CityData dis) {
                        // The location array holds two names, or three when the dialog returns a
                        // district.
                        WritableArray regionArr = new WritableNativeArray();
                        regionArr.pushString(pro.getName());
                        regionArr.pushString(city.getName());
                        if (dis != null) {
                            regionArr.pushString(dis.getName());
                        }
                        WritableMap map = new WritableNativeMap();
                        map.putArray("location", regionArr);
                        // The city id arrives as a string and is sent as an int. "310100" gives
                        // 310100, and any non-numeric id gives -1 instead of failing.
                        try {
                            map.putInt("cityId", Integer.parseInt(city.getCityId()));
                        } catch (NumberFormatException e) {
                            map.putInt("cityId", (int) -1);
                        }
                        CallHelper.callSucceed(map, finalCallback);
                    }

                    @Override
                    public void onCanceled() {
                        // Cancel carries no payload on this path.
                        CallHelper.cancel(finalCallback);
                    }
                });
                dialog.show();
            }
        }));
    }

    /**
     * Show Date Picker 展示日期选择器
     *
     * @param ctx      the ctx
     * @param map      the map
     * @param callback the callback
     */
    public static void showDatePicker(final Context ctx, final ReadableMap map, final Callback callback) {
        // The arguments are unwrapped before the null check. A null context then returns without
        // answering the callback.
        final boolean existAppIdentify = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap contentMap = existAppIdentify ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = existAppIdentify ? callback : CompatUtil.getDelegateCallback(callback);
        if (ctx == null) {
            return;
        }
        mainHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                final String title = ParamUtil.getStringWithEmptyDefault(contentMap, "title");
                final String subTitle = ParamUtil.getStringWithEmptyDefault(contentMap, "subtitle");
                // The year range defaults to 1900 to 2100 when startYear or endYear is absent.
                final int startY = ParamUtil.getIntWithDefaultValue(contentMap, "startYear", 1900);
                final int endY = ParamUtil.getIntWithDefaultValue(contentMap, "endYear", 2100);
                String[] selected = null;
                if (contentMap.hasKey("selected")) {
                    ReadableArray selectArr = contentMap.getArray("selected");
                    if (selectArr != null) {
                        // The preselection is sized to whatever the caller sent, so the dialog
                        // receives exactly those entries.
                        selected = new String[selectArr.size()];
                        for (int i = 0; i < selectArr.size(); i++) {
                            selected[i] = selectArr.getString(i);
                        }
                    }
                }
                final EDSelectDateDialog dialog = new EDSelectDateDialog(ctx, title, subTitle, startY, endY, true, selected, new EDSelectDateDialog.OnDateSelectListener() {
                    // Ensures only one outcome is reported. onSelect sets it before dismissing, so
                    // a cancel callback raised by that dismissal is ignored, and repeated cancels
                    // send only one.
                    boolean handled1 = false;

                    @Override
                    public void onSelect(EDSelectDateDialog dialog, String[] dateItems) {
                        // Every string the dialog returns is forwarded in order as the success
                        // array.
                        WritableArray regionArr = new WritableNativeArray();
                        for (int i = 0; i < dateItems.length; i++) {
                            regionArr.pushString(dateItems[i]);
                        }
                        CallHelper.callSucceed(regionArr, finalCallback);
                        handled1 = true;
                        dialog.dismiss();
                    }

                    @Override
                    public void onCanceled() {
                        if (!handled1) {
                            CallHelper.cancel(finalCallback);
                            handled1 = true;
                        }
                    }
                });
                dialog.show();
            }
        }));
    }

    /**
     * Show 全屏区域, 渲染一个新的RN业务页面
     *
     * @param activity the activity
     * @param map      the map
     * @param callback the callback
     */
    public static void showFullScreen(final Activity activity, ReadableMap map, final Callback callback) {
        // Unwraps params first. A null activity then returns without posting and without answering
        // the callback.
        ReadableMap tempMap = map;
        if (map.hasKey(KEY_APP_IDENTIFY)) {
            tempMap = map.getMap(KEY_PARAMS);
        }
        if (activity == null) {
            return;
        }
        final ReadableMap finalMap = tempMap;
        mainHandler.post(ExceptionHandler.wrap(map, callback, new Runnable() {
            @Override
            public void run() {
                // The React Native page is described by the "content" map. Both "biz" and "entry"
                // must be non-empty, otherwise a params error is reported and no dialog opens.
                ReadableMap rnConfig = finalMap.getMap("content");
                String bizCode = ParamUtil.getStringWithEmptyDefault(rnConfig, "biz");
                String componentCode = ParamUtil.getStringWithEmptyDefault(rnConfig, "entry");
                if (TextUtils.isEmpty(bizCode) || TextUtils.isEmpty(componentCode)) {
                    CallHelper.paramsError("biz and entry is not available", callback);
                    return;
                }
                // closeKey is optional. Without one the page can still be closed by dismissing it,
                // but hideFullScreen cannot find it.
                final String closeKey = ParamUtil.getStringWithEmptyDefault(rnConfig, "closeKey");
                RnFullBizDialog rnFullBizDialog = new RnFullBizDialog(activity, rnConfig);
                // Back press and outside taps do not close the page, so it closes only when
                // something calls dismiss, such as hideFullScreen.
                rnFullBizDialog.setCancelable(false);
                rnFullBizDialog.setOnDismissListener(dialog -> {
                    // Resolve
                    CallHelper.callSucceed(callback);
                    if (!TextUtils.isEmpty(closeKey)) {
                        getDialogs().remove(closeKey);
                    }
                });
                rnFullBizDialog.show();
                // The dialog is registered after show. HashMap.put replaces any earlier dialog
                // under the same key, and that earlier dialog stays on screen but can no longer be
                // closed by key.
                if (!TextUtils.isEmpty(closeKey)) {
                    getDialogs().put(closeKey, rnFullBizDialog);
                }
            }
        }));
    }

    /**
     * Show Loading.
     *
     * @param activity the activity
     * @param map      the map
     */
    public static void showLoading(Activity activity, ReadableMap map) {
        // Overload that reports success to the no-op callback.
        showLoading(activity, map, CALLBACK);
    }

    /**
     * Show Number Picker 展示数字选择器
     *
     * @param ctx      the ctx
     * @param map      the map
     * @param callback the callback
     */
    public static void showNumberPicker(final Context ctx, final ReadableMap map, final Callback callback) {
        // Same unwrapping and callback choice. A null context returns without answering.
        final boolean existAppIdentify = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap contentMap = existAppIdentify ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = existAppIdentify ? callback : CompatUtil.getDelegateCallback(callback);
        if (ctx == null) {
            return;
        }
        mainHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                final String title = ParamUtil.getStringWithEmptyDefault(contentMap, "title");
                final String subTitle = ParamUtil.getStringWithEmptyDefault(contentMap, "subtitle");
                // min and max are read without defaults, so both must be present and numeric.
                final double min = contentMap.getDouble("min");
                final double max = contentMap.getDouble("max");
                // The selection defaults to min. It accepts a number or a numeric string: if
                // getDouble throws, the string is parsed, e.g. "3.5" gives 3.5.
                double selectedValue = min;
                if (contentMap.hasKey("selected")) {
                    try {
                        selectedValue = contentMap.getDouble("selected");
                    } catch (Exception e) {
                        selectedValue = Double.parseDouble(contentMap.getString("selected"));
                    }
                }
                // A scale of 2 selects two decimal places and step 0.01. Any other value,
                // including the default 1, selects one decimal place and step 0.1.
                final int scale = ParamUtil.getIntWithDefaultValue(contentMap, "scale", 1);
                final boolean isLoop = ParamUtil.getBoolean(contentMap, "loop");

                // Requires max strictly greater than min. The negated test also rejects NaN
                // bounds. The method returns without any callback in that case.
                if (!(max > min)) {
                    return;
                }
                try {
                    DecimalFormat decimalFormat;
                    if (scale == 2) {
                        // Simplified Chinese symbols fix the decimal separator to '.', so the
                        // split on "." below works whatever the device locale is.
                        decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
                    } else {
                        decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
                    }
                    double step = 0.1;
                    if (scale == 2) {
                        step = 0.01;
                    }
                    JSONArray array = new JSONArray();
                    HashMap<String, JSONArray> parts = new HashMap<>();
                    // The bounds are widened by 1% of a step to absorb floating-point drift in the
                    // repeated addition. For min 1, max 2 and scale 1, k runs from 0.999 to about
                    // 1.999, producing "1.0" through "2.0", which is 11 values.
                    for (double k = min - 0.01 * step; k <= max + 0.01 * step; k += step) {
                        String value = decimalFormat.format(k);
                        // A value just below zero, such as -0.001, formats as "-0.0". It is
                        // normalised so that it joins the "0" group instead of a separate "-0"
                        // group.
                        if (value.equals("-0.0")) {
                            value = "0.0";
                        } else if (value.equals("-0.00")) {
                            value = "0.00";
                        }
                        // Splits a formatted value into its integer part and its fraction digits,
                        // e.g. "12.5" becomes ["12","5"]. The integer parts become the first
                        // picker column and the fractions the second.
                        final String[] part = value.split("[\\.]");
                        // The first time an integer part appears, a {intPart: [...]} object is
                        // appended to array, which keeps ascending order. parts holds the same
                        // JSONArray, so later fractions for that integer land in it.
                        JSONArray subArray = parts.get(part[0]);
                        if (subArray == null) {
                            subArray = new JSONArray();
                            parts.put(part[0], subArray);
                            JSONObject object = new JSONObject();
                            object.put(part[0], subArray);
                            array.put(object);
                        }
                        subArray.put(part[1]);
                    }
                    // Negative groups fill in descending digit order, because -1.9, -1.8 and so on
                    // up to -1.0 give 9, 8, … 0. Reversing makes every group list its fractions
                    // from low digit to high.
                    for (Map.Entry<String, JSONArray> entry : parts.entrySet()) {
                        if (entry.getKey().startsWith("-")) {
                            reverseArray(entry.getValue());
                        }
                    }
                    // Builds a two-column picker with type 0. The initial selection is formatted
                    // with the same pattern and split, e.g. 3.5 with scale 1 becomes ["3","5"].
                    EZBottomPickerView picker = new EZBottomPickerView(ctx, isLoop, title, subTitle, 0, 2, decimalFormat.format(selectedValue).split("[\\.]"), array, new EZBottomPickerView.OnItemSelectListener() {
                        boolean handled = false;

                        @Override
                        public void onSelect(EZBottomPickerView cityPicker, String[] selectedArr) {
                            // Rejoins the two columns into one number, e.g. ["-1","5"] gives -1.5,
                            // and sends it as a double rather than a string.
                            CallHelper.callSucceed(Double.parseDouble(String.format("%s.%s", selectedArr[0], selectedArr[1])), finalCallback);
                            handled = true;
                            cityPicker.dismiss();
                        }

                        @Override
                        public void onCanceled() {
                            if (!handled) {
                                CallHelper.cancel(finalCallback);
                                handled = true;
                            }
                        }
                    });
                    picker.setNumberFormat().show();


                } catch (JSONException e) {
                    // A JSON error while building the columns is only printed, and the callback is
                    // not answered.
                    e.printStackTrace();
                }
            }

            // Reverses in place by swapping index i with length-1-i across the first half. For an
            // odd length the middle element stays where it is.
            private void reverseArray(JSONArray array) throws JSONException {
                for (int i = 0; i < array.length() / 2; i++) {
                    Object tmp = array.get(i);
                    int second = array.length() - 1 - i;
                    array.put(i, array.get(second));
                    array.put(second, tmp);
                }
            }
        }));
    }

    /**
     * Show Picker 展示单例 / 多例选择器
     *
     * @param ctx      the ctx
     * @param map      the map
     * @param callback the callback
     */
    public static void showPicker(final Context ctx, final ReadableMap map, final Callback callback) {
        // Same unwrapping and callback choice. A null context returns without answering.
        final boolean existAppIdentify = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap contentMap = existAppIdentify ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = existAppIdentify ? callback : CompatUtil.getDelegateCallback(callback);
        if (ctx == null) {
            return;
        }
        mainHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                final String title = ParamUtil.getStringWithEmptyDefault(contentMap, "title");
                final String subTitle = ParamUtil.getStringWithEmptyDefault(contentMap, "subtitle");
                // type defaults to 1 and column to 2. The combination of type 0 with a single
                // column is rejected with a params error before anything is built.
                final int type = ParamUtil.getIntWithDefaultValue(contentMap, "type", 1);
                int column = ParamUtil.getIntWithDefaultValue(contentMap, "column", 2);
                if (type == 0 && column == 1) {
                    CallHelper.paramsError("type = 0 && column = 1 is not allowed", finalCallback);
                    return;
                }
                String[] selected = null;
                if (contentMap.hasKey("selected")) {
                    ReadableArray selectArr = contentMap.getArray("selected");
                    if (selectArr != null) {
                        selected = new String[selectArr.size()];
                        for (int i = 0; i < selectArr.size(); i++) {
                            selected[i] = selectArr.getString(i);
                        }
                    }
                }
                JSONArray data = null;
                // "data" holds the picker options and is converted to JSON for the view. A
                // conversion failure is routed through ExceptionHandler.handleException, and no
                // picker is shown.
                ReadableArray selectData = contentMap.getArray("data");
                final boolean isLoop = ParamUtil.getBoolean(contentMap, "loop");
                try {
                    data = ParamUtil.convertArrayToJson(selectData);
                } catch (JSONException ex) {
                    ExceptionHandler.handleException(map, ex, finalCallback);
                    return;
                }
                EZBottomPickerView picker = new EZBottomPickerView(ctx, isLoop, title, subTitle, type, column, selected, data, new EZBottomPickerView.OnItemSelectListener() {
                    boolean handled = false;

                    @Override
                    public void onSelect(EZBottomPickerView cityPicker, String[] selectedArr) {
                        // The success array holds one chosen string per column, in column order.
                        WritableArray regionArr = new WritableNativeArray();
                        for (int i = 0; i < selectedArr.length; i++) {
                            regionArr.pushString(selectedArr[i]);
                        }
                        CallHelper.callSucceed(regionArr, finalCallback);
                        handled = true;
                        cityPicker.dismiss();
                    }

                    @Override
                    public void onCanceled() {
                        if (!handled) {
                            CallHelper.cancel(finalCallback);
                            handled = true;
                        }
                    }
                });
                picker.show();
            }
        }));
    }

    /**
     * Show Time Picker
     *
     * @param ctx      the ctx
     * @param map      the map
     * @param callback the callback
     */
    public static void showTimePicker(final Context ctx, final ReadableMap map, final Callback callback) {
        // Same unwrapping and callback choice as the other pickers, but this method has no context
        // null check before posting.
        final boolean existAppIdentify = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap contentMap = existAppIdentify ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = existAppIdentify ? callback : CompatUtil.getDelegateCallback(callback);
        mainHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                final String title = ParamUtil.getStringWithEmptyDefault(contentMap, "title");
                final String subTitle = ParamUtil.getStringWithEmptyDefault(contentMap, "subtitle");
                // timeType defaults to 0 and is passed to the time dialog unchanged.
                final int timeType = ParamUtil.getIntWithDefaultValue(contentMap, "timeType", 0);
                String[] selected = null;
                if (contentMap.hasKey("selected")) {
                    ReadableArray selectArr = contentMap.getArray("selected");
                    if (selectArr != null) {
                        selected = new String[selectArr.size()];
                        for (int i = 0; i < selectArr.size(); i++) {
                            selected[i] = selectArr.getString(i);
                        }
                    }
                }
                // The listener's handled2 flag plays the same role as in the date picker, so a
                // dismissal after selection sends no cancel.
                final EDSelectTimeDialog dialog = new EDSelectTimeDialog(ctx, title, subTitle, true, timeType, selected, new EDSelectTimeDialog.OnTimeSelectListener() {
                    boolean handled2 = false;

                    @Override
                    public void onSelect(EDSelectTimeDialog dialog, String[] items) {
                        WritableArray regionArr = new WritableNativeArray();
                        for (int i = 0; i < items.length; i++) {
                            regionArr.pushString(items[i]);
                        }
                        CallHelper.callSucceed(regionArr, finalCallback);
                        handled2 = true;
                        dialog.dismiss();
                    }

                    @Override
                    public void onCanceled() {
                        if (!handled2) {
                            CallHelper.cancel(finalCallback);
                            handled2 = true;
                        }
                    }
                });
                // The hour limit defaults to 23 and is applied before the dialog is shown.
                dialog.setHourLimit(ParamUtil.getIntWithDefaultValue(contentMap, "hourLimit", 23));
                dialog.show();
            }
        }));
    }


    /**
     * Show Time Range Picker
     *
     * @param ctx      the ctx
     * @param map      the map
     * @param callback the callback
     */
    public static void showTimeRangePicker(final Context ctx, final ReadableMap map, final Callback callback) {
        // Same unwrapping and callback choice. A null context returns without answering.
        final boolean existAppIdentify = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap contentMap = existAppIdentify ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = existAppIdentify ? callback : CompatUtil.getDelegateCallback(callback);
        if (ctx == null) {
            return;
        }
        mainHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                final String title = ParamUtil.getStringWithEmptyDefault(contentMap, "title");
                final String subTitle = ParamUtil.getStringWithEmptyDefault(contentMap, "subtitle");
                // min, max and type are read with getInt and no defaults, so they must be present.
                final int min = contentMap.getInt("min");
                final int max = contentMap.getInt("max");
                // -1 means no preselected value when "selected" is absent.
                int selectedValue = -1;
                if (contentMap.hasKey("selected")) {
                    selectedValue = contentMap.getInt("selected");
                }

                ArrayList unit = null;
                if (contentMap.hasKey("unit")) {
                    // "unit" is optional and is passed on as a plain ArrayList, or null when
                    // absent.
                    unit = contentMap.getArray("unit").toArrayList();
                }
                int type = contentMap.getInt("type");
                SelectTimeRangeDialog picker = new SelectTimeRangeDialog(ctx, title, subTitle, type, selectedValue, min, max, unit, new SelectTimeRangeDialog.OnItemSelectListener() {
                    boolean handled = false;

                    @Override
                    public void onSelect(SelectTimeRangeDialog cityPicker, int item) {
                        // The success payload is the single selected int.
                        CallHelper.callSucceed(item, finalCallback);
                        handled = true;
                        cityPicker.dismiss();
                    }

                    @Override
                    public void onCanceled() {
                        if (!handled) {
                            CallHelper.cancel(finalCallback);
                            handled = true;
                        }
                    }
                });
                picker.show();
            }
        }));
    }


    /**
     * Show toast.
     *
     * @param ctx the ctx
     * @param map the map
     */
    public static void showToast(Context ctx, ReadableMap map) {
        // Overload that reports success to the no-op callback.
        showToast(ctx, map, CALLBACK);
    }

    /**
     * Hide loading.
     *
     * @param map      the map
     * @param callback the callback
     */
    public static void hideLoading(@Nullable ReadableMap map, @Nullable Callback callback) {
        // Success is reported at once. The indicator is dismissed later, on the main thread,
        // through the wrapped runnable.
        CallHelper.callSucceed(callback);
        mainHandler.post(ExceptionHandler.wrap(map, callback, () -> dismissLoading()));
    }


    /**
     * Show alert 展示警告弹窗
     *
     * @param activity  the activity
     * @param map       the map
     * @param inputMode the inputMode
     * @param callback  the callback
     */
    public static void showAlert(final Activity activity, final ReadableMap map,
                                 final boolean inputMode, final Callback callback) {
        // Same unwrapping and callback choice. inputMode decides whether commonBtns results carry
        // the input text.
        final boolean existAppIdentify = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap contentMap = existAppIdentify ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = existAppIdentify ? callback : CompatUtil.getDelegateCallback(callback);
        mainHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                // The activity is checked on the main thread. If it is null, the alert is skipped
                // and the callback is not answered.
                if (activity == null) {
                    return;
                }
                final String title = ParamUtil.getStringWithEmptyDefault(contentMap, "title");
                final String content = ParamUtil.getStringWithEmptyDefault(contentMap, "content");
                final String gravity = ParamUtil.getStringWithEmptyDefault(contentMap, "gravity");
                // The alert cannot be cancelled by back press or outside taps, so it closes only
                // through its buttons.
                EDAlert.Builder builder = (new EDAlert.Builder(activity))
                        .setTitle(title).setMessage(content).setCancelable(false);
                // Captured so that the button handlers know whether to add the checkbox state to
                // their results.
                final boolean existCheckbox = contentMap.hasKey("checkBox");
                if (existCheckbox) {
                    ReadableMap checkbox = contentMap.getMap("checkBox");
                    String text = ParamUtil.getStringWithDefaultValue(checkbox, "title", "");
                    boolean checked = ParamUtil.getBoolean(checkbox, "value");
                    builder.setCheckBox(text, checked);
                }
                // existEditText configures the input field and decides whether the confirm button
                // reports "text". commonBtns buttons follow inputMode instead.
                final boolean existEditText = contentMap.hasKey("editText");
                if (existEditText) {
                    ReadableMap editText = contentMap.getMap("editText");
                    String regexPattern = ParamUtil.getStringWithEmptyDefault(editText, "regex");
                    int maxInputLength = ParamUtil.getIntWithDefaultValue(editText, "maxTextLen", 0);
                    int minInputLength = ParamUtil.getIntWithDefaultValue(editText, "minTextLen", 0);
                    String hint = ParamUtil.getStringWithEmptyDefault(editText, "hint");
                    String value = ParamUtil.getStringWithEmptyDefault(editText, "text");
                    boolean isPw = ParamUtil.getBoolean(editText, "isPassword");
                    // The numeric keypad is used only when "keyboard" is exactly the string "1".
                    boolean isNumberPad = "1".equals(ParamUtil.getStringWithEmptyDefault(editText, "keyboard"));
                    // allowEmpty is false unless the key is present and true.
                    boolean allowEmpty = editText.hasKey("allowEmpty") && editText.getBoolean("allowEmpty");
                    builder.setInputConfig(regexPattern, maxInputLength, minInputLength, hint, value, isPw, isNumberPad, allowEmpty);
                }
                // Only "left" changes the message gravity. Any other value keeps the dialog's
                // default alignment.
                if ("left".equals(gravity)) {
                    builder.setMessageGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
                final boolean existAttachementBtn = contentMap.hasKey("attachmentBtn");
                if (existAttachementBtn) {
                    ReadableMap attachmentButton = contentMap.getMap("attachmentBtn");
                    final String key = ParamUtil.getStringWithEmptyDefault(attachmentButton, "key");
                    String text = ParamUtil.getStringWithEmptyDefault(attachmentButton, "text");
                    String color = ParamUtil.getStringWithEmptyDefault(attachmentButton, "color");
                    // The attachment button has a default colour. A non-empty "color" is parsed by
                    // ParamUtil with that default as the fallback.
                    int colorInt = Color.parseColor("#108EE9");
                    if (!TextUtils.isEmpty(color)) {
                        colorInt = ParamUtil.parseColor(color, colorInt);
                    }
                    // The attachment button dismisses the alert itself and reports only its key.
                    // Input text and checkbox state are not included.
                    builder.setSubButton(text, colorInt, (dialog, which) -> {
                        dialog.dismiss();
                        WritableMap map = new WritableNativeMap();
                        map.putString("key", key);
                        CallHelper.callSucceed(map, finalCallback);
                    });
                }
                final boolean existButtonsStringArray = contentMap.hasKey("commonBtns");
                if (existButtonsStringArray) {
                    ReadableArray buttonArray = contentMap.getArray("commonBtns");
                    for (int i = 0; i < buttonArray.size(); i++) {
                        final String key = ParamUtil.getStringWithEmptyDefault(buttonArray.getMap(i), "key");
                        String text = ParamUtil.getStringWithEmptyDefault(buttonArray.getMap(i), "text");
                        String color = ParamUtil.getStringWithEmptyDefault(buttonArray.getMap(i), "color");
                        int colorInt = Color.parseColor("#999999");
                        if (!TextUtils.isEmpty(color)) {
                            colorInt = ParamUtil.parseColor(color, colorInt);
                        }
                        // Buttons map by position: the first is negative, the second positive, and
                        // every later one neutral. With three buttons the third is neutral.
                        int whichButton = DialogInterface.BUTTON_NEUTRAL;
                        if (i == 0) {
                            whichButton = DialogInterface.BUTTON_NEGATIVE;
                        } else if (i == 1) {
                            whichButton = DialogInterface.BUTTON_POSITIVE;
                        }
                        // The final true and the 0 argument are passed to EDAlert as given. Each
                        // handler captures its own key, so the result names the pressed button.
                        builder.setButton(whichButton, text, colorInt, 0, (dialogNew, which) -> {
                            WritableMap map = new WritableNativeMap();
                            map.putString("key", key);
                            EDAlert alertDialog = (EDAlert) dialogNew;
                            // The text is included based on inputMode, not on whether an editText
                            // config was supplied.
                            if (inputMode) {
                                map.putString("text",
                                        alertDialog.getInput());
                            }
                            if (existCheckbox) {
                                map.putBoolean("checkBox",
                                        alertDialog.getCheckBoxValue());
                            }
                            CallHelper.callSucceed(map, finalCallback);
                        }, true);
                    }
                }

                // Embeds a React Native view in the alert, driven by the "customView" map.
                if (contentMap.hasKey("customView")) { // customView
                    final ReadableMap customView = contentMap.getMap("customView");
                    final ReactRootView rnRootView = new ReactRootView(activity);

                    // The height is given in dp and converted to pixels. Without it the view wraps
                    // its content.
                    int viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (customView.hasKey("height")) {
                        viewHeight = (int) ParamUtil
                                .dip2px(activity, (float) customView.getDouble("height"));
                    }
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
                    rnRootView.setLayoutParams(layoutParams);

                    // The customView map becomes the initial props bundle, extended with the
                    // public session and client parameters from YsmpConfig.
                    Bundle bundle = Arguments.toBundle(customView);
                    PubParamsInterface pubParams = YsmpConfig.getInstance().getPubParams();
                    bundle.putString("host", pubParams.getHost());
                    bundle.putString("sessionId", pubParams.getSessionId());
                    bundle.putString("clientType", pubParams.getClientType());
                    bundle.putString("clientVersion", pubParams.getClientVersion());
                    bundle.putString("netType", pubParams.getNetType());
                    // Starts the "EZHybrid" component on the shared ReactInstanceManager, so the
                    // root view must be unmounted when the alert closes.
                    rnRootView.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", bundle);
                    builder.setRnView(rnRootView);
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ViewParent parent = rnRootView.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(rnRootView);
                            }
                            rnRootView.unmountReactApplication();
                        }
                    });
                }

                // Applied after all the other configuration, just before the alert is built and
                // shown.
                builder.setInputMode(inputMode);
                // The confirm and cancel pair is added only when both maps are present. Either one
                // alone is ignored.
                if (contentMap.hasKey("cancelBtn") && contentMap.hasKey("confirmBtn")) {
                    final ReadableMap cancelBtn = contentMap.getMap("cancelBtn");
                    final ReadableMap confirmBtn = contentMap.getMap("confirmBtn");

                    String text = ParamUtil
                            .getStringWithDefaultValue(confirmBtn, "text", YsmpConfig.getInstance().getApplication().getResources().getString(
                                    R.string.ysmp_confirm));
                    String cancelText = ParamUtil.getStringWithDefaultValue(cancelBtn, "text", YsmpConfig.getInstance().getApplication().getResources().getString(
                            R.string.ysmp_cancel));
                    String color1 = ParamUtil
                            .getStringWithDefaultValue(confirmBtn, "color",
                                    R.color.ysmp_brand_color_primary);
                    String color2 = ParamUtil
                            .getStringWithDefaultValue(cancelBtn, "color",
                                    R.color.ysmp_label_color_secondary);
                    // Both colour strings are converted to colour ints before the buttons are set.
                    int colorInt1 = ParamUtil.parseColor(color1);
                    int colorInt2 = ParamUtil.parseColor(color2);
                    builder.setPositiveButton(text, colorInt1, 0, (dialog, which) -> {
                        WritableMap map = new WritableNativeMap();
                        // Confirm reports the confirm button's key, plus the input text and
                        // checkbox state when those were configured.
                        map.putString("key", confirmBtn.getString("key"));
                        EDAlert alertDialog = (EDAlert) dialog;
                        if (existEditText) {
                            map.putString("text",
                                    alertDialog.getInput());
                        }
                        if (existCheckbox) {
                            map.putBoolean("checkBox",
                                    alertDialog.getCheckBoxValue());
                        }
                        CallHelper.callSucceed(map, finalCallback);
                    });
                    // Cancel reports only the cancel button's key, with no input or checkbox data.
                    builder.setNegativeButton(cancelText, colorInt2, 0, (dialog, which) -> {
                        WritableMap map = new WritableNativeMap();
                        map.putString("key", cancelBtn.getString("key"));
                        CallHelper.callSucceed(map, finalCallback);
                    }).setCancelable(false);
                }
                builder.show();
            }
        }));
    }

    /**
     * Dismisses the loading indicator directly. hideLoading reaches it through the main handler.
     */
    public static void dismissLoading() {
        EdLoadingWrapper.dismiss();
    }

    /**
     * Show loading.
     *
     * @param activity the activity
     * @param map      the map
     * @param callback the callback
     */
    public static void showLoading(Activity activity, ReadableMap map, Callback callback) {
        // Unwraps params. Success is reported before the indicator is actually shown, and showing
        // is deferred to the main thread.
        ReadableMap tempMap = map;
        if (map.hasKey(KEY_APP_IDENTIFY)) {
            tempMap = map.getMap(KEY_PARAMS);
        }
        final ReadableMap finalMap = tempMap;
        CallHelper.callSucceed(callback);
        mainHandler.post(ExceptionHandler.wrap(map, callback, () -> showEdLoading(activity, finalMap)));
    }

    /**
     * Show toast.
     *
     * @param ctx      the ctx
     * @param map      the map
     * @param callback the callback
     */
    public static void showToast(Context ctx, ReadableMap map, Callback callback) {
        // Success is sent before the parameters are read. Unlike the other methods, the toast is
        // shown on the calling thread rather than posted to the main handler.
        CallHelper.callSucceed(callback);
        if (map.hasKey(KEY_APP_IDENTIFY)) {
            map = map.getMap(KEY_PARAMS);
        }
        final String content = ParamUtil.getStringWithEmptyDefault(map, "content");
        // The time value only selects the toast length: above 1000 gives LENGTH_LONG, so the
        // default 2000 is long and 800 is short.
        final int time = ParamUtil.getIntWithDefaultValue(map, "time", 2000);
        EDToast.Companion.show(ctx, content,
                time > 1000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * Show input dialog.
     *
     * @param activity the activity
     * @param map      the map
     * @param callback the callback
     */
    public static void showInputDialog(final Activity activity, final ReadableMap map, Callback callback) {
        // Input-mode alert, so each commonBtns result also carries the entered "text".
        showAlert(activity, map, true, callback);
    }
}
