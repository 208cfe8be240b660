/*
 * Runs a registry of components built by class name through reflection, calling their onCreate
 * when registered and onTerminate when unregistered, plus a map of named service objects held by
 * the shared instance from getInstance. Components live in a static map keyed by the class name
 * passed in, and service methods lock on the Router object.
 */
package com.videogo.xrouter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.videogo.applicationlike.IApplicationLike;

import java.util.HashMap;

public class Router {
    public static volatile Router instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the lock keeps two racing threads from each creating
     * one.
     */
    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    public static HashMap<String, IApplicationLike> components = new HashMap<>();

    /**
     * The class needs a no-arg constructor and must implement IApplicationLike; onCreate runs
     * before the put, so a component whose onCreate throws is not stored, and every exception is
     * printed and swallowed.
     */
    public static void registerComponent(@Nullable String componentName) {
        if (TextUtils.isEmpty(componentName)) {
            return;
        }
        if (components.keySet().contains(componentName)) {
            return;
        }
        try {
            Class<?> componentClazz = Class.forName(componentName);
            Object obj = componentClazz.newInstance();
            ((IApplicationLike) obj).onCreate();
            components.put(componentName, ((IApplicationLike) obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterComponent(@Nullable String componentName) {
        if (TextUtils.isEmpty(componentName)) {
            return;
        }
        if (components.keySet().contains(componentName)) {
            // A registered component is terminated through its stored instance, then dropped from
            // the map.
            components.get(componentName).onTerminate();
            components.remove(componentName);
        } else {
            //HashMap中没有该组件时，通过反射新建一个实例
            //调用生命周期方法
            try {
                Class<?> componentClazz = Class.forName(componentName);
                ((IApplicationLike) componentClazz.newInstance()).onTerminate();
                components.remove(componentName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public HashMap<String, Object> services = new HashMap<>();

    /**
     * A null name or service is ignored; an existing name is overwritten by the new service.
     */
    public synchronized void addService(String serviceName, Object service) {
        if (serviceName == null || service == null) {
            return;
        }

        services.put(serviceName, service);
    }

    public synchronized Object getService(String serviceName) {
        if (serviceName == null) {
            return null;
        }

        return services.get(serviceName);
    }

    public synchronized void removeService(String serviceName) {
        if (serviceName == null) {
            return;
        }

        services.remove(serviceName);
    }
}
