/*
 * Serves a Java array to the wheel, showing each item as its toString text, with the maximum
 * length fixed at construction.
 */
package com.videogo.widget.wheel;

/**
 * Items of an array, shown through toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
	/**
	 * -1 tells the wheel that the longest item's length is unknown, so WheelView measures the
	 * items itself.
	 */
	public static final int DEFAULT_LENGTH = -1;

	public T[] items;
	public int length;

	public ArrayWheelAdapter(T[] items) {
		this(items, DEFAULT_LENGTH);
	}

	public ArrayWheelAdapter(T[] items, int length) {
		this.items = items;
		this.length = length;
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public int getMaximumLength() {
		return length;
	}
}
