package com.videogo.add.seachDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatix.standin.server.AddEndpoints;
import com.oblatix.standin.server.DeviceNameEndpoints;
import com.videogo.AppRun;
import com.videogo.add.R;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.homepage.databinding.HomePageFragmentPromptAreaBindingImpl;
import com.videogo.main.MainTabActivity;
import com.videogo.reactnative.moudle.EZRNDeviceAddMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceUIMoudle;
import com.videogo.widget.common.SingleEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding by serial number, from the home page's add button and the React add page: the search on the
 * server decides whether the device goes on to the adding flow (with its model's network configuration)
 * or which failure the page shows; the device found is added (wired) into the user's family and is the
 * user's from then on, and it is named from the recommended names or as typed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SeriesNumSearchTest {
    @Rule
    public final AppRun app = new AppRun();

    private static <T extends ViewDataBinding> T binding(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = binding(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a serial and taps Next, which searches it; returns once the search is answered. */
    private void search(Activity page, String serial) throws InterruptedException {
        ((EditText) page.findViewById(R.id.series_num_edit)).setText(serial);
        ShadowToast.reset();
        page.findViewById(R.id.manual_next_btn).performClick();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null || shown(page, R.id.lly_ckb_electric_on_tip)
                || shown(page, R.id.share_device_tip) || shown(page, R.id.delete_device_tip));
    }

    private static boolean shown(Activity page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The shown view of a dialog or page that shows a text. */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theServersAnswerDecidesWhetherTheDeviceGoesOnAndTheDeviceAddedIsNamed() throws Exception {
        AddEndpoints.platformDevice(app.server.store, "D10000001", "CS-C6N", "V5.3.0", true);
        AddEndpoints.netConfig(app.server.store, "CS-C6N", "wired", true);
        AddEndpoints.platformDevice(app.server.store, "D10000002", "CS-C6N", "V5.3.0", false);
        AddEndpoints.platformDevice(app.server.store, "D10000003", "CS-C6N", "V5.3.0", true).addProperty("owner", "u2");
        DeviceNameEndpoints.recommend(app.server.store, "CS-C6N", "Living room", "Baby room");
        long family = app.server.store.addFamily(app.userId, "Home");
        MainTabActivity tab = app.logIn();

        // the home page's add button opens the React add page, whose JS opens the search by serial
        View home = tab.getWindow().getDecorView();
        AppRun.waitFor(() -> binding(home, HomePageFragmentPromptAreaBindingImpl.class) != null);
        binding(home, HomePageFragmentPromptAreaBindingImpl.class).addDeviceIcon.performClick();
        Activity addPage = app.open(app.follow(10000));
        ShadowToast.reset();
        app.reactModule(addPage, EZRNDeviceAddMoudle.class).deviceSearchPage("D99999999");
        Activity page = app.open(app.follow(10000));
        assertTrue(page instanceof SeriesNumSearchActivity);

        // no such device: the page says so
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such device", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(page, R.id.lly_ckb_electric_on_tip));

        // another user's device: the share tip
        search(page, "D10000003");
        assertTrue(shown(page, R.id.share_device_tip));

        // an offline device still goes on: its network is set up while adding
        search(page, " d10000002 ");
        assertTrue(shown(page, R.id.lly_ckb_electric_on_tip));
        AppRun.print(page, "SeriesNumSearchActivity-offline");

        // found: the power-on confirmation, then the adding flow with the model's configuration
        search(page, "D10000001");
        AppRun.print(page);
        assertTrue(shown(page, R.id.lly_ckb_electric_on_tip));
        ((CheckBox) page.findViewById(R.id.ckb_electric_on)).setChecked(true);
        page.findViewById(R.id.manual_next_btn).performClick();
        Intent adding = app.follow(10000);
        assertEquals(AutoWifiConnectingActivity.class.getName(), adding.getComponent().getClassName());
        assertEquals("CS-C6N", adding.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE"));
        assertEquals("D10000001", adding.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID"));

        // wired, the device is found online; the camera's code is asked and it is added to the family
        Activity connecting = app.open(adding);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        ((SingleEditText) code.findViewById(R.id.new_password)).mEditText.setText("ABCDEF");
        withText(code.getWindow().getDecorView(), connecting.getString(R.string.common_sure)).performClick();
        Intent added = app.follow(10000);
        assertEquals(String.valueOf(family), app.server.lastReceived("/v3/devices/add").param("familyId"));
        assertEquals("ABCDEF", app.server.lastReceived("/v3/devices/add").param("validateCode"));
        // searched again (after another serial), it is the user's own
        search(page, "D99999999");
        search(page, "D10000001");
        assertTrue(shown(page, R.id.delete_device_tip));

        // the React page of the added device names it: from the recommended names or typed
        app.reactModule(app.open(added), EZRNDeviceUIMoudle.class).pushDeviceNameSttingVC("D10000001");
        Activity naming = app.open(app.follow(10000));
        GridView names = naming.findViewById(R.id.common_name_gridview);
        AppRun.waitFor(() -> names.getAdapter() != null);
        AppRun.print(naming);
        assertEquals(View.VISIBLE, naming.findViewById(R.id.common_name_layout).getVisibility());
        assertEquals(2, names.getAdapter().getCount());
        assertEquals("CS-C6N", ((EditText) naming.findViewById(R.id.name_text)).getText().toString());
        ((EditText) naming.findViewById(R.id.name_text)).setText(" Garage ");
        naming.findViewById(R.id.btnNext).performClick();
        AppRun.waitFor(() -> DeviceNameEndpoints.nameOf(app.server.store, "D10000001") != null);
        assertEquals("Garage", DeviceNameEndpoints.nameOf(app.server.store, "D10000001"));
    }
}
