/*
 * Loads a dex or jar file with a DexClassLoader and splices that loader's dex elements into the
 * app class loader by reflection. The app loader's pathList then holds a new dexElements array:
 * the app's own elements first, followed by the new file's. After that, the app loader can resolve
 * the new classes by itself. Any failure in loading or reflection is thrown to the caller.
 */
package com.ys7.sdk.devops.util;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

import dalvik.system.DexClassLoader;

/**
 * Adds a downloaded dex or jar to the app's class loader, after the app's own classes, so that
 * its classes load like the app's.
 */
public class DexUtil {

    public static void loadDex(Context context, File dexFile) throws Exception {
        ClassLoader appLoader = context.getClassLoader();
        File optimizedDir = context.getDir("dex_opt", Context.MODE_PRIVATE);
        // Optimized output goes to the app-private "dex_opt" folder. The app loader is the parent.
        DexClassLoader dexLoader = new DexClassLoader(dexFile.getPath(), optimizedDir.getPath(), null, appLoader);
        Object appPathList = getField(appLoader, "pathList");
        Object dexPathList = getField(dexLoader, "pathList");
        Object appElements = getField(appPathList, "dexElements");
        Object dexElements = getField(dexPathList, "dexElements");
        int appLength = Array.getLength(appElements);
        int dexLength = Array.getLength(dexElements);
        // The new array uses the same element type as the original, with the app's entries first.
        // On a duplicate class name, the app's own copy is found before the new one.
        Object merged = Array.newInstance(appElements.getClass().getComponentType(), appLength + dexLength);
        System.arraycopy(appElements, 0, merged, 0, appLength);
        System.arraycopy(dexElements, 0, merged, appLength, dexLength);
        // The field is replaced with the merged array. The original array is left unchanged.
        setField(appPathList, "dexElements", merged);
    }

    private static Field findField(Object target, String name) throws NoSuchFieldException {
        // The search walks up the superclasses because the field may be declared on a base class
        // rather than on the concrete loader class.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignore) {
            }
        }
        // Reached only when no class in the chain declares the name, which makes loadDex fail.
        throw new NoSuchFieldException(name);
    }

    private static Object getField(Object target, String name) throws Exception {
        return findField(target, name).get(target);
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        findField(target, name).set(target, value);
    }
}
