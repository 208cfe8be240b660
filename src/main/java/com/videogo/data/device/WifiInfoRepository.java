/*
 * Serves device Wi-Fi information for one serial or a list of serials, and saves one or more
 * records, with each operation returned as an anonymous BaseDataRequest that does nothing until
 * one of its methods is called. Reads go through rawLocal, which asks a WifiInfoRealmDataSource,
 * and rawRemote, which asks a WifiInfoRemoteDataSource. localRemote and remoteLocal pick which
 * source to try first and fall back to the other when the first returns null. The async variants
 * run that work on the inherited mExecutor and post each listener callback through runOnUiThread.
 * Data sources and listener registrations all use the lazily created instance from getInstance.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.WifiInfoRealmDataSource;
import com.videogo.data.device.impl.WifiInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceWifiInfo;

import java.util.List;
import java.util.Map;

public class WifiInfoRepository extends BaseRepository {

	/**
	 * Holds the shared repository; volatile, so a thread that sees it non-null in the unlocked
	 * check also sees a fully constructed object.
	 */
	public static volatile WifiInfoRepository mInstance;

	public static WifiInfoRepository getInstance() {
		// The first check skips locking once the instance exists; the second check, inside the
		// lock, stops two threads that both saw null from each creating an instance.
		if (mInstance == null) {
			synchronized (WifiInfoRepository.class) {
				if (mInstance == null) {
					mInstance = new WifiInfoRepository();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Forwards to the shared instance; a null listener is dropped here instead of being passed on.
	 */
	public static <T> void registerListener(Class<T> clazz, T listener) {
		if (listener != null) {
			getInstance().addListener(clazz, listener);
		}
	}

	/**
	 * Mirrors registerListener: a null listener is ignored rather than forwarded for removal.
	 */
	public static <T> void unregisterListener(Class<T> clazz, T listener) {
		if (listener != null) {
			getInstance().removeListener(clazz, listener);
		}
	}

	/**
	 * The serial is captured by the anonymous request, so every read method below looks up the
	 * same device.
	 */
	public static DataRequest<DeviceWifiInfo, VideoGoNetSDKException> getWifiInfo(final String deviceSerial) {
		return new BaseDataRequest<DeviceWifiInfo, VideoGoNetSDKException>() {
			@Override
			public final void asyncGet(final AsyncListener<DeviceWifiInfo, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The local store is tried first; a non-null hit is delivered as
							// From.LOCAL and the remote source is never contacted.
							final DeviceWifiInfo localData = rawLocal(null);
							if (localData != null) {
								if (listener != null) {
									Runnable runnable = new Runnable() {
										@Override
										public void run() {
											listener.onResult(wrap(localData), From.LOCAL);
										}
									};
									runOnUiThread(runnable);
								}
								return;
							}
							// Reached only on a local miss; if the remote call throws
							// VideoGoNetSDKException, control jumps to the catch and the listener
							// gets onError.
							final DeviceWifiInfo remoteData = rawRemote(null);
							if (remoteData != null) {
								if (listener != null) {
									Runnable runnable = new Runnable() {
										@Override
										public void run() {
											listener.onResult(wrap(remoteData), From.REMOTE);
										}
									};
									runOnUiThread(runnable);
								}
								return;
							}
							// When both sources return null the listener still gets a single
							// onResult, carrying wrap(null) and tagged From.REMOTE, so it hears
							// back even on a double miss.
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onResult(wrap(remoteData), From.REMOTE);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final VideoGoNetSDKException e) {
							// rawLocal declares no checked exception, so the failures handled here
							// come from rawRemote.
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(final AsyncListener<DeviceWifiInfo, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// remote() is delegated to the base class; its result goes to the
							// listener as-is, without passing through wrap.
							final DeviceWifiInfo data = remote();
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onResult(data, From.REMOTE);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final VideoGoNetSDKException e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(final AsyncFlowListener<DeviceWifiInfo, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The flow variant reports both sides: onLocal is posted even when the
							// local lookup returns null, and the remote fetch runs regardless of
							// the local result.
							final DeviceWifiInfo localData = rawLocal(null);
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onLocal(wrap(localData));
									}
								};
								runOnUiThread(runnable);
							}
							// If this throws, onLocal has already been posted, so the listener
							// sees onLocal followed by onError instead of onRemote.
							final DeviceWifiInfo remoteData = rawRemote(null);
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onRemote(wrap(remoteData));
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final VideoGoNetSDKException e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final DeviceWifiInfo get() throws VideoGoNetSDKException {
				// The synchronous get is local-first, the same order as the single-result
				// asyncGet.
				return localRemote();
			}

			@Override
			public final DeviceWifiInfo localRemote() throws VideoGoNetSDKException {
				DeviceWifiInfo localInfo = rawLocal(null);
				if (localInfo != null) {
					return wrap(localInfo);
				}
				DeviceWifiInfo remoteInfo = rawRemote(null);
				if (remoteInfo != null) {
					return wrap(remoteInfo);
				}
				// With both sources null, the caller receives whatever wrap yields for null.
				return wrap(remoteInfo);
			}

			@Override
			public final DeviceWifiInfo rawLocal(DeviceWifiInfo rawData) {
				// A new data source is made on every call and bound to the shared repository; the
				// rawData argument is ignored and the key is the captured deviceSerial.
				WifiInfoRealmDataSource wifiInfoRealmDataSource = new WifiInfoRealmDataSource(getInstance());
				return wifiInfoRealmDataSource.getWifiInfo(deviceSerial);
			}

			@Override
			public final DeviceWifiInfo rawRemote(DeviceWifiInfo rawData) throws VideoGoNetSDKException {
				// Like rawLocal, this builds a fresh remote data source per call and ignores
				// rawData; its checked exception propagates to the caller.
				WifiInfoRemoteDataSource wifiInfoRemoteDataSource = new WifiInfoRemoteDataSource(getInstance());
				return wifiInfoRemoteDataSource.getWifiInfo(deviceSerial);
			}

			@Override
			public final DeviceWifiInfo remote() throws VideoGoNetSDKException {
				// Overridden only to make it final; the work is the base class's remote().
				return super.remote();
			}

			@Override
			public final DeviceWifiInfo remoteLocal() throws VideoGoNetSDKException {
				// This is the reverse of localRemote: the remote source wins, and the local store
				// is consulted only when the remote returns null. A remote exception propagates
				// with no local fallback.
				DeviceWifiInfo remoteInfo = rawRemote(null);
				if (remoteInfo != null) {
					return wrap(remoteInfo);
				}
				DeviceWifiInfo localInfo = rawLocal(null);
				if (localInfo != null) {
					return wrap(localInfo);
				}
				return wrap(localInfo);
			}
		};

	}

	/**
	 * Batch form of the single-serial request, with the same ordering and callbacks, but each
	 * source is queried once with the whole list and answers with a map.
	 */
	public static DataRequest<Map<String, DeviceWifiInfo>, VideoGoNetSDKException> getWifiInfo(final List<String> deviceSerials) {
		return new BaseDataRequest<Map<String, DeviceWifiInfo>, VideoGoNetSDKException>() {
			@Override
			public final void asyncGet(final AsyncListener<Map<String, DeviceWifiInfo>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Only null counts as a miss. For serials A and B, a local map holding
							// only A is delivered as From.LOCAL, and B is not fetched remotely.
							final Map<String, DeviceWifiInfo> localData = rawLocal(null);
							if (localData != null) {
								if (listener != null) {
									Runnable runnable = new Runnable() {
										@Override
										public void run() {
											listener.onResult(wrap(localData), From.LOCAL);
										}
									};
									runOnUiThread(runnable);
								}
								return;
							}
							// The remote source receives the whole list again, not only the
							// serials the local store lacked.
							final Map<String, DeviceWifiInfo> remoteData = rawRemote(null);
							if (remoteData != null) {
								if (listener != null) {
									Runnable runnable = new Runnable() {
										@Override
										public void run() {
											listener.onResult(wrap(remoteData), From.REMOTE);
										}
									};
									runOnUiThread(runnable);
								}
								return;
							}
							// A null remote map still yields one onResult with wrap(null), tagged
							// From.REMOTE.
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onResult(wrap(remoteData), From.REMOTE);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final VideoGoNetSDKException e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(final AsyncListener<Map<String, DeviceWifiInfo>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// As in the single-serial form, the base class result is handed over
							// unwrapped.
							final Map<String, DeviceWifiInfo> data = remote();
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onResult(data, From.REMOTE);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final VideoGoNetSDKException e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(final AsyncFlowListener<Map<String, DeviceWifiInfo>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// onLocal fires even if the local map is null; the remote fetch
							// follows in every case.
							final Map<String, DeviceWifiInfo> localData = rawLocal(null);
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onLocal(wrap(localData));
									}
								};
								runOnUiThread(runnable);
							}
							// A remote failure here arrives as onError after onLocal has already
							// been posted.
							final Map<String, DeviceWifiInfo> remoteData = rawRemote(null);
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onRemote(wrap(remoteData));
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final VideoGoNetSDKException e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final Map<String, DeviceWifiInfo> get() throws VideoGoNetSDKException {
				return localRemote();
			}

			@Override
			public final Map<String, DeviceWifiInfo> localRemote() throws VideoGoNetSDKException {
				// Any non-null map, including an empty one, ends the lookup without contacting the
				// remote source.
				Map<String, DeviceWifiInfo> localMap = rawLocal(null);
				if (localMap != null) {
					return wrap(localMap);
				}
				Map<String, DeviceWifiInfo> remoteMap = rawRemote(null);
				if (remoteMap != null) {
					return wrap(remoteMap);
				}
				return wrap(remoteMap);
			}

			@Override
			public final Map<String, DeviceWifiInfo> rawLocal(Map<String, DeviceWifiInfo> rawData) {
				WifiInfoRealmDataSource wifiInfoRealmDataSource = new WifiInfoRealmDataSource(getInstance());
				// Each call builds a new Realm data source; rawData is unused and the captured
				// deviceSerials list is the query.
				return wifiInfoRealmDataSource.getWifiInfo(deviceSerials);
			}

			@Override
			public final Map<String, DeviceWifiInfo> rawRemote(Map<String, DeviceWifiInfo> rawData) throws VideoGoNetSDKException {
				WifiInfoRemoteDataSource wifiInfoRemoteDataSource = new WifiInfoRemoteDataSource(getInstance());
				// Each call builds a new remote data source; rawData is unused, and its
				// VideoGoNetSDKException reaches the caller or the async catch blocks.
				return wifiInfoRemoteDataSource.getWifiInfo(deviceSerials);
			}

			@Override
			public final Map<String, DeviceWifiInfo> remote() throws VideoGoNetSDKException {
				return super.remote();
			}

			@Override
			public final Map<String, DeviceWifiInfo> remoteLocal() throws VideoGoNetSDKException {
				// Remote first, local only when the remote map is null; an exception from the
				// remote side stops the lookup.
				Map<String, DeviceWifiInfo> remoteMap = rawRemote(null);
				if (remoteMap != null) {
					return wrap(remoteMap);
				}
				Map<String, DeviceWifiInfo> localMap = rawLocal(null);
				if (localMap != null) {
					return wrap(localMap);
				}
				return wrap(localMap);
			}

		};
	}

	/**
	 * Builds a request that writes one record; the captured wifiInfo is stored only through the
	 * Realm-backed data source.
	 */
	public static DataRequest<Boolean, Exception> saveWifiInfo(final DeviceWifiInfo wifiInfo) {
		return new BaseDataRequest<Boolean, Exception>() {
			@Override
			public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The Boolean from rawLocal is discarded; success is reported as a
							// fixed true once the write returns without throwing.
							rawLocal(null);
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onResult(true, From.LOCAL);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final Exception e) {
							// Any Exception is caught here, so an unchecked failure from the save
							// also reaches the listener through onError.
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Runs the base class remote() and discards its value; the listener
							// receives null rather than a Boolean.
							remote();
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onResult(null, From.REMOTE);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final Exception e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The flow variant posts only onLocal for a save; no onRemote callback
							// follows.
							rawLocal(null);
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onLocal(true);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final Exception e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final Boolean get() throws Exception {
				// get resolves through remoteLocal, which in this request performs only the local
				// save.
				return remoteLocal();
			}

			@Override
			public final Boolean localRemote() throws Exception {
				// localRemote and remoteLocal both reduce to the same local write, so the order
				// their names suggest has no effect here.
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean rawLocal(Boolean rawData) {
				// 本地保存
				WifiInfoRealmDataSource wifiInfoRealmDataSource = new WifiInfoRealmDataSource(getInstance());
				// Persists the captured record; rawData is unused, and the result is true unless
				// saveWifiInfo throws.
				wifiInfoRealmDataSource.saveWifiInfo(wifiInfo);
				return true;
			}

			@Override
			public final Boolean remote() throws Exception {
				// Overridden only to make it final; asyncRemote depends on this base class
				// behaviour.
				return super.remote();
			}

			@Override
			public final Boolean remoteLocal() throws Exception {
				// Same single local write as localRemote, returning true once it completes.
				rawLocal(null);
				return true;
			}
		};
	}

	/**
	 * List form of the save request, with the same flow as the single-record one, but the whole
	 * list goes to the data source in one call.
	 */
	public static DataRequest<Boolean, Exception> saveWifiInfo(final List<DeviceWifiInfo> wifiInfos) {
		return new BaseDataRequest<Boolean, Exception>() {
			@Override
			public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Only the local write runs; the listener gets a fixed true tagged
							// From.LOCAL once it returns.
							rawLocal(null);
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onResult(true, From.LOCAL);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final Exception e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The base class result is discarded here too, and onResult carries
							// null.
							remote();
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onResult(null, From.REMOTE);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final Exception e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// As in the single-record save, only onLocal is posted on success,
							// never onRemote.
							rawLocal(null);
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onLocal(true);
									}
								};
								runOnUiThread(runnable);
							}
						} catch (final Exception e) {
							if (listener != null) {
								Runnable runnable = new Runnable() {
									@Override
									public void run() {
										listener.onError(e);
									}
								};
								runOnUiThread(runnable);
							}
						}
					}
				});
			}

			@Override
			public final Boolean get() throws Exception {
				// get ends in the local list write via remoteLocal and returns true.
				return remoteLocal();
			}

			@Override
			public final Boolean localRemote() throws Exception {
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean rawLocal(Boolean rawData) {
				// 本地保存
				WifiInfoRealmDataSource wifiInfoRealmDataSource = new WifiInfoRealmDataSource(getInstance());
				// The whole captured list is passed in one call; rawData is unused.
				wifiInfoRealmDataSource.saveWifiInfo(wifiInfos);
				return true;
			}

			@Override
			public final Boolean remote() throws Exception {
				// Overridden only to make it final; asyncRemote for the list save relies on it.
				return super.remote();
			}

			@Override
			public final Boolean remoteLocal() throws Exception {
				// Performs the same local list write as localRemote and returns true.
				rawLocal(null);
				return true;
			}
		};
	}


}
