/*
 * Maps a business interface to an implementation class found by a naming rule. It creates that
 * class once by reflection and caches it, so later calls with the same interface return the same
 * instance. A class, rather than an interface, is rejected with a RuntimeException.
 */
package com.videogo.biz;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * biz 业务工厂
 * 通过传入 Biz 接口，就返回其真正的实现类
 * (实现类位于接口所在包的 impl 子包下，类名为接口名去掉首字母)
 */
public class BizFactory {

    public static final HashMap<String, Object> mBizCache = new HashMap<>();

    public static <T> T create(Class<T> tClass){
        if(!tClass.isInterface()){
            throw new RuntimeException("param must be a interface");
        }
        T obj = null;
        // Example: an interface IFoo in package a.b yields a.b.impl.Foo; the first character of
        // the simple name is dropped whatever it is.
        String clsName = tClass.getPackage().getName() + ".impl."
                + tClass.getSimpleName().substring(1);
        // Lookup and creation run under one class lock, so two threads cannot both construct and
        // cache the same implementation.
        synchronized (BizFactory.class){
            obj =  (T) mBizCache.get(clsName);
            if(obj == null){
                try {
                    Class<?> clazz = Class.forName(clsName);
                    Constructor<?> constructors[] = clazz
                            .getDeclaredConstructors();
                    // Uses the first declared constructor, made accessible so a private one also
                    // works; it must take no arguments or newInstance fails.
                    constructors[0].setAccessible(true);
                    Constructor<?> constructor = constructors[0];
                    obj = (T) constructor.newInstance();
                    mBizCache.put(clsName, obj);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException("no implement class");
                } catch (InstantiationException e) {
                    throw new RuntimeException("constructor not accessible");
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("no default constructor");
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("no default constructor");
                }
            }
        }
        return obj;
    }
}
