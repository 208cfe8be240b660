/*
 * A FragmentActivity base that serves skinned resources and keeps its views in step with skin
 * changes. getResources hands out a cached SkinResources wrapper while SkinManager says a skin is
 * needed. onCreate installs the skin inflater factory and registers for change callbacks, which
 * onDestroy removes, and onSkinChanged re-applies the skin to the activity.
 */
package com.oblatix.changeskin.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.SkinResources;
import com.oblatix.changeskin.callback.ISkinChangedListener;
import com.oblatix.changeskin.utils.Utils;

/**
 * @description: 普通SkinActivity基类
 **/

public class BaseSkinActivity extends FragmentActivity implements ISkinChangedListener {

    public Resources mResources;

    @Override
    public Resources getResources() {
        Resources resource = super.getResources();
        Utils.setFontScale(resource, resource.getDisplayMetrics());
        if(!SkinManager.getInstance().needChangeSkin()){
            return resource;
        }
        if (mResources == null) {
            // Built once from the base resources and reused. When the skin is later not needed,
            // the wrapper stays cached but the early return above skips it.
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
        // A fontScale other than 1, such as 1.15, only re-runs setFontScale. At exactly 1 the new
        // configuration is pushed into the wrapper, if built, so it follows changes such as
        // rotation.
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
        SkinManager.getInstance().apply(this);
    }
}
