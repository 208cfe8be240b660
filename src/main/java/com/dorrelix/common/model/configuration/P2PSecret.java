package com.dorrelix.common.model.configuration;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * P2P secret of the P2P configuration: a versioned secret with its salt index, valid until
 * expireTime. It is stored inside P2PConfigInfo.
 */
@RealmClass
public class P2PSecret implements RealmModel {
    public int version; //p2p密码版本id
    public int saltIndex;//取salt索引
    public long expireTime;//过期时间
    public String data; //p2p密码数据

    public P2PSecret() {
    }
}
