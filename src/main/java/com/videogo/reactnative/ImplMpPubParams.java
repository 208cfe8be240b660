package com.videogo.reactnative;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.api.MpPubParams;
import com.videogo.ysmp.api.YsmpConfig;

public class ImplMpPubParams extends ImplPubParams implements MpPubParams {

    @Override
    public String getOpenApiHost() {
        // In debug builds with a test host, every ".ys7" in the host becomes "open.ys7". A custom
        // server chosen on the debug page (LocalInfo.getCustomServerUrl) answers the open API too.
        // Otherwise the fixed host is chosen by whether DOMAIN contains "apius", and anything else
        // gets the cn host.
        if (YsmpConfig.getInstance().isDebug() && getHost().startsWith("https://test")) {
            return getHost().replace(".ys7", "open.ys7");
        } else if (!TextUtils.isEmpty(LocalInfo.getCustomServerUrl())) {
            return LocalInfo.getCustomServerUrl();
        } else {
            if (GlobalVariable.DOMAIN.get().contains("apius")) {
                return "https://openapius.dorrelix.com";
            }
            return "https://openapicn.dorrelix.com";
        }
    }

    @Override
    public WritableNativeMap getExtraPubPrams() {
        WritableNativeMap map = new WritableNativeMap();
        map.putString("clientNo", RestfulBaseInfo.getInstance().getUmengChannel());
        return map;
    }
}
