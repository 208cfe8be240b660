package com.videogo.ysmp.widget.selector;

/**
 * One province, city or district of the area data: its name and its code, which keys the list of
 * the next level.
 */
public class CityData {
    public String name;
    public String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
