/*
 * Turns an object into a flat map of strings, and from that map into a JSON object, by calling the
 * object's own non-static methods whose names start with "get" through reflection. Each such
 * method becomes one entry: the name after "get" is the key and the result's text is the value. A
 * call that fails is logged and skipped, so the map may be partial.
 */
package com.videogo.restful;

import android.text.TextUtils;

import com.videogo.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class BeanConverter {
    public static final String TAG = "BeanConverter";


    /**
     * java对象转换json
     */
    public static JSONObject toJSON(Object object) {
        // Every value in the resulting JSON is a string, because it comes from toMap.
        return new JSONObject(toMap(object));
    }

    /**
     * java对象转换map
     */
    public static Map<String, String> toMap(Object object) {
        Map<String, String> map = new HashMap<String, String>();
        // Only methods declared on the object's own class are seen, so inherited getters add no
        // entries.
        Method[] methods = object.getClass().getDeclaredMethods();
        for (Method method : methods) {
            try {
                if (method.getName().startsWith("get") && !Modifier.isStatic(method.getModifiers())) {
                    String field = method.getName();
                    field = TextUtils.substring(field, field.indexOf("get") + 3, field.length());
                    Character firstLetter = TextUtils.substring(field, 0, 1).toLowerCase(Locale.getDefault()).charAt(0);
                    // For example, getClientType becomes ClientType, then clientType. The
                    // lowercase step uses the default locale.
                    field = firstLetter + TextUtils.substring(field, 1, field.length());
                    // The method is called with no arguments, so a get-method that takes
                    // parameters throws here; the last catch logs it and the loop goes on.
                    Object value = method.invoke(object, new Object[0]);
                    // A null result is stored as an empty string, never as null.
                    map.put(field, value == null ? "" : value.toString());
                }
            } catch (IllegalAccessException e) {
                LogUtil.errorLog(TAG, "toMap IllegalAccessException error", e);
            } catch (InvocationTargetException e) {
                LogUtil.errorLog(TAG, "toMap InvocationTargetException error", e);
            } catch (Exception e) {
                LogUtil.errorLog(TAG, "toJavaBean Exception error", e);
            }
        }
        return map;
    }

}
