package com.videogo.ysmp.core.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ipc.handler.TokenIpc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The main process answers the mini-program process's token request with a refreshed session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenIpcTest {

    private Intent lastResponse(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(BroadCastIpcUtil.getResponseAction(), last.getAction());
        assertEquals(TokenIpc.class.getName(), last.getStringExtra(BroadCastIpcUtil.KEY_ACTION));
        return last;
    }

    @Test
    public void tokenRequestIsAnsweredWithTheRefreshedSession() {
        Application app = RuntimeEnvironment.getApplication();
        YsmpConfig.getInstance().application = app;
        BroadCastIpcUtil.init();

        YsmpConfig.getInstance().tokenInterface = callback -> callback.onSuccess("session-2");
        BroadCastIpcUtil.sendIpcRequest(TokenIpc.class.getName());
        Intent ok = lastResponse(app);
        assertTrue(ok.getBooleanExtra(BroadCastIpcUtil.KEY_RESULT_OK, false));
        assertEquals("session-2", ok.getBundleExtra(BroadCastIpcUtil.KEY_DATA).getString("sessionId"));

        // no token source: the request is answered as failed
        YsmpConfig.getInstance().tokenInterface = null;
        BroadCastIpcUtil.sendIpcRequest(TokenIpc.class.getName());
        assertFalse(lastResponse(app).getBooleanExtra(BroadCastIpcUtil.KEY_RESULT_OK, true));
    }
}
