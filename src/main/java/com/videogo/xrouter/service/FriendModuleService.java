/*
 * Friend-module provider that opens the friend picker with a request code. It also keeps a cache
 * of received invitations that callers set, insert into, read and clear. A changed-count flag is
 * read by isFriendCountChanged and reset by resetDataChangeFlag.
 */
package com.videogo.xrouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.device.DeviceCameraPair;
import com.videogo.model.v3.share.FriendShareInfo;
import com.videogo.restful.bean.resp.friend.FriendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友模块对外提供的接口
 */
public interface FriendModuleService extends IProvider {

    //跳转选择好友界面
    void toSelectFriendActivity(Activity context, ArrayList<DeviceCameraPair> selectedDeviceList, int requestCode);

    //跳转选择好友界面
    void toSelectFriendActivity(Activity context, String shareUrl, int requestCode, List<FriendShareInfo> shareList, boolean enableSelectAll, int maxSelectCount);

    //获取未处理的邀请数量
    int getInvitationCount();

    //重置好友数量变化状态
    void resetDataChangeFlag();

    //是否需要重新拉取列表
    boolean isFriendCountChanged();

    //获取好友邀请消息列表
    List<FriendInfo> getReceiveInviteList();

    //设置好友列表缓存
    void setReceiveInviteList(List<FriendInfo> array);

    //清除缓存
    void clearReceiveInviteList();

    //清除静态变量
    void releaseCache();

    /**
     * Takes a list to add to the cached invitations, unlike setReceiveInviteList, which is handed
     * the whole list.
     */
    void insertReceiveInviteList(List<FriendInfo> success);
}
