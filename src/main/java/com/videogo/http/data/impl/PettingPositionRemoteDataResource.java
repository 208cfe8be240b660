/*
 * Sends pet locator requests through the v3 PetLocatorApi: the geofence list, adding or changing a
 * geofence, deleting one, and track queries. The writes and the track query send JSON bodies built
 * by hand. Each call runs through execute and returns the parsed reply. The local geofence cache
 * methods do nothing here, and their reads return null.
 */
package com.videogo.http.data.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.PetLocatorApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.map.GeofencingResp;
import com.videogo.http.bean.v3.map.PetTrackResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.map.Geofence;
import com.videogo.model.map.Geofencing;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Server side of the pet locator: geofences stored as device statistics extensions, and tracks.
 * The Geofence cache exists only locally, so those calls do nothing here.
 */
public class PettingPositionRemoteDataResource extends BaseDataSource {
    /**
     * Media type of the hand-built JSON bodies sent below.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    /**
     * One API proxy per instance, built from the v3 Retrofit.
     */
    public PetLocatorApi mPetLocatorApi = RetrofitFactory.createV3().create(PetLocatorApi.class);

    public PettingPositionRemoteDataResource(BaseRepository repository) {
        super(repository);
    }

    public GeofencingResp getGeofeningInfoList(String deviceSerial, String localIndex, String extType) throws VideoGoNetSDKException {
        // The API takes extType before localIndex, unlike this method's own parameter order.
        return mPetLocatorApi.getGeofeningInfoList(deviceSerial, extType, localIndex).execute();
    }

    /**
     * A geofencing with an id is changed in place, one without is added.
     */
    public BaseRespV3 setGeofeningInfo(Geofencing geofencing, String deviceSerial, String localIndex, String extType) throws VideoGoNetSDKException {
        JsonObject body = new JsonObject();
        body.addProperty("deviceSerial", deviceSerial);
        body.addProperty("localIndex", localIndex);
        body.addProperty("extType", extType);
        // ext holds the whole geofencing object as a JSON tree from a new default Gson, next to
        // the three string keys.
        body.add("ext", new Gson().toJsonTree(geofencing));
        // For example, id 12 sends "id":12 to updateGeofeningInfo, while an id of 0 or below sends
        // the body without an id to setGeofeningInfo.
        if (geofencing.getId() > 0) {
            body.addProperty("id", geofencing.getId());
            return mPetLocatorApi.updateGeofeningInfo(RequestBody.create(JSON, body.toString())).execute();
        }
        return mPetLocatorApi.setGeofeningInfo(RequestBody.create(JSON, body.toString())).execute();
    }

    public BaseRespV3 deleteGeofeningInfo(int geofencingId) throws VideoGoNetSDKException {
        return mPetLocatorApi.deleteGeofeningInfo(geofencingId).execute();
    }

    public PetTrackResp getPetTrackList(String deviceSerial, String localIndex, String domainId, String identifiter,
                                        String startTime, String endTime) throws VideoGoNetSDKException {
        JsonObject body = new JsonObject();
        body.addProperty("deviceSerial", deviceSerial);
        body.addProperty("localIndex", localIndex);
        body.addProperty("domainId", domainId);
        // The JSON key is identifier, while the parameter is named identifiter.
        body.addProperty("identifier", identifiter);
        body.addProperty("startTime", startTime);
        body.addProperty("endTime", endTime);
        // Start and end times are sent as the strings given, with no formatting here.
        return mPetLocatorApi.getPetTrackList(RequestBody.create(JSON, body.toString())).execute();
    }

    /**
     * These are cache stubs; the local realm source owns the real versions.
     */
    public Geofence getGeofening(int fenceId) {
        return null;
    }

    public List<Geofence> getGeofeningList() {
        return null;
    }

    public void saveGeofening(Geofence geofence) {
    }

    public void saveGeofeningList(List<Geofence> geofenceList) {
    }

    public void deleteGeofening(Geofence geofence) {
    }

    public void clearGeoFeningList() {
    }
}
