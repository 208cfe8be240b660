/*
 * Wraps a ChannelStatus so it can pass through an Android Parcel. write and read must agree on
 * order: an identity id first, then value, then key. The IdentityCollection passed through both
 * lets an instance that appears twice be written in full once and afterwards referenced by its id.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChannelStatus$$Parcelable implements Parcelable, ParcelWrapper<ChannelStatus> {
    public ChannelStatus channelStatus$$0;

    public ChannelStatus$$Parcelable(ChannelStatus channelStatus$$2) {
        channelStatus$$0 = channelStatus$$2;
    }

    public static final Creator<ChannelStatus$$Parcelable> CREATOR = new Creator<ChannelStatus$$Parcelable>() {
        @Override
        public ChannelStatus$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh identity table, so ids only have meaning
            // within one payload.
            return new ChannelStatus$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ChannelStatus$$Parcelable[] newArray(int i) {
            return new ChannelStatus$$Parcelable[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(channelStatus$$0, parcel, i, new IdentityCollection());
    }

    public static ChannelStatus read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // A reserved id belongs to an object still being built, so meeting it again is a
            // reference loop that cannot be resolved.
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ChannelStatus)identityCollection.get(id));
        } else {
            // Reserving a slot before reading the fields is what lets the check above catch such a
            // loop. The finished object is then stored under the id read from the parcel.
            int key = identityCollection.reserve();
            ChannelStatus channelStatus = new ChannelStatus();
            identityCollection.put(key, channelStatus);
            channelStatus.realmSet$value(parcel.readString());
            channelStatus.realmSet$key(parcel.readString());
            identityCollection.put(id, channelStatus);
            return channelStatus;
        }
    }

    public static void write(ChannelStatus channelStatus, Parcel parcel, int i, IdentityCollection identityCollection) {
        int id = identityCollection.getKey(channelStatus);
        // getKey returns -1 for an object not yet written. Any other id is emitted alone as a
        // back-reference.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityCollection.put(channelStatus));
            parcel.writeString(channelStatus.realmGet$value());
            parcel.writeString(channelStatus.realmGet$key());
        }
    }

    @Override
    public ChannelStatus getParcel() {
        return channelStatus$$0;
    }
}
