/*
 * Concrete binding for the loading layout, with no variables, that shows a drawable on
 * loadingGifIv. A single dirty bit is set at construction, and the first executeBindings passes
 * R.drawable.loading_back to HomePageBindingAdapter.loadLoadingGif. Once the bit is cleared,
 * nothing here sets it again except another invalidateAll call.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.home.bindingadapter.HomePageBindingAdapter;
import com.videogo.homepage.R;

public class HomePageLoadingLayoutBindingImpl extends HomePageLoadingLayoutBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public HomePageLoadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root LinearLayout and 1 for the image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public HomePageLoadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable fields, so no observer is registered and onFieldChange is never needed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.loadingGifIv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag; it is what triggers the drawable load.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing before applying means a later invalidateAll sets the bit again and reloads the
      // drawable.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // getDrawableFromResource resolves loading_back using the image view's resources.
      HomePageBindingAdapter.loadLoadingGif(this.loadingGifIv, getDrawableFromResource(this.loadingGifIv, R.drawable.loading_back));
    }
  }
}
