/*
 * Wraps a LeaveMessage so it can travel through an Android Parcel, copying its public fields one
 * by one. The CREATOR rebuilds a wrapper by calling read with a fresh IdentityCollection, and
 * writeToParcel calls write with another fresh one, so instance identities only mean something
 * within one top-level parcel. write and read must visit the same fields in the same order with
 * matching int, long and String calls, because the parcel stores no field names.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LeaveMessage$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.model.v3.message.LeaveMessage>
{

    /**
     * Android looks up this static field by the name CREATOR to unparcel the wrapper, so it must
     * keep that name.
     */
    public static final Parcelable.Creator<LeaveMessage$$Parcelable> CREATOR = new Parcelable.Creator<LeaveMessage$$Parcelable>() {


        @Override
        public LeaveMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new LeaveMessage$$Parcelable(LeaveMessage$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LeaveMessage$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new LeaveMessage$$Parcelable[size] ;
        }

    }
            ;

    /**
     * The wrapped instance; getParcel hands it back unchanged and writeToParcel serializes it.
     */
    public LeaveMessage leaveMessage$$0;

    public LeaveMessage$$Parcelable(LeaveMessage message) {
        leaveMessage$$0 = message;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(leaveMessage$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Each distinct instance is written in full once per IdentityCollection; if the same object
     * comes again, getKey finds its existing key and only that int is written, which read later
     * maps back to the same object.
     */
    public static void write(LeaveMessage message, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(message);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns a key for the new instance, written ahead of its fields so
            // read can tell a full record from a back-reference. The fields then follow in a fixed
            // order that is not their declaration order: msgDirection first, memberId last. A new
            // field must go in at the same position here and in read.
            parcel.writeInt(identityMap.put(message));
            parcel.writeInt(message.msgDirection);
            parcel.writeString(message.textMessage);
            parcel.writeString(message.cloudServerUrl);
            parcel.writeString(message.msgPicUrl);
            parcel.writeString(message.ticket);
            parcel.writeInt(message.intRev);
            parcel.writeString(message.strRev);
            parcel.writeString(message.groupId);
            parcel.writeString(message.headUrl);
            parcel.writeString(message.messageId);
            parcel.writeString(message.jsonString);
            parcel.writeString(message.memberName);
            // updateTime and createTime are longs; read must use readLong in the same slot, or
            // every later field is read from the wrong offset.
            parcel.writeLong(message.updateTime);
            parcel.writeInt(message.interactiveMode);
            parcel.writeString(message.deviceName);
            parcel.writeInt(message.duration);
            parcel.writeString(message.deviceSerial);
            parcel.writeString(message.senderName);
            parcel.writeLong(message.createTime);
            parcel.writeInt(message.isDeviceDel);
            parcel.writeInt(message.senderType);
            parcel.writeInt(message.contentType);
            parcel.writeInt(message.status);
            parcel.writeString(message.memberId);
        }
    }

    @Override
    public com.videogo.model.v3.message.LeaveMessage getParcel() {
        return leaveMessage$$0;
    }

    /**
     * Reads the leading identity int first; an identity already in the map returns the instance
     * built earlier, so shared references come back as one object.
     */
    public static LeaveMessage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means its object is still being built further up the same read,
            // a cycle that cannot be resolved, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LeaveMessage) identityMap.get(identity);
        }
        // The new instance is registered under a reserved key before any of its fields are read.
        int reservation = identityMap.reserve();
        // Relies on LeaveMessage having a no-argument constructor.
        LeaveMessage message = new LeaveMessage() ;
        identityMap.put(reservation, message) ;
        message.msgDirection = parcel.readInt();
        message.textMessage = parcel.readString();
        message.cloudServerUrl = parcel.readString();
        message.msgPicUrl = parcel.readString();
        message.ticket = parcel.readString();
        message.intRev = parcel.readInt();
        message.strRev = parcel.readString();
        message.groupId = parcel.readString();
        message.headUrl = parcel.readString();
        message.messageId = parcel.readString();
        message.jsonString = parcel.readString();
        message.memberName = parcel.readString();
        message.updateTime = parcel.readLong();
        message.interactiveMode = parcel.readInt();
        message.deviceName = parcel.readString();
        message.duration = parcel.readInt();
        message.deviceSerial = parcel.readString();
        message.senderName = parcel.readString();
        message.createTime = parcel.readLong();
        message.isDeviceDel = parcel.readInt();
        message.senderType = parcel.readInt();
        message.contentType = parcel.readInt();
        message.status = parcel.readInt();
        message.memberId = parcel.readString();
        // Also records the instance under the identity read from the stream, so a later
        // back-reference with that number in the same parcel returns this object.
        identityMap.put(identity, message);
        return message;
    }
}
