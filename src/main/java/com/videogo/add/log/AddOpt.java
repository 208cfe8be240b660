/*
 * Catalogue of the user actions on the add-device screens, each constant carrying the scene name
 * that it exposes through SceneInfo. Most names follow a "screen-action" form. Every constant uses
 * the one-argument constructor, so each one reports isAutoGenerateId as true. No constant has an
 * operate category, and none counts as an original scene.
 */
package com.videogo.add.log;

import com.videogo.log.scene.SceneInfo;

public enum AddOpt implements SceneInfo{
    /**
     * These strings are the names reported for each action, so editing one changes what is
     * reported, while the constant itself stays the same.
     */
    SEARCH_CLICK_SEARCH("search-click_search"),
    SEARCH_CLICK_ADD("search-click_add"),
    SEARCH_CLICK_CONNECT("search-click_connect"),
    SEARCH_CLICK_OFFLINE_CONFIG("search-offline_config"),
    SEARCH_SEARCH("search-search"),
    SEARCH_CONFIGRATION("search-configration"),
    SEARCH_ACTION_ADD_FAIL("search_action-add_fail"),
    PREPARE_NEXT("prepare-next"),
    PREPARE_RESET("prepare-reset"),
    RESET1_NEXT("reset1-next"),
    RESET2_NEXT("reset2-next"),
    SELCET_MODE_AP("selcet_mode-ap"),
    SELCET_MODE_WIFI("selcet_mode-wifi"),
    SELCET_MODE_WIRELESS("selcet_mode-wireless"),
    CONFIG_WIFI_WIFI_HELP("config_wifi-wifi_help"),
    CONFIG_WIFI_NEXT("config_wifi-next"),
    CONFIG_WIFI_CHECK_WIFI("config_wifi-check_wifi"),
    CONFIG_WIFI_CONNECT_WIFI("config_wifi-connect_wifi"),
    CONFIG_WIFI_HIDE_PWD("config_wifi-hide_pwd"),
    CONFIG_WIFI_AUTO_CHANGE_WIFI("config_wifi-auto_change_wifi"),
    CONFIG_WIFI_LOCATION_PERMISSION("config_wifi-location_permission"),
    CONFIG_WIFI_LOCATION_SWITCH("config_wifi-location_switch"),
    SOUNDWAVE_PREPARE_NEXT("soundwave_prepare-next"),
    AP_CONFIG_REPUT_VEFIFYCODE("ap_config-reput_-vefifycode"),
    AP_CONFIG_RESET("ap_config-reset"),
    AP_CONFIG_CLOSE_CHOOSE_DIALOG("ap_config-close_choose_dialog"),
    AP_CONFIG_DIALOG_NOT_FOUND_AP("ap_config-dialog_not_found_ap"),
    AP_CONFIG_RECONNECT_AP("ap_config-reconnect_ap"),
    AP_CONFIG_QUIT("ap_config-quit"),
    AP_CONFIG_NOT_FOUND_AP("ap_config-not_found_ap"),
    CONFIG_CENTER_QUIT("config_center-quit"),
    CONFIG_CENTER_CLICK_T14("config_center-click_t14"),
    CONFIG_CENTER_CLICK_SCIENCE("config_center-click_science"),
    CONFIG_CENTER_WIFI_RETRY("config_center-wifi_retry"),
    CONFIG_CENTER_REGIST_RETRY("config_center-regist_retry"),
    CONFIG_CENTER_ADD_RETRY("config_center-add_retry"),
    CONFIG_CENTER_CHOOSE_WIRELESS("config_center-choose_wireless"),
    CONFIG_CENTER_CHOOSE_ERECTION_SERVICE("config_center-choose_erection_service"),
    CONFIG_CENTER_CHOOSE_SCAN_QRCODE("config_center-choose_scan_qrcode"),
    CONFIG_CENTER_CHOOSE_AP_CONFIG("config_center-choose_ap_config"),
    CONFIG_CENTER_RESET("config_center-reset"),
    CONFIG_CENTER_MORE_HELP("config_center-more_help"),
    CONFIG_CENTER_MORE_CONFIG_METHOD("config_center-more_config_method"),
    CONFIG_CENTER_SEARCH("config_center-search"),
    CONFIG_CENTER_ADD_DEVICE("config_center-add_device"),
    CONFIG_CENTER_WIFI_SUCCESS("config_center-wifi_success"),
    AP_PREPARE_NEXT("ap_prepare_next");


    /**
     * This field is public and non-final, so an assignment to it changes the name that every later
     * caller of that constant sees.
     */
    public String sceneName;
    /**
     * Read only by isAutoGenerateId.
     */
    public boolean concurrent;

    AddOpt(String sceneName) {
        this.sceneName = sceneName;
        this.concurrent = true;
    }

    /**
     * Lets a constant set its isAutoGenerateId answer directly, while the one-argument form fixes
     * that answer at true.
     */
    AddOpt(String sceneName, boolean isAutoGenerateId) {
        this.sceneName = sceneName;
        this.concurrent = isAutoGenerateId;
    }

    @Override
    public String getSceneName() {
        return this.sceneName;
    }

    @Override
    public String getOperateCategory() {
        // Always returns null, because these scenes carry no operate category.
        return null;
    }

    @Override
    public boolean isOriginalScene() {
        return false;
    }

    @Override
    public boolean isAutoGenerateId() {
        return this.concurrent;
    }
}
