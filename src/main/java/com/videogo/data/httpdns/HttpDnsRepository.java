/*
 * Lazily created singleton repository offering one request, getHttpDnsConfig, which fetches the
 * HTTP DNS settings and applies them through a new HttpDnsRemoteDataSource. In the returned
 * request, get, localRemote and remoteLocal call rawRemote directly and return true. The
 * asynchronous methods do that work on mExecutor and post the result, or a VideoGoNetSDKException,
 * to the listener on the UI thread. Listeners are registered by class on the shared instance, and
 * nothing is cached locally.
 */
package com.videogo.data.httpdns;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.httpdns.impl.HttpDnsRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

/**
 * HttpDnsRepository
 * HttpDns配置库
 */
public class HttpDnsRepository extends BaseRepository {

	/**
	 * volatile is needed for the double-checked locking below, so that other threads never see a
	 * partly constructed instance.
	 */
	public static volatile HttpDnsRepository mInstance;

	public static HttpDnsRepository getInstance() {
		// The outer check skips locking once the instance exists. The inner check stops two
		// threads that both saw null from each creating one.
		if (mInstance == null) {
			synchronized (HttpDnsRepository.class) {
				if (mInstance == null) {
					mInstance = new HttpDnsRepository();
				}
			}
		}
		return mInstance;
	}

	public static <T> void registerListener(Class<T> clz, T l) {
		// Null listeners are ignored, so addListener and removeListener never receive null.
		if (l != null) {
			getInstance().addListener(clz, l);
		}
	}

	public static <T> void unregisterListener(Class<T> clz, T l) {
		if (l != null) {
			getInstance().removeListener(clz, l);
		}
	}
	
	/**
	 * Builds a new request object on each call. Its Boolean result only signals completion and is
	 * true whenever no exception was thrown.
	 */
	public static DataRequest<Boolean, VideoGoNetSDKException> getHttpDnsConfig() {
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

			@Override
			public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Runs on the executor thread, while the listener is always called
							// back on the UI thread.
							rawRemote(null);
							// With a null listener the fetch still runs and the outcome is
							// dropped.
							if (listener != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										listener.onResult(true, From.REMOTE);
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
			public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Unlike asyncGet, this goes through remote(), which defers to the
							// base class, and it reports true once that returns.
							remote();
							if (listener != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										listener.onResult(true, From.REMOTE);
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
										// Flow listeners get onRemote instead of onResult with a
										// From value.
										listener.onRemote(true);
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
			public final Boolean get() throws VideoGoNetSDKException {
				// get does a network fetch, since it delegates to localRemote.
				return localRemote();
			}

			@Override
			public final Boolean localRemote() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			// The cache argument is ignored.
			@Override
			public final Boolean rawRemote(Boolean cache) throws VideoGoNetSDKException {
				// A fresh data source per call, so each fetch also builds its Retrofit API and
				// reads LocalInfo in that constructor.
				HttpDnsRemoteDataSource remoteDatasource = new HttpDnsRemoteDataSource(HttpDnsRepository.getInstance());
				remoteDatasource.getHttpDnsConfig();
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
	
}
