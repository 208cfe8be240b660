/*
 * Holds one area entry, with an id, name, telephone code and a separate Android name, as a
 * java.io.Serializable bean with three constructors and plain accessors.
 */
package com.videogo.restful.bean.resp;

import java.io.Serializable;

public class AreaItem implements Serializable {
    /**
     * Fixed so that serialized instances still match this class across builds; changing it makes
     * Java reject data written with the old value.
     */
    public static final long serialVersionUID = -349971448579199903L;
    public String androidName;
    public int id;
    public String name;
    public String telephoneCode;

    public AreaItem(int id, String name, String telephoneCode, String androidName) {
        this.id = id;
        this.name = name;
        this.telephoneCode = telephoneCode;
        this.androidName = androidName;
    }

    public String getAndroidName() {
        return this.androidName;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getTelephoneCode() {
        return this.telephoneCode;
    }

    public void setAndroidName(String androidName) {
        this.androidName = androidName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephoneCode(String telephoneCode) {
        this.telephoneCode = telephoneCode;
    }

    /**
     * Leaves androidName null; the no-argument constructor below leaves every field at its
     * default, id 0 and the strings null.
     */
    public AreaItem(int id, String name, String telephoneCode) {
        this.id = id;
        this.name = name;
        this.telephoneCode = telephoneCode;
    }

    public AreaItem() {
    }
}
