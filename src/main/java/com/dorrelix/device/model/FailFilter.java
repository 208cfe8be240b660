/*
 * Holds a filter string, an integer code and a message; BEAN serialization lets Parceler carry it
 * through these getters and setters.
 */
package com.dorrelix.device.model;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class FailFilter {

    private String  filter;
    /**
     * code is 0 until setCode is called; the two strings start as null.
     */
    private int     code;
    private String  message;

    public int      getCode() {
        return code;
    }
    public String   getFilter() {
        return filter;
    }
    public String   getMessage() {
        return message;
    }
    public void     setCode(int code) {
        this.code = code;
    }
    public void     setFilter(String filter) {
        this.filter = filter;
    }
    public void     setMessage(String message) {
        this.message = message;
    }



}
