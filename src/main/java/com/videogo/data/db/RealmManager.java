package com.videogo.data.db;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.dranevo.db.DbManager;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.family.FamilyRepository;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.util.FileUtil;
import com.videogo.util.LocalInfo;

public class RealmManager {

    @Nullable
    public static DbSession getDbSession(Long userId) {
        FamilyVo familyVo = FamilyRepository.getCurrentFamilyVo().local();
        DbSession dbSession = null;
        // Returns a session only for a non-null user id that differs from the current family's id,
        // or when no current family is cached; in every other case the result is null.
        if (userId != null && (familyVo == null || !userId.equals(familyVo.getId()))) {
            DbManager.clearCache();
            // The Long argument selects the familyId overload, so the id becomes the family part:
            // with stored user ID "abcdefg" and id 7 the name is "abcdefg._7.realm".
            dbSession = new RealmSession(getRealmName(false, userId));
        }
        return dbSession;
    }

    /**
     * @param isOblatix    true：以“oblatix.”开头，用于应用级别的持久化数据，不随用户登录或家庭变化而变化
     *                   false: 非固定值，用于用户级别的持久化数据， get by familyid and userid
     * @param extraName  补充的名称部分，非空时追加在“realm”之前
     * @param familyId   仅当isEzviz为false的时候有效，用度指定家庭对应的持久化数据，格式：{userId}._{familyId}.realm
     * @return 名称
     */
    @NonNull
    public static String getRealmName(boolean isOblatix, String extraName, Long familyId) {
        StringBuilder name = new StringBuilder("");
        if (!isOblatix) {
            getRealmNameByUserId(name);
            getRealmNameByFamily(familyId, name);
        } else {
            name.append("oblatix.");
        }
        if (!TextUtils.isEmpty(extraName)) {
            name.append(extraName);
            name.append('.');
        }
        // Parts always come in the order user, family, extra, then "realm": user ID "abcdefg",
        // family 42 and extraName "log" give "abcdefg._42.log.realm", while isOblatix true with "log"
        // gives "oblatix.log.realm".
        name.append("realm");
        return name.toString();
    }

    /**
     * 根据家庭ID生成名称
     *
     * @param familyId 家庭ID，为空时不追加
     * @param name     名称构建器
     */
    public static void getRealmNameByFamily(Long familyId, StringBuilder name) {
        if (familyId != null) {
            String fName = "_" + familyId;
            // A family id that fails the file-name check is left out, so the name falls back to
            // the user-only form.
            if (FileUtil.isValidFileName(fName)) {
                name.append(fName);
                name.append('.');
            }
        }
    }

    /**
     * 根据用户ID生成名称
     *
     * @param name 名称构建器
     */
    public static void getRealmNameByUserId(StringBuilder name) {
        String unionAppId = LocalInfo.getInstance().getUserID();
        String fName = "";
        if (!TextUtils.isEmpty(unionAppId)) {
            // The whole user ID is the name part, so each user has files of their own.
            fName = unionAppId;
            if (FileUtil.isValidFileName(fName)) {
                name.append(fName);
                name.append('.');
            } else {
                // An empty or unusable user ID gets the same "oblatix." prefix that app-level names
                // use.
                name.append("oblatix.");
            }
        } else {
            name.append("oblatix.");
        }
    }

    public static void init(Application context) {
        DeviceRealmDataSource.createHandler();
    }

    public static boolean isExistGroup(int groupId) {
        // Checks only the local copy, so a group that is not cached counts as missing.
        CameraGroup camera_group  = CameraGroupRepository.getCameraGroup(groupId).local();
        boolean is_exist = true;
        if(camera_group == null)
            is_exist = false;
        return is_exist;
    }

    @NonNull
    public static String getRealmName(boolean isOblatix, String extraName) {
        return getRealmName(isOblatix, extraName, null);
    }

    @NonNull
    public static String getRealmName(boolean isOblatix) {
        return getRealmName(isOblatix, null, null);
    }

    /**
     * @param isOblatix    true：固定返回“oblatix.realm”，用于应用级别的持久化数据，不随用户登录或家庭变化而变化
     *                   false: 非固定值，用于用户级别的持久化数据， get by familyid and userid
     * @param autoFamily 仅当isEzviz为false的时候有效，true: 自动加上当前的familyId, 格式：{userId}._{familyId}.realm
     * @return 名称
     */
    @NonNull
    public static String getRealmName(boolean isOblatix, boolean autoFamily) {
        Long userId = null;
        if (autoFamily) {
            // userId here receives the current family's id; with no cached family the name has no
            // family part.
            FamilyVo userVo = FamilyRepository.getCurrentFamilyVo().local();
            if (userVo != null) {
                userId = userVo.getId();
            }
        }
        return getRealmName(isOblatix, null, userId);
    }

    /**
     * @param isOblatix    true：固定返回“oblatix.realm”，用于应用级别的持久化数据，不随用户登录或家庭变化而变化
     *                   false: 非固定值，用于用户级别的持久化数据， get by familyid and userid
     * @param familyId   仅当isEzviz为false的时候有效，可选参数，用度指定家庭对应的持久化数据，格式：{userId}._{familyId}.realm
     * @return 名称
     */
    @NonNull
    public static String getRealmName(boolean isOblatix, Long familyId) {
        return getRealmName(isOblatix, null, familyId);
    }
}
