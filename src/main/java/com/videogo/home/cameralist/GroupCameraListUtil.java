/*
 * Static helpers for camera groups. reloadCameraGroup reads the groups stored locally and writes
 * them to the memory cache. Then, for each group that has a wrapper, it clears the loading flag
 * and rewrites that group's home-page data. The save and sort helpers pass straight to the
 * GroupListSortHelper singleton.
 */
package com.videogo.home.cameralist;

import androidx.annotation.WorkerThread;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.home.homepage.data.HomePageDataUtils;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.resources.GroupListSortHelper;

import java.util.List;

public class GroupCameraListUtil {

    /**
     * 加载分组下的设备列表
     */
    @WorkerThread
    public static void reloadCameraGroup() {
        //本地查询分组列表
        List<CameraGroup> localGroups = CameraGroupRepository.getCameraGroup().local();
        // A null local result leaves the cache and the UI data untouched. An empty list still
        // replaces the cached groups.
        if (localGroups != null) {
            // 更新分组信息到内存缓存
            HomePageDataUtils.getInstance().setCameraGroupToMemoryCache(localGroups);
            for (CameraGroup group : localGroups) {
                CameraGroupWrapper cameraGroup = CameraGroupHelper.INSTANCE.getCameraGroupById(group.getId());
                // Groups that have no wrapper are skipped: their loading flag is not cleared and
                // their page data is not rewritten.
                if (cameraGroup != null) {
                    // The flag is cleared before the group's page data is rewritten.
                    cameraGroup.setLoadingCameras(false);
                    // 更新完分组列表重新设置数据给UI侧
                    HomePageDataUtils.getInstance().setHomePageDataToMemoryCache(group.getId(), true, false);
                }
            }
        }
    }

    public static void saveGroupInfoList(List<CameraGroupWrapper> cameraGroupWrapperList) {
        GroupListSortHelper.getInstance().saveGroupInfoList(cameraGroupWrapperList);
    }

    public static void sortCameraGroupList(List<CameraGroup> cameraGroupList) {
        GroupListSortHelper.getInstance().sortGroupInfoList(cameraGroupList);
    }


}
