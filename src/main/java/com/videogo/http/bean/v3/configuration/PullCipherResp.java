/*
 * A reply whose data is one UserSynchroSaveData object.
 */
package com.videogo.http.bean.v3.configuration;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.synchro.UserSynchroSaveData;

public class PullCipherResp extends BaseRespV3 {
    public UserSynchroSaveData data;
}
