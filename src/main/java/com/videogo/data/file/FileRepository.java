/*
 * Combines a Realm-backed local source with a network source for file uploads and for app
 * multi-language info, all through one lazily created singleton repository. Each static factory
 * returns an anonymous BaseDataRequest whose methods decide the order of the two sources, and
 * nothing runs until one of them is called. Uploads go to the server first; the File overload then
 * also calls the local uploadFile, while the byte overload has no local step. Multi-language reads
 * check the cache first in get and asyncGet, and saves touch only the local store. Async variants
 * work on mExecutor and post results or errors via runOnUiThread.
 */
package com.videogo.data.file;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.file.impl.FileRealmDataSource;
import com.videogo.data.file.impl.FileRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.file.FileInfo;
import com.videogo.model.v3.file.MulLanInfo;

import java.io.File;

public class FileRepository extends BaseRepository {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile FileRepository mInstance;

    public FileRepository() {
    }

    /**
     * The lock is taken only while the instance is still null. The inner check stops two racing
     * threads from each creating one.
     */
    public static FileRepository getInstance() {
        if (null == mInstance) {
            synchronized (FileRepository.class) {
                if (null == mInstance) {
                    mInstance = new FileRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null listeners are ignored; the same holds for unregisterListener.
     */
    public static <T> void registerListener(final Class<T> clazz, final T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    public static <T> void unregisterListener(final Class<T> clazz, final T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * description:上传文件
     * param [file]
     * return com.oblatix.dranevo.DataRequest<com.videogo.model.v3.file.FileInfo,com.videogo.exception.VideoGoNetSDKException>
     **/
    public static DataRequest<FileInfo, VideoGoNetSDKException> uploadFile(final File file) {
        // The anonymous request captures file; each call on it repeats the upload.
        return new BaseDataRequest<FileInfo, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<FileInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote FileInfo is dropped here. The remote call only has to
                            // finish without throwing before the local upload runs, and the
                            // listener gets the local result tagged LOCAL.
                            rawRemote(null);
                            // rawLocal declares no checked exception, so any failure in it is
                            // unchecked, escapes the catch below and leaves the listener without a
                            // callback.
                            final FileInfo data = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.LOCAL);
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
            public void asyncRemote(final AsyncListener<FileInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses the inherited remote(), and passes its value to the listener
                            // unwrapped, unlike the wrapped values in asyncGet.
                            final FileInfo data = remote();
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

            // The flow listener gets onRemote with the upload result, then onLocal with the local
            // result. If the remote call throws, onError fires and the local step never runs.
            @Override
            public void asyncGet(final AsyncFlowListener<FileInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FileInfo remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                            // Reached only after the remote upload returned without an exception.
                            final FileInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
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
            public FileInfo get() throws VideoGoNetSDKException {
                // The blocking get uses remote-then-local order.
                return remoteLocal();
            }

            @Override
            public FileInfo localRemote() throws VideoGoNetSDKException {
                // rawRemote ignores the data it is given, so the value returned here is the remote
                // upload's result even though the local call ran first.
                FileInfo data = rawLocal(null);
                data = rawRemote(data);
                return wrap(data);
            }

            @Override
            public FileInfo rawLocal(FileInfo data) {
                // The incoming data parameter is overwritten; the local source works only from the
                // captured file.
                data = new FileRealmDataSource(getInstance()).uploadFile(file);
                return data;
            }

            @Override
            public FileInfo rawRemote(FileInfo data) throws VideoGoNetSDKException {
                data = new FileRemoteDataSource(getInstance()).uploadFile(file);
                return data;
            }

            @Override
            public FileInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public FileInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote upload, then local upload. The remote FileInfo passed to rawLocal is
                // discarded there, so the caller receives the local source's FileInfo.
                FileInfo data = rawRemote(null);
                data = rawLocal(data);
                return wrap(data);
            }

        };
    }

    /**
     * description:上传文件
     * param [fileBytes]
     * return com.oblatix.dranevo.DataRequest<com.videogo.model.v3.file.FileInfo,com.videogo.exception.VideoGoNetSDKException>
     **/
    public static DataRequest<FileInfo, VideoGoNetSDKException> uploadFile(final byte... fileBytes) {
        // Varargs, so a call with no bytes passes an empty array. This request overrides no
        // rawLocal, so only the network side is used.
        return new BaseDataRequest<FileInfo, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<FileInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the File overload, the remote result itself is returned,
                            // tagged REMOTE.
                            final FileInfo data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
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
            public void asyncRemote(final AsyncListener<FileInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FileInfo data = remote();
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

            // With no local side, the flow listener only ever receives onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<FileInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FileInfo remoteData = rawRemote(null);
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
            public FileInfo get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public FileInfo localRemote() throws VideoGoNetSDKException {
                // localRemote and remoteLocal are the same single remote upload, because there is
                // no local step to order.
                return wrap(rawRemote(null));
            }

            @Override
            public FileInfo rawRemote(FileInfo data) throws VideoGoNetSDKException {
                data = new FileRemoteDataSource(getInstance()).uploadFile(fileBytes);
                return data;
            }

            @Override
            public FileInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public FileInfo remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

        };
    }

    /**
     * description:获取依赖于app版本的多语信息
     * param [packageVersion]
     * return com.oblatix.dranevo.DataRequest<com.videogo.model.v3.file.MulLanInfo,com.videogo.exception.VideoGoNetSDKException>
     **/
    public static DataRequest<MulLanInfo, VideoGoNetSDKException> getAppMulLan(final String packageVersion) {
        // packageVersion selects which cached and remote multi-language info is read.
        return new BaseDataRequest<MulLanInfo, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<MulLanInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local data wins; remote is only asked when nothing is cached
                            final MulLanInfo localData = rawLocal(null);
                            // A non-null cached value is delivered and the task ends, so no
                            // network request is made. For example, a cache hit for the requested
                            // version never reaches rawRemote.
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
                            // Reached only on a cache miss. The remote result is delivered even
                            // when it is null, and it is not written back to the cache here.
                            final MulLanInfo remoteData = rawRemote(null);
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
            public void asyncRemote(final AsyncListener<MulLanInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Inherited remote(); the value is passed on unwrapped and tagged
                            // REMOTE.
                            final MulLanInfo data = remote();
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

            // Unlike the cache-first asyncGet above, this variant always reads both sources. It
            // calls onLocal even when the cache is empty, then fetches from the server.
            @Override
            public void asyncGet(final AsyncFlowListener<MulLanInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MulLanInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // The remote fetch happens even when the local read found data, so a
                            // flow listener may receive two different values.
                            final MulLanInfo remoteData = rawRemote(null);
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
            public MulLanInfo get() throws VideoGoNetSDKException {
                // Reads are cache-first here, whereas both upload requests and saveAppMulLan use
                // remoteLocal for get.
                return localRemote();
            }

            @Override
            public MulLanInfo localRemote() throws VideoGoNetSDKException {
                // A cached value short-circuits the network. When the cache returns null, the
                // remote value is returned, and if that is also null the caller gets whatever wrap
                // makes of null.
                MulLanInfo data = rawLocal(null);
                if (data != null) {
                    return wrap(data);
                }
                data = rawRemote(null);
                return wrap(data);
            }

            @Override
            public MulLanInfo rawLocal(MulLanInfo data) {
                // The data argument is ignored; the lookup depends only on packageVersion.
                data = new FileRealmDataSource(getInstance()).getAppMulLan(packageVersion);
                return data;
            }

            @Override
            public MulLanInfo rawRemote(MulLanInfo data) throws VideoGoNetSDKException {
                // Like rawLocal, this overwrites its argument and uses only packageVersion.
                data = new FileRemoteDataSource(getInstance()).getAppMulLan(packageVersion);
                return data;
            }

            @Override
            public MulLanInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public MulLanInfo remoteLocal() throws VideoGoNetSDKException {
                // Server first, with the cache as a fallback only when the server returns null. A
                // thrown VideoGoNetSDKException propagates, so a network failure does not fall
                // back to the cache.
                MulLanInfo data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                data = rawLocal(null);
                return wrap(data);
            }

        };
    }

    /**
     * description:保存应用多语信息
     * param [mulLanInfo]
     * return com.oblatix.dranevo.DataRequest<java.lang.Boolean,java.lang.Exception>
     **/
    public static DataRequest<Boolean, Exception> saveAppMulLan(final MulLanInfo mulLanInfo) {
        // The error type is plain Exception, so the catch blocks below also receive unchecked
        // exceptions from the local write.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the local store is written, and success is reported as true
                            // tagged LOCAL.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // No rawRemote is overridden for this request, so the outcome of the
                            // inherited remote() is decided in BaseDataRequest. On success the
                            // listener receives null.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener receives only onLocal(true) or onError; no remote
                            // step exists.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public Boolean get() throws Exception {
                // get, localRemote and remoteLocal all reduce to the same single local save.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                // mulLanInfo is passed through unchanged, including null, and the method always
                // reports true unless the save throws.
                new FileRealmDataSource(getInstance()).saveAppMulLan(mulLanInfo);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }
}
