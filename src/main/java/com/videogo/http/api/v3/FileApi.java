/*
 * Retrofit interface for two file endpoints: a multipart upload to v3/file/upload, and a GET that
 * fetches multi-language data for a package version and client category; each returns an
 * OblatixCall of the parsed response.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.v3.file.FileResp;
import com.videogo.http.bean.v3.file.MulLanResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * @description：文件接口
 */
public interface FileApi {

    /**
     * The part name embeds a quoted filename so the file part's Content-Disposition also carries
     * filename "file", while bizCode and paramJson travel as separate parts.
     */
    @Multipart
    @POST("v3/file/upload")
    OblatixCall<FileResp> uploadFile(@Part("file\"; filename=\"file\" ") RequestBody file,
                                   @Part("bizCode") RequestBody bizCode,
                                   @Part("paramJson") RequestBody paramJson);

    /**
     * 获取当前包版本多语言的信息
     * @param packageVersion 包的版本
     *
     */
    @GET("v3/clients/v1/app/mullan")
    OblatixCall<MulLanResp> getAppMulLan(@Query("packageVersion") String packageVersion, @Query("clientCategory") int clientCategory);
}
