/*
 * Implements the data-binding mapper contract for this package with three tables: property ids to
 * names, layout ids to local ids, and layout tags to layout ids. Only the property-name table has
 * entries, so convertBrIdToString is the one method that returns data of its own. Both
 * getDataBinder overloads find no local layout and return null, and getLayoutId returns 0. Binding
 * for layouts therefore has to come from the mappers that collectDependencies lists. The property
 * table must match the BR constants pair for pair.
 */
package com.videogo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an incoming layout id to this package's own layout id; it is created empty with capacity
   * 0 and no code in this class adds to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Reverse table from numeric property id to property name, filled once by the static initializer
   * when the class first loads.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 108 leaves room for the 107 entries, ids 0 through 106.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(108);

    static {
      // Id 0 maps to "_all", the same value BR._all holds.
      InnerBrLookup.sKeys.put(0, "_all");
      InnerBrLookup.sKeys.put(1, "showRefreshCover");
      InnerBrLookup.sKeys.put(2, "statusInfo");
      InnerBrLookup.sKeys.put(3, "isShowList");
      InnerBrLookup.sKeys.put(4, "deviceListCameraCardVMList");
      InnerBrLookup.sKeys.put(5, "familyItemVm");
      InnerBrLookup.sKeys.put(6, "videoCloudStatusDesc");
      InnerBrLookup.sKeys.put(7, "isShowEmpty");
      InnerBrLookup.sKeys.put(8, "height");
      InnerBrLookup.sKeys.put(9, "showCameraCardCloudVideo");
      InnerBrLookup.sKeys.put(10, "cameraStatus");
      InnerBrLookup.sKeys.put(11, "smartDevice");
      InnerBrLookup.sKeys.put(12, "loading");
      InnerBrLookup.sKeys.put(13, "aiGatherInfo");
      InnerBrLookup.sKeys.put(14, "videoCloudStatus");
      InnerBrLookup.sKeys.put(15, "cameraCloudStatus");
      InnerBrLookup.sKeys.put(16, "actionStateDrag");
      InnerBrLookup.sKeys.put(17, "cardStatusColor");
      InnerBrLookup.sKeys.put(18, "status");
      InnerBrLookup.sKeys.put(19, "shared");
      InnerBrLookup.sKeys.put(20, "singleFunc");
      InnerBrLookup.sKeys.put(21, "currentFamily");
      InnerBrLookup.sKeys.put(22, "aiGatherListItemVM");
      InnerBrLookup.sKeys.put(23, "icon");
      InnerBrLookup.sKeys.put(24, "showNetError");
      InnerBrLookup.sKeys.put(25, "showLoading");
      InnerBrLookup.sKeys.put(26, "showIconBg");
      InnerBrLookup.sKeys.put(27, "searchResourceType");
      InnerBrLookup.sKeys.put(28, "isShowError");
      InnerBrLookup.sKeys.put(29, "clickViewMoreVm");
      InnerBrLookup.sKeys.put(30, "camera");
      InnerBrLookup.sKeys.put(31, "cameraNumDesc");
      InnerBrLookup.sKeys.put(32, "refreshCoverComplete");
      InnerBrLookup.sKeys.put(33, "fisheyeMode");
      InnerBrLookup.sKeys.put(34, "deviceListErrorDesc");
      InnerBrLookup.sKeys.put(35, "smartDeviceName");
      InnerBrLookup.sKeys.put(36, "aiResourceInfoList");
      InnerBrLookup.sKeys.put(37, "searchResourceItem");
      InnerBrLookup.sKeys.put(38, "deviceListLoadingVm");
      InnerBrLookup.sKeys.put(39, "subName");
      InnerBrLookup.sKeys.put(40, "netErrorDesc");
      InnerBrLookup.sKeys.put(41, "isOffline");
      InnerBrLookup.sKeys.put(42, "showSingleFunc");
      InnerBrLookup.sKeys.put(43, "cameraInfo");
      InnerBrLookup.sKeys.put(44, "aiResourceInfo");
      InnerBrLookup.sKeys.put(45, "longClickAble");
      InnerBrLookup.sKeys.put(46, "groupId");
      InnerBrLookup.sKeys.put(47, "clickPresenter");
      InnerBrLookup.sKeys.put(48, "intelligentScene");
      InnerBrLookup.sKeys.put(49, "deviceName");
      InnerBrLookup.sKeys.put(50, "picUrl");
      InnerBrLookup.sKeys.put(51, "offlineDesc");
      InnerBrLookup.sKeys.put(52, "homepageVm");
      InnerBrLookup.sKeys.put(53, "cardNameColor");
      InnerBrLookup.sKeys.put(54, "searchContent");
      InnerBrLookup.sKeys.put(55, "searchResourceVm");
      InnerBrLookup.sKeys.put(56, "offlineMode");
      InnerBrLookup.sKeys.put(57, "searchResourcePresenter");
      InnerBrLookup.sKeys.put(58, "textTitle");
      InnerBrLookup.sKeys.put(59, "mp");
      InnerBrLookup.sKeys.put(60, "presenter");
      InnerBrLookup.sKeys.put(61, "deviceInfo");
      InnerBrLookup.sKeys.put(62, "cameraListHeader");
      InnerBrLookup.sKeys.put(63, "showMoreOperationRed");
      InnerBrLookup.sKeys.put(64, "deviceListErrorVm");
      InnerBrLookup.sKeys.put(65, "cameraCoverShareName");
      InnerBrLookup.sKeys.put(66, "VM");
      InnerBrLookup.sKeys.put(67, "actionBtnIconLink");
      InnerBrLookup.sKeys.put(68, "name");
      InnerBrLookup.sKeys.put(69, "cameraNum");
      InnerBrLookup.sKeys.put(70, "cameraCardCloudVideoInfo");
      InnerBrLookup.sKeys.put(71, "aiResourceGatherVM");
      InnerBrLookup.sKeys.put(72, "errorOrEmptyList");
      InnerBrLookup.sKeys.put(73, "aiResourceCount");
      InnerBrLookup.sKeys.put(74, "show");
      InnerBrLookup.sKeys.put(75, "loadingDesc");
      InnerBrLookup.sKeys.put(76, "homePageHeaderVm");
      InnerBrLookup.sKeys.put(77, "title");
      InnerBrLookup.sKeys.put(78, "deviceIconLink");
      InnerBrLookup.sKeys.put(79, "deviceListEmptyVm");
      InnerBrLookup.sKeys.put(80, "inputContent");
      InnerBrLookup.sKeys.put(81, "expanded");
      InnerBrLookup.sKeys.put(82, "familyVo");
      InnerBrLookup.sKeys.put(83, "homePageDevieListStatusVM");
      InnerBrLookup.sKeys.put(84, "hasActionBtn");
      InnerBrLookup.sKeys.put(85, "cameraCardVMS");
      InnerBrLookup.sKeys.put(86, "isShowLoading");
      InnerBrLookup.sKeys.put(87, "smallCamera");
      InnerBrLookup.sKeys.put(88, "gatherName");
      InnerBrLookup.sKeys.put(89, "showStatus");
      InnerBrLookup.sKeys.put(90, "cameraListSchema");
      InnerBrLookup.sKeys.put(91, "isShowEditText");
      InnerBrLookup.sKeys.put(92, "smartDeviceListHeader");
      InnerBrLookup.sKeys.put(93, "isShow");
      InnerBrLookup.sKeys.put(94, "showPackUpFunc");
      InnerBrLookup.sKeys.put(95, "deviceListEmptyDesc");
      InnerBrLookup.sKeys.put(96, "searchResourceList");
      InnerBrLookup.sKeys.put(97, "showMoreFunc");
      InnerBrLookup.sKeys.put(98, "func");
      InnerBrLookup.sKeys.put(99, "deviceListSmallCameraCardVMList");
      InnerBrLookup.sKeys.put(100, "funcs");
      InnerBrLookup.sKeys.put(101, "subActionDesc");
      InnerBrLookup.sKeys.put(102, "vm");
      InnerBrLookup.sKeys.put(103, "onActionListener");
      InnerBrLookup.sKeys.put(104, "actionDesc");
      InnerBrLookup.sKeys.put(105, "showIcn");
      // 106 is the last id; a lookup for 107 or for any negative id finds no entry.
      InnerBrLookup.sKeys.put(106, "desc");
    }
  }

  /**
   * Maps a layout tag string to a layout id; it starts empty with capacity 0 and this class puts
   * nothing into it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /**
   * Builds a new list of fresh mapper instances on every call, in the order added; the capacity of
   * 6 matches the six adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvazo.multiitem.DataBinderMapperImpl());
    result.add(new com.videogo.bsdiff.DataBinderMapperImpl());
    result.add(new com.videogo.homepage.DataBinderMapperImpl());
    result.add(new com.videogo.user.DataBinderMapperImpl());
    result.add(new com.videogo.ysmp.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the table is empty, so any layoutId
    // gives 0. For example, layoutId 42 gives 0, fails the > 0 test, skips the tag check and
    // reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive local id would require the root view to carry a tag; a null tag throws before any
    // binding is made.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Multi-root form: the first view's tag stands for the whole set of roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: an absent layoutId yields 0, so the method falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so a tag with no entry is
    // turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and that null goes back to the caller
    // unchanged; for example, 66 gives "VM", 102 gives "vm", and 107 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
