/*
 * Wraps a HubLinkStatus so Android can pass it through a Parcel with the Parceler library.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Those two must agree on order: an identity int, then linkLabel as an int, then
 * deviceSerial as a string. The identity int lets an instance already written in the same pass go
 * out as a bare id.
 */
package com.videogo.model.v3.hub;

public class HubLinkStatus$$Parcelable implements android.os.Parcelable,
        org.parceler.ParcelWrapper<com.videogo.model.v3.hub.HubLinkStatus> {

    /**
     * The wrapped instance; getParcel returns this same reference and writeToParcel serialises it.
     */
    public com.videogo.model.v3.hub.HubLinkStatus hubLinkStatus$$0;

    public HubLinkStatus$$Parcelable(com.videogo.model.v3.hub.HubLinkStatus hubLinkStatus$$2) {
        hubLinkStatus$$0 = hubLinkStatus$$2;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors, since only an int and a string
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(hubLinkStatus$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.videogo.model.v3.hub.HubLinkStatus hubLinkStatus$$1, android.os.Parcel parcel$$1,
            int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass. Any other value means only
        // that id is written, e.g. a second appearance of the same object writes its earlier id
        // and no fields.
        int identity$$0 = identityMap$$0.getKey(hubLinkStatus$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new id, written ahead of the fields so
            // read can key the rebuilt object on it.
            parcel$$1.writeInt(identityMap$$0.put(hubLinkStatus$$1));
            parcel$$1.writeInt(hubLinkStatus$$1.linkLabel);
            parcel$$1.writeString(hubLinkStatus$$1.deviceSerial);
        }
    }

    @Override
    public com.videogo.model.v3.hub.HubLinkStatus getParcel() {
        return hubLinkStatus$$0;
    }

    public static final android.os.Parcelable.Creator<HubLinkStatus$$Parcelable> CREATOR = new android.os.Parcelable.Creator<HubLinkStatus$$Parcelable>() {

        @Override
        public HubLinkStatus$$Parcelable[] newArray(int size) {
            return new HubLinkStatus$$Parcelable[size];
        }

        @Override
        public HubLinkStatus$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new HubLinkStatus$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }
    };

    public static com.videogo.model.v3.hub.HubLinkStatus read(android.os.Parcel parcel$$3,
            org.parceler.IdentityCollection identityMap$$1) {
        // The first int is always the identity from write; a known id returns the instance already
        // rebuilt instead of reading any fields.
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved id belongs to an instance still being built, so returning it would hand
            // back a half-filled object.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.hub.HubLinkStatus) identityMap$$1.get(identity$$1);
        }
        // The new object is bound to a reserved slot before its fields are read, and to the
        // parcel's id only at the end, after both fields are set.
        int identity$$4 = identityMap$$1.reserve();
        com.videogo.model.v3.hub.HubLinkStatus hubLinkStatus$$3 = new com.videogo.model.v3.hub.HubLinkStatus();
        identityMap$$1.put(identity$$4, hubLinkStatus$$3);
        // Reads must follow write's order exactly (int, then string); swapping them would misread
        // every later value in the parcel.
        int linkLabel = parcel$$3.readInt();

        hubLinkStatus$$3.linkLabel = linkLabel;
        hubLinkStatus$$3.deviceSerial = parcel$$3.readString();
        identityMap$$1.put(identity$$1, hubLinkStatus$$3);
        return hubLinkStatus$$3;
    }
}
