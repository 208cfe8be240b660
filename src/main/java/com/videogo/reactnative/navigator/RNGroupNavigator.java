/*
 * Launches React Native room (group) pages through EZReactBizActivity. The family-based add path
 * serializes the family to JSON and opens the "roomList" entry of the family bundle. The edit and
 * create paths both use getRnGroupIntent, which converts the chosen group and every listed group
 * to RnGroup JSON and sums each listed group's visible resource count from local repositories.
 * Those two wrappers differ only in the "groupType" extra, and they catch any exception raised
 * while building or starting the intent, printing its stack trace instead of rethrowing.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.reactnative.RnGroup;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RNGroupNavigator {
    /**
     * 添加房间
     */
    public static void startRnAddGroupPage(Context context, FamilyVo familyVo) {
        // A null context returns silently. familyVo is optional: when it is null the "familyVo"
        // extra is simply left out.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "com-ezvizlife-iotapp-base-family");
        intent.putExtra("entry", "roomList");

        if (familyVo != null) {
            intent.putExtra("familyVo", JsonUtils.toJson(familyVo));
        }

        context.startActivity(intent);

    }

    /**
     * 编辑房间
     */
    public static void startRnEditGroupPage(Context context, CameraGroup cameraGroup,
                                            List<CameraGroup> cameraGroups) {
        try {
            // Any exception is caught below, for example the NullPointerException a null
            // cameraGroups list causes in getRnGroupIntent's loop, so in that case no page opens
            // and the caller sees no error.
            Intent intent = getRnGroupIntent(context, cameraGroup, cameraGroups);
            intent.putExtra("groupType", "editGroup");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加房间
     */
    public static void startRnAddGroupPage(Context context) {
        // Delegates with a null family, so the resulting intent carries no "familyVo" extra.
        startRnAddGroupPage(context, null);
    }

    /**
     * 添加房间
     */
    public static void startRnAddGroupPage(Context context, CameraGroup cameraGroup,
                                           List<CameraGroup> cameraGroups) {
        try {
            Intent intent = getRnGroupIntent(context, cameraGroup, cameraGroups);
            // Builds the same intent as the edit page; only the groupType value differs.
            intent.putExtra("groupType", "creatGroup");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NotNull
    public static Intent getRnGroupIntent(Context context, CameraGroup cameraGroup, List<CameraGroup> cameraGroups) {
        RnGroup group = new RnGroup();
        group.toRnGroup(cameraGroup);

        ArrayList<String> allGroupInfos = new ArrayList<>();
        int allDeviceNum = 0;
        for (CameraGroup tmpCameraGroup : cameraGroups) {
            RnGroup tmp = new RnGroup();
            tmp.toRnGroup(tmpCameraGroup);
            allGroupInfos.add(JsonUtils.toJson(tmp));
            allDeviceNum += getAllResourceCountByGroup(tmpCameraGroup.getId());
        }

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleGroupSetting");
        intent.putExtra("entry", "groupSetting");
        // 加上所有组的设备数，
        intent.putExtra("allDeviceNum", allDeviceNum);

        intent.putExtra("groupInfo", JsonUtils.toJson(group));
        intent.putStringArrayListExtra("allGroupInfos", allGroupInfos);
        return intent;
    }


    /**
     * Counts camera and AI resources of the group from local data, skipping entries whose conceal
     * value is 1. If a lookup fails, the exception is printed and the count reached so far is
     * returned: 0 if it fails before the loops, a partial total if it fails during them. Example:
     * 4 cameras with one concealed plus 2 visible AI resources gives 5.
     */
    public static int getAllResourceCountByGroup(int group) {
        int deviceNum = 0;
        try {
            List<CameraResourceInfo> cameraResourceInfoList = DeviceRepository.getCameraResources(group).local();
            List<AiResourceInfo> aiResourceInfoList = DeviceRepository.getAiResources(group).local();
            for (CameraResourceInfo tmp : cameraResourceInfoList) {
                if (tmp.getConceal() == 1) {  //conceal=1表示设备被隐藏了，conceal=0表示设备没被隐藏
                    continue;
                }
                deviceNum++;
            }
            for (AiResourceInfo tmp : aiResourceInfoList) {
                if (tmp.getConceal() == 1) {  //conceal=1表示设备被隐藏了，conceal=0表示设备没被隐藏
                    continue;
                }
                deviceNum++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceNum;
    }
}
