/*
 * Describes a mini app, read through Gson and kept as a Serializable value. Its extConfig JSON
 * string is expanded lazily into a list of quick entries. getEntryList parses extConfig once and
 * caches the list in entryList. equals and hashCode compare the other fields but ignore that
 * cached list, so two objects with the same extConfig stay equal whether or not either list has
 * been expanded.
 */
package com.videogo.ysmp.data.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.videogo.ysmp.core.ExceptionHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class MiniAppInfo implements Serializable {

    @SerializedName("userAppId")
    public String userAppId;

    @SerializedName("appId")
    public String appId;

    @SerializedName("biz")
    public String biz;

    @SerializedName("entry")
    public String entry;

    @SerializedName("name")
    public String name;

    @SerializedName("version")
    public String version;

    @SerializedName("pic")
    public String pic;

    @SerializedName("desc")
    public String desc;

    @SerializedName("extConfig")
    public String extConfig;

    @SerializedName("common")
    public int common;

    @SerializedName("createTime")
    public long createTime;

    /**
     * One element of the extConfig array; the JSON key title maps to name.
     */
    public static class QuickEntry implements Serializable {
        @SerializedName("entry")
        public String entry;

        @SerializedName("icon")
        public String icon;

        @SerializedName("title")
        public String name;
    }

    /**
     * Cache for getEntryList, null until the first call. Because the field is public and
     * unannotated, Gson may also fill it from an entryList key in the input.
     */
    public ArrayList<QuickEntry> entryList;

    @NonNull
    public ArrayList<QuickEntry> getEntryList() {
        // Parsing is tried only while nothing is cached. A malformed extConfig is reported and an
        // empty list is cached instead, so it is not parsed again.
        if (entryList == null && !TextUtils.isEmpty(extConfig)) {
            try {
                entryList = new Gson().fromJson(extConfig, new TypeToken<ArrayList<QuickEntry>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                ExceptionHandler.handleException(e);
            }
        }
        // Keeps the NonNull promise: a null or empty extConfig, a parse error, or a JSON null all
        // end up as an empty list.
        if (entryList == null) {
            entryList = new ArrayList<>();
        }
        return entryList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MiniAppInfo.class != o.getClass()) return false;
        MiniAppInfo that = (MiniAppInfo) o;
        return common == that.common && createTime == that.createTime && Objects.equals(userAppId, that.userAppId) && Objects.equals(appId, that.appId) && Objects.equals(biz, that.biz) && Objects.equals(entry, that.entry) && Objects.equals(name, that.name) && Objects.equals(version, that.version) && Objects.equals(pic, that.pic) && Objects.equals(desc, that.desc) && Objects.equals(extConfig, that.extConfig);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(userAppId, appId, biz, entry, name, version, pic, desc, extConfig, common, createTime);
    }
}
