/*
 * Static helpers used across the app: one shared wait dialog, screen and window settings, network
 * checks, launching another client by its package, and text and number formatting. The shared
 * state is sWaitDialog, which showWaitDialog replaces and dismissWaitDialog clears, plus the two
 * public payment fields that clearPayUploadInfo resets. Several formatting helpers catch parse
 * errors and return a fallback instead of throwing.
 */
package com.videogo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.videogo.R;
import com.videogo.constant.Config;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.widget.WaitDialog;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 杂项工具：等待框、屏幕、网络、格式化等
 */
public class Utils {
    private static final String TAG = "Utils";

    /** 拍拍客户端的包名 */
    private static final String YSPAI_PACKAGE_NAME = "com.oblatix.yspai";

    /** 微信支付回调上报所需的会话及支付单号，支付结束后清空 */
    public static String session_id = "";
    public static String payment_id = "";

    /**
     * Only one wait dialog exists at a time; each show replaces it and dismiss sets it back to
     * null.
     */
    private static WaitDialog sWaitDialog;

    public static void clearPayUploadInfo() {
        session_id = "";
        payment_id = "";
    }

    // ------------------------------------------------------------ 等待框

    public static void showWaitDialog(Context context) {
        showWaitDialog(context, null);
    }

    /**
     * 显示全局唯一的等待框；之前的等待框先关闭。页面已结束时不显示
     */
    public static void showWaitDialog(Context context, String text) {
        // A finishing activity cannot show a window, so nothing is created and the previous dialog
        // is left as it was.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Closes the earlier dialog first, so its reference is not overwritten while it is still
        // on screen.
        dismissWaitDialog();
        sWaitDialog = new WaitDialog(context);
        // The user cannot cancel it; only dismissWaitDialog closes it.
        sWaitDialog.setCancelable(false);
        if (!TextUtils.isEmpty(text)) {
            sWaitDialog.setWaitText(text);
        }
        sWaitDialog.show();
    }

    public static void dismissWaitDialog() {
        if (sWaitDialog != null) {
            try {
                if (sWaitDialog.isShowing()) {
                    sWaitDialog.dismiss();
                }
            } catch (Exception e) {
                // Dismissing can fail if the owning window is already gone. The error is logged
                // and the reference is cleared anyway.
                LogUtil.errorLog(TAG, e.getMessage(), e);
            }
            sWaitDialog = null;
        }
    }

    // ------------------------------------------------------------ 屏幕与窗口

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 状态栏高度 */
    public static int getNotifiHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Once the window is laid out, the top of the visible frame equals the status bar height.
        // Before layout or in full screen it is 0, so the system dimen status_bar_height is tried
        // instead, and 0 is returned when neither gives a value.
        if (frame.top > 0) {
            return frame.top;
        }
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** 禁止截屏录屏（密码等页面） */
    public static void setWindowSecure(Window window) {
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** 不随系统字体大小缩放 */
    public static void setFontScale(Resources resources, DisplayMetrics displayMetrics) {
        Configuration configuration = resources.getConfiguration();
        // Sets the font scale to 1.0 and applies it to these resources only, so sp sizes equal dp
        // sizes.
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** 把 view 当前的样子画成位图 */
    public static Bitmap view2Bitmap(View view) {
        // A view that has not been laid out has zero size, and a bitmap cannot be created with
        // zero width or height, so null is returned.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 view needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ------------------------------------------------------------ 网络

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only the active network counts, so this is false when that network is not Wi-Fi or is
        // still connecting.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 当前连接的路由器的 mac（BSSID），取不到为空串 */
    public static String getWifiMac() {
        try {
            WifiManager wifiManager = (WifiManager) LocalInfo.getInstance().getContext()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            // A null BSSID, as when not connected, and any failure, including an unset LocalInfo,
            // give an empty string.
            return info == null || info.getBSSID() == null ? "" : info.getBSSID();
        } catch (Exception e) {
            return "";
        }
    }

    public static void showNetworkTip(Context context) {
        // Shown with Toast directly, outside ToastUtils, so it neither cancels nor is cancelled by
        // toasts shown there.
        Toast.makeText(context, R.string.core_network_unavailable_tip, Toast.LENGTH_SHORT).show();
    }

    /** 调试信息，只在打开日志时提示 */
    public static void showLog(Context context, String msg) {
        LogUtil.debugLog(TAG, msg);
        // The message always goes to LogUtil, which applies its own switch; the toast shows only
        // when Config.LOGGING is set.
        if (Config.LOGGING && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** io 线程执行，主线程回调 */
    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        // Used with compose: the subscription runs on the io scheduler and downstream items arrive
        // on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ------------------------------------------------------------ 其他应用

    public static boolean isYSPaiClientAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // maps to false.
            context.getPackageManager().getPackageInfo(YSPAI_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 打开拍拍客户端指定页面的 intent */
    public static Intent getYSPaiLauncherIntent(String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("yspai://" + page));
        intent.setPackage(YSPAI_PACKAGE_NAME);
        // With setPackage set, only that client can handle the intent; NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** 是否为 Link 版本的应用 */
    public static boolean isOblatixLinkApp() {
        LocalInfo localInfo = LocalInfo.getInstance();
        return localInfo != null && localInfo.getContext().getPackageName().endsWith(".link");
    }

    /** 是否在基础功能模式下运行；本应用没有基础模式 */
    public static boolean checkUseBaseMode() {
        return false;
    }

    public static boolean isOnePlus() {
        return "OnePlus".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // ------------------------------------------------------------ 格式化与校验

    /**
     * rgba(r,g,b,a) 转 #AARRGGBB，a 为 0-1 的小数；格式不对返回原串
     */
    public static String RGBAToHexColor(String rgba) {
        try {
            // A string with no ')' makes substring throw, and the input is returned unchanged.
            // With no '(' the body starts at index 0.
            String body = rgba.substring(rgba.indexOf('(') + 1, rgba.indexOf(')'));
            String[] parts = body.split(",");
            int r = Integer.parseInt(parts[0].trim());
            int g = Integer.parseInt(parts[1].trim());
            int b = Integer.parseInt(parts[2].trim());
            // The alpha fraction is scaled to 0-255 and rounded, so "rgba(255, 0, 0, 0.5)" gives a
            // = 128 and "#80FF0000". With only three parts alpha is 255, so "rgb(1,2,3)" gives
            // "#FF010203".
            int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return String.format(Locale.US, "#%02X%02X%02X%02X", a, r, g, b);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "RGBAToHexColor fail: " + rgba);
            return rgba;
        }
    }

    /** 从 offset 起取 length（最多 4）个字节，按大端转 int */
    public static int byteArrayToInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length && i < 4; i++) {
            // Big-endian: bytes 0x01, 0x02 give 0x0102 = 258. Only the first four bytes count, and
            // a four-byte read whose top bit is set yields a negative int.
            value = (value << 8) | (data[offset + i] & 0xff);
        }
        return value;
    }

    /** 进度百分比，如 "45%"；总数为 0 时为 "0%" */
    public static String calcPercent(long progress, long total) {
        if (total <= 0) {
            return "0%";
        }
        // Integer division truncates, so 1 of 3 gives "33%"; progress beyond total is capped at
        // "100%".
        return Math.min(100, progress * 100 / total) + "%";
    }

    /**
     * 比较两个点分版本号，前者大返回正数，相等为 0，前者小为负数；非数字段按 0 计
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        // Fields compare as numbers, so "1.10" is newer than "1.9". A missing field counts as 0,
        // so "1.0" equals "1". The result is only ever 1, 0 or -1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0;
            int y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric fields such as "2a" count as 0.
            return 0;
        }
    }

    /** 字节数转兆字节，保留两位小数，如 "12.35MB" */
    public static String bytes2MB(long bytes) {
        // 1048576 is 1024 * 1024, so 12,950,000 bytes give "12.35MB"; Locale.US keeps the dot as
        // the decimal separator.
        return String.format(Locale.US, "%.2fMB", bytes / 1048576.0);
    }

    /** 毫秒时长转 mm:ss */
    public static String converLongTimeToStr(long time) {
        long seconds = Math.max(0, time) / 1000;
        // Minutes do not wrap at an hour: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
        // Negative input gives "00:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 文本按给定编码的字节数 */
    public static int countTextBytes(String text, String charset) {
        try {
            return text == null ? 0 : text.getBytes(charset).length;
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the count of UTF-16 chars.
            return text.length();
        }
    }

    public static boolean checkEmail(String email) {
        // Requires the address to end in a dot followed by at least two letters; null and empty
        // strings fail.
        return !TextUtils.isEmpty(email)
                && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /** 邮箱脱敏：用户名只留首尾字符，如 a***z@b.com */
    public static String getFormatEmail(String email) {
        // Input with no '@', or with '@' as the first character, is returned unchanged.
        if (TextUtils.isEmpty(email) || email.indexOf('@') <= 0) {
            return email;
        }
        int at = email.indexOf('@');
        String name = email.substring(0, at);
        String masked = name.length() <= 2 ? name.charAt(0) + "***"
                : name.charAt(0) + "***" + name.charAt(name.length() - 1);
        return masked + email.substring(at);
    }

    /** 去掉区号等前缀后的手机号：只留数字，超过 11 位时取后 11 位 */
    public static String getRealNo(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        // Separators and a leading plus are dropped first. "+00 123-4567-8901" has 13 digits and
        // keeps the last 11, "12345678901".
        return digits.length() > 11 ? digits.substring(digits.length() - 11) : digits;
    }

    /** url 中 prefix 之后、下一个 suffix 之前的部分（如取流地址中的主机）；没有 prefix 返回空串 */
    public static String getUrlValue(String url, String prefix, String suffix) {
        if (url == null || prefix == null) {
            return "";
        }
        int start = url.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = suffix == null ? -1 : url.indexOf(suffix, start);
        return end < 0 ? url.substring(start) : url.substring(start, end);
    }

    /** 当前语言名，如 zh、en */
    public static String getCurrentLangName() {
        return Locale.getDefault().getLanguage();
    }

    /** 从本地数据库删除设备及其通道（如设备已被服务器删除） */
    public static void deleteDBDevice(String deviceSerial) {
        // The device's camera records are removed first, and only when the local lookup returns
        // any; the device record is removed after them.
        List<CameraInfo> cameras = CameraRepository.getCamera(deviceSerial).local();
        if (cameras != null && !cameras.isEmpty()) {
            CameraRepository.deleteCameraList(cameras).local();
        }
        DeviceRepository.deleteDevice(deviceSerial).local();
    }
}
