/*
 * Implements the pet locator presenter by handing one AsyncListener per request to a
 * PettingPositionRepository call and turning its onResult or onError into the matching ItemView
 * success or fail call. Each method takes the page from its own context argument rather than from
 * mContext, and resolves it before the request starts. A context that is not an ItemView still
 * sends the request, but the answer is dropped. Only the area list may be read from stored data
 * (asyncGet); saves, deletes and tracks always use asyncRemote.
 */
package com.videogo.presenter;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.map.GeofencingResp;
import com.videogo.http.bean.v3.map.PetTrackResp;
import com.videogo.http.data.PettingPositionRepository;
import com.videogo.map.MapService;
import com.videogo.map.impl.MapServiceBDImpl;
import com.videogo.model.map.Geofencing;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks PettingPositionRepository and reports each answer on the main thread to the context that
 * asked, when that context is a PetLocatorContract.ItemView (a context that is not, such as the
 * React map view's, only takes the map service).
 */
public class PetLocatorPresenter implements PetLocatorContract.Presenter {

    public final Context mContext;

    public PetLocatorPresenter(Context context) {
        mContext = context;
    }

    /**
     * Gives null for any context that is not an ItemView; every callback below checks for that
     * null before reporting.
     */
    private static PetLocatorContract.ItemView view(Context context) {
        return context instanceof PetLocatorContract.ItemView ? (PetLocatorContract.ItemView) context : null;
    }

    @Override
    public MapService getMapServiceBDBean(Context context, BaiduMap baiduMap) {
        // A new MapServiceBDImpl is built on every call; nothing is cached here.
        return new MapServiceBDImpl(context, baiduMap);
    }

    @Override
    public void getGeofeningInfoList(Context context, String deviceSerial, String localIndex, String extType, boolean refresh) {
        // Resolved once, before the request, so the listener reports to the page that asked,
        // whatever happens to the presenter afterwards.
        final PetLocatorContract.ItemView view = view(context);
        AsyncListener<GeofencingResp, VideoGoNetSDKException> listener = new AsyncListener<GeofencingResp, VideoGoNetSDKException>() {
            @Override
            public void onResult(GeofencingResp resp, From from) {
                if (view != null) {
                    // A null response is reported as success with a null list, not as a failure,
                    // so the page must accept null here.
                    view.getSecurityAreaListSuccess(resp == null ? null : resp.list);
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                if (view != null) {
                    view.getSecurityAreaListFail();
                }
            }
        };
        // Both branches share one listener, and onResult ignores its From argument, so the page
        // cannot tell a stored answer from a server answer.
        if (refresh) {
            PettingPositionRepository.getGeofeningInfoList(deviceSerial, localIndex, extType).asyncRemote(listener);
        } else {
            PettingPositionRepository.getGeofeningInfoList(deviceSerial, localIndex, extType).asyncGet(listener);
        }
    }

    @Override
    public void setGeofeningInfo(Context context, Geofencing geofencing, String deviceSerial, String localIndex, String extType) throws VideoGoNetSDKException {
        final PetLocatorContract.ItemView view = view(context);
        PettingPositionRepository.setGeofeningInfo(geofencing, deviceSerial, localIndex, extType).asyncRemote(new AsyncListener<BaseRespV3, VideoGoNetSDKException>() {
            @Override
            public void onResult(BaseRespV3 resp, From from) {
                if (view != null) {
                    // The page gets the whole server response on success but nothing on failure,
                    // so it cannot read an error code from setGeofeningInfoFail.
                    view.setGeofeningInfoSuccess(resp);
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                if (view != null) {
                    view.setGeofeningInfoFail();
                }
            }
        });
    }

    @Override
    public void deleteGeofeningInfo(Context context, int geofencingId) throws VideoGoNetSDKException {
        final PetLocatorContract.ItemView view = view(context);
        PettingPositionRepository.deleteGeofeningInfo(geofencingId).asyncRemote(new AsyncListener<BaseRespV3, VideoGoNetSDKException>() {
            @Override
            public void onResult(BaseRespV3 resp, From from) {
                if (view != null) {
                    view.deleteGeofeningInfoSuccess(resp);
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                if (view != null) {
                    // the server's answer, when it gave one
                    view.deleteGeofeningInfoFail(e.getObject() instanceof BaseRespV3 ? (BaseRespV3) e.getObject() : null);
                }
            }
        });
    }

    /**
     * The day runs from its midnight to its last millisecond, both sent as epoch milliseconds (the
     * form of the track points' recordTime).
     */
    @Override
    public void getPetTrackList(Context context, Date date, String deviceSerial, String localIndex, String domainId, String identifier) {
        final PetLocatorContract.ItemView view = view(context);
        // Uses the default time zone, so the bounds are local midnights, not UTC ones.
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        String startTime = String.valueOf(day.getTimeInMillis());
        // Adding a calendar day rather than a fixed 86,400,000 ms lands on the next local midnight
        // even on a daylight-saving change day, when the span is 23 or 25 hours.
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Subtracting 1 makes the end inclusive without touching the next day's start: an ordinary
        // day gives start S and end S + 86,399,999.
        String endTime = String.valueOf(day.getTimeInMillis() - 1);
        PettingPositionRepository.getPetTrackList(deviceSerial, localIndex, domainId, identifier, startTime, endTime).asyncRemote(new AsyncListener<PetTrackResp, VideoGoNetSDKException>() {
            @Override
            public void onResult(PetTrackResp resp, From from) {
                if (view != null) {
                    // Passes the response's coordinates list, or null when there is no response.
                    view.getPetTrackListSuccess(resp == null ? null : resp.coordinates);
                }
            }

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                if (view != null) {
                    view.getPetTrackListFail();
                }
            }
        });
    }
}
