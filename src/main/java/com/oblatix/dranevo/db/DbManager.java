/*
 * Holds the process-wide application context, a registry of one manager per subclass created on
 * demand, and listener lists keyed by model class name. init must run first: it sets the
 * application that every constructor requires and creates the map that get reads. Subclasses
 * supply the database object for a component, and sessions look listeners up here by the runtime
 * class of changed models.
 */
package com.oblatix.dranevo.db;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DbManager {
    public static Application sApplication;
    public static Map<String, DbManager> sManagerMap;
    public Context mContext;
    public static String TAG = "DbManager";

    /**
     * Constructor
     */
    public DbManager() {
        // Constructing a manager before init throws, since mContext is taken from the stored
        // application.
        if (sApplication == null) {
            throw new RuntimeException("DbManager must be initialized.");
        } else {
            mContext = sApplication;
        }
    }

    /**
     * init
     */
    public static void init(Application application) {
        sApplication = application;
        sManagerMap = new ConcurrentHashMap<>();
    }

    /**
     * clear cache
     */
    public static void clearCache() {
        synchronized (BaseDao.sCacheMap) {
            BaseDao.sCacheMap.clear();
        }
    }

    /**
     * get DbManager
     */
    public static <T extends DbManager> T get(Class<T> clazz) {
        // Double-checked lookup: a plain read first, then a re-read under the map lock so two
        // threads cannot both create the same manager.
        DbManager manager = sManagerMap.get(clazz.getName());
        if (manager == null) {
            synchronized (sManagerMap) {
                if ((manager = sManagerMap.get(clazz.getName())) == null) {
                    try {
                        // newInstance needs an accessible no-argument constructor; if creation
                        // fails, the stack trace is printed and null is returned.
                        sManagerMap.put(clazz.getName(), manager = clazz.newInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return (T) manager;
    }

    public static Map<String, List<DbListener>> sDbListenerMap = new ConcurrentHashMap<>();

    /**
     * get DbListeners
     */
    public <T> List<DbListener> getDbListeners(Class<T> clazz) {
        // Null when no listener was ever added for this class.
        return sDbListenerMap.get(clazz.getName());
    }

    /**
     * add listener
     */
    public static <T> void addListener(Class<T> clazz, DbListener<T> listener) {
        if (clazz != null && listener != null) {
            List<DbListener> listeners = sDbListenerMap.get(clazz.getName());
            if (listeners == null) {
                synchronized (sDbListenerMap) {
                    if ((listeners = sDbListenerMap.get(clazz.getName())) == null) {
                        sDbListenerMap.put(clazz.getName(), listeners = new CopyOnWriteArrayList<>());
                    }
                }
            }
            // Adding the same listener twice stores it twice; copy-on-write lists let sessions
            // iterate while other threads add or remove.
            listeners.add(listener);
        }
    }

    /**
     * remove Listener
     */
    public static <T> void removeListener(Class<T> clazz, DbListener<T> listener) {
        if (clazz != null && listener != null) {
            List<DbListener> listeners = sDbListenerMap.get(clazz.getName());
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * get Context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * get Db Object
     */
    public abstract Object getDbObject(DbComponent component);
}
