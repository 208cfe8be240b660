/*
 * Bean holding a filter string, a numeric code and a message; Parceler's BEAN mode moves it
 * through these getters and setters, so each field needs both.
 */
package com.videogo.model.v3.device;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class FailFilter {

    public String filter;
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getFilter() {
        return filter;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
