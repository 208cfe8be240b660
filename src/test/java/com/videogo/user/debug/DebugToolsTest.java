package com.videogo.user.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.tools.log.EzLocalLog;
import com.dorrelix.tools.log.activity.LogFileListActivity;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.logtool.EzLocalLogWrapper;
import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo;
import com.videogo.main.AppManager;
import com.videogo.user.R;
import com.videogo.user.debug.main.DebugMainActivity;
import com.videogo.user.login.CustomServerUrlActivity;
import com.videogo.user.mine.play.PlaySettingModeActivity;
import com.videogo.util.Config;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.UserNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug kit: its "platform switch" tile opens the server list, where a typed address is added
 * and a tapped one becomes the app's server; the play mode page keeps a device's checked rows as bits.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class DebugToolsTest {

    /** The row of a list that shows text, made and bound as the list would. */
    private static View row(RecyclerView list, int textId, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView label = holder.itemView.findViewById(textId);
            if (label != null && text.contentEquals(label.getText())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Before
    public void setUp() {
        // as CustomApplication starts them
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        LocalInfo.init(app, app.getPackageName());
        XRouter.init(app);
    }

    @Test
    public void platformTileSwitchesTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        Config.INSTANCE.setIntl(true);
        Config.INSTANCE.setLOGGING(true);

        XRouter.getRouter().create(UserNavigator.class).toDebugMainActivity();
        Intent intent = shadowOf(app).getNextStartedActivity();
        DebugMainActivity kit = Robolectric.buildActivity(DebugMainActivity.class, intent).setup().get();
        row(kit.findViewById(R.id.debug_rv), R.id.kitNameTv, "平台切换").findViewById(R.id.ll_toolpanel_item).performClick();

        intent = shadowOf(kit).getNextStartedActivity();
        CustomServerUrlActivity list = Robolectric.buildActivity(CustomServerUrlActivity.class, intent).setup().get();
        ((EditText) list.findViewById(R.id.custom_service_url)).setText("https://my.server.example");
        list.findViewById(R.id.add_service_url).performClick();
        row(list.findViewById(R.id.recycler_view), R.id.custom_service_url, "https://my.server.example")
                .findViewById(R.id.custom_service_url).performClick();
        assertEquals("https://my.server.example", LocalInfo.getInstance().getServAddr());
        assertEquals("https://my.server.example", GlobalVariable.CUSTOM_SERVER_URL.get());
    }

    @Test
    public void playModeRowsAreKeptAsBitsOfTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // as the device list page opens it for a device
        Intent intent = new Intent(app, PlaySettingModeActivity.class).putExtra("deviceSerial", "D1");
        PlaySettingModeActivity page = Robolectric.buildActivity(PlaySettingModeActivity.class, intent).setup().get();
        page.modeItem3.performClick();
        page.modeItem5.performClick();
        page.onBackPressed();
        assertEquals(Integer.valueOf(4 | 16), GlobalVariable.DEBUG_DEVICE_PLAY_MODE.get().get("D1"));

        page = Robolectric.buildActivity(PlaySettingModeActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.modeItem3.findViewById(R.id.icon).getVisibility());
        assertEquals(View.INVISIBLE, page.modeItem4.findViewById(R.id.icon).getVisibility());
    }

    @Test
    public void theProcessLogIsListedByTheLogTools() {
        // CustomApplication opens the process's logs once permissions are granted
        Application app = RuntimeEnvironment.getApplication();
        AppManager.initMarsXlog(app, app.getPackageName());
        EzLocalLogWrapper.log(new DefaultEzLocalLogInfo("T", "started", "startLog"));
        EzLocalLog.readFile("startLog");

        LogFileListActivity page = Robolectric.setupActivity(LogFileListActivity.class);
        row(page.findViewById(com.dorrelix.tools.R.id.recycler_view), com.dorrelix.tools.R.id.name, "startLog");
    }
}
