/*
 * Hosts the mall web page of one footer tab inside the web container. initData reads the tab index
 * from the launching intent and looks up the locally cached mall config's footer tabs. It then
 * builds mUrl from that tab's URL plus fixed UrlManager parameters, and onWebViewInited loads it.
 * Login and logout events re-run initData and set mLoginStateChanged; the next onResume clears the
 * flag and re-initialises the web content. onResume also highlights the matching tab in a
 * MallTabActivity parent and reloads the cart page, and pressing back on the cart page asks for
 * confirmation first.
 */
package com.videogo.hybrid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.videogo.constant.UrlManager;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.eventbus.mixedevent.LogoutEvent;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.model.v3.mall.MallNativeConfigInfo.FooterTab;
import com.videogo.stat.HikStat;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallActivity extends WebActivity {

    public static final String TAG = MallActivity.class.getSimpleName();
    /** 商城主页 */
    public String mUrl;
    /**
     * Set by login and logout events, then read and cleared in onResume, so the web content is
     * rebuilt once when the activity is next visible.
     */
    public boolean mLoginStateChanged;
    /** 商城tab 集合 */
    public List<FooterTab> mFooterTabs;

    /** 商城tab 索引 */
    public int mMallTabIndex;

    /**
     * position is the footer-tab index that initData reads back; if the extra is absent, initData
     * falls back to tab 0.
     */
    public static Intent createIntent(Context context, int position) {
        return new Intent(context, MallActivity.class)
                .putExtra("com.oblatix.smart.EXTRA_INDEX", position);
    }

    private void initData() {
        mMallTabIndex = getIntent().getIntExtra("com.oblatix.smart.EXTRA_INDEX", 0);
        MallNativeConfigInfo mallNativeConfiginfo = LocalInfo.getInstance().getMallNativeConfiginfo();
        if (null != mallNativeConfiginfo) {
            mFooterTabs = mallNativeConfiginfo.getFooter();
        }
        // With no cached config or an out-of-range index (e.g. 3 tabs and index 3), mUrl keeps its
        // previous value, which is null on the first run.
        if (null != mFooterTabs && mFooterTabs.size() > mMallTabIndex) {
            FooterTab footerTab = mFooterTabs.get(mMallTabIndex);
            mUrl = footerTab.getTagUrl();

            // The parameters are concatenated directly onto the tab URL; no separator is inserted
            // here.
            mUrl = mUrl + UrlManager.PARAM_F + UrlManager.PARAM_FROM;
        }

    }

    private void initTitleBar() {
        setHistoryBack(true);
        setCustomTitle(true);
    }

    private void initViews() {
        initWebContent();
    }

    /**
     * 初始化webview
     */
    @Override
    public void onWebViewInited(int viewId, HikWebView mWebView) {
        super.onWebViewInited(viewId, mWebView);
        mWebView.setWebViewClient(new CustomWebViewClient());
        // mUrl must already be built, which is why onCreate runs initData before initViews.
        loadUrl(mUrl, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initTitleBar();
        initViews();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        LogUtil.debugLog(TAG, "EventBus LoginEvent");
        // Only a login with code 0 refreshes the data and flags a rebuild; other codes leave the
        // page as it is.
        if (event.code == 0) {
            initData();
            mLoginStateChanged = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        LogUtil.debugLog(TAG, "EventBus LogoutEvent");
        // Unlike login, logout refreshes without checking any result code.
        initData();
        mLoginStateChanged = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls the page's PageCallBack JavaScript function each time the activity pauses.
        loadUrl("javascript:PageCallBack()", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoginStateChanged) {
            // The flag is cleared before rebuilding, so one state change causes exactly one
            // re-initialisation.
            mLoginStateChanged = false;
            initViews();
        }
        // When this activity is embedded in a MallTabActivity, it tells the host which tab to mark
        // as selected.
        Activity parent = getParent();
        if (null != parent && parent instanceof MallTabActivity) {
            ((MallTabActivity) parent).setClickByTag(mMallTabIndex);
        }


        if (!TextUtils.isEmpty(mUrl)) {
            Uri uri = Uri.parse(mUrl);
            String host = uri.getHost();
            String path = uri.getPath();
            Uri url = Uri.parse(UrlManager.getInstance().getUrl(UrlManager.URL_STORE));
            // The page is reloaded only when mUrl's host equals the store URL's host and its path
            // is /cart/index, so the cart shows fresh content on every return while other tabs
            // keep their state.
            if (TextUtils.equals(url.getHost(), host) && TextUtils.equals(path, "/cart/index")) {// 商城购物车
                loadUrl(mUrl, null);//刷新webView
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mUrl)) {
            Uri uri = Uri.parse(mUrl);
            String path = uri.getPath();
            // Only the path is compared here, not the host. On the cart, a non-cancelable dialog
            // either records a stat event and stays, or records another event and finishes without
            // animation.
            if ("/cart/index".equals(path)) {// 商城购物车
                new AlertDialog.Builder(this)
                        .setMessage(R.string.close_mall_cart_page_dialog_message)
                        .setPositiveButton(R.string.visit_again, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HikStat.onEvent(81108007);//点击 再逛逛 事件
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(81108006);//点击 返回 事件
                        overridePendingTransition(0, 0);
                        finish();
                    }
                })
                        .setCancelable(false)
                        .create()
                        .show();
            } else {
                // Other pages use the default back handling with the transition animation
                // suppressed.
                overridePendingTransition(0, 0);
                super.onBackPressed();
            }
        } else {
            overridePendingTransition(0, 0);
            super.onBackPressed();
        }
    }

}
