/*
 * Wraps an AlarmExtensionInfo so it can travel through an Android Parcel. writeToParcel and
 * CREATOR both pass the work to the static write and read pair, each with a fresh
 * IdentityCollection, so shared instances are tracked within one parcel only. write puts an
 * identity key first and adds the three strings only when an object first appears. read mirrors
 * that layout and reuses any instance whose key it has already seen.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlarmExtensionInfo$$Parcelable implements Parcelable, ParcelWrapper<AlarmExtensionInfo> {

	public AlarmExtensionInfo alarmExtensionInfo$$0;

	public static final Parcelable.Creator<AlarmExtensionInfo$$Parcelable> CREATOR = new Creator<AlarmExtensionInfo$$Parcelable>() {
		@Override
		public AlarmExtensionInfo$$Parcelable createFromParcel(Parcel parcel) {
			return new AlarmExtensionInfo$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AlarmExtensionInfo$$Parcelable[] newArray(int size) {
			return new AlarmExtensionInfo$$Parcelable[size];
		}
	};

	public AlarmExtensionInfo$$Parcelable(AlarmExtensionInfo alarmExtensionInfo) {
		alarmExtensionInfo$$0 = alarmExtensionInfo;
	}

	@Override
	public AlarmExtensionInfo getParcel() {
		return alarmExtensionInfo$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(alarmExtensionInfo$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(AlarmExtensionInfo alarmExtensionInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an object not yet written; an object already written is sent as its
		// key alone.
		int key = identityMap.getKey(alarmExtensionInfo);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(alarmExtensionInfo));
			// The order alarmId, type, desc must match the reads in read, or the values land in
			// the wrong fields.
			parcel.writeString(alarmExtensionInfo.realmGet$alarmId());
			parcel.writeString(alarmExtensionInfo.realmGet$type());
			parcel.writeString(alarmExtensionInfo.realmGet$desc());
		}
	}

	public static AlarmExtensionInfo read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (identityMap.containsKey(key)) {
			// A reserved key means this object is still being built further up the call stack, so
			// returning it would hand back a half-filled instance.
			if (identityMap.isReserved(key)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (AlarmExtensionInfo) identityMap.get(key);
		}

		// The new object is stored under a reserved slot before its strings are read, then also
		// recorded under the key taken from the parcel.
		int key1 = identityMap.reserve();
		AlarmExtensionInfo alarmExtensionInfo = new AlarmExtensionInfo();
		identityMap.put(key1, alarmExtensionInfo);
		alarmExtensionInfo.realmSet$alarmId(parcel.readString());
		alarmExtensionInfo.realmSet$type(parcel.readString());
		alarmExtensionInfo.realmSet$desc(parcel.readString());
		identityMap.put(key, alarmExtensionInfo);
		return alarmExtensionInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
