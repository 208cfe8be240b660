package com.videogo.flutter.constants;

/**
 * These strings form the contract with the Dart side over the channels below. A constant may be
 * renamed freely, but its value must match exactly what Flutter uses, or calls and keys silently
 * stop matching. Method names mostly use a "Module.method" form; the family and notification
 * methods are bare names. Keys such as USER_ID and DEVICE_SERIAL name entries in the maps
 * exchanged over the channel.
 */
public class OblatixFlutterConstants {
    /** Flutter Channel Name*/
    public static final String CHANNEL_NAME = "oblatix/flutter";

    /** Flutter Image Channel Name*/
    public static final String CHANNEL_IMAGE_NAME = "oblatix/image";

    /** Native value: 获取登录信息 */
    public static final String METHOD_GET_LOGIN_INFO = "User.getLoginInfo";
    /** Native value: 获取HTTP参数 */
    public static final String METHOD_GET_HTTP_PARAMS = "Common.getHttpParams";
    /** Native value: 获取国际化信息 */
    public static final String METHOD_LANGUAGE = "Common.customLanguage";
    /** Native value: 路由跳转 */
    public static final String METHOD_ROUTER = "Common.router";
    /** Native value: 展示吐司 */
    public static final String METHOD_SHOW_TOAST = "Common.showToast";
    /** Native value: 根据错误码映射错误展示文本信息 */
    public static final String METHOD_DEAL_HTTP_ERROR_CODE = "Common.dealHttpErrorCode";
    /** Native value: 获取广告信息 */
    public static final String METHOD_GET_AD_HOME_INFO = "AD.getHomeAdInfo";
    /** Native value: 用户信息相关 */
    public static final String METHOD_GET_USER_INFO = "User.getUserInfo";
    /** Native value: 家庭 - 添加Home */
    public static final String METHOD_FAMILY_ADD_FAMILY = "addFamily";
    /** Native value: 家庭 - 修改Home */
    public static final String METHOD_FAMILY_MODIFY_FAMILY = "modifyFamily";
    /** Native value: 家庭 - 删除Home */
    public static final String METHOD_FAMILY_DELETE_FAMILY = "deleteFamily";
    /** Native value: 家庭 - 打开房间管理页面 */
    public static final String METHOD_FAMILY_JUMP_ROOM_MANAGER = "jumpToRoomManagerPage";
    /** Native value: 获取原生信息 */
    public static final String METHOD_FETCH_NATIVE_INFO = "fetchNativeInfo";
    /** Native value: 登录页面 */
    public static final String METHOD_JUMP_TO_LOGIN_PAGE = "jumpToLoginPage";
    /** Native value: 通知Flutter主题切换 */
    public static final String METHOD_NOTIFY_FLUTTER_THEME_CHANGED = "notifyAppThemeChanged";
    /** Native Value: Push Message*/
    public static final String METHOD_SEND_PUSH_MESSAGE = "notifyComingPushContent";

    /** User Info */
    public static final String USER_INFO = "userInfo";
    /** router */
    public static final String ROUTER = "router";
    /** URL */
    public static final String URL = "url";
    /** filter */
    public static final String FILTER = "filter";
    /** index */
    public static final String INDEX = "index";
    /** graySwitch */
    public static final String GRAY_SWITCH = "graySwitch";
    /** userId */
    public static final String USER_ID = "userId";
    /** email */
    public static final String EMAIL = "email";
    /** number */
    public static final String NUMBER = "number";
    /** cameraId */
    public static final String CAMERA_ID = "cameraId";
    /** channelNo */
    public static final String CHANNEL_NO = "channelNo";
    /** deviceSerial */
    public static final String DEVICE_SERIAL = "deviceSerial";
    /** status bar height */
    public static final String STATUS_BAR_HEIGHT = "statusBarHeight";
    /** Show red dot */
    public static final String BOOL_SHOW_DOT = "boolShowDot";

    /**
     * Route paths keep their leading slash. OblatixFlutterActivity strips it before handing the
     * route to Flutter, so "/user/mine_page" arrives as user/mine_page. Any params are appended
     * after a "?" as a JSON string.
     */
    public static final String FLUTTER_NEED_ACCEPT_DEVICES = "/device_share/need_accept_devices_page";
    public static final String FLUTTER_SHARE_DETAIL = "/device_share/detail";
    public static final String FLUTTER_ME_MORE = "/user/mine_page";
    public static final String FLUTTER_API_TEST = "/common/flutter_api";
    public static final String FLUTTER_DEVICE_SEARCH = "/common/device_search";
    public static final String FLUTTER_SHARE_DEVICE_SETTING = "/device_share/device_share_setting_page";
    public static final String FLUTTER_ADD_NEW_SHARE = "/device_share/device_share_page";
    public static final String FLUTTER_SHARE_MANAGE = "/device_share/device_share_manage";
    /**
     * These routes use the same path form as the ones above. The RouterUtils dispatch driven by
     * the Flutter side receives them as map values.
     */
    public static final String NATIVE_ACCOUNT_MANAGER = "/common/account_manager";
    public static final String NATIVE_USER_UNBIND = "/user/unbind";
    public static final String NATIVE_FEEDBACK = "/common/feedback";
    public static final String NATIVE_HELP = "/common/help";
    public static final String NATIVE_ABOUT = "/common/about";
    public static final String NATIVE_CLOUD_SERVER = "/common/cloud_server";
    public static final String NATIVE_CUSTOM_SERVICE = "/common/custom_service";
    public static final String NATIVE_DEVICE_ALBUM = "/device/album";
    public static final String NATIVE_QUESTION = "/common/question";
    public static final String NATIVE_WEBVIEW = "/common/webview";
    public static final String NATIVE_ACCOUNT_SECURITY = "/user/account_security";
    public static final String NATIVE_SETTING = "/common/setting";
    public static final String NATIVE_MYSHARE = "/device_share/my_share";
}
