/*
 * Sends one GET to the account's image-code endpoint and hands the body, decoded as a Bitmap, or
 * an error code to the callback.
 */
package com.dorrelix.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.dorrelix.common.http.callback.IEZIoTResultCallback
import com.dorrelix.common.http.core.client.OblatixHttpClient
import com.videogo.util.LocalInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 用户相关的接口
 */
object DorreLixUserManager {

    /** 网络或服务器出错时回调的错误码 */
    const val ERROR_LOAD_IMAGE = 100000

    /**
     * 获取账号的图片验证码（v3/users/imageCode），回调在网络线程
     *
     * @param account 账号
     * @param areaCode 国际区号，第三方登录时为 null
     */
    fun getVerifyCodeImage(account: String?, areaCode: String?, callback: IEZIoTResultCallback<Bitmap>) {
        // Built on the saved server address; a null account is sent as an empty account parameter.
        val url = Uri.parse(LocalInfo.getInstance().servAddr + "/v3/users/imageCode").buildUpon()
            .appendQueryParameter("account", account ?: "")
        // Left out altogether when null, rather than sent empty.
        if (areaCode != null) {
            url.appendQueryParameter("areaCode", areaCode)
        }
        val request = Request.Builder().url(url.build().toString()).get().build()
        OblatixHttpClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(ERROR_LOAD_IMAGE, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response and its body once decoding is done, on either outcome.
                response.use {
                    val bitmap = if (it.isSuccessful) it.body()?.byteStream()?.let { s -> BitmapFactory.decodeStream(s) } else null
                    if (bitmap != null) {
                        callback.onSuccess(bitmap)
                    } else {
                        // A non-2xx answer reports its HTTP status, e.g. 404; a 2xx answer whose
                        // body is missing or not an image reports ERROR_LOAD_IMAGE.
                        callback.onError(if (it.isSuccessful) ERROR_LOAD_IMAGE else it.code())
                    }
                }
            }
        })
    }
}
