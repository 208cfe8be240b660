/*
 * Copies an AlarmTagInfo into and out of an Android Parcel for the Parceler library. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and hand it to the static write or read.
 * The nested FaceRect wrapper shares that collection, so an object seen twice is sent once and
 * later only by its integer key. read must consume values in exactly the order write emits them:
 * eight scalar fields, then the face-rect map, then feedBackMessageShowType.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.model.v3.cateye.FaceRect$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlarmTagInfo$$Parcelable implements Parcelable, ParcelWrapper<AlarmTagInfo> {

  public AlarmTagInfo alarmTagInfo$$0;

  public AlarmTagInfo$$Parcelable(AlarmTagInfo alarmTagInfo) {
    alarmTagInfo$$0 = alarmTagInfo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(alarmTagInfo$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes only a back-reference when this instance is already in identityMap; otherwise it writes
   * the key returned by put, followed by every field. flags is passed on only to the nested
   * FaceRect writes.
   */
  public static void write(AlarmTagInfo alarmTagInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(alarmTagInfo);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(alarmTagInfo));
      // The order of these writes fixes the wire layout, so reordering or adding a value without
      // the same change in read misaligns every later read.
      parcel.writeString(alarmTagInfo.realmGet$tagCode());
      parcel.writeString(alarmTagInfo.realmGet$showInfo());
      parcel.writeString(alarmTagInfo.realmGet$alarmId());
      parcel.writeInt(alarmTagInfo.realmGet$isSubmit());
      parcel.writeString(alarmTagInfo.realmGet$extendInfo());
      parcel.writeString(alarmTagInfo.realmGet$type());
      parcel.writeString(alarmTagInfo.realmGet$detailPageShowInfo());
      parcel.writeString(alarmTagInfo.realmGet$detailPageShowColor());
      // A null map is written as -1; otherwise the size comes first, then each entry's key and
      // either -1 for a null list or the list length followed by each rect. For one key with two
      // rects the sequence is 1, key, 2, rect, rect.
      if (alarmTagInfo.extendInfoAnalysis == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(alarmTagInfo.extendInfoAnalysis.size());
        for (Map.Entry<String, List<FaceRect>> entry : alarmTagInfo.extendInfoAnalysis.entrySet()) {
          parcel.writeString(entry.getKey());
          if (entry.getValue() == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(entry.getValue().size());
            for (FaceRect faceRect : entry.getValue()) {
              // Because the shared identityMap is passed on, a FaceRect that appears in several
              // lists is written in full only once.
              FaceRect$$Parcelable.write(faceRect, parcel, flags, identityMap);
            }
          }
        }
      }
      parcel.writeInt(alarmTagInfo.realmGet$feedBackMessageShowType());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public AlarmTagInfo getParcel() {
    return alarmTagInfo$$0;
  }

  public static final Parcelable.Creator<AlarmTagInfo$$Parcelable> CREATOR = new Parcelable.Creator<AlarmTagInfo$$Parcelable>() {
    @Override
    public AlarmTagInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new AlarmTagInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AlarmTagInfo$$Parcelable[] newArray(int size) {
      return new AlarmTagInfo$$Parcelable[size];
    }
  };

  /**
   * Reads one instance, returning the earlier object when the leading key was already seen in this
   * parcel.
   */
  public static AlarmTagInfo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but not yet filled means the object refers back to itself while
      // still being built, which this reader cannot resolve, so it stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AlarmTagInfo) identityMap.get(identity);
    }
    // The key is reserved and the empty instance registered before any field is read, so nested
    // reads that point back to it receive this same object.
    int key = identityMap.reserve();
    AlarmTagInfo alarmTagInfo = new AlarmTagInfo();
    identityMap.put(key, alarmTagInfo);
    alarmTagInfo.realmSet$tagCode(parcel.readString());
    alarmTagInfo.realmSet$showInfo(parcel.readString());
    alarmTagInfo.realmSet$alarmId(parcel.readString());
    alarmTagInfo.realmSet$isSubmit(parcel.readInt());
    alarmTagInfo.realmSet$extendInfo(parcel.readString());
    alarmTagInfo.realmSet$type(parcel.readString());
    alarmTagInfo.realmSet$detailPageShowInfo(parcel.readString());
    alarmTagInfo.realmSet$detailPageShowColor(parcel.readString());
    Map<String, List<FaceRect>> map;
    int size = parcel.readInt();
    if (size < 0) {
      map = null;
    } else {
      // A negative size restores null rather than an empty map, which keeps null and empty
      // distinct across the round trip.
      map = new HashMap<String, List<FaceRect>>(MapsUtil.initialHashMapCapacity(size));
      for (int i = 0; i < size; i++) {
        String mapKey = parcel.readString();
        List<FaceRect> item;
        int count = parcel.readInt();
        if (count < 0) {
          item = null;
        } else {
          ArrayList<FaceRect> list = new ArrayList<FaceRect>(count);
          for (int j = 0; j < count; j++) {
            list.add(FaceRect$$Parcelable.read(parcel, identityMap));
          }
          item = list;
        }
        map.put(mapKey, item);
      }
    }
    alarmTagInfo.extendInfoAnalysis = map;
    alarmTagInfo.realmSet$feedBackMessageShowType(parcel.readInt());
    // Records the finished instance under the key read from the parcel, so later back-references
    // resolve to it.
    identityMap.put(identity, alarmTagInfo);
    return alarmTagInfo;
  }
}
