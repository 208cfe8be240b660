/*
 * Keeps listeners grouped under the fully qualified name of the class they were registered with,
 * plus a handler bound to the main looper. addListener creates each group's ArrayList on first
 * use, re-checking under a lock on the map. getListener returns the live group list, or null when
 * the group has none.
 */
package com.oblatix.dranevo;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseRepository {

    public Map<String, List<Object>> mListenerMap = new HashMap();

    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BaseRepository() {
    }

    public <T> void addListener(final Class<T> clazz, @NonNull final T listener){
        if(clazz == null){
            return;
        }
        // This first lookup is unlocked; the re-check inside the lock stops two threads from each
        // putting a list for the same name.
        List<Object> listeners = mListenerMap.get(clazz.getName());
        if(listeners == null){
            synchronized (mListenerMap){
                listeners = mListenerMap.get(clazz.getName());
                if(listeners == null){
                    listeners = new ArrayList<>();
                    mListenerMap.put(clazz.getName(), listeners);
                }
            }
        }
        // The add happens outside the lock, and duplicates are kept, so a listener added twice
        // needs two removals.
        listeners.add(listener);
    }

    public <T> List<T> getListener(Class<T> clazz) {
        if (clazz != null) {
            // The cast is unchecked; callers receive the stored list itself, so changes they make
            // affect the repository.
            return (List<T>) mListenerMap.get(clazz.getName());
        }
        return null;
    }

    public Handler getMainHandler(){
        return mMainHandler;
    }

    public <T> void removeListener(Class<T> clazz, @NonNull final T listener){
        if(clazz == null){
            return;
        }
        List<Object> listeners = mListenerMap.get(clazz.getName());
        if(listeners != null) {
            // Removes only the first equal entry; an empty list stays in the map.
            listeners.remove(listener);
        }
    }

    /**
     * Drops the whole group for this class.
     */
    public <T> void removeListener(Class<T> clazz){
        if(clazz == null){
            return;
        }
        synchronized (mListenerMap) {
            mListenerMap.remove(clazz.getName());
        }
    }
}
