/*
 * Builds each widget on a plain Robolectric Activity and checks one behaviour through its public
 * calls and a few of its fields. Covered are title bar buttons, pull-to-refresh state and footer
 * text, wheel index bounds and wrapping, and a three-wheel linked date picker. Also covered are
 * views inflated from other modules' layouts, a gallery with no pages, a one-item switch, painted
 * dividers and a row's line limit. Each test gets a new activity from the helper, so no widget or
 * activity is reused between tests.
 */
package com.videogo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.videogo.playbackcomponent.widget.CollectionDialog;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.list.EZMultipleSelectItem;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;
import com.videogo.widget.wheel.ArrayWheelAdapter;
import com.videogo.widget.wheel.WheelView;
import com.videogo.widget.zoomgallery.ZoomGallery;
import com.videogo.ysmp.widget.selector.EZBottomPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Rules of the widgets the screens rest on: title bar actions, pull-to-refresh states, wheel selection,
 * a linked picker's lower wheels, views bound by number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    private Activity activity() {
        // The activity is created, started and resumed first, then given the AppCompat Light
        // theme, which widgets later built from it use.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void titleBarBackFinishesAndCheckedTextToggles() {
        Activity activity = activity();
        TitleBar titleBar = new TitleBar(activity);
        // setTitle returns the title TextView, so its text is checked directly.
        TextView title = titleBar.setTitle("Devices");
        assertEquals("Devices", title.getText().toString());

        // Clicking the back button finishes the hosting activity, which isFinishing then reports.
        Button back = titleBar.addBackButtonFinish();
        back.performClick();
        assertTrue(activity.isFinishing());

        final List<Boolean> changes = new ArrayList<>();
        // Each click flips the checked state and the label, from Edit to Cancel and back, and
        // calls the listener with the new state: first true, then false.
        CheckTextButton edit = titleBar.addRightCheckedText("Edit", "Cancel", new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changes.add(isChecked);
            }
        });
        edit.performClick();
        assertEquals("Cancel", edit.getText().toString());
        edit.performClick();
        assertEquals("Edit", edit.getText().toString());
        assertEquals(2, changes.size());
        assertTrue(changes.get(0));
        assertFalse(changes.get(1));

        View center = new View(activity);
        // Adding a center view hides the title text layout with GONE; removeAllRightView then
        // leaves no children on the right, the Edit button included.
        titleBar.addCenterView(center);
        assertEquals(View.GONE, titleBar.mTitleTextLayout.getVisibility());
        titleBar.removeAllRightView();
        assertEquals(0, titleBar.mRightLayout.getChildCount());
    }

    @Test
    public void pullToRefreshRefreshesOnceUntilComplete() {
        Activity activity = activity();
        PullToRefreshListView list = new PullToRefreshListView(activity);
        list.setMode(IPullToRefresh.Mode.BOTH);
        final List<Boolean> refreshes = new ArrayList<>();
        list.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView, boolean headerOrFooter) {
                refreshes.add(headerOrFooter);
            }
        });
        // In mode BOTH this moves the list to MANUAL_REFRESHING and calls the listener once, with
        // headerOrFooter true.
        list.setRefreshing(false);
        assertTrue(list.isRefreshing());
        assertEquals(IPullToRefresh.State.MANUAL_REFRESHING, list.getState());
        assertEquals(1, refreshes.size());
        assertTrue(refreshes.get(0));
        // A second request while refreshing is ignored.
        list.setRefreshing(false);
        assertEquals(1, refreshes.size());

        // The reset after onRefreshComplete completes only once queued main-thread work runs, so
        // the looper is idled before the RESET state and the zero scroll offset are read.
        list.onRefreshComplete();
        ShadowLooper.idleMainLooper();
        assertFalse(list.isRefreshing());
        assertEquals(IPullToRefresh.State.RESET, list.getState());
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void footerSaysNoMoreWhenFooterRefreshDisabled() {
        Activity activity = activity();
        PullToRefreshListView list = new PullToRefreshListView(activity);
        list.setMode(IPullToRefresh.Mode.BOTH);
        PullToRefreshFooter footer = (PullToRefreshFooter) list.getFooterLayout();
        // With footer refresh off, the footer hint shows the "no more" string, and turning it back
        // on restores the normal hint.
        list.setFooterRefreshEnabled(false);
        assertEquals(activity.getString(com.oblatix.library.view.R.string.xlistview_footer_no_more),
                footer.mHintView.getText().toString());
        list.setFooterRefreshEnabled(true);
        assertEquals(activity.getString(com.oblatix.library.view.R.string.xlistview_footer_hint_normal),
                footer.mHintView.getText().toString());
        // The proxy for start layouts only holds the header, not the footer.
        assertTrue(list.getLoadingLayoutProxy(true, false).getLayouts().contains(list.getHeaderLayout()));
        assertFalse(list.getLoadingLayoutProxy(true, false).getLayouts().contains(footer));
        // Switching to PULL_FROM_START detaches the footer, leaving it with no parent.
        list.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        assertNull(footer.getParent());
    }

    @Test
    public void wheelSelectionStaysInItemsUnlessCyclic() {
        WheelView wheel = new WheelView(activity());
        wheel.setAdapter(new ArrayWheelAdapter<>(new String[]{"00", "01", "02", "03"}));
        // While not cyclic, an index past the four items is ignored and 2 stays; once cyclic, 5
        // wraps to 5 mod 4 = 1 and -1 wraps to 3.
        wheel.setCurrentItem(2);
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCurrentItem(7);
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCyclic(true);
        wheel.setCurrentItem(5);
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(-1);
        assertEquals(3, wheel.getCurrentItem());
        // A shorter adapter keeps the selection inside its items.
        wheel.setAdapter(new ArrayWheelAdapter<>(new String[]{"a", "b"}));
        // From index 3, the two-item adapter moves the selection to its last item, index 1.
        assertEquals(1, wheel.getCurrentItem());
    }

    /** The items of a wheel, top to bottom. */
    private static List<String> items(WheelView wheel) {
        // Items are read through the adapter by index, from 0 up to its count.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            items.add(wheel.getAdapter().getItem(i));
        }
        return items;
    }

    @Test
    public void linkedPickerShowsTheDaysOfTheChosenYearsMonth() throws Exception {
        // February under two years, with other days in each
        JSONArray data = new JSONArray("[{\"2023\":[{\"01\":[\"30\",\"31\"]},{\"02\":[\"27\",\"28\"]}]},"
                + "{\"2024\":[{\"01\":[\"30\",\"31\"]},{\"02\":[\"28\",\"29\"]}]}]");
        final List<String> picked = new ArrayList<>();
        // LINKAGE with 3 wheels makes each wheel depend on the one above it (year, month, day);
        // the start selection 2024, 02, 29 fills the day wheel with 2024's February, 28 and 29.
        EZBottomPickerView picker = new EZBottomPickerView(activity(), false, "Date", null, EZBottomPickerView.LINKAGE, 3,
                new String[]{"2024", "02", "29"}, data, new EZBottomPickerView.OnItemSelectListener() {
            @Override
            public void onSelect(EZBottomPickerView view, String[] items) {
                picked.addAll(Arrays.asList(items));
            }

            @Override
            public void onCanceled() {
            }
        });
        picker.show();
        assertEquals(Arrays.asList("28", "29"), items(picker.wheel3));

        // the year turned to 2023, then the month to February
        picker.wheel1.setCurrentItem(0);
        // Changing an upper wheel refills the lower ones: year index 0 is 2023 and month index 1
        // is 02, so the days become 27 and 28.
        picker.wheel2.setCurrentItem(1);
        assertEquals(Arrays.asList("27", "28"), items(picker.wheel3));
        picker.wheel3.setCurrentItem(1);
        // Confirm passes one string per wheel, top to bottom, and day index 1 is 28.
        picker.confirmTv.performClick();
        assertEquals(Arrays.asList("2023", "02", "28"), picked);
    }

    @Test
    public void resourcesNamedByNumberAreFound() {
        Activity activity = activity();
        // CollectionDialog_ViewBinding names its button 2131427824, the layout's known_btn
        CollectionDialog dialog = new CollectionDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The click on known_btn dismisses the shown dialog.
        dialog.findViewById(com.videogo.back.R.id.known_btn).performClick();
        assertFalse(dialog.isShowing());
        // the home page's cards are CardViews, whose colours androidx.cardview.R gives by number
        View card = LayoutInflater.from(activity).inflate(com.videogo.homepage.R.layout.home_page_device_list_camera_card, null);
        // The card layout's root inflates as a CardView whose background colour list defaults to
        // white.
        assertEquals(Color.WHITE, ((CardView) card).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void zoomGalleryWithoutPicturesTakesATap() {
        Activity activity = activity();
        ZoomGallery gallery = new ZoomGallery(activity);
        // The empty adapter leaves the gallery with no pages.
        gallery.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0);
        // no picture, so no selected page: the tap must not crash
        assertTrue(gallery.dispatchTouchEvent(down));
        gallery.dispatchTouchEvent(up);
        assertNull(gallery.getSelectedView());
    }

    @Test
    public void switchWithOneItemIsMeasured() {
        ExSwitch exSwitch = new ExSwitch(activity());
        exSwitch.setThumb(new ColorDrawable(Color.WHITE));
        exSwitch.setTrack(new ColorDrawable(Color.GRAY));
        // A single text still gives the exact 300 width asked for, and the selection starts at
        // index 0.
        exSwitch.setTextArray(new CharSequence[]{"Auto"});
        exSwitch.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        exSwitch.layout(0, 0, 300, 60);
        assertEquals(300, exSwitch.getMeasuredWidth());
        assertEquals(0, exSwitch.getSelectedIndex());
    }

    @Test
    public void singleEditTextWithoutInputTypeTakesTyping() {
        // the personal information page's field sets no inputType
        View page = LayoutInflater.from(activity()).inflate(com.videogo.personalinfo.R.layout.personal_modify_page, null);
        SingleEditText field = page.findViewById(com.videogo.personalinfo.R.id.edit_text);
        // The inner EditText reports itself as a text editor, so it takes typing although the
        // layout sets no inputType.
        assertTrue(field.getEditText().onCheckIsTextEditor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void adapterLinearLayoutPaintsItsDividers() {
        Activity activity = activity();
        // The 4px divider height and the red colour are passed as XML attributes, the way
        // inflation would pass them.
        AdapterLinearLayout rows = new AdapterLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.oblatix.library.view.R.attr.dividerHeight, "4px")
                .addAttribute(com.oblatix.library.view.R.attr.dividerColor, "#ff0000").build());
        rows.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(rows);
        // The height is unspecified, so the frame takes the height of the rows and divider, and
        // the bitmap is made that size.
        frame.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        frame.layout(0, 0, 200, frame.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(200, frame.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode on this test makes the canvas paint real pixels, so a pixel's
        // colour can be read back.
        frame.draw(new Canvas(bitmap));
        // the band above the second row, in the gap the layout left
        assertEquals(Color.RED, bitmap.getPixel(100, rows.getChildAt(1).getTop() - 2));
    }

    @Test
    public void multipleSelectRowKeepsItsNameToTwoLines() {
        // the message filter's row sets no line count, so its name takes the default of two lines
        EZMultipleSelectItem row = (EZMultipleSelectItem) LayoutInflater.from(activity())
                .inflate(com.oblatix.library.view.R.layout.message_filter_item, null);
        // The name's limit is checked through the widget's mName field on the inflated row.
        assertEquals(2, row.mName.getMaxLines());
    }
}
