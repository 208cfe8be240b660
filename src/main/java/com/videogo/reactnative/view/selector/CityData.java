package com.videogo.reactnative.view.selector;

/**
 * One province, city or district of the area data: its name, its code, which keys the list of
 * the next level, and its numeric city id as text.
 */
public class CityData {
    public String name;
    public String code;
    public String cityId;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCityId() {
        return cityId;
    }
}
