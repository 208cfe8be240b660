package com.videogo.xrouter.service;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.square.RecommendVideoInfo;
import com.videogo.restful.bean.resp.SquareCameraInfo;
import com.videogo.restful.bean.resp.square.SquareVideoInfo;

/**
 * 广场服务所有
 */
public interface SquareActivityService extends IProvider {
    /**
     * 分享时间设置
     *
     * @param activity
     * @param cameraInfo
     * @param requestCode
     * @return void
     */
    void toVideoShareSettingsActivity(Activity activity, SquareCameraInfo cameraInfo, int requestCode);

    /**
     * 删除广场分享视频
     *
     * @param shareId
     * @param deviceSerial
     * @return void
     */
    void deleteSquareShare(String shareId, String deviceSerial) throws VideoGoNetSDKException;

    /**
     * 打开分享视频播放页面
     *
     * @param activity
     * @param deviceSerial
     * @param cameraName
     * @param imageUrl
     * @param isShareList  是否是分享人主页 true 广场主页面 false 分享成员人主页
     * @param item
     * @param enterType
     * @return void
     */
    void gotoSquarePlayActivity(Context activity, String deviceSerial, String cameraName, String imageUrl,
                                boolean isShareList, SquareVideoInfo item, int enterType);

    /**
     * 打开分享可实时调看页面
     *
     * @param activity
     * @param deviceSerial
     * @param cameraName
     * @param imageUrl
     * @param item
     * @param enterType
     * @return void
     */
    void gotoSquareRealPlayActivity(Context activity, String deviceSerial, String cameraName, String imageUrl,
                                    SquareVideoInfo item, int enterType);

    /**
     * 推荐弹窗
     *
     * @param activity
     * @param item
     * @return void
     */
    void playSquareVideo(Activity activity, RecommendVideoInfo item);

    /**
     * 推荐
     *
     * @param activity
     * @param item
     * @return void
     */
    void playSquareVideo(Activity activity, SquareVideoInfo item);
    /**
     * fragment 推荐
     *
     * @param activity
     * @param item
     * @return void
     */
    void playSquareVideo(Fragment activity, SquareVideoInfo item);

    /**
     * 分享好友
     *
     * @param activity
     * @param shareId
     * @param deviceSerial
     * @return void
     */
    void playSquareVideo(Activity activity, String shareId, String deviceSerial);
}
