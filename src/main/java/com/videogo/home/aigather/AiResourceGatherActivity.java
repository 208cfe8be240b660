/*
 * Shows the resources of one AI gather, chosen by the gather id in the launching intent, in a
 * two-column drag grid, and lets the user drag a resource out of the gather onto the home page.
 * onCreate binds the layout and view model and calls initData, which runs updateList on a pool
 * thread to find the gather among the locally stored gathers of the current group. Back on the
 * main thread it either finishes, when no gather was found, or builds the grid; onResume repeats
 * the load and then refreshes the adapter. The drag callbacks drive the label animations, and a
 * drop past closeBg calls toHome, which splits the resource into its own gather, rewrites or
 * dissolves the original and reorders the home-page list. The activity and its adapter share
 * aiResourceInfoList, so edits made here show up on the next notifyDataSetChanged.
 */
package com.videogo.home.aigather;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.homepage.RefreshGroupListEvent;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.home.aigather.vm.AiResourceGatherVM;
import com.videogo.home.homepage.data.HomePageDataUtils;
import com.videogo.home.widget.DragSortGridView;
import com.videogo.homepage.BR;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.ModuleHomePageActivityAiresourceGatherBinding;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.reactnative.navigator.RNHomePageGuideNavigator;
import com.videogo.resources.airesoureces.AiResourceGatherSortHelper;
import com.videogo.resources.airesoureces.AiResourceSortHelper;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/homepage/AiResourceGatherActivity", extras = 5)
public class AiResourceGatherActivity extends BaseActivity implements DragSortGridView.OnDragSelectListener {
    public static final String TAG = AiResourceGatherActivity.class.getSimpleName();

    public ModuleHomePageActivityAiresourceGatherBinding viewDataBinding;
    /**
     * Read from CameraGroupHelper in initData; it scopes both the local gather lookup and the
     * home-page list that toHome rewrites.
     */
    public int currentGroupId;
    /**
     * Keeps the original gather id for the whole session, even after toHome renames aiGatherInfo,
     * so the home-list search and the sort-cache keys still find the original entry.
     */
    public String gatherId; //聚合id
    public String gatherName; //聚合名称
    public AiResourceGatherVM aiResourceGatherVM;
    public CompositeDisposable mCompositeSubscription;
    /**
     * Null until updateList finds the gather; initData finishes instead of calling initView while
     * it is null, which keeps initDragGridView from dereferencing it.
     */
    public AiGatherInfo aiGatherInfo;
    /**
     * This instance is handed to the adapter and refilled in place by updateList rather than
     * reassigned, so the adapter keeps reading current content.
     */
    public List<AiResourceInfo> aiResourceInfoList = new ArrayList<>();
    public AiResourceGatherAdapter aiResourceGatherAdapter;
    /**
     * Both animators are built lazily on first use and then reused for every later drag.
     */
    public ObjectAnimator startToHomeAnimation;
    public ObjectAnimator stopToHomeAnimation;
    /**
     * The label starts shifted down by this many pixels, and the animators slide it between this
     * offset and 0.
     */
    public int toHomeTvHeight; //到首页view高度

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.module_home_page_activity_airesource_gather);
        aiResourceGatherVM = new AiResourceGatherVM();
        viewDataBinding.setVariable(BR.aiResourceGatherVM, aiResourceGatherVM);
        mCompositeSubscription = new CompositeDisposable();
        // Must come after the view model and disposable container exist, since initData shows
        // loading through the view model and its observer adds to mCompositeSubscription.
        initData();
    }

    @Override
    public void finish() {
        // Empties and disables the frame the grid was given through setAnimFrame before the
        // activity closes; the fade pair is applied again after super.finish for the exit.
        if (null != viewDataBinding.smartDeviceDragBg) {
            viewDataBinding.smartDeviceDragBg.removeAllViews();
            viewDataBinding.smartDeviceDragBg.setEnabled(false);
        }
        super.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    private void initDragGridView() {
        // Two columns, matching the adapter's margins, which alternate between even and odd
        // positions.
        viewDataBinding.smartDeviceGatherDsg.setNumColumns(2);
        viewDataBinding.smartDeviceGatherDsg.setAnimFrame(viewDataBinding.smartDeviceDragBg);
        viewDataBinding.smartDeviceGatherDsg.setDragModel(1);
        viewDataBinding.smartDeviceGatherDsg.setOnDragSelectListener(this);
        // Needs aiGatherInfo to be non-null; initView is only reached from initData after that
        // check.
        aiResourceGatherAdapter = new AiResourceGatherAdapter(this, aiResourceInfoList, aiGatherInfo.getGatherId());
        viewDataBinding.smartDeviceGatherDsg.setAdapter(aiResourceGatherAdapter);
    }

    private void initToHomeView(){
        viewDataBinding.toHomeTv.setVisibility(View.GONE);
        // The label is hidden and pushed down by 80dp so the start animation can slide it up into
        // place.
        toHomeTvHeight = CommonUtils.dip2px(AiResourceGatherActivity.this, 80);
        viewDataBinding.toHomeTv.setTranslationY(toHomeTvHeight);
    }

    private void initView() {
        viewDataBinding.smartDeviceGatherCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initDragGridView();
        initToHomeView();
    }

    @Override
    public void onPutDown(View view, View view1) {
        // A drop first retracts the label, whether or not it lands past closeBg, and undoes the
        // 1.1 scale set in onDragSelect.
        stopToHomeAnimation();
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        // The item comes from the tag the adapter sets in getView; a null tag leaves the data
        // untouched.
        AiResourceInfo itemData = (AiResourceInfo) view.getTag(R.id.drag_item_data);

        if (itemData != null) {
            LogUtil.d(TAG, "item data : " + itemData.getResourceId());
            // The threshold check inside toHome measures the second view passed to onPutDown, not
            // the one rescaled above.
            toHome(itemData, view1);
            aiResourceGatherAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 释放后view是否超过closeBg
     * @param view 当前移动的view
     * @return true 释放  false 取消移除
     */
    private boolean isRemoveToHome(View view){
        //金刚区屏幕位置,上下左右，宽高边界
        Rect smartDeviceRect = new Rect();
        view.getGlobalVisibleRect(smartDeviceRect);
        int bottomMoveDis = smartDeviceRect.bottom;

        Rect closeIvRect = new Rect();
        viewDataBinding.closeBg.getGlobalVisibleRect(closeIvRect);
        int topIvDis = closeIvRect.top;

        // True when the dragged view's bottom edge reaches more than half of 80dp below closeBg's
        // top; e.g. if 80dp is 160px the cutoff is 80px, so a bottom at 1900 against a top at 1800
        // (overlap 100) counts as a drop to home, while 1850 (overlap 50) does not.
        return bottomMoveDis - topIvDis > CommonUtils.dip2px(AiResourceGatherActivity.this, 80)/2? true: false;
    }

    private void startToHomeAnimation() {
        if (null == startToHomeAnimation) {
            // Slides the label up from the full offset, through half, to 0 in one 200ms run; only
            // when it ends is the close icon swapped for the virtual label.
            startToHomeAnimation = ObjectAnimator.ofFloat(viewDataBinding.toHomeTv, "translationY", toHomeTvHeight, toHomeTvHeight/2, 0);
            startToHomeAnimation.setDuration(200);
            startToHomeAnimation.setRepeatCount(0);
            startToHomeAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    viewDataBinding.smartDeviceGatherCloseIv.setVisibility(View.GONE);
                    viewDataBinding.toHomeTvVirtual.setVisibility(View.VISIBLE);
                }
            });
        }
        // A repeated call during the slide does nothing instead of restarting it.
        if (startToHomeAnimation.isRunning()) {
            return;
        }
        // A still-running slide-down is reversed before the slide-up starts, since both drive the
        // same translationY.
        if (null != stopToHomeAnimation) {
            if (stopToHomeAnimation.isRunning()) {
                stopToHomeAnimation.reverse();
            }
        }
        startToHomeAnimation.start();
        // The label is made visible as the slide begins, so it appears from below its final place.
        viewDataBinding.toHomeTv.setVisibility(View.VISIBLE);
    }

    private void stopToHomeAnimation() {
        if (null == stopToHomeAnimation) {
            // Mirror of the start animation, from 0 down to the full offset; its end listener
            // hides the label, restores the close icon and resets text and colour to the idle hint
            // that onMove also uses.
            stopToHomeAnimation = ObjectAnimator.ofFloat(viewDataBinding.toHomeTv, "translationY", 0, toHomeTvHeight/2, toHomeTvHeight);

            stopToHomeAnimation.setDuration(200);
            stopToHomeAnimation.setRepeatCount(0);
            stopToHomeAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    viewDataBinding.toHomeTv.setVisibility(View.GONE);
                    viewDataBinding.smartDeviceGatherCloseIv.setVisibility(View.VISIBLE);
                    viewDataBinding.toHomeTv.setText("拖到此处放至首页");
                    viewDataBinding.toHomeTv.setTextColor(getResources().getColor(R.color.c2));
                }
            });
        }
        // As in startToHomeAnimation, a repeated call while sliding is ignored and a running
        // slide-up is reversed first.
        if (stopToHomeAnimation.isRunning()) {
            return;
        }

        if (null != startToHomeAnimation) {
            if (startToHomeAnimation.isRunning()) {
                startToHomeAnimation.reverse();
            }
        }
        stopToHomeAnimation.start();
        // The virtual label goes away at once, whereas the close icon returns only when the
        // slide-down ends.
        viewDataBinding.toHomeTvVirtual.setVisibility(View.GONE);
    }

    @Override
    public void onDragSelect(View view) {
        // Enlarges the picked-up item; onPutDown scales it back to 1.0.
        view.setScaleX(1.1f);
        view.setScaleY(1.1f);
        aiResourceGatherAdapter.notifyDataSetChanged();
        startToHomeAnimation();
        // The listener only logs raw coordinates while moving and returns false, so it consumes
        // nothing and the view's normal touch handling still runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_MOVE){
                    LogUtil.d(TAG,"getRawY : "+event.getRawY()+"   getRawX :  "+event.getRawX());
                }
                return false;
            }
        });
    }

    @Override
    public void onMove(View view, float v, float v1) {
        // Updates the hint on every move: yellow release text once isRemoveToHome is true, the
        // idle text and colour otherwise, so the label matches what a drop at that point would do.
        if(isRemoveToHome(view)){
            viewDataBinding.toHomeTv.setText("松开放至首页");
            viewDataBinding.toHomeTv.setTextColor(getResources().getColor(R.color.yellow_1));
        }else {
            viewDataBinding.toHomeTv.setText("拖到此处放至首页");
            viewDataBinding.toHomeTv.setTextColor(getResources().getColor(R.color.c2));
        }
    }

    public void initData() {
        // Both extras are read as they are; a missing gather id leaves gatherId null, and since
        // TextUtils.equals treats two nulls as equal, only a stored gather with a null id would
        // then match.
        gatherId = getIntent().getStringExtra("com.oblatix.smart.EXT_GATHER_ID");
        gatherName = getIntent().getStringExtra("com.oblatix.smartEXTRA_AI_GATHER_NAME");
        currentGroupId = CameraGroupHelper.INSTANCE.getCurrentGroupId();
        // Reset so the null check in the observer reflects only this load.
        aiGatherInfo = null;
        aiResourceGatherVM.setShowLoading(true);
        showWaitingDialog("");
        // defer runs updateList at subscription time on the long pool, and the result is delivered
        // on the main thread.
        Observable.defer(new Callable<ObservableSource<?>>() {
            @Override
            public ObservableSource<?> call() throws Exception {
                updateList();
                return Observable.just(true);
            }
        })
                .subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        dismissWaitingDialog();
                        aiResourceGatherVM.setShowLoading(false);
                        // onNext and onError follow the same path, so after an error the grid is
                        // still shown if updateList had already set aiGatherInfo.
                        if (aiGatherInfo == null) {
                            finish();
                            return;
                        }
                        initView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitingDialog();
                        aiResourceGatherVM.setShowLoading(false);
                        if (aiGatherInfo == null) {
                            finish();
                            return;
                        }
                        initView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle step is reported to the shared React Native instance manager, as in
        // onResume and onPause, because the grid's cards are React Native views.
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostDestroy(this);
        if (mCompositeSubscription != null) {
            // clear disposes pending loads, so their observers no longer call finish or initView
            // after the activity is destroyed.
            mCompositeSubscription.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostResume(this, null);
        Observable.defer(new Callable<ObservableSource<?>>() {
            @Override
            public ObservableSource<?> call() throws Exception {
                // Waits 50ms before reloading; on the first resume this load runs alongside the
                // one started by initData, and both call updateList.
                Thread.sleep(50);
                updateList();
                return Observable.just(true);
            }
        })
                .subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The adapter stays null until initView has run, so a resume before that
                        // only starts the guide.
                        if (aiResourceGatherAdapter != null) {
                            aiResourceGatherAdapter.notifyDataSetChanged();
                        }
                        // The guide is started after each reload that finishes without error, so
                        // on every such resume.
                        RNHomePageGuideNavigator.startRnHomePageGuide(AiResourceGatherActivity.this,RNHomePageGuideNavigator.SETPLACEMENT_NOVICE_GUIDE);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostPause(this);
    }

    private void updateList() {
        boolean isExist = false;
        // Reads only the locally stored gathers of the current group; the first entry with a
        // matching id wins.
        List<AiGatherInfo> aiGatherInfoList = DeviceRepository.getAiGather(currentGroupId).local();
        for (AiGatherInfo tmpAiGatherInfo : aiGatherInfoList) {
            if (TextUtils.equals(tmpAiGatherInfo.getGatherId(), gatherId)) {
                aiGatherInfo = tmpAiGatherInfo;
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            // This runs on the pool thread and finish touches views, so it is posted to the main
            // thread; the code below still runs if aiGatherInfo holds a value from an earlier load.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
        if (null != aiGatherInfo) {
            aiResourceGatherVM.convertAiGatherInfo(aiGatherInfo);
            // The first resource's set tag name replaces the intent's name when it is non-empty;
            // otherwise the intent's name stays.
            if (null != aiGatherInfo.getAiResourceInfoList() && null != aiGatherInfo.getAiResourceInfoList().get(0)) {
                if(!TextUtils.isEmpty(aiGatherInfo.getAiResourceInfoList().get(0).getSetTagName())) {
                    gatherName = aiGatherInfo.getAiResourceInfoList().get(0).getSetTagName();
                }
            }
            aiResourceGatherVM.setGatherName(gatherName);
            // Clearing and refilling keeps the same list object the adapter holds. The adapter reads it
            // on the main thread, so it is refilled there, ahead of the notify that onNext posts.
            final List<AiResourceInfo> resources = aiGatherInfo.getAiResourceInfoList();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    aiResourceInfoList.clear();
                    aiResourceInfoList.addAll(resources);
                }
            });
        }
    }


    /**
     * 移入首页，创建新聚合到首页数据，从原聚合中删除元素，排序等
     */
    private void toHome(AiResourceInfo aiResourceInfo, View view) {
        //移动未超过界限，不创建新聚合
        if(!isRemoveToHome(view)){
            return;
        }
        // Removes the dragged resource from the grid's list by equals and redraws; the copy inside
        // aiGatherInfo is removed separately below by resource id.
        aiResourceInfoList.remove(aiResourceInfo);
        aiResourceGatherAdapter.notifyDataSetChanged();
        //更新首页资源排序
        HomePageDataUtils.getInstance().updateResourceGatherInfo(aiResourceInfo, false);

        //创建新的聚合资源，插入首页数据，与移除的顺序保存一致
        AiGatherInfo newAiGatherInfo = new AiGatherInfo();
        // The new gather uses the moved resource's id as its gather id and holds only that
        // resource, with the resource's group and set tag.
        newAiGatherInfo.setGatherId(aiResourceInfo.getResourceId());
        // This local list shadows the field, which is why the count at the end reads
        // this.aiResourceInfoList explicitly.
        List<AiResourceInfo> aiResourceInfoList = new ArrayList<>();
        aiResourceInfoList.add(aiResourceInfo);
        newAiGatherInfo.setAiResourceInfoList(aiResourceInfoList);
        newAiGatherInfo.setGroupId(aiResourceInfo.getGroupId());
        newAiGatherInfo.setSetTag(aiResourceInfo.getSetTag());
        DeviceRepository.saveAiGather(newAiGatherInfo, false).local();


        //从原聚合中删除元素
        List<AiResourceInfo> moveAfterResourceList = aiGatherInfo.getAiResourceInfoList();
        // Breaking right after remove stops the for-each before its iterator advances, which on a
        // fail-fast list such as ArrayList would throw ConcurrentModificationException; only the
        // first match is removed.
        for (AiResourceInfo resourceInfo : moveAfterResourceList) {
            if (TextUtils.equals(aiResourceInfo.getResourceId(), resourceInfo.getResourceId())) {
                moveAfterResourceList.remove(resourceInfo);
                break;
            }
        }

        aiGatherInfo.setAiResourceInfoList(moveAfterResourceList);


        boolean isInsertedNewAiGatherInfo = false;//原聚合是否只剩一个资源
        // One remaining resource means the gather no longer groups anything; e.g. a gather of 2
        // minus the dragged one leaves 1, so the original is deleted, saved again under the
        // remaining resource's id as a single-resource gather, its sort cache is cleared and the
        // screen closes.
        if (moveAfterResourceList.size() == 1) {
            //最后一个资源删除后会删除整个aigather，并且将第一个设置为普通资源
            DeviceRepository.deleteAiGather(aiGatherInfo).local();

            AiResourceInfo tempResourceInfo = moveAfterResourceList.get(0);
            HomePageDataUtils.getInstance().updateResourceGatherInfo(tempResourceInfo, false);


            //直接以新建资源创建新aigather，插入元素原位置，原聚合在最后一个元素移动后被删除，元素在sp中被更新
            aiGatherInfo.setAiResourceInfoList(moveAfterResourceList);
            aiGatherInfo.setGatherId(tempResourceInfo.getResourceId());
            DeviceRepository.saveAiGather(aiGatherInfo, false).local();

            //本地缓冲置空,已移动到最后一个元素，不用更新sp中元素
            AiResourceGatherSortHelper.getInstance().clearAiInfoGatherListSort(gatherId);
            // finish only schedules the close; the rest of this method still runs and updates the
            // home list.
            finish();
            isInsertedNewAiGatherInfo = true;
        } else {
            //更新资源排序,更新该设备下的资源排序,更新元素
            DeviceRepository.saveAiGather(aiGatherInfo, false).local();
            // Stores the reduced gather and its new resource order under the original gatherId.
            AiResourceGatherSortHelper.getInstance().saveAiInfoGatherList(aiGatherInfo.getAiResourceInfoList(), gatherId);
        }

        //将首页数据的对应的聚合排序修改
        List<AiGatherInfo> homeAiGatherInfoList = CameraGroupHelper.INSTANCE.getCameraGroupById(currentGroupId).getAiGatherInfoList();
        for (int i = 0; i< homeAiGatherInfoList.size(); i++) {
            AiGatherInfo tempAiGatherInfo = homeAiGatherInfoList.get(i);
            // Matches on the field gatherId, which still holds the original id after aiGatherInfo
            // was renamed above; e.g. home [A, G, B] with X dragged from G gives [A, G, X, B], and
            // if G held only X and Y it becomes [A, Y, X, B]. If G is not found, nothing is
            // inserted.
            if (TextUtils.equals(gatherId, tempAiGatherInfo.getGatherId())) {
                //原聚合只剩一个资源时，用更新后的聚合替换首页中的原聚合
                if (isInsertedNewAiGatherInfo) {
                    homeAiGatherInfoList.remove(i);
                    homeAiGatherInfoList.add(i, aiGatherInfo);
                }
                homeAiGatherInfoList.add(i + 1, newAiGatherInfo);
                break;
            }
        }


        //更新首页排序
        AiResourceSortHelper.getInstance().saveAiInfoList(homeAiGatherInfoList, currentGroupId);
        CameraGroupHelper.INSTANCE.setAiGatherInfoList(currentGroupId, homeAiGatherInfoList, true, false);

        aiResourceGatherVM.setAiResourceCount(this.aiResourceInfoList.size());
        // Posts a refresh so subscribers of RefreshGroupListEvent redraw the group list.
        EventBus.getDefault().post(new RefreshGroupListEvent(null, false));

    }

}
