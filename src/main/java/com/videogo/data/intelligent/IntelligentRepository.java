/*
 * Wraps three manual-rule operations in DataRequest objects: fetching a page of rules, saving
 * rules through the local data source, and executing one rule remotely. IntelligentRepository is a
 * lazily created singleton that is passed into a new IntelligentRealmDataSource or
 * IntelligentRemoteDataSource on each call. The page request reads local data first and falls back
 * to remote, except in its flow variant, which reports the local value and then always fetches
 * remote. The save request only writes locally, and the execute request only goes remote. Async
 * paths run on mExecutor and deliver results or errors through runOnUiThread.
 */
package com.videogo.data.intelligent;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.intelligent.impl.IntelligentRealmDataSource;
import com.videogo.data.intelligent.impl.IntelligentRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.Intelligent.ManualRulePageResponse;
import com.videogo.model.v3.intelligent.ManualRulePage;

import java.util.List;

public class IntelligentRepository extends BaseRepository {

  /**
   * Only getInstance writes this field. Because it is volatile, a thread that sees it non-null
   * also sees the constructed repository under double-checked locking.
   */
  public static volatile IntelligentRepository mInstance = null;

  /**
   * The outer null test avoids the lock after creation. The inner test, made under the class lock,
   * stops two racing threads from both creating an instance.
   */
  public static IntelligentRepository getInstance() {
    if (mInstance == null) {
      synchronized (IntelligentRepository.class) {
        if (mInstance == null) {
          mInstance = new IntelligentRepository();
        }
      }
    }
    return mInstance;
  }
  /**
   * page and pageSize are captured and passed unchanged to both sources. This method checks
   * neither value, so, for example, a page of 0 or a negative pageSize goes straight through.
   */
  public static DataRequest<ManualRulePageResponse, VideoGoNetSDKException> getManualRulePageList(final
      int page,
      final int pageSize) {

    return
        new BaseDataRequest<ManualRulePageResponse, VideoGoNetSDKException>() {
          // The data argument is ignored. A null return means nothing is stored for this page, and
          // it triggers the remote fallback in asyncGet and localRemote.
          @Override
          public final ManualRulePageResponse rawLocal(final ManualRulePageResponse data) {
            return new IntelligentRealmDataSource(IntelligentRepository.getInstance())
                .getManualRulePageList(page,pageSize);
          }

          @Override
          public final ManualRulePageResponse remote() throws VideoGoNetSDKException {
            return super.remote();
          }

          // Each call builds a new remote source, so each invocation is a separate request for the
          // same page and pageSize.
          @Override
          public final ManualRulePageResponse rawRemote(ManualRulePageResponse data)
              throws VideoGoNetSDKException {
            return new IntelligentRemoteDataSource(IntelligentRepository.getInstance())
                .getManualRulePageList(page,pageSize);
          }

          // Local data is delivered when present; otherwise the remote data is fetched.
          @Override
          public final void asyncGet(final AsyncListener<ManualRulePageResponse, VideoGoNetSDKException> listener) {
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  final ManualRulePageResponse localData = rawLocal(null);
                  if (localData != null) {
                    if (listener != null) {
                      runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                          listener.onResult(wrap(localData), From.LOCAL);
                        }
                      });
                    }
                    // This return means a local hit never reaches rawRemote, so this call does not
                    // refresh the page from the remote source.
                    return;
                  }
                  // This is reached only when rawLocal returned null. A VideoGoNetSDKException
                  // thrown here goes to onError; rawLocal declares no checked exception.
                  final ManualRulePageResponse remoteData = rawRemote(null);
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

          // Skips the local source entirely and delivers the value from remote() to onResult
          // without wrapping it.
          @Override
          public final void asyncRemote(final AsyncListener<ManualRulePageResponse, VideoGoNetSDKException> listener) {
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  final ManualRulePageResponse data = remote();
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
          public final void asyncGet(final AsyncFlowListener<ManualRulePageResponse, VideoGoNetSDKException> listener) {
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  // In the flow variant, onLocal is posted even when localData is null, and
                  // rawRemote runs either way. On success the listener gets onLocal, then
                  // onRemote, posted in that order.
                  final ManualRulePageResponse localData = rawLocal(null);
                  if (listener != null) {
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        listener.onLocal(wrap(localData));
                      }
                    });
                  }
                  // If this remote fetch throws, onLocal has already been posted. The listener
                  // then sees onLocal followed by onError.
                  final ManualRulePageResponse remoteData = rawRemote(null);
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

          // get defers to localRemote, so it reads local data first.
          @Override
          public final ManualRulePageResponse get() throws VideoGoNetSDKException {
            return localRemote();
          }

          // Example: a stored page returns without any remote call. If rawLocal gives null,
          // rawRemote supplies the result, and a null from the remote source is passed to wrap as
          // it is.
          @Override
          public final ManualRulePageResponse localRemote() throws VideoGoNetSDKException {
            ManualRulePageResponse localData = rawLocal(null);
            if (localData != null) {
              return wrap(localData);
            }
            return wrap(rawRemote(null));
          }

          // Reverses the order: a non-null remote page wins, and only a null remote answer falls
          // back to local. An exception from rawRemote propagates, and the local copy is not
          // tried.
          @Override
          public final ManualRulePageResponse remoteLocal() throws VideoGoNetSDKException {
            ManualRulePageResponse remoteData = rawRemote(null);
            if (remoteData != null) {
              return wrap(remoteData);
            }
            return wrap(rawLocal(null));
          }
        };
  }

  /**
   * SaveRequest keeps a reference to this list and writes it only when one of its methods runs, so
   * changes made to the list before then are saved too.
   */
  public static DataRequest<Boolean, Exception> saveManualRulePageList(List<ManualRulePage> manualRulePageList) {
    return new SaveRequest(manualRulePageList);
  }

  /**
   * A write-only request. Every get-style method and both asyncGet overloads call rawLocal, which
   * stores the list through IntelligentRealmDataSource and reports true.
   */
  private static class SaveRequest extends BaseDataRequest<Boolean, Exception> {

    private List<ManualRulePage> list;

    public SaveRequest(List<ManualRulePage> list) {
      this.list = list;
    }

    @Override
    public final Boolean remote() throws Exception {
      return super.remote();
    }

    /**
     * Returns true as soon as saveManualRulePageList returns. A failure shows up only as a thrown
     * exception, which the async paths forward to onError.
     */
    @Override
    public final Boolean rawLocal(Boolean data) {
      new IntelligentRealmDataSource(IntelligentRepository.getInstance())
          .saveManualRulePageList(list);
      return true;
    }

    /**
     * Catches Exception, so any failure during the save, checked or runtime, reaches onError
     * instead of ending the task silently.
     */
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

    /**
     * Calls remote() and, once it returns, reports null from REMOTE instead of a Boolean. rawLocal
     * is not called on this path.
     */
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

    /**
     * The flow variant reports only onLocal(true) or onError; no onRemote callback follows.
     */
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

    /**
     * get, localRemote and remoteLocal all save locally and return true; none of them calls a
     * remote source.
     */
    @Override
    public final Boolean get() throws Exception {
      return remoteLocal();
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
  }

 /**
  * Sends ruleId only to IntelligentRemoteDataSource and passes the returned list of strings
  * through as that source returns it.
  */
 public static DataRequest<List<String>, Exception> executeManualRule(final String ruleId) {

    return
        new BaseDataRequest<List<String>, Exception>() {
          @Override
          public final List<String> remote() throws Exception {
            return super.remote();
          }

          // This request has no local source, so the data argument is ignored and each call makes
          // a new remote request.
          @Override
          public final List<String> rawRemote(List<String> data) throws Exception {
            return new IntelligentRemoteDataSource(IntelligentRepository.getInstance())
                .executeManualRule(ruleId);
          }

          // Catches Exception, so any failure from the remote source, not only
          // VideoGoNetSDKException, reaches onError.
          @Override
          public final void asyncGet(final AsyncListener<List<String>, Exception> listener) {
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  final List<String> remoteData = rawRemote(null);
                  if (listener != null) {
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        listener.onResult(wrap(remoteData), From.REMOTE);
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
          public final void asyncRemote(final AsyncListener<List<String>, Exception> listener) {
            // Goes through remote() and delivers its value unwrapped, unlike asyncGet, which
            // passes rawRemote's result through wrap.
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  final List<String> data = remote();
                  if (listener != null) {
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        listener.onResult(data, From.REMOTE);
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

          // In the flow variant, only onRemote or onError fires, because no local value exists to
          // report first.
          @Override
          public final void asyncGet(final AsyncFlowListener<List<String>, Exception> listener) {
            mExecutor.execute(new Runnable() {
              @Override
              public void run() {
                try {
                  final List<String> remoteData = rawRemote(null);
                  if (listener != null) {
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        listener.onRemote(wrap(remoteData));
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

          // get routes to remoteLocal, which here makes the same single remote call as
          // localRemote.
          @Override
          public final List<String> get() throws Exception {
            return remoteLocal();
          }

          @Override
          public final List<String> localRemote() throws Exception {
            return wrap(rawRemote(null));
          }

          @Override
          public final List<String> remoteLocal() throws Exception {
            return wrap(rawRemote(null));
          }
        };
  }

  /**
   * A null listener is ignored. Registering goes through getInstance, so it creates the singleton
   * if needed.
   */
  public static <T> void registerListener(Class<T> listenerType, T listener) {
    if (listener != null) {
      IntelligentRepository.getInstance().addListener(listenerType, listener);
    }
  }

  /**
   * Mirrors registerListener and does nothing for a null listener.
   */
  public static <T> void unregisterListener(Class<T> listenerType, T listener) {
    if (listener != null) {
      IntelligentRepository.getInstance().removeListener(listenerType, listener);
    }
  }

}
