/*
 * Declares the HTTP endpoints for geofence records, kept as ext records under v3/statistics, and
 * for a pet's map track. Retrofit builds the implementation, filling path and query parameters
 * into the URL templates and carrying payloads as form fields or as a RequestBody the caller
 * builds. Create, update and delete all target the same ext resource, with delete naming the
 * record by its numeric id in the path.
 */
package com.videogo.http.api;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.map.GeofencingResp;
import com.videogo.http.bean.v3.map.PetTrackResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for geofences and pet tracks. Each method returns an OblatixCall that the
 * caller has to execute or enqueue.
 */
public interface PetLocatorApi {
    /**
     * Lists one device's ext records of the given type; localIndex goes in the query, e.g.
     * ?localIndex=1.
     */
    @GET("v3/statistics/{deviceSerial}/{extType}/exts")
    OblatixCall<GeofencingResp> getGeofeningInfoList(@Path("deviceSerial") String deviceSerial, @Path("extType") String extType, @Query("localIndex") String localIndex);

    /**
     * Form-encoded create, where ext travels as one form field rather than as nested fields.
     */
    @FormUrlEncoded
    @POST("v3/statistics/ext")
    OblatixCall<BaseRespV3> setGeofeningInfo(@Field("id") int id, @Field("deviceSerial") String deviceSerial, @Field("localIndex") String localIndex, @Field("extType") String extType, @Field("ext") JSONObject ext);

    /**
     * Same path as the form overload, but the content type is whatever the caller's RequestBody
     * declares.
     */
    @POST("v3/statistics/ext")
    OblatixCall<BaseRespV3> setGeofeningInfo(@Body RequestBody requestBody);

    @PUT("v3/statistics/ext")
    OblatixCall<BaseRespV3> updateGeofeningInfo(@Body RequestBody requestBody);

    /**
     * The id fills the path, so id 42 requests v3/statistics/42/ext.
     */
    @DELETE("v3/statistics/{id}/ext")
    OblatixCall<BaseRespV3> deleteGeofeningInfo(@Path("id") int id);

    /**
     * Fetching the track uses POST, so the track query travels in the body and the points come
     * back in PetTrackResp.coordinates.
     */
    @POST("v3/statistics/mapTrack")
    OblatixCall<PetTrackResp> getPetTrackList(@Body RequestBody requestBody);
}
