/*
 * Calls the store API for the newest YSPai message and the account type. Each request carries the
 * stored global user name, a timestamp, the fixed APP_ID and a token that getToken derives from
 * the timestamp and APP_ID. Each method reads the clock once, so the time sent and the time hashed
 * into the token agree.
 */
package com.videogo.data.mall.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.mall.StoreDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.StoreApi;
import com.videogo.http.bean.v3.mall.LatestYSPaiNewsResp;
import com.videogo.http.bean.v3.store.AccountTypeResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.mall.YSPaiNewsInfo;
import com.videogo.util.EncryptUtils;
import com.videogo.util.LocalInfo;

public class StoreRemoteDataSource extends BaseDataSource implements StoreDataSource {

    public static final String TAG = "StoreRemoteDataSource";
    public StoreApi mStoreApi;
    /**
     * Appended to the first digest in getToken's second hashing stage.
     */
    public static final String SECRET = "YOUR_STORE_SECRET";

    public StoreRemoteDataSource(BaseRepository repository) {
        super(repository);
        mStoreApi = RetrofitFactory.createStore().create(StoreApi.class);
    }

    public static final String APP_ID = "service";

    // Token: lowercase MD5(lowercase MD5(appId + time) + secret)
    private String getToken(long time, String appId) {
        // Returns an empty string instead of a token if either digest comes back empty; both
        // digests are lowercased before use.
        String temp = EncryptUtils.MD5.digest(appId + time);
        if (!TextUtils.isEmpty(temp)) {
            temp = EncryptUtils.MD5.digest(temp.toLowerCase() + SECRET);
            if (!TextUtils.isEmpty(temp)) {
                temp = temp.toLowerCase();
                return temp;
            }
        }

        return "";
    }

    @Override
    public YSPaiNewsInfo getNewestYSPaiMsg() throws VideoGoNetSDKException {
        // The same time value is passed to the API and to getToken, so the token matches the sent
        // timestamp.
        long time = System.currentTimeMillis();
        String token = LocalInfo.getInstance().getGlobalUserName();
        // The arguments are the user name, the app id, the time and the token. getAccountType
        // passes the same values in a different order: time, app id, token, user name.
        LatestYSPaiNewsResp resp = mStoreApi.getNewestYSPaiMsg(
                token,
                APP_ID,
                time,
                getToken(time, APP_ID)
        ).execute();

        return resp.data;
    }

    @Override
    public boolean getAccountType() throws VideoGoNetSDKException {
        long time = System.currentTimeMillis();
        String token = LocalInfo.getInstance().getGlobalUserName();
        AccountTypeResp resp = mStoreApi.getAccountType(
                time,
                APP_ID,
                getToken(time, APP_ID),
                token
        ).execute();

        // Only account_type 1 maps to true; any other value yields false.
        return resp.account_type == 1;
    }
}
