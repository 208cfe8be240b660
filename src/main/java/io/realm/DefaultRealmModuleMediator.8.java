package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Set;

/**
 * Marks this mediator as a Realm module. The classes it names are the ones the module covers.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this mediator handles. getModelClasses hands out this same static
     * instance, so every caller sees one shared set.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns the shared field itself on every call, not a new set, so any change made through the
     * result is visible to all later callers.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Maps a model class to the plain name stored for it. Adding a model means adding a branch
     * here and adding the class to MODEL_CLASSES. Without the branch, any lookup for the new class
     * throws below.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before the comparisons, so an argument rejected by the base-class check never
        // reaches the name chain.
        checkClass(clazz);

        // Each branch returns the bare simple name, with the package dropped. These names must
        // stay unique across the whole module: two models with the same simple name in different
        // packages would map to the same string. For example, CameraInfo.class returns
        // "CameraInfo", while a subclass of CameraInfo falls through to the throw below.
        if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
            return "BizKeyInfo";
        }
        if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
            return "Advertisement";
        }
        if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
            return "RecommendBannerInfo";
        }
        if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
            return "RecommendVideoInfo";
        }
        if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
            return "SquareShareInfo";
        }
        if (clazz.equals(com.videogo.model.square.VideoChannelData.class)) {
            return "VideoChannelData";
        }
        if (clazz.equals(com.videogo.model.square.VideoChannelInfo.class)) {
            return "VideoChannelInfo";
        }
        if (clazz.equals(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class)) {
            return "AlarmValueAddedInfo";
        }
        if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
            return "CarDvrInfo";
        }
        if (clazz.equals(com.videogo.model.v3.cateye.FaceImageInfo.class)) {
            return "FaceImageInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.ClientVersionInfo.class)) {
            return "ClientVersionInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class)) {
            return "DeviceUpgradeConfig";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.GrayConfigInfo.class)) {
            return "GrayConfigInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
            return "P2PConfigInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
            return "SmsLinkInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.SystemConfigInfo.class)) {
            return "SystemConfigInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
            return "UserGrayConfigInfo";
        }
        if (clazz.equals(com.videogo.model.v3.detector.DetectorDeviceRelation.class)) {
            return "DetectorDeviceRelation";
        }
        if (clazz.equals(com.videogo.model.v3.detector.DetectorInfo.class)) {
            return "DetectorInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.AiGatherInfo.class)) {
            return "AiGatherInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.AiResourceInfo.class)) {
            return "AiResourceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.AlarmNoDisturbInfo.class)) {
            return "AlarmNoDisturbInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.BabyMachineInfo.class)) {
            return "BabyMachineInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
            return "CameraGroup";
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraInfo.class)) {
            return "CameraInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraResourceInfo.class)) {
            return "CameraResourceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraShareInfo.class)) {
            return "CameraShareInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ChannelStatus.class)) {
            return "ChannelStatus";
        }
        if (clazz.equals(com.videogo.model.v3.device.ClockInfo.class)) {
            return "ClockInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DefenceScheduleInfo.class)) {
            return "DefenceScheduleInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceChannelStatus.class)) {
            return "DeviceChannelStatus";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceCloudInfo.class)) {
            return "DeviceCloudInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceConnectionInfo.class)) {
            return "DeviceConnectionInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceBasic.class)) {
            return "DeviceDefenceBasic";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceScheduleV2.class)) {
            return "DeviceDefenceScheduleV2";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDormancyInfo.class)) {
            return "DeviceDormancyInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceFaceInfo.class)) {
            return "DeviceFaceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
            return "DeviceGroupRelation";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceInfo.class)) {
            return "DeviceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
            return "DeviceNoremindInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
            return "DeviceP2PInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
            return "DeviceSecretKeyInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusExtInfo.class)) {
            return "DeviceStatusExtInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusInfo.class)) {
            return "DeviceStatusInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusOptionals.class)) {
            return "DeviceStatusOptionals";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class)) {
            return "DeviceSwitchStatusInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceTtsInfo.class)) {
            return "DeviceTtsInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceWeixinInfo.class)) {
            return "DeviceWeixinInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceWifiInfo.class)) {
            return "DeviceWifiInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.MiniProgramConfigDto.class)) {
            return "MiniProgramConfigDto";
        }
        if (clazz.equals(com.videogo.model.v3.device.OfflinePlanInfo.class)) {
            return "OfflinePlanInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.P2PSecret.class)) {
            return "P2PSecret";
        }
        if (clazz.equals(com.videogo.model.v3.device.P2PServerInfo.class)) {
            return "P2PServerInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ProductInfo.class)) {
            return "ProductInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ProductRNConfig.class)) {
            return "ProductRNConfig";
        }
        if (clazz.equals(com.videogo.model.v3.device.PublicKeyInfo.class)) {
            return "PublicKeyInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ResourceGatherInfo.class)) {
            return "ResourceGatherInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ResourceInfo.class)) {
            return "ResourceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.SensitivityInfo.class)) {
            return "SensitivityInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.UpgradePackageInfo.class)) {
            return "UpgradePackageInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.VideoQualityInfo.class)) {
            return "VideoQualityInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.VoiceInfo.class)) {
            return "VoiceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.VTMInfo.class)) {
            return "VTMInfo";
        }
        if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
            return "FileInfo";
        }
        if (clazz.equals(com.videogo.model.v3.file.MulLanInfo.class)) {
            return "MulLanInfo";
        }
        if (clazz.equals(com.videogo.model.v3.panoramic.PanoramicInfo.class)) {
            return "PanoramicInfo";
        }
        if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
            return "PicInfo";
        }
        if (clazz.equals(com.videogo.model.v3.reactnative.BidInfo.class)) {
            return "BidInfo";
        }
        if (clazz.equals(com.videogo.model.v3.smart.AutoSceneInfo.class)) {
            return "AutoSceneInfo";
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneDevice.class)) {
            return "SceneDevice";
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneGroupRelation.class)) {
            return "SceneGroupRelation";
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneInfo.class)) {
            return "SceneInfo";
        }
        if (clazz.equals(com.videogo.model.v3.smart.TemplateSceneInfo.class)) {
            return "TemplateSceneInfo";
        }
        if (clazz.equals(com.videogo.restful.bean.resp.square.SquareChannel.class)) {
            return "SquareChannel";
        }
        if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
            return "SquareTopic";
        }
        // Branch order has no effect on the result, because each class equals at most one literal.
        // The chain is linear, so a lookup costs one comparison per earlier branch.
        // FamilyIdDeviceSerial sits outside the package grouping, but that changes nothing here.
        if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
            return "FamilyIdDeviceSerial";
        }
        if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
            return "FamilyVo";
        }
        if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
            return "ManualRulePage";
        }
        if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            return "OEMPackageInfo";
        }
        // Reached only when no branch matched, so the class is unknown to this mediator. A
        // subclass of a listed model also ends up here, because Class.equals matches only the
        // exact class.
        throw getMissingProxyClassException(clazz);
    }

}
