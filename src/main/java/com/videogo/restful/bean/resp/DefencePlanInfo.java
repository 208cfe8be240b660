/*
 * Describes a defence plan for one channel or sub-device: an enable flag, channel and sub-device
 * identifiers, and a list of weekly time plans. toJson turns channelNo, enable, subSerial and the
 * week plans into a short-keyed JSON string. writeToParcel and the Parcel constructor carry only
 * the six scalar fields. newCopy returns an instance with a new week-plan list. Because the parcel
 * drops weekPlans, an unparceled instance has null weekPlans, which toJson emits as an empty array
 * and newCopy replaces with seven empty days.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备防区
 */
@Serializable
public class DefencePlanInfo implements Parcelable{
	
	@Serializable(name = "enable")
	public int enable;
	
	@Serializable(name = "channelType")
	public String channelType;
	
	@Serializable(name = "type")
	public int type;
	
	@Serializable(name = "channelNo")
	public int channelNo;
	
	@Serializable(name = "subType")
	public int subType;
	
	@Serializable(name = "subSerial")
	public String subSerial;
	
	/**
	 * Can be null. toJson and newCopy both handle null, and writeToParcel never writes it.
	 */
	@Serializable(name = "weekPlans")
	public List<WeekPlan> weekPlans;
	
	/**
	 * Android finds this field by name to rebuild instances through the Parcel constructor.
	 */
	public static final Parcelable.Creator<DefencePlanInfo> CREATOR = new Parcelable.Creator<DefencePlanInfo>() {
        public DefencePlanInfo createFromParcel(Parcel source) {
            return new DefencePlanInfo(source);
        }
        public DefencePlanInfo[] newArray(int size) {
            return new DefencePlanInfo[size];
        }
    };
	
	public DefencePlanInfo() {
		
	}
	
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}
	
	public int getChannelNo() {
		return channelNo;
	}

	public String getChannelType() {
		return channelType;
	}

	public int getEnable() {
		return enable;
	}

	public String getSubSerial() {
		return subSerial;
	}

	public int getSubType() {
		return subType;
	}

	public int getType() {
		return type;
	}

	public List<WeekPlan> getWeekPlans() {
		return weekPlans;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public void setSubSerial(String subSerial) {
		this.subSerial = subSerial;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWeekPlans(List<WeekPlan> weekPlans) {
		this.weekPlans = weekPlans;
	}
	
	/** 
	* Json设置用 
	*/
	public String toJson() {
		// Builds the outgoing payload from channelNo, enable, subSerial and the week plans only;
		// channelType, type and subType are not included.
		JSONObject jo = new JSONObject();
		try {
			jo.put("CN", getChannelNo());
			jo.put("EL", enable);
			// org.json removes the key when put gets a null value, so a null subSerial leaves SS
			// out instead of writing a null.
			jo.put("SS", subSerial);
			
			JSONArray jsonArray = new JSONArray();
			
			// A null list is swapped for an empty one, so WP is still written as an empty array.
			// For example, channelNo 1, enable 1 and one WeekPlan for day 0 with no time plans
			// give CN 1, EL 1 and a WP with one entry whose TP is empty and WD is 0.
			for(WeekPlan weekPlan:(weekPlans != null ? weekPlans : new ArrayList<WeekPlan>())) {
				JSONObject weekPlanJson = new JSONObject();
				
				JSONArray timePlanArray = new JSONArray();
				// Each time plan becomes an object holding BT and ET from its begin and end times,
				// and an empty time-plan list gives an empty TP.
				for(TimePlanInfo planInfo:weekPlan.getTimePlan()) {
					JSONObject timePlanJo = new JSONObject();
					timePlanJo.put("BT", planInfo.getBeginTime());
					timePlanJo.put("ET", planInfo.getEndTime());
					timePlanArray.put(timePlanJo);
				}
				
				weekPlanJson.put("TP", timePlanArray);
				
				weekPlanJson.put("WD", weekPlan.getWeekDay());
				
				jsonArray.put(weekPlanJson);
			}
			
			jo.put("WP", jsonArray);
		} catch (JSONException e) {
			// On a JSONException the stack trace is printed and the method still returns whatever
			// was added before the failure, never null.
			e.printStackTrace();
		}
        return jo.toString();
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the six scalar fields. The Parcel constructor must read them in this same order
		// with matching int and String calls.
		dest.writeInt(enable);
		dest.writeString(channelType);
		dest.writeInt(type);
		dest.writeInt(channelNo);
		dest.writeInt(subType);
		dest.writeString(subSerial);
		// weekPlans不写入Parcel
	}

	/**
	 * weekPlans is left null because it was not written, so an instance rebuilt here has no
	 * schedule until weekPlans is set or newCopy is taken.
	 */
	public DefencePlanInfo(Parcel in) {
		this.enable = in.readInt();
		this.channelType = in.readString();
		this.type = in.readInt();
		this.channelNo = in.readInt();
		this.subType = in.readInt();
		this.subSerial = in.readString();
	}
	
	/**
	 * Copies the six scalars by value and always gives the copy a new week-plan list, so adding or
	 * removing entries on the copy's list does not touch this instance's list.
	 */
	public DefencePlanInfo newCopy() {
		DefencePlanInfo copy = new DefencePlanInfo();
		copy.setChannelNo(this.channelNo);
		copy.setChannelType(this.channelType);
		copy.setEnable(this.getEnable());
		copy.setSubSerial(this.subSerial);
		copy.setSubType(this.subType);
		copy.setType(this.type);
		// With no week plans, the copy gets seven WeekPlan entries for days 0 to 6, each with an
		// empty time-plan list. toJson on such a copy yields a WP array of seven entries, each
		// with an empty TP.
		if(null == this.weekPlans) {
			List<WeekPlan> weekPlanList = new ArrayList<WeekPlan>();
			WeekPlan weekPlan0 = new WeekPlan(0, new ArrayList<TimePlanInfo>());
			weekPlanList.add(weekPlan0);
			WeekPlan weekPlan1 = new WeekPlan(1, new ArrayList<TimePlanInfo>());
			weekPlanList.add(weekPlan1);
			WeekPlan weekPlan2 = new WeekPlan(2, new ArrayList<TimePlanInfo>());
			weekPlanList.add(weekPlan2);
			WeekPlan weekPlan3 = new WeekPlan(3, new ArrayList<TimePlanInfo>());
			weekPlanList.add(weekPlan3);
			WeekPlan weekPlan4 = new WeekPlan(4, new ArrayList<TimePlanInfo>());
			weekPlanList.add(weekPlan4);
			WeekPlan weekPlan5 = new WeekPlan(5, new ArrayList<TimePlanInfo>());
			weekPlanList.add(weekPlan5);
			WeekPlan weekPlan6 = new WeekPlan(6, new ArrayList<TimePlanInfo>());
			weekPlanList.add(weekPlan6);
			copy.setWeekPlans(weekPlanList);
		} else {
			List<WeekPlan> newWeekPlanList = new ArrayList<WeekPlan>();
			// Each element is replaced by its own WeekPlan.newCopy result, and list order is kept.
			for(WeekPlan weekPlan:weekPlans) {
				newWeekPlanList.add(weekPlan.newCopy());
			}
			copy.setWeekPlans(newWeekPlanList);
		}
		return copy;
	}
}
