/*
 * Pushes the user's encrypted configuration to the server and reconciles it with what the server
 * already holds. commitUserSynchroData builds save data and sends it through
 * ConfigurationApi.pushCipher. It then either stores that data locally under the version the
 * server assigns, or passes the server's copy to checkUserSynchroData. That check recomputes the
 * MAC. If the MAC check or decryption fails, fresh data carrying the server's version and sync
 * switch is committed again; otherwise the server's copy replaces the local entry for the current
 * USER_ID.
 */
package com.videogo.data.configuration.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.configuration.UserSynchroDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.ConfigurationApi;
import com.videogo.http.bean.v3.configuration.PushCipherResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.synchro.UserSynchroData;
import com.videogo.model.v3.synchro.UserSynchroSaveData;
import com.videogo.util.EncryptUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;

import java.util.HashMap;

/**
 * 用户信息同步远程数据源
 */
public class UserSynchroRemoteDataSource extends BaseDataSource implements UserSynchroDataSource {

    /**
     * Counts push failures for this instance. In this class only commitUserSynchroData changes it,
     * and only by incrementing it.
     */
    public int mRetryCount;
    public ConfigurationApi mConfigurationApi;

    public static final String TAG = "UserSynchroRemoteDataSource";

    public UserSynchroRemoteDataSource(BaseRepository repository) {
        super(repository);
        this.mConfigurationApi = RetrofitFactory.createV3().create(ConfigurationApi.class);
    }



    /**
     * 校验服务器返回数据,是否生成用户数据
     */
    private void checkUserSynchroData(UserSynchroSaveData userSynchroSaveData) {
        if (null == userSynchroSaveData) {
            return;
        }


        //版本号为00时校验mac
        boolean checkResult = false;
        // Only cipher version "00" gets a MAC check. Any other version leaves checkResult false
        // and leads to regenerated data.
        if ("00".equals(userSynchroSaveData.cipherVersion)) {
            String clientEncryptionKey = EncryptUtils.toLowerHex(UserSynchroDataHelper.generateClientEncryptionKey(userSynchroSaveData.salt));
            String mac = UserSynchroDataHelper.generateMac(clientEncryptionKey, userSynchroSaveData.cipherVersion, userSynchroSaveData.salt, userSynchroSaveData.sessionKeyCipherText, userSynchroSaveData.localBusinessCipherText);

            checkResult = mac.equals(userSynchroSaveData.mac);
        }
        LogUtil.d(TAG, "CheckResult > " + checkResult);

        if (!checkResult) {
            // syncSwitch == 1 turns the server's integer flag into the boolean that
            // initUserSynchroData takes.
            commitUserSynchroData(UserSynchroData.initUserSynchroData(userSynchroSaveData.dataVersion, userSynchroSaveData.syncSwitch == 1));//生成新数据
        } else {
            // A matching MAC is not enough on its own: the blob must also decrypt, or it is
            // replaced as in the failed-check case.
            final UserSynchroData repository = UserSynchroData.decryptUserSynchroData(userSynchroSaveData);

            if (null == repository) {
                commitUserSynchroData(UserSynchroData.initUserSynchroData(userSynchroSaveData.dataVersion, userSynchroSaveData.syncSwitch == 1));
            } else {
                final HashMap<String, UserSynchroSaveData> map = GlobalVariable.USER_SYNCHRO_SAVE_DATA.get();
                map.put(GlobalVariable.USER_ID.get(), userSynchroSaveData);
                GlobalVariable.USER_SYNCHRO_SAVE_DATA.set(map);
            }
        }
    }


    @Override
    public void commitUserSynchroData(final UserSynchroData userSynchroData) {
        // The counter starts at 0, so a failing push is tried at most three times. Counts 0 and 1
        // pass this check, and at 2 the method returns.
        if (mRetryCount > 1) {
            return;
        }
        try {
            final UserSynchroSaveData userSynchroSaveData = userSynchroData.generateUserSynchroSaveData();
            PushCipherResp pushCipherResp = mConfigurationApi.pushCipher(userSynchroSaveData).execute();


            // A null data field means the server held no configuration. The pushed copy then
            // becomes the local one, stamped with the version the server returns.
            if (null == pushCipherResp.data) {//服务端无配置
                userSynchroData.dataVersion = pushCipherResp.version;
                userSynchroSaveData.dataVersion = pushCipherResp.version;
                //存到本地
                HashMap<String, UserSynchroSaveData> map = GlobalVariable.USER_SYNCHRO_SAVE_DATA.get();
                map.put(GlobalVariable.USER_ID.get(), userSynchroSaveData);
                GlobalVariable.USER_SYNCHRO_SAVE_DATA.set(map);
            } else {//服务端已有配置，校验后处理
                checkUserSynchroData(pushCipherResp.data);
            }



        } catch (final VideoGoNetSDKException e) {
            mRetryCount++;
            // The retry runs before the warning is logged, so warnings from repeated failures
            // appear latest failure first.
            commitUserSynchroData(userSynchroData);

            LogUtil.w(TAG, e);
        }

    }
}
