/*
 * Tracks the order of configured business keys during each app lifecycle and, on login, checks one
 * earlier lifecycle's keys against funnel paths. init subscribes to login events and loads paths
 * from the biz_flow string array on an io thread. log stores each configured key with a rising
 * index. onLoginEvent reads the stored keys, reports every completed path, then deletes the
 * records it read. keySet, flowSet, index and analyzing are the state these steps share.
 */
package com.videogo.log.flow.biz;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.common.R;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.log.flow.ConversionAnalysisEvent;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des: 业务漏斗分析
 **/
public class BizFlowManager {
    public static final String TAG = "BizFlowManager";
    public static final BizFlowManager Instance = new BizFlowManager();
    public static BizFlowManager getInstance() {
        return Instance;
    }

    /**
     * Starts at 0 and advances only for keys that pass the keySet check, giving stored records
     * their call order.
     */
    public AtomicInteger index = new AtomicInteger(0);
    /**
     * Holds every key named in any path; log drops other keys, and the set is empty until initData
     * has run.
     */
    public Set<Integer> keySet = new HashSet<>();
    /**
     * Holds each path prefix of two or more keys: "1-2-3" adds [1,2] and [1,2,3], and equal
     * prefixes from several entries collapse into one.
     */
    public Set<List<Integer>> flowSet = new HashSet<>();
    public volatile boolean analyzing = false;

    public void init() {
        EventBus.getDefault().register(this);

        // Because loading runs deferred on an io thread, log calls made before it finishes store
        // nothing.
        Observable.defer(new Callable<ObservableSource<Boolean>>() {

            @Override
            public ObservableSource<Boolean> call() throws Exception {
                initData();
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io()).subscribe();

    }

    public void log(int key) {
        if (keySet.contains(key)) {
            // The empty observer ignores the write's result and any error.
            BizFlowRepository.logBizKey(index.getAndIncrement(), key).rxLocal()
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Checking and setting under one lock lets at most one analysis run; other login events
        // return at once.
        synchronized (this) {
            if (analyzing) {
                return;
            }
            analyzing = true;
        }
        BizFlowRepository.getLastBizFlow().rxLocal()
                .doOnNext(new Consumer<List<BizKeyInfo>>() {
                    @Override
                    public void accept(List<BizKeyInfo> bizKeyInfos) throws Exception {
                        // With no earlier records, nothing is reported or deleted.
                        if (bizKeyInfos.isEmpty()) {
                            return;
                        }
                        String lid = bizKeyInfos.get(0).realmGet$lid();
                        for (List<Integer> flow : flowSet) {
                            if (flow.isEmpty()) {
                                continue;
                            }
                            int step = 0;
                            // The flow is matched as an in-order subsequence: step advances on
                            // each matching key and resets after a full match, so every completed
                            // occurrence is reported; for [1,2] and keys 1,3,2,1,2 it reports
                            // twice.
                            for(int i = 0; i < bizKeyInfos.size(); i++) {
                                Integer flowKey = flow.get(step);
                                // A null flow entry ends the scan for that flow.
                                if (flowKey == null) {
                                    break;
                                }
                                if (flowKey.equals(bizKeyInfos.get(i).realmGet$key())) {
                                    step++;
                                }
                                if (step >= flow.size()) {
                                    reportFlow(flow);
                                    step = 0;
                                }
                            }
                        }
                        // Deleting only after every flow was checked means these records are not
                        // matched again on a later login.
                        BizFlowRepository.removeBizFlow(lid).local();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<BizKeyInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Set under the lock above and cleared on both completion and error, so a
                        // failed read does not block later logins.
                    }

                    @Override
                    public void onNext(List<BizKeyInfo> bizFlowSimpleResult) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        analyzing = false;
                    }

                    @Override
                    public void onComplete() {
                        analyzing = false;
                    }
                });
    }

    private void reportFlow(List<Integer> flow) {
        // Joins the keys with "-", e.g. [1,2,3] becomes "1-2-3", the same form as a biz_flow
        // entry.
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < flow.size(); i++) {
            if (i != 0) {
                path.append("-");
            }
            path.append(flow.get(i));
        }
        LogUtil.debugLog(TAG, "event path :  " + path.toString());

        ConversionAnalysisEvent event = new ConversionAnalysisEvent(2);
        event.path = path.toString();
        OblatixLog.log(event);
    }

    private void initData() {
        try {
            String[] paths = LocalInfo.getInstance().getContext().getResources().getStringArray(R.array.biz_flow);
            for (String pString : paths) {
                String[] subPath = pString.split("-");
                // An entry with a single key forms no path and adds nothing, not even to keySet.
                if (subPath.length > 1) {
                    List<Integer> path = new ArrayList<>();
                    for (int i = 0; i < subPath.length; i++) {
                        // A non-numeric part makes Integer.valueOf throw; the catch then ends
                        // loading and keeps what was added so far.
                        keySet.add(Integer.valueOf(subPath[i]));
                        path.add(Integer.valueOf(subPath[i]));
                        if (i > 0) {
                            // 需要跳过第一个
                            flowSet.add(new ArrayList<>(path));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
