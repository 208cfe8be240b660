/*
 * Holds a device's setup configuration: capability data, router name and password prefixes, a
 * device category, and per-model entries with a picture URL, a description and a hidden flag. It
 * answers capability questions from that data. Each capability query branches on Config.IS_INTL.
 * When it is set, values come from supportExt, read as a JSON object by key. Otherwise they come
 * from supportExtShort, a "|"-separated list read by 1-based slot and cached in supportExtValues.
 * Several is* methods combine that parsed value with a plain boolean field. Static helpers apply
 * the per-model entries, matched through getSn, to image and text views.
 */
package com.videogo.model.v3.device;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.common.R;
import com.videogo.constant.Config;
import com.videogo.device.YSDeviceCategory;
import com.videogo.util.LocalInfo;

import java.util.List;

import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * Parceler serializes the public fields directly, so DeviceConfigInfo$$Parcelable has to cover
 * each one, supportExtValues included.
 */
@Parcel(Parcel.Serialization.FIELD)
public class DeviceConfigInfo {
    /**
     * Comma-separated list, split by getQrCodeWifiModelsList.
     */
    public String supportQrcodeWifiModels;
    // "|"分隔的能力值，第 n 项对应能力序号 n
    public String supportExtShort;
    public boolean supportSoundTips;
    public boolean supportLightTips;
    /**
     * Per-model entries, searched in order by getDeviceBaseCofigVoList; the first bean whose getSn
     * equals the requested version wins.
     */
    public List<DeviceBaseCofigVoListBean> deviceBaseConfigInfos;
    public String routerNamePre;
    public boolean supportLANLine;
    public String devicePreUrl;
    public String routerPasswordPre;
    public String deviceCategory;
    public boolean supportQrcodeWifi;
    public boolean support5GWifi;
    /**
     * JSON object text, used only when Config.IS_INTL is set. It is parsed again on every
     * getSupportInt(String) call. The contains* checks only search it for the key as plain text.
     */
    public String supportExt;
    public boolean supportNewSoundCapcity;
    public String nefMode;
    public YSDeviceCategory ysDeviceCategory;

    /**
     * True when the slot holds any integer of 0 or more, so a present "0" counts as supported
     * here. An empty, missing or non-numeric slot gives false. Example: with supportExtShort
     * "0|1|-1", slot 1 gives true and slot 3 gives false.
     */
    private boolean containSupportInt(int index) {
        boolean result = false;
        String item = getSupportValue(index);
        if (!TextUtils.isEmpty(item)) {
            try {
                int value = Integer.parseInt(item);
                result = value > -1 ? true : false;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void dealPicView(final DeviceConfigInfo info, final ImageView imageView, final String version, final int defaultRes, Context context) {
        // A hidden entry makes the image INVISIBLE rather than GONE, so the layout keeps its
        // space.
        if (null != info && info.isHidden(version)) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String url = null;
            if (null != info) {
                url = info.getPicUrl(version);
            }
            // A null info, a version with no bean, or an empty file URL all fall back to loading
            // defaultRes itself.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .asDrawable()
                        .apply(
                                new RequestOptions()
                                        .placeholder(defaultRes))
                        .load(url)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .apply(
                                new RequestOptions()
                                        .placeholder(defaultRes))
                        .load(defaultRes)
                        .into(imageView);
            }
        }
    }

    public static void dealTextView(final DeviceConfigInfo info, final TextView textView, final String version, final String def) {
        dealTextView(info, textView, version, def, false);
    }

    public static void dealTextView(final DeviceConfigInfo info, final TextView textView, final String version, final String def, boolean underline) {
        // As with dealPicView, a null info skips the hidden check and counts as "no description".
        if (null != info && info.isHidden(version)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            String content = "";
            if (null != info) {
                content = info.getDesc(version);
            }
            // The per-model description takes precedence; def is used only when it is empty. If
            // both are empty the view is hidden.
            if (TextUtils.isEmpty(content)) {
                content = def;
            }
            if (TextUtils.isEmpty(content)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                if (underline) {
                    // The content is parsed as HTML inside the underline tags, so any markup in
                    // the description or in def is interpreted.
                    textView.setText(Html.fromHtml("<u>" + content + "</u>"));
                } else {
                    // Buttons get the plain text; other TextViews get every digit colored by
                    // matchNumberWithColor.
                    if (textView instanceof Button) {
                        textView.setText(content);
                    } else {
                        textView.setText(matchNumberWithColor(content));
                    }
                }
            }
        }
    }

    public static String getApMaker(DeviceConfigInfo info, String model, String defaultModel) {
        if (TextUtils.isEmpty(model)) {
            return defaultModel;
        }
        // getSupportApMode always returns 2 in this class, so this branch is taken whenever info
        // is non-null.
        if (null != info && (info.getSupportApMode() == 2 || info.getSupportApMode() == 4)) {
            // Example: for model "T1" with a description, "T1" is returned. For model "C6" with no
            // picture and getSupportApAllseries() == 1, defaultModel is returned.
            if (model.startsWith("T") && !TextUtils.isEmpty(info.getDesc(model))) {
                return model;
            }
            if (!TextUtils.isEmpty(info.getPicUrl(model))) {
                return model;
            }
            if (info.getSupportApAllseries() == 1) {
                return defaultModel;
            }
            return model;
        }
        return defaultModel;
    }

    public DeviceBaseCofigVoListBean getDeviceBaseCofigVoList(String version) {
        // An empty or null version returns null before the list is searched, so callers get "no
        // entry" instead of matching a bean with an empty sn.
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        if (null != deviceBaseConfigInfos) {
            for (DeviceBaseCofigVoListBean bean : deviceBaseConfigInfos) {
                if (version.equals(bean.getSn())) {
                    return bean;
                }
            }
        }
        return null;
    }


    // 能力序号从 1 开始
    private String getSupportValue(int index) {
        // The split happens only while supportExtValues is null. Once the array is set, by this
        // call or by unparcelling, it is reused as is. String.split drops trailing empty items, so
        // "1||" yields just ["1"].
        if (null == supportExtValues && !TextUtils.isEmpty(supportExtShort)) {
            supportExtValues = supportExtShort.split("\\|");
        }
        String value = "";
        // An index of 0 or less, or past the end, yields "", which callers treat as absent.
        // Example: with "0|1|-1", index 2 returns "1" and index 4 returns "".
        if (null != supportExtValues && index > 0 && index <= supportExtValues.length) {
            value = supportExtValues[index - 1];
        }
        return value;
    }

    public String getPicUrl(String version) {
        DeviceBaseCofigVoListBean bean = getDeviceBaseCofigVoList(version);
        String deviceImg = "";
        // A bean with an empty file URL gives "" exactly as if there were no bean, which
        // dealPicView and getApMaker treat as "no picture".
        if (null != bean && !TextUtils.isEmpty(bean.getFileUrl())) {
            deviceImg = bean.getFileUrl();
        }
        return deviceImg;
    }

    public boolean containSupportQrcode() {
        // In this mode only the presence of the key text in supportExt is checked, not its value.
        // The other branch checks for a non-negative number in the slot.
        if (Config.IS_INTL) {
            return !TextUtils.isEmpty(supportExt) && supportExt.contains("support_qr_add");
        }
        return containSupportInt(140);
    }

    public boolean containSupportWifi() {
        if (Config.IS_INTL) {
            return !TextUtils.isEmpty(supportExt) && supportExt.contains("support_wifi");
        }
        return containSupportInt(13);
    }

    public boolean containSupportWired() {
        if (Config.IS_INTL) {
            return !TextUtils.isEmpty(supportExt) && supportExt.contains("support_device_wired");
        }
        return containSupportInt(141);
    }

    public boolean containsSupportDeviceLight(){
        if (Config.IS_INTL) {
            return !TextUtils.isEmpty(supportExt) && supportExt.contains("support_device_light");
        }
        return containSupportInt(142);
    }

    public boolean containsSupportDeviceSound(){
        if (Config.IS_INTL) {
            return !TextUtils.isEmpty(supportExt) && supportExt.contains("support_device_sound");
        }
        return containSupportInt(143);
    }

    public boolean isSupportApMode(){
        if (Config.IS_INTL){
            // Any value of 1 or more counts as supported, unlike the == 1 tests used by the
            // is*Tips methods.
            return getSupportInt("support_ap_mode")>=1;
        }
        return getSupportInt(106) >= 1;
    }

    public int getSupportBatteryManage(){
        if(Config.IS_INTL){
            return getSupportInt("support_battery_manage");
        }
        return getSupportInt(107);
    }

    public int getSupportDeviceLight(){
        if(Config.IS_INTL){
            return getSupportInt("support_device_light");
        }
        return getSupportInt(142);
    }

    public int getSupportDeviceSound(){
        if(Config.IS_INTL){
            return getSupportInt("support_device_sound");
        }
        return getSupportInt(143);
    }

    public int getSupportWifi() {
        if (Config.IS_INTL) {
            return getSupportInt("support_wifi");
        }
        return getSupportInt(13);
    }

    public int getSupportQrCode() {
        if (Config.IS_INTL) {
            return getSupportInt("support_qr_add");
        }
        return getSupportInt(140);
    }

    /**
     * This method has no slot fallback. When IS_INTL is not set it still reads supportExt, which
     * gives 0 unless that text holds the key.
     */
    public int getSupportDeviceActivation() {
        return getSupportInt("support_device_activation");
    }

    public int getSupportDeviceWired() {
        if (Config.IS_INTL) {
            return getSupportInt("support_device_wired");
        }
        return getSupportInt(141);
    }

    public int getSupportSmartChildDev() {
        return getSupportInt(155);
    }

    public int getSupportAddSmartChildDev() {
        return getSupportInt(156);
    }

    public int getSupportDeviceDeviceLight(){
        if(Config.IS_INTL){
            return getSupportInt("support_device_light");
        }
        return getSupportInt(142);
    }

    public int getSupport5GWifi() {
        if (Config.IS_INTL) {
            return getSupportInt("support_wifi_5G");
        }
        return getSupportInt(42);
    }

    public int getSupportApModeScanWifi() {
        if (Config.IS_INTL) {
            return getSupportInt("support_ap_mode_scan_wifi");
        }
        return getSupportInt(335);
    }

    public int getSupportApAllseries() {
        if (Config.IS_INTL) {
            return getSupportInt("support_ap_allseries");
        }
        return getSupportInt(152);
    }

    public int getChimeDoorbellAutolink() {
        return getSupportInt(334);
    }

    // 从 JSON 格式的 supportExt 中读取能力值
    private int getSupportInt(String key) {
        int result = 0;
        try {
            // optInt returns 0 for a missing key, and any parse exception is caught, so this
            // method yields 0 for absent or non-JSON data.
            JSONObject jsonObject = new JSONObject(supportExt);
            result = jsonObject.optInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private int getSupportInt(int index) {
        int result = 0;
        String item = getSupportValue(index);
        if (!TextUtils.isEmpty(item)) {
            try {
                // Negative slot values are clamped to 0. Example: "-1" gives 0, "3" gives 3, and
                // "abc" stays 0 after the caught exception.
                result = Integer.parseInt(item);
                result = Math.max(result, 0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String getSupportExtShort() {
        return supportExtShort;
    }

    public boolean isSupportQrcodeWifi() {
        return supportQrcodeWifi;
    }

    /**
     * Cache of supportExtShort split on "|"; filled lazily by getSupportValue and carried through
     * parcelling.
     */
    public String[] supportExtValues;

    public static boolean isDefaultAP(DeviceConfigInfo info) {
        return info != null && info.getSupportApMode() == 2;//2表示默认送AP模式
    }

    /**
     * Fixed at 2, so isDefaultAP is true for any non-null info and getApMaker always takes its AP
     * branch.
     */
    public int getSupportApMode() {
        return 2;
    }

    //以下是获取设备指示灯和提示音配置
    public boolean isSupportSoundTips(){
        boolean result = true;
        // The parsed capability decides when it is present, with only a value of exactly 1
        // counting as true. The boolean field is the fallback when the capability is absent.
        if (containsSupportDeviceSound()) {
            result = getSupportDeviceSound() == 1;
        }else {
            result = supportSoundTips;
        }
        return result;
    }

    public boolean isSupportLightTips(){
        boolean result = true;
        if (containsSupportDeviceLight()) {
            result = getSupportDeviceLight() == 1;
        }else {
            result = supportLightTips;
        }
        return result;
    }

    public boolean isSupport5GWifi() {
        // Either the plain field or a parsed capability of exactly 1 enables 5G.
        return support5GWifi || getSupport5GWifi() == 1;
    }

    public boolean isSupportLANLine() {
        return getSupportDeviceWired() == 1 || supportLANLine;
    }

    public String getDesc(String version) {
        String desc = "";
        DeviceBaseCofigVoListBean bean = getDeviceBaseCofigVoList(version);
        if (null != bean && !TextUtils.isEmpty(bean.getDesc())) {
            desc = bean.getDesc();
        }
        return desc;
    }

    /**
     * 判断该设备是否需要隐藏, 0-不隐藏，1-隐藏
     */
    public boolean isHidden(String version) {
        DeviceBaseCofigVoListBean bean = getDeviceBaseCofigVoList(version);
        return null != bean && bean.getHidden() != 0;
    }


    public static SpannableString matchNumberWithColor(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        SpannableString ss = new SpannableString(s);
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);
            // Each one-character substring is tested, so the pattern only matches when that
            // character is an ASCII digit. Example: in "Hold 5s", only the '5' is colored.
            if (temp.matches("^[0-9]*$")) {
                // The color comes from the application context held by LocalInfo rather than from
                // a caller's Context, so LocalInfo must already have one.
                ss.setSpan(new ForegroundColorSpan(LocalInfo.getInstance().getContext().getResources()
                                .getColor(R.color.brand_color)), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }



    /**************************************  getter   START *****************************************/

    public List<DeviceBaseCofigVoListBean> getDeviceBaseCofigVoList() {
        return deviceBaseConfigInfos;
    }

    public String getRouterNamePre() {
        return routerNamePre;
    }

    public String getDevicePreUrl() {
        return devicePreUrl;
    }

    public String getRouterPasswordPre() {
        return routerPasswordPre;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public boolean isSupportNewSoundCapcity() {
        return supportNewSoundCapcity;
    }

    public boolean isSupportNewSoundWave() {
        // Both the supportNewSoundCapcity field and the parsed capability must allow it. The
        // capability is never read when the field is false.
        if (!isSupportNewSoundCapcity()) {
            return false;
        }

        if (Config.IS_INTL) {
            return getSupportInt("support_new_sound_wave") == 1;
        } else {
            return getSupportInt(93) == 1;
        }
    }

    public String getNefMode() {
        return nefMode;
    }

    public YSDeviceCategory getYsDeviceCategory() {
        // Derived from deviceCategory on first call and then cached; a later setDeviceCategory
        // does not change the cached value.
        if (ysDeviceCategory == null) {
            ysDeviceCategory = YSDeviceCategory.getCategory(deviceCategory);
        }
        return ysDeviceCategory;
    }

    public int getSupportWired() {
        // A "wired" nefMode returns 1 before any capability data is read.
        if ("wired".equals(nefMode)) {
            return 1;
        }

        if (Config.IS_INTL) {
            return getSupportInt("support_device_wired");
        }

        return getSupportInt(141);
    }

    public String[] getQrCodeWifiModelsList() {
        if (!TextUtils.isEmpty(supportQrcodeWifiModels)) {
            return supportQrcodeWifiModels.split(",");
        }
        return null;
    }

    public boolean isDepandable() {

        // True when the data source used by the current mode, supportExt when IS_INTL is set and
        // supportExtShort otherwise, is non-empty.
        return Config.IS_INTL ? !TextUtils.isEmpty(supportExt) :
                !TextUtils.isEmpty(supportExtShort);
    }

    /**************************************  getter   END *****************************************/

    /**************************************  setter   START *****************************************/

    public void setSupportLANLine(boolean supportLANLine) {
        this.supportLANLine = supportLANLine;
    }

    public void setNefMode(String nefMode) {
        this.nefMode = nefMode;
    }

    /**
     * The network mode that the device's code names (e.g. "wired") becomes the configuration mode.
     */
    public void setDefaultModeInfo(String defaultMode) {
        // Writes the same nefMode field as setNefMode, so a "wired" value here also makes
        // getSupportWired return 1.
        this.nefMode = defaultMode;
    }

    public void setDevicePreUrl(String devicePreUrl) {
        this.devicePreUrl = devicePreUrl;
    }

    public void setRouterNamePre(String routerNamePre) {
        this.routerNamePre = routerNamePre;
    }

    public void setRouterPasswordPre(String routerPasswordPre) {
        this.routerPasswordPre = routerPasswordPre;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setSupportExtShort(String supportExtShort) {
        this.supportExtShort = supportExtShort;
    }

    public void setSupportQrcodeWifiModels(String supportQrcodeWifiModels) {
        this.supportQrcodeWifiModels = supportQrcodeWifiModels;
    }

    public void setDeviceBaseCofigVoList(List<DeviceBaseCofigVoListBean> list) {
        this.deviceBaseConfigInfos = list;
    }


    /**************************************  setter   END *****************************************/

}
