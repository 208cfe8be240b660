/*
 * Realm library module that limits the message store's schema to the three message model classes.
 */
package com.dorrelix.message.data;

import com.dorrelix.message.model.DorreLixMsgCategoryInfo;
import com.dorrelix.message.model.DorreLixMsgInfo;
import com.dorrelix.message.model.DorreLixMsgSubCategoryInfo;

import io.realm.annotations.RealmModule;

/**
 * With library = true, the model classes must be listed explicitly in classes.
 */
@RealmModule(library = true, classes = {DorreLixMsgInfo.class, DorreLixMsgCategoryInfo.class, DorreLixMsgSubCategoryInfo.class})
public class DorreLixMessageRealmModule {

    public static String MessageRealmName = "dorrelix_message";

}
