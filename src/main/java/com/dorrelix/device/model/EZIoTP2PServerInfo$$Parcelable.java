/*
 * Carries an EZIoTP2PServerInfo across an Android Parcel. The static write and read share one
 * layout: an identity int, then port as an int and ip as a string. Each writeToParcel or
 * createFromParcel starts a fresh IdentityCollection. Values move through realmGet$ and realmSet$,
 * so the raw stored ip is written, not the address getIp may resolve.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EZIoTP2PServerInfo$$Parcelable implements Parcelable, ParcelWrapper<EZIoTP2PServerInfo> {

	private EZIoTP2PServerInfo serverInfo;

	public EZIoTP2PServerInfo$$Parcelable(EZIoTP2PServerInfo info) {
		serverInfo = info;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		IdentityCollection identityCollection = new IdentityCollection();
		write(serverInfo, parcel, flags, identityCollection);
	}

	public static void write(EZIoTP2PServerInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(info);
		// A known instance is written as its identity alone; only its first occurrence carries
		// port and ip.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityCollection.put(info));
			// port precedes ip here, and read takes them in that same order.
			parcel.writeInt(info.realmGet$port());
			parcel.writeString(info.realmGet$ip());
		}

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EZIoTP2PServerInfo getParcel() {
		return serverInfo;
	}

	public static final Parcelable.Creator<EZIoTP2PServerInfo$$Parcelable> CREATOR = new Parcelable.Creator<EZIoTP2PServerInfo$$Parcelable>() {
		@Override
		public EZIoTP2PServerInfo$$Parcelable createFromParcel(Parcel parcel) {
			IdentityCollection identityCollection = new IdentityCollection();
			return new EZIoTP2PServerInfo$$Parcelable(read(parcel, identityCollection));
		}

		@Override
		public EZIoTP2PServerInfo$$Parcelable[] newArray(int size) {
			return new EZIoTP2PServerInfo$$Parcelable[size];
		}
	};

	public static EZIoTP2PServerInfo read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A reserved identity is still under construction, so a reference back to it is
			// reported as an instance loop.
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EZIoTP2PServerInfo) identityCollection.get(identity);
		} else {
			int reservation = identityCollection.reserve();
			// The new object is stored under the reservation first, and under the parcel's
			// identity after both values are set.
			EZIoTP2PServerInfo info = new EZIoTP2PServerInfo();
			identityCollection.put(reservation, info);
			info.realmSet$port(parcel.readInt());
			info.realmSet$ip(parcel.readString());

			identityCollection.put(identity, info);
			return info;
		}
	}

}
