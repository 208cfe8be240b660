/*
 * Declares what a web page host must offer: title-bar menus, a choice to go back through page
 * history first, a menu callback id and order pages. TitleMenuItem describes one menu entry and
 * picks an icon from its type.
 */
package com.videogo.hybrid;

import java.util.List;

public interface IWebControl {
    /**
     * 创建标题栏右侧菜单
     * @param reset 是否重置标题栏菜单
     * @param items 标题栏新增按钮列表, 如果reset为true, 则items为全量菜单
     */
    void createTitleMenu(boolean reset, List<TitleMenuItem> items);

    /**
     * 隐藏标题栏所有菜单
     */
    void hideTitleMenu();

    /**
     * 设置是否优先回退页面
     */
    void setHistoryBack(boolean historyBack);

    /**
     * 设置标题栏菜单回调地址
     */
    void setCallbackId(String callbackId);

    /**
     * 加载指定订单页面
     * @param orderId 订单id
     */
    void loadOrderPage(String orderId);

    /**
     * 标题栏菜单项
     */
    public class TitleMenuItem {
        /**
         * setType compares against these values to choose an icon; shareTo1 and shareTo2 are used
         * as they stand.
         */
        public static final String TYPE_REFRESH = "refresh";            // 刷新页面
        public static final String TYPE_COPY_LINK = "copyLink";         // 复制链接
        public static final String TYPE_OPEN_IN_BROWSER = "openInBrowser";  // 浏览器打开
        public static final String TYPE_OPEN_VIDEO = "openVideo";
        public static final String TYPE_SHARE = "share";
        public static final String TYPE_CLOSE_PAGE = "closePage";       // 关闭页面
        public static final String TYPE_SHARE_TO_WEIXIN = "shareTo1";   // 分享到微信好友
        public static final String TYPE_SHARE_TO_WEIXINC = "shareTo2";  // 分享到微信圈
        /**
         * 类型, 内置事件为type
         */
        public String type;
        public String text;
        public int iconResId;
        /**
         * func and key are set only by the six-argument constructor.
         */
        public String func;
        public String callbackId;
        public boolean hide;
        public int key;

        /**
         * Leaves iconResId at 0 until setType is called.
         */
        public TitleMenuItem() {
        }

        public String getType() {
            return type;
        }

        /**
         * equals is called on the constants, so a null type is allowed; null or any unknown type
         * gets the same icon as copyLink.
         */
        public void setType(String type) {
            this.type = type;
            if (TYPE_REFRESH.equals(type)) {
                this.iconResId = R.drawable.web_menu_refresh;
            } else if (TYPE_COPY_LINK.equals(type)) {
                this.iconResId = R.drawable.web_menu_copy;
            } else if (TYPE_OPEN_IN_BROWSER.equals(type)) {
                this.iconResId = R.drawable.web_menu_browser;
            } else if (TYPE_OPEN_VIDEO.equals(type)) {
                this.iconResId = R.drawable.web_menu_video;
            } else if (TYPE_SHARE.equals(type)) {
                this.iconResId = R.drawable.web_menu_share;
            } else if (TYPE_CLOSE_PAGE.equals(type)) {
                this.iconResId = R.drawable.web_menu_close;
            } else if (TYPE_SHARE_TO_WEIXIN.equals(type)) {
                this.iconResId = R.drawable.web_menu_wechat;
            } else if (TYPE_SHARE_TO_WEIXINC.equals(type)) {
                this.iconResId = R.drawable.web_menu_friends;
            } else {
                this.iconResId = R.drawable.web_menu_copy;
            }
        }

        /**
         * The icon comes from setType, and the disable flag is stored in hide.
         */
        public TitleMenuItem(String type, String callbackId, String text, boolean disable) {
            setType(type);
            this.callbackId = callbackId;
            this.text = text;
            this.hide = disable;
        }

        /**
         * iconResId is taken as given and bypasses setType, so it need not match the type.
         */
        public TitleMenuItem(String type, String text, int iconResId, String func, boolean hide, int key) {
            this.type = type;
            this.func = func;
            this.iconResId = iconResId;
            this.text = text;
            this.hide = hide;
            this.key = key;
        }
    }

}
