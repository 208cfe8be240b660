package com.videogo.xrouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.model.v3.share.FriendShareCameraInfo;
import com.videogo.model.v3.share.FriendShareInfo;
import com.videogo.model.v3.share.ShareWeekPlan;
import com.videogo.restful.bean.resp.friend.FriendInfo;

import java.util.List;

/**
 * Implementations are looked up through ARouter as an IProvider, so callers depend only on these
 * signatures. Arguments are positional: several methods take adjacent Strings and ints (friendId,
 * userId, nickName, startTime, timePlanUuid), and swapping two still compiles. shareType is a
 * String in shareToWechat but an int in shareDeviceToFriend, so values for one cannot be passed to
 * the other.
 */
public interface ShareService extends IProvider {
    /**
     * 跳转到删除家庭成员
     *
     * @param activity
     * @param userId
     * @param classifyId
     * @param friends
     * @param requestCode
     * @return void
     */
    void toDeleteShareMemberActivity(Activity activity, String userId, int classifyId, List<FriendShareInfo>
            friends, int requestCode);

    /**
     * 跳转到分享成员查看留言详情页面
     *
     * @param activity
     * @param friendId
     * @param classifyId
     * @return void
     */
    void toLeaveMessageDetailActivity(Activity activity, String friendId, int classifyId);

    /**
     * 去分享时间设置页面
     *
     * @param activity
     * @param friendId
     * @param classifyId
     * @param weekPlans
     * @param isOpenPlan
     * @return void
     */
    void toShareTimeActivity(Activity activity, String friendId, int classifyId, List<ShareWeekPlan> weekPlans,
                             boolean isOpenPlan, int maxQuestionCount);

    /**
     * 去延长分享时间设置页面
     *
     * @param activity
     * @param friendId
     * @param userId
     * @param classifyId
     * @param nickName
     * @param weekPlans
     * @param maxQuestionCount
     * @param startTime
     * @param timePlanUuid
     * @param isOpenPlan
     * @return void
     */
    void toSetSharedUserPermissionActivity(Activity activity, String friendId, String userId, int classifyId,
                                           String nickName, List<ShareWeekPlan> weekPlans, int maxQuestionCount,
                                           String startTime, String timePlanUuid, boolean isOpenPlan, int requestCode);

    /**
     * 分享到微信
     *
     * @param activity
     * @param shareType
     * @param sharePackageId
     * @param requestCode
     */
    void shareToWechat(Activity activity, String shareType, int sharePackageId, int requestCode);

    /**
     * 分享单个好友
     *
     * @param activity
     * @param shareType
     * @param friend
     * @param shareParams
     */
    void shareDeviceToFriend(Activity activity, int shareType, FriendInfo friend,
                                    List<FriendShareCameraInfo> shareParams);
}
