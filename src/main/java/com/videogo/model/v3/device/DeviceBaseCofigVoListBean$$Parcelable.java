/*
 * Writes a DeviceBaseCofigVoListBean into an Android Parcel and rebuilds it. Parceler's
 * IdentityCollection lets an instance seen earlier in the same pass travel as its id only. write
 * puts the id first, then hidden as an int and fileUrl, sn and desc as strings, taken straight
 * from the public fields. read reverses this, assigning the fields directly rather than through
 * setters. CREATOR and writeToParcel each begin a fresh IdentityCollection, so shared instances
 * are recognised only inside one parcel operation.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceBaseCofigVoListBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceBaseCofigVoListBean>
{

    /**
     * The wrapped bean, passed to write by writeToParcel and handed back by getParcel.
     */
    public com.videogo.model.v3.device.DeviceBaseCofigVoListBean deviceBaseCofigVoListBean$$0;

    public static final Creator<DeviceBaseCofigVoListBean$$Parcelable> CREATOR = new Creator<DeviceBaseCofigVoListBean$$Parcelable>() {


        @Override
        public DeviceBaseCofigVoListBean$$Parcelable[] newArray(int size) {
            return new DeviceBaseCofigVoListBean$$Parcelable[size];
        }

        @Override
        public DeviceBaseCofigVoListBean$$Parcelable createFromParcel(Parcel parcel) {
            return new DeviceBaseCofigVoListBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    public DeviceBaseCofigVoListBean$$Parcelable(com.videogo.model.v3.device.DeviceBaseCofigVoListBean deviceBaseCofigVoListBean) {
        deviceBaseCofigVoListBean$$0 = deviceBaseCofigVoListBean;
    }

    public static com.videogo.model.v3.device.DeviceBaseCofigVoListBean read(Parcel parcel, IdentityCollection identitycollection) {
        // The first int is the id that write emitted. A known id returns the instance already
        // rebuilt in this pass.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            // A still-reserved id means the data points back at an instance that is not yet
            // filled, and reading stops with an exception.
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.device.DeviceBaseCofigVoListBean) identitycollection.get(identity);
        } else {
            // Registering the empty bean under a reserved id before reading its fields lets a
            // nested reference to it resolve to this same object.
            int id = identitycollection.reserve();
            com.videogo.model.v3.device.DeviceBaseCofigVoListBean deviceBaseCofigVoListBean = new com.videogo.model.v3.device.DeviceBaseCofigVoListBean();
            identitycollection.put(id, deviceBaseCofigVoListBean);
            // The order must match write: one int, then three strings. For example, hidden 1,
            // fileUrl "a", sn "b" and desc null are written as the id, 1, "a", "b" and a null
            // string, and are read back into the same fields.
            deviceBaseCofigVoListBean.hidden = parcel.readInt();
            deviceBaseCofigVoListBean.fileUrl = parcel.readString();
            deviceBaseCofigVoListBean.sn = parcel.readString();
            deviceBaseCofigVoListBean.desc = parcel.readString();
            identitycollection.put(identity, deviceBaseCofigVoListBean);
            return deviceBaseCofigVoListBean;
        }
    }

    public static void write(com.videogo.model.v3.device.DeviceBaseCofigVoListBean deviceBaseCofigVoListBean, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // getKey yields -1 only for a bean not yet written in this pass. Otherwise just its
        // earlier id is written.
        int id = identitycollection.getKey(deviceBaseCofigVoListBean);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns and returns a new id, which goes ahead of the four field values.
            parcel.writeInt(identitycollection.put(deviceBaseCofigVoListBean));
            parcel.writeInt(deviceBaseCofigVoListBean.hidden);
            parcel.writeString(deviceBaseCofigVoListBean.fileUrl);
            parcel.writeString(deviceBaseCofigVoListBean.sn);
            parcel.writeString(deviceBaseCofigVoListBean.desc);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceBaseCofigVoListBean$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public com.videogo.model.v3.device.DeviceBaseCofigVoListBean getParcel() {
        return deviceBaseCofigVoListBean$$0;
    }

}
