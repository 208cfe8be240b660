/*
 * Tests a DAO over BizKeyInfo rows: how Query conditions become Realm predicates, plus sorting,
 * limits, counts and writes. Before each test, setUp opens a new Realm file and seeds five rows
 * whose lid values cover mixed case, an empty string and null; tearDown releases the session. The
 * keys helper reports results as the primary keys in returned order, so each assertion checks both
 * which rows match and their order.
 */
package com.oblatix.dranevo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.oblatix.dranevo.DraneVo;
import com.videogo.log.flow.biz.BizKeyInfo;
import com.videogo.log.flow.biz.BizKeyInfoDao;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * RealmDao turning Query conditions into Realm predicates, over BizKeyInfo rows in a Realm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmDaoQueryTest {

    private RealmSession session;

    private static BizKeyInfo row(String key, String lid, int index) {
        BizKeyInfo info = new BizKeyInfo();
        info.realmSet$primaryKey(key);
        info.realmSet$lid(lid);
        info.realmSet$index(index);
        return info;
    }

    private String keys(Query query) {
        List<String> keys = new ArrayList<>();
        for (BizKeyInfo info : new BizKeyInfoDao(session).select(query)) {
            keys.add(info.realmGet$primaryKey());
        }
        return keys.toString();
    }

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        DbManager.init(RuntimeEnvironment.getApplication());
        DraneVo.memoryCache = false;
        // The nanoTime suffix gives each test its own file, so rows written by one test never
        // reach another.
        session = new RealmSession("dao-" + System.nanoTime() + ".realm");
        List<BizKeyInfo> rows = new ArrayList<>();
        rows.add(row("a1", "Login", 1));
        rows.add(row("a2", "login", 2));
        rows.add(row("b3", "play", 3));
        rows.add(row("b4", "", 4));
        rows.add(row("c5", null, 5));
        session.beginTransaction();
        new BizKeyInfoDao(session).insertOrUpdate(rows);
        session.commit();
    }

    @After
    public void tearDown() {
        session.release();
    }

    @Test
    public void conditionsGroupsAndNegation() {
        // The false flag makes the match case-insensitive, so "LOGIN" finds both "Login" and
        // "login"; without it, as on the next line, only the exact case matches.
        assertEquals("[a1, a2]", keys(new Query().equalTo("lid", "LOGIN", false)));
        assertEquals("[a2]", keys(new Query().equalTo("lid", "login")));
        assertEquals("[a1, a2, b3]", keys(new Query().in("index", new Integer[]{1, 2, 3})));
        // Both bounds are inclusive: 2 to 4 selects indexes 2, 3 and 4.
        assertEquals("[a2, b3, b4]", keys(new Query().between("index", 2, 4)));
        // Empty covers both the empty string (b4) and null (c5).
        assertEquals("[b4, c5]", keys(new Query().isEmpty("lid")));
        assertEquals("[a1, a2, b3]", keys(new Query().isNotEmpty("lid")));
        // not() negates only the condition that follows, here the "a" prefix.
        assertEquals("[b3, b4, c5]", keys(new Query().not().beginsWith("primaryKey", "a")));
        // index > 1 AND (lid = play OR lid empty), the OR stays inside the group
        assertEquals("[b3, b4, c5]", keys(new Query().greaterThan("index", 1)
                .beginGroup().equalTo("lid", "play").or().isEmpty("lid").endGroup()));
        // Without a group, the OR joins the two conditions: index 1 gives a1, and "LA" ignoring
        // case is found in "play", giving b3.
        assertEquals("[a1, b3]", keys(new Query().lessThan("index", 2).or().contains("lid", "LA", false)));
        // An empty in-list and a value of an unsupported type are both rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> keys(new Query().in("index", new Integer[0])));
        assertThrows(IllegalArgumentException.class, () -> keys(new Query().equalTo("index", new Object())));
    }

    @Test
    public void sortLimitCountAndOne() {
        BizKeyInfoDao dao = new BizKeyInfoDao(session);
        Query byLid = new Query().isNotNull("lid").sort("lid", false);
        // isNotNull drops c5, and descending string order gives play, login, Login, then the empty
        // string.
        assertEquals("[b3, a2, a1, b4]", keys(byLid));
        assertEquals(2, dao.select(byLid, 2).size());
        assertEquals(5, dao.select(null, 10).size());
        // b3 matches the suffix "3" and c5 matches index 5, so the count is 2.
        assertEquals(2, dao.count(new Query().endsWith("primaryKey", "3").or().equalTo("index", 5)));
        assertEquals("b3", dao.selectOne(new Query().equalTo("lid", "play")).realmGet$primaryKey());
        assertNull(dao.selectOne(new Query().equalTo("lid", "none")));
    }

    @Test
    public void writesNeedTransactionRollbackAndDelete() {
        BizKeyInfoDao dao = new BizKeyInfoDao(session);
        // A write outside a transaction throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> dao.insertOrUpdate(row("d6", "x", 6)));
        session.beginTransaction();
        dao.insertOrUpdate(row("a1", "changed", 9));
        dao.delete(row("b3", "play", 3));
        // The rollback undoes both the update and the delete, so a1 still has "Login".
        session.rollback();
        assertEquals("Login", dao.selectOne(new Query().equalTo("primaryKey", "a1")).realmGet$lid());
        session.beginTransaction();
        dao.insertOrUpdate(row("a1", "changed", 9));
        // Delete finds the row by primary key, so b3 goes even though its other fields differ from
        // the stored ones.
        dao.delete(row("b3", "ignored", 0));
        dao.delete(dao.selectOne(new Query().equalTo("index", 5)));
        session.commit();
        assertEquals("[a1, a2, b4]", keys(null));
        assertEquals("changed", dao.selectOne(new Query().equalTo("index", 9)).realmGet$lid());
        session.beginTransaction();
        // Truncate runs inside a transaction, like any other write.
        dao.truncate();
        session.commit();
        assertEquals(0, dao.count());
        assertTrue(new BizKeyInfoDao(session).select().isEmpty());
    }
}
