package com.videogo.http.bean.v3.configuration;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.synchro.UserSynchroSaveData;

/**
 * data is null when the server held no settings and took the ones sent; version is then theirs.
 */
public class PushCipherResp extends BaseRespV3 {
    public UserSynchroSaveData data;
    public long version;
}
