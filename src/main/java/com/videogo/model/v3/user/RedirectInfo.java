package com.videogo.model.v3.user;

import org.parceler.Parcel;

/**
 * Where the server sends a user after login: the area and the API and web domains to use.
 */
@Parcel(Parcel.Serialization.FIELD)
public class RedirectInfo {

    public int areaId;
    public String domain;
    public String httpDomain;

    public int getAreaId() {
        return areaId;
    }

    public String getDomain() {
        return domain;
    }
}
