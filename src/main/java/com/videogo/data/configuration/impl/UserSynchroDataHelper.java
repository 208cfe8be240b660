/*
 * Builds the pieces used to protect and check the per-user configuration blob: a random salt and
 * session key, a client key derived from the stored login password and user id, and a SHA-256 MAC
 * over the stored cipher fields. The remote data source derives the key from a salt sent by the
 * server and compares the MAC before it accepts the blob. getUserSynchroData and
 * getUserSynchroDataVersion both read the save-data map in GlobalVariable under the current
 * USER_ID. getUserSynchroData also decrypts the entry and caches the result in sCacheData.
 */
package com.videogo.data.configuration.impl;

import com.videogo.model.v3.synchro.UserSynchroData;
import com.videogo.model.v3.synchro.UserSynchroSaveData;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.EncryptUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import java.util.Map;

/**
 * 本地存储的用户配置加密保存辅助类
 */


public class UserSynchroDataHelper {


    public static final String TAG = "UserSynchroDataHelper";
    /**
     * 32 random bytes, which toLowerHex turns into a 64-character salt string.
     */
    public static final int SALT_BYTE_SIZE = 32;
    public static final int SESSION_KEY_BYTE_SIZE = 32;
    public static final int PBKDF2_KEY_BYTE_SIZE = 32;

    public static final int PBKDF2_ITERATIONS = 4096;
    /**
     * Shared by every caller and set only by getUserSynchroData, when decryption yields an object.
     */
    public static UserSynchroData sCacheData = null;


    /**
     * 生成客户端密钥
     */
    public static byte[] generateClientEncryptionKey(String salt) {

        // The PBKDF2 password input is the lowercase hex SHA-256 of the password followed by the
        // user id. A change to either gives a different key for the same salt.
        String sixSecret = EncryptUtils.toLowerHex(EncryptUtils.SHA256.digest((LocalInfo.getInstance().getPassword() + GlobalVariable.USER_ID.get()).getBytes()));

        byte[] clientEncryptionKey = EncryptUtils.PBKDF2.getKey(
                sixSecret.getBytes(),
                EncryptUtils.toByte(salt),
                PBKDF2_ITERATIONS,
                PBKDF2_KEY_BYTE_SIZE);

        return clientEncryptionKey;
    }

    /**
     * 生成macKey
     */
    public static String generateMac(String clientEncryptionKey, String cipherVersion, String salt, String sessionKeyCipherText, String localBusinessCipherText) {

        // The MAC input order is key, version, salt, session-key ciphertext, then business
        // ciphertext. The last three go through nullToEmpty, so a missing field adds nothing to
        // the concatenation.
        String macKey = EncryptUtils.toLowerHex(EncryptUtils.SHA256.digest(EncryptUtils.toByte(clientEncryptionKey +
                cipherVersion + nullToEmpty(salt) + nullToEmpty(sessionKeyCipherText) + nullToEmpty(localBusinessCipherText))));

        return macKey;

    }

    /**
     * null 转为空字符串
     */
    public static String nullToEmpty(String value) {

        return (value == null ? "" : value);
    }

    /**
     * 生成盐
     */
    public static String generateSalt() {

        String salt = EncryptUtils.toLowerHex(EncryptUtils.generateRandom(SALT_BYTE_SIZE));
        return salt;
    }


    /**
     * 生成sessionKey
     */
    public static byte[] generateSessionKey() {

        byte[] sessionKey = EncryptUtils.generateRandom(SESSION_KEY_BYTE_SIZE);
        return sessionKey;
    }


    /**
     * 获取密码表插件存储的设备密码
     *
     * @return Map key为SerialNo,V为密码
     */
    public static Map<String, String> getDevicePassword() {
        return DevPwdUtil.getAllPwd(LocalInfo.getInstance().getContext());
    }

    /**
     * 获取用户配置类
     */
    public static UserSynchroData getUserSynchroData() {

        // Once cached, the object is returned without reading USER_ID or the stored map again.
        if (null != sCacheData) {
            return sCacheData;
        }

        // 拿到本地存在里的用户配置信息，用当前用户id找对应的配置类,分别解析
        final UserSynchroSaveData synchroSaveData = GlobalVariable.USER_SYNCHRO_SAVE_DATA.get().get(GlobalVariable.USER_ID.get());

        if (null != synchroSaveData) {
            // A null decrypt result leaves the cache empty, so the next call repeats the lookup.
            sCacheData = UserSynchroData.decryptUserSynchroData(synchroSaveData);
            return sCacheData;
        }
        return null;
    }

    /**
     * 获取用户配置版本
     */
    public static long getUserSynchroDataVersion() {

        final UserSynchroSaveData synchroSaveData = GlobalVariable.USER_SYNCHRO_SAVE_DATA.get().get(GlobalVariable.USER_ID.get());

        if (null != synchroSaveData) {
            return synchroSaveData.dataVersion;
        }

        // -1 means the current user has no saved configuration.
        return -1;
    }

}
