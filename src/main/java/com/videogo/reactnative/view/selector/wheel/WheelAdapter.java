package com.videogo.reactnative.view.selector.wheel;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
	
	/**
	 * Gets items count
	 * @return the count of wheel items
	 */	
	int getItemsCount();
	
	/**
	 * Gets a wheel item by index.
	 * @param index the item index
	 * @return the wheel item text or null
	 */
	String getItem(int index);
	
	/**
	 * Gets maximum item in length. 
	 * E.g. if wheel contains numbers from 1900 to 2100 the maximum length is 4
	 * @return the maximum length of item text
	 */
	int getMaximumLength();
}
