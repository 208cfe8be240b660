/*
 * Shows a loading state while MallErrorPresenter fetches the mall config. On success it opens the
 * mall tab screen; on failure it shows the error layout, whose refresh button hides the error,
 * shows loading again and retries the fetch. The views must be bound before anything else runs,
 * and the presenter must be set before initdata, because initdata reads it back through
 * getPresenter.
 */
package com.videogo.hybrid;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.MallConfigInfo;
import com.videogo.ui.BaseActivity;
import com.videogo.util.WebUtil;
import com.videogo.widget.loading.LoadingView;

@Route(path = "/web/MallErrorActivity", extras = 5)
public class MallErrorActivity extends BaseActivity<MallErrorContract.Presenter> implements MallErrorContract.View{
    public LinearLayout mErrorLayout;

    public Button mFresh;

    public LoadingView mLoading;
    public MallErrorPresenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mall_error);
        // The view fields are null until this binding runs, so it has to come before initdata and
        // before the click listener is attached.
        ButterKnife.bind(this);
        setPresenter(new MallErrorPresenter(this,this));
        initdata();

        mFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the error view for the loading view before retrying, so only one of the
                // two is visible at a time.
                mErrorLayout.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                mPresenter.getMallNativeConfiginfo();
            }
        });
    }

    private void initdata() {
        // Casts the presenter set just above; the cast would fail if setPresenter were given
        // another Presenter type.
        mPresenter = (MallErrorPresenter)this.getPresenter();
        mLoading.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        mPresenter.getMallNativeConfiginfo();
    }

    @Override
    public void getMallNativeConfiginfoSuccess(MallConfigInfo mallConfigInfo) {
        mLoading.setVisibility(View.GONE);
        // On success the screen moves straight on to the mall tabs; the loading view is hidden
        // first.
        WebUtil.openMallTabActivity(MallErrorActivity.this);
        overridePendingTransition(0,0);
    }

    @Override
    public void getMallNativeConfiginfoFail(VideoGoNetSDKException e) {
        mLoading.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
    }
}
