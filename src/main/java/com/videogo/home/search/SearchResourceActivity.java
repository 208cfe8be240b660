/*
 * Search screen for the home page and lists. On open, the search box widens from its home-page
 * width to nearly full screen, and it shrinks back before the screen closes. Each text change goes
 * to SearchResourcePresenter, which fills SearchResourceVM. finish() and onAnimationUpdate work
 * together so the page closes after the shrink animation ends, and goBack does the real close and
 * cleanup. Resume, pause and destroy are also forwarded to the shared React Native instance
 * manager.
 */
package com.videogo.home.search;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.home.search.presenter.SearchResourcePresenter;
import com.videogo.home.search.vm.SearchResourceVM;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageActivitySearchResourceBinding;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

/**
 * @ Description: 首页与列表搜索
 */
public class SearchResourceActivity extends BaseActivity implements ValueAnimator.AnimatorUpdateListener {

    public SearchResourcePresenter searchResourcePresenter;

    public SearchResourceVM searchResourceVM;
    public HomePageActivitySearchResourceBinding viewDataBind;

    public ValueAnimator valueAnimator;
    public int homePageSearchWidth;
    public int searchWidth;
    public String searchString;
    /**
     * Set once finish() is called; onAnimationUpdate then treats reaching homePageSearchWidth as
     * the signal to close.
     */
    public boolean isFinish = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding adapter's release runs both here, before the new binding is set, and in
        // goBack when the page closes.
        SearchResourceBindingAdapter.release();
        viewDataBind = DataBindingUtil.setContentView(this, R.layout.home_page_activity_search_resource);
        bindView();
        HikStat.onEvent(16380);
    }

    /*** 初始化视图*/
    private void bindView() {
        initSearchAnim();
        searchResourcePresenter = new SearchResourcePresenter();
        searchResourceVM = new SearchResourceVM();
        viewDataBind.setSearchResourcePresenter(searchResourcePresenter);
        viewDataBind.setSearchResourceVm(searchResourceVM);

        viewDataBind.searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDataBind.searchResourceEt.setText("");
            }
        });

        viewDataBind.searchDelete.setVisibility(View.GONE);

        viewDataBind.searchResourceEt.requestFocus();
        showInputMethod(viewDataBind.searchResourceEt);

        viewDataBind.searchResourceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                HikStat.onEvent(16379);
                searchString = editable.toString();
                if (searchResourcePresenter != null) {
                    // Every edit, including one that clears the text, goes to the presenter; only
                    // the delete button's visibility depends on whether the text is empty.
                    searchResourcePresenter.searchResource(searchString, searchResourceVM);
                }
                if(TextUtils.isEmpty(searchString)){
                    viewDataBind.searchDelete.setVisibility(View.GONE);
                    return;
                }
                viewDataBind.searchDelete.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initSearchAnim() {
        // Posted so that it runs after layout, when the cancel button can report its measured
        // width.
        viewDataBind.cancel.post(new Runnable() {
            @Override
            public void run() {
                homePageSearchWidth = CommonUtils.dip2px(SearchResourceActivity.this, 138);
                int cancelWidth = viewDataBind.cancel.getWidth();
                if (cancelWidth <= 0) {
                    // Fallback for an unmeasured button. For example, at 3x density with matching
                    // font scale, 22dp + 32sp = 66 + 96 = 162 px.
                    cancelWidth = CommonUtils.dip2px(SearchResourceActivity.this, 22) + CommonUtils.sp2px(SearchResourceActivity.this, 32);
                }
                // Example: a 1080 px screen at 3x density with a 162 px cancel button gives 1080 -
                // 60 - 162 = 858 px, animated up from 138dp = 414 px.
                searchWidth = LocalInfo.getInstance().getScreenWidth() - CommonUtils.dip2px(SearchResourceActivity.this, 20) - cancelWidth;
                valueAnimator = new ValueAnimator();
                valueAnimator.setDuration(300);
                valueAnimator.setRepeatCount(0);
                valueAnimator.addUpdateListener(SearchResourceActivity.this);
                startAnimator();
            }
        });
    }

    private void startAnimator() {
        if(viewDataBind == null || valueAnimator == null){
            return;
        }
        valueAnimator.setIntValues(homePageSearchWidth, searchWidth);
        if(!valueAnimator.isRunning()){
            valueAnimator.start();
        }
    }

    @Override
    public void finish() {
        isFinish = true;
        // Before the posted runnable in initSearchAnim has run there is no animator, so the page
        // closes at once without animating.
        if(viewDataBind == null || valueAnimator == null){
            goBack();
            return;
        }
        // Reverses the range so the box shrinks back to its home-page width; goBack then runs from
        // onAnimationUpdate when that width is reached.
        valueAnimator.setIntValues(searchWidth, homePageSearchWidth);
        if(!valueAnimator.isRunning()){
            valueAnimator.start();
            return;
        }
        // If the animator is still running, for example during the opening widening, the page
        // closes immediately instead of waiting.
        goBack();
    }

    // 销毁页面时去掉DataBinding所持有的Activity的Context
    public void goBack(){
        // Calls the superclass finish directly, which bypasses the override above and cannot loop
        // back into the animation.
        super.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        hideInputMethod();
        SearchResourceBindingAdapter.release();
        if(searchResourcePresenter != null){
            searchResourcePresenter.release();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if(viewDataBind == null || viewDataBind.headerSearch == null){
            return;
        }
        int currentWidth = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = viewDataBind.headerSearch.getLayoutParams();
        layoutParams.width = currentWidth;
        viewDataBind.headerSearch.setLayoutParams(layoutParams);
        // The exact comparison works because the animator's final frame reports its end value,
        // homePageSearchWidth.
        if(isFinish && currentWidth == homePageSearchWidth){
            goBack();
        }
    }

    /**
     * React Native host lifecycle hooks
     */
    @Override
    public void onResume() {
        super.onResume();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostResume(this, null);
        if(searchResourcePresenter != null){
            // Repeats the last query when the page returns, passing true as the extra argument;
            // searchString is still null if nothing has been typed.
            searchResourcePresenter.searchResource(searchString, searchResourceVM, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostDestroy(this);
    }
}
