/*
 * Data binding mapper for a module that owns no layouts, so its tables give the framework BR names
 * and nothing else. getDataBinder answers null for every id and getLayoutId answers 0 for every
 * tag. Layout bindings come from the mapper that collectDependencies returns, while
 * convertBrIdToString turns BR ids into property names.
 */
package com.evvazo.multiitem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the multi-item module: it declares no binding layouts, only its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns its default 0 for any layoutId and the tag checks below never throw.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The single dependency is the androidx base-adapters mapper, so the capacity of 1 fits the
    // list exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of this module would need a tagged root view to be bound; with the empty table this
    // test is false for every id.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No binding class exists here, so every call ends with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form checks only the first view, and a null or empty array skips the check.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so get gives null and the result is 0 for any tag.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 106 give their property name, for example 1 gives showRefreshCover; any other id
    // gives null.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Keyed by BR id; convertBrIdToString is its only reader here.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 107 matches the keys 0 through 106, so the array does not grow while the static
     * block fills it; id 0, _all, is the data binding id for every property.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(107);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "showRefreshCover");
      sKeys.put(2, "statusInfo");
      sKeys.put(3, "isShowList");
      sKeys.put(4, "deviceListCameraCardVMList");
      sKeys.put(5, "familyItemVm");
      sKeys.put(6, "videoCloudStatusDesc");
      sKeys.put(7, "isShowEmpty");
      sKeys.put(8, "height");
      sKeys.put(9, "showCameraCardCloudVideo");
      sKeys.put(10, "cameraStatus");
      sKeys.put(11, "smartDevice");
      sKeys.put(12, "loading");
      sKeys.put(13, "aiGatherInfo");
      sKeys.put(14, "videoCloudStatus");
      sKeys.put(15, "cameraCloudStatus");
      sKeys.put(16, "actionStateDrag");
      sKeys.put(17, "cardStatusColor");
      sKeys.put(18, "status");
      sKeys.put(19, "shared");
      sKeys.put(20, "singleFunc");
      sKeys.put(21, "currentFamily");
      sKeys.put(22, "aiGatherListItemVM");
      sKeys.put(23, "icon");
      sKeys.put(24, "showNetError");
      sKeys.put(25, "showLoading");
      sKeys.put(26, "showIconBg");
      sKeys.put(27, "searchResourceType");
      sKeys.put(28, "isShowError");
      sKeys.put(29, "clickViewMoreVm");
      sKeys.put(30, "camera");
      sKeys.put(31, "cameraNumDesc");
      sKeys.put(32, "refreshCoverComplete");
      sKeys.put(33, "fisheyeMode");
      sKeys.put(34, "deviceListErrorDesc");
      sKeys.put(35, "smartDeviceName");
      sKeys.put(36, "aiResourceInfoList");
      sKeys.put(37, "searchResourceItem");
      sKeys.put(38, "deviceListLoadingVm");
      sKeys.put(39, "subName");
      sKeys.put(40, "netErrorDesc");
      sKeys.put(41, "isOffline");
      sKeys.put(42, "showSingleFunc");
      sKeys.put(43, "cameraInfo");
      sKeys.put(44, "aiResourceInfo");
      sKeys.put(45, "longClickAble");
      sKeys.put(46, "groupId");
      sKeys.put(47, "clickPresenter");
      sKeys.put(48, "intelligentScene");
      sKeys.put(49, "deviceName");
      sKeys.put(50, "picUrl");
      sKeys.put(51, "offlineDesc");
      sKeys.put(52, "homepageVm");
      sKeys.put(53, "cardNameColor");
      sKeys.put(54, "searchContent");
      sKeys.put(55, "searchResourceVm");
      sKeys.put(56, "offlineMode");
      sKeys.put(57, "searchResourcePresenter");
      sKeys.put(58, "textTitle");
      sKeys.put(59, "mp");
      sKeys.put(60, "presenter");
      sKeys.put(61, "deviceInfo");
      sKeys.put(62, "cameraListHeader");
      sKeys.put(63, "showMoreOperationRed");
      sKeys.put(64, "deviceListErrorVm");
      sKeys.put(65, "cameraCoverShareName");
      sKeys.put(66, "VM");
      sKeys.put(67, "actionBtnIconLink");
      sKeys.put(68, "name");
      sKeys.put(69, "cameraNum");
      sKeys.put(70, "cameraCardCloudVideoInfo");
      sKeys.put(71, "aiResourceGatherVM");
      sKeys.put(72, "errorOrEmptyList");
      sKeys.put(73, "aiResourceCount");
      sKeys.put(74, "show");
      sKeys.put(75, "loadingDesc");
      sKeys.put(76, "homePageHeaderVm");
      sKeys.put(77, "title");
      sKeys.put(78, "deviceIconLink");
      sKeys.put(79, "deviceListEmptyVm");
      sKeys.put(80, "inputContent");
      sKeys.put(81, "expanded");
      sKeys.put(82, "familyVo");
      sKeys.put(83, "homePageDevieListStatusVM");
      sKeys.put(84, "hasActionBtn");
      sKeys.put(85, "cameraCardVMS");
      sKeys.put(86, "isShowLoading");
      sKeys.put(87, "smallCamera");
      sKeys.put(88, "gatherName");
      sKeys.put(89, "showStatus");
      sKeys.put(90, "cameraListSchema");
      sKeys.put(91, "isShowEditText");
      sKeys.put(92, "smartDeviceListHeader");
      sKeys.put(93, "isShow");
      sKeys.put(94, "showPackUpFunc");
      sKeys.put(95, "deviceListEmptyDesc");
      sKeys.put(96, "searchResourceList");
      sKeys.put(97, "showMoreFunc");
      sKeys.put(98, "func");
      sKeys.put(99, "deviceListSmallCameraCardVMList");
      sKeys.put(100, "funcs");
      sKeys.put(101, "subActionDesc");
      sKeys.put(102, "vm");
      sKeys.put(103, "onActionListener");
      sKeys.put(104, "actionDesc");
      sKeys.put(105, "showIcn");
      sKeys.put(106, "desc");
    }
  }

  /**
   * Empty because this module declares no layout tags, so getLayoutId finds none.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
