package com.videogo.ezhybridnativesdk;

import android.os.Bundle;

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

/**
 * What a React card starts with: the page (biz, entry), the server and session, the device it
 * shows and any extra properties.
 */
public class EZReactCardBean {
    public String host;
    public String biz;
    public String entry;
    public String sessionId;
    public String deviceSerial;
    public String deviceName;
    public String clientVersion;
    public String netType;
    public Bundle extra;

    public EZReactCardBean(String host, String biz, String entry, String sessionId, String deviceSerial,
                           String deviceName, String clientVersion, String netType, Bundle extra) {
        this.host = host;
        this.biz = biz;
        this.entry = entry;
        this.sessionId = sessionId;
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
        this.clientVersion = clientVersion;
        this.netType = netType;
        this.extra = extra;
    }

    /**
     * The card's app properties. A null session, client version or net type is taken from the
     * public params; the extra's keys are added last and win.
     */
    public Bundle toAppProperties() {
        PubParamsInterface pubParams = EZReactContextManager.getPubParamsInterface();
        Bundle bundle = new Bundle();
        bundle.putString("host", host);
        bundle.putString("biz", biz);
        bundle.putString("entry", entry);
        bundle.putString("sessionId", sessionId == null && pubParams != null ? pubParams.getSessionId() : sessionId);
        bundle.putString("clientVersion", clientVersion == null && pubParams != null ? pubParams.getClientVersion() : clientVersion);
        bundle.putString("netType", netType == null && pubParams != null ? pubParams.getNetType() : netType);
        if (pubParams != null) {
            bundle.putString("clientType", pubParams.getClientType());
        }
        bundle.putString("subSerial", deviceSerial);
        bundle.putString("deviceName", deviceName);
        if (extra != null) {
            bundle.putAll(extra);
        }
        return bundle;
    }
}
