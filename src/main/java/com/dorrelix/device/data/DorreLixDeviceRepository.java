/*
 * Builds request objects that read and write device and resource records through a local data
 * source and a remote data source. Each static factory captures its arguments in an anonymous
 * BaseDataRequest. In it, rawLocal and rawRemote each run one source, localRemote and remoteLocal
 * chain them in a fixed order, and get() picks one chain. The two asyncGet variants and
 * asyncRemote run the same steps as tasks on mExecutor and hand every listener callback to
 * runOnUiThread. Both sources are built afresh on each raw call around a lazily created singleton
 * of this class, to which registerListener and unregisterListener also forward. Write requests
 * return true from get(); read requests treat null, or an empty list, as a miss and fall through
 * to the other source.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.DorreLixDeviceRealmDataSource;
import com.dorrelix.device.data.impl.DorreLixDeviceRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceFilter;
import com.dorrelix.device.model.DorreLixDeviceInfo;
import com.dorrelix.device.model.DorreLixResourceInfo;
import com.dorrelix.device.model.GetDeviceListResp;

import java.util.List;

/**
 * This class is a static factory for DataRequest objects over devices and resources. Each factory
 * method captures its arguments and returns a request object; no store is touched until get(), an
 * async method, or one of the ordered or raw methods is invoked. Every such invocation queries the
 * stores again; nothing is cached in the request. The local store is DorreLixDeviceRealmDataSource
 * and the remote store is DorreLixDeviceRemoteDataSource.
 */
public class DorreLixDeviceRepository extends BaseRepository {
    /**
     * The single repository passed to every data source constructor and to the listener calls. It
     * is volatile so that a thread reading it outside the lock in getInstance cannot see a
     * non-null reference to an object whose construction it has not yet observed.
     */
    private static volatile DorreLixDeviceRepository mInstance;

    /**
     * Private, so the only instance is the one getInstance creates. Every factory is static and
     * reaches the instance through getInstance rather than holding one of its own.
     */
    private DorreLixDeviceRepository() {
    }

    /**
     * Lazily creates the singleton with double-checked locking. The unlocked first check keeps the
     * common path free of synchronization once the instance exists. The locked second check stops
     * two threads that both saw null from each constructing one. The instance first appears on the
     * first store access by any request, or on the first call to registerListener or
     * unregisterListener with a non-null listener, whichever comes first.
     */
    private static DorreLixDeviceRepository getInstance(){
        if (mInstance == null) {
            synchronized (DorreLixDeviceRepository.class) {
                // Checked again under the class lock. A thread that blocked on the lock while
                // another thread created the instance now finds it set and skips construction, so
                // at most one object is ever built.
                if (mInstance == null) {
                    mInstance = new DorreLixDeviceRepository();
                }
            }
        }

        return mInstance;
    }

    /**
     * 保存设备(支持数据源切换)
     *
     * @param familyId
     * @param deviceInfo
     * @return
     */
    public static DataRequest<Boolean, Exception> saveDevice(final long familyId, final DorreLixDeviceInfo deviceInfo, final List<DorreLixDeviceFilter> filters) {

        // Write request for one device in familyId, with filters passed unchanged to both sources.
        // Every path here that touches both stores saves remotely first: get() through
        // remoteLocal, and both asyncGet variants. A remote failure therefore leaves the local
        // store untouched. Only localRemote reverses the order, and nothing in this request calls
        // it. The request holds only its captured arguments, so calling get() twice performs both
        // saves twice.
        return new BaseDataRequest<Boolean, Exception>() {
            // Local-then-remote chain offered by the request but not chosen by get() here. An
            // unchecked exception from the local save skips the remote save. The true it returns
            // says only that neither call threw, because both raw methods return true whenever
            // they complete.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // The chain get() uses for this request. A failure in the remote save propagates
            // before the local source is even created, so the local copy is written only after the
            // remote call has returned normally.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // Builds a new local source around the singleton on every call. It ignores both its
            // parameter and whatever saveDevice returns, so the result is true whenever no
            // exception is thrown. It declares no checked exception, so only unchecked exceptions
            // can leave it.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.saveDevice(familyId, deviceInfo, filters);
                return true;
            }

            // Mirror of rawLocal for the remote source: a fresh source per call, the same
            // familyId, deviceInfo and filters, and a fixed true result. Any failure has to
            // surface as an unchecked exception because none is declared.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.saveDevice(familyId, deviceInfo, filters);
                return true;
            }

            // Delegates straight to the base implementation and adds no behaviour. Within this
            // request, asyncRemote is the only method that calls it.
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Runs the same remote-then-local sequence as get(), but inside a task on mExecutor.
            // It reports onResult(TRUE, From.LOCAL), tagging the local store because that is the
            // one written last. The broad catch turns any Exception, checked or unchecked, into
            // onError; an Error is not an Exception and is not caught.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // execute returns once the task is handed over. asyncGet itself never blocks and
                // never throws the saves' exceptions back to its caller.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);

                            // With a null listener the saves still run. Success is silent and any
                            // exception is caught and dropped, so a caller passing null has no way
                            // to learn of a failure.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Reached when either save throws. If the remote save failed, the
                            // local save never ran. If the local save failed, the remote copy has
                            // already been written and stays written.
                            if (listener != null) {
                                // The catch parameter e is never reassigned, so it is effectively
                                // final and the inner Runnable is allowed to capture it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports each store separately, in write order. onRemote is handed off as soon as the
            // remote save returns, and onLocal follows after the local save. If the local save
            // throws, the listener has already been sent onRemote and next receives onError. If
            // the remote save throws, it receives only onError.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }

                            // Starts only after onRemote has been handed to runOnUiThread, so that
                            // hand-off does not wait for the local write to finish.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs only remote() and then reports onResult(null, From.REMOTE), discarding the
            // value remote() returned. asyncGet reports Boolean.TRUE, but the result here is null,
            // so a listener that unboxes it to a primitive boolean would throw
            // NullPointerException.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous entry point that runs remoteLocal on the caller's thread. Either both
            // saves complete or the first failure propagates before get() returns.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }
        };
    }

    /**
     * 保存设备(支持数据源切换)
     *
     * @param familyId
     * @param deviceInfos
     * @return
     */
    public static DataRequest<Boolean, Exception> saveDevice(final long familyId, final List<DorreLixDeviceInfo> deviceInfos, final List<DorreLixDeviceFilter> filters) {

        // Write request for a list of devices in familyId. It behaves like the single-device
        // overload, including the remote-first order under get() and both asyncGet variants, but
        // hands the whole deviceInfos list to each source in one call. Nothing here inspects the
        // list. A null or empty deviceInfos reaches both sources unchanged, and their handling of
        // it decides the outcome.
        return new BaseDataRequest<Boolean, Exception>() {
            // Local-first order that get() does not use. An exception from the local save means
            // the remote source is never created for this run.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // A new local source is built for every call, so no source object is shared between
            // runs of one request or between requests. The same deviceInfos and filters references
            // are passed each time.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.saveDevice(familyId, deviceInfos, filters);
                return true;
            }

            // Passes the captured list reference to the remote source; the request makes no copy
            // of its own. If the caller changes the list before an async run starts, the source
            // sees the changed contents.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.saveDevice(familyId, deviceInfos, filters);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Posts remote then local on mExecutor and reports a single onResult(TRUE, From.LOCAL)
            // after both saves. There is no partial-success callback, so a local failure after a
            // successful remote save shows up only as onError.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form of the list save: onRemote(TRUE) after the remote save, then onLocal(TRUE)
            // after the local one. A listener that receives onRemote and then onError knows the
            // remote copy was written and the local save threw.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }

                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports null rather than a Boolean on success, as in the single-device overload.
            // Whatever remote() returns is discarded; any Exception it throws goes to onError.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Blocks the caller while remoteLocal saves the list remotely and then locally. It
            // returns true once both calls complete without throwing.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }
        };
    }

    /**
     * 保存设备(支持数据源切换)
     *
     * @param familyId
     * @param deviceInfos
     * @return
     */
    public static DataRequest<Boolean, Exception> saveDevice(final long familyId, final List<DorreLixDeviceInfo> deviceInfos,
                                                             final int groupId, final boolean clearGroupDevice, final List<DorreLixDeviceFilter> filters) {

        // Write request for a list of devices under groupId, with clearGroupDevice and filters
        // forwarded unchanged to both sources. Order and reporting match the other saveDevice
        // overloads, remote first under get() and both asyncGet variants. Both sources receive the
        // same five arguments, so the two stores are asked for the same change.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // The order get() uses. A remote failure stops here before the local source is asked
            // to apply the same five arguments, so this run leaves the local store unchanged.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // groupId and clearGroupDevice are primitives captured when the request was built, so
            // they cannot be null and later changes by the caller do not reach this request. Only
            // the list arguments can arrive as null.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.saveDevice(familyId, deviceInfos, groupId, clearGroupDevice, filters);
                return true;
            }

            // Sends the same arguments as rawLocal to the remote source. The two methods share no
            // state apart from the singleton both sources are built around.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.saveDevice(familyId, deviceInfos, groupId, clearGroupDevice, filters);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Single-callback form: remote save, local save, then onResult(TRUE, From.LOCAL). A
            // listener cannot tell from onError which of the two saves failed; the flow variant
            // below makes that visible.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote(TRUE) is handed off before the local save starts, and
            // onLocal(TRUE) follows it. Receiving onRemote and then onError means the remote group
            // update succeeded and the local one threw.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }

                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() on mExecutor and reports onResult(null, From.REMOTE). Any Exception
            // from remote() goes to onError instead.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Returns the result of remoteLocal, which is true whenever neither save threw. The
            // caller's thread does the work.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }
        };
    }

    /**
     * 保存资源
     *
     * @param resourceInfo
     */
    public static DataRequest<Boolean, Exception> saveResource(final long familyId, final DorreLixResourceInfo resourceInfo) {
        // Write request for one resource in familyId. Unlike the saveDevice overloads, every path
        // here that touches both stores writes local first: get() through localRemote, and both
        // asyncGet variants. A remote failure therefore arrives after the resource is already
        // saved locally.
        return new BaseDataRequest<Boolean, Exception>() {
            // The chain get() uses here. An exception from the local save skips the remote save.
            // An exception from the remote save arrives after the local save has completed, and
            // nothing undoes it.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first chain kept for callers that want it. Nothing in this request calls it.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // A new local source per call. Its saveResource result is ignored and true is returned
            // whenever it does not throw.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.saveResource(familyId, resourceInfo);
                return true;
            }

            // Remote counterpart of rawLocal with the same familyId and resourceInfo. The
            // resourceInfo object is the caller's own reference, passed on without a copy.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.saveResource(familyId, resourceInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Runs local then remote on mExecutor, then reports onResult(TRUE, From.REMOTE),
            // tagging the remote store because it is written last. Any Exception from either save,
            // checked or unchecked, is routed to onError.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            // Sent only after both saves return. Success is reported once, so the
                            // listener learns nothing until the remote save has finished.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form in local-first order. onLocal(TRUE) is handed off before the remote save
            // starts, then onRemote(TRUE) follows. If the remote save throws, the listener has
            // already had onLocal and next receives onError.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() alone and reports onResult(null, From.REMOTE) on success. The Boolean
            // remote() returns is discarded, so the listener receives null, not TRUE.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Local-first synchronous save on the caller's thread. Returns true when both saves
            // complete and propagates the first exception otherwise.
            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 更新资源分组id
     *
     * @param groupId
     */
    public static DataRequest<Boolean, Exception> updateResourceGroupId(final long familyId, final int groupId, final String resourceId){
        // Write request that sets groupId for the resource resourceId in familyId in both stores.
        // It follows the local-first pattern of saveResource: get() and both asyncGet variants
        // update the local store, then the remote one. resourceId is passed as given, so a null or
        // unknown id is left to the sources.
        return new BaseDataRequest<Boolean, Exception>() {
            // Used by get(). If the remote update throws after the local update succeeded, the
            // local store already holds the new groupId while the remote one does not, and the
            // exception reaches the caller.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first alternative. Neither get() nor the async methods of this request call
            // it.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // groupId and familyId are primitives captured at creation, so later changes in the
            // caller's variables cannot affect a request that is already built. The source's
            // result is not examined.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.updateResourceGroupId(familyId, groupId, resourceId);
                return true;
            }

            // Sends the same familyId, groupId and resourceId to the remote source. It returns
            // true whenever that call does not throw.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.updateResourceGroupId(familyId, groupId, resourceId);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Single-callback form: local update, remote update, then onResult(TRUE, From.REMOTE)
            // handed to runOnUiThread. A thrown Exception from either step becomes onError.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports the local update through onLocal before the remote update begins. A listener
            // that sees onLocal and then onError knows the remote update threw after the local one
            // succeeded.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports onResult(null, From.REMOTE) after remote(), ignoring its value. Failures go
            // to onError.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs localRemote on the calling thread and returns its true, or propagates the first
            // exception.
            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 批量更新资源信息
     *
     * @param resourceInfoList
     */
    public static DataRequest<Boolean, Exception> saveResources(final long familyId, final int groupId, final List<DorreLixResourceInfo> resourceInfoList, final boolean isClear) {
        // Batch write request that saves resourceInfoList under groupId in familyId and forwards
        // isClear to both sources. Order is local first under get() and both asyncGet variants, so
        // the local batch is applied before the remote batch is attempted.
        return new BaseDataRequest<Boolean, Exception>() {
            // The chain chosen by get(). Each source receives the whole batch in one call. If the
            // remote call throws, the local batch has already been applied and stays applied.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first chain. Nothing in this request uses it.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // Passes familyId, groupId, the list and isClear in that order. The two-argument
            // saveResources overload below takes neither a group nor a flag.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.saveResources(familyId, groupId, resourceInfoList, isClear);
                return true;
            }

            // Remote batch save with the same four arguments. Its result is dropped and true is
            // returned when it completes.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.saveResources(familyId, groupId, resourceInfoList, isClear);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Runs both batches on mExecutor, local first, and reports one onResult(TRUE,
            // From.REMOTE) only after both complete. Any Exception from either goes to onError.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onLocal(TRUE) after the local batch and onRemote(TRUE) after the remote
            // one. A remote failure arrives as onError after onLocal has already been handed off.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Remote-only run reporting onResult(null, From.REMOTE). The value from remote() is
            // not passed on.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-then-remote batch save on the caller's thread, returning true when
            // both complete.
            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 保存资源(支持数据源切换)
     *
     * @param familyId
     * @param resourceInfos
     * @return
     */
    public static DataRequest<Boolean, Exception> saveResources(final long familyId, final List<DorreLixResourceInfo> resourceInfos) {
        // Batch save of resourceInfos in familyId with no group or clear flag. Overloads are
        // chosen by argument count, so a call to saveResources(familyId, list) never reaches the
        // four-argument form. Order is local first under get() and both asyncGet variants.
        return new BaseDataRequest<Boolean, Exception>() {
            // Used by get(). The local batch runs first, so an exception there means the remote
            // source never receives the list.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first variant. No method of this request calls it.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // The list reference is forwarded as captured and the request keeps no copy. The
            // source sees any change the caller makes to the list before this call runs.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.saveResources(familyId, resourceInfos);
                return true;
            }

            // Remote batch save with the same list. Returns true if it completes; failures can
            // only be unchecked.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.saveResources(familyId, resourceInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Reports onResult(TRUE, From.REMOTE) once both batches complete. A failure in either
            // becomes onError, and a null listener means nothing is reported at all.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form with separate onLocal and onRemote callbacks, sent in the order the stores
            // are written.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() and reports null tagged From.REMOTE. Exceptions go to onError.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Local-then-remote batch save on the calling thread, returning true when both finish.
            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 修改设备名称
     * @param familyId
     * @param deviceName
     */
    public static DataRequest<Boolean, DorreLixException> modifyDeviceName(final long familyId, final String deviceSerial, final String deviceName){
        // Renames a device. Failures are typed as DorreLixException. The local rename runs first
        // under get() and asyncGet.
        return new BaseDataRequest<Boolean, DorreLixException>() {
            // The chain used by get(). The local rename completes before the remote one starts. A
            // remote DorreLixException therefore propagates from get() after the local name has
            // already changed, and nothing here restores the old name.
            @Override
            public final Boolean localRemote() throws DorreLixException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first chain that nothing in this request calls. With this order, a remote
            // DorreLixException would stop the call before the local name changes.
            @Override
            public final Boolean remoteLocal() throws DorreLixException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // Declares no checked exception, so only unchecked exceptions can leave the local
            // rename. Those bypass the DorreLixException handlers of this request.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                // deviceSerial and deviceName are passed exactly as given. Nothing in this request
                // trims or null-checks them, so an empty or null name reaches the local source
                // unchanged.
                dataSource.modifyDeviceName(familyId, deviceSerial, deviceName);
                return true;
            }

            // The only method here that declares DorreLixException. It is the source of every onError
            // this request can post.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) throws DorreLixException {
                // A fresh remote source is created for each call, as everywhere in this class.
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.modifyDeviceName(familyId, deviceSerial, deviceName);
                return true;
            }

            // Declares DorreLixException, matching the request's error type, and only delegates to
            // the base class. asyncRemote is its caller.
            @Override
            public final Boolean remote() throws DorreLixException {
                return super.remote();
            }

            // Only DorreLixException is caught in this request. rawLocal declares no checked
            // exception, so anything it throws is unchecked. Such an exception is not caught here,
            // leaves run(), and no callback reaches the listener: neither onResult nor onError.
            @Override
            public final void asyncGet(AsyncListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            // Sent only after both renames return. The REMOTE tag names the store
                            // renamed last, and the value is always Boolean.TRUE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            // Reached only for DorreLixException from the remote rename; the local
                            // rename has already been applied by then.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form. onLocal(TRUE) is handed off after the local rename and before the remote
            // rename starts, then onRemote(TRUE) follows. Both callbacks carry Boolean.TRUE rather
            // than any value from the sources.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            // An DorreLixException here follows an already posted onLocal, so the
                            // listener sees onLocal and then onError.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            // Only DorreLixException reaches this handler; unchecked exceptions from
                            // either rename leave run() with no callback.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() alone and reports onResult(null, From.REMOTE). Only DorreLixException
            // is caught, so an unchecked exception from remote() leaves run() with no callback.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Renames on the caller's thread through localRemote. Returns true only if neither
            // rename threw.
            @Override
            public final Boolean get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 修改资源名称
     * @param familyId
     * @param resourceId
     * @param name
     */
    public static DataRequest<Boolean, DorreLixException> modifyResourceName(final long familyId, final String resourceId, final String name){
        // Renames a resource, with the same local-first order and DorreLixException-only error
        // handling as modifyDeviceName.
        return new BaseDataRequest<Boolean, DorreLixException>() {
            // The chain chosen by get(): local rename, then remote rename. A DorreLixException
            // from the remote rename propagates after the local name has already changed.
            @Override
            public final Boolean localRemote() throws DorreLixException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first chain. Nothing in this request uses it.
            @Override
            public final Boolean remoteLocal() throws DorreLixException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                // The local rename runs without declaring a checked exception; anything it throws
                // bypasses the DorreLixException handlers.
                dataSource.modifyResourceName(familyId, resourceId, name);
                return true;
            }

            // Declares DorreLixException, so the remote rename is the step whose checked failures
            // reach onError. resourceId and name are forwarded unchanged to a fresh remote source.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) throws DorreLixException {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.modifyResourceName(familyId, resourceId, name);
                return true;
            }

            // Delegates to the base class. asyncRemote is its only caller in this request.
            @Override
            public final Boolean remote() throws DorreLixException {
                return super.remote();
            }

            // Single-callback form. On success it reports onResult(TRUE, From.REMOTE) after both
            // renames; a null listener still lets both renames run.
            @Override
            public final void asyncGet(AsyncListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local first, so an DorreLixException from the remote rename leaves the
                            // local name already changed.
                            rawLocal(null);
                            rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form. onLocal(TRUE) follows the local rename and is handed off before the
            // remote rename begins, then onRemote(TRUE) follows the remote rename.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            // Only DorreLixException is routed to onError here; other exceptions end
                            // run() silently from the listener's point of view.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports onResult(null, From.REMOTE) after remote(). A DorreLixException goes to
            // onError; anything unchecked ends the task with no callback.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-then-remote rename. Returns true, or throws the remote
            // DorreLixException after the local rename has been applied.
            @Override
            public final Boolean get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 获取单个设备(支持数据源切换)
     *
     * @param familyId
     * @return
     */
    public static DataRequest<DorreLixDeviceInfo, DorreLixException> getDevice(final long familyId, final String deviceSerial) {
        // Read request for one device by serial. get() checks local first and asks remote only on
        // a null result; the flow variant always asks both. Errors are typed as DorreLixException.
        return new BaseDataRequest<DorreLixDeviceInfo, DorreLixException>() {
            // The chain used by get(). A non-null local record is returned at once and the remote
            // source is never consulted, so the local value is returned even if the remote store
            // differs. On a local miss the remote record is wrapped and returned. If that is null
            // too, the last two lines still pass it through wrap, so the caller gets whatever wrap
            // yields for null.
            @Override
            public final DorreLixDeviceInfo localRemote() throws DorreLixException {
                DorreLixDeviceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                DorreLixDeviceInfo rawRemoteData = rawRemote(null);
                if (rawRemoteData != null) {
                    rawRemoteData = wrap(rawRemoteData);
                    return rawRemoteData;
                }

                // Reached only when both lookups returned null, so this always wraps a null value.
                rawRemoteData = wrap(rawRemoteData);
                return rawRemoteData;
            }

            // Remote-first read, not used by get(). A remote DorreLixException propagates before
            // local is consulted, so local serves only as a fallback for a null remote result,
            // never for a remote failure.
            @Override
            public final DorreLixDeviceInfo remoteLocal() throws DorreLixException {
                // Errors from the remote source are not caught here, so a thrown DorreLixException
                // ends the call without a local fallback.
                DorreLixDeviceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    remoteData = wrap(remoteData);
                    return remoteData;
                }

                DorreLixDeviceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                // Reached only when both sources returned null. The value wrapped is the null
                // local result.
                localData = wrap(localData);
                return localData;
            }

            // Builds a local source for each call and returns its lookup for deviceSerial
            // directly, without wrap. The callers in this request apply wrap themselves, and the
            // parameter is ignored.
            @Override
            public final DorreLixDeviceInfo rawLocal(DorreLixDeviceInfo dorreLixDeviceInfo) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getDevice(familyId, deviceSerial);
            }

            // May throw DorreLixException, which every path below either propagates or routes to
            // onError.
            @Override
            public final DorreLixDeviceInfo rawRemote(DorreLixDeviceInfo dorreLixDeviceInfo) throws DorreLixException {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getDevice(familyId, deviceSerial);
            }

            // Only delegates to the base class. asyncRemote is its caller.
            @Override
            public final DorreLixDeviceInfo remote() throws DorreLixException {
                return super.remote();
            }

            // Single-callback read on mExecutor. Exactly one onResult is sent when no exception
            // occurs: LOCAL with the local record when it is non-null, otherwise REMOTE with the
            // remote record, or REMOTE with wrap(null) when both are null.
            @Override
            public final void asyncGet(AsyncListener<DorreLixDeviceInfo, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixDeviceInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // wrap runs inside the Runnable handed to
                                            // runOnUiThread, not in the executor task before it.
                                            // localData can be captured because it is never
                                            // reassigned.
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            // Reached only on a local miss. An DorreLixException here goes to onError
                            // even though the local lookup succeeded with null.
                            DorreLixDeviceInfo rawRemoteData = rawRemote(null);
                            if (rawRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            // Both sources missed, so rawRemoteData is null here. The listener
                            // receives wrap(null) tagged REMOTE, the same value localRemote
                            // returns in this case.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }

                        } catch (DorreLixException e) {
                            // Only DorreLixException is routed here; unchecked exceptions from either
                            // lookup end run() without any callback.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read that always queries both sources, even after a local hit. onLocal receives
            // the wrapped local result, null included, and onRemote receives the wrapped remote
            // result. If local returns a device and remote returns null, the listener gets onLocal
            // with the wrapped device and then onRemote with wrap(null).
            @Override
            public final void asyncGet(AsyncFlowListener<DorreLixDeviceInfo, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixDeviceInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }

                            DorreLixDeviceInfo rawRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }

                        } catch (DorreLixException e) {
                            // This handler can be reached after onLocal has already been posted,
                            // because only the remote lookup declares DorreLixException.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports the value of remote() as it is, without wrap, unlike the asyncGet variants,
            // which wrap every value they send.
            @Override
            public final void asyncRemote(AsyncListener<DorreLixDeviceInfo, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixDeviceInfo rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read through localRemote. It may return the wrapped null
            // when the device is in neither store.
            @Override
            public final DorreLixDeviceInfo get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 获取单个设备(支持数据源切换)
     *
     * @param familyId
     * @return
     */
    public static DataRequest<DorreLixDeviceInfo, DorreLixException> getDevice(final long familyId, final String deviceSerial, final List<DorreLixDeviceFilter> filters) {
        // Filtered variant of getDevice: the same local-first read with DorreLixException as the
        // failure type, with filters forwarded to both lookups. If the local lookup with these
        // filters returns null, that counts as a miss and the remote source is asked with the same
        // filters.
        return new BaseDataRequest<DorreLixDeviceInfo, DorreLixException>() {
            // Local first: a non-null local record ends the read without a remote call. Only the
            // remote call declares DorreLixException, so a remote failure can propagate only after
            // a local miss.
            @Override
            public final DorreLixDeviceInfo localRemote() throws DorreLixException {
                DorreLixDeviceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                DorreLixDeviceInfo rawRemoteData = rawRemote(null);
                if (rawRemoteData != null) {
                    rawRemoteData = wrap(rawRemoteData);
                    return rawRemoteData;
                }

                // Both lookups returned null, so this wraps null.
                rawRemoteData = wrap(rawRemoteData);
                return rawRemoteData;
            }

            // Remote-first alternative that get() does not use. A DorreLixException from the
            // remote lookup propagates without trying the local source; a null remote result falls
            // back to local.
            @Override
            public final DorreLixDeviceInfo remoteLocal() throws DorreLixException {
                DorreLixDeviceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    remoteData = wrap(remoteData);
                    return remoteData;
                }

                DorreLixDeviceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                localData = wrap(localData);
                return localData;
            }

            // Passes filters through unchanged. The local source alone decides how they apply, and
            // its result is returned without wrap.
            @Override
            public final DorreLixDeviceInfo rawLocal(DorreLixDeviceInfo dorreLixDeviceInfo) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getDevice(familyId, deviceSerial, filters);
            }

            // Remote lookup with the same serial and filters. Its DorreLixException is the only
            // checked failure this request can produce.
            @Override
            public final DorreLixDeviceInfo rawRemote(DorreLixDeviceInfo dorreLixDeviceInfo) throws DorreLixException {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getDevice(familyId, deviceSerial, filters);
            }

            @Override
            public final DorreLixDeviceInfo remote() throws DorreLixException {
                return super.remote();
            }

            // One onResult per successful run: local hit, remote hit, or the wrapped null. Only
            // DorreLixException is caught, so an unchecked exception from either lookup ends the
            // task without a callback.
            @Override
            public final void asyncGet(AsyncListener<DorreLixDeviceInfo, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixDeviceInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            DorreLixDeviceInfo rawRemoteData = rawRemote(null);
                            if (rawRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            // Reached only after both lookups returned null. The listener receives
                            // wrap(null) tagged REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read. Both sources are queried in turn and each result, null included, is
            // wrapped and delivered; onLocal is handed off before the remote lookup starts. A
            // remote DorreLixException arrives after onLocal has already been sent.
            @Override
            public final void asyncGet(AsyncFlowListener<DorreLixDeviceInfo, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixDeviceInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }

                            DorreLixDeviceInfo rawRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Delivers the value of remote() unwrapped, tagged From.REMOTE. A null from remote()
            // reaches the listener as null.
            @Override
            public final void asyncRemote(AsyncListener<DorreLixDeviceInfo, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixDeviceInfo rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs localRemote on the calling thread, so on a local miss the caller waits for the
            // remote lookup as well.
            @Override
            public final DorreLixDeviceInfo get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 获取单个资源(支持数据源切换)
     * @param familyId
     * @param deviceSerial
     * @param channelNo
     * @return
     */
    public static DataRequest<DorreLixResourceInfo, Exception> getResource(final long familyId, final String deviceSerial, final int channelNo){
        // Read request for the resource on channelNo of deviceSerial in familyId, typed with
        // Exception. get() reads local first and falls back to remote only on null. The catch
        // blocks take Exception, so unchecked failures from either lookup also reach onError,
        // unlike the DorreLixException-typed getDevice requests.
        return new BaseDataRequest<DorreLixResourceInfo, Exception>() {
            // Returns the wrapped local record when it is non-null. Otherwise it asks the remote
            // source and returns its wrapped record, or wrap(null) when both miss. A local hit
            // skips the remote call entirely.
            @Override
            public final DorreLixResourceInfo localRemote() throws Exception {
                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                DorreLixResourceInfo rawRemoteData = rawRemote(null);
                if (rawRemoteData != null) {
                    rawRemoteData = wrap(rawRemoteData);
                    return rawRemoteData;
                }

                // Only reached with rawRemoteData null, so the result is wrap(null).
                rawRemoteData = wrap(rawRemoteData);
                return rawRemoteData;
            }

            // Remote first, then local on a null remote result; get() does not use it. Any
            // exception from the remote lookup propagates and the local source is not tried.
            @Override
            public final DorreLixResourceInfo remoteLocal() throws Exception {
                DorreLixResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    remoteData = wrap(remoteData);
                    return remoteData;
                }

                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                localData = wrap(localData);
                return localData;
            }

            // Local lookup by serial and channel number. channelNo is a primitive int, so the
            // request holds its value rather than a reference.
            @Override
            public final DorreLixResourceInfo rawLocal(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getResource(familyId, deviceSerial, channelNo);
            }

            // Remote lookup. It declares no checked exception, so its failures are unchecked, and
            // the Exception-typed catches below still route them to onError.
            @Override
            public final DorreLixResourceInfo rawRemote(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getResource(familyId, deviceSerial, channelNo);
            }

            @Override
            public final DorreLixResourceInfo remote() throws Exception {
                return super.remote();
            }

            // Single-callback read. On a local hit it reports LOCAL and returns; on a remote hit
            // it reports REMOTE; on two misses it reports REMOTE with wrap(null). Any Exception
            // from either lookup becomes onError, and with a null listener every outcome is
            // silent.
            @Override
            public final void asyncGet(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (rawRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            // Reached after two null lookups. rawRemoteData is null and the
                            // listener gets wrap(null) tagged REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read over both sources regardless of the local result; each result is wrapped
            // and delivered in turn. If the remote lookup throws, onLocal has already been handed
            // off and onError follows.
            @Override
            public final void asyncGet(AsyncFlowListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Passes the value of remote() straight to onResult without wrap. Any Exception goes
            // to onError.
            @Override
            public final void asyncRemote(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read on the caller's thread, returning the wrapped record or
            // wrap(null).
            @Override
            public final DorreLixResourceInfo get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取单个资源(支持数据源切换)
     * @param familyId
     * @param deviceSerial
     * @param localIndex
     * @return
     */
    public static DataRequest<DorreLixResourceInfo, Exception> getResource(final long familyId, final String deviceSerial, final String localIndex){
        // Read request for the resource of deviceSerial identified by the string localIndex. It
        // differs from the channelNo overload only in the key type. Overloads are chosen by the
        // type of the third argument, so an int selects the channel form and a String selects this
        // one.
        return new BaseDataRequest<DorreLixResourceInfo, Exception>() {
            // A local hit wins outright. The remote call happens only when the local source
            // returns null for this serial and localIndex.
            @Override
            public final DorreLixResourceInfo localRemote() throws Exception {
                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                DorreLixResourceInfo rawRemoteData = rawRemote(null);
                if (rawRemoteData != null) {
                    rawRemoteData = wrap(rawRemoteData);
                    return rawRemoteData;
                }

                // rawRemoteData is null here, so the result is wrap(null).
                rawRemoteData = wrap(rawRemoteData);
                return rawRemoteData;
            }

            // Remote-first chain not chosen by get(). The local source is only a fallback for a
            // null remote record, not for a remote exception.
            @Override
            public final DorreLixResourceInfo remoteLocal() throws Exception {
                DorreLixResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    remoteData = wrap(remoteData);
                    return remoteData;
                }

                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                localData = wrap(localData);
                return localData;
            }

            // localIndex is forwarded as given, so a null or empty index reaches the local source
            // unchanged.
            @Override
            public final DorreLixResourceInfo rawLocal(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getResource(familyId, deviceSerial, localIndex);
            }

            // Remote lookup with the same serial and localIndex. Its failures can only be
            // unchecked.
            @Override
            public final DorreLixResourceInfo rawRemote(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getResource(familyId, deviceSerial, localIndex);
            }

            @Override
            public final DorreLixResourceInfo remote() throws Exception {
                return super.remote();
            }

            // One onResult per run that ends without an exception, preferring LOCAL, then REMOTE,
            // then REMOTE with wrap(null). catch(Exception) sends every Exception to onError.
            @Override
            public final void asyncGet(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (rawRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            // Both lookups missed. The listener receives wrap(null) tagged REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read: two wrapped results, local then remote. The remote one is sent even when
            // the local lookup was a hit.
            @Override
            public final void asyncGet(AsyncFlowListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() result, reported with From.REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read on the calling thread.
            @Override
            public final DorreLixResourceInfo get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取单个资源(支持数据源切换)
     * @param familyId
     * @param deviceSerial
     * @param localIndex
     * @param resourceIdentifier
     * @return
     */
    public static DataRequest<DorreLixResourceInfo, Exception> getResource(final long familyId, final String deviceSerial, final String localIndex, final String resourceIdentifier){
        // Read request keyed by deviceSerial, localIndex and resourceIdentifier together. It
        // follows the same local-first, null-as-miss flow as the other getResource overloads, with
        // all three keys forwarded to each source.
        return new BaseDataRequest<DorreLixResourceInfo, Exception>() {
            // A non-null local record returns immediately. Otherwise the remote record is returned
            // wrapped, or wrap(null) when both are null.
            @Override
            public final DorreLixResourceInfo localRemote() throws Exception {
                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                DorreLixResourceInfo rawRemoteData = rawRemote(null);
                if (rawRemoteData != null) {
                    rawRemoteData = wrap(rawRemoteData);
                    return rawRemoteData;
                }

                // Reached only when both lookups returned null.
                rawRemoteData = wrap(rawRemoteData);
                return rawRemoteData;
            }

            // Remote-first chain. An exception thrown by the remote lookup propagates without a
            // local attempt.
            @Override
            public final DorreLixResourceInfo remoteLocal() throws Exception {
                DorreLixResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    remoteData = wrap(remoteData);
                    return remoteData;
                }

                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                localData = wrap(localData);
                return localData;
            }

            // Both string keys pass through unchanged; neither is checked for null here.
            @Override
            public final DorreLixResourceInfo rawLocal(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getResource(familyId, deviceSerial, localIndex, resourceIdentifier);
            }

            // Remote lookup with the same three keys, returned without wrap.
            @Override
            public final DorreLixResourceInfo rawRemote(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getResource(familyId, deviceSerial, localIndex, resourceIdentifier);
            }

            @Override
            public final DorreLixResourceInfo remote() throws Exception {
                return super.remote();
            }

            // Single-callback read on mExecutor. With local null and remote returning a record,
            // the listener gets onResult with the wrapped record tagged From.REMOTE. With both
            // null, it gets onResult(wrap(null), From.REMOTE).
            @Override
            public final void asyncGet(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (rawRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read: onLocal, then onRemote, each with a wrapped value that may be wrap(null).
            @Override
            public final void asyncGet(AsyncFlowListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports the value of remote() without wrapping it.
            @Override
            public final void asyncRemote(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read returning the wrapped record or wrap(null).
            @Override
            public final DorreLixResourceInfo get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取单个资源(支持数据源切换)
     * @param familyId
     * @param resourceId
     * @return
     */
    public static DataRequest<DorreLixResourceInfo, Exception> getResourceById(final long familyId, final String resourceId){
        // Read request for one resource by resourceId in familyId. It uses the same local-first,
        // null-as-miss logic as getResource, with Exception as the failure type.
        return new BaseDataRequest<DorreLixResourceInfo, Exception>() {
            // A local hit returns at once. A local null triggers the remote lookup, and a remote
            // null ends with wrap(null).
            @Override
            public final DorreLixResourceInfo localRemote() throws Exception {
                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                DorreLixResourceInfo rawRemoteData = rawRemote(null);
                if (rawRemoteData != null) {
                    rawRemoteData = wrap(rawRemoteData);
                    return rawRemoteData;
                }

                // Both lookups were null here.
                rawRemoteData = wrap(rawRemoteData);
                return rawRemoteData;
            }

            // Remote-first alternative. Neither get() nor the async methods use it.
            @Override
            public final DorreLixResourceInfo remoteLocal() throws Exception {
                DorreLixResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    remoteData = wrap(remoteData);
                    return remoteData;
                }

                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                localData = wrap(localData);
                return localData;
            }

            // Local lookup by familyId and resourceId only; no serial or index is involved in this
            // request.
            @Override
            public final DorreLixResourceInfo rawLocal(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getResourceById(familyId, resourceId);
            }

            // Remote lookup by the same id. Any exception it throws is unchecked, because none is
            // declared.
            @Override
            public final DorreLixResourceInfo rawRemote(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getResourceById(familyId, resourceId);
            }

            @Override
            public final DorreLixResourceInfo remote() throws Exception {
                return super.remote();
            }

            // Single-callback read with three outcomes: onResult(LOCAL), onResult(REMOTE) with a
            // record, or onResult(REMOTE) with wrap(null).
            @Override
            public final void asyncGet(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (rawRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read delivering both sources' wrapped results, local first, even after a local
            // hit.
            @Override
            public final void asyncGet(AsyncFlowListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() result, tagged From.REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read on the caller's thread.
            @Override
            public final DorreLixResourceInfo get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取所有资源(支持数据源切换)
     *
     * @param familyId
     * @return
     */
    public static DataRequest<List<DorreLixResourceInfo>, Exception> getResources(final long familyId) {

        // List read of every resource in familyId. A list counts as a hit only when it is non-null
        // and has at least one element, so an empty local list sends the read on to the remote
        // source.
        return new BaseDataRequest<List<DorreLixResourceInfo>, Exception>() {
            // With local returning [] and remote returning three items, the three remote items are
            // wrapped and returned. With both returning [], the last line wraps the empty remote
            // list, not the local one. With local [] and remote null, it wraps null.
            @Override
            public final List<DorreLixResourceInfo> localRemote() throws Exception {
                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // Reached when the remote list is null or empty. Whichever it is gets wrapped and
                // returned.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first list read that get() does not use. An empty remote list falls back to
            // local, and two misses wrap the local value.
            @Override
            public final List<DorreLixResourceInfo> remoteLocal() throws Exception {
                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // Returns the local source's list as it is. Callers in this request apply wrap.
            @Override
            public final List<DorreLixResourceInfo> rawLocal(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getResources(familyId);
            }

            // Remote list for familyId. Failures can only be unchecked.
            @Override
            public final List<DorreLixResourceInfo> rawRemote(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getResources(familyId);
            }

            @Override
            public final List<DorreLixResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Single-callback list read. It reports LOCAL for a non-empty local list and REMOTE
            // for a non-empty remote list. Otherwise it reports REMOTE with the wrapped remote
            // list, which is null or empty.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            // Here remoteList is null or empty, yet the listener still gets
                            // onResult, not onError.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow list read. Both lists are fetched and delivered wrapped, local first, with no
            // emptiness check, so onLocal may carry a wrapped empty list.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports the list from remote() unwrapped.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first list read on the calling thread.
            @Override
            public final List<DorreLixResourceInfo> get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取所有资源(支持数据源切换)
     *
     * @param familyId
     * @return
     */
    public static DataRequest<List<DorreLixResourceInfo>, Exception> getResources(final long familyId, final int groupId) {

        // List read of the resources in groupId within familyId. It applies the same rule as the
        // single-argument overload: a list is a hit only if it is non-empty.
        return new BaseDataRequest<List<DorreLixResourceInfo>, Exception>() {
            // A non-empty local list for the group ends the read. An empty local group causes a
            // remote query for the same group.
            @Override
            public final List<DorreLixResourceInfo> localRemote() throws Exception {
                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // The remote list is null or empty at this point.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first alternative. Nothing in this request uses it.
            @Override
            public final List<DorreLixResourceInfo> remoteLocal() throws Exception {
                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // Forwards familyId and groupId, in that order, to the local source and returns its
            // list unwrapped.
            @Override
            public final List<DorreLixResourceInfo> rawLocal(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getResources(familyId, groupId);
            }

            // The same pair forwarded to the remote source.
            @Override
            public final List<DorreLixResourceInfo> rawRemote(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getResources(familyId, groupId);
            }

            @Override
            public final List<DorreLixResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Single-callback read with one onResult per successful run. Any Exception becomes
            // onError.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read of both group lists, delivered wrapped in fetch order.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() result, tagged From.REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs localRemote synchronously on the caller's thread.
            @Override
            public final List<DorreLixResourceInfo> get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取所有资源(支持数据源切换)
     *
     * @param familyId
     * @param deviceSerial
     * @return
     */
    public static DataRequest<List<DorreLixResourceInfo>, Exception> getResourceList(final long familyId, final String deviceSerial) {

        // List read of the resources of one deviceSerial in familyId, local first, with a null or
        // empty list treated as a miss.
        return new BaseDataRequest<List<DorreLixResourceInfo>, Exception>() {
            // If local returns one resource, the remote source is never asked. If local returns []
            // and remote returns two, the two remote resources are wrapped and returned.
            @Override
            public final List<DorreLixResourceInfo> localRemote() throws Exception {
                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // remoteList is null or empty here.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first alternative, not chosen by get().
            @Override
            public final List<DorreLixResourceInfo> remoteLocal() throws Exception {
                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // deviceSerial is forwarded as given to the local source.
            @Override
            public final List<DorreLixResourceInfo> rawLocal(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getResourceList(familyId, deviceSerial);
            }

            // Remote list for the same serial, returned without wrap.
            @Override
            public final List<DorreLixResourceInfo> rawRemote(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getResourceList(familyId, deviceSerial);
            }

            @Override
            public final List<DorreLixResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // A single onResult per successful run. A non-empty local list short-circuits the
            // remote call.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read: both lists are delivered wrapped, even an empty local one.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports the list from remote() without wrap.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final List<DorreLixResourceInfo> get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取查询全局唯一资源(支持数据源切换)
     *
     * @param familyId
     * @return
     */
    public static DataRequest<List<DorreLixResourceInfo>, Exception> getGlobalResources(final long familyId) {

        // List read that calls each source's getGlobalResources for familyId. It uses the same
        // local-first rule as the other list reads: a list is a hit only if it is non-empty.
        return new BaseDataRequest<List<DorreLixResourceInfo>, Exception>() {
            // A non-empty local list wins. Otherwise the remote list is returned wrapped, whether
            // or not it is empty.
            @Override
            public final List<DorreLixResourceInfo> localRemote() throws Exception {
                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // Reached with a null or empty remote list.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first version. Nothing in this request uses it.
            @Override
            public final List<DorreLixResourceInfo> remoteLocal() throws Exception {
                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // Calls the local source's single-argument getGlobalResources with the long familyId.
            @Override
            public final List<DorreLixResourceInfo> rawLocal(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getGlobalResources(familyId);
            }

            // Calls the remote source's single-argument getGlobalResources.
            @Override
            public final List<DorreLixResourceInfo> rawRemote(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getGlobalResources(familyId);
            }

            @Override
            public final List<DorreLixResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Single-callback read. It sends one of three onResult outcomes, or onError for any
            // Exception.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read of both lists, wrapped, local first.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() list, reported as REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final List<DorreLixResourceInfo> get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取查询全局唯一资源(支持数据源切换)
     *
     * @param familyId
     * @return
     */
    public static DataRequest<List<DorreLixResourceInfo>, Exception> getGlobalResources(final int groupId, final Long familyId) {

        // Group-scoped version of getGlobalResources. Its parameters come in the order groupId,
        // familyId, the reverse of most factories here, and familyId is a boxed Long.
        // getGlobalResources(3, 10L) selects this overload, while getGlobalResources(10L) selects
        // the single-argument one.
        return new BaseDataRequest<List<DorreLixResourceInfo>, Exception>() {
            // Local first: a non-empty local list for the group returns at once.
            @Override
            public final List<DorreLixResourceInfo> localRemote() throws Exception {
                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // The remote list is null or empty here.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first alternative. Nothing in this request uses it.
            @Override
            public final List<DorreLixResourceInfo> remoteLocal() throws Exception {
                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // Passes groupId then familyId, keeping the same order when calling the local source.
            // familyId is handed over as the captured Long.
            @Override
            public final List<DorreLixResourceInfo> rawLocal(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getGlobalResources(groupId, familyId);
            }

            // The same order and boxed familyId for the remote source.
            @Override
            public final List<DorreLixResourceInfo> rawRemote(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getGlobalResources(groupId, familyId);
            }

            @Override
            public final List<DorreLixResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Single-callback read with the usual outcomes: LOCAL, REMOTE, or a wrapped miss.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read of both lists, wrapped, local first.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() list.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final List<DorreLixResourceInfo> get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取查询全局唯一资源(支持数据源切换)
     * @param familyId
     * @return
     */
    public static DataRequest<DorreLixResourceInfo, Exception> getGlobalResourceByDeviceSerial(final long familyId, final String deviceSerial) {

        // Single-record read that calls each source's getGlobalResourceByDeviceSerial for
        // deviceSerial in familyId. Local first, and null counts as a miss.
        return new BaseDataRequest<DorreLixResourceInfo, Exception>() {
            // A non-null local record ends the read. Otherwise the remote record is returned
            // wrapped, or wrap(null).
            @Override
            public final DorreLixResourceInfo localRemote() throws Exception {
                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                DorreLixResourceInfo rawRemoteData = rawRemote(null);
                if (rawRemoteData != null) {
                    rawRemoteData = wrap(rawRemoteData);
                    return rawRemoteData;
                }

                // Both lookups were null here.
                rawRemoteData = wrap(rawRemoteData);
                return rawRemoteData;
            }

            // Remote-first variant, unused by get().
            @Override
            public final DorreLixResourceInfo remoteLocal() throws Exception {
                DorreLixResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    remoteData = wrap(remoteData);
                    return remoteData;
                }

                DorreLixResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    localData = wrap(localData);
                    return localData;
                }

                localData = wrap(localData);
                return localData;
            }

            // Local lookup. The parameter is ignored, as in every raw method here.
            @Override
            public final DorreLixResourceInfo rawLocal(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getGlobalResourceByDeviceSerial(familyId, deviceSerial);
            }

            // Remote lookup with the same serial.
            @Override
            public final DorreLixResourceInfo rawRemote(DorreLixResourceInfo ezResourceInfo) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getGlobalResourceByDeviceSerial(familyId, deviceSerial);
            }

            @Override
            public final DorreLixResourceInfo remote() throws Exception {
                return super.remote();
            }

            // Single-callback read: one onResult per run, tagged LOCAL or REMOTE.
            @Override
            public final void asyncGet(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (rawRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read. Both sources are queried, and each result is wrapped and delivered.
            @Override
            public final void asyncGet(AsyncFlowListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }

                            DorreLixResourceInfo rawRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Remote-only run. Its value is not wrapped.
            @Override
            public final void asyncRemote(AsyncListener<DorreLixResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixResourceInfo rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final DorreLixResourceInfo get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取查询全部资源(支持数据源切换)
     *
     * @param familyId
     * @param deviceSerial
     * @return
     */
    public static DataRequest<List<DorreLixResourceInfo>, Exception> getAllResourceByDeviceSerial(final long familyId, final String deviceSerial) {

        // List read of all resources for deviceSerial in familyId through each source's
        // getAllResourceByDeviceSerial. Local first, with an empty or null list as a miss.
        return new BaseDataRequest<List<DorreLixResourceInfo>, Exception>() {
            // If local is null and remote returns [a], the result is the wrapped [a]. If both
            // local and remote return [], the result wraps the empty remote list.
            @Override
            public final List<DorreLixResourceInfo> localRemote() throws Exception {
                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // The remote list is null or empty at this point.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first alternative. Nothing in this request uses it.
            @Override
            public final List<DorreLixResourceInfo> remoteLocal() throws Exception {
                List<DorreLixResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // Local list for the serial, returned unwrapped.
            @Override
            public final List<DorreLixResourceInfo> rawLocal(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getAllResourceByDeviceSerial(familyId, deviceSerial);
            }

            // Remote list for the serial.
            @Override
            public final List<DorreLixResourceInfo> rawRemote(List<DorreLixResourceInfo> ezResourceInfos) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getAllResourceByDeviceSerial(familyId, deviceSerial);
            }

            @Override
            public final List<DorreLixResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Single-callback read with one onResult per successful run.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read of both lists, local first.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixResourceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() result.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixResourceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final List<DorreLixResourceInfo> get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 获取所有设备(支持数据源切换)
     *
     * @param familyId
     * @param filters
     * @return
     */
    public static DataRequest<List<DorreLixDeviceInfo>, DorreLixException> getDeviceListLocal(final long familyId, final List<DorreLixDeviceFilter> filters) {
        // Device list with filters. Errors are typed as DorreLixException; only the remote lookup
        // declares it. An empty list counts as a miss.
        return new BaseDataRequest<List<DorreLixDeviceInfo>, DorreLixException>() {
            // The chain used by get(). A non-empty local list returns without a remote call. If
            // local returns [] and remote returns two devices, the two are wrapped and returned.
            // If both return [], the result wraps the empty remote list.
            @Override
            public final List<DorreLixDeviceInfo> localRemote() throws DorreLixException {
                List<DorreLixDeviceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // The remote list is null or empty here.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first alternative, unused by get(). A remote DorreLixException propagates
            // without trying the local source.
            @Override
            public final List<DorreLixDeviceInfo> remoteLocal() throws DorreLixException {
                List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixDeviceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // Declares no checked exception, so a local failure can only be unchecked and bypasses
            // the DorreLixException handlers.
            @Override
            public final List<DorreLixDeviceInfo> rawLocal(List<DorreLixDeviceInfo> list) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getDeviceListLocal(familyId, filters);
            }

            // Calls the remote source's method of the same name with the same arguments. This is
            // the step whose DorreLixException the handlers below receive.
            @Override
            public final List<DorreLixDeviceInfo> rawRemote(List<DorreLixDeviceInfo> list) throws DorreLixException {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getDeviceListLocal(familyId, filters);
            }

            // Delegates to the base class. Only asyncRemote calls it.
            @Override
            public final List<DorreLixDeviceInfo> remote() throws DorreLixException {
                return super.remote();
            }

            // Single-callback read. It sends one onResult per run that ends without an exception.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }

                        } catch (DorreLixException e) {
                            // Only DorreLixException from the remote lookup reaches onError;
                            // unchecked exceptions produce no callback.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form. onLocal receives the wrapped local list, empty or null included, before
            // the remote lookup starts.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            // The remote lookup runs even when the local list was complete; an
                            // DorreLixException here follows an already posted onLocal.
                            List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Delivers the list from remote() unwrapped. Unchecked exceptions leave run() without
            // a callback.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final List<DorreLixDeviceInfo> get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 获取所有设备(支持数据源切换)
     *
     * @param familyId
     * @param filters
     * @return
     */
    public static DataRequest<List<DorreLixDeviceInfo>, DorreLixException> getDeviceListLocal(final long familyId, final int groupId, final List<DorreLixDeviceFilter> filters) {
        // Device list read for groupId in familyId with filters, typed with DorreLixException. It
        // uses the same local-first order as the group-less overload, and a list is a hit only if
        // it is non-empty. Only the remote lookup declares DorreLixException.
        return new BaseDataRequest<List<DorreLixDeviceInfo>, DorreLixException>() {
            // A non-empty local group list returns at once. An empty one sends the query on to the
            // remote source.
            @Override
            public final List<DorreLixDeviceInfo> localRemote() throws DorreLixException {
                List<DorreLixDeviceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // The remote list is null or empty here.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first alternative. Nothing in this request uses it.
            @Override
            public final List<DorreLixDeviceInfo> remoteLocal() throws DorreLixException {
                List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixDeviceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // Local lookup. It declares no checked exception, so its failures are unchecked and
            // bypass the DorreLixException handlers.
            @Override
            public final List<DorreLixDeviceInfo> rawLocal(List<DorreLixDeviceInfo> list) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getDeviceListLocal(familyId, groupId, filters);
            }

            // Remote lookup with familyId, groupId and filters.
            @Override
            public final List<DorreLixDeviceInfo> rawRemote(List<DorreLixDeviceInfo> list) throws DorreLixException {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getDeviceListLocal(familyId, groupId, filters);
            }

            @Override
            public final List<DorreLixDeviceInfo> remote() throws DorreLixException {
                return super.remote();
            }

            // Single-callback read. Unchecked exceptions from either lookup are not caught, so in
            // that case the listener gets no callback.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }

                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read: onLocal, then the remote lookup, then onRemote. A remote
            // DorreLixException after onLocal gives the listener onLocal followed by onError.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() result. A DorreLixException goes to onError.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final List<DorreLixDeviceInfo> get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 获取所有设备(支持数据源切换)
     *
     * @param familyId
     * @param filters
     * @return
     */
    public static DataRequest<List<DorreLixDeviceInfo>, DorreLixException> getDeviceListLocal(final long familyId, final int groupId, final int offset, final List<DorreLixDeviceFilter> filters) {
        // Paged variant: the same group list read with an int offset forwarded unchanged to both
        // sources. An empty list counts as a miss. If the local source returns an empty list for
        // some offset, the remote source is asked for the same offset.
        return new BaseDataRequest<List<DorreLixDeviceInfo>, DorreLixException>() {
            // A non-empty local page ends the read. Otherwise the remote page is wrapped and
            // returned, empty or null included.
            @Override
            public final List<DorreLixDeviceInfo> localRemote() throws DorreLixException {
                List<DorreLixDeviceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // The remote page is null or empty here.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first alternative. Nothing in this request uses it.
            @Override
            public final List<DorreLixDeviceInfo> remoteLocal() throws DorreLixException {
                List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixDeviceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // familyId, groupId, offset and filters go to the local source in that order.
            @Override
            public final List<DorreLixDeviceInfo> rawLocal(List<DorreLixDeviceInfo> list) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getDeviceListLocal(familyId, groupId, offset, filters);
            }

            // The same four arguments for the remote source.
            @Override
            public final List<DorreLixDeviceInfo> rawRemote(List<DorreLixDeviceInfo> list) throws DorreLixException {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getDeviceListLocal(familyId, groupId, offset, filters);
            }

            @Override
            public final List<DorreLixDeviceInfo> remote() throws DorreLixException {
                return super.remote();
            }

            // Single-callback paged read with one onResult per successful run.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }

                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read delivering the local page and then the remote page, both wrapped.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() page.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final List<DorreLixDeviceInfo> get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 获取指定序列号的设备(支持数据源切换)
     *
     * @param familyId
     * @param groupId
     * @param deviceSerials
     * @param filters
     * @return
     */
    public static DataRequest<List<DorreLixDeviceInfo>, DorreLixException> getDeviceListLocal(final long familyId, final int groupId, final List<String> deviceSerials, final List<DorreLixDeviceFilter> filters) {
        // Device list read restricted to the serials in deviceSerials, within groupId of familyId,
        // with filters. It is chosen over the paged overload when the third argument is a
        // List<String> rather than an int. Local first: if the local lookup returns an empty list,
        // the remote source is asked.
        return new BaseDataRequest<List<DorreLixDeviceInfo>, DorreLixException>() {
            // A partial local result still counts as a hit. If three serials are requested and the
            // local source returns a one-element list, that list is wrapped and returned and the
            // remote source is not asked.
            @Override
            public final List<DorreLixDeviceInfo> localRemote() throws DorreLixException {
                List<DorreLixDeviceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                // The remote list is null or empty here.
                remoteList = wrap(remoteList);
                return remoteList;
            }

            // Remote-first alternative. Nothing in this request uses it.
            @Override
            public final List<DorreLixDeviceInfo> remoteLocal() throws DorreLixException {
                List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    remoteList = wrap(remoteList);
                    return remoteList;
                }

                List<DorreLixDeviceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    localList = wrap(localList);
                    return localList;
                }

                localList = wrap(localList);
                return localList;
            }

            // deviceSerials is forwarded as the caller's own list reference.
            @Override
            public final List<DorreLixDeviceInfo> rawLocal(List<DorreLixDeviceInfo> list) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getDeviceListLocal(familyId, groupId, deviceSerials, filters);
            }

            // Remote lookup with the same four arguments.
            @Override
            public final List<DorreLixDeviceInfo> rawRemote(List<DorreLixDeviceInfo> list) throws DorreLixException {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getDeviceListLocal(familyId, groupId, deviceSerials, filters);
            }

            @Override
            public final List<DorreLixDeviceInfo> remote() throws DorreLixException {
                return super.remote();
            }

            // Single-callback read with one onResult per successful run.
            @Override
            public final void asyncGet(AsyncListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> localList = rawLocal(null);
                            if (localList != null && localList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                            if (remoteList != null && remoteList.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }

                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read delivering both wrapped lists, local first.
            @Override
            public final void asyncGet(AsyncFlowListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            List<DorreLixDeviceInfo> remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The unwrapped remote() result.
            @Override
            public final void asyncRemote(AsyncListener<List<DorreLixDeviceInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DorreLixDeviceInfo> rr = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(rr, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final List<DorreLixDeviceInfo> get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 获取所有设备(支持数据源切换)
     *
     * @param familyId
     * @param groupId
     * @param limit
     * @param offset
     * @param filters
     * @return
     */
    public static DataRequest<GetDeviceListResp, DorreLixException> getDeviceList(final long familyId, final int groupId, final int limit, final int offset, final List<DorreLixDeviceFilter> filters) {
        // Paged device read returning a GetDeviceListResp for groupId in familyId, with limit,
        // offset and filters forwarded unchanged. Unlike the list reads, only null counts as a
        // miss. A non-null local response is returned even when it holds no devices, so the remote
        // source is asked only when the local source returns null.
        return new BaseDataRequest<GetDeviceListResp, DorreLixException>() {
            // With limit 20 and offset 40, both sources receive 20 and 40. A non-null local
            // response ends the read, a null one leads to the remote call, and two nulls end with
            // wrap(null).
            @Override
            public final GetDeviceListResp localRemote() throws DorreLixException {
                GetDeviceListResp localResp = rawLocal(null);
                if (localResp != null) {
                    localResp = wrap(localResp);
                    return localResp;
                }

                GetDeviceListResp remoteResp = rawRemote(null);
                if (remoteResp != null) {
                    remoteResp = wrap(remoteResp);
                    return remoteResp;
                }

                // Both responses were null here.
                remoteResp = wrap(remoteResp);
                return remoteResp;
            }

            @Override
            public final GetDeviceListResp remoteLocal() throws DorreLixException {
                // Remote first, not used by get(); an DorreLixException from remote propagates
                // without a local fallback.
                GetDeviceListResp remoteResp = rawRemote(null);
                if (remoteResp != null) {
                    remoteResp = wrap(remoteResp);
                    return remoteResp;
                }

                GetDeviceListResp localResp = rawLocal(null);
                if (localResp != null) {
                    localResp = wrap(localResp);
                    return localResp;
                }

                localResp = wrap(localResp);
                return localResp;
            }

            // Local paged query. It returns the source's response unwrapped and declares no
            // checked exception.
            @Override
            public final GetDeviceListResp rawLocal(GetDeviceListResp list) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                return dataSource.getDeviceList(familyId, groupId, limit, offset, filters);
            }

            // Remote paged query. Its DorreLixException is the only checked failure of this
            // request.
            @Override
            public final GetDeviceListResp rawRemote(GetDeviceListResp list) throws DorreLixException {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                return dataSource.getDeviceList(familyId, groupId, limit, offset, filters);
            }

            // Delegates to the base class. Only asyncRemote calls it.
            @Override
            public final GetDeviceListResp remote() throws DorreLixException {
                return super.remote();
            }

            // Single-callback read. A non-null local response is reported as LOCAL. Otherwise a
            // non-null remote response is reported as REMOTE, and if both are null, wrap(null) is
            // reported as REMOTE.
            @Override
            public final void asyncGet(AsyncListener<GetDeviceListResp, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GetDeviceListResp localList = rawLocal(null);
                            if (localList != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localList), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }

                            GetDeviceListResp remoteList = rawRemote(null);
                            if (remoteList != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteList), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            // Both responses were null. The listener receives wrap(null) tagged
                            // REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteList), From.REMOTE);
                                    }
                                });
                            }

                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow read. Both responses are fetched and delivered wrapped, local first, with a
            // null response delivered as wrap(null).
            @Override
            public final void asyncGet(AsyncFlowListener<GetDeviceListResp, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GetDeviceListResp localList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localList));
                                    }
                                });
                            }

                            GetDeviceListResp remoteList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteList));
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Delivers the response from remote() unwrapped.
            @Override
            public final void asyncRemote(AsyncListener<GetDeviceListResp, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GetDeviceListResp resp = remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resp, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-first read.
            @Override
            public final GetDeviceListResp get() throws DorreLixException {
                return localRemote();
            }
        };
    }

    /**
     * 删除资源(支持数据源切换)
     *
     * @param familyId
     * @param deviceSerial
     * @return
     */
    public static DataRequest<Boolean, Exception> deleteResource(final long familyId, final String deviceSerial) {

        // Delete request keyed by familyId and deviceSerial, typed with Exception. get() and both
        // asyncGet variants delete locally first, so a remote failure arrives after the local
        // delete has already taken effect.
        return new BaseDataRequest<Boolean, Exception>() {
            // Used by get(). An exception from the local delete skips the remote delete. An
            // exception from the remote delete arrives after the local delete has completed.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first alternative. Nothing in this request uses it.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // A new local source per call. Its result is ignored and true is returned when it does
            // not throw.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.deleteResource(familyId, deviceSerial);
                return true;
            }

            // Remote delete for the same serial. Its failures can only be unchecked.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.deleteResource(familyId, deviceSerial);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Local delete, then remote delete, on mExecutor, followed by one onResult(TRUE,
            // From.REMOTE). Any Exception becomes onError.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form. onLocal(TRUE) comes after the local delete and is handed off before the
            // remote delete starts, then onRemote(TRUE) follows.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Remote-only run reporting onResult(null, From.REMOTE).
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-then-remote delete, returning true.
            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 删除资源(支持数据源切换)
     *
     * @param familyId
     * @param resourceInfos
     * @return
     */
    public static DataRequest<Boolean, Exception> deleteResources(final long familyId, final List<DorreLixResourceInfo> resourceInfos) {

        // Batch delete of resourceInfos in familyId, local first under get() and both asyncGet
        // variants. The list is handed to each source in one call.
        return new BaseDataRequest<Boolean, Exception>() {
            // Used by get(). A remote failure surfaces after the local batch delete has run.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first alternative. Nothing in this request uses it.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // Forwards the caller's list reference; no copy is made here.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                dataSource.deleteResources(familyId, resourceInfos);
                return true;
            }

            // Remote batch delete with the same list.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) {
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.deleteResources(familyId, resourceInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Single-callback form: one onResult(TRUE, From.REMOTE) after both deletes.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onLocal, then onRemote, in the order the stores are changed.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Remote-only run. It reports null tagged From.REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous local-then-remote batch delete.
            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }
        };
    }

    /**
     * 删除设备(支持数据源切换)
     *
     * @param familyId
     * @param deviceSerial
     * @return
     */
    public static DataRequest<Boolean, DorreLixException> deleteDevice(final long familyId, final String deviceSerial) {

        // Deletes one device by serial. Errors are typed as DorreLixException. Local is deleted first
        // under get() and asyncGet.
        return new BaseDataRequest<Boolean, DorreLixException>() {
            @Override
            public final Boolean localRemote() throws DorreLixException {
                // The local delete runs first. If the remote delete then throws DorreLixException,
                // the device is already gone locally and get() propagates the exception without
                // restoring it.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Remote-first alternative that nothing in this request calls. With this order, a
            // remote DorreLixException would stop the call before the local delete.
            @Override
            public final Boolean remoteLocal() throws DorreLixException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                DorreLixDeviceRealmDataSource dataSource = new DorreLixDeviceRealmDataSource(getInstance());
                // Declares no checked exception, so a local failure is unchecked and is not caught
                // by the DorreLixException handlers below.
                dataSource.deleteDevice(familyId, deviceSerial);
                return true;
            }

            // The only source of DorreLixException for this request.
            @Override
            public final Boolean rawRemote(Boolean aBoolean) throws DorreLixException {
                // A new remote source is built for this call, and deviceSerial is forwarded
                // unchanged.
                DorreLixDeviceRemoteDataSource dataSource = new DorreLixDeviceRemoteDataSource(getInstance());
                dataSource.deleteDevice(familyId, deviceSerial);
                return true;
            }

            // Delegates to the base class. asyncRemote is its only caller here.
            @Override
            public final Boolean remote() throws DorreLixException {
                return super.remote();
            }

            // Single-callback form. On success the listener gets Boolean.TRUE tagged REMOTE. A
            // null listener still lets both deletes run.
            @Override
            public final void asyncGet(AsyncListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in get(), local is deleted before remote. An DorreLixException from
                            // the remote call reaches onError after the local deletion has taken
                            // effect. Unchecked exceptions from either call are not routed to the
                            // listener.
                            rawLocal(null);
                            rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            // Only DorreLixException from the remote delete is routed here.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form. onLocal(TRUE) is handed off after the local delete and before the remote
            // delete starts, so a remote DorreLixException reaches the listener as onError after
            // onLocal.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
                                    }
                                });
                            }

                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Remote-only run reporting onResult(null, From.REMOTE). Unchecked exceptions from
            // remote() end the task with no callback.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (DorreLixException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws DorreLixException {
                // get() deletes locally, then remotely, and propagates a remote DorreLixException.
                return localRemote();
            }
        };
    }

    /**
     * 注册事件监听
     *
     * @param listener
     */
    public static <T> void registerListener(Class<T> eventClass, T listener) {
        // A null listener is ignored, and the singleton is not created for it. Otherwise the
        // listener is handed to addListener on the singleton together with eventClass. The type
        // parameter T ties the listener's type to the event class at compile time.
        if (listener != null) {
            getInstance().addListener(eventClass, listener);
        }

    }

    /**
     * 取消事件监听
     *
     * @param listener
     */
    public static <T> void unregisterListener(Class<T> eventClass, T listener) {
        // Mirror of registerListener: null is ignored, and anything else goes to removeListener on
        // the same singleton that registerListener uses.
        if (listener != null) {
            getInstance().removeListener(eventClass, listener);
        }
    }

}
