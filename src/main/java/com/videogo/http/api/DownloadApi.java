/*
 * Fetches a raw ResponseBody from a URL passed whole at call time through @Url; a relative value
 * is resolved against the base URL.
 */
package com.videogo.http.api;

import com.videogo.http.core.adapter.call.OblatixCall;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadApi
{

    @GET
    OblatixCall<ResponseBody> downloadFileWithDynamicUrlSync(@Url String url);
}
