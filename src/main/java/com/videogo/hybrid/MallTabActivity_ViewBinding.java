/*
 * Binds MallTabActivity's views by id from a root view and stores each one on the activity. Clicks
 * on the five tab layouts and the guide button all go to its single onClick. The constructor needs
 * the layout to be in place already. unbind clears every reference once, and a second unbind
 * throws.
 */
package com.videogo.hybrid;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife's binding of MallTabActivity: its @BindView fields and the @OnClick method of the guide's button and
 * the five tabs. unbind reverses both.
 */
public class MallTabActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to reject a second call.
     */
    public MallTabActivity target;
    /**
     * The clickable views are kept here as well as on the activity, so unbind can still remove
     * their listeners after the activity fields are nulled.
     */
    public View firstTabLayoutView;
    public View secondTabLayoutView;
    public View threeTabLayoutView;
    public View fourTabLayoutView;
    public View fifthTabLayoutView;
    public View knownBtnView;

    @UiThread
    public MallTabActivity_ViewBinding(MallTabActivity target) {
        // Binds against the window's decor view, so setContentView must already have run or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallTabActivity_ViewBinding(final MallTabActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type. The quoted text is used only in that message.
        target.mFirstTabIv = Utils.findRequiredViewAsType(source, R.id.first_tab_iv, "field 'mFirstTabIv'", ImageView.class);
        target.mSecondTabIv = Utils.findRequiredViewAsType(source, R.id.second_tab_iv, "field 'mSecondTabIv'", ImageView.class);
        target.mThreeTabIv = Utils.findRequiredViewAsType(source, R.id.three_tab_iv, "field 'mThreeTabIv'", ImageView.class);
        target.mFourTabIv = Utils.findRequiredViewAsType(source, R.id.fourth_tab_iv, "field 'mFourTabIv'", ImageView.class);
        target.mFifthTabIv = Utils.findRequiredViewAsType(source, R.id.fifth_tab_iv, "field 'mFifthTabIv'", ImageView.class);
        target.mFirstTabTv = Utils.findRequiredViewAsType(source, R.id.first_tab_tv, "field 'mFirstTabTv'", TextView.class);
        target.mSecondTabTv = Utils.findRequiredViewAsType(source, R.id.second_tab_tv, "field 'mSecondTabTv'", TextView.class);
        target.mThreeTabTv = Utils.findRequiredViewAsType(source, R.id.three_tab_tv, "field 'mThreeTabTv'", TextView.class);
        target.mFourTabTv = Utils.findRequiredViewAsType(source, R.id.fourth_tab_tv, "field 'mFourTabTv'", TextView.class);
        target.mFifthTabTv = Utils.findRequiredViewAsType(source, R.id.fifth_tab_tv, "field 'mFifthTabTv'", TextView.class);
        // The view is looked up once and then cast, so the same instance serves both the field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.first_tab_layout, "field 'mFirstTabLayout' and method 'onClick'");
        target.mFirstTabLayout = Utils.castView(view, R.id.first_tab_layout, "field 'mFirstTabLayout'", RelativeLayout.class);
        firstTabLayoutView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
        // quick double tap calls onClick once. Its flag is shared by every listener here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every tab and the known button call the same onClick, which has to tell them
                // apart by the clicked view.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_tab_layout, "field 'mSecondTabLayout' and method 'onClick'");
        target.mSecondTabLayout = Utils.castView(view, R.id.second_tab_layout, "field 'mSecondTabLayout'", RelativeLayout.class);
        secondTabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_tab_layout, "field 'mThreeTabLayout' and method 'onClick'");
        target.mThreeTabLayout = Utils.castView(view, R.id.three_tab_layout, "field 'mThreeTabLayout'", RelativeLayout.class);
        threeTabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.four_tab_layout, "field 'mFourTabLayout' and method 'onClick'");
        target.mFourTabLayout = Utils.castView(view, R.id.four_tab_layout, "field 'mFourTabLayout'", RelativeLayout.class);
        fourTabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fifth_tab_layout, "field 'mFifthTabLayout' and method 'onClick'");
        target.mFifthTabLayout = Utils.castView(view, R.id.fifth_tab_layout, "field 'mFifthTabLayout'", RelativeLayout.class);
        fifthTabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mMallContent and mGuideLayout are bound as fields only and get no listener.
        target.mMallContent = Utils.findRequiredViewAsType(source, R.id.mall_content, "field 'mMallContent'", FrameLayout.class);
        target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.mall_guide_layout, "field 'mGuideLayout'", LinearLayout.class);
        // The guide's known button is bound like the tabs, with its view kept for unbind.
        view = Utils.findRequiredView(source, R.id.known_btn, "field 'mKnownBtn' and method 'onClick'");
        target.mKnownBtn = Utils.castView(view, R.id.known_btn, "field 'mKnownBtn'", Button.class);
        knownBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared first, so a second unbind meets null and throws instead
        // of touching the views again.
        MallTabActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding on to views after unbind.
        target.mFirstTabIv = null;
        target.mSecondTabIv = null;
        target.mThreeTabIv = null;
        target.mFourTabIv = null;
        target.mFifthTabIv = null;
        target.mFirstTabTv = null;
        target.mSecondTabTv = null;
        target.mThreeTabTv = null;
        target.mFourTabTv = null;
        target.mFifthTabTv = null;
        target.mFirstTabLayout = null;
        target.mSecondTabLayout = null;
        target.mThreeTabLayout = null;
        target.mFourTabLayout = null;
        target.mFifthTabLayout = null;
        target.mMallContent = null;
        target.mGuideLayout = null;
        target.mKnownBtn = null;

        // Each listener captures the target, so removing it from the view stops later clicks from
        // reaching the activity, and dropping the kept view releases it.
        firstTabLayoutView.setOnClickListener(null);
        firstTabLayoutView = null;
        secondTabLayoutView.setOnClickListener(null);
        secondTabLayoutView = null;
        threeTabLayoutView.setOnClickListener(null);
        threeTabLayoutView = null;
        fourTabLayoutView.setOnClickListener(null);
        fourTabLayoutView = null;
        fifthTabLayoutView.setOnClickListener(null);
        fifthTabLayoutView = null;
        knownBtnView.setOnClickListener(null);
        knownBtnView = null;
    }
}
