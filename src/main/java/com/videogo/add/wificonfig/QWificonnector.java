/*
 * Asks Android 10 and later to join a device's own Wi‑Fi access point, either by exact SSID or by
 * SSID prefix, and reports the outcome through an ActionSimpleListener. Each connect call first
 * drops any earlier network request, stores the listener, and registers a network callback whose
 * results arrive on the main looper. The listener field is shared by that callback and onresume:
 * whichever reports first clears it, so each stored listener is told at most once. Calling
 * onresume when the screen returns turns a request still unanswered after 500 ms into a not-found
 * result.
 */
package com.videogo.add.wificonfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PatternMatcher;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.videogo.util.LogUtil;

public class QWificonnector{
    public static final String TAG = QWificonnector.class.getName();
    /**
     * Created lazily by getInstance; the context passed on the first call is the one kept, and
     * later contexts are ignored.
     */
    public static QWificonnector instance;
    public final Context mContext;
    public ActionSimpleListener mListener;
    public static final int UNAVAILABLE_CANCEL = -2;
    public static final int UNAVAILABLE_NOT_FOUND = -3;
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Built on the thread that constructs the instance, so onresume's delayed check runs on that
     * thread's looper.
     */
    public Handler handler = new Handler();


    public QWificonnector(final Context context) {
        mContext = context;
        connectivityManager = (ConnectivityManager) mContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

    }
    public static QWificonnector getInstance(Context context) {
        if (instance == null) {
            instance = new QWificonnector(context);
        }
        return instance;
    }

    public static boolean support(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void connect(String ssid, String pwd, final ActionSimpleListener mListener) {
        // Unregistering first keeps a single outstanding request and releases any network the
        // previous request had joined.
        unregist();
        this.mListener = mListener;
        Log.e(TAG, "connectWifi 10.0 connect device ap");
        WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .setWpa2Passphrase(pwd)
                .build();

        // Removing the internet capability lets the request be satisfied by an access point that
        // has no internet access.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build();

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                LogUtil.errorLog(TAG, "onAvailable");
                if (QWificonnector.this.mListener != null) {
                    QWificonnector.this.mListener.onAvailable();
                    // Clearing the listener stops a later onUnavailable or the onresume check from
                    // reporting a second result.
                    QWificonnector.this.mListener = null;
                }

            }

            @Override
            public void onUnavailable() {
                LogUtil.errorLog(TAG, "onUnavailable");
                if (QWificonnector.this.mListener != null) {
                    // Whatever failure the system reports here reaches the listener as
                    // UNAVAILABLE_CANCEL (-2).
                    QWificonnector.this.mListener.onUnavailable(UNAVAILABLE_CANCEL);
                    QWificonnector.this.mListener = null;
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                LogUtil.errorLog(TAG, "onLost");
                // Losing the joined network releases the request without telling the listener.
                unregist();
            }
        };

        connectivityManager.requestNetwork(networkRequest, networkCallback, new Handler(Looper.getMainLooper()));

    }


    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void connectPrefix(String ssidPrefix, String pwd, final ActionSimpleListener mListener) {
        unregist();
        this.mListener = mListener;
        Log.e(TAG, "connectWifi 10.0 connect device ap");
        WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
                .setSsidPattern(new PatternMatcher(ssidPrefix, PatternMatcher.PATTERN_PREFIX))
                .setWpa2Passphrase(pwd)
                .build();

        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build();

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                LogUtil.errorLog(TAG, "onAvailable");
                if (QWificonnector.this.mListener != null) {
                    QWificonnector.this.mListener.onAvailable();
                    QWificonnector.this.mListener = null;
                }

            }

            @Override
            public void onUnavailable() {
                LogUtil.errorLog(TAG, "onUnavailable");
                if (QWificonnector.this.mListener != null) {
                    QWificonnector.this.mListener.onUnavailable(UNAVAILABLE_CANCEL);
                    QWificonnector.this.mListener = null;
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                LogUtil.errorLog(TAG, "onLost");
                unregist();
            }
        };

        connectivityManager.requestNetwork(networkRequest, networkCallback, new Handler(Looper.getMainLooper()));

    }

    public void onresume(){
        if (!support()) return;

        // Example: if onAvailable cleared the listener 300 ms after resume, this check finds null
        // at 500 ms and does nothing; if no result has come by then, the listener receives
        // UNAVAILABLE_NOT_FOUND (-3).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "onresume: ");
                if (QWificonnector.this.mListener != null) {
                    QWificonnector.this.mListener.onUnavailable(UNAVAILABLE_NOT_FOUND);
                    QWificonnector.this.mListener = null;
                }
            }
        },500);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void unregist() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Gets at most one outcome per connect or connectPrefix call: onAvailable once the network is
     * joined, or onUnavailable with UNAVAILABLE_CANCEL from the system or UNAVAILABLE_NOT_FOUND
     * from the onresume timeout.
     */
    public interface ActionSimpleListener {

        void onAvailable();

        void onUnavailable(int code);

    }
}
