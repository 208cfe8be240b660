/*
 * Exposes native UI helpers to React Native script: toasts, city and column pickers, a device
 * password prompt, text input, menu and button dialogs, a loading indicator, image download and
 * screen capture, and a face count for a local image. Most bridge methods post their work to a
 * main-looper Handler so that dialogs and views are built on the UI thread. Each result goes back
 * through one invocation of the given Callback. Shared fields coordinate overlapping requests:
 * cancelItem blocks a second common modal while one is open, isCallbackInvoked keeps the picker
 * from answering twice, and the static mDialogMap lets hideFullScreenModel dismiss what
 * showFullScreenModel opened under the same closeKey.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.main.ShakeHelper;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.R;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.util.CallHelper;
import com.videogo.reactnative.util.ParamUtil;
import com.videogo.reactnative.view.RnFullBizDialog;
import com.videogo.reactnative.view.selector.CityData;
import com.videogo.reactnative.view.selector.EzPickViewDialog;
import com.videogo.reactnative.view.selector.SelectCityDialog;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.CommonUtils;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.ImageUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.ToastUtils;
import com.videogo.util.Utils;
import com.videogo.widget.EZPasswordUtils;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EZRNUtilMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Also used as the bridge module name in getName, so script code reaches this module by the
     * simple class name.
     */
    public static final String TAG = EZRNUtilMoudle.class.getSimpleName();
    /**
     * Lazily created by getInstance; once set, later calls return this object whatever context
     * they pass.
     */
    public static EZRNUtilMoudle INSTANCE = null;
    public ReactApplicationContext reactContext;
    public Handler mHandler;
    /**
     * Non-null exactly while a showCommonModal menu is open, or is being built; the open check,
     * the select, cancel and dismiss handlers and the no-activity exit all key off it.
     */
    public SelectMenuDialog.Item cancelItem = null;
    /**
     * Reset each time a picker opens and set on select, so the dismiss that follows a selection
     * does not invoke the same callback again.
     */
    public boolean isCallbackInvoked;//是否已回调
    /**
     * Static, so entries outlive a module instance; keyed by the caller's closeKey, and a second
     * dialog under the same key replaces the first entry.
     */
    public static Map<String, Dialog> mDialogMap = new HashMap<>();

    /**
     * Double-checked creation under the class lock; the context passed on the first call is the
     * one the module keeps.
     */
    public static EZRNUtilMoudle getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZRNUtilMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNUtilMoudle(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Registers itself for activity events, so the empty onNewIntent and onActivityResult below
     * are called, and binds a Handler to the main looper used by nearly every bridge method.
     */
    public EZRNUtilMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.reactContext.addActivityEventListener(this);

        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * React Native uses this return value as the module's name on the script side.
     */
    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Reads "content" and an optional "time", which defaults to 2000 when the key is absent, then
     * shows the toast on the main thread using the application-wide context rather than an
     * activity.
     */
    @ReactMethod
    public void showCommonToast(final ReadableMap data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String content = data.getString("content");
                int time = 2000;
                if (data.hasKey("time")) {
                    time = data.getInt("time");
                }
                ToastUtils.show(LocalInfo.getInstance().getContext(), content, time);
            }
        });
    }

    /**
     * 选择城市弹窗
     *
     * @param data     数据
     * @param callback 回调
     */
    @ReactMethod
    public void showCityModal(final ReadableMap data, final Callback callback) {
        // Everything runs on the main thread because SelectCityDialog is a view; getRNMapBoolean
        // and getRNMapString treat absent keys as false and null.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean showLocation = getRNMapBoolean(data, "showLocation");
                boolean showDistrict = getRNMapBoolean(data, "showDistrict");
                String title = getRNMapString(data, "title");
                // Stays null when "selected" is absent, which lets the dialog start with no
                // preselection.
                String[] locations = null;
                if (data.hasKey("selected")) {
                    ReadableArray selected = data.getArray("selected");
                    if (selected != null) {
                        // Filled in province, city, district order; with fewer than three entries
                        // the remaining slots stay null.
                        locations = new String[3];
                        for (int i = 0; i < selected.size(); i++) {
                            locations[i] = selected.getString(i);
                        }
                    }
                }

                // A null activity from getCurrentActivity is passed through as is; the listener is
                // the only path back to script code.
                SelectCityDialog cityDialog = new SelectCityDialog(getCurrentActivity(), title, locations, showLocation, showDistrict, new SelectCityDialog.OnSelectListener() {
                    @Override
                    public void onSelect(SelectCityDialog selectCityDialog, CityData provinceData, CityData cityData, CityData districtData) {
                        // The answer is the three names in province, city, district order plus the
                        // district's id under "cityId", for example {location: [p, c, d], cityId:
                        // n}.
                        WritableArray array = new WritableNativeArray();
                        array.pushString(provinceData.getName());
                        array.pushString(cityData.getName());
                        array.pushString(districtData.getName());

                        WritableMap writableMap = new WritableNativeMap();
                        writableMap.putArray("location", array);
                        writableMap.putInt("cityId", Integer.valueOf(districtData.getCityId()));
                        callback.invoke(writableMap);
                    }

                    @Override
                    public void onCanceled() {
                        // Invoking with no arguments tells script code the user cancelled, as
                        // opposed to the map sent on a selection.
                        callback.invoke();
                    }
                });
                cityDialog.show();
            }
        });
    }


    //图片识别
    @ReactMethod
    public void detectImage(final String imagePath, final Callback callback) {
        // Decoding a bitmap is slow, so the work runs in doInBackground and the callback fires
        // from onPostExecute.
        new HikAsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                Activity activity = getCurrentActivity();
                // Starts at -1 as "no count found"; an empty path sets 0 directly.
                int faceCount = -1;
                if (TextUtils.isEmpty(imagePath)) {
                    faceCount = 0;
                } else {
                    String path = imagePath;
                    if (path.startsWith("file://")) {
                        path = path.substring("file://".length());
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        String result = null;
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Only a "ret" of 0 is read as success; a missing "ret" defaults
                                // to -1 and leaves the count unchanged.
                                if (jsonObject.optInt("ret", -1) == 0) {
                                    JSONArray faces = jsonObject.optJSONArray("face");
                                    if (faces != null) {
                                        faceCount = faces.length();
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed JSON reply is logged and the count is left as it
                                // was.
                                LogUtil.w(getName(), e);
                            }
                        }
                    }
                }
                return faceCount;
            }

            @Override
            protected void onPostExecute(Integer faceCount) {
                LogUtil.d(TAG, "faceCount > " + faceCount);
                // Negative counts are clamped, so script code receives 0 for both "no faces" and
                // "could not count", never -1.
                callback.invoke(Math.max(faceCount, 0));
            }
        }.execute();
    }


    /**
     * 远程图片下载到本地
     */
    @ReactMethod
    public void downloadImageURL(String urlStr, final Callback callback) {
        // Read on the calling thread before the hand-off, so Glide is bound to whichever activity
        // was current when the request arrived.
        final Activity ezReactActivitys = getCurrentActivity();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                String path = null;
                try {
                    // submit() followed by get() blocks until the download ends, which is why this
                    // runs on the download thread pool and not on the main thread.
                    FutureTarget<File> target = Glide.with(ezReactActivitys)
                            .downloadOnly()
                            .load(urlStr)
                            .submit();
                    File file = target.get();
                    if (file != null) {
                        // Glide's cached file is renamed with a ".jpg" suffix, so "/cache/abc"
                        // becomes "/cache/abc.jpg"; the boolean returned by renameTo is not
                        // checked.
                        path = file.getAbsolutePath() + ".jpg";
                        file.renameTo(new File(path));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String finalPath = path != null ? "file://" + path : "";
                // Posted back to the main thread so the callback is invoked from the same thread
                // as the other bridge results.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.invoke(finalPath);
                    }
                });
            }
        });
    }


    /**
     * Takes a screen capture of the current activity through ShakeHelper and saves it to the photo
     * album under a random UUID name; no callback, the outcome is shown only as a toast.
     */
    @ReactMethod
    public void downloadImage() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity context = getCurrentActivity();
                    byte[] bytes = ShakeHelper.getInstance(context).screenCapture(context);
                    Bitmap bitmap = null;
                    if (bytes != null) {
                        // Null capture bytes, and any exception while decoding or saving, both end
                        // in the failure toast.
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        ImageUtil.saveImageToAlbum(bitmap, UUID.randomUUID().toString());
                        ToastUtils.showShort(R.string.rn_save_success);
                    } else {
                        ToastUtils.showShort(R.string.rn_save_failure);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.rn_save_failure);
                }
            }
        });
    }

    /**
     * 显示密码弹框
     */
    @ReactMethod
    public void showPasswordAlertViewController(final int type, final String productType, final String deviceSerial, final int channelNumber, final Callback callback) {
        // The device is read from the locally cached repository data only (local()), filtered with
        // ALL_FILTER.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraInfo cameraInfo = null;
                final DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();

                if (null != deviceInfo) {
                    // A missing channel leaves cameraInfo null, which is still passed on to
                    // EZPasswordUtils.
                    cameraInfo = deviceInfo.getCamera(channelNumber);
                }
                // With no cached device, no status info or no activity the method returns without
                // invoking the callback, so script code gets no answer in those cases.
                if (null == deviceInfo || deviceInfo.getStatusInfo() == null || getCurrentActivity() == null) {
                    return;
                }
                try {
                    // The current user's phone and the device's encrypted password from its status
                    // info are handed to EZPasswordUtils, which shows the prompt and reports the
                    // entered password.
                    EZPasswordUtils ezPasswordUtils = new EZPasswordUtils(getCurrentActivity(), deviceInfo, cameraInfo, GlobalVariable.USER_PHONE.get(), deviceInfo.getStatusInfo().getEncryptPwd(), new EZPasswordUtils.EZPasswordUtilsListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onGetPassword(String password, int resultCode) {
                            // The password is set on the in-memory DeviceInfoEx and persisted
                            // through DevPwdUtil, along with whether the device supports changing
                            // its safe password; the callback then receives true.
                            DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                            if (null != deviceInfoEx) {
                                deviceInfoEx.setPassword(password);
                                DevPwdUtil.savePwd(LocalInfo.getInstance().getContext(),
                                        deviceSerial,
                                        password,
                                        deviceInfoEx.getSupportChangeSafePasswd());
                            }
                            callback.invoke(true);
                        }
                    });
                    ezPasswordUtils.showPasswordDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 输入弹框
     */
    @ReactMethod
    public void showInputDialog(final ReadableMap row, final Callback callback) {
        // Unlike most methods here, this one builds its views on the calling thread without
        // posting to mHandler; a null activity returns with no callback.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        String title = row.getString("title");
        String content = row.getString("content");
        // "editText", "cancelBtn" and "confirmBtn" are read with getMap; their keys are read
        // further down.
        final ReadableMap editText = row.getMap("editText");
        final ReadableMap cancelBtn = row.getMap("cancelBtn");
        final ReadableMap confirmBtn = row.getMap("confirmBtn");
        View editTextView = LayoutInflater.from(getCurrentActivity()).inflate(R.layout.layout_input_dialog_edittext, null);
        final EditText editTextView1 = editTextView.findViewById(R.id.dialog_edit_text);
        // A one-element array so the anonymous TextWatcher can read a value assigned after it is
        // created.
        final int[] minTextLen = {1};
        editTextView1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit; the button is found through the view's tag, which is only set
            // once the dialog is shown, so edits before that change nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //text没有输入文本的情况下，确认按钮不可点击
                if (editTextView1.getTag() != null && editTextView1.getTag() instanceof Button) {
                    ((Button) editTextView1.getTag()).setEnabled(editTextView1.getText().toString().length() >= minTextLen[0]);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextView messageTextView = editTextView.findViewById(R.id.dialog_message_text_view);
        // The message view is only made visible when content is non-empty.
        if (!TextUtils.isEmpty(content)) {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(content);
        }
        if (editText.hasKey("maxTextLen")) {
            // A LengthFilter caps what the user can type at maxTextLen characters.
            editTextView1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editText.getInt("maxTextLen"))});
        }
        if (editText.hasKey("minTextLen")) {
            // Clamped to at least 1 so an empty field never enables confirm; a minTextLen of 3
            // with text "ab" keeps the button disabled until a third character is typed.
            minTextLen[0] = Math.max(editText.getInt("minTextLen"), 1);
        }
        if (editText.hasKey("hint")) {
            editTextView1.setHint(editText.getString("hint"));
        }
        if (editText.hasKey("text")) {
            String text = editText.getString("text");
            editTextView1.setText(text);
            // Places the cursor after the prefilled text instead of at the start.
            editTextView1.setSelection(editTextView1.getText().length());
        }
        try {
            // setCancelable(false) means the dialog only closes through its two buttons, so one of
            // the two callbacks below always answers script code.
            Button positiveButton = new EZDialog.Builder(getCurrentActivity())
                    .setTitle(title)
                    .setView(editTextView)
                    .setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirm returns the confirmBtn key together with the current text,
                            // for example {key: "ok", text: "abc"}.
                            WritableMap method = new WritableNativeMap();
                            method.putString("key", confirmBtn.getString("key"));
                            method.putString("text", editTextView1.getText().toString());
                            callback.invoke(method);
                        }
                    })
                    .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel returns only the cancelBtn key, with no text.
                            WritableMap method = new WritableNativeMap();
                            method.putString("key", cancelBtn.getString("key"));
                            callback.invoke(method);
                        }
                    })
                    .setCancelable(false)
                    .show()
                    .getPositiveButton();

            // Linking the tag lets the watcher enable confirm only while the text reaches the minimum length.
            editTextView1.setTag(positiveButton);
            // Sets the starting state for prefilled text, since setText ran before the tag existed
            // and did not update the button.
            positiveButton.setEnabled(editTextView1.getText().toString().length() >= minTextLen[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not marked as a bridge method; needs non-empty "biz" and "entry" in the map, otherwise
     * nothing is shown and the callback is never invoked.
     */
    public void showFullScreenModel(final ReadableMap data, final Callback callback) {
        if (getCurrentActivity() == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String biz = getRNMapString(data, "biz");
                String entry = getRNMapString(data, "entry");
                if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(entry)) {
                    return;
                }

                // A non-empty closeKey registers the dialog in mDialogMap so hideFullScreenModel
                // can close it later.
                final String closeKey = getRNMapString(data, "closeKey");
                final Dialog fullBizDialog = new RnFullBizDialog(getCurrentActivity(), data);
                // Not cancelable, so it closes through dismiss, for example from
                // hideFullScreenModel.
                fullBizDialog.setCancelable(false);
                fullBizDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Every dismiss, whatever its cause, answers with an empty string and
                        // removes the map entry.
                        callback.invoke("");
                        if (!TextUtils.isEmpty(closeKey))
                            mDialogMap.remove(closeKey);
                    }
                });
                fullBizDialog.create();
                fullBizDialog.show();
                // Registered after show, so the entry only exists for a dialog that was actually
                // shown.
                if (!TextUtils.isEmpty(closeKey))
                    mDialogMap.put(closeKey, fullBizDialog);
            }
        });
    }

    /**
     * An unknown key does nothing; the entry is removed even if the dialog was already hidden.
     * This call is not posted to the main thread.
     */
    public void hideFullScreenModel(String key) {
        Dialog rnFullBizDialog = mDialogMap.get(key);
        if (rnFullBizDialog != null && rnFullBizDialog.isShowing()) {
            rnFullBizDialog.dismiss();
        }
        mDialogMap.remove(key);
    }

    @ReactMethod
    public void showCommonLoading(final ReadableMap data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // No activity means no dialog; the method has no callback.
                Activity activity = getCurrentActivity();
                if (activity == null) {
                    return;
                }
                String title = "";
                if (data.hasKey("title")) {
                    title = data.getString("title");
                }
                // A missing or empty "title" falls back to the wait dialog's default text.
                if (TextUtils.isEmpty(title)) {
                    Utils.showWaitDialog(getCurrentActivity());
                } else {
                    Utils.showWaitDialog(getCurrentActivity(), title);
                }
            }
        });
    }

    @ReactMethod
    public void hideCommonLoading() {
        // Posted on the same main-thread Handler as showCommonLoading, and Handler messages run in
        // order, so a hide sent after a show always runs after it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Dismisses the shared wait dialog from Utils, so no reference to the shown dialog
                // is needed here.
                Utils.dismissWaitDialog();
            }
        });
    }

    /**
     * Required by ActivityEventListener; the module ignores new intents.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Required by ActivityEventListener; no activity results are handled here.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    /**
     * Not marked as a bridge method; "data" holds one array per column and is required, while
     * "selected" is optional.
     */
    public void showPickModel(final ReadableMap data, final Callback callback) {
        if (getCurrentActivity() == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reset before each show, because the field is shared by every picker this module
                // opens.
                isCallbackInvoked = false;
                String title = ParamUtil.getStringWithEmptyDefault(data, "title");
                // "type" defaults to 1 and "column" to 2 when absent.
                int type = ParamUtil.getIntWithDefaultValue(data, "type", 1);
                int column = ParamUtil.getIntWithDefaultValue(data, "column", 2);
                // The combination type 0 with one column is rejected through
                // CallHelper.paramsError, and no dialog is shown.
                if (type == 0 && column == 1) {
                    CallHelper.paramsError("type = 0 && column = 1 is not allowed", callback);
                    return;
                }
                ReadableArray selected = null;
                if (data.hasKey("selected")) {
                    selected = data.getArray("selected");
                }
                ReadableArray readableArray = data.getArray("data");
                // Each inner script array becomes an Object[] row, so data [[a,b],[c]] turns into
                // a 2-row jagged array.
                Object[][] arrays = new Object[readableArray.size()][];
                for (int i = 0; i < readableArray.size(); i++) {
                    arrays[i] = readableArray.getArray(i).toArrayList().toArray();
                }
                EzPickViewDialog pickViewDialog = new EzPickViewDialog(getCurrentActivity(), title, type, column, selected, arrays);
                pickViewDialog.setOnSelectListener(new EzPickViewDialog.OnSelectListener() {
                    @Override
                    public void onSelect(String[] data) {
                        // Marked first so the dismiss that follows a selection does not invoke the
                        // callback a second time; a bridge callback may only be invoked once.
                        isCallbackInvoked = true;
                        WritableArray array = new WritableNativeArray();
                        for (int i = 0; i < data.length; i++) {
                            array.pushString(data[i]);
                        }
                        callback.invoke(array);
                    }
                });
                pickViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (!isCallbackInvoked) {
                            // Closing without a selection answers with no arguments, which script
                            // code reads as cancel.
                            callback.invoke();
                            isCallbackInvoked = true;
                        }
                    }
                });
                pickViewDialog.show();
            }
        });
    }

    @ReactMethod
    public void showCommonModal(final ReadableMap data, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A menu is already open, so this request is dropped without invoking its
                // callback.
                if (null != cancelItem) {
                    return;
                }
                String title = getRNMapString(data, "title");
                String content = getRNMapString(data, "content");
                final ReadableArray commonBtns = data.getArray("commonBtns");
                final ReadableMap cancelBtn = getRNMap(data, "cancelBtn");
                // At least one entry in "commonBtns" is needed; otherwise nothing is shown and the
                // callback is never invoked.
                if (commonBtns == null || commonBtns.size() == 0) {
                    return;
                }
                final SelectMenuDialog.Item[] menuItems = new SelectMenuDialog.Item[commonBtns.size()];
                for (int i = 0; i < commonBtns.size(); i++) {
                    String textColor = getRNMapString(commonBtns.getMap(i), "textColor");
                    // Colors given as "rgba(...)" are converted to hex with Utils.RGBAToHexColor;
                    // other values pass through unchanged.
                    if (textColor != null && textColor.startsWith("rgba")) {
                        textColor = Utils.RGBAToHexColor(textColor);
                    }
                    menuItems[i] = new SelectMenuDialog.Item(getRNMapString(commonBtns.getMap(i), "key"),
                            getRNMapString(commonBtns.getMap(i), "text"), textColor);
                }
                // Without "cancelBtn" the cancel row uses key "cancel", the localized cancel text
                // and no color.
                cancelItem = cancelBtn == null
                        ? new SelectMenuDialog.Item("cancel", reactContext.getString(R.string.common_cancel), (String) null)
                        : new SelectMenuDialog.Item(getRNMapString(cancelBtn, "key"),
                        getRNMapString(cancelBtn, "text"), getRNMapString(cancelBtn, "textColor"));
                Activity activity;
                // A current EZReactBizActivity on the app's own activity stack is preferred;
                // otherwise the React context's activity is used.
                if (ActivityStack.getInstance().getCurrentActivity() == null
                        || !(ActivityStack.getInstance().getCurrentActivity() instanceof EZReactBizActivity)) {
                    activity = getCurrentActivity();
                } else {
                    activity = ActivityStack.getInstance().getCurrentActivity();
                }
                if (activity == null || activity.isFinishing()) {
                    // Cleared before returning so this failed attempt does not block later menus.
                    cancelItem = null;
                    return;
                }
                SelectMenuDialog selectMenuDialog = new SelectMenuDialog(activity, true, title,
                        menuItems, cancelItem, new SelectMenuDialog.OnSelectListenerEx() {
                    @Override
                    public void onSelect(SelectMenuDialog selectMenuDialog, int position) {
                        // The selected row's key is returned, and clearing cancelItem stops the
                        // dismiss listener from answering again.
                        WritableMap method = new WritableNativeMap();
                        method.putString("key", menuItems[position].key);
                        callback.invoke(method);
                        cancelItem = null;
                    }

                    @Override
                    public void onCancel() {
                        WritableMap method = new WritableNativeMap();
                        // The null check keeps cancel from answering after a selection already
                        // did.
                        if (null != cancelItem) {
                            method.putString("key", cancelItem.key);
                            callback.invoke(method);
                            cancelItem = null;
                        }
                    }
                });
                selectMenuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // A dismiss with no earlier answer returns the literal key "cancel", not
                        // the cancelBtn key, then clears the guard.
                        WritableMap method = new WritableNativeMap();
                        if (null != cancelItem) {
                            method.putString("key", "cancel");
                            callback.invoke(method);
                            cancelItem = null;
                        }
                    }
                });
                selectMenuDialog.setContent(content);
                selectMenuDialog.show();
                // Called after show(), so taps outside the menu do not close it.
                selectMenuDialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    @ReactMethod
    public void showCommonDialog(final ReadableMap data, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // No activity means no dialog and no callback.
                Activity activity = getCurrentActivity();
                if (activity == null) {
                    return;
                }
                String title = getRNMapString(data, "title");
                String content = getRNMapString(data, "content");
                String gravity = getRNMapString(data, "gravity");
                final ReadableMap attachmentBtn = getRNMap(data, "attachmentBtn");
                ReadableMap customView = getRNMap(data, "customView");
                ReadableArray commonBtns = data.getArray("commonBtns");
                // Absent title and content become empty strings for the builder.
                if (title == null) {
                    title = "";
                }
                if (content == null) {
                    content = "";
                }
                // At least one entry in "commonBtns" is needed; otherwise the callback is never
                // invoked.
                if (commonBtns == null || commonBtns.size() <= 0) {
                    return;
                }

                try {
                    EZDialog.Builder builder = new EZDialog.Builder(getCurrentActivity())
                            .setTitle(title)
                            .setMessage(content)
                            .setCancelable(false);
                    // "left" aligns the message left and centers it vertically; any other value
                    // keeps the builder's default alignment.
                    if ("left".equals(gravity)) {
                        builder.setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }
                    if (attachmentBtn != null) {
                        final String key = getRNMapString(attachmentBtn, "key");
                        String text = getRNMapString(attachmentBtn, "text");
                        String color = getRNMapString(attachmentBtn, "color");
                        // #108EE9 is the sub-button color unless a valid "color" is given; a parse
                        // failure is logged and the default is kept.
                        int color1 = Color.parseColor("#108EE9");
                        try {
                            if (!TextUtils.isEmpty(color)) {
                                // An "rgba(" value is converted to hex first; anything else, such
                                // as "#FF0000" or "red", goes straight to Color.parseColor.
                                String colorHex = color != null && color.startsWith("rgba(") ? Utils.RGBAToHexColor(color) : "";
                                color1 = Color.parseColor(!TextUtils.isEmpty(colorHex) ? colorHex : color);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        builder.setSubButton(text, color1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The sub-button dismisses the dialog itself before answering with
                                // its key.
                                dialog.dismiss();
                                WritableMap method = new WritableNativeMap();
                                method.putString("key", key);
                                callback.invoke(method);
                            }
                        });
                    }
                    for (int i = 0; i < commonBtns.size(); i++) {
                        final String key = getRNMapString(commonBtns.getMap(i), "key");
                        String text = getRNMapString(commonBtns.getMap(i), "text");
                        String color = getRNMapString(commonBtns.getMap(i), "color");
                        // Same parsing as the sub-button, with #999999 as the fallback color.
                        int color1 = Color.parseColor("#999999");
                        try {
                            if (!TextUtils.isEmpty(color)) {
                                String colorHex = color != null && color.startsWith("rgba(") ? Utils.RGBAToHexColor(color) : "";
                                color1 = Color.parseColor(!TextUtils.isEmpty(colorHex) ? colorHex : color);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The values match DialogInterface button constants: the first button
                        // becomes BUTTON_NEGATIVE (-2), the second BUTTON_POSITIVE (-1), and any
                        // further ones BUTTON_NEUTRAL (-3).
                        int key_which = -3;
                        if (i == 0) {
                            key_which = -2;
                        } else if (i == 1) {
                            key_which = -1;
                        }
                        // Each button answers with its own key, captured as final per loop pass.
                        builder.setButton(key_which, text, color1, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WritableMap method = new WritableNativeMap();
                                method.putString("key", key);
                                callback.invoke(method);
                            }
                        }, true);
                    }
                    if (customView != null) {
                        // An embedded React Native view starts the "EZHybrid" application with the
                        // customView map as props.
                        ReactRootView reactRootView = new ReactRootView(getCurrentActivity());
                        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        if (customView.hasKey("height")) {
                            // A "height" in dp is converted to pixels, so 100 becomes 300 px at 3x
                            // density; otherwise the view wraps its content.
                            height = CommonUtils.dip2px(getCurrentActivity(), (float) customView.getDouble("height"));
                        }
                        reactRootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                        Bundle properties = Arguments.toBundle(customView);
                        RestfulBaseInfo baseInfo = RestfulBaseInfo.getInstance();
                        // Server address, session id and client type, version and network type are
                        // added to the props so the embedded screen can make its own requests.
                        properties.putString("host", LocalInfo.getInstance().getServAddr());
                        properties.putString("sessionId", VideoGoNetSDK.getInstance().getSessionID());
                        properties.putString("clientType", baseInfo.getClientType());
                        properties.putString("clientVersion", baseInfo.getClientVersion());
                        properties.putString("netType", baseInfo.getNetType());
                        reactRootView.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", properties);
                        builder.setRnView(reactRootView);
                    }
                    builder.show();
                } catch (Exception e) {
                    // Any failure while building or showing is only logged, and the callback is
                    // not invoked.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null for an absent key, so callers can treat an optional nested map as missing.
     */
    public ReadableMap getRNMap(final ReadableMap row, final String key) {
        return row.hasKey(key) ? row.getMap(key) : null;
    }

    /**
     * Returns null for an absent key instead of throwing.
     */
    private String getRNMapString(final ReadableMap row, final String key) {
        return row.hasKey(key) ? row.getString(key) : null;
    }

    public boolean getRNMapBoolean(final ReadableMap row, final String key) {
        // An absent key reads as false.
        return row.hasKey(key) && row.getBoolean(key);
    }
}
