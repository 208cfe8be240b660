/*
 * Holds a shared list of React Native module package entries and finds the entry for a device
 * page. It builds the key "<category>_<moduleType>" and returns the first entry whose getRnKey
 * matches. Each public lookup pairs one page kind with one module-type constant. Alarm messages
 * use their alarm type as the category. The static list is replaced as a whole by setPakages, so
 * lookups use whatever list was set last.
 */
package com.videogo.reactnative.middleware;

import android.text.TextUtils;

import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 设备原生数据类
 */
public class YSRNDeviceAccessConfig {

    // 添加设备引导页
    public static final String RNModuleAddGuidePage = "addGuidePage";
    // 添加设备配网页
    public static final String RNModuleAddSetupPage = "addSetupPage";
    // 列表卡片
    public static final String RNModuleListCard = "listCard";
    // 设备详情页
    public static final String RNModuleDetailPage = "detailPage";
    // 消息详情
    public static final String RNModuleMsgDetailPage = "msgDetailPage";

    // 所有设备列表模块
    public static List<YSRNModulePakageInfo> pakages = new ArrayList<YSRNModulePakageInfo>();


    public static void setPakages(List<YSRNModulePakageInfo> ysrnModulePakageInfoList) {
        // The caller's list reference is stored as is. Setting null makes every lookup return
        // null.
        pakages = ysrnModulePakageInfoList;
    }


    public static YSRNModulePakageInfo addGuidePageViewController(DeviceInfo deviceInfo) {

        // A null device returns null before any lookup.
        if(deviceInfo == null){
            return null;
        }

        return getPakageItem(deviceInfo.getDeviceCategory(), RNModuleAddGuidePage);
    }

    public static YSRNModulePakageInfo addSetupPageViewController(String deviceCategory) {

        // A null or empty category is rejected here. The DeviceInfo variants pass
        // getDeviceCategory through without this check.
        if(TextUtils.isEmpty(deviceCategory)){
            return null;
        }

        return getPakageItem(deviceCategory, RNModuleAddSetupPage);
    }

    public static YSRNModulePakageInfo cardView(DeviceInfo deviceInfo) {

        if(deviceInfo == null){
            return null;
        }

        return getPakageItem(deviceInfo.getDeviceCategory(), RNModuleListCard);
    }

    public static YSRNModulePakageInfo detailPageViewController(DeviceInfo deviceInfo) {

        if(deviceInfo == null){
            return null;
        }

        return getPakageItem(deviceInfo.getDeviceCategory(), RNModuleDetailPage);
    }

    public static YSRNModulePakageInfo getPakageItem(String deviceCategory, String rnModuleType){

        // For example, category "A1" with listCard gives "A1_listCard". A null category becomes
        // "null_listCard" through string concatenation.
        String rnkey = deviceCategory + "_" + rnModuleType;

        if(pakages == null){
            return null;
        }

        for(YSRNModulePakageInfo info : pakages){
            // If several entries share a key, the first in list order wins. Calling equals on
            // rnkey also copes with a null getRnKey.
            if(rnkey.equals(info.getRnKey())){
                return info;
            }
        }

        return null;
    }

    public static YSRNModulePakageInfo messageDetailPageViewController(AlarmMessage alarmMessage) {

        if(alarmMessage == null){
            return null;
        }

        // The alarm type is turned into a string by concatenation, so type 10000 gives the key
        // "10000_msgDetailPage".
        return getPakageItem(alarmMessage.getAlarmType()+"", RNModuleMsgDetailPage);
    }
}
