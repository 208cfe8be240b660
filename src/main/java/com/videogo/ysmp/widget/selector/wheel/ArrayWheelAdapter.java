/*
 * Shows the elements of a given array as wheel items, using each element's toString.
 */
package com.videogo.ysmp.widget.selector.wheel;

public class ArrayWheelAdapter<T> implements WheelAdapter {

    /**
     * Returned as the maximum length whenever no length is given.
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
        // Any index outside the array, such as -1 or items.length, returns null instead of
        // throwing.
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

    public void setItem(T[] items) {
        this.items = items;
    }
}
