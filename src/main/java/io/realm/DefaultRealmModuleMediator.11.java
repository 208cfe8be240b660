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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * Maps each model class in this Realm module to its generated proxy class. Every model stored by
 * the module needs a branch in newInstance, or creating an object of that class fails at runtime.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates the proxy instance that matches the given model class.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is taken once, before the try, so the same per-thread instance is filled
        // here and cleared in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try/finally makes sure the context is cleared on every exit path. That includes the
        // class check failing and the exception thrown for an unknown class.
        try {
            // Realm, row, column info, the default-value flag and the excluded field names are
            // stored before any proxy is constructed. The generated proxies read these from the
            // context rather than from constructor arguments, so this step must come first.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class is validated before any comparison, so a bad argument fails here rather
            // than running through the whole chain.
            checkClass(clazz);

            // Matching uses exact class equality, not isAssignableFrom. A subclass of a model
            // class matches no branch and reaches the exception at the end. Because each test is
            // exact, the order of branches does not change the result. The last few entries sit
            // outside the package order and still work.
            if (clazz.equals(BizKeyInfo.class)) {
                // Proxy names follow the model's fully qualified name with dots replaced by
                // underscores, plus "RealmProxy". Each proxy is a subclass of its model, so
                // clazz.cast succeeds and the result has the caller's type E.
                return clazz.cast(new com_videogo_log_flow_biz_BizKeyInfoRealmProxy());
            } else if (clazz.equals(Advertisement.class)) {
                return clazz.cast(new com_videogo_model_advertisement_AdvertisementRealmProxy());
            } else if (clazz.equals(RecommendBannerInfo.class)) {
                return clazz.cast(new com_videogo_model_square_RecommendBannerInfoRealmProxy());
            } else if (clazz.equals(RecommendVideoInfo.class)) {
                return clazz.cast(new com_videogo_model_square_RecommendVideoInfoRealmProxy());
            } else if (clazz.equals(SquareShareInfo.class)) {
                return clazz.cast(new com_videogo_model_square_SquareShareInfoRealmProxy());
            } else if (clazz.equals(VideoChannelData.class)) {
                return clazz.cast(new com_videogo_model_square_VideoChannelDataRealmProxy());
            } else if (clazz.equals(VideoChannelInfo.class)) {
                return clazz.cast(new com_videogo_model_square_VideoChannelInfoRealmProxy());
            } else if (clazz.equals(AlarmValueAddedInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy());
            } else if (clazz.equals(CarDvrInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy());
            } else if (clazz.equals(FaceImageInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_cateye_FaceImageInfoRealmProxy());
            } else if (clazz.equals(ClientVersionInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy());
            } else if (clazz.equals(DeviceUpgradeConfig.class)) {
                return clazz.cast(new com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy());
            } else if (clazz.equals(GrayConfigInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy());
            } else if (clazz.equals(P2PConfigInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy());
            } else if (clazz.equals(SmsLinkInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy());
            } else if (clazz.equals(SystemConfigInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy());
            } else if (clazz.equals(UserGrayConfigInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy());
            } else if (clazz.equals(DetectorDeviceRelation.class)) {
                return clazz.cast(new com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy());
            } else if (clazz.equals(DetectorInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_detector_DetectorInfoRealmProxy());
            } else if (clazz.equals(AiGatherInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_AiGatherInfoRealmProxy());
            } else if (clazz.equals(AiResourceInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_AiResourceInfoRealmProxy());
            } else if (clazz.equals(AlarmNoDisturbInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy());
            } else if (clazz.equals(BabyMachineInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_BabyMachineInfoRealmProxy());
            } else if (clazz.equals(CameraGroup.class)) {
                return clazz.cast(new com_videogo_model_v3_device_CameraGroupRealmProxy());
            } else if (clazz.equals(CameraInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_CameraInfoRealmProxy());
            } else if (clazz.equals(CameraResourceInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_CameraResourceInfoRealmProxy());
            } else if (clazz.equals(CameraShareInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_CameraShareInfoRealmProxy());
            } else if (clazz.equals(ChannelStatus.class)) {
                return clazz.cast(new com_videogo_model_v3_device_ChannelStatusRealmProxy());
            } else if (clazz.equals(ClockInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_ClockInfoRealmProxy());
            } else if (clazz.equals(DefenceScheduleInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy());
            } else if (clazz.equals(DeviceChannelStatus.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceChannelStatusRealmProxy());
            } else if (clazz.equals(DeviceCloudInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceCloudInfoRealmProxy());
            } else if (clazz.equals(DeviceConnectionInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy());
            } else if (clazz.equals(DeviceDefenceBasic.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy());
            } else if (clazz.equals(DeviceDefenceScheduleV2.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy());
            } else if (clazz.equals(DeviceDormancyInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy());
            } else if (clazz.equals(DeviceFaceInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceFaceInfoRealmProxy());
            } else if (clazz.equals(DeviceGroupRelation.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceGroupRelationRealmProxy());
            } else if (clazz.equals(DeviceInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceInfoRealmProxy());
            } else if (clazz.equals(DeviceNoremindInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy());
            } else if (clazz.equals(DeviceP2PInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceP2PInfoRealmProxy());
            } else if (clazz.equals(DeviceSecretKeyInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy());
            } else if (clazz.equals(DeviceStatusExtInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy());
            } else if (clazz.equals(DeviceStatusInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceStatusInfoRealmProxy());
            } else if (clazz.equals(DeviceStatusOptionals.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy());
            } else if (clazz.equals(DeviceSwitchStatusInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy());
            } else if (clazz.equals(DeviceTtsInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceTtsInfoRealmProxy());
            } else if (clazz.equals(DeviceWeixinInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy());
            } else if (clazz.equals(DeviceWifiInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_DeviceWifiInfoRealmProxy());
            } else if (clazz.equals(MiniProgramConfigDto.class)) {
                return clazz.cast(new com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy());
            } else if (clazz.equals(OfflinePlanInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_OfflinePlanInfoRealmProxy());
            } else if (clazz.equals(P2PSecret.class)) {
                return clazz.cast(new com_videogo_model_v3_device_P2PSecretRealmProxy());
            } else if (clazz.equals(P2PServerInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_P2PServerInfoRealmProxy());
            } else if (clazz.equals(ProductInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_ProductInfoRealmProxy());
            } else if (clazz.equals(ProductRNConfig.class)) {
                return clazz.cast(new com_videogo_model_v3_device_ProductRNConfigRealmProxy());
            } else if (clazz.equals(PublicKeyInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_PublicKeyInfoRealmProxy());
            } else if (clazz.equals(ResourceGatherInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_ResourceGatherInfoRealmProxy());
            } else if (clazz.equals(ResourceInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_ResourceInfoRealmProxy());
            } else if (clazz.equals(SensitivityInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_SensitivityInfoRealmProxy());
            } else if (clazz.equals(UpgradePackageInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_UpgradePackageInfoRealmProxy());
            } else if (clazz.equals(VideoQualityInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_VideoQualityInfoRealmProxy());
            } else if (clazz.equals(VoiceInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_VoiceInfoRealmProxy());
            } else if (clazz.equals(VTMInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_device_VTMInfoRealmProxy());
            } else if (clazz.equals(FileInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_file_FileInfoRealmProxy());
            } else if (clazz.equals(MulLanInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_file_MulLanInfoRealmProxy());
            } else if (clazz.equals(PanoramicInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy());
            } else if (clazz.equals(PicInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_panoramic_PicInfoRealmProxy());
            } else if (clazz.equals(BidInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_reactnative_BidInfoRealmProxy());
            } else if (clazz.equals(AutoSceneInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_smart_AutoSceneInfoRealmProxy());
            } else if (clazz.equals(SceneDevice.class)) {
                return clazz.cast(new com_videogo_model_v3_smart_SceneDeviceRealmProxy());
            } else if (clazz.equals(SceneGroupRelation.class)) {
                return clazz.cast(new com_videogo_model_v3_smart_SceneGroupRelationRealmProxy());
            } else if (clazz.equals(SceneInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_smart_SceneInfoRealmProxy());
            } else if (clazz.equals(TemplateSceneInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy());
            } else if (clazz.equals(SquareChannel.class)) {
                return clazz.cast(new com_videogo_restful_bean_resp_square_SquareChannelRealmProxy());
            } else if (clazz.equals(SquareTopic.class)) {
                // Both SquareChannel and SquareTopic live outside the model packages. They still
                // belong to this module, so their branches are required like any other.
                return clazz.cast(new com_videogo_restful_bean_resp_square_SquareTopicRealmProxy());
            } else if (clazz.equals(FamilyIdDeviceSerial.class)) {
                // A model added to the module needs both an import and a branch here. Without the
                // branch it compiles fine and fails only when Realm first creates an instance.
                return clazz.cast(new com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy());
            } else if (clazz.equals(FamilyVo.class)) {
                return clazz.cast(new com_videogo_model_v3_family_FamilyVoRealmProxy());
            } else if (clazz.equals(ManualRulePage.class)) {
                return clazz.cast(new com_videogo_model_v3_intelligent_ManualRulePageRealmProxy());
            } else if (clazz.equals(OEMPackageInfo.class)) {
                return clazz.cast(new com_videogo_model_v3_OEMPackageInfoRealmProxy());
            } else {
                // Reached only for a class not listed above. The context set earlier is still
                // cleared by the finally block before the exception propagates.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing drops the references to the realm, row and column info held in the
            // per-thread context. Otherwise the next proxy built on this thread could pick up
            // stale values, and the row would stay reachable after this call returns.
            objectContext.clear();
        }
    }
}
