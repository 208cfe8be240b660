/*
 * Binds MainTabActivity's views for Butterknife. The constructor looks up each required view under
 * the source view, which defaults to the window's decor view, and assigns it to the activity's
 * fields. It also attaches debounced click listeners on the three tab layouts that forward to
 * target.onClick. Those three views are kept here so that unbind can remove their listeners after
 * it clears every activity field it set.
 */
package com.videogo.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.R;

public class MainTabActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    public MainTabActivity target;

    /**
     * Held only so unbind can detach the click listener added to it.
     */
    public View myLayoutView;
    public View moreLayoutView;
    public View smartLayoutView;

    @UiThread
    public MainTabActivity_ViewBinding(MainTabActivity target) {
        // Searches the whole decor view, so the activity's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using this description, when the id is absent from the layout,
        // so a missing view fails here instead of as a later null field.
        view = Utils.findRequiredView(source, R.id.tab_myvstone_layout, "field 'mMyLayout' and method 'onClick'");
        target.mMyLayout = Utils.castView(view, R.id.tab_myvstone_layout, "field 'mMyLayout'", ViewGroup.class);
        myLayoutView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a
        // rapid double tap on a tab reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_more_layout, "field 'mMoreLayout' and method 'onClick'");
        target.mMoreLayout = Utils.castView(view, R.id.tab_more_layout, "field 'mMoreLayout'", ViewGroup.class);
        moreLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_smart_layout, "field 'mSmartLayout' and method 'onClick'");
        target.mSmartLayout = Utils.castView(view, R.id.tab_smart_layout, "field 'mSmartLayout'", ViewGroup.class);
        smartLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Icons and labels get no listeners; findRequiredViewAsType also checks the class and
        // throws if, for example, tab_more_btn is not an ImageView.
        target.mMyIcon = Utils.findRequiredViewAsType(source, R.id.tab_myvstone_btn, "field 'mMyIcon'", ImageView.class);
        target.mMoreIcon = Utils.findRequiredViewAsType(source, R.id.tab_more_btn, "field 'mMoreIcon'", ImageView.class);
        target.mSmartIcon = Utils.findRequiredViewAsType(source, R.id.tab_smart_iv, "field 'mSmartIcon'", ImageView.class);
        target.mMyTextView = Utils.findRequiredViewAsType(source, R.id.tab_myvstone_tv, "field 'mMyTextView'", TextView.class);
        target.mMoreTextView = Utils.findRequiredViewAsType(source, R.id.tab_more_tv, "field 'mMoreTextView'", TextView.class);
        target.mSmartTv = Utils.findRequiredViewAsType(source, R.id.tab_smart_tv, "field 'mSmartTv'", TextView.class);
        target.mBottonView = Utils.findRequiredView(source, R.id.botton_view, "field 'mBottonView'");
        target.mMyNoticeView = Utils.findRequiredView(source, R.id.version_new_iv, "field 'mMyNoticeView'");
        target.mNaviBarDivider = Utils.findRequiredView(source, R.id.navi_bar_divider, "field 'mNaviBarDivider'");
        target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar_layout, "field 'bottomBarLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local copy so the activity's fields can still be reset after this.target is
        // cleared.
        MainTabActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mMyLayout = null;
        target.mMoreLayout = null;
        target.mSmartLayout = null;
        target.mMyIcon = null;
        target.mMoreIcon = null;
        target.mSmartIcon = null;
        target.mMyTextView = null;
        target.mMoreTextView = null;
        target.mSmartTv = null;
        target.mBottonView = null;
        target.mMyNoticeView = null;
        target.mNaviBarDivider = null;
        target.bottomBarLayout = null;

        // Listeners are removed through the views held here, because the activity's matching
        // fields were already set to null above.
        this.myLayoutView.setOnClickListener(null);
        this.myLayoutView = null;
        this.moreLayoutView.setOnClickListener(null);
        this.moreLayoutView = null;
        this.smartLayoutView.setOnClickListener(null);
        this.smartLayoutView = null;
    }
}
