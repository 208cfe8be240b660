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

/**
 * Realm mediator for the default module. Its set of model classes is built
 * once when the class loads.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this module lists. It is assigned once in the static block below, so
     * any thread that reads it after class initialisation sees the full set.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 79 equals the number of add calls below. HashSet rounds it up to
        // a table of 128 with a resize threshold of 96 (128 × 0.75), so all 79 entries fit without
        // rehashing. If entries are added past 96, the set still works but rehashes once while it
        // is being built.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(79);

        // One add per model class. A class left out of this list is not in MODEL_CLASSES. Adding
        // the same class twice is ignored by HashSet, so the size would fall below the count of
        // add calls. Order does not matter, because HashSet keeps no insertion order. Some entries
        // use imported names and some use fully qualified names. Both forms refer to the same
        // class and give the same entry.
        modelClasses.add(BizKeyInfo.class);
        modelClasses.add(com.videogo.model.advertisement.Advertisement.class);
        modelClasses.add(com.videogo.model.square.RecommendBannerInfo.class);
        modelClasses.add(com.videogo.model.square.RecommendVideoInfo.class);
        modelClasses.add(com.videogo.model.square.SquareShareInfo.class);
        modelClasses.add(com.videogo.model.square.VideoChannelData.class);
        modelClasses.add(com.videogo.model.square.VideoChannelInfo.class);
        modelClasses.add(com.videogo.model.v3.alarm.AlarmValueAddedInfo.class);
        modelClasses.add(com.videogo.model.v3.cardvr.CarDvrInfo.class);
        modelClasses.add(com.videogo.model.v3.cateye.FaceImageInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.ClientVersionInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.DeviceUpgradeConfig.class);
        modelClasses.add(com.videogo.model.v3.configuration.GrayConfigInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.P2PConfigInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.SmsLinkInfo.class);
        modelClasses.add(SystemConfigInfo.class);
        modelClasses.add(com.videogo.model.v3.configuration.UserGrayConfigInfo.class);
        modelClasses.add(com.videogo.model.v3.detector.DetectorDeviceRelation.class);
        modelClasses.add(com.videogo.model.v3.detector.DetectorInfo.class);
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
        modelClasses.add(com.videogo.model.v3.device.VTMInfo.class);
        modelClasses.add(com.videogo.model.v3.file.FileInfo.class);
        modelClasses.add(com.videogo.model.v3.file.MulLanInfo.class);
        modelClasses.add(com.videogo.model.v3.panoramic.PanoramicInfo.class);
        modelClasses.add(com.videogo.model.v3.panoramic.PicInfo.class);
        modelClasses.add(com.videogo.model.v3.reactnative.BidInfo.class);
        modelClasses.add(AutoSceneInfo.class);
        modelClasses.add(SceneDevice.class);
        modelClasses.add(SceneGroupRelation.class);
        modelClasses.add(SceneInfo.class);
        modelClasses.add(TemplateSceneInfo.class);
        modelClasses.add(SquareChannel.class);
        modelClasses.add(SquareTopic.class);
        modelClasses.add(FamilyIdDeviceSerial.class);
        modelClasses.add(FamilyVo.class);
        modelClasses.add(com.videogo.model.v3.intelligent.ManualRulePage.class);
        modelClasses.add(OEMPackageInfo.class);
        // The set is wrapped as unmodifiable, so callers cannot add or remove classes, and any
        // attempt throws UnsupportedOperationException. The only other reference is the local
        // modelClasses, which goes out of scope when this block ends. After that the contents can
        // no longer change.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

}
