/*
 * Gives an ActivityGroup the same skin handling as the other base activities. Resources come from
 * a lazily built SkinResources wrapper while SkinManager reports a skin is needed. The inflater
 * gets the skin factory after super.onCreate, and the activity listens for skin changes from
 * onCreate until onDestroy.
 */
package com.oblatix.changeskin.base;

import android.app.ActivityGroup;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.SkinResources;
import com.oblatix.changeskin.callback.ISkinChangedListener;
import com.oblatix.changeskin.utils.Utils;

/**
 * @description: Activity Group SkinActivity基类
 **/

public class BaseSkinActivityGroup extends ActivityGroup implements ISkinChangedListener {

    public Resources mResources;

    @Override
    public Resources getResources() {

        Resources resource = super.getResources();
        Utils.setFontScale(resource, resource.getDisplayMetrics());
        // When no skin is needed the base resources are returned, even if a wrapper was built
        // earlier.
        if(!SkinManager.getInstance().needChangeSkin()){
            return resource;
        }
        if (mResources == null) {
            mResources = new SkinResources(this, resource);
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
        // A scaled font such as fontScale 1.3 takes the setFontScale path and skips
        // updateConfiguration. At 1 the wrapper, if built, receives the new configuration.
        if (newConfig.fontScale != 1)//non-default font size
            Utils.setFontScale(mResources != null ? mResources : resource, resource.getDisplayMetrics());
        else if (mResources != null)
            mResources.updateConfiguration(newConfig, resource.getDisplayMetrics());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().setFactory(new SkinInflaterFactory(this,this));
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
        // Refreshes the title first, then hands the whole activity to SkinManager.apply.
        SkinManager.getInstance().apply(this);
    }
}
