/*
 * Wraps a TemplateSceneInfo so it can travel in an Android Parcel, moving its fields through the
 * model's public getters and setters in one fixed order. Every record starts with an int identity
 * key from an IdentityCollection. An instance already written with the same collection is sent as
 * that key only and is read back as the same object. groupIds goes as a length followed by a
 * marker and value for each element, with -1 standing for a null list or a null element. Because
 * read calls the setters, setGroupIds rewrites groupIdsJson from the list after the JSON string
 * read earlier has been set.
 */
package com.videogo.model.v3.smart;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TemplateSceneInfo$$Parcelable
                implements Parcelable,
                ParcelWrapper<com.videogo.model.v3.smart.TemplateSceneInfo>
{

    /**
     * Each createFromParcel call starts a fresh IdentityCollection, so repeated instances are
     * matched only within one parcel read.
     */
    public static final Parcelable.Creator<com.videogo.model.v3.smart.TemplateSceneInfo$$Parcelable> CREATOR
            = new Parcelable.Creator<com.videogo.model.v3.smart.TemplateSceneInfo$$Parcelable>() {
        @Override
        public com.videogo.model.v3.smart.TemplateSceneInfo$$Parcelable createFromParcel(
                android.os.Parcel parcel) {
            return new com.videogo.model.v3.smart.TemplateSceneInfo$$Parcelable(
                    read(parcel, new org.parceler.IdentityCollection()));
        }


        @Override
        public com.videogo.model.v3.smart.TemplateSceneInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.smart.TemplateSceneInfo$$Parcelable[size];
        }

    };

    /**
     * Kept as passed in; getParcel hands back this same reference.
     */
    public com.videogo.model.v3.smart.TemplateSceneInfo templateSceneInfo$$0;


    public TemplateSceneInfo$$Parcelable(
            com.videogo.model.v3.smart.TemplateSceneInfo templateSceneInfo) {
        templateSceneInfo$$0 = templateSceneInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(templateSceneInfo$$0, parcel, flags, new org.parceler.IdentityCollection());
    }


    @Override
    public com.videogo.model.v3.smart.TemplateSceneInfo getParcel() {
        return templateSceneInfo$$0;
    }


    /**
     * Field order here must mirror write exactly, including the groupIds block between
     * groupIdsJson and templateSceneCode.
     */
    public static com.videogo.model.v3.smart.TemplateSceneInfo read(android.os.Parcel parcel,
            org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.smart.TemplateSceneInfo) identityMap.get(identity);
        }
        // Reserving before the fields are read makes a reference back to this instance, from
        // inside its own data, hit the reserved check and throw.
        int reservation = identityMap.reserve();
        com.videogo.model.v3.smart.TemplateSceneInfo
                templateSceneInfo = new com.videogo.model.v3.smart.TemplateSceneInfo();
        identityMap.put(reservation, templateSceneInfo);
        templateSceneInfo.setTemplateSceneId(parcel.readInt());
        templateSceneInfo.setCardType(parcel.readInt());
        templateSceneInfo.setCardVideo(parcel.readString());
        templateSceneInfo.setTemplateSceneDes(parcel.readString());
        templateSceneInfo.setButtonDes(parcel.readString());
        templateSceneInfo.setCardGif(parcel.readString());
        templateSceneInfo.setTemplateSceneName(parcel.readString());
        templateSceneInfo.setSceneType(parcel.readInt());
        // This string is replaced by setGroupIds below, which stores JsonUtils.toJson of the list
        // read next, even when that list is null.
        templateSceneInfo.setGroupIdsJson(parcel.readString());
        int size;
        size = parcel.readInt();
        java.util.ArrayList list;
        // A negative length is how write encodes a null list, so null is restored rather than an
        // empty list.
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList(size);
            // For the list [7, null], write sent 2, 1, 7, -1. The marker 1 is followed by the
            // value 7, while the marker -1 stands alone and yields null.
            for (int i = 0; i < size; i++) {
                // each element is preceded by a null marker
                list.add((parcel.readInt() < 0) ? null : parcel.readInt());
            }
        }

        templateSceneInfo.setGroupIds(list);
        templateSceneInfo.setTemplateSceneCode(parcel.readInt());
        templateSceneInfo.setCardUrl(parcel.readString());
        templateSceneInfo.setCardPic(parcel.readString());
        // The filled object is stored under the key read at the start, so later references to it
        // in this parcel return it.
        identityMap.put(identity, templateSceneInfo);
        return templateSceneInfo;
    }


    public static void write(
            com.videogo.model.v3.smart.TemplateSceneInfo templateSceneInfo,
            android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // -1 means not yet written with this collection; otherwise only the existing key goes out.
        int existingKey = identityMap.getKey(templateSceneInfo);
        if (existingKey != -1) {
            parcel.writeInt(existingKey);
        } else {
            parcel.writeInt(identityMap.put(templateSceneInfo));
            parcel.writeInt(templateSceneInfo.getTemplateSceneId());
            parcel.writeInt(templateSceneInfo.getCardType());
            parcel.writeString(templateSceneInfo.getCardVideo());
            parcel.writeString(templateSceneInfo.getTemplateSceneDes());
            parcel.writeString(templateSceneInfo.getButtonDes());
            parcel.writeString(templateSceneInfo.getCardGif());
            parcel.writeString(templateSceneInfo.getTemplateSceneName());
            parcel.writeInt(templateSceneInfo.getSceneType());
            parcel.writeString(templateSceneInfo.getGroupIdsJson());
            // getGroupIds may parse groupIdsJson on demand, so a template with only the JSON set
            // still writes its list. A null result goes out as length -1.
            if (templateSceneInfo.getGroupIds() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(templateSceneInfo.getGroupIds().size());

                for (java.lang.Integer groupId : templateSceneInfo.getGroupIds()) {
                    if (groupId == null) {
                        // -1 marks a null element. Any other element gets marker 1 and then its
                        // value, two ints in all.
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(groupId);
                    }
                }
            }
            parcel.writeInt(templateSceneInfo.getTemplateSceneCode());
            parcel.writeString(templateSceneInfo.getCardUrl());
            parcel.writeString(templateSceneInfo.getCardPic());
        }
    }
}
