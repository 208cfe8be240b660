/*
 * Wraps one lazily opened database handle obtained from a DbManager for a component, and throttles
 * concurrent opens with a shared fair semaphore of five permits. getDbObject opens the handle and
 * records a per-thread key, and release undoes each of those steps, so callers pair them.
 * Subclasses provide the transaction calls and dbRelease, dao builds DAO instances reflectively,
 * and the listen methods notify registered listeners.
 */
package com.oblatix.dranevo.db;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.oblatix.dranevo.utils.Logger;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

public abstract class DbSession {
    public static int mDbCount;
    public static Semaphore mSemaphore = new Semaphore(5, true);
    public static Set<String> mProcessingDbSet = Collections.synchronizedSet(new HashSet<String>());
    public static Map<String, Constructor> mConstructors = new HashMap<>();
    public DbManager mDbManager;
    public DbComponent mDbComponent;
    public Map<String, Dao> mDaos;
    /**
     * 当前正在处理的数据库,用来防止在一个会话内多次打开数据库造成死锁问题
     */
    public String mProcessingDb;
    public Object mDbObject;
    private boolean mHoldsPermit;

    /**
     * Constructor
     */
    public DbSession(DbManager dbManager, DbComponent dbComponent) {
        mDbManager = dbManager;
        mDbComponent = dbComponent;
        mDaos = new HashMap<>();
    }

    /**
     * get Object
     */
    public Object getDbObject() {
        if (mDbObject == null) {
            // The thread id and 124 are added as numbers before concatenation starts, so thread 7
            // with session class S and database D gives the key 131S|D.
            mProcessingDb = Thread.currentThread().getId() + 124 + this.getClass().getSimpleName() + "|" + mDbComponent.dbName();
            // Opens on the main thread never wait; a key already in the set means this thread
            // already has the same database open, so waiting for a second permit could deadlock.
            if (Looper.myLooper() != Looper.getMainLooper() && !mProcessingDbSet.contains(mProcessingDb)) {
                try {
                    mSemaphore.acquire();//获取许可
                    mHoldsPermit = true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
            int count;
            synchronized (DbSession.class) {
                count = ++mDbCount;
            }
            Logger.d("open db <thread=" + Thread.currentThread().getId() + "> <count=" + count + ">");//打开数据库的次数
            Logger.d("ProcessingDb=" + mProcessingDb);
            mDbObject = mDbManager.getDbObject(mDbComponent);
            // Added after the open so that nested opens with the same key skip the semaphore.
            mProcessingDbSet.add(mProcessingDb);
        }
        return mDbObject;
    }

    public abstract void beginTransaction();

    public abstract void commit();

    public abstract void rollback();

    public abstract void dbRelease();

    public <T> void listenChanged(List<T> list) {
        if (list != null && list.size() > 0) {
            // Listeners are chosen by the runtime class of the first element; a null or empty list
            // notifies nobody.
            List<DbListener> listeners = mDbManager.getDbListeners(list.get(0).getClass());
            if (listeners != null) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onChanged(list);
                }
            }
        }
    }

    public <T> void listenDeleted(List<T> list) {
        if (list != null && list.size() > 0) {
            List<DbListener> listeners = mDbManager.getDbListeners(list.get(0).getClass());
            if (listeners != null) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onDeleted(list);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <Model> Dao<Model> dao(@NonNull Class<Model> clazz) {
        Dao<Model> dao = mDaos.get(clazz.getName());
        if (dao == null) {
            // A model class a.b.Note maps to a.b.NoteDao, which needs a public constructor taking
            // a DbSession; that constructor is stored in the shared static map.
            String name = clazz.getName() + "Dao";
            Constructor constructor = mConstructors.get(name);
            if (constructor == null) {
                try {
                    mConstructors.put(name, constructor = Class.forName(name).getConstructor(DbSession.class));
                    constructor.setAccessible(true);
                } catch (Exception e) {
                    // Lookup and creation failures both surface as IllegalArgumentException with
                    // the cause attached.
                    throw new IllegalArgumentException("can not find Dao", e);
                }
            }
            try {
                dao = (Dao<Model>) constructor.newInstance(this);
            } catch (Exception e) {
                throw new IllegalArgumentException("can not create Dao", e);
            }
        }
        return dao;
    }

    public final void release() {
        // Has no effect unless a handle is open, so a repeated release changes nothing and a later
        // getDbObject reopens.
        if (mDbObject != null) {
            Logger.d("close db <thread=" + Thread.currentThread().getId() + ">");
            synchronized (DbSession.class) {
                mDbCount--;
            }
            mProcessingDbSet.remove(mProcessingDb);
            dbRelease();
            // A permit is returned only if this session acquired one, which keeps the semaphore
            // count balanced.
            if (mHoldsPermit) {
                mHoldsPermit = false;
                mSemaphore.release();//释放许可
            }
            this.mDbObject = null;
        }
    }

}
