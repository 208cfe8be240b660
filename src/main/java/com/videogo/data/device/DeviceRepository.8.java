package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.device.impl.DeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.device.ProcessResp;
import com.videogo.model.v3.device.ResourceGatherInfo;

import java.io.File;

/**
 * Each static method builds a one-shot request pairing a DeviceRealmDataSource (local) step with a
 * DeviceRemoteDataSource (remote) step. Nothing runs until the caller invokes get, remote or an
 * async variant on the returned object.
 */
public class DeviceRepository extends BaseRepository {
	//修改视频设备子设备信息
	public static DataRequest<Boolean, VideoGoNetSDKException> updateHubChildDevName(final String deviceSerial, final String name) {
		// Every path here writes locally before calling the server, and nothing rolls back. A
		// failing remote call leaves the new name already stored locally.
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
			@Override
			public final Boolean rawLocal(Boolean data) {
				// The incoming data argument is ignored. Every caller in this class passes null.
				new DeviceRealmDataSource(DeviceRepository.getInstance()).updateHubChildDevName(deviceSerial, name);
				return true;
			}

			@Override
			public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
				new DeviceRemoteDataSource(DeviceRepository.getInstance()).updateHubChildDevName(deviceSerial, name);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
				// The work runs on mExecutor and every callback is posted back with runOnUiThread.
				// A null listener still performs both writes; only the notifications are skipped.
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onLocal(true);
									}
								});
							}
							// If this throws, onLocal(true) may already have been delivered. A
							// flow listener can therefore see onLocal followed by onError.
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(true);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawLocal(null);
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is tagged REMOTE because the remote call is
										// the last step to succeed.
										l.onResult(true, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The listener always receives null here, not true, even when the call
							// succeeds.
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final Boolean localRemote() throws VideoGoNetSDKException {
				rawLocal(null);
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws VideoGoNetSDKException {
				rawRemote(null);
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean get() throws VideoGoNetSDKException {
				// get keeps the same local-first order as the async paths.
				return localRemote();
			}

			@Override
			public final Boolean remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}

	public static DataRequest<ProcessResp, VideoGoNetSDKException> updateProcess(final String subSerial) {
		return new BaseDataRequest<ProcessResp, VideoGoNetSDKException>() {
			@Override
			public final ProcessResp rawLocal(ProcessResp data) {
				// This value decides whether the server is asked at all; see localRemote.
				return new DeviceRealmDataSource(DeviceRepository.getInstance()).updateProcess(subSerial);
			}

			@Override
			public final ProcessResp rawRemote(ProcessResp data) throws VideoGoNetSDKException {
				return new DeviceRemoteDataSource(DeviceRepository.getInstance()).updateProcess(subSerial);
			}

			@Override
			public final void asyncGet(AsyncFlowListener<ProcessResp, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Unlike the single-result listener below, this path always queries
							// both sources. Null results are still forwarded through wrap.
							final ProcessResp localData = rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onLocal(wrap(localData));
									}
								});
							}
							final ProcessResp remoteData = rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(wrap(remoteData));
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncGet(AsyncListener<ProcessResp, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final ProcessResp finalLocalData = rawLocal(null);
							// A non-null local result ends the request without any network call.
							if (finalLocalData != null) {
								if (l != null) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											l.onResult(wrap(finalLocalData), From.LOCAL);
										}
									});
								}
								return;
							}
							final ProcessResp finalRemoteData = rawRemote(null);
							if (finalRemoteData != null) {
								if (l != null) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											l.onResult(wrap(finalRemoteData), From.REMOTE);
										}
									});
								}
								return;
							}
							// This is reached only when both sources returned null. The listener
							// then gets wrap(null) tagged REMOTE.
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(wrap(finalRemoteData), From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncRemote(AsyncListener<ProcessResp, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final ProcessResp data = remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(data, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final ProcessResp localRemote() throws VideoGoNetSDKException {
				// If local returns a record, remote is never called. If local returns null and
				// remote returns null, the result is wrap(null).
				final ProcessResp localData = rawLocal(null);
				if (localData != null) {
					return wrap(localData);
				}
				final ProcessResp remoteData = rawRemote(null);
				if (remoteData != null) {
					return wrap(remoteData);
				}
				return wrap(remoteData);
			}

			@Override
			public final ProcessResp remoteLocal() throws VideoGoNetSDKException {
				// The priority is reversed here: remote first, with local consulted only if remote
				// returns null.
				final ProcessResp remoteData = rawRemote(null);
				if (remoteData != null) {
					return wrap(remoteData);
				}
				final ProcessResp localData = rawLocal(null);
				if (localData != null) {
					return wrap(localData);
				}
				return wrap(localData);
			}

			@Override
			public final ProcessResp get() throws VideoGoNetSDKException {
				return localRemote();
			}

			@Override
			public final ProcessResp remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}
	//更新本地资源采集信息
	public static DataRequest<Boolean, Exception> updateResourceGatherInfo(final ResourceGatherInfo resourceGatherInfo) {
		// This request is local-only and has no rawRemote override, so localRemote and remoteLocal
		// perform the same single write.
		return new BaseDataRequest<Boolean, Exception>() {
			@Override
			public final Boolean rawLocal(Boolean data) {
				new DeviceRealmDataSource(DeviceRepository.getInstance()).updateResourceGatherInfo(resourceGatherInfo);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, Exception> l) {
				// Because the error type is Exception, runtime exceptions from the local write
				// also reach onError instead of escaping on the executor thread.
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onLocal(true);
									}
								});
							}
						} catch (Exception t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncGet(AsyncListener<Boolean, Exception> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is tagged LOCAL because the local write is
										// the only step performed.
										l.onResult(true, From.LOCAL);
									}
								});
							}
						} catch (Exception t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncRemote(AsyncListener<Boolean, Exception> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (Exception t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final Boolean localRemote() throws Exception {
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws Exception {
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean get() throws Exception {
				return localRemote();
			}

			@Override
			public final Boolean remote() throws Exception {
				return super.remote();
			}
		};
	}
	//上传宝宝机的头像
	public static DataRequest<Boolean, VideoGoNetSDKException> uploadBabyMachineAvatar(final String deviceSerial, final File file) {
		// This request is remote-only and nothing is stored locally. localRemote, remoteLocal and
		// get all reduce to one upload.
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
			@Override
			public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
				// deviceSerial and file are passed on unchanged; neither is read or checked in
				// this class.
				new DeviceRemoteDataSource(DeviceRepository.getInstance()).uploadBabyMachineAvatar(deviceSerial, file);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(true);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is tagged REMOTE because the upload is the
										// only step.
										l.onResult(true, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final Boolean localRemote() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean get() throws VideoGoNetSDKException {
				return localRemote();
			}

			@Override
			public final Boolean remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}

	public static DataRequest<Boolean, VideoGoNetSDKException> uploadLeXinData(final String deviceSerial, final String business, final String subBusiness, final String data) {
		// This has the same remote-only shape as the avatar upload: no local write, and get
		// performs one remote call.
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
			@Override
			public final Boolean rawRemote(Boolean b) throws VideoGoNetSDKException {
				new DeviceRemoteDataSource(DeviceRepository.getInstance()).uploadLeXinData(deviceSerial, business, subBusiness, data);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(true);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(true, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final Boolean localRemote() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean get() throws VideoGoNetSDKException {
				return localRemote();
			}

			@Override
			public final Boolean remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}
	//删除视频设备
	public static DataRequest<Boolean, VideoGoNetSDKException> deleteDevice(final String deviceSerial) {
		// get and both async paths delete on the server first and locally second. The local record
		// is removed only after the server call succeeded, and a remote failure keeps the local
		// copy.
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
			@Override
			public final Boolean rawLocal(Boolean data) {
				new DeviceRealmDataSource(DeviceRepository.getInstance()).deleteDevice(deviceSerial);
				return true;
			}

			@Override
			public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
				new DeviceRemoteDataSource(DeviceRepository.getInstance()).deleteDevice(deviceSerial);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// If this throws, neither onRemote nor onLocal is delivered and the
							// local record stays.
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(true);
									}
								});
							}
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onLocal(true);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is tagged LOCAL because the local delete is
										// the last step.
										l.onResult(true, From.LOCAL);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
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
			public final Boolean localRemote() throws VideoGoNetSDKException {
				// This method deletes locally before calling the server, the reverse of get and
				// the async paths. A remote failure here leaves the device already gone locally.
				rawLocal(null);
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws VideoGoNetSDKException {
				rawRemote(null);
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean get() throws VideoGoNetSDKException {
				// Unlike the other requests in this class, get uses remoteLocal here, so the
				// server decides before the local delete happens.
				return remoteLocal();
			}

			@Override
			public final Boolean remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}

}
