/*
 * Wraps an AlarmTrusteeShip so it can travel through an Android Parcel, using Parceler's identity
 * tracking. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read methods. Those two methods must walk the fields in exactly the same order.
 * An object already handled in the same pass is written as just its identity number and read back
 * as the same instance. Nullable Integer fields are framed by a marker int before their value.
 */
package com.videogo.model.v3.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlarmTrusteeShip$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.model.v3.alarm.AlarmTrusteeShip> {

    /**
     * Wrapped instance, returned by getParcel and serialized by writeToParcel.
     */
    public com.videogo.model.v3.alarm.AlarmTrusteeShip alarmTrusteeShip$$0;

    public static final Parcelable.Creator<AlarmTrusteeShip$$Parcelable> CREATOR = new Parcelable.Creator<AlarmTrusteeShip$$Parcelable>() {
        @Override
        public AlarmTrusteeShip$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per call means identity numbers only mean something within
            // this one parcel read.
            return new AlarmTrusteeShip$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AlarmTrusteeShip$$Parcelable[] newArray(int size) {
            return new AlarmTrusteeShip$$Parcelable[size];
        }
    };

    public AlarmTrusteeShip$$Parcelable(AlarmTrusteeShip alarmTrusteeShip) {
        alarmTrusteeShip$$0 = alarmTrusteeShip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(alarmTrusteeShip$$0, parcel, flags, new IdentityCollection());
    }

    public static AlarmTrusteeShip read(Parcel parcel, IdentityCollection identityMap) {
        AlarmTrusteeShip alarmTrusteeShip;
        // The first int is the identity number written by write; a number already in the map
        // refers back to an instance read earlier in this pass.
        int identity = parcel.readInt();
        int lookupKey = identity;
        if (identityMap.containsKey(lookupKey)) {
            // A reserved but unfinished entry means this object is being requested while it is
            // still being built.
            if (identityMap.isReserved(lookupKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.alarm.AlarmTrusteeShip) identityMap.get(lookupKey);
        } else {
            // The new instance is registered under a reserved key before its fields are read, so
            // nested reads of the same identity can find it.
            int reservedKey = identityMap.reserve();
            alarmTrusteeShip = new com.videogo.model.v3.alarm.AlarmTrusteeShip();
            identityMap.put(reservedKey, alarmTrusteeShip);
            // Reads the null marker first and, only when it is not negative, a second int holding
            // the value: 1 then 3 yields 3, while -1 yields null and consumes just one int.
            Integer latestOrderStatus = parcel.readInt() < 0 ? null : parcel.readInt();
            alarmTrusteeShip.setLatestOrderStatus(latestOrderStatus);
            // Any value other than 1 reads as false; write only emits 1 or 0.
            boolean renewal = parcel.readInt() == 1;
            alarmTrusteeShip.setRenewal(renewal);
            java.lang.String pluginId = parcel.readString();
            alarmTrusteeShip.setPluginId(pluginId);
            alarmTrusteeShip.setServiceStatus(parcel.readInt());
            java.lang.String serviceUrl = parcel.readString();
            alarmTrusteeShip.setServiceUrl(serviceUrl);
            java.lang.String remark = parcel.readString();
            alarmTrusteeShip.setRemark(remark);
            alarmTrusteeShip.setServiceId(parcel.readInt());
            java.lang.String serviceName = parcel.readString();
            alarmTrusteeShip.setServiceName(serviceName);
            Integer customerServiceId = parcel.readInt() < 0 ? null : parcel.readInt();
            alarmTrusteeShip.setCustomerServiceId(customerServiceId);
            java.lang.String latestOrderId = parcel.readString();
            alarmTrusteeShip.setLatestOrderId(latestOrderId);
            // Also stored under the identity number taken from the parcel, so later
            // back-references resolve to this instance.
            identityMap.put(identity, alarmTrusteeShip);
            return alarmTrusteeShip;
        }
    }

    public static void write(AlarmTrusteeShip alarmTrusteeShip, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the object has not been written in this pass; otherwise only its key is
        // written, which read handles in its containsKey branch.
        int key = identityMap.getKey(alarmTrusteeShip);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns and returns the identity number that read takes as its first int.
            parcel.writeInt(identityMap.put(alarmTrusteeShip));
            // Example: latestOrderStatus 3 writes 1 then 3, while null writes only -1.
            if (alarmTrusteeShip.getLatestOrderStatus() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(alarmTrusteeShip.getLatestOrderStatus().intValue());
            }
            parcel.writeInt(alarmTrusteeShip.isRenewal() ? 1 : 0);
            parcel.writeString(alarmTrusteeShip.getPluginId());
            parcel.writeInt(alarmTrusteeShip.getServiceStatus());
            parcel.writeString(alarmTrusteeShip.getServiceUrl());
            parcel.writeString(alarmTrusteeShip.getRemark());
            parcel.writeInt(alarmTrusteeShip.getServiceId());
            parcel.writeString(alarmTrusteeShip.getServiceName());
            // Same marker scheme as latestOrderStatus; the field order here must mirror read.
            if (alarmTrusteeShip.getCustomerServiceId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(alarmTrusteeShip.getCustomerServiceId().intValue());
            }
            parcel.writeString(alarmTrusteeShip.getLatestOrderId());
        }
    }

    @Override
    public com.videogo.model.v3.alarm.AlarmTrusteeShip getParcel() {
        return alarmTrusteeShip$$0;
    }
}
