/*
 * An AppCompatActivity base that serves skinned resources and installs a skin inflater factory
 * ahead of AppCompat's own. getResources picks a vector-aware wrapper when AppCompat would use
 * VectorEnabledTintResources. onCreate wires the factory and the change listener, onSkinChanged
 * re-applies the skin, and onDestroy removes the listener added in onCreate.
 */
package com.oblatix.changeskin.base;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.core.view.LayoutInflaterCompat;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.SkinResources;
import com.oblatix.changeskin.SkinVectorEnabledTintResources;
import com.oblatix.changeskin.callback.ISkinChangedListener;
import com.oblatix.changeskin.utils.Utils;

/**
 * @description: Compat SkinBaseActivity基类
 **/

public class BaseSkinAppCompatActivity extends AppCompatActivity implements ISkinChangedListener {

    public Resources mResources;

    @SuppressLint("RestrictedApi")
    @Override
    public Resources getResources() {
        Resources resource = super.getResources();
        Utils.setFontScale(resource, resource.getDisplayMetrics());
        if(!SkinManager.getInstance().needChangeSkin()){
            return resource;
        }
        if (mResources == null) {
            // shouldBeUsed is a restricted AppCompat API, hence the SuppressLint. The choice is
            // made once, when the wrapper is first built.
            if (VectorEnabledTintResources.shouldBeUsed()) {
                mResources = new SkinVectorEnabledTintResources(this, resource);
            } else {
                mResources = new SkinResources(this, resource);
            }
        }
        if (mResources != null) {
            Utils.setFontScale(mResources, resource.getDisplayMetrics());
            resource = mResources;
        }
        return resource;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Resources resource = super.getResources();
        // Unlike the other base activities, here the new configuration reaches the wrapper only
        // while a skin is still needed.
        if (newConfig.fontScale != 1)//non-default font size
            Utils.setFontScale(mResources != null ? mResources : resource, resource.getDisplayMetrics());
        else if (SkinManager.getInstance().needChangeSkin() && mResources != null)
            mResources.updateConfiguration(newConfig, resource.getDisplayMetrics());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The factory must be set before super.onCreate: AppCompat installs its own factory there
        // only when the inflater has none, and a LayoutInflater accepts a factory only once. The
        // AppCompat delegate is handed over together with the activity.
        SkinInflaterFactory skinInflaterFactory = new SkinInflaterFactory(this,getDelegate(),this);
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), skinInflaterFactory);
        super.onCreate(savedInstanceState);

        SkinManager.getInstance().addChangedListener(this);
        if(SkinManager.getInstance().needChangeSkin()) {
            Utils.setActivityTitle(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().removeChangedListener(this);
    }

    @Override
    public void onSkinChanged() {
        Utils.setActivityTitle(this);
        SkinManager.getInstance().apply(this);
    }
}
