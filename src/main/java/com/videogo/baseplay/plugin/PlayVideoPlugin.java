/*
 * Default plug-in implementation bound to one player activity. Every lifecycle hook does nothing,
 * every create and get method returns null, and only the on/off flag holds state. Subclasses
 * override just the views and hooks they supply, so a null view means the plug-in provides none of
 * that kind.
 */
package com.videogo.baseplay.plugin;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.videogo.baseplay.BasePlayerActivity;

public abstract class PlayVideoPlugin implements IPlayVideoPlugin {

    /**
     * Off until setPluginOn is called; being public, it can also be read or written directly
     * without going through the setter.
     */
    public boolean pluginOn = false;

    /**
     * Activity passed to the constructor and returned by getActivity; public and not final, so it
     * may be replaced after construction.
     */
    public BasePlayerActivity mActivity;

    public PlayVideoPlugin(BasePlayerActivity activity) {
        mActivity = activity;
    }

    public BasePlayerActivity getActivity() {
        return mActivity;
    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onRestart() {

    }

    public void onStop() {

    }

    public void onCreate() {

    }

    public void onDestroy() {

    }

    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setPluginOn(boolean pluginOn) {
        this.pluginOn = pluginOn;
    }

    @Override
    public View createControlView(LayoutInflater inflater, ViewGroup parent) {
        // Returns null unless overridden, and the matching getter also returns null, so a subclass
        // that creates a view should override both the create and get methods.
        return null;
    }

    @Override
    public View createBusView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public View createOtherView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public View createLandscapeView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public View createPlayView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public View getControlView() {
        return null;
    }

    @Override
    public View getBusView() {
        return null;
    }

    @Override
    public View getOtherView() {
        return null;
    }

    @Override
    public View getLandscapeView() {
        return null;
    }

    @Override
    public View getPlayView() {
        return null;
    }

}
