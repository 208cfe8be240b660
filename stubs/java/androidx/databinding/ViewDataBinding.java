/* Stand-in for AndroidX data binding runtime (androidx.databinding:databinding-runtime / -adapters / baseLibrary), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings. Views of a binding layout are found by their tags: the root
 * carries "layout/NAME_0", bound views "binding_N" (N = their index), views bound by id are listed
 * in the generated SparseIntArray, and included binding layouts are bound into the slots the
 * generated IncludedLayouts gives. Changes of registered observables call onFieldChange and, when
 * it says so, re-run executeBindings on the main thread.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /**
     * The library stores the binding in the root view's own tag under its own resource id; this
     * stub keeps root-to-binding pairs in this static weak-keyed map instead, leaving the view's
     * tags untouched.
     */
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    /**
     * Rebinds are posted to the main looper's handler; the library schedules them through the
     * constructing thread's Choreographer frame callback, or a handler on that thread's looper on
     * old API levels.
     */
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final WeakListener[] mLocalFieldObservers;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                // When the root is not attached to a window, the library's runnable waits until it
                // is reattached; this stub executes the bindings at once.
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // A component of another type throws ClassCastException here; the library throws
        // IllegalArgumentException for it.
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This stub only stores the owner. The library also observes the owner's lifecycle to run
        // pending bindings on start, and in requestRebind it drops requests while the owner is
        // below STARTED.
        mLifecycleOwner = lifecycleOwner;
    }

    protected void setRootTag(View view) {
        sBindings.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            sBindings.put(view, this);
        }
    }

    static <T extends ViewDataBinding> T getBinding(View view) {
        @SuppressWarnings("unchecked")
        T binding = view == null ? null : (T) sBindings.get(view);
        return binding;
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Bindings are executed by the outermost binding; a rebind request goes up to it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        sUiHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public void unbind() {
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.unregister();
            }
        }
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, new PropertyListener());
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, new ListListener());
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap observable) {
        return updateRegistration(localFieldId, observable, new MapListener());
    }

    private boolean updateRegistration(int localFieldId, Object observable, WeakListener listener) {
        WeakListener current = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            if (current != null) {
                current.unregister();
                mLocalFieldObservers[localFieldId] = null;
                return true;
            }
            return false;
        }
        if (current != null && current.target == observable) {
            return false;
        }
        if (current != null) {
            current.unregister();
        }
        listener.localFieldId = localFieldId;
        listener.register(observable);
        mLocalFieldObservers[localFieldId] = listener;
        return true;
    }

    /**
     * The library's listeners reach the binding through a WeakReference and ignore changes once it
     * is collected; these inner classes hold the binding strongly.
     */
    private abstract class WeakListener {
        int localFieldId;
        Object target;

        abstract void register(Object observable);

        abstract void unregister();

        void changed(int fieldId) {
            handleFieldChange(localFieldId, target, fieldId);
        }
    }

    private class PropertyListener extends WeakListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        @Override
        void register(Object observable) {
            target = observable;
            ((Observable) observable).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void unregister() {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    private class ListListener extends WeakListener {
        private final ObservableList.OnListChangedCallback<ObservableList> mCallback =
                new ObservableList.OnListChangedCallback<ObservableList>() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        changed(0);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                        changed(0);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                        changed(0);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                        changed(0);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                        changed(0);
                    }
                };

        @SuppressWarnings("unchecked")
        @Override
        void register(Object observable) {
            target = observable;
            ((ObservableList) observable).addOnListChangedCallback(mCallback);
        }

        @SuppressWarnings("unchecked")
        @Override
        void unregister() {
            ((ObservableList) target).removeOnListChangedCallback(mCallback);
        }
    }

    private class MapListener extends WeakListener {
        private final ObservableMap.OnMapChangedCallback mCallback = new ObservableMap.OnMapChangedCallback() {
            @Override
            public void onMapChanged(ObservableMap sender, Object key) {
                changed(0);
            }
        };

        @SuppressWarnings("unchecked")
        @Override
        void register(Object observable) {
            target = observable;
            ((ObservableMap) observable).addOnMapChangedCallback(mCallback);
        }

        @SuppressWarnings("unchecked")
        @Override
        void unregister() {
            ((ObservableMap) target).removeOnMapChangedCallback(mCallback);
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static Drawable getDrawableFromResource(View view, int resourceId) {
        // The library calls Resources.getDrawable below API 21; this stub always calls the Context
        // method.
        return view.getContext().getDrawable(resourceId);
    }

    public static int getColorFromResource(View view, int resourceId) {
        // The library calls Context.getColor only from API 23 and Resources.getColor below it;
        // this stub always calls the Context method.
        return view.getContext().getColor(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    /**
     * Finds the views of a binding layout: index 0 for the root when it is tagged "layout/...",
     * "binding_N" tags, the ids in viewsWithIds, and the included binding layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound (an included layout bound before).
            return;
        }
        int indexInIncludes = -1;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = parseTagInt(tag, underscore + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            } else {
                indexInIncludes = -1;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
            indexInIncludes = includes == null ? -1 : index;
        }
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                        String includeLayoutName = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                        // The library searches onward from the last include it matched in this
                        // parent and binds a run of sibling views from a merge-rooted include as
                        // one View[] binding. This stub always takes the first entry with the name
                        // and binds each child alone, so a second include of the same layout is
                        // neither bound nor searched further.
                        int includeIndex = includes.indexOf(indexInIncludes, includeLayoutName);
                        if (includeIndex >= 0) {
                            int index = includes.indexes[indexInIncludes][includeIndex];
                            int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                            if (bindings[index] == null) {
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                            }
                            isInclude = true;
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /**
     * The binding layouts included in a layout: per parent index, their names, indexes and layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int indexOf(int parentIndex, String layoutName) {
            String[] names = layouts[parentIndex];
            if (names == null) {
                return -1;
            }
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(layoutName)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
