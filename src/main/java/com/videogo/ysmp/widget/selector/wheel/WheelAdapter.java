/*
 * Supplies a wheel with its item text, item count and maximum item length.
 */
package com.videogo.ysmp.widget.selector.wheel;

public interface WheelAdapter {

    String getItem(int index);

    int getItemsCount();

    int getMaximumLength();
}
