/*
 * Sends form or multipart POST requests to the service and hands each raw response body to
 * PaserProxy.paser for parsing. Callers first run init once to create the shared instance, then go
 * through getInstance to reach post or postData. Both build the URL, encode the parameters, choose
 * an OkHttpClient from the response class and the custom server setting, then log the URL, outcome
 * and elapsed time in a finally block. I/O failures become VideoGoNetSDKException with code 99991,
 * while the other caught failures make the call return null.
 */
package com.videogo.restful;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.client.OblatixHttpClient;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.model.BaseResponse;
import com.videogo.restful.model.accountmgr.DeleteUserTerminalResp;
import com.videogo.restful.model.accountmgr.GetAreaListResp;
import com.videogo.restful.model.accountmgr.LogoutResp;
import com.videogo.restful.model.accountmgr.SaveAreaResp;
import com.videogo.restful.model.accountmgr.VerifySmsCodeResp;
import com.videogo.restful.model.other.CheckVersionResp;
import com.videogo.restful.model.other.DataReportResp;
import com.videogo.restful.model.other.GetSmsCodeForBindResp;
import com.videogo.restful.model.push.LogoutPushResp;
import com.videogo.restful.model.push.RegistPushResp;
import com.videogo.restful.model.social.AddSquareLikeResp;
import com.videogo.restful.model.social.AddViewdCountResp;
import com.videogo.restful.model.social.GetCameraSquareInfoResp;
import com.videogo.restful.model.social.GetSquareCommentWithPicResp;
import com.videogo.restful.model.social.OAuthBindResp;
import com.videogo.restful.model.square.GetSquareChannelListResp;
import com.videogo.restful.model.square.GetSquareChannelMapPointVideoResp;
import com.videogo.restful.model.square.GetSquareChannelVideoListResp;
import com.videogo.restful.model.square.GetSquareLatestListResp;
import com.videogo.restful.model.square.GetSquarePicCommentListResp;
import com.videogo.restful.model.square.GetSquareSearchResp;
import com.videogo.restful.model.square.GetSquareTopicListResp;
import com.videogo.restful.model.square.GetSquareTrailerListResp;
import com.videogo.restful.model.square.GetSquareVideoInfoResp;
import com.videogo.restful.parser.PaserProxy;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RestfulUtils {
    public static final String TAG = "RestfulUtils";
    /**
     * Shared instance, set once by init; getInstance returns null until init has run.
     */
    public static RestfulUtils mHttpUtils;
    public Context mContext;

    /**
     * Response classes that get the allow-all flag when no custom server URL is set; a match needs
     * the exact class name, so a subclass does not match.
     */
    public static Class<?>[] allowAllHttpClasses = new Class<?>[]
            {
                    CheckVersionResp.class,
                    RegistPushResp.class,
                    LogoutPushResp.class
            };

    /**
     * Response classes tested by couldNull(BaseResponse), again by exact class name.
     */
    public static Class<?>[] couldNull = new Class<?>[]
            {
                    LogoutResp.class,
                    CheckVersionResp.class,
                    VerifySmsCodeResp.class,
                    GetSmsCodeForBindResp.class,
                    OAuthBindResp.class,
                    GetSquareCommentWithPicResp.class,
                    GetCameraSquareInfoResp.class,
                    AddSquareLikeResp.class,
                    DataReportResp.class,
                    GetAreaListResp.class,
                    DeleteUserTerminalResp.class,
                    AddViewdCountResp.class,
                    GetSquareChannelListResp.class,
                    GetSquareTopicListResp.class,
                    GetSquareLatestListResp.class,
                    GetSquareTrailerListResp.class,
                    GetSquareChannelVideoListResp.class,
                    GetSquareChannelMapPointVideoResp.class,
                    GetSquareSearchResp.class,
                    GetSquarePicCommentListResp.class,
                    GetSquareVideoInfoResp.class
            };

    //fixed domain is used that request with domain before login
    public static Class<?>[] domainFixed = new Class<?>[]
            {
                    VerifySmsCodeResp.class,
                    GetSmsCodeForBindResp.class,
                    CheckVersionResp.class,
                    GetAreaListResp.class,
                    SaveAreaResp.class
            };

    public RestfulUtils(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so that two threads calling init at once cannot both create an instance; a
     * later call with another Context keeps the first instance.
     */
    public static synchronized void init(Context context) {
        if (mHttpUtils == null) {
            mHttpUtils = new RestfulUtils(context);
        }
    }

    public static RestfulUtils getInstance() {
        return mHttpUtils;
    }

    /**
     * Compares class names, so only the concrete runtime class counts; a null baseResponse throws
     * NullPointerException.
     */
    public static boolean isAllowAllHttpsClient(BaseResponse baseResponse) {
        for (int i = 0; i < allowAllHttpClasses.length; i++) {
            if (allowAllHttpClasses[i].getName().equals(baseResponse.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-empty custom server URL sets the allow-all flag for every request, whatever the
     * response type; otherwise the response class decides through allowAllHttpClasses.
     */
    private OkHttpClient getHttpClient(BaseResponse baseResponse, boolean isUseCookie) {
        boolean tmpAllowAllFlag = false;
        //如果配置了自定义地址
        if (!LocalInfo.getCustomServerUrl().isEmpty()) {
            tmpAllowAllFlag = true;
        } else {//无自定义地址配置情况 使用原来的规则
            tmpAllowAllFlag = isAllowAllHttpsClient(baseResponse);
        }
        return getHttpClient(tmpAllowAllFlag, isUseCookie);
    }

    public OkHttpClient getHttpClient(boolean allowAllHttpsFlag) {
        return getHttpClient(allowAllHttpsFlag, false);
    }

    /**
     * Builds a bit set for OblatixHttpClient.getInstance: base value 6, OR 16 for allow-all, OR
     * 0x20 for cookies. With both set the flag is 6 | 16 | 32 = 54; with neither it stays 6.
     */
    private OkHttpClient getHttpClient(boolean allowAllHttpsFlag, boolean isUseCookie) {
        int clientFlag = 6;
        if (allowAllHttpsFlag) {
            clientFlag |= 16;
        }
        if (isUseCookie) {
            clientFlag |= 0x20;
        }
        return OblatixHttpClient.getInstance(clientFlag).getHttpClient();
    }

    /**
     * Uses the server address from LocalInfo, a form-encoded body and no cookie flag.
     */
    public Object post(BaseInfo baseinfo, String relativePath, BaseResponse baseResponse
    ) throws com.videogo.exception.VideoGoNetSDKException {

        return post(baseinfo, relativePath, baseResponse, false, false, null, false);
    }

    /**
     * A non-null paramMap makes the request go to that map's domain and httpPort instead of the
     * stored server address.
     */
    public Object post(BaseInfo baseInfo,
                       String relativePath,
                       BaseResponse baseResponse,
                       HashMap<String, String> paramMap) throws com.videogo.exception.VideoGoNetSDKException {

        return post(baseInfo, relativePath, baseResponse, false, false, paramMap, false);
    }


    public Object post(BaseInfo baseinfo, String appendUrl, BaseResponse baseResponse, boolean userService, boolean isMultiPart
    ) throws com.videogo.exception.VideoGoNetSDKException {
        return post(baseinfo, appendUrl, baseResponse, userService, isMultiPart, null, false);
    }

    public Object post(BaseInfo baseinfo,
                       String appendUrl,
                       BaseResponse baseResponse,
                       boolean userService,
                       boolean isMultiPart,
                       HashMap<String, String> paramMap) throws com.videogo.exception.VideoGoNetSDKException {
        return post(baseinfo, appendUrl, baseResponse, userService, isMultiPart, paramMap, false);
    }


    /* paramMap不为空时使用其中的domain和httpPort拼接地址,userService为true时appendUrl即完整地址 */
    private Object post(BaseInfo baseinfo,
                        String appendUrl,
                        BaseResponse baseResponse,
                        boolean userService,
                        boolean isMultiPart,
                        HashMap<String, String> paramMap,
                        boolean useCookie) throws com.videogo.exception.VideoGoNetSDKException {

        String postUrl = null;
        if (null != paramMap) {
            postUrl = "http://" + paramMap.get("domain") + ":" + paramMap.get("httpPort") + "/" + appendUrl;
        } else if (!userService) {
            postUrl = LocalInfo.getInstance().getServAddr() + appendUrl;
        } else {
            postUrl = appendUrl;
        }

        // Start time for the duration that printLog reports in the finally block.
        long delayTime = System.currentTimeMillis();

        try {

            RequestBody requestBody = null;
            if (isMultiPart) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // Parameters are read from the fields of baseinfo by ReflectionUtils, so the
                // request body follows that object's field layout.
                List<ReflectionUtils.NameObjectParam> paramList = ReflectionUtils.convObjectToParams(baseinfo);

                for (ReflectionUtils.NameObjectParam param : paramList) {
                    // A File becomes a file part under its own file name, a byte[] becomes a part
                    // named "upload", both typed application/octet-stream; any other value is sent
                    // as text, with null as "".
                    if (param.object instanceof File) {
                        File file = (File) param.object;
                        builder.addFormDataPart(param.name, file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    } else if (param.object instanceof byte[]) {
                        builder.addFormDataPart(param.name, "upload",
                                RequestBody.create(MediaType.parse("application/octet-stream"), (byte[]) param.object));
                    } else {
                        builder.addFormDataPart(param.name, param.object != null ? String.valueOf(param.object) : "");
                    }
                }

                requestBody = builder.build();
            } else {
                // In form mode every value goes through String.valueOf, so a File or byte[] is
                // sent as its string form and not as its content.
                FormBody.Builder builder = new FormBody.Builder();
                List<ReflectionUtils.NameObjectParam> paramList = ReflectionUtils.convObjectToParams(baseinfo);
                for (ReflectionUtils.NameObjectParam param : paramList) {
                    builder.add(param.name, param.object != null ? String.valueOf(param.object) : "");
                }
                requestBody = builder.build();
            }


            Request req = new Request.Builder()
                    .url(postUrl)
                    .post(requestBody)
                    .build();

            OkHttpClient client = getHttpClient(baseResponse, useCookie);
            // Runs synchronously on the calling thread, so callers must not use the Android main
            // thread.
            String value = client.newCall(req).execute().body().string();

            // On success the parsed result is returned straight away, and the finally block still
            // logs before the method returns.
            return PaserProxy.paser(value, baseResponse);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "UnsupportedEncodingException");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "IllegalStateException");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "IllegalArgumentException");
        } catch (SecurityException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "SecurityException");
        } catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "OutOfMemoryError");
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "IOException");
            throw new VideoGoNetSDKException("Server Exception", 99991, BaseResponse.getResultDes(99991, ""));
        } finally {
            // Runs on success, on null return and on the thrown exception alike. The suffix comes
            // from the result code held by baseResponse: 0 gives " OK", -100 gives " fail", any
            // other value gives " error:<code>".
            LogUtil.printLog(postUrl + (baseResponse.getResultCode() == 0 ? " OK" : (baseResponse.getResultCode() == -100 ? " fail" : (" error:" + baseResponse.getResultCode()))), delayTime);
        }
        // Reached only after one of the non-IO exceptions has been swallowed.
        LogUtil.debugLog(TAG, "return null");
        return null;


    }

    /**
     * Uses the stored server address with the fixed-domain rules below, and a client without the
     * cookie flag.
     */
    public Object postData(List<NameValuePair> nvps, String relativePath, BaseResponse baseResponse
    ) throws VideoGoNetSDKException {

        return postData(nvps, relativePath, baseResponse, false, false);
    }

    /*
     * 无BaseInfo,使用List<NameValuePair></>
     * boolean checkLogin 为true时relativePath即完整地址,否则拼接服务器地址
     * boolean fixedDomain 作为isUseCookie传给getHttpClient;
     * 是否使用固定域名由登录状态和domainFixed决定
     */
    public Object postData(List<NameValuePair> nvps,
                           String relativePath,
                           BaseResponse baseResponse,
                           boolean checkLogin,
                           boolean fixedDomain
    ) throws VideoGoNetSDKException {

        String postResult = null;
        String tmpPathSb = null;
        LocalInfo localInfo = LocalInfo.getInstance();
        // Logged-in users never use the fixed domain; before login only classes in domainFixed do.
        boolean useFixedDomain = localInfo.getIsLogin() ? false : (domainFixed(baseResponse));
        // An empty stored domain, or the literal text "null", forces the fixed domain whatever the
        // login state, because the regular server address would have no usable host.
        if (TextUtils.isEmpty(localInfo.getDomain()) || localInfo.getDomain().equals("null")) {
            useFixedDomain = true;
        }

        long delayTime = System.currentTimeMillis();
        // With checkLogin true, relativePath is used as the whole URL and useFixedDomain has no
        // effect.
        if (!checkLogin) {
            if (useFixedDomain) {
                // getServAddr(true) gives the fixed-domain address; relativePath is appended with
                // no separator added.
                tmpPathSb = localInfo.getServAddr(true) + relativePath;
            } else {
                tmpPathSb = localInfo.getServAddr() + relativePath;
            }
        } else {
            tmpPathSb = relativePath;
        }

        try {

            FormBody.Builder builder = new FormBody.Builder();

            // A null nvps list throws NullPointerException here, which is caught below and turns
            // into a null return; a null value is sent as "".
            for (NameValuePair nameValuePair : nvps) {
                builder.add(nameValuePair.getName(), nameValuePair.getValue() != null ? nameValuePair.getValue() : "");
            }
            FormBody formBody = builder.build();

            Request req = new Request.Builder()
                    .url(tmpPathSb)
                    .post(formBody)
                    .build();

            // fixedDomain only chooses the cookie bit (0x20) of the client flag; the URL choice
            // above depends on useFixedDomain.
            postResult = getHttpClient(baseResponse, fixedDomain).newCall(req).execute().body().string();
            return PaserProxy.paser(postResult, baseResponse);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "UnsupportedEncodingException");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "IllegalStateException");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "IllegalArgumentException");
        } catch (SecurityException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "SecurityException");
        } catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "OutOfMemoryError");
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.errorLog(TAG, "errorcode = 99991;e = " + e.getMessage());
            // Unlike post, no result description is attached to this exception, only the message
            // and code 99991.
            throw new VideoGoNetSDKException("Server Exception", 99991);
        } finally {
            // Same outcome log as in post, built from the URL actually requested and the result
            // code left in baseResponse.
            LogUtil.printLog(tmpPathSb + (baseResponse.getResultCode() == 0 ? " OK" : (baseResponse.getResultCode() == -100 ? " fail" : (" error:" + baseResponse.getResultCode()))), delayTime);
        }
        LogUtil.debugLog(TAG, "return null");
        return null;
    }

    /**
     * Linear search of couldNull by exact class name; returns false for a class not listed.
     */
    private boolean couldNull(BaseResponse baseResponse) {
        for (int i = 0; i < couldNull.length; i++) {
            if (couldNull[i].getName().equals(baseResponse.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /*
     * check this request whether fixed domain without login
     */
    private boolean domainFixed(BaseResponse baseResponse) {
        for (int i = 0; i < domainFixed.length; i++) {
            if (domainFixed[i].getName().equals(baseResponse.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes a single leading U+FEFF so that the text starts at its first real character; a null
     * input, or one with no mark, is returned unchanged.
     */
    public static String JSONTokener(String in) {
        // consume an optional byte order mark (BOM) if it exists
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        return in;
    }
}
