package com.videogo.presenter;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.map.MapService;
import com.videogo.model.map.Geofencing;
import com.videogo.model.map.PetTrack;

import java.util.Date;
import java.util.List;

/**
 * Contract of the pet locator pages (security areas, i.e. geofences, and the pet's track): the
 * presenter asks the server and reports to the page that asked, which is its ItemView.
 */
public class PetLocatorContract {

    public interface ItemView {
        void getPetTrackListSuccess(List<PetTrack> list);

        void getPetTrackListFail();

        void getSecurityAreaListSuccess(List<Geofencing> list);

        void getSecurityAreaListFail();

        void setGeofeningInfoSuccess(BaseRespV3 baseRespV3);

        void setGeofeningInfoFail();

        void deleteGeofeningInfoSuccess(BaseRespV3 baseRespV3);

        void deleteGeofeningInfoFail(BaseRespV3 baseRespV3);
    }

    public interface Presenter {
        /** The map service that draws on the given Baidu map. */
        MapService getMapServiceBDBean(Context context, BaiduMap baiduMap);

        /** refresh asks the server; otherwise the areas kept on the phone are read first. */
        void getGeofeningInfoList(Context context, String deviceSerial, String localIndex, String extType, boolean refresh);

        /** Adds the area when it has no id yet (id 0 or less), else changes it. */
        void setGeofeningInfo(Context context, Geofencing geofencing, String deviceSerial, String localIndex, String extType) throws VideoGoNetSDKException;

        void deleteGeofeningInfo(Context context, int geofencingId) throws VideoGoNetSDKException;

        /** The track points of the pet on the day of date. */
        void getPetTrackList(Context context, Date date, String deviceSerial, String localIndex, String domainId, String identifier);
    }
}
