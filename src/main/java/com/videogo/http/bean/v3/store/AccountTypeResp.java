package com.videogo.http.bean.v3.store;

import com.videogo.http.bean.v3.BaseStoreResp;

/**
 * Account type of the store user; 1 is the one the app checks for.
 */
public class AccountTypeResp extends BaseStoreResp {
    public int account_type;
}
