/*
 * Plain holder of four strings, carrier, indexCode, msg and phone, with public fields and matching
 * getters and setters; nothing is checked, and each field stays null until it is set.
 */
package com.videogo.user.http.model;

public class UnLoginGetVerifySmsCodeData {
    public String carrier;
    public String indexCode;
    public String msg;
    public String phone;

    public String getCarrier() {
        return carrier;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
