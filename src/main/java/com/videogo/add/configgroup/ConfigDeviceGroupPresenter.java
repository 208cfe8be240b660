/*
 * Presenter for the config-group screen that adds no behaviour of its own to BasePresenter; it
 * only keeps the view and context passed to its constructor.
 */
package com.videogo.add.configgroup;

import android.content.Context;

import com.videogo.ui.BasePresenter;

public class ConfigDeviceGroupPresenter extends BasePresenter implements ConfigDeviceGroupContract.Presenter {
    public final ConfigDeviceGroupContract.View mView;
    public final Context mContext;


    public ConfigDeviceGroupPresenter(ConfigDeviceGroupContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }
}
