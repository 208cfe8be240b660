/*
 * Answers capability questions about one device, mostly as small integers and a few as strings;
 * each public getter just passes a fixed numeric index to getSupportInt or getSupportString. Those
 * two first handle a few indices from feature data on deviceInfo, then fall back to
 * getSupportValue. getSupportValue asks the device's feature model first and otherwise indexes,
 * from 1, the pipe-separated capability string given to the constructor, which it splits once into
 * supportValues. On the generic path an absent or unparseable integer becomes 0 and a missing
 * string becomes empty.
 */
package com.videogo.model.v3.device;

import android.text.TextUtils;

import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.util.LogUtil;

import java.util.List;

@Deprecated
public class DeviceSupport {
	/**
	 * May be null, in which case every lookup skips the feature-based branches and uses only
	 * supportString.
	 */
	public DeviceInfo deviceInfo;
	/**
	 * Raw capability list separated by '|'; it is not parsed in the constructor but split on the
	 * first lookup that needs it.
	 */
	public String supportString;

	public DeviceSupport(DeviceInfo deviceInfo, String capability) {
		this.deviceInfo = deviceInfo;
		this.supportString = capability;
	}

	/**
	 * 属性值
	 */
	public String[] supportValues;
	public boolean supportApMode;


	/**
	 * 表示设备是否支持ap配网(0:不支持 1:支持)
	 *
	 */
	public int getSupportApMode() {
		// Like every getter built on getSupportInt, returns 0 when the value is absent,
		// unparseable or negative, except for the indices that getSupportInt reads from features.
		return getSupportInt(106);
	}

	public int getSupportVerticalPanoramic() {
		return getSupportInt(112);
	}

	/**
	 * 表示设备是否布防/撤防(0:不支持 1:支持)
	 *
	 */
	public int getSupportDefence() {
		return getSupportInt(1);
	}

	/**
	 * 表示设备是否支持语音对讲(0:不支持 1:支持)
	 *
	 */
	public int getSupportTalk() {
		// Index 2 never reaches the pipe-separated list while deviceInfo is set; getSupportInt
		// answers it from the camera's voice-talk feature or the support_talk feature.
		return getSupportInt(2);
	}

	/**
	 * 表示设备是否支持硬盘录像(0:不支持 1:支持)
	 *
	 */
	public int getSupportDisk() {
		return getSupportInt(4);
	}

	/**
	 * 表示设备是否支持视频加密配置(0:不支持 1:支持)
	 *
	 */
	public int getSupportPrivacy() {
		return getSupportInt(5);
	}

	public int getSupportEncrypt() {
		return getSupportInt(9);
	}

	/**
	 * 表示设备是否支持报警信息获取(0:不支持 1:支持)
	 *
	 */
	public int getSupportMessage() {
		return getSupportInt(6);
	}

	public int getSupportChangeSafePasswd() {
		return getSupportInt(15);
	}

	/**
	 * 表示设备是否支持抓图功能(0:不支持 1:支持)
	 *
	 */
	public int getSupportCapture() {
		return getSupportInt(14);
	}

	/**
	 * 表示设备是否支持Wifi配置(0:不支持 1:支持)
	 *
	 */
	public int getSupportWifi() {
		return getSupportInt(13);
	}

	/**
	 * 表示设备是否支持云台方向(0:不支持 1:支持)
	 *
	 */
	public int getSupportPtzTopBottom() {
		return getSupportInt(30);
	}

	/**
	 * 表示设备是否支持云台方向(0:不支持 1:支持)
	 *
	 */
	public int getSupportPtzTopBottomMirror() {
		return getSupportInt(39);
	}

	/**
	 * 表示设备是否支持云台左右
	 *
	 */
	public int getSupportPtzLeftRight() {
		return getSupportInt(31);
	}

	/**
	 * 表示设备是否支持云台左右
	 *
	 */
	public int getSupportPtzLeftRightMirror() {
		return getSupportInt(38);
	}

	/**
	 * 表示设备是否支持云台45度
	 *
	 */
	public int getSupportPtz45Degree() {
		return getSupportInt(32);
	}

	/**
	 * 表示设备是否支持变倍
	 *
	 */
	public int getSupportPtzZoom() {
		return getSupportInt(33);
	}

	/**
	 * 表示设备是否支持定点巡航
	 *
	 */
	public int getSupportPreset() {
		return getSupportInt(34);
	}

	/**
	 * 表示设备是否支持普通巡航
	 *
	 */
	public int getSupportPtzCommonCruise() {
		return getSupportInt(35);
	}

	/**
	 * 表示设备是否支持花样巡航
	 *
	 */
	public int getSupportPtzFigureCruise() {
		return getSupportInt(36);
	}

	/**
	 * 表示设备是否支持随焦
	 *
	 */
	public int getSupportPtzCenterMirror() {
		return getSupportInt(37);
	}

	/**
	 * 表示设备是否支持云台隐私
	 *
	 */
	public int getSupportPtzPrivacy() {
		return getSupportInt(40);
	}

	public int getSupportPtzAutoReset() {
		return getSupportInt(90);
	}

	public int getSupportWifi24G() {
		return getSupportInt(41);
	}

	public int getSupportWifi5G() {
		return getSupportInt(42);
	}

	public int getSupportWifiPortal() {
		return getSupportInt(43);
	}

    public int getSupportChangeVolume(){
	    return getSupportInt(203);
    }


	public int getSupportUnbind() {
		return getSupportInt(44);
	}

	public int getSupportUpgrade() {
		// Index 10 is answered from the boolean support_upgrade feature whenever deviceInfo is
		// set, giving only 0 or 1.
		return getSupportInt(10);
	}

	/**
	 * 表示设备是否支持全屏预览特性
	 *
	 */
	public int getSupportFullScreenPtz() {
		return getSupportInt(81);
	}

	public int getSupportTalkType() {
		return getSupportInt(51);
	}

	public int getSupportSwitchTalkmode() {
		return getSupportInt(170);
	}

	public int getSupportIpcLink() {
		return getSupportInt(20);
	}

	public int getSupportMore() {
		return getSupportInt(54);
	}

	public int getSupportFlowStatistics() {
		return getSupportInt(53);
	}

	public int getSupportModifyDetectorname() {
		return getSupportInt(21);
	}

	public int getSupportModifyChanName() {
		return getSupportInt(49);
	}

	public int getSupportMicroscope() {
		return getSupportInt(60);
	}

	public int getSupportForbidLanChangeWifi() {
		return getSupportInt(146);
	}

	public int getSupportForbitAntArmy() {
		return getSupportInt(150);
	}

	public int getSupportAutoAdjust() {
		return getSupportInt(45);
	}

	public int getSupportTimezone() {
		return getSupportInt(46);
	}

	public int getSupportReplaySpeed() {
		// Index 68 prefers the integer support_quickplay_way constant, so values other than 0 and
		// 1 are possible and are returned without clamping.
		return getSupportInt(68);
	}

	public int getSupportSdFrameQuickplay() {
		return getSupportInt(149);
	}

	public int getSupportAudioOnOff() {
		// Index 69 is read through the support_reverse_direct constant or feature in
		// getSupportInt, the same path that getSupportReverseDirect uses.
		return getSupportInt(69);
	}

	/**
	 * Derives a display ratio from the resolution string as second number divided by first,
	 * defaulting to 9/16. For "16-9" this gives 9/16 = 0.5625 and for "4-3" it gives 0.75. A value
	 * with no dash, such as the "3" that the support_resolution_num branch can return, or an empty
	 * string, makes the parse throw, and the default is kept. A first number of 0 does not throw,
	 * because the division is done in float.
	 */
	public float getDeviceInfoRealRatio() {
		String resolution = getSupportResolution();
		String[] res = resolution.split("-");

		float mRealRatio = (float) (9.0 / 16.0);
		try {
			int height = Integer.valueOf(res[0]);
			int weight = Integer.valueOf(res[1]);
			mRealRatio = (float) weight * 1.0f / (float) height;
		} catch (Exception e) {
		}
		LogUtil.d("initRealRatio", "mRealRatio" + mRealRatio);
		return mRealRatio;
	}

	public int getSupportFullDayRecord() {
		return getSupportInt(88);
	}

	public int getSupportOsd() {
		return getSupportInt(153);
	}

	public int getSupportRemoteQuiet() {
		return getSupportInt(55);
	}

	public int getSupportSensibilityAdjust() {
		return getSupportInt(61);
	}

	public int getSupportMotionDetectArea() {
		return getSupportInt(97);
	}

	public int getSupportDefencePlan() {
		return getSupportInt(3);
	}

	//智能侦测
	public int getSupportIntelligentTrack() {
		return getSupportInt(73);
	}

	//预置点监控
	public int getSupportPresetAlarm() {
		return getSupportInt(72);
	}

	public int getSupportNewTalk() {
		return getSupportInt(87);
	}

	/**
	 * 表示设备是否支持手动布防(0:不支持 1:支持)
	 *
	 */
	public int getSupportActiveDefence() {
		return getSupportInt(96);
	}

	public int getSupportCloud() {
		return getSupportInt(11);
	}

	public int getSupportCloudVersion() {
		return getSupportInt(12);
	}

	public int getSupportPirSetting() {
		return getSupportInt(118);
	}

	public int getSupportAlarmArea() {
		return getSupportInt(114);
	}

	public int getSupportVideoMode() {
		return getSupportInt(116);
	}

	public String getSupportResolution() {
		// Index 16 returns the support_resolution_num constant as text when the feature model has
		// one, and otherwise the support_resolution enum string.
		return getSupportString(16);
	}

	public int getSupportBatteryManage(){
		return getSupportInt(119);
	}

	public int getSupportNvrWhitelist() {
		return getSupportInt(85);
	}

	public int getSupportSmartChildDev() {
		// Reads the raw value directly rather than through getSupportInt, so a missing or
		// unparseable value gives -1 instead of 0, and negative numbers are kept.
		String supportSmartChildDev = getSupportValue(155);
		if (!TextUtils.isEmpty(supportSmartChildDev)){
			try {
				return Integer.parseInt(supportSmartChildDev);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return -1;
			}
		}
		return -1;
	}


	public int getSupportHumanFilter() {
		return getSupportInt(104);
	}

	public int getSupportHumanService() {
		return getSupportInt(105);
	}

	public int getSupportHumanTracking() {
		return getSupportInt(198);
	}

	public int getSupportHubAuto() {
		return getSupportInt(138);
	}

	public int getSupportBluetooth() {
		return getSupportInt(58);
	}

	public int getSupportCustomVoice() {
		return getSupportInt(92);
	}

	public int getSupportModifyUserName(){
		return getSupportInt(110);
	}

	public int getSupportDefenceShowPir(){
		return getSupportInt(174);
	}

	public String getSupportModifyDetectorguard() {
		// String getters return "" both when the value is missing and when it is "-1".
		return getSupportString(23);
	}


    public int getSupportPirDetect() {
        return getSupportInt(100);
    }

	public int getSupportDoorbellTalk() {
		return getSupportInt(101);
	}

	public int getSupportFaceDetectk() {
		return getSupportInt(102);
	}

	public int getSupportAutoSleep() {
		return getSupportInt(144);
	}

	public int getSupportSsl() {
		return getSupportInt(25);
	}

	public int getSupportPtzModel() {
		// For index 50, getSupportInt turns a stored -1 into 2 before clamping, so "-1" yields 2
		// rather than 0.
		return getSupportInt(50);
	}

	public int getSupportTemperatureAlarm() {
		return getSupportInt(76);
	}

	public int getSupportVolumnSet() {
		return getSupportInt(75);
	}

	public int getSupportMusic() {
		return getSupportInt(67);
	}

	public int getSupportKeyFocus() {
		return getSupportInt(74);
	}

	public int getSupportPtzcmdViaP2pv3(){
		return getSupportInt(169);
	}

	public int getSupportFaceFrameMark(){
		return getSupportInt(196);
	}

	public int getSupportPreP2P(){
		// A device with more than one channel reports 0 here whatever the capability list says.
		if(deviceInfo.getChannelNumber() > 1){
			return 0;
		}
		return getSupportInt(59);
	}


	public int getSupportDefaultVoice() {
		return getSupportInt(202);
	}

	public int getSupportNightVision() {
		return getSupportInt(205);
	}

	public int getSupportCloseInfraredLight() {
		return getSupportInt(48);
	}

	public int getSupportAlarmLight() {
		return getSupportInt(113);
	}

	public int getSupportLightActivityRemind() {
		return getSupportInt(301);
	}

	public int getSupportAlarmVoice() {
		return getSupportInt(7);
	}

	public int getSupportPirSettingType() {
		return getSupportInt(210);
	}

	public int getSupportCustomVoicePlan() {
		return getSupportInt(222);
	}

	public int getSupportPartialImageOptimize() {
		return getSupportInt(221);
	}

	public int getSupportPrivateCloud() {
		return getSupportInt(211);
	}

	public int getSupportDetector() {
		return getSupportInt(109);
	}

	public int getSupportCruiseTraking() {
		return getSupportInt(197);
	}

	public int getSupportStopRecordVideo() {
		return getSupportInt(219);
	}

	public int getSupportVoiceAlarmclock() {
		return getSupportInt(86);
	}

	public int getSupportChannelOffline() {
		return getSupportInt(70);
	}

	public int getSupportRateLimit() {
		return getSupportInt(65);
	}

	public int getSupportProtectionMode() {
		return getSupportInt(64);
	}

	public int getSupportHighTemperatureAlarm() {
		return getSupportInt(271);
	}

	public int getSupportTemperaturePip() {
		return getSupportInt(270);
	}

	public int getSupportRelatedDevice() {
		return getSupportInt(26);
	}

	public int getSupportRelatedStorage() {
		return getSupportInt(27);
	}

	public int getSupportRemoteAuthRandcode() {
		return getSupportInt(28);
	}

	public int getSupportSdkTransport() {
		return getSupportInt(29);
	}

	public int getSupportDeleteCard() {
		return getSupportInt(160);
	}

	public int getSupportUploadCloudFile() {
		return getSupportInt(18);
	}

	public int getSupportAddDelDetector() {
		return getSupportInt(19);
	}

	public int getSupportWeixin() {
		return getSupportInt(24);
	}

	public int getSupportSafeModePlan() {
		return getSupportInt(22);
	}

	public int getSupportExpiry() {
		return getSupportInt(161);
	}

	public int getSupportPtzHorizontal360() {
		return getSupportInt(199);
	}

	public String getSupportLanguage() {
		return getSupportString(47);
	}

	public int getSupportPlaybackQualityChange() {
		return getSupportInt(200);
	}

	public int getSupportAddSmartChildDev() {
		return getSupportInt(156);
	}


	public int getSupportAutoOffline() {
		return getSupportInt(8);
	}

	public int getSupportTalkPriorToPtz() {
		return getSupportInt(208);
	}

	public int getSupportChanType() {
		return getSupportInt(52);
	}

	public int getSupportMultiScreen() {
		return getSupportInt(17);
	}

	public int getSupportNewSearchRecords() {
		return getSupportInt(256);
	}

	public int getSupportSeekPlayback() {
		return getSupportInt(257);
	}

	public int getSupportQosTalkVersion() {
		return getSupportInt(287);
	}

	public int getSupportBatteryNum() {
		return getSupportInt(322);
	}

	public int getSupportBellSounds() {
		return getSupportInt(108);
	}

	public int getSupportBodyFaceFilter() {
		return getSupportInt(318);
	}

	public int getSupportBodyFaceMarker() {
		return getSupportInt(319);
	}

	public int getSupportFeatureTrack(){return getSupportInt(321);}
	public int getSupportSignalAsyn() {
		return getSupportInt(183);
	}

	public int getSupportHorizontalPanoramic() {
		return getSupportInt(95);
	}

	public int getSupportFecCeilingCorrectType() {
		return getSupportInt(312);
	}

	public int getSupportFisheyeMode() {
		return getSupportInt(91);
	}

	public int getSupportFecWallCorrectType() {
		return getSupportInt(313);
	}

	public int getSupportFecFloorCorrectType() {
		return getSupportInt(314);
	}

	public int getDoorUserExpiry() {
		return getSupportInt(243);
	}

	public int getSupportBatteryDeviceP2p() {
		return getSupportInt(336);
	}


	public int getSupportSmartBodyDetect() {
		return getSupportInt(244);
	}

	public int getSupportReverseDirect(){
		// Stays 0 unless the REVERSE_DIRECT gray configuration flag is on; an exception from
		// reading that flag also leaves 0.
		int sup = 0;
		try {
			if(GrayConfigType.REVERSE_DIRECT.getBooleanConfig()){
				sup = getSupportInt(69);
			}
		}catch (Exception e){

		}

		return  sup;
	}

	public int getSupportSmartDistribution() {
		return getSupportInt(275);
	}

	public int getSupportSmartDefence() {
		return getSupportInt(184);
	}

	public int getSupportSmartStatistics() {
		return getSupportInt(147);
	}

	public int getChimeDoorbellAutolink() {
		return getSupportInt(334);
	}

	public int getSupportUpgradeRemind() {
		return getSupportInt(329);
	}

	/**
	 * 根据传入的type取得设备能力值，部分能力优先从设备特性中读取
	 *
	 */
	private int getSupportInt(int enumType) {
		// Without deviceInfo, the special indices below are skipped and looked up like any other
		// index.
		if (deviceInfo != null) {
			if (enumType == 2) {
				// Only the first camera resource from the repository's local lookup is checked; a
				// non-null VoiceTalkCfg feature under its identifier means talk is supported.
				List<CameraResourceInfo> cameraInfos = DeviceRepository.getCameraResources(deviceInfo.getDeviceSerial())
						.local();
				if (cameraInfos != null && cameraInfos.size() > 0 && deviceInfo.getFeatureModel() != null) {
					CameraResourceInfo cameraInfo = cameraInfos.get(0);
					if (deviceInfo.getFeatureModel().getFeature(
							cameraInfo.getResourceIdentifier() + "#VoiceTalk#VoiceTalkCfg", "0") != null) {
						return 1;
					}
				}
				String talkSupport = deviceInfo.getEnumStringFeature("support_talk");
				// A support_talk value made only of digits is returned as is, for example "2"
				// gives 2; anything else falls to 0.
				if(!TextUtils.isEmpty(talkSupport) && TextUtils.isDigitsOnly(talkSupport)){
					return Integer.valueOf(deviceInfo.getEnumStringFeature("support_talk"));
				}
				return 0;
			}


			// Indices 10, 44 and 88 map one-to-one onto boolean features and always give 0 or 1.
			if (enumType == 10) {
				return deviceInfo.getBooleanFeature("support_upgrade") ? 1 : 0;
			}

			if (enumType == 44) {
				return deviceInfo.getBooleanFeature("support_unbind") ? 1 : 0;
			}

			if (enumType == 88) {
				return deviceInfo.getBooleanFeature("support_record") ? 1 : 0;
			}

			if (enumType == 68) {
				if (deviceInfo.getFeatureModel() != null) {
					// A constant in the feature model wins over the boolean feature, and its value
					// is returned unclamped.
					Integer r = deviceInfo.getFeatureModel().getIntConstValue("support_quickplay_way");
					if (r != null) {
						return r;
					}
				}
				return deviceInfo.getBooleanFeature("support_quickplay") ? 1 : 0;
			}

			if (enumType == 69) {
				if (deviceInfo.getFeatureModel() != null) {
					Integer r = deviceInfo.getFeatureModel().getIntConstValue("support_reverse_direct");
					if (r != null) {
						return r;
					}
				}
				return deviceInfo.getBooleanFeature("support_reverse_direct") ? 1 : 0;
			}
		}

		String supportValue = getSupportValue(enumType);

		// Generic path: parse the value, remap -1 to 2 for index 50 only, then clamp to zero or
		// above. For example "-3" gives 0, "5" gives 5, and "x" prints a stack trace and gives 0.
		if (!TextUtils.isEmpty(supportValue)) {
			try {
				int value = Integer.parseInt(supportValue);

				if (enumType == 50 && value == -1) {
					value = 2;
				}
				value = Math.max(value, 0);
				return value;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Mirrors getSupportInt for string capabilities. Index 16 is answered from features when
	 * deviceInfo is set, and the result there may be null or empty. Other indices use
	 * getSupportValue, and "" or "-1" become "".
	 */
	private String getSupportString(int enumType) {
		if (deviceInfo != null) {
			if (enumType == 16) {
				if (deviceInfo.getFeatureModel() != null) {
					Integer num = deviceInfo.getFeatureModel().getIntConstValue("support_resolution_num");
					if (num != null) {
						return num.toString();
					}
				}
				return deviceInfo.getEnumStringFeature("support_resolution");
			}
		}

		String supportValue = getSupportValue(enumType);
		if (!TextUtils.isEmpty(supportValue)
				&& !supportValue.equalsIgnoreCase("-1")) {
			return supportValue;
		}

		return "";
	}

	/**
	 * 根据下标获取属性值字符串
	 *
	 */
	private String getSupportValue(int enumType) {
		// The feature model's value is used only when product info, its profile and the feature
		// model are all present and the value is non-empty; otherwise the pipe-separated list is
		// consulted.
		if (deviceInfo != null && deviceInfo.getProductInfo() != null && deviceInfo.getProductInfo().realmGet$profile() != null
				&& deviceInfo.getFeatureModel() != null) {
			String value = deviceInfo.getFeatureModel().getSupportValue(enumType);
			if (!TextUtils.isEmpty(value)) {
				return value;
			}
		}

		if (supportValues == null) {// 初始化属性值
			initSupportValues();
		}
		// Indices are 1-based. With supportString "1|0|1", index 2 gives "0", while index 4, index
		// 0 and negative indices give "".
		if (supportValues != null && enumType > 0 && enumType <= supportValues.length) {
			return supportValues[enumType - 1];
		}

		return "";
	}

	/**
	 * 初始化属性值
	 *
	 */
	private void initSupportValues() {
		if (supportString != null) {
			// The argument is a regular expression, so the pipe must be escaped. String.split
			// drops trailing empty entries, so "1|0||" yields two values and later indices fall
			// out of range.
			supportValues = supportString.split("\\|");
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Equality remains object identity.
		return super.equals(obj);
	}
}
