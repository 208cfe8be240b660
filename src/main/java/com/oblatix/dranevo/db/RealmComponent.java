package com.oblatix.dranevo.db;

/**
 * A Realm database: its module of model classes (null for Realm's default module) and its
 * encryption key (null or empty for none).
 */
public interface RealmComponent extends DbComponent {

    Object realmModule();

    String encryptionKey();
}
