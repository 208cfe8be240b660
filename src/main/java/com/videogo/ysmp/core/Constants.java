/*
 * Shared string constants: URL schemes, the unknown-account marker, page and config type names
 * with @StringDef annotations that limit annotated String parameters to those names for lint
 * checks, and the value type names of feature settings.
 */
package com.videogo.ysmp.core;

import androidx.annotation.StringDef;

public class Constants {

    /**
     * YsmpConfig uses this both as the default account and as the replacement for a null account.
     */
    public static final String ACCOUNT_UNKNOWN = "account_unknown";
    public static final String RN_SCHEME = "ysrn";
    public static final String MP_SCHEME = "ysmp";
    /**
     * 指定百度lbs AK
     */
    public static final String BAIDU_LBS_AK = "YOUR_BAIDU_LBS_AK";
    public static final String SDK_VERSION = "1.0.0";

    /**
     * Lists PAGE_ADD_AFTER, declared further down; static constants can be referenced inside an
     * annotation before their declaration.
     */
    @StringDef({PAGE_SETTINGS, PAGE_NOTIFY, PAGE_DETAIL, PAGE_ADD_AFTER})
    public @interface PageTypeDef {
    }
    public static final String PAGE_DETAIL = "detail";//设备详情页
    public static final String PAGE_NOTIFY = "notify";//消息中心
    public static final String PAGE_SETTINGS = "settings";//设置页

    public static final String CONFIG_TYPE_EIB = "EIB";
    public static final String CONFIG_TYPE_LANG = "LANG";

    @StringDef({CONFIG_TYPE_EIB, CONFIG_TYPE_LANG})
    public @interface ConfigTypeDef {
    }

    public static final String PAGE_ADD_AFTER = "addAfter";

    public interface FeatureValueType {
        String BOOL = "boolean";
        String STRING = "string";
        String NUMBER = "number";
        String OBJECT = "object";
        String ARRAY = "array";
        String INTEGER = "integer";
    }
}
