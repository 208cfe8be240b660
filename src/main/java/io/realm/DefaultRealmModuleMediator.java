/*
 * Routes Realm persistence calls for 79 model classes to each class's proxy. Each dispatch method
 * settles the model class, either from a Class argument or from an object's runtime class (one
 * step up to the superclass for a proxy). It tests that class with equals against each model class
 * in turn and calls the same-named static method on that class's proxy; an unmatched class ends in
 * getMissingProxyClassException. The only shared state is MODEL_CLASSES. newInstance fills and
 * clears the per-thread object context around proxy construction, and collection inserts pick the
 * proxy from the first element and pass the rest through the iterator.
 */
package io.realm;

import com.videogo.log.flow.biz.BizKeyInfo;
import com.videogo.model.v3.OEMPackageInfo;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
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
import com.videogo.model.v3.device.VideoQualityInfo;
import com.videogo.model.v3.device.VoiceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.model.v3.smart.AutoSceneInfo;
import com.videogo.model.v3.smart.SceneDevice;
import com.videogo.model.v3.smart.SceneGroupRelation;
import com.videogo.model.v3.smart.SceneInfo;
import com.videogo.model.v3.smart.TemplateSceneInfo;
import com.videogo.restful.bean.resp.square.SquareChannel;
import com.videogo.restful.bean.resp.square.SquareTopic;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import android.util.JsonReader;
import com.videogo.model.advertisement.Advertisement;
import com.videogo.model.square.RecommendBannerInfo;
import com.videogo.model.square.RecommendVideoInfo;
import com.videogo.model.square.SquareShareInfo;
import com.videogo.model.square.VideoChannelData;
import com.videogo.model.square.VideoChannelInfo;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.cateye.FaceImageInfo;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.DeviceUpgradeConfig;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.P2PConfigInfo;
import com.videogo.model.v3.configuration.SmsLinkInfo;
import com.videogo.model.v3.configuration.UserGrayConfigInfo;
import com.videogo.model.v3.detector.DetectorDeviceRelation;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.VTMInfo;
import com.videogo.model.v3.file.FileInfo;
import com.videogo.model.v3.file.MulLanInfo;
import com.videogo.model.v3.intelligent.ManualRulePage;
import com.videogo.model.v3.panoramic.PanoramicInfo;
import com.videogo.model.v3.panoramic.PicInfo;
import com.videogo.model.v3.reactnative.BidInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm mediator for the default module. Its set of model classes is built
 * once when the class loads.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Unmodifiable view of the 79 model classes this mediator serves. getModelClasses hands out
     * this same instance on every call, and any attempt to add or remove through it throws
     * UnsupportedOperationException. The dispatch methods below do not read this set; they carry
     * their own equals chains, so the set and every chain have to list the same classes.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity argument equals the number of add calls that follow, 79. A HashSet drops
        // duplicates, so adding one class twice would leave 78 distinct members while the dispatch
        // chains still hold 79 branches.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(79);

        // Each entry uses either a simple name resolved through the imports or a fully qualified
        // name. Both forms yield the same Class object, so the style chosen on a line has no
        // effect on membership.
        modelClasses.add(BizKeyInfo.class);
        modelClasses.add(com.videogo.model.advertisement.Advertisement.class);
        modelClasses.add(com.videogo.model.square.RecommendBannerInfo.class);
        modelClasses.add(com.videogo.model.square.RecommendVideoInfo.class);
        modelClasses.add(com.videogo.model.square.SquareShareInfo.class);
        modelClasses.add(com.videogo.model.square.VideoChannelData.class);
        modelClasses.add(com.videogo.model.square.VideoChannelInfo.class);
        // AlarmValueAddedInfo opens the v3 model packages. From here the list runs package by
        // package: alarm, cardvr, cateye, configuration, detector, device, file, panoramic,
        // reactnative, smart. A few more classes are appended at the end. Most dispatch methods
        // test the classes in this same order.
        modelClasses.add(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class);
        modelClasses.add(com.videogo.model.v3.cardvr.CarDvrInfo.class);
        modelClasses.add(com.videogo.model.v3.cateye.FaceImageInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.ClientVersionInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class);
        modelClasses.add(com.videogo.model.v3.configuration.GrayConfigInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.P2PConfigInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.SmsLinkInfo.class);
        // SystemConfigInfo is added by its imported simple name while its configuration neighbours
        // are written in full. It is the same Class that later methods name by its full
        // configuration-package path.
        modelClasses.add(SystemConfigInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.UserGrayConfigInfo.class);
        modelClasses.add(com.videogo.model.v3.detector.DetectorDeviceRelation.class);
        modelClasses.add(com.videogo.model.v3.detector.DetectorInfo.class);
        // The device-package block starts here with AiGatherInfo and runs through VTMInfo. Most
        // classes in it are referenced by simple name through the imports at the top.
        modelClasses.add(AiGatherInfo.class);
        modelClasses.add(AiResourceInfo.class);
        modelClasses.add(com.videogo.model.v3.device.AlarmNoDisturbInfo.class);
        modelClasses.add(BabyMachineInfo.class);
        modelClasses.add(CameraGroup.class);
        modelClasses.add(CameraInfo.class);
        modelClasses.add(CameraResourceInfo.class);
        modelClasses.add(CameraShareInfo.class);
        modelClasses.add(ChannelStatus.class);
        modelClasses.add(ClockInfo.class);
        modelClasses.add(DefenceScheduleInfo.class);
        modelClasses.add(DeviceChannelStatus.class);
        modelClasses.add(DeviceCloudInfo.class);
        modelClasses.add(DeviceConnectionInfo.class);
        modelClasses.add(DeviceDefenceBasic.class);
        modelClasses.add(DeviceDefenceScheduleV2.class);
        modelClasses.add(DeviceDormancyInfo.class);
        modelClasses.add(DeviceFaceInfo.class);
        modelClasses.add(DeviceGroupRelation.class);
        // DeviceInfo is one entry among the device classes. Membership alone decides whether
        // getModelClasses reports it, while each operation on it still depends on its own branch
        // in the matching dispatch method.
        modelClasses.add(DeviceInfo.class);
        modelClasses.add(DeviceNoremindInfo.class);
        modelClasses.add(DeviceP2PInfo.class);
        modelClasses.add(DeviceSecretKeyInfo.class);
        modelClasses.add(DeviceStatusExtInfo.class);
        modelClasses.add(DeviceStatusInfo.class);
        modelClasses.add(DeviceStatusOptionals.class);
        modelClasses.add(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class);
        modelClasses.add(com.videogo.model.v3.device.DeviceTtsInfo.class);
        modelClasses.add(DeviceWeixinInfo.class);
        modelClasses.add(DeviceWifiInfo.class);
        modelClasses.add(MiniProgramConfigDto.class);
        modelClasses.add(OfflinePlanInfo.class);
        modelClasses.add(P2PSecret.class);
        modelClasses.add(P2PServerInfo.class);
        modelClasses.add(ProductInfo.class);
        modelClasses.add(ProductRNConfig.class);
        modelClasses.add(PublicKeyInfo.class);
        modelClasses.add(ResourceGatherInfo.class);
        modelClasses.add(ResourceInfo.class);
        modelClasses.add(SensitivityInfo.class);
        modelClasses.add(UpgradePackageInfo.class);
        modelClasses.add(VideoQualityInfo.class);
        modelClasses.add(VoiceInfo.class);
        // VTMInfo closes the device block and is written fully qualified; the dispatch methods
        // refer to it through its import, and both name the same class.
        modelClasses.add(com.videogo.model.v3.device.VTMInfo.class);
        modelClasses.add(com.videogo.model.v3.file.FileInfo.class);
        modelClasses.add(com.videogo.model.v3.file.MulLanInfo.class);
        modelClasses.add(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        modelClasses.add(com.videogo.model.v3.panoramic.PicInfo.class);
        modelClasses.add(com.videogo.model.v3.reactnative.BidInfo.class);
        // The smart-package scene classes follow. SceneDevice, SceneGroupRelation and SceneInfo
        // each have their own proxy, their own branch in every dispatch method and their own entry
        // in the schema map.
        modelClasses.add(AutoSceneInfo.class);
        modelClasses.add(SceneDevice.class);
        modelClasses.add(SceneGroupRelation.class);
        modelClasses.add(SceneInfo.class);
        modelClasses.add(TemplateSceneInfo.class);
        // SquareChannel and SquareTopic sit in a response-bean package rather than a model
        // package, yet they are listed and dispatched exactly like the model classes.
        modelClasses.add(SquareChannel.class);
        modelClasses.add(SquareTopic.class);
        // FamilyIdDeviceSerial belongs to the device package but is added after the response
        // beans. Insertion order has no effect on a HashSet, whose iteration order is unrelated to
        // the order of add calls.
        modelClasses.add(FamilyIdDeviceSerial.class);
        modelClasses.add(FamilyVo.class);
        modelClasses.add(com.videogo.model.v3.intelligent.ManualRulePage.class);
        // OEMPackageInfo is the last of the 79 adds; it sits directly in the v3 model package
        // rather than in a sub-package.
        modelClasses.add(OEMPackageInfo.class);
        // Only the unmodifiable wrapper escapes the block; the modifiable local goes out of scope
        // here. Nothing can change the published classes afterwards, and class initialisation
        // makes the final field visible to any thread that reads it later.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Copies an object into realm, or goes through the update path when update is true, and
     * returns the proxy's result cast to the caller's type E. The cache map, pairing model objects
     * with RealmObjectProxy instances, is passed to the proxy untouched. Example: an unmanaged
     * DeviceInfo yields clazz DeviceInfo, so the DeviceInfo branch calls its proxy's copyOrUpdate
     * with realm, the object, update and cache.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each test is exact equality on Class, so only the model class itself matches. An
        // unmanaged instance of a subclass of BizKeyInfo would pass no branch and reach the
        // exception. Because each class appears in exactly one branch, the branch order does not
        // change which proxy runs.
        if (clazz.equals(BizKeyInfo.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of clazz and
            // returns it typed as E. A BizKeyInfo proxy has BizKeyInfo as its superclass, so the
            // check passes.
            return clazz.cast(com_videogo_log_flow_biz_BizKeyInfoRealmProxy.copyOrUpdate(realm, (BizKeyInfo) object, update, cache));
        } else if (clazz.equals(Advertisement.class)) {
            // A managed Advertisement arrives as an instance of its proxy class; getSuperclass
            // already turned that back into Advertisement, so managed and unmanaged Advertisement
            // objects both end up in this branch.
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
            // Trace for a managed AlarmValueAddedInfo: object.getClass() is its proxy class, the
            // instanceof test is true, and getSuperclass gives AlarmValueAddedInfo. The seven
            // comparisons above fail, and this one matches.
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
            // SystemConfigInfo objects reach their proxy through this branch. The update flag is
            // passed on as given, so the caller, not the mediator, chooses between a plain copy
            // and copy-or-update.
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
            // The cast to CameraInfo cannot fail here: clazz equals CameraInfo.class, so the
            // object's class is either CameraInfo or a proxy class whose superclass is CameraInfo.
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
            // Trace for an unmanaged DeviceInfo: it is not a RealmObjectProxy, so clazz is
            // DeviceInfo itself. Every earlier comparison returns false, then this branch passes
            // the object, cast to DeviceInfo, to the DeviceInfo proxy with realm, update and
            // cache.
            return clazz.cast(com_videogo_model_v3_device_DeviceInfoRealmProxy.copyOrUpdate(realm, (DeviceInfo) object, update, cache));
        } else if (clazz.equals(DeviceNoremindInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.copyOrUpdate(realm, (DeviceNoremindInfo) object, update, cache));
        } else if (clazz.equals(DeviceP2PInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.copyOrUpdate(realm, (DeviceP2PInfo) object, update, cache));
        } else if (clazz.equals(DeviceSecretKeyInfo.class)) {
            // The mediator never reads or alters the object's fields, so whatever values the
            // DeviceSecretKeyInfo carries reach its proxy exactly as the caller supplied them.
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
            // BidInfo comes from the reactnative package and is routed exactly like the device
            // classes, with no special handling in the mediator.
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
            // SquareChannel is a response bean, yet its objects go through the same copyOrUpdate
            // route as the model classes.
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.copyOrUpdate(realm, (SquareChannel) object, update, cache));
        } else if (clazz.equals(SquareTopic.class)) {
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.copyOrUpdate(realm, (SquareTopic) object, update, cache));
        } else if (clazz.equals(FamilyIdDeviceSerial.class)) {
            return clazz.cast(com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.copyOrUpdate(realm, (FamilyIdDeviceSerial) object, update, cache));
        } else if (clazz.equals(FamilyVo.class)) {
            return clazz.cast(com_videogo_model_v3_family_FamilyVoRealmProxy.copyOrUpdate(realm, (FamilyVo) object, update, cache));
        } else if (clazz.equals(ManualRulePage.class)) {
            return clazz.cast(com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.copyOrUpdate(realm, (ManualRulePage) object, update, cache));
        } else if (clazz.equals(OEMPackageInfo.class)) {
            // OEMPackageInfo is the last class tested. An object that gets past this point without
            // a match has failed all 79 comparisons.
            return clazz.cast(com_videogo_model_v3_OEMPackageInfoRealmProxy.copyOrUpdate(realm, (OEMPackageInfo) object, update, cache));
        } else {
            // Reached when clazz is none of the 79 classes, for example a RealmModel from another
            // module or a non-proxy subclass of a listed class. The base mediator builds the
            // exception and it is thrown here, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the ColumnInfo for one model class from schemaInfo by delegating to that class's
     * proxy. The class comes in as an argument, so no proxy unwrapping is needed. Example: passing
     * CameraGroup.class makes the CameraGroup proxy build its ColumnInfo from the given
     * schemaInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, inherited from RealmProxyMediator, validates clazz before any comparison
        // runs, so a bad argument fails at the top rather than partway down the chain.
        checkClass(clazz);

        // Matching is exact Class equality, as in copyOrUpdate. No cast is needed because every
        // branch already returns the ColumnInfo the proxy builds.
        if (clazz.equals(BizKeyInfo.class)) {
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
            // AlarmValueAddedInfo's ColumnInfo is built from schemaInfo alone. The mediator passes
            // nothing else, so the result depends entirely on what schemaInfo holds for that
            // class.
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
            // Whichever branch matches receives the same schemaInfo object. The mediator keeps no
            // copy of it between calls.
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
            // Nothing here caches the result: asking twice for DeviceCloudInfo makes its proxy
            // build a ColumnInfo twice.
            return com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceConnectionInfo.class)) {
            return com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceDefenceBasic.class)) {
            return com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceDefenceScheduleV2.class)) {
            return com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceDormancyInfo.class)) {
            return com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceFaceInfo.class)) {
            return com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceGroupRelation.class)) {
            return com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceInfo.class)) {
            // The ColumnInfo built here covers DeviceInfo only; every other model class needs its
            // own call to this method.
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
            return com_videogo_model_v3_device_VTMInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FileInfo.class)) {
            // FileInfo, from the file package, is routed like the rest, with schemaInfo as the
            // only input besides the chosen class.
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
            // TemplateSceneInfo is the last of the smart-package classes in this method.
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
            // OEMPackageInfo is the final class compared. Past this point clazz has failed all 79
            // tests.
            return com_videogo_model_v3_OEMPackageInfoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Only a class outside the 79 reaches this line, because the chain covers every member
            // of MODEL_CLASSES. The exception propagates to whoever asked for the column info.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns an unmanaged copy of a managed object by delegating to its proxy with a starting
     * depth of 0 and the caller's maxDepth. The cache, keyed by model objects and holding
     * CacheData records, is shared with the proxy. Example: a managed SceneInfo proxy resolves to
     * SceneInfo, and the SceneInfo proxy's createDetachedCopy receives the object, 0, maxDepth and
     * cache.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is expected to be a generated proxy, so its model class is the superclass
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // These blocks are separate if statements rather than an else-if chain, but each one
        // returns. At most one body runs, and a class that matches none falls through to the throw
        // at the end.
        if (clazz.equals(BizKeyInfo.class)) {
            // The literal 0 is the depth given for this top-level object; the proxy measures its
            // work against maxDepth starting from that value.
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
        // CarDvrInfo is written by its fully qualified name here but by its imported name
        // elsewhere. Both refer to the same Class, so the equality test and the cast behave
        // identically.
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
        // P2PConfigInfo also appears fully qualified. The cast cannot fail because clazz, taken
        // from the object's superclass, equals this class.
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
        // A managed CameraGroup proxy resolves through getSuperclass to this class, and the
        // CameraGroup proxy copies it starting from depth 0.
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
        // The proxy gets the managed DeviceInfo itself, cast to DeviceInfo. Its detached copy
        // comes back through clazz.cast typed as E.
        if (clazz.equals(DeviceInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceInfoRealmProxy.createDetachedCopy((DeviceInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceNoremindInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.createDetachedCopy((DeviceNoremindInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceP2PInfo.class)) {
            return clazz.cast(com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.createDetachedCopy((DeviceP2PInfo) realmObject, 0, maxDepth, cache));
        }
        // DeviceSecretKeyInfo is copied by its proxy; the mediator neither filters nor inspects
        // any of its fields on the way.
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
        // This method forwards the caller's cache map rather than creating one, so any entries the
        // ProductInfo proxy records stay in the caller's map after the call.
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
        // FileInfo, written fully qualified, is matched and copied like any other class.
        if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
            return clazz.cast(com_videogo_model_v3_file_FileInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.file.FileInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MulLanInfo.class)) {
            return clazz.cast(com_videogo_model_v3_file_MulLanInfoRealmProxy.createDetachedCopy((MulLanInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PanoramicInfo.class)) {
            return clazz.cast(com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.createDetachedCopy((PanoramicInfo) realmObject, 0, maxDepth, cache));
        }
        // PicInfo, written fully qualified and from the panoramic package, is separate from
        // PanoramicInfo, which has its own branch above.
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
        // SquareChannel, a response bean, is detached through its proxy on the same terms as the
        // model classes.
        if (clazz.equals(SquareChannel.class)) {
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.createDetachedCopy((SquareChannel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SquareTopic.class)) {
            return clazz.cast(com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.createDetachedCopy((SquareTopic) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FamilyIdDeviceSerial.class)) {
            return clazz.cast(com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.createDetachedCopy((FamilyIdDeviceSerial) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FamilyVo.class)) {
            return clazz.cast(com_videogo_model_v3_family_FamilyVoRealmProxy.createDetachedCopy((FamilyVo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ManualRulePage.class)) {
            return clazz.cast(com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.createDetachedCopy((ManualRulePage) realmObject, 0, maxDepth, cache));
        }
        // OEMPackageInfo is the last candidate; its name is fully qualified here and simple in
        // most other methods of this class.
        if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            return clazz.cast(com_videogo_model_v3_OEMPackageInfoRealmProxy.createDetachedCopy((com.videogo.model.v3.OEMPackageInfo) realmObject, 0, maxDepth, cache));
        }
        // Reached when all 79 tests fail. This happens for a class outside the 79 and for any
        // object whose getSuperclass result is not one of them.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Routes each supported model class to its generated proxy so the proxy can create or update
     * the object from a JSON object.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // checkClass validates clazz before any JSON is handed to a proxy, so a bad class argument
        // fails without json being read.
        checkClass(clazz);

        // The class to build comes from the argument, not from the JSON content. The same
        // JSONObject routed under two different classes would be read by two different proxies.
        if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
            // update is forwarded unchanged, and a JSONException raised by the proxy while reading
            // json leaves through this method's throws clause.
            return (E) clazz.cast(com_videogo_log_flow_biz_BizKeyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
            return (E) clazz.cast(com_videogo_model_advertisement_AdvertisementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
            return (E) clazz.cast(com_videogo_model_square_RecommendBannerInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
            // The mediator does no transaction handling of its own. A Realm write through the
            // RecommendVideoInfo proxy needs the caller to already be inside a write transaction
            // on realm.
            return (E) clazz.cast(com_videogo_model_square_RecommendVideoInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
            return (E) clazz.cast(com_videogo_model_square_SquareShareInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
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
            // Which fields the SystemConfigInfo receives is decided by its proxy's reading of
            // json; nothing here inspects the keys.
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
            // The CameraInfo proxy receives realm, json and update exactly as given, and
            // clazz.cast checks its result against CameraInfo.class.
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
            // Trace: DeviceInfo.class passes checkClass, fails every earlier equality, matches
            // here, and the proxy's DeviceInfo is returned as E.
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
            // Values in json reach the DeviceSecretKeyInfo proxy without being logged or altered
            // by the mediator.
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
            // FileInfo from JSON follows the same route, with no file-specific handling in the
            // mediator.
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
        // SquareTopic is created from JSON through its response-bean proxy, like the model
        // classes.
        if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
            return (E) clazz.cast(com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
            return (E) clazz.cast(com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
            return (E) clazz.cast(com_videogo_model_v3_family_FamilyVoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
            return (E) clazz.cast(com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            // OEMPackageInfo is the last candidate class for JSON creation.
            return (E) clazz.cast(com_videogo_model_v3_OEMPackageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unmatched class that passed checkClass ends here. The exception leaves before any
        // proxy has read json.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each supported model class to its matching proxy, and throws for
     * classes that have no proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Reads one object from the JSON stream through the matching proxy. Unlike the JSONObject
        // variant there is no update flag. The reader advances as the proxy consumes tokens, so
        // the caller's reader is left wherever the proxy stopped, and an IOException from the
        // reader propagates.
        checkClass(clazz);

        // The proxy is chosen by exact Class equality; the stream content never influences the
        // choice.
        if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
            // clazz.cast types the proxy's result as E without an unchecked cast.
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
            // If the stream fails in the middle of a CarDvrInfo, the IOException leaves through
            // this branch and nothing is returned.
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
            // The reader is handed over as is, so tokens the caller has already consumed are not
            // replayed for CameraInfo.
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
            // Trace with DeviceInfo.class: checkClass passes, the earlier comparisons fail, and
            // this call reads the DeviceInfo object at the reader's current position.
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
            // FileInfo from a stream is routed without special handling.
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
            // OEMPackageInfo is the last candidate for stream creation.
            return clazz.cast(com_videogo_model_v3_OEMPackageInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the reader is touched, so an unmatched class leaves the stream
            // position unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Builds the map of expected object schema info, registering each model class with its generated proxy.
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on each call, sized for the 79 entries. Callers get an
        // independent map they can modify without affecting later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(79);
        // Keys are the model classes, and values come from each proxy's
        // getExpectedObjectSchemaInfo. The keys must match MODEL_CLASSES one for one; a duplicate
        // key would replace the earlier value and leave the map one entry short.
        map.put(BizKeyInfo.class, com_videogo_log_flow_biz_BizKeyInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Advertisement.class, com_videogo_model_advertisement_AdvertisementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RecommendBannerInfo.class, com_videogo_model_square_RecommendBannerInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RecommendVideoInfo.class, com_videogo_model_square_RecommendVideoInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SquareShareInfo.class, com_videogo_model_square_SquareShareInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideoChannelData.class, com_videogo_model_square_VideoChannelDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideoChannelInfo.class, com_videogo_model_square_VideoChannelInfoRealmProxy.getExpectedObjectSchemaInfo());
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
        // CameraGroup and CameraInfo get separate entries, each holding the schema info its own
        // proxy returns.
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
        // The DeviceInfo entry holds whatever the DeviceInfo proxy returns at call time. This
        // method does not compare it with any schema already stored.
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
        // The response-bean classes contribute schema entries exactly like the model classes.
        map.put(SquareChannel.class, com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SquareTopic.class, com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FamilyIdDeviceSerial.class, com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FamilyVo.class, com_videogo_model_v3_family_FamilyVoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ManualRulePage.class, com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.getExpectedObjectSchemaInfo());
        // OEMPackageInfo is the 79th put, matching the capacity given when the map was created.
        map.put(OEMPackageInfo.class, com_videogo_model_v3_OEMPackageInfoRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as built, not wrapped, so it stays modifiable for the caller.
        return map;
    }

    /**
     * Returns the shared unmodifiable set from the static block rather than a copy; every call
     * yields the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns a string literal per model class, each equal to the class's own simple name; for
     * example, CameraInfo.class gives "CameraInfo". No reflection derives the name, so renaming a
     * model class without changing its literal would make the two differ.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs first, so an invalid argument fails before the comparisons.
        checkClass(clazz);

        // Matching is the same exact equality as in the other dispatch methods. The fully
        // qualified names here resolve to the same Class objects as the imported simple names.
        if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
            return "BizKeyInfo";
        }
        if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
            return "Advertisement";
        }
        if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
            return "RecommendBannerInfo";
        }
        if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
            return "RecommendVideoInfo";
        }
        if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
            return "SquareShareInfo";
        }
        if (clazz.equals(com.videogo.model.square.VideoChannelData.class)) {
            return "VideoChannelData";
        }
        if (clazz.equals(com.videogo.model.square.VideoChannelInfo.class)) {
            return "VideoChannelInfo";
        }
        if (clazz.equals(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class)) {
            // The package prefix is not part of the returned string. Two classes in different
            // packages with the same simple name would therefore map to the same string.
            return "AlarmValueAddedInfo";
        }
        if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
            return "CarDvrInfo";
        }
        if (clazz.equals(com.videogo.model.v3.cateye.FaceImageInfo.class)) {
            return "FaceImageInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.ClientVersionInfo.class)) {
            return "ClientVersionInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class)) {
            return "DeviceUpgradeConfig";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.GrayConfigInfo.class)) {
            return "GrayConfigInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
            return "P2PConfigInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
            return "SmsLinkInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.SystemConfigInfo.class)) {
            return "SystemConfigInfo";
        }
        if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
            return "UserGrayConfigInfo";
        }
        if (clazz.equals(com.videogo.model.v3.detector.DetectorDeviceRelation.class)) {
            return "DetectorDeviceRelation";
        }
        if (clazz.equals(com.videogo.model.v3.detector.DetectorInfo.class)) {
            return "DetectorInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.AiGatherInfo.class)) {
            return "AiGatherInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.AiResourceInfo.class)) {
            return "AiResourceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.AlarmNoDisturbInfo.class)) {
            return "AlarmNoDisturbInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.BabyMachineInfo.class)) {
            return "BabyMachineInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
            return "CameraGroup";
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraInfo.class)) {
            return "CameraInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraResourceInfo.class)) {
            return "CameraResourceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.CameraShareInfo.class)) {
            return "CameraShareInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ChannelStatus.class)) {
            return "ChannelStatus";
        }
        if (clazz.equals(com.videogo.model.v3.device.ClockInfo.class)) {
            return "ClockInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DefenceScheduleInfo.class)) {
            return "DefenceScheduleInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceChannelStatus.class)) {
            return "DeviceChannelStatus";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceCloudInfo.class)) {
            return "DeviceCloudInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceConnectionInfo.class)) {
            return "DeviceConnectionInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceBasic.class)) {
            return "DeviceDefenceBasic";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceScheduleV2.class)) {
            // "DeviceDefenceScheduleV2" keeps the V2 suffix exactly as the class name has it.
            return "DeviceDefenceScheduleV2";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceDormancyInfo.class)) {
            return "DeviceDormancyInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceFaceInfo.class)) {
            return "DeviceFaceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
            return "DeviceGroupRelation";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceInfo.class)) {
            // Trace: DeviceInfo.class fails the earlier tests, matches here, and "DeviceInfo" is
            // returned.
            return "DeviceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
            return "DeviceNoremindInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
            return "DeviceP2PInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
            return "DeviceSecretKeyInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusExtInfo.class)) {
            return "DeviceStatusExtInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusInfo.class)) {
            return "DeviceStatusInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceStatusOptionals.class)) {
            return "DeviceStatusOptionals";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class)) {
            return "DeviceSwitchStatusInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceTtsInfo.class)) {
            return "DeviceTtsInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceWeixinInfo.class)) {
            return "DeviceWeixinInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.DeviceWifiInfo.class)) {
            return "DeviceWifiInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.MiniProgramConfigDto.class)) {
            return "MiniProgramConfigDto";
        }
        if (clazz.equals(com.videogo.model.v3.device.OfflinePlanInfo.class)) {
            return "OfflinePlanInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.P2PSecret.class)) {
            return "P2PSecret";
        }
        if (clazz.equals(com.videogo.model.v3.device.P2PServerInfo.class)) {
            return "P2PServerInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ProductInfo.class)) {
            return "ProductInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ProductRNConfig.class)) {
            return "ProductRNConfig";
        }
        if (clazz.equals(com.videogo.model.v3.device.PublicKeyInfo.class)) {
            return "PublicKeyInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ResourceGatherInfo.class)) {
            return "ResourceGatherInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.ResourceInfo.class)) {
            return "ResourceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.SensitivityInfo.class)) {
            return "SensitivityInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.UpgradePackageInfo.class)) {
            return "UpgradePackageInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.VideoQualityInfo.class)) {
            return "VideoQualityInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.VoiceInfo.class)) {
            return "VoiceInfo";
        }
        if (clazz.equals(com.videogo.model.v3.device.VTMInfo.class)) {
            return "VTMInfo";
        }
        if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
            return "FileInfo";
        }
        if (clazz.equals(com.videogo.model.v3.file.MulLanInfo.class)) {
            return "MulLanInfo";
        }
        if (clazz.equals(com.videogo.model.v3.panoramic.PanoramicInfo.class)) {
            return "PanoramicInfo";
        }
        if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
            return "PicInfo";
        }
        if (clazz.equals(com.videogo.model.v3.reactnative.BidInfo.class)) {
            return "BidInfo";
        }
        if (clazz.equals(com.videogo.model.v3.smart.AutoSceneInfo.class)) {
            return "AutoSceneInfo";
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneDevice.class)) {
            return "SceneDevice";
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneGroupRelation.class)) {
            return "SceneGroupRelation";
        }
        if (clazz.equals(com.videogo.model.v3.smart.SceneInfo.class)) {
            return "SceneInfo";
        }
        if (clazz.equals(com.videogo.model.v3.smart.TemplateSceneInfo.class)) {
            return "TemplateSceneInfo";
        }
        if (clazz.equals(com.videogo.restful.bean.resp.square.SquareChannel.class)) {
            // The response bean's literal holds only its simple name, "SquareChannel", with no
            // package.
            return "SquareChannel";
        }
        if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
            return "SquareTopic";
        }
        if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
            return "FamilyIdDeviceSerial";
        }
        if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
            return "FamilyVo";
        }
        if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
            return "ManualRulePage";
        }
        if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            // "OEMPackageInfo" is the last literal in the chain.
            return "OEMPackageInfo";
        }
        // A class outside the 79 gets the exception rather than a derived name.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes object into realm through the proxy of its model class and returns nothing. The cache
     * pairs each model object with a Long and is shared with the proxy. Example: an unmanaged
     * ClockInfo yields clazz ClockInfo, and its proxy's insert receives realm, the object and
     * cache.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Resolution matches copyOrUpdate, typed as Class<?>: a RealmObjectProxy is replaced by
        // its superclass, and anything else keeps its own class. This method makes no checkClass
        // call, so a null object fails at getClass with a NullPointerException.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // No branch here returns a value; after a match the method simply ends.
        if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
            com_videogo_log_flow_biz_BizKeyInfoRealmProxy.insert(realm, (com.videogo.log.flow.biz.BizKeyInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.advertisement.Advertisement.class)) {
            com_videogo_model_advertisement_AdvertisementRealmProxy.insert(realm, (com.videogo.model.advertisement.Advertisement) object, cache);
        } else if (clazz.equals(com.videogo.model.square.RecommendBannerInfo.class)) {
            com_videogo_model_square_RecommendBannerInfoRealmProxy.insert(realm, (com.videogo.model.square.RecommendBannerInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.square.RecommendVideoInfo.class)) {
            com_videogo_model_square_RecommendVideoInfoRealmProxy.insert(realm, (com.videogo.model.square.RecommendVideoInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.square.SquareShareInfo.class)) {
            com_videogo_model_square_SquareShareInfoRealmProxy.insert(realm, (com.videogo.model.square.SquareShareInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.square.VideoChannelData.class)) {
            com_videogo_model_square_VideoChannelDataRealmProxy.insert(realm, (com.videogo.model.square.VideoChannelData) object, cache);
        } else if (clazz.equals(com.videogo.model.square.VideoChannelInfo.class)) {
            com_videogo_model_square_VideoChannelInfoRealmProxy.insert(realm, (com.videogo.model.square.VideoChannelInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class)) {
            // The cast to AlarmValueAddedInfo cannot fail, since clazz equals that class.
            com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxy.insert(realm, (com.videogo.model.v3.alarm.AlarmValueAddedInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.cardvr.CarDvrInfo.class)) {
            com_videogo_model_v3_cardvr_CarDvrInfoRealmProxy.insert(realm, (com.videogo.model.v3.cardvr.CarDvrInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.cateye.FaceImageInfo.class)) {
            com_videogo_model_v3_cateye_FaceImageInfoRealmProxy.insert(realm, (com.videogo.model.v3.cateye.FaceImageInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.ClientVersionInfo.class)) {
            com_videogo_model_v3_configuration_ClientVersionInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.ClientVersionInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class)) {
            com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxy.insert(realm, (com.videogo.model.v3.configuration.DeviceUpgradeConfig) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.GrayConfigInfo.class)) {
            com_videogo_model_v3_configuration_GrayConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.GrayConfigInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.P2PConfigInfo.class)) {
            com_videogo_model_v3_configuration_P2PConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.P2PConfigInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.SmsLinkInfo.class)) {
            com_videogo_model_v3_configuration_SmsLinkInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.SmsLinkInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.SystemConfigInfo.class)) {
            com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.SystemConfigInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.configuration.UserGrayConfigInfo.class)) {
            com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxy.insert(realm, (com.videogo.model.v3.configuration.UserGrayConfigInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.detector.DetectorDeviceRelation.class)) {
            com_videogo_model_v3_detector_DetectorDeviceRelationRealmProxy.insert(realm, (com.videogo.model.v3.detector.DetectorDeviceRelation) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.detector.DetectorInfo.class)) {
            com_videogo_model_v3_detector_DetectorInfoRealmProxy.insert(realm, (com.videogo.model.v3.detector.DetectorInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.AiGatherInfo.class)) {
            com_videogo_model_v3_device_AiGatherInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AiGatherInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.AiResourceInfo.class)) {
            com_videogo_model_v3_device_AiResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AiResourceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.AlarmNoDisturbInfo.class)) {
            com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.AlarmNoDisturbInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.BabyMachineInfo.class)) {
            com_videogo_model_v3_device_BabyMachineInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.BabyMachineInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.CameraGroup.class)) {
            com_videogo_model_v3_device_CameraGroupRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraGroup) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.CameraInfo.class)) {
            // A managed proxy and an unmanaged CameraInfo both reach this branch; the proxy
            // decides what to write in each case.
            com_videogo_model_v3_device_CameraInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.CameraResourceInfo.class)) {
            com_videogo_model_v3_device_CameraResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraResourceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.CameraShareInfo.class)) {
            com_videogo_model_v3_device_CameraShareInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.CameraShareInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ChannelStatus.class)) {
            com_videogo_model_v3_device_ChannelStatusRealmProxy.insert(realm, (com.videogo.model.v3.device.ChannelStatus) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ClockInfo.class)) {
            com_videogo_model_v3_device_ClockInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ClockInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DefenceScheduleInfo.class)) {
            com_videogo_model_v3_device_DefenceScheduleInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DefenceScheduleInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceChannelStatus.class)) {
            com_videogo_model_v3_device_DeviceChannelStatusRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceChannelStatus) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceCloudInfo.class)) {
            com_videogo_model_v3_device_DeviceCloudInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceCloudInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceConnectionInfo.class)) {
            com_videogo_model_v3_device_DeviceConnectionInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceConnectionInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceBasic.class)) {
            com_videogo_model_v3_device_DeviceDefenceBasicRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDefenceBasic) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDefenceScheduleV2.class)) {
            com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDefenceScheduleV2) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceDormancyInfo.class)) {
            com_videogo_model_v3_device_DeviceDormancyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceDormancyInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceFaceInfo.class)) {
            com_videogo_model_v3_device_DeviceFaceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceFaceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceGroupRelation.class)) {
            com_videogo_model_v3_device_DeviceGroupRelationRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceGroupRelation) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceInfo.class)) {
            // Trace with an unmanaged DeviceInfo: it is not a proxy, so clazz is DeviceInfo, the
            // earlier tests fail, and this call writes it using the caller's cache.
            com_videogo_model_v3_device_DeviceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceNoremindInfo.class)) {
            com_videogo_model_v3_device_DeviceNoremindInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceNoremindInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceP2PInfo.class)) {
            com_videogo_model_v3_device_DeviceP2PInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceP2PInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceSecretKeyInfo.class)) {
            com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceSecretKeyInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusExtInfo.class)) {
            com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusExtInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusInfo.class)) {
            com_videogo_model_v3_device_DeviceStatusInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceStatusOptionals.class)) {
            com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceStatusOptionals) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceSwitchStatusInfo.class)) {
            com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceSwitchStatusInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceTtsInfo.class)) {
            com_videogo_model_v3_device_DeviceTtsInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceTtsInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceWeixinInfo.class)) {
            com_videogo_model_v3_device_DeviceWeixinInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceWeixinInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.DeviceWifiInfo.class)) {
            com_videogo_model_v3_device_DeviceWifiInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.DeviceWifiInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.MiniProgramConfigDto.class)) {
            com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxy.insert(realm, (com.videogo.model.v3.device.MiniProgramConfigDto) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.OfflinePlanInfo.class)) {
            com_videogo_model_v3_device_OfflinePlanInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.OfflinePlanInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.P2PSecret.class)) {
            com_videogo_model_v3_device_P2PSecretRealmProxy.insert(realm, (com.videogo.model.v3.device.P2PSecret) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.P2PServerInfo.class)) {
            com_videogo_model_v3_device_P2PServerInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.P2PServerInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ProductInfo.class)) {
            com_videogo_model_v3_device_ProductInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ProductInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ProductRNConfig.class)) {
            com_videogo_model_v3_device_ProductRNConfigRealmProxy.insert(realm, (com.videogo.model.v3.device.ProductRNConfig) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.PublicKeyInfo.class)) {
            com_videogo_model_v3_device_PublicKeyInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.PublicKeyInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ResourceGatherInfo.class)) {
            com_videogo_model_v3_device_ResourceGatherInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ResourceGatherInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.ResourceInfo.class)) {
            com_videogo_model_v3_device_ResourceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.ResourceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.SensitivityInfo.class)) {
            com_videogo_model_v3_device_SensitivityInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.SensitivityInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.UpgradePackageInfo.class)) {
            com_videogo_model_v3_device_UpgradePackageInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.UpgradePackageInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.VideoQualityInfo.class)) {
            com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VideoQualityInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.VoiceInfo.class)) {
            com_videogo_model_v3_device_VoiceInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VoiceInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.VTMInfo.class)) {
            com_videogo_model_v3_device_VTMInfoRealmProxy.insert(realm, (com.videogo.model.v3.device.VTMInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.file.FileInfo.class)) {
            com_videogo_model_v3_file_FileInfoRealmProxy.insert(realm, (com.videogo.model.v3.file.FileInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.file.MulLanInfo.class)) {
            com_videogo_model_v3_file_MulLanInfoRealmProxy.insert(realm, (com.videogo.model.v3.file.MulLanInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.panoramic.PanoramicInfo.class)) {
            com_videogo_model_v3_panoramic_PanoramicInfoRealmProxy.insert(realm, (com.videogo.model.v3.panoramic.PanoramicInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.panoramic.PicInfo.class)) {
            com_videogo_model_v3_panoramic_PicInfoRealmProxy.insert(realm, (com.videogo.model.v3.panoramic.PicInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.reactnative.BidInfo.class)) {
            com_videogo_model_v3_reactnative_BidInfoRealmProxy.insert(realm, (com.videogo.model.v3.reactnative.BidInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.AutoSceneInfo.class)) {
            com_videogo_model_v3_smart_AutoSceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.AutoSceneInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneDevice.class)) {
            com_videogo_model_v3_smart_SceneDeviceRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneDevice) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneGroupRelation.class)) {
            com_videogo_model_v3_smart_SceneGroupRelationRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneGroupRelation) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.SceneInfo.class)) {
            com_videogo_model_v3_smart_SceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.SceneInfo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.smart.TemplateSceneInfo.class)) {
            com_videogo_model_v3_smart_TemplateSceneInfoRealmProxy.insert(realm, (com.videogo.model.v3.smart.TemplateSceneInfo) object, cache);
        } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareChannel.class)) {
            // SquareChannel is inserted through its response-bean proxy, like the model classes.
            com_videogo_restful_bean_resp_square_SquareChannelRealmProxy.insert(realm, (com.videogo.restful.bean.resp.square.SquareChannel) object, cache);
        } else if (clazz.equals(com.videogo.restful.bean.resp.square.SquareTopic.class)) {
            com_videogo_restful_bean_resp_square_SquareTopicRealmProxy.insert(realm, (com.videogo.restful.bean.resp.square.SquareTopic) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.device.FamilyIdDeviceSerial.class)) {
            com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy.insert(realm, (com.videogo.model.v3.device.FamilyIdDeviceSerial) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.family.FamilyVo.class)) {
            com_videogo_model_v3_family_FamilyVoRealmProxy.insert(realm, (com.videogo.model.v3.family.FamilyVo) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.intelligent.ManualRulePage.class)) {
            com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.insert(realm, (com.videogo.model.v3.intelligent.ManualRulePage) object, cache);
        } else if (clazz.equals(com.videogo.model.v3.OEMPackageInfo.class)) {
            // OEMPackageInfo is the last candidate for insert.
            com_videogo_model_v3_OEMPackageInfoRealmProxy.insert(realm, (com.videogo.model.v3.OEMPackageInfo) object, cache);
        } else {
            // For an unmatched class the exception propagates, and this call writes nothing.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Works like the single-object insert, but calls each proxy's insertOrUpdate. The cache again
     * pairs handled objects with Long values and is shared with the proxy, and no result is
     * returned.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Uses a raw Class type. Resolution is the same as in insert, and a null object again
        // fails at getClass because checkClass is not called.
        Class clazz = (object instanceof  RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The branches mostly follow the order of MODEL_CLASSES. Equality tests on distinct
        // classes make the order irrelevant to the outcome.
        if (clazz.equals(BizKeyInfo.class)) {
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
            // Trace: a managed DeviceInfo proxy steps up to DeviceInfo through getSuperclass and
            // lands in this branch.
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
            // ManualRulePage is the last candidate in this method.
            com_videogo_model_v3_intelligent_ManualRulePageRealmProxy.insertOrUpdate(realm, (ManualRulePage) object, cache);
        } else {
            // An unmatched class is thrown before any write.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy instance that matches the given model class.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetches the object context for the current thread from BaseRealm. The no-argument proxy
        // constructors below read their realm, row, column info and field settings from this
        // context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try begins before the context is filled, so the finally clears it on every exit,
        // including an exception from checkClass or an unmatched class.
        try {
            // Stores baseRealm, row, columnInfo, acceptDefaultValue and excludeFields for this
            // thread. If baseRealm is not a BaseRealm, the cast throws ClassCastException before
            // set runs, and the finally still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled but still inside the try, so a failing
            // check leaves no stale context behind.
            checkClass(clazz);

            // Dispatch is by exact class, and the matching proxy is constructed with no arguments.
            if (clazz.equals(BizKeyInfo.class)) {
                // clazz.cast returns the new proxy typed as E; it passes because the proxy's
                // superclass is BizKeyInfo.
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
                // The CameraGroup proxy is constructed while the context for this row is in place.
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
                // Trace: the context holds the given row, DeviceInfo.class matches here, and a new
                // DeviceInfo proxy is created and returned. The finally clears the context before
                // the caller receives the object.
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
                return clazz.cast(new com_videogo_restful_bean_resp_square_SquareTopicRealmProxy());
            } else if (clazz.equals(FamilyIdDeviceSerial.class)) {
                return clazz.cast(new com_videogo_model_v3_device_FamilyIdDeviceSerialRealmProxy());
            } else if (clazz.equals(FamilyVo.class)) {
                return clazz.cast(new com_videogo_model_v3_family_FamilyVoRealmProxy());
            } else if (clazz.equals(ManualRulePage.class)) {
                return clazz.cast(new com_videogo_model_v3_intelligent_ManualRulePageRealmProxy());
            } else if (clazz.equals(OEMPackageInfo.class)) {
                // OEMPackageInfo is the last candidate for proxy construction.
                return clazz.cast(new com_videogo_model_v3_OEMPackageInfoRealmProxy());
            } else {
                // The finally below still clears the context on this path, so the next newInstance
                // on this thread starts clean.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after the returned proxy has been constructed, so construction has already read
            // the context. Without this call, the row and realm would stay referenced by the
            // thread until the next set.
            objectContext.clear();
        }
    }

    /**
     * Inserts a collection whose elements share one model class. The first element picks the proxy
     * and is inserted on its own; the same iterator, already past that element, then goes to the
     * proxy's iterator overload. Both calls share one cache sized to the collection, and an empty
     * collection inserts nothing and throws nothing. Example: three DeviceInfo objects give one
     * single insert, then an iterator call over the remaining two.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Both calls reuse this one iterator, which keeps the first element from being inserted
        // twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Capacity follows objects.size(). The map is shared by the proxy calls below and
        // discarded when the method returns.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // With no elements nothing below runs and no class is resolved, so an empty collection
        // never reaches the exception.
        if (iterator.hasNext()) {
            //  We don't have to worry about anything else because the type of the first element in the collection
            //  is the same as all other elements.
            RealmModel firstElement = iterator.next();
            // Raw Class type, assigned by one of the two branches below.
            Class clazz;

            // A managed element is an instance of its proxy class, so one step up gives the model
            // class; an unmanaged element is already the model class.
            if (firstElement instanceof RealmObjectProxy) {
                clazz = firstElement.getClass().getSuperclass();
            } else {
                clazz = firstElement.getClass();
            }

            // This dispatch handles the first element only. The io.realm-qualified proxy names
            // refer to the same classes named without qualification elsewhere in this package.
            if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
                // The first BizKeyInfo element is written through the single-object insert with
                // the shared cache.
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
                // A first DeviceInfo element is inserted here; if more elements remain, the second
                // dispatch below handles them.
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
                // OEMPackageInfo is the last candidate for the first element.
                io.realm.com_videogo_model_v3_OEMPackageInfoRealmProxy.insert(realm, (com.videogo.model.v3.OEMPackageInfo) firstElement, cache);
            } else {
                // An unmatched first element stops the whole call before anything is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here. Otherwise the remaining elements go to the
            // proxy chosen by clazz, without being classified one by one.
            if (iterator.hasNext()) {
                // The same class test runs a second time to choose the iterator overload of the
                // proxy used for the first element.
                if (clazz.equals(com.videogo.log.flow.biz.BizKeyInfo.class)) {
                    // The proxy receives the live iterator. This method does not advance it again,
                    // so the proxy starts at the second element.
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
                    // Trace: with three DeviceInfo elements, the iterator here still holds two.
                    // The DeviceInfo proxy consumes them with the cache the first insert already
                    // used.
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
                    // OEMPackageInfo is the last candidate of the second pass.
                    io.realm.com_videogo_model_v3_OEMPackageInfoRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Collection form of insertOrUpdate, shaped like the collection insert. The first element
     * picks the proxy and goes through the single-object insertOrUpdate; the rest go through the
     * proxy's iterator overload with the same cache. Nothing happens for an empty collection.
     * Example: two CameraInfo objects give one single call and one iterator call covering the
     * remaining one.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Both calls share this one iterator, so the first element is handled only once.
        Iterator<? extends RealmModel> it = objects.iterator();
        // Raw type: the model class is taken from the proxy's superclass or the object itself
        Class clazz;

        // The cache is sized to the collection and shared by both proxy calls below.
        HashMap<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // For an empty collection nothing is resolved or written, and no exception arises.
        if (it.hasNext()) {
            // The first object alone decides the class; later elements are not examined here.
            RealmModel firstObject = it.next();
            // A proxy element steps up to its model class; an unmanaged one keeps its own class.
            clazz = firstObject instanceof RealmObjectProxy
                    ? firstObject.getClass().getSuperclass()
                    : firstObject.getClass();

            // The first-element dispatch follows the MODEL_CLASSES order, unlike the single-object
            // insertOrUpdate where OEMPackageInfo is tested earlier. The order does not change the
            // result.
            if (clazz.equals(BizKeyInfo.class)) {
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
                // A first DeviceInfo element goes through the DeviceInfo proxy's single-object
                // insertOrUpdate.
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
                // OEMPackageInfo is the last candidate for the first element.
                com_videogo_model_v3_OEMPackageInfoRealmProxy.insertOrUpdate(realm, (OEMPackageInfo) firstObject, cache);
            } else {
                // An unmatched first element ends the call before any write.
                throw getMissingProxyClassException(clazz);
            }
            // The second dispatch runs only when elements remain; a one-element collection ends
            // after the first call.
            if (it.hasNext()) {
                // clazz is unchanged, so this pass picks the same proxy that handled the first
                // element.
                if (clazz.equals(BizKeyInfo.class)) {
                    // The iterator is already past the first element, so the proxy's overload sees
                    // only the rest.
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
                    // Trace: with five DeviceInfo elements, four remain in the iterator for the
                    // DeviceInfo proxy here.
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
                    // OEMPackageInfo is the last candidate of the second pass.
                    com_videogo_model_v3_OEMPackageInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Always returns the constant true; the result does not depend on any state in this class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
