/*
 * A thin static front over the EzLocalLog library: most methods forward directly, and a few add
 * app-specific behaviour. init must run first because it stores the Application that uploadAll,
 * uploadTodayLog and uploadZip pass on, and it also configures the library and the floating debug
 * button. checkAutoDebugUpload keeps a failure count per event in the log file that it reads back.
 * It compares each count with a threshold from gray configuration and uploads today's log when the
 * threshold is reached. showToast and uploadXLog handle threading themselves: one posts to the
 * main thread and the other runs on a background pool.
 */
package com.videogo.logtool;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorrelix.tools.log.EzLocalLog;
import com.dorrelix.tools.log.FloatBirdManager;
import com.dorrelix.tools.log.core.LogFileListInfo;
import com.dorrelix.tools.log.floatingview.FloatBirdClickListener;
import com.oblatix.xrouter.XRouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.constant.Config;
import com.videogo.log.xlog.LogUpload;
import com.videogo.logtool.bean.DebugUploadEnum;
import com.dorrelix.tools.log.callback.UploadCallback;
import com.videogo.logtool.logInfo.AppBlockLogInfo;
import com.videogo.logtool.logInfo.BleSDKLocalLogInfo;
import com.videogo.logtool.logInfo.DebugUploadInfo;
import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo;
import com.videogo.logtool.logInfo.PreRealPlayLocalLogInfo;
import com.videogo.logtool.logInfo.PushLocalLogInfo;
import com.videogo.logtool.logInfo.ScanLogInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.util.LocalInfo;
import com.videogo.util.ThreadManager;
import com.videogo.util.ToastUtils;
import com.videogo.xrouter.navigator.UserNavigator;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class EzLocalLogWrapper {

    /**
     * Set by init and null until then; the upload methods pass it on as it is.
     */
    public static Application application;
    /**
     * Created lazily by showToast the first time a toast comes from a thread without a Looper, and
     * reused after that.
     */
    public static Handler mainHandler;

    /**
     * Counts one more occurrence of the event and uploads today's log once the count reaches the
     * configured threshold. Example: the stored counts are {"HomeCardClick":2} and the config is
     * {"100":3}. The count becomes 3, and 3 >= 3, so the log is uploaded with type A and code 100.
     * The count then resets, and {"HomeCardClick":0} is saved.
     */
    public static void checkAutoDebugUpload(DebugUploadEnum debugEnum) {
        String s = readFile("debugUploadInfo");
        try {
            HashMap<String, Integer> map = new HashMap<>();
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, Integer>>() {
                }.getType();
                map = gson.fromJson(s, type);
                // Gson returns null for a null or empty file, and parse errors are swallowed, so
                // counting then starts from an empty map.
                if (map == null) {
                    map = new HashMap<>();
                }
            } catch (Exception ignored) {
            }
            Integer count = 0;
            if (map.containsKey(debugEnum.name())) {
                count = map.get(debugEnum.name());
            }
            // Covers a key stored with a null value; in that case the count restarts at 1.
            if (count != null) {
                count = count + 1;
            } else {
                count = 1;
            }
            map.put(debugEnum.name(), count);

            // Without gray configuration, the count is only incremented and saved, never uploaded.
            String config = GrayConfigType.DEBUG_CONFIG.getStringConfig();
            if (config != null) {
                JSONObject jsonObject = new JSONObject(config);
                // The threshold is keyed by the error code as a string. If that key is absent,
                // getInt throws, and the outer catch returns without saving the new count.
                int autoCount = jsonObject.getInt(String.valueOf(debugEnum.getErrorCode()));
                if (count >= autoCount) {
                    uploadTodayLog(UploadType.A.name(), debugEnum.getErrorCode());
                    map.put(debugEnum.name(), 0);
                }
            }
            // The entry is written under the same file name this method reads at its start, and
            // false is passed so that EzLocalLog.log receives false.
            log(new DebugUploadInfo(new Gson().toJson(map)), false);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only for a non-empty path that exactly equals the library's current xLog path.
     */
    public static boolean checkIsXLogPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.equals(EzLocalLog.getXLogPath())) {
            return true;
        }
        return false;
    }

    public static void clear() {
        EzLocalLog.clear();
    }

    public static void clear(String name) {
        EzLocalLog.clear(name);
    }

    public static void clear(String fullPath, String extraMsg) {
        EzLocalLog.clear(fullPath, extraMsg);
    }

    public static void init(Application application, boolean isDebug) {
        EzLocalLogWrapper.application = application;
        // The configured public key is passed only when isDebug is false.
        EzLocalLog.init(application, isDebug, isDebug ? "" : Config.X_LOG_PUB_KEY);
        EzLocalLog.setMdpIconEnabled(false);
        EzLocalLog.releaseNeedWrite(true);
        // The floating button asks for a custom activity and, when clicked, routes to the debug
        // main activity.
        FloatBirdManager.INSTANCE.setFloatButton(new FloatBirdClickListener() {
            @Override
            public boolean getUseCustomActivity() {
                return true;
            }

            @Override
            public void onDebugMainClick(@NonNull Context context) {
                XRouter.getRouter().create(UserNavigator.class).toDebugMainActivity();
            }
        });
    }

    /**
     * Always passes true, without the type exclusions that the two-argument overload applies.
     */
    public static void log(DefaultEzLocalLogInfo info) {
        EzLocalLog.log(info, true);
    }

    /**
     * EzLocalLog receives true only when isDebug is true and info is none of the five listed
     * types; those types always get false.
     */
    public static void log(DefaultEzLocalLogInfo info, boolean isDebug) {
        EzLocalLog.log(info, isDebug && !(info instanceof PreRealPlayLocalLogInfo)
                && !(info instanceof PushLocalLogInfo)
                && !(info instanceof AppBlockLogInfo)
                && !(info instanceof BleSDKLocalLogInfo)
                && !(info instanceof ScanLogInfo));
    }

    public static void openMDP() {
        EzLocalLog.openMDP();
    }

    public static List<LogFileListInfo> readDir(String bye) {
        return EzLocalLog.readDir(bye);
    }

    public static String readFile(String name) {
        return EzLocalLog.readFile(name);
    }

    public static void share(Context context, String filePath) {
        EzLocalLog.share(context, filePath);
    }

    public static void share(Context context, String filePath, boolean replaceBreakLine) {
        EzLocalLog.share(context, filePath, replaceBreakLine);
    }

    public static void shareAll(Context context) {
        EzLocalLog.shareAll(context);
    }

    public static void shareText(Context context, String text) {
        EzLocalLog.shareText(context, text);
    }

    public static void shareZip(Context context, String path) {
        EzLocalLog.shareZip(context, path);
    }

    /**
     * Shows a short toast from any thread. If the calling thread has no Looper, the toast is
     * posted to the main thread and any exception there is printed. A thread that has a Looper
     * shows the toast directly.
     */
    public static void showToast(Context context, String text) {
        if (Looper.myLooper() == null) {
            Context appContext = context;
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

    }

    public static void uploadAll() {
        UploadUtils.INSTANCE.uploadAll(application);
    }

    public static void uploadText(String applicationName, UploadCallback text) {
        UploadUtils.INSTANCE.uploadText(getLogFilePath(), applicationName, text);
    }

    public static void uploadTodayLog(String applicationName, int errorCode) {
        UploadUtils.INSTANCE.uploadTodayLog(application, getLogFilePath(), applicationName, errorCode);
    }

    /**
     * Runs on the long-running thread pool so the caller does not block; when asked, the toast
     * reports success or failure.
     */
    public static void uploadXLog(boolean isShowToast) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                // Identifies the upload by phone number, falling back to the user name when the
                // phone is empty.
                String phone = LocalInfo.getInstance().getUserPhone();
                if (TextUtils.isEmpty(phone)) {
                    phone = LocalInfo.getInstance().getUserName();
                }
                String result = phone;

                boolean success = EzLocalLog.uploadXLog(LogUpload.getUploadUrl(), result, "iotandroid");
                if (isShowToast) {
                    if (success) {
                        ToastUtils.showShort("xLog上传成功");
                    } else {
                        ToastUtils.showShort("xLog上传失败");
                    }
                }
            }
        });
    }

    public static void uploadZip(String path, String applicationName, UploadCallback callback) {
        UploadUtils.INSTANCE.uploadZipWithCallback(application, path, applicationName, callback);
    }

    public static void zipTodayLog() {
        EzLocalLog.zipTodayLog();
    }

    public static void debug(boolean debug) {
        EzLocalLog.debug(debug);
    }


    public static void addWhiteList(DefaultEzLocalLogInfo info) {
        EzLocalLog.addWhiteList(info);
    }

    public static String getFilePath(String name) {
        return EzLocalLog.getFilePath(name);
    }

    public static String getHappenTime() {
        return EzLocalLog.getHappenTime();
    }

    public static String getLogFilePath() {
        return EzLocalLog.getLogFilePath();
    }

    public static String getXLogPath() {
        return EzLocalLog.getXLogPath();
    }
}
