/*
 * Wraps each leave-message operation (saving, deleting one id or a list, marking one or all read,
 * fetching one message or lists, fetching the latest, getting an upload ticket) in an anonymous
 * BaseDataRequest that captures the call's arguments and does its work in rawRemote through a
 * newly built LeaveMessageRemoteDataSource. The blocking entry points get, localRemote and
 * remoteLocal all end in rawRemote, while asyncRemote goes through the inherited remote() instead.
 * The async variants run the same call on mExecutor and post either the result or the
 * VideoGoNetSDKException back with runOnUiThread. The shared state is the lazily created
 * singleton, which every data source receives and which also holds listeners added through the
 * static helpers.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.message.impl.LeaveMessageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.LeaveMessage;

import java.util.List;

/**
 * Remote-only repository for leave messages: every request goes straight to
 * {@link LeaveMessageRemoteDataSource}, so local/remote orderings behave the same.
 */
public class LeaveMessageRepository extends BaseRepository {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed repository, as double-checked locking requires. Within this class, only
     * getInstance assigns it.
     */
    public static volatile LeaveMessageRepository mInstance;

    /**
     * Returns the shared repository and creates it on first use; every rawRemote below and both
     * listener helpers go through here, so they all reach the same instance.
     */
    public static LeaveMessageRepository getInstance() {
        // Unlocked fast path: once the instance exists, callers return without taking the class
        // lock.
        if (mInstance == null) {
            synchronized (LeaveMessageRepository.class) {
                // Checked again under the lock because two threads can both pass the first test;
                // without this, the later thread would replace the instance the earlier one
                // created, and listeners already added to the first instance would no longer be on
                // the shared one.
                if (mInstance == null) {
                    mInstance = new LeaveMessageRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds a request that saves the given message remotely, but the save is not sent until a
     * caller invokes get, an async method or another entry point on the returned object. A
     * successful run reports true, and a failure arrives as the thrown or forwarded
     * VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> saveLeaveMessage(LeaveMessage leaveMessage) {
        // Holds the same object reference, not a copy, so field changes made to the message before
        // the request runs are what gets saved.
        final LeaveMessage finalLeaveMessage = leaveMessage;
        // Every override below is final, so no further subclass can change this request's paths;
        // each path leads to rawRemote or to the inherited remote().
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            // Callback variant: the save runs on mExecutor, so a caller on the UI thread does not
            // wait on the remote call.
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Null is passed because rawRemote never reads its parameter; the return
                        // value is dropped, since success is reported as a literal true.
                        rawRemote(null);
                        // The listener is checked only after the remote call, so a null listener
                        // still performs the save, with nobody told of the outcome.
                        if (listener != null) {
                            // Posted through runOnUiThread, so onResult runs on the UI thread
                            // rather than the executor thread; From.REMOTE is the only source this
                            // repository reports.
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        // Only VideoGoNetSDKException is caught; any other exception thrown by the
                        // data source ends the executor task without either listener method being
                        // called.
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Unlike asyncGet, this path calls the inherited remote() instead of rawRemote
            // directly, so what runs here is decided by the base class's remote().
            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            // On success the listener gets null, not true, so a caller of
                            // asyncRemote has to treat reaching onResult itself as success.
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Flow-listener variant: the same save as the callback asyncGet, with the outcome sent
            // to onRemote(true) instead of onResult with a From value.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Blocking on the calling thread; delegates to remoteLocal, which for this request is
            // the save followed by true.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Same effect as remoteLocal: one rawRemote call, then true; if the save throws, the
            // exception propagates and true is never returned.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // The single place the save is sent; the data parameter is unused, which is why every
            // caller passes null.
            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // A new data source is built on each run and handed the repository singleton;
                // nothing is cached between runs, so running one request twice calls
                // saveLeaveMessage twice.
                new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).saveLeaveMessage(finalLeaveMessage);
                return true;
            }

            // Overridden only to be marked final; the body calls the inherited implementation
            // unchanged.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // The save, then true; get ends up here.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Request that deletes one message identified by messageId within groupId; its paths mirror
     * saveLeaveMessage, reporting true through get, localRemote, remoteLocal and asyncGet, and
     * null through asyncRemote.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteLeaveMessage(String messageId, String groupId) {
        final String finalMessageId = messageId;
        final String finalGroupId = groupId;
        // Each call of deleteLeaveMessage returns an independent object holding its own captured
        // ids; no request state is shared between them.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // If the delete throws, control jumps to the catch and the success
                        // callback below is skipped.
                        rawRemote(null);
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

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // As with the save, get goes through remoteLocal, but since remoteLocal only calls
            // rawRemote, the ordering in the name has no effect here.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // The captured ids are forwarded unchanged; null or empty strings reach the data
                // source as given, with no check in this class.
                new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).deleteLeaveMessage(finalMessageId, finalGroupId);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Overload that deletes several messages of one group in a single data-source call instead of
     * one request per id.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteLeaveMessage(List<String> messageIds, String groupId) {
        // Only the reference is final: the list is not copied, so ids added or removed after this
        // method returns but before the request runs change what is sent.
        final List<String> finalMessageIds = messageIds;
        final String finalGroupId = groupId;
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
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

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // The whole list goes to the data source's list overload at once; a list of three
                // ids makes one call, not three, and a null or empty list is passed on as it is.
                new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).deleteLeaveMessage(finalMessageIds, finalGroupId);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Request wrapping the data source's setAllLeaveMessageRead for one interactiveMode and group;
     * like the other write requests it reports true, or null through asyncRemote.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setAllLeaveMessageRead(int interactiveMode, String groupId) {
        // The int is captured by value, so the mode is fixed at the moment this method is called.
        final int finalInteractiveMode = interactiveMode;
        final String finalGroupId = groupId;
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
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

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // Both captured values go through unchecked; no range of interactiveMode is
                // enforced here.
                new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).setAllLeaveMessageRead(finalInteractiveMode, finalGroupId);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Request with the same shape as the single-id delete, differing only in the data-source
     * method that rawRemote calls.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setLeaveMessageRead(String messageId, String groupId) {
        final String finalMessageId = messageId;
        final String finalGroupId = groupId;
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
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

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // One data-source call per run; the Boolean parameter is ignored, as in every
                // write request here.
                new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).setLeaveMessageRead(finalMessageId, finalGroupId);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * First fetch request: unlike the write requests, it returns the data source's result instead
     * of a literal true, and most paths pass that result through wrap before handing it on.
     */
    public static DataRequest<LeaveMessage, VideoGoNetSDKException> getLeaveMessage(String messageId, String groupId) {
        final String finalMessageId = messageId;
        final String finalGroupId = groupId;
        return new BaseDataRequest<LeaveMessage, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<LeaveMessage, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The fetch runs once; the null test below only picks between two branches
                        // that both deliver wrap(data), so a null message still reaches onResult
                        // instead of onError.
                        LeaveMessage data = rawRemote(null);
                        if (data != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(data), From.REMOTE));
                            }
                        } else if (listener != null) {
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
            public final void asyncRemote(AsyncListener<LeaveMessage, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The value from the inherited remote() is given to the listener as it is,
                        // without wrap, unlike the asyncGet paths.
                        LeaveMessage data = remote();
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

            @Override
            public final void asyncGet(AsyncFlowListener<LeaveMessage, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // No null test on the flow path: onRemote always receives wrap(data) once
                        // the fetch returns without throwing.
                        LeaveMessage data = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(data)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Unlike the write requests, get goes through localRemote; for this request
            // localRemote and remoteLocal run the same steps, so the result matches either way.
            @Override
            public final LeaveMessage get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Fetches once and returns wrap(data) whether or not data is null; a missing message
            // is not turned into an exception.
            @Override
            public final LeaveMessage localRemote() throws VideoGoNetSDKException {
                LeaveMessage data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }

            // Returns the data source's message for the captured ids directly; the parameter is
            // ignored, and this unwrapped value is what the other paths wrap.
            @Override
            public final LeaveMessage rawRemote(LeaveMessage data) throws VideoGoNetSDKException {
                return new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).getLeaveMessage(finalMessageId, finalGroupId);
            }

            @Override
            public final LeaveMessage remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same steps as localRemote: one fetch, then wrap.
            @Override
            public final LeaveMessage remoteLocal() throws VideoGoNetSDKException {
                LeaveMessage data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }
        };
    }

    /**
     * List fetch filtered by lastTime, senderType, interactiveMode and groupId; each run makes one
     * data-source call and delivers the list, empty or not, through wrap.
     */
    public static DataRequest<List<LeaveMessage>, VideoGoNetSDKException> getLeaveMessage(String lastTime, int senderType, int interactiveMode, String groupId) {
        final String finalLastTime = lastTime;
        final int finalSenderType = senderType;
        final int finalInteractiveMode = interactiveMode;
        final String finalGroupId = groupId;
        return new BaseDataRequest<List<LeaveMessage>, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<LeaveMessage> data = rawRemote(null);
                        // The size test only picks a branch: for example an empty list (size 0)
                        // takes the else branch and a list of two messages the first, yet both
                        // send wrap(data) to onResult with From.REMOTE.
                        if (data != null && data.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(data), From.REMOTE));
                            }
                        } else if (listener != null) {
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
            public final void asyncRemote(AsyncListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // asyncRemote hands over remote()'s list without wrap, so listeners on
                        // this path and on asyncGet may receive differently prepared values.
                        List<LeaveMessage> data = remote();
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

            @Override
            public final void asyncGet(AsyncFlowListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // No emptiness test here; onRemote gets wrap(data) even when data is null.
                        List<LeaveMessage> data = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(data)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Resolves through localRemote, so a blocking caller receives the same wrapped list
            // that asyncGet gives its listener.
            @Override
            public final List<LeaveMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final List<LeaveMessage> localRemote() throws VideoGoNetSDKException {
                List<LeaveMessage> data = rawRemote(null);
                // The && short-circuits, so size() is never called on null; a null list falls to
                // the else branch and is wrapped like any other result.
                if (data != null && data.size() > 0) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }

            // Forwards the four captured values to the data source in its parameter order; the
            // parameter here is unused.
            @Override
            public final List<LeaveMessage> rawRemote(List<LeaveMessage> data) throws VideoGoNetSDKException {
                return new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).getLeaveMessage(finalLastTime, finalSenderType, finalInteractiveMode, finalGroupId);
            }

            @Override
            public final List<LeaveMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same result as localRemote; the ordering in the name does not change which source is
            // consulted.
            @Override
            public final List<LeaveMessage> remoteLocal() throws VideoGoNetSDKException {
                List<LeaveMessage> data = rawRemote(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }
        };
    }

    /**
     * Widest fetch overload, adding deviceSerial and leaveMessageType to the filters of the
     * four-argument one; its paths behave like that overload's.
     */
    public static DataRequest<List<LeaveMessage>, VideoGoNetSDKException> getLeaveMessage(String deviceSerial, int leaveMessageType, String lastTime, int senderType, int interactiveMode, String groupId) {
        // All six values are fixed when the method is called: the ints by value, and the strings
        // because String is immutable.
        final String finalDeviceSerial = deviceSerial;
        final int finalLeaveMessageType = leaveMessageType;
        final String finalLastTime = lastTime;
        final int finalSenderType = senderType;
        final int finalInteractiveMode = interactiveMode;
        final String finalGroupId = groupId;
        return new BaseDataRequest<List<LeaveMessage>, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<LeaveMessage> data = rawRemote(null);
                        // Same branch choice as the shorter overload; for instance a null result
                        // fails the first test without size() being called and still reaches
                        // onResult as wrap(data).
                        if (data != null && data.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(data), From.REMOTE));
                            }
                        } else if (listener != null) {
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
            public final void asyncRemote(AsyncListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<LeaveMessage> data = remote();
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

            @Override
            public final void asyncGet(AsyncFlowListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // One fetch per asyncGet call; calling it twice on the same request object
                        // makes two remote calls, since nothing is cached.
                        List<LeaveMessage> data = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(data)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Blocking; calling it on the UI thread holds that thread for the whole remote call.
            @Override
            public final List<LeaveMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final List<LeaveMessage> localRemote() throws VideoGoNetSDKException {
                List<LeaveMessage> data = rawRemote(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public final List<LeaveMessage> rawRemote(List<LeaveMessage> data) throws VideoGoNetSDKException {
                // Forwards all six captured values, deviceSerial first and groupId last, to the
                // data source's matching overload.
                return new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).getLeaveMessage(finalDeviceSerial, finalLeaveMessageType, finalLastTime, finalSenderType, finalInteractiveMode, finalGroupId);
            }

            @Override
            public final List<LeaveMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<LeaveMessage> remoteLocal() throws VideoGoNetSDKException {
                List<LeaveMessage> data = rawRemote(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }
        };
    }

    /**
     * Request wrapping the data source's getLastOneLeaveMessage for an interactiveMode and group;
     * the result type is a list, and no path here checks its length, so however many elements come
     * back are handed on.
     */
    public static DataRequest<List<LeaveMessage>, VideoGoNetSDKException> getLastOneLeaveMessage(int interactiveMode, String groupId) {
        final int finalInteractiveMode = interactiveMode;
        final String finalGroupId = groupId;

        // Built like the list fetches above: captured int and string, one data-source call per
        // run.
        return new BaseDataRequest<List<LeaveMessage>, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<LeaveMessage> data = rawRemote(null);
                        // Example: a list of one message takes the first branch and an empty list
                        // the second; both send wrap(data) with From.REMOTE.
                        if (data != null && data.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(data), From.REMOTE));
                            }
                        } else if (listener != null) {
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
            public final void asyncRemote(AsyncListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Goes through remote() rather than rawRemote, and the list is delivered
                        // unwrapped.
                        List<LeaveMessage> data = remote();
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

            @Override
            public final void asyncGet(AsyncFlowListener<List<LeaveMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<LeaveMessage> data = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(data)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final List<LeaveMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final List<LeaveMessage> localRemote() throws VideoGoNetSDKException {
                List<LeaveMessage> data = rawRemote(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public final List<LeaveMessage> rawRemote(List<LeaveMessage> data) throws VideoGoNetSDKException {
                // The only data-source call this request makes; its parameter is ignored like in
                // every rawRemote here.
                return new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).getLastOneLeaveMessage(finalInteractiveMode, finalGroupId);
            }

            @Override
            public final List<LeaveMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<LeaveMessage> remoteLocal() throws VideoGoNetSDKException {
                List<LeaveMessage> data = rawRemote(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }
        };
    }

    /**
     * Request for the data source's getUpLoadTicket result for one device serial and channel; the
     * String is wrapped on the asyncGet, get, localRemote and remoteLocal paths and handed on raw
     * by asyncRemote.
     */
    public static DataRequest<String, VideoGoNetSDKException> getUpLoadTicket(String deviceSerial, int channelNo) {
        final String finalDeviceSerial = deviceSerial;
        // Fixed at call time; no range is checked here, so a zero or negative channelNo goes to
        // the data source as given.
        final int finalChannelNo = channelNo;

        return new BaseDataRequest<String, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // A null ticket is not treated as failure: the else branch still reports
                        // wrap(data) as a remote result, so a listener has to check the value
                        // itself.
                        String data = rawRemote(null);
                        if (data != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(data), From.REMOTE));
                            }
                        } else if (listener != null) {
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
            public final void asyncRemote(AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        String data = remote();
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

            @Override
            public final void asyncGet(AsyncFlowListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Flow path: onRemote receives wrap(data) directly, with no null check.
                        String data = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(data)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // Returns the ticket through localRemote, blocking until the data source answers or
            // throws.
            @Override
            public final String get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final String localRemote() throws VideoGoNetSDKException {
                String data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public final String rawRemote(String data) throws VideoGoNetSDKException {
                // A new data source on each run, so every run asks again; a value from an earlier
                // run is never reused.
                return new LeaveMessageRemoteDataSource(LeaveMessageRepository.getInstance()).getUpLoadTicket(finalDeviceSerial, finalChannelNo);
            }

            @Override
            public final String remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same as localRemote: fetch once, wrap, return.
            @Override
            public final String remoteLocal() throws VideoGoNetSDKException {
                String data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }
        };
    }

    /**
     * Adds t to the singleton's listeners by calling addListener with the given clazz, creating
     * the singleton first if needed.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        // A null t returns before getInstance is reached, so it adds nothing and does not create
        // the singleton.
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Counterpart of registerListener: passes clazz and t to the singleton's removeListener, and a
     * null t returns without calling getInstance.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }
}
