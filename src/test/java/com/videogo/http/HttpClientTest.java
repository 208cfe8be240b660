/*
 * Runs real requests from the app's HTTP stack, under Robolectric, against a local AppServer that
 * each test starts and stops. setUp initialises the app's globals, points LocalInfo at the
 * server's URL with no session, then clears RetrofitFactory's cache so the V3 API is built for
 * that address. Tests register route handlers with server.on, make calls through the API,
 * repositories or clients, and read the request back with server.lastReceived. Tests that change
 * process-wide state (default hostname verifier, logging flag, log core, dialog flag, activity
 * stack) put it back in a finally block.
 */
package com.videogo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.oblatix.ezvizlog.BaseEvent;
import com.oblatix.ezvizlog.LogCore;
import com.oblatix.ezvizlog.LogType;
import com.oblatix.ezvizlog.OblatixLog;
import com.tencent.mmkv.MMKV;
import com.oblatix.standin.server.AppServer;
import com.videogo.common.ActivityStack;
import com.videogo.data.EIBWEB.EIBWEBRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.ConfigurationApi;
import com.videogo.http.bean.v3.configuration.GrayConfigInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.http.core.client.OblatixHttpClient;
import com.videogo.log.http.HttpApiEvent;
import com.videogo.model.v3.EIBWEB.EIBWEBConfig;
import com.videogo.message.http.OblatixHttpClientAllAllow;
import com.oblatix.smart.custom.CustomManager;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Request;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Requests through the app's own client (RetrofitFactory, its interceptors and call adapter)
 * against the server stand-in, reached through LocalInfo's server address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {
    /** A certificate for 127.0.0.1 (the address is its subject alternative name), the server's own. */
    private static final String LOOPBACK_CERTIFICATE = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBUTCB+aADAgECAgkAnAZezySZwJAwCgYIKoZIzj0EAwIwFDESMBAGA1UEAxMJ\n"
            + "MTI3LjAuMC4xMCAXDTI2MTIxODA4MDc0M1oYDzIxMjYxMTI0MDgwNzQzWjAUMRIw\n"
            + "EAYDVQQDEwkxMjcuMC4wLjEwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATSDa9N\n"
            + "rKGr92OXNwGSe5Nqk4ZHMPc6ObiafRrhF/ghZg0prWkJX0t12yf8J6k4r5W42X6H\n"
            + "RWvAXrsalbZlAuQdozIwMDAdBgNVHQ4EFgQU6rmh8T6E5MT/Zj1tTbAWBJAQqB8w\n"
            + "DwYDVR0RBAgwBocEfwAAATAKBggqhkjOPQQDAgNHADBEAiAgARcu0y1aBDCDD5cp\n"
            + "bQdMY7Yk+hc+/Qxcpj+85+Yw5wIgZrpWZJfDmcPS5i2KAY+EGNDJglln5WGdyYV3\n"
            + "mQ6/Kyk=\n"
            + "-----END CERTIFICATE-----\n";

    /**
     * A fresh server per test, so stored configurations, sessions and route handlers never carry
     * over from one test to the next.
     */
    private AppServer server;
    /**
     * Built only at the end of setUp, after the server address and empty sessions are in place.
     */
    private ConfigurationApi api;

    @Before
    public void setUp() throws Exception {
        // Started first because its URL is needed further down when the server address is stored.
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // as CustomApplication starts them
        // the phone is on Wi-Fi
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi network with subtype 0, so code that asks for the active
        // network finds one.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The factory takes no type name, so the field is set directly to give the network the
        // name "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
        MMKV.initialize(app);
        GlobalVariable.init(app);
        ARouter.init(app);
        com.videogo.util.Config.INSTANCE.setIntl(true);
        LocalInfo.init(app, app.getPackageName());
        CustomManager.INSTANCE.init(app, null);
        RestfulBaseInfo.getInstance().init(app, null);
        // Every V3 request now goes to this test's server.
        LocalInfo.getInstance().setServAddr(server.url());
        // Empty session and refresh session: requests go out unauthenticated, which is why the
        // session test first expects a session error.
        LocalInfo.getInstance().setSessionID("");
        LocalInfo.getInstance().setRfSessionID("");
        // Without this, createV3 could return a cached client built for an earlier server address.
        RetrofitFactory.clearCache();
        api = RetrofitFactory.createV3().create(ConfigurationApi.class);
    }

    @After
    public void tearDown() {
        // Releases the server's port so the next test's server can start.
        server.stop();
    }

    @Test
    public void requestCarriesCommonParametersAndGetsStoredAnswer() throws Exception {
        // Only type 3 gets a stored entry, with switch status "1"; type 7 is left unset to check
        // how a missing type is answered.
        server.store.setGrayConfig(3, "1", "privacy");
        GrayConfigInfoResp resp = api.getGrayConfigInfo("3,7", "").execute();
        assertEquals("1", resp.grayConfigInfos.get("3").switchStatus);
        assertTrue(resp.grayConfigInfos.containsKey("7"));
        assertNull(resp.grayConfigInfos.get("7"));
        // The query parameter and the clientType and clientVersion headers are checked here, on
        // the request as received, because the client's interceptors add them.
        AppServer.Call call = server.lastReceived("/api/iot/configurations/gray/info");
        assertEquals("3,7", call.param("grayTypes"));
        assertEquals("3", call.header("clientType"));
        assertTrue(call.header("clientVersion").length() > 0);
    }

    @Test
    public void sessionDecidesAccessAndIsRefreshedOnce() throws Exception {
        // No session is set yet, so the server refuses the request and the client reports it as a
        // session error.
        try {
            api.getUserGrayConfigInfo().execute();
            fail();
        } catch (VideoGoNetSDKException e) {
            assertEquals(VideoGoNetSDKException.VIDEOGONETSDK_SESSION_ERROR, e.getErrorCode());
        }
        JsonObject config = new JsonObject();
        config.addProperty("limit", 4);
        server.store.userGrayConfigs.put("u1", config);
        // openSession returns a new session id bound to user "u1"; sending it lets the server
        // answer with u1's stored limit of 4.
        String session = server.store.openSession("u1");
        LocalInfo.getInstance().setSessionID(session);
        assertEquals(4, api.getUserGrayConfigInfo().execute().userGrayConfigInfo.getLimit());
        assertEquals(session, server.lastReceived("/v3/configurations/user").header("sessionId"));

        // an expired session is renewed with the refresh session and the request is sent again
        server.store.closeSession(session);
        LocalInfo.getInstance().setRfSessionID(server.store.openRefreshSession("u1"));
        assertEquals(4, api.getUserGrayConfigInfo().execute().userGrayConfigInfo.getLimit());
        assertNotEquals(session, LocalInfo.getInstance().getSessionID());
    }

    @Test
    public void aRefreshAnsweredFirstWith405IsSentAgainAndTheRequestGoesThrough() throws Exception {
        JsonObject config = new JsonObject();
        config.addProperty("limit", 4);
        server.store.userGrayConfigs.put("u1", config);
        LocalInfo.getInstance().setRfSessionID(server.store.openRefreshSession("u1"));
        // the first refresh is refused with 405 (try again), the second one gives a new session
        AtomicInteger refreshes = new AtomicInteger();
        // Replaces the refresh route: the counter makes call 1 answer 405 and call 2 issue a new
        // session and refresh session.
        server.on("PUT", "/v3/users/apigateway/login", call -> {
            if (refreshes.incrementAndGet() == 1) {
                return AppServer.Reply.error(405, "try again");
            }
            // Removing the refresh session makes each one usable once, as a second refresh with
            // the same value would find no user.
            String user = server.store.refreshSessions.remove(call.header("refreshSession"));
            JsonObject sessionInfo = new JsonObject();
            sessionInfo.addProperty("sessionId", server.store.openSession(user));
            sessionInfo.addProperty("refreshSessionId", server.store.openRefreshSession(user));
            return AppServer.Reply.ok("sessionInfo", sessionInfo);
        });
        assertEquals(4, api.getUserGrayConfigInfo().execute().userGrayConfigInfo.getLimit());
        // Exactly two refresh calls, the refused one and the one that succeeded; a third would
        // mean the retry looped.
        assertEquals(2, refreshes.get());
    }

    @Test
    public void serverCodeReachesCallerAsSdkCode() {
        // A server code of 2000 in the body must come out as the SDK's device-not-exist code, not
        // as a generic failure.
        server.on("GET", "/v3/upgraderule", call -> AppServer.Reply.error(2000, "device does not exist"));
        try {
            api.getDeviceUpgradeInfos().execute();
            fail();
        } catch (VideoGoNetSDKException e) {
            assertEquals(VideoGoNetSDKException.VIDEOGONETSDK_DEVICE_NOTEXIST, e.getErrorCode());
        }
    }

    @Test
    public void twoRequestsRefusedWithCodeMinus9ShowOneDialog() throws Exception {
        server.on("GET", "/v3/upgraderule", call -> AppServer.Reply.error(-9, "Please update the app"));
        // Registered on the activity stack so the client has a page on which to show the error
        // dialog.
        Activity page = Robolectric.setupActivity(Activity.class);
        ActivityStack.getInstance().addActivity(page);
        try {
            // both answers come before the main looper shows the first dialog
            for (int i = 0; i < 2; i++) {
                try {
                    api.getDeviceUpgradeInfos().execute();
                    fail();
                } catch (VideoGoNetSDKException expected) {
                }
            }
            // Runs the work posted to the main looper; two -9 answers were queued before it, yet
            // only one dialog may result.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        } finally {
            ActivityStack.getInstance().removeActivity(page);
            // Cleared so a later test's -9 answer can show a dialog again.
            CommonUtils.isHttpErrorDialogShow = false;
        }
    }

    /** A TLS session in which the peer shows the given certificate. */
    private static SSLSession sessionShowing(String pem) throws Exception {
        // Parses the PEM text into an X.509 certificate.
        Certificate certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
        // The hostname verifier only reads the peer certificates, so every other SSLSession method
        // answers null.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class},
                (proxy, method, args) -> "getPeerCertificates".equals(method.getName()) ? new Certificate[] {certificate} : null);
    }

    @Test
    public void aCertificateIsGoodOnlyForTheHostConnectedTo() throws Exception {
        // the default verifier checks the names, as a phone's does (the JVM's refuses every name)
        HostnameVerifier jvmDefault = HttpsURLConnection.getDefaultHostnameVerifier();
        // Restored in the finally block, so other tests keep the JVM's own verifier.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        try {
            SSLSession loopback = sessionShowing(LOOPBACK_CERTIFICATE);
            // the client's last request went to the server at 127.0.0.1
            api.getGrayConfigInfo("3", "").execute();
            // The V3 client's verifier, taken after a real request so the instance exists and has
            // connected to the server.
            HostnameVerifier verifier = OblatixHttpClient.getInstance(OblatixHttpClient.CLIENT_VERSION_V3)
                    .getHttpClient().hostnameVerifier();
            // The certificate names this address, so it passes for this host and fails for
            // "other.example" on the next line.
            assertTrue(verifier.verify("127.0.0.1", loopback));
            assertFalse(verifier.verify("other.example", loopback));
            // the client that trusts the system's certificates checks the host as well
            assertFalse(OblatixHttpClient.getInstance(OblatixHttpClient.CLIENT_ALLOW_ALL)
                    .getHttpClient().hostnameVerifier().verify("other.example", loopback));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(jvmDefault);
        }
    }

    @Test
    public void theBabyMachineAvatarIsUploadedAsItsFile() throws Exception {
        server.on("POST", "/v3/story/machine/{serial}/baby/avatar", call -> AppServer.Reply.ok());
        File avatar = File.createTempFile("avatar", ".jpg");
        avatar.deleteOnExit();
        Files.write(avatar.toPath(), "the picture".getBytes(StandardCharsets.UTF_8));
        // remote() returns the call's result, true once the server's ok reply arrives.
        assertTrue(DeviceRepository.uploadBabyMachineAvatar("D0001", avatar).remote());
        AppServer.Call call = server.lastReceived("/v3/story/machine/D0001/baby/avatar");
        // A multipart body with a part named "file" that carries the temp file's own name and its
        // bytes.
        assertTrue(call.header("Content-Type").startsWith("multipart/form-data"));
        assertTrue(call.body.contains("name=\"file\"; filename=\"" + avatar.getName() + "\""));
        assertTrue(call.body.contains("the picture"));
    }

    @Test
    public void theEibConfigIsFetchedFromTheAddressTheCallerGives() throws Exception {
        EIBWEBConfig stored = new EIBWEBConfig();
        stored.setConfigData("{\"1\":{}}");
        server.on("GET", "/eib/config", call -> AppServer.Reply.ok("data", Collections.singletonList(stored)));
        // The caller supplies the full address; the serial and device version travel as query
        // parameters, checked below.
        List<EIBWEBConfig> configs = EIBWEBRepository.getEIBConfig("D0001", "V5.3.0", server.url() + "/eib/config").remote();
        assertEquals("{\"1\":{}}", configs.get(0).getConfigData());
        AppServer.Call call = server.lastReceived("/eib/config");
        assertEquals("D0001", call.param("serialNumber"));
        assertEquals("V5.3.0", call.param("deviceVersion"));
    }

    @Test
    public void aLoggedRequestsEventCarriesTheAnswersCodeAndMessage() throws Exception {
        server.on("GET", "/v3/devices", call -> AppServer.Reply.error(2003, "device offline"));
        List<BaseEvent> events = new CopyOnWriteArrayList<>();
        // Replaces the log core with one that only collects events, so the test can inspect
        // exactly what was logged.
        OblatixLog.core = new LogCore(RuntimeEnvironment.getApplication(), "device", null) {
            @Override
            public void log(BaseEvent event, LogType type) {
                events.add(event);
            }
        };
        // Saved so the finally block can restore the build's setting.
        boolean logging = com.videogo.constant.Config.LOGGING;
        // a build with logging on: the client logs each request and its API event
        com.videogo.constant.Config.LOGGING = true;
        try {
            // Called straight through the client with a bare OkHttp request, bypassing Retrofit;
            // close releases the response body.
            OblatixHttpClientAllAllow.getInstance(OblatixHttpClientAllAllow.CLIENT_VERSION_V3)
                    .newCall(new Request.Builder().url(server.url() + "/v3/devices").build()).execute().close();
            assertEquals(1, events.size());
            HttpApiEvent event = (HttpApiEvent) events.get(0);
            // The error travels in an HTTP 200 reply, so resultCode is 200 while bizResultCode
            // carries the body's 2003 and its message.
            assertEquals(200, event.resultCode);
            assertEquals(2003, event.bizResultCode);
            assertEquals("device offline", event.errorMessage);
        } finally {
            com.videogo.constant.Config.LOGGING = logging;
            OblatixLog.core = null;
            // Drops the instance built while logging was on, so later tests get a freshly built
            // client.
            OblatixHttpClientAllAllow.clearCache();
        }
    }
}
