package io.realm;

import com.videogo.log.flow.biz.BizKeyInfo;
import com.videogo.model.advertisement.Advertisement;
import com.videogo.model.square.RecommendBannerInfo;
import com.videogo.model.square.RecommendVideoInfo;
import com.videogo.model.square.SquareShareInfo;
import com.videogo.model.square.VideoChannelData;
import com.videogo.model.square.VideoChannelInfo;
import com.videogo.model.v3.OEMPackageInfo;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.cateye.FaceImageInfo;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.DeviceUpgradeConfig;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.P2PConfigInfo;
import com.videogo.model.v3.configuration.SmsLinkInfo;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.model.v3.configuration.UserGrayConfigInfo;
import com.videogo.model.v3.detector.DetectorDeviceRelation;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.device.ChannelStatus;
import com.videogo.model.v3.device.ClockInfo;
import com.videogo.model.v3.device.DefenceScheduleInfo;
import com.videogo.model.v3.device.DeviceChannelStatus;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceDefenceBasic;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;
import com.videogo.model.v3.device.DeviceDormancyInfo;
import com.videogo.model.v3.device.DeviceFaceInfo;
import com.videogo.model.v3.device.DeviceGroupRelation;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceNoremindInfo;
import com.videogo.model.v3.device.DeviceP2PInfo;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;
import com.videogo.model.v3.device.DeviceStatusExtInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceStatusOptionals;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.DeviceWeixinInfo;
import com.videogo.model.v3.device.DeviceWifiInfo;
import com.videogo.model.v3.device.FamilyIdDeviceSerial;
import com.videogo.model.v3.device.MiniProgramConfigDto;
import com.videogo.model.v3.device.OfflinePlanInfo;
import com.videogo.model.v3.device.P2PSecret;
import com.videogo.model.v3.device.P2PServerInfo;
import com.videogo.model.v3.device.ProductInfo;
import com.videogo.model.v3.device.ProductRNConfig;
import com.videogo.model.v3.device.PublicKeyInfo;
import com.videogo.model.v3.device.ResourceGatherInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.device.SensitivityInfo;
import com.videogo.model.v3.device.UpgradePackageInfo;
import com.videogo.model.v3.device.VTMInfo;
import com.videogo.model.v3.device.VideoQualityInfo;
import com.videogo.model.v3.device.VoiceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.model.v3.file.FileInfo;
import com.videogo.model.v3.file.MulLanInfo;
import com.videogo.model.v3.intelligent.ManualRulePage;
import com.videogo.model.v3.panoramic.PanoramicInfo;
import com.videogo.model.v3.panoramic.PicInfo;
import com.videogo.model.v3.reactnative.BidInfo;
import com.videogo.model.v3.smart.AutoSceneInfo;
import com.videogo.model.v3.smart.SceneDevice;
import com.videogo.model.v3.smart.SceneGroupRelation;
import com.videogo.model.v3.smart.SceneInfo;
import com.videogo.model.v3.smart.TemplateSceneInfo;
import com.videogo.restful.bean.resp.square.SquareChannel;
import com.videogo.restful.bean.resp.square.SquareTopic;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Routes each Realm model class in this module to its generated RealmProxy class. Every class that
 * copyOrUpdate can accept must have its own branch below; a model class without one is rejected at
 * run time by the final else, not at compile time.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Copies the object into the realm, or updates the stored row when update is true, by handing
     * it to the proxy class for its model type. The realm, update flag and cache are passed to the
     * proxy unchanged, so one cache can be shared across nested copies. The result is returned as
     * E through clazz.cast. A null object throws NullPointerException at object.getClass(),
     * because instanceof is false for null and no branch is reached.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each test is an exact equals match, not isAssignableFrom. A plain subclass of a listed
        // model, one that is not itself a proxy, matches no branch and ends in the exception
        // below. Since every match is exact and each class appears once, the order of the branches
        // never changes the result. New entries can go anywhere in the chain, as the last few
        // show.
        if (clazz.equals(BizKeyInfo.class)) {
            // The downcast of object cannot fail here. clazz equals BizKeyInfo, and clazz is
            // either the object's own class or the direct superclass of its proxy class. The outer
            // clazz.cast only checks that the proxy's return value is an instance of the model
            // class before it goes back as E.
            return clazz.cast(com_videogo_log_flow_biz_BizKeyInfoRealmProxy.copyOrUpdate(realm, (BizKeyInfo) object, update, cache));
        } else if (clazz.equals(Advertisement.class)) {
            // Same pattern as every branch below: the model type in equals, in the downcast and in
            // the proxy class name must all agree. A branch that names one model in the test but
            // another proxy would throw ClassCastException on the downcast instead of copying.
            return clazz.cast(com_videogo_model_advertisement_AdvertisementRealmProxy.copyOrUpdate(realm, (Advertisement) object, update, cache));
        } else if (clazz.equals(RecommendBannerInfo.class)) {
            return clazz.cast(com_videogo_model_square_RecommendBannerInfoRealmProxy.copyOrUpdate(realm, (RecommendBannerInfo) object, update, cache));
        } else if (clazz.equals(RecommendVideoInfo.class)) {
            return clazz.cast(com_videogo_model_square_RecommendVideoInfoRealmProxy.copyOrUpdate(realm, (RecommendVideoInfo) object, update, cache));
        } else if (clazz.equals(SquareShareInfo.class)) {
            return clazz.cast(com_videogo_model_square_SquareShareInfoRealmProxy.copyOrUpdate(realm, (SquareShareInfo) object, update, cache));
        } else if (clazz.equals(VideoChannelData.class)) {
            return clazz.cast(com_videogo_model_square_VideoChannelDataRealmProxy.copyOrUpdate(realm, (VideoChannelData) object, update, cache));
        } else if (clazz.equals(VideoChannelInfo.class)) {
            return clazz.cast(com_videogo_model_square_VideoChannelInfoRealmProxy.copyOrUpdate(realm, (VideoChannelInfo) object, update, cache));
        } else if (clazz.equals(AlarmValueAddedInfo.class)) {
            return clazz.cast(com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.copyOrUpdate(realm, (AlarmValueAddedInfo) object, update, cache));
        } else if (clazz.equals(CarDvrInfo.class)) {
            return clazz.cast(com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.copyOrUpdate(realm, (CarDvrInfo) object, update, cache));
        } else if (clazz.equals(FaceImageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.copyOrUpdate(realm, (FaceImageInfo) object, update, cache));
        } else if (clazz.equals(ClientVersionInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.copyOrUpdate(realm, (ClientVersionInfo) object, update, cache));
        } else if (clazz.equals(DeviceUpgradeConfig.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.copyOrUpdate(realm, (DeviceUpgradeConfig) object, update, cache));
        } else if (clazz.equals(GrayConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.copyOrUpdate(realm, (GrayConfigInfo) object, update, cache));
        } else if (clazz.equals(P2PConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.copyOrUpdate(realm, (P2PConfigInfo) object, update, cache));
        } else if (clazz.equals(SmsLinkInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.copyOrUpdate(realm, (SmsLinkInfo) object, update, cache));
        } else if (clazz.equals(SystemConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.copyOrUpdate(realm, (SystemConfigInfo) object, update, cache));
        } else if (clazz.equals(UserGrayConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.copyOrUpdate(realm, (UserGrayConfigInfo) object, update, cache));
        } else if (clazz.equals(DetectorDeviceRelation.class)) {
            return clazz.cast(com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.copyOrUpdate(realm, (DetectorDeviceRelation) object, update, cache));
        } else if (clazz.equals(DetectorInfo.class)) {
            return clazz.cast(com_videogo_model_v3_detector_DetectorInfoRealmProxy.copyOrUpdate(realm, (DetectorInfo) object, update, cache));
        } else if (clazz.equals(AiGatherInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AiGatherInfoRealmProxy.copyOrUpdate(realm, (AiGatherInfo) object, update, cache));
        } else if (clazz.equals(AiResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AiResourceInfoRealmProxy.copyOrUpdate(realm, (AiResourceInfo) object, update, cache));
        } else if (clazz.equals(AlarmNoDisturbInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.copyOrUpdate(realm, (AlarmNoDisturbInfo) object, update, cache));
        } else if (clazz.equals(BabyMachineInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_BabyMachineInfoRealmProxy.copyOrUpdate(realm, (BabyMachineInfo) object, update, cache));
        } else if (clazz.equals(CameraGroup.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraGroupRealmProxy.copyOrUpdate(realm, (CameraGroup) object, update, cache));
        } else if (clazz.equals(CameraInfo.class)) {
            // For a managed CameraInfo, getClass() returns
            // com_videogo_model_v3_device_CameraInfoRealmProxy, and the superclass step above
            // turns it back into CameraInfo. That is how this branch is reached. Only one level is
            // stripped, so the proxy must extend the model class directly.
            return clazz.cast(com_videogo_model_v3_device_CameraInfoRealmProxy.copyOrUpdate(realm, (CameraInfo) object, update, cache));
        } else if (clazz.equals(CameraResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraResourceInfoRealmProxy.copyOrUpdate(realm, (CameraResourceInfo) object, update, cache));
        } else if (clazz.equals(CameraShareInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraShareInfoRealmProxy.copyOrUpdate(realm, (CameraShareInfo) object, update, cache));
        } else if (clazz.equals(ChannelStatus.class)) {
            return clazz.cast(com_videogo_model_v3_device_ChannelStatusRealmProxy.copyOrUpdate(realm, (ChannelStatus) object, update, cache));
        } else if (clazz.equals(ClockInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ClockInfoRealmProxy.copyOrUpdate(realm, (ClockInfo) object, update, cache));
        } else if (clazz.equals(DefenceScheduleInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.copyOrUpdate(realm, (DefenceScheduleInfo) object, update, cache));
        } else if (clazz.equals(DeviceChannelStatus.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.copyOrUpdate(realm, (DeviceChannelStatus) object, update, cache));
        } else if (clazz.equals(DeviceCloudInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.copyOrUpdate(realm, (DeviceCloudInfo) object, update, cache));
        } else if (clazz.equals(DeviceConnectionInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.copyOrUpdate(realm, (DeviceConnectionInfo) object, update, cache));
        } else if (clazz.equals(DeviceDefenceBasic.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.copyOrUpdate(realm, (DeviceDefenceBasic) object, update, cache));
        } else if (clazz.equals(DeviceDefenceScheduleV2.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.copyOrUpdate(realm, (DeviceDefenceScheduleV2) object, update, cache));
        } else if (clazz.equals(DeviceDormancyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.copyOrUpdate(realm, (DeviceDormancyInfo) object, update, cache));
        } else if (clazz.equals(DeviceFaceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.copyOrUpdate(realm, (DeviceFaceInfo) object, update, cache));
        } else if (clazz.equals(DeviceGroupRelation.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.copyOrUpdate(realm, (DeviceGroupRelation) object, update, cache));
        } else if (clazz.equals(DeviceInfo.class)) {
            // Both detached objects and objects already held by a realm are routed through this
            // branch, since both resolve to DeviceInfo. Whether an already-managed object is
            // copied again or returned as is depends on the proxy's copyOrUpdate and on the cache
            // passed in.
            return clazz.cast(com_videogo_model_v3_device_DeviceInfoRealmProxy.copyOrUpdate(realm, (DeviceInfo) object, update, cache));
        } else if (clazz.equals(DeviceNoremindInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.copyOrUpdate(realm, (DeviceNoremindInfo) object, update, cache));
        } else if (clazz.equals(DeviceP2PInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.copyOrUpdate(realm, (DeviceP2PInfo) object, update, cache));
        } else if (clazz.equals(DeviceSecretKeyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.copyOrUpdate(realm, (DeviceSecretKeyInfo) object, update, cache));
        } else if (clazz.equals(DeviceStatusExtInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.copyOrUpdate(realm, (DeviceStatusExtInfo) object, update, cache));
        } else if (clazz.equals(DeviceStatusInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.copyOrUpdate(realm, (DeviceStatusInfo) object, update, cache));
        } else if (clazz.equals(DeviceStatusOptionals.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.copyOrUpdate(realm, (DeviceStatusOptionals) object, update, cache));
        } else if (clazz.equals(DeviceSwitchStatusInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.copyOrUpdate(realm, (DeviceSwitchStatusInfo) object, update, cache));
        } else if (clazz.equals(DeviceTtsInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.copyOrUpdate(realm, (DeviceTtsInfo) object, update, cache));
        } else if (clazz.equals(DeviceWeixinInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.copyOrUpdate(realm, (DeviceWeixinInfo) object, update, cache));
        } else if (clazz.equals(DeviceWifiInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.copyOrUpdate(realm, (DeviceWifiInfo) object, update, cache));
        } else if (clazz.equals(MiniProgramConfigDto.class)) {
            return clazz.cast(com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.copyOrUpdate(realm, (MiniProgramConfigDto) object, update, cache));
        } else if (clazz.equals(OfflinePlanInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.copyOrUpdate(realm, (OfflinePlanInfo) object, update, cache));
        } else if (clazz.equals(P2PSecret.class)) {
            return clazz.cast(com_videogo_model_v3_device_P2PSecretRealmProxy.copyOrUpdate(realm, (P2PSecret) object, update, cache));
        } else if (clazz.equals(P2PServerInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_P2PServerInfoRealmProxy.copyOrUpdate(realm, (P2PServerInfo) object, update, cache));
        } else if (clazz.equals(ProductInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ProductInfoRealmProxy.copyOrUpdate(realm, (ProductInfo) object, update, cache));
        } else if (clazz.equals(ProductRNConfig.class)) {
            return clazz.cast(com_videogo_model_v3_device_ProductRNConfigRealmProxy.copyOrUpdate(realm, (ProductRNConfig) object, update, cache));
        } else if (clazz.equals(PublicKeyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_PublicKeyInfoRealmProxy.copyOrUpdate(realm, (PublicKeyInfo) object, update, cache));
        } else if (clazz.equals(ResourceGatherInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.copyOrUpdate(realm, (ResourceGatherInfo) object, update, cache));
        } else if (clazz.equals(ResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ResourceInfoRealmProxy.copyOrUpdate(realm, (ResourceInfo) object, update, cache));
        } else if (clazz.equals(SensitivityInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_SensitivityInfoRealmProxy.copyOrUpdate(realm, (SensitivityInfo) object, update, cache));
        } else if (clazz.equals(UpgradePackageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.copyOrUpdate(realm, (UpgradePackageInfo) object, update, cache));
        } else if (clazz.equals(VideoQualityInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, (VideoQualityInfo) object, update, cache));
        } else if (clazz.equals(VoiceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_VoiceInfoRealmProxy.copyOrUpdate(realm, (VoiceInfo) object, update, cache));
        } else if (clazz.equals(VTMInfo.class)) {
            // VTMInfo follows VoiceInfo here but precedes VideoQualityInfo in the imports. The
            // mismatch has no effect, because dispatch depends only on equals, not on position.
            return clazz.cast(com_videogo_model_v3_device_VTMInfoRealmProxy.copyOrUpdate(realm, (VTMInfo) object, update, cache));
        } else if (clazz.equals(FileInfo.class)) {
            return clazz.cast(com_videogo_model_v3_file_FileInfoRealmProxy.copyOrUpdate(realm, (FileInfo) object, update, cache));
        } else if (clazz.equals(MulLanInfo.class)) {
            return clazz.cast(com_videogo_model_v3_file_MulLanInfoRealmProxy.copyOrUpdate(realm, (MulLanInfo) object, update, cache));
        } else if (clazz.equals(PanoramicInfo.class)) {
            return clazz.cast(com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.copyOrUpdate(realm, (PanoramicInfo) object, update, cache));
        } else if (clazz.equals(PicInfo.class)) {
            return clazz.cast(com_videogo_model_v3_panoramic_PicInfoRealmProxy.copyOrUpdate(realm, (PicInfo) object, update, cache));
        } else if (clazz.equals(BidInfo.class)) {
            return clazz.cast(com_videogo_model_v3_reactnative_BidInfoRealmProxy.copyOrUpdate(realm, (BidInfo) object, update, cache));
        } else if (clazz.equals(AutoSceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.copyOrUpdate(realm, (AutoSceneInfo) object, update, cache));
        } else if (clazz.equals(SceneDevice.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneDeviceRealmProxy.copyOrUpdate(realm, (SceneDevice) object, update, cache));
        } else if (clazz.equals(SceneGroupRelation.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.copyOrUpdate(realm, (SceneGroupRelation) object, update, cache));
        } else if (clazz.equals(SceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneInfoRealmProxy.copyOrUpdate(realm, (SceneInfo) object, update, cache));
        } else if (clazz.equals(TemplateSceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.copyOrUpdate(realm, (TemplateSceneInfo) object, update, cache));
        } else if (clazz.equals(SquareChannel.class)) {
            // These model classes come from a response bean package rather than a model package.
            // They still need their own branch and proxy class, like every other class stored in
            // the realm.
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.copyOrUpdate(realm, (SquareChannel) object, update, cache));
        } else if (clazz.equals(SquareTopic.class)) {
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.copyOrUpdate(realm, (SquareTopic) object, update, cache));
        } else if (clazz.equals(FamilyIdDeviceSerial.class)) {
            // The four branches from here on sit outside the package grouping used above. Their
            // position is harmless, because matching is exact. Removing any one of them makes
            // copyOrUpdate throw for that type even if its proxy class still exists.
            return clazz.cast(com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.copyOrUpdate(realm, (FamilyIdDeviceSerial) object, update, cache));
        } else if (clazz.equals(FamilyVo.class)) {
            return clazz.cast(com_videogo_model_v3_family_FamilyVoRealmProxy.copyOrUpdate(realm, (FamilyVo) object, update, cache));
        } else if (clazz.equals(ManualRulePage.class)) {
            return clazz.cast(com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.copyOrUpdate(realm, (ManualRulePage) object, update, cache));
        } else if (clazz.equals(OEMPackageInfo.class)) {
            // When a model class is added to the module, a matching branch is needed here that
            // calls its own generated proxy. Without one, every save of that type falls through to
            // the exception below.
            return clazz.cast(com_videogo_model_v3_OEMPackageInfoRealmProxy.copyOrUpdate(realm, (OEMPackageInfo) object, update, cache));
        } else {
            // Reached only when clazz matches none of the listed model classes. No copy is
            // attempted, so nothing is written to the realm for an unknown type.
            throw getMissingProxyClassException(clazz);
        }
    }

}
