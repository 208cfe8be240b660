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
 * Mediator that routes each model type to its matching proxy for insert-or-update work.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {


    /**
     * Routes one model object to the insert-or-update routine of its model class. The realm, the
     * object and the cache are passed on unchanged to exactly one proxy call. This method adds no
     * checks or writes of its own.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a proxy class that extends its model class, so
        // stepping up once to the superclass gives the model class that the branches test for.
        // Without this step, every managed object would miss all branches and reach the exception
        // at the end. Only one step is taken, so an unmanaged object whose class extends a model
        // class keeps its own class here. A null object fails the instanceof test and then throws
        // a NullPointerException at getClass(), before any branch runs.
        Class clazz = (object instanceof  RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each test is exact class equality, not assignability, so at most one branch can match.
        // The order of branches therefore never changes which proxy runs; it only decides how many
        // comparisons happen before a match, up to one per listed type before the final else. The
        // cast in each branch names the same class as its test, so it cannot fail.
        if (clazz.equals(BizKeyInfo.class)) {
            // Each proxy is named after the model's full package path with dots turned into
            // underscores, followed by RealmProxy. A model added to this module needs its own
            // branch pairing its class with that proxy, or writes of it end in the exception
            // below. The cache map is the caller's own instance, handed straight on, so any
            // entries a proxy adds stay visible to the caller after this returns.
            com_videogo_log_flow_biz_BizKeyInfoRealmProxy.insertOrUpdate(realm, (BizKeyInfo) object, cache);
        } else if (clazz.equals(Advertisement.class)) {
            com_videogo_model_advertisement_AdvertisementRealmProxy.insertOrUpdate(realm, (Advertisement) object, cache);
        } else if (clazz.equals(RecommendBannerInfo.class)) {
            com_videogo_model_square_RecommendBannerInfoRealmProxy.insertOrUpdate(realm, (RecommendBannerInfo) object, cache);
        } else if (clazz.equals(RecommendVideoInfo.class)) {
            com_videogo_model_square_RecommendVideoInfoRealmProxy.insertOrUpdate(realm, (RecommendVideoInfo) object, cache);
        } else if (clazz.equals(SquareShareInfo.class)) {
            com_videogo_model_square_SquareShareInfoRealmProxy.insertOrUpdate(realm, (SquareShareInfo) object, cache);
        } else if (clazz.equals(VideoChannelData.class)) {
            com_videogo_model_square_VideoChannelDataRealmProxy.insertOrUpdate(realm, (VideoChannelData) object, cache);
        } else if (clazz.equals(VideoChannelInfo.class)) {
            com_videogo_model_square_VideoChannelInfoRealmProxy.insertOrUpdate(realm, (VideoChannelInfo) object, cache);
        } else if (clazz.equals(AlarmValueAddedInfo.class)) {
            com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.insertOrUpdate(realm, (AlarmValueAddedInfo) object, cache);
        } else if (clazz.equals(CarDvrInfo.class)) {
            com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.insertOrUpdate(realm, (CarDvrInfo) object, cache);
        } else if (clazz.equals(FaceImageInfo.class)) {
            com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insertOrUpdate(realm, (FaceImageInfo) object, cache);
        } else if (clazz.equals(ClientVersionInfo.class)) {
            com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.insertOrUpdate(realm, (ClientVersionInfo) object, cache);
        } else if (clazz.equals(DeviceUpgradeConfig.class)) {
            com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.insertOrUpdate(realm, (DeviceUpgradeConfig) object, cache);
        } else if (clazz.equals(GrayConfigInfo.class)) {
            com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.insertOrUpdate(realm, (GrayConfigInfo) object, cache);
        } else if (clazz.equals(P2PConfigInfo.class)) {
            com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.insertOrUpdate(realm, (P2PConfigInfo) object, cache);
        } else if (clazz.equals(SmsLinkInfo.class)) {
            com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.insertOrUpdate(realm, (SmsLinkInfo) object, cache);
        } else if (clazz.equals(SystemConfigInfo.class)) {
            com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.insertOrUpdate(realm, (SystemConfigInfo) object, cache);
        } else if (clazz.equals(UserGrayConfigInfo.class)) {
            com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.insertOrUpdate(realm, (UserGrayConfigInfo) object, cache);
        } else if (clazz.equals(DetectorDeviceRelation.class)) {
            com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.insertOrUpdate(realm, (DetectorDeviceRelation) object, cache);
        } else if (clazz.equals(DetectorInfo.class)) {
            com_videogo_model_v3_detector_DetectorInfoRealmProxy.insertOrUpdate(realm, (DetectorInfo) object, cache);
        } else if (clazz.equals(AiGatherInfo.class)) {
            com_videogo_model_v3_device_AiGatherInfoRealmProxy.insertOrUpdate(realm, (AiGatherInfo) object, cache);
        } else if (clazz.equals(AiResourceInfo.class)) {
            com_videogo_model_v3_device_AiResourceInfoRealmProxy.insertOrUpdate(realm, (AiResourceInfo) object, cache);
        } else if (clazz.equals(AlarmNoDisturbInfo.class)) {
            com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.insertOrUpdate(realm, (AlarmNoDisturbInfo) object, cache);
        } else if (clazz.equals(BabyMachineInfo.class)) {
            com_videogo_model_v3_device_BabyMachineInfoRealmProxy.insertOrUpdate(realm, (BabyMachineInfo) object, cache);
        } else if (clazz.equals(CameraGroup.class)) {
            com_videogo_model_v3_device_CameraGroupRealmProxy.insertOrUpdate(realm, (CameraGroup) object, cache);
        } else if (clazz.equals(CameraInfo.class)) {
            com_videogo_model_v3_device_CameraInfoRealmProxy.insertOrUpdate(realm, (CameraInfo) object, cache);
        } else if (clazz.equals(CameraResourceInfo.class)) {
            com_videogo_model_v3_device_CameraResourceInfoRealmProxy.insertOrUpdate(realm, (CameraResourceInfo) object, cache);
        } else if (clazz.equals(CameraShareInfo.class)) {
            com_videogo_model_v3_device_CameraShareInfoRealmProxy.insertOrUpdate(realm, (CameraShareInfo) object, cache);
        } else if (clazz.equals(ChannelStatus.class)) {
            com_videogo_model_v3_device_ChannelStatusRealmProxy.insertOrUpdate(realm, (ChannelStatus) object, cache);
        } else if (clazz.equals(ClockInfo.class)) {
            com_videogo_model_v3_device_ClockInfoRealmProxy.insertOrUpdate(realm, (ClockInfo) object, cache);
        } else if (clazz.equals(DefenceScheduleInfo.class)) {
            com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.insertOrUpdate(realm, (DefenceScheduleInfo) object, cache);
        } else if (clazz.equals(DeviceChannelStatus.class)) {
            com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.insertOrUpdate(realm, (DeviceChannelStatus) object, cache);
        } else if (clazz.equals(DeviceCloudInfo.class)) {
            com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.insertOrUpdate(realm, (DeviceCloudInfo) object, cache);
        } else if (clazz.equals(DeviceConnectionInfo.class)) {
            com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.insertOrUpdate(realm, (DeviceConnectionInfo) object, cache);
        } else if (clazz.equals(DeviceDefenceBasic.class)) {
            com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insertOrUpdate(realm, (DeviceDefenceBasic) object, cache);
        } else if (clazz.equals(DeviceDefenceScheduleV2.class)) {
            com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.insertOrUpdate(realm, (DeviceDefenceScheduleV2) object, cache);
        } else if (clazz.equals(DeviceDormancyInfo.class)) {
            com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.insertOrUpdate(realm, (DeviceDormancyInfo) object, cache);
        } else if (clazz.equals(DeviceFaceInfo.class)) {
            com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.insertOrUpdate(realm, (DeviceFaceInfo) object, cache);
        } else if (clazz.equals(DeviceGroupRelation.class)) {
            com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.insertOrUpdate(realm, (DeviceGroupRelation) object, cache);
        } else if (clazz.equals(DeviceInfo.class)) {
            com_videogo_model_v3_device_DeviceInfoRealmProxy.insertOrUpdate(realm, (DeviceInfo) object, cache);
        } else if (clazz.equals(DeviceNoremindInfo.class)) {
            com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.insertOrUpdate(realm, (DeviceNoremindInfo) object, cache);
        } else if (clazz.equals(DeviceP2PInfo.class)) {
            com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.insertOrUpdate(realm, (DeviceP2PInfo) object, cache);
        } else if (clazz.equals(DeviceSecretKeyInfo.class)) {
            com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.insertOrUpdate(realm, (DeviceSecretKeyInfo) object, cache);
        } else if (clazz.equals(DeviceStatusExtInfo.class)) {
            com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.insertOrUpdate(realm, (DeviceStatusExtInfo) object, cache);
        } else if (clazz.equals(DeviceStatusInfo.class)) {
            com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.insertOrUpdate(realm, (DeviceStatusInfo) object, cache);
        } else if (clazz.equals(DeviceStatusOptionals.class)) {
            com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, (DeviceStatusOptionals) object, cache);
        } else if (clazz.equals(DeviceSwitchStatusInfo.class)) {
            com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.insertOrUpdate(realm, (DeviceSwitchStatusInfo) object, cache);
        } else if (clazz.equals(DeviceTtsInfo.class)) {
            com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.insertOrUpdate(realm, (DeviceTtsInfo) object, cache);
        } else if (clazz.equals(DeviceWeixinInfo.class)) {
            com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.insertOrUpdate(realm, (DeviceWeixinInfo) object, cache);
        } else if (clazz.equals(DeviceWifiInfo.class)) {
            com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.insertOrUpdate(realm, (DeviceWifiInfo) object, cache);
        } else if (clazz.equals(MiniProgramConfigDto.class)) {
            com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.insertOrUpdate(realm, (MiniProgramConfigDto) object, cache);
        } else if (clazz.equals(OfflinePlanInfo.class)) {
            com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.insertOrUpdate(realm, (OfflinePlanInfo) object, cache);
        } else if (clazz.equals(P2PSecret.class)) {
            com_videogo_model_v3_device_P2PSecretRealmProxy.insertOrUpdate(realm, (P2PSecret) object, cache);
        } else if (clazz.equals(P2PServerInfo.class)) {
            com_videogo_model_v3_device_P2PServerInfoRealmProxy.insertOrUpdate(realm, (P2PServerInfo) object, cache);
        } else if (clazz.equals(ProductInfo.class)) {
            com_videogo_model_v3_device_ProductInfoRealmProxy.insertOrUpdate(realm, (ProductInfo) object, cache);
        } else if (clazz.equals(ProductRNConfig.class)) {
            com_videogo_model_v3_device_ProductRNConfigRealmProxy.insertOrUpdate(realm, (ProductRNConfig) object, cache);
        } else if (clazz.equals(PublicKeyInfo.class)) {
            com_videogo_model_v3_device_PublicKeyInfoRealmProxy.insertOrUpdate(realm, (PublicKeyInfo) object, cache);
        } else if (clazz.equals(ResourceGatherInfo.class)) {
            com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.insertOrUpdate(realm, (ResourceGatherInfo) object, cache);
        } else if (clazz.equals(ResourceInfo.class)) {
            com_videogo_model_v3_device_ResourceInfoRealmProxy.insertOrUpdate(realm, (ResourceInfo) object, cache);
        } else if (clazz.equals(SensitivityInfo.class)) {
            com_videogo_model_v3_device_SensitivityInfoRealmProxy.insertOrUpdate(realm, (SensitivityInfo) object, cache);
        } else if (clazz.equals(UpgradePackageInfo.class)) {
            com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.insertOrUpdate(realm, (UpgradePackageInfo) object, cache);
        } else if (clazz.equals(VideoQualityInfo.class)) {
            com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, (VideoQualityInfo) object, cache);
        } else if (clazz.equals(VoiceInfo.class)) {
            com_videogo_model_v3_device_VoiceInfoRealmProxy.insertOrUpdate(realm, (VoiceInfo) object, cache);
        } else if (clazz.equals(VTMInfo.class)) {
            com_videogo_model_v3_device_VTMInfoRealmProxy.insertOrUpdate(realm, (VTMInfo) object, cache);
        } else if (clazz.equals(FileInfo.class)) {
            com_videogo_model_v3_file_FileInfoRealmProxy.insertOrUpdate(realm, (FileInfo) object, cache);
        } else if (clazz.equals(MulLanInfo.class)) {
            com_videogo_model_v3_file_MulLanInfoRealmProxy.insertOrUpdate(realm, (MulLanInfo) object, cache);
        } else if (clazz.equals(PanoramicInfo.class)) {
            com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.insertOrUpdate(realm, (PanoramicInfo) object, cache);
        } else if (clazz.equals(PicInfo.class)) {
            com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, (PicInfo) object, cache);
        } else if (clazz.equals(BidInfo.class)) {
            com_videogo_model_v3_reactnative_BidInfoRealmProxy.insertOrUpdate(realm, (BidInfo) object, cache);
        } else if (clazz.equals(AutoSceneInfo.class)) {
            com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.insertOrUpdate(realm, (AutoSceneInfo) object, cache);
        } else if (clazz.equals(SceneDevice.class)) {
            com_videogo_model_v3_smart_SceneDeviceRealmProxy.insertOrUpdate(realm, (SceneDevice) object, cache);
        } else if (clazz.equals(SceneGroupRelation.class)) {
            com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.insertOrUpdate(realm, (SceneGroupRelation) object, cache);
        } else if (clazz.equals(SceneInfo.class)) {
            com_videogo_model_v3_smart_SceneInfoRealmProxy.insertOrUpdate(realm, (SceneInfo) object, cache);
        } else if (clazz.equals(TemplateSceneInfo.class)) {
            com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.insertOrUpdate(realm, (TemplateSceneInfo) object, cache);
        } else if (clazz.equals(OEMPackageInfo.class)) {
            // These last types sit outside the package order followed by the earlier branches.
            // Because the equality tests are disjoint, moving them changes no outcome.
            com_videogo_model_v3_OEMPackageInfoRealmProxy.insertOrUpdate(realm, (OEMPackageInfo) object, cache);
        } else if (clazz.equals(SquareChannel.class)) {
            com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.insertOrUpdate(realm, (SquareChannel) object, cache);
        } else if (clazz.equals(SquareTopic.class)) {
            com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.insertOrUpdate(realm, (SquareTopic) object, cache);
        } else if (clazz.equals(FamilyIdDeviceSerial.class)) {
            com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.insertOrUpdate(realm, (FamilyIdDeviceSerial) object, cache);
        } else if (clazz.equals(FamilyVo.class)) {
            com_videogo_model_v3_family_FamilyVoRealmProxy.insertOrUpdate(realm, (FamilyVo) object, cache);
        } else if (clazz.equals(ManualRulePage.class)) {
            com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.insertOrUpdate(realm, (ManualRulePage) object, cache);
        } else {
            // Reached for any class without a branch, including an unmanaged subclass of a model
            // class and a type outside this module. The exception comes from the parent mediator
            // and is thrown here, so this method writes nothing in that case.
            throw getMissingProxyClassException(clazz);
        }
    }

}
