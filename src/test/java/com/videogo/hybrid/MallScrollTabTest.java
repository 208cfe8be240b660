package com.videogo.hybrid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.videogo.model.v3.mall.MallNativeConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The mall title's tab row: the first tab starts selected without a red dot, a tapped tab loses its
 * dot and its tip flag and is reported, the selected tab ignores taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallScrollTabTest {

    private static MallNativeConfigInfo.FooterTab.MiddleButton tab(String name, int tip) {
        MallNativeConfigInfo.FooterTab.MiddleButton button = new MallNativeConfigInfo.FooterTab.MiddleButton();
        button.setTagName(name);
        button.setIsTip(tip);
        return button;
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
