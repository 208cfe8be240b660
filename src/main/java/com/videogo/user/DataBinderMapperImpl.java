/*
 * Maps layout ids and view tags to data-binding objects for this module. Only
 * fragment_common_load_fail has a binding: its layout id is translated to an internal constant and
 * its root tag is checked before FragmentCommonLoadFailBindingImpl is built. Reverse lookups turn
 * a tag into a layout id and a binding id into a property name, and collectDependencies lists the
 * mappers of three other modules.
 */
package com.videogo.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.videogo.user.databinding.FragmentCommonLoadFailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENTCOMMONLOADFAIL = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_load_fail, LAYOUT_FRAGMENTCOMMONLOADFAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for unknown ids, so any layout not in the table falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMMONLOADFAIL: {
          // The root view must carry exactly this tag; any other tag throws instead of returning
          // null.
          if ("layout/fragment_common_load_fail_0".equals(tag)) {
            return new FragmentCommonLoadFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_load_fail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here builds a binding from several root views, so after the tag check this
      // always returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, which stands for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null when the id has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvazo.multiitem.DataBinderMapperImpl());
    result.add(new com.videogo.ysmp.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is the "_all" entry; the others are property names used in layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "subActionDesc");
      sKeys.put(2, "vm");
      sKeys.put(3, "title");
      sKeys.put(4, "onActionListener");
      sKeys.put(5, "actionDesc");
      sKeys.put(6, "showIcn");
      sKeys.put(7, "desc");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_common_load_fail_0", R.layout.fragment_common_load_fail);
    }
  }
}
