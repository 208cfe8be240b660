/*
 * Wraps a LeaveItem so it can cross Android parcels through the Parceler library, which uses an
 * IdentityCollection to write each instance once and refer back to it by integer key afterward.
 * writeToParcel and CREATOR each start a fresh collection and delegate to the static write and
 * read. Those two must stay in step: a key first, then sixteen fields in one fixed order. That
 * order differs from LeaveItem's own writeToParcel, so neither format can read the other's
 * parcels.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LeaveItem$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.restful.bean.resp.LeaveItem> {

  public LeaveItem leaveItem$$0;

  public LeaveItem$$Parcelable(LeaveItem leaveItem$$2) {
    leaveItem$$0 = leaveItem$$2;
  }

  public static final Parcelable.Creator<com.videogo.restful.bean.resp.LeaveItem$$Parcelable> CREATOR = new Creator<LeaveItem$$Parcelable>() {

    public com.videogo.restful.bean.resp.LeaveItem$$Parcelable createFromParcel(Parcel in) {
      // A new identity map for each unparcel keeps keys from this parcel apart from any other
      // parcel's keys.
      return new LeaveItem$$Parcelable(read(in, new IdentityCollection()));
    }

    public com.videogo.restful.bean.resp.LeaveItem$$Parcelable[] newArray(int size) {
      return new LeaveItem$$Parcelable[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    write(leaveItem$$0, out, flags, new IdentityCollection());
  }

  public static LeaveItem read(Parcel in, IdentityCollection identity$$0) {
    int key$$1 = in.readInt();
    // A key already in the map means this item appeared earlier in the same parcel. A reserved key
    // means its construction is still under way, so returning it would loop.
    if (identity$$0.containsKey(key$$1)) {
      if (identity$$0.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LeaveItem) identity$$0.get(key$$1);
    }
    int _id$$3 = identity$$0.reserve();
    com.videogo.restful.bean.resp.LeaveItem leaveItem$$1 = new com.videogo.restful.bean.resp.LeaveItem();
    identity$$0.put(_id$$3, leaveItem$$1);
    // Reads go through the setters, so setDeviceName strips its suffix again on the way in. The
    // order of these reads must match write exactly.
    leaveItem$$1.setMsgDirection(in.readInt());
    leaveItem$$1.setCloudServerUrl(in.readString());
    leaveItem$$1.setMsgPicUrl(in.readString());
    leaveItem$$1.setIntRev(in.readInt());
    leaveItem$$1.setStrRev(in.readString());
    leaveItem$$1.setMessageId(in.readString());
    leaveItem$$1.setUpdateTime(in.readString());
    leaveItem$$1.setDeviceName(in.readString());
    leaveItem$$1.setDuration(in.readInt());
    leaveItem$$1.setDeviceSerial(in.readString());
    leaveItem$$1.setSenderName(in.readString());
    leaveItem$$1.setCreateTime(in.readString());
    leaveItem$$1.setIsDeviceDel(in.readInt());
    leaveItem$$1.setSenderType(in.readInt());
    leaveItem$$1.setContentType(in.readInt());
    leaveItem$$1.setStatus(in.readInt());
    // Registering the item under the parcel's key lets any later occurrence of the same key return
    // this instance.
    identity$$0.put(key$$1, leaveItem$$1);
    return leaveItem$$1;
  }

  public static void write(LeaveItem leaveItem$$3, Parcel out, int flags, IdentityCollection identity$$5) {
    int key$$7 = identity$$5.getKey(leaveItem$$3);
    // getKey gives -1 for an instance not yet written. Otherwise only its key is written, and the
    // reader resolves the key from its own map.
    if (key$$7 != -1) {
      out.writeInt(key$$7);
    } else {
      // put assigns the key, and the key goes first because read needs it before the fields to
      // register the new instance.
      out.writeInt(identity$$5.put(leaveItem$$3));
      out.writeInt(leaveItem$$3.getMsgDirection());
      out.writeString(leaveItem$$3.getCloudServerUrl());
      out.writeString(leaveItem$$3.getMsgPicUrl());
      out.writeInt(leaveItem$$3.getIntRev());
      out.writeString(leaveItem$$3.getStrRev());
      out.writeString(leaveItem$$3.getMessageId());
      out.writeString(leaveItem$$3.getUpdateTime());
      out.writeString(leaveItem$$3.getDeviceName());
      out.writeInt(leaveItem$$3.getDuration());
      out.writeString(leaveItem$$3.getDeviceSerial());
      out.writeString(leaveItem$$3.getSenderName());
      out.writeString(leaveItem$$3.getCreateTime());
      out.writeInt(leaveItem$$3.getIsDeviceDel());
      out.writeInt(leaveItem$$3.getSenderType());
      out.writeInt(leaveItem$$3.getContentType());
      out.writeInt(leaveItem$$3.getStatus());
    }
  }

  @Override
  public com.videogo.restful.bean.resp.LeaveItem getParcel() {
    return leaveItem$$0;
  }

}
