/*
 * Reads and stores per-device noremind info, either for one device serial or for a list of
 * serials. Each static factory returns a BaseDataRequest that does nothing until one of its
 * methods is called. Reads try the local store first through a database session and fall back to
 * the remote data source. Saves write only to the local store, inside one transaction. The async
 * variants run the work on mExecutor and deliver results or errors through runOnUiThread. The data
 * sources are built on the shared singleton from getInstance, which also holds the listeners added
 * through registerListener.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.NoremindInfoLocalDataSource;
import com.videogo.data.device.impl.NoremindInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceNoremindInfo;

import java.util.List;
import java.util.Map;

/**
 * 设备-免打扰配置
 *
 */
public class NoremindInfoRepository extends BaseRepository{
	/**
	 * Lazily created shared repository. It is volatile so that a thread reading it outside the
	 * lock sees a fully constructed instance under double-checked locking.
	 */
	public static volatile NoremindInfoRepository mInstance;
	
	public static NoremindInfoRepository getInstance() {
		// The first check skips locking once the instance exists. The second check inside the lock
		// stops two threads that both saw null from each creating an instance.
		if (mInstance == null) {
            synchronized (NoremindInfoRepository.class) {
                if (mInstance == null) {
                	mInstance = new NoremindInfoRepository();
                }
            }
        }
        return mInstance;
	}
	
	/**
	 * 获取免打扰配置
	 */
	public static DataRequest<DeviceNoremindInfo, VideoGoNetSDKException> getNoremindInfo(final String deviceSerial) {
		// Every call builds a new request object bound to deviceSerial. No query runs until a
		// method such as get or asyncGet is invoked on it.
		return new BaseDataRequest<DeviceNoremindInfo, VideoGoNetSDKException>() {
			// Checks the local store first, and a non-null local record ends the work without any
			// network call. If the local record is null, the remote source is queried. When the
			// remote result is null as well, the listener still gets one onResult, with wrap(null)
			// tagged REMOTE.
			@Override
			public final void asyncGet(final AsyncListener<DeviceNoremindInfo, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final DeviceNoremindInfo localData = rawLocal(null);
							if (localData != null) {
								if (listener != null) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											listener.onResult(wrap(localData), From.LOCAL);
										}
									});
								}
								// Returning here keeps the listener to exactly one onResult per
								// call.
								return;
							}
							final DeviceNoremindInfo remoteData = rawRemote(null);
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

			// Goes through remote(), which defers to BaseDataRequest, and hands its result to the
			// listener without wrap.
			@Override
			public final void asyncRemote(final AsyncListener<DeviceNoremindInfo, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final DeviceNoremindInfo data = remote();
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

			// Flow variant that queries both sources whatever the local result. onLocal fires
			// first, even with a null local record, and then onRemote fires. If the remote call
			// throws, the listener has already had onLocal and then gets onError.
			@Override
			public final void asyncGet(final AsyncFlowListener<DeviceNoremindInfo, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final DeviceNoremindInfo localData = rawLocal(null);
							if (listener != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										listener.onLocal(wrap(localData));
									}
								});
							}
							final DeviceNoremindInfo remoteData = rawRemote(null);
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
			public final DeviceNoremindInfo get() throws VideoGoNetSDKException {
				return localRemote();
			}

			// Local wins whenever it is non-null. Example: a cached record for the serial returns
			// at once. With no cached record, the remote one is fetched. If both are null, the
			// caller gets wrap(null).
			@Override
			public final DeviceNoremindInfo localRemote() throws VideoGoNetSDKException {
				DeviceNoremindInfo localData = rawLocal(null);
				if (localData != null) {
					return wrap(localData);
				}
				DeviceNoremindInfo remoteData = rawRemote(null);
				if (remoteData != null) {
					return wrap(remoteData);
				}
				return wrap(remoteData);
			}

			@Override
			public final DeviceNoremindInfo rawLocal(DeviceNoremindInfo data) {
				// A new data source and session are made per call. The finally block releases the
				// session even when the query throws.
				NoremindInfoLocalDataSource localDataSource = new NoremindInfoLocalDataSource(getInstance());
				localDataSource.initDbSession();
				try {
					return localDataSource.getNoremindInfo(deviceSerial);
				} finally {
					localDataSource.getDbSession().release();
				}
			}
			
			@Override
			public final DeviceNoremindInfo rawRemote(DeviceNoremindInfo local) throws VideoGoNetSDKException {
				// The parameter is ignored, and the remote result is returned without being
				// written to the local store here.
				NoremindInfoRemoteDataSource remoteDataSource = new NoremindInfoRemoteDataSource(getInstance());
				return remoteDataSource.getNoremindInfo(deviceSerial);
			}

			@Override
			public final DeviceNoremindInfo remote() throws VideoGoNetSDKException {
				return super.remote();
			}

			// Reverse priority of localRemote. An exception from rawRemote propagates before the
			// local store is consulted at all.
			@Override
			public final DeviceNoremindInfo remoteLocal() throws VideoGoNetSDKException {
				DeviceNoremindInfo remoteData = rawRemote(null);
				if (remoteData != null) {
					return wrap(remoteData);
				}
				DeviceNoremindInfo localData = rawLocal(null);
				if (localData != null) {
					return wrap(localData);
				}
				return wrap(localData);
			}
		};
	}
	/**
	 * Saves go only to the local store. get, localRemote and remoteLocal all run the same local
	 * save and return true, or throw on failure.
	 */
	public static DataRequest<Boolean, Exception> saveNoremindInfo(final DeviceNoremindInfo noremindInfo){
		return new BaseDataRequest<Boolean, Exception>(){
			@Override
			public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The result of rawLocal is ignored. The listener gets true from LOCAL
							// whenever rawLocal does not throw, which means the save committed.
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

			// Calls remote() and reports onResult with null rather than a Boolean, tagged REMOTE.
			@Override
			public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

			// The flow variant for a save reports only onLocal. onRemote is never called.
			@Override
			public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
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
			public final Boolean get() throws Exception {
				return remoteLocal();
			}

			@Override
			public final Boolean localRemote() throws Exception {
				rawLocal(null);
				return true;
			}

			// Returns true only when the save committed. A failed save is rolled back and its
			// error reaches the caller, as does an error thrown by the rollback itself.
			@Override
			public final Boolean rawLocal(Boolean data) {
				NoremindInfoLocalDataSource localDataSource = new NoremindInfoLocalDataSource(getInstance());
				localDataSource.initDbSession();
				// The transaction is opened on the session that initDbSession just set up, so
				// these calls must stay in this order.
				localDataSource.getDbSession().beginTransaction();
				try {
					localDataSource.saveNoremindInfo(noremindInfo);
					localDataSource.getDbSession().commit();
				}catch (Throwable e){
					// a failed save is rolled back and then rethrown
					try {
						localDataSource.getDbSession().rollback();
					} catch (Throwable rollbackError) {
						localDataSource.getDbSession().release();
						throw rollbackError;
					}
					localDataSource.getDbSession().release();
					// The original failure is wrapped in a RuntimeException, so callers find the
					// underlying error through getCause.
					throw new RuntimeException(e);
				}
				// Reached only after a commit. Both failure paths release the session themselves
				// before throwing, so each path releases it exactly once.
				localDataSource.getDbSession().release();
				return true;
			}

			@Override
			public final Boolean remote() throws Exception {
				return super.remote();
			}

			@Override
			public final Boolean remoteLocal() throws Exception {
				rawLocal(null);
				return true;
			}
		};
	}
	/**
	 * Batch form of the single-serial read. The whole serial list goes to each data source in one
	 * call, and the result is one map for the batch.
	 */
	public static DataRequest<Map<String, DeviceNoremindInfo>, VideoGoNetSDKException> getNoremindInfo(final List<String> deviceSerials) {
		return new BaseDataRequest<Map<String, DeviceNoremindInfo>, VideoGoNetSDKException>() {
			@Override
			public final void asyncGet(final AsyncListener<Map<String, DeviceNoremindInfo>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Only null counts as a miss. An empty local map is a hit, so it is
							// reported as LOCAL and the remote source is not asked.
							final Map<String, DeviceNoremindInfo> localData = rawLocal(null);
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
							final Map<String, DeviceNoremindInfo> remoteData = rawRemote(null);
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
			public final void asyncRemote(final AsyncListener<Map<String, DeviceNoremindInfo>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final Map<String, DeviceNoremindInfo> data = remote();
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
			public final void asyncGet(final AsyncFlowListener<Map<String, DeviceNoremindInfo>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Both sources are always queried here. The local map, null or empty,
							// is reported before the remote fetch starts.
							final Map<String, DeviceNoremindInfo> localData = rawLocal(null);
							if (listener != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										listener.onLocal(wrap(localData));
									}
								});
							}
							final Map<String, DeviceNoremindInfo> remoteData = rawRemote(null);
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
			public final Map<String, DeviceNoremindInfo> get() throws VideoGoNetSDKException {
				return localRemote();
			}

			@Override
			public final Map<String, DeviceNoremindInfo> localRemote() throws VideoGoNetSDKException {
				// Example: local returns an empty map, and that map is returned with no remote
				// call. Local returns null, and the remote map is used instead. If both are null,
				// wrap(null) comes back.
				Map<String, DeviceNoremindInfo> localData = rawLocal(null);
				if (localData != null) {
					return wrap(localData);
				}
				Map<String, DeviceNoremindInfo> remoteData = rawRemote(null);
				if (remoteData != null) {
					return wrap(remoteData);
				}
				return wrap(remoteData);
			}
			
			@Override
			public final Map<String, DeviceNoremindInfo> rawLocal(Map<String, DeviceNoremindInfo> data) {
				// The session is released in finally whether or not the batch query succeeds.
				NoremindInfoLocalDataSource localDataSource = new NoremindInfoLocalDataSource(getInstance());
				localDataSource.initDbSession();
				try {
					return localDataSource.getNoremindInfo(deviceSerials);
				} finally {
					localDataSource.getDbSession().release();
				}
			}
			
			@Override
			public final Map<String, DeviceNoremindInfo> rawRemote(Map<String, DeviceNoremindInfo> local) throws VideoGoNetSDKException {
				// The local-data parameter is unused. The whole serial list is sent to the remote
				// source in one call.
				NoremindInfoRemoteDataSource remoteDataSource = new NoremindInfoRemoteDataSource(getInstance());
				return remoteDataSource.getNoremindInfo(deviceSerials);
			}

			@Override
			public final Map<String, DeviceNoremindInfo> remote() throws VideoGoNetSDKException {
				return super.remote();
			}

			@Override
			public final Map<String, DeviceNoremindInfo> remoteLocal() throws VideoGoNetSDKException {
				// The remote map takes priority. A remote exception ends the call, so the local
				// map is read only after a null remote result.
				Map<String, DeviceNoremindInfo> remoteData = rawRemote(null);
				if (remoteData != null) {
					return wrap(remoteData);
				}
				Map<String, DeviceNoremindInfo> localData = rawLocal(null);
				if (localData != null) {
					return wrap(localData);
				}
				return wrap(localData);
			}
		};
	}
	/**
	 * Batch save with the same result rules as the single save. Each entry point performs the
	 * local transactional write and yields true, or throws.
	 */
	public static DataRequest<Boolean, Exception> saveNoremindInfo(final List<DeviceNoremindInfo> noremindInfos) {
		return new BaseDataRequest<Boolean, Exception>() {
			@Override
			public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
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

			// As in the single save, this runs remote() and reports a null result tagged REMOTE.
			@Override
			public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

			// Reports only onLocal, after the batch transaction finishes. No remote callback
			// follows.
			@Override
			public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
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
			public final Boolean get() throws Exception {
				return remoteLocal();
			}

			@Override
			public final Boolean localRemote() throws Exception {
				rawLocal(null);
				return true;
			}
			
			// Same contract as the single-item save. The whole list is saved in one transaction,
			// and true comes back only when that transaction committed.
			@Override
			public final Boolean rawLocal(Boolean data) {
				NoremindInfoLocalDataSource localDataSource = new NoremindInfoLocalDataSource(getInstance());
				localDataSource.initDbSession();
				// One transaction covers every item in the list. A failure partway through rolls
				// back the items already written.
				localDataSource.getDbSession().beginTransaction();
				try {
					localDataSource.saveNoremindInfo(noremindInfos);
					localDataSource.getDbSession().commit();
				}catch (Throwable e){
					// a failed save is rolled back and then rethrown
					try {
						localDataSource.getDbSession().rollback();
					} catch (Throwable rollbackError) {
						localDataSource.getDbSession().release();
						throw rollbackError;
					}
					localDataSource.getDbSession().release();
					// Wrapping keeps the method's unchecked signature while holding the save error
					// as the cause.
					throw new RuntimeException(e);
				}
				// Reached only after a commit. Both failure paths have already released the
				// session before throwing.
				localDataSource.getDbSession().release();
				return true;
			}

			@Override
			public final Boolean remote() throws Exception {
				return super.remote();
			}

			@Override
			public final Boolean remoteLocal() throws Exception {
				rawLocal(null);
				return true;
			}
		};
	}

	// 回调接口注册 begin
	public static <T> void registerListener(Class<T> type, T listener) {
        // Null listeners are ignored. A listener is added to the singleton, so it is shared by
        // every request, not held per request.
        if (listener != null) {
            getInstance().addListener(type, listener);
        }
    }
    public static <T> void unregisterListener(Class<T> type, T listener) {
        // Null is ignored here as well. Removal goes through the same singleton that
        // registerListener used.
        if (listener != null) {
            getInstance().removeListener(type, listener);
        }
    }
    // 回调接口注册 end
}
