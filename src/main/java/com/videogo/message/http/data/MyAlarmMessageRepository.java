/*
 * Builds one-shot request objects for alarm-message operations. Each is a BaseDataRequest whose
 * read paths all end in a network call through MyAlarmMessageRemoteDataSource. A lazily created
 * singleton of this repository is handed to every data source, and it also holds the listeners
 * registered through the static helpers. Each static factory captures its arguments in an
 * anonymous request. get, localRemote and remoteLocal run on the caller's thread, while the
 * asyncGet and asyncRemote variants run on the inherited mExecutor and post results or
 * VideoGoNetSDKException errors back through runOnUiThread. Nothing here reads or writes a local
 * store, so the local-first and remote-first orderings give the same result.
 */
package com.videogo.message.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.bean.LoopMessage;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.message.http.data.impl.MyAlarmMessageRemoteDataSource;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.AlarmTagInfo;

import java.util.List;

/**
 * 告警消息的数据仓库类
 **/
public class MyAlarmMessageRepository extends BaseRepository {

    /**
     * Holds the single repository instance and starts as null until the first getInstance call
     * fills it. It is volatile so that a thread reading it outside the lock in getInstance sees a
     * fully constructed object once another thread has assigned it.
     */
    public static volatile MyAlarmMessageRepository mInstance;
    /**
     * Returns the shared instance and creates it on first use with double-checked locking. Once
     * the instance exists, the outer null test skips the lock. Every request below reaches the
     * repository through here each time its rawRemote runs, so all data sources share this one
     * object.
     */
    public static MyAlarmMessageRepository getInstance() {
        if (mInstance == null) {
            synchronized(MyAlarmMessageRepository.class) {
                // The second test is needed because two threads can both pass the outer check. The
                // one that enters the lock second finds the instance already set and reuses it
                // instead of building another.
                if (mInstance == null) {
                    mInstance = new MyAlarmMessageRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册listener回调
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        // A null listener is skipped rather than passed on, so calling this with null does
        // nothing.
        if (null != listener) {
            // Registration goes to the singleton, which is the same repository object every data
            // source below is constructed with.
            MyAlarmMessageRepository.getInstance().addListener(clazz, listener);
        }
    }

    /**
     * 注销listener回调
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        // Mirrors registerListener: a null listener is skipped, and removal is delegated to the
        // singleton's removeListener. Pass the same class and listener that were used when
        // registering.
        if (null != listener) {
            MyAlarmMessageRepository.getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * 提交人形检测结果
     * @param alarmId 告警ID
     * @param isRight 是否正确
     * @return 是否提交成功
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> commitHumenDetectionResult(
            final String alarmId, final int isRight) {

        // Each call builds a new request that holds alarmId and isRight. The submission lives in
        // rawRemote, so it runs only when one of the methods below is invoked, and each invocation
        // submits again.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Does the real submission. A new MyAlarmMessageRemoteDataSource built with the
            // singleton repository sends alarmId and isRight, and its Boolean reply is returned
            // unchanged. The params argument is ignored, and the overrides in this request pass
            // null for it.
            @Override
            public final Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                // A data source is created on every run rather than kept in a field, so no
                // data-source object is shared between runs of this request.
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                return myAlarmMessageRemoteDataSource.commitHumenDetectionResult(alarmId, isRight);
            }

            // Called from get. The reply is unboxed and handed to wrap. No local data is read, so
            // the value always comes from the network call.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null).booleanValue());
            }

            // Same body as localRemote: one submission, with the reply unboxed and passed through
            // wrap. Both orderings match because this request has only a remote source.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null).booleanValue());
            }

            // Blocking entry point that goes through localRemote. It runs on the caller's thread
            // and lets VideoGoNetSDKException propagate to the caller.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Behaviour comes from the BaseDataRequest implementation. asyncRemote below calls
            // this method instead of rawRemote.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Asynchronous get for AsyncListener. The submission runs on the inherited mExecutor,
            // and both the result and any VideoGoNetSDKException are posted with runOnUiThread, so
            // the listener is called there and not on the executor thread. With a null listener
            // the submission still happens, but nothing is reported.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is unboxed into a final local so the posted Runnable can
                            // capture it. It is passed through wrap again when delivered.
                            final boolean remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged From.REMOTE because this value comes straight
                                        // from rawRemote.
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is caught here. It is captured as final
                            // and posted to onError by the same runOnUiThread route that a result
                            // takes.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() on mExecutor instead of rawRemote. Its Boolean is delivered without
            // wrap and tagged From.REMOTE, and errors go to onError on the UI-thread route.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is unboxed into a primitive so the inner
                            // Runnable can capture it.
                            final boolean data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Form for AsyncFlowListener. It makes the same single submission, but success is
            // reported only through onRemote, with no From value. Errors still reach onError after
            // being posted with runOnUiThread.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final boolean remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 删除告警消息
     * @param alarmIds 告警ID
     * @return 是否成功
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteAlarmMessage(
            final List<String> alarmIds) {

        // Returns a request that removes every id in alarmIds through one data-source call. Only
        // the reference to the list is captured, so entries added or removed before the request
        // runs are part of what is sent.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Hands alarmIds to the data source and returns true whenever that call returns
            // without throwing. A failed delete shows up only as VideoGoNetSDKException, never as
            // false.
            @Override
            public final Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                myAlarmMessageRemoteDataSource.deleteAlarmMessage(alarmIds);
                return true;
            }

            // No wrap is applied here, unlike commitHumenDetectionResult. The result is the
            // literal true once the delete returns.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Used by get. An exception from rawRemote skips the return, so a caller that receives
            // true knows the delete call returned normally.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Picks remoteLocal, but localRemote has the same body, so either choice runs one
            // delete and returns true.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Left to the base class; asyncRemote below relies on it.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Runs the delete on mExecutor and, once rawRemote returns, posts a fixed true tagged
            // From.REMOTE. For a non-null listener, at most one of onResult and onError is posted
            // per run.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The constant true is sent instead of the Boolean from
                                        // rawRemote, which for this request is always the literal
                                        // true.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // The exception object is posted exactly as caught, with no wrapping
                            // or logging.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Goes through remote() and, on success, calls onResult with null instead of true. A
            // listener on this path has to treat a null value as success and must not unbox it.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Null here, while asyncGet sends true for the same
                                        // outcome.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow-listener form: onRemote(true) after a delete that returns normally. The
            // constant is sent without wrap.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 删除告警消息
     * @param alarmId 告警ID
     * @return 是否成功
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteAlarmMessage(
            final String alarmId) {

        // Single-id overload of the request above. It captures one alarmId and calls the data
        // source's String overload, so a caller with one id does not need to build a list.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Makes one delete call for alarmId and returns true whenever the call does not throw.
            // The params argument plays no part.
            @Override
            public final Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                myAlarmMessageRemoteDataSource.deleteAlarmMessage(alarmId);
                return true;
            }

            // Runs the delete and returns true. The value from rawRemote is discarded because it
            // is the same constant.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Used by get. It is identical to localRemote because there is no local copy to update
            // or read.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Blocks the calling thread for the single delete and passes its
            // VideoGoNetSDKException up to the caller.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Base-class behaviour; in this request only asyncRemote calls it.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Queues the delete on mExecutor. Success posts onResult(true, From.REMOTE) and
            // failure posts onError, both via runOnUiThread.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Uses remote() and reports success with a null value, as the list overload does.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // AsyncFlowListener form. onRemote receives true after the delete, and a thrown
            // VideoGoNetSDKException goes to onError instead.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取单个设备的告警消息列表
     * @param lastTime     最后一条消息的时间
     * @param deviceSerial 设备序列号
     * @param alarmStart   起始时间
     * @param alarmEnd     结束时间
     * @param alarmType    告警类型
     * @return 告警数据
     */
    public static DataRequest<List<AlarmMessage>, VideoGoNetSDKException> getAlarmMessage(
            final String lastTime, final String deviceSerial, final String alarmStart,
            final String alarmEnd, final int alarmType) {

        // Returns a request for one device's alarm list that captures lastTime, deviceSerial,
        // alarmStart, alarmEnd and alarmType. All five go to the data source unchanged on every
        // run, so running the request twice repeats the same query; for example, an alarmType of 1
        // is sent as 1 each time. Nothing here checks the values for null or for the order of
        // start and end.
        return new BaseDataRequest<List<AlarmMessage>, VideoGoNetSDKException>() {
            // Returns the data source's list as given, which may be null or empty. The methods
            // below pass those cases through instead of turning them into errors.
            @Override
            public final List<AlarmMessage> rawRemote(List<AlarmMessage> params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                return myAlarmMessageRemoteDataSource.getAlarmMessage(lastTime, deviceSerial, alarmStart, alarmEnd, alarmType);
            }

            // Used by get. The non-empty test and the fallback both return wrap(remoteData). A
            // list of 3 messages, an empty list and null all end in the same wrap call, so the
            // branch does not change the result.
            @Override
            public final List<AlarmMessage> localRemote() throws VideoGoNetSDKException {
                List<AlarmMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Same body as localRemote. With no local source, both orderings reduce to one fetch
            // passed through wrap.
            @Override
            public final List<AlarmMessage> remoteLocal() throws VideoGoNetSDKException {
                List<AlarmMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Blocking fetch on the caller's thread via localRemote.
            @Override
            public final List<AlarmMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour; asyncRemote uses it.
            @Override
            public final List<AlarmMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Fetches on mExecutor and posts wrap(remoteData) tagged From.REMOTE. The size test
            // splits delivery into two branches that send the same thing.
            @Override
            public final void asyncGet(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> remoteData = rawRemote(null);

                            // A list with at least one element takes this branch. A null or empty
                            // list skips to the block below.
                            if (null!=remoteData && remoteData.size()>0){
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Ends the run so the block below does not post the same non-empty
                                // list a second time. Without it, onResult would be called twice.
                                return;
                            }

                            // Reached for a null or empty list. It still arrives through onResult,
                            // not onError, so an empty page is reported as a normal result.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is posted to onError, and no result is
                            // delivered in that case.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Calls remote() on mExecutor and posts its list without wrap, tagged From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: posts wrap(remoteData) through onRemote with no size test, so null and
            // empty lists arrive there as well.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取最新的告警消息
     * @return 最新的告警消息
     */
    public static DataRequest<List<AlarmMessage>, VideoGoNetSDKException> getLastAlarmMessage(
           ) {

        // Request with no arguments for the latest alarm messages. It captures nothing, so every
        // run makes the same data-source call.
        return new BaseDataRequest<List<AlarmMessage>, VideoGoNetSDKException>() {
            // Returns the getLastAlarmMessage list from a new data source bound to the singleton.
            // Null and empty lists are passed on unchanged.
            @Override
            public final List<AlarmMessage> rawRemote(List<AlarmMessage> params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                return myAlarmMessageRemoteDataSource.getLastAlarmMessage();
            }

            // Both returns yield wrap(remoteData), so an empty reply ends the same way as a full
            // one.
            @Override
            public final List<AlarmMessage> localRemote() throws VideoGoNetSDKException {
                List<AlarmMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Matches localRemote; there is no cached copy to try first.
            @Override
            public final List<AlarmMessage> remoteLocal() throws VideoGoNetSDKException {
                List<AlarmMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Synchronous entry point, routed to localRemote. It blocks until the fetch returns or
            // throws.
            @Override
            public final List<AlarmMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, used by asyncRemote.
            @Override
            public final List<AlarmMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background fetch on mExecutor. Results and errors are posted back through
            // runOnUiThread, as in the other requests of this class.
            @Override
            public final void asyncGet(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> remoteData = rawRemote(null);

                            if (null!=remoteData && remoteData.size()>0){
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Stops after posting a non-empty list so the fallback post below
                                // is skipped.
                                return;
                            }

                            // A null or empty reply is still delivered as a result tagged
                            // From.REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() in the background and posts its list as returned, without wrap.
            @Override
            public final void asyncRemote(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote gets wrap(remoteData) whatever the size of the reply.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 删除所有告警消息
     * @return 是否成功
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteAllAlarm(
            ) {

        // Request for deleting all alarm messages. No ids are captured, so every run asks the data
        // source for the same bulk delete.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Calls deleteAllAlarm and returns true when it does not throw. A failure appears only
            // as VideoGoNetSDKException.
            @Override
            public final Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                myAlarmMessageRemoteDataSource.deleteAllAlarm();
                return true;
            }

            // Used by get: one bulk delete, then true.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Same body as localRemote; the order of sources makes no difference here.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Picks localRemote. Either ordering runs the delete once on the caller's thread.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, reached from asyncRemote.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background delete on mExecutor. Success posts true tagged From.REMOTE and failure
            // posts the exception, both through runOnUiThread.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Uses remote() and reports success as onResult(null, From.REMOTE), so the listener
            // sees null rather than true.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote(true) once the bulk delete returns.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取所有告警消息列表
     * @param lastTime 最后一条消息的时间
     * @return 所有告警信息
     */
    public static DataRequest<List<AlarmMessage>, VideoGoNetSDKException> getAlarmMessage(
            final String lastTime) {

        // Overload with no device, time range or type. Only lastTime is captured and forwarded,
        // and each run sends it unchanged.
        return new BaseDataRequest<List<AlarmMessage>, VideoGoNetSDKException>() {
            // Hands lastTime to the data source's one-argument getAlarmMessage and returns its
            // list, which may be null or empty.
            @Override
            public final List<AlarmMessage> rawRemote(List<AlarmMessage> params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                return  myAlarmMessageRemoteDataSource.getAlarmMessage(lastTime);
            }

            // Used by get. The size test has no effect on the result, because both exits return
            // wrap(remoteData).
            @Override
            public final List<AlarmMessage> localRemote() throws VideoGoNetSDKException {
                List<AlarmMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Identical to localRemote here.
            @Override
            public final List<AlarmMessage> remoteLocal() throws VideoGoNetSDKException {
                List<AlarmMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Blocking fetch through localRemote on the caller's thread.
            @Override
            public final List<AlarmMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, used by asyncRemote.
            @Override
            public final List<AlarmMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same two-branch delivery as the device overload. A non-empty list is posted and the
            // run returns; anything else posts the same wrap(remoteData) below.
            @Override
            public final void asyncGet(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> remoteData = rawRemote(null);

                            if (null!=remoteData && remoteData.size()>0){
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Needed so a non-empty list is posted once, not twice.
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() in the background and posts the list unwrapped, tagged From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form with no size test: the listener's onRemote receives wrap(remoteData) for
            // any reply.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取告警类型配置信息
     * @return 告警类型信息
     */
    public static DataRequest<List<AlarmTagInfo>, VideoGoNetSDKException> getAlarmTagInfoList(
            ) {

        // Request for the AlarmTagInfo list. It takes no arguments and has the same shape as the
        // message-list requests, with a different element type.
        return new BaseDataRequest<List<AlarmTagInfo>, VideoGoNetSDKException>() {
            // Returns the data source's getAlarmTagInfoList result unchanged. Null and empty lists
            // reach the callers below.
            @Override
            public final List<AlarmTagInfo> rawRemote(List<AlarmTagInfo> params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                return  myAlarmMessageRemoteDataSource.getAlarmTagInfoList();
            }

            // Both exits return wrap(remoteData), so the size check changes nothing.
            @Override
            public final List<AlarmTagInfo> localRemote() throws VideoGoNetSDKException {
                List<AlarmTagInfo> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Same as localRemote.
            @Override
            public final List<AlarmTagInfo> remoteLocal() throws VideoGoNetSDKException {
                List<AlarmTagInfo> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Synchronous entry point via localRemote. The call blocks until the fetch returns or
            // throws.
            @Override
            public final List<AlarmTagInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, reached from asyncRemote.
            @Override
            public final List<AlarmTagInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background fetch with two delivery branches that post the same wrap(remoteData)
            // tagged From.REMOTE.
            @Override
            public final void asyncGet(final AsyncListener<List<AlarmTagInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmTagInfo> remoteData = rawRemote(null);

                            if (null!=remoteData && remoteData.size()>0){
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Prevents a second post of the same non-empty list.
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() on mExecutor and passes the list to onResult as returned.
            @Override
            public final void asyncRemote(final AsyncListener<List<AlarmTagInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmTagInfo> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote gets wrap(remoteData) for any reply size.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<AlarmTagInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmTagInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取人流量告警消息列表
     * @param offset   起始位置
     * @param limit    数量
     * @return 人流量告警信息
     */
    public static DataRequest<List<AlarmMessage>, VideoGoNetSDKException> getFlowAnalysisMessage(
            final int offset, final int limit) {

        // Captures offset and limit and hands them on unchanged; for example, an offset of 20 with
        // a limit of 10 is sent as exactly those two numbers on every run. No range check happens
        // here, so zero or negative values reach the data source as given.
        return new BaseDataRequest<List<AlarmMessage>, VideoGoNetSDKException>() {
            // Forwards offset and limit to the data source and returns its list, which may be null
            // or empty.
            @Override
            public final List<AlarmMessage> rawRemote(List<AlarmMessage> params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                return  myAlarmMessageRemoteDataSource.getFlowAnalysisMessage(offset, limit);
            }

            // Both returns give wrap(remoteData), so an empty page is returned the same way as a
            // full one.
            @Override
            public final List<AlarmMessage> localRemote() throws VideoGoNetSDKException {
                List<AlarmMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Same body as localRemote.
            @Override
            public final List<AlarmMessage> remoteLocal() throws VideoGoNetSDKException {
                List<AlarmMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Blocking fetch through localRemote.
            @Override
            public final List<AlarmMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, used by asyncRemote.
            @Override
            public final List<AlarmMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background fetch. A non-empty page is posted and the run returns; otherwise the same
            // wrap(remoteData) is posted by the block below.
            @Override
            public final void asyncGet(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> remoteData = rawRemote(null);

                            if (null!=remoteData && remoteData.size()>0){
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Without this return, a non-empty page would be posted a second
                                // time by the fallback.
                                return;
                            }

                            // A null or empty page still reaches onResult, not onError, so an
                            // empty page is reported as a normal result.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() on mExecutor and posts the list without wrap.
            @Override
            public final void asyncRemote(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote receives wrap(remoteData) for any reply.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取通知数量
     */
    public static DataRequest<List<NotifyCount>, VideoGoNetSDKException> getNotifyCount(
            ) {

        // Request with no arguments for NotifyCount entries, using the same list-request shape as
        // above.
        return new BaseDataRequest<List<NotifyCount>, VideoGoNetSDKException>() {
            // Returns the getNotifyCount list from a data source bound to the singleton. Null or
            // empty lists are passed on.
            @Override
            public final List<NotifyCount> rawRemote(List<NotifyCount> params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                return  myAlarmMessageRemoteDataSource.getNotifyCount();
            }

            // Both exits return wrap(remoteData), so the branch has no effect.
            @Override
            public final List<NotifyCount> localRemote() throws VideoGoNetSDKException {
                List<NotifyCount> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Same as localRemote.
            @Override
            public final List<NotifyCount> remoteLocal() throws VideoGoNetSDKException {
                List<NotifyCount> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Blocking call through localRemote.
            @Override
            public final List<NotifyCount> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, reached from asyncRemote.
            @Override
            public final List<NotifyCount> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background fetch that posts wrap(remoteData), tagged From.REMOTE, from one of two
            // equivalent branches.
            @Override
            public final void asyncGet(final AsyncListener<List<NotifyCount>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<NotifyCount> remoteData = rawRemote(null);

                            if (null!=remoteData && remoteData.size()>0){
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Skips the fallback post so the listener is called only once.
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() in the background and posts its list unchanged.
            @Override
            public final void asyncRemote(final AsyncListener<List<NotifyCount>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<NotifyCount> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote gets wrap(remoteData).
            @Override
            public final void asyncGet(final AsyncFlowListener<List<NotifyCount>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<NotifyCount> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 全部设置为已读
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setAllAlarmMessageRead(
            ) {

        // Request that marks all alarm messages read through one data-source call. It captures
        // nothing.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Calls setAllAlarmMessageRead and returns true unless VideoGoNetSDKException is
            // thrown.
            @Override
            public final Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                myAlarmMessageRemoteDataSource.setAllAlarmMessageRead();
                return true;
            }

            // One call, then true.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Used by get; same body as localRemote.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Picks remoteLocal; localRemote would give the same result.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Base-class behaviour, used by asyncRemote.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background call. Success posts true tagged From.REMOTE and failure posts onError,
            // both on the UI-thread route.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The remote() path, where success is reported with a null value.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote(true) after the call returns.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 设置告警消息为已读
     * @param alarmIds 告警ID
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setReadsAlarms(
            final String alarmIds) {

        // Captures alarmIds as one String and sends it as is. No splitting or joining is done
        // here, so the caller builds whatever form the data source expects.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Forwards alarmIds and returns true if no exception is thrown.
            @Override
            public final Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                myAlarmMessageRemoteDataSource.setReadsAlarms(alarmIds);
                return true;
            }

            // Used by get: one call, then true.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Same as localRemote.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Routed to localRemote on the caller's thread.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, used by asyncRemote.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background call that reports true on success and otherwise calls onError, like the
            // other update requests.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The remote() path, with null as the success value.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote(true) once the update returns.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 告警消息设置已读
     * @param alarmId 告警ID
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setAlarmMessageRead(
            final String alarmId) {

        // Request for marking a single alarmId read, whereas setReadsAlarms takes its ids in one
        // String.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Calls setAlarmMessageRead for alarmId and returns true unless it throws.
            @Override
            public final Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                myAlarmMessageRemoteDataSource.setAlarmMessageRead(alarmId);
                return true;
            }

            // One call, then true; nothing is read back.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Used by get; identical to localRemote.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Picks remoteLocal; both orderings run the single update.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Base-class behaviour, used by asyncRemote.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background update. Success posts true tagged From.REMOTE and a
            // VideoGoNetSDKException goes to onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The remote() path; onResult receives null on success.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote(true) after the update.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 设置人流量记录已读
     * @param messageType               告警消息类型
     * @param messageIds                人流统计记录ID
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setFlowAnalysisRead(
            final int messageType, final String messageIds) {

        // Captures messageType and messageIds and passes both on unchanged; for example, a
        // messageType of 3 is sent as 3 on each run. No check is made on either value here.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Calls setFlowAnalysisRead with both captured values and returns true unless it
            // throws.
            @Override
            public final Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                myAlarmMessageRemoteDataSource.setFlowAnalysisRead(messageType, messageIds);
                return true;
            }

            // Used by get: one call, then true.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Same body as localRemote.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Routed to localRemote; it blocks for the single call.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, used by asyncRemote.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background update that posts true or the exception through runOnUiThread.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The remote() path; success arrives as onResult(null, From.REMOTE).
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote(true) once the call returns.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取循环消息
     */
    public static DataRequest<List<LoopMessage>, VideoGoNetSDKException> getLoopMessage(
            ) {

        // Request with no arguments for LoopMessage entries, following the list-request shape used
        // above.
        return new BaseDataRequest<List<LoopMessage>, VideoGoNetSDKException>() {
            // Returns the getLoopMessage list from a data source bound to the singleton. Null and
            // empty lists pass through.
            @Override
            public final List<LoopMessage> rawRemote(List<LoopMessage> params) throws VideoGoNetSDKException {
                MyAlarmMessageRemoteDataSource myAlarmMessageRemoteDataSource = new MyAlarmMessageRemoteDataSource(MyAlarmMessageRepository.getInstance());
                return myAlarmMessageRemoteDataSource.getLoopMessage();
            }

            // Both exits return wrap(remoteData), so an empty reply is handled like a full one.
            @Override
            public final List<LoopMessage> localRemote() throws VideoGoNetSDKException {
                List<LoopMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Same as localRemote.
            @Override
            public final List<LoopMessage> remoteLocal() throws VideoGoNetSDKException {
                List<LoopMessage> remoteData = rawRemote(null);
                if (null!=remoteData && remoteData.size()>0){
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // Blocking fetch through localRemote.
            @Override
            public final List<LoopMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Base-class behaviour, used by asyncRemote.
            @Override
            public final List<LoopMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Background fetch with two equivalent delivery branches, each posting
            // wrap(remoteData) tagged From.REMOTE.
            @Override
            public final void asyncGet(final AsyncListener<List<LoopMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<LoopMessage> remoteData = rawRemote(null);

                            if (null!=remoteData && remoteData.size()>0){
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Keeps a non-empty list from being posted again by the fallback
                                // below.
                                return;
                            }

                            // A null or empty reply is still delivered through onResult.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() on mExecutor and posts its list unchanged.
            @Override
            public final void asyncRemote(final AsyncListener<List<LoopMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<LoopMessage> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: onRemote gets wrap(remoteData) for any reply, and errors go to onError.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<LoopMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<LoopMessage> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

}
