/*
 * Converts a DeviceSwitchStatusInfo to and from an Android Parcel using Parceler's identity
 * scheme. An instance seen for the first time is written as a new identity number followed by
 * serial, enable as 1 or 0, type and key. An instance already written in the same pass is written
 * as its identity alone. read consumes fields in that same order, and an identity it has already
 * seen returns the earlier object.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceSwitchStatusInfo$$Parcelable implements Parcelable, ParcelWrapper<DeviceSwitchStatusInfo> {

	public DeviceSwitchStatusInfo deviceSwitchStatusInfo$$0;

	public DeviceSwitchStatusInfo$$Parcelable(DeviceSwitchStatusInfo info) {
		deviceSwitchStatusInfo$$0 = info;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A fresh IdentityCollection per top-level write means identities are shared only within
		// this one parcel.
		write(deviceSwitchStatusInfo$$0, parcel, flags, new IdentityCollection());
	}

	@Override
	public DeviceSwitchStatusInfo getParcel() {
		return deviceSwitchStatusInfo$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DeviceSwitchStatusInfo$$Parcelable> CREATOR = new Creator<DeviceSwitchStatusInfo$$Parcelable>() {
		@Override
		public DeviceSwitchStatusInfo$$Parcelable createFromParcel(Parcel parcel) {
			return new DeviceSwitchStatusInfo$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public DeviceSwitchStatusInfo$$Parcelable[] newArray(int size) {
			return new DeviceSwitchStatusInfo$$Parcelable[size];
		}
	};

	public static DeviceSwitchStatusInfo read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A key that is present but still reserved means the object is being rebuilt further
			// up the same read, which cannot be resolved.
			if (identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (DeviceSwitchStatusInfo) identityCollection.get(identity);
		}
		// Reserving and registering the new object before reading fields lets nested references to
		// it be detected.
		int reservation = identityCollection.reserve();
		DeviceSwitchStatusInfo info = new DeviceSwitchStatusInfo();
		identityCollection.put(reservation, info);
		String deviceSerial = parcel.readString();
		info.realmSet$deviceSerial(deviceSerial);
		// Any stored value other than 1 reads back as false.
		boolean enable = parcel.readInt() == 1;
		info.realmSet$enable(enable);
		int type = parcel.readInt();
		info.realmSet$type(type);
		String key = parcel.readString();
		// The key is restored exactly as written and is not rebuilt from serial and type.
		info.realmSet$key(key);
		identityCollection.put(identity, info);
		return info;
	}

	public static void write(DeviceSwitchStatusInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(info);
		// An identity of -1 means this instance has not been written in this pass yet.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns the new identity, which precedes the fields; field order must match
			// read.
			parcel.writeInt(identityCollection.put(info));
			String deviceSerial = info.realmGet$deviceSerial();
			parcel.writeString(deviceSerial);
			boolean enable = info.realmGet$enable();
			parcel.writeInt(enable ? 1 : 0);
			int type = info.realmGet$type();
			parcel.writeInt(type);
			String key = info.realmGet$key();
			parcel.writeString(key);
		}
	}

}
