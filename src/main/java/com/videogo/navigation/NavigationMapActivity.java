/*
 * Acts as a short-lived bridge: the Intent's type extra selects between opening an app detail page
 * and opening a navigation map at given coordinates. Either screen is started for a result, and
 * when it returns, onActivityResult reports a code to ReactMapView and closes this activity.
 */
package com.videogo.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.videogo.map.R;
import com.videogo.pettingPosition.ReactMapView;
import com.videogo.util.ActivityUtil;

public class NavigationMapActivity extends AppCompatActivity {

    public final String shopType = "shop";
    public final String mapType = "map";
    /**
     * These request codes are how onActivityResult tells which launch returned, so they must stay
     * distinct.
     */
    public final int APP_DETAIL_REQUEST_CODE = 1001;
    public final int NAVIGATION_MAP_REQUEST_CODE = 1002;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so the value reported depends only on which screen was
        // opened: 404 after the detail page, 200 after the map.
        if (requestCode == APP_DETAIL_REQUEST_CODE) {
            ReactMapView.navigationMapCallback(404);
        } else if (requestCode == NAVIGATION_MAP_REQUEST_CODE) {
            ReactMapView.navigationMapCallback(200);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_map);
        String type = getIntent().getStringExtra("type");
        // A missing or empty type takes the shop branch; any other unrecognised value launches
        // nothing and leaves this screen open.
        if (TextUtils.isEmpty(type) || type.equals(shopType)){
            String packageName = getIntent().getStringExtra("packageName");
            ActivityUtil.launchAppDetail(this, APP_DETAIL_REQUEST_CODE, packageName);
        }else if (type.equals(mapType)){
            String latitude = getIntent().getStringExtra("latitude");
            String longitude = getIntent().getStringExtra("longitude");
            String packageName = getIntent().getStringExtra("packageName");
            // Both coordinate extras must be numeric strings, because Double.parseDouble throws on
            // null or non-numeric text.
            ActivityUtil.jumpTONavigationMap(this, NAVIGATION_MAP_REQUEST_CODE, Double.parseDouble(latitude), Double.parseDouble(longitude), packageName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }
}
