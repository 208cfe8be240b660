package com.dorrelix.common.data;

import com.dorrelix.common.model.configuration.GrayConfigInfo;
import com.dorrelix.common.model.configuration.P2PConfigInfo;
import com.dorrelix.common.model.configuration.P2PSecret;
import com.dorrelix.common.model.configuration.SystemConfigInfo;

import io.realm.annotations.RealmModule;

/**
 * description: Realm data table module of the common configuration
 */
@RealmModule(
        classes = {GrayConfigInfo.class,
                SystemConfigInfo.class,
                P2PConfigInfo.class,
                P2PSecret.class},
        library = true
)
public class CommonRealmModule {
}
