// Stand-in for the stream SDK's EZStreamClientManager: keeps the settings and tokens it is given; no device link on a JVM.
package com.ez.stream;

import android.content.Context;
import android.util.Log;

import com.ez.jna.EZStreamSDKJNA;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Tokens queue without limit or duplicate check and are only counted, never consumed.
 * generateECDHKey gives ERROR_NO_NATIVE, and the global listener is stored but never called.
 */
public class EZStreamClientManager {

    private static final String TAG = "EZStreamClientManager(stand-in)";

    /** Returned where the native key generator is needed. */
    public static final int ERROR_NO_NATIVE = -1;

    private final ArrayDeque<String> tokens = new ArrayDeque<>();
    private OnGlobalListener globalListener;
    private EZTimeoutParam timeoutParam;
    private String localNetIp;

    public interface OnGlobalListener {
        void onEvent(String szDevSerial, int iEventType, String szEventDesc);

        void onPreconnectResult(String szDevSerial, int iClientType, boolean bIsPreconnectSuccess);

        void onGlobalEventStatistics(int type, String statistics);

        void onP2PPreConnectStatistics(String szDevSerial, String statistics);

        void onReverseDirectUpnpStatistics(String statistics);

        void onDirectPreConnectStatistics(String szDevSerial, String statistics);

        void onDevInfoUpdated(String szDevSerial, EZStreamSDKJNA.EZ_DEV_INFO devInfo);

        void onData(int cacheNetType);
    }

    public static EZStreamClientManager create(Context context) {
        return new EZStreamClientManager();
    }

    public void setOptimizeTimeout(boolean optimize) {
    }

    public void setLogPrintEnable(boolean enable, boolean toFile) {
    }

    public void setTimeoutParam(EZTimeoutParam param) {
        timeoutParam = param;
    }

    public int generateECDHKey(EZEcdhKeyInfo info) {
        return ERROR_NO_NATIVE;
    }

    public void setClientECDHKey(EZEcdhKeyInfo info) {
    }

    public void setGlobalListener(OnGlobalListener listener) {
        globalListener = listener;
    }

    public void setPingCheckHost(Context context, String host, List<Integer> ports) {
        Log.i(TAG, "setPingCheckHost " + host + " " + ports);
    }

    public int setP2PV3ConfigInfo(short[] secret, int saltIndex, int version) {
        return 0;
    }

    public void setP2PPublicParam(int natType) {
    }

    public void setLocalNetIp(String ip) {
        localNetIp = ip;
    }

    public synchronized void setTokens(String[] newTokens) {
        // A null array, or a null token in it, throws NullPointerException because ArrayDeque
        // rejects nulls; tokens added before a null one stay in the queue.
        for (String token : newTokens) {
            tokens.add(token);
        }
    }

    public synchronized int getLeftTokenCount() {
        return tokens.size();
    }

    public synchronized void clearTokens() {
        tokens.clear();
    }

    public EZStreamClient createCASClient() {
        return new EZStreamClient();
    }

    public void destroyClient(EZStreamClient client) {
    }

    /** Pre-connecting needs the native P2P core: it is reported and never runs, so no result comes. */
    public void startPreconnect(InitParam param) {
        Log.i(TAG, "startPreconnect " + param.szDevSerial + " channel " + param.iChannelNumber);
    }

    public boolean isPreconnecting(String serial) {
        return false;
    }

    public boolean isPlayingWithPreconnect(String serial) {
        return false;
    }

    public void clearPreconnectInfo(String serial) {
    }

    public void startServerOfReverseDirect(String ip, int port, int mode) {
        Log.i(TAG, "startServerOfReverseDirect");
    }

    public void stopServerOfReverseDirect() {
    }

    public void release() {
        clearTokens();
        globalListener = null;
    }
}
