package com.videogo.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.main.MainTabActivity;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.reactnative.OblatixRNManager;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.WebNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The mall: its configuration fetched from the mall service after log-in opens the mall's five footer tabs (a tapped
 * tab shows its page, the guide goes once dismissed; a configuration short of five tabs closes the
 * page); the mall title's tab row: the first tab starts selected without a red dot, a tapped tab loses
 * its dot and its tip flag and is reported, the selected tab ignores taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MallScrollTabTest {
    @Rule
    public final AppRun app = new AppRun();

    private static MallNativeConfigInfo.FooterTab.MiddleButton tab(String name, int tip) {
        MallNativeConfigInfo.FooterTab.MiddleButton button = new MallNativeConfigInfo.FooterTab.MiddleButton();
        button.setTagName(name);
        button.setIsTip(tip);
        return button;
    }

    /** The mall's configuration at the mall service: version 1 with the named footer tabs, the first the home page. */
    private void mallConfig(String... names) {
        JsonObject mall = app.server.store.config("mall");
        mall.addProperty("version", 1);
        JsonArray footer = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject tab = new JsonObject();
            tab.addProperty("tag_name", names[i]);
            tab.addProperty("tag_url", app.server.url() + (i == 0 ? "/" : "/mall/" + names[i]));
            tab.addProperty("stats_id", String.valueOf(1000 + i));
            footer.add(tab);
        }
        mall.add("footer", footer);
    }

    /** The mall page (its route) fetches the configuration, then opens the mall tabs; returns what that starts. */
    private Activity openMall() throws Exception {
        XRouter.getRouter().create(WebNavigator.class).toMallErrorActivity();
        app.open(app.follow(3000));
        return app.open(app.follow(5000));
    }

    /**
     * The mall's tabs from its configuration (fetched after log-in, opened from the React page's call), a tab
     * tapped, the guide dismissed; four tabs are too few.
     */
    @Test
    public void mallTabsFromTheMallConfiguration() throws Exception {
        mallConfig("Home", "Sorts", "Picks", "Cart", "Mine");
        MainTabActivity tab = app.logIn();
        AppRun.waitFor(() -> LocalInfo.getInstance().getMallNativeConfiginfo().getFooter() != null);
        app.reactModule(tab, OblatixRNManager.class).openShopMallPage();
        MallTabActivity mall = (MallTabActivity) app.open(app.follow(3000));
        assertEquals(Arrays.asList("Home", "Sorts", "Picks", "Cart", "Mine"), Arrays.asList(mall.mFirstTabTv.getText().toString(),
                mall.mSecondTabTv.getText().toString(), mall.mThreeTabTv.getText().toString(),
                mall.mFourTabTv.getText().toString(), mall.mFifthTabTv.getText().toString()));
        assertEquals(0, mall.mCurrentTag);
        assertFalse(mall.mFirstTabLayout.isEnabled());

        mall.mSecondTabLayout.performClick();
        app.follow(300);
        assertEquals(1, mall.mCurrentTag);
        assertFalse(mall.mSecondTabLayout.isEnabled());
        assertTrue(mall.mFirstTabLayout.isEnabled());
        assertEquals(View.VISIBLE, mall.mGuideLayout.getVisibility());
        mall.mKnownBtn.performClick();
        app.follow(300);
        assertEquals(View.GONE, mall.mGuideLayout.getVisibility());
        assertFalse(LocalInfo.getInstance().isShowMallGuidePage());
        AppRun.print(mall);

        mall.finish();
        mallConfig("Home", "Sorts", "Picks", "Cart");
        assertTrue(openMall().isFinishing());
    }

    @Test
    public void tapSelectsTabAndClearsItsTip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MallScrollTab tabs = new MallScrollTab(activity);
        List<MallNativeConfigInfo.FooterTab.MiddleButton> buttons = Arrays.asList(tab("Home", 1), tab("New", 1), tab("Sale", 0));
        tabs.setData(buttons);
        final List<Integer> clicked = new ArrayList<>();
        tabs.setTabClickListener(new MallScrollTab.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                clicked.add(position);
            }
        });

        ViewGroup row = tabs.mTabsContainer;
        assertEquals(3, row.getChildCount());
        assertEquals("Home", tabs.textViews.get(0).getText().toString());
        assertEquals(View.GONE, row.getChildAt(0).findViewById(R.id.red_dot).getVisibility());
        assertEquals(View.VISIBLE, row.getChildAt(1).findViewById(R.id.red_dot).getVisibility());
        assertEquals(View.GONE, row.getChildAt(2).findViewById(R.id.red_dot).getVisibility());

        row.getChildAt(0).performClick();
        assertEquals(0, clicked.size());

        row.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
        assertEquals(1, tabs.currIndex);
        assertEquals(0, buttons.get(1).getIsTip());
        assertEquals(View.GONE, row.getChildAt(1).findViewById(R.id.red_dot).getVisibility());
        int selected = activity.getResources().getColor(R.color.select_mall_scroll_tab);
        int normal = activity.getResources().getColor(R.color.default_mall_scroll_tab);
        assertEquals(selected, tabs.textViews.get(1).getCurrentTextColor());
        assertEquals(normal, tabs.textViews.get(0).getCurrentTextColor());

        row.getChildAt(1).performClick();
        assertEquals(1, clicked.size());
    }
}
