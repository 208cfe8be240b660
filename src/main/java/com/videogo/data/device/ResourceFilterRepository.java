/*
 * Fetches a filtered list of responses from a remote service for one filter string and two
 * resource strings; there is no local source. getFilter returns a BaseDataRequest whose methods
 * all go to the server, through rawRemote or the inherited remote(). The async forms run on
 * mExecutor and report through runOnUiThread, while the synchronous forms return on the calling
 * thread. The singleton from getInstance is passed to each new remote data source and holds the
 * listener registry.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.ResourceFilterRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;

import java.util.List;

public class ResourceFilterRepository extends BaseRepository {

	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built instance to
	 * threads that skip the lock.
	 */
	public static volatile ResourceFilterRepository mInstance;

	/**
	 * The inner null check under the class lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static ResourceFilterRepository getInstance() {
		if (mInstance == null) {
			synchronized (ResourceFilterRepository.class) {
				if (mInstance == null) {
					mInstance = new ResourceFilterRepository();
				}
			}
		}

		return mInstance;
	}

	/**
	 * The three strings are captured and sent unchanged on every server call; the returned object
	 * keeps no result between calls.
	 */
	public static DataRequest<List<BaseRespV3>, VideoGoNetSDKException> getFilter(final String filter, final String cameraResources, final String otherResources) {
		return new BaseDataRequest<List<BaseRespV3>, VideoGoNetSDKException>() {
			@Override
			public final void asyncGet(final AsyncListener<List<BaseRespV3>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final List<BaseRespV3> remoteData = rawRemote(null);
							// Both branches give the same onResult, so an empty or null server
							// list is delivered as a REMOTE result, not as an error.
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
			public final void asyncRemote(final AsyncListener<List<BaseRespV3>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Uses the inherited remote() and passes its value to the listener
							// without wrap.
							final List<BaseRespV3> data = remote();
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
			public final void asyncGet(final AsyncFlowListener<List<BaseRespV3>, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Only onRemote or onError follows, since there is no local read to
							// report through onLocal.
							final List<BaseRespV3> remoteData = rawRemote(null);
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
			public final List<BaseRespV3> get() throws VideoGoNetSDKException {
				// get, like localRemote and remoteLocal, ends in a single rawRemote call.
				return localRemote();
			}

			// There is no local source, so both orders only ask the server.
			@Override
			public final List<BaseRespV3> localRemote() throws VideoGoNetSDKException {
				List<BaseRespV3> remoteData = rawRemote(null);
				if (remoteData != null && remoteData.size() > 0) {
					return wrap(remoteData);
				}
				return wrap(remoteData);
			}

			@Override
			public final List<BaseRespV3> rawRemote(List<BaseRespV3> localCache) throws VideoGoNetSDKException {
				// A new remote data source is built for each call, so nothing is held between
				// requests.
				return new ResourceFilterRemoteDataSource(ResourceFilterRepository.getInstance()).getFilter(filter, cameraResources, otherResources);
			}

			@Override
			public final List<BaseRespV3> remote() throws VideoGoNetSDKException {
				return super.remote();
			}

			@Override
			public final List<BaseRespV3> remoteLocal() throws VideoGoNetSDKException {
				List<BaseRespV3> remoteData = rawRemote(null);
				if (remoteData != null && remoteData.size() > 0) {
					return wrap(remoteData);
				}
				return wrap(remoteData);
			}
		};
	}

	/**
	 * A null listener is ignored; otherwise it is added to the singleton's registry under the
	 * given class.
	 */
	public static <T> void registerListener(Class<T> clazz,T listener) {
		if (listener != null) {
			getInstance().addListener(clazz, listener);
		}
	}

	/**
	 * Null is ignored here too, so removeListener is never called with a null listener.
	 */
	public static <T> void unregisterListener(Class<T> clazz,T listener) {
		if (listener != null) {
			getInstance().removeListener(clazz, listener);
		}
	}

}
