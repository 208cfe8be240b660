/*
 * Holds a user's RSA key pair with a data version and sync flag, and converts it to and from the
 * encrypted UserSynchroSaveData form. initUserSynchroData creates a fresh pair.
 * generateUserSynchroSaveData encrypts the private key with a random session key, then encrypts
 * that session key with a client key derived from a new salt. decryptUserSynchroData reverses both
 * layers using the stored salt. The public key is only Base64-encoded, and both conversions log
 * any exception and return null.
 */
package com.videogo.model.v3.synchro;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.videogo.data.configuration.impl.UserSynchroDataHelper;
import com.videogo.util.EncryptUtils;
import com.videogo.util.LogUtil;

import java.security.KeyPair;

import org.json.JSONObject;

public class UserSynchroData {
    public static final String TAG = UserSynchroData.class.getSimpleName();

    public static final String CURRENT_CIPHER_VERSION = "00";

    public static final String JSON_KEY_PRIVATE_KEY = "prikey";
    public static final String JSON_KEY_DEVICE_PASSWORD = "devpwd";

    public String cipherVersion;
    public long dataVersion;
    public boolean syncSwitch;

    public byte[] privateKey;
    public byte[] publicKey;

    /**
     * Shorthand for a new record whose sync switch starts on.
     */
    public static UserSynchroData initUserSynchroData(long dataVersion) {
        return initUserSynchroData(dataVersion, true);
    }

    public static UserSynchroData initUserSynchroData(long dataVersion, boolean syncSwitch) {
        UserSynchroData synchroData = new UserSynchroData();
        synchroData.cipherVersion = CURRENT_CIPHER_VERSION;
        // If key generation returns null, both key fields stay null while the version and switch
        // fields are still set.
        KeyPair keyPair = EncryptUtils.RSA.generateKeyPair(2048);
        if (keyPair != null) {
            synchroData.privateKey = keyPair.getPrivate().getEncoded();
            synchroData.publicKey = keyPair.getPublic().getEncoded();
        }
        synchroData.dataVersion = dataVersion;
        synchroData.syncSwitch = syncSwitch;
        return synchroData;
    }

    public static UserSynchroData decryptUserSynchroData(@NonNull UserSynchroSaveData saveData) {
        try {
            UserSynchroData userSynchroData = new UserSynchroData();
            userSynchroData.cipherVersion = saveData.cipherVersion;
            // The same salt yields the same client key, which is how the session key written by
            // generateUserSynchroSaveData can be recovered here.
            byte[] clientEncryptionKey = UserSynchroDataHelper.generateClientEncryptionKey(saveData.salt);
            String clientEncryptionKeyHexStr = EncryptUtils.toLowerHex(clientEncryptionKey);
            // The second argument is the SHA-256 digest of toByte applied to the salt followed by
            // the client key's lowercase hex, the same value used when encrypting.
            byte[] sessionKey = EncryptUtils.AES.decrypt(clientEncryptionKey,
                    EncryptUtils.SHA256.digest(EncryptUtils.toByte(saveData.salt + clientEncryptionKeyHexStr)),
                    EncryptUtils.toByte(saveData.sessionKeyCipherText));
            String sessionKeyHexStr = EncryptUtils.toLowerHex(sessionKey);
            userSynchroData.dataVersion = saveData.dataVersion;
            // Only a stored 1 reads as on; any other value reads as off.
            userSynchroData.syncSwitch = (saveData.syncSwitch == 1);
            userSynchroData.publicKey = Base64.decode(saveData.publicKey, Base64.DEFAULT);
            // The second layer uses the recovered session key and a digest of the salt plus the
            // session key's hex, mirroring the encryption steps.
            byte[] localBusinessData = EncryptUtils.AES.decrypt(sessionKey,
                    EncryptUtils.SHA256.digest(EncryptUtils.toByte(saveData.salt + sessionKeyHexStr)),
                    EncryptUtils.toByte(saveData.localBusinessCipherText));
            JSONObject localBusinessJson = new JSONObject(new String(localBusinessData));
            // The private key is the only field read from the decrypted JSON.
            userSynchroData.privateKey = Base64.decode(localBusinessJson.optString(JSON_KEY_PRIVATE_KEY), Base64.DEFAULT);
            return userSynchroData;
        } catch (Exception e) {
            LogUtil.w(TAG, e);
        }
        return null;
    }

    /**
     * Each call draws a new salt and session key, so two calls on unchanged data produce different
     * ciphertexts and macs.
     */
    public UserSynchroSaveData generateUserSynchroSaveData() {
        UserSynchroSaveData userSynchroSaveData = new UserSynchroSaveData();

        try {
            //1、获取加密算法指纹（cipher_version）；
            userSynchroSaveData.cipherVersion = cipherVersion;
            //2、获取数据版本；
            userSynchroSaveData.dataVersion = dataVersion;
            //4、生成随机盐（salt）；
            userSynchroSaveData.salt = UserSynchroDataHelper.generateSalt();
            //5、设置加自动同步开关（sync_switch）；
            userSynchroSaveData.syncSwitch = syncSwitch ? 1 : 0;
            //6、获取用户公钥（pubkey）；
            userSynchroSaveData.publicKey = Base64.encodeToString(publicKey, Base64.DEFAULT);
            //7、生成客户端加密Key（client_encryption_key）；
            byte[] clientEncryptionKey = UserSynchroDataHelper.generateClientEncryptionKey(userSynchroSaveData.salt);
            String clientEncryptionKeyHexStr = EncryptUtils.toLowerHex(clientEncryptionKey);
            //8、生成会话KEY（session_key）；
            byte[] sessionKey = UserSynchroDataHelper.generateSessionKey();
            String sessionKeyHexStr = EncryptUtils.toLowerHex(sessionKey);
            //9、生成密文（session_key_cipher_text）
            byte[] sessionKeyCipherText = EncryptUtils.AES.encrypt(clientEncryptionKey,
                    EncryptUtils.SHA256.digest(EncryptUtils.toByte(userSynchroSaveData.salt + clientEncryptionKeyHexStr)), sessionKey);
            // Ciphertexts are stored as lowercase hex, which decryptUserSynchroData turns back
            // into bytes with toByte.
            userSynchroSaveData.sessionKeyCipherText = EncryptUtils.toLowerHex(sessionKeyCipherText);
            //10、组装待加密的私钥信息（business_data）；
            JSONObject businessDataJson = new JSONObject();
            businessDataJson.put(JSON_KEY_PRIVATE_KEY, Base64.encodeToString(privateKey, Base64.DEFAULT));
            //11、生成密文（local_business_cipher_text）；
            byte[] localBusinessCipherText = EncryptUtils.AES.encrypt(sessionKey,
                    EncryptUtils.SHA256.digest(EncryptUtils.toByte(userSynchroSaveData.salt + sessionKeyHexStr)), businessDataJson.toString().getBytes());
            userSynchroSaveData.localBusinessCipherText = EncryptUtils.toLowerHex(localBusinessCipherText);
            //12、生成消息验证码（mac）；
            String mac = UserSynchroDataHelper.generateMac(clientEncryptionKeyHexStr, userSynchroSaveData.cipherVersion, userSynchroSaveData.salt,
                    userSynchroSaveData.sessionKeyCipherText, userSynchroSaveData.localBusinessCipherText);
            userSynchroSaveData.mac = mac;
        } catch (Exception e) {
            LogUtil.w(TAG, e);
            // Returns null rather than a partly filled record.
            return null;
        }

        return userSynchroSaveData;
    }
}
