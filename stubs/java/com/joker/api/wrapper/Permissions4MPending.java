// Part of the Permissions4M stand-in: the request each activity or fragment is waiting on.
package com.joker.api.wrapper;

import java.util.Map;
import java.util.WeakHashMap;

public final class Permissions4MPending {

    private static final Map<Object, Wrapper> PENDING = new WeakHashMap<>();

    private Permissions4MPending() {
    }

    static synchronized void put(Object target, Wrapper wrapper) {
        PENDING.put(target, wrapper);
    }

    static synchronized void remove(Object target, Wrapper wrapper) {
        if (PENDING.get(target) == wrapper) {
            PENDING.remove(target);
        }
    }

    /** Hands the result to the waiting request; code -1 drops it. */
    public static void dispatch(Object target, int requestCode, int[] grantResults) {
        Wrapper wrapper;
        synchronized (Permissions4MPending.class) {
            wrapper = requestCode == -1 ? PENDING.remove(target) : PENDING.get(target);
        }
        if (wrapper != null && requestCode != -1) {
            wrapper.onResult(requestCode, grantResults);
        }
    }
}
