package com.videogo.map.impl;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.videogo.map.MapService;
import com.videogo.model.map.PetTrack;
import com.videogo.pettingPosition.BDMapManager;

import java.util.List;

/**
 * The map service on a Baidu map, drawn by BDMapManager.
 */
public class MapServiceBDImpl implements MapService {
    /**
     * The pet of the page that opened the map: its head picture and last WGS-84 position, set by
     * the security area list from its intent.
     */
    public static String mUrl;
    public static String mLatitude;
    public static String mLongitude;

    public final BDMapManager mMapManager;

    public MapServiceBDImpl(Context context, BaiduMap baiduMap) {
        mMapManager = new BDMapManager(context, baiduMap);
    }

    @Override
    public void startPositionService() {
        mMapManager.startPositionService();
    }

    @Override
    public void stopPositionService() {
        mMapManager.stopPositionService();
    }

    @Override
    public void addPetAnnotationView(String latitude, String longitude, String url, int layoutRes) {
        mMapManager.addPetAnnotationView(latitude, longitude, url != null ? url : mUrl, layoutRes, false);
    }

    @Override
    public void addPetWithPosition(String latitude, String longitude, int layoutRes) {
        mMapManager.addPetAnnotationView(latitude, longitude, mUrl, layoutRes, true);
    }

    @Override
    public void addPetAnnotationViewList(List<PetTrack> list) {
        mMapManager.addPetAnnotationViewList(list);
    }

    @Override
    public void changeAnnotationViewList(List<PetTrack> list, int position) {
        mMapManager.changeAnnotationViewList(list, position);
    }

    @Override
    public void changeMapCenter(LatLng latLng) {
        mMapManager.changeMapCenter(latLng);
    }

    @Override
    public void setMapCenter(LatLng latLng) {
        mMapManager.setMapCenter(latLng);
    }

    @Override
    public void zoomMap(float zoom) {
        mMapManager.setMapSize(zoom);
    }

    @Override
    public void clearMap() {
        mMapManager.clearMap();
    }

    @Override
    public void searchPoiInfo(String keyWord) {
        mMapManager.searchPoiInfo(keyWord);
    }
}
