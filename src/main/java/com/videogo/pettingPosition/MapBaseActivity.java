/*
 * Base activity for the map screens. onCreate initialises the Baidu map SDK once, guarded by a
 * global flag, and then sets the base layout. Every PetLocatorContract and MapCallback callback is
 * an empty default for subclasses to override.
 */
package com.videogo.pettingPosition;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.baidu.mapapi.search.core.SearchResult;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.main.AppManager;
import com.videogo.main.RootActivity;
import com.videogo.map.R;
import com.videogo.model.map.Geofencing;
import com.videogo.model.map.PetTrack;
import com.videogo.presenter.MapCallback;
import com.videogo.presenter.PetLocatorContract;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import java.util.List;

public class MapBaseActivity extends RootActivity implements PetLocatorContract.ItemView, MapCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised from the application before setContentView, so it is ready before
        // the layout is inflated.
        if (!GlobalVariable.BAIDU_MAP_SDK_INIT.get()) {
            AppManager.initBaiduMapSdk(LocalInfo.getInstance().getApplication());
        }
        setContentView(R.layout.activity_base);
    }

    /**
     * Shows a dialog holding an EditText. The negative button has no listener, so it only
     * dismisses.
     */
    public void showSecurityAreaDialog() {
        final EditText dialogEdit = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("保存安全区域")
                .setView(dialogEdit)
                .setNegativeButton("删除", null);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogEdit.getText().toString();
            }
        });
        builder.show();
    }

    /**
     * Empty defaults; a subclass overrides only the callbacks it needs.
     */
    @Override
    public void getPetTrackListSuccess(List<PetTrack> list) {

    }

    @Override
    public void getPetTrackListFail() {

    }

    @Override
    public void getSecurityAreaListSuccess(List<Geofencing> list) {

    }

    @Override
    public void getSecurityAreaListFail() {

    }

    @Override
    public void setGeofeningInfoSuccess(BaseRespV3 baseRespV3) {

    }

    @Override
    public void setGeofeningInfoFail() {

    }

    @Override
    public void deleteGeofeningInfoSuccess(BaseRespV3 baseRespV3) {

    }

    @Override
    public void deleteGeofeningInfoFail(BaseRespV3 baseRespV3) {

    }

    @Override
    public void getSearchResult(SearchResult searchResult) {

    }
}
