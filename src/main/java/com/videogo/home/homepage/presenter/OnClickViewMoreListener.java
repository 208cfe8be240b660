/*
 * Told by HomePagePresenter after it shows a group's hidden camera cards.
 */
package com.videogo.home.homepage.presenter;

public interface OnClickViewMoreListener {
    void onClickViewMore();
}
