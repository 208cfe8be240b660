/*
 * Screen for placing a circular geofence on a map in add, edit or view-only mode, chosen from
 * intent extras in setData. The radius seek bar and the map zoom drive each other through zoom =
 * baseZoom - 0.003 * radius, and each time the map stops moving its target becomes the fence
 * centre, which a GeoCoder turns into a place name. Touching the search box switches to a search
 * screen that hides the map and lists keyword results from the map service; picking one moves the
 * map there and returns. Saving and deleting go through dialogs to the presenter, whose success
 * and fail callbacks finish the activity or show a toast. onCreate must call initViews, initData
 * and initListener in that order, because setData inside initData finds views the listeners are
 * attached to.
 */
package com.videogo.securityArea;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.statistics.StatisticsRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.map.MapService;
import com.videogo.map.R;
import com.videogo.map.impl.MapServiceBDImpl;
import com.videogo.model.map.Geofencing;
import com.videogo.pettingPosition.MapBaseActivity;
import com.videogo.presenter.GeofenceBackGroundCircle;
import com.videogo.presenter.GeofenceCircle;
import com.videogo.presenter.GeofenceFillCircle;
import com.videogo.presenter.PetLocatorContract;
import com.videogo.presenter.PetLocatorPresenter;
import com.videogo.util.LocalInfo;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: results come back through getSearchResult and the set/delete
 * success and fail callbacks, while this class handles its own clicks, touches and search-view
 * events.
 */
public class GeofencingActivity extends MapBaseActivity implements View.OnClickListener, View.OnTouchListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener, SearchView.OnSuggestionListener {

    private FrameLayout mapContainer;

    /**
     * The three circle views overlay the map and are always hidden and shown together with it when
     * search mode toggles.
     */
    private GeofenceCircle circle;

    private GeofenceBackGroundCircle backgroundCircle;

    private GeofenceFillCircle fillCircle;

    private ViewGroup rootLayout;

    private ViewGroup titleLayout;

    /**
     * Cleared just before a picked POI name is written into the search view, so the
     * onQueryTextChange that write raises is swallowed once instead of starting a new search; that
     * call then sets it back to true.
     */
    private boolean searchEnabled = true;

    private TextView saveButton;

    private TextView trackButton;

    private TextView deleteButton;

    /**
     * Read from the intent in setData; false turns the page into view-only, hiding the seek bar,
     * save, delete and search controls.
     */
    private Boolean isHost = true;

    private Geofencing geofencing;

    private LinearLayout seekBarLayout;

    private ViewGroup searchViewLayout;

    private ImageView searchIcon;

    private ImageView locationIcon;

    private TextView searchCancelText;

    private ImageView searchCloseButton;

    /**
     * Current seek-bar progress, kept in step with the map zoom and written into the fence as a
     * string on save.
     */
    private int radius;

    private TextView radiusProgressText;

    private SeekBar radiusSeekBar;

    private SearchView searchView;

    private EditText searchEditText;

    private TextView showNameText;

    private MapService mapService;

    /**
     * Count of existing fences passed by the caller; used only in add mode to enforce the limit of
     * ten.
     */
    private int geofenceListLength;
    /**
     * 0是添加电子围栏 1是编辑电子围栏
     */
    private int operationType;
    /**
     * 页面标题
     */
    private TextView pageTitle;
    /**
     * api
     */
    private PetLocatorContract.Presenter presenter;
    /**
     * 检索结果
     */
    private List<PoiInfo> poiList;

    private ListView poiListView;

    private PoiListAdapter poiListAdapter;

    private String deviceSerial;

    private String localIndex;

    private String extType;

    /**
     * Fence centre: starts from the fence's stored coordinates in setData, then follows the map
     * target after each finished move or a picked POI's location.
     */
    private LatLng center;

    private MapView mapView;

    private BaiduMap baiduMap;

    /**
     * Zoom level for radius 0; each radius unit lowers the zoom by 0.003, so radius 500 maps to
     * about 17.7.
     */
    private float baseZoom = 19.2f;

    /**
     * True until the first finished map move in add mode, when the pet marker is placed once at
     * the new centre.
     */
    private boolean pendingAnnotation = true;

    /**
     * Flipped by each tap on the search icon, only to swap the location icon between its two
     * drawables.
     */
    private boolean showLocation = true;

    /**
     * Lowest allowed zoom, 16.2, which under the 0.003-per-unit mapping corresponds to a radius of
     * about 1000.
     */
    private float minZoom = baseZoom - 3;

    /**
     * Created with the activity and released in onDestroy; its result listener is attached in
     * initListener.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * True while the POI search screen is open; getSearchResult drops results that arrive while it
     * is false.
     */
    private boolean searching = false;

    /**
     * 退出搜索，恢复主界面
     */
    private void showMainView() {
        // Undoes the visibility changes made by onTouch or the search-view click and removes touch
        // focus from the search text until onTouch enables it again.
        searching = false;
        searchCancelText.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        locationIcon.setVisibility(View.VISIBLE);
        poiListView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);
        circle.setVisibility(View.VISIBLE);
        backgroundCircle.setVisibility(View.VISIBLE);
        fillCircle.setVisibility(View.VISIBLE);
        searchView.clearFocus();
        searchEditText.setFocusableInTouchMode(false);
        searchEditText.clearFocus();
        searchCloseButton.setVisibility(View.GONE);
        rootLayout.setBackground(getDrawable(R.color.primary_background_color));
    }

    /**
     * 更新半径文字的位置和内容
     */
    private void updateRadiusLabel(int max, int seekBarProgress) {
        // Places the label over the thumb by linear interpolation: progress 100 sits at a 30dp
        // left inset and progress max at the end of a track that is the screen width minus twice
        // the rounded 40dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radiusProgressText.getLayoutParams();
        int leftMargin = LocalInfo.getInstance().getScreenWidth() - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics()) * 2;
        int statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources().getDisplayMetrics());
        // Example at density 3, a 1080px screen, max 1000, progress 550: track 1080 - 240 = 840,
        // 450 * 840 / 900 = 420, margin 90 + 420 - 10 = 500px; multiplying before dividing keeps
        // the integer result precise.
        params.leftMargin = statusBarHeight + (seekBarProgress - 100) * leftMargin / (max - 100) - 10;
        radiusProgressText.setLayoutParams(params);
        radiusProgressText.setText(seekBarProgress + "");
    }

    /**
     * 删除围栏信息
     */
    public void deleteGeofeningInfo() throws VideoGoNetSDKException {
        // With no fence nothing is sent; otherwise the presenter answers through
        // deleteGeofeningInfoSuccess or deleteGeofeningInfoFail.
        if (geofencing != null) {
            presenter.deleteGeofeningInfo(this, geofencing.getId());
        }
    }

    /**
     * 弹窗-提示是否删除安全区域
     */
    public void deleteSecurityAreaDialog() {
        EZDialog.Builder mBuilder = new EZDialog.Builder(this).setMessage(LocalInfo.getInstance().getContext().getString(R.string.delete_area_dialog_hint));
        // Cancel has no listener, so it only closes the dialog.
        mBuilder.setNegativeButton(R.string.user_common_dialog_enable_terminal_binding_cancel, null);
        mBuilder.setPositiveButton(LocalInfo.getInstance().getContext().getString(R.string.confirm_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    deleteGeofeningInfo();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                    // An exception thrown while sending is reported like a failed response,
                    // through the fail callback with a null body.
                    deleteGeofeningInfoFail(null);
                }
            }
        });
        mBuilder.show();
    }

    /**
     * 弹窗-确定退出当前界面
     */
    public void exitConfirmDialog() {
        // Shared by the track button and by back on the main screen; confirming finishes without
        // saving anything.
        EZDialog.Builder mBuilder = new EZDialog.Builder(this).setMessage(getString(R.string.delete_area_hint));
        mBuilder.setNegativeButton(R.string.user_common_dialog_enable_terminal_binding_cancel, null);
        mBuilder.setPositiveButton(LocalInfo.getInstance().getContext().getString(R.string.confirm_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        mBuilder.show();
    }

    @Override
    public void getSearchResult(SearchResult result) {
        // The cast requires this callback to receive POI results; the superclass still sees every
        // result before the search-mode check.
        PoiResult poiResult = (PoiResult) result;
        super.getSearchResult(result);
        // Results arriving after search mode was left, such as a search raised by text the reverse
        // geocoder writes, are discarded.
        if (!searching) {
            return;
        }
        // A missing or empty POI list leaves the current screen unchanged.
        if (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().size() == 0) {
            return;
        }
        poiListView.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.GONE);
        searchCancelText.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.GONE);
        locationIcon.setVisibility(View.GONE);
        // Kept so a tapped row can be mapped back to its PoiInfo by position.
        poiList = poiResult.getAllPoi();
        showPoiList(poiList);
    }

    /**
     * Must run after initViews, since it uses mapView, and before initListener, since setData
     * looks up the search text and close button that initListener registers.
     */
    public void initData() {
        presenter = new PetLocatorPresenter(this);
        mapView.onResume();
        baiduMap = mapView.getMap();
        mapService = new MapServiceBDImpl(this, baiduMap);
        poiList = new ArrayList<PoiInfo>();
        poiListAdapter = new PoiListAdapter(this, presenter);
        // The presenter supplies the map service used from here on, replacing the one built above.
        mapService = presenter.getMapServiceBDBean(this, baiduMap);
        // Position updates started here are stopped in onDestroy.
        mapService.startPositionService();
        setData();
    }

    private void initListener() {
        saveButton.setOnClickListener(this);
        trackButton.setOnClickListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(this);
        searchView.setOnSuggestionListener(this);
        searchView.setOnSearchClickListener(this);
        searchView.setOnTouchListener(this);
        searchViewLayout.setOnTouchListener(this);
        deleteButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchCancelText.setOnClickListener(this);
        searchEditText.setOnTouchListener(this);
        searchCloseButton.setOnTouchListener(this);
        // Runs for user drags and for setProgress calls alike, moving the label and zooming the
        // map: radius 500 gives 19.2 - 1.5 = 17.7.
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                radius = seekBar.getProgress();
                updateRadiusLabel(seekBar.getMax(), radius);
                mapService.zoomMap(baseZoom - 0.003f * radius);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d("startTouch", "");

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Picking a POI leaves search mode, moves the map and the fence centre to the POI and
        // stores its name as the geographic name.
        poiListAdapter.setOnSecClickListener(new PoiListAdapter.OnSecClickListener() {
            @Override
            public void onPoiItemClick(BaseAdapter baseAdapter, View view, int position) {
                // Cleared before setQuery below so the query-change callback it raises does not
                // start another search.
                searchEnabled = false;
                searching = false;
                poiListView.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.VISIBLE);
                searchCancelText.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
                locationIcon.setVisibility(View.VISIBLE);
                PoiInfo poiInfo = poiList.get(position);
                mapService.setMapCenter(poiInfo.location);
                center = poiInfo.location;
                geofencing.setGeographicName(((PoiInfo) baseAdapter.getItem(position)).getName());
                searchView.setQuery(poiInfo.getName(), true);
                titleLayout.setVisibility(View.VISIBLE);
                seekBarLayout.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.VISIBLE);
                circle.setVisibility(View.VISIBLE);
                backgroundCircle.setVisibility(View.VISIBLE);
                fillCircle.setVisibility(View.VISIBLE);
                rootLayout.setBackground(getDrawable(R.color.primary_background_color));
                searchCloseButton.setVisibility(View.GONE);
            }
        });
        // Reverse geocoding is requested from onMapStatusChangeFinish; the address becomes the
        // fence's geographic name and the search text.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                String address = geoCodeResult.getAddress();
                geofencing.setGeographicName(address);
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                String address = reverseGeoCodeResult.getAddress();
                geofencing.setGeographicName(address);
                // If this text change reaches onQueryTextChange and starts a search, its results
                // are ignored because searching is cleared below.
                searchEditText.setText(geofencing.getGeographicName());
                // The name label is visible only in view-only mode, where it stands in for the
                // search box.
                if (showNameText.getVisibility() == View.VISIBLE) {
                    showNameText.setText(geofencing.getGeographicName());
                }
                searching = false;
                searchCloseButton.setVisibility(View.GONE);
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                float zoom = mapStatus.zoom;
                // Inverse of the seek-bar mapping, truncated to int: zoom 17.7 gives (19.2 - 17.7)
                // / 0.003 = 500; setProgress then fires onProgressChanged, which zooms to the
                // level matching that progress.
                int process = (int) ((baseZoom - zoom) / 0.003F);
                radiusSeekBar.setProgress(process);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The map centre when movement stops becomes the fence centre; coordinates are
                // stored as strings and the place name follows asynchronously.
                center = mapStatus.target;
                geofencing.setLatitude("" + center.latitude);
                geofencing.setLongitude("" + center.longitude);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
                // Only in add mode, and only once, is the pet marker placed here; edit mode placed
                // it in setData.
                if (pendingAnnotation && operationType == 0) {
                    mapService.addPetAnnotationView(geofencing.realmGet$latitude(), geofencing.realmGet$longitude(), null, R.layout.detail_page_pet_head);
                    pendingAnnotation = false;
                }
                // Clamps the zoom into [minZoom, baseZoom], which keeps the derived radius between
                // about 0 and 1000.
                if (mapStatus.zoom < minZoom) {
                    mapService.zoomMap(minZoom);
                }
                if (mapStatus.zoom > baseZoom) {
                    mapService.zoomMap(baseZoom);
                }
            }
        });
    }

    /**
     * Finds every view except the search text, close button and name and radius labels, which
     * setData looks up; must run before initData.
     */
    public void initViews() {
        radiusSeekBar = findViewById(R.id.seekBar_security_area);
        saveButton = findViewById(R.id.save_security_area);
        trackButton = findViewById(R.id.Geofening_btn_track);
        searchView = findViewById(R.id.search_poi);
        mapView = findViewById(R.id.mapView_security_area);
        mapView.showZoomControls(true);
        poiListView = findViewById(R.id.poi_list);
        deleteButton = findViewById(R.id.delete_security_area);
        pageTitle = findViewById(R.id.security_area_page_title);
        searchCancelText = findViewById(R.id.search_poi_cancel);
        searchIcon = findViewById(R.id.search_poi_icon);
        locationIcon = findViewById(R.id.search_poi_icon1);
        locationIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_animal_2x));
        radiusProgressText = findViewById(R.id.current_seekBar_progress);
        seekBarLayout = findViewById(R.id.layout_security_area_seekBar);
        circle = findViewById(R.id.show_geofence_circle);
        backgroundCircle = findViewById(R.id.show_geofence_background_circle);
        mapContainer = findViewById(R.id.layout_security_area_map);
        searchViewLayout = findViewById(R.id.searchView_layout);
        fillCircle = findViewById(R.id.show_geofence_fill_circle);
        rootLayout = findViewById(R.id.security_area_layout_all);
        titleLayout = findViewById(R.id.layout_security_area_title);
    }

    @Override
    public void onBackPressed() {
        // A hidden seek bar means the search screen is showing, so back returns to the map instead
        // of asking to leave.
        if (seekBarLayout.getVisibility() == View.GONE) {
            showMainView();
        } else {
            exitConfirmDialog();
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id, so each registered view needs its own id.
        if (view.getId() == saveButton.getId()) {
            showSecurityAreaDialog();
        } else if (view.getId() == trackButton.getId()) {
            exitConfirmDialog();
        } else if (view.getId() == deleteButton.getId()) {
            deleteSecurityAreaDialog();
        } else if (view.getId() == searchCancelText.getId()) {
            showMainView();
        } else if (view.getId() == searchIcon.getId()) {
            // The icon swap and the recentring are independent; every tap recentres on the fence's
            // stored coordinates, which parseDouble needs as numeric strings.
            if (showLocation) {
                locationIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_location2x));
            } else {
                locationIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_animal_2x));
            }
            showLocation = !showLocation;
            mapService.changeMapCenter(new LatLng(Double.parseDouble(geofencing.realmGet$latitude()), Double.parseDouble(geofencing.realmGet$longitude())));
        } else if (view.getId() == searchView.getId()) {
            // Opens the search screen like onTouch does, but without clearing the text or setting
            // searching.
            searchCancelText.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_security_area_title).setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            mapView.setVisibility(View.GONE);
            circle.setVisibility(View.GONE);
            backgroundCircle.setVisibility(View.GONE);
            fillCircle.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.popup_color));
        }
    }

    @Override
    public boolean onClose() {
        // Restores the map screen without changing focus or the searching flag; returning false
        // lets the search view run its default close handling.
        poiListView.setVisibility(View.GONE);
        seekBarLayout.setVisibility(View.VISIBLE);
        searchCancelText.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        locationIcon.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);
        circle.setVisibility(View.VISIBLE);
        backgroundCircle.setVisibility(View.VISIBLE);
        fillCircle.setVisibility(View.VISIBLE);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.primary_background_color));
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofencing);
        // The order of these three calls matters; see initData.
        initViews();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must get the activity's lifecycle events: resume is forwarded after the
        // superclass, pause before it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the position service started in initData, then destroys the map view and releases
        // the geocoder before the superclass runs.
        mapService.stopPositionService();
        mapView.onDestroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // One change is skipped after a POI pick; every other change, an empty string included,
        // starts a keyword search.
        if (searchEnabled) {
            searchPoiByKeyWord(newText);
        } else {
            searchEnabled = true;
        }
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Log.d("aa", "bb");
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing; searches already run as the text changes.
        return false;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        return false;
    }

    @Override
    public boolean onSuggestionClick(int position) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP on the search text, the search view or its close button enters search
        // mode; other events and views pass through untouched.
        if ((view.getId() == searchEditText.getId() || view.getId() == searchView.getId() || view.getId() == searchCloseButton.getId())) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Clearing the text starts a fresh query, and enabling touch focus undoes what
                // showMainView turned off.
                searchEditText.setText("");
                searchEditText.setFocusable(true);
                searchEditText.setFocusableInTouchMode(true);
                searching = true;
                searchCancelText.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.GONE);
                mapView.setVisibility(View.GONE);
                circle.setVisibility(View.GONE);
                backgroundCircle.setVisibility(View.GONE);
                fillCircle.setVisibility(View.GONE);
                rootLayout.setBackgroundColor(getResources().getColor(R.color.popup_color));
                // The event is consumed for the search view and close button, so their own click
                // handling does not run; for the text field it passes on so the field still gets
                // focus and the cursor.
                return view.getId() == searchView.getId() || view.getId() == searchCloseButton.getId();
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 设置围栏信息
     */
    public void setData() {
        // 0 means add, any other value edit; add builds a new fence with id -1, while edit needs
        // the intent to carry a Geofencing under the class-name key.
        operationType = getIntent().getIntExtra("operationType", 0);
        if (operationType == 0) {
            pageTitle.setText(LocalInfo.getInstance().getContext().getString(R.string.new_security_area_activity));
            deleteButton.setVisibility(View.GONE);
            geofencing = new Geofencing(true, "500", "1", "1", "gps");
            geofencing.setId(-1);
        } else {
            pageTitle.setText(LocalInfo.getInstance().getContext().getString(R.string.edit_security_area_activity));
            deleteButton.setVisibility(View.VISIBLE);
            geofencing = (Geofencing) getIntent().getSerializableExtra("com.videogo.model.map.Geofencing");
            mapService.addPetWithPosition(geofencing.realmGet$latitude(), geofencing.realmGet$longitude(), R.layout.detail_page_pet_head);
            mapService.setMapCenter(new LatLng(Double.parseDouble(geofencing.realmGet$latitude()), Double.parseDouble(geofencing.realmGet$longitude())));
        }
        // The stored radius must parse as an int; it sets the starting zoom with the same
        // 0.003-per-unit mapping.
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(baseZoom - 0.003F * Integer.parseInt(geofencing.realmGet$radius()));
        baiduMap.setMapStatus(update);
        isHost = getIntent().getBooleanExtra("isHost", true);
        geofenceListLength = getIntent().getIntExtra("geofenceListLength", 0);
        radius = Integer.parseInt(geofencing.realmGet$radius());
        // setProgress fires onProgressChanged, which also moves the label and zooms the map.
        radiusSeekBar.setProgress(radius);
        radiusProgressText.setText(radius + "");
        updateRadiusLabel(radiusSeekBar.getMax(), radius);
        center = new LatLng(Double.parseDouble(geofencing.getLatitude()), Double.parseDouble(geofencing.getLongitude()));
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        localIndex = getIntent().getStringExtra("localIndex");
        extType = getIntent().getStringExtra("extType");
        searchView.setIconifiedByDefault(false);
        // Looks up the platform SearchView's inner text field and close button by their android
        // ids, since SearchView has no getters for them; onTouch and showMainView act on both.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        searchEditText = searchView.findViewById(id);
        searchEditText.setText(geofencing.getGeographicName());
        int id2 = searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        searchCloseButton = searchView.findViewById(id2);
        searchCloseButton.setVisibility(View.GONE);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        showNameText = findViewById(R.id.geofencing_show_name);
        TextView areaRadiusText = findViewById(R.id.geofencing_show_radius);
        TextView areaRadiusTipText = findViewById(R.id.geofencing_radius_tip);
        showNameText.setVisibility(View.GONE);
        /**
         * 查看围栏
         */
        if (!isHost) {
            // Non-host users get a read-only page: editing, search and radius controls are hidden
            // and the name and radius appear as plain text.
            saveButton.setVisibility(View.INVISIBLE);
            radiusSeekBar.setVisibility(View.GONE);
            radiusProgressText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            pageTitle.setText(LocalInfo.getInstance().getContext().getString(R.string.view_security_area_activity));
            findViewById(R.id.geofening_area_radius_distribution).setVisibility(View.GONE);
            findViewById(R.id.gofening_search_area_layout).setVisibility(View.GONE);
            showNameText.setVisibility(View.VISIBLE);
            areaRadiusText.setVisibility(View.VISIBLE);
            areaRadiusTipText.setVisibility(View.GONE);
            showNameText.setText(geofencing.getGeographicName());
            areaRadiusText.setText(LocalInfo.getInstance().getContext().getString(R.string.member_area_radius_activity, geofencing.realmGet$radius()));
        }
        /**
         * 编辑围栏
         */
        else if (operationType != 0) {
            // Edit mode fills the name and radius texts but keeps the name label hidden.
            showNameText.setVisibility(View.GONE);
            showNameText.setText(geofencing.getGeographicName());
            areaRadiusText.setText(LocalInfo.getInstance().getContext().getString(R.string.member_area_radius_activity, geofencing.realmGet$radius()));
        }
    }

    @Override
    public void deleteGeofeningInfoFail(BaseRespV3 base) {
        Toast.makeText(this, LocalInfo.getInstance().getContext().getString(R.string.delete_geofence_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteGeofeningInfoSuccess(BaseRespV3 base) {
        // A successful delete closes the screen without setting a result.
        finish();
    }

    public void searchPoiByKeyWord(String keyWord) {
        // Results come back asynchronously through getSearchResult.
        mapService.searchPoiInfo(keyWord);
    }

    /**
     * 设置围栏信息
     */
    public void setGeofeningInfo(Geofencing geofencing) throws VideoGoNetSDKException {
        // The presenter answers through setGeofeningInfoSuccess or setGeofeningInfoFail; an
        // exception thrown here is handled by the caller in showSecurityAreaDialog.
        presenter.setGeofeningInfo(this, geofencing, deviceSerial, localIndex, extType);
    }

    @Override
    public void setGeofeningInfoFail() {
        // The message depends on whether this screen is adding or editing.
        if (operationType == 0) {
            Toast.makeText(this, LocalInfo.getInstance().getContext().getString(R.string.add_geofence_fail), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, LocalInfo.getInstance().getContext().getString(R.string.edit_geofence_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setGeofeningInfoSuccess(BaseRespV3 baseRespV3) {
        // The result code equals operationType, and the launching intent is returned as the data.
        setResult(operationType, getIntent());
        finish();
    }

    public void showPoiList(List<PoiInfo> pois) {
        // The adapter is set again for each result so the list redraws with the new entries.
        poiListAdapter.setPoiList(pois);
        poiListView.setAdapter(poiListAdapter);
    }


    /**
     * 弹窗-输入/修改安全区域名
     */
    @Override
    public void showSecurityAreaDialog() {
        // Asks for a fence name before saving; in edit mode the field is pre-filled with the
        // current name.
        View loginView = LayoutInflater.from(this).inflate(R.layout.layout_input_dialog_edittext_map, null);
        final EditText editText = loginView.findViewById(R.id.dialog_edit_text);
        editText.setHint(LocalInfo.getInstance().getContext().getString(R.string.pet_locator_geofence_1To20Characters));
        EZDialog.Builder mBuilder = new EZDialog.Builder(this);
        mBuilder.setTitle(LocalInfo.getInstance().getContext().getString(R.string.save_security_area_activity)).setView(loginView).setNegativeButton(LocalInfo.getInstance().getContext().getString(R.string.Cancel_button), LocalInfo.getInstance().getContext().getResources().getColor(R.color.secondary_label_color), 0, null);
        if (operationType == 1) {
            editText.setText(geofencing.getName());
        }
        mBuilder.setButton(DialogInterface.BUTTON_POSITIVE, LocalInfo.getInstance().getContext().getString(R.string.common_sure), LocalInfo.getInstance().getContext().getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A name of 1 to 20 characters is required; outside that range nothing is saved
                // and dismiss is not called.
                if (editText.getText().toString().length() >= 1 && editText.getText().toString().length() <= 20) {
                    // At most 10 fences. geofenceListLength comes from the caller, and this check
                    // applies only when adding.
                    if (operationType != 0 || geofenceListLength < 10) {
                        String name = editText.getText().toString();
                        // The latest radius and centre are written into the fence right before it
                        // is sent.
                        geofencing.setRadius("" + radius);
                        geofencing.setName(editText.getText().toString());
                        geofencing.setLatitude("" + center.latitude);
                        geofencing.setLongitude("" + center.longitude);
                        try {
                            setGeofeningInfo(geofencing);
                            // In add mode the centre and place name are also sent to statistics
                            // asynchronously, and the result is ignored.
                            if (operationType == 0) {
                                StatisticsRepository.updateLocateData(String.valueOf(center.longitude), String.valueOf(center.latitude), geofencing.getGeographicName())
                                        .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                                            @Override
                                            public void onResult(Boolean aBoolean, From from) {
                                            }
                                        });
                            }
                        } catch (VideoGoNetSDKException e) {
                            e.printStackTrace();
                            setGeofeningInfoFail();
                        }
                    } else {
                        Toast.makeText(LocalInfo.getInstance().getContext(), LocalInfo.getInstance().getContext().getString(R.string.security_area_number_activity), Toast.LENGTH_LONG).show();
                    }
                    // Reached both after sending and after the ten-fence toast.
                    dialog.dismiss();
                }
            }
        }, false);
        final EZDialog dialog = mBuilder.show();
        // OK starts disabled when the fence has no name yet and enabled when it already has one.
        if (TextUtils.isEmpty(geofencing.getName())) {
            dialog.setPositiveButtonEnable(false);
            dialog.setPositiveButtonColor(R.color.gray_positive);
        } else {
            dialog.setPositiveButtonEnable(true);
            dialog.setPositiveButtonColor(R.color.brand_color);
        }
        //点击右下角OK监听
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        //文本监听，控制确定按钮是否可用
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables OK, even beyond 20 characters; the length limit is
                // checked on click.
                if (editText.getText().toString().length() > 0) {
                    dialog.setPositiveButtonEnable(true);
                    dialog.setPositiveButtonColor(R.color.brand_color);
                } else {
                    dialog.setPositiveButtonEnable(false);
                    dialog.setPositiveButtonColor(R.color.a50);
                }
            }
        });
    }
}
