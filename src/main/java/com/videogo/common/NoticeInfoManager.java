package com.videogo.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.videogo.alarm.NoticeInfo;
import com.videogo.eventbus.mixedevent.NoticeMsgUpdateEvent;
import com.videogo.eventbus.videogosdkevent.LiveMsgUpdateEvent;
import com.videogo.eventbus.videogosdkevent.NewsInfoMsgUpdateEvent;
import com.videogo.eventbus.videogosdkevent.NoticeAdsUpdateEvent;
import com.videogo.eventbus.videogosdkevent.OfflineMsgUpdateEvent;
import com.videogo.eventbus.videogosdkevent.YsPaiNewsInfoEvent;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.model.advertisement.Advertisement;
import com.videogo.model.v3.mall.Information;
import com.videogo.model.v3.mall.MallCouponInfo;
import com.videogo.model.v3.mall.YSPaiNewsInfo;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.thread.DownPictureThread;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide holder of the latest notice, ads and message summaries. Some are mirrored into the
 * "videoGo" preferences so they survive a restart; the rest live only in memory.
 */
public class NoticeInfoManager {
    public static final String PREF_KEY_LOGIN_AD = "pref_key_login_ad";// 登录前广告
    public static final String PREF_KEY_MAIN_AD = "pref_key_main_ad";// 首页tab广告
    public static final String PREF_KEY_NOTICE = "pref_key_notice";// 通知
    public static final String PREF_KEY_LOADING_AD = "pref_key_loading_ad";// 启动页广告
    public static final String PREF_KEY_MESSAGE_AD = "pref_key_message_ad";// 消息页
    public static final String PREF_KEY_NOTICE_MSG = "pref_key_notice_msg";// 通知消息
    public static final String PREF_KEY_LIVE_MSG = "pref_key_live_msg";
    public static final String PREF_KEY_NEWS_INFO_MSG = "pref_key_news_info_msg";
    public static final String PREF_KEY_OFFLINE_MSG = "pref_key_offline_msg";

    /**
     * Stays null until init() runs, so getInstance() returns null before that.
     */
    public static NoticeInfoManager mInstance;

    public Context mContext;

    public NoticeInfo notice;
    public PushMessage noticeMessage;
    public NoticeInfo loadingAdvertisement;
    public NoticeInfo messageAdvertisement;
    public NoticeInfo previewAdvertisement;
    public Advertisement mainTabAdvertisement;
    public MallCouponInfo mallCouponInfo;

    public ArrayList<Advertisement> homeGroupAdvertisement;

    /**
     * Show flags start true and only the close methods turn them off. They are not stored, so they
     * are true again in a new process and after clear().
     */
    public boolean listAdShowFlag = true;
    public boolean mainTabAdShowFlag = true;
    public boolean floatAdShowFlag = true;
    public boolean squareHotAdShowFlag = true;
    public boolean squareVideoPlayBottomAdShowFlag = true;
    public boolean playDetailAdShowFlag = true;

    public NoticeInfo liveAdvertisement_1;
    public NoticeInfo liveAdvertisement_2;
    public LeaveMessageItem lastLeaveMessage;
    public SquareMessage liveMessage;
    public PushMessage offlineMessage;
    public Information lastNewsInfo;
    public YSPaiNewsInfo ysPaiNewsInfo;

    /**
     * Restores only the notice, the notice, offline, live and news-info messages, the loading ad
     * and the message ad. Every other field starts null, and a missing or unparsable entry also
     * leaves its field null.
     */
    public NoticeInfoManager(Application ctx) {
        mContext = ctx;

        SharedPreferences pref = mContext.getSharedPreferences("videoGo", Context.MODE_PRIVATE);
        notice = convJsonToNoticeInfo(pref.getString(PREF_KEY_NOTICE, null));

        noticeMessage = convJsonToNoticeMessage(pref.getString(PREF_KEY_NOTICE_MSG, null));
        offlineMessage = convJsonToNoticeMessage(pref.getString(PREF_KEY_OFFLINE_MSG, null));
        liveMessage = convJsonToSqureMessage(pref.getString(PREF_KEY_LIVE_MSG, null));
        lastNewsInfo = convJsonToNesInfoMessage(pref.getString(PREF_KEY_NEWS_INFO_MSG, null));

        loadingAdvertisement = convJsonToNoticeInfo(pref.getString(PREF_KEY_LOADING_AD, null));
        messageAdvertisement = convJsonToNoticeInfo(pref.getString(PREF_KEY_MESSAGE_AD, null));

    }

    /**
     * All four JSON readers follow the same rule: null, empty text and malformed JSON all give
     * null. A corrupt stored entry therefore reads the same as no entry.
     */
    private Information convJsonToNesInfoMessage(String msgStr) {
        if (TextUtils.isEmpty(msgStr)) {
            return null;
        }
        Information pushMsg = new Information();
        try {
            ReflectionUtils.convJSONToObject(new JSONObject(msgStr), pushMsg);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return pushMsg;
    }

    /**
     * 通知 json转 noticeinfo
     */
    private NoticeInfo convJsonToNoticeInfo(String noticeStr) {
        if (TextUtils.isEmpty(noticeStr)) {
            return null;
        }
        NoticeInfo notInfo = new NoticeInfo();
        try {
            JSONObject json = new JSONObject(noticeStr);
            ReflectionUtils.convJSONToObject(json, notInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return notInfo;
    }

    /**
     * 通知 json转 pushmessage
     */
    private PushMessage convJsonToNoticeMessage(String msgStr) {
        if (TextUtils.isEmpty(msgStr)) {
            return null;
        }
        PushMessage pushMsg = new PushMessage();
        try {
            ReflectionUtils.convJSONToObject(new JSONObject(msgStr), pushMsg);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return pushMsg;
    }

    private SquareMessage convJsonToSqureMessage(String squareMsgStr) {
        if (TextUtils.isEmpty(squareMsgStr)) {
            return null;
        }
        SquareMessage squareMsg = new SquareMessage();
        try {
            ReflectionUtils.convJSONToObject(new JSONObject(squareMsgStr), squareMsg);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return squareMsg;
    }

    /**
     * Null maps to null. Because putString with a null value removes the key, storing a null
     * object clears its entry.
     */
    private String convObjectToJson(Object obj) {
        if (null == obj) {
            return null;
        }
        return ReflectionUtils.convObjectToJSON(obj).toString();
    }

    /**
     * 广告图片下载，并删除旧广告的图片
     */
    private void downloadImage(NoticeInfo notInfo, NoticeInfo oldNotInfo) {
        // Image files are named by the MD5 of url2 under "/AdPic/". The old ad's file is removed
        // first, whether or not the new ad uses the same url2.
        if (oldNotInfo != null && !TextUtils.isEmpty(oldNotInfo.getUrl2())) {
            DownPictureThread.deleteFileName(MD5Util.md5Crypto(oldNotInfo.getUrl2()), "/AdPic/");
        }
        // The download runs on its own thread. It is skipped when a file for this URL already
        // exists.
        if (notInfo != null && !TextUtils.isEmpty(notInfo.getUrl2()) && !DownPictureThread.isExists(MD5Util.md5Crypto(notInfo.getUrl2()), "/AdPic/")) {
            DownPictureThread downPictureThread = new DownPictureThread(
                    notInfo.getUrl2(),  MD5Util.md5Crypto(notInfo.getUrl2()), "/AdPic/");
            downPictureThread.start();
        }
    }

    // 获取instance对象
    public static NoticeInfoManager getInstance() {
        return mInstance;
    }

    public static void init(Application ctx) {
        // Only the first call creates the instance; later calls ignore their context.
        if (mInstance == null) {
            mInstance = new NoticeInfoManager(ctx);
        }
    }

    public void clear() {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("videoGo", Context.MODE_PRIVATE).edit();
        // Only these five keys are removed. The loading ad and the live, offline and news-info
        // messages stay stored and also keep their in-memory values.
        editor.remove(PREF_KEY_NOTICE);
        editor.remove(PREF_KEY_NOTICE_MSG);
        editor.remove(PREF_KEY_LOGIN_AD);
        editor.remove(PREF_KEY_MAIN_AD);
        editor.remove(PREF_KEY_MESSAGE_AD);
        editor.apply();
        // previewAdvertisement, both live ads and the home group list are not reset here.
        notice = null;
        noticeMessage = null;
        loadingAdvertisement = null;
        messageAdvertisement = null;
        mainTabAdvertisement = null;
        lastLeaveMessage = null;
        ysPaiNewsInfo = null;

        listAdShowFlag = true;
        mainTabAdShowFlag = true;
        floatAdShowFlag = true;
        squareHotAdShowFlag = true;
        squareVideoPlayBottomAdShowFlag = true;
        playDetailAdShowFlag = true;
        mallCouponInfo = null;
    }

    /**
     * 按类型分发广告/通知信息
     */
    public void setNoticeInfoList(List<NoticeInfo> notInfos) {
        // All removals and the loading-ad write go through one editor. The apply() at the end
        // commits them together.
        SharedPreferences.Editor editor = mContext.getSharedPreferences("videoGo", Context.MODE_PRIVATE).edit();
        editor.remove(PREF_KEY_NOTICE);
        editor.remove(PREF_KEY_LOGIN_AD);
        editor.remove(PREF_KEY_MAIN_AD);
        editor.remove(PREF_KEY_MESSAGE_AD);
        // Notice, message ad and preview ad are reset before the list is applied, so a type absent
        // from the list ends up null. The loading ad and both live ads are not reset and keep
        // their earlier values when their type is missing.
        notice = null;
        messageAdvertisement = null;
        previewAdvertisement = null;
        if (notInfos != null && notInfos.size() > 0) {
            for (NoticeInfo adInfo : notInfos) {
                // When a type appears more than once, the last entry wins, and unknown types are
                // ignored. Entries must not be null.
                switch (adInfo.getInfoType()) {
                    case 1:
                        notice = adInfo;
                        break;
                    case 3:
                        // Must run before loadingAdvertisement is replaced, because it needs the
                        // previous ad to drop that ad's image.
                        downloadImage(adInfo, loadingAdvertisement);
                        loadingAdvertisement = adInfo;
                        // Only the loading ad is written back. The notice and message ad from this
                        // list stay in memory only, since their keys were just removed.
                        editor.putString(PREF_KEY_LOADING_AD, convObjectToJson(adInfo));
                        break;
                    case 5:
                        messageAdvertisement = adInfo;
                        break;
                    case 6:
                        previewAdvertisement = adInfo;
                        break;
                    case 10:
                        liveAdvertisement_1 = adInfo;
                        break;
                    case 11:
                        liveAdvertisement_2 = adInfo;

                }
            }
        }
        editor.apply();
        // Posted even when the list is null or empty.
        EventBus.getDefault().post(new NoticeAdsUpdateEvent(true, true, true, false, true));
    }

    /**
     * 首页tab广告
     */
    public void setMainTabAdvertisement (Advertisement notInfo) {
        mainTabAdvertisement = notInfo;
    }

    public void setHomeGroupAdvertisement(ArrayList<Advertisement> homeGroupAdvertisement) {
        this.homeGroupAdvertisement = homeGroupAdvertisement;
    }

    public NoticeInfo getNotice() {
        return notice;
    }

    public PushMessage getLastNoticeMessage() {
        return noticeMessage;
    }
    
    public SquareMessage getLastLiveMessage() {
        return liveMessage;
    }

    public void setNotice(NoticeInfo notice) {
        this.notice = notice;
        mContext.getSharedPreferences("videoGo", Context.MODE_PRIVATE).edit()
                .putString(PREF_KEY_NOTICE, convObjectToJson(notice))
                .apply();
        EventBus.getDefault().post(new NoticeAdsUpdateEvent(true, false, false , false, false));
    }

    public void setLastNoticeMessage(PushMessage lastNoticeMessage) {
        // An equal push time counts as the same message: nothing is stored and no event is posted.
        // Passing null always clears the stored copy and posts the event.
        if (noticeMessage != null && lastNoticeMessage != null) {
            if(lastNoticeMessage.getPushTime() == noticeMessage.getPushTime()) {
                return;
            }
        }
        this.noticeMessage = lastNoticeMessage;
        SharedPreferences.Editor editor = mContext.getSharedPreferences("videoGo", Context.MODE_PRIVATE).edit();
        if (lastNoticeMessage != null) {
            editor.putString(PREF_KEY_NOTICE_MSG, convObjectToJson(lastNoticeMessage)).apply();
        } else {
            editor.remove(PREF_KEY_NOTICE_MSG).apply();
        }
        EventBus.getDefault().post(new NoticeMsgUpdateEvent());
    }

    public void setLastLiveMessage(SquareMessage mLiveMessage) {
        if (liveMessage != null && mLiveMessage != null) {
            // A new message of the held message's time is not stored again; one without a time
            // always is.
            if(mLiveMessage.creatTime != null && mLiveMessage.creatTime.equals(liveMessage.creatTime)) {
                return;
            }
        }

        this.liveMessage = mLiveMessage;

        SharedPreferences.Editor editor = mContext.getSharedPreferences("videoGo", Context.MODE_PRIVATE).edit();

        if (mLiveMessage != null) {
            editor.putString(PREF_KEY_LIVE_MSG, convObjectToJson(mLiveMessage)).apply();
        } else {
            editor.remove(PREF_KEY_LIVE_MSG).apply();
        }

        EventBus.getDefault().post(new LiveMsgUpdateEvent());
    }

    /**
     * 获取离线消息
     */
    public PushMessage getLastOfflineMessage() {
        return offlineMessage;
    }

    public void setOfflineMessage(PushMessage lastNoticeMessage) {
        if (offlineMessage != null && lastNoticeMessage != null) {
            // Same rule as setLastNoticeMessage: an equal push time is a duplicate and is dropped
            // without an event.
            if(lastNoticeMessage.getPushTime() == offlineMessage.getPushTime()) {
                return;
            }
        }
        this.offlineMessage = lastNoticeMessage;
        SharedPreferences.Editor editor = mContext.getSharedPreferences("videoGo", Context.MODE_PRIVATE).edit();
        if (lastNoticeMessage != null) {
            editor.putString(PREF_KEY_OFFLINE_MSG, convObjectToJson(lastNoticeMessage)).apply();
        } else {
            editor.remove(PREF_KEY_OFFLINE_MSG).apply();
        }
        EventBus.getDefault().post(new OfflineMsgUpdateEvent());
    }

    public Information getLastNewsInfoMessage() {
        return lastNewsInfo;
    }

    public void setLastNewsInfoMessage(Information mLastNewsInfo) {
        if (lastNewsInfo != null && mLastNewsInfo != null) {
            // An equal getTime() is a duplicate and is dropped without storing or posting.
            if(mLastNewsInfo.getTime() == lastNewsInfo.getTime()) {
                return;
            }
        }
        this.lastNewsInfo = mLastNewsInfo;
        SharedPreferences.Editor editor = mContext.getSharedPreferences("videoGo", Context.MODE_PRIVATE).edit();
        if (mLastNewsInfo != null) {
            editor.putString(PREF_KEY_NEWS_INFO_MSG, convObjectToJson(mLastNewsInfo)).apply();
        } else {
            editor.remove(PREF_KEY_NEWS_INFO_MSG).apply();
        }
        EventBus.getDefault().post(new NewsInfoMsgUpdateEvent());
    }

    public boolean hasUnreadNotice() {
        boolean flag = false;
        if(null != noticeMessage) {
            // The check is strictly greater, so a message whose time equals the last-seen time
            // counts as read.
            if(noticeMessage.getPushTime() > LocalInfo.getInstance().getLastNoticeTime()) {
                flag = true;
            }
        }
        return flag;
    }

    public boolean hasUnreadOfflineMessage() {
        boolean flag = false;

        if(null != offlineMessage) {
            if(offlineMessage.getPushTime() > LocalInfo.getInstance().getLastOfflineMessageTime()) {
                flag = true;
            }
        }
        return flag;
    }

    public boolean hasUnreadNewsInfo() {
        boolean flag = false;

        if(null != lastNewsInfo) {
            if(lastNewsInfo.getTime() > LocalInfo.getInstance().getLastNewsInfoTime()) {
                flag = true;
            }
        }
        return flag;
    }
    public ArrayList<Advertisement> getHomeGroupAdvertisement() {
        return homeGroupAdvertisement;
    }

    /**
     * 大于上次通知时间就通知
     * @return true为通知
     */
    public boolean hasUnreadLiveMessage() {
        boolean flag = false;

        if(null != liveMessage) {
            // creatTime is a string and is parsed with DateTimeUtil before the comparison.
            if(DateTimeUtil.formatStringToLong(liveMessage.creatTime) > LocalInfo.getInstance().getLastLiveMessageTime()) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 关闭首页贴片广告
     * @param isTopTabAdClosed : true 时将首页贴片广告(318)转为列表广告(304)
     */
    public void closeMainTabAd(boolean isTopTabAdClosed) {
        // The 318 to 304 switch happens only on the first close, while the flag is still true.
        // After that, the flag alone hides the ad.
        if (isTopTabAdClosed && mainTabAdShowFlag) {
            if (mainTabAdvertisement != null && mainTabAdvertisement.getPositionId() == 318) {
                mainTabAdvertisement.setPositionId(304);
            }
        }
        mainTabAdShowFlag = false;
    }

    /**
     * 关闭列表广告
     */
    public void closeListAd() {
        listAdShowFlag = false;
    }

    /**
     * 关闭广场热门广告
     */
    public void closeSquareHotAdShowFlag() {
        squareHotAdShowFlag = false;
    }

    /**
     * 关闭广场视频播放底部广告
     */
    public void closeSquareVideoPlayBottomAdShowFlag() {
        squareVideoPlayBottomAdShowFlag = false;
    }

    /**
     * 关闭视频播放详情广告
     */
    public void closePlayDetailAd() {
        playDetailAdShowFlag = false;
    }

    /**
     * 关闭悬浮广告
     */
    public void closeFloatAd() {
        floatAdShowFlag = false;
    }

    /**
     * 获取启动页广告
     */
    public NoticeInfo getLoadingAdvertisement(){
        return loadingAdvertisement;
    }

    /**
     * 获取第一个直播广告
     */
    public NoticeInfo getLiveAdvertisement_1(){
        return liveAdvertisement_1;
    }

    /**
     * 获取第二个直播广告
     */
    public NoticeInfo getLiveAdvertisement_2(){
        return liveAdvertisement_2;
    }

    /**
     * 获取首页贴片广告
     */
    public Advertisement getMainTabAdvertisement(){
        if (mainTabAdShowFlag) {
            // The main tab, list and float slots all read the same mainTabAdvertisement and tell
            // it apart by position id.
            return mainTabAdvertisement != null && mainTabAdvertisement.getPositionId() == 318 ? mainTabAdvertisement : null;
        }
        return null;
    }

    /**
     * 获取列表贴片广告
     */
    public Advertisement getListAdvertisement(){
        if (listAdShowFlag) {
            // While the list flag is on, this returns the ad for any position id except the main
            // tab (318) and float (500) positions.
            return mainTabAdvertisement != null && mainTabAdvertisement.getPositionId() != 318
                    && mainTabAdvertisement.getPositionId() != 500 ? mainTabAdvertisement : null;
        }
        return null;
    }

    /**
     * 获取悬浮广告
     */
    public Advertisement getFloatAdvertisement(){
        if (floatAdShowFlag) {
            return mainTabAdvertisement != null && mainTabAdvertisement.getPositionId() == 500 ? mainTabAdvertisement : null;
        }
        return null;
    }

    /**
     * 获取消息页广告
     */
    public NoticeInfo getMessageAdvertisement(){
        return messageAdvertisement;
    }

    public void setLastLeaveMessage(LeaveMessageItem lastLeaveMessage) {

        // Duplicates are detected by the update time from getLeaveMessage(), which must be
        // non-null on both items. The value is never stored in preferences and no event is posted.
        if (this.lastLeaveMessage != null && lastLeaveMessage != null) {
            if (lastLeaveMessage.getLeaveMessage().getUpdateTime() == this.lastLeaveMessage.getLeaveMessage().getUpdateTime()) {
                return;
            }
        }
        this.lastLeaveMessage = lastLeaveMessage;
    }

    public NoticeInfo getPreviewAdvertisement() {
        return previewAdvertisement;
    }

    public LeaveMessageItem getLastLeaveMessage() {
        return lastLeaveMessage;
    }

    public YSPaiNewsInfo getYsPaiNewsInfo() {
        return ysPaiNewsInfo;
    }

    public void setYsPaiNewsInfo(YSPaiNewsInfo ysPaiNewsInfo) {
        // Not stored and not deduplicated; every call posts the event.
        this.ysPaiNewsInfo = ysPaiNewsInfo;
        EventBus.getDefault().post(new YsPaiNewsInfoEvent());
    }

    public MallCouponInfo getMallCouponInfo() {
        return mallCouponInfo;
    }

    public void setMallCouponInfo(MallCouponInfo mallCouponInfo) {
        this.mallCouponInfo = mallCouponInfo;
    }

    public boolean hasUnreadNewYSPaiMessage(){
        boolean flag = false;
        if (null != ysPaiNewsInfo){
            if (ysPaiNewsInfo.getCreate_time()>LocalInfo.getInstance().getLastYSPaiNewsInfo()){
                flag = true;
            }
        }
        return flag;
    }

    public boolean hasUnreadLeaveMessage(){
        boolean flag = false;
        if(null != lastLeaveMessage) {
            // Unread status uses the create time, while the duplicate check in setLastLeaveMessage
            // uses the update time.
            if (lastLeaveMessage.getLeaveMessage().getCreateTime()> LocalInfo.getInstance().getLastLeaveMessgeTime()) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * The news-info message is not counted here.
     */
    public boolean hasMessage() {
        return getLastNoticeMessage() != null ||
                getLastLiveMessage() != null ||
                getLastLeaveMessage() != null ||
                getLastOfflineMessage() != null ||
                getYsPaiNewsInfo() != null;
    }

    public boolean isListAdShowFlag() {
        return listAdShowFlag;
    }

    public boolean isMainTabAdShowFlag() {
        return mainTabAdShowFlag;
    }

    public boolean isFloatAdShowFlag() {
        return floatAdShowFlag;
    }

    public boolean isSquareHotAdShowFlag() {
        return squareHotAdShowFlag;
    }

    public boolean isSquareVideoPlayBottomAdShowFlag() {
        return squareVideoPlayBottomAdShowFlag;
    }

    public boolean isPlayDetailAdShowFlag() {
        return playDetailAdShowFlag;
    }
}
