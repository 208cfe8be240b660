/*
 * Converts a BleDeviceInfo to and from an Android Parcel, using the org.parceler wrapper contract.
 * write and read share an IdentityCollection, so an object already handled in the same pass
 * travels as just its identity int. A first sighting writes the identity followed by rssi, name
 * and mac, and read must take them back in that same order. CREATOR is the entry Android uses to
 * unwrap a parcel, and it starts a fresh IdentityCollection for each one.
 */
package blufi.espressif.manage;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BlufiManage$BleDeviceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<BlufiManage.BleDeviceInfo>
{

  public BlufiManage.BleDeviceInfo bleDeviceInfo;

  public BlufiManage$BleDeviceInfo$$Parcelable(BlufiManage.BleDeviceInfo bleDeviceInfo) {
    this.bleDeviceInfo = bleDeviceInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    BlufiManage$BleDeviceInfo$$Parcelable.write(bleDeviceInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(BlufiManage.BleDeviceInfo bleDeviceInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means this instance has not been written yet in this pass, which selects the
    // full write below.
    int identity = identityMap.getKey(bleDeviceInfo);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put returns the new identity, which is written first so that read can key the rebuilt
      // object by it.
      parcel .writeInt(identityMap .put(bleDeviceInfo));
      parcel .writeInt(bleDeviceInfo .rssi);
      parcel .writeString(bleDeviceInfo .name);
      parcel .writeString(bleDeviceInfo .mac);
    }
  }

  @Override
  public BlufiManage.BleDeviceInfo getParcel() {
    return bleDeviceInfo;
  }

  public static final Parcelable.Creator<BlufiManage$BleDeviceInfo$$Parcelable> CREATOR = new Creator<BlufiManage$BleDeviceInfo$$Parcelable>() {


    @Override
    public BlufiManage$BleDeviceInfo$$Parcelable[] newArray(int size) {
      return new BlufiManage$BleDeviceInfo$$Parcelable[size];
    }

    @Override
    public BlufiManage$BleDeviceInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new BlufiManage$BleDeviceInfo$$Parcelable(BlufiManage$BleDeviceInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }
  };

  public static BlufiManage.BleDeviceInfo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    // A known identity returns the object already built, unless that identity is still only
    // reserved, which means the object is still being read further up the call chain and so forms
    // a loop.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((BlufiManage.BleDeviceInfo) identityMap .get(identity));
    } else {
      // The slot is reserved and filled before the fields are read, and the object is stored again
      // under the parcel's identity afterwards, so later references to it resolve to this same
      // instance.
      int key = identityMap .reserve();
      BlufiManage.BleDeviceInfo bleDeviceInfo = new BlufiManage.BleDeviceInfo();
      identityMap .put(key, bleDeviceInfo);
      // These reads mirror the order in write: rssi, then name, then mac. Changing one side alone
      // misaligns every later value in the parcel.
      bleDeviceInfo .rssi = parcel .readInt();
      bleDeviceInfo .name = parcel .readString();
      bleDeviceInfo .mac = parcel .readString();
      identityMap .put(identity, bleDeviceInfo);
      return bleDeviceInfo;
    }
  }
}
