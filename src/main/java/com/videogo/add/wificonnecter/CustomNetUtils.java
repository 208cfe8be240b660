/*
 * Routes this process's network traffic over a cellular data network on Android 5.0 (API 21) and
 * later, using static state shared by every caller. useLteInMainProcess first checks that mobile
 * data is switched on. It then goes through requestMobileNet and requestNetwork to register a
 * NetworkCallback for a cellular network with internet capability. When the system offers that
 * network, the callback binds the process to it and reports the outcome through BindLteListener.
 * mBindResult records whether a binding is in effect, and cleanLteInMainProcess unregisters the
 * callback and drops the binding; other helpers toggle the data switch by reflection or bind to an
 * existing mobile network directly.
 */
package com.videogo.add.wificonnecter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.lang.reflect.Method;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomNetUtils {

    public static final String TAG = "CustomNetUtils";

    /**
     * Callback registered by requestNetwork, kept so that a later request or cleanLteInMainProcess
     * can unregister it; null when none is registered.
     */
    public static ConnectivityManager.NetworkCallback mCallback = null;
    /**
     * Receiver that cleanLteInMainProcess unregisters and clears in its branch for API levels
     * below 21.
     */
    public static BroadcastReceiver mReceiver = null;
    /**
     * True while the process is treated as bound to the cellular network; set from bind results in
     * the callback and reset to false by onLost and clearNetworkBinding.
     */
    public static boolean mBindResult = false;
    public static final int TIMEOUT = 10;
    
    /**
     * Compared with NetworkInfo.getType() in bindToMobileNet, where 0 is the value of
     * ConnectivityManager.TYPE_MOBILE.
     */
    public static final int ALREADY_ACTIVE = 0;
    public static final String ENABLE_MMS = "enableMMS";

    /**
     * 在主进程使用4G网络，单例模式
     */
    public static void useLteInMainProcess() {
        // Network callbacks and process binding need API 21, so on older devices this does
        // nothing.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        LogUtil.d(TAG, "useLteInMainProcess");
        // No new request is made while a binding is recorded; once onLost or clearNetworkBinding
        // resets the flag, the next call requests again.
        if (!mBindResult) {
            // With the data switch off nothing is requested; getDataEnabled answers true when its
            // reflective lookup fails, so the request is still made in that case.
            if (CustomNetUtils.getDataEnabled(LocalInfo.getInstance().getContext())) {
                requestMobileNet(LocalInfo.getInstance().getContext(), new BindLteListener() {
                    @Override
                    public void onBindForResult(final String methodname, final boolean result) {
                        // Wraps the callback's result in an Observable subscribed on the io
                        // scheduler and observed on the main thread, so the result is logged on
                        // the main thread whatever thread delivered the network event.
                        Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) {
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtil.d(TAG, e.toString());
                                    }
                                    @Override
                                    public void onComplete() {
                                    }
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                    @Override
                                    public void onNext(Boolean result) {
                                        LogUtil.d(TAG, methodname + " " + result.toString());
                                    }
                                });
                    }
                });
            }
        }
    }

    /**
     * Asks the system for a cellular network with internet capability; until unregistered,
     * mCallback is told as matching networks appear, change or are lost. Needs API 21, which
     * callers check first.
     */
    @SuppressLint("NewApi") //Build.VERSION.SDK_INT
    public static void requestNetwork(final Context context, final BindLteListener listener) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only one callback is kept: the previous one is unregistered before being replaced,
        // otherwise it would stay registered with no reference left to remove it.
        if (mCallback != null) {
            LogUtil.e(TAG, "mCallback is not null!");
            connectivityManager.unregisterNetworkCallback(mCallback);
            mCallback = null;
        }

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

        NetworkRequest request = builder.build();
        mCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);

                // getNetworkInfo can return null for a network that is already gone; then nothing
                // is bound and the listener is not called.
                if (networkInfo == null) {
                    return;
                }

                // Binds once per registration; later onAvailable calls are ignored until onLost or
                // clearNetworkBinding sets the flag back to false.
                if (mBindResult) {
                    return;
                }

                LogUtil.d(TAG, "onAvailable type " + networkInfo.getType() + networkInfo.getSubtypeName());
                mBindResult = bindToRequiredNetwork(connectivityManager, network);
                listener.onBindForResult("onAvailable", mBindResult);
                LogUtil.d(TAG, "onAvailable bindToRequiredNetwork result " + mBindResult);
            }

            @Override
            public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                super.onLinkPropertiesChanged(network, linkProperties);
                // Only reports the current binding state; nothing is rebound here.
                listener.onBindForResult("onLinkPropertiesChanged", mBindResult);
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                super.onLosing(network, maxMsToLive);
                listener.onBindForResult("onLosing", mBindResult);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                listener.onBindForResult("onLost", mBindResult);
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // The process binding is cleared only if the lost network is the one the process
                // is bound to, but the flag is reset in either case.
                if (network.equals(getBoundNetworkForProcess(connectivityManager))) {
                    clearNetworkBinding(connectivityManager);
                }
                mBindResult = false;
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // Rebinds on every capability change without checking mBindResult and stores the
                // new result; the listener is not told.
                mBindResult = bindToRequiredNetwork(connectivityManager, network);
                LogUtil.d(TAG, "onCapabilitiesChanged bindToRequiredNetwork result " + mBindResult);
            }
        };
        connectivityManager.requestNetwork(request, mCallback);
    }

    /**
     * 在主进程释放4g，单例模式
     */
    @SuppressLint("NewApi")
    public static void cleanLteInMainProcess() {
        // When no callback is registered this returns before clearing, so a binding made only
        // through bindToMobileNet stays in place.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        LogUtil.d(TAG, "cleanLteInMainProcess");
        ConnectivityManager connectivityManager = (ConnectivityManager) LocalInfo
                .getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= 21) {
            if (mCallback == null) {
                return;
            }
            // Unregistering releases the cellular request; clearNetworkBinding then sends traffic
            // back to the default network.
            connectivityManager.unregisterNetworkCallback(mCallback);
            mCallback = null;
        } else {
            if (mReceiver == null) {
                return;
            }
            LocalInfo.getInstance().getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        clearNetworkBinding(connectivityManager);
    }

    /**
     * Uses bindProcessToNetwork on API 23 and later, the static setProcessDefaultNetwork on API 21
     * and 22, and returns false below 21. A null network removes the binding, which
     * clearNetworkBinding relies on.
     */
    public static boolean bindToRequiredNetwork(ConnectivityManager connectivityManager, Network network) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = connectivityManager.bindProcessToNetwork(network);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = ConnectivityManager.setProcessDefaultNetwork(network);
        }
        return result;
    }

    /**
     * Below API 21 this returns false without touching anything.
     */
    public static boolean clearNetworkBinding(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return clearNetworkBinding(connectivityManager);
    }

    /**
     * mBindResult is reset even when unbinding fails, so the next useLteInMainProcess call will
     * request the network again.
     */
    public static boolean clearNetworkBinding(ConnectivityManager connectivityManager) {
        boolean result = bindToRequiredNetwork(connectivityManager, null);
        LogUtil.d(TAG, "clearNetworkBinding " + result);
        mBindResult = false;
        return result;
    }

    public static void requestMobileNet(Context context, final BindLteListener listener) {
        LogUtil.d(TAG, "requestMobileNet");
        // Below API 21 nothing is requested and the listener is never called.
        if (Build.VERSION.SDK_INT >= 21) {
            requestNetwork(context, listener);
        }
    }

    /**
     * Reads the mobile data switch by reflection: TelephonyManager.getDataEnabled on API 21 and
     * later, ConnectivityManager.getMobileDataEnabled before. If the method is missing, not
     * accessible or throws, the exception is caught and the default of true is returned.
     */
    public static boolean getDataEnabled(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Class c = null;
        String methodName = null;

        if (Build.VERSION.SDK_INT >= 21) {
            methodName = "getDataEnabled";
            c = telephonyManager.getClass();
        } else {
            methodName = "getMobileDataEnabled";
            c = connectivityManager.getClass();
        }

        boolean dataEnable = true;
        try {
            Method method = c.getMethod(methodName, (Class<?>[]) null);
            if (Build.VERSION.SDK_INT >= 21) {
                dataEnable = (boolean) method.invoke(telephonyManager, (Object[]) null);
            } else {
                dataEnable = (boolean) method.invoke(connectivityManager, (Object[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataEnable;
    }

    /**
     * Tries to switch mobile data on by reflectively calling setDataEnabled(true) or
     * setMobileDataEnabled(true), chosen by API level as in getDataEnabled. Any exception is
     * printed and ignored, and nothing is returned, so the caller cannot tell whether it worked.
     */
    public static void setDataEnable(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Class c = null;
        String methodName = null;

        if (Build.VERSION.SDK_INT >= 21) {
            methodName = "setDataEnabled";
            c = telephonyManager.getClass();
        } else {
            methodName = "setMobileDataEnabled";
            c = connectivityManager.getClass();
        }

        try {
            Method method = c.getMethod(methodName, boolean.class);
            if (Build.VERSION.SDK_INT >= 21) {
                method.invoke(telephonyManager, true);
            } else {
                method.invoke(connectivityManager, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the process to the first mobile network among all current networks, unless the process
     * is already bound to a mobile one. Returns the bind result, or false below API 21, when no
     * mobile network is found, or when already bound to one.
     */
    @SuppressLint("NewApi")
    public static boolean bindToMobileNet(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        LogUtil.d(TAG, "bindToMobileNet");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network boundNetInProcess = getBoundNetworkForProcess(connectivityManager);
        // -1 stands for no binding or unknown type; it never equals ALREADY_ACTIVE, so the search
        // still runs.
        int boundNetInProcessType = -1;
        if (boundNetInProcess != null) {
            NetworkInfo boundNetInfo = connectivityManager.getNetworkInfo(boundNetInProcess);
            if (boundNetInfo != null) {
                boundNetInProcessType = boundNetInfo.getType();
            }
        }
        LogUtil.d(TAG, "boundNetInProcessType is " + boundNetInProcessType);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            if (networks == null) {
                return false;
            }
            
            LogUtil.d(TAG, "networks.length is " + networks.length);
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                if (networkInfo == null) {
                    continue;
                }
                LogUtil.d(TAG, "NetworkType is " + networkInfo.getTypeName());
                // If the process is already bound to a type-0 network, the loop only logs and the
                // method returns false. Example: with Wi-Fi (type 1) bound and networks [Wi-Fi,
                // mobile], the Wi-Fi entry is skipped and the mobile one is bound and its result
                // returned.
                if (boundNetInProcessType != ALREADY_ACTIVE) {
                    if (networkInfo.getType() == ALREADY_ACTIVE) {
                        boolean bindRet = bindToRequiredNetwork(connectivityManager, networks[i]);
                        LogUtil.d(TAG, "bindToRequiredNetwork " + bindRet);
                        return bindRet;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the network the process is bound to, through the API 23 call or the API 21 static
     * one; null below API 21 or when unbound.
     */
    @SuppressLint("NewApi")
    public static Network getBoundNetworkForProcess(ConnectivityManager connectivityManager) {
        Network boundNetInProcess = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boundNetInProcess = connectivityManager.getBoundNetworkForProcess();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boundNetInProcess = ConnectivityManager.getProcessDefaultNetwork();
        }
        return boundNetInProcess;
    }

    /**
     * Receives the name of the callback event that fired and the value of mBindResult at that
     * moment.
     */
    public interface BindLteListener {
        public void onBindForResult(String methodname, boolean bindResult);
    }

}
