/*
 * Ties a database session to one Realm database through the shared RealmManager. It passes
 * transaction begin, commit, rollback and release straight to the Realm instance. DAOs write
 * between beginTransaction and commit, and they hear about changes through the session's
 * listeners.
 */
package com.oblatix.dranevo.db;

import io.realm.Realm;

/**
 * 基于realm的数据库会话
 */
public class RealmSession extends DbSession {

    /**
     * 初始化
     *
     * @param realmName realm名，realm名对应本地一个数据库文件
     */
    public RealmSession(final String realmName) {
        // With a null module, RealmManager falls back to Realm's default module.
        this(realmName, null);
    }

    /**
     * 初始化
     *
     * @param realmName realm名，realm名对应本地一个数据库文件
     * @param dbModule  realm数据库模型所在的模块
     */
    public RealmSession(final String realmName, final Object dbModule) {
        this(new RealmComponent() {

            @Override
            public Object realmModule() {
                return dbModule;
            }

            @Override
            public String dbName() {
                return realmName;
            }

            @Override
            public String encryptionKey() {
                // A null key counts as empty to TextUtils.isEmpty, so databases opened through
                // this constructor are not encrypted.
                return null;
            }

        });
    }

    /**
     * 初始化
     *
     * @param realmComponent Realm负责器
     */
    public RealmSession(RealmComponent realmComponent) {
        // All sessions share the single RealmManager kept by DbManager, along with its cached
        // configurations.
        super(DbManager.get(RealmManager.class), realmComponent);
    }

    /**
     * 获取Realm对象
     *
     * @return Realm 对象
     */
    @Override
    public Realm getDbObject() {
        return (Realm) super.getDbObject();
    }

    /**
     * 透传数据库事务
     */
    @Override
    public void beginTransaction() {
        getDbObject().beginTransaction();
    }

    /**
     * 透传数据库提交
     */
    @Override
    public void commit() {
        getDbObject().commitTransaction();
    }

    /**
     * 透传数据库回滚
     */
    @Override
    public void rollback() {
        // Rollback cancels only an open transaction and prints any error instead of throwing, so
        // it can run in cleanup after a failed commit.
        try {
            if (getDbObject().isInTransaction()) {
                getDbObject().cancelTransaction();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 透传数据库释放
     */
    @Override
    public void dbRelease() {
        // After close, this Realm instance cannot be used again by any DAO built on this session.
        getDbObject().close();
    }

}
