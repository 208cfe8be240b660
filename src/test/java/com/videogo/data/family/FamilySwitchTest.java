package com.videogo.data.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.oblatix.dranevo.db.DbManager;
import com.tencent.mmkv.MMKV;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The current family (home) that the app's device data is kept under, through FamilyRepository's
 * local store: the first family stands in until one is chosen, a switch moves the mark, and a fresh
 * list from the server keeps the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilySwitchTest {

    private static FamilyVo family(long id, String creator) {
        FamilyVo familyVo = new FamilyVo();
        familyVo.setId(id);
        familyVo.setFamilyName("home " + id);
        familyVo.setCreator(creator);
        return familyVo;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        LocalInfo.init(app, app.getPackageName());
        LocalInfo.getInstance().setUserID("user1");
    }

    @Test
    public void switchMovesTheMarkAndSurvivesARefresh() {
        assertNull(FamilyRepository.getCurrentFamilyVo().local());
        FamilyVo first = family(1, "user1");
        first.setIndex(0);
        FamilyVo second = family(2, "other");
        second.setIndex(1);
        FamilyRepository.saveFamilyList(Arrays.asList(first, second)).local();

        // no family chosen yet: the first by index becomes current
        assertEquals(Long.valueOf(1), FamilyRepository.getCurrentFamilyVo().local().getId());
        // ownership follows the creator from the first list on
        assertTrue(FamilyRepository.getFamilyVoById(1L).local().getOwner());
        assertFalse(FamilyRepository.getFamilyVoById(2L).local().getOwner());

        FamilyVo chosen = FamilyRepository.getFamilyVoById(2L).local();
        chosen.setCurrentFamily(true);
        FamilyRepository.setCurrentFamilyVo(chosen).local();
        assertEquals(Long.valueOf(2), FamilyRepository.getCurrentFamilyVo().local().getId());
        assertFalse(FamilyRepository.getFamilyVoById(1L).local().getCurrentFamily());

        // the server's list carries no marks: the chosen family stays current, ownership follows the creator
        FamilyRepository.saveFamilyList(Arrays.asList(family(1, "user1"), family(2, "other"))).local();
        assertEquals(Long.valueOf(2), FamilyRepository.getCurrentFamilyVo().local().getId());
        assertTrue(FamilyRepository.getFamilyVoById(1L).local().getOwner());
        assertFalse(FamilyRepository.getFamilyVoById(2L).local().getOwner());
    }
}
