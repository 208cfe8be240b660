/*
 * Turns requests from the JavaScript layer into native Android UI: toasts, loading indicators,
 * alerts and input dialogs, action sheets, city, date, time and generic pickers, and full-screen
 * React Native dialogs. Each entry point first unpacks its argument map: when it carries
 * KEY_APP_IDENTIFY, the real payload sits under KEY_PARAMS and the callback is used as given;
 * otherwise the map itself is the payload and, for most dialogs, the callback goes through
 * CompatUtil.getDelegateCallback. The UI work is then posted to the main-looper handler, wrapped
 * by ExceptionHandler.wrap along with the original map and callback. Results go back through
 * CallHelper as success, cancel or params-error calls. Full-screen dialogs are shared between
 * showFullScreen and hideFullScreen through the static mDialogMap, keyed by closeKey.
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

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;

public class YsmpUi {

  public static final String KEY_APP_IDENTIFY = "appIdentify";
  public static final String KEY_PARAMS = "params";
  /**
   * Handler on the main looper, so posted runnables build and show dialogs on the UI thread
   * whatever thread the JavaScript bridge calls from.
   */
  public static Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Open full-screen dialogs by their closeKey. In this class it is only read or changed inside
   * runnables posted to mHandler or inside a dialog's dismiss listener, so every access runs on
   * the main thread.
   */
  public static Map<String, Dialog> mDialogMap = new HashMap<>();

  /**
   * No-op callback, passed by the overloads that take no callback so that CallHelper always
   * receives a callback object.
   */
  public static Callback CALLBACK = o -> {};

  /**
   * Empty map used by hideLoading() without arguments. It has no KEY_APP_IDENTIFY key and so would
   * count as a direct payload.
   */
  public static ReadableMap MAP = new WritableNativeMap();

  /**
   * 显示吐司
   *
   * @param context 上下文
   * @param map 从js层传递过来的参数
   * @param callback js回调
   */
  public static void showToast(Context context, ReadableMap map, Callback callback) {
    // Success is reported before the toast is shown, so the JavaScript side does not wait on the
    // display.
    CallHelper.callSucceed(callback);
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      // The argument is replaced by its nested params map, and "content" and "time" are then read
      // from that map. A missing time falls back to 2000.
      map = map.getMap(KEY_PARAMS);
    }
    EzToast.show(context, ParamUtil.getStringWithEmptyDefault(map, "content"),
        ParamUtil.getIntWithDefaultValue(map, "time", 2000));
  }

  public static void showToast(Context context, ReadableMap map) {
    // Lets native callers show a toast without a JavaScript callback.
    showToast(context, map, CALLBACK);
  }

  /**
   * 显示全屏通栏
   *
   * @param map 从js层传递过来的参数
   * @param callback js回调
   */
  public static void showFullScreen(Activity currentActivity, ReadableMap map,
      Callback callback) {
    ReadableMap data;
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      data = map.getMap(KEY_PARAMS);
    } else {
      data = map;
    }
    // With no activity the method returns before posting anything, so the callback is never
    // called.
    if (currentActivity == null) {
      return;
    }
    mHandler.post(ExceptionHandler.wrap(map, callback, new Runnable() {
      public void run() {
        // The fields biz, entry and closeKey are read from the nested "content" map, not from the
        // payload itself.
        ReadableMap params = data.getMap("content");
        String biz = ParamUtil.getStringWithEmptyDefault(params, "biz");
        String entry = ParamUtil.getStringWithEmptyDefault(params, "entry");
        if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(entry)) {
          CallHelper.paramsError("biz and entry is not available", callback);
          return;
        }
        String closeKey = ParamUtil.getStringWithEmptyDefault(params, "closeKey");
        Dialog dialog = new RnFullBizDialog(currentActivity, params);
        // The dialog cannot be cancelled, so it closes only through dismissal, for example from
        // hideFullScreen with the same closeKey.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dialog1 -> {
          // The callback reports success only when the dialog is dismissed, not when it is shown.
          CallHelper.callSucceed(callback);
          // The entry is removed only if it still points at this dialog. This keeps a newer dialog
          // under the same key registered.
          if (!TextUtils.isEmpty(closeKey) && mDialogMap.get(closeKey) == dialog1) {
            mDialogMap.remove(closeKey);
          }
        });
        dialog.show();
        if (!TextUtils.isEmpty(closeKey)) {
          // The key is stored after show() and removed in the dismiss listener. A second dialog
          // with the same closeKey replaces the entry, and dismissing the first one leaves the
          // entry that now points to the second.
          mDialogMap.put(closeKey, dialog);
        }
      }
    }));
  }

  /**
   * 隐藏全屏通栏
   *
   * @param map 从js层传递过来的参数
   * @param callback js回调
   */
  public static void hideFullScreen(ReadableMap map, Callback callback) {
    ReadableMap data;
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      data = map.getMap(KEY_PARAMS);
    } else {
      data = map;
    }
    // Success is reported right away, before the dismissal runs on the main thread and whether or
    // not a matching dialog exists.
    CallHelper.callSucceed(callback);
    mHandler.post(ExceptionHandler.wrap(map, callback, new Runnable() {
      public void run() {
        // Without a closeKey the lookup uses the empty string, which showFullScreen never stores,
        // because it skips empty keys. Such a call dismisses nothing.
        String closeKey = "";
        if (data != null && data.hasKey("closeKey")) {
          closeKey = data.getString("closeKey");
        }
        Dialog dialog = mDialogMap.get(closeKey);
        if (dialog != null && dialog.isShowing()) {
          // Dismissing runs the listener set in showFullScreen, which calls that call's own
          // callback and removes the entry itself. The removal below then runs with nothing left
          // to remove.
          dialog.dismiss();
        }
        // The entry is removed even when its dialog is no longer showing.
        mDialogMap.remove(closeKey);
      }
    }));
  }

  public static void showAlert(Activity activity, ReadableMap map, Callback callback) {
    // Plain alert. With isInputDialog false, common buttons do not add the input text to their
    // result.
    showAlert(activity, map, false, callback);
  }

  /**
   * 显示地区选择框
   *
   * @param currentActivity 当前activity
   * @param map 从js层传递过来的参数
   * @param callback js层回调
   */
  public static void showCityPicker(Context currentActivity,
      ReadableMap map,
      Callback callback) {
    ReadableMap data;
    Callback delegateCallback;
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      data = map.getMap(KEY_PARAMS);
      delegateCallback = callback;
    } else {
      data = map;
      // Only direct payloads get a wrapped callback. Payloads under KEY_PARAMS use the callback as
      // passed.
      delegateCallback = CompatUtil.getDelegateCallback(callback);
    }
    mHandler.post(ExceptionHandler.wrap(map, delegateCallback, new Runnable() {
      public void run() {
        boolean showLocation = ParamUtil.getBoolean(data, "showLocation");
        boolean showDistrict = ParamUtil.getBoolean(data, "showDistrict");
        String title = ParamUtil.getStringWithEmptyDefault(data, "title");
        String[] selectCity = null;
        if (data.hasKey("selected")) {
          ReadableArray array = data.getArray("selected");
          if (array != null) {
            // The preselection array always has three slots, for province, city and district. A
            // shorter "selected" list leaves the trailing slots null. For example, ["A","B"] gives
            // {"A","B",null}.
            selectCity = new String[3];
            for (int i = 0; i < array.size(); i++) {
              selectCity[i] = array.getString(i);
            }
          }
        }
        new SelectCityDialog(currentActivity, title, selectCity, showLocation, showDistrict,
            new SelectCityDialog.OnSelectListener() {
              @Override
              public void onCanceled() {
                CallHelper.cancel(delegateCallback);
              }

              @Override
              public void onSelect(SelectCityDialog selectCityDialog, CityData cityData1,
                  CityData cityData2, CityData cityData3) {
                // The result lists the names of all three levels in order. cityId is taken from
                // the third level only.
                WritableArray locationArray = new WritableNativeArray();
                locationArray.pushString(cityData1.getName());
                locationArray.pushString(cityData2.getName());
                locationArray.pushString(cityData3.getName());
                WritableMap result = new WritableNativeMap();
                result.putArray("location", locationArray);
                result.putInt("cityId", Integer.valueOf(cityData3.getCityId()));
                CallHelper.callSucceed(result, delegateCallback);
              }
            }).show();
      }
    }));
  }

  public static void showInputDialog(Activity activity, ReadableMap map,
      final Callback callback) {
    // Same alert path with isInputDialog true. Common buttons then add the dialog's input text
    // under "text".
    showAlert(activity, map, true, callback);
  }

  public static void showLoading(Activity currentActivity, ReadableMap map, Callback callback) {
    ReadableMap data;
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      data = map.getMap(KEY_PARAMS);
    } else {
      data = map;
    }
    // As with the toast, success is reported at once, before the loading view is shown.
    CallHelper.callSucceed(callback);
    mHandler.post(ExceptionHandler.wrap(map, callback, new Runnable() {
      public void run() {
        // The activity is checked inside the runnable. A null activity just skips showing after
        // the callback has already succeeded.
        if (currentActivity == null) {
          return;
        }
        String content = "";
        if (data.hasKey("content")) {
          content = data.getString("content");
        }
        // "title" is read after "content" and so overrides it. With content "a" and title "b", the
        // text shown is "b".
        if (data.hasKey("title")) {
          content = data.getString("title");
        }
        // An empty or missing text shows the loading view without a message.
        if (TextUtils.isEmpty(content)) {
          EzLoading.show(currentActivity);
        } else {
          EzLoading.show(currentActivity, content);
        }
      }
    }));
  }

  public static void showLoading(Activity activity, ReadableMap map) {
    // Native overload with the no-op callback.
    showLoading(activity, map, CALLBACK);
  }

  public static void hideLoading() {
    // Native overload: an empty map and a no-op callback.
    hideLoading(MAP, CALLBACK);
  }

  /**
   * 隐藏加载框
   *
   * @param map 从js层传递过来的参数
   * @param callback js层回调
   */
  public static void hideLoading(@Nullable ReadableMap map, @Nullable Callback callback) {
    // The map and callback may be null. They are passed to CallHelper and ExceptionHandler.wrap
    // unchanged.
    CallHelper.callSucceed(callback);
    mHandler.post(ExceptionHandler.wrap(map, callback, new Runnable() {
      @Override
      public void run() {
        EzLoading.dismiss();
      }
    }));
  }

  /**
   * 显示ActionSheet
   *
   * @param activity 当前activity
   * @param map 从js层传递过来的参数
   * @param callback js回调
   */
  public static void showActionSheet(Activity activity, final ReadableMap map,
      Callback callback) {
    ReadableMap data;
    Callback delegateCallback;
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      data = map.getMap(KEY_PARAMS);
      delegateCallback = callback;
    } else {
      data = map;
      delegateCallback = CompatUtil.getDelegateCallback(callback);
    }
    Runnable run = () -> {
      String title = ParamUtil.getStringWithEmptyDefault(data, "title");
      String content = ParamUtil.getStringWithEmptyDefault(data, "content");
      ReadableArray array = data.getArray("commonBtns");
      // With no "commonBtns", or an empty list, no sheet is shown and the callback is not called.
      if (array == null || array.size() == 0) {
        return;
      }
      // Each button's key, text and textColor is copied. A button's list position is later mapped
      // back to its key.
      SelectMenuDialog.Item[] items = new SelectMenuDialog.Item[array.size()];
      for (int i = 0; i < array.size(); i++) {
        items[i] = new SelectMenuDialog.Item(
            ParamUtil.getStringWithEmptyDefault(array.getMap(i), "key"),
            ParamUtil.getStringWithEmptyDefault(array.getMap(i), "text"),
            ParamUtil.getStringWithEmptyDefault(array.getMap(i), "textColor"));
      }
      SelectMenuDialog.Item cancelItem = null;
      // The cancel button is optional. Without it, the sheet shows no cancel entry and no
      // cancel-click listener is set.
      if (data.hasKey("cancelBtn")) {
        ReadableMap btn = data.getMap("cancelBtn");
        cancelItem = new SelectMenuDialog.Item(ParamUtil.getStringWithEmptyDefault(btn, "key"),
            ParamUtil.getStringWithEmptyDefault(btn, "text"),
            ParamUtil.getStringWithEmptyDefault(btn, "textColor"));
      }
      final SelectMenuDialog.Item cancelBtnItem = cancelItem;
      // One-element array, so the lambdas below can flip a shared flag while capturing an
      // effectively final variable. It records that a button already answered the callback.
      final boolean[] isManulyDismissed = {false};
      SelectMenuDialog menuDialog =
          new SelectMenuDialog(activity, true, title, items, cancelBtnItem,
              (SelectMenuDialog selectMenuDialog, int position) -> {
                // The flag is set before the callback so that a later cancel event does not send a
                // second, cancel result.
                isManulyDismissed[0] = true;
                WritableMap result = new WritableNativeMap();
                // The result carries the key of the chosen button. For example, tapping the second
                // of [{key:"a"},{key:"b"}] returns key "b".
                result.putString("key", items[position].key);
                CallHelper.callSucceed(result, delegateCallback);
              });
      if (cancelBtnItem != null) {
        menuDialog.setOnCancelClickListener(view -> {
          isManulyDismissed[0] = true;
          WritableMap result = new WritableNativeMap();
          result.putString("key", cancelBtnItem.key);
          // The cancel button reports through CallHelper.cancel, not success, and includes its own
          // key.
          CallHelper.cancel(result, delegateCallback);
        });
      }
      // Fires when the dialog is cancelled rather than closed by one of its buttons. It reports a
      // cancel with an empty map only if no button has already answered.
      menuDialog.setOnCancelListener(dialog -> {
        if (!isManulyDismissed[0]) {
          CallHelper.cancel(new WritableNativeMap(), delegateCallback);
        }
      });
      menuDialog.setContent(content);
      menuDialog.show();
    };
    mHandler.post(ExceptionHandler.wrap(map, delegateCallback, run));
  }

  /**
   * 显示日期选择器
   *
   * @param currentActivity 当前activity
   * @param map 从js层传递过来的参数
   * @param callback js回调
   */
  public static void showDatePicker(Context currentActivity,
      ReadableMap map,
      Callback callback) {
    ReadableMap data;
    Callback delegateCallback;
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      data = map.getMap(KEY_PARAMS);
      delegateCallback = callback;
    } else {
      data = map;
      delegateCallback = CompatUtil.getDelegateCallback(callback);
    }
    // This check runs before posting, so a null context returns at once with no callback.
    if (currentActivity == null) {
      return;
    }
    mHandler.post(ExceptionHandler.wrap(map, delegateCallback, new Runnable() {
      public void run() {
        String title = ParamUtil.getStringWithEmptyDefault(data, "title");
        String subtitle = ParamUtil.getStringWithEmptyDefault(data, "subtitle");
        String[] selected = null;
        if (data.hasKey("selected")) {
          ReadableArray array = data.getArray("selected");
          if (array != null) {
            // Unlike the city picker, the preselection array here is sized to the "selected" list.
            selected = new String[array.size()];
            for (int i = 0; i < array.size(); i++) {
              selected[i] = array.getString(i);
            }
          }
        }
        new SelectDateDialog(currentActivity, title, subtitle, selected,
            new SelectDateDialog.OnDateSelectListener() {

              // Guards against answering twice. It is set after a selection, so an onCanceled that
              // fires later, for example from the dismiss below, does not also report a cancel.
              boolean isCallbackInvoked = false;

              @Override
              public void onSelect(SelectDateDialog ezPicker, String[] selections) {
                WritableArray result = new WritableNativeArray();
                for (int i = 0; i < selections.length; i++) {
                  result.pushString(selections[i]);
                }
                CallHelper.callSucceed(result, delegateCallback);
                isCallbackInvoked = true;
                // The dialog is dismissed only after the result has been sent and the flag has
                // been set.
                ezPicker.dismiss();
              }

              @Override
              public void onCanceled() {
                // Only the first cancel is reported. Any repeat cancel event is ignored.
                if (!isCallbackInvoked) {
                  CallHelper.cancel(delegateCallback);
                  isCallbackInvoked = true;
                }
              }
            }).show();
      }
    }));
  }

  /**
   * 显示时间选择器
   *
   * @param currentActivity 当前activity
   * @param map 从js层传递过来的参数
   * @param callback js回调
   */
  public static void showTimePicker(Context currentActivity, ReadableMap map,
      Callback callback) {
    ReadableMap data;
    Callback delegateCallback;
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      data = map.getMap(KEY_PARAMS);
      delegateCallback = callback;
    } else {
      data = map;
      delegateCallback = CompatUtil.getDelegateCallback(callback);
    }
    mHandler.post(ExceptionHandler.wrap(map, delegateCallback, new Runnable() {
      public void run() {
        String title = ParamUtil.getStringWithEmptyDefault(data, "title");
        String subtitle = ParamUtil.getStringWithEmptyDefault(data, "subtitle");
        // timeType defaults to 0 and is passed to SelectTimeDialog unchanged.
        int timeType = ParamUtil.getIntWithDefaultValue(data, "timeType", 0);
        String[] selected = null;
        if (data.hasKey("selected")) {
          ReadableArray array = data.getArray("selected");
          if (array != null) {
            selected = new String[array.size()];
            for (int i = 0; i < array.size(); i++) {
              selected[i] = array.getString(i);
            }
          }
        }
        new SelectTimeDialog(currentActivity,
            title, subtitle, timeType, selected,
            new SelectTimeDialog.OnTimeSelectListener() {
              // Same guard as in the date picker: after a selection or a first cancel, later
              // cancel events send nothing.
              boolean isCallbackInvoked = false;

              @Override
              public void onSelect(SelectTimeDialog ezPicker, String[] selections) {
                WritableArray result = new WritableNativeArray();
                for (int i = 0; i < selections.length; i++) {
                  result.pushString(selections[i]);
                }
                CallHelper.callSucceed(result, delegateCallback);
                isCallbackInvoked = true;
                ezPicker.dismiss();
              }

              @Override
              public void onCanceled() {
                if (!isCallbackInvoked) {
                  CallHelper.cancel(delegateCallback);
                  isCallbackInvoked = true;
                }
              }
            }).show();
      }
    }));
  }

  /**
   * 显示选择器
   *
   * @param currentActivity 当前activity
   * @param params 从js传递过来的参数
   * @param callback rn回调函数
   */
  public static void showPicker(Context currentActivity, ReadableMap params,
      Callback callback) {
    ReadableMap data;
    Callback delegateCallback;
    if (params.hasKey(KEY_APP_IDENTIFY)) {
      data = params.getMap(KEY_PARAMS);
      delegateCallback = callback;
    } else {
      data = params;
      delegateCallback = CompatUtil.getDelegateCallback(callback);
    }
    if (currentActivity == null) {
      return;
    }
    mHandler.post(ExceptionHandler.wrap(params, delegateCallback, new Runnable() {
      public void run() {
        String title = ParamUtil.getStringWithEmptyDefault(data, "title");
        String subtitle = ParamUtil.getStringWithEmptyDefault(data, "subtitle");
        // Defaults are type 1 and column 2. Only the pair type 0 with column 1 is rejected.
        int type = ParamUtil.getIntWithDefaultValue(data, "type", 1);
        int column = ParamUtil.getIntWithDefaultValue(data, "column", 2);
        if (type == 0 && column == 1) {
          // For example, {type:0, column:1} gets a params error and no picker is shown. {type:0}
          // alone passes, because column defaults to 2.
          CallHelper.paramsError("type = 0 && column = 1 is not allowed", delegateCallback);
          return;
        }
        String[] selected = null;
        if (data.hasKey("selected")) {
          ReadableArray selectedArray = data.getArray("selected");
          if (selectedArray != null) {
            selected = new String[selectedArray.size()];
            for (int i = 0; i < selectedArray.size(); i++) {
              selected[i] = selectedArray.getString(i);
            }
          }
        }
        JSONArray dataArray = null;
        // The picker rows come from "data", converted to a JSONArray before the view is built.
        ReadableArray array = data.getArray("data");
        boolean loop = ParamUtil.getBoolean(data, "loop");
        try {
          dataArray = ParamUtil.convertArrayToJson(array);
        } catch (JSONException e) {
          // A conversion failure goes to the exception handler with the original map, and no
          // picker is shown.
          ExceptionHandler.handleException(params, e, delegateCallback);
          return;
        }
        new EZBottomPickerView(currentActivity, loop, title, subtitle, type, column, selected,
            dataArray,
            new EZBottomPickerView.OnItemSelectListener() {
              // Prevents a cancel result after a selection, or a second cancel, as in the date and
              // time pickers.
              boolean isCallbackInvoked = false;

              @Override
              public void onSelect(EZBottomPickerView ezPicker, String[] selections) {
                WritableArray result = new WritableNativeArray();
                for (int i = 0; i < selections.length; i++) {
                  result.pushString(selections[i]);
                }
                CallHelper.callSucceed(result, delegateCallback);
                isCallbackInvoked = true;
                ezPicker.dismiss();
              }

              @Override
              public void onCanceled() {
                if (!isCallbackInvoked) {
                  CallHelper.cancel(delegateCallback);
                  isCallbackInvoked = true;
                }
              }
            }).show();
      }
    }));
  }

  /**
   * 显示弹框
   *
   * @param currentActivity 当前activity
   * @param map 从js层上传过来的参数
   * @param callback js层回调
   */
  public static void showAlert(Activity currentActivity, ReadableMap map,
      boolean isInputDialog, Callback callback) {
    ReadableMap data;
    Callback delegateCallback;
    if (map.hasKey(KEY_APP_IDENTIFY)) {
      data = map.getMap(KEY_PARAMS);
      delegateCallback = callback;
    } else {
      data = map;
      // Alerts reached through showInputDialog share this unpacking, so their callbacks follow the
      // same wrapping rule.
      delegateCallback = CompatUtil.getDelegateCallback(callback);
    }
    mHandler.post(ExceptionHandler.wrap(map, delegateCallback, new Runnable() {
      public void run() {
        if (currentActivity == null) {
          return;
        }
        String title = ParamUtil.getStringWithEmptyDefault(data, "title");
        String content = ParamUtil.getStringWithEmptyDefault(data, "content");
        String gravity = ParamUtil.getStringWithEmptyDefault(data, "gravity");
        EzDialog.Builder builder =
            new EzDialog.Builder(currentActivity).setTitle(title).setMessage(content)
                .setCancelable(false);

        // Recorded once here and read later by the button listeners, to decide whether to add the
        // checkbox state to their results.
        final boolean hasCheckBox = data.hasKey("checkBox");
        if (hasCheckBox) {
          ReadableMap checkBox = data.getMap("checkBox");
          builder.setCheckBox(ParamUtil.getStringWithDefaultValue(checkBox, "title", ""),
              ParamUtil.getBoolean(checkBox, "value"));
        }

        // The presence of "editText" alone controls whether the confirm button returns the input
        // text. The common buttons go by isInputDialog instead.
        final boolean hasInput = data.hasKey("editText");
        if (hasInput) {
          ReadableMap editText = data.getMap("editText");
          builder.setInputConfig(ParamUtil.getStringWithEmptyDefault(editText, "regex"),
              ParamUtil.getIntWithDefaultValue(editText, "maxTextLen", 0),
              ParamUtil.getIntWithDefaultValue(editText, "minTextLen", 0),
              ParamUtil.getStringWithEmptyDefault(editText, "hint"),
              ParamUtil.getStringWithEmptyDefault(editText, "text"),
              ParamUtil.getBoolean(editText, "isPassword"),
              "1".equals(ParamUtil.getStringWithEmptyDefault(editText, "keyboard")));
        }

        // Only "left" changes the message gravity. Any other value keeps the builder's default.
        if ("left".equals(gravity)) {
          builder.setMessageGravity(Gravity.LEFT | Gravity.CENTER);
        }

        if (data.hasKey("attachmentBtn")) {
          ReadableMap btn = data.getMap("attachmentBtn");
          final String key = ParamUtil.getStringWithEmptyDefault(btn, "key");
          String text = ParamUtil.getStringWithEmptyDefault(btn, "text");
          String colorString = ParamUtil.getStringWithEmptyDefault(btn, "color");
          // Used when "color" is empty, and also as the fallback passed to parseColor for a color
          // string it cannot read.
          int defaultColor = Color.parseColor("#108EE9");
          builder.setSubButton(text,
              !TextUtils.isEmpty(colorString) ? ParamUtil.parseColor(colorString, defaultColor)
                  : defaultColor, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // The attachment button dismisses the dialog itself before reporting its key.
                  // The common-button listeners below do not call dismiss.
                  dialog.dismiss();
                  WritableMap result = new WritableNativeMap();
                  result.putString("key", key);
                  CallHelper.callSucceed(result, delegateCallback);
                }
              });
        }

        if (data.hasKey("commonBtns")) {
          ReadableArray array = data.getArray("commonBtns");
          // Common buttons are placed by list position: the first is negative, the second
          // positive, and any later ones neutral. For example, three buttons map to NEGATIVE,
          // POSITIVE, NEUTRAL.
          for (int i = 0; i < array.size(); i++) {
            final String key = ParamUtil.getStringWithEmptyDefault(array.getMap(i), "key");
            String text = ParamUtil.getStringWithEmptyDefault(array.getMap(i), "text");
            String colorString = ParamUtil.getStringWithEmptyDefault(array.getMap(i), "color");
            int defaultColor = Color.parseColor("#999999");
            if (!TextUtils.isEmpty(colorString)) {
              defaultColor = ParamUtil.parseColor(colorString, defaultColor);
            }
            int which = DialogInterface.BUTTON_NEUTRAL;
            if (i == 0) {
              which = DialogInterface.BUTTON_NEGATIVE;
            } else if (i == 1) {
              which = DialogInterface.BUTTON_POSITIVE;
            }
            // The last argument, true, is passed to the builder's button setup alongside the click
            // listener.
            builder.setButton(which, text, defaultColor, Color.TRANSPARENT,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    WritableMap result = new WritableNativeMap();
                    result.putString("key", key);
                    // The listener casts the dialog to EzDialog to read the input text and
                    // checkbox state.
                    EzDialog ezDialog = (EzDialog) dialog;
                    if (isInputDialog) {
                      result.putString("text", ezDialog.getInput());
                    }
                    if (hasCheckBox) {
                      result.putBoolean("checkBox", ezDialog.getCheckBoxValue());
                    }
                    CallHelper.callSucceed(result, delegateCallback);
                  }
                }, true);
          }
        }

        if (data.hasKey("customView")) {
          ReadableMap customView = data.getMap("customView");
          final ReactRootView reactRootView = new ReactRootView(currentActivity);
          // Layout values: -2 is WRAP_CONTENT height and -1 is MATCH_PARENT width. A given height
          // is treated as dp and converted to pixels.
          int height = -2;
          if (customView.hasKey("height")) {
            height = ParamUtil.dip2px(currentActivity, (float) customView.getDouble("height"));
          }
          reactRootView.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
          // The custom view receives its own map as launch properties, plus the public parameters
          // from YsmpConfig.
          Bundle bundle = Arguments.toBundle(customView);
          PubParamsInterface pubParamsInterface = YsmpConfig.getInstance().getPubParams();
          bundle.putString("host", pubParamsInterface.getHost());
          bundle.putString("sessionId", pubParamsInterface.getSessionId());
          bundle.putString("clientType", pubParamsInterface.getClientType());
          bundle.putString("clientVersion", pubParamsInterface.getClientVersion());
          bundle.putString("netType", pubParamsInterface.getNetType());
          // Starts the "EZHybrid" React application inside the dialog, using the shared instance
          // manager.
          reactRootView.startReactApplication(
              EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid",
              bundle);
          builder.setRnView(reactRootView);
          builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              // On dismissal the view is detached from its parent and its React application is
              // unmounted.
              ViewParent viewParent = reactRootView.getParent();
              if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(reactRootView);
              }
              reactRootView.unmountReactApplication();
            }
          });
        }
        // Set after all content, so the builder knows whether the dialog works as an input dialog.
        builder.setInputMode(isInputDialog);

        // Confirm and cancel buttons are added only when both maps are present. With just one of
        // them, neither is added.
        if (data.hasKey("cancelBtn") && data.hasKey("confirmBtn")) {
          ReadableMap cancelBtn = data.getMap("cancelBtn");
          ReadableMap confirmBtn = data.getMap("confirmBtn");
          String positiveText = ParamUtil.getStringWithDefaultValue(
              confirmBtn,
              "text",
              YsmpConfig.getInstance()
                  .getApplication()
                  .getResources()
                  .getString(R.string.ysmp_confirm));
          String negativeText = ParamUtil.getStringWithDefaultValue(
              cancelBtn,
              "text",
              YsmpConfig.getInstance()
                  .getApplication()
                  .getResources()
                  .getString(R.string.ysmp_cancel));
          String confirmTextColor = ParamUtil.getStringWithDefaultValue(confirmBtn, "color",
              "#f37f4c");
          // The defaults apply when a button map gives no color: "#f37f4c" for confirm and "#333"
          // for cancel. Texts fall back to the ysmp_confirm and ysmp_cancel resources.
          String cancelTextColor = ParamUtil.getStringWithDefaultValue(cancelBtn, "color", "#333");
          int confirmTextColorInt = ParamUtil.parseColor(confirmTextColor);
          int cancelTextColorInt = ParamUtil.parseColor(cancelTextColor);

          builder.setPositiveButton(positiveText, confirmTextColorInt, Color.TRANSPARENT,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  WritableMap result = new WritableNativeMap();
                  // The button's "key" is read when it is clicked, not while the dialog is built.
                  result.putString("key", confirmBtn.getString("key"));
                  EzDialog ezDialog = (EzDialog) dialog;
                  if (hasInput) {
                    result.putString("text", ezDialog.getInput());
                  }
                  if (hasCheckBox) {
                    result.putBoolean("checkBox", ezDialog.getCheckBoxValue());
                  }
                  CallHelper.callSucceed(result, delegateCallback);
                }
              }).setNegativeButton(negativeText, cancelTextColorInt, Color.TRANSPARENT,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  WritableMap result = new WritableNativeMap();
                  result.putString("key", cancelBtn.getString("key"));
                  CallHelper.callSucceed(result, delegateCallback);
                }
              }).setCancelable(false);
        }
        // Builds and shows the dialog. Every listener attached above answers through the same
        // delegateCallback.
        builder.show();
      }
    }));
  }

  public static void handleDialog(Context context, ReadableMap map, Callback callback) {

  }
}
