package com.videogo.ysmp.core.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.JsonObject;
import com.oblatix.standin.server.MiniProgramEndpoints;
import com.videogo.AppRun;
import com.videogo.reactnative.moudle.EZMPUtilMoudle;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.R;
import com.videogo.ysmp.core.MiniAppManager;
import com.videogo.ysmp.core.YsmpBridgeModule;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.core.YsmpService;
import com.videogo.ysmp.core.ipc.handler.TokenIpc;
import com.videogo.ysmp.data.MiniAppInfoDataRepository;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mini programs against the server stand-in: one opens with its token and, added from its menu, comes
 * back in the frequently used list; the mini-program process's token request is answered by the main
 * process with a refreshed session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TokenIpcTest {
    @Rule
    public final AppRun run = new AppRun();

    private static JsonObject miniApp(String appId, String biz, String name) {
        JsonObject miniApp = new JsonObject();
        miniApp.addProperty("appId", appId);
        miniApp.addProperty("biz", biz);
        miniApp.addProperty("entry", "index");
        miniApp.addProperty("name", name);
        miniApp.addProperty("version", "1.0.0");
        return miniApp;
    }

    /** A call of the mini program's JS into the bridge, as YSRNBridgeModule.callMethod gets it. */
    private static ReadableMap call(YsmpBridgeModule bridge, String appIdentify, String module, String method) {
        WritableMap request = new WritableNativeMap();
        request.putString("module", module);
        request.putString("methodName", method);
        request.putString("appIdentify", appIdentify);
        request.putMap("params", new WritableNativeMap());
        ReadableMap[] answer = new ReadableMap[1];
        bridge.callMethod(request, args -> answer[0] = (ReadableMap) args[0]);
        return answer[0];
    }

    @Test
    public void miniProgramOpensWithItsTokenAndIsAddedToTheFrequentList() throws Exception {
        MiniProgramEndpoints.publish(run.server.store, miniApp("a1", "Lamp", "Lamp"));
        Application app = run.app();
        // the debug page's custom server: the open API (tokens) is asked there too
        GlobalVariable.CUSTOM_SERVER_URL.set(run.server.url());
        run.logIn();
        // the system binds the mini program process's service when the app asks for it
        Intent service = new Intent(app, YsmpService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, YsmpService.class),
                Robolectric.buildService(YsmpService.class, service).create().get().onBind(service));

        // a React page opens a mini program of its list, as JS calls it; one the server doesn't publish
        // gets no token and no page
        EZMPUtilMoudle util = EZMPUtilMoudle.getInstance(new ReactApplicationContext(app));
        WritableMap lamp = new WritableNativeMap();
        lamp.putString("appId", "a1");
        lamp.putString("biz", "Nope");
        lamp.putString("entry", "index");
        util.openMiniProgram(lamp);
        assertNull(run.follow(2000));
        assertNull(MiniProgramEndpoints.tokenOf(run.server.store, run.userId, "Nope"));
        lamp.putString("biz", "Lamp");
        util.openMiniProgram(lamp);
        YsmpReactActivity page = (YsmpReactActivity) run.open(run.follow(5000));

        // the page's JS gets its appIdentify, with which it asks for its token
        String appIdentify = page.getLaunchParams().getString("appIdentify");
        assertEquals("Lamp", MiniAppManager.getMiniAppInfo(appIdentify).biz);
        ReactApplicationContext react = new ReactApplicationContext(app);
        react.onHostResume(page);
        YsmpBridgeModule bridge = new YsmpBridgeModule(react);
        assertEquals(MiniProgramEndpoints.tokenOf(run.server.store, run.userId, "Lamp"),
                call(bridge, appIdentify, "Common", "refreshToken").getMap("ret").getString("token"));

        // its menu's "add" puts it in the frequently used list, which the entry call then answers
        assertEquals(0, call(bridge, appIdentify, "Page", "showOptionMenu").getInt("code"));
        ShadowDialog.getLatestDialog().findViewById(R.id.llAdd).performClick();
        AppRun.waitFor(() -> MiniAppInfoDataRepository.getByBizFromCache("Lamp") != null);
        assertEquals(1, MiniAppInfoDataRepository.getByBizFromCache("Lamp").common);

        // the page ends: its id is let go
        page.finish();
        run.follow(100);
        assertNull(MiniAppManager.getMiniAppInfo(appIdentify));
    }

    private Intent lastResponse(Application app, int before) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            for (int k = sent.size() - 1; k >= before; k--) {
                if (BroadCastIpcUtil.getResponseAction().equals(sent.get(k).getAction())) {
                    assertEquals(TokenIpc.class.getName(), sent.get(k).getStringExtra(BroadCastIpcUtil.KEY_ACTION));
                    return sent.get(k);
                }
            }
            run.follow(50);
        }
        throw new AssertionError("no answer");
    }

    @Test
    public void tokenRequestIsAnsweredWithARefreshedSession() throws Exception {
        Application app = run.app();
        run.logIn();
        String session = LocalInfo.getInstance().getSessionID();

        // the mini program process asks the main process for a session
        int before = shadowOf(app).getBroadcastIntents().size();
        BroadCastIpcUtil.sendIpcRequest(TokenIpc.class.getName());
        Intent ok = lastResponse(app, before);
        assertTrue(ok.getBooleanExtra(BroadCastIpcUtil.KEY_RESULT_OK, false));
        String refreshed = ok.getBundleExtra(BroadCastIpcUtil.KEY_DATA).getString("sessionId");
        assertNotEquals(session, refreshed);
        assertEquals(run.userId, run.server.store.sessions.get(refreshed));

        // the server no longer knows the refresh session: answered as failed
        run.server.store.refreshSessions.clear();
        before = shadowOf(app).getBroadcastIntents().size();
        BroadCastIpcUtil.sendIpcRequest(TokenIpc.class.getName());
        assertFalse(lastResponse(app, before).getBooleanExtra(BroadCastIpcUtil.KEY_RESULT_OK, true));
    }
}
