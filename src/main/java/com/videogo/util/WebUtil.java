/*
 * Builds the web addresses for the app's help, store, cloud, device and notice pages and opens
 * them in the in-app web view through the router, or writes them into a caller's Intent. Most
 * entry points start from the server address held by LocalInfo, append session, client and network
 * query parameters, and funnel into openUrlByCommonWebActivity. Links on the login domains go
 * through setUrlWithAuthIntent, which uses createAuthPostData to turn them into a POST to the
 * server's auth page that carries the real link as returnUrl. updateCookie and clearCookie manage
 * the shared WebView cookie store that these pages read.
 */
package com.videogo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.oblatix.xrouter.XRouter;
import com.videogo.alarm.NoticeInfo;
import com.videogo.common.R;
import com.videogo.constant.UrlManager;
import com.videogo.eventbus.mixedevent.GoToMallPageEvent;
import com.videogo.main.NotifyCtrl;
import com.videogo.model.advertisement.Advertisement;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.stat.HikStat;
import com.videogo.xrouter.navigator.ServiceNavigator;
import com.videogo.xrouter.navigator.SquareNavigator;
import com.videogo.xrouter.navigator.WebNavigator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebUtil {

	/***
	 * 更新cookie
	 */
	public static void updateCookie() {
        updateCookie(null);
	}

	/**
	 * Writes the session, client type, version and display-name cookies on the fixed domain, then
	 * any extra cookies from the bundle's "cookie" string array on the bundle's "domain". A null
	 * bundle or a missing array only skips the extras. Every failure is caught and printed, so
	 * callers never see an exception.
	 */
	public static void updateCookie(Bundle bundle) {
        try {
            // The sync manager must exist before the sync call at the end; createInstance is
            // called first each time so getInstance().sync() has an instance to use.
            CookieSyncManager.createInstance(LocalInfo.getInstance().getContext());

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(".ys7.com", "C_SS=" + LocalInfo.getInstance().getSessionID() );
            cookieManager.setCookie(".ys7.com", "C_TYPE=3" );
            cookieManager.setCookie(".ys7.com", "C_VER=" + CommonUtils.getVersionName(LocalInfo.getInstance().getContext()));
            cookieManager.setCookie(".ys7.com", "ASG_DisplayName=" + LocalInfo.getInstance().getGlobalUserName());
            if (null != bundle) {
                String[] cookies = bundle.getStringArray("cookie");
                String domain = bundle.getString("domain");
                if (null != cookies) {
                    for (String cookie : cookies) {
                        cookieManager.setCookie(domain, cookie);
                    }
                }
            }
            // Pushes the cookies just set to storage so a web view opened right after this call
            // can read them.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * 清除 cookie
	 */
	public static void clearCookie() {
		try{
			// Same order as updateCookie: create the sync manager, change the store, then sync so
			// the removal is saved.
			CookieSyncManager.createInstance(LocalInfo.getInstance().getContext());
			 CookieManager cookieManager = CookieManager.getInstance();
			 cookieManager.removeAllCookie();
			 CookieSyncManager.getInstance().sync();

		 }catch ( Exception ex ){
			 ex.printStackTrace();
		 }
	}

	/**
	 * Shortest form of the chain below; each overload fills one default (post data null, new task
	 * true, title null) until the router call, which does not take the context.
	 */
	public static final void openUrlByCommonWebActivity( Context context , String strUrl) {

		openUrlByCommonWebActivity(context, strUrl, null);
	}
	
	/**
	 * Resolves the page from UrlManager by its type code before opening it with no post data.
	 */
	public static final void openUrlByCommonWebActivity( Context context , int urlType) {
		
		UrlManager urlManager = UrlManager.getInstance();
		
		String strActivityUrl = urlManager.getUrl(urlType);
		
		openUrlByCommonWebActivity(context, strActivityUrl, null);
	}
		
	public static final void openUrlByCommonWebActivity( Context context, String strUrl, String strPostData) {
		openUrlByCommonWebActivity(context, strUrl, strPostData, true);
	}
	
	public static final void openUrlByCommonWebActivity( Context context, String strUrl, String strPostData, boolean isNewTask) {
		openUrlByCommonWebActivity(context, strUrl, strPostData, isNewTask, null);
	}
	
	public static final void openUrlByCommonWebActivity( Context context, String strUrl, String strPostData, boolean isNewTask, String title) {
		XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(strUrl, strPostData, isNewTask, title);
	}

	/**
	 * Same as the five-argument form but passes false for the header flag and forwards
	 * isFromMainPage, which setUrlWithAuthIntent and openAdUrl use for pages opened from the main
	 * page.
	 */
	public static final void openUrlByCommonWebActivity( Context context, String strUrl, String strPostData, boolean isNewTask, String title, boolean isFromMainPage) {
		XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(strUrl, strPostData, isNewTask, title, false, isFromMainPage);
	}


    /**
     * Only difference from the plain form is the true flag passed to the router for the
     * header-bearing web view.
     */
    public static final void openUrlWithHeaderByCommonWebActivity( Context context, String strUrl, String strPostData, boolean isNewTask, String title) {
        XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(strUrl, strPostData, isNewTask, title, true);
    }


	public static final void openUrlBySquarePlayActivity( Context context, String strRtspUrl) {
        XRouter.getRouter().create(SquareNavigator.class).toSquarePlayActivity(strRtspUrl, null, null);
	}

	/**
	 * Goes through setUrlWithAuthIntent with no Intent, so the page is opened directly; needAuth
	 * is passed on as the isFromMainPage argument.
	 */
	public static final void openUrlWithAuth( Context context, String strUrl, boolean needAuth) {
		setUrlWithAuthIntent(context, strUrl, null, needAuth);
	}

    /**
     * 打开广场审核拒绝原因页面
     * @param context
     * @param squareId
     * @param regString 页面标题参数
     */
    public static void openSquareRejectedReason( Context context, String squareId, String regString) {
        String strUrl = getSquareRejectedReasonUrl(squareId);
        // Opens in the current task (isNewTask false) with the caller's string as the page title.
        openUrlByCommonWebActivity(context, strUrl, null, false, regString);
    }

    /**
     * Despite the variable name, the parameters are sent as a query string after "?", not as a
     * POST body; PARAM_FROM and PARAM_VERSION are appended as they stand, so they must carry their
     * own separators.
     */
    public static String getSquareRejectedReasonUrl(String squareId) {
        String strUrl = LocalInfo.getInstance().getServAddr() + "/mobileApp/Square/index.html";
        String postData = "un=" + LocalInfo.getInstance().getRealUserName() + "&ssid=" + VideoGoNetSDK.getInstance().getSessionID() + "&squareid=" + squareId + UrlManager.PARAM_FROM + UrlManager.PARAM_VERSION;
        return strUrl + "?" + postData;
    }

	public static final void openUrlWithAuth( Context context, String strUrl) {
		openUrlWithAuth(context, strUrl, false);
	}

	public static final void openDeviceFaceWhiteList( Context context, String serial) {
		final LocalInfo localInfo = LocalInfo.getInstance();
		String strUrl = localInfo.getServAddr()+"/h5/views/face-whitelist.jsp";
		// The query starts with "?" here, and the serial is added only when non-empty, so an empty
		// serial yields the base query alone.
		String postData = "?sessionId=" + VideoGoNetSDK.getInstance().getSessionID() + "&clientType=3&clientVersion=" + CommonUtils.getVersionName(context) + "&netType=" + NetworkUtil.getNetTypeName(context);
		postData += TextUtils.isEmpty(serial)?"":"&serial="+serial;
		openUrlWithAuth(context, strUrl+postData);
	}
	
	public static final void openOfficial( Context context) {
		openUrlByCommonWebActivity(context, UrlManager.URL_SERVICE);
	}	
	
	public static final void openHelp( Context context) {
		openUrlByCommonWebActivity(context, UrlManager.URL_HELP);
	}	
	
	public static final void openDeviceConnectHelp( Context context) {
		openUrlByCommonWebActivity(context, UrlManager.URL_HELP_DEVICE);
	}
	
	public static final void openInformation( Context context) {
		// substring(1) drops the first character of PARAM_FROM because this constant is the first
		// parameter after "?".
		openUrlWithAuth(context, UrlManager.getInstance().getUrl(UrlManager.URL_DISCOVERY) + "/news/site/newslist.html?" + UrlManager.PARAM_FROM.substring(1) + UrlManager.PARAM_VERSION);
		NotifyCtrl notifyCtrl = NotifyCtrl.getInstance(context);			
		// Marks the matching notification as read only after the page has been started.
		notifyCtrl.setNotifyRead("oblatix");
	}
	
	public static final void openQuestionHelp( Context context, int appEntrance) {
		
		String strUrl = UrlManager.getInstance().getUrl(UrlManager.URL_HELP);
		// The entrance code is sent both as the query and as the fragment; for appEntrance 5 the
		// suffix is "?5#5".
		String postData = "?" + appEntrance + "#" + appEntrance;
		strUrl += TextUtils.isEmpty(postData) ? "" : postData;
		openUrlByCommonWebActivity(context, strUrl);
	}

	public static final void openNews( Context context, String strUrl) {
		// The caller's URL gets "?" appended, so it is expected to carry no query of its own.
		openUrlWithAuth(context, strUrl + "?" + UrlManager.PARAM_FROM.substring(1) + UrlManager.PARAM_VERSION);
	}	
	
	public static final void openDevicePassenger( Context context, String serial, int channelNo, String deviceType) {
		String strUrl = LocalInfo.getInstance().getServAddr()+"/h5/mobile/page/passengers/index.jsp";	
		// BaseInfo supplies the session, client type, version and network values, which here go as
		// POST data rather than in the URL.
		BaseInfo baseInfo = new BaseInfo();
		String postData = "sessionId=" + baseInfo.getSessionId() + "&clientType=" + baseInfo.getClientType() + "&clientVersion="
				+ baseInfo.getClientVersion() + "&netType=" + baseInfo.getNetType() + "&serial=" + serial + "&channelNo=" + channelNo
				+ "&deviceType=" + deviceType + UrlManager.PARAM_FROM;
		// Passes postData as the body of the web view's request; the URL itself keeps no query.
		openUrlByCommonWebActivity(context, strUrl, postData);
	}

	public static final void openDeviceConnectWifiFailedHelp( Context context) {
		String strUrl = LocalInfo.getInstance().getServAddr()+"/h5/mobile/page/guidePage/addDevice.html#wifiError";
		openUrlByCommonWebActivity(context, strUrl);
	}
	
	public static final void openDeviceNotOnlineIntro( Context context) {
		openUrlByCommonWebActivity(context, UrlManager.URL_DEVICE_NOT_ONLINE_INTRO);
	}
	
 	/**
	 * 打开存储介绍页面
	 * @param context
	 */
	public static final void openSdCardMoreIntro( Context context) {
		openUrlByCommonWebActivity(context, UrlManager.URL_STORAGE_INTRO);
	}

	public static final void openGuideShareDevice(Context context){
		String strUrl = LocalInfo.getInstance().getServAddr()+"/h5/mobile/page/guidePage/shareDevice.html";	
		openUrlByCommonWebActivity(context, strUrl, null);
	}
	
	public static final void openGuideFluxLimit(Context context){
		String strUrl = LocalInfo.getInstance().getServAddr()+"/h5/mobile/page/guidePage/fluxLimit.html";	
		openUrlByCommonWebActivity(context, strUrl, null);
	}
	
	public static final void openValueAddedServices(Context context){
		final LocalInfo localInfo = LocalInfo.getInstance();
		String strUrl = localInfo.getServAddr()+"/h5/mobile/page/valueAddedServices/index.jsp";	
		// Same query layout as openDeviceFaceWhiteList but with no serial; opened through the auth
		// path.
		String postData = "?sessionId=" + VideoGoNetSDK.getInstance().getSessionID() + "&clientType=3&clientVersion=" + CommonUtils.getVersionName(context) + "&netType=" + NetworkUtil.getNetTypeName(context);
		openUrlWithAuth(context, strUrl+postData);
	}

	public static void oPenCloudPage(Context context){
		final LocalInfo localInfo = LocalInfo.getInstance();
		String strUrl = localInfo.getServAddr()+"/H5/product/page/cloud/cloudSpread.html";
		String postData = "?sessionId=" + VideoGoNetSDK.getInstance().getSessionID() + "&clientType=3&clientVersion=" + CommonUtils.getVersionName(context) + "&netType=" + NetworkUtil.getNetTypeName(context);
		openUrlWithAuth(context, strUrl+postData);
	}
	

	public static final void openDeviceConnectRegistFailedHelp( Context context) {
		String strUrl = LocalInfo.getInstance().getServAddr() + "/h5/mobile/page/guidePage/addDevice.html#regError";
		openUrlByCommonWebActivity(context, strUrl);
	}

	
	/**
	 * All device values are concatenated without URL encoding and sent as the POST body of the
	 * settings page.
	 */
	public static final void openDeviceMoreSetting(Context context, String serial, String fullSerial, String deviceVersion, int channelNo, String support, String deviceType){
		String strUrl = LocalInfo.getInstance().getServAddr()+"/h5/mobile/page/supportList/index.jsp";	
		BaseInfo baseInfo = new BaseInfo();
		String postData = "sessionId=" + baseInfo.getSessionId() + "&clientType=" + baseInfo.getClientType() + "&clientVersion="
				+ baseInfo.getClientVersion() + "&netType=" + baseInfo.getNetType() + "&serial=" + serial + "&channelNo=" + channelNo
				+ "&support=" + support + "&deviceType=" + deviceType + "&fullSerial=" + fullSerial + "&deviceVersion=" + deviceVersion
				+ UrlManager.PARAM_FROM;
		openUrlByCommonWebActivity(context, strUrl, postData);
	}

	/**
	 * Derives every field from the DeviceInfo; the displayed model name is sent as deviceType.
	 */
	public static final void openDeviceMoreSetting(Context context, DeviceInfo deviceInfo, int channelNo) {
        openDeviceMoreSetting(context, deviceInfo.getDeviceSerial(), deviceInfo.getFullSerial(), deviceInfo.getVersion(),channelNo, deviceInfo.getSupportExtShort(), deviceInfo.getEnumModel().getDisplay());
	}
	
	/**
	 * 打开服务条款
	 */
	public static final void openServiceProvision( Context context) {
		UrlManager urlManager = UrlManager.getInstance();
		String strUrl = urlManager.getUrl(UrlManager.URL_SERVICE_PROVISION);
		
		openUrlByCommonWebActivity(context, strUrl);
	}	
	
    /**
     * 打开云存储购买页面
     * @param deviceInfo
     * @param cameraInfo
     * @param context
     * @param cloudVersion
     * @param cloudV2StoreUrl 可选的购买链接
     */
    public static final void openCloudPage(DeviceInfo deviceInfo,CameraInfo cameraInfo, Context context, int cloudVersion, String... cloudV2StoreUrl) {
        // A null device or a cloud support version of 0 shows the update toast; a non-null device
        // still goes on to open the page after the toast.
        if ( deviceInfo == null || deviceInfo.getSupports().getSupportCloudVersion() == 0) {
			CommonUtils.showToast(context, R.string.need_update_to_open_cloud);
		} 
		if (deviceInfo == null) {
			return;
		}
		String urlstring = null;
		// The optional trailing argument overrides the default cloud payment address only when its
		// first element is non-null.
		if (cloudV2StoreUrl != null && cloudV2StoreUrl.length > 0 && cloudV2StoreUrl[0] != null) {
			urlstring = cloudV2StoreUrl[0];
		}else {
			urlstring = LocalInfo.getInstance().getServAddr()+"/api/cloudpay/index" ;
		}
		String deviceSerial = deviceInfo.getDeviceSerial();
		// -1 marks "no camera"; only positive channel numbers are added, so channel 0 and a null
		// camera both omit channelNo.
		int channelNo = -1;
		if (cameraInfo != null) {
			channelNo = cameraInfo.getChannelNo();
		}
		StringBuilder urlbuilder = new StringBuilder();
		urlbuilder.append(urlstring+"?sessionId=");
		urlbuilder.append(VideoGoNetSDK.getInstance().getSessionID());
		urlbuilder.append("&serial=");
		urlbuilder.append(deviceSerial);
		if (channelNo > 0) {
			urlbuilder.append("&channelNo="+channelNo);
		}
		urlbuilder.append(UrlManager.PARAM_FROM);
		// For cloudVersion 2 this adds "&cf=android2"; 0 or negative adds nothing.
		if (cloudVersion > 0) {
			urlbuilder.append("&cf=android"+cloudVersion);
		}
		String url = urlbuilder.toString();
		WebUtil.openUrlByCommonWebActivity(context, url);
	}
    
    /**
     * 按序列号和通道号打开云存储购买页面
     * @param supportVersion
     * @param deviceSerial
     * @param channelNo 
     * @param context
     * @param cloudVersion
     * @param cloudV2StoreUrl 可选的购买链接
     */
    public static final void openCloudPageEx(int supportVersion,String deviceSerial,int channelNo, Context context, int cloudVersion, String... cloudV2StoreUrl) {
        if (supportVersion == 0) {
			CommonUtils.showToast(context, R.string.need_update_to_open_cloud);
		} 
		String urlstring = null;
		if (cloudV2StoreUrl != null && cloudV2StoreUrl.length > 0 && cloudV2StoreUrl[0] != null) {
			urlstring = cloudV2StoreUrl[0];
		}else {
			urlstring = LocalInfo.getInstance().getServAddr()+"/api/cloudpay/index" ;
		}
		StringBuilder urlbuilder = new StringBuilder();
		urlbuilder.append(urlstring+"?sessionId=");
		urlbuilder.append(VideoGoNetSDK.getInstance().getSessionID());
		urlbuilder.append("&serial=");
		urlbuilder.append(deviceSerial);
		if (channelNo > 0) {
			urlbuilder.append("&channelNo="+channelNo);
		}
		urlbuilder.append(UrlManager.PARAM_FROM);
		if (cloudVersion > 0) {
			urlbuilder.append("&cf=android"+cloudVersion);
		}
		String url = urlbuilder.toString();
		WebUtil.openUrlByCommonWebActivity(context, url);
	}
    
	/**
	 * 打开云存储介绍页面
	 * @param context
	 */
	public static final void openYsCloudIntro( Context context){
		openUrlByCommonWebActivity(context, UrlManager.URL_CLOUD_INTRO);
	}
	
	/**
	 * 打开商城页面
	 * @param context
	 */
	public static final void openYsStore(Context context, String strPath){
		UrlManager urlManager = UrlManager.getInstance();
		String strUrl = urlManager.getUrl(UrlManager.URL_STORE);
		String postData = null;
		
		if( !TextUtils.isEmpty(strPath)){
			// A path that already has a query gets the parameters appended directly; otherwise "?"
			// is added and PARAM_F loses its first character. For "/order/list.html?type=2" the
			// first branch applies; for "/order/list.html" the second.
			if( strPath.contains("?")){
				strUrl += strPath + UrlManager.PARAM_F + UrlManager.PARAM_FROM;
			}else{
				strUrl += strPath + "?" + UrlManager.PARAM_F.substring(1) + UrlManager.PARAM_FROM;
			}
		}else{
			// With no path, the store's base page gets the same "?" and trimmed PARAM_F suffix.
			strUrl += "?" + UrlManager.PARAM_F.substring(1) + UrlManager.PARAM_FROM;
		}		
		openUrlByCommonWebActivity(context, strUrl, postData);
	}

	public static void gotoMallTabActivity(Context context) {
		// Config version 0 falls back to the web store page; any other version opens the mall tab
		// in the current task.
		if (LocalInfo.getInstance().getMallNativeConfiginfo().getVersion() == 0) {
			openYsStore(context, null);
		} else {
			openMallTabActivity(context, false);
		}
	}
	
	
	/**
	 * 打开商城网络摄像机列表页面
	 * @param context
	 */
	public static final void openYsStoreWithIpcamera( Context context) {		
		openYsStore(context, "/goods/list.html?position=ipcamera");
	}
	
	/**
	 * 打开购买sd卡页面
	 * 
	 */
	public static final void openBuySdcardStorePage1( Context context) {
		// The item path already holds "?", so PARAM_F is appended with its separator intact.
		String strUrl = UrlManager.getInstance().getUrl(UrlManager.URL_STORE) + "/item/3842.html?from=&position=tab" + UrlManager.PARAM_F + UrlManager.PARAM_FROM;
		String postData = null;
		
		openUrlByCommonWebActivity(context, strUrl, postData);
	}	

	/**
	 * 打开购买sd卡页面
	 * 
	 */
	public static final void openBurSdcardStorePage( Context context) {
		String strUrl = UrlManager.getInstance().getUrl(UrlManager.URL_STORE) + "/item/560.html?position=tab" + UrlManager.PARAM_F + UrlManager.PARAM_FROM;
		String postData = null;
		openUrlByCommonWebActivity(context, strUrl, postData);
	}	
	
	/**
	 * 我的积分
	 * 
	 */
	public static final void openMyIntegral( Context context) {		
		openYsStore(context, "/integral/index.html");
	}

	/**
	 * 我的订单
	 * 
	 */
	public static final void openMyOrder( Context context) {		
		openYsStore(context, "/order/list.html");
	}

	/**
	 * 我的商品评论
	 * 
	 */
	public static final void openMyComment( Context context) {		
		openYsStore(context, "/order/list.html?type=4");
	}

	/**
	 * 我的预约
	 * 
	 */
	public static final void openMyAppointment( Context context) {		
		openYsStore(context, "/bespeak/list.html");
	}
	
	/**
	 * 我的礼物
	 * 
	 */
	public static final void openMyGift( Context context) {		
		openYsStore(context, "/gifts/index.html");
	}
	
	/**
	 * 我的卡券
	 * 
	 */
	public static final void openMyCoupon( Context context) {		
		openYsStore(context, "/receive/my-coupon.html");
	}

	/**
	 * 待付款
	 * 
	 */
	public static final void openMyPayment( Context context) {		
		openYsStore(context, "/order/list.html?type=2");
	}
	
	public static final void openMyGoods( Context context) {		
		openYsStore(context, "/order/list.html?type=3");
	}
	
	/**
	 * 我的客户
	 * 
	 */
	public static final void openMyCustomer( Context context) {		
		openYsStore(context, "/return/index.html");
	}
	
	public static final void openNoticeUrl( Context context, NoticeInfo noticeInfo) {
		setNoticeUrlIntent(context, noticeInfo, null);
	}
	
	/**
	 * Either opens the notice's link or, when an Intent is given, stores it as an extra for the
	 * caller to start later. Links with the custom play scheme go to the square player; links on
	 * the login domain go through the auth path; anything else opens plainly.
	 */
	public static final void setNoticeUrlIntent( Context context, NoticeInfo noticeInfo, Intent intent) {
		if(noticeInfo != null && !TextUtils.isEmpty(noticeInfo.getUrl1())) {
			String strRtspUrl = noticeInfo.getUrl1();
			Uri uri = Uri.parse(strRtspUrl);
			String scheme = uri.getScheme();
			if("shipin7".equalsIgnoreCase(scheme)) {
				strRtspUrl = strRtspUrl.substring(scheme.length() + 3);
				if(!TextUtils.isEmpty(noticeInfo.getInfoContant())){
					try {
						// The notice text is URL-encoded as the camera name; UTF-8 is always
						// supported, so the catch is not reached in practice.
						strRtspUrl += "&cameraname=" + URLEncoder.encode(noticeInfo.getInfoContant(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				if(!TextUtils.isEmpty(noticeInfo.getUrl2())){
					try {
						strRtspUrl += "&md5Serial=" + URLEncoder.encode( noticeInfo.getUrl2(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				// Tags the play request as coming from a notice; this is appended last, after the
				// optional name and serial.
				strRtspUrl += "&from=notice";
				if(intent != null) {
					intent.putExtra("com.oblatix.smart.EXTRA_RTSP_URL", strRtspUrl);
				}else{
					WebUtil.openUrlBySquarePlayActivity(context, strRtspUrl);
				}
			} else {
				if (TextUtils.isEmpty(scheme)) {
					strRtspUrl = "http://" + strRtspUrl;
					uri = Uri.parse(strRtspUrl);
				}
				String host = uri.getHost();
				// Matches the bare domain or any subdomain of it, case-insensitively; only these
				// go to setUrlWithAuthIntent, with isFromMainPage false.
				if (!TextUtils.isEmpty(host)
						&& ("ys7.com".equalsIgnoreCase(host) || host.toLowerCase().endsWith(".ys7.com"))) {
					setUrlWithAuthIntent(context, strRtspUrl, intent, false);
				} else {
					if (intent != null) {
						intent.putExtra("com.oblatix.smart.EXTRA_RTSP_URL", strRtspUrl);
					} else {
						WebUtil.openUrlByCommonWebActivity(context, strRtspUrl);
					}
				}
            }
		}
	}

	public static void openHumanDetectionIntrduce(Context context) {
	}

	
	/**
	 * 打开分享服务
	 */
	public static final void openShareService(Context context, String strT, int channelNo){
		// %1$s and %2$d fill the serial and channel; for "ABC" and channel 1 the suffix is
		// "?serial=ABC&channelNo=1".
		String strUrl = LocalInfo.getInstance().getServAddr() + UrlManager.PATH_SHARE_SERVICE + String.format("?serial=%1$s&channelNo=%2$d", strT, channelNo);
		openUrlByCommonWebActivity(context, strUrl);
	}

	public static final void openShareService(Context context){
		String strUrl = LocalInfo.getInstance().getServAddr() + UrlManager.PATH_SHARE_SERVICE;
		openUrlByCommonWebActivity(context, strUrl);
	}
	
	public static final void openTelAramService(Context context, String strPath){
		final LocalInfo localInfo = LocalInfo.getInstance();
		String strUrl = localInfo.getServAddr() + strPath;
		// The parameters start with "&", so strPath must already contain a query.
		String postData = "&sessionId=" + VideoGoNetSDK.getInstance().getSessionID() + "&clientType=3&clientVersion=" + CommonUtils.getVersionName(context) + "&netType=" + NetworkUtil.getNetTypeName(context);
		openUrlByCommonWebActivity(context, strUrl+postData);
	}
	
	public static final void openDeviceWifiSocketDelay(Context context, String serial){
		final LocalInfo localInfo = LocalInfo.getInstance();

		String strUrl = localInfo.getServAddr();
		String postData = "?sessionId=" + VideoGoNetSDK.getInstance().getSessionID() + "&clientType=3&clientVersion=" + CommonUtils.getVersionName(context) + "&netType=" + NetworkUtil.getNetTypeName(context);
		postData += TextUtils.isEmpty(serial) ? "" : "&serial=" + serial;
		strUrl = strUrl + "/nodeh5/deviceSwitch/wifiSocket/delay" + postData;
		// Unlike the timing page below, this goes straight to the web view without the auth step.
		XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(strUrl);
	}
	
	public static final void openDeviceWifiSocketTiming(Context context, String serial){
		final LocalInfo localInfo = LocalInfo.getInstance();
		String strUrl = localInfo.getServAddr() + "/nodeh5/deviceSwitch/wifiSocket/timing";
		String postData = "?sessionId=" + VideoGoNetSDK.getInstance().getSessionID() + "&clientType=3&clientVersion=" + CommonUtils.getVersionName(context) + "&netType=" + NetworkUtil.getNetTypeName(context);
		postData += TextUtils.isEmpty(serial)?"":"&serial="+serial;
		openUrlWithAuth(context, strUrl+postData);
	}
	
	public static final void openFaceService(Context context, String strT, int channelNo){
		// For "ABC" and channel 2 the suffix is "?s=ABC&c=2".
		String strUrl = LocalInfo.getInstance().getServAddr() + "/statich5/peephole/index.html" + String.format("?s=%1$s&c=%2$d", strT, channelNo);
		openUrlByCommonWebActivity(context, strUrl);
	}
	
	/**
	 * @param context
	 */
	public static final void openHumanDetectionService(Context context, String strT, int channelNo){
		String strUrl = LocalInfo.getInstance().getServAddr() + UrlManager.HUMAN_DETECTION_SERVICE + String.format("?s=%1$s&c=%2$d", strT, channelNo);
		openUrlByCommonWebActivity(context, strUrl);
	}
	
	public static final void openSystemPermissionSettingHelp(Context context){
		// Records the statistics event before the page is opened.
		HikStat.onEvent(15403);
		String strUrl = LocalInfo.getInstance().getServAddr() + UrlManager.PATH_SYSTEM_PERMISSION_SETTING_HELP;
		openUrlByCommonWebActivity(context, strUrl);
	}
	
	/**
	 * @param context
	 */
	public static final void openErectionService(Context context, String strT, String appKey){
		// The serial and app key are joined with "&" right after the path constant, unencoded.
		String strUrl = UrlManager.getInstance().getUrl(UrlManager.URL_STORE)+ UrlManager.PATH_ERECTION_SERVICE + "&device_serial_no="+strT+"&device_info="+appKey;
		openUrlByCommonWebActivity(context, strUrl);
	}	
	
	/**
	 * 开放式的上门预约接口
	 * @param context
	 */
	public static void openErectionBookService(Context context, String cardKey,
			String sessionId) {
		// Both values are placed into the query unencoded through String.format.
		String strUrl = UrlManager.getInstance().getUrl(UrlManager.URL_STORE) + 
				String.format("/auto-book/service.html?cardKey=%1$s&sessionId=%2$s", cardKey, sessionId);
		openUrlByCommonWebActivity(context, strUrl);
	}
	
	public static final void openAdUrl(Context context,Advertisement ad ) {
		openAdUrl(context,ad,false);
	}

	/**
	 * Mirrors setNoticeUrlIntent for an advertisement, but always opens at once. The ad content
	 * becomes the camera name and the default ad URL the md5Serial; links on the login domain go
	 * through the auth path and others open in the current task, both forwarding isFromMainPage.
	 */
	public static final void openAdUrl(Context context, Advertisement ad, boolean isFromMainPage) {
		if(ad != null && !TextUtils.isEmpty(ad.getRedirectUrl())) {
			String strRedirectUrl = ad.getRedirectUrl();
			Uri uri = Uri.parse(strRedirectUrl);
			String scheme = uri.getScheme();
			if("shipin7".equalsIgnoreCase(scheme)) {
				// Drops the scheme and "://", as in setNoticeUrlIntent.
				String strRtspUrl = strRedirectUrl.substring(scheme.length() + 3);
				if(!TextUtils.isEmpty(ad.getContent())){
					try {
						strRtspUrl += "&cameraname=" + URLEncoder.encode(ad.getContent(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				if(!TextUtils.isEmpty(ad.getDefaultAdUrl())){
					try {
						strRtspUrl += "&md5Serial=" + URLEncoder.encode(ad.getDefaultAdUrl(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				WebUtil.openUrlBySquarePlayActivity(context, strRtspUrl + "&from=notice");
			} else {
				if (TextUtils.isEmpty(scheme)) {
					// Adds a scheme to a bare link so the host check below can see a host.
					strRedirectUrl = "http://" + strRedirectUrl;
					uri = Uri.parse(strRedirectUrl);
				}
				String host = uri.getHost();
				if (!TextUtils.isEmpty(host)
						&& ("ys7.com".equalsIgnoreCase(host) || host.toLowerCase().endsWith(".ys7.com"))) {
					openUrlWithAuth(context, strRedirectUrl, isFromMainPage);
				} else {
					WebUtil.openUrlByCommonWebActivity(context, strRedirectUrl, null, false, null, isFromMainPage);
				}
			}
		}
	}
	
	/**
	 * When createAuthPostData returns data, the link is replaced by the server's auth page and the
	 * original travels inside the post data as returnUrl; otherwise the link is used as given with
	 * null post data.
	 */
	public static final void setUrlWithAuthIntent(Context context, String strUrl, Intent intent, boolean isFromMainPage) {
		final LocalInfo localInfo = LocalInfo.getInstance();
		String strPostData = createAuthPostData(strUrl);
		if(strPostData != null) {
			strUrl = localInfo.getServAddr() + "/auth?ref=app";
		}
		// With an Intent, the URL and post data are only stored as extras and nothing is opened
		// here; the post data extra may be null.
		if(intent != null) {
			intent.putExtra(".EXTRA_URL", strUrl);
			intent.putExtra(".EXTRA_POST_DATA", strPostData);
		} else if (isFromMainPage){
			WebUtil.openUrlByCommonWebActivity(context, strUrl, strPostData, true,null,isFromMainPage);
		}else{
			WebUtil.openUrlByCommonWebActivity(context, strUrl, strPostData);
		}
	}
	
	/**
	 * Returns null for an empty URL, a URL without host, a host outside the login domains, or a
	 * logged-out user. Otherwise builds "un=…&ss=…&returnUrl=…", where the whole original URL is
	 * URL-encoded so its own "&" and "=" survive inside returnUrl.
	 */
	public static final String createAuthPostData(String strUrl) {
		LocalInfo ls = LocalInfo.getInstance();
		String strPostData = null;
		if(!TextUtils.isEmpty(strUrl) ) {
			Uri uri = Uri.parse(strUrl);
			if (uri != null && uri.getHost() != null
					&& isAuthDomain(uri.getHost())) {
				if(ls.getIsLogin()) {
					strPostData = "un=" + ls.getRealUserName() + "&ss=" + VideoGoNetSDK.getInstance().getSessionID() + "&returnUrl=" + URLEncoder.encode(strUrl);
				}
			}
		}
		return strPostData;
	}

	/** Whether the host is in a domain that the log-in is handed to. */
	private static boolean isAuthDomain(String host) {
		// Each of the three domains matches its bare name and every subdomain of it.
		return isHostInDomain(host, "ys7.com") || isHostInDomain(host, "shipin7.com") || isHostInDomain(host, "oblatix.com");
	}

	private static boolean isHostInDomain(String host, String domain) {
		// Lower-casing the host makes the match case-insensitive; the constant domains are already
		// lower case.
		String lowerHost = host.toLowerCase();
		// The leading dot in the suffix test means, for domain "d.com", "m.d.com" matches but
		// "md.com" does not.
		return lowerHost.equals(domain) || lowerHost.endsWith("." + domain);
	}

	/**
	 * Whether the url is one of the app's own pages: on the host of the server address or of the login
	 * area's domain, or in a domain that createAuthPostData hands the log-in to.
	 */
	public static boolean isAppUrl(String strUrl) {
		// A relative or scheme-less string has no host, so it returns false here.
		String host = TextUtils.isEmpty(strUrl) ? null : Uri.parse(strUrl).getHost();
		if (host == null) {
			return false;
		}
		LocalInfo ls = LocalInfo.getInstance();
		// Both server addresses are compared by host alone, ignoring scheme, port and path; empty
		// addresses are skipped.
		for (String own : new String[]{ls.getServAddr(), ls.getServAddr(false)}) {
			if (!TextUtils.isEmpty(own) && host.equalsIgnoreCase(Uri.parse(own).getHost())) {
				return true;
			}
		}
		return isAuthDomain(host);
	}

	/**
	 * 进入商城（分类）
	 * @param activity
	 */
	public static void openMall(Activity activity) {
		// Switches to the main tab first, so the event posted next reaches the tab that shows the
		// mall page.
		ActivityUtil.goToMainTab(activity);
        EventBus.getDefault().post(new GoToMallPageEvent());
	}

	public static void openMallTabActivity(Context context) {
		openMallTabActivity(context, false);
	}

	public static void openMallTabActivity(Context context, boolean isNewTask) {
		// Sends the config to the native mall only when both biz and entry are set and the footer
		// flag is "1"; in every other case the web mall tab opens.
		WebNavigator webNavigator = XRouter.getRouter().create(WebNavigator.class);
		MallNativeConfigInfo mallNativeConfiginfo = LocalInfo.getInstance().getMallNativeConfiginfo();
		JSONObject configInfo = null;
		if (!TextUtils.isEmpty(mallNativeConfiginfo.getBiz()) && !TextUtils.isEmpty(mallNativeConfiginfo.getEntry())) {
			configInfo = new JSONObject();
			try {
				configInfo.put("biz", mallNativeConfiginfo.getBiz());
				configInfo.put("entry", mallNativeConfiginfo.getEntry());
				configInfo.put("eventName", "mallViewShow");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		if (configInfo != null && TextUtils.equals(mallNativeConfiginfo.getIsNotUseFooter(), "1")) {
			// The native mall receives the JSON with biz, entry and the show event name, plus the
			// new-task flag.
			XRouter.getRouter().create(ServiceNavigator.class).getReactNativeProvider().startRNMallActivity(configInfo, isNewTask);
		} else {
			// isNewTask chooses the clear-top route so an existing mall tab is brought forward
			// instead of stacked again.
			if (isNewTask) {
				webNavigator.toMallTabActivityClearTop();
			} else {
				webNavigator.toMallTabActivity();
			}
		}
	}
	public static void openYSPaiDownLoadPage(Context context) {
		// Opens the fixed download page in the same web view, with the defaults of the
		// two-argument form.
		openUrlByCommonWebActivity(context, "http://a.app.qq.com/o/simple.jsp?pkgname=com.hikretail.app");
	}
}
