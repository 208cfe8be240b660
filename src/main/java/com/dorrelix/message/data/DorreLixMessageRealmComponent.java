/*
 * Supplies the Realm configuration for the message store: a database name from RealmManager, a
 * null encryption key, the message Realm module and memory caching turned off.
 * DorreLixMessageRealmDataSource.newSession builds its sessions from the single shared instance
 * returned by getInstance.
 */
package com.dorrelix.message.data;

import com.oblatix.dranevo.db.RealmComponent;
import com.dorrelix.common.data.db.RealmManager;

public class DorreLixMessageRealmComponent implements RealmComponent {

    private static DorreLixMessageRealmComponent dorreLixMessageRealmComponent;

    /**
     * The instance is created on the first call and the same one is returned on every later call.
     */
    public static DorreLixMessageRealmComponent getInstance() {
        if (dorreLixMessageRealmComponent == null) {
            dorreLixMessageRealmComponent = new DorreLixMessageRealmComponent();
        }
        return dorreLixMessageRealmComponent;
    }

    @Override
    public String dbName() {
        // The database name comes from RealmManager for (false, false), not from
        // DorreLixMessageRealmModule.MessageRealmName.
        return RealmManager.getRealmName(false, false);
    }

    @Override
    public String encryptionKey() {
        return null;
    }

    @Override
    public Object realmModule() {
        return new DorreLixMessageRealmModule();
    }


    @Override
    public boolean memoryCache() {
        return false;
    }
}
