package com.oblatix.changeskin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.AnyRes;
import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

import com.oblatix.changeskin.utils.Utils;

/**
 * Packaging TypedArray obtained after obtaining style to support skin changes
 *
 */
public class SkinTypedArray {
    /**
     * Wraps a TypedArray. Only colors, color state lists, drawables, strings, texts and text
     * arrays look for a skin value; booleans, dimensions, floats and ints always read the array
     * directly.
     */
    public Context context;
    public TypedArray a;

    public SkinTypedArray(Context context, TypedArray typedArray) {
        this.context = context;
        this.a = typedArray;
    }

    /**
     * Get the Boolean value of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    public boolean getBoolean(@StyleableRes int index, boolean defValue) {
        return a.getBoolean(index, defValue);
    }

    /**
     * Get the color of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default color value.
     *
     */
    @ColorInt
    public int getColor(@StyleableRes int index, @ColorInt int defValue) {
        // A nonzero id means a skin applies. The id is then resolved again through the context's
        // resources rather than read from the array, so defValue is used only on the plain path.
        int id = getSkinResourceId(index, 0);
        if (id != 0) {
            Resources resources = context.getResources();
            return resources.getColor(id);
        }
        return a.getColor(index, defValue);
    }

    /**
     * Get the ColorStateList of the corresponding identity
     *
     * @param index Value index of attribute.
     *
     */
    @Nullable
    public ColorStateList getColorStateList(@StyleableRes int index) {
        // Same rule as getColor: a skin id goes through the context's resources, otherwise the
        // array's own value (possibly null) is returned.
        int id = getSkinResourceId(index, 0);
        if (id != 0) {
            Resources resources = context.getResources();
            return resources.getColorStateList(id);
        }
        return a.getColorStateList(index);
    }

    /**
     * Get the Dimension of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    public float getDimension(@StyleableRes int index, float defValue) {
        return a.getDimension(index, defValue);
    }

    /**
     * Get the DimensionPixelOffset of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    public int getDimensionPixelOffset(@StyleableRes int index, int defValue) {
        return a.getDimensionPixelOffset(index, defValue);
    }

    /**
     * Get the DimensionPixelSize of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    public int getDimensionPixelSize(@StyleableRes int index, int defValue) {
        return a.getDimensionPixelSize(index, defValue);
    }

    /**
     * Get the Drawable of the corresponding identity
     *
     * @param index Value index of attribute.
     *
     */
    @Nullable
    public Drawable getDrawable(@StyleableRes int index) {
        // Same skin-first rule as getColor, resolved without a theme.
        int id = getSkinResourceId(index, 0);
        if (id != 0) {
            Resources resources = context.getResources();
            return resources.getDrawable(id);
        }
        return a.getDrawable(index);
    }

    /**
     * Get the Float value of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    public float getFloat(@StyleableRes int index, float defValue) {
        return a.getFloat(index, defValue);
    }

    /**
     * Get the Int value of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    public int getInt(@StyleableRes int index, int defValue) {
        return a.getInt(index, defValue);
    }

    /**
     * Get the Integer value of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    public int getInteger(@StyleableRes int index, int defValue) {
        return a.getInteger(index, defValue);
    }

    /**
     * Get the resource ID of the corresponding identity
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    @AnyRes
    public int getResourceId(@StyleableRes int index, int defValue) {
        return a.getResourceId(index, defValue);
    }

    /**
     * Get the resource ID of the corresponding attribute from a skin package
     *
     * @param index Value index of attribute.
     * @param defValue Default value.
     *
     */
    @AnyRes
    public int getSkinResourceId(@StyleableRes int index, int defValue) {
        // With skin changing off, every index gives 0, so all getters fall back to the wrapped
        // TypedArray.
        if (!SkinManager.getInstance().needChangeSkin()) {
            return 0;
        }

        // 0 is the fallback, so an attribute that is absent or holds a literal rather than a
        // reference yields 0. checkResourceId may also turn the id into 0.
        int resourceId = a.getResourceId(index, 0);
        return Utils.checkResourceId(resourceId);
    }

    /**
     * Get the string of the corresponding identity
     *
     * @param index Value index of attribute.
     *
     */
    @Nullable
    public String getString(@StyleableRes int index) {
        int id = getSkinResourceId(index, 0);
        if (id != 0) {
            // Resolved through the context, not the array, so the skin-aware resources of the
            // context decide the text.
            return context.getString(id);
        }
        return a.getString(index);
    }

    /**
     * Get text value of corresponding identity
     *
     * @param index Value index of attribute.
     *
     */
    public CharSequence getText(@StyleableRes int index) {
        int id = getSkinResourceId(index, 0);
        if (id != 0) {
            return context.getText(id);
        }
        return a.getText(index);
    }

    /**
     * Gets the text value of the corresponding identity
     *
     * @param index Value index of attribute.
     *
     */
    public CharSequence[] getTextArray(@StyleableRes int index) {
        int id = getSkinResourceId(index, 0);
        if (id != 0) {
            return context.getResources().getTextArray(id);
        }
        return a.getTextArray(index);
    }

    /**
     * In the matching skin package whether to support the corresponding attribute
     *
     * @param index Value index of attribute.
     *
     */
    public boolean hasSkinValue(@StyleableRes int index) {
        // True only when skin changing is on and the attribute holds a reference that survives
        // checkResourceId; hasValue may still be true when this is false.
        int id = getSkinResourceId(index, 0);
        return id != 0;
    }

    /**
     * In the style file whether support corresponding features
     *
     * @param index Value index of attribute.
     *
     */
    public boolean hasValue(@StyleableRes int index) {
        return a.hasValue(index);
    }

    /**
     * Recycles the wrapped array; neither it nor this wrapper may be read afterwards, and it must
     * be recycled only once.
     */
    public void recycle() {
        a.recycle();
    }

    /**
     * Retrieve a set of basic attribute values from a style resource
     *
     * @param context
     * @param attrs
     *
     */
    public static final SkinTypedArray obtainStyledAttributes(Context context, @StyleableRes int[] attrs) {
        // Resolves against the context's theme only, with no AttributeSet.
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        return new SkinTypedArray(context, typedArray);
    }

    /**
     * Retrieve specific style resources
     *
     * @param context
     * @param resid
     * @param attrs
     *
     */
    public static final SkinTypedArray obtainStyledAttributes(Context context, @StyleRes int resid, @StyleableRes int[] attrs) throws Resources.NotFoundException {
        TypedArray typedArray = context.obtainStyledAttributes(resid, attrs);
        return new SkinTypedArray(context, typedArray);
    }

    /**
     * Retrieve the attribute value from the style resource, except for attribute/calculation
     *
     * @param context
     * @param set
     * @param attrs
     *
     */
    public static final SkinTypedArray obtainStyledAttributes(Context context, AttributeSet set, @StyleableRes int[] attrs) {
        // Passes 0 for defStyleAttr and defStyleRes, so values come only from set and the theme.
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs, 0, 0);
        return new SkinTypedArray(context, typedArray);
    }

    /**
     * To retrieve an attribute value from a style resource
     *
     * @param context
     * @param set
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     *
     */
    public static final SkinTypedArray obtainStyledAttributes(Context context, AttributeSet set, @StyleableRes int[] attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
        return new SkinTypedArray(context, typedArray);
    }
}
