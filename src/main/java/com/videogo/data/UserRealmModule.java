/*
 * Declares a Realm library module whose schema holds only AutoUpgradeInfo and UserInfo.
 */
package com.videogo.data;

import com.videogo.model.v3.user.AutoUpgradeInfo;
import com.videogo.model.v3.user.UserInfo;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = { AutoUpgradeInfo.class ,
        UserInfo.class })
public class UserRealmModule {
    public static final String USER_REALM_MODULE = "user_data";
}
