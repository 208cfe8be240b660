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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes bulk insertOrUpdate calls to the generated proxy class for each of the 79 model classes
 * in this module. Each model class needs a matching branch in both chains of insertOrUpdate.
 * Nothing ties the two chains together at compile time, so a gap only shows up at run time as the
 * missing-proxy exception.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes every object in the collection through one model's proxy, chosen from the first
     * element's class. The first object goes through the single-object overload and the rest
     * through the iterator overload, with a shared cache. An empty collection is a no-op. A null
     * first element throws NullPointerException. An unknown class throws before any write.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator serves both steps. next() consumes the first element, and the iterator
        // then carries on from the second element when it is passed to the proxy further down.
        // Using a fresh iterator there would write the first object a second time.
        Iterator<? extends RealmModel> it = objects.iterator();
        // Raw type: the model class is taken from the proxy's superclass or the object itself
        Class clazz;

        // One cache is shared by the single-object call and the iterator call, so whatever the
        // first call puts in it is visible to the second. Its initial capacity is the collection
        // size. For example, HashMap rounds 50 up to a 64-slot table with a 0.75 load threshold of
        // 48, so a 50-object batch still resizes once if every object gets an entry. Entries
        // beyond that grow the map as usual.
        HashMap<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything: nothing is written, no exception is thrown, and
        // the cache allocated above is discarded unused.
        if (it.hasNext()) {
            RealmModel firstObject = it.next();
            // The exact-class matching below depends on this unwrapping. A managed proxy's runtime
            // class is a generated subclass, not one of the model classes, so without
            // getSuperclass() every managed object would fall through to the exception. A plain
            // subclass of a model class that is not a proxy keeps its own class and matches no
            // branch. A null first element fails here: instanceof is false for null, so getClass()
            // throws NullPointerException before anything is written.
            clazz = firstObject instanceof RealmObjectProxy
                    ? firstObject.getClass().getSuperclass()
                    : firstObject.getClass();

            // Classes are compared with equals, not isAssignableFrom, so only the exact model
            // class is accepted. The unwrapped class above is what makes managed objects match.
            if (clazz.equals(BizKeyInfo.class)) {
                // This is the single-object overload: it writes the first element only. The same
                // cache is passed on to the iterator call below.
                com_videogo_log_flow_biz_BizKeyInfoRealmProxy.insertOrUpdate(realm, (BizKeyInfo) firstObject, cache);
            } else if (clazz.equals(Advertisement.class)) {
                com_videogo_model_advertisement_AdvertisementRealmProxy.insertOrUpdate(realm, (Advertisement) firstObject, cache);
            } else if (clazz.equals(RecommendBannerInfo.class)) {
                com_videogo_model_square_RecommendBannerInfoRealmProxy.insertOrUpdate(realm, (RecommendBannerInfo) firstObject, cache);
            } else if (clazz.equals(RecommendVideoInfo.class)) {
                com_videogo_model_square_RecommendVideoInfoRealmProxy.insertOrUpdate(realm, (RecommendVideoInfo) firstObject, cache);
            } else if (clazz.equals(SquareShareInfo.class)) {
                com_videogo_model_square_SquareShareInfoRealmProxy.insertOrUpdate(realm, (SquareShareInfo) firstObject, cache);
            } else if (clazz.equals(VideoChannelData.class)) {
                com_videogo_model_square_VideoChannelDataRealmProxy.insertOrUpdate(realm, (VideoChannelData) firstObject, cache);
            } else if (clazz.equals(VideoChannelInfo.class)) {
                com_videogo_model_square_VideoChannelInfoRealmProxy.insertOrUpdate(realm, (VideoChannelInfo) firstObject, cache);
            } else if (clazz.equals(AlarmValueAddedInfo.class)) {
                com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.insertOrUpdate(realm, (AlarmValueAddedInfo) firstObject, cache);
            } else if (clazz.equals(CarDvrInfo.class)) {
                com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.insertOrUpdate(realm, (CarDvrInfo) firstObject, cache);
            } else if (clazz.equals(FaceImageInfo.class)) {
                com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insertOrUpdate(realm, (FaceImageInfo) firstObject, cache);
            } else if (clazz.equals(ClientVersionInfo.class)) {
                com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.insertOrUpdate(realm, (ClientVersionInfo) firstObject, cache);
            } else if (clazz.equals(DeviceUpgradeConfig.class)) {
                com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.insertOrUpdate(realm, (DeviceUpgradeConfig) firstObject, cache);
            } else if (clazz.equals(GrayConfigInfo.class)) {
                com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.insertOrUpdate(realm, (GrayConfigInfo) firstObject, cache);
            } else if (clazz.equals(P2PConfigInfo.class)) {
                com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.insertOrUpdate(realm, (P2PConfigInfo) firstObject, cache);
            } else if (clazz.equals(SmsLinkInfo.class)) {
                com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.insertOrUpdate(realm, (SmsLinkInfo) firstObject, cache);
            } else if (clazz.equals(SystemConfigInfo.class)) {
                com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.insertOrUpdate(realm, (SystemConfigInfo) firstObject, cache);
            } else if (clazz.equals(UserGrayConfigInfo.class)) {
                com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.insertOrUpdate(realm, (UserGrayConfigInfo) firstObject, cache);
            } else if (clazz.equals(DetectorDeviceRelation.class)) {
                com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.insertOrUpdate(realm, (DetectorDeviceRelation) firstObject, cache);
            } else if (clazz.equals(DetectorInfo.class)) {
                com_videogo_model_v3_detector_DetectorInfoRealmProxy.insertOrUpdate(realm, (DetectorInfo) firstObject, cache);
            } else if (clazz.equals(AiGatherInfo.class)) {
                com_videogo_model_v3_device_AiGatherInfoRealmProxy.insertOrUpdate(realm, (AiGatherInfo) firstObject, cache);
            } else if (clazz.equals(AiResourceInfo.class)) {
                com_videogo_model_v3_device_AiResourceInfoRealmProxy.insertOrUpdate(realm, (AiResourceInfo) firstObject, cache);
            } else if (clazz.equals(AlarmNoDisturbInfo.class)) {
                com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.insertOrUpdate(realm, (AlarmNoDisturbInfo) firstObject, cache);
            } else if (clazz.equals(BabyMachineInfo.class)) {
                com_videogo_model_v3_device_BabyMachineInfoRealmProxy.insertOrUpdate(realm, (BabyMachineInfo) firstObject, cache);
            } else if (clazz.equals(CameraGroup.class)) {
                com_videogo_model_v3_device_CameraGroupRealmProxy.insertOrUpdate(realm, (CameraGroup) firstObject, cache);
            } else if (clazz.equals(CameraInfo.class)) {
                com_videogo_model_v3_device_CameraInfoRealmProxy.insertOrUpdate(realm, (CameraInfo) firstObject, cache);
            } else if (clazz.equals(CameraResourceInfo.class)) {
                com_videogo_model_v3_device_CameraResourceInfoRealmProxy.insertOrUpdate(realm, (CameraResourceInfo) firstObject, cache);
            } else if (clazz.equals(CameraShareInfo.class)) {
                com_videogo_model_v3_device_CameraShareInfoRealmProxy.insertOrUpdate(realm, (CameraShareInfo) firstObject, cache);
            } else if (clazz.equals(ChannelStatus.class)) {
                com_videogo_model_v3_device_ChannelStatusRealmProxy.insertOrUpdate(realm, (ChannelStatus) firstObject, cache);
            } else if (clazz.equals(ClockInfo.class)) {
                com_videogo_model_v3_device_ClockInfoRealmProxy.insertOrUpdate(realm, (ClockInfo) firstObject, cache);
            } else if (clazz.equals(DefenceScheduleInfo.class)) {
                com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.insertOrUpdate(realm, (DefenceScheduleInfo) firstObject, cache);
            } else if (clazz.equals(DeviceChannelStatus.class)) {
                com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.insertOrUpdate(realm, (DeviceChannelStatus) firstObject, cache);
            } else if (clazz.equals(DeviceCloudInfo.class)) {
                com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.insertOrUpdate(realm, (DeviceCloudInfo) firstObject, cache);
            } else if (clazz.equals(DeviceConnectionInfo.class)) {
                com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.insertOrUpdate(realm, (DeviceConnectionInfo) firstObject, cache);
            } else if (clazz.equals(DeviceDefenceBasic.class)) {
                com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insertOrUpdate(realm, (DeviceDefenceBasic) firstObject, cache);
            } else if (clazz.equals(DeviceDefenceScheduleV2.class)) {
                com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.insertOrUpdate(realm, (DeviceDefenceScheduleV2) firstObject, cache);
            } else if (clazz.equals(DeviceDormancyInfo.class)) {
                com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.insertOrUpdate(realm, (DeviceDormancyInfo) firstObject, cache);
            } else if (clazz.equals(DeviceFaceInfo.class)) {
                com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.insertOrUpdate(realm, (DeviceFaceInfo) firstObject, cache);
            } else if (clazz.equals(DeviceGroupRelation.class)) {
                com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.insertOrUpdate(realm, (DeviceGroupRelation) firstObject, cache);
            } else if (clazz.equals(DeviceInfo.class)) {
                com_videogo_model_v3_device_DeviceInfoRealmProxy.insertOrUpdate(realm, (DeviceInfo) firstObject, cache);
            } else if (clazz.equals(DeviceNoremindInfo.class)) {
                com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.insertOrUpdate(realm, (DeviceNoremindInfo) firstObject, cache);
            } else if (clazz.equals(DeviceP2PInfo.class)) {
                com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.insertOrUpdate(realm, (DeviceP2PInfo) firstObject, cache);
            } else if (clazz.equals(DeviceSecretKeyInfo.class)) {
                com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.insertOrUpdate(realm, (DeviceSecretKeyInfo) firstObject, cache);
            } else if (clazz.equals(DeviceStatusExtInfo.class)) {
                com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.insertOrUpdate(realm, (DeviceStatusExtInfo) firstObject, cache);
            } else if (clazz.equals(DeviceStatusInfo.class)) {
                com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.insertOrUpdate(realm, (DeviceStatusInfo) firstObject, cache);
            } else if (clazz.equals(DeviceStatusOptionals.class)) {
                com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, (DeviceStatusOptionals) firstObject, cache);
            } else if (clazz.equals(DeviceSwitchStatusInfo.class)) {
                com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.insertOrUpdate(realm, (DeviceSwitchStatusInfo) firstObject, cache);
            } else if (clazz.equals(DeviceTtsInfo.class)) {
                com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.insertOrUpdate(realm, (DeviceTtsInfo) firstObject, cache);
            } else if (clazz.equals(DeviceWeixinInfo.class)) {
                com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.insertOrUpdate(realm, (DeviceWeixinInfo) firstObject, cache);
            } else if (clazz.equals(DeviceWifiInfo.class)) {
                com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.insertOrUpdate(realm, (DeviceWifiInfo) firstObject, cache);
            } else if (clazz.equals(MiniProgramConfigDto.class)) {
                com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.insertOrUpdate(realm, (MiniProgramConfigDto) firstObject, cache);
            } else if (clazz.equals(OfflinePlanInfo.class)) {
                com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.insertOrUpdate(realm, (OfflinePlanInfo) firstObject, cache);
            } else if (clazz.equals(P2PSecret.class)) {
                com_videogo_model_v3_device_P2PSecretRealmProxy.insertOrUpdate(realm, (P2PSecret) firstObject, cache);
            } else if (clazz.equals(P2PServerInfo.class)) {
                com_videogo_model_v3_device_P2PServerInfoRealmProxy.insertOrUpdate(realm, (P2PServerInfo) firstObject, cache);
            } else if (clazz.equals(ProductInfo.class)) {
                com_videogo_model_v3_device_ProductInfoRealmProxy.insertOrUpdate(realm, (ProductInfo) firstObject, cache);
            } else if (clazz.equals(ProductRNConfig.class)) {
                com_videogo_model_v3_device_ProductRNConfigRealmProxy.insertOrUpdate(realm, (ProductRNConfig) firstObject, cache);
            } else if (clazz.equals(PublicKeyInfo.class)) {
                com_videogo_model_v3_device_PublicKeyInfoRealmProxy.insertOrUpdate(realm, (PublicKeyInfo) firstObject, cache);
            } else if (clazz.equals(ResourceGatherInfo.class)) {
                com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.insertOrUpdate(realm, (ResourceGatherInfo) firstObject, cache);
            } else if (clazz.equals(ResourceInfo.class)) {
                com_videogo_model_v3_device_ResourceInfoRealmProxy.insertOrUpdate(realm, (ResourceInfo) firstObject, cache);
            } else if (clazz.equals(SensitivityInfo.class)) {
                com_videogo_model_v3_device_SensitivityInfoRealmProxy.insertOrUpdate(realm, (SensitivityInfo) firstObject, cache);
            } else if (clazz.equals(UpgradePackageInfo.class)) {
                com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.insertOrUpdate(realm, (UpgradePackageInfo) firstObject, cache);
            } else if (clazz.equals(VideoQualityInfo.class)) {
                com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, (VideoQualityInfo) firstObject, cache);
            } else if (clazz.equals(VoiceInfo.class)) {
                com_videogo_model_v3_device_VoiceInfoRealmProxy.insertOrUpdate(realm, (VoiceInfo) firstObject, cache);
            } else if (clazz.equals(VTMInfo.class)) {
                com_videogo_model_v3_device_VTMInfoRealmProxy.insertOrUpdate(realm, (VTMInfo) firstObject, cache);
            } else if (clazz.equals(FileInfo.class)) {
                com_videogo_model_v3_file_FileInfoRealmProxy.insertOrUpdate(realm, (FileInfo) firstObject, cache);
            } else if (clazz.equals(MulLanInfo.class)) {
                com_videogo_model_v3_file_MulLanInfoRealmProxy.insertOrUpdate(realm, (MulLanInfo) firstObject, cache);
            } else if (clazz.equals(PanoramicInfo.class)) {
                com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.insertOrUpdate(realm, (PanoramicInfo) firstObject, cache);
            } else if (clazz.equals(PicInfo.class)) {
                com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, (PicInfo) firstObject, cache);
            } else if (clazz.equals(BidInfo.class)) {
                com_videogo_model_v3_reactnative_BidInfoRealmProxy.insertOrUpdate(realm, (BidInfo) firstObject, cache);
            } else if (clazz.equals(AutoSceneInfo.class)) {
                com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.insertOrUpdate(realm, (AutoSceneInfo) firstObject, cache);
            } else if (clazz.equals(SceneDevice.class)) {
                com_videogo_model_v3_smart_SceneDeviceRealmProxy.insertOrUpdate(realm, (SceneDevice) firstObject, cache);
            } else if (clazz.equals(SceneGroupRelation.class)) {
                com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.insertOrUpdate(realm, (SceneGroupRelation) firstObject, cache);
            } else if (clazz.equals(SceneInfo.class)) {
                com_videogo_model_v3_smart_SceneInfoRealmProxy.insertOrUpdate(realm, (SceneInfo) firstObject, cache);
            } else if (clazz.equals(TemplateSceneInfo.class)) {
                com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.insertOrUpdate(realm, (TemplateSceneInfo) firstObject, cache);
            } else if (clazz.equals(SquareChannel.class)) {
                com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.insertOrUpdate(realm, (SquareChannel) firstObject, cache);
            } else if (clazz.equals(SquareTopic.class)) {
                com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.insertOrUpdate(realm, (SquareTopic) firstObject, cache);
            } else if (clazz.equals(FamilyIdDeviceSerial.class)) {
                com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.insertOrUpdate(realm, (FamilyIdDeviceSerial) firstObject, cache);
            } else if (clazz.equals(FamilyVo.class)) {
                com_videogo_model_v3_family_FamilyVoRealmProxy.insertOrUpdate(realm, (FamilyVo) firstObject, cache);
            } else if (clazz.equals(ManualRulePage.class)) {
                com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.insertOrUpdate(realm, (ManualRulePage) firstObject, cache);
            } else if (clazz.equals(OEMPackageInfo.class)) {
                com_videogo_model_v3_OEMPackageInfoRealmProxy.insertOrUpdate(realm, (OEMPackageInfo) firstObject, cache);
            } else {
                // This is reached when the first object's class is none of the 79 listed models.
                // Dispatch happens before any proxy call, so nothing has been written when this
                // throws. The exception comes from the base mediator's
                // getMissingProxyClassException and is thrown here rather than inside that method.
                throw getMissingProxyClassException(clazz);
            }
            // Only the first element's class picks the proxy for everything after it. The
            // iterator, already past the first element, is handed on whole, so the remaining
            // objects go to that one proxy with no class check here. Callers must therefore pass a
            // collection holding a single model class. With exactly one element this branch is
            // skipped, so the iterator overload is never called with an exhausted iterator.
            if (it.hasNext()) {
                // This chain must list exactly the same classes as the one above, each paired with
                // the same proxy. If a class were listed above but missing here, the first object
                // of a batch would be written and the rest would end in the exception below.
                // Branch order does not change which proxy is chosen, because a class equals at
                // most one branch. It only changes how many comparisons run: with 79 classes, the
                // last one costs 79 comparisons per chain, so up to 158 for a batch of two or
                // more.
                if (clazz.equals(BizKeyInfo.class)) {
                    // This is the iterator overload: it continues from the second element of the
                    // collection. Each branch must name the same proxy as its counterpart in the
                    // first chain, or the first object and the rest would be written by different
                    // proxies.
                    com_videogo_log_flow_biz_BizKeyInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Advertisement.class)) {
                    com_videogo_model_advertisement_AdvertisementRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(RecommendBannerInfo.class)) {
                    com_videogo_model_square_RecommendBannerInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(RecommendVideoInfo.class)) {
                    com_videogo_model_square_RecommendVideoInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SquareShareInfo.class)) {
                    com_videogo_model_square_SquareShareInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(VideoChannelData.class)) {
                    com_videogo_model_square_VideoChannelDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(VideoChannelInfo.class)) {
                    com_videogo_model_square_VideoChannelInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AlarmValueAddedInfo.class)) {
                    com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CarDvrInfo.class)) {
                    com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(FaceImageInfo.class)) {
                    com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ClientVersionInfo.class)) {
                    com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceUpgradeConfig.class)) {
                    com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(GrayConfigInfo.class)) {
                    com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(P2PConfigInfo.class)) {
                    com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SmsLinkInfo.class)) {
                    com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SystemConfigInfo.class)) {
                    com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UserGrayConfigInfo.class)) {
                    com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DetectorDeviceRelation.class)) {
                    com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DetectorInfo.class)) {
                    com_videogo_model_v3_detector_DetectorInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AiGatherInfo.class)) {
                    com_videogo_model_v3_device_AiGatherInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AiResourceInfo.class)) {
                    com_videogo_model_v3_device_AiResourceInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AlarmNoDisturbInfo.class)) {
                    com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(BabyMachineInfo.class)) {
                    com_videogo_model_v3_device_BabyMachineInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CameraGroup.class)) {
                    com_videogo_model_v3_device_CameraGroupRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CameraInfo.class)) {
                    com_videogo_model_v3_device_CameraInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CameraResourceInfo.class)) {
                    com_videogo_model_v3_device_CameraResourceInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CameraShareInfo.class)) {
                    com_videogo_model_v3_device_CameraShareInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ChannelStatus.class)) {
                    com_videogo_model_v3_device_ChannelStatusRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ClockInfo.class)) {
                    com_videogo_model_v3_device_ClockInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DefenceScheduleInfo.class)) {
                    com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceChannelStatus.class)) {
                    com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceCloudInfo.class)) {
                    com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceConnectionInfo.class)) {
                    com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceDefenceBasic.class)) {
                    com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceDefenceScheduleV2.class)) {
                    com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceDormancyInfo.class)) {
                    com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceFaceInfo.class)) {
                    com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceGroupRelation.class)) {
                    com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceInfo.class)) {
                    com_videogo_model_v3_device_DeviceInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceNoremindInfo.class)) {
                    com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceP2PInfo.class)) {
                    com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceSecretKeyInfo.class)) {
                    com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceStatusExtInfo.class)) {
                    com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceStatusInfo.class)) {
                    com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceStatusOptionals.class)) {
                    com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceSwitchStatusInfo.class)) {
                    com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceTtsInfo.class)) {
                    com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceWeixinInfo.class)) {
                    com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeviceWifiInfo.class)) {
                    com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(MiniProgramConfigDto.class)) {
                    com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(OfflinePlanInfo.class)) {
                    com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(P2PSecret.class)) {
                    com_videogo_model_v3_device_P2PSecretRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(P2PServerInfo.class)) {
                    com_videogo_model_v3_device_P2PServerInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ProductInfo.class)) {
                    com_videogo_model_v3_device_ProductInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ProductRNConfig.class)) {
                    com_videogo_model_v3_device_ProductRNConfigRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PublicKeyInfo.class)) {
                    com_videogo_model_v3_device_PublicKeyInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ResourceGatherInfo.class)) {
                    com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ResourceInfo.class)) {
                    com_videogo_model_v3_device_ResourceInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SensitivityInfo.class)) {
                    com_videogo_model_v3_device_SensitivityInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UpgradePackageInfo.class)) {
                    com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(VideoQualityInfo.class)) {
                    com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(VoiceInfo.class)) {
                    com_videogo_model_v3_device_VoiceInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(VTMInfo.class)) {
                    com_videogo_model_v3_device_VTMInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(FileInfo.class)) {
                    com_videogo_model_v3_file_FileInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(MulLanInfo.class)) {
                    com_videogo_model_v3_file_MulLanInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PanoramicInfo.class)) {
                    com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PicInfo.class)) {
                    com_videogo_model_v3_panoramic_PicInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(BidInfo.class)) {
                    com_videogo_model_v3_reactnative_BidInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AutoSceneInfo.class)) {
                    com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SceneDevice.class)) {
                    com_videogo_model_v3_smart_SceneDeviceRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SceneGroupRelation.class)) {
                    com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SceneInfo.class)) {
                    com_videogo_model_v3_smart_SceneInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(TemplateSceneInfo.class)) {
                    com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SquareChannel.class)) {
                    com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SquareTopic.class)) {
                    com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(FamilyIdDeviceSerial.class)) {
                    com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(FamilyVo.class)) {
                    com_videogo_model_v3_family_FamilyVoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ManualRulePage.class)) {
                    com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(OEMPackageInfo.class)) {
                    com_videogo_model_v3_OEMPackageInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else {
                    // This can only be reached if this chain and the one above disagree, because
                    // clazz has already matched a branch there. Unlike the first throw, the first
                    // object has already been written when this one is raised.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * This always returns true. Nothing in this class depends on or changes that answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
