/*
 * Keeps cached CameraShareInfo rows, one per deviceSerial and channelNo pair, in step with share
 * changes. Each write method runs a DbProcess callback in executeTransaction. The callback looks
 * up the row by serial and channel, then inserts, updates or deletes it in the same transaction.
 * The add methods copy the limit and friend count from the server response and mark the row as
 * owned. The cancel methods delete the row only when the other kind of share, a friend count or a
 * Weixin time window, is no longer present. The read methods return null.
 */
package com.videogo.data.share.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.share.ShareDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.share.DDAuthInfo;
import com.videogo.http.bean.v3.share.DeviceShareInfoResp;
import com.videogo.http.bean.v3.share.ShareFriendReq;
import com.videogo.model.v3.device.CameraShareInfo;

import java.util.List;

public class ShareRealmDataSource extends DbDataSource implements ShareDataSource {
    public ShareRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Opens the same realm as ReactNativeLocalDataSource, from
        // RealmManager.getRealmName(false).
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Unimplemented
    @Override
    public CameraShareInfo checkSharePermission(String deviceSerial, int channelNo) {
        return null;
    }

    @Unimplemented
    @Override
    public DDAuthInfo getThirdOauth(final String extensionType, final String param) throws VideoGoNetSDKException {
        return null;
    }

    @Override
    public DeviceShareInfoResp addShareFriendModify(@PreResult final DeviceShareInfoResp response, final String deviceSerial,
                                                    final int channelNo, final List<ShareFriendReq> addUserList, final List<ShareFriendReq> deleteUserList, final Integer validType) {
        // When response is null the cache is left untouched and null is returned.
        if (response != null) {
            // The generic Void type means the callback has to return null explicitly.
            executeTransaction(new DbProcess<Void>() {
                @Override
                public Void process(DbSession session) {
                    // The lookup uses both serial and channel, so channels 1 and 2 of one device
                    // are separate rows.
                    CameraShareInfo cameraShareInfo = session.dao(CameraShareInfo.class).selectOne(
                            new Query().equalTo("deviceSerial", deviceSerial)
                                    .equalTo("channelNo", channelNo));
                    // Both branches set the same three fields. An existing row keeps its Weixin
                    // share times, while a new row starts from the CameraShareInfo(deviceSerial,
                    // channelNo) constructor.
                    if (cameraShareInfo != null) {
                        cameraShareInfo.setLimitCount(response.camera.getLimit());
                        cameraShareInfo.setShareFriendCount(response.camera.getCount());
                        cameraShareInfo.setOwner(true);
                    } else {
                        cameraShareInfo = new CameraShareInfo(deviceSerial, channelNo);
                        cameraShareInfo.setLimitCount(response.camera.getLimit());
                        cameraShareInfo.setShareFriendCount(response.camera.getCount());
                        cameraShareInfo.setOwner(true);
                    }
                    // insertOrUpdate covers both the row that was found and the newly built one.
                    session.dao(CameraShareInfo.class).insertOrUpdate(cameraShareInfo);
                    return null;
                }
            });
        }
        // Returns the response object that was passed in, so the caller still sees the server's
        // result.
        return response;
    }

    @Override
    public DeviceShareInfoResp addSharedUser(@PreResult final DeviceShareInfoResp response, final String deviceSerial,
                                             final int channelNo, final List<ShareFriendReq> req) {
        // Follows the same cache logic as addShareFriendModify. The req list is not read here,
        // because the counts come from the response.
        if (response != null) {
            executeTransaction(new DbProcess<Void>() {
                @Override
                public Void process(DbSession session) {
                    CameraShareInfo cameraShareInfo = session.dao(CameraShareInfo.class).selectOne(
                            new Query().equalTo("deviceSerial", deviceSerial)
                                    .equalTo("channelNo", channelNo));

                    if (cameraShareInfo != null) {
                        cameraShareInfo.setLimitCount(response.camera.getLimit());
                        cameraShareInfo.setShareFriendCount(response.camera.getCount());
                        cameraShareInfo.setOwner(true);
                    } else {
                        cameraShareInfo = new CameraShareInfo(deviceSerial, channelNo);
                        cameraShareInfo.setLimitCount(response.camera.getLimit());
                        cameraShareInfo.setShareFriendCount(response.camera.getCount());
                        cameraShareInfo.setOwner(true);
                    }
                    session.dao(CameraShareInfo.class).insertOrUpdate(cameraShareInfo);
                    return null;
                }
            });
        }
        return response;
    }

    @Override
    public void cancelFriendShare(final String deviceSerial, final int channelNo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraShareInfo cameraShareInfo = session.dao(CameraShareInfo.class).selectOne(
                        new Query().equalTo("deviceSerial", deviceSerial)
                                .equalTo("channelNo", channelNo));
                if (cameraShareInfo != null) {
                    // The Weixin window counts as present only when both times are nonzero. In
                    // that case the row stays and only the friend count is reset. With begin 0 and
                    // end 5000 the row is deleted.
                    if (cameraShareInfo.getWeixinShareEndTime() != 0 && cameraShareInfo.getWeixinShareBeginTime() != 0) {
                        cameraShareInfo.setShareFriendCount(0);
                        session.dao(CameraShareInfo.class).insertOrUpdate(cameraShareInfo);
                    } else {
                        session.dao(CameraShareInfo.class).delete(cameraShareInfo);
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void cancelShare(final String deviceSerial, final int channelNo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraShareInfo cameraShareInfo = session.dao(CameraShareInfo.class).selectOne(
                        new Query().equalTo("deviceSerial", deviceSerial)
                                .equalTo("channelNo", channelNo));
                if (cameraShareInfo != null) {
                    // Deletes the row whatever other share state it holds. A missing row is a
                    // no-op.
                    session.dao(CameraShareInfo.class).delete(cameraShareInfo);
                }
                return null;
            }
        });
    }

    @Override
    public void cancelWeixinShare(final String deviceSerial, final int channelNo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraShareInfo cameraShareInfo = session.dao(CameraShareInfo.class).selectOne(
                        new Query().equalTo("deviceSerial", deviceSerial)
                                .equalTo("channelNo", channelNo));
                if (cameraShareInfo != null) {
                    // Mirrors cancelFriendShare: with no shared friends the row is deleted.
                    // Otherwise both Weixin times are zeroed, and a later cancelFriendShare then
                    // deletes the row.
                    if (cameraShareInfo.getShareFriendCount() == 0) {
                        session.dao(CameraShareInfo.class).delete(cameraShareInfo);
                    } else {
                        cameraShareInfo.setWeixinShareEndTime(0);
                        cameraShareInfo.setWeixinShareBeginTime(0);
                        session.dao(CameraShareInfo.class).insertOrUpdate(cameraShareInfo);
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void quitShare(final String deviceSerial, final int channelNo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraShareInfo cameraShareInfo = session.dao(CameraShareInfo.class).selectOne(
                        new Query().equalTo("deviceSerial", deviceSerial)
                                .equalTo("channelNo", channelNo));
                if (cameraShareInfo != null) {
                    // Removes the row for this serial and channel. Nothing happens if no row is
                    // cached.
                    session.dao(CameraShareInfo.class).delete(cameraShareInfo);
                }
                return null;
            }
        });
    }
}
