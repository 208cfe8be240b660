/*
 * Wraps an RnGroup so it can travel in an Android Parcel, writing and reading its four string
 * fields through Parceler's identity tracking. CREATOR and writeToParcel each start a fresh
 * IdentityCollection and hand off to the static read and write. Other wrappers can call read and
 * write with a shared collection, so a group referenced twice is written once and read back as one
 * instance. read must consume values in exactly the order write emits them.
 */
package com.videogo.reactnative;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RnGroup$$Parcelable implements Parcelable, ParcelWrapper<RnGroup> {
   public RnGroup rnGroup$$0;
   public static final RnGroup$$Parcelable.Creator<RnGroup$$Parcelable> CREATOR = new RnGroup$$Parcelable.Creator<RnGroup$$Parcelable>() {
      public RnGroup$$Parcelable createFromParcel(Parcel parcel) {
         return new RnGroup$$Parcelable(RnGroup$$Parcelable.read(parcel, new IdentityCollection()));
      }

      public RnGroup$$Parcelable[] newArray(int size) {
         return new RnGroup$$Parcelable[size];
      }
   };

   public RnGroup$$Parcelable(RnGroup rnGroup) {
      this.rnGroup$$0 = rnGroup;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      write(this.rnGroup$$0, parcel, flags, new IdentityCollection());
   }

   /**
    * Rebuilds a group from the next int key. A key that is already complete returns the stored
    * instance. A key that is only reserved means reading has re-entered an object still under
    * construction, so it throws instead of looping.
    */
   public static RnGroup read(Parcel parcel, IdentityCollection identityCollection) {
      int identity = parcel.readInt();
      if (identityCollection.containsKey(identity)) {
         if (identityCollection.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         }

         return (RnGroup)identityCollection.get(identity);
      } else {
         // The empty group is registered under a reserved slot before any field is read, and under
         // its real key only once all four strings are set.
         int reservation = identityCollection.reserve();
         RnGroup rnGroup = new RnGroup();
         identityCollection.put(reservation, rnGroup);
         // Field order must match write exactly: name, background, id, icon.
         rnGroup.setGroupName(parcel.readString());
         rnGroup.setBackground(parcel.readString());
         rnGroup.setGroupId(parcel.readString());
         rnGroup.setIcon(parcel.readString());
         identityCollection.put(identity, rnGroup);
         return rnGroup;
      }
   }

   /**
    * A group already in the collection (getKey not -1) is written as its key alone; otherwise the
    * newly assigned key is written, followed by the four strings. Example: writing one group twice
    * with the same collection emits a key plus four strings, then just the key.
    */
   public static void write(RnGroup rnGroup, Parcel parcel, int parcelabled, IdentityCollection identityCollection) {
      int identity = identityCollection.getKey(rnGroup);
      if (identity != -1) {
         parcel.writeInt(identity);
      } else {
         parcel.writeInt(identityCollection.put(rnGroup));
         parcel.writeString(rnGroup.getGroupName());
         parcel.writeString(rnGroup.getBackground());
         parcel.writeString(rnGroup.getGroupId());
         parcel.writeString(rnGroup.getIcon());
      }

   }

   public RnGroup getParcel() {
      return this.rnGroup$$0;
   }
}
