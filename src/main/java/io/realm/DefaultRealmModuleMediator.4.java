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
 * Mediator for the default Realm module. It routes a call for a model class to the generated proxy
 * for that class, and the set of branches below defines which model classes this module can copy.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed object, following links up to maxDepth levels below
     * it. Every branch starts the walk at depth 0, so maxDepth counts from the object passed in.
     * With maxDepth 0 only the object's own fields are copied. With maxDepth 1 its directly linked
     * objects are copied as well, and links below that level are left null in the copy.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is expected to be a generated proxy, so its model class is the superclass
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each test is exact class equality on the superclass found above, never a subtype check.
        // A model class only matches its own branch, and the order of the branches does not change
        // which one is taken. If a plain unmanaged instance is passed in, its superclass is not a
        // listed model, so no branch matches and the call ends in the exception at the bottom.
        if (clazz.equals(BizKeyInfo.class)) {
            return clazz.cast(com_videogo_log_flow_biz_BizKeyInfoRealmProxy.createDetachedCopy((BizKeyInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Advertisement.class)) {
            return clazz.cast(com_videogo_model_advertisement_AdvertisementRealmProxy.createDetachedCopy((Advertisement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RecommendBannerInfo.class)) {
            return clazz.cast(com_videogo_model_square_RecommendBannerInfoRealmProxy.createDetachedCopy((RecommendBannerInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RecommendVideoInfo.class)) {
            return clazz.cast(com_videogo_model_square_RecommendVideoInfoRealmProxy.createDetachedCopy((RecommendVideoInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SquareShareInfo.class)) {
            return clazz.cast(com_videogo_model_square_SquareShareInfoRealmProxy.createDetachedCopy((SquareShareInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VideoChannelData.class)) {
            return clazz.cast(com_videogo_model_square_VideoChannelDataRealmProxy.createDetachedCopy((VideoChannelData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VideoChannelInfo.class)) {
            return clazz.cast(com_videogo_model_square_VideoChannelInfoRealmProxy.createDetachedCopy((VideoChannelInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AlarmValueAddedInfo.class)) {
            return clazz.cast(com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.createDetachedCopy((AlarmValueAddedInfo) realmObject, 0, maxDepth, cache));
        }
        // Some branches spell out the fully qualified class name even though the same class is
        // imported. Both forms name the same class, so the equality test behaves the same way
        // either way.
        if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
            return clazz.cast(com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.cardvr.CarDvrInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FaceImageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.createDetachedCopy((FaceImageInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ClientVersionInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.createDetachedCopy((ClientVersionInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceUpgradeConfig.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.createDetachedCopy((DeviceUpgradeConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GrayConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.createDetachedCopy((GrayConfigInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.configuration.P2PConfigInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.configuration.SmsLinkInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SystemConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.createDetachedCopy((SystemConfigInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
            return clazz.cast(com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.configuration.UserGrayConfigInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DetectorDeviceRelation.class)) {
            return clazz.cast(com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.createDetachedCopy((DetectorDeviceRelation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DetectorInfo.class)) {
            return clazz.cast(com_videogo_model_v3_detector_DetectorInfoRealmProxy.createDetachedCopy((DetectorInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AiGatherInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AiGatherInfoRealmProxy.createDetachedCopy((AiGatherInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AiResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AiResourceInfoRealmProxy.createDetachedCopy((AiResourceInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AlarmNoDisturbInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.createDetachedCopy((AlarmNoDisturbInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BabyMachineInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_BabyMachineInfoRealmProxy.createDetachedCopy((BabyMachineInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraGroupRealmProxy.createDetachedCopy((com.videogo.model.v3.device.CameraGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CameraInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraInfoRealmProxy.createDetachedCopy((CameraInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CameraResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraResourceInfoRealmProxy.createDetachedCopy((CameraResourceInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CameraShareInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_CameraShareInfoRealmProxy.createDetachedCopy((CameraShareInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ChannelStatus.class)) {
            return clazz.cast(com_videogo_model_v3_device_ChannelStatusRealmProxy.createDetachedCopy((ChannelStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ClockInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ClockInfoRealmProxy.createDetachedCopy((ClockInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DefenceScheduleInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.createDetachedCopy((DefenceScheduleInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceChannelStatus.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.createDetachedCopy((DeviceChannelStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceCloudInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.createDetachedCopy((DeviceCloudInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceConnectionInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.createDetachedCopy((DeviceConnectionInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceDefenceBasic.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.createDetachedCopy((DeviceDefenceBasic) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceDefenceScheduleV2.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.createDetachedCopy((DeviceDefenceScheduleV2) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceDormancyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.createDetachedCopy((DeviceDormancyInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceFaceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.createDetachedCopy((DeviceFaceInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.createDetachedCopy((com.videogo.model.v3.device.DeviceGroupRelation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceInfoRealmProxy.createDetachedCopy((DeviceInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceNoremindInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.createDetachedCopy((DeviceNoremindInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceP2PInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.createDetachedCopy((DeviceP2PInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.device.DeviceSecretKeyInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceStatusExtInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.createDetachedCopy((DeviceStatusExtInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceStatusInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.createDetachedCopy((DeviceStatusInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceStatusOptionals.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.createDetachedCopy((DeviceStatusOptionals) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceSwitchStatusInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.createDetachedCopy((DeviceSwitchStatusInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceTtsInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.createDetachedCopy((DeviceTtsInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceWeixinInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.createDetachedCopy((DeviceWeixinInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceWifiInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.createDetachedCopy((DeviceWifiInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MiniProgramConfigDto.class)) {
            return clazz.cast(com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.createDetachedCopy((MiniProgramConfigDto) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OfflinePlanInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.createDetachedCopy((OfflinePlanInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(P2PSecret.class)) {
            return clazz.cast(com_videogo_model_v3_device_P2PSecretRealmProxy.createDetachedCopy((P2PSecret) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(P2PServerInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_P2PServerInfoRealmProxy.createDetachedCopy((P2PServerInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProductInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ProductInfoRealmProxy.createDetachedCopy((ProductInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProductRNConfig.class)) {
            return clazz.cast(com_videogo_model_v3_device_ProductRNConfigRealmProxy.createDetachedCopy((ProductRNConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PublicKeyInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_PublicKeyInfoRealmProxy.createDetachedCopy((PublicKeyInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ResourceGatherInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.createDetachedCopy((ResourceGatherInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ResourceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_ResourceInfoRealmProxy.createDetachedCopy((ResourceInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SensitivityInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_SensitivityInfoRealmProxy.createDetachedCopy((SensitivityInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UpgradePackageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.createDetachedCopy((UpgradePackageInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VideoQualityInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createDetachedCopy((VideoQualityInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VoiceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_VoiceInfoRealmProxy.createDetachedCopy((VoiceInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VTMInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_VTMInfoRealmProxy.createDetachedCopy((VTMInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
            return clazz.cast(com_videogo_model_v3_file_FileInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.file.FileInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MulLanInfo.class)) {
            return clazz.cast(com_videogo_model_v3_file_MulLanInfoRealmProxy.createDetachedCopy((MulLanInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PanoramicInfo.class)) {
            return clazz.cast(com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.createDetachedCopy((PanoramicInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
            return clazz.cast(com_videogo_model_v3_panoramic_PicInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.panoramic.PicInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BidInfo.class)) {
            return clazz.cast(com_videogo_model_v3_reactnative_BidInfoRealmProxy.createDetachedCopy((BidInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AutoSceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.createDetachedCopy((AutoSceneInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SceneDevice.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneDeviceRealmProxy.createDetachedCopy((SceneDevice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SceneGroupRelation.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.createDetachedCopy((SceneGroupRelation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_SceneInfoRealmProxy.createDetachedCopy((SceneInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TemplateSceneInfo.class)) {
            return clazz.cast(com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.createDetachedCopy((TemplateSceneInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SquareChannel.class)) {
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.createDetachedCopy((SquareChannel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SquareTopic.class)) {
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.createDetachedCopy((SquareTopic) realmObject, 0, maxDepth, cache));
        }
        // These last branches sit outside the package order of the branches above. Because every
        // test is exact equality, their position has no effect on which branch runs.
        if (clazz.equals(FamilyIdDeviceSerial.class)) {
            return clazz.cast(com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.createDetachedCopy((FamilyIdDeviceSerial) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FamilyVo.class)) {
            return clazz.cast(com_videogo_model_v3_family_FamilyVoRealmProxy.createDetachedCopy((FamilyVo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ManualRulePage.class)) {
            return clazz.cast(com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.createDetachedCopy((ManualRulePage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_OEMPackageInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.OEMPackageInfo) realmObject, 0, maxDepth, cache));
        }
        // Reached only when the runtime superclass matches none of the model classes listed above.
        // The exception is thrown instead of returning null, so a caller never receives a missing
        // copy in silence.
        throw getMissingProxyClassException(clazz);
    }

}
