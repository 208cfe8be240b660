/*
 * Lets any process of the app reach work that lives in the mini program process: token and config
 * lookups, config resolution, account updates, message dispatch and React events. Each static
 * entry point checks isLocal. In that process it calls TokenManager, ConfigTaskManager,
 * ReactMsgManager or a fresh Binder directly. Elsewhere it wraps the call as a RemoteCall, which
 * callRemote queues until the bound service connects and runRemote then runs on one background
 * thread. Binder getters turn asynchronous callbacks into blocking returns that wait at most
 * WAIT_SECONDS, and the static getters post their results back to the main thread.
 */
package com.videogo.ysmp.core;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.ysmp.IYsmpService;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.msg.ReactMsgManager;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.config.ConfigTaskManager;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The mini program process's service. Its binder does the work there (tokens, configs, messages,
 * events to the mini program pages); the static methods are how any process asks for it: in the
 * mini program process they run at once, elsewhere they go through the bound service, waiting
 * until it is connected.
 */
public class YsmpService extends Service {

    /**
     * The longest time, in seconds, a Binder getter blocks for its callback; after that the getter
     * returns whatever it has, usually null.
     */
    public static final long WAIT_SECONDS = 15;

    /**
     * Proxy to the connected service; it is null before the first connection and after a
     * disconnect, and a null value makes callRemote queue the call and bind.
     */
    public static IYsmpService sRemote;
    /**
     * True from a successful bindService until a disconnect, so calls made while a bind is pending
     * are only queued and do not bind again.
     */
    public static boolean sBinding;
    /**
     * Calls waiting for the connection, in arrival order; they are read and changed only under the
     * YsmpService class lock.
     */
    public static final List<RemoteCall> sPending = new ArrayList<>();
    /**
     * A single worker runs every remote call in submit order, off the caller's thread; a getToken
     * or getConfig that blocks for up to WAIT_SECONDS holds back the calls queued behind it.
     */
    public static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    /**
     * Delivers the results of remote getters, and local events, on the main thread.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public interface RemoteCall {
        void run(IYsmpService service) throws RemoteException;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets its own Binder; Binder has no fields, so instances are interchangeable.
        return new Binder();
    }

    /**
     * The work in the mini program process.
     */
    public static class Binder extends IYsmpService.Stub {

        @Override
        public void resolveMiniProgramConfigs(List<ConfigRequestParamModel> models) {
            ConfigTaskManager.getInstance().updateMd5(models);
            ConfigTaskManager.getInstance().resolveMiniProgramConfigs(models);
        }

        @Override
        public void updateAccountInfo(String userId, String userName, String token, String h5ContextUrl) {
            YsmpConfig.getInstance().setAccountInfo(userId, userName, token, h5ContextUrl);
            // Without public params the account info is only stored; tokens are refreshed once the
            // params are set.
            if (YsmpConfig.getInstance().getPubParams() != null) {
                TokenManager.updateTokens();
            }
        }

        @Override
        public String getConfig(String productId, String version, String type) {
            // A one-slot array and a latch turn the asynchronous lookup into a blocking return on
            // the calling thread.
            final String[] result = new String[1];
            final CountDownLatch latch = new CountDownLatch(1);
            ConfigTaskManager.getInstance().getConfig(productId, version, type, new Callback<String>() {
                @Override
                public void onSuccess(String s) {
                    result[0] = s;
                    latch.countDown();
                }

                @Override
                public void onFail(String s) {
                    // A failure leaves the slot null, which the static getConfig reports as
                    // onFail(null).
                    latch.countDown();
                }
            });
            // If the callback has not come within WAIT_SECONDS, null is returned; a later callback
            // writes into a slot nobody reads.
            await(latch);
            return result[0];
        }

        @Override
        public void sendEvent(String eventId, String text) {
            emit(eventId, text);
        }

        @Override
        public void dispatchMsg(String module, String type, String msg) {
            ReactMsgManager.getInstance().dispatchMsg(module, type, msg);
        }

        @Override
        public String getToken(String appId) {
            final String[] result = new String[1];
            final CountDownLatch latch = new CountDownLatch(1);
            TokenManager.getToken(appId, new Callback<String>() {
                @Override
                public void onSuccess(String s) {
                    result[0] = s;
                    latch.countDown();
                }

                @Override
                public void onFail(String s) {
                    // A failure or timeout returns null, which the static getToken turns into
                    // onFail with the biz in the message.
                    latch.countDown();
                }
            });
            await(latch);
            return result[0];
        }
    }

    /**
     * Returns on countdown, timeout or interrupt alike; on an interrupt the thread's flag is set
     * again so that code higher up can still see it.
     */
    public static void await(CountDownLatch latch) {
        try {
            latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Emits an event to the mini program pages; without a running React context it is dropped.
     * The BLE and custom messages go as maps of their JSON fields, others as the text.
     */
    public static void emit(String eventName, String eventData) {
        YsmpReactNativeHost host = YsmpReactNativeHost.getInstance();
        // Events are not queued: with no host or no React instance yet, they are lost.
        if (host == null || !host.hasInstance()) {
            return;
        }
        ReactContext reactContext = host.getReactInstanceManager().getCurrentReactContext();
        if (reactContext == null) {
            return;
        }
        Object params = eventData;
        // For these two events the JSON object becomes a flat map of strings, because optString
        // renders each value as text; for example {"a":1,"b":true} gives a = "1" and b = "true".
        if ("YSMPNativeBleMessage".equals(eventName) || Ysmp.YSMP_NATIVE_CUSTOM_MESSAGE.equals(eventName)) {
            try {
                JSONObject object = new JSONObject(eventData);
                WritableNativeMap map = new WritableNativeMap();
                java.util.Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.putString(key, object.optString(key));
                }
                params = map;
            } catch (Exception e) {
                LogUtil.e(e);
                return;
            }
        }
        reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params);
    }

    public static boolean isLocal() {
        Application application = YsmpConfig.getInstance().getApplication();
        // With no application configured nothing can be bound, so the work runs in this process.
        return application == null || Ysmp.isYsmpProcess(application);
    }

    /**
     * Runs call on the service of the mini program process, binding to it first when needed.
     */
    public static synchronized void callRemote(RemoteCall call) {
        // Already connected: the call is handed to the worker thread at once.
        if (sRemote != null) {
            runRemote(call);
            return;
        }
        sPending.add(call);
        // A bind is already in flight; its onServiceConnected will run this call together with the
        // rest.
        if (sBinding) {
            return;
        }
        Application application = YsmpConfig.getInstance().getApplication();
        // BIND_AUTO_CREATE starts the service if it is not running; bindService returns false when
        // the service cannot be bound.
        sBinding = application.bindService(new Intent(application, YsmpService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                List<RemoteCall> calls;
                // The queue is copied and cleared under the class lock, then run outside it, so
                // the executor submissions do not hold the lock.
                synchronized (YsmpService.class) {
                    sRemote = IYsmpService.Stub.asInterface(service);
                    calls = new ArrayList<>(sPending);
                    sPending.clear();
                }
                for (RemoteCall pending : calls) {
                    runRemote(pending);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing both fields makes the next callRemote bind afresh; this connection is
                // unbound so that it is not kept beside the new one.
                synchronized (YsmpService.class) {
                    sRemote = null;
                    sBinding = false;
                }
                YsmpConfig.getInstance().getApplication().unbindService(this);
            }
        }, Context.BIND_AUTO_CREATE);
        // A failed bind drops every queued call, this one included; the callbacks of those calls
        // never run.
        if (!sBinding) {
            LogUtil.e("cannot bind YsmpService");
            sPending.clear();
        }
    }

    public static void runRemote(final RemoteCall call) {
        // The proxy is read when the call is submitted, not when it runs.
        final IYsmpService service = sRemote;
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    call.run(service);
                } catch (RemoteException | RuntimeException e) {
                    LogUtil.e(e);
                }
            }
        });
    }

    public static void updateAccountInfo(final String accountName, final String accountId, final String accountToken, final String accountRegion) {
        // In the mini program process the Binder's work runs directly on the calling thread.
        if (isLocal()) {
            new Binder().updateAccountInfo(accountName, accountId, accountToken, accountRegion);
            return;
        }
        callRemote(new RemoteCall() {
            @Override
            public void run(IYsmpService service) throws RemoteException {
                service.updateAccountInfo(accountName, accountId, accountToken, accountRegion);
            }
        });
    }

    /**
     * The mini program's token; the callback runs on the main thread.
     */
    public static void getToken(final String biz, final Callback<String> callback) {
        if (isLocal()) {
            TokenManager.getToken(biz, callback);
            return;
        }
        callRemote(new RemoteCall() {
            @Override
            public void run(IYsmpService service) throws RemoteException {
                // Blocks the worker thread for up to WAIT_SECONDS; a null token, from a failure or
                // a timeout, becomes onFail.
                final String token = service.getToken(biz);
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token != null) {
                            callback.onSuccess(token);
                        } else {
                            callback.onFail("no token for " + biz);
                        }
                    }
                });
            }
        });
    }

    public static void sendEvent(final String key, final String message) {
        if (isLocal()) {
            // Locally the event is emitted later on the main thread, after this method has
            // returned.
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    emit(key, message);
                }
            });
            return;
        }
        callRemote(new RemoteCall() {
            @Override
            public void run(IYsmpService service) throws RemoteException {
                service.sendEvent(key, message);
            }
        });
    }

    public static void dispatchMsg(final String bizName, final String eventName, final String params) {
        if (isLocal()) {
            ReactMsgManager.getInstance().dispatchMsg(bizName, eventName, params);
            return;
        }
        callRemote(new RemoteCall() {
            @Override
            public void run(IYsmpService service) throws RemoteException {
                service.dispatchMsg(bizName, eventName, params);
            }
        });
    }

    /**
     * A configuration of a mini program; the callback runs on the main thread.
     */
    public static void getConfig(final String bizName, final String key, final String configType, final Callback<String> callback) {
        if (isLocal()) {
            ConfigTaskManager.getInstance().getConfig(bizName, key, configType, callback);
            return;
        }
        callRemote(new RemoteCall() {
            @Override
            public void run(IYsmpService service) throws RemoteException {
                // A null config, from a failure or a timeout in the remote getConfig, is reported
                // as onFail(null).
                final String config = service.getConfig(bizName, key, configType);
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (config != null) {
                            callback.onSuccess(config);
                        } else {
                            callback.onFail(null);
                        }
                    }
                });
            }
        });
    }

    public static void resolveMiniProgramConfigs(final List<ConfigRequestParamModel> retList) {
        if (isLocal()) {
            new Binder().resolveMiniProgramConfigs(retList);
            return;
        }
        callRemote(new RemoteCall() {
            @Override
            public void run(IYsmpService service) throws RemoteException {
                service.resolveMiniProgramConfigs(retList);
            }
        });
    }
}
