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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm module that maps every model class it knows to the proxy class handling that class's
 * table. A class persisted through this module must appear in each dispatch chain here.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds the ColumnInfo for one model class from the schema in schemaInfo, by handing off to
     * that class's proxy. The result is exactly what the matching proxy's createColumnInfo
     * returns.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validates clazz before any branch runs. Every test below calls clazz.equals, so a null
        // class must never get past this point.
        checkClass(clazz);

        // Matching uses exact class equality, not instanceof. A subclass of a listed model never
        // matches its parent's branch and falls through to the exception at the end. Because each
        // test is exact, branch order has no effect on which proxy is chosen.
        if (clazz.equals(BizKeyInfo.class)) {
            // Each proxy is named after the model's full class name with dots turned into
            // underscores, plus "RealmProxy". For example, com.videogo.log.flow.biz.BizKeyInfo
            // maps to com_videogo_log_flow_biz_BizKeyInfoRealmProxy.
            return com_videogo_log_flow_biz_BizKeyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Advertisement.class)) {
            return com_videogo_model_advertisement_AdvertisementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecommendBannerInfo.class)) {
            return com_videogo_model_square_RecommendBannerInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecommendVideoInfo.class)) {
            return com_videogo_model_square_RecommendVideoInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SquareShareInfo.class)) {
            return com_videogo_model_square_SquareShareInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideoChannelData.class)) {
            return com_videogo_model_square_VideoChannelDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideoChannelInfo.class)) {
            return com_videogo_model_square_VideoChannelInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AlarmValueAddedInfo.class)) {
            return com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CarDvrInfo.class)) {
            return com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FaceImageInfo.class)) {
            return com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ClientVersionInfo.class)) {
            return com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceUpgradeConfig.class)) {
            return com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GrayConfigInfo.class)) {
            return com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(P2PConfigInfo.class)) {
            return com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SmsLinkInfo.class)) {
            return com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SystemConfigInfo.class)) {
            return com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserGrayConfigInfo.class)) {
            return com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetectorDeviceRelation.class)) {
            return com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetectorInfo.class)) {
            return com_videogo_model_v3_detector_DetectorInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AiGatherInfo.class)) {
            return com_videogo_model_v3_device_AiGatherInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AiResourceInfo.class)) {
            return com_videogo_model_v3_device_AiResourceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AlarmNoDisturbInfo.class)) {
            return com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BabyMachineInfo.class)) {
            return com_videogo_model_v3_device_BabyMachineInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CameraGroup.class)) {
            return com_videogo_model_v3_device_CameraGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CameraInfo.class)) {
            return com_videogo_model_v3_device_CameraInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CameraResourceInfo.class)) {
            return com_videogo_model_v3_device_CameraResourceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CameraShareInfo.class)) {
            return com_videogo_model_v3_device_CameraShareInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChannelStatus.class)) {
            return com_videogo_model_v3_device_ChannelStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ClockInfo.class)) {
            return com_videogo_model_v3_device_ClockInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DefenceScheduleInfo.class)) {
            return com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceChannelStatus.class)) {
            return com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceCloudInfo.class)) {
            return com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceConnectionInfo.class)) {
            return com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceDefenceBasic.class)) {
            return com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceDefenceScheduleV2.class)) {
            // DeviceDefenceScheduleV2 has its own proxy and table, separate from
            // DefenceScheduleInfo above. The two are never interchangeable here.
            return com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceDormancyInfo.class)) {
            return com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceFaceInfo.class)) {
            return com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceGroupRelation.class)) {
            return com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceInfo.class)) {
            return com_videogo_model_v3_device_DeviceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceNoremindInfo.class)) {
            return com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceP2PInfo.class)) {
            return com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceSecretKeyInfo.class)) {
            return com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceStatusExtInfo.class)) {
            return com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceStatusInfo.class)) {
            return com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceStatusOptionals.class)) {
            return com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceSwitchStatusInfo.class)) {
            return com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceTtsInfo.class)) {
            return com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceWeixinInfo.class)) {
            return com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceWifiInfo.class)) {
            return com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MiniProgramConfigDto.class)) {
            return com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflinePlanInfo.class)) {
            return com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(P2PSecret.class)) {
            return com_videogo_model_v3_device_P2PSecretRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(P2PServerInfo.class)) {
            return com_videogo_model_v3_device_P2PServerInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductInfo.class)) {
            return com_videogo_model_v3_device_ProductInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductRNConfig.class)) {
            return com_videogo_model_v3_device_ProductRNConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PublicKeyInfo.class)) {
            return com_videogo_model_v3_device_PublicKeyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ResourceGatherInfo.class)) {
            return com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ResourceInfo.class)) {
            return com_videogo_model_v3_device_ResourceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SensitivityInfo.class)) {
            return com_videogo_model_v3_device_SensitivityInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UpgradePackageInfo.class)) {
            return com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideoQualityInfo.class)) {
            return com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VoiceInfo.class)) {
            return com_videogo_model_v3_device_VoiceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VTMInfo.class)) {
            // VTMInfo sits after VoiceInfo rather than in plain alphabetical order. Since matching
            // is by exact class, this placement changes nothing.
            return com_videogo_model_v3_device_VTMInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FileInfo.class)) {
            return com_videogo_model_v3_file_FileInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MulLanInfo.class)) {
            return com_videogo_model_v3_file_MulLanInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PanoramicInfo.class)) {
            return com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PicInfo.class)) {
            return com_videogo_model_v3_panoramic_PicInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BidInfo.class)) {
            return com_videogo_model_v3_reactnative_BidInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AutoSceneInfo.class)) {
            return com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SceneDevice.class)) {
            return com_videogo_model_v3_smart_SceneDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SceneGroupRelation.class)) {
            return com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SceneInfo.class)) {
            return com_videogo_model_v3_smart_SceneInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TemplateSceneInfo.class)) {
            return com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SquareChannel.class)) {
            return com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SquareTopic.class)) {
            return com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FamilyIdDeviceSerial.class)) {
            return com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FamilyVo.class)) {
            return com_videogo_model_v3_family_FamilyVoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ManualRulePage.class)) {
            return com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OEMPackageInfo.class)) {
            return com_videogo_model_v3_OEMPackageInfoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
