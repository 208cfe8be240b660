/*
 * Static helpers for the network-configuration screens. Wi-Fi passwords are kept in LocalInfo
 * under three key spaces: the trimmed key itself, "realconfig_" plus the key, and "last_real_"
 * plus the key, each with a matching getter. Other helpers check Wi-Fi, location and connectivity
 * state and pick the hotspot name prefix from a DeviceConfigInfo. The rest choose a readable
 * decoding for bytes of unknown charset and show a dialog that hands an entered verify code to a
 * VerifyCodeListener.
 */
package com.videogo.add;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.videogo.add.util.ConfigUtil;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.LocalInfo;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.nio.charset.Charset;

public class WifiConfigUtil {

    /**
     * 保存配网密码
     *
     * @param key
     * @param pwd
     */
    public static void saveWifiPassword(String key, String pwd) {
        // Nothing is stored unless both key and password are non-empty; both are trimmed, so "
        // home " and "home" share one entry.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(pwd)) {
            return;
        }
        LocalInfo.getInstance().setWifiPassword(key.trim(), pwd.trim());
    }

    /**
     * 获取配网密码
     *
     * @param key
     */
    public static String getWifiPassword(String key) {
        // An empty key returns an empty string without reading storage.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return LocalInfo.getInstance().getWifiPassword(key.trim());
    }

    /**
     * 保存配网密码
     *
     * @param key
     * @param pwd
     */
    public static void saveRealConfigWifiPassword(String key, String pwd) {
        // Only the key is checked, so unlike saveWifiPassword an empty password is still written
        // and replaces any stored one.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The "realconfig_" prefix keeps these entries apart from saveWifiPassword's under the
        // same key; getRealConfigWifiPassword must use the same prefix.
        LocalInfo.getInstance().setWifiPassword("realconfig_" + key.trim(), pwd.trim());
    }

    /**
     * 获取配网密码
     *
     * @param key
     */
    public static String getRealConfigWifiPassword(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return LocalInfo.getInstance().getWifiPassword("realconfig_" + key.trim());
    }

    /**
     * 保存上一个配网密码
     *
     * @param key
     * @param pwd
     */
    public static void saveLastRealConfigWifiPassword(String key, String pwd) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Third key space, "last_real_", read back by getLastRealConfigWifiPassword.
        LocalInfo.getInstance().setWifiPassword("last_real_" + key.trim(), pwd.trim());
    }

    /**
     * 获取上一个配网密码
     *
     * @param key
     */
    public static String getLastRealConfigWifiPassword(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return LocalInfo.getInstance().getWifiPassword("last_real_" + key.trim());
    }

    public static boolean isWifi(Context pContext) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network and its type is Wi-Fi; mobile, Ethernet or no
        // network give false.
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static final void openGPS(Context context) {
        // Broadcasts to the system settings widget provider through a PendingIntent; a failure to
        // send is only printed.
        final Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.setData(Uri.parse("custom:3"));

        try {
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            pendingIntent.send();
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    public static final void jumpSystemOpenLocationPermission(Context context) {
    }


    /**
     * 判断位置服务是否启用
     *
     * @param context
     * @return
     */
    public static boolean isLocationEnabled(Context context) {
        // From KitKat on, any LOCATION_MODE other than off counts as enabled and a missing setting
        // as disabled; before KitKat, any non-empty allowed-providers list counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            final String locationProviders =
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);

        }
    }


    /**
     * 是否连接网络
     *
     * @return
     */
    public static boolean isNetWorkConnected() {
        try {
            // Uses the application context from LocalInfo. The active network must also report
            // connected, and any exception gives false.
            final ConnectivityManager connManager = (ConnectivityManager) LocalInfo.getInstance().getApplication().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo curNetInfo = connManager.getActiveNetworkInfo();
            return curNetInfo != null && curNetInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getRouterPasswordPre(DeviceConfigInfo deviceConfigInfo) {
        // A hotspot config, as judged by ConfigUtil.isHcAPconfig, always gets "HAP_". Otherwise
        // the device's routerNamePre description plus an underscore is used, so "ABC" gives
        // "ABC_"; a null config or an empty description gives the built-in default prefix.
        if (ConfigUtil.isHcAPconfig(AddStaticPrama.mExtraQrcodeLine5, null, deviceConfigInfo)) {
            return "HAP_";
        }
        final String routerNamePre = deviceConfigInfo != null ? deviceConfigInfo.getDesc("routerNamePre") : "";
        return TextUtils.isEmpty(routerNamePre) ? "OBLATIX_" : routerNamePre + "_";
    }

    public static String getRouterNamePre(DeviceConfigInfo deviceConfigInfo) {
        // Same rule as getRouterPasswordPre, so both prefixes match for a given config.
        if (ConfigUtil.isHcAPconfig(AddStaticPrama.mExtraQrcodeLine5, null, deviceConfigInfo)) {
            return "HAP_";
        }
        final String routerNamePre = deviceConfigInfo != null ? deviceConfigInfo.getDesc("routerNamePre") : "";
        return TextUtils.isEmpty(routerNamePre) ? "OBLATIX_" : routerNamePre + "_";
    }

    @NonNull
    public static String getUnKownCharsetString(byte[] bytes) {
        // Decodes with the default charset (UTF-8) and with GBK, trims both, and keeps the one
        // with fewer characters, with UTF-8 winning a tie. Bytes that are invalid in a charset
        // decode to extra replacement characters, so the shorter result is the better fit: the
        // bytes D6 D0 give one character in GBK but two under UTF-8. Null or empty input gives "".
        if (bytes != null && bytes.length > 0) {
            String UTF8String = (new String(bytes)).trim();
            String gbkString = new String(bytes, Charset.forName("gbk")).trim();
            return gbkString.length() >= UTF8String.length() ? UTF8String : gbkString;
        } else {
            return "";
        }
    }

    /**
     * 输入验证码弹框
     */
    public static void showInputVeryfyCodeDialog(Activity activity, final VerifyCodeListener verifyCodeListener, boolean isConfig) {
        // A finishing activity gets no dialog, and neither callback is called.
        if (activity.isFinishing())
            return;
        LayoutInflater mLayoutInflater = activity.getLayoutInflater();
        View view = mLayoutInflater.inflate(R.layout.password_error_layout, null);
        final SingleEditText passwordInput = view.findViewById(R.id.new_password);
        // Input is capped at 16 characters.
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        TextView msgTv0 = view.findViewById(R.id.message2);
        msgTv0.setVisibility(View.GONE);
        TextView msgTv1 = view.findViewById(R.id.message1);
        msgTv1.setText(R.string.ap_veryfycode_tip);
        // Cancel calls onCancel, and OK calls onConfirm with the raw, untrimmed text, which may be
        // empty; a null listener is allowed.
        new EZDialog.Builder(activity)
                .setView(view)
                .setTitle(R.string.camera_detail_verifycode_error_title)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (verifyCodeListener != null) {
                            verifyCodeListener.onCancel();
                        }
                    }
                })
                .setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String verifyCode = passwordInput.getText().toString();
                        if (verifyCodeListener != null) {
                            verifyCodeListener.onConfirm(verifyCode);
                        }
                    }
                }).create().show();

        // Requests the soft keyboard for the code field after the dialog is shown; 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(passwordInput, 1);

    }

    /**
     * Callbacks from showInputVeryfyCodeDialog: onConfirm for the positive button with the entered
     * code, and onCancel for the negative one.
     */
    public interface VerifyCodeListener {
        void onConfirm(String verifyCode);

        void onCancel();
    }

}
