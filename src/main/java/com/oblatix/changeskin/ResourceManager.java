/*
 * Pairs a Resources built over the plugin APK with the plugin's package name, turns each name into
 * an id through getIdentifier and then reads the value. SkinManager uses a manager with null
 * Resources when no skin is loaded. Every public lookup either goes through getIdentifier or
 * checks for null Resources itself, so such a manager answers "none" to every lookup without
 * touching Resources.
 */
package com.oblatix.changeskin;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.io.InputStream;

/**
 * Looks resources up by name in the skin plugin. Every lookup answers "none" (-1 for colours, null
 * otherwise) when the plugin has no resource of that name, so that the caller falls back to the app's own.
 */
public class ResourceManager {
    /**
     * Public because SkinManager.updateConfiguration reaches it directly to pass configuration
     * changes on.
     */
    public Resources mResources;
    public String mPluginPackageName;

    public ResourceManager(Resources res, String pluginPackageName) {
        mResources = res;
        mPluginPackageName = pluginPackageName;
    }

    /**
     * 0 is the id Resources.getIdentifier returns when nothing matches, so the null and empty
     * guards reuse it and callers test only for 0.
     */
    private int getIdentifier(String name, String type) {
        if (mResources == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(type)) {
            return 0;
        }
        return mResources.getIdentifier(name, type, mPluginPackageName);
    }

    public int getColor(String name, String type) throws Resources.NotFoundException {
        return getColor(name, type, null);
    }

    /**
     * Unlike the drawable and colour-list lookups, a NotFoundException from getColor is not caught
     * and reaches the caller.
     */
    public int getColor(String name, String type, Resources.Theme theme) throws Resources.NotFoundException {
        int id = getIdentifier(name, type);
        if (id == 0) {
            return -1;
        }
        return mResources.getColor(id, theme);
    }

    public ColorStateList getColorStateList(String name, String type) {
        return getColorStateList(name, type, null);
    }

    public ColorStateList getColorStateList(String name, String type, Resources.Theme theme) {
        int id = getIdentifier(name, type);
        if (id == 0) {
            return null;
        }
        // A name can resolve to an id whose value still cannot be read as a colour list, so that
        // exception becomes the same null as a missing name.
        try {
            return mResources.getColorStateList(id, theme);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public Drawable getDrawableByName(String name, String type) {
        int id = getIdentifier(name, type);
        if (id == 0) {
            return null;
        }
        try {
            // A null theme loads the drawable without resolving theme attributes.
            return mResources.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public Drawable getDrawableForDensityByName(String name, String type, int density) {
        return getDrawableForDensityByName(name, type, density, null);
    }

    public Drawable getDrawableForDensityByName(String name, String type, int density, Resources.Theme theme) {
        int id = getIdentifier(name, type);
        if (id == 0) {
            return null;
        }
        try {
            return mResources.getDrawableForDensity(id, density, theme);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public XmlResourceParser getLayout(String name, String type) {
        int id = getIdentifier(name, type);
        return id == 0 ? null : mResources.getLayout(id);
    }

    public String getStringByName(String name, String type) {
        int id = getIdentifier(name, type);
        return id == 0 ? null : mResources.getString(id);
    }

    public String[] getStringArrayByName(String name, String type) {
        int id = getIdentifier(name, type);
        return id == 0 ? null : mResources.getStringArray(id);
    }

    public CharSequence getTextByName(String name, String type) {
        int id = getIdentifier(name, type);
        return id == 0 ? null : mResources.getText(id);
    }

    /**
     * def matters only once the id resolves; a name missing from the plugin returns null, not def.
     */
    public CharSequence getTextByName(String name, String type, CharSequence def) {
        int id = getIdentifier(name, type);
        return id == 0 ? null : mResources.getText(id, def);
    }

    public CharSequence[] getTextArrayByName(String name, String type) {
        int id = getIdentifier(name, type);
        return id == 0 ? null : mResources.getTextArray(id);
    }

    public TypedArray obtainTypedArray(String name, String type) {
        int id = getIdentifier(name, type);
        return id == 0 ? null : mResources.obtainTypedArray(id);
    }

    /**
     * The attributes are given by name; null when any of them is not in the plugin.
     */
    public TypedArray obtainAttributes(AttributeSet set, String[] attrNames) {
        // Checked here because an empty attrNames never calls getIdentifier, which would otherwise
        // leave obtainAttributes running on null Resources.
        if (mResources == null) {
            return null;
        }
        // Each attr name becomes its plugin id at the same index, so the TypedArray is indexed
        // like attrNames. For example, with names {textColor, background} and only textColor in
        // the plugin, the loop stops at index 1 and returns null.
        int[] attrs = new int[attrNames.length];
        for (int i = 0; i < attrNames.length; i++) {
            attrs[i] = getIdentifier(attrNames[i], "attr");
            if (attrs[i] == 0) {
                return null;
            }
        }
        return mResources.obtainAttributes(set, attrs);
    }

    public InputStream openRawResourceByName(String name, String type, TypedValue value) {
        int id = getIdentifier(name, type);
        return id == 0 ? null : mResources.openRawResource(id, value);
    }
}
