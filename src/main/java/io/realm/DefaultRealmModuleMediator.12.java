package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

/**
 * This mediator sends a batch insert to the static insert methods of each model class's proxy.
 * Every model class handled here has one branch in each of the two chains in insert. The two
 * chains have to list the same classes, in any order.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts every element of objects into realm. The collection must hold instances of one model
     * class only. The class is read from the first element alone, and the remaining elements go
     * unchecked to the bulk insert of that class's proxy. An empty collection does nothing and
     * never throws. A null collection fails with a NullPointerException at the iterator call,
     * before anything is written.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The first element is taken off it with next before the
        // bulk call, so the bulk call sees only the second element onward. That way the first
        // element is written exactly once. Handing the bulk step a fresh iterator, or the
        // collection itself, would write the first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same map goes to the single insert and then to the bulk insert. Whatever the first
        // call records in it is still there while the remaining elements are written. Its initial
        // capacity is objects.size(). For an empty collection that is zero, and the map is never
        // touched.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // When this test fails, the method returns with no write and no class check. Even a
        // collection declared with a class that has no branch below is accepted as long as it is
        // empty.
        if (iterator.hasNext()) {
            //  We don't have to worry about anything else because the type of the first element in the collection
            //  is the same as all other elements.
            RealmModel firstElement = iterator.next();
            // A raw Class is enough here. It is only compared with equals and handed to
            // getMissingProxyClassException.
            Class clazz;

            // A managed object is an instance of a proxy subclass of its model class. Its own
            // runtime class therefore equals none of the model classes tested below, and taking
            // the superclass maps it back. Example: for a managed DeviceInfo, getClass() returns
            // the proxy type and getSuperclass() returns DeviceInfo. The DeviceInfo branch then
            // matches, and the cast to DeviceInfo there succeeds.
            if (firstElement instanceof RealmObjectProxy) {
                // Only one level is climbed. The proxy has to extend its model class directly; a
                // proxy two levels down would yield an intermediate class and end in the
                // exception.
                clazz = firstElement.getClass().getSuperclass();
            } else {
                // An unmanaged object is matched by its own runtime class. Every test below is
                // exact equality rather than instanceof. A subclass of a model class that is not a
                // proxy therefore matches no branch and ends in the exception.
                clazz = firstElement.getClass();
            }

            // Each branch compares for exact equality, so no branch can shadow another. Their
            // order never changes which branch runs, only how many comparisons are made first.
            // With 79 classes, an element of the last class, OEMPackageInfo, is matched after 79
            // comparisons here and another 79 in the second chain. The cast in each branch cannot
            // fail. clazz is either the element's own class or the direct superclass of its proxy,
            // and both make the element an instance of the class cast to.
            if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
                // For an unmanaged BizKeyInfo the class tested is BizKeyInfo itself. For a managed
                // one it is the proxy's superclass, which is also BizKeyInfo, so both reach this
                // call with the same cache.
                io.realm.com_videogo_log_flow_biz_BizKeyInfoRealmProxy.insert(realm, (com.videogo.log.flow.biz.BizKeyInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
                io.realm.com_videogo_model_advertisement_AdvertisementRealmProxy.insert(realm, (com.videogo.model.advertisement.Advertisement) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
                io.realm.com_videogo_model_square_RecommendBannerInfoRealmProxy.insert(realm, (com.videogo.model.square.RecommendBannerInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
                io.realm.com_videogo_model_square_RecommendVideoInfoRealmProxy.insert(realm, (com.videogo.model.square.RecommendVideoInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
                io.realm.com_videogo_model_square_SquareShareInfoRealmProxy.insert(realm, (com.videogo.model.square.SquareShareInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.square.VideoChannelData.class)) {
                io.realm.com_videogo_model_square_VideoChannelDataRealmProxy.insert(realm, (com.videogo.model.square.VideoChannelData) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.square.VideoChannelInfo.class)) {
                io.realm.com_videogo_model_square_VideoChannelInfoRealmProxy.insert(realm, (com.videogo.model.square.VideoChannelInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class)) {
                io.realm.com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.insert(realm, (com.videogo.model.v3.alarm.AlarmValueAddedInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
                io.realm.com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.insert(realm, (com.videogo.model.v3.cardvr.CarDvrInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.cateye.FaceImageInfo.class)) {
                io.realm.com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insert(realm, (com.videogo.model.v3.cateye.FaceImageInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.configuration.ClientVersionInfo.class)) {
                io.realm.com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.ClientVersionInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class)) {
                io.realm.com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.insert(realm, (com.videogo.model.v3.configuration.DeviceUpgradeConfig) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.configuration.GrayConfigInfo.class)) {
                io.realm.com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.GrayConfigInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
                io.realm.com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.P2PConfigInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
                io.realm.com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.SmsLinkInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.configuration.SystemConfigInfo.class)) {
                io.realm.com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.SystemConfigInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
                io.realm.com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.UserGrayConfigInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.detector.DetectorDeviceRelation.class)) {
                io.realm.com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.insert(realm, (com.videogo.model.v3.detector.DetectorDeviceRelation) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.detector.DetectorInfo.class)) {
                io.realm.com_videogo_model_v3_detector_DetectorInfoRealmProxy.insert(realm, (com.videogo.model.v3.detector.DetectorInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.AiGatherInfo.class)) {
                io.realm.com_videogo_model_v3_device_AiGatherInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AiGatherInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.AiResourceInfo.class)) {
                io.realm.com_videogo_model_v3_device_AiResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AiResourceInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.AlarmNoDisturbInfo.class)) {
                io.realm.com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AlarmNoDisturbInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.BabyMachineInfo.class)) {
                io.realm.com_videogo_model_v3_device_BabyMachineInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.BabyMachineInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
                io.realm.com_videogo_model_v3_device_CameraGroupRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraGroup) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.CameraInfo.class)) {
                io.realm.com_videogo_model_v3_device_CameraInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.CameraResourceInfo.class)) {
                io.realm.com_videogo_model_v3_device_CameraResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraResourceInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.CameraShareInfo.class)) {
                io.realm.com_videogo_model_v3_device_CameraShareInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraShareInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.ChannelStatus.class)) {
                io.realm.com_videogo_model_v3_device_ChannelStatusRealmProxy.insert(realm, (com.videogo.model.v3.device.ChannelStatus) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.ClockInfo.class)) {
                io.realm.com_videogo_model_v3_device_ClockInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ClockInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DefenceScheduleInfo.class)) {
                io.realm.com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DefenceScheduleInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceChannelStatus.class)) {
                io.realm.com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceChannelStatus) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceCloudInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceCloudInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceConnectionInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceConnectionInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceBasic.class)) {
                io.realm.com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDefenceBasic) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceScheduleV2.class)) {
                io.realm.com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDefenceScheduleV2) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceDormancyInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDormancyInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceFaceInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceFaceInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
                io.realm.com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceGroupRelation) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceNoremindInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceP2PInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceSecretKeyInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusExtInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusExtInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusOptionals.class)) {
                io.realm.com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusOptionals) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceSwitchStatusInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceTtsInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceTtsInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceWeixinInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceWeixinInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.DeviceWifiInfo.class)) {
                io.realm.com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceWifiInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.MiniProgramConfigDto.class)) {
                io.realm.com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.insert(realm, (com.videogo.model.v3.device.MiniProgramConfigDto) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.OfflinePlanInfo.class)) {
                io.realm.com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.OfflinePlanInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.P2PSecret.class)) {
                io.realm.com_videogo_model_v3_device_P2PSecretRealmProxy.insert(realm, (com.videogo.model.v3.device.P2PSecret) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.P2PServerInfo.class)) {
                io.realm.com_videogo_model_v3_device_P2PServerInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.P2PServerInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.ProductInfo.class)) {
                io.realm.com_videogo_model_v3_device_ProductInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ProductInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.ProductRNConfig.class)) {
                io.realm.com_videogo_model_v3_device_ProductRNConfigRealmProxy.insert(realm, (com.videogo.model.v3.device.ProductRNConfig) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.PublicKeyInfo.class)) {
                io.realm.com_videogo_model_v3_device_PublicKeyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.PublicKeyInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.ResourceGatherInfo.class)) {
                io.realm.com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ResourceGatherInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.ResourceInfo.class)) {
                io.realm.com_videogo_model_v3_device_ResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ResourceInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.SensitivityInfo.class)) {
                io.realm.com_videogo_model_v3_device_SensitivityInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.SensitivityInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.UpgradePackageInfo.class)) {
                io.realm.com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.UpgradePackageInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.VideoQualityInfo.class)) {
                io.realm.com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VideoQualityInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.VoiceInfo.class)) {
                io.realm.com_videogo_model_v3_device_VoiceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VoiceInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.VTMInfo.class)) {
                io.realm.com_videogo_model_v3_device_VTMInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VTMInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
                io.realm.com_videogo_model_v3_file_FileInfoRealmProxy.insert(realm, (com.videogo.model.v3.file.FileInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.file.MulLanInfo.class)) {
                io.realm.com_videogo_model_v3_file_MulLanInfoRealmProxy.insert(realm, (com.videogo.model.v3.file.MulLanInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.panoramic.PanoramicInfo.class)) {
                io.realm.com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.insert(realm, (com.videogo.model.v3.panoramic.PanoramicInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
                io.realm.com_videogo_model_v3_panoramic_PicInfoRealmProxy.insert(realm, (com.videogo.model.v3.panoramic.PicInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.reactnative.BidInfo.class)) {
                io.realm.com_videogo_model_v3_reactnative_BidInfoRealmProxy.insert(realm, (com.videogo.model.v3.reactnative.BidInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.smart.AutoSceneInfo.class)) {
                io.realm.com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.AutoSceneInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.smart.SceneDevice.class)) {
                io.realm.com_videogo_model_v3_smart_SceneDeviceRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneDevice) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.smart.SceneGroupRelation.class)) {
                io.realm.com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneGroupRelation) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.smart.SceneInfo.class)) {
                io.realm.com_videogo_model_v3_smart_SceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.smart.TemplateSceneInfo.class)) {
                io.realm.com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.TemplateSceneInfo) firstElement, cache);
            } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareChannel.class)) {
                io.realm.com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.insert(realm, (com.videogo.restful.bean.resp.square.SquareChannel) firstElement, cache);
            } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
                io.realm.com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.insert(realm, (com.videogo.restful.bean.resp.square.SquareTopic) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
                io.realm.com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.insert(realm, (com.videogo.model.v3.device.FamilyIdDeviceSerial) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
                io.realm.com_videogo_model_v3_family_FamilyVoRealmProxy.insert(realm, (com.videogo.model.v3.family.FamilyVo) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
                io.realm.com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.insert(realm, (com.videogo.model.v3.intelligent.ManualRulePage) firstElement, cache);
            } else if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
                io.realm.com_videogo_model_v3_OEMPackageInfoRealmProxy.insert(realm, (com.videogo.model.v3.OEMPackageInfo) firstElement, cache);
            } else {
                // An element whose class has no branch stops the method before anything is
                // written. The single insert has not run, and the remaining elements are never
                // read from the iterator. The exception is built from clazz, so for a managed
                // object it names the model class, not the proxy type.
                throw getMissingProxyClassException(clazz);
            }
            // A collection with exactly one element ends here, with no bulk call. The cache then
            // holds only what the single insert put into it.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the chain above. A class added only
                // above would have its first element written and then reach the throw at the end
                // of this chain, leaving one element inserted and the rest not. A class added only
                // here would throw at the first chain, before anything is written. clazz is the
                // same value tested above, so for a consistent pair of chains the branch taken
                // here matches the one taken there.
                if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
                    // The iterator is already past the first element, and the proxy reads it from
                    // there to the end. Elements of a different class in the same collection are
                    // not checked at this point. The proxy of the first element's class receives
                    // them all, as the comment on the first element describes.
                    io.realm.com_videogo_log_flow_biz_BizKeyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
                    io.realm.com_videogo_model_advertisement_AdvertisementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
                    io.realm.com_videogo_model_square_RecommendBannerInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
                    io.realm.com_videogo_model_square_RecommendVideoInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
                    io.realm.com_videogo_model_square_SquareShareInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.square.VideoChannelData.class)) {
                    io.realm.com_videogo_model_square_VideoChannelDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.square.VideoChannelInfo.class)) {
                    io.realm.com_videogo_model_square_VideoChannelInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class)) {
                    io.realm.com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
                    io.realm.com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.cateye.FaceImageInfo.class)) {
                    io.realm.com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.configuration.ClientVersionInfo.class)) {
                    io.realm.com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class)) {
                    io.realm.com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.configuration.GrayConfigInfo.class)) {
                    io.realm.com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
                    io.realm.com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
                    io.realm.com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.configuration.SystemConfigInfo.class)) {
                    io.realm.com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
                    io.realm.com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.detector.DetectorDeviceRelation.class)) {
                    io.realm.com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.detector.DetectorInfo.class)) {
                    io.realm.com_videogo_model_v3_detector_DetectorInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.AiGatherInfo.class)) {
                    io.realm.com_videogo_model_v3_device_AiGatherInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.AiResourceInfo.class)) {
                    io.realm.com_videogo_model_v3_device_AiResourceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.AlarmNoDisturbInfo.class)) {
                    io.realm.com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.BabyMachineInfo.class)) {
                    io.realm.com_videogo_model_v3_device_BabyMachineInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
                    io.realm.com_videogo_model_v3_device_CameraGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.CameraInfo.class)) {
                    io.realm.com_videogo_model_v3_device_CameraInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.CameraResourceInfo.class)) {
                    io.realm.com_videogo_model_v3_device_CameraResourceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.CameraShareInfo.class)) {
                    io.realm.com_videogo_model_v3_device_CameraShareInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.ChannelStatus.class)) {
                    io.realm.com_videogo_model_v3_device_ChannelStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.ClockInfo.class)) {
                    io.realm.com_videogo_model_v3_device_ClockInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DefenceScheduleInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceChannelStatus.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceCloudInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceConnectionInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceBasic.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceScheduleV2.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceDormancyInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceFaceInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusExtInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusOptionals.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceTtsInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceWeixinInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.DeviceWifiInfo.class)) {
                    io.realm.com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.MiniProgramConfigDto.class)) {
                    io.realm.com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.OfflinePlanInfo.class)) {
                    io.realm.com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.P2PSecret.class)) {
                    io.realm.com_videogo_model_v3_device_P2PSecretRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.P2PServerInfo.class)) {
                    io.realm.com_videogo_model_v3_device_P2PServerInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.ProductInfo.class)) {
                    io.realm.com_videogo_model_v3_device_ProductInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.ProductRNConfig.class)) {
                    io.realm.com_videogo_model_v3_device_ProductRNConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.PublicKeyInfo.class)) {
                    io.realm.com_videogo_model_v3_device_PublicKeyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.ResourceGatherInfo.class)) {
                    io.realm.com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.ResourceInfo.class)) {
                    io.realm.com_videogo_model_v3_device_ResourceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.SensitivityInfo.class)) {
                    io.realm.com_videogo_model_v3_device_SensitivityInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.UpgradePackageInfo.class)) {
                    io.realm.com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.VideoQualityInfo.class)) {
                    io.realm.com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.VoiceInfo.class)) {
                    io.realm.com_videogo_model_v3_device_VoiceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.VTMInfo.class)) {
                    io.realm.com_videogo_model_v3_device_VTMInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
                    io.realm.com_videogo_model_v3_file_FileInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.file.MulLanInfo.class)) {
                    io.realm.com_videogo_model_v3_file_MulLanInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.panoramic.PanoramicInfo.class)) {
                    io.realm.com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
                    io.realm.com_videogo_model_v3_panoramic_PicInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.reactnative.BidInfo.class)) {
                    io.realm.com_videogo_model_v3_reactnative_BidInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.smart.AutoSceneInfo.class)) {
                    io.realm.com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.smart.SceneDevice.class)) {
                    io.realm.com_videogo_model_v3_smart_SceneDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.smart.SceneGroupRelation.class)) {
                    io.realm.com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.smart.SceneInfo.class)) {
                    io.realm.com_videogo_model_v3_smart_SceneInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.smart.TemplateSceneInfo.class)) {
                    io.realm.com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareChannel.class)) {
                    io.realm.com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
                    io.realm.com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
                    io.realm.com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
                    io.realm.com_videogo_model_v3_family_FamilyVoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
                    io.realm.com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
                    io.realm.com_videogo_model_v3_OEMPackageInfoRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Reachable only when the two chains disagree, because clazz already matched a
                    // branch in the first chain. By then the first element has been written and
                    // the remaining ones have not.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
