/*
 * Shows one mall footer tab as a React Native view. initData picks the tab from the cached config
 * using the intent index, finishes when there is none, and parses the tab's rn_url JSON into biz
 * and entry. The title bar then gets a close button, a title, and configured right buttons, each
 * opening either an RN page or a web page. initView places the ReactRootView that RNCardViewCache
 * holds for this activity, biz and entry. Resume and pause are forwarded to the shared React
 * instance manager, a mallViewShow event is sent whenever the view becomes visible, and onDestroy
 * releases the cached view.
 */
package com.videogo.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

import com.bumptech.glide.Glide;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.model.v3.mall.MallNativeConfigInfo.FooterTab;
import com.videogo.model.v3.mall.MallNativeConfigInfo.FooterTab.RightButton;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.reactnative.view.RNCardViewCache;
import com.videogo.stat.HikStat;
import com.videogo.util.CollectionUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.WebUtil;
import com.videogo.widget.TitleBar;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MallRNHomeActivity extends RootActivity implements ReactRootView.ReactRootViewEventListener {
    public static final String TAG = MallRNHomeActivity.class.getSimpleName();

    /** 商城tab 集合 */
    public List<FooterTab> mFooterTabs;
    /** 商城tab 索引 */
    public int index;
    /** 商城tab */
    public FooterTab mFooterTab;
    /** titleBar */
    public TitleBar mTitleBar;

    /** rn的cardView */
    public FrameLayout mEzReactCardView;
    /**
     * Shared cache instance; views are requested and released with the same activity, biz and
     * entry triple.
     */
    public RNCardViewCache mRNCardViewCache;
    /** 加载rn的 reactRootView */
    public ReactRootView reactRootView;
    /** 聊天链接路径 */
    public final String customerServiceUrl = "//chat.example/chat/mobileChatWin.aspx";
    /** 没有明确定义 */
    public final String loc = "Androidmessage";
    /** 标识 客户端id */
    public static String mClientId;
    /**
     * RN biz entry 参数
     */
    public String biz, entry;

    // rn_url 解析结果
    public JSONObject jsonObject;

    /**
     * Uses the MallIntentConsts key, which initData reads with a default of 0.
     */
    public static Intent createIntent(Context context, int position) {
        return new Intent(context, MallRNHomeActivity.class)
                .putExtra(MallIntentConsts.EXTRA_MALL_TAB_INDEX, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oblatix_hybrid_activity_mall_rn_home);
        mTitleBar = findViewById(R.id.title);
        mEzReactCardView = findViewById(R.id.ez_rn_cv);
        initData();
        // initData has already called finish() in this case; returning here skips the title and
        // view setup, which both dereference mFooterTab.
        if (null == mFooterTab) {
            return;
        }
        initTitle();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        index = getIntent().getIntExtra(MallIntentConsts.EXTRA_MALL_TAB_INDEX, 0);
        MallNativeConfigInfo mallNativeConfiginfo = LocalInfo.getInstance().getMallNativeConfiginfo();
        if (null != mallNativeConfiginfo) {
            mFooterTabs = mallNativeConfiginfo.getFooter();
        }
        // An index past the end of the list, e.g. 2 tabs and index 2, leaves mFooterTab null, so
        // the activity finishes.
        if (!CollectionUtil.isEmpty(mFooterTabs) && mFooterTabs.size() > index) {
            mFooterTab = mFooterTabs.get(index);
        }
        if (null == mFooterTab) {
            finish();
            return;
        }
        // biz entry 解析
        String url = mFooterTab.getRn_url();
        if(!TextUtils.isEmpty(url)) {
            try {
                // rn_url is expected to be a JSON object string with biz and entry keys; a parse
                // error is only logged.
                jsonObject = new JSONObject(url);
                biz = jsonObject.optString("biz");
                entry = jsonObject.optString("entry");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mRNCardViewCache = RNCardViewCache.getInstance();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        addTitleLeftBtn();
    }

    /**
     * 增加标题栏按钮及标题
     */
    private void addTitleLeftBtn() {
        initTitleLeftBtn();
        initTitleText();
        applyMallTabTitleRightBtn(mFooterTab);
    }

    /**
     * 标题栏左侧关闭按钮
     */
    private void initTitleLeftBtn() {
        ImageButton btn = new ImageButton(this);
        btn.setBackground(getResources().getDrawable(R.drawable.mall_close_select));
        // A 22dp square button, vertically centred, added to the left side of the title bar.
        LayoutParams layout = new LayoutParams(CommonUtils.dip2px(this, 22), CommonUtils.dip2px(this, 22));
        layout.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        btn.setLayoutParams(layout);
        mTitleBar.addLeftView(btn, CommonUtils.dip2px(this, 12));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 商城tab TitleText
     */
    private void initTitleText() {
        String tagName = "";
        // The title falls back to an empty string when the tab has no middle items or its first
        // item is null.
        if (null != mFooterTab && !CollectionUtil.isEmpty(mFooterTab.getMiddle()) && null != mFooterTab.getMiddle().get(0)) {
            tagName = mFooterTab.getMiddle().get(0).getTagName();
        }
        mTitleBar.setTitle(tagName);
    }

    /**
     * 商城title 右按钮
     */
    private void applyMallTabTitleRightBtn(FooterTab shortVideoTab) {
        // Skips adding buttons when the activity is already finishing, e.g. after initData found
        // no tab.
        if (isFinishing()) {
            return;
        }
        final List<RightButton> rightBtns = shortVideoTab.getRight();
        if (rightBtns != null) {
            // Each right button becomes a 22dp image with a 12dp right margin. Glide loads its
            // small image asynchronously, so the icon may appear after the button is added.
            for (int i = 0; i <= rightBtns.size() - 1; i++) {
                final RightButton btn = rightBtns.get(i);

                ImageView btnImage = new ImageView(this);
                Glide.with(this)
                        .asDrawable()
                        .load(btn.getSmallImageUrl())
                        .into(btnImage);
                LayoutParams layout = new LayoutParams(CommonUtils.dip2px(this, 22), CommonUtils.dip2px(this, 22));
                layout.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                layout.setMargins(0, 0, CommonUtils.dip2px(this, 12), 0);
                btnImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stat event id comes from the button's own config.
                        HikStat.onEvent(btn.getStatsId());
                        String rn_url = btn.getRn_url();
                        String reactNativeBizName = null;
                        String reactNativeEntryName = null;
                        // 获取是否是RN的按钮
                        if(!TextUtils.isEmpty(rn_url)) {
                            try {
                                jsonObject = new JSONObject(rn_url);
                                reactNativeBizName = jsonObject.optString("biz");
                                reactNativeEntryName = jsonObject.optString("entry");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The RN route is used only when react_native is 1 and both biz and entry
                        // are non-empty. Otherwise the tag URL is opened, e.g. a button with
                        // react_native 1 but no entry opens its tagUrl.
                        if (btn.getReact_native() == 1 && !TextUtils.isEmpty(reactNativeBizName)
                                && !TextUtils.isEmpty(reactNativeEntryName)) {
                            // RN 页面参数
                            MallRNViewParamete mallRNViewParamete = new MallRNViewParamete();
                            mallRNViewParamete.setBiz(reactNativeBizName);
                            mallRNViewParamete.setEntry(reactNativeEntryName);
                            JSONObject mallParmeter = null;
                            try {
                                // The parameter object is serialised to JSON and re-parsed; if
                                // parsing fails, null is passed to startReactNaive.
                                mallParmeter = new JSONObject(JsonUtils.toJson(mallRNViewParamete));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            RNActivityUtils.startReactNaive(MallRNHomeActivity.this,mallParmeter);
                        } else {
                            String rightBtnTagUrl = btn.getTagUrl();
                            // Customer service is detected by substring match. The URL then gets
                            // the encoded user name, utype 1 or 0 from isOsShopAccount, and a sign
                            // equal to the MD5 of the user name joined to the MD5 of a fixed
                            // string; with no user name, the bare page is used.
                            if (!TextUtils.isEmpty(rightBtnTagUrl) && rightBtnTagUrl.contains(customerServiceUrl)) {// 在线客服
                                if (null == mClientId) {
                                    mClientId = UUID.randomUUID().toString();
                                }
                                String username = LocalInfo.getInstance().getRealUserName();
                                String utype = LocalInfo.getInstance().isOsShopAccount() ? "1" : "0";
                                String sign = MD5Util.getMD5String(username + MD5Util.getMD5String("webchat.example"));
                                String urlApp ;
                                if (!TextUtils.isEmpty(username)) {
                                    urlApp = "https://webchat.example/webchat/customer-service/customer-service.html?user_name=" + Uri.encode(username) + "&utype=" + utype + "&sign=" + sign;

                                } else {
                                    urlApp = "https://webchat.example/webchat/customer-service/customer-service.html";
                                }
                                LogUtil.d(TAG, "rightBtnTagUrl :" + urlApp);

                                rightBtnTagUrl = urlApp;
                            }
                            // Any URL that is not an RN route, rewritten or not, ends up in the
                            // common web activity.
                            WebUtil.openUrlByCommonWebActivity(MallRNHomeActivity.this, rightBtnTagUrl, null, true);
                        }
                    }
                });
                mTitleBar.addRightView(btnImage, layout);
            }
        }
    }

    /**
     * 初始化rn的view
     */
    private void initView() {
        // The cached view may still be attached to an earlier host. A child that already has a
        // parent cannot be added again, so it is detached first; only a FrameLayout parent is
        // handled, and any error is only logged.
        reactRootView = mRNCardViewCache.getReactRootView(this, biz, entry);
        try {
            reactRootView.setEventListener(this);
            ViewParent viewParent = reactRootView.getParent();

            if (viewParent instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) viewParent;
                parent.removeAllViews();
            }
            mEzReactCardView.removeAllViews();
            mEzReactCardView.addView(reactRootView);
        }catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 通知rn商城页面可见
     */
    private void sendOnResumeEventToRn() {
        WritableMap resultMap = new WritableNativeMap();
        // Re-reads the view from the cache before taking its root tag; if it is null, the event is
        // sent without rootTag.
        this.reactRootView = mRNCardViewCache.getReactRootView(this, biz, entry);
        if (null != reactRootView) {
            resultMap.putInt("rootTag", reactRootView.getRootViewTag());
        }
        EZReactContextManager.sendEvent("mallViewShow", resultMap);
    }

    /** 页面是否可见 */
    public boolean isMallViewShow;

    @Override
    public void onResume() {
        super.onResume();
        // Set before the event is sent so that onAttachedToReactInstance can tell whether the page
        // is visible.
        isMallViewShow = true;
        // 通知RN宿主恢复
        ReactNativeHost host = EZReactContextManager.getReactNativeHost();
        ReactInstanceManager reactInstanceManager = host.getReactInstanceManager();
        // Passes no default back-button handler to the React host.
        reactInstanceManager.onHostResume(this, null);
        sendOnResumeEventToRn();
    }

    @Override
    public void onAttachedToReactInstance(ReactRootView reactRootView) {
        // Covers a React instance that attaches after onResume: the visibility event is sent then,
        // and only while the page is visible.
        if ((null != reactRootView) && isMallViewShow) {
            sendOnResumeEventToRn();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a later attach while paused sends no visibility event.
        isMallViewShow = false;
        // 通知RN宿主暂停
        ReactNativeHost host = EZReactContextManager.getReactNativeHost();
        ReactInstanceManager reactInstanceManager = host.getReactInstanceManager();
        reactInstanceManager.onHostPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mRNCardViewCache) {
            // Releases the cached view under the same triple used in initView; the null check
            // covers an onCreate that ended before the cache was fetched.
            mRNCardViewCache.onDestroy(this, biz, entry);
        }
    }

}
