package com.videogo.model.v3.hub;

import org.parceler.Parcel;

/**
 * Link state of a device attached to a hub, as the link status request returns it.
 */
@Parcel(Parcel.Serialization.FIELD)
public class HubLinkStatus {

    public int linkLabel;
    public String deviceSerial;
}
