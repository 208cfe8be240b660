/*
 * Static helpers shared across the app: they turn error codes into user-facing text, show toasts,
 * report errors to statistics, query network, process and package state, convert units, and run a
 * few string, date and address checks. Error text is built by the getErrorDes and getErrorTip
 * overloads. They look up a string resource named after the code through getErrorId, append the
 * code in parentheses when no text is found, and pass the result to reportError; the showToast
 * overloads hand that text to ToastUtils. Shared mutable state lives in static fields: a language
 * id cached per locale, a cached ConnectivityManager, and a volatile flag that keeps a second HTTP
 * error dialog from opening. Several methods read the application context from LocalInfo, so it
 * must be set up before they are called.
 */
package com.videogo.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.common.R;
import com.videogo.constant.Config;
import com.videogo.constant.Constant;
import com.videogo.exception.BaseException;
import com.videogo.thirdparty.statistics.SmartStatisticsUtils;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.UpdateNavigator;
import com.videogo.xrouter.navigator.WebNavigator;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Common utility functions.
 *
 */
public class CommonUtils {

    public static final String TAG = "CommonUtils";
    /**
     * Reference mean-square level for getVoiceVolume; a buffer whose mean square equals this value
     * scores 100.
     */
    public static final double VOLUME_SUM = 1.07079270400E9;
    /**
     * Filled on the first call to getConnectivityManager from that caller's context and reused for
     * every later call.
     */
    public static ConnectivityManager mConnectivityManager;
    /**
     * Locale that mCurrentLangId was computed for; null until getCurrentLangId first runs, which
     * forces the first lookup.
     */
    public static Locale mCurrentLocale;
    public static int mCurrentLangId;
    /**
     * Set only after an HTTP error dialog actually shows, and cleared when that dialog is
     * cancelled or either button is tapped. It is volatile because it is read on the caller's
     * thread and written on the main thread.
     */
    public static volatile boolean isHttpErrorDialogShow = false;

    /**
     * Return current locale id.
     * @return
     */
    public static int getCurrentLangId() {
        // The locale comes from the system resources, not the app's own configuration, so an
        // app-level locale override does not change the result.
        Resources resources = Resources.getSystem();
        Configuration config = resources.getConfiguration();
        final Locale currentLocale = config.locale;
        // Recompute only when the system locale differs from the one cached; otherwise the stored
        // id is returned without a resource lookup.
        if (mCurrentLocale == null || !currentLocale.equals(mCurrentLocale)) {
            mCurrentLocale = currentLocale;
            mCurrentLangId = getLangId(LocalInfo.getInstance().getContext(), currentLocale);
        }
        return mCurrentLangId;
    }

    /**
     * Maps a locale to an integer resource named after the lowercase language and country joined
     * by an underscore, falling back to the language alone, then to 1. Example: for zh_CN it looks
     * up an integer named "zh_cn", then "zh"; if neither exists in the app package the result is
     * 1.
     */
    public static int getLangId(Context context, Locale locale) {
        Resources resources = context.getResources();
        String langCode = locale.getLanguage().toLowerCase();
        String countryCode = locale.getCountry().toLowerCase();
        int langId = 1;
        int resId = resources.getIdentifier(langCode + "_" + countryCode, "integer", context.getPackageName());
        if (resId == 0) {
            resId = resources.getIdentifier(langCode, "integer", context.getPackageName());
        }
        // getIdentifier returns 0 for a missing name, so only a found resource is read.
        if (resId > 0) {
            langId = resources.getInteger(resId);
        }
        return langId;
    }

    /**
     * msg becomes the default text with no resource id, and the code is always appended when it
     * has no text of its own.
     */
    @Deprecated
    public static String getErrorDes(Context context, int code, String msg) {
        return getErrorDes(context, 0, code, msg, true);
    }

    /**
     * Same as the three-argument form, but the caller chooses whether the code is appended.
     */
    @Deprecated
    public static String getErrorDes(Context context, int code, String msg, boolean isShowCode) {
        return getErrorDes(context, 0, code, msg, isShowCode);
    }

    /**
     * No default text is passed, so with id 0 the base text is null.
     */
    @Deprecated
    public static String getErrorDes(Context context, int id, int code, boolean isShowCode) {
        return getErrorDes(context, id, code, null, isShowCode);
    }

    /**
     * Return error description.
     * @param context The {@link Context} that the method is called from.
     * @param id If not 0, this String resource ID is used for description.
     * @param code Error code. If a description exists for it, that description is used instead.
     * @param defDesc Default description used when id is 0.
     * @param isShowCode Flag to specify whether to append the error code when no description exists for it.
     * @return
     */
    public static String getErrorDes(Context context, int id, int code,
                                     String defDesc, boolean isShowCode) {
        String desc = null;
        // A resource id wins over defDesc as the base text.
        if (id != 0) {
            desc = context.getString(id);
        } else {
            desc = defDesc;
        }
        // A code of 0 means no error code, so the base text is kept as is.
        if (code != 0) {
            // The lookup does not report, since this method reports once at the end.
            final int errorId = getErrorId(code, false);
            if (errorId != 0) {
                // Text found for the code replaces the base text entirely.
                desc = context.getString(errorId);
            }
            else if (isShowCode) {
                // Example: base text "Failed", code 120 and no matching resource give "Failed
                // (120)".
                desc += " (" + code + ")";
            }
        }
        // Every result is reported; with code 0, reportError only posts text that holds a check
        // key.
        reportError(context, desc, code);
        return desc;
    }

    /**
     * Shows the text from the three-argument getErrorDes, which appends the code when it has no
     * text of its own.
     */
    @Deprecated
    public static void showToast(Context context, int id, int code) {
        if (context == null) return;
        showToast(context, getErrorDes(context, id, code));
    }

    /**
     * msg is used as the default text; a null msg shows nothing.
     */
    @Deprecated
    public static void showToast(Context context, int code, String msg) {
        if (context == null || msg == null) return;
        showToast(context, getErrorDes(context, code, msg));
    }

    /**
     * Shows a plain string resource and reports it with code 0. An unknown id makes getString
     * throw, and that is only logged.
     */
    public static void showToast(Context context, int id) {
        if (context == null) return;
        try {
            String desc = context.getString(id);
            showToast(context, desc);
            reportError(context, desc, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id text, with the code appended when the code has no text of its own.
     */
    @Deprecated
    public static String getErrorDes(Context context, int id, int code) {
        return getErrorDes(context, id, code, null, true);
    }

    /**
     * Builds text from a server message, an error code, a resource id and a default text,
     * preferring the server message. When msg is empty or the literal "null", text for the code is
     * tried first and then the id text or defDesc. When msg is present it is kept, unless it
     * contains this code's " (code)" suffix, in which case the local text replaces it.
     */
    public static String getErrorDes(Context context, String msg, int code, int id, String defDesc, boolean isShowCode) {
        if (context == null) return "";
        String desc = null;
        boolean isBlank = isBlankExt(msg);
        if (isBlank) {
            if (code != 0) {
                final int errorId = getErrorId(code, false);
                if (errorId != 0) {
                    desc = context.getString(errorId);
                }
            }
            // Reached when the code is 0, has no resource, or getErrorId returned 0 because of
            // Config.IS_INTL.
            if (desc == null) {
                if (id != 0) {
                    desc = context.getString(id);
                } else {
                    desc = defDesc;
                }

                // The suffix is added only for a nonzero code.
                if (isShowCode) {
                    if (code != 0) {
                        desc = desc + " (" + code + ")";
                    }
                }
            }
            msg = desc;
        } else {
            // Example: msg "Timeout (120)", code 120, id 0, defDesc "Network error" and isShowCode
            // true give "Network error (120)". With defDesc null, desc stays null and msg is kept.
            if (msg != null && msg.contains(" (" + code + ")")) {
                if (id != 0) {
                    desc = context.getString(id);
                } else {
                    desc = defDesc;
                }

                if (isShowCode) {
                    // No suffix is added to empty local text, so the check below keeps the
                    // original msg in that case.
                    if (code != 0 && !TextUtils.isEmpty(desc)) {
                        desc = desc + " (" + code + ")";
                    }
                }
            }
            // msg is replaced only when local text was found.
            if (!TextUtils.isEmpty(desc)) msg = desc;
        }
        // Reports the final text, not the message that came in.
        reportError(context, msg, code);
        return msg;
    }

    /**
     * Passes no default text.
     */
    public static void showToast(Context context, String msg, int code, int id, boolean isShowCode) {
        showToast(context, msg, code, id, null, isShowCode);
    }

    /**
     * Shows the text from the six-argument getErrorDes, which has already reported it.
     */
    public static void showToast(Context context, String msg, int code, int id, String defDesc,
                                 boolean isShowCode) {
        if (context == null) return;
        showToast(context, getErrorDes(context, msg, code, id, defDesc, isShowCode));
    }

    /**
     * The code suffix is never appended through this overload.
     */
    public static void showToast(Context context, String msg, int code, int id) {
        showToast(context, msg, code, id, null, false);
    }

    /**
     * No resource id and no code suffix; defDesc applies only when msg is blank.
     */
    public static void showToast(Context context, String msg, int code, String defDesc) {
        showToast(context, msg, code, 0, defDesc, false);
    }

    public static void showToast(Context context, String msg, int code) {
        showToast(context, msg, code, 0);
    }

    /**
     * Defaults to the long toast duration.
     */
    public static void showToast(Context context, CharSequence content) {
        showToast(context, content, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, View view) {
        showToast(context, view, Toast.LENGTH_LONG);
    }

    /**
     * The toast uses the application context from LocalInfo; the passed context is only
     * null-checked and handed to RomUtils.checkXMDevice. When that check is true, even empty
     * content is shown; otherwise empty content shows nothing.
     */
    public static void showToast(Context context, CharSequence content, int duration) {
        if (context == null) return;
        if (RomUtils.checkXMDevice(context)) {
            ToastUtils.show(LocalInfo.getInstance().getContext(), content, duration);
        } else if (!TextUtils.isEmpty(content)) {
            ToastUtils.show(LocalInfo.getInstance().getContext(), content, duration);
        }
    }

    /**
     * Unlike the text form, this shows the toast with the passed context.
     */
    public static void showToast(Context context, View view, int duration) {
        if (context == null || view == null) return;
        ToastUtils.show(context, view, duration);
    }

    /**
     * Colors each ASCII digit of the input with color c1 and leaves other characters unstyled;
     * null or empty input returns null. Example: "Code 42" gets spans on positions 5 and 6.
     */
    public static SpannableString matchNumberWithColor(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        SpannableString sp = new SpannableString(input);
        int length = input.length();
        for (int i = 0; i < length; i++) {
            String subStr = input.substring(i, i + 1);
            // A one-character string matches this pattern only when it is a digit 0 to 9.
            if (subStr.matches("^[0-9]*$")) {
                int color = LocalInfo.getInstance().getContext().getResources().getColor(R.color.c1);
                // The exclusive-exclusive span covers exactly that one character.
                sp.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    /**
     * Return String resource ID from error code and report the error.
     * @param infoCode
     * @return
     */
    public static int getErrorId(int infoCode) {
        // Unlike the two-argument form used by getErrorDes, this reports the code on every lookup.
        return getErrorId(infoCode, true);
    }

    /**
     * Return the network mode: 10 for 2G, 11 for 3G, 12 for 4G, 13 for wifi or unknown.
     */
    public static int getNetworkMode() {
        // get network mode
        ConnectivityManager conmanager = (ConnectivityManager) LocalInfo.getInstance().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netinfo = conmanager.getActiveNetworkInfo();
        if (netinfo != null && netinfo.isConnected()) {
            // Wifi is checked before the mobile subtypes.
            if (netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 13;
            } else if (netinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype name is used only for subtypes the switch does not list.
                String mobileSubTypeName = netinfo.getSubtypeName();

                switch (netinfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 10;

                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return 11;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 12;
                    default:
                        // Example: an unlisted subtype named "WCDMA" gives 11, and any other
                        // unlisted name gives 12.
                        if (mobileSubTypeName.equalsIgnoreCase("TD-SCDMA")
                                || mobileSubTypeName.equalsIgnoreCase("WCDMA")
                                || mobileSubTypeName.equalsIgnoreCase("CDMA2000")) {
                            return 11;
                        } else {
                            return 12;
                        }
                }
            }
        }
        // No active connection, or a type that is neither wifi nor mobile, also yields 13, the
        // same as wifi.
        return 13;
    }

    /**
     * Scores a 16-bit PCM buffer from 0 to 100 on a log scale of its mean-square sample value. len
     * is a byte count, and samples are read in pairs of bytes through ByteUtil.getShort.
     */
    public static int getVoiceVolume(byte[] buffer, int len) {
        double sum = 0;
        // Turns the byte count into a sample count; an odd trailing byte is ignored.
        len /= 2;
        for (int i = 0; i < len; i++) {
            double v = ByteUtil.getShort(buffer, i * 2);
            // Dividing each term by len builds the mean square directly.
            sum += (v * v / len);
        }
        // Math.log is the natural log. Example: a mean square equal to VOLUME_SUM gives 100, and
        // one e^10 times smaller gives 0. When len is below 2, sum stays 0, the log is negative
        // infinity and the clamp returns 0.
        double soundVolume = 10 * Math.log(sum / VOLUME_SUM) + 100;
        if (soundVolume < 0) soundVolume = 0;
        else if (soundVolume > 100) soundVolume = 100;
        return (int) soundVolume;
    }

    /**
     * Return String resource ID from error code.
     * @param infoCode Error code.
     * @param needReport Whether to report the error.
     * @return String resource ID, 0 for unrecognized error code.
     */
    public static int getErrorId(int infoCode, boolean needReport) {
        // Under Config.IS_INTL no lookup is done and 0 is returned, so callers fall back to their
        // own text.
        if (Config.IS_INTL) return 0;

        final Context context = LocalInfo.getInstance().getContext();
        // The resource name is "error_code_" followed by the code, e.g. "error_code_120";
        // getIdentifier returns 0 when it is absent.
        final int strID = context.getResources().getIdentifier("error_code_" + infoCode,
                "string", context.getPackageName());
        // Reports the resource name, not the resolved text.
        if (needReport) reportError(context, "error_code_" + infoCode, infoCode);
        return strID;
    }

    /**
     * The code is appended only when it has no text of its own.
     */
    public static String getErrorTip(Context context, int id, int code) {
        return getErrorTip(context, id, code, false);
    }

    /**
     * Returns the code's own text when one exists, otherwise the id text with the code in
     * parentheses. isNeedContainCode true skips the lookup, so the result is always the id text
     * plus the code. Example: id text "Load failed", code 120 and no resource give "Load failed
     * (120)"; code 0 gives the id text alone.
     */
    public static String getErrorTip(Context context, int id, int code, boolean isNeedContainCode) {
        if (context == null) return "";
        StringBuffer errorTextBuf = new StringBuffer();
        if (code != 0 ) {
            int errorId = 0;
            if (!isNeedContainCode)
                errorId = getErrorId(code, false);
            if (errorId != 0) {
                String str = context.getString(errorId);
                errorTextBuf.append(str);
            } else {
                errorTextBuf.append(context.getString(id));
                errorTextBuf.append(" (");
                errorTextBuf.append(code);
                errorTextBuf.append(")");
            }
        } else {
            errorTextBuf.append(context.getString(id));
        }
        reportError(context, errorTextBuf.toString(), code);
        return errorTextBuf.toString();
    }

    /**
     * Convert d-p to pixel.
     * @param context
     * @param dp density-independent pixel.
     * @return pixel
     */
    public static int dip2px(Context context, float dp) {
        // Without a context, dp is returned truncated and unscaled.
        if (context == null) return (int)dp;

        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. Example: 10 dp
        // at density 2.75 is 27.5, plus 0.5 is 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Convert pixel to d-p.
     * @param context
     * @param pixel
     * @return
     */
    public static int px2dip(Context context, float pixel) {
        // Same rounding: 28 px at density 2.75 is about 10.18, giving 10. The context must not be
        // null here.
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(pixel / density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so the result follows that setting.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Reads a string from the application's manifest meta-data. Returns null when there is no
     * meta-data, when the key is absent, or when the package lookup fails.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            if (appInfo != null && appInfo.metaData != null) {
                return appInfo.metaData.getString(key);
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Return version name, with the patch version appended if requested.
     * @param context
     * @param addPatchVersion
     * @return Return "1.0.0.0000" if failed to get version name.
     */
    public static String getVersionName(Context context, boolean addPatchVersion) {
        // Returned unchanged when the package lookup throws.
        String version = "1.0.0.0000";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageinfo = pm.getPackageInfo(context.getPackageName(), 0);
            if (packageinfo != null) {
                version = packageinfo.versionName;
            }
            if (addPatchVersion) {
                String patchVersion = getPatchVersion(context);
                if (!TextUtils.isEmpty(patchVersion)) {
                    // Example: version name V with patch P gives "V_P"; no underscore is added
                    // when the patch is null or empty.
                    version += "_" + patchVersion;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Return version name.
     * @param context
     * @return Return "1.0.0.0000" if failed to get version name.
     */
    /**
     * 设备型号(pid)的产品图片地址, 取自当前服务器
     */
    public static String getDeviceImg(String pid) {
        // Appends the given pid, unencoded, to a fixed product picture path on the current server
        // address from LocalInfo.
        return LocalInfo.getInstance().getServAddr() + "/v3/otap/product/pic/" + pid;
    }

    public static String getVersionName(Context context) {
        return getVersionName(context, false);
    }

    /**
     * Asks the update service reached through XRouter for the patch version. Any failure,
     * including a missing route, is logged and yields null.
     */
    public static String getPatchVersion(Context context) {
        String patchVersion = null;
        try {
            UpdateNavigator navigator = XRouter.getRouter().create(UpdateNavigator.class);
            if (navigator != null) {
                patchVersion = navigator.getUpdateService().getPatchVersion(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return patchVersion;
    }

    /**
     * Reads /proc/<pid>/cmdline up to its first line break. Arguments there are separated by NUL
     * characters, and trim strips trailing NULs as well as spaces, since both are at or below
     * U+0020. Returns null when the file can't be read.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // The finally block closes the reader before this value reaches the caller.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Return the name of the current process.
     * @return null if the current process is not found.
     */
    public static String getRunningProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
        // A null process list is treated like no match.
        if (processList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Returns the first running process whose name equals packageName exactly, or null. Failures
     * while listing are logged and yield null.
     */
    public static RunningAppProcessInfo getRunningAppProcessInfo(Context context, String packageName) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            List<RunningAppProcessInfo> list = manager.getRunningAppProcesses();
            if (null != list) {
                for (RunningAppProcessInfo processInfo : list) {
                    if (processInfo.processName.equals(packageName)) {
                        return processInfo;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the package manager knows the package; the not-found exception is logged and
     * yields false.
     */
    public static boolean isAppInstalled(Context context, String packageName){
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Compares the exact class name of each running service the manager reports.
     */
    public static boolean isServiceRunning(Context context, String className) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        if (manager == null) return false;
        List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);
        if(serviceList.size() == 0) return false;
        boolean isRunning = false;
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning =true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * True when the active network is of mobile type; no connected check is made. Uses the cached
     * manager.
     */
    public static boolean isMobileConnected(Context context) {
        if (context != null) {
            ConnectivityManager cManager = getConnectivityManager(context);
            NetworkInfo info = cManager.getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses its own manager lookup rather than the cached one, and requires the network to be both
     * connected and wifi.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /*
     * get ConnectivityManager
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        // The first caller's context supplies the service that is kept for every later call.
        if (mConnectivityManager == null) {
            mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return mConnectivityManager;
    }

    /**
     * Reports whether the active network is available; isConnected is not consulted.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            NetworkInfo info = getConnectivityManager(context)
                    .getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * check string contain some special words
     *
     * @param content
     * @return
     */
    public static boolean containCheckKey(Context context, String content) {
        // Splits a comma-separated string resource into keys and returns true when the content
        // contains any key. An empty key, such as one from a leading comma, matches any content.
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        String[] filterChart = context.getString(R.string.report_error_check_key).split(",");

        if (filterChart == null || filterChart.length == 0) {
            return false;
        }

        for (String item : filterChart) {
            if (content.contains(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Posts error text to statistics as a BaseException, and only when Config.STAT_SWITCH is on.
     * Any exception while checking or posting is logged.
     */
    public static void reportError(Context context, String desc, int code) {
        if (!Config.STAT_SWITCH)
            return;

        try {
            if (  code == 0 && desc != null) {
                // without an error code, only descriptions containing a check key are reported
                if (!containCheckKey(context, desc)) {
                    return;
                }
            } else if (code > 0){
                // Example: desc "Failed" with code 120 is posted as "Failed (120)", while "Failed
                // (120)" is left alone so the code appears once. Negative codes skip this branch
                // and post desc unchanged.
                if (desc == null || !desc.contains(" (" + code + ")"))
                    desc += " (" + code + ")";
            }
            // Code 0 with a null desc reaches here and is posted with empty text.
            SmartStatisticsUtils.postCatchedException(new BaseException(desc == null ? "" : desc, code));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the exception itself when statistics are on; null is ignored.
     */
    public static void reportError(Context context, Exception e) {

        if (!Config.STAT_SWITCH)
            return;

        if (e == null)  {
            return;
        }

        try {
            SmartStatisticsUtils.postCatchedException(e);
        } catch (Exception ec) {
            ec.printStackTrace();
        }
    }

    /**
     * Formats the red, green and blue channels as "#rrggbb" in lowercase hex and drops alpha.
     * Example: 0xFF0A80FF gives "#0a80ff".
     */
    public static String toHexEncoding(int color) {
        StringBuilder sb = new StringBuilder();
        String R;
        String G;
        String B;
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        // Pads single-digit channels, e.g. 10 becomes "a" and then "0a".
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append("#");
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }

    /**
     * Return true if the main app process is in foreground.
     * @param context
     * @return
     */
    public static boolean isMainAppRunning(Context context) {
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Only a process named exactly as the
        // package counts.
        RunningAppProcessInfo appProcess = getRunningAppProcessInfo(context, context.getPackageName());
        return null != appProcess && appProcess.importance == 100;
    }

    /**
     * Looks only at processes whose name contains Constant.PROCESS_NAME_MAIN, or equals one of
     * three other constant names ignoring case. Returns true when any of them has foreground
     * importance 100; other processes are skipped.
     */
    public static boolean isForegroundRunning(Context context) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            List<RunningAppProcessInfo> list = manager.getRunningAppProcesses();
            if (null != list) {
                for (RunningAppProcessInfo processInfo : list) {
                    if (!processInfo.processName.contains(Constant.PROCESS_NAME_MAIN)
                        && !processInfo.processName.equalsIgnoreCase(Constant.PROCESS_NAME_MSENSOR)
                        && !processInfo.processName.equalsIgnoreCase(Constant.PROCESS_NAME_AUTOMOBILE)
                        && !processInfo.processName.equalsIgnoreCase(Constant.PROCESS_NAME_HIKISTOR)) {
                        continue;
                    }
                    if (processInfo.importance == 100) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Return true if the automobile process is in foreground.
     * @param context
     * @return
     */
    public static boolean isAutoMobileRunning(Context context) {
        // Same foreground check, applied to the process named Constant.PROCESS_NAME_AUTOMOBILE.
        RunningAppProcessInfo appProcess = getRunningAppProcessInfo(context, Constant.PROCESS_NAME_AUTOMOBILE);
        return null != appProcess && appProcess.importance == 100;
    }

    public static boolean isMobileSensorRuning(Context context) {
        // Only presence matters here; importance is not checked, and the name looked up is
        // Constant.PROCESS_NAME_MSLAYER.
        RunningAppProcessInfo appProcess = getRunningAppProcessInfo(context, Constant.PROCESS_NAME_MSLAYER);
        return null != appProcess;
    }

    /**
     * Kills the first process whose name matches exactly; nothing happens when none matches.
     */
    public static void killProcess(Context context, String processName) {
        RunningAppProcessInfo appProcess = getRunningAppProcessInfo(context, processName);
        if (null != appProcess) {
            android.os.Process.killProcess(appProcess.pid);
        }
    }

    /**
     * Return true for wildcard, link-local and loopback addresses.
     */
    public static boolean isReservedAddr(InetAddress addr) {
        if (addr.isAnyLocalAddress() || addr.isLinkLocalAddress()
                    || addr.isLoopbackAddress()) {
            return true;
        }

        return false;
    }

    /**
     * Parse Hex to digital.
     * @param c
     * @return
     */
    public static int hexToInt(char c) {
        // Example: 'c' and 'C' both give 12.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }

        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }

        // Any other character gives 0, the same as '0', so callers can't tell invalid input from
        // zero.
        return 0;

    }

    /**
     * Judge whether IP or domain name.
     * @param ip
     * @return
     */
    public static boolean isIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }

        ip = trimSpaces(ip);
        if (IPAddressUtil.isIPv4LiteralAddress(ip)
                || IPAddressUtil.isIPv6LiteralAddress(ip)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNumeric(String str) {
        // The empty string matches, so "" counts as numeric; signs and decimal points do not. A
        // null argument makes matcher throw.
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public static String trimSpaces(String input) {
        String output = input;
        while (output.startsWith(" ")) {
            output = output.substring(1, output.length()).trim();
        }

        while (output.endsWith(" ")) {
            output = output.substring(0, output.length() - 1).trim();
        }

        return output;
    }

    /**
     * Also treats the literal text "null" as blank.
     */
    public static boolean isBlankExt(String str) {
        if (TextUtils.isEmpty(str))
            return true;
        return str.equals("null");
    }

    /**
     * Pattern used by dateCompare, parsed in the default locale.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     *  日期格式比较
     * @param date1
     * @param date2
     * @return 0 相等
     * 1，前小后大
     * -1，前大后小
     */
    public static int dateCompare(String date1, String date2) {
        // Empty input on either side counts as equal.
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(date1);
            d2 = format.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure in either string also yields 0, the same result as equal dates.
        if (d1 == null || d2 == null) {
            return 0;
        }

        if (d1.getTime() == d2.getTime()) {
            return 0;
        } else if (d1.getTime() < d2.getTime()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Reads every line and joins them without line breaks, e.g. "a\nb" gives "ab". On an I/O error
     * or running out of memory, the text read so far is returned. Closing the reader also closes
     * the stream passed in.
     */
    public static String inputStreamToString(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuffer resultBuffer = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                resultBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultBuffer.toString();
    }

    /**
     *  copy text
     * @param text
     */
    public static void copyText(CharSequence text) {
        // Uses the application context, so any caller can copy; the clip label is null.
        final Context context = LocalInfo.getInstance().getApplication();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * 打开拨号界面，号码已填好
     */
    public static void openPhone(Context context, String phone) {
        // Opens the dialer with the number filled in but does not place the call. NEW_TASK lets a
        // non-activity context start it, and exceptions are logged.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every notification this app has posted; exceptions are logged.
     */
    public static void clearAllNotification(Context context) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the notification channel with the given id; exceptions are logged.
     */
    public static void clearNotificationChannel(Context context, String channelId) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            manager.deleteNotificationChannel(channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  get AndroidID
     * @param context
     * @return
     */
    public static String getAndroidID(Context context) {
        String androidID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The value is logged through LogUtil.debugLog before it is returned.
        LogUtil.debugLog("ANDROID_ID:", androidID);
        return androidID;
    }

    /**
     * Runs cat on /proc/cpuinfo and scans at most 99 lines for the first one containing "Serial".
     * The trimmed text after that line's first colon is returned. If no such line is found or
     * reading fails, the default set at the start is returned, and the readers and the process are
     * released either way.
     */
    public static String getCPUSerial() {
        String str = "", strCPU = "", cpuAddress = "0000000000000000";
        InputStreamReader ir = null;
        LineNumberReader input = null;
        Process pp = null;
        try {
            //read  CPU info file
            pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            if (pp != null) {
                ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);
                for (int i = 1; i < 100; i++) {
                    str = input.readLine();
                    if (str != null) {
                        //find key Serial
                        if (str.indexOf("Serial") > -1) {
                            // Example: "Serial : X" yields "X".
                            strCPU = str.substring(
                                    str.indexOf(":") + 1,
                                    str.length());
                            cpuAddress = strCPU.trim();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            // fall back to the default serial
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != ir) {
                try {
                    ir.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != pp) {
                pp.destroy();
            }
        }

        return cpuAddress;
    }

    /**
     * Returns 1 when the first build property is present or the brand equals the compared literal
     * ignoring case, 2 when the other version property is present, and 0 otherwise. An IOException
     * while reading the properties also gives 0.
     */
    public static int getSystemType() {
        try {
            BuildProperties prop = BuildProperties.newInstance();
            if (prop.getProperty("ro.build.version.emui") != null) {
                return 1;
            }
            String brand = prop.getProperty("ro.product.brand");
            if ("Huawei".equalsIgnoreCase(brand)) {  //华为手机
                return 1;
            } else if (prop.getProperty("ro.miui.ui.version.code") != null) {    //小米手机
                return 2;
            }
        } catch (final IOException e) {
            LogUtil.w("huawei", e);
            return 0;
        }

        return 0;
    }

    public static void handleHttpErrorDialog(int code, @NonNull String desc) {
        // Only code -9 opens a dialog; every other code returns at once.
        if (code != -9)
            return;
        // This early check on the caller's thread avoids posting work while a dialog is already
        // up.
        if (isHttpErrorDialogShow) {
            return;
        }
        if (!TextUtils.isEmpty(desc)) {
            // the description may carry a URL after "#&%"
            String url = null;
            // Example: "text#&%target" shows the message "text" and keeps "target" as the URL for
            // the confirm button.
            if (desc.contains("#&%")) {
                String[] arrDesc = desc.split("#&%");
                if (arrDesc.length > 0) {
                    desc = arrDesc[0];
                }
                if (arrDesc.length > 1) {
                    url = arrDesc[1];
                }
            }

            final String finalDesc = desc;
            final String finalUrl = url;


            // The dialog is built and shown on the main thread, so the work is posted to the main
            // looper.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because several posts can be queued before the first dialog
                    // sets the flag.
                    if (isHttpErrorDialogShow) return;
                    // Without a current activity nothing is shown and the flag stays false.
                    Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
                    if (null == topActivity) return;
                    EZDialog.Builder builder = new EZDialog.Builder(topActivity)
                            .setMessage(finalDesc)
                            .setNegativeButton(R.string.cancle,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isHttpErrorDialogShow = false;
                                            dialog.dismiss();
                                        }
                                    })
                            .setCancelable(false);

                    if (null == builder) return;

                    // The confirm button is added only when a URL was found.
                    if (!TextUtils.isEmpty(finalUrl)) {
                        builder.setPositiveButton(R.string.confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        // The flag is cleared before navigating, so a later error
                                        // can open a new dialog.
                                        isHttpErrorDialogShow = false;
                                        if (!TextUtils.isEmpty(finalUrl))
                                            XRouter.getRouter().create(WebNavigator.class)
                                                    .toWebViewActivity(finalUrl, null, true, null);
                                    }
                                });
                    }

                    // Clears the flag when the dialog is cancelled rather than closed by a button.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                            isHttpErrorDialogShow = false;
                        }
                    });
                    Dialog dialog = builder.create();

                    // The flag is set only once the dialog is actually showing.
                    if (null != dialog && null != dialog.getWindow() && !dialog.isShowing()) {
                        dialog.show();
                        isHttpErrorDialogShow = true;
                    }
                }
            });
        }
    }

    /**
     * Check whether the IPv4 address is in a private network range.
     * @param ip
     * @return
     */
    public static boolean internalIp(String ip) {
        // Converts dotted text to four bytes with IPAddressUtil and checks those bytes.
        byte[] addr = IPAddressUtil.textToNumericFormatV4(ip);
        return internalIp(addr);
    }

    /**
     * Check whether the IPv4 address is in a private network range.
     * @param addr
     * @return
     */
    public static boolean internalIp(byte[] addr) {
        // Only the first two bytes are read, so addr must hold at least two.
        final byte b0 = addr[0];
        final byte b1 = addr[1];
        //10.x.x.x/8
        final byte SECTION_1 = 0x0A;
        //172.16.x.x/12
        final byte SECTION_2 = (byte) 0xAC;
        final byte SECTION_3 = (byte) 0x10;
        final byte SECTION_4 = (byte) 0x1F;
        //192.168.x.x/16
        final byte SECTION_5 = (byte) 0xC0;
        final byte SECTION_6 = (byte) 0xA8;
        switch (b0) {
            case SECTION_1:
                return true;
            case SECTION_2:
                if (b1 >= SECTION_3 && b1 <= SECTION_4) {
                    return true;
                }
                return false;
            case SECTION_5:
                switch (b1) {
                    case SECTION_6:
                        return true;
                }
            default:
                return false;
        }
    }
}
