/*
 * Adds no state or behaviour beyond HomePageViewModel.
 */
package com.videogo.home.search.vm;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;

public class LineVM extends HomePageViewModel {
}
