/*
 * Starts the push connection on a long-running pool thread, logging in first when needed.
 * startPushServer checks the settings and session, then makes up to retryCount attempts 8 seconds
 * apart.
 */
package com.videogo.androidpn;

import android.content.Context;
import android.text.TextUtils;

import com.oblatix.xrouter.XRouter;
import com.videogo.push.PushUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.user.utils.ShortcutUtils;
import com.videogo.util.ThreadManager;
import com.videogo.xrouter.navigator.ServiceNavigator;

public class PushServiceUtils {
    public final static String TAG = "PushServiceUtils";
    public static void startPushServer(Context context) {
        // A user-triggered start with a single attempt.
        startPushServer(context, false, 1);
    }

    public static void startPushServer(final Context context, int retryCount) {
        startPushServer(context, false, retryCount);
    }

    /**
     * 启动后台服务长连接
     *
     * @param fromBoot 是否为非用户触发启动
     * retryCount: 失败重试次数
     */
    public static void startPushServer(final Context context, boolean fromBoot, final int retryCount) {
        final LocalInfo localInfo = LocalInfo.getInstance();
        // Starts only if push messages are enabled, the user name and session id are set, and, for
        // boot starts, boot push is allowed.
        if (!(localInfo == null || !localInfo.isMessagePush() ||
                (fromBoot && !localInfo.isBootReceivePush()))
                && !TextUtils.isEmpty(localInfo.getUserName())
                && !TextUtils.isEmpty(localInfo.getRfSessionID())) {
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Every attempt after the first waits 8 seconds. With retryCount 3 the last
                    // attempt starts about 16 seconds in.
                    for (int index = 0; index < retryCount; index++) {
                        if (index > 0) {
                            try {
                                Thread.sleep(8 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Settings are checked again on each attempt. A logout or disabled push
                        // during the wait ends the loop.
                        if (localInfo.isMessagePush() &&
                                !localInfo.isLogout()
                                && !TextUtils.isEmpty(localInfo.getUserName())
                                && !TextUtils.isEmpty(localInfo.getRfSessionID())) {
                            LogUtil.errorLog(TAG, "start push login...." + index + "/" + retryCount);
                            // 自动登录
                            try {
                                // An already logged-in session skips the login call and starts
                                // push at once.
                                if (localInfo.getIsLogin() && !localInfo.isLogout()) {
                                    PushUtils.startPushServer(context);
                                    break;
                                }

                                // login(false) runs synchronously on this pool thread. A false
                                // result ends the loop without starting push.
                                boolean login = XRouter.getRouter()
                                        .create(ServiceNavigator.class)
                                        .getLoginService()
                                        .login(false);
                                if (login) {
                                    // 更新微门户快捷方式
                                    ShortcutUtils.updateUserMicroportalShortcut();
                                    PushUtils.startPushServer(context);
                                }
                                // only an exception leads to another attempt
                                break;

                            } catch (Exception e) {
                                LogUtil.errorLog(TAG, "login failed");
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                    }
                }
            });
        }
    }

}
