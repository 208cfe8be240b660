/*
 * Stores player tokens in a dedicated Realm database (the "player" name plus PlayerRealmModule),
 * keeping each token AES-encrypted with the current user ID as the key. Each database step runs
 * through execute with a DbProcess callback. saveToken purges expired rows before inserting.
 * takeToken removes the tokens it hands out, decrypts them, and wipes the table if any of them
 * decrypt to empty. Expiry is checked by comparing expireTime with System.currentTimeMillis().
 */
package com.videogo.data.datasource.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.bean.PlayerTokenDataInfo;
import com.videogo.data.bean.PlayerTokenDataInfoDao;
import com.videogo.data.datasource.PlayerRealmModule;
import com.videogo.data.datasource.PlayerTokenDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.util.EncryptUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayerTokenLocalDataSource extends DbDataSource implements PlayerTokenDataSource {
    public static final String TAG = "PlayerTokenLocalDataSource";
    public PlayerTokenLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @DbHandle(transaction = true)
    @Override
    public boolean clearInvalidToken() {
        // Deletes every row whose expireTime is already past and reports whether at least one was
        // found; a null or empty selection returns false.
        return execute(new DbProcess<Boolean>() {
            @Override
            public Boolean process(DbSession session) {
                BaseDao<PlayerTokenDataInfo, String> dao = new PlayerTokenDataInfoDao(session);
                long now = System.currentTimeMillis();
                List<PlayerTokenDataInfo> list = dao.select(new Query().lessThan("expireTime", now));
                dao.delete(list);
                return list != null && list.size() > 0;
            }
        });
    }

    @DbHandle(transaction = true)
    @Override
    public void clearToken() {
        // Removes all stored tokens; takeToken calls this when a decrypted token comes back empty.
        execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<PlayerTokenDataInfo, String> dao = new PlayerTokenDataInfoDao(session);
                List<PlayerTokenDataInfo> list = dao.select();
                dao.delete(list);
                return null;
            }
        });
    }

    @DbHandle(transaction = true)
    @Override
    public long getTokenCount() {
        return (long) execute(new DbProcess<Long>() {
            @Override
            public Long process(DbSession session) {
                return new PlayerTokenDataInfoDao(session).count();
            }
        });
    }

    @Unimplemented
    @Override
    public List<String> getToken(int count) {
        return null;
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false, "player"), new PlayerRealmModule());
    }

    @Unimplemented
    @Override
    public void refreshToken(int count) {

    }

    @DbHandle(transaction = true)
    @Override
    public void saveToken(List<PlayerTokenDataInfo> tokenInfoList) {
        if (tokenInfoList != null) {
            LogUtil.debugLog(TAG, "save token start");
            // The current user ID is the AES key, and takeToken decrypts with the same value.
            String key = GlobalVariable.USER_ID.get();
            // 加密存储
            for (PlayerTokenDataInfo info : tokenInfoList) {
                // Encrypts in place, so the caller's PlayerTokenDataInfo objects hold ciphertext
                // after this call.
                info.realmSet$token(EncryptUtils.AES.encrypt(key, info.realmGet$token()));
            }
        }

        // Expired rows are purged in a separate execute before the new batch is written.
        execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<PlayerTokenDataInfo, String> dao = new PlayerTokenDataInfoDao(session);
                long now = System.currentTimeMillis();
                List<PlayerTokenDataInfo> list = dao.select(new Query().lessThan("expireTime", now));
                dao.delete(list);
                return null;
            }
        });

        execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<PlayerTokenDataInfo, String> dao = new PlayerTokenDataInfoDao(session);
                // Rows already present under the same String key are updated rather than added
                // again.
                dao.insertOrUpdate(tokenInfoList);
                return null;
            }
        });
    }

    @DbHandle(transaction = true)
    @Override
    public List<PlayerTokenDataInfo> takeToken(final int count) {
        final List<PlayerTokenDataInfo> tokenInfoList = execute(new DbProcess<List<PlayerTokenDataInfo>>() {
            @Override
            public List<PlayerTokenDataInfo> process(DbSession session) {
                BaseDao<PlayerTokenDataInfo, String> dao = new PlayerTokenDataInfoDao(session);
                // Rows are ordered on expireTime (sort flag true), and the first count entries are
                // the ones taken.
                List<PlayerTokenDataInfo> list = dao.select(new Query().sort("expireTime", true));
                if (list == null) {
                    list = new ArrayList<>();
                }

                // When the table holds count tokens or fewer, all of them are deleted here and
                // returned. For example, count 5 with 3 stored returns those 3 and leaves the
                // table empty.
                if (list.size() <= count) {
                    dao.delete(list);
                    return list;
                }

                // With more rows than count, only the first count are copied; for example, 10
                // stored and count 4 returns entries 0 to 3.
                List<PlayerTokenDataInfo> dbList = new ArrayList();
                for (int i = 0; i < count; i++) {
                    dbList.add(list.get(i));
                }
                return dbList;
            }
        });


        // Deletes the returned tokens from the store in their own execute, so a taken token is not
        // handed out twice.
        execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new PlayerTokenDataInfoDao(session).delete(tokenInfoList);
                return null;
            }
        });


        List<PlayerTokenDataInfo> dbTokenList = new ArrayList<>();
        if (tokenInfoList != null) {
            LogUtil.debugLog(TAG, "decrypt token start");
            String key = GlobalVariable.USER_ID.get();

            // 1. 解密
            for (PlayerTokenDataInfo info : tokenInfoList) {
                // Decrypts with the same user-ID key that saveToken used.
                info.realmSet$token(EncryptUtils.AES.decrypt(key, info.realmGet$token()));
            }
            // 2. 去除解析不正确的数据
            for (PlayerTokenDataInfo info : tokenInfoList) {
                if (!TextUtils.isEmpty(info.realmGet$token())) {
                    dbTokenList.add(info);
                }
            }

            // If any token decrypted to empty, clearToken deletes every remaining stored token,
            // while the non-empty ones in dbTokenList are still returned.
            if (dbTokenList.size() != tokenInfoList.size()) {
                clearToken();
            }
        }
        return dbTokenList;
    }
}
