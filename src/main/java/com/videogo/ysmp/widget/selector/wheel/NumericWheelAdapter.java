/*
 * Produces evenly spaced integers from minValue upward as wheel items, formatted on demand rather
 * than stored.
 */
package com.videogo.ysmp.widget.selector.wheel;

public class NumericWheelAdapter implements WheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;
    public static final int DEFAULT_MIN_VALUE = 0;

    public int intervalValue = 1;
    public int maxValue;
    public int minValue;

    /**
     * When set, this is used as a String.format pattern; for example, "%02d" turns 5 into "05".
     */
    public String format;

    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setIntervalValue(int intervalValue) {
        this.intervalValue = intervalValue;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // With min 0 and interval 5, index 3 gives 15.
            int value = minValue + index * intervalValue;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Integer division drops any leftover step. With min 0, max 59 and interval 5, this gives
        // 59/5+1 = 12 items, running from 0 to 55.
        return (maxValue - minValue) / intervalValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // With min -12 and max 5, the larger magnitude is 12, which has 2 digits, and one more is
        // added for the minus sign, giving 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
