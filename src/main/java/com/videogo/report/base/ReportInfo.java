/*
 * Serializes report objects to JSON strings by reflection: each field carrying a Serializable
 * annotation with a non-empty name is written under that name. The output can start from an empty
 * object, from a JSON string, or from a given JSONObject. Field lists are read once per class and
 * kept in a static cache keyed by class name, so later calls reuse them. The overloads without a
 * Class argument use the object's runtime class.
 */
package com.videogo.report.base;

import android.text.TextUtils;

import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上报数据对象的父类
 */
public class ReportInfo {
    public static final String TAG = ReportInfo.class.getSimpleName();

    /**
     * Cache of field lists keyed by fully qualified class name; an entry is added on first lookup
     * and never removed.
     */
    public static Map<String, ClassInfo> mClassInfoMap = new HashMap<>();

    /**
     * 获取类信息
     */
    public static ClassInfo getClassInfo(Class<?> cls) {
        ClassInfo classInfo = mClassInfoMap.get(cls.getName());
        if (classInfo == null) {
            classInfo = new ClassInfo();
            classInfo.fields = getFields(cls);
            mClassInfoMap.put(cls.getName(), classInfo);
        }
        return classInfo;
    }

    /**
     * 获取所有字段
     */
    public static final List<Field> getFields(Class<?> cls) {
        List<Field> fieldList = new ArrayList<Field>();
        // getDeclaredFields returns only fields declared on this exact class, so fields inherited
        // from a superclass are not reported.
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            fieldList.add(field);
        }
        return fieldList;
    }

    public static class ClassInfo {
        public List<Field> fields;

        private ClassInfo() {
        }
    }

    public String getJSONString(String jsonStr, Class<?> clazz) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // Text that fails to parse leaves the empty object in place, so the output then
                // holds only the annotated fields.
                jsonObject = new JSONObject(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return getJSONString(jsonObject, clazz);
    }

    public String getJSONString(Class<?> clazz) {
        JSONObject jsonObject = new JSONObject();

        return getJSONString(jsonObject, clazz);
    }

    public String getJSONString(JSONObject jsonObject, Class<?> clazz) {

        Class<?> cls = clazz;
        ClassInfo classInfo = getClassInfo(cls);
        for (Field field : classInfo.fields) {
            Serializable serializable = field.getAnnotation(Serializable.class);
            if (serializable != null && !TextUtils.isEmpty(serializable.name())) {
                String name = serializable.name();
                field.setAccessible(true);
                try {
                    Object object = field.get(this);
                    if (object != null) {
                        // put replaces a key already in the base JSON, so annotated fields
                        // override same-named keys there; a null field value is skipped, and the
                        // base key survives.
                        jsonObject.put(name, object);
                    }
                } catch (Exception e) {
                    LogUtil.errorLog(TAG, e.getMessage(), e);
                }
            }
        }
        return jsonObject.toString();
    }

    public String getJSONString() {
        return getJSONString(getClass());
    }

    public String getJSONString(String jsonStr) {
        return getJSONString(jsonStr, getClass());
    }

    public String getJSONString(JSONObject jsonObject) {
        return getJSONString(jsonObject, getClass());
    }
}
