/*
 * Data-binding adapters for the resource search screen set up the result list, draw each row's
 * name, icon and colours, and format the no-result message. loadSearchResourceList keeps one grid
 * layout manager, item factory and list adapter in static fields, shared by every binding until
 * release() clears them. Row names go through setSearchName, which colours the first
 * case-insensitive match of the query with the brand colour by building HTML with toHexEncoding
 * and rendering it through Html.fromHtml. showSearchContent uses the same colour method for its
 * message. Icons are chosen by the runtime class of the row's resource object.
 */
package com.videogo.home.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CaptureManagerV3;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.home.base.baserecyclerview.BaseRecyclerViewAdapter;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.home.search.vm.SearchResourceListItemVM;
import com.videogo.home.widget.RoundImageView;
import com.videogo.homepage.R;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.LogUtil;

import java.util.List;
import java.util.Locale;

public class SearchResourceBindingAdapter {


    /**
     * Shared across calls and across every bound RecyclerView; created lazily by
     * loadSearchResourceList and set back to null by release().
     */
    public static SearchResourceListItemViewTypeFactoryImpl itemViewTypeFactory;
    public static BaseRecyclerViewAdapter adapter;
    public static GridLayoutManager gridLayoutManager;

    public static final String TAG = SearchResourceBindingAdapter.class.getSimpleName();


    @BindingAdapter(value = {"search_resource_list"}, requireAll = false)
    public static void loadSearchResourceList(RecyclerView view, List<ItemViewType> items) {

        Context context = view.getContext();

        // The layout manager and adapter are attached to the view only when they are first
        // created, so a different RecyclerView bound later gets neither unless release() ran in
        // between.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(context, SearchResourceListItemViewTypeFactoryImpl.MAX_COLUMNS);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            view.setLayoutManager(gridLayoutManager);
        }

        if (itemViewTypeFactory == null) {
            itemViewTypeFactory = new SearchResourceListItemViewTypeFactoryImpl();
        }

        if (adapter == null) {
            adapter = new BaseRecyclerViewAdapter(items, itemViewTypeFactory);
            LogUtil.d(TAG, "loadSearchResourceList");
            view.setAdapter(adapter);
        }

        // Runs on every binding, the first included, so the adapter always ends up holding the
        // latest item list.
        adapter.resetItems(items);

    }

    /**
     * Drops the shared objects so the next binding builds and attaches new ones.
     */
    public static void release() {
        itemViewTypeFactory = null;
        adapter = null;
        gridLayoutManager = null;
    }


    /**
     * Picks the sub name or the main name by isSubName, highlights the query in it, then colours
     * it by offline state; a null row model leaves the view untouched.
     */
    @BindingAdapter(value = {"SearchResourceListItemVM", "isSubName"}, requireAll = false)
    public static void setSearchName(TextView textView, final SearchResourceListItemVM searchResourceListItemVM, boolean isSubName) {

        if (searchResourceListItemVM != null) {
            String searchContent = searchResourceListItemVM.getSearchContent();
            int type = searchResourceListItemVM.getSearchResourceType();
            String desc = searchResourceListItemVM.getName();
            String subName = searchResourceListItemVM.getSubName();
            boolean isOffline = searchResourceListItemVM.getIsOffline();

            if (isSubName) {
                setSearchName(textView, searchContent, type, subName, isSubName);
            } else {
                setSearchName(textView, searchContent, type, desc, isSubName);
            }

            setSearchNameColor(textView, isSubName, type, isOffline);
        }
    }

    /**
     * Sub names are quarternary when offline and tertiary otherwise. Main names turn quarternary
     * only for offline rows that are not groups, so group names stay primary even with the offline
     * flag set.
     */
    public static void setSearchNameColor(TextView textView, boolean isSubName, int type, boolean isOffline) {
        if (isSubName) {
            textView.setTextColor(textView.getResources().getColor(isOffline ? R.color.quarternary_label_color : R.color.tertiary_label_color));
        } else {
            if (isOffline && type != SearchResourceType.GROUP) {
                textView.setTextColor(textView.getResources().getColor(R.color.quarternary_label_color));
            } else {
                textView.setTextColor(textView.getResources().getColor(R.color.primary_label_color));
            }
        }
    }

    /**
     * Each resource kind is tested by its own instanceof check; a resource of any other class
     * leaves the image as it was.
     */
    @BindingAdapter(value = {"search_resource_icn"}, requireAll = false)
    public static void setSearchResourceIcn(RoundImageView imageView, SearchResourceListItemVM searchResourceListItemVM) {
        if (searchResourceListItemVM != null) {

            final boolean isOffline = searchResourceListItemVM.getIsOffline();
            Object obj = searchResourceListItemVM.getResource();

            if (obj instanceof CameraGroupWrapper) {
                // Group icons are drawable names with a "_nor" suffix: an empty icon name becomes
                // "home", which gives "home_nor", resolved through HomePageUtils.getDrableId.
                String icn = ((CameraGroupWrapper) obj).getCameraGroup().getIcon();
                if (TextUtils.isEmpty(icn)) {
                    icn = "home";
                }
                icn = icn + "_nor";
                imageView.setImageResource(HomePageUtils.getDrableId(imageView.getContext(), icn));
                imageView.setBackground(imageView.getContext().getDrawable(R.drawable.white));
                imageView.setScaleType(ImageView.ScaleType.CENTER);
            }

            if (obj instanceof CameraResourceInfo) {

                // Offline cameras get the fixed background stretched to fit, with no camera lookup
                // and no cover load.
                if (isOffline) {
                    imageView.setImageResource(R.drawable.home_cell_video_bg);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    CameraResourceInfo cameraResourceInfo = (CameraResourceInfo) obj;
                    // Both lookups read only the local repository copy.
                    CameraInfo cameraInfo = CameraRepository.getCamera(cameraResourceInfo.getDeviceSerial(), cameraResourceInfo.getChannelNo()).local();
                    DeviceInfo deviceInfo = DeviceRepository.getDevice(cameraResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();

                    // Fisheye devices keep the whole cover visible with FIT_CENTER and turn on the
                    // row model's icon background; other devices crop to fill the view.
                    if (HomePageUtils.isFisheyeMode(deviceInfo)) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        searchResourceListItemVM.setShowIconBg(true);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        searchResourceListItemVM.setShowIconBg(false);
                    }
                    // CaptureManagerV3 loads the cover and is passed the default video background
                    // drawable along with the camera and the view.
                    CaptureManagerV3.getInstance().setCover(cameraInfo, imageView, R.drawable.home_cell_video_default_bg);
                }
            }

            // AI resources always show the default video background.
            if (obj instanceof AiResourceInfo) {
                imageView.setImageResource(R.drawable.home_cell_video_default_bg);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            }
        }

    }

    /**
     * Builds the no-result message with the query embedded in the brand colour; a null or empty
     * query leaves the text unchanged.
     */
    @BindingAdapter(value = {"searchContent"}, requireAll = false)
    public static void showSearchContent(TextView textView, String content) {

        if (!TextUtils.isEmpty(content)) {
            String mContent = content;
            String number = "...";
            // Queries longer than six characters are cut to six plus "...": "frontdoor" becomes
            // "frontd...".
            if (mContent.length() > 6) {
                mContent = mContent.substring(0, 6) + number;
            }

            int colorId = textView.getResources().getColor(R.color.brand_color);
            String colorhex = toHexEncoding(colorId);
            // The query is HTML-escaped before it goes inside the font tag, so characters such as
            // < or & show as text instead of being parsed as markup.
            StringBuilder fromHtmlBuilder = new StringBuilder("<font color= \"").append(colorhex).append("\">").append(TextUtils.htmlEncode(mContent)).append("</font>");
            // The coloured fragment is the format argument of homePage_search_noResult, and the
            // formatted string is then rendered as HTML.
            String text = textView.getContext().getResources().getString(R.string.homePage_search_noResult, fromHtmlBuilder.toString());

            textView.setText(Html.fromHtml(text));
        }

    }


    /**
     * Writes the RGB part of a colour int as #rrggbb in lower case and drops alpha. For
     * 0xFF0A8B05, red 10, green 139 and blue 5 become "0a", "8b" and "05", giving "#0a8b05".
     */
    public static String toHexEncoding(int color) {
        String R, G, B;
        StringBuilder sb = new StringBuilder();
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        //判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append("#");
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }


    /**
     * Shows desc with the first case-insensitive occurrence of searchContent coloured. A group sub
     * name, an empty query, an empty desc or no match all show desc as it is.
     */
    public static void setSearchName(TextView textView, String searchContent, int type, String desc, boolean isSubName) {
        if (type == SearchResourceType.GROUP && isSubName) {
            textView.setText(desc);
        } else if (TextUtils.isEmpty(searchContent) || TextUtils.isEmpty(desc)) {
            textView.setText(desc);
        } else {
            // Both strings are upper-cased with the Chinese locale only to find the position; the
            // slices below are cut from the original desc, so its casing is kept. For example,
            // desc "Front Door" and query "door" give start 6, prefix "Front ", coloured "Door"
            // and an empty suffix.
            int start = desc.toUpperCase(Locale.CHINESE).indexOf(searchContent.toUpperCase(Locale.CHINESE));
            if (start < 0) {
                textView.setText(desc);
            } else {
                int colorId = textView.getResources().getColor(R.color.brand_color);
                String colorhex = toHexEncoding(colorId);

                // 前缀 + 符合关键字的字符串 + 后缀
                StringBuilder fromHtmlBuilder = new StringBuilder(TextUtils.htmlEncode(desc.substring(0, start)));
                fromHtmlBuilder.append("<font color= \"").append(colorhex).append("\">").append(TextUtils.htmlEncode(desc.substring(start, start + searchContent.length()))).append("</font>");
                fromHtmlBuilder.append(TextUtils.htmlEncode(desc.substring(start + searchContent.length())));

                // Each of the three slices was escaped on its own, so only the font tag is parsed
                // as markup.
                textView.setText(Html.fromHtml(fromHtmlBuilder.toString()));
            }
        }
    }

}
