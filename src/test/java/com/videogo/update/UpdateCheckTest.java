package com.videogo.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.changeskin.SkinManager;
import com.oblatix.standin.server.AppServer;
import com.videogo.AppRun;
import com.videogo.main.MainTabActivity;
import com.videogo.patch.PatchService;
import com.videogo.util.LocalInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The main tab's version check (PatchService.checkUpdateTask): the update dialog, result codes, the tip
 * and the 12-hour pause; its skin check (checkUpdateSkin). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateCheckTest {
    @Rule
    public final AppRun app = new AppRun();
    private Integer result;

    private Integer check() throws InterruptedException {
        result = null;
        new PatchService().checkUpdateTask((type, version, isApkExist) -> result = type);
        for (int i = 0; i < 60 && result == null; i++) {
            app.follow(50);
        }
        return result;
    }

    private int versionChecks() {
        int n = 0;
        for (AppServer.Call call : app.server.received()) {
            n += call.path.equals("/v3/clients/v1/config/version/check") ? 1 : 0;
        }
        return n;
    }

    private void newVersion() {
        JsonObject version = app.server.store.config("clientVersion");
        version.addProperty("updateType", 2);
        version.addProperty("slienceUpdate", 0);
        version.addProperty("latestVersion", "2.0.0");
        version.addProperty("changeLog", "Faster live view\nNew alarm sounds");
        version.addProperty("updatePackageUrl", app.server.url() + "/app.apk");
    }

    /** The main tab, once up, asks the server for the app's version and offers the new one. */
    @Test
    public void theMainTabOffersTheNewVersion() throws Exception {
        newVersion();
        app.logIn();
        Dialog dialog = null;
        for (int i = 0; i < 100 && !((dialog = ShadowDialog.getLatestDialog()) instanceof UpdateDialog); i++) {
            app.follow(50);
        }
        assertTrue("no update dialog", dialog instanceof UpdateDialog);
        assertEquals(1, versionChecks());
        assertEquals("2.0.0", ((TextView) dialog.findViewById(R.id.titleIv)).getText().toString());
        assertEquals("1.Faster live view\n2.New alarm sounds", ((TextView) dialog.findViewById(R.id.contextTv)).getText().toString());
        assertEquals("Update", ((TextView) ((LinearLayout) dialog.findViewById(R.id.updateBtn)).getChildAt(0)).getText().toString());
        assertEquals(1, LocalInfo.getInstance().getMainPageTipDialog());
    }

    /** A skin package as SkinManager loads it: an APK of the app's package (aapt, as the build makes the
     * app's) whose resources replace the app's of the same name; its secondary label colour is white. */
    private static byte[] skinPackage(String homeTab) throws Exception {
        Path dir = Files.createTempDirectory("skin");
        Files.write(dir.resolve("AndroidManifest.xml"), ("<manifest package=\"" + AppRun.PACKAGE + "\"/>").getBytes(StandardCharsets.UTF_8));
        Files.write(Files.createDirectories(dir.resolve("res/values")).resolve("strings.xml"),
                ("<resources><string name=\"home_tab_home\">" + homeTab + "</string>"
                        + "<color name=\"secondary_label_color\">#FFFFFFFF</color></resources>").getBytes(StandardCharsets.UTF_8));
        Process aapt = new ProcessBuilder("aapt", "package", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", dir.resolve("skin.apk").toString()).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        return Files.readAllBytes(dir.resolve("skin.apk"));
    }

    /** The main tab, once up, downloads the server's skin package, checks its MD5 and applies it. */
    @Test
    public void theMainTabAppliesTheNewSkin() throws Exception {
        app.server.store.files.put("skin.apk", skinPackage("Start"));
        JsonObject skin = app.server.store.config("skin");
        skin.addProperty("version", "1.0.1");
        skin.addProperty("updateType", 1);
        skin.addProperty("file", "skin.apk");
        MainTabActivity tab = app.logIn();
        AppRun.waitFor(() -> "Start".contentEquals(tab.mMyTextView.getText()));
        assertEquals("Start", tab.mMyTextView.getText().toString());
        assertEquals("1.0.1", SkinManager.getInstance().getPluginVer());
        // the skin's white is its colour too, not the app's own grey
        assertEquals(0xFFFFFFFF, tab.getColor(R.color.secondary_label_color));
        assertEquals(0xFFFFFFFF, tab.getResources().getColor(R.color.secondary_label_color));
    }

    @Test
    public void optionalUpdateTipsTheMainPageThenWaitsTwelveHours() throws Exception {
        app.app();
        newVersion();
        LocalInfo.getInstance().setmCheckVersionLastTime(0L);

        assertEquals(Integer.valueOf(2), check());
        assertEquals(1, LocalInfo.getInstance().getMainPageTipDialog());

        // a second main-tab check within 12 hours neither asks the server nor calls back
        assertNull(check());
        assertEquals(1, versionChecks());
    }

    @Test
    public void versionWithoutPackageIsNoUpdate() throws Exception {
        app.app();
        app.server.store.config("clientVersion").addProperty("updateType", 2);
        LocalInfo.getInstance().setmCheckVersionLastTime(0L);

        assertEquals(Integer.valueOf(1000), check());
        // not checked successfully, so the next main-tab check asks again
        assertEquals(Integer.valueOf(1000), check());
        assertEquals(2, versionChecks());
    }
}
