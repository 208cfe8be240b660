/*
 * Turns a DorreLixFamilyMemberInfo into an Android Parcel and back, using Parceler's
 * IdentityCollection so an instance already seen in the current pass is written as a key alone and
 * read back as that same object. writeToParcel and CREATOR.createFromParcel each start a fresh
 * identity map and hand off to the static write and read. Those two methods must walk the twelve
 * properties in exactly the same order and with the same Parcel types. getParcel hands back the
 * wrapped model.
 */
package com.dorrelix.family.model.family;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DorreLixFamilyMemberInfo$$Parcelable implements Parcelable, ParcelWrapper<com.dorrelix.family.model.family.DorreLixFamilyMemberInfo> {

/**
 * The wrapped model, set once by the constructor and returned unchanged by getParcel.
 */
private com.dorrelix.family.model.family.DorreLixFamilyMemberInfo familyMemberInfo$$0;

public DorreLixFamilyMemberInfo$$Parcelable(com.dorrelix.family.model.family.DorreLixFamilyMemberInfo familyMemberInfo$$2) {
    familyMemberInfo$$0 = familyMemberInfo$$2;
}

@Override
public int describeContents() {
    // No file descriptors or other special objects are written, so the content flags are zero.
    return 0;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(familyMemberInfo$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.dorrelix.family.model.family.DorreLixFamilyMemberInfo familyMemberInfo$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet in the map. A known instance is written as its
    // earlier key alone, with no properties after it, so a repeat reference costs one int.
    int identity$$1 = identityMap$$0.getKey(familyMemberInfo$$1);
    if (identity$$1 != -1) {
        parcel$$1.writeInt(identity$$1);
    } else {
        // put assigns the key that is written ahead of the properties. The order below, from
        // familyId through status, is the wire layout read() depends on. Reordering or retyping
        // one line here without the matching line in read() shifts every later value.
        parcel$$1.writeInt(identityMap$$0.put(familyMemberInfo$$1));
        parcel$$1.writeLong(familyMemberInfo$$1.getFamilyId());
        parcel$$1.writeString(familyMemberInfo$$1.getNick());
        parcel$$1.writeString(familyMemberInfo$$1.getJoinTime());
        parcel$$1.writeString(familyMemberInfo$$1.getPhone());
        parcel$$1.writeString(familyMemberInfo$$1.getAppId());
        parcel$$1.writeString(familyMemberInfo$$1.getContact());
        parcel$$1.writeInt(familyMemberInfo$$1.getId());
        parcel$$1.writeInt(familyMemberInfo$$1.getType());
        parcel$$1.writeString(familyMemberInfo$$1.getAccount());
        parcel$$1.writeString(familyMemberInfo$$1.getInviteTime());
        parcel$$1.writeString(familyMemberInfo$$1.getMemberId());
        parcel$$1.writeInt(familyMemberInfo$$1.getStatus());
    }
}

public static com.dorrelix.family.model.family.DorreLixFamilyMemberInfo read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    // The leading int is either a key seen earlier in this pass or a new key that is followed by
    // the properties.
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
        // A key that is only reserved belongs to an object still being built, so reaching it again
        // means a cycle, and reading stops with an exception.
        if (identityMap$$1.isReserved(identity$$2)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.dorrelix.family.model.family.DorreLixFamilyMemberInfo) identityMap$$1.get(identity$$2);
    } else {
        // The empty instance is registered before any property is read, so a reference back to it
        // would resolve instead of recursing. The setters then run in the same order write() used
        // the getters.
        int key$$1 = identityMap$$1.reserve();
        com.dorrelix.family.model.family.DorreLixFamilyMemberInfo familyMemberInfo$$2 = new com.dorrelix.family.model.family.DorreLixFamilyMemberInfo();
        identityMap$$1.put(key$$1, familyMemberInfo$$2);
        familyMemberInfo$$2.setFamilyId(parcel$$3.readLong());
        familyMemberInfo$$2.setNick(parcel$$3.readString());
        familyMemberInfo$$2.setJoinTime(parcel$$3.readString());
        familyMemberInfo$$2.setPhone(parcel$$3.readString());
        familyMemberInfo$$2.setAppId(parcel$$3.readString());
        familyMemberInfo$$2.setContact(parcel$$3.readString());
        familyMemberInfo$$2.setId(parcel$$3.readInt());
        familyMemberInfo$$2.setType(parcel$$3.readInt());
        familyMemberInfo$$2.setAccount(parcel$$3.readString());
        familyMemberInfo$$2.setInviteTime(parcel$$3.readString());
        familyMemberInfo$$2.setMemberId(parcel$$3.readString());
        familyMemberInfo$$2.setStatus(parcel$$3.readInt());
        // Once every property is set, the object is stored under the key from the stream, which
        // later references in the same pass look up.
        identityMap$$1.put(identity$$2, familyMemberInfo$$2);
        return familyMemberInfo$$2;
    }
}

@Override
public com.dorrelix.family.model.family.DorreLixFamilyMemberInfo getParcel() {
    return familyMemberInfo$$0;
}

public static final Parcelable.Creator<com.dorrelix.family.model.family.DorreLixFamilyMemberInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.dorrelix.family.model.family.DorreLixFamilyMemberInfo$$Parcelable>() {
    @Override
    public com.dorrelix.family.model.family.DorreLixFamilyMemberInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
        // Each top-level read uses a new map, so keys from one parcel never match objects from
        // another.
        return new com.dorrelix.family.model.family.DorreLixFamilyMemberInfo$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.dorrelix.family.model.family.DorreLixFamilyMemberInfo$$Parcelable[] newArray(int size) {
        return new com.dorrelix.family.model.family.DorreLixFamilyMemberInfo$$Parcelable[size];
    }
};
}
