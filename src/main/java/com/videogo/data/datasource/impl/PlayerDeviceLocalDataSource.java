/*
 * Local device-player source that opens Realm sessions on the database named by
 * RealmManager.getRealmName(false), while each query method is an empty stub. enableShuntAuth does
 * nothing, getShuntAuthStatus reports false, and the TTS and VTM lookups return null. The remote
 * source writes fetched TTS and VTM data into the device and camera repositories, not through this
 * class.
 */
package com.videogo.data.datasource.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.datasource.PlayerDeviceDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.VTMInfo;

public class PlayerDeviceLocalDataSource extends DbDataSource implements PlayerDeviceDataSource {

    public PlayerDeviceLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false)) ;
    }

    @Unimplemented
    @Override
    public void enableShuntAuth(String deviceSerial, int channelNo) throws VideoGoNetSDKException {

    }

    @Unimplemented
    @Override
    public boolean getShuntAuthStatus(String deviceSerial) {
        return false;
    }

    @Unimplemented
    @Override
    public DeviceTtsInfo getTtsInfo(String deviceSerial) {
        return null;
    }

    @Unimplemented
    @Override
    public VTMInfo getVTMInfo(String deviceSerial, int channelNo) {
        return null;
    }
}
