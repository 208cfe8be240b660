/*
 * Copies an AlarmMessage into and out of an Android Parcel using the Parceler runtime. CREATOR and
 * writeToParcel each start a fresh IdentityCollection and hand off to the static write and read.
 * The nested relationAlarm and analysisData are written and read through the same collection, so
 * an object met twice in one pass is written once and later appears as a bare key. write and read
 * must visit the same fields in the same order with the same types, because the parcel carries no
 * field names.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.alarm.AnalysisData$$Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one AlarmMessage; getParcel returns the same reference that was passed in or rebuilt by
 * read.
 */
public class AlarmMessage$$Parcelable
    implements Parcelable, ParcelWrapper<AlarmMessage>
{

    public AlarmMessage alarmMessage$$0;
    public static final Parcelable.Creator<AlarmMessage$$Parcelable> CREATOR = new Parcelable.Creator<AlarmMessage$$Parcelable>() {


        public AlarmMessage$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity collection, so keys from one parcel never
            // resolve against objects from another.
            return new AlarmMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AlarmMessage$$Parcelable[] newArray(int size) {
            return new AlarmMessage$$Parcelable[size] ;
        }

    }
    ;

    public AlarmMessage$$Parcelable(AlarmMessage alarmMessage) {
        alarmMessage$$0 = alarmMessage;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per write keeps identity keys counted from the start for every parcel.
        write(alarmMessage$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int key first, then the fields only if this message has not yet been written in
     * this pass.
     */
    public static void write(AlarmMessage message, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the message is not yet in the collection for this pass.
        int identity = identityMap .getKey(message);
        if (identity != (-1)) {
            // Back-reference case: only the existing key is written, and read resolves it to the
            // instance it already built.
            parcel .writeInt(identity);
        } else {
            // The message is registered before its fields are written, so a relationAlarm chain
            // that leads back to it takes the back-reference branch instead of recursing without
            // end.
            parcel .writeInt(identityMap .put(message));
            (new AlarmMessage.ItemAlarmTagInfoConverter()).toParcel(message.valueAddedTagInfos, parcel);
            parcel .writeInt(message.channelNo);
            parcel .writeString(message.sRecUrl);
            parcel .writeString(message.alarmTypeDesc);
            parcel .writeInt(message.crypt);
            parcel .writeString(message.customerInfo);
            parcel .writeString(message.analysisResult);
            parcel .writeInt(message.channelType);
            parcel .writeString(message.remark);
            parcel .writeInt(message.isListPageShowTagInfo);
            parcel .writeInt(message.type);
            parcel .writeString(message.sampleName);
            parcel .writeString(message.picUrl);
            parcel .writeString(message.customerType);
            parcel .writeInt(message.withTinyVideo);
            parcel .writeString(message.alarmId);
            parcel .writeString(message.startTime);
            parcel .writeString(message.alarmTitle);
            parcel .writeString(message.alarmStartTimeStr);
            // Recurses with the same collection, so a related alarm that was already written costs
            // only its key.
            write(message.relationAlarm, parcel, flags, identityMap);
            parcel .writeString(message.picUrlGroup);
            parcel .writeString(message.alarmFileId);
            parcel .writeInt(message.isCloud);
            // analysisData goes through its own wrapper but shares this collection, so its
            // identity keys continue the same count.
            AnalysisData$$Parcelable.write(message.analysisData, parcel, flags, identityMap);
            parcel .writeInt(message.isVideo);
            parcel .writeInt(message.preTime);
            parcel .writeString(message.alarmMessage);
            parcel .writeString(message.alarmName);
            parcel .writeString(message.relationId);
            parcel .writeString(message.picDisplayData);
            parcel .writeString(message.userId);
            (new AlarmMessage.ItemAlarmExtensionInfoConverter()).toParcel(message.extensionResult, parcel);
            parcel .writeString(message.deviceSerial);
            parcel .writeInt(message.alarmType);
            parcel .writeInt(message.isCheck);
            parcel .writeInt(message.recState);
            parcel .writeInt(message.isDetailPageShowTagInfo);
            parcel .writeInt(message.cotactType);
            parcel .writeString(message.checkSum);
            parcel .writeString(message.recUrl);
            parcel .writeString(message.alarmStartTime);
            parcel .writeInt(message.delayTime);
            parcel .writeString(message.alarmTitleColor);
            parcel .writeInt(message.analysisType);
            parcel .writeString(message.sPicUrl);
            // Last field written; read must also stop after isEncrypt, or whatever follows in the
            // parcel would be misread.
            parcel .writeInt(message.isEncrypt);
        }
    }

    public int describeContents() {
        return  0;
    }

    public AlarmMessage getParcel() {
        return alarmMessage$$0;
    }

    /**
     * Mirrors write: reads the key, then either returns a known instance or builds a new one field
     * by field in write's order.
     */
    public static AlarmMessage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to an object still being
            // constructed, which this code cannot hand out.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AlarmMessage) identityMap .get(identity));
        } else {
            // The reservation is taken before any nested read can take keys of its own.
            int reservation = identityMap .reserve();
            AlarmMessage message = new AlarmMessage();
            // Fills the reservation with the still-empty message before its fields are read, so
            // later lookups find an object rather than a bare reservation.
            identityMap .put(reservation, message);
            message.valueAddedTagInfos = ((List) (new AlarmMessage.ItemAlarmTagInfoConverter()).fromParcel(parcel));
            message.channelNo = parcel .readInt();
            message.sRecUrl = parcel .readString();
            message.alarmTypeDesc = parcel .readString();
            message.crypt = parcel .readInt();
            message.customerInfo = parcel .readString();
            message.analysisResult = parcel .readString();
            message.channelType = parcel .readInt();
            message.remark = parcel .readString();
            message.isListPageShowTagInfo = parcel .readInt();
            message.type = parcel .readInt();
            message.sampleName = parcel .readString();
            message.picUrl = parcel .readString();
            message.customerType = parcel .readString();
            message.withTinyVideo = parcel .readInt();
            message.alarmId = parcel .readString();
            message.startTime = parcel .readString();
            message.alarmTitle = parcel .readString();
            message.alarmStartTimeStr = parcel .readString();
            // Nested read on the shared collection; a key seen earlier returns that earlier
            // instance.
            message.relationAlarm = read(parcel, identityMap);
            message.picUrlGroup = parcel .readString();
            message.alarmFileId = parcel .readString();
            message.isCloud = parcel .readInt();
            message.analysisData = AnalysisData$$Parcelable.read(parcel, identityMap);
            message.isVideo = parcel .readInt();
            message.preTime = parcel .readInt();
            message.alarmMessage = parcel .readString();
            message.alarmName = parcel .readString();
            message.relationId = parcel .readString();
            message.picDisplayData = parcel .readString();
            message.userId = parcel .readString();
            message.extensionResult = ((List) (new AlarmMessage.ItemAlarmExtensionInfoConverter()).fromParcel(parcel));
            message.deviceSerial = parcel .readString();
            message.alarmType = parcel .readInt();
            message.isCheck = parcel .readInt();
            message.recState = parcel .readInt();
            message.isDetailPageShowTagInfo = parcel .readInt();
            message.cotactType = parcel .readInt();
            message.checkSum = parcel .readString();
            message.recUrl = parcel .readString();
            message.alarmStartTime = parcel .readString();
            message.delayTime = parcel .readInt();
            message.alarmTitleColor = parcel .readString();
            message.analysisType = parcel .readInt();
            message.sPicUrl = parcel .readString();
            message.isEncrypt = parcel .readInt();
            // Also files the message under the key read from the parcel, which later
            // back-references in the stream use.
            identityMap .put(identity, message);
            return message;
        }
    }

}
