/*
 * Caches per-mini-program access tokens in the private "token.xml" preferences, keyed by bid,
 * together with the session id they were fetched for. updateTokens() compares that stored session
 * id with the current one and, on a change, wipes the file and refetches tokens for every bundle
 * whose entry name ends in "?miniapp". getToken(bid, callback) serves a cached token or fetches
 * just that one. Both read the application and pub params from YsmpConfig, so those setters must
 * have run first.
 */
package com.videogo.ysmp.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.TokenApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.DebugToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * token管理
 * 更新所有小程序的token，并存起来，
 * 后续用到时 直接本地取
 */
public class TokenManager {

    public static LinkedList<String> getMiniProgramBids() {
        LinkedList<String> bids = new LinkedList<>();
        Map<String, BundleInfo> bundleInfoMap = BundleManager.getBundleInfoMap();
        for (Map.Entry<String, BundleInfo> entry : bundleInfoMap.entrySet()) {
            // Only bundles whose entry name ends with "?miniapp" count; an entry name
            // "index?miniapp" is included, "index" is not.
            if (entry.getValue().entryName.endsWith("?miniapp"))
                bids.add(entry.getKey());
        }
        return bids;
    }

    public static SharedPreferences getSharedPreferences() {
        return YsmpConfig.getInstance().getApplication().getSharedPreferences("token.xml", Context.MODE_PRIVATE);
    }
    public static String getToken(String bid) {
        return getSharedPreferences().getString(bid, null);
    }

    /**
     *  sessionId 变化后，清空并更新本地存储的token
     */
    public static void updateTokens() {
        final String latestSessionId = YsmpConfig.getInstance().getPubParams().getSessionId();
        String localSessionId = getSharedPreferences().getString("SESSION_ID",null);
        // Equal ids, including both null, mean the tokens are current and nothing is fetched.
        if (TextUtils.equals(localSessionId,latestSessionId)) {
            return;
        }

        final SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Clears every key, SESSION_ID too, before fetching; if the fetch then fails or returns no
        // data, no session id is stored and the next call starts over.
        editor.clear().apply();

        // An empty session leaves the store cleared and skips the fetch.
        if (TextUtils.isEmpty(latestSessionId)) {
            return;
        }
        LinkedList<String> bids = getMiniProgramBids();
        TokenApi.getAccessToken(new Callback<DataWrapper<HashMap<String, String>>>() {
            @Override
            public void onFail(DataWrapper<HashMap<String, String>> wrapper) {
                DebugToast.show(wrapper.meta.message);
            }

            @Override
            public void onSuccess(DataWrapper<HashMap<String, String>> wrapper) {
                HashMap<String, String> data = wrapper.data;
                if (data != null) {
                    for (Map.Entry<String, String> entry :
                            data.entrySet()) {
                        // Writes through the same editor that was cleared above, so only the
                        // returned tokens and the new session id end up stored.
                        editor.putString(entry.getKey(), entry.getValue());
                    }
                    // SESSION_ID goes into the same apply as the tokens, so the session id is
                    // saved together with them.
                    editor.putString("SESSION_ID",latestSessionId).apply();
                }
                DebugToast.show(wrapper.raw);
            }
        }, bids);
    }

    /**
     * @param bid 小程序的bid，获取token时用来标记 给哪个小程序的
     */
    public static void getToken(final String bid, final Callback<String> callback) {
        // A cached non-empty token is returned at once; only a miss goes to the network.
        String token = getSharedPreferences().getString(bid, null);
        if (TextUtils.isEmpty(token)) {
            List<String> bids = new ArrayList<>(1);
            bids.add(bid);
            TokenApi.getAccessToken(new Callback<DataWrapper<HashMap<String, String>>>() {
                @Override
                public void onSuccess(DataWrapper<HashMap<String, String>> data) {
                    if (data == null || data.data == null || data.data.size() == 0) {
                        callback.onFail("unknown error");
                        return;
                    }
                    // If the response has data but none for this bid, null is stored and passed to
                    // onSuccess.
                    String token = data.data.get(bid);
                    getSharedPreferences().edit().putString(bid,token).apply();
                    callback.onSuccess(token);
                }

                @Override
                public void onFail(DataWrapper<HashMap<String, String>> data) {
                    callback.onFail(data.meta.message);
                }
            }, bids);
        } else {
            callback.onSuccess(token);
        }
    }

}
