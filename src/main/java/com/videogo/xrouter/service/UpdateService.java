package com.videogo.xrouter.service;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.update.ICheckVersionTaskCallBack;

/**
 * 终端版本更新
 */
public interface UpdateService extends IProvider {
    /**
     * 初始化Tinker库
     *
     * @param context
     */
    void initTinkerLibs(Application context);

    /**
     * 检测Tinker更新
     *
     * @param context
     */
    void checkUpdateTask(ICheckVersionTaskCallBack context);

    /**
     * 打副本
     *
     * @param context
     */
    void patchTest(Context context);

    /**
     * 清除副本
     *
     * @param context
     */
    void startPatch(Activity context);

    /**
     * 副本信息
     *
     * @param context
     */
    void showTinkerInfo(Context context);

    /**
     * 皮肤信息
     */
    void checkUpdateSkin();


    /**
     * 获取版本号
     */
    String getPatchVersion(Context context);


    /**
     * 更新弹窗
     *
     * @param activity
     * @param versionInfo
     * @param flag
     * @param dismissListener
     * @return android.app.Dialog
     */
    Dialog createUpdateDialog(Activity activity, ClientVersionInfo versionInfo, Boolean flag,
                              DialogInterface.OnDismissListener dismissListener);

}
