/*
 * Hosts five mall pages inside one activity group, one per footer tab in the locally cached mall
 * config, and switches between them with the local activity manager. onCreate registers for
 * EventBus, posts a MallTabEvent over HermesEventBus, then runs initData, initView and
 * initCurrentTab in that order; initData finishes the activity when the config lacks five non-null
 * tabs. The shown page is tracked in mCurrentTag, and each switch pairs setContentByTag, which
 * shows the page, with setClickByTag, which swaps the icons and disables the active tab. Switches
 * come from tab clicks, RN tab events, home-page events and a home flag checked in onResume, and
 * pressing back on the cart page asks for confirmation.
 */
package com.videogo.hybrid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.eventbus.hybridevent.GoToMallHomePageEvent;
import com.videogo.main.RootActivityGroup;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.reactnative.eventbus.RNChangeMallTab;
import com.videogo.stat.HikStat;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.xrouter.navigator.ServiceNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Registered as an ARouter route so other modules can open the mall by path instead of by class.
 */
@Route(path = "/web/MallTabActivity", extras = 5)
public class MallTabActivity extends RootActivityGroup {

    public static final String TAG = "MallTabActivity";

    @BindView(R.id.first_tab_iv)
    public ImageView mFirstTabIv;
    @BindView(R.id.second_tab_iv)
    public ImageView mSecondTabIv;
    @BindView(R.id.three_tab_iv)
    public ImageView mThreeTabIv;
    @BindView(R.id.fourth_tab_iv)
    public ImageView mFourTabIv;
    @BindView(R.id.fifth_tab_iv)
    public ImageView mFifthTabIv;

    @BindView(R.id.first_tab_tv)
    public TextView mFirstTabTv;
    @BindView(R.id.second_tab_tv)
    public TextView mSecondTabTv;
    @BindView(R.id.three_tab_tv)
    public TextView mThreeTabTv;
    @BindView(R.id.fourth_tab_tv)
    public TextView mFourTabTv;
    @BindView(R.id.fifth_tab_tv)
    public TextView mFifthTabTv;

    @BindView(R.id.first_tab_layout)
    public RelativeLayout mFirstTabLayout;
    @BindView(R.id.second_tab_layout)
    public RelativeLayout mSecondTabLayout;
    @BindView(R.id.three_tab_layout)
    public RelativeLayout mThreeTabLayout;
    @BindView(R.id.four_tab_layout)
    public RelativeLayout mFourTabLayout;
    @BindView(R.id.fifth_tab_layout)
    public RelativeLayout mFifthTabLayout;

    @BindView(R.id.mall_content)
    public FrameLayout mMallContent;


    //引导页
    @BindView(R.id.mall_guide_layout)
    public LinearLayout mGuideLayout;
    @BindView(R.id.known_btn)
    public Button mKnownBtn;

    /**
     * Glide request builders indexed 0 to 4 like footerTabs; each pairs a local placeholder with
     * the tab's remote icon URL. Both arrays are built once in initData and replayed with into()
     * on every tab switch.
     */
    public RequestBuilder[] mMallTabDefaultDrawables;
    public RequestBuilder[] mMallTabSelectDrawables;

    /**
     * Index of the tab whose page is shown; it holds the int default 0 until initCurrentTab first
     * calls setContentByTag.
     */
    public int mCurrentTag;
    /**
     * Index of the tab whose URL path counts as the mall home page; it stays 0 when no tab
     * matches.
     */
    public int mMallHomePageTag;
    /**
     * Launch intent per tab index 0 to 4; setContentByTag also uses the index, as a string, as the
     * local activity id.
     */
    public Map<Integer, Intent> mIntentMap = new HashMap<Integer, Intent>();

    public MallNativeConfigInfo mMallNativeConfiginfo;
    public List<MallNativeConfigInfo.FooterTab> mFooterTabList;

    //前5个tab标签
    public MallNativeConfigInfo.FooterTab[] footerTabs;

    /**
     * Set by initCurrentTab only when a footer tab's path matched a home path.
     */
    public boolean hasHomePage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_tab);
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Posted before the config is read, so it goes out even when initData then finishes the
        // activity.
        HermesEventBus.getDefault().post(new MallTabEvent());
        // initData must run first: initView reads footerTabs and initCurrentTab starts pages from
        // mIntentMap, both filled here.
        initData();
        initView();
        initCurrentTab();
    }

    private void initData() {
        mMallNativeConfiginfo = LocalInfo.getInstance().getMallNativeConfiginfo();
        mFooterTabList = mMallNativeConfiginfo.getFooter();
        // Needs at least five entries with the first five non-null; entries past index 4 are not
        // used for pages or icons. On failure footerTabs and both drawable arrays stay null, which
        // the later guards check.
        if(null == mFooterTabList || mFooterTabList.size() < 5||null == mFooterTabList.get(0)||
                null == mFooterTabList.get(1)||null == mFooterTabList.get(2)||
                null == mFooterTabList.get(3)||null == mFooterTabList.get(4)){
            finish();
            return;
        }
        footerTabs = new MallNativeConfigInfo.FooterTab[]{mFooterTabList.get(0),mFooterTabList.get(1), mFooterTabList.get(2), mFooterTabList.get(3), mFooterTabList.get(4)};
        for(int i = 0;i < 5;i++){
            MallNativeConfigInfo.FooterTab footerTab = footerTabs[i];
            String biz = null;
            String entry = null;
            String rnUrl = footerTab.getRn_url();
            // rn_url holds a JSON object with biz and entry keys; a parse failure leaves both
            // null, and optString gives an empty string for a missing key.
            if(!TextUtils.isEmpty(rnUrl)){
                try {
                    JSONObject jsonObject = new JSONObject(rnUrl);
                    biz = jsonObject.optString("biz");
                    entry = jsonObject.optString("entry");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A tab gets the React Native page only when react_native is 1 and both biz and entry
            // are non-empty, otherwise the web page. For example react_native 1 with rn_url
            // {"biz":"x"} has an empty entry and falls back to MallActivity.
            if(1 == footerTab.getReact_native() && !TextUtils.isEmpty(biz) && !TextUtils.isEmpty(entry)){
                mIntentMap.put(i, MallRNHomeActivity.createIntent(MallTabActivity.this, i));
            }else {
                mIntentMap.put(i, MallActivity.createIntent(MallTabActivity.this, i));
            }
        }
        initTabDefaultDrawable();
        initTabSelectDrawable();
    }

    private void initTabDefaultDrawable(){
        // Element i pairs a fixed placeholder with footerTabs[i].getImageUrl(), so the order must
        // match the tab order.
        mMallTabDefaultDrawables = new RequestBuilder[]
                {Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_home))
                        .load(footerTabs[0].getImageUrl()),
                Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_classify))
                        .load(footerTabs[1].getImageUrl()),
                Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_selection))
                        .load(footerTabs[2].getImageUrl()),
                Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_car))
                        .load(footerTabs[3].getImageUrl()),
                Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_my))
                        .load(footerTabs[4].getImageUrl())};
    }

    private void initTabSelectDrawable() {
        // Same layout as the default icons but with the selected URLs and selected placeholders.
        mMallTabSelectDrawables = new RequestBuilder[]
                {Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_home_sel_2x))
                        .load(footerTabs[0].getSelectedImageUrl()),
                Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_classify_sel))
                        .load(footerTabs[1].getSelectedImageUrl()),
                Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_selection_sel))
                        .load(footerTabs[2].getSelectedImageUrl()),
                Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_car_sel))
                        .load(footerTabs[3].getSelectedImageUrl()),
                Glide.with(this).asDrawable()
                        .apply(new RequestOptions().placeholder(R.drawable.bar_my_sel))
                        .load(footerTabs[4].getSelectedImageUrl())};
    }

    private void initView() {
        // The guide overlay stays visible on each launch until known_btn clears the stored flag.
        if (LocalInfo.getInstance().isShowMallGuidePage()) {
            mGuideLayout.setVisibility(View.VISIBLE);
        } else {
            mGuideLayout.setVisibility(View.GONE);
        }

        // footerTabs is null when initData finished early; the guide visibility above is still
        // applied.
        if(null == footerTabs || footerTabs.length < 5){
            return;
        }
        mFirstTabTv.setText(footerTabs[0].getTagName());
        mSecondTabTv.setText(footerTabs[1].getTagName());
        mThreeTabTv.setText(footerTabs[2].getTagName());
        mFourTabTv.setText(footerTabs[3].getTagName());
        mFifthTabTv.setText(footerTabs[4].getTagName());

    }

    @OnClick(value = {R.id.known_btn, R.id.first_tab_layout, R.id.second_tab_layout, R.id.three_tab_layout, R.id.four_tab_layout, R.id.fifth_tab_layout})
    public void onClick(View v) {
        // Each tab branch does nothing when that tab is already current, as a second guard beside
        // the layout being disabled. getStatsId must parse as an integer, since Integer.valueOf
        // throws before the switch otherwise.
        int viewId = v.getId();
        if (viewId == R.id.known_btn) {
            mGuideLayout.setVisibility(View.GONE);
            LocalInfo.getInstance().setShowMallGuidePage(false);
        } else if (viewId == R.id.first_tab_layout) {
            if (mCurrentTag != 0) {
                HikStat.onEvent(Integer.valueOf(footerTabs[0].getStatsId()));
                setContentByTag(0);
                setClickByTag(0);
            }
        } else if (viewId == R.id.second_tab_layout) {
            if (1 != mCurrentTag) {
                HikStat.onEvent(Integer.valueOf(footerTabs[1].getStatsId()));
                setContentByTag(1);
                setClickByTag(1);
            }
        } else if (viewId == R.id.three_tab_layout) {
            if (2 != mCurrentTag) {
                HikStat.onEvent(Integer.valueOf(footerTabs[2].getStatsId()));
                setContentByTag(2);
                setClickByTag(2);
            }
        } else if (viewId == R.id.four_tab_layout) {
            if (3 != mCurrentTag) {
                HikStat.onEvent(Integer.valueOf(footerTabs[3].getStatsId()));
                setContentByTag(3);
                setClickByTag(3);
            }
        } else if (viewId == R.id.fifth_tab_layout) {
            if (4 != mCurrentTag) {
                HikStat.onEvent(Integer.valueOf(footerTabs[4].getStatsId()));
                setContentByTag(4);
                setClickByTag(4);
            }
        }
        // Runs after every click, the guide button included; once the shown tab is not the home
        // tab the stored flag is cleared, so onResume stops pulling back to home.
        if (mCurrentTag != mMallHomePageTag) {
            LocalInfo.getInstance().setShowMallHomePage(false);
        }
    }

    /**
     * Returns without change when the icon arrays were not built. Each case loads the selected
     * icon into the chosen tab and default icons into the other four, and disables only the chosen
     * layout; tags outside 0 to 4 change nothing.
     */
    public void setClickByTag(int tag) {
        if (null == mMallTabSelectDrawables||null == mMallTabDefaultDrawables||
                mMallTabSelectDrawables.length < 5||mMallTabDefaultDrawables.length < 5) {
            return;
        }
        switch (tag) {
            case 0:
                mMallTabSelectDrawables[0].into(mFirstTabIv);
                mMallTabDefaultDrawables[1].into(mSecondTabIv);
                mMallTabDefaultDrawables[2].into(mThreeTabIv);
                mMallTabDefaultDrawables[3].into(mFourTabIv);
                mMallTabDefaultDrawables[4].into(mFifthTabIv);

                mFirstTabLayout.setEnabled(false);
                mSecondTabLayout.setEnabled(true);
                mThreeTabLayout.setEnabled(true);
                mFourTabLayout.setEnabled(true);
                mFifthTabLayout.setEnabled(true);
                break;
            case 1:
                mMallTabSelectDrawables[1].into(mSecondTabIv);
                mMallTabDefaultDrawables[0].into(mFirstTabIv);
                mMallTabDefaultDrawables[2].into(mThreeTabIv);
                mMallTabDefaultDrawables[3].into(mFourTabIv);
                mMallTabDefaultDrawables[4].into(mFifthTabIv);

                mFirstTabLayout.setEnabled(true);
                mSecondTabLayout.setEnabled(false);
                mThreeTabLayout.setEnabled(true);
                mFourTabLayout.setEnabled(true);
                mFifthTabLayout.setEnabled(true);
                break;
            case 2:
                mMallTabSelectDrawables[2].into(mThreeTabIv);
                mMallTabDefaultDrawables[0].into(mFirstTabIv);
                mMallTabDefaultDrawables[1].into(mSecondTabIv);
                mMallTabDefaultDrawables[3].into(mFourTabIv);
                mMallTabDefaultDrawables[4].into(mFifthTabIv);

                mFirstTabLayout.setEnabled(true);
                mSecondTabLayout.setEnabled(true);
                mThreeTabLayout.setEnabled(false);
                mFourTabLayout.setEnabled(true);
                mFifthTabLayout.setEnabled(true);
                break;
            case 3:
                mMallTabSelectDrawables[3].into(mFourTabIv);
                mMallTabDefaultDrawables[0].into(mFirstTabIv);
                mMallTabDefaultDrawables[1].into(mSecondTabIv);
                mMallTabDefaultDrawables[2].into(mThreeTabIv);
                mMallTabDefaultDrawables[4].into(mFifthTabIv);

                mFirstTabLayout.setEnabled(true);
                mSecondTabLayout.setEnabled(true);
                mThreeTabLayout.setEnabled(true);
                mFourTabLayout.setEnabled(false);
                mFifthTabLayout.setEnabled(true);
                break;
            case 4:
                mMallTabSelectDrawables[4].into(mFifthTabIv);
                mMallTabDefaultDrawables[0].into(mFirstTabIv);
                mMallTabDefaultDrawables[1].into(mSecondTabIv);
                mMallTabDefaultDrawables[2].into(mThreeTabIv);
                mMallTabDefaultDrawables[3].into(mFourTabIv);

                mFirstTabLayout.setEnabled(true);
                mSecondTabLayout.setEnabled(true);
                mThreeTabLayout.setEnabled(true);
                mFourTabLayout.setEnabled(true);
                mFifthTabLayout.setEnabled(false);
                break;
            default:
                return;
        }
    }

    /**
     * Closes the activities stacked above the lowest instance of the given class, keeping the mall
     * pages.
     */
    public void clearMallHomeTop(Class<? extends Activity> ignoreActivity) {
        // Top index of the stack; with size 6 it is 5.
        int finalism = ActivityStack.getInstance().getSize() - 1;
        int min = 0;
        // find the lowest stack index above the root holding the given activity class
        for (int i = finalism; i > 0; i--) {
            Activity activity = ActivityStack.getInstance().getActivity(i);
            if (activity.getClass().equals(ignoreActivity)) {
                min = i;
            }
        }

        // min stays 0 when the class is absent or only at the root, and then nothing is finished.
        if (min > 0) {
            // Finishes indices from the top down to min + 1 unless they are MallRNHomeActivity or
            // MallActivity. With min 2 and top 5 that covers 5, 4 and 3, so a second instance of
            // the given class above min is finished too.
            for (int i = finalism; i > min; i--) {
                Activity activity = ActivityStack.getInstance().getActivity(i);
                if (!MallRNHomeActivity.class.equals(activity.getClass()) && !MallActivity.class.equals(activity.getClass())) {
                    activity.finish();
                }
            }
        }
    }

    public void initCurrentTab() {
        if (null != mFooterTabList) {
            // Scans every footer tab, not just the first five; the first whose path is empty, "/",
            // "/default/index" or "/default/index.html" becomes home.
            for (int i = 0; i < mFooterTabList.size(); i++) {
                MallNativeConfigInfo.FooterTab item = mFooterTabList.get(i);
                if(null == item){
                    continue;
                }
                Uri uri = Uri.parse(item.getTagUrl());
                String path = uri.getPath();
                if ("".equals(path) || "/".equals(path) || "/default/index".equals(path) || "/default/index.html".equals(path)) {
                    // i % 5 maps a match past index 4 into range, so a match at index 6 makes tab
                    // 1 the home tab.
                    mMallHomePageTag = i % 5;
                    setContentByTag(mMallHomePageTag);
                    setClickByTag(mMallHomePageTag);
                    hasHomePage = true;
                    break;
                }
            }
            // Without a home path the first tab is shown and mMallHomePageTag keeps 0.
            if (!hasHomePage) {
                setContentByTag(0);
                setClickByTag(0);
            }
        }

    }

    private void setContentByTag(int tag) {
        // The previous page's decor view is hidden rather than removed, so its state survives the
        // switch.
        Activity lastActivity = getLocalActivityManager().getCurrentActivity();
        if (null != lastActivity) {
            lastActivity.getWindow().getDecorView().setVisibility(View.GONE);
        }
        Window window;
        try {
            // Starts the page under id String.valueOf(tag) with that tab's intent; switching from
            // 0 to 3 hides window "0" and starts "3".
            window = getLocalActivityManager().startActivity(String.valueOf(tag), mIntentMap.get(tag));
            View view = window.getDecorView();
            view.setVisibility(View.VISIBLE);
            // A page started before under the same id can return a decor view that is already
            // attached; adding it again would throw, so only an unattached view is added.
            if(view.getParent() == null){
                mMallContent.addView(view);
            }
        }catch (Exception | Error e){
            e.printStackTrace();
            LogUtil.e(TAG,e.getMessage());
        }
        mCurrentTag = tag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RNChangeMallTab tab) {
        // An unparseable index keeps 0 and switches to the first tab. "3" selects tab 3, "7" is
        // ignored by the range check, "abc" selects tab 0. There is no check against the current
        // tab, so the page is reselected even when it is already shown.
        int intIndex = 0;
        try {
            intIndex = Integer.valueOf(tab.index);
        }catch (Exception e){
            LogUtil.errorLog(TAG,e.getMessage());
        }
        if (intIndex < 0 || intIndex > 4) {
            return;
        }
        setContentByTag(intIndex);
        setClickByTag(intIndex);
    }

    @Override
    public void onBackPressed() {
        // The page path of the current tab decides the back behaviour; only "/cart/index" asks
        // before closing.
        String path = Uri.parse(footerTabs[mCurrentTag].getTagUrl()).getPath();
        if ("/cart/index".equals(path)) {
            // Not cancelable, so the user must pick a button: the positive one keeps the cart
            // open, the negative one closes the mall with no transition, and each records its own
            // stat event.
            new android.app.AlertDialog.Builder(this)
                    .setMessage(R.string.close_mall_cart_page_dialog_message)
                    .setPositiveButton(R.string.visit_again, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HikStat.onEvent(81108007);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HikStat.onEvent(81108006);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            // Other pages close at once, with the transition animation turned off as in the cart
            // dialog.
            overridePendingTransition(0, 0);
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoToMallHomePageEvent event) {
        // Does nothing when home is already shown; otherwise icons and page move to the home tab.
        if (mCurrentTag != mMallHomePageTag) {
            setClickByTag(mMallHomePageTag);
            setContentByTag(mMallHomePageTag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored flag forces the home tab on every resume until a click away from home or
        // onDestroy clears it.
        if (LocalInfo.getInstance().isShowMallHomePage()) {
            if (mCurrentTag != mMallHomePageTag) {
                setClickByTag(mMallHomePageTag);
                setContentByTag(mMallHomePageTag);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // On close, asks the login service to refresh the mall message count.
        ServiceNavigator navigator = XRouter.getRouter().create(ServiceNavigator.class);
        navigator.getLoginService().getMallMsgCount();
        // Cleared so that a later launch does not force the home tab from a stale flag.
        LocalInfo.getInstance().setShowMallHomePage(false);
    }
}
