/*
 * Lets the user long-press and drag home-page device cards, swapping only two large camera cards,
 * two small camera cards or two smart-device cards, and, when HomePageConfig.isGather is on,
 * merging one smart-device card into a matching one. onSelectedChanged stores and enlarges the
 * dragged holder. Each frame, onChildDraw measures the holder's overlap with every visible card
 * and runs a 100 ms timer while the overlap stays at least three fifths of the stored area; after
 * five ticks it marks the hovered card selected. On release, picUpAnimation shrinks the dragged
 * card into that selected card and reports onGether. The helper never edits deviceList; reordering
 * and merging are only reported through HomePageDeviceListSortListener.
 */
package com.videogo.home.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.data.device.DeviceRepository;
import com.videogo.home.aicard.vh.DeviceListSmartDeviceCardVH;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.vh.DeviceListCameraCardVH;
import com.videogo.home.cameracard.vh.DeviceListSmallCameraCardVH;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.util.HomePageConfig;
import com.videogo.util.LogUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页控制器拖拽排序工具类
 */
public class HomePageDeviceSortHelper extends ItemTouchHelper.Callback {
    public String TAG = HomePageDeviceSortHelper.class.getSimpleName();
    /**
     * Last drag offsets seen while the finger was down, saved by onChildDrawOver; picUpAnimation
     * starts its translation from them, which is where the card sat at release.
     */
    public float dX;
    public float dY;
    /**
     * Pixel area of the dragged card's visible rectangle, measured only while it is still 0, so
     * the first card ever picked up sets it for all later drags; onChildDraw compares each overlap
     * against three fifths of it.
     */
    public int itemAera;
    // 是否在执行放手后的移回动画
    public boolean isUpAnimationing;
    /**
     * The list passed in by the owner; adapter positions are used directly as indexes into it, so
     * its order has to match the adapter's.
     */
    public ObservableArrayList<ItemViewType> deviceList;
    /**
     * Both are filled lazily by the first clearView or gather-mode onChildDraw; the cast requires
     * the RecyclerView to use HomePageGridLayoutManager.
     */
    public HomePageGridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Holder last picked up or released; picUpAnimation animates this one and passes it to
     * onGether, and onSelectedChanged still reports it after the drag ends and the incoming holder
     * is null.
     */
    public RecyclerView.ViewHolder vh;
    /**
     * One interpolator shared by the highlight, un-highlight and release animations.
     */
    public final AccelerateDecelerateInterpolator interpolator;

    public HomePageDeviceSortHelper(ObservableArrayList<ItemViewType> deviceList) {
        this.deviceList = deviceList;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * A long press on any card asks to start a drag; getMovementFlags then decides whether that
     * card may actually move.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Swipe is never started by touch, which is why onSwiped can stay empty.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Runs when the drag interaction ends; after the superclass resets the dragged view, any
     * visible card still scaled above 1, from the 1.05 pick-up or the 1.2 merge highlight, is put
     * back to 1 before the listener is told.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        LogUtil.d(TAG, "clearView-");
        super.clearView(recyclerView, viewHolder);

        if (layoutManager == null) {
            layoutManager = (HomePageGridLayoutManager) recyclerView.getLayoutManager();
            this.recyclerView = recyclerView;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            RecyclerView.ViewHolder viewHolderItem = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolderItem != null && (viewHolderItem.itemView.getScaleX() > 1 || viewHolderItem.itemView.getScaleY() > 1)) {
                viewHolderItem.itemView.setScaleX(1);
                viewHolderItem.itemView.setScaleY(1);
            }
        }
        if (homePageDeviceListSortListener != null) {
            homePageDeviceListSortListener.clearView(recyclerView, viewHolder);
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        recyclerView.getAdapter().getItemCount();
        int cameraCardNum = 0;
        int smartDeviceNum = 0;
        // Counts over the whole list, not only visible cards; large and small camera cards share
        // one count.
        for (ItemViewType itemViewType : deviceList) {
            if (itemViewType instanceof DeviceListCameraCardVM || itemViewType instanceof DeviceListSmallCameraCardVM) {
                cameraCardNum++;
            }
            if (itemViewType instanceof DeviceListSmartDeviceCardVM) {
                smartDeviceNum++;
            }
        }
        // A card may be dragged only if its group has at least two cards. For example, with one
        // camera card and three smart-device cards, the camera card gets flags 0 and cannot be
        // lifted, while each smart card can move in all four directions. The UP|DOWN swipe flags
        // have no effect because isItemViewSwipeEnabled returns false.
        boolean isCameraCard = cameraCardNum > 1 && (viewHolder instanceof DeviceListCameraCardVH || viewHolder instanceof DeviceListSmallCameraCardVH);
        boolean isSmartDeviceCard = smartDeviceNum > 1 && viewHolder instanceof DeviceListSmartDeviceCardVH;
        if (!isCameraCard && !isSmartDeviceCard) {
            return makeMovementFlags(0, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        }
    }

    /**
     * A large and a small camera card are different holder types, so they never swap; returning
     * true lets ItemTouchHelper go on to onMoved.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // 只有摄像机卡片之间，智能设备卡片之间可以移动
        boolean isCameraCard = (viewHolder instanceof DeviceListCameraCardVH && target instanceof DeviceListCameraCardVH) || (viewHolder instanceof DeviceListSmallCameraCardVH && target instanceof DeviceListSmallCameraCardVH);
        boolean isSmartDeviceCard = viewHolder instanceof DeviceListSmartDeviceCardVH && target instanceof DeviceListSmartDeviceCardVH;
        return (isCameraCard || isSmartDeviceCard);
    }

    /**
     * Repeats the same-type check before calling the superclass and forwarding both adapter
     * positions; the helper itself moves nothing in deviceList or the adapter.
     */
    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        boolean isCameraCard = (viewHolder instanceof DeviceListCameraCardVH && target instanceof DeviceListCameraCardVH) || (viewHolder instanceof DeviceListSmallCameraCardVH && target instanceof DeviceListSmallCameraCardVH);
        boolean isSmartDeviceCard = viewHolder instanceof DeviceListSmartDeviceCardVH && target instanceof DeviceListSmartDeviceCardVH;
        if (isCameraCard || isSmartDeviceCard) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            if (homePageDeviceListSortListener != null) {
                homePageDeviceListSortListener.onMoved(fromPos, toPos);
            }
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * viewHolder is null when the drag ends, and vh then keeps the last dragged holder, which is
     * what the listener receives. The area is width times height of the global visible rect: 300
     * by 200 gives 60000, making 36000 the merge threshold in onChildDraw.
     */
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder != null) {
            vh = viewHolder;
            if (itemAera == 0) {
                Rect itemRect = new Rect();
                viewHolder.itemView.getGlobalVisibleRect(itemRect);
                itemAera = (itemRect.right - itemRect.left) * (itemRect.bottom - itemRect.top);
                LogUtil.d(TAG, "onSelectedChanged-itemAera- " + itemAera);
            }
            pickDownAnimation(viewHolder.itemView);
        }

        if (homePageDeviceListSortListener != null) {
            homePageDeviceListSortListener.onSelectedChanged(vh, actionState);
        }
    }

    /**
     * Only logs the pointer position; the superclass picks the target.
     */
    @Override
    public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
        LogUtil.d(TAG, "chooseDropTarget- " + " -curX- " + curX + " -curY- " + curY);
        return super.chooseDropTarget(selected, dropTargets, curX, curY);
    }

    /**
     * Offsets are saved only while the finger is down, so after release dX and dY still hold the
     * last dragged position for picUpAnimation.
     */
    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            LogUtil.d(TAG, "onChildDrawOver-" + " dX- " + dX + " -dY- " + dY + " -isCurrentlyActive- " + isCurrentlyActive);
            this.dX = dX;
            this.dY = dY;
        }
        if (isUpAnimationing) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Without gather mode the default drag drawing is used. Otherwise the holder's adapter
     * position must be a valid index into deviceList; a holder without a position (-1) draws
     * nothing this frame.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (!HomePageConfig.isGather) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        LogUtil.d(TAG, "onChildDraw-" + "dX- " + dX + " -dY- " + dY);
        if (viewHolder.getAdapterPosition() >= 0 && viewHolder.getAdapterPosition() < deviceList.size()) {
            if (layoutManager == null) {
                layoutManager = (HomePageGridLayoutManager) recyclerView.getLayoutManager();
                this.recyclerView = recyclerView;
            }
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            Rect itemRect = new Rect();
            viewHolder.itemView.getGlobalVisibleRect(itemRect);
            boolean isItemSelected = false;
            ItemViewType itemData = deviceList.get(viewHolder.getAdapterPosition());
            // Each frame rescans the visible range; on inactive frames every card is skipped, so
            // isItemSelected stays false and the timer is stopped below.
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                // 跳过被拖动的item本身，非拖动状态下不做合并判断
                if (i == viewHolder.getAdapterPosition() || !isCurrentlyActive) continue;
                final RecyclerView.ViewHolder visibleViewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                ItemViewType visibleItemData = deviceList.get(i);
                Rect visibleItemRect = new Rect();
                visibleViewHolder.itemView.getGlobalVisibleRect(visibleItemRect);
                // Integer threshold: with itemAera 60000, a card must overlap by at least 36000
                // pixels and also pass isSmartDeviceCard before the hover timer runs.
                int overAera = HomePageUtils.getOverRectArea(itemRect, visibleItemRect);
                LogUtil.d(TAG, "-itemAera- " + itemAera + " -overRectArea-" + overAera);
                if (overAera >= 3 * itemAera / 5 && isSmartDeviceCard(itemData, visibleItemData)) {
                    LogUtil.d(TAG, "-itemAera- " + itemAera + " -overRectArea-" + overAera);
                    // The timer task and this listener are created only on the first qualifying
                    // frame and reused after that. As a result count keeps climbing instead of
                    // restarting, and the card captured first is the one that gets highlighted.
                    startRefreshTimer(new RefreshTimerListener() {
                        @Override
                        public void onRefreshTimerCount(int count) {
                            // Timer ticks run off the main thread, so the highlight is posted to
                            // the card's view. With ticks every 100 ms from time 0, the fifth tick
                            // comes about 400 ms into the hover. Later ticks post again, but
                            // startShowGather does nothing once the scale is no longer 1.
                            if (count >= 5) {
                                visibleViewHolder.itemView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A tick posted before the hover ended is dropped.
                                        if (HomePageDeviceSortHelper.this.count < 5) {
                                            return;
                                        }
                                        startShowGather(visibleViewHolder.itemView);
                                        visibleViewHolder.itemView.setSelected(true);
                                        LogUtil.d(TAG, "startShowGather- " + visibleViewHolder.getAdapterPosition());
                                    }
                                });
                            }
                        }
                    });
                    isItemSelected = true;
                } else {
                    // Cards below the threshold shrink back and lose the selected state, which is
                    // the flag picUpAnimation looks for on release.
                    stopShowGather(visibleViewHolder.itemView);
                    visibleViewHolder.itemView.setSelected(false);
                    LogUtil.d(TAG, "stopShowGather -  " + visibleViewHolder.getAdapterPosition());
                }
            }
            LogUtil.d(TAG, "onChildDraw -" + "actionState- " + actionState + " -isCurrentlyActive- " + isCurrentlyActive);
            // 判断是否像哪张卡片释放合并操作
            if (!isItemSelected) {
                // Stopping resets count to 0, so leaving the card for even one frame means a later
                // hover must wait the full five ticks again.
                stopRefreshTimer();
            }
            // item放手后需要有回弹动画
            if (!isCurrentlyActive) {
                // 未在执行放手后的移回动画时才开始
                if (!isUpAnimationing) {
                    // The first frame after release starts picUpAnimation. Its callback clears the
                    // flag and hands this frame's canvas and offsets to the default drawing with
                    // isCurrentlyActive false.
                    vh = viewHolder;
                    isUpAnimationing = true;
                    picUpAnimation(new UpAnimationListener() {
                        @Override
                        public void onUpAnimationListener() {
                            isUpAnimationing = false;
                            LogUtil.d(TAG, "onChildDraw-" + "- 1");
                            HomePageDeviceSortHelper.super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, false);
                        }
                    });
                }
            } else {
                LogUtil.d(TAG, "onChildDraw-" + "- 2");
                // While dragging, the default drawing moves the view by the current offsets.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, true);
            }
        }
    }

    /**
     * 判断被拖动设备，和排序至该位置的没被拖动其它智能设备是符合合并条件（是否为相同智能场景的智能设备）
     *
     * @param itemData        被拖拉的item
     * @param visibleItemData 当前取的的item
     * @return 是否符合合并条件
     */
    private boolean isSmartDeviceCard(ItemViewType itemData, ItemViewType visibleItemData) {
        // Returns true when all of these hold: both are smart-device cards, the dragged card holds
        // exactly one resource, and both first resources share a set tag. The target must also
        // either already hold several resources or have no local gather whose id is setTag +
        // groupId. For set tag "S" and group 12, the code searches the local list for "S12". A
        // dragged card with two or more resources never merges.
        if (!HomePageConfig.isGather) {
            return false;
        }
        if (itemData instanceof DeviceListSmartDeviceCardVM && visibleItemData instanceof DeviceListSmartDeviceCardVM) {
            DeviceListSmartDeviceCardVM itemCardData = (DeviceListSmartDeviceCardVM) itemData;
            DeviceListSmartDeviceCardVM visibleItemCardData = (DeviceListSmartDeviceCardVM) visibleItemData;
            List<AiResourceInfo> itemInfoList = itemCardData.aiGatherInfo.getAiResourceInfoList();
            List<AiResourceInfo> visibleItemInfoList = visibleItemCardData.aiGatherInfo.getAiResourceInfoList();
            if (itemInfoList.size() > 1) {
                LogUtil.d(TAG, "-----1-----" + "itemSetTag" + itemInfoList.get(0).getSetTag() + "  visibleItemSetTag" + visibleItemInfoList.get(0).getSetTag());
                return false;
            } else {
                LogUtil.d(TAG, "-----2-----" + "itemSetTag" + itemInfoList.get(0).getSetTag() + "  visibleItemSetTag" + visibleItemInfoList.get(0).getSetTag());
                // 如果当前智能设备，的智能场景和被拖拽智能设备场景一致
                if (TextUtils.equals(visibleItemInfoList.get(0).getSetTag(), itemInfoList.get(0).getSetTag())) {
                    String setTag = itemInfoList.get(0).getSetTag();
                    //先查看当前智能设备是否是合并状态
                    if (visibleItemInfoList.size() > 1) {
                        return true;
                    }
                    //再从本地查找该分组是否已存在合并信息
                    int boardId = visibleItemCardData.aiGatherInfo.getGroupId();
                    // This local lookup runs inside onChildDraw on every frame where the overlap
                    // threshold is met for a same-tag, single-resource target.
                    List<AiGatherInfo> boardInfos = DeviceRepository.getAiGather(boardId).local();
                    LogUtil.d(TAG, "-----3-----" + "groupId : " + boardId + "  aiGatherInfos : " + boardInfos.toString());
                    for (AiGatherInfo boardInfo : boardInfos) {
                        if (TextUtils.equals(setTag + boardId, boardInfo.getGatherId())) {
                            LogUtil.d(TAG, "-----4-----" + "groupId : " + boardId + "  getGatherId : " + boardInfo.getGatherId());
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        LogUtil.d(TAG, "-----5-----");
        return false;
    }

    /**
     * Only forwards the dragged and target holders to onGether; removing or merging data is left
     * to the listener.
     */
    private void removeItemView(RecyclerView.ViewHolder itemView, RecyclerView.ViewHolder targetView) {
        if (homePageDeviceListSortListener != null) {
            homePageDeviceListSortListener.onGether(itemView, targetView);
        }
    }

    /**
     * Shared between the main thread and the timer thread. The task increments count under the
     * helper's lock, posted runnables read it, and stopRefreshTimer resets it under the same lock.
     */
    public TimerTask mRefreshTimerTask;
    public Timer mRefreshTimer = new Timer();
    public volatile int count = 0;

    /**
     * Reuses an existing task, so only the first caller's listener is kept. Under the same lock
     * stopRefreshTimer holds, the task ignores ticks once mRefreshTimerTask has been cleared or
     * replaced, then calls the listener outside the lock with the value it counted.
     */
    private void startRefreshTimer(final RefreshTimerListener refreshTimerListener) {
        if (mRefreshTimerTask == null) {
            mRefreshTimerTask = new TimerTask() {
                @Override
                public void run() {
                    int current;
                    synchronized (HomePageDeviceSortHelper.this) {
                        if (mRefreshTimerTask != this) {
                            return;
                        }
                        LogUtil.d("mRefreshTimer", "count- " + count);
                        count++;
                        current = count;
                    }
                    if (refreshTimerListener != null) {
                        refreshTimerListener.onRefreshTimerCount(current);
                    }
                }
            };
        }
        // A cancelled Timer cannot schedule again, so stopRefreshTimer drops it and a new one is
        // created here, firing at once and then every 100 ms.
        if (mRefreshTimer == null) {
            mRefreshTimer = new Timer();
            mRefreshTimer.schedule(mRefreshTimerTask, 0, 100);
            LogUtil.d("mRefreshTimer", "schedule-" + count);
        }
    }

    /**
     * Cancels both objects and zeroes count; being synchronized, it waits for a tick already
     * inside its locked block to finish before the reset.
     */
    private synchronized void stopRefreshTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
        if (mRefreshTimerTask != null) {
            mRefreshTimerTask.cancel();
            mRefreshTimerTask = null;
        }
        count = 0;
        LogUtil.d("mRefreshTimer", "stopRefreshTimer- " + count);
    }

    public interface RefreshTimerListener {
        void onRefreshTimerCount(int count);
    }

    /**
     * Runs only from a scale of exactly 1, so repeated ticks or an already enlarged card do not
     * restart it; the card grows to 1.2 over 50 ms.
     */
    private void startShowGather(final View itemView) {
        if (itemView.getScaleX() == 1) {
            ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 1.10f, 1.20f);
            anim.setRepeatCount(0);
            anim.setDuration(50);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (Float) animation.getAnimatedValue();
                    itemView.setScaleY(cVal);
                    itemView.setScaleX(cVal);
                }
            });
            anim.setInterpolator(interpolator);
            anim.start();
        }
    }

    /**
     * Any scale above 1 is animated from 1.2 down to 1 in 20 ms, whatever the current value; at 1
     * nothing happens.
     */
    private void stopShowGather(final View itemView) {
        if (itemView.getScaleX() > 1.0f) {
            ValueAnimator anim = ValueAnimator.ofFloat(1.20f, 1.10f, 1.0f);
            anim.setRepeatCount(0);
            anim.setDuration(20);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (Float) animation.getAnimatedValue();
                    itemView.setScaleY(cVal);
                    itemView.setScaleX(cVal);
                }
            });
            anim.setInterpolator(interpolator);
            anim.start();
        }
    }

    public interface UpAnimationListener {
        void onUpAnimationListener();
    }

    /**
     * Stops the hover timer first so no later tick can highlight another card. The first visible
     * card still selected is the merge target, and the offset between the two global centers
     * becomes the travel. For example, dragged center (200, 500) and target center (500, 500) give
     * translationX 300 and translationY 0, so the card moves from dX through dX+150 to dX+300
     * while shrinking and fading to 0 over 300 ms. With no selected card, the scale is reset to 1
     * and the callback runs at once.
     */
    private void picUpAnimation(final UpAnimationListener upAnimationListener) {
        if (vh != null) {
            stopRefreshTimer();
            Rect itemRect = new Rect();
            vh.itemView.getGlobalVisibleRect(itemRect);
            LogUtil.d(TAG, "picUpAnimation");
            int iX = (itemRect.right + itemRect.left) / 2;
            int iY = (itemRect.bottom + itemRect.top) / 2;
            View targetView = null;
            RecyclerView.ViewHolder targetViewHolder = null;
            boolean isRemoved = false;
            int translationX = 0;
            int translationY = 0;
            if (layoutManager != null) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    View itemView = layoutManager.findViewByPosition(i);
                    if (itemView.isSelected()) {
                        isRemoved = true;
                        targetView = itemView;
                        Rect itemRect1 = new Rect();
                        itemView.getGlobalVisibleRect(itemRect1);
                        int itemX1 = (itemRect1.right + itemRect1.left) / 2;
                        int itemY1 = (itemRect1.bottom + itemRect1.top) / 2;
                        translationX = itemX1 - iX;
                        translationY = itemY1 - iY;
                        itemView.setSelected(false);
                        targetViewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                        LogUtil.d(TAG, "isRemoved- " + isRemoved);
                        break;
                    }
                }
            }
            if (isRemoved) {
                stopRefreshTimer();
                // Pivot at the card's center so it shrinks toward its middle, using the visible
                // rect's width and height.
                vh.itemView.setPivotX((itemRect.right - itemRect.left) / 2);
                vh.itemView.setPivotY((itemRect.bottom - itemRect.top) / 2);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(vh.itemView, "ScaleX", 1.0F, 0.5F, 0.0F);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(vh.itemView, "ScaleY", 1.0F, 0.5F, 0.0F);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(vh.itemView, "Alpha", 1.0F, 0.5F, 0.0F);
                float translationXTarget = dX;
                ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(vh.itemView, "TranslationX", dX, translationXTarget + translationX / 2, translationXTarget + translationX);
                float translationYTarget = dY;
                ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(vh.itemView, "TranslationY", dY, translationYTarget + translationY / 2, translationYTarget + translationY);
                LogUtil.d(TAG, "translationXAnimator- " + translationX + " -translationYAnimator- " + translationY);
                AnimatorSet upAnimatorSet = new AnimatorSet();
                upAnimatorSet.setDuration(300);
                upAnimatorSet.playTogether(translationXAnimator, translationYAnimator, alphaAnimator, scaleXAnimator, scaleYAnimator);
                upAnimatorSet.setInterpolator(interpolator);
                upAnimatorSet.start();
                View finalTargetView = targetView;
                RecyclerView.ViewHolder finalTargetViewHolder = targetViewHolder;
                // End and cancel both clear isUpAnimationing through the callback; only a
                // completed animation shrinks the target back and reports the merge with vh and
                // the target holder.
                upAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (upAnimationListener != null) {
                            upAnimationListener.onUpAnimationListener();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (upAnimationListener != null) {
                            upAnimationListener.onUpAnimationListener();
                        }
                        stopShowGather(finalTargetView);
                        removeItemView(vh, finalTargetViewHolder);
                    }
                });
            } else {
                vh.itemView.setScaleX(1);
                vh.itemView.setScaleY(1);
                if (upAnimationListener != null) {
                    upAnimationListener.onUpAnimationListener();
                }
            }
        }
    }

    /**
     * Applied instantly, without animation; clearView later puts every visible card above 1 back
     * to 1.
     */
    private void pickDownAnimation(View view) {
        //item被选中后放大
        view.setScaleX((float) 1.05);
        view.setScaleY((float) 1.05);
    }

    /**
     * Receives every event the helper produces: onMoved carries raw adapter positions, and
     * onGether fires only after the merge animation completes.
     */
    public interface HomePageDeviceListSortListener {
        void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder);

        void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState);

        void onMoved(int fromPos, int toPos);

        void onGether(RecyclerView.ViewHolder itemView, RecyclerView.ViewHolder targetView);
    }

    /**
     * Optional; each callback checks it for null before use.
     */
    public HomePageDeviceListSortListener homePageDeviceListSortListener;

    public void setHomePageDeviceListSortListener(HomePageDeviceListSortListener homePageDeviceListSortListener) {
        this.homePageDeviceListSortListener = homePageDeviceListSortListener;
    }
}
