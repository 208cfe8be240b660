/*
 * Adapts the app's generic push client interface onto the EzPushIntl singleton. It forwards pushed
 * messages to the caller's listener and times the push connection for log events. init wraps the
 * caller's options in an IPushOptions adapter and registers a listener whose onEventReceiver
 * drives the state machine. The fields isOnline, startLineTime and startReconnectTime are shared
 * by that listener and the handler. Delayed handler messages report a timeout result unless an
 * online event removes them first.
 */
package com.oblatix.ezpush.intl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.ezpush.intl.core.IPushOptions;
import com.oblatix.ezpush.intl.receiver.EzMsgReceiverListener;
import com.oblatix.ezpush.intl.receiver.EzPushReceiverInfo;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.constant.Config;
import com.videogo.log.event.IotPushReconnectEvent;
import com.videogo.log.event.IotPushStartLinkEvent;
import com.videogo.push.IIotPushClient;
import com.videogo.push.IIotPushOptions;
import com.videogo.push.IotMsgReceiverListener;
import com.videogo.push.IotPushReceiverInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/newpush/EzPushClientIntl", name = "海外推送库", extras = 9)
public class IotPushClientIntl implements IIotPushClient {
    public static final String TAG = "IotPushClientIntl";

    public IIotPushOptions iPushOptions;
    public Context context;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_LINK:
                    // The elapsed time is measured from startLineTime. The event gets 1 as its
                    // third argument here, while the online path in onEventReceiver passes 0 for
                    // the same measurement.
                    long spendTime = System.currentTimeMillis() - startLineTime;
                    OblatixLog.log(new IotPushStartLinkEvent(iPushOptions.getPhoneId(),
                            iPushOptions.getSession(), 1, spendTime, Utils.isWifiConnected(context)));
                    break;
                case RECONNECT:
                    long reconnectTime = System.currentTimeMillis() - startReconnectTime;
                    OblatixLog.log(new IotPushReconnectEvent(iPushOptions.getPhoneId(),
                            iPushOptions.getSession(), 1, reconnectTime, Utils.isWifiConnected(context)));
                    // Cleared so a later online event does not log a second reconnect event for
                    // the same outage.
                    startReconnectTime = 0L;
                    break;
                default: break;
            }
        }
    };

    public long startLineTime = 0L;
    public long startReconnectTime = 0L;
    /**
     * 60 × 1000 = 60000 ms to wait for an online event before the reconnect timeout is logged.
     */
    public static final long CONNECT_TIME_OUT = 60 * 1000L;
    /**
     * Lets onEventReceiver act only on transitions between online and offline, not on repeated
     * events of the same kind.
     */
    public boolean isOnline = false;

    public static final int START_LINK = 0;
    public static final int RECONNECT = 1;

    @Override
    public void init(@NotNull Context context, @NotNull final IIotPushOptions options,
                     @NotNull final IotMsgReceiverListener listener) {
        // Kept in fields because the handler reads phone id, session and context when a delayed
        // message fires, after init has returned.
        this.iPushOptions = options;
        this.context = context;
        // Each adapter getter calls through to options on every call instead of copying values, so
        // the push library sees what options returns at that moment.
        EzPushIntl.INSTANCE.init(context, new IPushOptions() {
            @Nullable
            @Override
            public String getAppType() {
                return options.getAppType();
            }

            @Nullable
            @Override
            public String getConfigPath() {
                return options.getConfigPath();
            }

            @Nullable
            @Override
            public String getPhoneId() {
                return options.getPhoneId();
            }

            @Nullable
            @Override
            public String getServerAddress() {
                return options.getServerAddress();
            }

            @Override
            public int getServerPort() {
                return options.getServerPort();
            }

            @Nullable
            @Override
            public String getSession() {
                return options.getSession();
            }

            @Nullable
            @Override
            public String getUserId() {
                return options.getUserId();
            }

            @Override
            public boolean isEnableLog() {
                // The logging switch comes from the global Config.LOGGING flag, not from the
                // caller's options.
                return Config.LOGGING;
            }
        }, new EzMsgReceiverListener() {
            /**
             * 消息推送
             */
            @Override
            public void onEzPushReceiver(@NotNull EzPushReceiverInfo bean) {
                // Unpacks the library's bean into the five separate arguments the caller's
                // listener expects.
                listener.onMsgReceiver(bean.getId(), bean.getExt(), bean.getAlert(), bean.getUsername(), bean.getPushTime());

            }

            /**
             * 连接服务器状态
             */
            @Override
            public void onEventReceiver(int event) {
                LogUtil.i(TAG, "eventReceiver : " + event);
                switch (event) {
                    // events treated as online
                    case 0:
                    case 2:
                    case 4:
                    case 6:
                        // Runs only on an offline-to-online edge, so a second online event while
                        // already online changes nothing.
                        if (!isOnline) {
                            // 上报完取消发消息
                            handler.removeMessages(START_LINK);
                            handler.removeMessages(RECONNECT);

                            // Zero means no start-link measurement is pending, so nothing is
                            // logged.
                            if (startLineTime != 0) {
                                long spendTime = System.currentTimeMillis() - startLineTime;
                                OblatixLog.log(new IotPushStartLinkEvent(options.getPhoneId(),
                                        options.getSession(), 0, spendTime, Utils.isWifiConnected(context)));
                                startLineTime = 0L;
                            }

                            // Example: an offline event at time T and an online event at T+5000
                            // remove the pending RECONNECT message and log a reconnect event with
                            // 0 and 5000 ms. If no online event comes by T+60000, the handler logs
                            // it instead, with 1.
                            if (startReconnectTime != 0) {
                                long spendTime = System.currentTimeMillis() - startReconnectTime;
                                OblatixLog.log(new IotPushReconnectEvent(options.getPhoneId(),
                                        options.getSession(), 0, spendTime, Utils.isWifiConnected(context)));
                                startReconnectTime = 0L;
                            }
                            isOnline = true;
                        }
                        break;
                    // events treated as going offline
                    case 1:
                    case 5:
                        // Only an online-to-offline edge starts timing a reconnect and schedules
                        // the timeout message.
                        if (isOnline) {
                            startReconnectTime = System.currentTimeMillis();
                            handler.sendEmptyMessageDelayed(RECONNECT, CONNECT_TIME_OUT);
                            isOnline = false;
                        }
                        break;
                    default:
                        break;
                }
            }

            /**
             * 日志
             */
            @Override
            public void onLogReceiver(@NotNull String bean) {
                LogUtil.i(TAG, "logReceiver : " + bean);
            }
        });
    }

    @Override
    public void init(Context context) { }

    @NotNull
    @Override
    public String getRegisterTokenJson() {
        return EzPushIntl.INSTANCE.getRegisterTokenJson();
    }

    /**
     * 启用推送
     */
    @Override
    public void turnOnPush() {
        EzPushIntl.INSTANCE.turnOnPush();
    }

    /**
     * 停用推送
     */
    @Override
    public void turnOffPush() {
        EzPushIntl.INSTANCE.turnOffPush();
    }

    @Nullable
    @Override
    public IotPushReceiverInfo parseIntentFromClick(@NotNull Intent intent) {
        // Returns null for every intent.
        return null;
    }
}
