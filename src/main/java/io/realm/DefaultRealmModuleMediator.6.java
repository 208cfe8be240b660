package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;

import java.io.IOException;

/**
 * Marks this mediator as a Realm module. The classes it can build from a JSON stream are exactly
 * those named in the branches below.
 */
@RealmModule
public class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Maps each supported model class to its matching proxy, and throws for
     * classes that have no proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The class is validated before any branch is tried. Every comparison below calls
        // clazz.equals, so a null clazz that got past this check would throw NullPointerException
        // at the first branch.
        checkClass(clazz);

        // Matching uses exact Class equality, not isAssignableFrom. A subclass of a model, or a
        // generated proxy class passed in as clazz, matches no branch and ends in the exception at
        // the bottom. Each branch tests a distinct class, so the order of branches never changes
        // which one is taken. Order only sets how many comparisons a lookup costs, and classes
        // near the end pay for every test before them.
        if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
            // The proxy reads the object from the stream and creates it in the given realm.
            // clazz.cast then checks the result's type at runtime, so a branch paired with the
            // wrong proxy fails here with ClassCastException instead of handing the caller a
            // mistyped E. An IOException raised while reading passes straight out of this method.
            return clazz.cast(com_videogo_log_flow_biz_BizKeyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
            return clazz.cast(com_videogo_model_advertisement_AdvertisementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
            return clazz.cast(com_videogo_model_square_RecommendBannerInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
            return clazz.cast(com_videogo_model_square_RecommendVideoInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
            return clazz.cast(com_videogo_model_square_SquareShareInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.square.VideoChannelData.class)) {
            return clazz.cast(com_videogo_model_square_VideoChannelDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.square.VideoChannelInfo.class)) {
            return clazz.cast(com_videogo_model_square_VideoChannelInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class)) {
            return clazz.cast(com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
            return clazz.cast(com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.cateye.FaceImageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.configuration.ClientVersionInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.configuration.GrayConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.configuration.SystemConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.detector.DetectorDeviceRelation.class)) {
            return clazz.cast(com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.detector.DetectorInfo.class)) {
            return clazz.cast(com_videogo_model_v3_detector_DetectorInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.AiGatherInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AiGatherInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.AiResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AiResourceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.AlarmNoDisturbInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.BabyMachineInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_BabyMachineInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.CameraInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.CameraResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraResourceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.CameraShareInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraShareInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.ChannelStatus.class)) {
            return clazz.cast(com_videogo_model_v3_device_ChannelStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.ClockInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ClockInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DefenceScheduleInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceChannelStatus.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceCloudInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceConnectionInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceBasic.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceScheduleV2.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDormancyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceFaceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusExtInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusOptionals.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceTtsInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceWeixinInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceWifiInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.MiniProgramConfigDto.class)) {
            return clazz.cast(com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.OfflinePlanInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.P2PSecret.class)) {
            return clazz.cast(com_videogo_model_v3_device_P2PSecretRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.P2PServerInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_P2PServerInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.ProductInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ProductInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.ProductRNConfig.class)) {
            return clazz.cast(com_videogo_model_v3_device_ProductRNConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.PublicKeyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_PublicKeyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.ResourceGatherInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.ResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ResourceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.SensitivityInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_SensitivityInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.UpgradePackageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.VideoQualityInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.VoiceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_VoiceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.VTMInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_VTMInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
            return clazz.cast(com_videogo_model_v3_file_FileInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.file.MulLanInfo.class)) {
            return clazz.cast(com_videogo_model_v3_file_MulLanInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.panoramic.PanoramicInfo.class)) {
            return clazz.cast(com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
            return clazz.cast(com_videogo_model_v3_panoramic_PicInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.reactnative.BidInfo.class)) {
            return clazz.cast(com_videogo_model_v3_reactnative_BidInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.smart.AutoSceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneDevice.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneDeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneGroupRelation.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.smart.TemplateSceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareChannel.class)) {
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
            return clazz.cast(com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
            return clazz.cast(com_videogo_model_v3_family_FamilyVoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
            return clazz.cast(com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_OEMPackageInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The exception is thrown rather than returned, so this method never returns null for
            // an unsupported class. Callers get either a built object or an exception.
            throw getMissingProxyClassException(clazz);
        }
    }

}
