package com.videogo.widget.wheel;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {
	
	/** The default min value */
	private static final int DEFAULT_MIN_VALUE = 0;

	/** The default max value */
	public static final int DEFAULT_MAX_VALUE = 9;
	
	//min value
	private int minValue;
	
	private int intervalValue = 1;
	
	//max value
	private int maxValue;
	
	private String format;
	
	/**
	 * Default constructor
	 */
	public NumericWheelAdapter() {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	/**
	 * Constructor
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 */
	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}
	
	public void setIntervalValue(int intervalValue) {
		this.intervalValue = intervalValue;
	}

	/**
	 * Constructor
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 * @param format the format string
	 */
	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			// Item value grows by the interval per index, e.g. min 5, interval 2, index 3 gives
			// 11.
			int value = minValue + (index * intervalValue);
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// Both ends are counted, e.g. min 0, max 9, interval 2 gives 9 / 2 + 1 = 5 items (0, 2, 4,
		// 6, 8). The max itself appears only when (max - min) is a multiple of the interval.
		return (maxValue - minValue) / intervalValue + 1;
	}

	@Override
	public int getMaximumLength() {
		// Width comes from the larger magnitude, plus one for a minus sign, e.g. -12..5 gives 3.
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxLen = Integer.toString(max).length();
		if (minValue < 0) {
			maxLen++;
		}
		return maxLen;
	}
}
