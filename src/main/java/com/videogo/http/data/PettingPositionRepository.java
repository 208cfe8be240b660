/*
 * Exposes geofence and pet-track operations as request objects: each static factory returns an
 * anonymous BaseDataRequest whose rawRemote and rawLocal build a fresh
 * PettingPositionRemoteDataResource or PettingPositionRealmDataSource around the lazily created
 * singleton and forward one call to it. remoteLocal and localRemote chain those two calls in
 * opposite orders, and get() picks one of them. The asyncGet and asyncRemote overloads run the
 * same chain through mExecutor and post results, or the caught exception, to an optional listener
 * via runOnUiThread. The singleton is the only shared state: it is handed to every data source and
 * holds the listeners added through registerListener.
 */
package com.videogo.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.map.GeofencingResp;
import com.videogo.http.bean.v3.map.PetTrackResp;
import com.videogo.http.data.impl.PettingPositionRealmDataSource;
import com.videogo.http.data.impl.PettingPositionRemoteDataResource;
import com.videogo.model.map.Geofence;
import com.videogo.model.map.Geofencing;

import java.util.List;

/**
 * Holds no per-request state of its own. The single instance is passed into the data sources and
 * carries the listener registry whose addListener and removeListener it inherits from
 * BaseRepository. The private constructor means instances come only from getInstance.
 */
public class PettingPositionRepository extends BaseRepository {
    /**
     * Declared volatile so the double-checked locking in getInstance is correct under the Java
     * memory model. Without it, a thread could see a non-null reference before the constructor's
     * writes are visible.
     */
    private static volatile PettingPositionRepository mInstance;

    /**
     * Private, so outside code reaches the singleton only indirectly: through the data sources it
     * is handed to, and through the listener methods at the end of the class. The instance is
     * created on first use, not when the class loads.
     */
    private static PettingPositionRepository getInstance() {
        // Unsynchronized fast path: once the instance exists, callers return it without taking the
        // class lock.
        if (mInstance == null) {
            synchronized (PettingPositionRepository.class) {
                // Second check inside the lock. Two threads can both pass the outer check; this
                // one stops the second from building another instance after the first has released
                // the lock.
                if (mInstance == null) {
                    mInstance = new PettingPositionRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain the repository.
     */
    private PettingPositionRepository() {}

    /**
     * Request that clears the stored geofence list on both sides. Unlike the other factories, its
     * error type is plain Exception, so its async handlers catch any exception, runtime ones
     * included, not just VideoGoNetSDKException. Completed paths yield true, except asyncRemote,
     * which reports null; a failure shows up only as a thrown or forwarded exception.
     */
    public static DataRequest<Boolean,Exception> clearGeoFeningList(){
        return new BaseDataRequest<Boolean,Exception>(){
            @Override
            public Boolean remote() throws Exception {
                // Only defers to the inherited remote(); asyncRemote below calls this and ignores
                // the returned value.
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean smodel) throws Exception {
                // smodel is ignored. A new remote data resource is built on each call, given the
                // singleton, and told to clear. Returning true carries nothing from that call; it
                // only means no exception was thrown.
                new PettingPositionRemoteDataResource(getInstance()).clearGeoFeningList();
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean smodel) {
                // Local counterpart of rawRemote. Its signature has no throws clause, so only
                // unchecked exceptions can escape it.
                new PettingPositionRealmDataSource(getInstance()).clearGeoFeningList();
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // Remote first: if the remote clear throws, the local clear is never reached and
                // the local list stays as it was.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Reverse order: here the local list is cleared before the remote call. A remote
                // failure therefore leaves the local side already emptied while the remote side
                // still holds its list.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> l) {
                // The clear runs inside a Runnable handed to mExecutor. The listener is only ever
                // called through runOnUiThread, never directly from that Runnable.
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Same order as remoteLocal: remote, then local. Success is reported
                            // once, after both calls have returned.
                            rawRemote(null);
                            rawLocal(null);
                            // A null listener is allowed: the work still runs, and both success
                            // and any caught exception simply go unreported.
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        // The value is the constant true and the source is tagged
                                        // From.LOCAL because the local step ran last. No value is
                                        // read from storage.
                                        l.onResult(true,From.LOCAL);
                                    }
                                });
                            }
                        }catch (Exception t){
                            // Because this request's error type is Exception, a runtime failure in
                            // rawLocal also lands here and reaches onError. t is effectively
                            // final, which lets the inner Runnable capture it.
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> l) {
                // Flow variant: reports after each stage instead of once. On success the callbacks
                // come as onRemote(true) then onLocal(true). If the local clear throws, the
                // listener sees onRemote(true) followed by onError.
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            rawRemote(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                            // Reached only when the remote clear returned normally, so a remote
                            // failure skips both onRemote and the local clear.
                            rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        }catch (Exception t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Runs only the inherited remote() and discards its return value.
                            // Success is reported as onResult(null, From.REMOTE), so listeners
                            // must not expect true here.
                            remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(null,From.REMOTE);
                                    }
                                });
                            }
                        }catch (Exception t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // Synchronous entry point: runs remoteLocal on the calling thread, so the caller
                // blocks for the remote call and receives its exception directly.
                return remoteLocal();
            }
        };
    }

    /**
     * Read request for one geofence identified by fenceId, which the anonymous class captures.
     * get() prefers the local copy and goes to the remote side only when the local source returns
     * null. Exceptions from the remote side are not caught anywhere in the synchronous paths.
     */
    public static DataRequest<Geofence,VideoGoNetSDKException> getGeofening(int fenceId){
        return new BaseDataRequest<Geofence,VideoGoNetSDKException>(){
            @Override
            public Geofence remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Geofence rawRemote(Geofence smodel) throws VideoGoNetSDKException {
                Geofence geofence = null;
                // A fresh remote data resource per call; fenceId is the only input and smodel is
                // ignored.
                geofence = new PettingPositionRemoteDataResource(getInstance()).getGeofening(fenceId);
                return geofence;
            }

            @Override
            public Geofence rawLocal(Geofence smodel) {
                Geofence geofence = null;
                // Local lookup by the same fenceId. A null return is what the fallbacks below
                // treat as a miss.
                geofence = new PettingPositionRealmDataSource(getInstance()).getGeofening(fenceId);
                return geofence;
            }

            // Remote first, local as fallback. Only a null remote result triggers the local
            // lookup. If rawRemote throws, the exception propagates and the local copy is never
            // consulted.
            @Override
            public Geofence remoteLocal() throws VideoGoNetSDKException {
                Geofence geofence = null;
                geofence = rawRemote(null);
                // Presence is judged by nullness only: any non-null Geofence counts as a hit,
                // whatever its contents.
                if(geofence != null){
                    return wrap(geofence);
                }

                geofence = rawLocal(null);
                if (geofence != null) {
                    return wrap(geofence);
                }

                // Reached only when both sources returned null, so wrap is passed null here.
                return wrap(geofence);
            }

            // Local first, remote as fallback; get() uses this order. Example: local returns null
            // and remote returns a fence, so the remote fence is wrapped and returned. If local
            // returns a fence, the remote side is never contacted.
            @Override
            public Geofence localRemote() throws VideoGoNetSDKException {
                Geofence geofence = null;
                geofence = rawLocal(null);
                if (geofence != null) {
                    return wrap(geofence);
                }

                geofence = rawRemote(null);
                if(geofence != null){
                    return wrap(geofence);
                }

                return wrap(geofence);
            }

            // Async form of localRemote with a source tag. A local hit is reported as From.LOCAL;
            // otherwise the remote result is reported as From.REMOTE.
            @Override
            public void asyncGet(AsyncListener<Geofence, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Declared final so the inner Runnable that posts to the listener can
                            // capture it.
                            final Geofence finalLocalData = rawLocal(null);
                            if (finalLocalData != null){
                                if (l != null) {
                                    runOnUiThread(new Runnable(){
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                            }else{
                                // The remote lookup runs only on a local miss, inside the same
                                // mExecutor Runnable, before anything is posted.
                                final Geofence finalRemoteData = rawRemote(null);
                                if(finalRemoteData != null) {
                                    if (l != null) {
                                        runOnUiThread(new Runnable(){
                                            @Override
                                            public void run() {
                                                l.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                }else{
                                    // Both branches post the same call. On a double miss the
                                    // listener still gets onResult with wrap(null) tagged
                                    // From.REMOTE, not an error.
                                    if (l != null) {
                                        runOnUiThread(new Runnable(){
                                            @Override
                                            public void run() {
                                                l.onResult(wrap(finalRemoteData),From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        }catch (VideoGoNetSDKException t){
                            // Only VideoGoNetSDKException is caught. An unchecked exception from
                            // either lookup leaves run() without any listener callback.
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The flow variant does not stop at a local hit. It posts onLocal with whatever the
            // local source returned, null included, then queries the remote side regardless and
            // posts onRemote. On success the listener gets two callbacks; a remote failure gives
            // onLocal followed by onError.
            @Override
            public void asyncGet(AsyncFlowListener<Geofence, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            final Geofence finalLocalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // Fetched even when the local result was non-null, so a listener can
                            // compare the stored and remote versions of the same fence.
                            final Geofence finalRemoteData = rawRemote(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncRemote(AsyncListener<Geofence, VideoGoNetSDKException> l) {
                // Remote only. Whatever the inherited remote() produces is passed straight to
                // onResult without wrap and tagged From.REMOTE.
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            final Geofence data = remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(data,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Geofence get() throws VideoGoNetSDKException {
                // get() favours the locally stored fence and touches the network only on a local
                // miss.
                return localRemote();
            }
        };
    }


    /**
     * Read request for the whole geofence list. It differs from getGeofening in what counts as a
     * miss: a null list and an empty list are both treated as nothing found, so an empty local
     * list still triggers a remote fetch.
     */
    public static DataRequest<List<Geofence>,VideoGoNetSDKException> getGeofeningList(){
        return new BaseDataRequest<List<Geofence>,VideoGoNetSDKException>(){
            @Override
            public List<Geofence> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public List<Geofence> rawRemote(List<Geofence> smodel) throws VideoGoNetSDKException {
                List<Geofence> geofenceList = null;
                // A new remote data resource per call; it takes no arguments and smodel is
                // ignored.
                geofenceList = new PettingPositionRemoteDataResource(getInstance()).getGeofeningList();
                return geofenceList;
            }

            @Override
            public List<Geofence> rawLocal(List<Geofence> smodel) {
                List<Geofence> geofenceList = null;
                geofenceList = new PettingPositionRealmDataSource(getInstance()).getGeofeningList();
                return geofenceList;
            }

            @Override
            public List<Geofence> remoteLocal() throws VideoGoNetSDKException {
                List<Geofence> geofenceList = null;
                // In this order the remote result is tested first; a null or empty list falls
                // through to the local source.
                geofenceList = rawRemote(null);

                // The null test must come first: && short-circuits, so size() is never called on
                // null.
                if(geofenceList != null && geofenceList.size()>0){
                    return wrap(geofenceList);
                }

                geofenceList = rawLocal(null);
                if(geofenceList!=null && geofenceList.size()>0){
                    return wrap(geofenceList);
                }
                // Reached when both lists were null or empty. It returns the local result, so the
                // caller may get wrap of an empty list or of null, depending on what the local
                // source gave.
                return wrap(geofenceList);
            }

            @Override
            public List<Geofence> localRemote() throws VideoGoNetSDKException {
                // Used by get(). Example: local returns an empty list and remote returns three
                // fences, so the three-fence list is wrapped and returned. If local holds two
                // fences, those two are returned and the remote side is skipped.
                List<Geofence> geofenceList = null;
                geofenceList = rawLocal(null);
                if(geofenceList!=null && geofenceList.size()>0){
                    return wrap(geofenceList);
                }

                geofenceList = rawRemote(null);
                if(geofenceList != null && geofenceList.size()>0){
                    return wrap(geofenceList);
                }

                // On a double miss this returns the remote result, the opposite of remoteLocal,
                // which returns the local one.
                return wrap(geofenceList);
            }

            @Override
            public void asyncGet(AsyncListener<List<Geofence>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Captured by the posting Runnable, hence final.
                            final List<Geofence> finalLocalData = rawLocal(null);
                            // Same null-or-empty test as localRemote. A non-empty local list is
                            // reported as From.LOCAL without any remote call.
                            if(finalLocalData != null && finalLocalData.size() > 0) {
                                if (l != null) {
                                    runOnUiThread(new Runnable(){
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData),From.LOCAL);
                                        }
                                    });
                                }
                            }else{
                                // The remote list is fetched only on a local miss.
                                final List<Geofence> finalRemoteData = rawRemote(null);
                                if(finalRemoteData != null && finalRemoteData.size()>0) {
                                    if (l != null) {
                                        runOnUiThread(new Runnable(){
                                            @Override
                                            public void run() {
                                                l.onResult(wrap(finalRemoteData),From.REMOTE);
                                            }
                                        });
                                    }
                                }else{
                                    // Null or empty remote list: the listener still receives
                                    // onResult with the wrapped remote value tagged From.REMOTE,
                                    // not an error.
                                    if (l != null) {
                                        runOnUiThread(new Runnable(){
                                            @Override
                                            public void run() {
                                                l.onResult(wrap(finalRemoteData),From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        }catch (VideoGoNetSDKException t){
                            // Only the SDK exception is forwarded. Other exceptions end run()
                            // without a listener callback.
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Posts onLocal with the local list even when it is null or empty, then fetches the
            // remote list whatever the local result was and posts onRemote. The emptiness test
            // used by the other read paths is not applied here.
            @Override
            public void asyncGet(AsyncFlowListener<List<Geofence>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            final List<Geofence> finalLocalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            final List<Geofence> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<List<Geofence>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Unwrapped remote result, tagged From.REMOTE.
                            final List<Geofence> data = remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(data,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public List<Geofence> get() throws VideoGoNetSDKException {
                // get() uses the local-first order, so a non-empty stored list is returned without
                // contacting the remote side.
                return localRemote();
            }
        };
    }

    /**
     * Write request that sends geofenceList to the remote side and stores it locally. The same
     * list object is passed to both sources. get() and both asyncGet overloads write remote first,
     * so the local store is only updated after the remote call returned without throwing.
     */
    public static DataRequest<Boolean,VideoGoNetSDKException> saveGeofeningList(List<Geofence> geofenceList){
        return new BaseDataRequest<Boolean,VideoGoNetSDKException>(){
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean smodel) throws VideoGoNetSDKException {
                // The remote save's outcome is not inspected; true only means no exception was
                // thrown.
                new PettingPositionRemoteDataResource(getInstance()).saveGeofeningList(geofenceList);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean smodel) {
                // Stores the same list object locally. There is no throws clause, so only
                // unchecked exceptions can escape.
                new PettingPositionRealmDataSource(getInstance()).saveGeofeningList(geofenceList);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // A remote exception stops here, before the local write.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // The local write happens first, so a later remote failure leaves the local store
                // updated while the remote side is not.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Remote, then local, followed by one onResult(true, From.LOCAL) after
                            // both.
                            rawRemote(null);
                            rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(true,From.LOCAL);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Two callbacks on success: onRemote(true), then onLocal(true). A remote failure
            // reports onError and neither success flag.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            rawRemote(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                            // rawLocal declares no checked exception, so once the remote stage has
                            // succeeded, the VideoGoNetSDKException catch below can no longer fire
                            // for this request.
                            rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Runs only the inherited remote(); its value is dropped and null is
                            // reported.
                            remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(null,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Synchronous path: remote, then local, on the caller's thread.
                return remoteLocal();
            }
        };
    }


    /**
     * Removes one Geofence, captured as geofence, on both sides. It has the same shape as the
     * other Boolean write requests: true on completion, null from asyncRemote, and
     * remote-before-local ordering in get() and the async paths.
     */
    public static DataRequest<Boolean,VideoGoNetSDKException> deleteGeofening(Geofence geofence){
        return new BaseDataRequest<Boolean,VideoGoNetSDKException>(){
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean smodel) throws VideoGoNetSDKException {
                // Passes the whole Geofence object, not an id, to the remote delete; the outcome
                // is not inspected.
                new PettingPositionRemoteDataResource(getInstance()).deleteGeofening(geofence);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean smodel) {
                // The same object goes to the local delete.
                new PettingPositionRealmDataSource(getInstance()).deleteGeofening(geofence);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // Remote delete first, so a failed remote call leaves the local copy in place.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Reverse order: the local copy is removed even if the remote delete then throws.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Remote, then local, with one success callback after both.
                            rawRemote(null);
                            rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(true,From.LOCAL);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Flow order matches remoteLocal: onRemote after the remote delete,
                            // onLocal after the local one.
                            rawRemote(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                            rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Only the inherited remote() runs; neither data source is called
                            // directly here, and success is reported as null.
                            remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(null,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Blocks the caller for the remote delete followed by the local one.
                return remoteLocal();
            }
        };
    }


    /**
     * Saves a single geofence, captured as geofence, to both sides. It follows the same ordering
     * and result rules as saveGeofeningList, but passes one object instead of a list.
     */
    public static DataRequest<Boolean,VideoGoNetSDKException> saveGeofening(Geofence geofence){
        return new BaseDataRequest<Boolean,VideoGoNetSDKException>(){
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean smodel) throws VideoGoNetSDKException {
                // The remote save's result is not inspected; true only means the call returned.
                new PettingPositionRemoteDataResource(getInstance()).saveGeofening(geofence);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean smodel) {
                // The same Geofence object is saved locally.
                new PettingPositionRealmDataSource(getInstance()).saveGeofening(geofence);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // A remote exception prevents the local save.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Local save first, so a remote failure leaves the two sides differing.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Remote, then local, with a single success callback tagged
                            // From.LOCAL.
                            rawRemote(null);
                            rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(true,From.LOCAL);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Stage-by-stage reporting: onRemote(true) after the remote save, then
                            // onLocal(true) after the local one.
                            rawRemote(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                            rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Inherited remote() only; success is reported as null.
                            remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(null,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Synchronous save in remote-then-local order.
                return remoteLocal();
            }
        };
    }


    /**
     * Delete by numeric geofencingId. Unlike the Boolean write requests, it returns a BaseRespV3
     * from each source. Which response the caller gets depends on the path: remoteLocal and
     * asyncGet with AsyncListener return the local source's response, localRemote returns the
     * remote one, and the flow variant posts both.
     */
    public static DataRequest<BaseRespV3,VideoGoNetSDKException> deleteGeofeningInfo(final int geofencingId){
        return new BaseDataRequest<BaseRespV3,VideoGoNetSDKException>(){
            @Override
            public BaseRespV3 remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public BaseRespV3 rawRemote(BaseRespV3 smodel) throws VideoGoNetSDKException {
                BaseRespV3 data = null;
                // Response of the remote delete. It becomes the result only in localRemote and in
                // the flow variant's onRemote.
                data = new PettingPositionRemoteDataResource(getInstance()).deleteGeofeningInfo(geofencingId);
                return data;
            }

            @Override
            public BaseRespV3 rawLocal(BaseRespV3 smodel) {
                BaseRespV3 data = null;
                // The local source also returns a BaseRespV3 for the same id.
                data = new PettingPositionRealmDataSource(getInstance()).deleteGeofeningInfo(geofencingId);
                return data;
            }

            @Override
            public BaseRespV3 remoteLocal() throws VideoGoNetSDKException {
                // The remote response is discarded, but the call still runs first, so a remote
                // exception prevents the local delete.
                rawRemote(null);
                BaseRespV3 data = rawLocal(null);
                return wrap(data);
            }

            @Override
            public BaseRespV3 localRemote() throws VideoGoNetSDKException {
                BaseRespV3 data = rawLocal(null);
                // The local response is overwritten by the remote one. Callers of localRemote see
                // the remote result, although the local step still runs first.
                data = rawRemote(null);
                return wrap(data);
            }

            @Override
            public void asyncGet(AsyncListener<BaseRespV3, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Remote delete first, its response dropped. The listener receives the
                            // local response tagged From.LOCAL.
                            rawRemote(null);
                            final BaseRespV3 finalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalData),From.LOCAL);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncGet(AsyncFlowListener<BaseRespV3, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // The flow variant keeps both responses: the remote one goes to
                            // onRemote, then the local one to onLocal.
                            final BaseRespV3 finalRemoteData = rawRemote(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }

                            final BaseRespV3 finalLocalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<BaseRespV3, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // The response from the inherited remote() is forwarded unwrapped.
                            final BaseRespV3 data = remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(data,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public BaseRespV3 get() throws VideoGoNetSDKException {
                // get() runs remoteLocal, so the synchronous result is the local source's
                // response, obtained after the remote delete.
                return remoteLocal();
            }
        };
    }

    /**
     * Read request keyed by deviceSerial, localIndex and extType, passed in that order to both
     * sources. Unlike getGeofening, it has no null fallback. remoteLocal and get() call the remote
     * side, discard its response and return the wrapped local one; localRemote returns the remote
     * response instead.
     */
    public static DataRequest<GeofencingResp,VideoGoNetSDKException> getGeofeningInfoList(final String deviceSerial, final String localIndex,final String extType){
        return new BaseDataRequest<GeofencingResp,VideoGoNetSDKException>(){
            @Override
            public GeofencingResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public GeofencingResp rawRemote(GeofencingResp smodel) throws VideoGoNetSDKException {
                GeofencingResp data = null;
                // Same three strings as the local call, in the same order.
                data = new PettingPositionRemoteDataResource(getInstance()).getGeofeningInfoList(deviceSerial,localIndex,extType);
                return data;
            }

            @Override
            public GeofencingResp rawLocal(GeofencingResp smodel) {
                GeofencingResp data = null;
                data = new PettingPositionRealmDataSource(getInstance()).getGeofeningInfoList(deviceSerial,localIndex,extType);
                return data;
            }

            @Override
            public GeofencingResp remoteLocal() throws VideoGoNetSDKException {
                // The remote response is not used here; only the local response is returned. A
                // null from either side is not treated as a miss.
                rawRemote(null);
                GeofencingResp data = rawLocal(null);
                return wrap(data);
            }

            @Override
            public GeofencingResp localRemote() throws VideoGoNetSDKException {
                // Local response discarded; the remote response is returned.
                rawLocal(null);
                GeofencingResp data = rawRemote(null);
                return wrap(data);
            }

            @Override
            public void asyncGet(AsyncListener<GeofencingResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Mirrors remoteLocal: remote call, then the local response posted as
                            // From.LOCAL.
                            rawRemote(null);
                            final GeofencingResp finalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalData),From.LOCAL);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncGet(AsyncFlowListener<GeofencingResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Both responses reach the listener, the remote one via onRemote
                            // first, then the local one via onLocal. Null results are wrapped and
                            // posted as they are.
                            final GeofencingResp finalRemoteData = rawRemote(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }

                            final GeofencingResp finalLocalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<GeofencingResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Unwrapped result of the inherited remote(), tagged From.REMOTE.
                            final GeofencingResp data = remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(data,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public GeofencingResp get() throws VideoGoNetSDKException {
                // The synchronous get returns the local response after the remote call has
                // completed.
                return remoteLocal();
            }
        };
    }

    /**
     * Sends a Geofencing configuration together with deviceSerial, localIndex and extType to both
     * sources, each returning a BaseRespV3. Result selection matches deleteGeofeningInfo:
     * remote-then-local paths hand back the local response, localRemote hands back the remote one,
     * and the flow variant posts both.
     */
    public static DataRequest<BaseRespV3,VideoGoNetSDKException> setGeofeningInfo(final Geofencing geofencing,final String deviceSerial,final String localIndex, final String extType){
        return new BaseDataRequest<BaseRespV3,VideoGoNetSDKException>(){
            @Override
            public BaseRespV3 remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public BaseRespV3 rawRemote(BaseRespV3 smodel) throws VideoGoNetSDKException {
                BaseRespV3 data = null;
                // The four arguments go to the remote side in the same order as to the local
                // source.
                data = new PettingPositionRemoteDataResource(getInstance()).setGeofeningInfo(geofencing,deviceSerial,localIndex,extType);
                return data;
            }

            @Override
            public BaseRespV3 rawLocal(BaseRespV3 smodel) {
                BaseRespV3 data = null;
                // The local source receives the identical Geofencing object and strings.
                data = new PettingPositionRealmDataSource(getInstance()).setGeofeningInfo(geofencing,deviceSerial,localIndex,extType);
                return data;
            }

            @Override
            public BaseRespV3 remoteLocal() throws VideoGoNetSDKException {
                // The remote response is discarded; a remote exception stops the local write.
                rawRemote(null);
                final BaseRespV3 data = rawLocal(null);
                return wrap(data);
            }

            @Override
            public BaseRespV3 localRemote() throws VideoGoNetSDKException {
                // Local write first; the remote response is what the caller gets.
                rawLocal(null);
                BaseRespV3 data = rawRemote(null);
                return wrap(data);
            }

            @Override
            public void asyncGet(AsyncListener<BaseRespV3, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // The remote response is dropped; the listener sees the local response
                            // tagged From.LOCAL.
                            rawRemote(null);
                            final BaseRespV3 finalData = rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalData),From.LOCAL);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<BaseRespV3, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // The remote response is posted via onRemote before the local write
                            // starts.
                            final BaseRespV3 finalRemoteData = rawRemote(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                            // Runs only after the remote stage succeeded; its response goes to
                            // onLocal.
                            final BaseRespV3 finalLocalData = rawLocal(null);
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null){
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<BaseRespV3, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Inherited remote() result, passed unwrapped.
                            final BaseRespV3 data = remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(data,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public BaseRespV3 get() throws VideoGoNetSDKException {
                // Synchronous path returns the local response after the remote write.
                return remoteLocal();
            }
        };
    }

    /**
     * Read request for a track, taking six strings (deviceSerial, localIndex, domainId,
     * identifiter, startTime and endTime) that are passed unchanged and in the same order to both
     * sources. No parsing or validation of the time range happens here. Result selection matches
     * getGeofeningInfoList.
     */
    public static DataRequest<PetTrackResp, VideoGoNetSDKException> getPetTrackList(final String deviceSerial, final String localIndex, final String domainId, final String identifiter, final String startTime,final String endTime){
        return new BaseDataRequest<PetTrackResp, VideoGoNetSDKException>(){

            @Override
            public PetTrackResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public PetTrackResp rawRemote(PetTrackResp smodel) throws VideoGoNetSDKException {
                PetTrackResp resp = null;
                // Remote fetch with the six strings; smodel is ignored.
                resp = new PettingPositionRemoteDataResource(getInstance()).getPetTrackList(deviceSerial,localIndex,domainId,identifiter,startTime,endTime);
                return resp;
            }

            @Override
            public PetTrackResp rawLocal(PetTrackResp smodel) {
                PetTrackResp resp = null;
                // Local fetch with the identical arguments.
                resp = new PettingPositionRealmDataSource(getInstance()).getPetTrackList(deviceSerial,localIndex,domainId,identifiter,startTime,endTime);
                return resp;
            }

            @Override
            public PetTrackResp remoteLocal() throws VideoGoNetSDKException {
                // The remote response is discarded and the local one returned; a remote exception
                // prevents the local read.
                rawRemote(null);
                PetTrackResp data = rawLocal(null);
                return wrap(data);
            }

            @Override
            public PetTrackResp localRemote() throws VideoGoNetSDKException {
                // The local response is discarded and the remote one returned.
                rawLocal(null);
                PetTrackResp data = rawRemote(null);
                return wrap(data);
            }

            @Override
            public void asyncGet(AsyncListener<PetTrackResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Remote fetch first, then the local response is posted as From.LOCAL.
                            rawRemote(null);
                            final PetTrackResp finalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalData),From.LOCAL);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncGet(AsyncFlowListener<PetTrackResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // The remote track goes to onRemote before the local read begins.
                            final PetTrackResp finalRemoteData = rawRemote(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }

                            // The local track goes to onLocal, even if null, once the remote stage
                            // succeeded.
                            final PetTrackResp finalLocalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<PetTrackResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable(){
                    @Override
                    public void run() {
                        try{
                            // Inherited remote() result, forwarded without wrap.
                            final PetTrackResp data = remote();
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onResult(data,From.REMOTE);
                                    }
                                });
                            }
                        }catch (VideoGoNetSDKException t){
                            if (l != null) {
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public PetTrackResp get() throws VideoGoNetSDKException {
                // get() runs remoteLocal, so the synchronous result is the local source's track.
                return remoteLocal();
            }
        };
    }


    /**
     * Adds a listener under its class key to the singleton, creating the singleton first if
     * needed. A null listener is ignored rather than passed on.
     */
    public static <T> void registerListener(Class<T> tClass,T iListener){
        if (iListener != null) {
            getInstance().addListener(tClass,iListener);
        }
    }

    /**
     * Removes a listener previously added under the same class key. null is ignored. This works
     * against the same registry as registration because getInstance returns the one instance.
     */
    public static <T> void unregisterListener(Class<T> tClass,T iListener){
        if (iListener != null) {
            getInstance().removeListener(tClass,iListener);
        }
    }

}
