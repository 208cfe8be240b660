/*
 * Wraps an AlarmNoDisturbInfo so it can be passed through an Android Parcel, using Parceler's
 * identity tracking. write emits an identity number, and the first time an instance is seen it
 * also writes deviceSerial, enable and callingEnable in that order. read consumes the same
 * sequence and returns the already rebuilt object when an identity repeats. CREATOR starts each
 * top-level read with a fresh IdentityCollection.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlarmNoDisturbInfo$$Parcelable implements Parcelable, ParcelWrapper<AlarmNoDisturbInfo> {

  public AlarmNoDisturbInfo alarmNoDisturbInfo;

  public AlarmNoDisturbInfo$$Parcelable(AlarmNoDisturbInfo alarmNoDisturbInfo$$0) {
    alarmNoDisturbInfo = alarmNoDisturbInfo$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(alarmNoDisturbInfo, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(AlarmNoDisturbInfo alarmNoDisturbInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // If the instance has been written before, only its existing key goes into the parcel, so the
    // reader can resolve it to the object it has already rebuilt.
    int identity$$0 = identityCollection$$0.getKey(alarmNoDisturbInfo$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // On first sighting, put assigns a new key, which is written ahead of the fields. The field
      // order here must stay identical to the order in read.
      parcel$$1.writeInt(identityCollection$$0.put(alarmNoDisturbInfo$$1));
                        parcel$$1.writeString(alarmNoDisturbInfo$$1.realmGet$deviceSerial());
            parcel$$1.writeInt(alarmNoDisturbInfo$$1.realmGet$enable());
            parcel$$1.writeInt(alarmNoDisturbInfo$$1.realmGet$callingEnable());
          }
  }

  @SuppressWarnings("unused")
  public static AlarmNoDisturbInfo read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved key means that instance is still being built and refers back to itself. The
      // loop cannot be resolved, so reading stops with an exception.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AlarmNoDisturbInfo) identityCollection$$1.get(identity$$1);
    }
    // The reservation is filled with the empty object before its fields are read. Afterwards the
    // object is also stored under the identity taken from the parcel, so later references to that
    // identity resolve to it.
    int reservation$$0 = identityCollection$$1.reserve();
    AlarmNoDisturbInfo realmAlarmNoDisturbInfo$$0 = new AlarmNoDisturbInfo();
    identityCollection$$1.put(reservation$$0, realmAlarmNoDisturbInfo$$0);
        realmAlarmNoDisturbInfo$$0.realmSet$deviceSerial(parcel$$2.readString());
        realmAlarmNoDisturbInfo$$0.realmSet$enable(parcel$$2.readInt());
        realmAlarmNoDisturbInfo$$0.realmSet$callingEnable(parcel$$2.readInt());
        identityCollection$$1.put(identity$$1, realmAlarmNoDisturbInfo$$0);
    return realmAlarmNoDisturbInfo$$0;
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so no content flags are reported.
    return 0;
  }

  @Override
  public AlarmNoDisturbInfo getParcel() {
    return alarmNoDisturbInfo;
  }

  public static final Creator<AlarmNoDisturbInfo$$Parcelable> CREATOR = new Creator<AlarmNoDisturbInfo$$Parcelable>() {
    @Override
    public AlarmNoDisturbInfo$$Parcelable createFromParcel(Parcel parcel$$6) {
      return new AlarmNoDisturbInfo$$Parcelable(read(parcel$$6, new IdentityCollection()));
    }
  
    @Override
    public AlarmNoDisturbInfo$$Parcelable[] newArray(int size) {
      return new AlarmNoDisturbInfo$$Parcelable[size];
    }
  };
}
