/*
 * Groups the six message model classes into one Realm module. With library = true, a Realm
 * configuration includes these classes only when the module is passed to it explicitly.
 */
package com.videogo.data.message;

import com.videogo.model.v3.message.AlarmExtensionInfo;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.message.MsgSpInfo;
import com.videogo.model.v3.message.MsgSubTypeInfo;
import com.videogo.model.v3.message.MsgTypeInfo;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        AlarmExtensionInfo.class,
        AlarmTagInfo.class,
        MsgTypeInfo.class,
        MsgSubTypeInfo.class,
        MsgInfo.class,
        MsgSpInfo.class
}, library = true)
public class MessageRealmModule {
    // Name constant kept beside the module. It does not affect which classes the module holds.
    public static final String MSG_REALM_MODULE = "msg_data";
}
