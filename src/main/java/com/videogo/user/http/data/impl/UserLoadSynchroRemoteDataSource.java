/*
 * Pulls the user's encrypted cloud-sync record from the V3 configuration API and decides whether
 * to keep it or replace it with an empty one. loadUserSynchroData sends the locally stored data
 * version and hands any returned record to checkUserSynchroData. A missing record or error code
 * 140001 becomes a fresh empty commit through UserSynchroRepository. checkUserSynchroData keeps a
 * record only if its cipher version is "00", its recomputed MAC matches and it decrypts. A kept
 * record goes into the shared GlobalVariable.USER_SYNCHRO_SAVE_DATA map under the current user id.
 */
package com.videogo.user.http.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.configuration.UserSynchroRepository;
import com.videogo.data.configuration.impl.UserSynchroDataHelper;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.configuration.PullCipherResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.synchro.UserSynchroData;
import com.videogo.model.v3.synchro.UserSynchroSaveData;
import com.videogo.user.http.api.ClientConfigurationApi;
import com.videogo.user.http.data.UserLoadSynchroDataSource;
import com.videogo.util.EncryptUtils;
import com.videogo.util.GlobalVariable;

import java.util.HashMap;

/**
 * <p>用户同步数据远程库</p>
 */
public class UserLoadSynchroRemoteDataSource extends BaseDataSource implements UserLoadSynchroDataSource {

    /**
     * Retrofit proxy built once in the constructor from the V3 factory; every pull in this class
     * goes through it.
     */
    public ClientConfigurationApi mConfigurationApi;

    public int mRetryCount;

    public UserLoadSynchroRemoteDataSource(BaseRepository repository) {
        super(repository);
        mConfigurationApi = RetrofitFactory.createV3().create(ClientConfigurationApi.class);
    }

    /**
     * 用户云同步数据检查
     *
     * @param saveData 用户云同步数据
     */
    private void checkUserSynchroData(UserSynchroSaveData saveData) {
        if (saveData == null) {
            return;
        }
        // 仅支持 "00" 版本的同步数据，其他版本视为无效
        boolean valid = false;
        // Any other version, null included, leaves valid false, because the "00" constant is the
        // receiver of equals.
        String v = saveData.cipherVersion;
        if ("00".equals(v)) {
            //根据salt生成客户端加密密钥
            byte[] clientEncryptionKeyBytes = UserSynchroDataHelper.generateClientEncryptionKey(saveData.salt);
            // The MAC helper receives the lowercase hex string of the derived key, not the raw key
            // bytes.
            String clientEncryptionKey = EncryptUtils.toLowerHex(clientEncryptionKeyBytes);
            //通过加密密钥、版本号、salt、sessionKey(密文)、业务数据(密文)生成MAC
            String generateMac = UserSynchroDataHelper.generateMac(clientEncryptionKey, saveData.cipherVersion,
                    saveData.salt, saveData.sessionKeyCipherText, saveData.localBusinessCipherText);

            // Plain string equality, so a record whose mac is null counts as a mismatch and falls
            // to the empty-commit branch.
            valid = generateMac.equals(saveData.mac);
        }

        // Both failure branches rebuild empty data from the server's dataVersion and a switch
        // flag: syncSwitch 1 gives true, and any other value, such as 0, gives false.
        if (valid) {
            //检查同步数据是否可解密
            if (UserSynchroData.decryptUserSynchroData(saveData) == null) {
                //同步数据不可解密，则创建一份新的空同步数据Commit
                UserSynchroRepository.commitUserSynchroData(
                        UserSynchroData.initUserSynchroData(saveData.dataVersion, saveData.syncSwitch == 1));
            } else {
                // The shared map is read, updated in place for the current user id and written
                // back, so an earlier record for the same user is replaced.
                HashMap<String, UserSynchroSaveData> userSynchroSaveDataMap = GlobalVariable.USER_SYNCHRO_SAVE_DATA.get();
                userSynchroSaveDataMap.put(GlobalVariable.USER_ID.get(), saveData);
                GlobalVariable.USER_SYNCHRO_SAVE_DATA.set(userSynchroSaveDataMap);
            }
        } else {
            //同步数据无效，则创建一份新的空同步数据Commit
            UserSynchroRepository.commitUserSynchroData(
                    UserSynchroData.initUserSynchroData(saveData.dataVersion, saveData.syncSwitch == 1));
        }
    }

    /**
     * 加载用户云同步数据
     *
     * @throws VideoGoNetSDKException 异常
     */
    @Override
    public void loadUserSynchroData() throws VideoGoNetSDKException {
        try {
            // The local version tells the server which data the client already holds; execute()
            // makes the request synchronous.
            long localDataVersion = UserSynchroDataHelper.getUserSynchroDataVersion();
            PullCipherResp response = mConfigurationApi.pullCipher(localDataVersion).execute();
            UserSynchroSaveData saveData = response.data;
            if (saveData != null) {
                checkUserSynchroData(saveData);
            } else {
                //下发的同步数据为null，则创建一份新的空同步数据Commit
                UserSynchroRepository.commitUserSynchroData(UserSynchroData.initUserSynchroData(-1L));
            }

        } catch (VideoGoNetSDKException e) {
            // Code 140001 is handled like an absent record and commits empty data with version -1.
            // Code 100304 is swallowed so the method returns normally, and any other code is
            // rethrown to the caller.
            int code = e.getErrorCode();
            if (code == 140001) {
                //下载出错，则创建一份新的空同步数据Commit
                UserSynchroRepository.commitUserSynchroData(UserSynchroData.initUserSynchroData(-1L));
            } else if (code == 100304) {
                //忽略此错误
            } else {
                throw e;
            }

        }
    }
}
