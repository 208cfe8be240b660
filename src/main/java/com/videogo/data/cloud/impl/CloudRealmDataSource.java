/*
 * Keeps the local cache of cloud storage data per device channel: activity info, per-date video
 * records and cloud video files, all in a realm named with "cloud_data" and opened with
 * CloudRealmModule. Most operations wrap their DAO work in a DbProcess, passed to execute for
 * plain reads and to executeTransaction for writes and for the record lookup that may insert.
 * Files and records share deviceSerial, channelNo and a date string, stored as mCloudDateString on
 * files and as date on records. saveCloudFile marks recently ended files as loaded, and
 * getCloudVideoDetail later skips them.
 */
package com.videogo.data.cloud.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.CloudRealmModule;
import com.videogo.data.cloud.CloudDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.model.v3.cloud.CloudActivateInfo;
import com.videogo.model.v3.cloud.CloudActivityInfo;
import com.videogo.model.v3.cloud.CloudActivityInfoDao;
import com.videogo.model.v3.cloud.CloudFace;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloud.CloudFileDao;
import com.videogo.model.v3.cloud.CloudLabel;
import com.videogo.model.v3.cloud.CloudVideoRecord;
import com.videogo.model.v3.cloud.CloudVideoRecordDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CloudRealmDataSource extends DbDataSource implements CloudDataSource {
    public CloudRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // The realm name with "cloud_data" and the CloudRealmModule set which store holds files,
        // records and activity info, apart from the one the operator space source opens.
        return new RealmSession(RealmManager.getRealmName(false, "cloud_data"), new CloudRealmModule());
    }

    @Override
    public void saveCloudActivity(CloudActivityInfo cloudActivityInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CloudActivityInfoDao dao = new CloudActivityInfoDao(session);
                dao.insertOrUpdate(cloudActivityInfo);
                return null;
            }

        });
    }

    @Override
    public CloudActivityInfo getCloudActivity(String deviceSerial, int channelNo) {
        return execute(new DbProcess<CloudActivityInfo>() {
            @Override
            public CloudActivityInfo process(DbSession session) {
                CloudActivityInfoDao dao = new CloudActivityInfoDao(session);
                // Looks up one channel's activity; the map-returning overloads instead query by
                // deviceSerial alone.
                return dao.selectOne(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo));
            }
        });
    }

    @Override
    public void saveCloudVideoRecord(CloudVideoRecord cloudVideoRecord) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CloudVideoRecordDao dao = new CloudVideoRecordDao(session);
                dao.insertOrUpdate(cloudVideoRecord);
                return null;
            }
        });
    }

    @Override
    public CloudVideoRecord getCloudVideoRecord(String deviceSerial, int channelNo, String searchTime) {
        // Uses executeTransaction rather than execute because a miss writes a new row.
        return executeTransaction(new DbProcess<CloudVideoRecord>() {
            @Override
            public CloudVideoRecord process(DbSession session) {
                CloudVideoRecordDao dao = new CloudVideoRecordDao(session);
                CloudVideoRecord record = dao.selectOne(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo).equalTo("date", searchTime));
                // When nothing matches this device, channel and date, a record built from those
                // three values is saved and returned, so this method does not return null.
                if (record == null) {
                    record = new CloudVideoRecord(deviceSerial, channelNo, searchTime);
                    dao.insertOrUpdate(record);
                }

                return record;
            }
        });
    }

    @Override
    public List<CloudFile> deleteCloudFile(@PreResult final List<CloudFile> deleteVideos, final List<CloudFile> localVideos, final String deviceSerial, final int channelNo) {
        return executeTransaction(new DbProcess<List<CloudFile>>() {
            @Override
            public List<CloudFile> process(DbSession session) {
                // drop the files that failed to delete remotely, so they stay in the local cache
                if (deleteVideos != null && deleteVideos.size() > 0) {
                    // Removing through the iterator lets entries leave localVideos while it is
                    // being walked; the inner loop stops at the first matching key.
                    for (Iterator<CloudFile> iterator = localVideos.iterator(); iterator.hasNext(); ) {
                        CloudFile item = iterator.next();
                        for (CloudFile video : deleteVideos) {
                            if (video.getKey().equals(item.getKey())) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                // Skipped when localVideos is empty, including when every one of its files failed
                // remotely, so no empty key array is built.
                if (localVideos.size() > 0) {
                    CloudFileDao dao = new CloudFileDao(session);
                    String[] keys = new String[localVideos.size()];
                    for (int i = 0; i < localVideos.size(); i++) {
                        keys[i] = localVideos.get(i).getKey();
                    }
                    // Rows are chosen by key alone; deviceSerial and channelNo do not narrow this
                    // delete.
                    dao.delete(dao.select(new Query().in("key", keys)));
                }
                return deleteVideos;
            }
        });
    }

    @Override
    public void saveCloudFile(List<CloudFile> cloudFileList) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // fiveMinute holds now minus 120,000 ms, so a file counts as still recording when
                // its stop time lies between two minutes ago and now. Example: with now at
                // 1,000,000 the lower bound is 880,000, so a stopTime of 900,000 is marked loaded
                // while 870,000 or 1,000,001 is not.
                long nowTime = System.currentTimeMillis();
                long fiveMinute = nowTime - 2 * 60 * 1000;
                for (CloudFile file : cloudFileList) {
                    // Every file in the list has its cloud and load flags rewritten, changing the
                    // caller's objects before they are stored.
                    file.setCloud(true);
                    // 通过结束时间，判断视频是否正在录制
                    if (file.getStopTime() >= fiveMinute && file.getStopTime() <= nowTime) {
                        file.setLoad(true);
                    } else {
                        file.setLoad(false);
                    }
                }
                // All files go to one insertOrUpdate after the flags are set, so the stored rows
                // carry the new values.
                CloudFileDao dao = new CloudFileDao(session);
                dao.insertOrUpdate(cloudFileList);
                return null;
            }
        });
    }

    @Override
    public List<CloudFile> getCloudVideo(@PreResult List<CloudFile> cloudFileList, String deviceSerial, int channelNo, int videoType, String searchTime) {
        return execute(new DbProcess<List<CloudFile>>() {
            @Override
            public List<CloudFile> process(DbSession session) {
                CloudFileDao dao = new CloudFileDao(session);
                Query query = new Query();
                // Only videoType 1 or 2 adds a type filter; any other value returns files of every
                // type for that date.
                if (videoType == 2 || videoType == 1) {
                    query.equalTo("videoType", videoType);
                }
                // The date is matched through mCloudDateString, and results are sorted on
                // startTimeStr.
                query.equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo).equalTo("mCloudDateString", searchTime).sort("startTimeStr", true);
                return dao.select(query);
            }
        });
    }

    @Override
    public List<CloudFile> getCloudVideoDetail(@PreResult List<CloudFile> cloudFileList, String deviceSerial, int channelNo, List<CloudFile> needCloudFile) {
        return execute(new DbProcess<List<CloudFile>>() {
            @Override
            public List<CloudFile> process(DbSession session) {
                // Collects the keys of the requested files; an empty needCloudFile list gives an
                // empty key array for the in filter.
                String[] keys = new String[needCloudFile.size()];
                for (int i = 0; i < needCloudFile.size(); i++) {
                    keys[i] = needCloudFile.get(i).getKey();
                }
                CloudFileDao dao = new CloudFileDao(session);
                // Keeps only files not marked loaded and with a non-empty fileIndex, so files that
                // saveCloudFile flagged as still recording are left out.
                List<CloudFile> cloudFiles = dao.select(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo).in("key", keys).equalTo("isLoad", false).isNotNull("fileIndex").isNotEmpty("fileIndex"));
                return cloudFiles;
            }
        });
    }

    @Override
    public void deleteExpiredCloudFile(String mDeviceSerial, int mChannelNo, List<String> currentExistLocalVideos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CloudFileDao cloudFileDao = new CloudFileDao(session);
                CloudVideoRecordDao cloudVideoRecordDao = new CloudVideoRecordDao(session);
                // Both queries start from the same device and channel, then gain one not-equal
                // condition per date to keep. Example: keeping d1 and d2 deletes that channel's
                // files and records for every other date; an empty list deletes everything for the
                // channel.
                Query fileQuery = new Query();
                fileQuery.equalTo("deviceSerial", mDeviceSerial).equalTo("channelNo", mChannelNo);
                Query recordQuery = new Query();
                recordQuery.equalTo("deviceSerial", mDeviceSerial).equalTo("channelNo", mChannelNo);
                for (String existLocalTime : currentExistLocalVideos) {
                    fileQuery.notEqualTo("mCloudDateString", existLocalTime);
                    recordQuery.notEqualTo("date", existLocalTime);
                }
                // Files are matched on mCloudDateString and records on date, the same date string
                // held under different field names.
                cloudFileDao.delete(cloudFileDao.select(fileQuery));
                cloudVideoRecordDao.delete(cloudVideoRecordDao.select(recordQuery));

                return null;
            }
        });
    }


    @Unimplemented
    @Override
    public List<CloudFile> getCloudVideoList(String deviceSerial, int channelNo, int queryTimeType) {
        return null;
    }

    @Override
    public List<CloudLabel> getCloudLabelInfo(String deviceSerial, int channelNo, String queryDate, int querySource) {
        return null;
    }

    @Override
    public List<CloudFace> getCloudFaceInfo(String deviceSerial, int channelNo, String queryTime) {
        return null;
    }

    @Override
    public List<CloudFile> deleteCloudFile(String date, String deviceSerial, int channelNo) {
        return executeTransaction(new DbProcess<List<CloudFile>>() {
            @Override
            public List<CloudFile> process(DbSession session) {
                CloudFileDao cloudFileDao = new CloudFileDao(session);
                // Removes one date's files and then the matching date record, keyed as in
                // deleteExpiredCloudFile.
                cloudFileDao.delete(cloudFileDao.select(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo).equalTo("mCloudDateString", date)));
                CloudVideoRecordDao cloudVideoRecordDao = new CloudVideoRecordDao(session);
                cloudVideoRecordDao.delete(cloudVideoRecordDao.select(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo).equalTo("date", date)));
                return null;
            }
        });
    }

    @Override
    public List<CloudFile> deleteAllCloudFile(String deviceSerial, int channelNo) {
        return executeTransaction(new DbProcess<List<CloudFile>>() {
            @Override
            public List<CloudFile> process(DbSession session) {

                CloudVideoRecordDao cloudVideoRecordDao = new CloudVideoRecordDao(session);
                // Clears every record and then every file for the channel, whatever their date.
                cloudVideoRecordDao.delete(cloudVideoRecordDao.select(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo)));
                CloudFileDao cloudFileDao = new CloudFileDao(session);
                cloudFileDao.delete(cloudFileDao.select(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo)));
                return null;
            }
        });
    }

    @Override
    public Map<String, CloudActivityInfo> getCloudActivity(String deviceSerial) {
        // Wraps the single serial in a one-element list and reuses the list query, so the result
        // is keyed the same way.
        List<String> deviceSerialList = Collections.singletonList(deviceSerial);
        return getCloudActivity(deviceSerialList);
    }

    @Override
    public void saveCloudActivity(List<CloudActivityInfo> cloudActivityInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CloudActivityInfoDao dao = new CloudActivityInfoDao(session);
                dao.insertOrUpdate(cloudActivityInfo);
                return null;
            }

        });
    }

    @Override
    public Map<String, CloudActivityInfo> getCloudActivity(List<String> deviceSerialList) {
        return execute(new DbProcess<Map<String, CloudActivityInfo>>() {
            @Override
            public Map<String, CloudActivityInfo> process(DbSession session) {
                Map<String, CloudActivityInfo> map = new HashMap<>();
                // A null or empty serial list returns an empty map without opening a DAO.
                if (deviceSerialList != null && deviceSerialList.size() > 0) {
                    CloudActivityInfoDao dao = new CloudActivityInfoDao(session);
                    List<CloudActivityInfo> infos = dao.select(new Query().in("deviceSerial", deviceSerialList.toArray(new String[deviceSerialList.size()])));
                    for (CloudActivityInfo info : infos) {
                        // Entries are keyed by getCameraId, not by the deviceSerial used in the
                        // query; a later row with the same camera id replaces an earlier one.
                        map.put(info.getCameraId(), info);
                    }
                }
                return map;
            }
        });
    }

    @Override
    public List<CloudFile> getCloudLabelVideoList(List<CloudFile> mLocalFileList, String mDeviceSerial, int mChannelNo, int labelId, String queryDate) {
        return null;
    }

    @Unimplemented
    @Override
    public CloudActivateInfo getCloudActivityActivate(String deviceSerial, int activityId, int status, String queryDate) {
        return null;
    }
}
