/*
 * Keeps one process-wide list of received invitations and a changed flag in static fields, reached
 * only through synchronized methods; the flag records whether the list was altered since the last
 * resetDataChangeFlag, and releaseCache clears both the list and the flag.
 */
package com.videogo.friend;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.device.DeviceCameraPair;
import com.videogo.model.v3.share.FriendShareInfo;
import com.videogo.restful.bean.resp.friend.FriendInfo;
import com.videogo.xrouter.service.FriendModuleService;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend module's service at FriendNavigator's path: the cache of received friend invitations that
 * log-out and fingerprint log-in clear. The friend pages themselves are not in this tree, so the
 * select-friend calls open nothing.
 */
@Route(path = "/friend/FriendModuleService", extras = 9)
public class FriendModuleServiceImpl implements FriendModuleService {
    /**
     * Static, so every instance shares one list; getReceiveInviteList hands out copies, so edits
     * to a returned list do not reach this one.
     */
    private static final List<FriendInfo> sReceiveInviteList = new ArrayList<>();
    private static boolean sFriendCountChanged;

    @Override
    public void init(Context context) {

    }

    @Override
    public void toSelectFriendActivity(Activity context, ArrayList<DeviceCameraPair> selectedDeviceList, int requestCode) {

    }

    @Override
    public void toSelectFriendActivity(Activity context, String shareUrl, int requestCode, List<FriendShareInfo> shareList, boolean enableSelectAll, int maxSelectCount) {

    }

    @Override
    public synchronized int getInvitationCount() {
        return sReceiveInviteList.size();
    }

    @Override
    public synchronized void resetDataChangeFlag() {
        sFriendCountChanged = false;
    }

    @Override
    public synchronized boolean isFriendCountChanged() {
        return sFriendCountChanged;
    }

    @Override
    public synchronized List<FriendInfo> getReceiveInviteList() {
        return new ArrayList<>(sReceiveInviteList);
    }

    @Override
    public synchronized void setReceiveInviteList(List<FriendInfo> array) {
        // The flag turns on here only if there was something to replace; replacing an empty list
        // with an empty or null one leaves it as it was, while a non-empty new list turns it on in
        // insertReceiveInviteList.
        sFriendCountChanged |= !sReceiveInviteList.isEmpty();
        sReceiveInviteList.clear();
        insertReceiveInviteList(array);
    }

    @Override
    public synchronized void clearReceiveInviteList() {
        // Example: clearing a list of 2 sets the flag, while clearing an empty list keeps the
        // earlier value, because of the OR-assignment.
        sFriendCountChanged |= !sReceiveInviteList.isEmpty();
        sReceiveInviteList.clear();
    }

    @Override
    public synchronized void releaseCache() {
        // Unlike clearReceiveInviteList, this also drops the flag, so a released cache reports no
        // change.
        sReceiveInviteList.clear();
        sFriendCountChanged = false;
    }

    @Override
    public synchronized void insertReceiveInviteList(List<FriendInfo> success) {
        if (success != null && !success.isEmpty()) {
            sReceiveInviteList.addAll(success);
            sFriendCountChanged = true;
        }
    }
}
