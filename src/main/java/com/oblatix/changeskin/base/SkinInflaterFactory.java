/*
 * Intercepts layout inflation so that each inflated view can be skinned. For every tag it may
 * first re-theme the context, then tries view creators in a fixed order: hook inflaters registered
 * with SkinManager, the AppCompat delegate's createView called by reflection,
 * LayoutInflater.createView with known package prefixes, and finally direct constructor reflection
 * backed by a static constructor cache. Once a view exists, views implementing
 * ISkinChangedListener are registered with SkinManager. Skin attributes parsed from the
 * AttributeSet are stored as a SkinView under the listener given at construction, and a pending
 * skin is applied at once so new views match the current skin.
 */
package com.oblatix.changeskin.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.collection.ArrayMap;
import androidx.core.view.LayoutInflaterFactory;
import androidx.core.view.ViewCompat;

import com.oblatix.changeskin.ISkinLayoutInflater;
import com.oblatix.changeskin.ISkinWrapper;
import com.oblatix.changeskin.R;
import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.attr.SkinAttr;
import com.oblatix.changeskin.attr.SkinAttrSupport;
import com.oblatix.changeskin.attr.SkinView;
import com.oblatix.changeskin.callback.ISkinChangedListener;
import com.oblatix.changeskin.utils.L;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SkinInflaterFactory is for intercepting view creation {@link SkinInflaterFactory#onCreateView(View, String, Context, AttributeSet)}
 * <p>
 * collects the skin attributes of each created view and caches the view for skin changes
 */
public class SkinInflaterFactory implements LayoutInflater.Factory, LayoutInflater.Factory2, ISkinWrapper, LayoutInflaterFactory {
    public static final String TAG = "SkinInflaterFactory";
    /**
     * The two-argument (Context, AttributeSet) constructor that inflation expects; createView
     * looks it up by this exact signature.
     */
    public static final Class<?>[] sConstructorSignature = new Class[]{
            Context.class, AttributeSet.class};
    /**
     * Shared by every factory instance and keyed by the bare tag name without its prefix, so the
     * first prefix that resolves a name is reused for that name afterwards.
     */
    public static final Map<String, Constructor<? extends View>> sConstructorMap = new ArrayMap<>();

    /**
     * Parameter list of AppCompatDelegate.createView in call order: parent, name, context, attrs.
     */
    public static final Class<?>[] sCreateViewSignature = new Class[]{View.class, String.class, Context.class, AttributeSet.class};
    public static final String[] sClassPrefixList = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    }; //prefixes tried for tag names without a package

    /**
     * Resolved lazily on the first delegate call and then reused by every instance.
     */
    public static Method sCreateViewMethod;

    /**
     * Scratch argument array for reflective construction; createViewFromTag fills it before use
     * and clears it afterwards.
     */
    public final Object[] mConstructorArgs = new Object[2];
    public AppCompatDelegate mDelegate;

    public Activity mActivity;
    /**
     * Key under which SkinManager stores this screen's SkinView list; it is also passed to apply.
     */
    public ISkinChangedListener mISkinChangedListener;

    /**
     * A null delegate disables the AppCompat creation step.
     */
    public SkinInflaterFactory(Activity activity, AppCompatDelegate delegate, ISkinChangedListener changedListener) {
        mActivity = activity;
        mDelegate = delegate;
        mISkinChangedListener = changedListener;
    }

    public SkinInflaterFactory(Activity activity, ISkinChangedListener changedListener) {
        this(activity, null, changedListener);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The older Factory entry point has no parent, so context wrapping and the delegate step
        // are both skipped.
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        //1th:wrapper context by extension
        if (parent != null) {
            // Only views with a known parent get a wrapped context; root views keep the context
            // they were given.
            context = getWrappedContext(parent, context, attrs);
        }

        //2th:use hacker inflater to creator view
        View view = createViewFromHackInflater(context, name, attrs);

        // The AppCompat step runs only when no hook inflater produced a view, a delegate was
        // supplied and the parent is known.
        if (view == null && mDelegate != null && parent != null) {
            view = createViewFromDelegate(parent, context, name, attrs);
        }

        //3th:use system inflater to creator view
        if (view == null) {
            view = createViewFromInflater(context, name, attrs);

            //4th: use reflect to creator view
            if (view == null) {
                view = createViewFromTag(context, name, attrs);
            }
        }
        // Returning null lets LayoutInflater create the view itself, but such a view gets no skin
        // attributes recorded.
        if (view == null) {
            return null;
        }

        // Registration happens before the attribute check, so listener views are registered even
        // when they carry no skin attributes.
        if (view instanceof ISkinChangedListener) {
            SkinManager.getInstance().addChangedViewListener((ISkinChangedListener) view);
        }

        // Attributes are resolved against the possibly wrapped context, so a theme from step 1
        // affects them.
        final List<SkinAttr> viewAttrs = SkinAttrSupport.getSkinAttrs(attrs, context);
        if (viewAttrs.isEmpty()) {
            return view;
        }

        injectSkin(view, viewAttrs);

        return view;
    }

    private View createViewFromDelegate(View parent, Context context, String name, AttributeSet attrs) {
        try {
            // getMethod finds only public methods; a failed lookup is printed and null returned so
            // the next creator is tried.
            if (sCreateViewMethod == null) {
                sCreateViewMethod = AppCompatDelegate.class.getMethod("createView", sCreateViewSignature);
            }
            return (View) sCreateViewMethod.invoke(mDelegate, parent, name, context, attrs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private View createViewFromHackInflater(Context context, String name, AttributeSet attrs) {
        View view = null;
        // Registration order sets priority: the first inflater returning a non-null view wins, and
        // an empty list yields null.
        for (ISkinLayoutInflater inflater : SkinManager.getInstance().getHookInflaters()) {
            view = inflater.createView(context, name, attrs);
            if (view != null) {
                break;
            }
        }
        return view;
    }

    private Context getWrappedContext(View parent, Context context, AttributeSet attrs) {
        Context wrapContext = null;

        //the first registered wrapper that returns a context is used
        for (ISkinWrapper wrapper : SkinManager.getInstance().getWrappers()) {
            wrapContext = wrapper.wrapContext(context, parent, attrs);
            if (wrapContext != null) {
                break;
            }

        }

        // If no registered wrapper produced a context, this factory's own theme-based wrapContext
        // is used, so the result is never null.
        if (wrapContext == null) {
            wrapContext = wrapContext(context, parent, attrs);
        }

        return wrapContext;
    }


    private View createViewFromInflater(Context context, String name, AttributeSet attrs) {
        View view = null;
        try {
            // A bare name such as "ViewStub" is tried under android.view. first; other names go to
            // android.widget. and then android.webkit., so "WebView" fails the widget prefix and
            // resolves as android.webkit.WebView.
            if (-1 == name.indexOf('.')) {
                if ("View".equals(name) || "ViewStub".equals(name)) {
                    view = createView(context, name, "android.view.", attrs);
                }
                if (view == null) {
                    view = createView(context, name, "android.widget.", attrs);
                }
                if (view == null) {
                    view = createView(context, name, "android.webkit.", attrs);
                }
            } else {
                // Fully qualified custom views are created with no prefix.
                view = LayoutInflater.from(context).createView(name, null, attrs);
            }
        } catch (Exception e) {
            // Failures are only logged; the null result sends the caller on to reflective
            // creation.
            L.e("error while create " + name + " : " + e.getMessage());
        }
        return view;
    }

    private View createView(Context context, String name, String prefix, AttributeSet attrs) {
        try {
            // Any exception means the class is not under this prefix, and the null result lets the
            // caller try the next one.
            return LayoutInflater.from(context).createView(name, prefix, attrs);
        } catch (Exception e) {
            // Not found with this prefix, let the caller try the next one
        }
        return null;
    }

    private View createView(Context context, String name, String prefix) throws ClassNotFoundException, InflateException {
        // Lookup ignores the prefix: once "Button" has resolved through android.widget., later
        // calls reuse that constructor whatever prefix is passed.
        Constructor<? extends View> constructor = sConstructorMap.get(name);

        try {
            if (constructor == null) {
                // Class not found in the cache, see if it's real, and try to add it
                Class<? extends View> clazz = context.getClassLoader().loadClass(
                        prefix != null ? (prefix + name) : name).asSubclass(View.class);

                constructor = clazz.getConstructor(sConstructorSignature);
                sConstructorMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            // Depends on mConstructorArgs having been filled by createViewFromTag just before this
            // call.
            return constructor.newInstance(mConstructorArgs);
        } catch (Exception e) {
            // Any failure means the view can't be created here, return null
        }
        return null;
    }

    private View createViewFromTag(Context context, String name, AttributeSet attrs) {
        if (name.equals("view")) {
            // A lowercase <view class="..."> tag names its real class in the un-namespaced class
            // attribute.
            name = attrs.getAttributeValue(null, "class");
        }

        View view = null;
        try {
            // Arguments are set once for the whole prefix loop and cleared in finally, so the
            // factory holds no reference to the context or attributes after returning.
            mConstructorArgs[0] = context;
            mConstructorArgs[1] = attrs;

            if (-1 == name.indexOf('.')) {
                // Prefixes are tried in sClassPrefixList order and the first non-null view stops
                // the loop.
                for (int i = 0; i < sClassPrefixList.length; i++) {
                    view = createView(context, name, sClassPrefixList[i]);
                    if (view != null) {
                        break;
                    }
                }
            } else {
                view = createView(context, name, null);
            }
        } catch (Exception e) {
            // Creation failed, return null
        } finally {
            // Don't retain references on context.
            mConstructorArgs[0] = null;
            mConstructorArgs[1] = null;
        }

        return view;
    }

    /**
     * True only when walking up from the parent ends at a view that is neither attached to a
     * window nor the decor view, meaning the parent belongs to a hierarchy still being inflated; a
     * null parent or a non-Activity context gives false.
     */
    private boolean shouldInheritContext(Context context, ViewParent parent) {
        if (parent == null) {
            return false;
        }
        Activity ownerActivity;
        if (context instanceof Activity) {
            ownerActivity = (Activity) context;
        } else {
            return false;
        }

        final View windowDecor = ownerActivity.getWindow().getDecorView();

        while (parent != null) {
            if (parent == windowDecor || !(parent instanceof View)
                    || ViewCompat.isAttachedToWindow((View) parent)) {
                // We've reached a Window, therefore the ViewParent is attached to the Window
                // or we've reached a view which is attached to a window...
                return false;
            }

            parent = parent.getParent();
        }
        // Reached a view without parent before the window: it is the root of an inflation
        return true;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Context wrapContext(Context context, View parent, AttributeSet attrs) {
        // Inheriting the parent's context is considered only below API 21.
        final boolean isPre21 = Build.VERSION.SDK_INT < 21;
        final boolean inheritContext = isPre21 && shouldInheritContext(context, (ViewParent) parent);

        // Apply the Theme from our parent to us (from holo to Material)
        Context superContext = inheritContext && parent != null ? parent.getContext() : context;

        // isPre21 becomes useAndroidTheme, so android:theme is read only below API 21, while
        // app:theme is always consulted.
        return themifyContext(superContext, attrs, isPre21, true);
    }

    @SuppressLint("RestrictedApi")
    public static Context themifyContext(Context context, AttributeSet attrs,
                                         boolean useAndroidTheme, boolean useAppTheme) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.View, 0, 0);
        int themeId = 0;
        if (useAndroidTheme) {
            themeId = a.getResourceId(R.styleable.View_android_theme, 0);
        }
        if (useAppTheme) {
            // app:theme is read only when android:theme supplied no id, so android:theme takes
            // precedence.
            if (themeId == 0) {
                themeId = a.getResourceId(R.styleable.View_theme, 0);
                if (themeId != 0) {
                    Log.i(TAG, "app:theme is now deprecated. Please move to using android:theme instead.");
                }
            }
        }
        // The TypedArray is recycled before the context is wrapped, since only themeId is needed.
        a.recycle();

        // Wraps only when a theme was found and the context is not already a ContextThemeWrapper
        // with that same theme id; for example, theme T on a wrapper already using T returns the
        // context unchanged.
        if (themeId != 0 && (!(context instanceof ContextThemeWrapper)
                || ((ContextThemeWrapper) context).getThemeResId() != themeId)) {
            context = new ContextThemeWrapper(context, themeId);
        }
        return context;
    }

    private void injectSkin(View view, List<SkinAttr> viewAttrs) {

        if (viewAttrs.size() == 0) {
            return;
        }

        // The listener's existing list, or a new empty one, is passed to addSkinView before the
        // new SkinView is appended to it.
        List<SkinView> skinItems = SkinManager.getInstance().getSkinViews(mISkinChangedListener);

        if (skinItems == null) {
            skinItems = new ArrayList<>();
        }
        SkinManager.getInstance().addSkinView(mISkinChangedListener, skinItems);

        SkinView skinItem = new SkinView(view, viewAttrs);
        skinItems.add(skinItem);

        // When SkinManager reports that a skin change is needed, the skin for this listener is
        // applied straight away so freshly inflated views do not keep default resources.
        if (SkinManager.getInstance().needChangeSkin()) {
            SkinManager.getInstance().apply(mISkinChangedListener);
        }
    }
}
