/*
 * Builds request objects for device-sharing operations: changing or adding the users a device
 * channel is shared with, cancelling or quitting shares, checking share permission and exchanging
 * a temporary third-party auth code. Each static factory returns an anonymous BaseDataRequest
 * whose captured arguments feed rawRemote, which calls ShareRemoteDataSource, and, for operations
 * that touch stored data, rawLocal, which calls ShareRealmDataSource. The sync paths (get,
 * localRemote, remoteLocal) run their steps directly on the calling thread and throw
 * VideoGoNetSDKException. The async paths submit the same steps to mExecutor and post results or
 * errors back through runOnUiThread. Every data source is built per call around the lazily created
 * singleton, which is also where registerListener stores listeners.
 */
package com.videogo.data.share;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.share.impl.ShareRealmDataSource;
import com.videogo.data.share.impl.ShareRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.share.DDAuthInfo;
import com.videogo.http.bean.v3.share.DeviceShareInfoResp;
import com.videogo.http.bean.v3.share.ShareFriendReq;
import com.videogo.model.v3.device.CameraShareInfo;

import java.util.List;

/**
 * Singleton repository whose request factories are all static; the shared instance is reached
 * through getInstance() only to hand it to data source constructors and to the listener registry.
 */
public class ShareRepository extends BaseRepository {

    /**
     * Holds the one shared instance; volatile so that a thread passing the unlocked null check in
     * getInstance sees an object fully constructed by another thread.
     */
    public static volatile ShareRepository mInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check, made while holding the class lock, stops two threads that both saw null from
     * each building an instance.
     */
    public static ShareRepository getInstance() {
        if (mInstance == null) {
            synchronized (ShareRepository.class) {
                if (mInstance == null) {
                    mInstance = new ShareRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Adds a listener for the given type on the shared instance; a null listener returns early
     * without touching the instance, so passing null is a no-op.
     */
    public static <T> void registerListener(Class<T> type, T listener) {
        if (listener != null) {
            getInstance().addListener(type, listener);
        }
    }

    /**
     * Mirrors registerListener: a null listener returns without calling removeListener.
     */
    public static <T> void unregisterListener(Class<T> type, T listener) {
        if (listener != null) {
            getInstance().removeListener(type, listener);
        }
    }

    /**
     * Sends one combined add-and-remove change to the share list of a device channel, then applies
     * the server response to local storage. The arguments are captured by the anonymous request
     * and reused by every call on it, so one returned request always describes the same change;
     * isConsent is passed through as given, null included.
     */
    public static DataRequest<DeviceShareInfoResp, VideoGoNetSDKException> addShareFriendModify(String deviceSerial, int channelNo, List<ShareFriendReq> addUserInfo, List<ShareFriendReq> delUserInfo, Integer isConsent) {
        return new BaseDataRequest<DeviceShareInfoResp, VideoGoNetSDKException>() {
            // Remote first, then local, on mExecutor: rawRemote(null) starts the chain, its
            // response becomes the input of rawLocal, and the local result is what reaches the
            // listener, which is why it is tagged From.LOCAL. If rawRemote throws, rawLocal is
            // skipped, so nothing is stored for a change the server refused, and only onError is
            // posted.
            @Override
            public void asyncGet(AsyncListener<DeviceShareInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        DeviceShareInfoResp data = rawLocal(rawRemote(null));
                        // A null listener still lets the work run on the executor; only the
                        // outcome is dropped.
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(data), From.LOCAL));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Delegates to the base class's remote() and tags the result From.REMOTE; the value is
            // passed on as returned, without wrap.
            @Override
            public void asyncRemote(AsyncListener<DeviceShareInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        DeviceShareInfoResp data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Two-stage callback: onRemote is posted as soon as the server answers, then rawLocal
            // runs with that response and onLocal follows. A failure in rawRemote means neither
            // onRemote nor onLocal is posted, only onError.
            @Override
            public void asyncGet(AsyncFlowListener<DeviceShareInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        DeviceShareInfoResp remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                        // Starts only after rawRemote has returned, using its response as the
                        // local input; the local result is reported separately through onLocal.
                        DeviceShareInfoResp localData = rawLocal(remoteData);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Synchronous path with the same order as asyncGet, remote then local, on the caller's
            // thread; exceptions propagate to the caller instead of being posted.
            @Override
            public DeviceShareInfoResp get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Reverse order: rawLocal runs first with null, and whatever it returns becomes the
            // data argument of rawRemote, whose result is wrapped and returned. The local step has
            // therefore already run when the server is asked, and a remote exception does not undo
            // it.
            @Override
            public DeviceShareInfoResp localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(rawLocal(null)));
            }

            // rawRemote(null) asks the server, and its response is the data that rawLocal receives
            // and returns; this is the order get() uses.
            @Override
            public DeviceShareInfoResp remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawLocal(rawRemote(null)));
            }

            // Server step: the data argument is forwarded with the captured arguments, so it is
            // null when this is the first step and the local result when called from localRemote.
            // A new data source is built around the singleton on every call.
            @Override
            public DeviceShareInfoResp rawRemote(DeviceShareInfoResp data) throws VideoGoNetSDKException {
                ShareRemoteDataSource dataSource = new ShareRemoteDataSource(getInstance());
                return dataSource.addShareFriendModify(data, deviceSerial, channelNo, addUserInfo, delUserInfo, isConsent);
            }

            // Local step: it receives the server response, or null when called first from
            // localRemote, and returns what ShareRealmDataSource gives back for the same captured
            // arguments.
            @Override
            public DeviceShareInfoResp rawLocal(DeviceShareInfoResp data) {
                ShareRealmDataSource dataSource = new ShareRealmDataSource(getInstance());
                return dataSource.addShareFriendModify(data, deviceSerial, channelNo, addUserInfo, delUserInfo, isConsent);
            }
        };
    }

    /**
     * Cancels the sharing of one device channel on the server and in local storage; the Boolean
     * result carries no data from either source and is true whenever the steps finish without an
     * exception.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> cancelShare(String deviceSerial, int channelNo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Remote before local so that a server failure leaves the stored share untouched; the
            // listener then gets onError and never a result.
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Both Boolean returns are discarded; reaching the listener call means
                        // both steps completed.
                        rawRemote(null);
                        rawLocal(null);
                        if (listener != null) {
                            // Tagged From.LOCAL because the local step is the last one to finish.
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Runs only the base class's remote() and reports true tagged From.REMOTE.
            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Same two-stage order as the other requests: onRemote(true) after the server step,
            // then the local cancel and onLocal(true); a remote failure posts only onError.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // The local cancel runs before the server call, so if rawRemote then throws, the local
            // step has already run and the exception does not reverse it.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // Ignores its data argument; the return value of dataSource.cancelShare is not used,
            // and true is returned once the call completes without throwing.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                ShareRemoteDataSource dataSource = new ShareRemoteDataSource(getInstance());
                dataSource.cancelShare(deviceSerial, channelNo);
                return true;
            }

            // Local cancel with the same serial and channel; like rawRemote it ignores data and
            // always returns true.
            @Override
            public Boolean rawLocal(Boolean data) {
                ShareRealmDataSource dataSource = new ShareRealmDataSource(getInstance());
                dataSource.cancelShare(deviceSerial, channelNo);
                return true;
            }
        };
    }

    /**
     * Same shape as cancelShare, but both data sources call cancelFriendShare for the given serial
     * and channel.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> cancelFriendShare(String deviceSerial, int channelNo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            // This path reports null rather than true from the remote side, so a
                            // listener of this request has to check the value before unboxing it.
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                ShareRemoteDataSource dataSource = new ShareRemoteDataSource(getInstance());
                dataSource.cancelFriendShare(deviceSerial, channelNo);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                ShareRealmDataSource dataSource = new ShareRealmDataSource(getInstance());
                dataSource.cancelFriendShare(deviceSerial, channelNo);
                return true;
            }
        };
    }

    /**
     * Same steps as cancelShare, routed to cancelWeixinShare on both data sources; asyncRemote
     * here also reports null instead of true.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> cancelWeixinShare(String deviceSerial, int channelNo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                ShareRemoteDataSource dataSource = new ShareRemoteDataSource(getInstance());
                dataSource.cancelWeixinShare(deviceSerial, channelNo);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                ShareRealmDataSource dataSource = new ShareRealmDataSource(getInstance());
                dataSource.cancelWeixinShare(deviceSerial, channelNo);
                return true;
            }
        };
    }

    /**
     * Same steps, calling quitShare on both data sources for the given serial and channel; every
     * path reports true except asyncRemote, which reports null.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> quitShare(String deviceSerial, int channelNo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                ShareRemoteDataSource dataSource = new ShareRemoteDataSource(getInstance());
                dataSource.quitShare(deviceSerial, channelNo);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                ShareRealmDataSource dataSource = new ShareRealmDataSource(getInstance());
                dataSource.quitShare(deviceSerial, channelNo);
                return true;
            }
        };
    }

    /**
     * Reads the share information for one channel from the server only; of the raw steps, only
     * rawRemote is overridden, and every path below goes through it alone.
     */
    public static DataRequest<CameraShareInfo,VideoGoNetSDKException> checkSharePermission(String deviceSerial, int channelNo) {
        return new BaseDataRequest<CameraShareInfo, VideoGoNetSDKException>() {
            // Unlike the update requests, the result is tagged From.REMOTE because no local step
            // runs.
            @Override
            public void asyncGet(AsyncListener<CameraShareInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        CameraShareInfo data = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(data), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<CameraShareInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        CameraShareInfo data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Flow variant posts only onRemote; onLocal is never called for this request, so a
            // listener waiting for it is not notified.
            @Override
            public void asyncGet(AsyncFlowListener<CameraShareInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        CameraShareInfo remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // localRemote and remoteLocal both reduce to wrap(rawRemote(null)), so choosing one
            // over the other makes no difference here.
            @Override
            public CameraShareInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Remote only: there is no local copy of this data
            @Override
            public CameraShareInfo localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public CameraShareInfo remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Ignores data and returns the server's CameraShareInfo for the captured serial and
            // channel, building a new data source per call.
            @Override
            public CameraShareInfo rawRemote(CameraShareInfo data) throws VideoGoNetSDKException {
                ShareRemoteDataSource dataSource = new ShareRemoteDataSource(getInstance());
                return dataSource.checkSharePermission(deviceSerial, channelNo);
            }
        };
    }

    /**
     * Adds users to the channel's share list with the same remote-then-local shape as
     * addShareFriendModify, but only the additions are sent, and the server response feeds
     * rawLocal.
     */
    public static DataRequest<DeviceShareInfoResp, VideoGoNetSDKException> addSharedUser(String deviceSerial, int channelNo, List<ShareFriendReq> addUserInfo) {
        return new BaseDataRequest<DeviceShareInfoResp, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<DeviceShareInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // In asyncGet, rawRemote(null) returns the server's DeviceShareInfoResp,
                        // rawLocal receives it along with the same addUserInfo list, and that
                        // local result is what onResult receives, tagged From.LOCAL.
                        DeviceShareInfoResp data = rawLocal(rawRemote(null));
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(data), From.LOCAL));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<DeviceShareInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        DeviceShareInfoResp data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // onRemote carries the server response; onLocal follows only if that call succeeded,
            // with the result of rawLocal on the same response.
            @Override
            public void asyncGet(AsyncFlowListener<DeviceShareInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        DeviceShareInfoResp remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                        DeviceShareInfoResp localData = rawLocal(remoteData);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public DeviceShareInfoResp get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Local step first with null input; its return value then becomes the data argument
            // for the server call.
            @Override
            public DeviceShareInfoResp localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(rawLocal(null)));
            }

            @Override
            public DeviceShareInfoResp remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawLocal(rawRemote(null)));
            }

            // Forwards data, the captured serial, channel and addUserInfo to the remote source; a
            // new source is built around the singleton per call.
            @Override
            public DeviceShareInfoResp rawRemote(DeviceShareInfoResp data) throws VideoGoNetSDKException {
                ShareRemoteDataSource dataSource = new ShareRemoteDataSource(getInstance());
                return dataSource.addSharedUser(data, deviceSerial, channelNo, addUserInfo);
            }

            // Receives the server response on the remote-first paths and null when called first
            // from localRemote.
            @Override
            public DeviceShareInfoResp rawLocal(DeviceShareInfoResp data) {
                ShareRealmDataSource dataSource = new ShareRealmDataSource(getInstance());
                return dataSource.addSharedUser(data, deviceSerial, channelNo, addUserInfo);
            }
        };
    }

    /**
     * Exchanges a temporary third-party auth code and a type id for a DDAuthInfo from the server;
     * nothing is read from or written to local storage.
     */
    public static DataRequest<DDAuthInfo, VideoGoNetSDKException> getThirdOauth(String tempAuthcode, String thirdTypeId) {
        return new BaseDataRequest<DDAuthInfo, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<DDAuthInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        DDAuthInfo data = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(data), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Same as asyncGet except that the base class's remote() result goes to the listener
            // without wrap.
            @Override
            public void asyncRemote(AsyncListener<DDAuthInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        DDAuthInfo data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Posts only onRemote on success; onLocal is never called for this request.
            @Override
            public void asyncGet(AsyncFlowListener<DDAuthInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        DDAuthInfo remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // get(), localRemote and remoteLocal all end in wrap(rawRemote(null)).
            @Override
            public DDAuthInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Remote only: there is no local copy of this data
            @Override
            public DDAuthInfo localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public DDAuthInfo remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // The data argument is ignored, and each call goes to the server again with the
            // captured code and type id, so calling get() twice performs the exchange twice.
            @Override
            public DDAuthInfo rawRemote(DDAuthInfo data) throws VideoGoNetSDKException {
                ShareRemoteDataSource dataSource = new ShareRemoteDataSource(getInstance());
                return dataSource.getThirdOauth(tempAuthcode, thirdTypeId);
            }
        };
    }

}
