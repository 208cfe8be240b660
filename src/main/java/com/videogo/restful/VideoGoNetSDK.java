/*
 * Wraps the app's server REST endpoints as blocking Java calls that return parsed results or throw
 * VideoGoNetSDKException. Most methods follow one pattern. They build request values, either
 * through a request class's buidParams on a bean or as an anonymous BaseInfo subclass whose public
 * fields carry HttpParam names. They hand these to RestfulUtils with a fixed path and a response
 * object of the matching type, then cast the returned Object to the method's result type. Shared
 * state lives on the single instance from getInstance: the config list filled by getConfigList and
 * read by getConfigValue, and the server time stored by the camera-share calls. LocalInfo holds
 * the session id, the hardware code and the server address.
 */
package com.videogo.restful;

import android.text.TextUtils;

import com.videogo.alarm.NoticeInfo;
import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.annotation.HttpParam;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.AddIpc;
import com.videogo.restful.bean.req.AddViewdCountInfo;
import com.videogo.restful.bean.req.BaseCameraInfo;
import com.videogo.restful.bean.req.CameraCover;
import com.videogo.restful.bean.req.CameraShareInfo;
import com.videogo.restful.bean.req.CheckSmsCode;
import com.videogo.restful.bean.req.CreateCameraShareInfo;
import com.videogo.restful.bean.req.DataReport;
import com.videogo.restful.bean.req.DelPushMsg;
import com.videogo.restful.bean.req.DeleteCameraShareInfo;
import com.videogo.restful.bean.req.DeleteSquareShare;
import com.videogo.restful.bean.req.GetChildDevInfo;
import com.videogo.restful.bean.req.GetDevInfo;
import com.videogo.restful.bean.req.GetNoticeInfo;
import com.videogo.restful.bean.req.GetPhoneSmsRegister;
import com.videogo.restful.bean.req.GetSmsBind;
import com.videogo.restful.bean.req.GetSquareComment;
import com.videogo.restful.bean.req.GetStreamServer;
import com.videogo.restful.bean.req.MarkPushAlarmRead;
import com.videogo.restful.bean.req.ModifyCameraShareInfo;
import com.videogo.restful.bean.req.ModifyPwdInfo;
import com.videogo.restful.bean.req.PresetConfig;
import com.videogo.restful.bean.req.PresetSet;
import com.videogo.restful.bean.req.ReportSquareInfo;
import com.videogo.restful.bean.req.SaveArea;
import com.videogo.restful.bean.req.SaveSquareComment;
import com.videogo.restful.bean.req.SearchCloudHasDateTime;
import com.videogo.restful.bean.req.SetVideoLevel;
import com.videogo.restful.bean.req.SquareFavoriteInfo;
import com.videogo.restful.bean.req.SquareSearchInfo;
import com.videogo.restful.bean.req.SquareShareInfo;
import com.videogo.restful.bean.req.StatusSwitch;
import com.videogo.restful.bean.req.UpadateDevName;
import com.videogo.restful.bean.req.UpdateAvatar;
import com.videogo.restful.bean.req.UpdateCameraName;
import com.videogo.restful.bean.req.UpdateDetectorName;
import com.videogo.restful.bean.req.UploadFilesToR1;
import com.videogo.restful.bean.req.vod.OpenTerminalReq;
import com.videogo.restful.bean.req.vod.TerminalBindReq;
import com.videogo.restful.bean.resp.AreaItem;
import com.videogo.restful.bean.resp.CameraGroupDefenceMode;
import com.videogo.restful.bean.resp.CardInfo;
import com.videogo.restful.bean.resp.ConfigInfo;
import com.videogo.restful.bean.resp.CreateShareResult;
import com.videogo.restful.bean.resp.DeviceBusinessInfo;
import com.videogo.restful.bean.resp.DevicePreset;
import com.videogo.restful.bean.resp.HuaweiSearchCamera;
import com.videogo.restful.bean.resp.LoginInfoItem;
import com.videogo.restful.bean.resp.MusicFile;
import com.videogo.restful.bean.resp.MusicPlayStatus;
import com.videogo.restful.bean.resp.RemoteVersion;
import com.videogo.restful.bean.resp.RouterInfo;
import com.videogo.restful.bean.resp.RouterWifiService;
import com.videogo.restful.bean.resp.ShareCameraInfo;
import com.videogo.restful.bean.resp.ShareCameraItem;
import com.videogo.restful.bean.resp.ShareCategoryItem;
import com.videogo.restful.bean.resp.ShareInfo;
import com.videogo.restful.bean.resp.SmsRespInfo;
import com.videogo.restful.bean.resp.SquareCameraInfo;
import com.videogo.restful.bean.resp.SquareCommentInfo;
import com.videogo.restful.bean.resp.StreamServerData;
import com.videogo.restful.bean.resp.TabAdsItem;
import com.videogo.restful.bean.resp.UpgradeData;
import com.videogo.restful.bean.resp.friend.FriendInfo;
import com.videogo.restful.bean.resp.square.SearchResultInfo;
import com.videogo.restful.bean.resp.square.SquareChannel;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.restful.bean.resp.square.SquareTopic;
import com.videogo.restful.bean.resp.square.SquareVideoInfo;
import com.videogo.restful.bean.resp.square.SquareVideoInfoPageData;
import com.videogo.restful.model.BooleanResponse;
import com.videogo.restful.model.accountmgr.DeleteUserTerminalResp;
import com.videogo.restful.model.accountmgr.GetAreaListReq;
import com.videogo.restful.model.accountmgr.GetAreaListResp;
import com.videogo.restful.model.accountmgr.GetNoticeInfoReq;
import com.videogo.restful.model.accountmgr.GetNoticeInfoResp;
import com.videogo.restful.model.accountmgr.LogoutReq;
import com.videogo.restful.model.accountmgr.LogoutResp;
import com.videogo.restful.model.accountmgr.ModifyPwdReq;
import com.videogo.restful.model.accountmgr.ModifyPwdResp;
import com.videogo.restful.model.accountmgr.ReportSquareReq;
import com.videogo.restful.model.accountmgr.ReportSquareResp;
import com.videogo.restful.model.accountmgr.SaveAreaReq;
import com.videogo.restful.model.accountmgr.SaveAreaResp;
import com.videogo.restful.model.accountmgr.UpdateAvatarReq;
import com.videogo.restful.model.accountmgr.UpdateAvatarResp;
import com.videogo.restful.model.accountmgr.VerifyPhoneCodeReq;
import com.videogo.restful.model.accountmgr.VerifySmsCodeResp;
import com.videogo.restful.model.cameramgr.QueryCameraByNameResp;
import com.videogo.restful.model.cameramgr.QueryCameraGroupDefenceModeResp;
import com.videogo.restful.model.cameramgr.SetVideoLevelReq;
import com.videogo.restful.model.cameramgr.SetVideoLevelResp;
import com.videogo.restful.model.cameramgr.SwitchCameraGroupDefenceModeResp;
import com.videogo.restful.model.cameramgr.UpdateCameraCoverReq;
import com.videogo.restful.model.cameramgr.UpdateCameraCoverResp;
import com.videogo.restful.model.cameramgr.UpdateCameraNameReq;
import com.videogo.restful.model.cameramgr.UpdateCameraNameResp;
import com.videogo.restful.model.cloudmgr.GetStreamServerReq;
import com.videogo.restful.model.cloudmgr.GetStreamServerResp;
import com.videogo.restful.model.cloudmgr.SearchCloudHasDateTimeReq;
import com.videogo.restful.model.cloudmgr.SearchCloudHasDateTimeResp;
import com.videogo.restful.model.devicemgr.AddIpcReq;
import com.videogo.restful.model.devicemgr.AddIpcResp;
import com.videogo.restful.model.devicemgr.CheckFreeopenResp;
import com.videogo.restful.model.devicemgr.CloudSwitchReq;
import com.videogo.restful.model.devicemgr.CloudSwitchResp;
import com.videogo.restful.model.devicemgr.DeleteIpcReq;
import com.videogo.restful.model.devicemgr.DeleteIpcResp;
import com.videogo.restful.model.devicemgr.DevicePresetListGetReq;
import com.videogo.restful.model.devicemgr.DevicePresetListGetResp;
import com.videogo.restful.model.devicemgr.GetAlarmMusicResp;
import com.videogo.restful.model.devicemgr.GetChildUpradeInfoReq;
import com.videogo.restful.model.devicemgr.GetMusicFileListResp;
import com.videogo.restful.model.devicemgr.GetMusicPlayStatusResp;
import com.videogo.restful.model.devicemgr.GetUpradeInfoReq;
import com.videogo.restful.model.devicemgr.GetUpradeInfoResp;
import com.videogo.restful.model.devicemgr.PresetConfigResp;
import com.videogo.restful.model.devicemgr.PresetSetResp;
import com.videogo.restful.model.devicemgr.QueryBusinessResp;
import com.videogo.restful.model.devicemgr.QueryDeviceEncryptKeyResp;
import com.videogo.restful.model.devicemgr.UpdateDetectorNameReq;
import com.videogo.restful.model.devicemgr.UpdateDetectorNameResp;
import com.videogo.restful.model.devicemgr.UpdateDevNameReq;
import com.videogo.restful.model.devicemgr.UpdateDevNameResp;
import com.videogo.restful.model.devicemgr.UpdateHubChildDevNameReq;
import com.videogo.restful.model.friend.GetFriendInfoResp;
import com.videogo.restful.model.friend.GetFriendListResp;
import com.videogo.restful.model.friend.GetInviteFriendListResp;
import com.videogo.restful.model.mix.GetRouterInfoResp;
import com.videogo.restful.model.mix.GetRouterWifiServiceResp;
import com.videogo.restful.model.mix.UploadRouterAdPicResp;
import com.videogo.restful.model.msgmgr.DelPushMsgReq;
import com.videogo.restful.model.msgmgr.DelPushMsgResp;
import com.videogo.restful.model.msgmgr.MarkPushAlarmReadReq;
import com.videogo.restful.model.msgmgr.MarkPushAlarmReadResp;
import com.videogo.restful.model.other.CheckVersionReq;
import com.videogo.restful.model.other.CheckVersionResp;
import com.videogo.restful.model.other.DataReportReq;
import com.videogo.restful.model.other.DataReportResp;
import com.videogo.restful.model.other.GetCardInfoResp;
import com.videogo.restful.model.other.GetConfigListReq;
import com.videogo.restful.model.other.GetConfigListResp;
import com.videogo.restful.model.other.GetSmsCodeForBindReq;
import com.videogo.restful.model.other.GetSmsCodeForBindResp;
import com.videogo.restful.model.other.GetSmsCodeForDevOpReq;
import com.videogo.restful.model.other.GetSmsCodeForDevOpResp;
import com.videogo.restful.model.other.GetSmsCodeForPhoneReq;
import com.videogo.restful.model.other.GetSmsCodeForPhoneResp;
import com.videogo.restful.model.other.TabAdsResp;
import com.videogo.restful.model.other.UploadFilesToR1Req;
import com.videogo.restful.model.other.UploadFilesToR1Resp;
import com.videogo.restful.model.social.AddSquareLikeReq;
import com.videogo.restful.model.social.AddSquareLikeResp;
import com.videogo.restful.model.social.AddViewdCountReq;
import com.videogo.restful.model.social.AddViewdCountResp;
import com.videogo.restful.model.social.CreateCameraShareReq;
import com.videogo.restful.model.social.CreateCameraShareResp;
import com.videogo.restful.model.social.DelSquareFavoriteReq;
import com.videogo.restful.model.social.DelSquareFavoriteResp;
import com.videogo.restful.model.social.DeleteCameraShareReq;
import com.videogo.restful.model.social.DeleteCameraShareResp;
import com.videogo.restful.model.social.DeleteSquareShareReq;
import com.videogo.restful.model.social.DeleteSquareShareResp;
import com.videogo.restful.model.social.GetCameraCurrentShareInfoReq;
import com.videogo.restful.model.social.GetCameraCurrentShareInfoResp;
import com.videogo.restful.model.social.GetCameraSquareInfoReq;
import com.videogo.restful.model.social.GetCameraSquareInfoResp;
import com.videogo.restful.model.social.GetShareCategoryResp;
import com.videogo.restful.model.social.GetSquareCommentWithPicReq;
import com.videogo.restful.model.social.GetSquareCommentWithPicResp;
import com.videogo.restful.model.social.ModifyCameraShareReq;
import com.videogo.restful.model.social.ModifyCameraShareResp;
import com.videogo.restful.model.social.MyShareReq;
import com.videogo.restful.model.social.MyShareResp;
import com.videogo.restful.model.social.SaveSquareCommentReq;
import com.videogo.restful.model.social.SaveSquareCommentResp;
import com.videogo.restful.model.social.SaveSquareCommentWithPicResp;
import com.videogo.restful.model.social.SaveSquareFavoriteResp;
import com.videogo.restful.model.social.SquareShareReq;
import com.videogo.restful.model.social.SquareShareResp;
import com.videogo.restful.model.social.UpdateSquareShareReq;
import com.videogo.restful.model.social.UploadShareCoverResp;
import com.videogo.restful.model.square.GetSquareChannelListResp;
import com.videogo.restful.model.square.GetSquareChannelMapPointVideoResp;
import com.videogo.restful.model.square.GetSquareLatestListResp;
import com.videogo.restful.model.square.GetSquareMessageListResp;
import com.videogo.restful.model.square.GetSquarePicCommentListResp;
import com.videogo.restful.model.square.GetSquareSearchReq;
import com.videogo.restful.model.square.GetSquareSearchResp;
import com.videogo.restful.model.square.GetSquareTopicListResp;
import com.videogo.restful.model.square.GetSquareTrailerListResp;
import com.videogo.restful.model.square.GetSquareVideoInfoResp;
import com.videogo.restful.model.vod.OpenTerminalResp;
import com.videogo.restful.model.vod.RecentLoginInfoResp;
import com.videogo.restful.model.vod.TerminalBindResp;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One shared instance, created on the first getInstance call, serves every caller. Its methods do
 * network I/O on the calling thread and return only when the server has answered or an exception
 * has been thrown. Null results usually mean the transport returned null, not an error, because
 * failures arrive as VideoGoNetSDKException. The fields are public and non-final, so other code
 * can read or replace them directly.
 */
@SuppressWarnings("unused")
public class VideoGoNetSDK {

    /**
     * Identifying tag string for this class; public static and non-final, so any code may reassign
     * it.
     */
    public static String                          TAG                       = "VideoGoNetSDK";
    /**
     * Lazily filled by getInstance; because it is public and non-final, assigning it from outside
     * changes what getInstance returns afterwards.
     */
    public static VideoGoNetSDK                   mVideoGoNetSDK            = null;

    /**
     * Server configuration entries. Null until getConfigList runs, then replaced as a whole by
     * each call, so getConfigValue only sees the latest fetch.
     */
    public List<ConfigInfo>                       mConfigInfoList           = null;
    /**
     * Server time text last stored by modifyCameraShare, deleteCameraShare or
     * getCameraCurrentShareInfo; null until one of them sets it, and each of them may also
     * overwrite it with null.
     */
    public String                                 mServerTime               = null;
    /**
     * Transport used by every network method in this class; the plain getters and getConfigValue
     * do not touch it.
     */
    public RestfulUtils                           mRestfulUtils             = null;
    /**
     * Local store that the session id accessors delegate to, that supplies the hardware code in
     * deleteUserTerminal, and that receives the server address in saveArea.
     */
    public LocalInfo                              mLocalInfo                = null;

    /**
     * Takes the LocalInfo and RestfulUtils objects returned by their getInstance methods, so this
     * class holds no state of its own for sessions or transport.
     */
    public VideoGoNetSDK() {
        mLocalInfo   = LocalInfo.getInstance();
        mRestfulUtils = RestfulUtils.getInstance();
    }

    /**
     * The method is synchronized, so two threads racing on the first call cannot both see null and
     * create two objects. A direct call to the public constructor still bypasses this.
     */
    public static synchronized VideoGoNetSDK getInstance ()
    {
        if(mVideoGoNetSDK == null)
        {
            mVideoGoNetSDK = new VideoGoNetSDK();
        }
        return mVideoGoNetSDK;
    }


    /**
     * Returns the cached text without any request; it reflects whichever of the share calls ran
     * last.
     */
    public String getServerTime() {
        return  mServerTime;
    }

    /**
     * Sends an empty BaseInfo through CheckVersionReq and returns the result as a RemoteVersion,
     * or null when the transport yields null.
     */
    @Deprecated
    public RemoteVersion checkClientVersion()
    throws VideoGoNetSDKException {
        RemoteVersion mRemoteVersion = null;
        Object result;
        try {
            result = mRestfulUtils.postData(new CheckVersionReq().buidParams(new BaseInfo()), "/api/other/version/check", new CheckVersionResp());
            if(null != result) {
                mRemoteVersion = (RemoteVersion)result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return mRemoteVersion;
    }

    /**
     * Fills mConfigInfoList for later getConfigValue lookups, so it must run before those lookups
     * give anything but null.
     */
    public void getConfigList() throws VideoGoNetSDKException{

        // The unchecked cast lets a null result through, which resets the list to null and makes
        // every later getConfigValue return null until the next successful fetch.
        mConfigInfoList = (List<ConfigInfo>) (mRestfulUtils.postData(new GetConfigListReq().buidParams(new BaseInfo()), "/api/config/list", new GetConfigListResp()));

    }

    /**
     * Linear, case-insensitive search over the cached entries; the first match wins. For example,
     * with entries ("Timeout","30") and ("timeout","60"), the key "TIMEOUT" returns "30". It
     * returns null when the list was never loaded or has no match.
     */
    public String getConfigValue(String key)
    {
        if(mConfigInfoList != null)
        {
            for(int i=0; i<mConfigInfoList.size(); i++)
            {
                // equalsIgnoreCase returns false for a null argument, so a null key never matches.
                // An entry whose own key is null throws NullPointerException here.
                if(mConfigInfoList.get(i).getConfigKey().equalsIgnoreCase(key))
                {
                    return mConfigInfoList.get(i).getConfigValue();
                }
            }
        }

        return null;
    }

    /**
     * Packs the cover into a CameraCover bean. The serial goes in as puid, the channel as chan,
     * and source as the upload type. The bean is posted to the picture upload path, and the
     * server's returned string is passed back, or null when nothing came back.
     */
    public String updateCameraCover(String deviceSerial, int channelNo, String data, int source, String cameraId)
    throws VideoGoNetSDKException {

        String path = null;
        CameraCover mCameraCover = new CameraCover();
        mCameraCover.setPuid(deviceSerial);
        mCameraCover.setChan(channelNo);
        mCameraCover.setData(data);
        mCameraCover.setCameraId(cameraId);
        mCameraCover.setUploadType(source);

        Object result;
        try {
            // Only a non-null result is cast; a non-null result that is not a String would throw
            // ClassCastException at the cast below.
            result = mRestfulUtils.postData(new UpdateCameraCoverReq().buidParams(mCameraCover), "/uploadpic", new UpdateCameraCoverResp());
            if (null != result) {
                return (String) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }
        return path;
    }

    /**
     * Uploads avatar data under the given file name and returns the server's string result, or
     * null if the transport returned null.
     */
    public String updateAvatar(String fileName, String data)
    throws VideoGoNetSDKException
    {
        String path = null;
        UpdateAvatar mUpdateAvatar= new UpdateAvatar();
        mUpdateAvatar.setFileName(fileName);
        mUpdateAvatar.setData(data);

        Object result;
        try {
            result = mRestfulUtils.postData(new UpdateAvatarReq().buidParams(mUpdateAvatar), "/api/user/avatar/upload", new UpdateAvatarResp());
            if (null != result) {
                return (String) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return path;
    }

    /**
     * The server result is stored but never read. The method returns true whenever postData does
     * not throw, so false is never returned.
     */
    public boolean getPhoneVerifyCodeExt(String phoneNumber)
    throws VideoGoNetSDKException {
        boolean ret = false;
        GetPhoneSmsRegister mGetSmsCodeForPhoneInfo = new GetPhoneSmsRegister();
        mGetSmsCodeForPhoneInfo.setPhoneNumber(phoneNumber);

        Object result;
        try {
            result = mRestfulUtils.postData(new GetSmsCodeForPhoneReq().buidParams(mGetSmsCodeForPhoneInfo), "/api/other/smsCode/initPhone", new GetSmsCodeForPhoneResp());

        }catch(VideoGoNetSDKException e){
            throw e;
        }

        ret = true;
        return ret;
    }

    /**
     * Sends the account and the received SMS code for checking. Success is signalled only by the
     * absence of an exception; the return value is always true.
     */
    public boolean verifyPhoneCode(String account, String smsCode)
    throws VideoGoNetSDKException {
        CheckSmsCode mCheckSmsCode = new CheckSmsCode();
        mCheckSmsCode.setAccount(account);
        mCheckSmsCode.setSmsCode(smsCode);
        try {
            mRestfulUtils.postData(new VerifyPhoneCodeReq().buidParams(mCheckSmsCode), "/api/user/initPhone", new VerifySmsCodeResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return true;
    }

    /**
     * Convenience overload that passes no SmsRespInfo, so the contact hint and type from the
     * response are discarded.
     */
    public boolean getVerifyCodeForFeatureCode(String userName, String password, int smsType)
    throws VideoGoNetSDKException {
        return getVerifyCodeForFeatureCode(userName, password, smsType, null);
    }

    /**
     * Requests an SMS code tied to the account. The password is hashed before it is sent. When
     * mSmsRespInfo is non-null it acts as an out-parameter and is filled from the response. The
     * method returns true unless an exception is thrown.
     */
    public boolean getVerifyCodeForFeatureCode(String userName, String password, int smsType, SmsRespInfo mSmsRespInfo )
    throws VideoGoNetSDKException {
        boolean ret = false;
        GetSmsBind mGetSmsBind = new GetSmsBind();
        mGetSmsBind.setAccount(userName);
        // Only the MD5Util.md5Crypto digest of the password is placed in the bean, never the plain
        // text.
        mGetSmsBind.setPassword(MD5Util.md5Crypto(password));
        mGetSmsBind.setSmsType(smsType);

        Object result;
        try {
            result = mRestfulUtils.postData(new GetSmsCodeForBindReq().buidParams(mGetSmsBind), "/api/other/smsCode/bind", new GetSmsCodeForBindResp());
            // Copies only the fuzzy contact and type into the caller's object; if either the
            // result or mSmsRespInfo is null, the caller's object is left untouched.
            if(null != result) {
                SmsRespInfo mResultTemp = (SmsRespInfo)result;
                if(null != mSmsRespInfo) {
                    mSmsRespInfo.setFuzzyContact(mResultTemp.getFuzzyContact());
                    mSmsRespInfo.setType(mResultTemp.getType());
                }
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        ret = true;
        return ret;
    }

    /**
     * The caller builds the TerminalBindReq and it is posted as is. The return is the server's
     * Boolean, or false when the transport returns null.
     */
    public boolean bindTerminal(TerminalBindReq outTerminalrReq)
    throws VideoGoNetSDKException {
        boolean ret = false;

        Object result;
        try {
            result = mRestfulUtils.post(outTerminalrReq, "/api/user/terminal/bind", new TerminalBindResp());
            if(null != result) {
                ret = (Boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Sends the feature code together with a status flag and returns the server's Boolean,
     * defaulting to false on a null result.
     */
    public boolean openTerminal(String verifyCode, int status)
    throws VideoGoNetSDKException {
        boolean ret = false;

        OpenTerminalReq mTerminalrReq = new OpenTerminalReq();
        // The int status is sent as text, so 1 becomes "1" and -1 becomes "-1".
        mTerminalrReq.setStatus(status + "");
        mTerminalrReq.setFeatureCode(verifyCode);

        Object result;
        try {
            result = mRestfulUtils.post(mTerminalrReq, "/api/user/terminal/enable",  new OpenTerminalResp());
            if(null != result) {
                ret = (Boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Overload that discards the contact hint returned by the device-operation SMS request.
     */
    public void getSmsForDeviceOp()
    throws VideoGoNetSDKException {
        getSmsForDeviceOp(null);
    }

    /**
     * Requests a device-operation SMS code through postData and GetSmsCodeForDevOpReq. When the
     * caller passes a non-null SmsRespInfo, its fuzzy contact and type are copied in.
     * getDeviceOpSmsCode targets the same path by a different route.
     */
    public void getSmsForDeviceOp(SmsRespInfo mSmsRespInfo)
    throws VideoGoNetSDKException {

        Object result;
        try {
            result = mRestfulUtils.postData(new GetSmsCodeForDevOpReq().buidParams(new BaseInfo()), "/api/other/smsCode/deviceOp", new GetSmsCodeForDevOpResp());
            if(null != result) {
                SmsRespInfo mResultTemp = (SmsRespInfo) result;
                if(null != mSmsRespInfo) {
                    mSmsRespInfo.setFuzzyContact(mResultTemp.getFuzzyContact());
                    mSmsRespInfo.setType(mResultTemp.getType());
                }
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }
    }

    /**
     * Deletes the terminals listed in featureCodeIds, verified by an SMS code. The current user id
     * and this device's own hardware code are also sent. The return is the server's Boolean, or
     * false on a null result.
     */
    public boolean deleteUserTerminal(final String verifyCode, final String featureCodeIds)
    throws VideoGoNetSDKException {
        boolean ret = false;

        Object result;
        try {

            // The anonymous BaseInfo's field initializers run when it is constructed here, so the
            // user id and hardware code are read at call time, not when the class is loaded.
            result = mRestfulUtils.post(new BaseInfo(){
                @HttpParam(name="userId")
                public String userId = GlobalVariable.USER_ID.get();
                @HttpParam(name="smsCode")
                public String smsCode = verifyCode;
                @HttpParam(name="featureCodes")
                public String featureCodes = featureCodeIds;
                // VideoGoNetSDK.this names the enclosing instance, because inside the anonymous
                // class a bare mLocalInfo would refer to the outer field only through that
                // qualifier.
                @HttpParam(name="myFeatureCode")
                public String myFeatureCode = VideoGoNetSDK.this.mLocalInfo.getHardwareCode();

            }, "/api/user/terminal/delete", new DeleteUserTerminalResp());
            if(null != result) {
                ret = (Boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }


    /**
     * Posts an empty BaseInfo through LogoutReq. Nothing local is cleared here; the session id in
     * LocalInfo stays as it was.
     */
    public void logout()
    throws VideoGoNetSDKException {

       try {
            mRestfulUtils.postData(new LogoutReq().buidParams(new BaseInfo()) , "/api/user/logout" , new LogoutResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }
    }

    /**
     * Sends the device name and serial and returns the server's Boolean, or false when the result
     * is null.
     */
    public boolean checkTransDevice(final String deviceName, final String deviceSerial)
    throws VideoGoNetSDKException {

        boolean ret = false;
        Object result;
        try {

            result = mRestfulUtils.post(new BaseInfo(){
                @HttpParam(name="name")
                public String name = deviceName;
                @HttpParam(name="serial")
                public String serial = deviceSerial;

            }, "/api/device/checkTransDevice", new BooleanResponse());
            if(null != result) {
                ret = (Boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Sends the same name and serial as checkTransDevice, plus a validation code and a terminal
     * feature code. It returns the server's Boolean, or false on null.
     */
    public boolean transDevice(final String deviceName, final String verifyCode, final String deviceSerial, final String terminalFeatureCode)
    throws VideoGoNetSDKException {

        boolean ret = false;
        Object result;
        try {

            result = mRestfulUtils.post(new BaseInfo(){
                @HttpParam(name="name")
                public String name = deviceName;
                @HttpParam(name="validateCode")
                public String validateCode = verifyCode;
                @HttpParam(name="serial")
                public String serial = deviceSerial;
                @HttpParam(name="featureCode")
                public String featureCode = terminalFeatureCode;

            }, "/api/device/transDevice", new BooleanResponse());
            if(null != result) {
                ret = (Boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Posts the caller's DataReport bean through DataReportReq; any response value is discarded.
     */
    @Deprecated
    public void addVideoRequestInfo(DataReport mDataReport)
            throws VideoGoNetSDKException {
        try {
            mRestfulUtils.postData(new DataReportReq().buidParams(mDataReport) , "/api/other/data/report" , new DataReportResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }
    }

    /**
     * Identifies the alarm entry by serial, channel, alarm type and start time, and asks the
     * server to delete it; the response value is ignored.
     */
    public void deleteNewAlarmLog(String deviceSerial, int channelNo, int alarmType, String startTime)
    throws VideoGoNetSDKException {
        DelPushMsg mDelPushMsg = new DelPushMsg();
        mDelPushMsg.setAlarmType(alarmType);
        mDelPushMsg.setChannelNo(channelNo);
        mDelPushMsg.setSerial(deviceSerial);
        mDelPushMsg.setStartTime(startTime);
        try {
            mRestfulUtils.postData(new DelPushMsgReq().buidParams(mDelPushMsg) , "/api/message/alarm/delete" , new DelPushMsgResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }
    }

    /**
     * Marks one alarm as read; the alarm is identified by the same four values that
     * deleteNewAlarmLog uses.
     */
    public void checkAlarmLog(String deviceSerial, int channelNo, int alarmType, String startTime)
    throws VideoGoNetSDKException {
        MarkPushAlarmRead mMarkPushAlarmRead = new MarkPushAlarmRead();
        mMarkPushAlarmRead.setAlarmStartTime(startTime);
        mMarkPushAlarmRead.setAlarmType(alarmType);
        mMarkPushAlarmRead.setChannelNo(channelNo);
        mMarkPushAlarmRead.setDeviceSerial(deviceSerial);
        // No try block here, but the effect is the same as in the other methods: a
        // VideoGoNetSDKException from postData reaches the caller unchanged.
        mRestfulUtils.postData(new MarkPushAlarmReadReq().buidParams(mMarkPushAlarmRead) , "/api/message/alarm/readPush" , new MarkPushAlarmReadResp());
    }

    /**
     * Sends one string of report data and returns the server's Boolean.
     */
    @Deprecated
    public boolean reportP2PPreConnect(final String data)
    throws VideoGoNetSDKException {

        boolean ret = false;

        Object result;
        try {

            result = mRestfulUtils.post(new BaseInfo(){
                @HttpParam(name="reportData")
                public String reportData = data;

            }, "/api/report/p2pPre", new BooleanResponse());
            // The result is unboxed without a null check, so a null result throws
            // NullPointerException instead of yielding false.
            ret = (Boolean) result;
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Sends a request type number with a string of report data and unboxes the Boolean result
     * directly, so a null result throws NullPointerException.
     */
    @Deprecated
    public boolean reportVideoStat(final int type, final String data)
    throws VideoGoNetSDKException {

        boolean ret = false;

        Object result;
        try {

            result = mRestfulUtils.post(new BaseInfo(){
                @HttpParam(name="requestType")
                public int requestType = type;
                @HttpParam(name="reportData")
                public String reportData = data;

            }, "/api/report/videoStat", new BooleanResponse());
            ret = (Boolean) result;
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Sends MD5 digests of the old and new password. Success is the absence of an exception, so
     * the method returns true whenever it returns at all.
     */
    public boolean modifyPassword(String oldPassword, String newPassword)
    throws VideoGoNetSDKException {
        // When Config.MONKEY is set, the call fails at once with code 99991 and no request is
        // sent.
        if(Config.MONKEY)
        {
            throw new VideoGoNetSDKException("monkey test return", 99991);
        }
        ModifyPwdInfo mModifyPwdInfo = new ModifyPwdInfo();
        mModifyPwdInfo.setOldPassword(MD5Util.md5Crypto(oldPassword));
        mModifyPwdInfo.setNewPassword(MD5Util.md5Crypto(newPassword));
        try {
            mRestfulUtils.postData(new ModifyPwdReq().buidParams(mModifyPwdInfo), "/api/user/password/modify", new ModifyPwdResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return true;
    }

    /**
     * Hits the same device-operation SMS path as getSmsForDeviceOp, but through post with a bare
     * BaseInfo. It copies the contact hint and type into mSmsRespInfo when both objects are
     * non-null, and always returns true if no exception is thrown.
     */
    public boolean getDeviceOpSmsCode(SmsRespInfo mSmsRespInfo)
    throws VideoGoNetSDKException {

        try {
            SmsRespInfo mSmsRespInfoTemp;
            mSmsRespInfoTemp = (SmsRespInfo)mRestfulUtils.post(new BaseInfo(), "/api/other/smsCode/deviceOp", new GetSmsCodeForDevOpResp());
            if(null != mSmsRespInfoTemp && null != mSmsRespInfo) {
                mSmsRespInfo.setFuzzyContact(mSmsRespInfoTemp.getFuzzyContact());
                mSmsRespInfo.setType(mSmsRespInfoTemp.getType());
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return true;
    }

    /**
     * Looks up a recharge card by its password and app type. The result is a CardInfo, or null
     * when the transport returns null.
     */
    public CardInfo queryCardByApp(final String pwd, final int type)
    throws VideoGoNetSDKException{

        CardInfo mCardInfo = null;

        Object result;
        try {

            result = mRestfulUtils.post(new BaseInfo(){
                @HttpParam(name="cardPwd")
                public String cardPwd = pwd;
                @HttpParam(name="appType")
                public int appType = type;

            }, "/api/rechargeCard/queryCardByApp", new GetCardInfoResp());
            if (null != result) {
                mCardInfo = (CardInfo) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return mCardInfo;
    }

    /**
     * Fetches the selectable areas; the unchecked cast returns the server list or null.
     */
    public List<AreaItem> getAreaList()
    throws VideoGoNetSDKException {

        List<AreaItem> list = null;

        Object result;
        try {
            result = mRestfulUtils.postData(new GetAreaListReq().buidParams(new BaseInfo()), "/api/area/list", new GetAreaListResp());
            if (null != result) {
                return (List<AreaItem>) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return list;
    }

    /**
     * Saves the chosen area. The server answers with an address string, and a non-empty one is
     * stored in LocalInfo as the server address. The method returns true only in that case.
     */
    public boolean saveArea(int id, String name)
    throws VideoGoNetSDKException{

        boolean ret = false;
        SaveArea mSaveArea = new SaveArea();
        mSaveArea.setAreaId(id);
        mSaveArea.setAreaName(name);

        Object result;
        try {
            result = mRestfulUtils.postData(new SaveAreaReq().buidParams(mSaveArea), "/api/user/area/save", new SaveAreaResp());
            if (null != result) {
                String servAdd = (String)result;
                // TextUtils.isEmpty treats null and "" alike, so an empty address leaves LocalInfo
                // unchanged and the method returns false.
                if (!TextUtils.isEmpty(servAdd)){

                    mLocalInfo.setServAddr(servAdd);
                    return true;
                }
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Looks up router information by serial number and returns a RouterInfo, or null.
     */
    public RouterInfo getRouterInfo(final String serialNo) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerialNo")
                public String deviceSerialNo = serialNo;
            }, "/mix/api/router/get", new GetRouterInfoResp());
            if (null != response) {
                return (RouterInfo) response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Same lookup pattern as getRouterInfo, but it fetches the router's Wi-Fi service data.
     */
    public RouterWifiService getRouterWifiService(final String serialNo) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerialNo")
                public String deviceSerialNo = serialNo;
            }, "/mix/api/router/wifi/service/get", new GetRouterWifiServiceResp());
            if (null != response) {
                return (RouterWifiService) response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Sends the serial and power level (as the field named status) and returns the server's
     * boolean, or false when the response is null.
     */
    public boolean setRouterWifiPower(final String serialNo, final int powerLevel) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerialNo")
                public String deviceSerialNo = serialNo;
                @HttpParam(name = "status")
                public int status = powerLevel;
            }, "/mix/api/router/wifi/power/setting", new BooleanResponse());
            if (null != response) {
                // Casting an Object to the primitive boolean unboxes a Boolean; any other non-null
                // type throws ClassCastException.
                ret = (boolean) response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * The BooleanResponse value is assigned but never read. The caller learns of failure only
     * through the exception.
     */
    public void rejectFriend(final int friendId) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "shareFriendId")
                public int shareFriendId = friendId;
            }, "/api/friend/reject", new BooleanResponse());
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
    }

    /**
     * Accepts a friend request by its id and returns the resulting FriendInfo, or null.
     */
    public FriendInfo acceptFriend(final int friendId) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "shareFriendId")
                public int shareFriendId = friendId;
            }, "/api/friend/accept", new GetFriendInfoResp());
            if (null != response) {
                return (FriendInfo)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Like rejectFriend, the response is ignored and only an exception signals failure.
     */
    public void deleteFriend(final int friendId) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "shareFriendId")
                public int shareFriendId = friendId;
            }, "/api/friend/delete", new BooleanResponse());
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
    }

    /**
     * Default query: invite type 0 and a null state.
     */
    public List<FriendInfo> getInviteFriendList() throws VideoGoNetSDKException {
        return this.getInviteFriendList(0, null);
    }

    /**
     * Fetches invitations filtered by type and state and returns the cast list, or null.
     */
    public List<FriendInfo> getInviteFriendList(final int type, final String friendState) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "inviteType")
                public int inviteType = type;
                @HttpParam(name = "state")
                public String state = friendState;
            }, "/api/friend/invite/list/app", new GetInviteFriendListResp());
            if (null != response) {
                return (List<FriendInfo>)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Defaults ftype to 1.
     */
    public String saveSquareFavorite(int type, String squareId)
            throws VideoGoNetSDKException {
        return saveSquareFavorite(type, squareId, 1);
    }

    /**
     * Saves a square video as a favourite. The favourite type goes as an int, and ftype is
     * converted to text, so 1 is sent as "1". The returned string from the server, or null, is
     * passed back.
     */
    public String saveSquareFavorite(final int typeValue, final String squareId, final int ftypeValue)
            throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "videoId")
                public String videoId = squareId;
                @HttpParam(name = "type")
                public int type = typeValue;
                @HttpParam(name = "ftype")
                public String ftype = String.valueOf(ftypeValue);
            }, "/api/square/favorite/save", new SaveSquareFavoriteResp());
            if (null != response) {
                return (String)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Removes a favourite by the id a save returned; the response value is discarded.
     */
    public void delSquareFavorite(String favoriteId)
            throws VideoGoNetSDKException {
        SquareFavoriteInfo squareFavoriteInfo = new SquareFavoriteInfo();
        squareFavoriteInfo.setFavoriteId(favoriteId);
        try {
            mRestfulUtils.postData(new DelSquareFavoriteReq().buidParams(squareFavoriteInfo), "/api/square/favorite/del", new DelSquareFavoriteResp());
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
    }

    /**
     * Sends the check code with the device serial and returns the key string, or null.
     */
    public String queryDeviceEncryptKey(final String code, final String deviceSerial) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "checkcode")
                public String checkcode = code;
                @HttpParam(name = "serial")
                public String serial = deviceSerial;
            }, "/api/device/query/encryptkey", new QueryDeviceEncryptKeyResp());
            if (null != response) {
                return (String)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * paged, start and size go out as isPage, pageStart and pageSize, so paging semantics depend
     * on the server. The cast list or null is returned.
     */
    public List<FriendInfo> getFriendList(final int paged, final int start, final int size, final String friendState) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "isPage")
                public int isPage = paged;
                @HttpParam(name = "pageStart")
                public int pageStart = start;
                @HttpParam(name = "pageSize")
                public int pageSize = size;
                @HttpParam(name = "state")
                public String state = friendState;
            }, "/api/friend/list", new GetFriendListResp());
            if (null != response) {
                return (List<FriendInfo>)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Updates a friend's remark and unboxes the result directly, so a null response throws
     * NullPointerException.
     */
    public boolean modifyFriendRemark(final int friendId, final String remark) throws VideoGoNetSDKException {
        Object response;
        boolean ret = false;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "shareFriendId")
                public int shareFriendId = friendId;
                @HttpParam(name = "friendRemark")
                public String friendRemark = remark;
            }, "/api/friend/remark/update", new BooleanResponse());
            ret = (boolean)response;
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Searches for one friend by the given key and returns a FriendInfo, or null.
     */
    public FriendInfo getFriendInfo(final String searchKey) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "searchArg")
                public String searchArg = searchKey;
            }, "/api/friend/get", new GetFriendInfoResp());
            if (null != response) {
                return (FriendInfo)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * No null check: the cast lets a null result through as a null CreateShareResult.
     */
    public CreateShareResult createCameraShare(CreateCameraShareInfo createCameraShareInfo) throws VideoGoNetSDKException {
        return (CreateShareResult)mRestfulUtils.postData(new CreateCameraShareReq().buidParams(createCameraShareInfo), "/api/social/camera/share/create", new CreateCameraShareResp());
    }

    /**
     * The returned string replaces mServerTime even when it is null, so getServerTime may then
     * return null.
     */
    public void modifyCameraShare(ModifyCameraShareInfo modifyCameraShareInfo) throws VideoGoNetSDKException {
        mServerTime =  (String)mRestfulUtils.postData(new ModifyCameraShareReq().buidParams(modifyCameraShareInfo), "/api/social/camera/share/modify", new ModifyCameraShareResp());
    }

    /**
     * Same as modifyCameraShare: the server-time text from the delete response overwrites
     * mServerTime unconditionally.
     */
    public void deleteCameraShare(DeleteCameraShareInfo deleteCameraShareInfo) throws VideoGoNetSDKException {
        mServerTime =  (String)mRestfulUtils.postData(new DeleteCameraShareReq().buidParams(deleteCameraShareInfo), "/api/social/camera/share/delete", new DeleteCameraShareResp());
    }

    /**
     * Returns the current share items for the camera and records the server time carried in the
     * same response.
     */
    public List<ShareCameraItem> getCameraCurrentShareInfo(CameraShareInfo squareQueryInfo) throws VideoGoNetSDKException {
        // In the international build (Config.IS_INTL) the method returns null without sending a
        // request or touching mServerTime.
        if(Config.IS_INTL)
        {
            return null;
        }
        List<ShareCameraItem> mShareCameraItem  = null;
        ShareCameraInfo mShareCameraInfo = (ShareCameraInfo)mRestfulUtils.postData(new GetCameraCurrentShareInfoReq().buidParams(squareQueryInfo), "/api/social/camera/share/get", new GetCameraCurrentShareInfoResp());
        if(mShareCameraInfo != null)
        {
            // mServerTime is updated only when the response object is non-null; otherwise the
            // earlier value stays.
            mServerTime = mShareCameraInfo.getServerTime();
            mShareCameraItem = mShareCameraInfo.getList();
        }
        return mShareCameraItem;
    }

    /**
     * Wraps the square id in a CameraShareInfo and returns the cast SquareCameraInfo, which may be
     * null.
     */
    public SquareCameraInfo getCameraSquareShare(String squareId) throws VideoGoNetSDKException {
        CameraShareInfo mCameraShareInfo = new CameraShareInfo();
        mCameraShareInfo.setSquareId(squareId);
        return (SquareCameraInfo)mRestfulUtils.postData(new GetCameraSquareInfoReq().buidParams(mCameraShareInfo), "/api/square/get", new GetCameraSquareInfoResp());
    }

    /**
     * Uses the same path and request class as getCameraCurrentShareInfo. It skips the IS_INTL
     * check and does not update mServerTime, and it keeps only the first list item.
     */
    public ShareCameraItem getCameraWechatShare(CameraShareInfo squareQueryInfo)  throws VideoGoNetSDKException {

        ShareCameraItem mShareCameraItem  = null;
        ShareCameraInfo mShareCameraInfo = (ShareCameraInfo)mRestfulUtils.postData(new GetCameraCurrentShareInfoReq().buidParams(squareQueryInfo), "/api/social/camera/share/get", new GetCameraCurrentShareInfoResp());
        // The response object is dereferenced without a null check, so a null response throws
        // NullPointerException. An empty or null list yields null.
        if(mShareCameraInfo.getList() != null && mShareCameraInfo.getList().size() > 0)
        {
            mShareCameraItem = mShareCameraInfo.getList().get(0);
        }
        return mShareCameraItem;
    }

    /**
     * Returns the user's own shares as a list, or null when the transport returns null.
     */
    public List<ShareInfo> getMyShare()
    throws VideoGoNetSDKException {

        Object result;
        try {
            result = mRestfulUtils.postData(new MyShareReq().buidParams(new BaseInfo()), "/api/social/camera/share/myShare", new MyShareResp());
            if (null != result) {
                return (List<ShareInfo>) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return null;
    }

    /**
     * msgNo is wrapped in a GetNoticeInfo bean; the notices come back as a list or null.
     */
    public List<NoticeInfo> getNoticeForMobileClient(String msgNo)
    throws VideoGoNetSDKException{

        List<NoticeInfo> mNoticeInfoList = null;

        Object result;
        try {

            result = mRestfulUtils.postData(new GetNoticeInfoReq().buidParams(new GetNoticeInfo(msgNo)), "/api/user/notices/get", new GetNoticeInfoResp());
            if (null != result) {
                mNoticeInfoList = (List<NoticeInfo>) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return mNoticeInfoList;
    }

    /**
     * Sets a camera's video level, identified by camera id together with serial and channel. Any
     * response value is discarded.
     */
    public void modifyVedioResolution(final String cameraID, final String deviceSerial, final int channelNo, final int videoLevel)
    throws VideoGoNetSDKException {
        SetVideoLevel mSetVideoLevel = new SetVideoLevel();
        mSetVideoLevel.setCameraID(cameraID);
        mSetVideoLevel.setChannelNo(channelNo);
        mSetVideoLevel.setDeviceSerial(deviceSerial);
        mSetVideoLevel.setVideoLevel(videoLevel);
        try {
            mRestfulUtils.postData(new SetVideoLevelReq().buidParams(mSetVideoLevel), "/api/camera/setVideoLevel", new SetVideoLevelResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }
   }

    /**
     * Pure delegation: the session id is held in LocalInfo, not in this class.
     */
    public String getSessionID(){
        return mLocalInfo.getSessionID();
    }

    public void setSessionID(String sessionID){
        mLocalInfo.setSessionID(sessionID);
    }

    /**
     * Fetches recent login records and returns the cast list, or null.
     */
    public List<LoginInfoItem> getLoginInfo()
    throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo(), "/api/user/get/logininfo", new RecentLoginInfoResp());
            if (null != response) {
                return (List<LoginInfoItem>)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Shared by the three saveOrUpdateBusiness variants; each passes a BaseInfo carrying subSerial
     * plus its own fields. The result is unboxed directly, so a null response throws
     * NullPointerException.
     */
    private boolean saveOrUpdateBusiness(BaseInfo mBaseInfo)
            throws VideoGoNetSDKException {
        boolean ret = false;

        Object result;
        try {
            result = mRestfulUtils.post(mBaseInfo, "/api/device/businessInfo/saveOrUpdate", new BooleanResponse());
            ret = (boolean) result;
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Updates only the business type of the device identified by serial.
     */
    public boolean saveOrUpdateBusinessType(final String serial, final String type)
            throws VideoGoNetSDKException {
        return saveOrUpdateBusiness(new BaseInfo() {
            @HttpParam(name = "subSerial")
            public String subSerial = serial;
            @HttpParam(name = "businessType")
            public String businessType = type;
        });
    }

    /**
     * Updates only the business name.
     */
    public boolean saveOrUpdateBusinessName(final String serial, final String name)
            throws VideoGoNetSDKException {
        return saveOrUpdateBusiness(new BaseInfo() {
            @HttpParam(name = "subSerial")
            public String subSerial = serial;
            @HttpParam(name = "businessName")
            public String businessName = name;
        });
    }

    /**
     * Sends the address with longitude and latitude as strings, all in one request.
     */
    public boolean saveOrUpdateBusinessAddress(final String serial, final String address, final String lng, final String lat)
            throws VideoGoNetSDKException {
        return saveOrUpdateBusiness(new BaseInfo() {
            @HttpParam(name = "subSerial")
            public String subSerial = serial;
            @HttpParam(name = "businessAddress")
            public String businessAddress = address;
            @HttpParam(name = "longitude")
            public String longitude = lng;
            @HttpParam(name = "latitude")
            public String latitude = lat;
        });
    }

    /**
     * Deletes a square comment by id and unboxes the server's Boolean without a null check.
     */
    public boolean deleteSquareComment(final String commentId)
    throws VideoGoNetSDKException {

        boolean ret = false;

        Object result;
        try {

            result = mRestfulUtils.post(new BaseInfo(){
                @HttpParam(name="remarkId")
                public String remarkId = commentId;

            }, "/api/square/remark/delete", new BooleanResponse());
            ret = (Boolean) result;
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Posts a like for the camera and returns the server's boolean, or false when the result is
     * null.
     */
    public boolean praiseSquare(BaseCameraInfo mCameraInfo)
    throws VideoGoNetSDKException{

        boolean ret = false;

        Object result;
        try {
            result = mRestfulUtils.postData(new AddSquareLikeReq().buidParams(mCameraInfo), "/api/square/addLike", new AddSquareLikeResp());
            if (null != result) {
                ret = (boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Reports one view of the square item; the id goes into an AddViewdCountInfo. Returns the
     * server's boolean, or false on null.
     */
    public boolean addViewdCount(final String  id)
            throws VideoGoNetSDKException{

        boolean ret = false;
        AddViewdCountInfo mAddViewdCountInfo = new AddViewdCountInfo(id);
        Object result;
        try {
            result = mRestfulUtils.postData(new AddViewdCountReq().buidParams(mAddViewdCountInfo), "/api/square/addViewdCount", new AddViewdCountResp());
            if (null != result) {
                ret = (boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Posts the AddIpc bean through AddIpcReq and returns the server's boolean, or false on null.
     */
    public boolean deviceAddIpc(AddIpc mAddIpc)
            throws VideoGoNetSDKException{

        boolean ret = false;

        Object result;
        try {
            result = mRestfulUtils.postData(new AddIpcReq().buidParams(mAddIpc), "/api/device/addIpc", new AddIpcResp());
            if (null != result) {
                ret = (boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Takes the same AddIpc bean type as deviceAddIpc but sends it through DeleteIpcReq to the
     * delete path.
     */
    public boolean deviceDeleteIpc(AddIpc mAddIpc)
            throws VideoGoNetSDKException{

        boolean ret = false;

        Object result;
        try {
            result = mRestfulUtils.postData(new DeleteIpcReq().buidParams(mAddIpc), "/api/device/deleteIpc", new DeleteIpcResp());
            if (null != result) {
                ret = (boolean) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * Returns true whenever postData does not throw; the response value is not examined.
     */
    public boolean updateCameraName(String cameraID, String cameraName)
    throws VideoGoNetSDKException{
        UpdateCameraName mUpdateCameraName = new UpdateCameraName();
        mUpdateCameraName.setCameraID(cameraID);
        mUpdateCameraName.setName(cameraName);
        try {
            mRestfulUtils.postData(new UpdateCameraNameReq().buidParams(mUpdateCameraName),  "/api/camera/updateName", new UpdateCameraNameResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return true;
    }

    /**
     * Renames a device by serial; success means no exception was thrown.
     */
    public boolean updateDeviceName(String deviceSerial, String deviceName)
    throws VideoGoNetSDKException{
        UpadateDevName mUpadateDevName = new UpadateDevName();
        mUpadateDevName.setDeviceName(deviceName);
        mUpadateDevName.setDeviceSerial(deviceSerial);
        try {
            mRestfulUtils.postData(new UpdateDevNameReq().buidParams(mUpadateDevName),   "/api/device/updateName", new UpdateDevNameResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return true;
    }

    /**
     * Uses the same UpadateDevName bean as updateDeviceName but sends it through
     * UpdateHubChildDevNameReq to the hub detector path.
     */
    public boolean updateHubDeviceName(final String deviceSerial, final String deviceName)
            throws VideoGoNetSDKException{
        UpadateDevName mUpadateDevName = new UpadateDevName();
        mUpadateDevName.setDeviceName(deviceName);
        mUpadateDevName.setDeviceSerial(deviceSerial);
        try {
            mRestfulUtils.postData(new UpdateHubChildDevNameReq().buidParams(mUpadateDevName),   "/v3/smarthome/HUB/v1/detector/name", new UpdateDevNameResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return true;
    }

    /**
     * The detector serial goes in as the channel serial, next to the parent device serial and the
     * new name.
     */
    public boolean updateDetectorName(String deviceSerial, String detectorSerial, String detectorName)
            throws VideoGoNetSDKException{
        UpdateDetectorName mUpdateDetectorName = new UpdateDetectorName();
        mUpdateDetectorName.setChannelSerial(detectorSerial);
        mUpdateDetectorName.setDeviceSerial(deviceSerial);
        mUpdateDetectorName.setName(detectorName);
        try {
            mRestfulUtils.postData(new UpdateDetectorNameReq().buidParams(mUpdateDetectorName),  "/api/device/detector/update", new UpdateDetectorNameResp());
        }catch(VideoGoNetSDKException e){
            throw e;
        }
        return  true;
    }

    /**
     * Fetches one page of share categories; index and size are sent as pageStart and pageSize.
     */
    @SuppressWarnings("unchecked")
    public List<ShareCategoryItem> getShareCategoryInfo(final int index, final int size)
    throws VideoGoNetSDKException {

        List<ShareCategoryItem> list = null;

        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "pageStart")
                public int pageStart = index;
                @HttpParam(name = "pageSize")
                public int pageSize = size;
            }, "/vod/api/live/category", new GetShareCategoryResp());
            if (null != result) {
                return (List<ShareCategoryItem>) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return list;
    }

    /**
     * Unlike most methods, the path comes from the SearchCloudHasDateTimeReq.URL constant. The
     * result is a list of strings, or null.
     */
    @SuppressWarnings("unchecked")
    public List<String> searchCloudFileForMonth(SearchCloudHasDateTime mSearchCloudHasDateTime)
    throws VideoGoNetSDKException {

        List<String> list = null;


        Object result;
        try {
            result = mRestfulUtils.postData(new SearchCloudHasDateTimeReq().buidParams(mSearchCloudHasDateTime), SearchCloudHasDateTimeReq.URL, new SearchCloudHasDateTimeResp());
            if (null != result) {
                return (List<String>) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return list;
    }

    /**
     * Page number and size are passed as is; the result is one page of the latest square videos,
     * or null.
     */
    @SuppressWarnings("unchecked")
    public SquareVideoInfoPageData getSquareLatestList(final int page,final int size)
    throws VideoGoNetSDKException {

        SquareVideoInfoPageData mSquareVideoInfoPageData = null;;

        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "pageNo")
                public int pageNo = page;
                @HttpParam(name = "pageSize")
                public int pageSize = size;
            }, "/api/square/video/lastest", new GetSquareLatestListResp());
            if (null != result) {
                return (SquareVideoInfoPageData)result;
            }
        } catch(VideoGoNetSDKException e){
            throw e;
        }

        return mSquareVideoInfoPageData;
    }

    /**
     * Same request shape as getSquareLatestList but for the prevue path.
     */
    @SuppressWarnings("unchecked")
    public SquareVideoInfoPageData getSquareTrailerList(final int page, final int size)
    throws VideoGoNetSDKException {

        SquareVideoInfoPageData mSquareVideoInfoPageData = null;;

        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "pageNo")
                public int pageNo = page;
                @HttpParam(name = "pageSize")
                public int pageSize = size;
            }, "/api/square/video/prevue", new GetSquareTrailerListResp());
            if (null != result) {
                return (SquareVideoInfoPageData)result;
            }
        } catch(VideoGoNetSDKException e){
            throw e;
        }

        return mSquareVideoInfoPageData;
    }

    /**
     * Puts keyword and paging into a SquareSearchInfo bean and returns the cast result, or null.
     */
    @SuppressWarnings("unchecked")
    public SearchResultInfo getSquareSearchResult(String keyWord, int pageNo, int pageSize)
    throws VideoGoNetSDKException {
        SquareSearchInfo mSquareSearchInfo= new SquareSearchInfo();
        mSquareSearchInfo.setKeyWord(keyWord);
        mSquareSearchInfo.setPageNo(pageNo);
        mSquareSearchInfo.setPageSize(pageSize);
        SearchResultInfo mSearchResultInfo = null;
        Object result;
        try {
            result = mRestfulUtils.postData(new GetSquareSearchReq().buidParams(mSquareSearchInfo), "/api/square/video/search", new GetSquareSearchResp());
            if (null != result) {
                mSearchResultInfo = (SearchResultInfo) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return mSearchResultInfo;
    }

    /**
     * Sends an empty BaseInfo and returns the channel list, or null.
     */
    @SuppressWarnings("unchecked")
    public List<SquareChannel> getSquareChannelList()
    throws VideoGoNetSDKException {

        List<SquareChannel> list = null;

        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo(), "/api/square/video/channel", new GetSquareChannelListResp());
            if (null != result) {
                return (List<SquareChannel>) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return list;
    }

    /**
     * Returns the topic list, or null when the transport returns null.
     */
    @SuppressWarnings("unchecked")
    public List<SquareTopic> getSquareTopicList()
    throws VideoGoNetSDKException {

        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo(), "/api/square/topic/list", new GetSquareTopicListResp());
            if (null != result) {
                return (List<SquareTopic>) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return null;
    }

    /**
     * Sends just one page of the given video ids as a comma-joined string, and returns an empty
     * list, with no request, once the page lies past the end. pageSize must be positive: with 0
     * nothing is appended and substring(1) on the empty builder throws
     * StringIndexOutOfBoundsException.
     */
    @SuppressWarnings("unchecked")
    public List<SquareVideoInfo> getSquareChannelMapPointVideo(List<String> listId,int pageIndex,int pageSize)
            throws VideoGoNetSDKException {
        List<SquareVideoInfo> list = null;
        // Page test. With 25 ids and pageSize 10, pages 0, 1 and 2 pass (25 > 0, 10, 20), while
        // page 3 fails (25 > 30 is false) and goes to the empty-list branch.
        if (listId.size()>pageIndex*pageSize) {
            final StringBuilder sb = new StringBuilder();
            // The slice runs from pageIndex*pageSize up to the end of the page, capped at the list
            // size. For 25 ids, page 2 of size 10 takes indexes 20 to 24, five ids.
            for (int i=pageIndex*pageSize,limit=Math.min((pageIndex+1)*pageSize,listId.size());i<limit;i++){
                sb.append(',').append(listId.get(i));
            }
            Object result;
            try {
                result = mRestfulUtils.post(new BaseInfo() {
                    // Each id was appended after a leading comma, so substring(1) drops the first
                    // one. Ids a and b give ",a,b" and are sent as "a,b".
                    @HttpParam(name = "videoIds")
                    public String videoIds = sb.substring(1);
                }, "/api/square/video/maplist", new GetSquareChannelMapPointVideoResp());
                if (null != result) {
                    return (List<SquareVideoInfo>) result;
                }
            }catch(VideoGoNetSDKException e){
                throw e;
            }
            return list;
        }else{
            // A fresh empty list, not null, marks the end of the ids.
            return  new ArrayList<SquareVideoInfo>();
        }
    }

    /**
     * Fetches one square video by id and returns it cast, or null.
     */
    @SuppressWarnings("unchecked")
    public SquareVideoInfo getSquareVideoInfo(final String squareId)
    throws VideoGoNetSDKException {

        SquareVideoInfo mSquareVideoInfo = null;;

        Object result;

        try {
            result = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "videoId")
                public String videoId = squareId;
            }, "/api/square/video/get", new GetSquareVideoInfoResp());
            if (null != result) {

                mSquareVideoInfo = (SquareVideoInfo)result;
            }
        } catch(VideoGoNetSDKException e){
            throw e;
        }

        return mSquareVideoInfo;
    }

    /**
     * The server answers with a string, returned as is, or null when the transport returns null.
     */
    @SuppressWarnings("unchecked")
    public String deleteSquareShare(DeleteSquareShare mDeleteSquareShare)
    throws VideoGoNetSDKException {

        String time = null;

        Object result;

        try {
             result = mRestfulUtils.postData(new DeleteSquareShareReq().buidParams(mDeleteSquareShare), "/api/square/delete", new DeleteSquareShareResp());
            if (null != result) {

                time = (String)result;
            }
        } catch(VideoGoNetSDKException e){
            throw e;
        }

        return time;
    }

    /**
     * Joins any number of message ids into one comma-separated request. A null or empty argument
     * returns false without contacting the server.
     */
    @SuppressWarnings("unchecked")
    public boolean deleteSquareMessage(final String... msgId)
    throws VideoGoNetSDKException {
        boolean ret = false;
        if(msgId != null && msgId.length > 0) {
            Object result;
            final StringBuilder sb = new StringBuilder();
            for (String id : msgId) {
                // Each id is prefixed with a comma and the first comma is removed later, so
                // ("x","y","z") becomes "x,y,z". A null element is appended as "null".
                sb.append(',').append(id);
            }
            try {

                result = mRestfulUtils.post(new BaseInfo() {
                    @HttpParam(name = "ids")
                    public String ids = sb.substring(1);
                }, "/api/square/message/delete", new BooleanResponse());
                // Unboxed without a null check, so a null response throws NullPointerException.
                ret = (Boolean) result;
            } catch (VideoGoNetSDKException e) {
                throw e;
            }
        }

        return ret;
    }

    /**
     * lastTime and size go out as time and pageSize; the cast message list or null comes back.
     */
    @SuppressWarnings("unchecked")
    public List<SquareMessage> getSquareMessageList(final String lastTime, final int size)
    throws VideoGoNetSDKException {

        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "time")
                public String time = lastTime;
                @HttpParam(name = "pageSize")
                public int pageSize = size;
            }, "/api/square/message/list", new GetSquareMessageListResp());
            if (null != result) {
                return (List<SquareMessage>) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return null;
    }

    /**
     * The single id is sent in the ids field, the same field deleteSquareMessage fills with a
     * comma-joined list. The Boolean result is unboxed without a null check.
     */
    public boolean setSquareMessageRead(final String msgId)
    throws VideoGoNetSDKException {
        boolean ret = false;

        Object result;
        try {

            result = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "ids")
                public String ids = msgId;
            }, "/api/square/message/set", new BooleanResponse());
            ret = (Boolean)result;
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return ret;
    }

    /**
     * The result type is the response class itself: the object passed in for parsing comes back
     * cast, or null.
     */
    @SuppressWarnings("unchecked")
    public GetSquareCommentWithPicResp getSquareCommentWithPic(GetSquareComment mGetSquareComment)
            throws VideoGoNetSDKException {

        GetSquareCommentWithPicResp mGetSquareCommentWithPicResp = null;


        Object result;
        try {
            result = mRestfulUtils.postData(new GetSquareCommentWithPicReq().buidParams(mGetSquareComment), "/api/square/commentWithPic/list", new GetSquareCommentWithPicResp());
            if (null != result) {
                return (GetSquareCommentWithPicResp) result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return mGetSquareCommentWithPicResp;
    }

    /**
     * Fetches one page of picture comments for a square item and returns the response-type result,
     * or null.
     */
    @SuppressWarnings("unchecked")
    public GetSquarePicCommentListResp getSquarePicCommentList(String squareId,int pageNo,int pageSize)
            throws VideoGoNetSDKException {

        // The parameters are copied into final locals so the anonymous BaseInfo's initializers can
        // read them at any Java language level.
        final String mSquareId = squareId;
        final int mPageNo   = pageNo;
        final int mPageSize = pageSize;
        GetSquarePicCommentListResp mGetSquarePicCommentListResp = null;

        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo(){
                @HttpParam(name="squareId")
                public String squareId = mSquareId;
                @HttpParam(name="pageNo")
                public int pageNo = mPageNo;
                @HttpParam(name="pageSize")
                public int pageSize = mPageSize;

            }, "/api/square/comment/piclist", new GetSquarePicCommentListResp());
            if(null != result) {
                return (GetSquarePicCommentListResp)result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return mGetSquarePicCommentListResp;
    }

    /**
     * Chooses the request form from the comment bean. Without file data it goes through postData
     * to the plain save path. With file data the bean itself is posted to the picture path, with
     * the extra transport arguments false, true and null. Either way the result is cast to
     * SquareCommentInfo.
     */
    @SuppressWarnings("unchecked")
    public SquareCommentInfo sendSquareComment(SaveSquareComment mSaveSquareComment)
            throws VideoGoNetSDKException {

        SquareCommentInfo squareCommentInfo = null;

        try {
            // Only the file data's nullity picks the branch; other fields of the bean are not
            // checked.
            if(mSaveSquareComment.getFiledata() == null)
            {
                squareCommentInfo = (SquareCommentInfo) mRestfulUtils.postData(new SaveSquareCommentReq().buidParams(mSaveSquareComment), "/api/square/comment/save", new SaveSquareCommentResp());
            } else {
                squareCommentInfo = (SquareCommentInfo) mRestfulUtils.post(mSaveSquareComment, "/api/square/commentWithPic/save", new SaveSquareCommentWithPicResp(), false, true, null);
            }

        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return squareCommentInfo;
    }

    /**
     * Asks for stream server data for an ISP type and returns it cast, or null.
     */
    @SuppressWarnings("unchecked")
    public StreamServerData getStreamServer(int isptype)
            throws VideoGoNetSDKException{

        Object result;
        StreamServerData mStreamServerData = null;
        GetStreamServer mGetStreamServer = new GetStreamServer();
        // an ISP type of -1 is sent as 0
        if(isptype == -1)
        {
            isptype = 0;
        }
        mGetStreamServer.setISPType(isptype);
        try {
            result = mRestfulUtils.postData(new GetStreamServerReq().buidParams(mGetStreamServer), "/api/cloud/streamServer/get", new GetStreamServerResp());
            if (null != result) {
                mStreamServerData = (StreamServerData)result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }
        return mStreamServerData;
    }

    /**
     * ret is set only after postData returns, so the method returns true on success and otherwise
     * throws. It never returns false.
     */
    @SuppressWarnings("unchecked")
    public boolean reportSquareInfo(ReportSquareInfo reportInfo)
           throws VideoGoNetSDKException{
        boolean ret = false ;

           try {
                mRestfulUtils.postData(new ReportSquareReq().buidParams(reportInfo), "/api/square/report/save", new ReportSquareResp());

               ret = true;
            }catch(VideoGoNetSDKException e){
                throw e;
            }

        return ret;
    }

    /**
     * Posts the share info through SquareShareReq and returns the cast response, or null.
     */
    public SquareShareResp getSquareShare(SquareShareInfo squareShareInfo) throws  VideoGoNetSDKException {
         Object result;
         try {
             result = mRestfulUtils.postData(new SquareShareReq().buidParams(squareShareInfo), "/api/square/share", new SquareShareResp());
             if(null != result) {

                 return (SquareShareResp)result;
             }
         }catch(VideoGoNetSDKException e){
             throw e;
         }
         return null;
     }


     /**
      * Posts the same bean type through UpdateSquareShareReq to the update path; the response is
      * parsed with SquareShareResp, as in getSquareShare.
      */
     public SquareShareResp updateSquareShare(SquareShareInfo squareShareInfo) throws  VideoGoNetSDKException {
         Object result;
        try {
            result = mRestfulUtils.postData(new UpdateSquareShareReq().buidParams(squareShareInfo), "/api/square/update", new SquareShareResp());
            if(null != result) {

                return (SquareShareResp)result;
            }
         }catch(VideoGoNetSDKException e){
            throw e;
        }
         return null;
     }

    /**
     * Fetches the business data saved by the saveOrUpdateBusiness variants for the same subSerial.
     */
    public DeviceBusinessInfo queryBusiness(final String serial)
            throws VideoGoNetSDKException {
        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "subSerial")
                public String subSerial = serial;
            }, "/api/device/businessInfo/query", new QueryBusinessResp());
            if(null != result) {
                return (DeviceBusinessInfo)result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return null;
    }

    /**
     * Sends keyword, page and page size and returns the camera search result, cast, or null.
     */
    public HuaweiSearchCamera queryCameraByName(final String searchKey, final int pageIndex, final int size)
            throws VideoGoNetSDKException {
        Object result;
        try {
            result = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "keyword")
                public String keyword = searchKey;
                @HttpParam(name = "page")
                public int page = pageIndex;
                @HttpParam(name = "pageSize")
                public int pageSize = size;
            }, "/api/camera/queryCameraByName", new QueryCameraByNameResp());
            if(null != result) {
                return (HuaweiSearchCamera)result;
            }
        }catch(VideoGoNetSDKException e){
            throw e;
        }

        return null;
    }

    /**
     * The File travels as the Filedata field, together with serial and channel. It uses the same
     * extra false and true transport arguments as the other call that carries a File. The returned
     * string is passed back, or null.
     */
    public String uploadShareConver(final File file, final String serial, final int channel) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "channelNo")
                public int channelNo = channel;
                @HttpParam(name = "Filedata")
                public File Filedata = file;
                @HttpParam(name = "deviceSerial")
                public String deviceSerial = serial;
            }, "/api/square/uploadCover", new UploadShareCoverResp(), false, true);
            if (null != response) {
                return (String)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Sends the serial and returns the server's boolean, or false when the response is null.
     */
    public boolean unbindDevice(final String serial) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "subSerial")
                public String subSerial = serial;
            }, "/api/device/unbind/device", new BooleanResponse());
            if (null != response) {
                ret = (boolean)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Same shape as unbindDevice, aimed at the trigger path.
     */
    public boolean triggerDeviceUnbind(final String serial) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "subSerial")
                public String subSerial = serial;
            }, "/api/device/unbind/trigger", new BooleanResponse());
            if (null != response) {
                ret = (boolean)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Declares the broad Exception although the try only catches VideoGoNetSDKException.
     */
    public boolean cancelAlarm(final String serial) throws Exception {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "subSerial")
                public String subSerial = serial;
            }, "/api/device/cancelAlarm", new BooleanResponse());
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        // The cast happens after the try. A null response throws NullPointerException, and a
        // non-Boolean throws ClassCastException.
        return (boolean)response;
    }

    /**
     * Sends the picture File with its id and the router serial, using the false and true transport
     * arguments as uploadShareConver does. The result is cast to RouterWifiService.PicData, or
     * null.
     */
    public RouterWifiService.PicData uploadRouterAdPic(final String serialNo, final String adPicId, final File inputData) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerialNo")
                public String deviceSerialNo = serialNo;
                @HttpParam(name = "picId")
                public String picId = adPicId;
                @HttpParam(name = "picData")
                public File picData = inputData;
            }, "/mix/api/router/wifi/service/ad/upload", new UploadRouterAdPicResp(), false, true);
            if (null != response) {
                return (RouterWifiService.PicData)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Changes a Wi-Fi SSID name and password at the given index in one request; returns the
     * server's boolean, or false on null.
     */
    public boolean updateRouterWifi(final String serialNo, final String index, final String name, final String pwd) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerialNo")
                public String deviceSerialNo = serialNo;
                @HttpParam(name = "ssid")
                public String ssid = name;
                @HttpParam(name = "ssidIndex")
                public String ssidIndex = index;
                @HttpParam(name = "wifiPassword")
                public String wifiPassword = pwd;
            }, "/mix/api/router/wifi/update", new BooleanResponse());
            if (null != response) {
                ret = (boolean)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Changes only the password at the given SSID index.
     */
    public boolean updateRouterWifiPassword(final String serialNo, final String index, final String pwd) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerialNo")
                public String deviceSerialNo = serialNo;
                @HttpParam(name = "ssidIndex")
                public String ssidIndex = index;
                @HttpParam(name = "wifiPassword")
                public String wifiPassword = pwd;
            }, "/mix/api/router/wifi/updatePassword", new BooleanResponse());
            if (null != response) {
                ret = (boolean)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Changes only the SSID name at the given index.
     */
    public boolean updateRouterWifiName(final String serialNo, final String index, final String name) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerialNo")
                public String deviceSerialNo = serialNo;
                @HttpParam(name = "ssid")
                public String ssid = name;
                @HttpParam(name = "ssidIndex")
                public String ssidIndex = index;
            }, "/mix/api/router/wifi/updateName", new BooleanResponse());
            if (null != response) {
                ret = (boolean)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Queries a camera group's defence mode by group id and returns it cast, or null.
     */
    public CameraGroupDefenceMode queryCameraGroupDefenceMode(final int id) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "groupId")
                public int groupId = id;
            }, "/api/group/queryDefenceMode", new QueryCameraGroupDefenceModeResp());
            if (null != response) {
                return (CameraGroupDefenceMode)(response);
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Sends the configuration text and the mode number for a group, and returns the server's
     * boolean, or false on null.
     */
    public boolean configCameraGroupDefenceMode(final int id, final String config, final int defenceMode) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "groupId")
                public int groupId = id;
                @HttpParam(name = "configInfo")
                public String configInfo = config;
                @HttpParam(name = "mode")
                public int mode = defenceMode;
            }, "/api/group/configDefenceMode", new BooleanResponse());
            if (null != response) {
                ret = (boolean)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * The response is returned as a raw Map cast to Map<String, Integer>; the element types are
     * not checked at runtime.
     */
    public Map<String, Integer> switchCameraGroupDefenceMode(final int id, final int defenceMode) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "groupId")
                public int groupId = id;
                @HttpParam(name = "mode")
                public int mode = defenceMode;
            }, "/api/group/switchDefenceMode", new SwitchCameraGroupDefenceModeResp());
            if (null != response) {
                return (Map)(response);
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Puts serial and channel into a BaseCameraInfo bean; the cast list may be null.
     */
    public List<DevicePreset> getDevicePresetList(String deviceId, int channelNo) throws VideoGoNetSDKException {
        BaseCameraInfo baseCameraInfo = new BaseCameraInfo();
        baseCameraInfo.setDeviceSerial(deviceId);
        baseCameraInfo.setChannelNo(channelNo);
        return (List<DevicePreset>)mRestfulUtils.postData(new DevicePresetListGetReq().buidParams(baseCameraInfo), "/api/device/preset/list", new DevicePresetListGetResp());
    }

    /**
     * Posts the caller's PresetConfig bean directly and returns the server's boolean, or false on
     * null.
     */
    public boolean configDevicePreset(PresetConfig presetConfig) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(presetConfig, "/api/device/preset/config", new PresetConfigResp());
            if (null != response) {
                ret = (boolean)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Posts the PresetSet bean with the false, true and null transport arguments used by
     * sendSquareComment's picture branch; the cast result may be null.
     */
    public DevicePreset setDevicePreset(PresetSet presetSet) throws VideoGoNetSDKException {
        return (DevicePreset)mRestfulUtils.post(presetSet, "/api/device/preset/set", new PresetSetResp(), false, true, null);
    }

    /**
     * Play status, count and music id are all sent as strings. The Boolean result is unboxed
     * without a null check.
     */
    public boolean playMusic(final String serial, final String onOff, final String count, final String id) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerial")
                public String deviceSerial = serial;
                @HttpParam(name = "playStatus")
                public String playStatus = onOff;
                @HttpParam(name = "playCount")
                public String playCount = count;
                @HttpParam(name = "musicId")
                public String musicId = id;
            }, "/api/music/play", new BooleanResponse());
            ret = (boolean)response;
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Returns the device's current playback status, or null.
     */
    public MusicPlayStatus getMusicPlayStatus(final String serial) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerial")
                public String deviceSerial = serial;
            }, "/api/music/playstatus", new GetMusicPlayStatusResp());
            if (null != response) {
                return (MusicPlayStatus)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * page and limit are sent as given; the raw list is returned unchecked, or null.
     */
    public List<MusicFile> getMusicFileList(final int pageIndex, final int pageLimit) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "page")
                public int page = pageIndex;
                @HttpParam(name = "limit")
                public int limit = pageLimit;
            }, "/api/music/list", new GetMusicFileListResp());
            if (null != response) {
                return (List)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Returns the alarm music set for the device, or null.
     */
    public MusicFile getAlarmMusic(final String serial) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerial")
                public String deviceSerial = serial;
            }, "/api/music/alarmMusic", new GetAlarmMusicResp());
            if (null != response) {
                return (MusicFile)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Assigns a music id as the device's alarm sound; the result is unboxed directly, so a null
     * response throws NullPointerException.
     */
    public boolean configAlarmMusic(final String serial, final String id) throws VideoGoNetSDKException {
        boolean ret = false;
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerial")
                public String deviceSerial = serial;
                @HttpParam(name = "musicId")
                public String musicId = id;
            }, "/api/music/config", new BooleanResponse());
            ret = (boolean)response;
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Fetches tab advertisement items with an empty BaseInfo; returns the raw list or null.
     */
    public List<TabAdsItem> getTabAds() throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo(), "/api/user/tabList", new TabAdsResp());
            if (null != response) {
                return (List)response;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return null;
    }

    /**
     * Returns true only when the server answers true. A false answer returns false, and a null
     * response throws NullPointerException at the unboxing cast.
     */
    public boolean checkFreeopen(final String serial) throws VideoGoNetSDKException {
        Object response;
        try {
            response = mRestfulUtils.post(new BaseInfo() {
                @HttpParam(name = "deviceSerial")
                public String deviceSerial = serial;
            }, "/api/cloud/device/checkFreeopen", new CheckFreeopenResp());
            if ((boolean) response) {
                return true;
            }
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
        return false;
    }

    /**
     * Sends serial and enable status through CloudSwitchReq. Success means no exception was
     * thrown, so the method returns true whenever it returns.
     */
    public boolean enableDeviceCloudService(String deviceSerial, int status) throws VideoGoNetSDKException {
        StatusSwitch statusSwitch = new StatusSwitch();
        statusSwitch.setDeviceSerial(deviceSerial);
        statusSwitch.setEnable(status);
        mRestfulUtils.postData(new CloudSwitchReq().buidParams(statusSwitch), "/api/cloud/device/enable", new CloudSwitchResp());
        return true;
    }

    /**
     * Wraps the serial in GetDevInfo and returns the cast UpgradeData, which may be null.
     */
    public UpgradeData getDeviceUpgradeInfo(String serial) throws VideoGoNetSDKException {
        GetDevInfo getDevInfo = new GetDevInfo();
        getDevInfo.setDeviceSerial(serial);
        return (UpgradeData)mRestfulUtils.postData(new GetUpradeInfoReq().buidParams(getDevInfo), "/api/device/upgrade/info/get", new GetUpradeInfoResp());
    }

    /**
     * Builds a GetChildDevInfo from the device's serial, type, firmware code and version. It
     * shares GetUpradeInfoResp with getDeviceUpgradeInfo but uses a different path. A null device
     * returns null without a request.
     */
    public UpgradeData getChildDeviceUpgradeInfo(final DeviceInfo info) throws VideoGoNetSDKException {
        if (info == null) {
            return null;
        }
        String ver = info.getFirmwareCode();
        GetChildDevInfo getDevInfo = new GetChildDevInfo(info.getDeviceSerial(), info.getDeviceType(), ver, info.getVersion());
        return (UpgradeData)mRestfulUtils.postData(new GetChildUpradeInfoReq().buidParams(getDevInfo), "/upgrade/package/info/get", new GetUpradeInfoResp());
    }

    /**
     * Posts the bean through UploadFilesToR1Req; it returns true once postData returns, and
     * otherwise the exception reaches the caller.
     */
    public boolean uploadFilesToR1(UploadFilesToR1 mUploadFilesToR1)
    throws VideoGoNetSDKException {
        try {
            mRestfulUtils.postData(new UploadFilesToR1Req().buidParams(mUploadFilesToR1), "/api/message/sharedFile/notify", new UploadFilesToR1Resp());
            return true;
        }catch (VideoGoNetSDKException e){
            throw e;
        }
    }
}
