/*
 * Declares one callback, onActivityChange, through which implementers receive an Activity.
 */
package com.videogo.common;

import android.app.Activity;

public interface ActivityStackListener {

    void onActivityChange(Activity activity);
}
