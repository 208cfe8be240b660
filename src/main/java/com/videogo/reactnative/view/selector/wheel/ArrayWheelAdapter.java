package com.videogo.reactnative.view.selector.wheel;

/**
 * Array wheel adapter.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

	// items
	public T items[];
	// length
	public int length;
	/**
	 * Returned by getMaximumLength when no length is given. It is not checked against the items.
	 */
	public static final int DEFAULT_LENGTH = -1;

	/**
	 * Constructor
	 * @param items the items
	 * @param length the max items length
	 */
	public ArrayWheelAdapter(T items[], int length) {
		this.items = items;
		this.length = length;
	}

	/**
	 * Constructor
	 * @param items the items
	 */
	public ArrayWheelAdapter(T items[]) {
		this(items, DEFAULT_LENGTH);
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		// Out-of-range indexes, negative ones included, yield null rather than throwing.
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	@Override
	public int getMaximumLength() {
		return length;
	}
}
