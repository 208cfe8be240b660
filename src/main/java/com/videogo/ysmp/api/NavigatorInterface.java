/*
 * Host navigation hooks; Ysmp.navigateTo(Uri) hands every non-ysmp URI to navigateTo here.
 */
package com.videogo.ysmp.api;

import android.os.Bundle;

public interface NavigatorInterface {
    /**
     * 屏幕跳转
     */
    boolean navigateTo(String  uri);

    boolean navigateToRn(String biz,String funtionName, Bundle bundle);

    void navigateToMainPage();
}
