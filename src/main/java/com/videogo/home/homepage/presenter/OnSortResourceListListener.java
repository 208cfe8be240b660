/*
 * Gets the drag's source and target positions after HomePagePresenter sorts.
 */
package com.videogo.home.homepage.presenter;

public interface OnSortResourceListListener {
    void onSort(int sourcePosition, int targetPosition);
}
