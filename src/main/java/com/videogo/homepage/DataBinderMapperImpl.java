/*
 * Builds Android data binding objects for this module's layouts and answers the framework's
 * reverse lookups. Given a layout resource id and an inflated root view, getDataBinder creates the
 * matching binding class. getLayoutId maps a view tag string back to a layout id, and
 * convertBrIdToString maps a numeric binding property id to its name. Three static tables hold the
 * state: INTERNAL_LAYOUT_ID_LOOKUP turns resource ids into local ids 1 to 34 that drive the
 * switch, InnerLayoutIdLookup maps tag strings to resource ids, and InnerBrLookup maps property
 * ids 0 to 100 to names. Each table is filled once in a static initializer and only read after
 * that, and collectDependencies names three further mappers.
 */
package com.videogo.homepage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.videogo.homepage.databinding.EcondFloorPullToRefreshHeaderBindingImpl;
import com.videogo.homepage.databinding.FragmentHomePageHeaderIntelligentAreaListItemBindingImpl;
import com.videogo.homepage.databinding.HomePageActivityBindingImpl;
import com.videogo.homepage.databinding.HomePageActivitySearchResourceBindingImpl;
import com.videogo.homepage.databinding.HomePageAiGatherListItemBindingImpl;
import com.videogo.homepage.databinding.HomePageCameraCardFuncBindingImpl;
import com.videogo.homepage.databinding.HomePageCameraCardStatusLayoutBindingImpl;
import com.videogo.homepage.databinding.HomePageClickViewMoreItemBindingImpl;
import com.videogo.homepage.databinding.HomePageDeviceListAdvertisementBindingImpl;
import com.videogo.homepage.databinding.HomePageDeviceListCameraCardBindingImpl;
import com.videogo.homepage.databinding.HomePageDeviceListCameraListHeaderBindingImpl;
import com.videogo.homepage.databinding.HomePageDeviceListIntelligentSceneBindingImpl;
import com.videogo.homepage.databinding.HomePageDeviceListLoadingLayoutBindingImpl;
import com.videogo.homepage.databinding.HomePageDeviceListSmallCameraCardBindingImpl;
import com.videogo.homepage.databinding.HomePageDeviceListSmartDeviceCardBindingImpl;
import com.videogo.homepage.databinding.HomePageDeviceListSmartDeviceListHeaderBindingImpl;
import com.videogo.homepage.databinding.HomePageErrorLayoutBindingImpl;
import com.videogo.homepage.databinding.HomePageFamilyListItemBindingImpl;
import com.videogo.homepage.databinding.HomePageFragmentDeviceListBindingImpl;
import com.videogo.homepage.databinding.HomePageFragmentPromptAreaBindingImpl;
import com.videogo.homepage.databinding.HomePageItemLineBindingImpl;
import com.videogo.homepage.databinding.HomePageItemSearchResourceListBindingImpl;
import com.videogo.homepage.databinding.HomePageItemTextTitleBindingImpl;
import com.videogo.homepage.databinding.HomePageLayoutDeviceListEmptyLayoutBindingImpl;
import com.videogo.homepage.databinding.HomePageLayoutDeviceListErrorBindingImpl;
import com.videogo.homepage.databinding.HomePageLayoutDeviceListErrorOrEmptyBindingImpl;
import com.videogo.homepage.databinding.HomePageLoadingLayoutBindingImpl;
import com.videogo.homepage.databinding.HomePageMarginVhBindingImpl;
import com.videogo.homepage.databinding.HomePageResourceListBindingImpl;
import com.videogo.homepage.databinding.HomePageSmallCameraCardStatusLayoutBindingImpl;
import com.videogo.homepage.databinding.HomePageVideoCloudStatusLayoutBindingImpl;
import com.videogo.homepage.databinding.LayoutHomePageHeadSearchBindingImpl;
import com.videogo.homepage.databinding.ModuleHomePageActivityAiresourceGatherBindingImpl;
import com.videogo.homepage.databinding.ModuleHomePageActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout to this mapper takes five coordinated edits: a new LAYOUT_ constant with the
 * next unused number, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view
 * getDataBinder, an entry in InnerLayoutIdLookup with the same tag string, and an import of the
 * binding class. Missing any one of them makes that layout fall through to null or 0 in one of the
 * lookups while the others still know it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of ours". Each constant must stay unique and
   * positive, and it is only meaningful inside this class as a switch label.
   */
  public static final int LAYOUT_ECONDFLOORPULLTOREFRESHHEADER = 1;

  public static final int LAYOUT_FRAGMENTHOMEPAGEHEADERINTELLIGENTAREALISTITEM = 2;

  public static final int LAYOUT_HOMEPAGEACTIVITY = 3;

  public static final int LAYOUT_HOMEPAGEACTIVITYSEARCHRESOURCE = 4;

  public static final int LAYOUT_HOMEPAGEAIGATHERLISTITEM = 5;

  public static final int LAYOUT_HOMEPAGECAMERACARDFUNC = 6;

  public static final int LAYOUT_HOMEPAGECAMERACARDSTATUSLAYOUT = 7;

  public static final int LAYOUT_HOMEPAGECLICKVIEWMOREITEM = 8;

  public static final int LAYOUT_HOMEPAGEDEVICELISTADVERTISEMENT = 9;

  public static final int LAYOUT_HOMEPAGEDEVICELISTCAMERACARD = 10;

  public static final int LAYOUT_HOMEPAGEDEVICELISTCAMERALISTHEADER = 11;

  public static final int LAYOUT_HOMEPAGEDEVICELISTINTELLIGENTSCENE = 12;

  public static final int LAYOUT_HOMEPAGEDEVICELISTLOADINGLAYOUT = 13;

  public static final int LAYOUT_HOMEPAGEDEVICELISTSMALLCAMERACARD = 14;

  public static final int LAYOUT_HOMEPAGEDEVICELISTSMARTDEVICECARD = 15;

  public static final int LAYOUT_HOMEPAGEDEVICELISTSMARTDEVICELISTHEADER = 16;

  public static final int LAYOUT_HOMEPAGEERRORLAYOUT = 17;

  public static final int LAYOUT_HOMEPAGEFAMILYLISTITEM = 18;

  public static final int LAYOUT_HOMEPAGEFRAGMENTDEVICELIST = 19;

  public static final int LAYOUT_HOMEPAGEFRAGMENTPROMPTAREA = 20;

  public static final int LAYOUT_HOMEPAGEITEMLINE = 21;

  public static final int LAYOUT_HOMEPAGEITEMSEARCHRESOURCELIST = 22;

  public static final int LAYOUT_HOMEPAGEITEMTEXTTITLE = 23;

  public static final int LAYOUT_HOMEPAGELAYOUTDEVICELISTEMPTYLAYOUT = 24;

  public static final int LAYOUT_HOMEPAGELAYOUTDEVICELISTERROR = 25;

  public static final int LAYOUT_HOMEPAGELAYOUTDEVICELISTERROROREMPTY = 26;

  public static final int LAYOUT_HOMEPAGELOADINGLAYOUT = 27;

  public static final int LAYOUT_HOMEPAGEMARGINVH = 28;

  public static final int LAYOUT_HOMEPAGERESOURCELIST = 29;

  public static final int LAYOUT_HOMEPAGESMALLCAMERACARDSTATUSLAYOUT = 30;

  public static final int LAYOUT_HOMEPAGEVIDEOCLOUDSTATUSLAYOUT = 31;

  public static final int LAYOUT_LAYOUTHOMEPAGEHEADSEARCH = 32;

  public static final int LAYOUT_MODULEHOMEPAGEACTIVITY = 33;

  public static final int LAYOUT_MODULEHOMEPAGEACTIVITYAIRESOURCEGATHER = 34;

  /**
   * Maps R.layout resource ids, which are large values assigned by the resource build, to the
   * compact local ids above so the binder can switch on small constants. The initial capacity of
   * 34 equals the number of puts below, so the array is sized for exactly these entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one layout resource with its local constant. If two constants shared a value,
    // two layouts would land in the same switch case and the tag check there would reject one of
    // them with an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.econd_floor_pull_to_refresh_header, LAYOUT_ECONDFLOORPULLTOREFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_header_intelligent_area_list_item, LAYOUT_FRAGMENTHOMEPAGEHEADERINTELLIGENTAREALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_activity, LAYOUT_HOMEPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_activity_search_resource, LAYOUT_HOMEPAGEACTIVITYSEARCHRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_ai_gather_list_item, LAYOUT_HOMEPAGEAIGATHERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_camera_card_func, LAYOUT_HOMEPAGECAMERACARDFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_camera_card_status_layout, LAYOUT_HOMEPAGECAMERACARDSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_click_view_more_item, LAYOUT_HOMEPAGECLICKVIEWMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_device_list_advertisement, LAYOUT_HOMEPAGEDEVICELISTADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_device_list_camera_card, LAYOUT_HOMEPAGEDEVICELISTCAMERACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_device_list_camera_list_header, LAYOUT_HOMEPAGEDEVICELISTCAMERALISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_device_list_intelligent_scene, LAYOUT_HOMEPAGEDEVICELISTINTELLIGENTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_device_list_loading_layout, LAYOUT_HOMEPAGEDEVICELISTLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_device_list_small_camera_card, LAYOUT_HOMEPAGEDEVICELISTSMALLCAMERACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_device_list_smart_device_card, LAYOUT_HOMEPAGEDEVICELISTSMARTDEVICECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_device_list_smart_device_list_header, LAYOUT_HOMEPAGEDEVICELISTSMARTDEVICELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_error_layout, LAYOUT_HOMEPAGEERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_family_list_item, LAYOUT_HOMEPAGEFAMILYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_fragment_device_list, LAYOUT_HOMEPAGEFRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_fragment_prompt_area, LAYOUT_HOMEPAGEFRAGMENTPROMPTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_item_line, LAYOUT_HOMEPAGEITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_item_search_resource_list, LAYOUT_HOMEPAGEITEMSEARCHRESOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_item_text_title, LAYOUT_HOMEPAGEITEMTEXTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_layout_device_list_empty_layout, LAYOUT_HOMEPAGELAYOUTDEVICELISTEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_layout_device_list_error, LAYOUT_HOMEPAGELAYOUTDEVICELISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_layout_device_list_error_or_empty, LAYOUT_HOMEPAGELAYOUTDEVICELISTERROROREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_loading_layout, LAYOUT_HOMEPAGELOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_margin_vh, LAYOUT_HOMEPAGEMARGINVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_resource_list, LAYOUT_HOMEPAGERESOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_small_camera_card_status_layout, LAYOUT_HOMEPAGESMALLCAMERACARDSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_video_cloud_status_layout, LAYOUT_HOMEPAGEVIDEOCLOUDSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_page_head_search, LAYOUT_LAYOUTHOMEPAGEHEADSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_home_page_activity, LAYOUT_MODULEHOMEPAGEACTIVITY);
    // This is the last of the 34 entries, and the count matches both the number of switch cases in
    // getDataBinder and the number of entries in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_home_page_activity_airesource_gather, LAYOUT_MODULEHOMEPAGEACTIVITYAIRESOURCEGATHER);
  }

  /**
   * Lists the other mappers whose layouts this mapper does not handle, so that a caller combining
   * mappers can try them when this one returns null or 0. Each call builds a new list with new
   * mapper instances, and the order of the adds is the order the list returns them in.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvazo.multiitem.DataBinderMapperImpl());
    result.add(new com.videogo.ysmp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single root view. A layout id this mapper does not know yields null,
   * leaving it to another mapper. A known id whose view has no tag, or has the wrong tag, throws
   * instead of returning null. Example: with layoutId R.layout.home_page_item_line, the lookup
   * gives 21, and a tag of "layout/home_page_item_line_0" returns a new
   * HomePageItemLineBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, so any resource id from another
    // module or an unbound layout comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive local id means the layout belongs to this module. Because every constant is at
    // least 1, the test never mistakes a missing entry for a real layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours, so views of foreign layouts are
      // never checked and never cause an exception here.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class, so
      // this fails loudly with a RuntimeException rather than returning null and letting the
      // caller try other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/" plus the layout name plus "_0", and no
      // other variants. The switch has no default branch because every value put into
      // INTERNAL_LAYOUT_ID_LOOKUP has a case here. A value without a case would drop through to
      // the final return null.
      switch(localizedLayoutId) {
        // Every case below follows the same pattern: compare the tag with String.equals, construct
        // the binding from component and view on a match, and otherwise throw an
        // IllegalArgumentException naming the layout and the tag received.
        case  LAYOUT_ECONDFLOORPULLTOREFRESHHEADER: {
          // The string literal calls equals, so a tag that is not a String, such as an Integer,
          // simply fails the match and reaches the throw below rather than causing a
          // ClassCastException.
          if ("layout/econd_floor_pull_to_refresh_header_0".equals(tag)) {
            return new EcondFloorPullToRefreshHeaderBindingImpl(component, view);
          }
          // The message names the layout and appends the tag it got. Example: a tag of
          // "layout/econd_floor_pull_to_refresh_header_1" ends up in the message text after
          // "Received: ".
          throw new IllegalArgumentException("The tag for econd_floor_pull_to_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEHEADERINTELLIGENTAREALISTITEM: {
          if ("layout/fragment_home_page_header_intelligent_area_list_item_0".equals(tag)) {
            return new FragmentHomePageHeaderIntelligentAreaListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page_header_intelligent_area_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEACTIVITY: {
          if ("layout/home_page_activity_0".equals(tag)) {
            return new HomePageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEACTIVITYSEARCHRESOURCE: {
          if ("layout/home_page_activity_search_resource_0".equals(tag)) {
            return new HomePageActivitySearchResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_activity_search_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEAIGATHERLISTITEM: {
          if ("layout/home_page_ai_gather_list_item_0".equals(tag)) {
            return new HomePageAiGatherListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_ai_gather_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGECAMERACARDFUNC: {
          if ("layout/home_page_camera_card_func_0".equals(tag)) {
            return new HomePageCameraCardFuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_camera_card_func is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGECAMERACARDSTATUSLAYOUT: {
          if ("layout/home_page_camera_card_status_layout_0".equals(tag)) {
            return new HomePageCameraCardStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_camera_card_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGECLICKVIEWMOREITEM: {
          if ("layout/home_page_click_view_more_item_0".equals(tag)) {
            return new HomePageClickViewMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_click_view_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEDEVICELISTADVERTISEMENT: {
          if ("layout/home_page_device_list_advertisement_0".equals(tag)) {
            return new HomePageDeviceListAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_device_list_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEDEVICELISTCAMERACARD: {
          if ("layout/home_page_device_list_camera_card_0".equals(tag)) {
            return new HomePageDeviceListCameraCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_device_list_camera_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEDEVICELISTCAMERALISTHEADER: {
          if ("layout/home_page_device_list_camera_list_header_0".equals(tag)) {
            return new HomePageDeviceListCameraListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_device_list_camera_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEDEVICELISTINTELLIGENTSCENE: {
          if ("layout/home_page_device_list_intelligent_scene_0".equals(tag)) {
            return new HomePageDeviceListIntelligentSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_device_list_intelligent_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEDEVICELISTLOADINGLAYOUT: {
          if ("layout/home_page_device_list_loading_layout_0".equals(tag)) {
            return new HomePageDeviceListLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_device_list_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEDEVICELISTSMALLCAMERACARD: {
          if ("layout/home_page_device_list_small_camera_card_0".equals(tag)) {
            return new HomePageDeviceListSmallCameraCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_device_list_small_camera_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEDEVICELISTSMARTDEVICECARD: {
          if ("layout/home_page_device_list_smart_device_card_0".equals(tag)) {
            return new HomePageDeviceListSmartDeviceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_device_list_smart_device_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEDEVICELISTSMARTDEVICELISTHEADER: {
          if ("layout/home_page_device_list_smart_device_list_header_0".equals(tag)) {
            return new HomePageDeviceListSmartDeviceListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_device_list_smart_device_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEERRORLAYOUT: {
          if ("layout/home_page_error_layout_0".equals(tag)) {
            return new HomePageErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEFAMILYLISTITEM: {
          if ("layout/home_page_family_list_item_0".equals(tag)) {
            return new HomePageFamilyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_family_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEFRAGMENTDEVICELIST: {
          if ("layout/home_page_fragment_device_list_0".equals(tag)) {
            return new HomePageFragmentDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEFRAGMENTPROMPTAREA: {
          if ("layout/home_page_fragment_prompt_area_0".equals(tag)) {
            return new HomePageFragmentPromptAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_fragment_prompt_area is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEITEMLINE: {
          if ("layout/home_page_item_line_0".equals(tag)) {
            return new HomePageItemLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEITEMSEARCHRESOURCELIST: {
          if ("layout/home_page_item_search_resource_list_0".equals(tag)) {
            return new HomePageItemSearchResourceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_item_search_resource_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEITEMTEXTTITLE: {
          if ("layout/home_page_item_text_title_0".equals(tag)) {
            return new HomePageItemTextTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_item_text_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGELAYOUTDEVICELISTEMPTYLAYOUT: {
          if ("layout/home_page_layout_device_list_empty_layout_0".equals(tag)) {
            return new HomePageLayoutDeviceListEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_layout_device_list_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGELAYOUTDEVICELISTERROR: {
          if ("layout/home_page_layout_device_list_error_0".equals(tag)) {
            return new HomePageLayoutDeviceListErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_layout_device_list_error is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGELAYOUTDEVICELISTERROROREMPTY: {
          if ("layout/home_page_layout_device_list_error_or_empty_0".equals(tag)) {
            return new HomePageLayoutDeviceListErrorOrEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_layout_device_list_error_or_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGELOADINGLAYOUT: {
          if ("layout/home_page_loading_layout_0".equals(tag)) {
            return new HomePageLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEMARGINVH: {
          if ("layout/home_page_margin_vh_0".equals(tag)) {
            return new HomePageMarginVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_margin_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGERESOURCELIST: {
          if ("layout/home_page_resource_list_0".equals(tag)) {
            return new HomePageResourceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_resource_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGESMALLCAMERACARDSTATUSLAYOUT: {
          if ("layout/home_page_small_camera_card_status_layout_0".equals(tag)) {
            return new HomePageSmallCameraCardStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_small_camera_card_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEVIDEOCLOUDSTATUSLAYOUT: {
          if ("layout/home_page_video_cloud_status_layout_0".equals(tag)) {
            return new HomePageVideoCloudStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_video_cloud_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPAGEHEADSEARCH: {
          if ("layout/layout_home_page_head_search_0".equals(tag)) {
            return new LayoutHomePageHeadSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_page_head_search is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEHOMEPAGEACTIVITY: {
          if ("layout/module_home_page_activity_0".equals(tag)) {
            return new ModuleHomePageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_home_page_activity is invalid. Received: " + tag);
        }
        // This is the last of the 34 cases. Its tag string must stay identical to the matching key
        // in InnerLayoutIdLookup so that getLayoutId and getDataBinder agree on the same view.
        case  LAYOUT_MODULEHOMEPAGEACTIVITYAIRESOURCEGATHER: {
          if ("layout/module_home_page_activity_airesource_gather_0".equals(tag)) {
            return new ModuleHomePageActivityAiresourceGatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_home_page_activity_airesource_gather is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id by reading InnerLayoutIdLookup, giving 0
   * for a null or unknown tag. Example: "layout/home_page_margin_vh_0" yields
   * R.layout.home_page_margin_vh, while "layout/other_0" is not a key and yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is checked first so a missing tag returns 0 here instead of being passed to the HashMap
    // lookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is held in a wrapper, so a miss can be told apart from a stored value before
    // unboxing. Unboxing a null would throw a NullPointerException, which the ternary on the next
    // line avoids.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload takes several root views for the same layout. It returns null at once for a null
   * or empty array. For a layout id of this module it still requires the first view to carry a tag
   * and throws if it has none, and in every other case it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before views[0] is read keeps an empty array from causing an
    // ArrayIndexOutOfBoundsException further down.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local lookup as the single-view overload, where 0 again means the
    // layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Later elements of the array are never inspected, so a
      // null tag on them does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case in this overload constructs a binding, so any call that does not throw ends here
    // with null.
    return null;
  }

  /**
   * Turns a numeric binding property id into its name by reading InnerBrLookup. SparseArray.get
   * returns null for an id that was never put, so any id outside 0 to 100 comes back as null, not
   * as an empty string.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result goes back to the caller unchanged, with no fallback or default name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table that convertBrIdToString reads. It is a nested static class, so the table is
   * filled the first time InnerBrLookup is used.
   */
  public static class InnerBrLookup {
    /**
     * The ids used below run 0 through 100 with no gaps, which is 101 entries against an initial
     * capacity of 102. Each key holds one name, and a second put with the same key would replace
     * the first.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(102);

    static {
      // Id 0 holds "_all", while every other id holds one bindable property name. Each id must
      // stay unique, because one name per id is all that convertBrIdToString can return.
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
      // Id 100 is the highest key put into the table, so convertBrIdToString returns null for 101
      // and above, and also for any negative id.
      sKeys.put(100, "funcs");
    }
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. Like InnerBrLookup it is filled the first
   * time the nested class is used, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Has 34 entries, one per layout constant. The capacity given is 34, and the default load
     * factor may still let the HashMap resize while these puts run, though lookups give the same
     * results either way.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Keys use the same "layout/<name>_0" form that getDataBinder compares against. Changing one
      // key without changing the matching case would leave getLayoutId and getDataBinder out of
      // step for that layout.
      sKeys.put("layout/econd_floor_pull_to_refresh_header_0", com.videogo.homepage.R.layout.econd_floor_pull_to_refresh_header);
      sKeys.put("layout/fragment_home_page_header_intelligent_area_list_item_0", com.videogo.homepage.R.layout.fragment_home_page_header_intelligent_area_list_item);
      sKeys.put("layout/home_page_activity_0", com.videogo.homepage.R.layout.home_page_activity);
      sKeys.put("layout/home_page_activity_search_resource_0", com.videogo.homepage.R.layout.home_page_activity_search_resource);
      sKeys.put("layout/home_page_ai_gather_list_item_0", com.videogo.homepage.R.layout.home_page_ai_gather_list_item);
      sKeys.put("layout/home_page_camera_card_func_0", com.videogo.homepage.R.layout.home_page_camera_card_func);
      sKeys.put("layout/home_page_camera_card_status_layout_0", com.videogo.homepage.R.layout.home_page_camera_card_status_layout);
      sKeys.put("layout/home_page_click_view_more_item_0", com.videogo.homepage.R.layout.home_page_click_view_more_item);
      sKeys.put("layout/home_page_device_list_advertisement_0", com.videogo.homepage.R.layout.home_page_device_list_advertisement);
      sKeys.put("layout/home_page_device_list_camera_card_0", com.videogo.homepage.R.layout.home_page_device_list_camera_card);
      sKeys.put("layout/home_page_device_list_camera_list_header_0", com.videogo.homepage.R.layout.home_page_device_list_camera_list_header);
      sKeys.put("layout/home_page_device_list_intelligent_scene_0", com.videogo.homepage.R.layout.home_page_device_list_intelligent_scene);
      sKeys.put("layout/home_page_device_list_loading_layout_0", com.videogo.homepage.R.layout.home_page_device_list_loading_layout);
      sKeys.put("layout/home_page_device_list_small_camera_card_0", com.videogo.homepage.R.layout.home_page_device_list_small_camera_card);
      sKeys.put("layout/home_page_device_list_smart_device_card_0", com.videogo.homepage.R.layout.home_page_device_list_smart_device_card);
      sKeys.put("layout/home_page_device_list_smart_device_list_header_0", com.videogo.homepage.R.layout.home_page_device_list_smart_device_list_header);
      sKeys.put("layout/home_page_error_layout_0", com.videogo.homepage.R.layout.home_page_error_layout);
      sKeys.put("layout/home_page_family_list_item_0", com.videogo.homepage.R.layout.home_page_family_list_item);
      sKeys.put("layout/home_page_fragment_device_list_0", com.videogo.homepage.R.layout.home_page_fragment_device_list);
      sKeys.put("layout/home_page_fragment_prompt_area_0", com.videogo.homepage.R.layout.home_page_fragment_prompt_area);
      sKeys.put("layout/home_page_item_line_0", com.videogo.homepage.R.layout.home_page_item_line);
      sKeys.put("layout/home_page_item_search_resource_list_0", com.videogo.homepage.R.layout.home_page_item_search_resource_list);
      sKeys.put("layout/home_page_item_text_title_0", com.videogo.homepage.R.layout.home_page_item_text_title);
      sKeys.put("layout/home_page_layout_device_list_empty_layout_0", com.videogo.homepage.R.layout.home_page_layout_device_list_empty_layout);
      sKeys.put("layout/home_page_layout_device_list_error_0", com.videogo.homepage.R.layout.home_page_layout_device_list_error);
      sKeys.put("layout/home_page_layout_device_list_error_or_empty_0", com.videogo.homepage.R.layout.home_page_layout_device_list_error_or_empty);
      sKeys.put("layout/home_page_loading_layout_0", com.videogo.homepage.R.layout.home_page_loading_layout);
      sKeys.put("layout/home_page_margin_vh_0", com.videogo.homepage.R.layout.home_page_margin_vh);
      sKeys.put("layout/home_page_resource_list_0", com.videogo.homepage.R.layout.home_page_resource_list);
      sKeys.put("layout/home_page_small_camera_card_status_layout_0", com.videogo.homepage.R.layout.home_page_small_camera_card_status_layout);
      sKeys.put("layout/home_page_video_cloud_status_layout_0", com.videogo.homepage.R.layout.home_page_video_cloud_status_layout);
      sKeys.put("layout/layout_home_page_head_search_0", com.videogo.homepage.R.layout.layout_home_page_head_search);
      sKeys.put("layout/module_home_page_activity_0", com.videogo.homepage.R.layout.module_home_page_activity);
      // This is the final entry. Its key must match the tag checked in the last switch case of
      // getDataBinder, and its value is the same resource id put last into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/module_home_page_activity_airesource_gather_0", com.videogo.homepage.R.layout.module_home_page_activity_airesource_gather);
    }
  }
}
