/*
 * Fetches player tokens from the HTTP API, either as a raw list of strings or in batches of
 * TOKEN_COUNT. Batched tokens are wrapped with update and expiry times and handed to the
 * repository's local save. refreshToken skips fetching when more than 1000 tokens are already
 * stored locally, and it runs at most five batches per call. Methods other than getToken and
 * refreshToken are stubs.
 */
package com.videogo.data.datasource.impl;

import android.os.Looper;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.bean.PlayerTokenDataInfo;
import com.videogo.data.datasource.PlayerTokenDataSource;
import com.videogo.data.datasource.PlayerTokenRepository;
import com.videogo.data.http.api.PlayerDeviceApiV2;
import com.videogo.data.http.resp.TokenListResp;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayerTokenRemoteDataSource extends BaseDataSource implements PlayerTokenDataSource {
    /**
     * Number of tokens requested per API call in refreshToken.
     */
    public static final int TOKEN_COUNT = 100;
    public PlayerDeviceApiV2 tokenApi = RetrofitFactory.create().create(PlayerDeviceApiV2.class);

    public PlayerTokenRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Unimplemented
    @Override
    public boolean clearInvalidToken() {
        return false;
    }

    @Unimplemented
    @Override
    public void clearToken() {

    }

    @Override
    public List<String> getToken(int count) throws VideoGoNetSDKException {
        // On the Android main thread this returns null without a network call, so it must be
        // called from a worker thread to get tokens.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }

        TokenListResp resp = tokenApi.getTokenList(count).execute();
        if (resp != null) {
            return resp.tokenArray;
        }
        return null;
    }

    @Unimplemented
    @Override
    public long getTokenCount() {
        return 0;
    }

    @Override
    public void refreshToken(int count) throws VideoGoNetSDKException {
        if (PlayerTokenRepository.getTokenCount().local() > 1000) {
            return;
        }
        List<PlayerTokenDataInfo> tokenInfoList = new ArrayList<>();

        // Integer division: count 250 gives 2 batches of 100, and count 99 gives none, so an empty
        // list is saved. Counts of 600 or more are capped at 5 batches.
        int refreshCount = count / TOKEN_COUNT;
        if (refreshCount > 5) { // 最多循环5次
            refreshCount = 5;
        }
        for (int i = 0; i < refreshCount; i++) {
            TokenListResp resp = tokenApi.getTokenList(TOKEN_COUNT).execute();

            List<String> array = resp.tokenArray;
            long nowTime = System.currentTimeMillis();
            LogUtil.debugLog("PlayerTokenHelper", "token expire time is" + resp.expiredTime);
            if (array != null) {
                for (String token : array) {
                    PlayerTokenDataInfo info = new PlayerTokenDataInfo();
                    info.realmSet$token(token);
                    info.realmSet$updateTime(nowTime);
                    // 有效期超过一天时，提前一天过期
                    if (resp.expiredTime - nowTime > 86400000L) {
                        info.realmSet$expireTime(resp.expiredTime - 86400000L);
                    } else {
                        info.realmSet$expireTime(resp.expiredTime);
                    }
                    tokenInfoList.add(info);
                }
            }
        }
        // 存数据库
        PlayerTokenRepository.saveToken(tokenInfoList).local();
    }

    @Unimplemented
    @Override
    public void saveToken(List<PlayerTokenDataInfo> list) {

    }

    @Unimplemented
    @Override
    public List<PlayerTokenDataInfo> takeToken(int count) {
        return null;
    }
}
