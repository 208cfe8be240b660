/*
 * Hooks the skin library's view inflation: createView swaps the plain TitleBar tag for a
 * SkinTitleBar, and wrapContext rebuilds the context a new view is inflated with, much as
 * AppCompat does. In wrapContext, below API 21 the parent's context may be taken
 * (shouldInheritContext decides). The result is then themed by themifyContext and, when vector
 * tint resources are in use, wrapped in a TintContextWrapper.
 */
package com.videogo.skinview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.core.view.ViewCompat;

import com.oblatix.changeskin.ISkinLayoutInflater;
import com.oblatix.changeskin.ISkinWrapper;
import com.oblatix.changeskin.SkinTypedArray;
import com.videogo.common.R;
import com.videogo.util.LogUtil;

public class SkinAppCompatViewInflater implements ISkinLayoutInflater, ISkinWrapper {
    public static final String TAG = "SkinAppCompatViewInflater";

    /**
     * True only for an Activity context whose parent chain ends at a null root without meeting the
     * decor view, a non-View parent or an attached view, which means the parent belongs to a
     * hierarchy still being inflated off-window.
     */
    private boolean shouldInheritContext(Context context, ViewParent parent) {
        if (parent == null) {
            // The initial parent is null so just return false
            return false;
        } else {
            if (context instanceof Activity) {
                View windowDecor = ((Activity)context).getWindow().getDecorView();

                // Walks from the direct parent up to the root; the first stop case ends the search
                // with false.
                for(ViewParent parentIt = parent; parentIt != null; parentIt = parentIt.getParent()) {
                    if (parentIt == windowDecor || !(parentIt instanceof View) || ViewCompat.isAttachedToWindow((View)parentIt)) {
                        // Reached the Window decor view, a non-View parent or a view attached to the
                        // Window, so the parent's context is not inherited
                        return false;
                    }
                }

                return true;
            }

            return false;
        }
    }

    @SuppressLint("RestrictedApi")
    public static Context themifyContext(Context context, AttributeSet attrs, boolean useAndroidTheme, boolean useAppTheme) {
        SkinTypedArray a = SkinTypedArray
                .obtainStyledAttributes(context, attrs, R.styleable.View, 0, 0);
        int themeId = 0;
        if (useAndroidTheme) {
            themeId = a.getResourceId(R.styleable.View_android_theme, 0);
        }

        if (useAppTheme && themeId == 0) {
            themeId = a.getResourceId(R.styleable.View_theme, 0);
            if (themeId != 0) {
                LogUtil.i(TAG, "app:theme is now deprecated. Please move to using android:theme instead.");
            }
        }

        a.recycle();
        return themeId != 0 && (!(context instanceof ContextThemeWrapper)
                || ((ContextThemeWrapper)context).getThemeResId() != themeId) ? new ContextThemeWrapper(context, themeId) : context;
    }

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        View view = null;
        switch (name) {
            case "com.videogo.widget.TitleBar":
                view = new SkinTitleBar(context, attrs);
                break;
        }

        return view;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Context wrapContext(Context context, View parent, AttributeSet attrs) {
        boolean useAndroidTheme = false;
        boolean useAppTheme = true;
        // Before API 21 android:theme is applied here by hand; on 21 and later only app:theme is
        // read, and useAppTheme is always true.
        if (Build.VERSION.SDK_INT < 21) {
            useAndroidTheme = true;
        }
        // A null parent makes shouldInheritContext return false, so the caller's context is kept.
        boolean inheritContext = useAndroidTheme && this.shouldInheritContext(context, (ViewParent) parent);
        Context originalContext = context;
        if (inheritContext && parent != null) {
            // We can emulate Lollipop's android:theme attribute propagating down the view hierarchy
            // by using the parent's context
            originalContext = parent.getContext();
        }
        boolean useContext = VectorEnabledTintResources.shouldBeUsed();
        originalContext = themifyContext(originalContext, attrs, useAndroidTheme, useAppTheme);

        if (useContext) {
            // Wrapping comes after theming, so the tint wrapper sits outside any
            // ContextThemeWrapper.
            originalContext = TintContextWrapper.wrap(originalContext);
        }
        return originalContext;
    }


}
