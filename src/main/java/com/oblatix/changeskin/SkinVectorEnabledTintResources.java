package com.oblatix.changeskin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.AnyRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.VectorEnabledTintResources;

import com.oblatix.changeskin.utils.Utils;

import java.io.InputStream;

/**
 * The Resources class that supports VectorDrawable(SVG) and skin changing
 *
 */

public class SkinVectorEnabledTintResources extends VectorEnabledTintResources {
    /**
     * Same skin-first lookups as SkinResources, on top of appcompat's vector-enabled tint
     * resources. mBaseResources holds the Resources passed in.
     */
    public Resources mBaseResources;
    public SkinManager mSkinManager;

    /**
     * VectorEnabledTintResources is restricted appcompat API, so lint must be told to allow
     * subclassing it.
     */
    @SuppressLint("RestrictedApi")
    public SkinVectorEnabledTintResources(@NonNull Context context, @NonNull Resources resources) {
        super(context, resources);
        mBaseResources = resources;
        mSkinManager = SkinManager.getInstance();
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    @ColorInt
    public int getColor(@ColorRes int id, @Nullable Theme theme) throws NotFoundException {
        // The skin's color is read as its ColorStateList, null when the skin has none: every int
        // is a color (opaque white is -1), so no int can stand for "none". Its default color is
        // what getColor gives for the resource.
        ColorStateList color = mSkinManager.getResourceManager().getColorStateList(getResourceEntryName(id), getResourceTypeName(id), theme);
        if (color != null) {
            return color.getDefaultColor();
        }
        return super.getColor(id, theme);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    @Nullable
    public ColorStateList getColorStateList(@ColorRes int id) throws NotFoundException {
        ColorStateList colorStateList = mSkinManager.getResourceManager().getColorStateList(getResourceEntryName(id), getResourceTypeName(id));
        if (colorStateList != null) {
            return colorStateList;
        }
        return super.getColorStateList(id);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    public Drawable getDrawableForDensity(@DrawableRes int id, int density, @Nullable Theme theme) {
        Drawable drawable = mSkinManager.getResourceManager().getDrawableForDensityByName(getResourceEntryName(id), getResourceTypeName(id), density, theme);
        if (drawable != null) {
            return drawable;
        }
        return super.getDrawableForDensity(id, density, theme);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    public XmlResourceParser getLayout(@LayoutRes int id) throws NotFoundException {
        XmlResourceParser xmlResourceParser = mSkinManager.getResourceManager().getLayout(getResourceEntryName(id), getResourceTypeName(id));
        if (xmlResourceParser != null) {
            return xmlResourceParser;
        }
        return super.getLayout(id);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    public String getResourceEntryName(@AnyRes int resid) {
        // Ids that checkResourceId maps to 0, or unknown ids, give null instead of
        // NotFoundException. The lookups in this class pass that null on as the name.
        resid = Utils.checkResourceId(resid);
        if (resid == 0) {
            return null;
        }
        try {
            return super.getResourceEntryName(resid);
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            // Any other failure is printed and mapped to null, so name resolution never throws
            // from here.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    public String getResourceTypeName(@AnyRes int resid) throws NotFoundException {
        // Same rules as getResourceEntryName: null instead of an exception.
        resid = Utils.checkResourceId(resid);
        if (resid == 0) {
            return null;
        }

        try {
            return super.getResourceTypeName(resid);
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    @NonNull
    public String[] getStringArray(@ArrayRes int id) {
        String[] strings = mSkinManager.getResourceManager().getStringArrayByName(getResourceEntryName(id), getResourceTypeName(id));
        if (strings != null) {
            return strings;
        }
        return super.getStringArray(id);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    @NonNull
    public CharSequence getText(@StringRes int id) throws NotFoundException {
        CharSequence charSequence = mSkinManager.getResourceManager().getTextByName(getResourceEntryName(id), getResourceTypeName(id));
        if (charSequence != null) {
            return charSequence;
        }
        return super.getText(id);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    @NonNull
    public CharSequence[] getTextArray(@ArrayRes int id) throws NotFoundException {
        CharSequence[] charSequences = mSkinManager.getResourceManager().getTextArrayByName(getResourceEntryName(id), getResourceTypeName(id));
        if (charSequences != null) {
            return charSequences;
        }
        return super.getTextArray(id);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    public TypedArray obtainAttributes(AttributeSet set, @StyleableRes int[] attrs) {
        // Built position for position with attrs. A missing name leaves null in its slot, so
        // length and order match attrs. Only entry names are sent to the resource manager.
        String[] strings = new String[attrs.length];
        for (int i = 0; i < attrs.length; i++) {
            strings[i] = getResourceEntryName(attrs[i]);
        }
        TypedArray array = mSkinManager.getResourceManager().obtainAttributes(set, strings);
        if (array != null) {
            return array;
        } else {
            return super.obtainAttributes(set, attrs);
        }
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    @NonNull
    public TypedArray obtainTypedArray(@ArrayRes int id) throws NotFoundException {
        TypedArray typedArray = mSkinManager.getResourceManager().obtainTypedArray(getResourceEntryName(id), getResourceTypeName(id));
        if (typedArray != null) {
            return typedArray;
        } else {
            return super.obtainTypedArray(id);
        }
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    public InputStream openRawResource(@RawRes int id, TypedValue value) throws NotFoundException {
        InputStream inputStream = mSkinManager.getResourceManager().openRawResourceByName(getResourceEntryName(id), getResourceTypeName(id), value);
        if (inputStream != null) {
            return inputStream;
        } else {
            return super.openRawResource(id, value);
        }
    }

    /**
     * After changing the configuration, need to change the base configuration
     */
    @Deprecated
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // Updates this object and then the original resources. Unlike SkinResources, the skin
        // manager is not told here. mBaseResources is assigned only after the super constructor
        // returns, so a call made during construction sees it null and skips that step.
        super.updateConfiguration(config, metrics);
        //原样式配置更新
        if (mBaseResources != null) {
            mBaseResources.updateConfiguration(config, metrics);
        }
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    @ColorInt
    public int getColor(@ColorRes int id) throws NotFoundException {
        // Same rule as the themed overload, without a theme.
        ColorStateList color = mSkinManager.getResourceManager().getColorStateList(getResourceEntryName(id), getResourceTypeName(id));
        if (color != null) {
            return color.getDefaultColor();
        }
        return super.getColor(id);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    @Nullable
    public ColorStateList getColorStateList(@ColorRes int id, @Nullable Theme theme) throws NotFoundException {
        ColorStateList colorStateList = mSkinManager.getResourceManager().getColorStateList(getResourceEntryName(id), getResourceTypeName(id), theme);
        if (colorStateList != null) {
            return colorStateList;
        }
        return super.getColorStateList(id, theme);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    public CharSequence getText(@StringRes int id, CharSequence def) {
        // A non-null skin text wins. Otherwise super applies def when the id has no text.
        CharSequence charSequence = mSkinManager.getResourceManager().getTextByName(getResourceEntryName(id), getResourceTypeName(id), def);
        if (charSequence != null) {
            return charSequence;
        }
        return super.getText(id, def);
    }

    /**
     * Priority search skin file, in the absence of skin file to find the native
     */
    public Drawable getDrawableForDensity(@DrawableRes int id, int density) {
        Drawable drawable = mSkinManager.getResourceManager().getDrawableForDensityByName(getResourceEntryName(id), getResourceTypeName(id), density);
        if (drawable != null) {
            return drawable;
        }
        return super.getDrawableForDensity(id, density);
    }
}
