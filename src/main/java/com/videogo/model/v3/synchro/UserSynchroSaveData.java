package com.videogo.model.v3.synchro;

/**
 * The encrypted form of UserSynchroData that is stored per user (GlobalVariable.USER_SYNCHRO_SAVE_DATA)
 * and exchanged with the server: the session key encrypted with a key derived from salt, the
 * business data encrypted with the session key, and a MAC over the cipher version, salt and both
 * cipher texts.
 */
public class UserSynchroSaveData {

    /**
     * Cipher scheme, e.g. "00" for none.
     */
    public String cipherVersion;
    public long dataVersion;
    public String salt;

    /**
     * 1 when synchronisation is on, else 0.
     */
    public int syncSwitch;

    /**
     * Base64 of the public key.
     */
    public String publicKey;

    /**
     * Lower-case hex.
     */
    public String sessionKeyCipherText;

    /**
     * Lower-case hex.
     */
    public String localBusinessCipherText;
    public String mac;
}
