/*
 * Sends one mall-share report as a signed, blocking HTTP call. It puts the user name, session and
 * client details and the share fields into a key-sorted map. It then joins every key and value in
 * that order, appends the locally stored mall sign code and uses the MD5 of the result as the
 * signature. The Retrofit call carries the share fields, the fixed app id and method name, the
 * timestamp in seconds and that signature.
 */
package com.videogo.http.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.MallShareApi;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.http.data.MallShareDataSource;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MallShareRemoteDataSource extends BaseDataSource implements MallShareDataSource {

    public MallShareApi mMallShareApi;

    public MallShareRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        mMallShareApi = RetrofitFactory.createV3().create(MallShareApi.class);
    }

    // 获取用户名
    private String getUserName() {
        // Missing user info and an empty name both yield "", so user_name is never null in the
        // signed map.
        UserInfo userInfo = UserRepository.getUserInfo().local();
        String user_name = "";
        if (userInfo != null) {
            String userName = userInfo.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                user_name = userName;
            }
        }
        return user_name;
    }

    @Override
    public void reportMallShare(String shareUrl, String shareType, long shareTime) throws VideoGoNetSDKException {

        StringBuilder stringBuilder = new StringBuilder();
        // Seconds, not milliseconds; the same value is signed and sent, so the two must stay in
        // step.
        long timeS = System.currentTimeMillis() / 1000;

        String userName = getUserName();
        // 商城分享签名唯一识别码
        String signUnique = LocalInfo.getInstance().getHardwareCode() + shareTime;

        TreeMap<String, Object> paramsMap;
        // Keys sort by String.compareTo, so uppercase sorts before lowercase: appid, clientNo,
        // clientType, clientVersion, method, netType, osVersion, sessionId, share_time,
        // share_type, share_url, sign_unique, time, user_name; the signature depends on this exact
        // order.
        paramsMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        RestfulBaseInfo mBaseInfo = RestfulBaseInfo.getInstance();
        paramsMap.put("sessionId", GlobalVariable.SESSION_ID.get());
        paramsMap.put("clientType", mBaseInfo.getClientType());
        paramsMap.put("osVersion", mBaseInfo.getOsVersion());
        paramsMap.put("clientVersion", mBaseInfo.getClientVersion());
        paramsMap.put("netType", mBaseInfo.getNetType());
        paramsMap.put("clientNo", mBaseInfo.getUmengChannel());
        paramsMap.put("share_time", String.valueOf(shareTime));
        paramsMap.put("share_type", shareType);
        paramsMap.put("share_url", shareUrl);
        paramsMap.put("sign_unique", signUnique);
        paramsMap.put("appid", "oblatix_app");
        paramsMap.put("method", "sale.share.rec");
        paramsMap.put("time", String.valueOf(timeS));
        paramsMap.put("user_name", userName);

        if (paramsMap.size() > 0) {
            Set<Map.Entry<String, Object>> entrys = paramsMap.entrySet();
            // Each key is followed directly by its value, e.g. "appidoblatix_app"; a null value is
            // appended as the text "null".
            for (Map.Entry<String, Object> entry : entrys) {
                stringBuilder.append(entry.getKey()).append(entry.getValue());
            }
            stringBuilder.append(LocalInfo.getInstance().getMallSignCode());
        }

        // execute() blocks the calling thread, and the response is not read here.
        mMallShareApi.reportMallShare(userName, shareUrl, shareType, shareTime, signUnique, "oblatix_app", timeS, "sale.share.rec", MD5Util.getMD5String(stringBuilder.toString())).execute();

    }
}
