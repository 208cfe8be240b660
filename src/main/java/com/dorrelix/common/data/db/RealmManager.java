/*
 * Builds realm file names from a global flag, an optional module and an optional family id, and
 * creates RealmSession objects for a family. getDbSession keeps the last requested family id in
 * static state. When a different family is asked for, it clears the DbManager cache before opening
 * the new session, so cached data from the previous family is dropped.
 */
package com.dorrelix.common.data.db;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.oblatix.dranevo.db.DbManager;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.util.FileUtil;
import com.videogo.util.GlobalVariable;

public class RealmManager {

    /**
     * Starts at -1, so the first getDbSession call with any other id clears the cache.
     */
    private static long currentFamilyId = -1;

    public static void init(Application application) {
    }

    /**
     * 获取指定familyId的默认RealmSession
     */
    public static DbSession getDbSession(Long familyId) {
        return getDbSession(familyId, null, null);
    }

    @NonNull
    public static DbSession getDbSession(Long familyId, String module, Object schemaClass) {
        // The cache is cleared before the stored id is updated, so the comparison always checks
        // against the previously requested family.
        if (currentFamilyId != familyId) {
            DbManager.clearCache();
            currentFamilyId = familyId;
        }

        // Sessions from here always use the non-global name. For example, family 7 with module
        // "dev" gives "_7.dev.realm" when "_7" passes the file-name check.
        return new RealmSession(getRealmName(false, module, familyId), schemaClass);
    }

    @NonNull
    public static String getRealmName(boolean isGlobalDb) {
        return getRealmName(isGlobalDb, null, null);
    }

    @NonNull
    public static String getRealmName(boolean isGlobalDb, String module) {
        return getRealmName(isGlobalDb, module, null);
    }

    @NonNull
    public static String getRealmName(boolean isGlobalDb, boolean bakDb) {
        return getRealmName(isGlobalDb, null, null);
    }

    @NonNull
    public static String getRealmName(boolean isGlobalDb, Long familyId) {
        return getRealmName(isGlobalDb, null, familyId);
    }

    /**
     * Builds the realm file name. For example, global with module "common" gives
     * "oblatix.common.realm", family 123 with no module gives "_123.realm", and non-global with a
     * null family gives plain "realm".
     */
    @NonNull
    public static String getRealmName(boolean isGlobalDb, String module, Long familyId) {
        StringBuilder name = new StringBuilder("");
        // Non-global names start with the family prefix, which may be empty. Global names start
        // with "oblatix.".
        if (!isGlobalDb) {
            getRealmNameByFamily(familyId, name);
        } else {
            name.append("oblatix.");
        }
        if (!TextUtils.isEmpty(module)) {
            name.append(module).append('.');
        }
        name.append("realm");
        return name.toString();
    }

    private static void getRealmNameByFamily(Long familyId, StringBuilder name) {
        // The prefix is added only for a non-null id whose "_" form passes FileUtil's file-name
        // check. Otherwise nothing is appended, and the name falls back to "realm" or
        // "module.realm".
        if (familyId != null && FileUtil.isValidFileName("_" + familyId)) {
            name.append("_").append(familyId).append('.');
        }
    }

    /**
     * Keeps at most the first 5 characters of the user id, e.g. "1234567" gives "12345.". It falls
     * back to "oblatix." when the id is empty or not a valid file name.
     */
    private static void getRealmNameByUserId(StringBuilder name) {
        String userId = GlobalVariable.USER_ID.get();
        if (!TextUtils.isEmpty(userId)) {
            if (userId.length() > 5) {
                userId = userId.substring(0, 5);
            }
            if (FileUtil.isValidFileName(userId)) {
                name.append(userId).append('.');
            } else {
                name.append("oblatix.");
            }
        } else {
            name.append("oblatix.");
        }
    }
}
