/*
 * Keeps cat-eye state in the local Realm database. Only saveEnableFaceservice and callingNoDisturb
 * touch storage. Each runs one transaction through executeTransaction that looks up a record by
 * deviceSerial with a DAO, changes a single field and writes the record back. newSession supplies
 * a RealmSession opened on the realm name RealmManager returns for false.
 */
package com.videogo.data.cateye.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.alarm.AnalysisData;
import com.videogo.data.cateye.CatEyeDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.cateye.HomeCatEyeInfoResp;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import com.videogo.model.v3.cateye.FaceServiceInfo;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;
import com.videogo.model.v3.device.AlarmNoDisturbInfoDao;
import com.videogo.model.v3.device.DeviceFaceInfo;
import com.videogo.model.v3.device.DeviceFaceInfoDao;

import java.util.List;

public class CatEyeRealmDataSource extends DbDataSource implements CatEyeDataSource {

    public CatEyeRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public void saveEnableFaceservice(final String deviceSerial, final int status) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Looks up the cached DeviceFaceInfo for this serial through a DAO bound to the
                // transaction's session.
                DeviceFaceInfo deviceFaceInfo = new DeviceFaceInfoDao(session).selectOne(new com
                        .oblatix.dranevo.db.Query().equalTo("deviceSerial", deviceSerial));
                // With no cached record for the serial, the status is dropped and nothing is
                // created, so the status is stored only for devices already in the database.
                if (null != deviceFaceInfo){
                    deviceFaceInfo.setFaceServiceStatus(status);
                    // Writes the modified object back through the same session, so the change is
                    // part of this transaction.
                    new DeviceFaceInfoDao(session).insertOrUpdate(deviceFaceInfo);
                }
                // The transaction yields no value, and DbProcess<Void> needs null here.
                return null;
            }
        });
    }

    @Unimplemented
    @Override
    public FaceServiceInfo enableFaceservice(String deviceSerial, int channelNo, int status)
            throws VideoGoNetSDKException {
        return null;
    }

    @Unimplemented
    @Override
    public boolean checkFreeopen(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        return false;
    }

    @Unimplemented
    @Override
    public HomeCatEyeInfoResp getHomeCatEyeInfos(String deviceSerial, String requestUUID, int
            maxRetryTime) throws VideoGoNetSDKException {
        return null;
    }

    @Unimplemented
    @Override
    public List<DetectionRecordInfo> faceDetectRecordsForAlarm(int limit, int position, String deviceSerial,
            int channelNo, String request, int isShared) throws VideoGoNetSDKException {
        return null;
    }

    @Unimplemented
    @Override
    public AnalysisData correctMemberErrorDetection(String transparent) throws
            VideoGoNetSDKException {
        return null;
    }

    /**
     * Stores the calling do-not-disturb switch on the device's AlarmNoDisturbInfo record; unlike
     * the interface, this override declares no exception.
     */
    @Override
    public void callingNoDisturb(final String deviceSerial, final int status) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                AlarmNoDisturbInfo alarmNoDisturbInfo = new AlarmNoDisturbInfoDao(session).selectOne
                        (new Query().equalTo("deviceSerial", deviceSerial));
                // Same rule as the face-service save: a serial with no AlarmNoDisturbInfo record
                // leaves the database unchanged.
                if (null != alarmNoDisturbInfo){
                    alarmNoDisturbInfo.setCallingEnable(status);
                    new AlarmNoDisturbInfoDao(session).insertOrUpdate(alarmNoDisturbInfo);
                }
                return null;
            }
        });
    }

    @Unimplemented
    @Override
    public void saveDeviceAddress(String deviceSerial, String nation, String province, String city, String section, String location, String longitude, String latitude) throws
            VideoGoNetSDKException{}

    @Override
    public DbSession newSession() {
        // A new session object is built on every call, opened on the realm whose name RealmManager
        // returns for false.
        return new RealmSession(RealmManager.getRealmName(false));
    }
}
