/*
 * Every test reads and writes the generated FriendRepository with the memory cache turned on, so
 * local data lives only in memory. The cache is cleared before and after each test. Since the
 * remote side returns null, each read strategy shows which source answered by its result size or
 * null. The async test runs callbacks inline and records them in order.
 */
package com.videogo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.DraneVo;
import com.oblatix.dranevo.From;
import com.oblatix.dranevo.db.DbManager;
import com.videogo.data.friend.FriendRepository;
import com.videogo.restful.bean.resp.friend.FriendInfo;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The request kinds of a generated repository, through FriendRepository: its local side is the
 * memory cache and its remote side has no data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryRequestTest {

    /**
     * Each test gets a new instance, so this list starts empty. The async test appends one entry
     * per callback, in the order the callbacks fire.
     */
    private final List<String> calls = new ArrayList<>();

    private static FriendInfo friend(String id) {
        FriendInfo info = new FriendInfo();
        info.friendId = id;
        return info;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Realm and DbManager must be initialised before any repository call. Clearing the cache
        // empties the store left by earlier tests, and memoryCache routes the local side to
        // memory.
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        DraneVo.memoryCache = true;
    }

    @After
    public void tearDown() {
        DbManager.clearCache();
        // memoryCache is static, so it is reset here to keep it from leaking into other tests in
        // the same JVM.
        DraneVo.memoryCache = false;
    }

    @Test
    public void localFirstReadFallsBackToRemote() throws Exception {
        // With nothing saved, localRemote finds no local data and falls back to the remote, which
        // also gives null.
        assertNull(FriendRepository.getFriendInfo().localRemote());
        assertNull(FriendRepository.getFriendInfo().remote());
        assertTrue(FriendRepository.saveFriendInfo(Arrays.asList(friend("f1"), friend("f2"))).get());
        assertEquals(2, FriendRepository.getFriendInfo().local().size());
        // get and remoteLocal both return the two cached friends. remoteLocal gets them from local
        // after the remote yields nothing.
        assertEquals(2, FriendRepository.getFriendInfo().get().size());
        assertEquals(2, FriendRepository.getFriendInfo().remoteLocal().size());
        // transform applies to whatever the read returns, so subList(0, 1) cuts the two cached
        // friends to 1.
        assertEquals(1, FriendRepository.getFriendInfo().transform(list -> list.subList(0, 1)).localRemote().size());
    }

    @Test
    public void asyncRequestsReportSourceAndOrder() {
        FriendRepository.saveFriendInfo(friend("f1")).local();
        // Runnable::run as the executor runs the request and its callback on the test thread, so
        // calls is filled in order before the assertion with no waiting.
        FriendRepository.getFriendInfo().executor(Runnable::run).asyncGet(new AsyncListener<List<FriendInfo>, Exception>() {
            @Override
            public void onResult(List<FriendInfo> result, From from) {
                calls.add(from + ":" + result.size());
            }
        });
        // A flow listener gets one callback per source: local with the one saved friend, then
        // remote with null.
        FriendRepository.getFriendInfo().executor(Runnable::run).asyncGet(new AsyncFlowListener<List<FriendInfo>, Exception>() {
            @Override
            public void onLocal(List<FriendInfo> result) {
                calls.add("local:" + result.size());
            }

            @Override
            public void onRemote(List<FriendInfo> result) {
                calls.add("remote:" + result);
            }
        });
        FriendRepository.getFriendInfo().executor(Runnable::run).asyncRemote(new AsyncListener<List<FriendInfo>, Exception>() {
            @Override
            public void onResult(List<FriendInfo> result, From from) {
                calls.add(from + ":" + result);
            }
        });
        // The first entry shows a plain AsyncListener on asyncGet answered from local with size 1.
        // The last shows asyncRemote answered from the remote with null.
        assertEquals("[LOCAL:1, local:1, remote:null, REMOTE:null]", calls.toString());
    }
}
