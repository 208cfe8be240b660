/*
 * Fetches message-related data for the signed-in user from two backends. getAlarmsFrequentDevices
 * calls the V3 UserMessageApi held in the field. getMallMsgCount builds a separate mall-endpoint
 * proxy on each call and signs its parameters with an MD5 digest. Both requests run synchronously
 * through execute(), and getUserName supplies the locally cached user name for the signature and
 * the request.
 */
package com.videogo.user.http.data.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.user.http.api.UserMessageApi;
import com.videogo.user.http.bean.AlarmsFrequentDevicesResp;
import com.videogo.user.http.bean.MallMsgCountResp;
import com.videogo.user.http.data.UserMessageDataSource;
import com.videogo.user.http.model.MallMsgCountInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p>用户消息远程库</p>
 */
public class UserMessageRemoteDataSource extends BaseDataSource implements UserMessageDataSource {

    public UserMessageApi mUserMessageApi;

    public UserMessageRemoteDataSource(BaseRepository repository) {
        super(repository);
        mUserMessageApi = RetrofitFactory.createV3().create(UserMessageApi.class);
    }

    /**
     * 获取user_name
     *
     * @return user_name
     */
    private String getUserName() {
        // Reads only the locally cached UserInfo; a missing record or an empty name yields an
        // empty string, never null.
        UserInfo userInfo = UserRepository.getUserInfo().local();
        if (userInfo != null) {
            String username = userInfo.getUserName();
            if (!TextUtils.isEmpty(username)) {
                return username;
            }
        }
        return "";
    }

    @Override
    public List<String> getAlarmsFrequentDevices() throws VideoGoNetSDKException {
        AlarmsFrequentDevicesResp response = mUserMessageApi.getAlarmsFrequentDevices().execute();
        // The devices list is passed through as returned, with no null check.
        return response.devices;
    }

    @Override
    public int getMallMsgCount() throws VideoGoNetSDKException {
        StringBuilder stringBuilder = new StringBuilder();
        // Seconds since the epoch. The same value goes into the signed text and, cast to int, into
        // the request parameter.
        long time = System.currentTimeMillis() / 1000L;

        // Natural string order makes the keys iterate as appid, method, time, user_name, which
        // fixes the order of the signed text.
        Map<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.put("method", "mall.message");
        map.put("time", String.valueOf(time));
        map.put("appid", "oblatix_app");
        map.put("user_name", getUserName());

        // 签名原文：按key排序拼接key与value，末尾追加签名码
        if (map.size() > 0) {
            for (String key : map.keySet()) {
                // Key and value are joined with no separator, e.g. time 1000 contributes time1000
                // and an empty user name contributes just user_name. The mall sign code is
                // appended last, and the whole string is MD5-hashed.
                stringBuilder.append(key).append(map.get(key));
            }
            stringBuilder.append(LocalInfo.getInstance().getMallSignCode());
        }
        MallMsgCountResp response = RetrofitFactory.createMall().create(UserMessageApi.class).getMallMsgCount("mall.message", (int) time, "oblatix_app", getUserName(), MD5Util.getMD5String(stringBuilder.toString())).execute();
        MallMsgCountInfo data = response.data;
        // A response without data yields a count of 0.
        int messageCount = 0;
        if (data != null) {
            messageCount = data.getMessageCount();
        }
        return messageCount;
    }
}
