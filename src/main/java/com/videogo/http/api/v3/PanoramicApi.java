/*
 * Declares Retrofit calls for a device's panoramic pictures: listing them, operating the panorama
 * with head and direction fields, uploading a picture, marking a coordinate and collecting.
 * Device-scoped calls put the serial in the path, while the upload sends it as a multipart part
 * instead.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.panoramic.PanoramicPicResp;
import com.videogo.http.bean.v3.panoramic.PanoramicPicsResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * 全景图接口
 */
public interface PanoramicApi {

    @GET("v3/panoramic/{deviceSerial}/pics")
    OblatixCall<PanoramicPicsResp> getPanoramicPic(@Path("deviceSerial") String deviceSerial);

    @FormUrlEncoded
    @PUT("v3/panoramic/{deviceSerial}/operate")
    OblatixCall<BaseRespV3> operatePanoramic(@Path("deviceSerial") String deviceSerial,
                                             @Field("head") String head,
                                             @Field("direction") String direction);

    /**
     * The escaped quotes add a filename attribute, so the part header reads name="pic";
     * filename="panoramic.jpg". The caller sets each part's media type in its RequestBody.
     */
    @Multipart
    @POST("v3/panoramic/pic/upload")
    OblatixCall<PanoramicPicResp> uploadPanoramicPic(@Part("deviceSerial") RequestBody deviceSerial,
                                                     @Part("pic\"; filename=\"panoramic.jpg") RequestBody pic);

    @FormUrlEncoded
    @PUT("v3/panoramic/{deviceSerial}/coordinate")
    OblatixCall<BaseRespV3> markCoordinate(@Path("deviceSerial") String deviceSerial,
                                           @Field("picCode") String picCode,
                                           @Field("pointX") String pointX,
                                           @Field("pointY") String pointY,
                                           @Field("groupId") int groupId);

    /**
     * With no fields or body, Retrofit sends an empty PUT body.
     */
    @PUT("v3/panoramic/{deviceSerial}/collect")
    OblatixCall<BaseRespV3> collectPanoramicPic(@Path("deviceSerial") String deviceSerial);
}
