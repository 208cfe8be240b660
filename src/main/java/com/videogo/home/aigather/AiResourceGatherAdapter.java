/*
 * Adapter for the two-column drag grid of one AI gather, backed by the list the caller passes in,
 * which it keeps by reference. getView reuses each row's holder, sets column-dependent margins,
 * fills the card container with a React Native card from AiRNCardViewCatch, and tags the row with
 * its AiResourceInfo under R.id.drag_item_data for the drop handler. When the grid reports a move,
 * onDataModelMove reorders that same list in place and stores the new order under gatherId.
 */
package com.videogo.home.aigather;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.ezhybridnativesdk.EZReactCardView;
import com.videogo.home.homepage.data.AiRNCardViewCatch;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.home.widget.DragAdapter;
import com.videogo.home.widget.RatioCardView;
import com.videogo.homepage.R;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.resources.airesoureces.AiResourceGatherSortHelper;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

import java.util.List;

public class AiResourceGatherAdapter extends DragAdapter {

    public List<AiResourceInfo> data;//适配器数据

    public LayoutInflater layoutInflater;//布局加载器
    public Activity activity;

    /**
     * All four paddings are 5dp in pixels; updateCardView triples the margin on the outer side.
     */
    public final int topPadding;//上边距
    public final int leftPadding;//左边距
    public final int rightPadding;//右边距
    public final int bottomPadding;//下边距
    public final AiRNCardViewCatch aiRNCardViewCatch;
    public String gatherId;


    public AiResourceGatherAdapter(Activity activity, List<AiResourceInfo> data, String gatherId) {
        this.activity = activity;
        this.data = data;
        this.gatherId = gatherId;
        layoutInflater = LayoutInflater.from(activity);
        aiRNCardViewCatch = AiRNCardViewCatch.getInstance();
        topPadding = CommonUtils.dip2px(activity, 5);
        leftPadding = CommonUtils.dip2px(activity, 5);
        rightPadding = CommonUtils.dip2px(activity, 5);
        bottomPadding = CommonUtils.dip2px(activity, 5);
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    private void setView(ViewHolder holder, AiResourceInfo aiResourceInfo) {
        if (aiResourceInfo != null) {
            View childView = null;
           if(holder.rnCardFl.getChildCount()>0){
               childView = holder.rnCardFl.getChildAt(0);
           }
            EZReactCardView ezReactCardView = null;
            if (childView instanceof EZReactCardView) {
              ezReactCardView = (EZReactCardView) childView;
            }

            // An existing React card in the container is reloaded with the new item instead of
            // being replaced, so recycled rows do not stack cards; a new card is added only when
            // the first child is not a React card.
            if (ezReactCardView != null) {
                DeviceInfo deviceInfo = aiResourceInfo.getDeviceInfoJson();
                // Device info falls back from the resource's own JSON to the local device store by
                // serial, then to an empty DeviceInfo, so reloadSingleAi never receives null.
                if (deviceInfo == null) {
                    deviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                    if (deviceInfo == null) {
                        deviceInfo = new DeviceInfo();
                    }
                }
                aiRNCardViewCatch.reloadSingleAi(ezReactCardView, aiResourceInfo, deviceInfo, false);
            } else {
                holder.rnCardFl.addView(aiRNCardViewCatch.initSingleCard(activity, aiResourceInfo, false));
            }
            LogUtil.d("AiResourceGatherAdapter","getView");
        }
    }

    private void updateCardView(int position, ViewHolder holder){
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) holder.rnCardFl.getLayoutParams();
        // Even positions form the left column, with a 15dp left and 5dp right margin; odd
        // positions mirror this, so the wider gap is on the grid's outer edges.
        if (position % 2 == 0) {
            frameLayoutParams.leftMargin = leftPadding * 3;
            frameLayoutParams.rightMargin = rightPadding;
        } else {
            frameLayoutParams.leftMargin = leftPadding;
            frameLayoutParams.rightMargin = rightPadding * 3;
        }
        frameLayoutParams.topMargin = topPadding;
        frameLayoutParams.bottomMargin = bottomPadding;
        holder.rnCardFl.setLayoutParams(frameLayoutParams);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AiResourceInfo aiResourceInfo = getItem(i);
        ViewHolder holder;

        if (null == view) {
            view = layoutInflater.inflate(R.layout.home_page_adapter_ai_gather_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        updateCardView(i, holder);
        setView(holder, aiResourceInfo);
        // Set on every bind, recycled views included, so the tag matches the row's current item
        // when onPutDown reads it.
        view.setTag(R.id.drag_item_data, aiResourceInfo);
        return view;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow items when they are moved.
        return i;
    }

    @Override
    public AiResourceInfo getItem(int i) {
        // Out-of-range positions give null, which setView ignores.
        if (i < data.size()) {
            return data.get(i);
        }else {
            return null;
        }
    }

    @Override
    public void onDataModelMove(int from, int to) {
        // itemMoved reorders data in place; because this is the caller's list, the activity sees
        // the new order too.
        HomePageUtils.itemMoved(data, from, to);

        //保存到sp,保存从动画结束后，实际数据更改后
        AiResourceGatherSortHelper.getInstance().saveAiInfoGatherList(data, gatherId);
    }

    public class ViewHolder {

        public RatioCardView rnCardFl; //智能设备列表item刷新控件
        public FrameLayout smartDeviceListItemView;

        public ViewHolder(View itemView) {
            rnCardFl = (RatioCardView) itemView.findViewById(R.id.gather_rn_ai_card);
            smartDeviceListItemView = (FrameLayout) itemView.findViewById(R.id.smart_device_list_item_view);
        }
    }
}
