/*
 * Shows a device's geofences as a pull-to-refresh list and lets the user add, edit, toggle and
 * delete them. onCreate builds the views, then initData reads the device and map extras and starts
 * the first load, then setListener wires the buttons and the adapter callbacks. Every load goes
 * through loadGeofencingList to the presenter, and the callbacks below switch between the loading,
 * empty, failure and list layouts. geofencingList is shared by the adapter callbacks, which index
 * it by adapter position. Adding or editing opens GeofencingActivity, and returning from it
 * triggers a reload.
 */
package com.videogo.securityArea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.data.family.FamilyRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.map.R;
import com.videogo.map.impl.MapServiceBDImpl;
import com.videogo.message.list.MsgPullToRefreshHeader;
import com.videogo.model.map.Geofencing;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.pettingPosition.MapBaseActivity;
import com.videogo.presenter.PetLocatorContract;
import com.videogo.presenter.PetLocatorPresenter;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshPinnedSectionListView;

import java.util.List;

/**
 * 围栏列表
 */
@Route(path = "/map/GeofencingListActivity", extras = 5)
public class GeofencingListActivity extends MapBaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate with this activity passed in; all network requests for fences go through
     * it.
     */
    public PetLocatorContract.Presenter presenter;
    public ImageView goBackButton = null;
    public ImageView addAreaButton;
    public LinearLayout nullLayout;
    public ImageView nullImage;
    public Button clickAddButton;
    public TextView reloadText;
    public LinearLayout listLayout;
    public PullToRefreshPinnedSectionListView listView;
    public LinearLayout failLayout;
    public LinearLayout loadingLayout;
    /**
     * Latest non-empty list from the server; the adapter callbacks index into it by position, so
     * it has to match what the adapter shows.
     */
    public List<Geofencing> geofencingList;
    public GeofencingListAdapter adapter;
    /**
     * Position of the fence whose delete is pending; set by onDeleteClick and read by
     * deleteGeofeningInfoSuccess to drop that row.
     */
    public int selectedPosition;
    public String deviceSerial;
    public String localIndex;


    public ViewGroup titleLayout;
    public final int firstPage = 1;
    public final int pageStep = 2;
    /**
     * Upper bound on fences, checked before the title-bar add button opens the editor.
     */
    public final int maxAreaCount = 10;
    /**
     * Owner flag passed to GeofencingActivity on every launch.
     */
    public Boolean isHost = true;

    @Override
    public void setGeofeningInfoSuccess(BaseRespV3 baseRespV3) {

    }

    /**
     * The switch was flipped before the request, so the list is reloaded to show the state the
     * server keeps.
     */
    @Override
    public void setGeofeningInfoFail() {
        loadGeofencingList(true);
    }

    /**
     * Removes the row locally instead of reloading; when the last row goes, the empty layout
     * replaces the list.
     */
    @Override
    public void deleteGeofeningInfoSuccess(BaseRespV3 baseRespV3) {
        geofencingList.remove(selectedPosition);
        adapter.setSecurityAreaList(geofencingList);
        adapter.notifyDataSetChanged();
        if (geofencingList.size() <= 0) {
            listLayout.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            nullImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteGeofeningInfoFail(BaseRespV3 baseRespV3) {
        Toast.makeText(this, LocalInfo.getInstance().getContext().getString(R.string.delete_geofence_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows only the failure layout and hides the list and empty views.
     */
    @Override
    public void getSecurityAreaListFail() {
        loadingLayout.setVisibility(View.GONE);
        nullLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        failLayout.setVisibility(View.VISIBLE);
        listView.onRefreshComplete();
    }

    @Override
    public void getSecurityAreaListSuccess(List<Geofencing> list) {
        failLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // Null and empty answers both show the empty layout rather than an empty list.
        if (list == null || list.size() == 0) {
            listLayout.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            nullImage.setVisibility(View.VISIBLE);
        } else {
            listLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
            nullImage.setVisibility(View.GONE);
            geofencingList = list;
            showGeofencingList(list);
        }
        // Runs on both branches so that a pull gesture which started this load stops its
        // indicator.
        listView.onRefreshComplete();
    }


    /**
     * Hides the list and empty views and shows the loading layout, then asks the presenter for the
     * fences of type "Geofence". The refresh flag is passed as given, and every caller here passes
     * true.
     */
    public final void loadGeofencingList(boolean refresh) {
        listLayout.setVisibility(View.GONE);
        nullLayout.setVisibility(View.GONE);
        nullImage.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        presenter.getGeofeningInfoList(this, deviceSerial, localIndex, "Geofence", refresh);
    }


    /**
     * Hands the list to the adapter and attaches the adapter to the list view again on each
     * successful load.
     */
    public final void showGeofencingList(List<Geofencing> list) {
        adapter.setSecurityAreaList(list);
        listView.setAdapter(adapter);
    }

    /**
     * Must run after initViews, since loadGeofencingList and the refresh flags use views found
     * there. Must also run before setListener, which registers callbacks on the adapter created
     * here. The map extras go into static fields of MapServiceBDImpl, so they are shared with any
     * other code that reads them.
     */
    public final void initData() {
        adapter = new GeofencingListAdapter(this, presenter);
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        localIndex =getIntent().getStringExtra("localIndex");
        MapServiceBDImpl.mUrl = getIntent().getStringExtra("mUrl");
        MapServiceBDImpl.mLatitude = getIntent().getStringExtra("mLatitude");
        MapServiceBDImpl.mLongitude = getIntent().getStringExtra("mLongitude");
        loadGeofencingList(true);
        listView.setFooterRefreshEnabled(true);
        listView.setHeaderRefreshEnabled(true);
        listView.getRefreshableView().setNestedScrollingEnabled(true);
        // Reads the owner flag of the current family; non-owners lose both add buttons below.
        isHost =FamilyRepository.getCurrentFamilyVo().local().getOwner();
        if (!isHost) {
            addAreaButton.setVisibility(View.GONE);
            clickAddButton.setVisibility(View.GONE);

        }
    }

    /**
     * Looks up every view this screen uses; only the back button and the title-bar add button get
     * listeners here, and the rest get them in setListener.
     */
    public final void initViews() {
        listView = (PullToRefreshPinnedSectionListView) findViewById(R.id.security_area_list);
        goBackButton = (ImageView) findViewById(R.id.go_back_btn);
        addAreaButton = (ImageView) findViewById(R.id.add_security_area_btn);
        goBackButton.setOnClickListener(this);
        addAreaButton.setOnClickListener(this);
        titleLayout = (ViewGroup) findViewById(R.id.security_area_title);
        listLayout = (LinearLayout) findViewById(R.id.security_area_msg_list);
        nullLayout = (LinearLayout) findViewById(R.id.security_area_is_null);
        nullImage = (ImageView) findViewById(R.id.security_area_is_null_img);
        clickAddButton = (Button) findViewById(R.id.click_add_sec_area_button);
        reloadText = (TextView) findViewById(R.id.click_load_again);
        failLayout = (LinearLayout) findViewById(R.id.linearLayout_loading_fail);
        loadingLayout = (LinearLayout) findViewById(R.id.linearLayout_security_area_list_loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secuity_area);
        presenter = new PetLocatorPresenter(this);
        initViews();
        initData();
        setListener();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads whenever the activity is brought back with a new intent; the new intent's extras are
     * not read, so deviceSerial and localIndex keep their first values.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadGeofencingList(true);
    }

    /**
     * Reloads after any return from GeofencingActivity, whatever the request or result code, so
     * changes made there show up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadGeofencingList(true);
    }

    public void setListener() {
        clickAddButton.setOnClickListener(this);
        reloadText.setOnClickListener(this);
        adapter.setOnSecClickListener(new GeofencingListAdapter.OnSecClickListener() {
            @Override
            public void onItemLongClick(BaseAdapter adapter, View view, int position) {
                // Opens the editor in edit mode (operationType 1) with the tapped fence, the
                // current list length and the owner flag.
                Geofencing geofencing = geofencingList.get(position);
                Intent intent = new Intent(GeofencingListActivity.this, GeofencingActivity.class);
                intent.putExtra("operationType", 1);
                intent.putExtra("deviceSerial", deviceSerial);
                intent.putExtra("localIndex", localIndex);
                intent.putExtra("extType", "Geofence");
                intent.putExtra("com.videogo.model.map.Geofencing", geofencing);
                if (geofencingList == null) {
                    intent.putExtra("geofenceListLength", 0);
                } else {
                    intent.putExtra("geofenceListLength", geofencingList.size());
                }
                intent.putExtra("isHost", isHost);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onSwitchClick(BaseAdapter adapter, View view, int position) {
                // Flips the icon and the fence's enable flag before sending, so the switch
                // responds at once. If the call throws VideoGoNetSDKException, both are flipped
                // back. For example, an enabled fence shows the close icon and becomes false, then
                // the failure restores true and the open icon.
                ImageView imageView = (ImageView) view;
                Geofencing geofencing = geofencingList.get(position);
                if (geofencing.realmGet$enable()) {
                    imageView.setBackground(getResources().getDrawable(R.drawable.icon_switch_close));
                } else {
                    imageView.setBackground(getResources().getDrawable(R.drawable.icon_switch_open));
                }
                geofencing.setEnable(!geofencing.realmGet$enable());
                try {
                    presenter.setGeofeningInfo(GeofencingListActivity.this, geofencing, deviceSerial, localIndex, "Geofence");
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                    geofencing.setEnable(!geofencing.realmGet$enable());
                    imageView.setBackground(getResources().getDrawable(geofencing.realmGet$enable() ? R.drawable.icon_switch_open : R.drawable.icon_switch_close));
                }
            }

            @Override
            public void onDeleteClick(BaseAdapter adapter, View view, int position) {
                // The position is recorded first because the success callback removes the row by
                // that index; a thrown exception only shows a toast and leaves the list untouched.
                selectedPosition = position;
                Geofencing geofencing = geofencingList.get(position);
                try {
                    presenter.deleteGeofeningInfo(GeofencingListActivity.this, geofencing.realmGet$id());
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                    Toast.makeText(GeofencingListActivity.this, getString(R.string.delete_geofence_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both the header and the footer use a MsgPullToRefreshHeader view.
        listView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new MsgPullToRefreshHeader(context);
                } else {
                    return new MsgPullToRefreshHeader(context);
                }
            }
        });
        listView.setMode(IPullToRefresh.Mode.BOTH);
        // Pulls from either end call loadGeofencingList(true), so a footer pull reloads the whole
        // list rather than fetching further entries.
        listView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<PinnedSectionListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PinnedSectionListView> refreshView, boolean refreshType) {
                loadGeofencingList(true);
            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == goBackButton.getId()) {
            finish();
        } else if (v.getId() == addAreaButton.getId()) {
            // With maxAreaCount 10, a list of 10 fences shows the limit toast. With 9, the editor
            // opens in add mode (operationType 0) and receives geofenceListLength 9, or 0 before
            // any list has loaded.
            if (geofencingList != null && geofencingList.size() >= maxAreaCount) {
                CommonUtils.showToast(this, R.string.max_area_hint);
            } else {
                Intent intent = new Intent(this, GeofencingActivity.class);
                intent.putExtra("operationType", 0);
                intent.putExtra("deviceSerial", deviceSerial);
                intent.putExtra("localIndex", localIndex);
                intent.putExtra("extType", "Geofence");
                if (geofencingList == null) {
                    intent.putExtra("geofenceListLength", 0);
                } else {
                    intent.putExtra("geofenceListLength", geofencingList.size());
                }
                intent.putExtra("isHost", isHost);
                startActivityForResult(intent, 1);
            }
        } else if (v.getId() == clickAddButton.getId()) {
            // Opens GeofencingActivity in add mode with the same extras as the title-bar add
            // button.
            Intent intent = new Intent(this, GeofencingActivity.class);
            intent.putExtra("deviceSerial", deviceSerial);
            intent.putExtra("localIndex", localIndex);
            intent.putExtra("extType", "Geofence");
            intent.putExtra("operationType", 0);
            if (geofencingList == null) {
                intent.putExtra("geofenceListLength", 0);
            } else {
                intent.putExtra("geofenceListLength", geofencingList.size());
            }
            intent.putExtra("isHost", isHost);
            startActivityForResult(intent, 1);
        } else if (v.getId() == reloadText.getId()) {
            // Retries the load from scratch, showing the loading layout again.
            loadGeofencingList(true);
        }
    }


}
