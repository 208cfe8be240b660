/*
 * Carries a DorreLixDeviceWifiInfo across an Android Parcel. writeToParcel and CREATOR each start
 * a new IdentityCollection and pass it to the static write and read, which share one layout: an
 * identity int, then eight values. An instance met again in the same pass is written as its
 * identity alone, and read maps that identity back to the object it built earlier. write and read
 * must keep the same value order.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for DorreLixDeviceWifiInfo. It writes and reads fields through the bean getters
 * and setters.
 */
public class DorreLixDeviceWifiInfo$$Parcelable implements Parcelable, ParcelWrapper<DorreLixDeviceWifiInfo> {

	private DorreLixDeviceWifiInfo wifiInfo;

	public DorreLixDeviceWifiInfo$$Parcelable(DorreLixDeviceWifiInfo info) {
		wifiInfo = info;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		IdentityCollection identityCollection = new IdentityCollection();
		write(wifiInfo, parcel, flags, identityCollection);
	}

	/**
	 * getKey returns -1 for an instance not yet in the collection; otherwise only its earlier
	 * identity is written and the values are skipped.
	 */
	public static void write(DorreLixDeviceWifiInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(info);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The id from put goes out first, then serial, netName, netType, addr, signal, ssid,
			// gateway and mask; read consumes them in exactly this order, and signal is the only
			// int.
			parcel.writeInt(identityCollection.put(info));
			parcel.writeString(info.getDeviceSerial());
			parcel.writeString(info.getNetName());
			parcel.writeString(info.getNetType());
			parcel.writeString(info.getAddr());
			parcel.writeInt(info.getSignal());
			parcel.writeString(info.getSsid());
			parcel.writeString(info.getGateway());
			parcel.writeString(info.getMask());
		}

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public DorreLixDeviceWifiInfo getParcel() {
		return wifiInfo;
	}

	public static final Parcelable.Creator<DorreLixDeviceWifiInfo$$Parcelable> CREATOR = new Parcelable.Creator<DorreLixDeviceWifiInfo$$Parcelable>() {
		@Override
		public DorreLixDeviceWifiInfo$$Parcelable createFromParcel(Parcel parcel) {
			IdentityCollection identityCollection = new IdentityCollection();
			return new DorreLixDeviceWifiInfo$$Parcelable(read(parcel, identityCollection));
		}

		@Override
		public DorreLixDeviceWifiInfo$$Parcelable[] newArray(int size) {
			return new DorreLixDeviceWifiInfo$$Parcelable[size];
		}
	};

	public static DorreLixDeviceWifiInfo read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A reserved identity belongs to an object still being built, so meeting it again is
			// reported as an instance loop.
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (DorreLixDeviceWifiInfo) identityCollection.get(identity);
		} else {
			// The new object is stored under the reservation before its values are read, and under
			// the parcel's identity once all eight are set.
			int reservation = identityCollection.reserve();
			DorreLixDeviceWifiInfo info = new DorreLixDeviceWifiInfo();
			identityCollection.put(reservation, info);
			info.setDeviceSerial(parcel.readString());
			info.setNetName(parcel.readString());
			info.setNetType(parcel.readString());
			info.setAddr(parcel.readString());
			info.setSignal(parcel.readInt());
			info.setSsid(parcel.readString());
			info.setGateway(parcel.readString());
			info.setMask(parcel.readString());
			identityCollection.put(identity, info);
			return info;
		}
	}

}
