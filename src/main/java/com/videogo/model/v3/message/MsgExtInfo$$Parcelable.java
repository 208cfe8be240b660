/*
 * Flattens a MsgExtInfo into an Android Parcel and rebuilds it from one. The static write and read
 * methods walk the fields in one fixed order. They recurse into the helpers for FaceRect,
 * AlarmExtensionInfo and AnalysisData, and into this class itself for each related alarm. Both
 * directions share one IdentityCollection per top-level call, so an object met a second time is
 * encoded as only its identity number and decodes to the same instance. The wrapper instance just
 * holds the object, and CREATOR starts the read side.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MsgExtInfo$$Parcelable
    implements Parcelable, ParcelWrapper<MsgExtInfo>
{

  /**
   * The wrapped model; writeToParcel serializes it and getParcel hands it back to callers that
   * unwrap.
   */
  public MsgExtInfo msgExtInfo$$0;

  public MsgExtInfo$$Parcelable(MsgExtInfo msgExtInfo) {
    msgExtInfo$$0 = msgExtInfo;
  }
  /**
   * Android calls this to rebuild instances; each top-level parcel gets a fresh
   * IdentityCollection, so identity numbers only mean something within one parcel.
   */
  public static final Parcelable.Creator<com.videogo.model.v3.message.MsgExtInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.videogo.model.v3.message.MsgExtInfo$$Parcelable>() {


    public MsgExtInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new MsgExtInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    // Required by Parcelable.Creator for typed arrays; the entries start as null.
    public MsgExtInfo$$Parcelable[] newArray(int size) {
      return new MsgExtInfo$$Parcelable[size];
    }
  }
;

  /**
   * Starts a fresh identity table on each call, matching createFromParcel, so numbering begins
   * again for every outer write.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    write(msgExtInfo$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Per-object layout is an identity int, followed by every field in a fixed order, but the fields
   * are written only the first time this object is seen in identityMap. A repeated reference, such
   * as the same MsgExtInfo listed twice in relationAlarm, costs one int the second time. Any
   * change to the order or types here must be mirrored exactly in read, or every later value is
   * taken from the wrong position.
   */
  public static void write(MsgExtInfo msgExtInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet registered, which selects the full encoding below.
    int identity = identityMap .getKey(msgExtInfo);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put registers the object and returns its new number before any field is written. A nested
      // reference back to this same object through relationAlarm is then emitted as that number
      // instead of recursing without end.
      parcel .writeInt(identityMap .put(msgExtInfo));
      // Ints, strings and longs go out in exactly the order read consumes them; write and read
      // must stay line-for-line aligned.
      parcel .writeInt((msgExtInfo.msgDirection));
      parcel .writeString(msgExtInfo.openKey);
      parcel .writeString(msgExtInfo.cloudServerUrl);
      parcel .writeString(msgExtInfo.showInfo);
      parcel .writeInt((msgExtInfo.hasFeedBack));
      parcel .writeString(msgExtInfo.msgPicUrl);
      parcel .writeInt((msgExtInfo.channelNo));
      parcel .writeString(msgExtInfo.sRecUrl);
      parcel .writeString(msgExtInfo.groupId);
      parcel .writeInt((msgExtInfo.channel));
      parcel .writeString(msgExtInfo.headUrl);
      parcel .writeString(msgExtInfo.customerInfo);
      parcel .writeString(msgExtInfo.analysisResult);
      parcel .writeString(msgExtInfo.timeStr);
      parcel .writeInt((msgExtInfo.channelType));
      parcel .writeString(msgExtInfo.pic);
      parcel .writeInt((msgExtInfo.type));
      parcel .writeString(msgExtInfo.deviceName);
      parcel .writeString(msgExtInfo.picUrl);
      parcel .writeString(msgExtInfo.customerType);
      parcel .writeString(msgExtInfo.senderName);
      parcel .writeString(msgExtInfo.from);
      parcel .writeString(msgExtInfo.text);
      // Null collections are written as size -1 so read can tell null from empty. A null map gives
      // -1 and an empty map gives 0. A map {"a": [r1, r2]} gives 1, "a", 2, then the two FaceRect
      // records.
      if ((msgExtInfo.extendInfoAnalysis) == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt((msgExtInfo.extendInfoAnalysis).size());
        for (java.util.Map.Entry<java.lang.String, java.util.List<com.videogo.model.v3.cateye.FaceRect>> entry :
            (msgExtInfo.extendInfoAnalysis).entrySet())
        {
          parcel .writeString(entry .getKey());
          // Each value list follows the same -1-for-null rule, so a key mapped to null survives
          // the round trip.
          if ((entry .getValue()) == null) {
            parcel .writeInt(-1);
          } else {
            parcel .writeInt((entry .getValue()).size());
            for (com.videogo.model.v3.cateye.FaceRect faceRect :
                entry .getValue())
            {
              // Nested FaceRects share this identityMap, so a FaceRect that appears more than once
              // in this message is written in full only once.
              com.videogo.model.v3.cateye.FaceRect$$Parcelable.write(faceRect, parcel, flags, identityMap);
            }
          }
        }
      }
      parcel .writeInt((msgExtInfo.contentType));
      parcel .writeString(msgExtInfo.memberId);
      parcel .writeString(msgExtInfo.picUrlGroup);
      parcel .writeString(msgExtInfo.alarmFileId);
      parcel .writeInt((msgExtInfo.isCloud));
      parcel .writeString(msgExtInfo.alarmName);
      parcel .writeString(msgExtInfo.picDisplayData);
      // Same size-prefix scheme as the map: -1 for null, otherwise the count followed by one
      // AlarmExtensionInfo record each.
      if ((msgExtInfo.extensionResult) == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt((msgExtInfo.extensionResult).size());
        for (com.videogo.model.v3.message.AlarmExtensionInfo extensionInfo :
            msgExtInfo.extensionResult)
        {
          com.videogo.model.v3.message.AlarmExtensionInfo$$Parcelable.write(extensionInfo, parcel, flags, identityMap);
        }
      }
      parcel .writeString(msgExtInfo.deviceSerial);
      parcel .writeInt((msgExtInfo.recState));
      parcel .writeInt((msgExtInfo.isDetailPageShowTagInfo));
      parcel .writeInt((msgExtInfo.cotactType));
      parcel .writeString(msgExtInfo.checkSum);
      parcel .writeLong((msgExtInfo.alarmStartTime));
      parcel .writeString(msgExtInfo.smartTagInfo);
      parcel .writeString(msgExtInfo.sPicUrl);
      parcel .writeInt((msgExtInfo.status));
      parcel .writeString(msgExtInfo.textMessage);
      parcel .writeInt((msgExtInfo.picCrypt));
      parcel .writeInt((msgExtInfo.intRev));
      parcel .writeString(msgExtInfo.alarmTypeDesc);
      parcel .writeInt((msgExtInfo.crypt));
      parcel .writeString(msgExtInfo.msgId);
      parcel .writeString(msgExtInfo.memberName);
      parcel .writeString(msgExtInfo.remark);
      parcel .writeInt((msgExtInfo.isListPageShowTagInfo));
      parcel .writeString(msgExtInfo.title);
      parcel .writeInt((msgExtInfo.interactiveMode));
      parcel .writeInt((msgExtInfo.callingStatus));
      parcel .writeString(msgExtInfo.sampleName);
      parcel .writeString(msgExtInfo.faceToken);
      parcel .writeInt((msgExtInfo.duration));
      parcel .writeString(msgExtInfo.senderId);
      parcel .writeInt((msgExtInfo.withTinyVideo));
      parcel .writeString(msgExtInfo.member);
      parcel .writeString(msgExtInfo.checksum);
      parcel .writeString(msgExtInfo.startTime);
      parcel .writeInt((msgExtInfo.currentNum));
      parcel .writeString(msgExtInfo.alarmTitle);
      parcel .writeString(msgExtInfo.alarmStartTimeStr);
      // Related alarms are MsgExtInfo too, so this recurses into write with the shared
      // identityMap; stack depth grows with how deeply relationAlarm lists nest.
      if ((msgExtInfo.relationAlarm) == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt((msgExtInfo.relationAlarm).size());
        for (com.videogo.model.v3.message.MsgExtInfo relation :
            msgExtInfo.relationAlarm)
        {
          com.videogo.model.v3.message.MsgExtInfo$$Parcelable.write(relation, parcel, flags, identityMap);
        }
      }
      parcel .writeString(msgExtInfo.ticket);
      // Single nested objects are handed whole to their helper, and read calls the matching helper
      // at the same position.
      com.videogo.alarm.AnalysisData$$Parcelable.write(msgExtInfo.analysisData, parcel, flags, identityMap);
      parcel .writeString(msgExtInfo.strRev);
      parcel .writeInt((msgExtInfo.isVideo));
      parcel .writeInt((msgExtInfo.preTime));
      parcel .writeString(msgExtInfo.jsonString);
      parcel .writeString(msgExtInfo.alarmMessage);
      parcel .writeString(msgExtInfo.relationId);
      parcel .writeLong((msgExtInfo.updateTime));
      parcel .writeString(msgExtInfo.faceTagInfo);
      parcel .writeString(msgExtInfo.avatar);
      parcel .writeString(msgExtInfo.userId);
      parcel .writeInt((msgExtInfo.alarmType));
      parcel .writeInt((msgExtInfo.isCheck));
      parcel .writeLong((msgExtInfo.createTime));
      parcel .writeInt((msgExtInfo.isDeviceDel));
      parcel .writeString(msgExtInfo.picChecksum);
      parcel .writeString(msgExtInfo.recUrl);
      parcel .writeInt((msgExtInfo.delayTime));
      parcel .writeInt((msgExtInfo.senderType));
      parcel .writeLong((msgExtInfo.time));
      parcel .writeString(msgExtInfo.alarmTitleColor);
      com.videogo.model.v3.cateye.FaceRect$$Parcelable.write(msgExtInfo.faceRect, parcel, flags, identityMap);
      parcel .writeInt((msgExtInfo.analysisType));
      parcel .writeInt((msgExtInfo.isEncrypt));
      parcel .writeInt((msgExtInfo.shareStatus));
    }
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  public int describeContents() {
    return  0;
  }

  public MsgExtInfo getParcel() {
    return msgExtInfo$$0;
  }

  /**
   * Mirror of write: reads the identity int, then either returns an instance already built or
   * builds a new one by consuming fields in write's order. Throws ParcelerRuntimeException when
   * the identity points to a slot that is reserved but not yet filled.
   */
  public static MsgExtInfo read(Parcel parcel, IdentityCollection identityMap) {
    // These hold the decoded map and list until they are assigned to the object below; both stay
    // null when the stream carries -1.
    java.util.HashMap<java.lang.String, java.util.List<com.videogo.model.v3.cateye.FaceRect>> map = null;
    java.util.ArrayList<com.videogo.model.v3.message.AlarmExtensionInfo> extensionList = null;
    int identity = parcel .readInt();
    // An identity already present means this object was met earlier in this parcel. The stored
    // instance is returned without reading any fields, which matches write's single-int form.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");}
      return ((MsgExtInfo) identityMap .get(identity));
    }
    // The new object is registered before any of its fields are read, so back-references met
    // during the nested reads below can find it.
    int reservedId = identityMap .reserve();
    MsgExtInfo msgExtInfo = new MsgExtInfo();
    identityMap .put(reservedId, msgExtInfo);
    // From here each read must match the type and position of the corresponding write; reading a
    // string where an int was written shifts every later field.
    msgExtInfo.msgDirection = parcel .readInt();
    msgExtInfo.openKey = parcel .readString();
    msgExtInfo.cloudServerUrl = parcel .readString();
    msgExtInfo.showInfo = parcel .readString();
    msgExtInfo.hasFeedBack = parcel .readInt();
    msgExtInfo.msgPicUrl = parcel .readString();
    msgExtInfo.channelNo = parcel .readInt();
    msgExtInfo.sRecUrl = parcel .readString();
    msgExtInfo.groupId = parcel .readString();
    msgExtInfo.channel = parcel .readInt();
    msgExtInfo.headUrl = parcel .readString();
    msgExtInfo.customerInfo = parcel .readString();
    msgExtInfo.analysisResult = parcel .readString();
    msgExtInfo.timeStr = parcel .readString();
    msgExtInfo.channelType = parcel .readInt();
    msgExtInfo.pic = parcel .readString();
    msgExtInfo.type = parcel .readInt();
    msgExtInfo.deviceName = parcel .readString();
    msgExtInfo.picUrl = parcel .readString();
    msgExtInfo.customerType = parcel .readString();
    msgExtInfo.senderName = parcel .readString();
    msgExtInfo.from = parcel .readString();
    msgExtInfo.text = parcel .readString();
    // -1 restores null, 0 yields an empty HashMap sized by MapsUtil.initialHashMapCapacity, and a
    // positive n reads n key/list pairs.
    int mapSize = parcel .readInt();
    if (mapSize < 0) {
      map = null;
    } else {
      map = new java.util.HashMap<java.lang.String, java.util.List<com.videogo.model.v3.cateye.FaceRect>>((MapsUtil.initialHashMapCapacity(mapSize)));
      for (; mapSize > 0; mapSize--)
      {
        java.lang.String key;
        java.util.ArrayList<com.videogo.model.v3.cateye.FaceRect> value;
        key = parcel .readString();
        // Each list keeps its own -1-for-null marker. For example, size 2 reads two FaceRect
        // records into a new ArrayList of capacity 2.
        int valueSize = parcel .readInt();
        if (valueSize < 0) {
          value = null;
        } else {
          value = new java.util.ArrayList<com.videogo.model.v3.cateye.FaceRect>((valueSize));
          for (; valueSize > 0; valueSize--)
          {
            com.videogo.model.v3.cateye.FaceRect faceRect;
            faceRect = com.videogo.model.v3.cateye.FaceRect$$Parcelable.read(parcel, identityMap);

            value .add(faceRect);
          }
        }

        map .put(key, value);
      }
    }
    msgExtInfo.extendInfoAnalysis = map;
    msgExtInfo.contentType = parcel .readInt();
    msgExtInfo.memberId = parcel .readString();
    msgExtInfo.picUrlGroup = parcel .readString();
    msgExtInfo.alarmFileId = parcel .readString();
    msgExtInfo.isCloud = parcel .readInt();
    msgExtInfo.alarmName = parcel .readString();
    msgExtInfo.picDisplayData = parcel .readString();
    // Same count rule as the map: a negative count gives null, otherwise that many
    // AlarmExtensionInfo records are read.
    int extensionSize = parcel .readInt();
    if (extensionSize < 0) {
      extensionList = null;
    } else {
      extensionList = new java.util.ArrayList<com.videogo.model.v3.message.AlarmExtensionInfo>((extensionSize));
      for (; extensionSize > 0; extensionSize--)
      {
        com.videogo.model.v3.message.AlarmExtensionInfo extensionInfo;
        extensionInfo = com.videogo.model.v3.message.AlarmExtensionInfo$$Parcelable.read(parcel, identityMap);

        extensionList .add(extensionInfo);
      }
    }
    msgExtInfo.extensionResult = extensionList;
    msgExtInfo.deviceSerial = parcel .readString();
    msgExtInfo.recState = parcel .readInt();
    msgExtInfo.isDetailPageShowTagInfo = parcel .readInt();
    msgExtInfo.cotactType = parcel .readInt();
    msgExtInfo.checkSum = parcel .readString();
    msgExtInfo.alarmStartTime = parcel .readLong();
    msgExtInfo.smartTagInfo = parcel .readString();
    msgExtInfo.sPicUrl = parcel .readString();
    msgExtInfo.status = parcel .readInt();
    msgExtInfo.textMessage = parcel .readString();
    msgExtInfo.picCrypt = parcel .readInt();
    msgExtInfo.intRev = parcel .readInt();
    msgExtInfo.alarmTypeDesc = parcel .readString();
    msgExtInfo.crypt = parcel .readInt();
    msgExtInfo.msgId = parcel .readString();
    msgExtInfo.memberName = parcel .readString();
    msgExtInfo.remark = parcel .readString();
    msgExtInfo.isListPageShowTagInfo = parcel .readInt();
    msgExtInfo.title = parcel .readString();
    msgExtInfo.interactiveMode = parcel .readInt();
    msgExtInfo.callingStatus = parcel .readInt();
    msgExtInfo.sampleName = parcel .readString();
    msgExtInfo.faceToken = parcel .readString();
    msgExtInfo.duration = parcel .readInt();
    msgExtInfo.senderId = parcel .readString();
    msgExtInfo.withTinyVideo = parcel .readInt();
    msgExtInfo.member = parcel .readString();
    msgExtInfo.checksum = parcel .readString();
    msgExtInfo.startTime = parcel .readString();
    msgExtInfo.currentNum = parcel .readInt();
    msgExtInfo.alarmTitle = parcel .readString();
    msgExtInfo.alarmStartTimeStr = parcel .readString();
    // Same rule written the other way round: relationList stays null unless the size is zero or
    // more. Each entry is read recursively through this method with the shared identityMap.
    int relationSize = parcel .readInt();
    java.util.ArrayList<com.videogo.model.v3.message.MsgExtInfo> relationList = null;
    if (relationSize >= 0) {
      relationList = new java.util.ArrayList<com.videogo.model.v3.message.MsgExtInfo>((relationSize));
      for (; relationSize > 0; relationSize--)
      {
        com.videogo.model.v3.message.MsgExtInfo relation;
        relation = com.videogo.model.v3.message.MsgExtInfo$$Parcelable.read(parcel, identityMap);

        relationList .add(relation);
      }
    }
    msgExtInfo.relationAlarm = relationList;
    msgExtInfo.ticket = parcel .readString();
    // Nested single objects are read through their helpers at the same point where write emitted
    // them.
    msgExtInfo.analysisData = com.videogo.alarm.AnalysisData$$Parcelable.read(parcel, identityMap);
    msgExtInfo.strRev = parcel .readString();
    msgExtInfo.isVideo = parcel .readInt();
    msgExtInfo.preTime = parcel .readInt();
    msgExtInfo.jsonString = parcel .readString();
    msgExtInfo.alarmMessage = parcel .readString();
    msgExtInfo.relationId = parcel .readString();
    msgExtInfo.updateTime = parcel .readLong();
    msgExtInfo.faceTagInfo = parcel .readString();
    msgExtInfo.avatar = parcel .readString();
    msgExtInfo.userId = parcel .readString();
    msgExtInfo.alarmType = parcel .readInt();
    msgExtInfo.isCheck = parcel .readInt();
    msgExtInfo.createTime = parcel .readLong();
    msgExtInfo.isDeviceDel = parcel .readInt();
    msgExtInfo.picChecksum = parcel .readString();
    msgExtInfo.recUrl = parcel .readString();
    msgExtInfo.delayTime = parcel .readInt();
    msgExtInfo.senderType = parcel .readInt();
    msgExtInfo.time = parcel .readLong();
    msgExtInfo.alarmTitleColor = parcel .readString();
    msgExtInfo.faceRect = com.videogo.model.v3.cateye.FaceRect$$Parcelable.read(parcel, identityMap);
    msgExtInfo.analysisType = parcel .readInt();
    msgExtInfo.isEncrypt = parcel .readInt();
    msgExtInfo.shareStatus = parcel .readInt();
    // Stores the object again under the identity number read from the stream, the key write used,
    // so later back-references in this parcel resolve to it.
    identityMap .put(identity, msgExtInfo);
    return msgExtInfo;
  }

}
