package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Routes an inserted model to the proxy class generated for its concrete type.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one model object into the realm by handing it to the proxy class of its model type.
     * The realm, the object and the cache map all pass unchanged to exactly one proxy insert, so
     * that proxy sees the same cache the caller supplied. A null object fails at the getClass call
     * below with a NullPointerException before any proxy is reached. Every model class that may be
     * inserted needs its own branch here. A class without one compiles fine and is only rejected
     * at runtime, at the end of the chain.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object is an instance of a proxy subclass, so its own class would match no
        // branch below. Stepping up one level to the superclass gives the model class the branches
        // test against. An unmanaged object is a plain model instance and its own class is used as
        // is. Only one level is ever stepped, so a non-proxy subclass of a model class keeps its
        // own class and ends in the exception.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses exact class equality, not assignability, so at most one branch can match.
        // The order of the branches never changes which proxy handles an object; it only changes
        // how many comparisons run first. The chain has 79 branches, so a class in the last branch
        // is found after 79 equality checks, and an unknown class fails after all 79.
        if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
            // The cast cannot fail: clazz equals this model class, and the object is either an
            // instance of exactly that class or a proxy whose superclass is that class.
            com_videogo_log_flow_biz_BizKeyInfoRealmProxy.insert(realm, (com.videogo.log.flow.biz.BizKeyInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
            com_videogo_model_advertisement_AdvertisementRealmProxy.insert(realm, (com.videogo.model.advertisement.Advertisement) object, cache);
        } else if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
            com_videogo_model_square_RecommendBannerInfoRealmProxy.insert(realm, (com.videogo.model.square.RecommendBannerInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
            com_videogo_model_square_RecommendVideoInfoRealmProxy.insert(realm, (com.videogo.model.square.RecommendVideoInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
            com_videogo_model_square_SquareShareInfoRealmProxy.insert(realm, (com.videogo.model.square.SquareShareInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.square.VideoChannelData.class)) {
            com_videogo_model_square_VideoChannelDataRealmProxy.insert(realm, (com.videogo.model.square.VideoChannelData) object, cache);
        } else if (clazz.equals(com.videogo.model.square.VideoChannelInfo.class)) {
            com_videogo_model_square_VideoChannelInfoRealmProxy.insert(realm, (com.videogo.model.square.VideoChannelInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class)) {
            com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.insert(realm, (com.videogo.model.v3.alarm.AlarmValueAddedInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
            com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.insert(realm, (com.videogo.model.v3.cardvr.CarDvrInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.cateye.FaceImageInfo.class)) {
            com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insert(realm, (com.videogo.model.v3.cateye.FaceImageInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.ClientVersionInfo.class)) {
            com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.ClientVersionInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class)) {
            com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.insert(realm, (com.videogo.model.v3.configuration.DeviceUpgradeConfig) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.GrayConfigInfo.class)) {
            com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.GrayConfigInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
            com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.P2PConfigInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
            com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.SmsLinkInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.SystemConfigInfo.class)) {
            com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.SystemConfigInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
            com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.UserGrayConfigInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.detector.DetectorDeviceRelation.class)) {
            com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.insert(realm, (com.videogo.model.v3.detector.DetectorDeviceRelation) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.detector.DetectorInfo.class)) {
            com_videogo_model_v3_detector_DetectorInfoRealmProxy.insert(realm, (com.videogo.model.v3.detector.DetectorInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.AiGatherInfo.class)) {
            com_videogo_model_v3_device_AiGatherInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AiGatherInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.AiResourceInfo.class)) {
            com_videogo_model_v3_device_AiResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AiResourceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.AlarmNoDisturbInfo.class)) {
            com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AlarmNoDisturbInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.BabyMachineInfo.class)) {
            com_videogo_model_v3_device_BabyMachineInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.BabyMachineInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
            com_videogo_model_v3_device_CameraGroupRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraGroup) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.CameraInfo.class)) {
            com_videogo_model_v3_device_CameraInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.CameraResourceInfo.class)) {
            com_videogo_model_v3_device_CameraResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraResourceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.CameraShareInfo.class)) {
            com_videogo_model_v3_device_CameraShareInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraShareInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ChannelStatus.class)) {
            com_videogo_model_v3_device_ChannelStatusRealmProxy.insert(realm, (com.videogo.model.v3.device.ChannelStatus) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ClockInfo.class)) {
            com_videogo_model_v3_device_ClockInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ClockInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DefenceScheduleInfo.class)) {
            com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DefenceScheduleInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceChannelStatus.class)) {
            com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceChannelStatus) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceCloudInfo.class)) {
            com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceCloudInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceConnectionInfo.class)) {
            com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceConnectionInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceBasic.class)) {
            com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDefenceBasic) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceScheduleV2.class)) {
            com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDefenceScheduleV2) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDormancyInfo.class)) {
            com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDormancyInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceFaceInfo.class)) {
            com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceFaceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
            com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceGroupRelation) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceInfo.class)) {
            com_videogo_model_v3_device_DeviceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
            com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceNoremindInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
            com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceP2PInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
            com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceSecretKeyInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusExtInfo.class)) {
            com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusExtInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusInfo.class)) {
            com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusOptionals.class)) {
            com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusOptionals) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class)) {
            com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceSwitchStatusInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceTtsInfo.class)) {
            com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceTtsInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceWeixinInfo.class)) {
            com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceWeixinInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceWifiInfo.class)) {
            com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceWifiInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.MiniProgramConfigDto.class)) {
            com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.insert(realm, (com.videogo.model.v3.device.MiniProgramConfigDto) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.OfflinePlanInfo.class)) {
            com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.OfflinePlanInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.P2PSecret.class)) {
            com_videogo_model_v3_device_P2PSecretRealmProxy.insert(realm, (com.videogo.model.v3.device.P2PSecret) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.P2PServerInfo.class)) {
            com_videogo_model_v3_device_P2PServerInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.P2PServerInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ProductInfo.class)) {
            com_videogo_model_v3_device_ProductInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ProductInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ProductRNConfig.class)) {
            com_videogo_model_v3_device_ProductRNConfigRealmProxy.insert(realm, (com.videogo.model.v3.device.ProductRNConfig) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.PublicKeyInfo.class)) {
            com_videogo_model_v3_device_PublicKeyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.PublicKeyInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ResourceGatherInfo.class)) {
            com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ResourceGatherInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ResourceInfo.class)) {
            com_videogo_model_v3_device_ResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ResourceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.SensitivityInfo.class)) {
            com_videogo_model_v3_device_SensitivityInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.SensitivityInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.UpgradePackageInfo.class)) {
            com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.UpgradePackageInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.VideoQualityInfo.class)) {
            com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VideoQualityInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.VoiceInfo.class)) {
            com_videogo_model_v3_device_VoiceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VoiceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.VTMInfo.class)) {
            com_videogo_model_v3_device_VTMInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VTMInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
            com_videogo_model_v3_file_FileInfoRealmProxy.insert(realm, (com.videogo.model.v3.file.FileInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.file.MulLanInfo.class)) {
            com_videogo_model_v3_file_MulLanInfoRealmProxy.insert(realm, (com.videogo.model.v3.file.MulLanInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.panoramic.PanoramicInfo.class)) {
            com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.insert(realm, (com.videogo.model.v3.panoramic.PanoramicInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
            com_videogo_model_v3_panoramic_PicInfoRealmProxy.insert(realm, (com.videogo.model.v3.panoramic.PicInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.reactnative.BidInfo.class)) {
            com_videogo_model_v3_reactnative_BidInfoRealmProxy.insert(realm, (com.videogo.model.v3.reactnative.BidInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.AutoSceneInfo.class)) {
            com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.AutoSceneInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneDevice.class)) {
            com_videogo_model_v3_smart_SceneDeviceRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneDevice) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneGroupRelation.class)) {
            com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneGroupRelation) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneInfo.class)) {
            com_videogo_model_v3_smart_SceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.TemplateSceneInfo.class)) {
            com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.TemplateSceneInfo) object, cache);
        } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareChannel.class)) {
            com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.insert(realm, (com.videogo.restful.bean.resp.square.SquareChannel) object, cache);
        } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
            com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.insert(realm, (com.videogo.restful.bean.resp.square.SquareTopic) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
            com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.insert(realm, (com.videogo.model.v3.device.FamilyIdDeviceSerial) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
            com_videogo_model_v3_family_FamilyVoRealmProxy.insert(realm, (com.videogo.model.v3.family.FamilyVo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
            com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.insert(realm, (com.videogo.model.v3.intelligent.ManualRulePage) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            com_videogo_model_v3_OEMPackageInfoRealmProxy.insert(realm, (com.videogo.model.v3.OEMPackageInfo) object, cache);
        } else {
            // Reached for any class with no branch above, including a non-proxy subclass of a
            // model class. No proxy insert has run at this point, so this method writes nothing
            // before throwing.
            throw getMissingProxyClassException(clazz);
        }
    }

}
