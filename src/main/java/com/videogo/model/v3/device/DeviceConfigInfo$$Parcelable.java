/*
 * Copies a DeviceConfigInfo into an Android Parcel and back, field by field, following Parceler's
 * ParcelWrapper contract. write and read must handle the same fields in the same order with the
 * same encodings, or every later value is read out of place. A shared IdentityCollection gives
 * each object an integer id. An object seen a second time, including nested
 * DeviceBaseCofigVoListBean entries, is written as its id alone and read back as the same
 * instance. CREATOR rebuilds the wrapper from a parcel, and getParcel returns the wrapped object.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.device.YSDeviceCategory;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceConfigInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceConfigInfo> {

	public com.videogo.model.v3.device.DeviceConfigInfo deviceConfigInfo$$0;

	public DeviceConfigInfo$$Parcelable(com.videogo.model.v3.device.DeviceConfigInfo deviceConfigInfo) {
		deviceConfigInfo$$0 = deviceConfigInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each top-level write starts a fresh IdentityCollection, so ids are numbered per parcel
		// and never carry over between separate writes.
		write(deviceConfigInfo$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(com.videogo.model.v3.device.DeviceConfigInfo deviceConfigInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A known instance is written as its id alone; the reader finds that id in its own map and
		// returns the object it already built.
		int identity = identityMap.getKey(deviceConfigInfo);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns the next id and records the object before its fields are written, so a
			// nested back-reference to it is written as an id.
			parcel.writeInt(identityMap.put(deviceConfigInfo));
			parcel.writeString(deviceConfigInfo.supportQrcodeWifiModels);
			parcel.writeString(deviceConfigInfo.supportExtShort);
			// Booleans travel as 1 or 0; read maps only the value 1 back to true.
			parcel.writeInt(deviceConfigInfo.supportSoundTips ? 1 : 0);
			parcel.writeInt(deviceConfigInfo.supportLightTips ? 1 : 0);
			if (deviceConfigInfo.deviceBaseConfigInfos == null) {
				// -1 marks a null list, so read can tell it from an empty list, which is written
				// as size 0.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(deviceConfigInfo.deviceBaseConfigInfos.size());
				for (com.videogo.model.v3.device.DeviceBaseCofigVoListBean deviceBaseCofigVoListBean : deviceConfigInfo.deviceBaseConfigInfos) {
					// Nested beans use the same identityMap, so a bean that appears twice is
					// written once and then as an id.
					com.videogo.model.v3.device.DeviceBaseCofigVoListBean$$Parcelable.write(deviceBaseCofigVoListBean, parcel, flags, identityMap);
				}
			}
			parcel.writeString(deviceConfigInfo.routerNamePre);
			parcel.writeInt(deviceConfigInfo.supportLANLine ? 1 : 0);
			parcel.writeString(deviceConfigInfo.devicePreUrl);
			parcel.writeString(deviceConfigInfo.routerPasswordPre);
			parcel.writeString(deviceConfigInfo.deviceCategory);
			parcel.writeInt(deviceConfigInfo.supportQrcodeWifi ? 1 : 0);
			parcel.writeInt(deviceConfigInfo.support5GWifi ? 1 : 0);
			parcel.writeString(deviceConfigInfo.supportExt);
			parcel.writeInt(deviceConfigInfo.supportNewSoundCapcity ? 1 : 0);
			parcel.writeString(deviceConfigInfo.nefMode);
			// The enum is stored by name(). On reading, Enum.valueOf throws
			// IllegalArgumentException if the name is not a constant of YSDeviceCategory.
			parcel.writeString(deviceConfigInfo.ysDeviceCategory == null ? null : deviceConfigInfo.ysDeviceCategory.name());
			// The cached split array is parcelled too, so the copy does not need to split
			// supportExtShort again. It uses the same -1 marker for null.
			if (deviceConfigInfo.supportExtValues == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(deviceConfigInfo.supportExtValues.length);
				for (String string : deviceConfigInfo.supportExtValues) {
					parcel.writeString(string);
				}
			}
		}
	}

	@Override
	public com.videogo.model.v3.device.DeviceConfigInfo getParcel() {
		return deviceConfigInfo$$0;
	}

	public static final Parcelable.Creator<com.videogo.model.v3.device.DeviceConfigInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.videogo.model.v3.device.DeviceConfigInfo$$Parcelable>() {
		@Override
		public com.videogo.model.v3.device.DeviceConfigInfo$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read uses a fresh IdentityCollection, matching the fresh one used by
			// writeToParcel.
			return new com.videogo.model.v3.device.DeviceConfigInfo$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public com.videogo.model.v3.device.DeviceConfigInfo$$Parcelable[] newArray(int size) {
			return new com.videogo.model.v3.device.DeviceConfigInfo$$Parcelable[size];
		}
	};

	public static com.videogo.model.v3.device.DeviceConfigInfo read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// Finding the id already mapped means the writer sent only a reference to an object read
		// earlier in this parcel.
		if (identityMap.containsKey(identity)) {
			// A reserved id marks an object whose reading has started but not finished. A
			// reference back to it therefore cannot be resolved.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.videogo.model.v3.device.DeviceConfigInfo) identityMap.get(identity);
		} else {
			// The new empty object is stored under a reserved id before any field is read, so
			// nested reads that refer back to it get this instance.
			int reservedIdentity = identityMap.reserve();
			com.videogo.model.v3.device.DeviceConfigInfo deviceConfigInfo = new com.videogo.model.v3.device.DeviceConfigInfo();
			identityMap.put(reservedIdentity, deviceConfigInfo);
			deviceConfigInfo.supportQrcodeWifiModels = parcel.readString();
            deviceConfigInfo.supportExtShort = parcel.readString();
            deviceConfigInfo.supportSoundTips = parcel.readInt() == 1;
            deviceConfigInfo.supportLightTips = parcel.readInt() == 1;
            int listSize = parcel.readInt();
			List<com.videogo.model.v3.device.DeviceBaseCofigVoListBean> list;
			// A negative size means the writer had a null list; 0 gives an empty list.
			if (listSize < 0) {
				list = null;
			} else {
				list = new ArrayList<com.videogo.model.v3.device.DeviceBaseCofigVoListBean>(listSize);
				for (int index = 0; index < listSize; index++) {
					list.add(com.videogo.model.v3.device.DeviceBaseCofigVoListBean$$Parcelable.read(parcel, identityMap));
				}
			}
            deviceConfigInfo.deviceBaseConfigInfos = list;
			deviceConfigInfo.routerNamePre = parcel.readString();
            deviceConfigInfo.supportLANLine = parcel.readInt() == 1;
            deviceConfigInfo.devicePreUrl = parcel.readString();
            deviceConfigInfo.routerPasswordPre = parcel.readString();
            deviceConfigInfo.deviceCategory = parcel.readString();
            deviceConfigInfo.supportQrcodeWifi = parcel.readInt() == 1;
            deviceConfigInfo.support5GWifi = parcel.readInt() == 1;
            deviceConfigInfo.supportExt = parcel.readString();
            deviceConfigInfo.supportNewSoundCapcity = parcel.readInt() == 1;
            deviceConfigInfo.nefMode = parcel.readString();
            String categoryName = parcel.readString();
            deviceConfigInfo.ysDeviceCategory = categoryName == null ? null : Enum.valueOf(YSDeviceCategory.class, categoryName);
			int arraySize = parcel.readInt();
			String[] array;
			if (arraySize < 0) {
				array = null;
			} else {
				array = new String[arraySize];
				for (int index = 0; index < arraySize; index++) {
					array[index] = parcel.readString();
				}
			}
            deviceConfigInfo.supportExtValues = array;
			// The object is also stored under the id read from the parcel, so later references
			// carrying that id resolve to it.
			identityMap.put(identity, deviceConfigInfo);
			return deviceConfigInfo;
		}
	}
}
