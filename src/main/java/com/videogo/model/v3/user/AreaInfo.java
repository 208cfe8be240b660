package com.videogo.model.v3.user;

import org.parceler.Parcel;

/**
 * An area (country or region) the user can pick: its id, name, dialling code, country code and
 * the server domain that serves it. Areas come from the area list request and are stored as JSON
 * in LocalInfo.
 */
@Parcel(Parcel.Serialization.FIELD)
public class AreaInfo {

    /**
     * Area id sent to the server (GlobalVariable.AREA_ID).
     */
    public int id;
    public String name;
    /**
     * Dialling code, e.g. "86".
     */
    public String telephoneCode;
    /**
     * Country code, compared with Locale.getCountry().
     */
    public String code;
    /**
     * Server address of the area; becomes LocalInfo.servAddr.
     */
    public String domain;
    /**
     * Index letter under which the area is listed.
     */
    public String index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephoneCode() {
        return telephoneCode;
    }

    public void setTelephoneCode(String telephoneCode) {
        this.telephoneCode = telephoneCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
