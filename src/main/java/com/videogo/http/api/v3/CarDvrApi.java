/*
 * Declares the Retrofit calls that add, list, rename and remove car recorders. A rename or removal
 * names its recorder by the serial in the path.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.cardvr.CarDvrListResp;
import com.videogo.http.core.adapter.call.OblatixCall;
import com.videogo.model.v3.cardvr.CarDvrInfo;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 行车记录仪接口
 */
public interface CarDvrApi {

    @POST("v3/cardvrs")
    OblatixCall<BaseRespV3> addCarDvrInfo(@Body CarDvrInfo carDvr);

    @GET("v3/cardvrs")
    OblatixCall<CarDvrListResp> getCarDvrInfo();

    /**
     * FormUrlEncoded sends name as a form field in the PUT body, and Retrofit leaves out a name
     * passed as null.
     */
    @FormUrlEncoded
    @PUT("v3/cardvrs/{serial}/name")
    OblatixCall<BaseRespV3> modifyCarDvrName(@Path("serial") String serial, @Field("name") String name);

    @DELETE("v3/cardvrs/{serial}")
    OblatixCall<BaseRespV3> removeCarDvrInfo(@Path("serial") String serial);
}
