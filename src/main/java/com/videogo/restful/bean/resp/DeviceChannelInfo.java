/*
 * Describes one channel of a device with public annotated fields: identifiers, firmware, online
 * and signal state, its defence plan and a list of switch states. The infrared-light status has no
 * key of its own. getInfraredLightStatus derives it from the switch entry of type 10, caches it in
 * infraredLightStatus and then drops the switch list. writeToParcel and the Parcel constructor
 * share one field order, using a presence byte for the nullable switch list and writeValue for the
 * nested defence plan. newCopy gives a copy with a new defence plan but the same switch list.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

import java.util.ArrayList;
import java.util.List;

@Serializable
public class DeviceChannelInfo implements Parcelable{

		/**
		 * 子设备序列号
		 */
	    @Serializable(name = "subSerial")
	    public String subSerial;
	    /**
		 * 网络状态
		 */
	    @Serializable(name = "signalStatus")
	    public int signalStatus;
	    /**
		 * 修改时间
		 */
	    @Serializable(name = "updateTime")
	    public long updateTime;
	    @Serializable(name = "channelSerial")
	    public String channelSerial;
	    /**
		 * 创建时间
		 */
	    @Serializable(name = "createTime")
	    public long createTime;
	    /**
		 * 版本号
		 */
	    @Serializable(name = "firmwareVersion")
	    public String firmwareVersion;
	    @Serializable(name = "firmwareCode")
	    public String firmwareCode;
	    /**
		 * 在线状态
		 */
	    @Serializable(name = "globalStatus")
	    public int globalStatus;
	    
	    /**
		 * 通道防区
		 */
	    @Serializable(name = "defencePlan")
	    public DefencePlanInfo defencePlan;
	    /**
		 * 通道名称
		 */
	    @Serializable(name = "channelName")
	    public String channelName;
	    /**
		 * 通道号
		 */
	    @Serializable(name = "channelNo")
	    public int channelNo;
	    
	    /**
	     * Can be null. getInfraredLightStatus sets it to null on any call that finds it non-null,
	     * and it is parceled behind a presence byte.
	     */
	    @Serializable(name = "switchStatus")
	    public List<DeviceSwitchInfo> switchStatus;
	    
	    @Serializable(name = "channelDevType")
	    public String channelDevType;
	    
	    @Serializable(name = "privacyStatus")
	    public int privacyStatus;
	    
	    /**
	     * Not annotated. It starts at 0 and changes only through getInfraredLightStatus, its
	     * setter, direct assignment, the Parcel constructor or newCopy.
	     */
	    public  int infraredLightStatus = 0;
	    
	    public DeviceChannelInfo() {
	    	
	    }
	    
	    public String getSubSerial() {
	    	return subSerial;
	    }
	    
	    public int getSignalStatus() {
	    	return signalStatus;
	    }
	    
	    public long getUpdateTime() {
	    	return updateTime;
	    }
	    
	    public String getChannelSerial() {
	    	return channelSerial;
	    }
	    
	    public long getCreateTime() {
	    	return createTime;
	    }
	    
	    public String getFirmwareVersion() {
	    	return firmwareVersion;
	    }
	    
	    public String getFirmwareCode() {
	    	return firmwareCode;
	    }
	    
	    public int getGlobalStatus() {
	    	return globalStatus;
	    }
	    
	    public DefencePlanInfo getDefencePlan() {
	    	return defencePlan;
	    }
	    
	    public String getChannelName() {
	    	return channelName;
	    }
	    
	    public int getChannelNo() {
	    	return channelNo;
	    }
	    
	    public List<DeviceSwitchInfo> getSwitchStatus() {
	    	return switchStatus;
	    }
	    
	    public String getChannelDevType() {
	    	return channelDevType;
	    }
	    
	    public int getPrivacyStatus() {
	    	return privacyStatus;
	    }
	    
	    /**
	     * Scans switchStatus for the first entry of type 10 and stores 1 or 0 from its enable
	     * flag, then nulls the list, so the scan runs at most once per list. For example, entries
	     * [type 7 enabled, type 10 disabled] store 0, clear the list, and every later call returns
	     * 0 without scanning. If the list has no type-10 entry, the list is still cleared and the
	     * earlier value, 0 by default, is returned.
	     */
	    public int getInfraredLightStatus() {
	    	if(getSwitchStatus() != null) {
		    	for (int i = 0; i < getSwitchStatus().size(); i++) {
		    		DeviceSwitchInfo switchInfo = getSwitchStatus().get(i);
		    		// 开关类型10：红外灯
		    		if (switchInfo.getType() == 10){
		    			// isEnable true maps to 1 and false to 0, and the break keeps the first
		    			// type-10 entry when several exist.
		    			infraredLightStatus = switchInfo.isEnable()? 1: 0;
		    			break;
		    		}
		    	}
		    	//清空resp涉及的内容
		    	setSwitchStatus(null);
	    	}
	    	// When switchStatus was already null the loop is skipped and the cached value is
	    	// returned unchanged.
	    	return infraredLightStatus;
	    }
	    
	    public void setSubSerial(String subSerial) {
	    	this.subSerial = subSerial;
	    }
	    
	    public void setSignalStatus(int signalStatus) {
	    	this.signalStatus = signalStatus;
	    }
	    
	    public void setUpdateTime(long updateTime) {
	    	this.updateTime = updateTime;
	    }
	    
	    public void setChannelSerial(String channelSerial) {
	    	this.channelSerial = channelSerial;
	    }
	    
	    public void setCreateTime(long createTime) {
	    	this.createTime = createTime;
	    }
	    
	    public void setFirmwareVersion(String firmwareVersion) {
	    	this.firmwareVersion = firmwareVersion;
	    }
	    
	    public void setFirmwareCode(String firmwareCode) {
	    	this.firmwareCode = firmwareCode;
	    }
	    
	    public void setGlobalStatus(int globalStatus) {
	    	this.globalStatus = globalStatus;
	    }
	    
	    public void setDefencePlan(DefencePlanInfo defencePlan) {
	    	this.defencePlan = defencePlan;
	    }
	    
	    public void setChannelName(String channelName) {
	    	this.channelName = channelName;
	    }
	    
	    public void setChannelNo(int channelNo) {
	    	this.channelNo = channelNo;
	    }
	    
	    public void setSwitchStatus(List<DeviceSwitchInfo> switchStatus) {
	    	this.switchStatus = switchStatus;
	    }
	    
	    public void setChannelDevType(String channelDevType) {
	    	this.channelDevType = channelDevType;
	    }
	    
	    public void setPrivacyStatus(int privacyStatus) {
	    	this.privacyStatus = privacyStatus;
	    }
	    
	    public void setInfraredLightStatus(int infraredLightStatus) {
	    	// Overwrites the cached value. A later getInfraredLightStatus call replaces it only if
	    	// switchStatus is non-null then and holds a type-10 entry.
	    	this.infraredLightStatus = infraredLightStatus;
	    }

		public int describeContents() {
			// Returns 0 because no field holds a file descriptor.
			return 0;
		}

		/**
		 * Writes fields in a fixed order that the Parcel constructor reads back. The defence plan
		 * goes through writeValue, which also records null. Because DefencePlanInfo's parcel form
		 * drops its week plans, the rebuilt channel's plan has null weekPlans.
		 */
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.subSerial);
			dest.writeInt(this.signalStatus);
			dest.writeLong(this.updateTime);
			dest.writeString(this.channelSerial);
			dest.writeLong(this.createTime);
			dest.writeString(this.firmwareVersion);
			dest.writeString(this.firmwareCode);
			dest.writeInt(this.globalStatus);
			dest.writeValue(this.defencePlan);
			dest.writeString(this.channelName);
			dest.writeInt(this.channelNo);
			// A 0 or 1 byte marks whether the list exists, so null and empty stay distinct after
			// reading: null writes 0, and an empty list writes 1 followed by an empty list.
			if (switchStatus == null) {
				dest.writeByte((byte) 0);
			} else {
				dest.writeByte((byte) 1);
				dest.writeList(this.switchStatus);
	        }
			dest.writeString(this.channelDevType);
			dest.writeInt(this.privacyStatus);
			// The cached infrared value is written last and travels even after
			// getInfraredLightStatus has cleared switchStatus.
			dest.writeInt(this.infraredLightStatus);
		}
		
		/**
		 * Android finds this field by name to rebuild channels through the Parcel constructor.
		 */
		public static final Parcelable.Creator<DeviceChannelInfo> CREATOR = new Parcelable.Creator<DeviceChannelInfo>() {
	        public DeviceChannelInfo createFromParcel(Parcel source) {
	            return new DeviceChannelInfo(source);
	        }

	        public DeviceChannelInfo[] newArray(int size) {
	            return new DeviceChannelInfo[size];
	        }
	    };
	    
	    /**
	     * Reads values in exactly the order writeToParcel wrote them; one mismatched read shifts
	     * every later field.
	     */
	    public DeviceChannelInfo(Parcel in) {
	    	this.subSerial = in.readString();
			this.signalStatus = in.readInt();
			this.updateTime = in.readLong();
			this.channelSerial = in.readString();
			this.createTime = in.readLong();
			this.firmwareVersion = in.readString();
			this.firmwareCode = in.readString();
			this.globalStatus = in.readInt();
			// readValue uses DefencePlanInfo's class loader to find the class recorded by
			// writeValue, and returns null when null was written.
			this.defencePlan = (DefencePlanInfo) in.readValue(DefencePlanInfo.class.getClassLoader());
			this.channelName = in.readString();
			this.channelNo = in.readInt();
			// A byte of 1 restores a new ArrayList filled by readList, and any other byte leaves
			// the list null.
			if (in.readByte() == 1) {
				this.switchStatus = new ArrayList<DeviceSwitchInfo>();
				in.readList(this.switchStatus, DeviceSwitchInfo.class.getClassLoader());
	        } else {
	        	this.switchStatus = null;
	        }
			this.channelDevType = in.readString();
			this.privacyStatus = in.readInt();
			this.infraredLightStatus = in.readInt();
		}
	    
	    /**
	     * Copies the scalar fields and the cached infrared value by value, and rebuilds the
	     * defence plan through DefencePlanInfo.newCopy.
	     */
	    public DeviceChannelInfo newCopy() {
			DeviceChannelInfo copy = new DeviceChannelInfo();
			copy.setChannelDevType(this.channelDevType);
			copy.setChannelName(this.channelName);
			copy.setChannelNo(this.channelNo);
			copy.setChannelSerial(this.channelSerial);
			copy.setCreateTime(this.createTime);
			// A missing plan is replaced by newCopy of an empty DefencePlanInfo, so the copy
			// always has a plan, in that case with seven empty week days.
			if(null == this.defencePlan) {
				DefencePlanInfo defencePlanInfo = new DefencePlanInfo();
				copy.setDefencePlan(defencePlanInfo.newCopy());
			} else {
				copy.setDefencePlan(this.defencePlan.newCopy());
			}
			copy.setFirmwareCode(this.firmwareCode);
			copy.setFirmwareVersion(this.firmwareVersion);
			copy.setGlobalStatus(this.globalStatus);
			copy.setPrivacyStatus(this.privacyStatus);
			copy.setSignalStatus(this.signalStatus);
			copy.setSubSerial(this.subSerial);
			// The switch list reference is shared, not copied. Changes to the list through either
			// object show in both, while getInfraredLightStatus on one object nulls only that
			// object's field.
			copy.setSwitchStatus(this.switchStatus);
			copy.setUpdateTime(this.updateTime);
			copy.setInfraredLightStatus(this.infraredLightStatus);
			
			return copy;
		}
	    

}
