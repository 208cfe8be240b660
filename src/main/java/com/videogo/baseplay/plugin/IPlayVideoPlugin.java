/*
 * Contract for a plug-in module on a player screen: it declares hooks named after Android's
 * activity callbacks, plus configuration and activity-result events. It builds five views
 * (control, bus, other, landscape, play) through create methods and hands them back through
 * matching getters. It can also be switched on or off.
 */
package com.videogo.baseplay.plugin;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IPlayVideoPlugin {


    void onStart();

    void onResume();

    void onPause();

    void onRestart();

    void onStop();

    void onCreate();

    void onDestroy();

    void onConfigurationChanged(Configuration configuration);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    View createControlView(LayoutInflater inflater, ViewGroup parent);

    View createBusView(LayoutInflater inflater, ViewGroup parent);

    View createOtherView(LayoutInflater inflater, ViewGroup parent);

    View createLandscapeView(LayoutInflater inflater, ViewGroup parent);

    View createPlayView(LayoutInflater inflater, ViewGroup parent);

    View getControlView();

    View getBusView();

    View getOtherView();

    View getLandscapeView();

    View getPlayView();

    void setPluginOn(boolean isPlugin);

}
