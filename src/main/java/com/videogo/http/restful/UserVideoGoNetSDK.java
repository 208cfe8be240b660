/*
 * Wraps user-account calls and terminal-list ordering behind one lazily created shared instance,
 * which holds the local settings store and the REST helper. sortTerminalList reorders a caller's
 * list in place in three passes. updateUserInfo maps a UserInfo onto a modify-user request and
 * posts it through the REST helper.
 */
package com.videogo.http.restful;

import android.text.TextUtils;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.Terminal;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.restful.RestfulUtils;
import com.videogo.restful.bean.req.ModifyUserInfo;
import com.videogo.restful.model.accountmgr.ModifyUserInfoReq;
import com.videogo.restful.model.accountmgr.ModifyUserInfoResp;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 用户相关
 */
public class UserVideoGoNetSDK {
    public static UserVideoGoNetSDK mUserVideoGoNetSDK;
    public LocalInfo mLocalInfo = null;
    public RestfulUtils mRestfulUtils = null;

    // 工具包配置信息
    public UserVideoGoNetSDK() {
        mLocalInfo = LocalInfo.getInstance();
        mRestfulUtils = RestfulUtils.getInstance();
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances; the first call creates the instance and every later call returns that same
     * object.
     */
    public synchronized static UserVideoGoNetSDK getInstance() {
        if (mUserVideoGoNetSDK == null) {
            mUserVideoGoNetSDK = new UserVideoGoNetSDK();
        }

        return mUserVideoGoNetSDK;
    }

    /**
     * 排序终端列表
     * @param terminalList
     */
    public void sortTerminalList(List<Terminal> terminalList) {
        if (terminalList == null) {
            return;
        }
        // First pass: Collections.sort is stable, so terminals whose sign type is "Bind" move
        // ahead of all others while each group keeps its earlier order.
        Collections.sort(terminalList, new Comparator<Terminal>() {
            @Override
            public int compare(Terminal t1, Terminal t2) {
                boolean b1 = "Bind".equals(t1.getSignType());
                boolean b2 = "Bind".equals(t2.getSignType());

                if (b1 == b2) {
                    return 0;
                }

                return !b1 ? 1 : -1;
            }
        });


        // Second pass: terminals with the same sign type are ordered by CommonUtils.dateCompare on
        // their last-modified times, and pairs with differing types compare as equal.
        Collections.sort(terminalList, new Comparator<Terminal>() {
            @Override
            public int compare(Terminal t1, Terminal t2) {
                if (TextUtils.equals(t1.getSignType(), t2.getSignType())) {
                    return CommonUtils.dateCompare(t1.getLastModifytime(), t2.getLastModifytime());
                } else {
                    return 0;
                }
            }
        });

        String sign = mLocalInfo.getHardwareCode();

        // Last pass moves the first terminal whose sign matches this device's hardware code to
        // index 0. The break is needed because the list was changed inside the for-each loop, and
        // taking another step would make the iterator throw ConcurrentModificationException.
        for (Terminal terminal : terminalList) {
            if (TextUtils.equals(sign, terminal.getSign())) {
                terminalList.remove(terminal);
                terminalList.add(0, terminal);
                break;
            }
        }
    }

    /**
     * 更新用户信息
     * @param userInfo
     * @throws VideoGoNetSDKException
     */
    public void updateUserInfo(UserInfo userInfo) throws VideoGoNetSDKException {
        ModifyUserInfo modifyUserInfo = new ModifyUserInfo();
        modifyUserInfo.setEmail(userInfo.getEmail());
        modifyUserInfo.setLocation(userInfo.getLocation());
        modifyUserInfo.setPhone(userInfo.getPhone());
        // The nickname sent to the server is filled from the home title, not from a name field.
        modifyUserInfo.setNickName(userInfo.getHomeTitle());
        ModifyUserInfoReq modifyUserInfoReq = new ModifyUserInfoReq();
        ModifyUserInfoResp modifyUserInfoResp = new ModifyUserInfoResp();
        mRestfulUtils.postData(modifyUserInfoReq.buidParams
                (modifyUserInfo), "/api/user/update", modifyUserInfoResp);
    }

}
