/*
 * Builds Gson instances whose handling of untyped Object values goes through MapTypeAdapter
 * instead of Gson's built-in Object adapter. The swap edits the private factory list of an
 * existing Gson by reflection and puts a read-only list holding the replacement back into that
 * field. buildCompatGson tries the class-based match first and falls back to the identity-based
 * match.
 */
package com.ys7.sdk.devops.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.ys7.sdk.devops.log.YLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GsonUtil {

    // Swaps Gson's built-in Object adapter factory for MapTypeAdapter.FACTORY via reflection
    public static Gson replaceObjectAdapterFactory(Gson gson) throws Throwable {
        Field factoriesField = Gson.class.getDeclaredField("factories");
        factoriesField.setAccessible(true);
        // Reads Gson's private factory list; a missing or renamed field throws and is left to the
        // caller.
        List<TypeAdapterFactory>factories = (List<TypeAdapterFactory>) factoriesField.get(gson);
        // Edits go to a copy, which then replaces the field as a whole.
        List<TypeAdapterFactory> newList = new ArrayList<>(factories);

        TypeAdapterFactory old = (TypeAdapterFactory)ObjectTypeAdapter.class.getField("FACTORY").get(null);

        for (TypeAdapterFactory factory: factories) {
            // Matches by identity; with no match, the copy is stored unchanged.
            if(factory == old){
                newList.set(factories.indexOf(factory),MapTypeAdapter.FACTORY);
                break;
            }
        }
        factoriesField.set(gson,Collections.unmodifiableList(newList));

        return gson;
    }

    // Same swap, matching the Object adapter factory by class for Gson versions that build it per number policy
    public static Gson replaceObjectAdapterFactoryByClass(Gson gson) throws Throwable {
        Field factoriesField =Gson.class.getDeclaredField("factories");
        factoriesField.setAccessible(true);
        List<TypeAdapterFactory>factories = (List<TypeAdapterFactory>) factoriesField.get(gson);
        List<TypeAdapterFactory> newList = new ArrayList<>(factories);

        // This factory is only used for its class, to recognise the one inside the Gson instance.
        TypeAdapterFactory old = ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE);

        for (TypeAdapterFactory factory: factories) {
            if(factory.getClass() == old.getClass()){
                newList.set(factories.indexOf(factory),MapTypeAdapter.FACTORY);
                break;
            }
        }
        factoriesField.set(gson,Collections.unmodifiableList(newList));

        return gson;
    }

    /**
     * Returns the same instance it was given; if both swaps fail, only the second error is logged
     * and the Gson may be unchanged.
     */
    public static Gson buildCompatGson(Gson gson) {
        try {
            replaceObjectAdapterFactoryByClass(gson);
        } catch (Throwable t1) {
            try {
                replaceObjectAdapterFactory(gson);
            } catch (Throwable t2) {
                YLog.e("YLOG", t2);
            }
        }
        return gson;
    }

    public static boolean isJson(String info){
        if(info == null){
            return false;
        }
        // Only the first and last characters are checked, so "{x}" is true and " {}" is false.
        if(info.startsWith("{") && info.endsWith("}")){
            return true;
        }
        if(info.startsWith("[") && info.endsWith("]")){
            return true;
        }
        return false;
    }

    public static Gson getCompatGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        return buildCompatGson(gson);
    }
}
