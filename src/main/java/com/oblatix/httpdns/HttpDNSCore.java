/*
 * Sets up the native HTTP DNS resolver from stored settings and app state, then keeps its network
 * type and name in step with connectivity broadcasts. It registers itself as the native side's log
 * and ping callbacks, so native log lines go to LogHelper and network probes run through
 * PingCheckImp. Lookups are answered natively only for domains that pass the suffix, global-enable
 * and block-list checks.
 */
package com.oblatix.httpdns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import java.io.File;

public class HttpDNSCore implements LogCallback, PingCallback {

    public Context mContext;

    public static final String LOCAL_CACHE_PATH = "httpdns";

    public HttpDNSCore(Context context) {
        this.mContext = context;

        LogHelper.d("HttpDnsCore init");
        // Native init runs first so that every setter below configures an initialised resolver; 3
        // is passed as the native log level.
        HttpDNSJni.init(3);

        String serverIP = GlobalVariable.SERVER_IP.get();
        HttpDNSJni.setHttpDNSServerIP(serverIP);
        // set cache path
        try {
            // If creating the cache directory or setting the path throws, the error is only logged
            // and the rest of the setup still runs.
            File file = new File(context.getFilesDir(), LOCAL_CACHE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            LogHelper.d("cache path : " + file.getAbsolutePath());
            HttpDNSJni.setCachePath(file.getAbsolutePath());
        } catch (Exception e) {
            LogHelper.w(e);
        }
        HttpDNSJni.setUserId(GlobalVariable.USER_ID.get());
        String androidId = Utils.getAndroidID(context);
        HttpDNSJni.setDeviceId(androidId);
        HttpDNSJni.setNetType(Utils.getNetType(context));
        HttpDNSJni.setNetName(Utils.getNetName(context));
        HttpDNSJni.setDclogUrl(HttpDNS.sConfig.dclogUrl);
        HttpDNSJni.setLogReport(GlobalVariable.DCLOG_ENABLE.get());
        HttpDNSJni.setLogCallback(this);
        HttpDNSJni.setPingCallback(this);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        mContext.registerReceiver(new CoreReceiver(), intentFilter);
    }

    private boolean isInBlackList(String domain) {
        String[] list = GlobalVariable.BLACK_LIST.get();
        if (list != null) {
            for (String item : list) {
                // An entry blocks a domain when the domain is a substring of it: an entry
                // a.b.ys7.com blocks the lookup of b.ys7.com. Empty entries are skipped.
                if (!TextUtils.isEmpty(item) && item.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isNeedHttpDNS(String domain) {
        return domain.endsWith(".ys7.com") && HttpDNS.sEnable && !isInBlackList(domain);
    }

    public String getHttpDNSIp(String domain) {
        if (isNeedHttpDNS(domain)) {
            return HttpDNSJni.getIPByDomain(domain);
        }
        // Null is returned for every domain that fails the checks, and the native lookup is not
        // called.
        return null;
    }

    public void setDclogEnable(boolean enable) {
        HttpDNSJni.setLogReport(enable);
    }

    public void setUserId(String userid) {
        HttpDNSJni.setUserId(userid);
    }

    @Override
    public void callback(int level, String message) {
        // Native level 1 is logged as an error; every other level is logged as debug.
        if (level == 1) {
            LogHelper.e(message);
        } else {
            LogHelper.d(message);
        }
    }

    @Override
    public int callback(String netName) {
        PingCheckReq req = new PingCheckReq();
        req.netHost = netName;
        PingCheckRsp rsp = PingCheckImp.pingIP(req);
        LogHelper.d(netName + " ping:" + rsp.toString());
        // The probe runs synchronously on the calling thread. It returns the average round trip in
        // whole ms, or 0 if no reply was parsed.
        return rsp.iNetAvg;
    }


    public class CoreReceiver extends BroadcastReceiver {
        private CoreReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                HttpDNSJni.setNetType(Utils.getNetType(context));
                HttpDNSJni.setNetName(Utils.getNetName(context));
            }
        }
    }

}
