/*
 * Builds deferred requests for message data: an alarm by id, the latest or paged push messages,
 * notification counts and recent messages. Each request is served only through
 * MessageRemoteDataSource. Each static factory captures its arguments in an anonymous
 * BaseDataRequest, and nothing is fetched until a caller invokes a method on that request. The
 * synchronous methods fetch on the calling thread and return wrap of the result. The async
 * variants run the same fetch on mExecutor and post results or VideoGoNetSDKException errors back
 * through runOnUiThread. A lazily created singleton serves as the listener registry and as the
 * repository passed into each new remote data source.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.message.impl.MessageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.model.v3.message.RecentMessage;

import java.util.List;

/**
 * The shown code reaches the repository only through getInstance. That singleton is passed into
 * every MessageRemoteDataSource the requests construct, and listeners are stored in the registry
 * it inherits from BaseRepository.
 */
public class MessageRepository extends BaseRepository {
    /**
     * A null listener is ignored instead of stored. A non-null one is added under clz on the
     * singleton, so the first registration also forces the singleton to be created.
     */
    public static <T> void registerListener(Class<T> clz, T eventListener) {
        if (eventListener != null) MessageRepository.getInstance().addListener(clz, eventListener);
    }

    /**
     * Acts on the same singleton registry as registerListener, so pass the class and listener
     * object used at registration. A null listener does nothing.
     */
    public static <T> void unregisterListener(Class<T> clz, T eventListener) {
        if (eventListener != null)
            MessageRepository.getInstance().removeListener(clz, eventListener);
    }

    /**
     * Volatile so that a thread passing the unlocked null test in getInstance sees a fully
     * constructed repository rather than a partially published reference.
     */
    public static volatile MessageRepository mInstance;

    /**
     * Double-checked lazy initialization. The outer null test skips locking once the instance
     * exists. The inner test, taken under the class lock, stops two threads that both saw null
     * from constructing two repositories.
     */
    public static MessageRepository getInstance() {
        if (mInstance == null) {
            synchronized (MessageRepository.class) {
                if (mInstance == null)
                    mInstance = new MessageRepository();
            }
        }
        return mInstance;
    }

    /**
     * Returns a request bound to alarmId, shareStatus and deviceSerial, which are captured as
     * finals. Nothing is fetched here; every later get or async call runs a fresh remote query
     * with the same arguments.
     */
    public static DataRequest<AlarmMessage, VideoGoNetSDKException> getAlarmById(final String alarmId, final int shareStatus, final String deviceSerial) {
        return new BaseDataRequest<AlarmMessage, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<AlarmMessage, VideoGoNetSDKException> listener) {
                // The blocking fetch runs on mExecutor, so the caller's thread returns at once.
                // Results and errors come back only through runOnUiThread. When listener is null
                // the fetch still runs, but nothing is delivered.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlarmMessage remoteData = rawRemote(null);
                            // A non-null alarm is delivered, and the method returns early. A null
                            // alarm falls through to the block below, which still calls onResult
                            // with wrap(null) and From.REMOTE, so a missing alarm reaches the
                            // listener as a result rather than as onError.
                            if (remoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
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
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncRemote(final AsyncListener<AlarmMessage, VideoGoNetSDKException> listener) {
                // Unlike asyncGet, this path goes through remote, which this request forwards to
                // BaseDataRequest. Whatever that returns goes to onResult as is, with no wrap call
                // here.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlarmMessage data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<AlarmMessage, VideoGoNetSDKException> listener) {
                // Flow variant: with no local store, the only callbacks it makes are onRemote and
                // onError. It has no null test, so a null alarm is delivered as
                // onRemote(wrap(null)).
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlarmMessage remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public AlarmMessage get() throws VideoGoNetSDKException {
                // Synchronous entry point that blocks the calling thread for the whole network
                // fetch. A VideoGoNetSDKException from the fetch propagates straight to the
                // caller.
                return localRemote();
            }

            // 没有本地数据源，只取远程数据
            @Override
            public AlarmMessage localRemote() throws VideoGoNetSDKException {
                // Both branches return wrap of the fetched value, so a null alarm is wrapped and
                // returned rather than raising an exception.
                AlarmMessage message = rawRemote(null);
                if (message != null) {
                    return wrap(message);
                }
                return wrap(message);
            }

            @Override
            public AlarmMessage rawRemote(AlarmMessage originData) throws VideoGoNetSDKException {
                // originData is ignored. Each call builds a new MessageRemoteDataSource tied to
                // the singleton repository and queries it with the captured alarmId, shareStatus
                // and deviceSerial.
                return new MessageRemoteDataSource(MessageRepository.getInstance()).getAlarmById(alarmId, shareStatus, deviceSerial);
            }

            @Override
            public AlarmMessage remote() throws VideoGoNetSDKException {
                // Defers unchanged to BaseDataRequest; asyncRemote gets its result through this
                // override.
                return super.remote();
            }

            @Override
            public AlarmMessage remoteLocal() throws VideoGoNetSDKException {
                // Same outcome as localRemote: one remote fetch, with wrap applied whether or not
                // a message came back, since there is no local copy to fall back on.
                AlarmMessage message = rawRemote(null);
                if (message != null) {
                    return wrap(message);
                }
                return wrap(message);
            }
        };
    }

    /**
     * Request for push messages filtered by msgType and an optional msgSubType. The boxed Integer
     * lets callers pass null, which is forwarded unchanged to the remote data source.
     */
    public static DataRequest<List<PushMessage>, VideoGoNetSDKException> getLastPushMessage(final int msgType, final Integer msgSubType) {
        return new BaseDataRequest<List<PushMessage>, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<List<PushMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<PushMessage> remoteData = rawRemote(null);
                            // A list counts as filled only when it is non-null and has at least
                            // one item. For example, an empty list of size 0 skips the early
                            // return, yet the fall-through still posts onResult(wrap(emptyList),
                            // From.REMOTE). A null or empty answer therefore reaches the same
                            // callback as a filled one.
                            if (remoteData != null && remoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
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
                        } catch (final VideoGoNetSDKException e) {
                            // A failed fetch surfaces as onError inside the posted runnable. The
                            // exception variable is final so the anonymous Runnable can capture
                            // it.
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
            public void asyncRemote(final AsyncListener<List<PushMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The list handed to onResult is whatever the base remote returns,
                            // with no emptiness check in this path.
                            final List<PushMessage> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<List<PushMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant does no emptiness filtering: null and empty lists
                            // alike are wrapped and sent to onRemote.
                            final List<PushMessage> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public List<PushMessage> get() throws VideoGoNetSDKException {
                // Delegates to localRemote, so get performs exactly one remote fetch on the
                // calling thread.
                return localRemote();
            }

            // 没有本地数据源，只取远程数据
            @Override
            public List<PushMessage> localRemote() throws VideoGoNetSDKException {
                // Returns wrap(list) for filled, empty and null lists alike; the size test only
                // decides which of the two equal returns runs.
                List<PushMessage> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public List<PushMessage> rawRemote(List<PushMessage> originData) throws VideoGoNetSDKException {
                // A new data source per call means no state carries over between fetches. msgType
                // and msgSubType are the values captured when the factory ran.
                return new MessageRemoteDataSource(MessageRepository.getInstance()).getLastPushMessage(msgType, msgSubType);
            }

            @Override
            public List<PushMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public List<PushMessage> remoteLocal() throws VideoGoNetSDKException {
                // Mirrors localRemote: a single remote fetch whose result is wrapped whatever its
                // size.
                List<PushMessage> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Parameterless request for notification counts. Because nothing is captured, calling the same
     * request again simply refetches the current counts.
     */
    public static DataRequest<List<NotifyCount>, VideoGoNetSDKException> getNotifyCount() {
        return new BaseDataRequest<List<NotifyCount>, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<List<NotifyCount>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<NotifyCount> remoteData = rawRemote(null);
                            // Same delivery rule as the push-message requests: a count list of
                            // size 0, or a null one, is still reported through onResult, never
                            // through onError.
                            if (remoteData != null && remoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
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
                        } catch (final VideoGoNetSDKException e) {
                            // Errors from getNotifyCount on the data source end up here and reach
                            // the listener only if it was non-null.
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
            public void asyncRemote(final AsyncListener<List<NotifyCount>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through the base remote rather than rawRemote directly. The
                            // result is posted without the size check used in asyncGet.
                            final List<NotifyCount> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<List<NotifyCount>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Flow listeners receive every outcome of the fetch through onRemote,
                            // including null, because no local result exists to report first.
                            final List<NotifyCount> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public List<NotifyCount> get() throws VideoGoNetSDKException {
                // Blocking read used by synchronous callers; it is equivalent to calling
                // localRemote directly.
                return localRemote();
            }

            // 没有本地数据源，只取远程数据
            @Override
            public List<NotifyCount> localRemote() throws VideoGoNetSDKException {
                // One remote fetch, with wrap applied to the list however many counts it holds.
                List<NotifyCount> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public List<NotifyCount> rawRemote(List<NotifyCount> originData) throws VideoGoNetSDKException {
                // getNotifyCount on the data source takes no arguments, so originData and all
                // request state go unused here.
                return new MessageRemoteDataSource(MessageRepository.getInstance()).getNotifyCount();
            }

            @Override
            public List<NotifyCount> remote() throws VideoGoNetSDKException {
                // Left to BaseDataRequest, like the remote override in every other request in this
                // class.
                return super.remote();
            }

            @Override
            public List<NotifyCount> remoteLocal() throws VideoGoNetSDKException {
                // Gives the same result as localRemote, since the remote answer is the only data
                // source.
                List<NotifyCount> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Paged variant of the push-message query. offset is captured together with msgType and
     * msgSubType, so fetching another page means building a new request with a different offset
     * instead of reusing this one.
     */
    public static DataRequest<List<PushMessage>, VideoGoNetSDKException> getPushMessage(final int offset, final int msgType, final Integer msgSubType) {
        return new BaseDataRequest<List<PushMessage>, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<List<PushMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<PushMessage> remoteData = rawRemote(null);
                            // For example, a page past the end that comes back as an empty list
                            // still produces onResult with From.REMOTE. Listeners must inspect the
                            // list size themselves to detect the last page.
                            if (remoteData != null && remoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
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
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncRemote(final AsyncListener<List<PushMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The page returned by the base remote is posted as is; offset is
                            // fixed for this request, so every call repeats the same page.
                            final List<PushMessage> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<List<PushMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Every page, including an empty or null one, is sent to onRemote
                            // after wrap.
                            final List<PushMessage> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public List<PushMessage> get() throws VideoGoNetSDKException {
                // Synchronous fetch of the captured page on the calling thread.
                return localRemote();
            }

            // 没有本地数据源，只取远程数据
            @Override
            public List<PushMessage> localRemote() throws VideoGoNetSDKException {
                // Wraps and returns the page regardless of its size or nullness.
                List<PushMessage> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public List<PushMessage> rawRemote(List<PushMessage> originData) throws VideoGoNetSDKException {
                // Each call builds a fresh data source and asks it for the page at the captured
                // offset, filtered by msgType and msgSubType.
                return new MessageRemoteDataSource(MessageRepository.getInstance()).getPushMessage(offset, msgType, msgSubType);
            }

            @Override
            public List<PushMessage> remote() throws VideoGoNetSDKException {
                // Kept on the base behaviour; asyncRemote relies on this override.
                return super.remote();
            }

            @Override
            public List<PushMessage> remoteLocal() throws VideoGoNetSDKException {
                // Same single-fetch result as localRemote for the captured page.
                List<PushMessage> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Request for the recent-message list. It takes no arguments and follows the same remote-only
     * delivery rules as the other factories.
     */
    public static DataRequest<List<RecentMessage>, VideoGoNetSDKException> getRecentMessage() {
        return new BaseDataRequest<List<RecentMessage>, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<List<RecentMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<RecentMessage> remoteData = rawRemote(null);
                            // Non-empty lists return early after posting. Empty or null lists fall
                            // through and are still posted as onResult with From.REMOTE.
                            if (remoteData != null && remoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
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
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncRemote(final AsyncListener<List<RecentMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Result comes from the base remote and is posted without wrap in this
                            // method.
                            final List<RecentMessage> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<List<RecentMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reports the recent messages through onRemote whatever their count,
                            // or VideoGoNetSDKException through onError.
                            final List<RecentMessage> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public List<RecentMessage> get() throws VideoGoNetSDKException {
                // Blocking read that hands off to localRemote, so the caller waits on the network.
                return localRemote();
            }

            // 没有本地数据源，只取远程数据
            @Override
            public List<RecentMessage> localRemote() throws VideoGoNetSDKException {
                // Wraps whatever getRecentMessage returned, whether a filled list, an empty one or
                // null.
                List<RecentMessage> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public List<RecentMessage> rawRemote(List<RecentMessage> originData) throws VideoGoNetSDKException {
                // The captured state is empty here; each call asks a new MessageRemoteDataSource
                // for the current recent messages.
                return new MessageRemoteDataSource(MessageRepository.getInstance()).getRecentMessage();
            }

            @Override
            public List<RecentMessage> remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest for the remote-only path used by asyncRemote.
                return super.remote();
            }

            @Override
            public List<RecentMessage> remoteLocal() throws VideoGoNetSDKException {
                // Identical outcome to localRemote: one fetch, then wrap, whether or not the list
                // has entries.
                List<RecentMessage> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }
}
