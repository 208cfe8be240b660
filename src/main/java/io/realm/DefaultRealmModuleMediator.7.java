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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * Realm module annotation: the model set this mediator serves is exactly the set of classes
 * registered in the map below. A model class with no entry gets null from map.get and has no
 * schema here.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Builds the map of expected object schema info, registering each model class with its generated proxy.
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity 79 equals the number of put calls that follow. HashMap rounds it up to a
        // table of 128, whose resize threshold at the default 0.75 load factor is 96, so all 79
        // entries fit without a rehash. When a model is added or removed, keep this number in step
        // with the entry count. Being off only costs a resize or some spare slots, not
        // correctness.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(79);
        // Each key must be paired with the proxy generated for that same model class. A mismatched
        // pair would hand one model the schema of another, and nothing here would catch it. Keys
        // are Class objects, so putting the same class twice silently keeps only the later proxy's
        // schema.
        map.put(BizKeyInfo.class, com_videogo_log_flow_biz_BizKeyInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Advertisement.class, com_videogo_model_advertisement_AdvertisementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RecommendBannerInfo.class, com_videogo_model_square_RecommendBannerInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RecommendVideoInfo.class, com_videogo_model_square_RecommendVideoInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SquareShareInfo.class, com_videogo_model_square_SquareShareInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideoChannelData.class, com_videogo_model_square_VideoChannelDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideoChannelInfo.class, com_videogo_model_square_VideoChannelInfoRealmProxy.getExpectedObjectSchemaInfo());
        // Entries are grouped by the model's package, and the proxy class name spells out that
        // package with underscores. This makes a missing or mistyped pairing easier to spot by
        // eye.
        map.put(AlarmValueAddedInfo.class, com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CarDvrInfo.class, com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FaceImageInfo.class, com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ClientVersionInfo.class, com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceUpgradeConfig.class, com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GrayConfigInfo.class, com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(P2PConfigInfo.class, com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SmsLinkInfo.class, com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SystemConfigInfo.class, com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserGrayConfigInfo.class, com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DetectorDeviceRelation.class, com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DetectorInfo.class, com_videogo_model_v3_detector_DetectorInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AiGatherInfo.class, com_videogo_model_v3_device_AiGatherInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AiResourceInfo.class, com_videogo_model_v3_device_AiResourceInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AlarmNoDisturbInfo.class, com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BabyMachineInfo.class, com_videogo_model_v3_device_BabyMachineInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CameraGroup.class, com_videogo_model_v3_device_CameraGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CameraInfo.class, com_videogo_model_v3_device_CameraInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CameraResourceInfo.class, com_videogo_model_v3_device_CameraResourceInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CameraShareInfo.class, com_videogo_model_v3_device_CameraShareInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChannelStatus.class, com_videogo_model_v3_device_ChannelStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ClockInfo.class, com_videogo_model_v3_device_ClockInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DefenceScheduleInfo.class, com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceChannelStatus.class, com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceCloudInfo.class, com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceConnectionInfo.class, com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceDefenceBasic.class, com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceDefenceScheduleV2.class, com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceDormancyInfo.class, com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceFaceInfo.class, com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceGroupRelation.class, com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceInfo.class, com_videogo_model_v3_device_DeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceNoremindInfo.class, com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceP2PInfo.class, com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceSecretKeyInfo.class, com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceStatusExtInfo.class, com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceStatusInfo.class, com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceStatusOptionals.class, com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceSwitchStatusInfo.class, com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceTtsInfo.class, com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceWeixinInfo.class, com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceWifiInfo.class, com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MiniProgramConfigDto.class, com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflinePlanInfo.class, com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(P2PSecret.class, com_videogo_model_v3_device_P2PSecretRealmProxy.getExpectedObjectSchemaInfo());
        map.put(P2PServerInfo.class, com_videogo_model_v3_device_P2PServerInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductInfo.class, com_videogo_model_v3_device_ProductInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductRNConfig.class, com_videogo_model_v3_device_ProductRNConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PublicKeyInfo.class, com_videogo_model_v3_device_PublicKeyInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ResourceGatherInfo.class, com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ResourceInfo.class, com_videogo_model_v3_device_ResourceInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SensitivityInfo.class, com_videogo_model_v3_device_SensitivityInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UpgradePackageInfo.class, com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideoQualityInfo.class, com_videogo_model_v3_device_VideoQualityInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VoiceInfo.class, com_videogo_model_v3_device_VoiceInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VTMInfo.class, com_videogo_model_v3_device_VTMInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FileInfo.class, com_videogo_model_v3_file_FileInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MulLanInfo.class, com_videogo_model_v3_file_MulLanInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PanoramicInfo.class, com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PicInfo.class, com_videogo_model_v3_panoramic_PicInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BidInfo.class, com_videogo_model_v3_reactnative_BidInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AutoSceneInfo.class, com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SceneDevice.class, com_videogo_model_v3_smart_SceneDeviceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SceneGroupRelation.class, com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SceneInfo.class, com_videogo_model_v3_smart_SceneInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TemplateSceneInfo.class, com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SquareChannel.class, com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SquareTopic.class, com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.getExpectedObjectSchemaInfo());
        // These four entries sit outside the package grouping used above. A HashMap keeps no
        // insertion order, so where a line is placed has no effect on the returned map or its
        // iteration order.
        map.put(FamilyIdDeviceSerial.class, com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FamilyVo.class, com_videogo_model_v3_family_FamilyVoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ManualRulePage.class, com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OEMPackageInfo.class, com_videogo_model_v3_OEMPackageInfoRealmProxy.getExpectedObjectSchemaInfo());
        // A new HashMap is built on every call, so callers always get their own mutable map, and
        // changing it does not affect later calls. Adding a model class takes three edits
        // together: its import, a put line pairing it with its proxy, and the initial capacity
        // above.
        return map;
    }

}
