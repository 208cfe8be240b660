package com.videogo.ysmp.widget.selector;

import com.videogo.ysmp.widget.selector.wheel.WheelAdapter;

import java.util.List;

/**
 * Shows the names of a list of areas on a wheel; a null list shows nothing.
 */
public class CityWheelAdapter implements WheelAdapter {

    public List<CityData> data;

    public CityWheelAdapter(List<CityData> data) {
        this.data = data;
    }

    /** Shows another list; the wheel reads it on its next layout. */
    public void setData(List<CityData> data) {
        this.data = data;
    }

    @Override
    public int getItemsCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int index) {
        if (data == null || index < 0 || index >= data.size()) {
            return null;
        }
        return data.get(index).getName();
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        if (data != null) {
            for (CityData city : data) {
                if (city.getName() != null) {
                    max = Math.max(max, city.getName().length());
                }
            }
        }
        return max;
    }
}
