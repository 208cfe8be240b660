/*
 * A TabActivity base for skinning. getResources returns a SkinResources wrapper, built on first
 * use, while SkinManager reports a skin is needed. onCreate installs the skin factory and
 * subscribes to changes, and onSkinChanged refreshes the title and re-applies the skin.
 */
package com.oblatix.changeskin.base;

import android.app.TabActivity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.SkinResources;
import com.oblatix.changeskin.callback.ISkinChangedListener;
import com.oblatix.changeskin.utils.Utils;

/**
 * @description: Tab SkinActivity基类
 **/

public class BaseSkinTabActivity extends TabActivity implements ISkinChangedListener {

    public Resources mResources;

    @Override
    public Resources getResources() {
        Resources resource = super.getResources();
        Utils.setFontScale(resource, resource.getDisplayMetrics());
        if(!SkinManager.getInstance().needChangeSkin()){
            return resource;
        }
        if (mResources == null) {
            // Cached in the public mResources field and reused by later calls and by
            // onConfigurationChanged.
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
        // Only a fontScale of exactly 1 sends the new configuration to the wrapper; any other
        // value just re-runs setFontScale.
        if (newConfig.fontScale != 1)//non-default font size
            Utils.setFontScale(mResources != null ? mResources : resource, resource.getDisplayMetrics());
        else if (mResources != null)
            mResources.updateConfiguration(newConfig, resource.getDisplayMetrics());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so only views inflated from here on, such as those from
        // setContentView, pass through the skin factory.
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
        SkinManager.getInstance().apply(this);
    }
}
