package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adding a model class here takes both a matching proxy class and a branch in every dispatch
 * method; a class with no branch still compiles and fails only at run time at the final throw.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Routes each supported model class to its generated proxy so the proxy can create or update
     * the object from a JSON object.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // Runs before any branch so a bad class argument is rejected up front; the chain below
        // calls clazz.equals, so a null clazz would otherwise surface as a bare
        // NullPointerException on the first test.
        checkClass(clazz);

        // Each branch matches the exact Class object with equals, not isAssignableFrom. A subclass
        // of a listed model, or a proxy class passed back in, matches nothing here and reaches the
        // final throw.
        if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
            // The proxy's result is checked by clazz.cast, which throws ClassCastException if the
            // proxy hands back an object of another type; the (E) cast adds no check of its own.
            // The update flag and any JSONException pass through unchanged.
            return (E) clazz.cast(com_videogo_log_flow_biz_BizKeyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
            return (E) clazz.cast(com_videogo_model_advertisement_AdvertisementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
            return (E) clazz.cast(com_videogo_model_square_RecommendBannerInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
            return (E) clazz.cast(com_videogo_model_square_RecommendVideoInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
            return (E) clazz.cast(com_videogo_model_square_SquareShareInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // VideoChannelData and VideoChannelInfo differ only in their last word, so a branch copied
        // from the wrong line would still compile and return the wrong proxy's object; clazz.cast
        // would then throw at run time.
        if (clazz.equals(com.videogo.model.square.VideoChannelData.class)) {
            return (E) clazz.cast(com_videogo_model_square_VideoChannelDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.square.VideoChannelInfo.class)) {
            return (E) clazz.cast(com_videogo_model_square_VideoChannelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.cateye.FaceImageInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.ClientVersionInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class)) {
            return (E) clazz.cast(com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.GrayConfigInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.SystemConfigInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.detector.DetectorDeviceRelation.class)) {
            return (E) clazz.cast(com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.detector.DetectorInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_detector_DetectorInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.AiGatherInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_AiGatherInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.AiResourceInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_AiResourceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.AlarmNoDisturbInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.BabyMachineInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_BabyMachineInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_CameraGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_CameraInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraResourceInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_CameraResourceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraShareInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_CameraShareInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.ChannelStatus.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_ChannelStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.ClockInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_ClockInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DefenceScheduleInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // ChannelStatus above and DeviceChannelStatus here are separate classes with separate
        // proxies; equals never matches one for the other.
        if (clazz.equals(com.videogo.model.v3.device.DeviceChannelStatus.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceCloudInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceConnectionInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceBasic.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceScheduleV2.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDormancyInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceFaceInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusExtInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusOptionals.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceTtsInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceWeixinInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceWifiInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.MiniProgramConfigDto.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.OfflinePlanInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.P2PSecret.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_P2PSecretRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.P2PServerInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_P2PServerInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.ProductInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_ProductInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.ProductRNConfig.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_ProductRNConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.PublicKeyInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_PublicKeyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.ResourceGatherInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.ResourceInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_ResourceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.SensitivityInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_SensitivityInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.UpgradePackageInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.VideoQualityInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.VoiceInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_VoiceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.VTMInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_VTMInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_file_FileInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.file.MulLanInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_file_MulLanInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.panoramic.PanoramicInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_panoramic_PicInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.reactnative.BidInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_reactnative_BidInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.smart.AutoSceneInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneDevice.class)) {
            return (E) clazz.cast(com_videogo_model_v3_smart_SceneDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneGroupRelation.class)) {
            return (E) clazz.cast(com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_smart_SceneInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.smart.TemplateSceneInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.restful.bean.resp.square.SquareChannel.class)) {
            return (E) clazz.cast(com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
            return (E) clazz.cast(com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // This class breaks the package grouping of the branches above. That is harmless, since
        // the tests are mutually exclusive and at most one can match. A second branch for the same
        // class would never run, so each class must appear once.
        if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_family_FamilyVoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
            return (E) clazz.cast(com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The chain is tested top to bottom, so cost grows with position: a call for this last
        // class makes 79 equals checks before it dispatches, while the first class needs only one.
        if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_OEMPackageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached only when clazz equals none of the 79 listed classes. The base class builds the
        // exception and it is thrown here, which also ends the method without a return value.
        throw getMissingProxyClassException(clazz);
    }

}
