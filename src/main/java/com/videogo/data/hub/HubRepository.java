/*
 * Builds one-shot requests for a hub's link status and takes every value straight from
 * HubRemoteDataSource; no path reads a local source. HubRepository is a lazily created singleton.
 * `linkstatus` passes it into a new remote source on each fetch, and the listener methods add or
 * remove observers on it. The synchronous paths (get, localRemote, remoteLocal) all end in
 * wrap(rawRemote(null)). The async paths run that work on mExecutor, then pass the result or the
 * VideoGoNetSDKException to the listener through runOnUiThread.
 */
package com.videogo.data.hub;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.hub.impl.HubRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.hub.HubLinkStatus;

public class HubRepository extends BaseRepository {

  /**
   * Only getInstance writes this field. Because it is volatile, a thread that sees it non-null
   * also sees a fully constructed repository under double-checked locking.
   */
  public static volatile HubRepository mInstance = null;

  /**
   * The first null test skips the lock once the instance exists. The second test, made under the
   * class lock, stops two threads that both saw null from each creating an instance.
   */
  public static HubRepository getInstance() {
    if (mInstance == null) {
      synchronized (HubRepository.class) {
        if (mInstance == null) {
          mInstance = new HubRepository();
        }
      }
    }
    return mInstance;
  }

  /**
   * Nothing is fetched until a method of the returned request runs. slaveDeviceSerial is captured
   * and sent again on every fetch, so one request object can be reused.
   */
  public static DataRequest<HubLinkStatus, VideoGoNetSDKException> linkstatus(
      final String slaveDeviceSerial) {

    return
        new BaseDataRequest<HubLinkStatus, VideoGoNetSDKException>() {
          @Override
          public final HubLinkStatus remote() throws VideoGoNetSDKException {
            return super.remote();
          }

          // The data argument is ignored. Each call builds a new HubRemoteDataSource, so each call
          // is a separate remote request.
          @Override
          public final HubLinkStatus rawRemote(HubLinkStatus data) throws VideoGoNetSDKException {
            return new HubRemoteDataSource(HubRepository.getInstance()).linkstatus(slaveDeviceSerial);
          }

          // A null listener still causes the fetch; its result is simply not delivered. Only
          // VideoGoNetSDKException is caught and forwarded to onError.
          @Override
          public final void asyncGet(final AsyncListener<HubLinkStatus, VideoGoNetSDKException> listener) {
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  final HubLinkStatus remoteData = rawRemote(null);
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

          // Unlike asyncGet, this goes through remote() and hands the value to onResult without
          // passing it through wrap.
          @Override
          public final void asyncRemote(final AsyncListener<HubLinkStatus, VideoGoNetSDKException> listener) {
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  final HubLinkStatus data = remote();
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

          // In this flow variant, onRemote or onError fires but never onLocal, because this
          // request has no local read.
          @Override
          public final void asyncGet(final AsyncFlowListener<HubLinkStatus, VideoGoNetSDKException> listener) {
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  final HubLinkStatus remoteData = rawRemote(null);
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

          // get, localRemote and remoteLocal all reduce to the same single remote fetch, whatever
          // their names suggest.
          @Override
          public final HubLinkStatus get() throws VideoGoNetSDKException {
            return localRemote();
          }

          @Override
          public final HubLinkStatus localRemote() throws VideoGoNetSDKException {
            return wrap(rawRemote(null));
          }

          @Override
          public final HubLinkStatus remoteLocal() throws VideoGoNetSDKException {
            return wrap(rawRemote(null));
          }

        };
 }

  /**
   * A null listener is ignored. Registering goes through getInstance, so it creates the singleton
   * if it does not exist yet.
   */
  public static <T> void registerListener(Class<T> listenerType, T listener) {
    if (listener != null) {
      HubRepository.getInstance().addListener(listenerType, listener);
    }
  }

  /**
   * Mirrors registerListener and does nothing for a null listener.
   */
  public static <T> void unregisterListener(Class<T> listenerType, T listener) {
    if (listener != null) {
      HubRepository.getInstance().removeListener(listenerType, listener);
    }
  }

}
