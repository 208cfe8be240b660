/*
 * Pairs a contact type with a masked contact string, where type "PHONE" marks a masked phone
 * number and isMobile tests for exactly that value. It implements java.io.Serializable with a
 * fixed serialVersionUID.
 */
package com.videogo.restful.bean.resp;

import java.io.Serializable;

/**
 * 约定:当<code>type=PHONE</code>,<code>fuzzyContact=138****0000</code><br>
 * 当<code>type=EMAIL</code>,<code>fuzzyContact=***@mail.example</code><br>
 */
public class SmsRespInfo implements Serializable {

    public static final long serialVersionUID = -7887671691119316653L;

    public String type;

    public String fuzzyContact;

    public SmsRespInfo() {
    }

    public SmsRespInfo(String type, String fuzzyContact) {
        setType(type);
        setFuzzyContact(fuzzyContact);
    }

    public String getFuzzyContact() {
        return fuzzyContact;
    }

    public String getType() {
        return type;
    }

    /**
     * Case-sensitive test: "phone" or a null type returns false.
     */
    public boolean isMobile() {
        return "PHONE".equals(type);
    }

    public void setFuzzyContact(String fuzzyContact) {
        this.fuzzyContact = fuzzyContact;
    }

    public void setType(String type) {
        this.type = type;
    }
}
