package com.videogo;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final boolean LOG = false;

  public static final boolean MONKEY = false;

  public static final String PUBLIC_APPLICATION_ID = "com.oblatix.smart";

  public static final String APPLICATION_ID = "com.oblatix.smart";

  public static final String VERSION_NAME = "1.2.9.210520";

  public static final int VERSION_CODE = 31;

  public static final String FLAVOR = "";

  public static final long BUILD_TIME = 1621434299L;

  public static final boolean appkillermanager = false;

  public static final boolean iot_push_intl = true;

  public static final boolean iot_pay_wechat = true;

  public static final boolean iot_pay_alipay = true;

  public static final boolean oblatix_cloud_data = false;

  public static final boolean iot_userdata = true;

  public static final boolean iot_VideoGoCustom = true;

  public static final boolean iot_common_device = true;

  public static final boolean iot_play_component = true;

  public static final boolean iot_playback_component = true;

  public static final boolean iot_playerdata_component = true;

  public static final boolean iot_baseplay_component = true;

  public static final boolean iot_bugly = false;

  public static final boolean iot_new_home_page = true;

  public static final boolean iot_changeskin = true;

  public static final boolean iot_hybrid = true;

  public static final boolean iot_message = true;

  public static final boolean iot_device_setting = true;

  public static final boolean iot_personalInfo = true;

  public static final boolean iot_user = true;

  public static final boolean iot_update = true;

  public static final boolean iot_flurry = true;

  public static final boolean iot_common = true;

  public static final boolean iot_common_util = true;

  public static final boolean iot_add = true;

  public static final boolean iot_reactnative = true;

  public static final boolean iot_player = true;

  public static final boolean iot_terminal_manage = true;

  public static final boolean iot_flutter = true;

  public static final boolean iot_push = false;

  public static final boolean iot_push_ui = true;

  public static final boolean oblatix_bsdiff = false;

  public static final boolean iot_msg = true;

  public static final boolean iot_thirdparty_abs = true;

  public static final boolean iot_thirdparty_sdk = true;

  public static final boolean iot_view_lib = true;
}
