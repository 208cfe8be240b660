package com.videogo.data.datasource;

import com.videogo.data.bean.PlayerTokenDataInfo;

import io.realm.annotations.RealmModule;

/**
 * 播放相关的本地数据 Realm Module
 */
@RealmModule(classes = {PlayerTokenDataInfo.class}, library = true)
public class PlayerRealmModule {

}
