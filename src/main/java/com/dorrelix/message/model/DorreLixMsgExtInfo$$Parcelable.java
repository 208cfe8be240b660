/*
 * Flattens a DorreLixMsgExtInfo and its relationAlarm entries into an Android Parcel and rebuilds
 * them, either through CREATOR and writeToParcel or through the static write and read pair. Each
 * top-level call starts a fresh IdentityCollection that write and read pass down to every nested
 * entry, so an instance met again within one parcel is written only as its integer key. Each
 * record starts with that key, then the fields, with the relationAlarm list in the middle as a
 * count followed by recursively written entries. read mirrors this: it returns the earlier
 * instance for a key it already holds, and otherwise builds a new one.
 */
package com.dorrelix.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for DorreLixMsgExtInfo. write() and read() must handle exactly the same fields,
 * in the same order and with the same int, long or String type. One added, dropped or swapped
 * entry shifts every later value and corrupts the read.
 */
public class DorreLixMsgExtInfo$$Parcelable implements Parcelable, ParcelWrapper<DorreLixMsgExtInfo> {

    /**
     * The wrapped instance, held by reference: the constructor stores its argument as given, and
     * getParcel() hands back that same object.
     */
    private DorreLixMsgExtInfo msgExtInfo;

    public static final Parcelable.Creator<DorreLixMsgExtInfo$$Parcelable> CREATOR = new Creator<DorreLixMsgExtInfo$$Parcelable>() {
        @Override
        public DorreLixMsgExtInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel gets its own empty IdentityCollection, so key references resolve only
            // against records read earlier in this same parcel.
            return new DorreLixMsgExtInfo$$Parcelable(DorreLixMsgExtInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DorreLixMsgExtInfo$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable.Creator
            // contract asks.
            return new DorreLixMsgExtInfo$$Parcelable[size];
        }
    };

    /**
     * Only the reference is stored, so whatever state the object has when writeToParcel runs is
     * what gets written.
     */
    public DorreLixMsgExtInfo$$Parcelable(DorreLixMsgExtInfo extInfo) {
        msgExtInfo = extInfo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fresh collection per call, the write-side counterpart of the one in createFromParcel;
        // write only passes flags on to its recursive calls and never reads it.
        write(msgExtInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(DorreLixMsgExtInfo msgExtInfo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // The code takes -1 to mean the instance has not been written yet in this parcel.
        int identity = identityCollection.getKey(msgExtInfo);
        // Already written instances are referenced by their identity key only
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key is written before the fields, so read() can use the same leading int to tell a
        // full record from a back-reference. Registering before the fields also means a
        // relationAlarm entry that is this same object is written as just this key.
        parcel.writeInt(identityCollection.put(msgExtInfo));
        parcel.writeInt(msgExtInfo.msgDirection);
        parcel.writeString(msgExtInfo.showInfo);
        parcel.writeInt(msgExtInfo.channelNo);
        parcel.writeString(msgExtInfo.sRecUrl);
        parcel.writeInt(msgExtInfo.channel);
        parcel.writeString(msgExtInfo.headUrl);
        parcel.writeString(msgExtInfo.customerInfo);
        parcel.writeString(msgExtInfo.timeStr);
        parcel.writeInt(msgExtInfo.channelType);
        parcel.writeString(msgExtInfo.pic);
        parcel.writeInt(msgExtInfo.type);
        parcel.writeString(msgExtInfo.deviceName);
        parcel.writeString(msgExtInfo.picUrl);
        parcel.writeString(msgExtInfo.customerType);
        parcel.writeString(msgExtInfo.from);
        parcel.writeString(msgExtInfo.memberId);
        parcel.writeString(msgExtInfo.picUrlGroup);
        parcel.writeString(msgExtInfo.alarmFileId);
        parcel.writeInt(msgExtInfo.isCloud);
        parcel.writeString(msgExtInfo.alarmName);
        parcel.writeString(msgExtInfo.deviceSerial);
        parcel.writeInt(msgExtInfo.recState);
        parcel.writeString(msgExtInfo.checkSum);
        parcel.writeLong(msgExtInfo.alarmStartTime);
        parcel.writeString(msgExtInfo.sPicUrl);
        parcel.writeInt(msgExtInfo.status);
        parcel.writeInt(msgExtInfo.picCrypt);
        parcel.writeString(msgExtInfo.alarmTypeDesc);
        parcel.writeInt(msgExtInfo.crypt);
        parcel.writeString(msgExtInfo.msgId);
        parcel.writeString(msgExtInfo.memberName);
        parcel.writeString(msgExtInfo.remark);
        parcel.writeString(msgExtInfo.title);
        parcel.writeString(msgExtInfo.sampleName);
        parcel.writeString(msgExtInfo.senderId);
        parcel.writeInt(msgExtInfo.withTinyVideo);
        parcel.writeString(msgExtInfo.checksum);
        parcel.writeString(msgExtInfo.startTime);
        parcel.writeString(msgExtInfo.alarmTitle);
        parcel.writeString(msgExtInfo.alarmStartTimeStr);
        // A null list is written as -1 and an empty one as 0, so read() can restore the
        // difference.
        if (msgExtInfo.relationAlarm == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(msgExtInfo.relationAlarm.size());
            for (DorreLixMsgExtInfo msgExt : msgExtInfo.relationAlarm) {
                // Entries share identityCollection, so an entry already written earlier in this
                // parcel costs one int. For example, a list holding the same object twice becomes
                // one full record followed by its key.
                write(msgExt, parcel, flags, identityCollection);
            }
        }
        parcel.writeInt(msgExtInfo.isVideo);
        parcel.writeInt(msgExtInfo.preTime);
        parcel.writeString(msgExtInfo.alarmMessage);
        parcel.writeString(msgExtInfo.relationId);
        parcel.writeLong(msgExtInfo.updateTime);
        parcel.writeString(msgExtInfo.faceTagInfo);
        parcel.writeString(msgExtInfo.userId);
        parcel.writeInt(msgExtInfo.alarmType);
        parcel.writeInt(msgExtInfo.isCheck);
        parcel.writeLong(msgExtInfo.createTime);
        parcel.writeInt(msgExtInfo.isDeviceDel);
        parcel.writeString(msgExtInfo.picChecksum);
        parcel.writeString(msgExtInfo.recUrl);
        parcel.writeInt(msgExtInfo.delayTime);
        parcel.writeInt(msgExtInfo.senderType);
        parcel.writeLong(msgExtInfo.time);
        parcel.writeString(msgExtInfo.alarmTitleColor);
        parcel.writeInt(msgExtInfo.analysisType);
        parcel.writeInt(msgExtInfo.shareStatus);
        parcel.writeInt(msgExtInfo.isEncrypt);
    }

    public static DorreLixMsgExtInfo read(Parcel parcel, IdentityCollection identityCollection) {
        List<DorreLixMsgExtInfo> relationAlarm;
        // The leading int of every record: the key that write() put either alone or ahead of the
        // fields.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // Thrown when the key is present but still reserved in the collection; no partly
                // built object is returned.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Back-reference: the same instance comes back and no fields are consumed from the
            // parcel.
            return (DorreLixMsgExtInfo) identityCollection.get(identity);
        } else {
            // The new instance is stored under a freshly reserved key before any field is read.
            int reservedIdentity = identityCollection.reserve();
            DorreLixMsgExtInfo msgExtInfo = new DorreLixMsgExtInfo();
            identityCollection.put(reservedIdentity, msgExtInfo);
            msgExtInfo.msgDirection = parcel.readInt();
            msgExtInfo.showInfo = parcel.readString();
            msgExtInfo.channelNo = parcel.readInt();
            msgExtInfo.sRecUrl = parcel.readString();
            msgExtInfo.channel = parcel.readInt();
            msgExtInfo.headUrl = parcel.readString();
            msgExtInfo.customerInfo = parcel.readString();
            msgExtInfo.timeStr = parcel.readString();
            msgExtInfo.channelType = parcel.readInt();
            msgExtInfo.pic = parcel.readString();
            msgExtInfo.type = parcel.readInt();
            msgExtInfo.deviceName = parcel.readString();
            msgExtInfo.picUrl = parcel.readString();
            msgExtInfo.customerType = parcel.readString();
            msgExtInfo.from = parcel.readString();
            msgExtInfo.memberId = parcel.readString();
            msgExtInfo.picUrlGroup = parcel.readString();
            msgExtInfo.alarmFileId = parcel.readString();
            msgExtInfo.isCloud = parcel.readInt();
            msgExtInfo.alarmName = parcel.readString();
            msgExtInfo.deviceSerial = parcel.readString();
            msgExtInfo.recState = parcel.readInt();
            msgExtInfo.checkSum = parcel.readString();
            msgExtInfo.alarmStartTime = parcel.readLong();
            msgExtInfo.sPicUrl = parcel.readString();
            msgExtInfo.status = parcel.readInt();
            msgExtInfo.picCrypt = parcel.readInt();
            msgExtInfo.alarmTypeDesc = parcel.readString();
            msgExtInfo.crypt = parcel.readInt();
            msgExtInfo.msgId = parcel.readString();
            msgExtInfo.memberName = parcel.readString();
            msgExtInfo.remark = parcel.readString();
            msgExtInfo.title = parcel.readString();
            msgExtInfo.sampleName = parcel.readString();
            msgExtInfo.senderId = parcel.readString();
            msgExtInfo.withTinyVideo = parcel.readInt();
            msgExtInfo.checksum = parcel.readString();
            msgExtInfo.startTime = parcel.readString();
            msgExtInfo.alarmTitle = parcel.readString();
            msgExtInfo.alarmStartTimeStr = parcel.readString();
            // A negative count restores null and zero gives an empty list, matching the -1 and 0
            // written by write().
            int size = parcel.readInt();
            if (size < 0) {
                relationAlarm = null;
            } else {
                ArrayList<DorreLixMsgExtInfo> arrayList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // Each entry is read recursively with the shared collection, so entries
                    // written as bare keys come back as the same object as their first occurrence.
                    arrayList.add(read(parcel, identityCollection));
                }
                relationAlarm = arrayList;
            }
            msgExtInfo.relationAlarm = relationAlarm;
            msgExtInfo.isVideo = parcel.readInt();
            msgExtInfo.preTime = parcel.readInt();
            msgExtInfo.alarmMessage = parcel.readString();
            msgExtInfo.relationId = parcel.readString();
            msgExtInfo.updateTime = parcel.readLong();
            msgExtInfo.faceTagInfo = parcel.readString();
            msgExtInfo.userId = parcel.readString();
            msgExtInfo.alarmType = parcel.readInt();
            msgExtInfo.isCheck = parcel.readInt();
            msgExtInfo.createTime = parcel.readLong();
            msgExtInfo.isDeviceDel = parcel.readInt();
            msgExtInfo.picChecksum = parcel.readString();
            msgExtInfo.recUrl = parcel.readString();
            msgExtInfo.delayTime = parcel.readInt();
            msgExtInfo.senderType = parcel.readInt();
            msgExtInfo.time = parcel.readLong();
            msgExtInfo.alarmTitleColor = parcel.readString();
            msgExtInfo.analysisType = parcel.readInt();
            msgExtInfo.shareStatus = parcel.readInt();
            msgExtInfo.isEncrypt = parcel.readInt();
            // Stores the finished instance under the key taken from the parcel, so later records
            // carrying that key resolve to it.
            identityCollection.put(identity, msgExtInfo);
            return msgExtInfo;
        }
    }

    @Override
    public DorreLixMsgExtInfo getParcel() {
        return msgExtInfo;
    }
}
