/*
 * Date format patterns; the presenter uses MONTH_DAY for hour-group header dates.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList;

public class CloudListUtils {

    public static final String MONTH_DAY = "MM/dd";
    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
}
