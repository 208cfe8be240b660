/*
 * Flattens an AlarmLogInfoEx into an Android Parcel and rebuilds it, including the nested
 * AlarmMessage, the DoorBellPushAlarm and a recursive relationAlarm. write and read must handle
 * the same fields in the same order with the same types, because a Parcel holds no field names. An
 * IdentityCollection shared across one call tree gives each object an integer key. An instance met
 * twice is written once and afterwards referred to by its key, and reading restores the shared
 * reference. writeToParcel and CREATOR each start a fresh collection, so keys only mean something
 * within one parcelled graph.
 */
package com.videogo.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlarmLogInfoEx$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.alarm.AlarmLogInfoEx> {

  /**
   * The wrapped instance; writeToParcel writes it and getParcel hands it back.
   */
  public com.videogo.alarm.AlarmLogInfoEx alarmLogInfoEx$$0;

  public AlarmLogInfoEx$$Parcelable(com.videogo.alarm.AlarmLogInfoEx alarmLogInfoEx$$2) {
    alarmLogInfoEx$$0 = alarmLogInfoEx$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(alarmLogInfoEx$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the instance's key first. An object already in the collection gets only its existing
   * key, which keeps relationAlarm loops from recursing forever. Otherwise put registers the
   * object and returns a new key, which is written before the fields.
   */
  public static void write(com.videogo.alarm.AlarmLogInfoEx alarmLogInfoEx$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(alarmLogInfoEx$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(alarmLogInfoEx$$1));
      parcel$$1.writeString(alarmLogInfoEx$$1.getSquareId());
      parcel$$1.writeString(alarmLogInfoEx$$1.getFriendCount());
      parcel$$1.writeString(alarmLogInfoEx$$1.getBizType());
      // Writes the raw squareUrl field rather than getSquareUrl(), which would return a full
      // server URL. read feeds it back through setSquareUrl, so the stored value stays unexpanded.
      parcel$$1.writeString(alarmLogInfoEx$$1.squareUrl);
      parcel$$1.writeInt(alarmLogInfoEx$$1.getAlarmNum());
      parcel$$1.writeString(alarmLogInfoEx$$1.getShareId());
      com.videogo.model.v3.message.AlarmMessage$$Parcelable.write(alarmLogInfoEx$$1.getAlarmMessage(), parcel$$1, flags$$0, identityCollection$$0);
      // Booleans are stored as an int, 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(alarmLogInfoEx$$1.isFromPush() ? 1 : 0);
      com.videogo.alarm.DoorBellPushAlarm$$Parcelable.write(alarmLogInfoEx$$1.getDoorBellPushAlarm(), parcel$$1, flags$$0, identityCollection$$0);
      parcel$$1.writeString(alarmLogInfoEx$$1.getLogInfo());
      parcel$$1.writeString(alarmLogInfoEx$$1.getDeviceCustomName());
      parcel$$1.writeInt(alarmLogInfoEx$$1.getAlarmVideoFlag());
      parcel$$1.writeInt(alarmLogInfoEx$$1.getLeaveLen());
      parcel$$1.writeString(alarmLogInfoEx$$1.getImGroupId());
      parcel$$1.writeInt(alarmLogInfoEx$$1.getPageType());
      // The enum is stored by its constant name, with null written as a null string, so the read
      // side can tell the two apart.
      com.videogo.alarm.AlarmType alarmLogInfoEx$$1$enumAlarmType$$0 = alarmLogInfoEx$$1.enumAlarmType;
      parcel$$1.writeString(alarmLogInfoEx$$1$enumAlarmType$$0 == null ? null : alarmLogInfoEx$$1$enumAlarmType$$0.name());
      parcel$$1.writeString(alarmLogInfoEx$$1.getWebUrl1());
      parcel$$1.writeLong(alarmLogInfoEx$$1.getDelayTime());
      parcel$$1.writeString(alarmLogInfoEx$$1.getBizData());
      parcel$$1.writeInt(alarmLogInfoEx$$1.getSubType());
      parcel$$1.writeString(alarmLogInfoEx$$1.getWebUrl2());
      parcel$$1.writeLong(alarmLogInfoEx$$1.getPushTime());
      parcel$$1.writeString(alarmLogInfoEx$$1.getRnPageParas());
      // Recursive call for the related alarm. It passes the same collection, so a relation
      // pointing back to an instance already written costs only its key.
      write(alarmLogInfoEx$$1.relationAlarm, parcel$$1, flags$$0, identityCollection$$0);
      parcel$$1.writeInt(alarmLogInfoEx$$1.notifyType);
    }
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  @Override
  public com.videogo.alarm.AlarmLogInfoEx getParcel() {
    return alarmLogInfoEx$$0;
  }

  public static final Parcelable.Creator<AlarmLogInfoEx$$Parcelable> CREATOR = new Parcelable.Creator<AlarmLogInfoEx$$Parcelable>() {
    @Override
    public AlarmLogInfoEx$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each unparcel starts its own identity collection, matching writeToParcel.
      return new AlarmLogInfoEx$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public AlarmLogInfoEx$$Parcelable[] newArray(int size) {
      return new AlarmLogInfoEx$$Parcelable[size];
    }
  };

  /**
   * Mirrors write: the leading int is the key. A known key returns the object already rebuilt, and
   * a new key means the fields follow.
   */
  public static com.videogo.alarm.AlarmLogInfoEx read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A key that is only reserved belongs to an object still under construction, so no finished
      // instance can be returned and reading stops with an exception.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.videogo.alarm.AlarmLogInfoEx) identityCollection$$1.get(identity$$1);
    }
    // The new instance is registered before any field is read, so a nested relationAlarm that
    // refers back to it receives this same object.
    int key$$0 = identityCollection$$1.reserve();
    com.videogo.alarm.AlarmLogInfoEx alarmLogInfoEx$$3 = new com.videogo.alarm.AlarmLogInfoEx();
    identityCollection$$1.put(key$$0, alarmLogInfoEx$$3);
    // Order must match write exactly: squareId first, then friendCount, bizType, squareUrl and so
    // on down to notifyType.
    alarmLogInfoEx$$3.squareId = parcel$$2.readString();
    alarmLogInfoEx$$3.setFriendCount(parcel$$2.readString());
    alarmLogInfoEx$$3.setBizType(parcel$$2.readString());
    alarmLogInfoEx$$3.setSquareUrl(parcel$$2.readString());
    alarmLogInfoEx$$3.setAlarmNum(parcel$$2.readInt());
    alarmLogInfoEx$$3.setShareId(parcel$$2.readString());
    alarmLogInfoEx$$3.setAlarmMessage(com.videogo.model.v3.message.AlarmMessage$$Parcelable.read(parcel$$2, identityCollection$$1));
    alarmLogInfoEx$$3.setIsFromPush(parcel$$2.readInt() == 1);
    alarmLogInfoEx$$3.setDoorBellPushAlarm(com.videogo.alarm.DoorBellPushAlarm$$Parcelable.read(parcel$$2, identityCollection$$1));
    alarmLogInfoEx$$3.setLogInfo(parcel$$2.readString());
    alarmLogInfoEx$$3.setDeviceCustomName(parcel$$2.readString());
    alarmLogInfoEx$$3.setAlarmVideoFlag(parcel$$2.readInt());
    alarmLogInfoEx$$3.setLeaveLen(parcel$$2.readInt());
    alarmLogInfoEx$$3.setImGroupId(parcel$$2.readString());
    alarmLogInfoEx$$3.setPageType(parcel$$2.readInt());
    String string$$3 = parcel$$2.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that AlarmType does not define.
    alarmLogInfoEx$$3.enumAlarmType = string$$3 == null ? null : (com.videogo.alarm.AlarmType) Enum.valueOf(com.videogo.alarm.AlarmType.class, string$$3);
    alarmLogInfoEx$$3.setWebUrl1(parcel$$2.readString());
    alarmLogInfoEx$$3.setDelayTime(parcel$$2.readLong());
    alarmLogInfoEx$$3.setBizData(parcel$$2.readString());
    alarmLogInfoEx$$3.setSubType(parcel$$2.readInt());
    alarmLogInfoEx$$3.setWebUrl2(parcel$$2.readString());
    alarmLogInfoEx$$3.setPushTime(parcel$$2.readLong());
    alarmLogInfoEx$$3.setRnPageParas(parcel$$2.readString());
    alarmLogInfoEx$$3.relationAlarm = read(parcel$$2, identityCollection$$1);
    alarmLogInfoEx$$3.notifyType = parcel$$2.readInt();
    // Also stores the finished instance under the key read from the parcel, so later
    // back-references in this graph resolve to it.
    identityCollection$$1.put(identity$$1, alarmLogInfoEx$$3);
    return alarmLogInfoEx$$3;
  }
}
