/*
 * ARouter provider that handles an incoming notification Intent and switches family by id from an
 * Activity, returning a boolean.
 */
package com.videogo.xrouter.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushNotificationService extends IProvider {

    void receiveNotification(Context context, Intent intent);

    boolean switchFamily(String familyId, Activity fromWhere);

}
