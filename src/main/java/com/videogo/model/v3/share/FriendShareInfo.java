/*
 * Holds one friend's data for a share: identity and contact strings, a lock flag, a permission int
 * and per-weekday plans. It also converts to and from the FriendInfo bean.
 * FriendShareInfo$$Parcelable parcels it field by field, so any field added here must also be
 * added to both write and read there, in the same position.
 */
package com.videogo.model.v3.share;

import android.text.TextUtils;

import com.videogo.model.v3.friend.FriendType;
import com.videogo.restful.bean.resp.friend.FriendInfo;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FriendShareInfo {

    public int shareFriendId;
    public String friendId;
    public String friendNickname;
    public String friendName;
    public String friendMobile;
    public String avatar;

    /**
     * 好友备注
     */
    public String friendRemark;
    /**
     * 是否上锁
     */
    public boolean lock;
    /**
     * Stored and parcelled as a plain int; this class checks no values.
     */
    public int permission;

    /**
     * May be null, and the parcel wrapper keeps null distinct from an empty list.
     */
    public List<ShareWeekPlan> weekPlans;

    /**
     * Leaves every field at its default. The parcel wrapper calls this to create an instance
     * before it fills the fields.
     */
    public FriendShareInfo() {

    }

    public FriendShareInfo(FriendInfo friendInfo) {
        // Copies seven fields from friendInfo. lock stays false, permission 0 and weekPlans null,
        // because nothing else is read. A null friendInfo throws NullPointerException here.
        this.shareFriendId = friendInfo.getShareFriendId();
        this.avatar = friendInfo.getFriendAvatar();
        this.friendId = friendInfo.getFriendId();
        this.friendMobile = friendInfo.getFriendMobile();
        this.friendRemark = friendInfo.getFriendRemark();
        this.friendName = friendInfo.getFriendName();
        this.friendNickname = friendInfo.getFriendNickname();
    }

    /**
     * 将{@link FriendShareInfo}转成{@link FriendInfo}
     */
    public FriendInfo toFriendInfo() {
        // Copies the same seven fields back and always marks the result with isFriend 1,
        // isRegisted 1 and FRIEND_ACCEPT. lock, permission and weekPlans are not carried over.
        FriendInfo friendInfo = new FriendInfo();
        friendInfo.setShareFriendId(shareFriendId);
        friendInfo.setFriendId(friendId);
        friendInfo.setFriendName(friendName);
        friendInfo.setFriendNickname(friendNickname);
        friendInfo.setFriendAvatar(avatar);
        friendInfo.setFriendMobile(friendMobile);
        friendInfo.setFriendRemark(friendRemark);
        friendInfo.setIsFriend(1);
        friendInfo.setIsRegisted(1);
        friendInfo.setFriendType(FriendType.FRIEND_ACCEPT);
        return friendInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFriendMobile() {
        return friendMobile;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public int getPermission() {
        return permission;
    }

    public int getShareFriendId() {
        return shareFriendId;
    }

    public String getShowName() {
        // Returns the first of remark, nickname, name and mobile that is neither null nor empty,
        // or else the empty string. For example, a null remark, a "" nickname and a name of "abc"
        // give "abc". A name of a single space counts as non-empty and wins over mobile.
        if (!TextUtils.isEmpty(friendRemark)) {
            return friendRemark;
        }
        if (!TextUtils.isEmpty(friendNickname)) {
            return friendNickname;
        }
        if (!TextUtils.isEmpty(friendName)) {
            return friendName;
        }
        if (!TextUtils.isEmpty(friendMobile)) {
            return friendMobile;
        }

        return "";
    }

    public List<ShareWeekPlan> getWeekPlans() {
        return weekPlans;
    }

    public boolean isLock() {
        return lock;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFriendMobile(String friendMobile) {
        this.friendMobile = friendMobile;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendNickname(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setShareFriendId(int shareFriendId) {
        this.shareFriendId = shareFriendId;
    }

    public void setWeekPlans(List<ShareWeekPlan> weekPlans) {
        this.weekPlans = weekPlans;
    }
}
