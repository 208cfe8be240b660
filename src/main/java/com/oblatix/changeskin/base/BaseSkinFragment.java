/*
 * A platform Fragment base that receives skin-change callbacks from the moment its view exists
 * until onDestroy. onSkinChanged is empty here, so a subclass must override it to react.
 */
package com.oblatix.changeskin.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.callback.ISkinChangedListener;

/**
 * description: Fragment基类
 **/

public class BaseSkinFragment extends Fragment implements ISkinChangedListener {

    @Override
    public void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().removeChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SkinManager.getInstance().addChangedListener(this);
    }

    @Override
    public void onSkinChanged() {

    }
}
