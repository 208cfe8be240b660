package com.videogo.widget.wheel;

/**
 * The items of a WheelView.
 */
public interface WheelAdapter {
	/**
	 * The item's text, null outside the items.
	 */
	String getItem(int index);

	int getItemsCount();

	/**
	 * The longest item's length in characters, -1 when not known.
	 */
	int getMaximumLength();
}
