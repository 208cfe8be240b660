/*
 * A vlayout delegate section with one grid cell per CloudFile. The adapter keeps its own copy of
 * the files, and the item count follows that copy. Every cell is sized from the screen width once,
 * in the constructor, and the holder applies that size to its item view before binding its child
 * views.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.videogo.back.R;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CloudGridAdapter extends DelegateAdapter.Adapter<CloudGridAdapter.CloudGridHolder> {

    public static final String TAG = "CloudGridAdapter";

    public Context mContext;
    public com.alibaba.android.vlayout.LayoutHelper mLayoutHelper;
    public List<CloudFile> mCloudFiles;

    public int width;

    public final int height;

    public CloudGridAdapter(Context context,com.alibaba.android.vlayout.LayoutHelper layoutHelper,List<CloudFile> cloudFiles) {
        // A copy is kept so that later changes to the caller's list do not change the item count.
        // getCloudFiles hands out this internal copy, so changes made through it do change the
        // count.
        mCloudFiles = new ArrayList<>();
        this.mContext = context;
        this.mCloudFiles.addAll(cloudFiles);
        this.mLayoutHelper = layoutHelper;

        // 宽度为屏幕宽度的 6/19，高度为宽度的 9/16
        width = mContext.getResources().getDisplayMetrics().widthPixels;

        // Integer arithmetic truncates. For a 1080 px screen, 1080*6/19 = 341, then height =
        // 341*9/16 = 191.
        width = width * 6 / 19;

        height = width * 9 / 16;

    }

    public List<CloudFile>  getCloudFiles(){
        return mCloudFiles;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public CloudGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Logs every holder creation at error level together with its view type.
        LogUtil.e(TAG, "viewType:" + viewType);
        View holderView = LayoutInflater.from(mContext).inflate(R.layout.playback_cloud_grid_adapter, parent, false);

        return new CloudGridHolder(holderView,width,height);
    }

    @Override
    public void onBindViewHolder(CloudGridHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Null-guarded, although the constructor always creates the list.
        return mCloudFiles == null ? 0 : mCloudFiles.size();
    }

    public class CloudGridHolder extends RecyclerView.ViewHolder {

        public TextView timeTv;
        public ImageView coverImage;
        public CheckBox selectCheck;
        public TextView duration;
        public ViewGroup cloudTodayLayout;

        public CloudGridHolder(View itemView, int width,int height) {
            super(itemView);
            // getLayoutParams is non-null here because the view was inflated against its parent
            // with attachToRoot false.
            itemView.getLayoutParams().width = width;
            itemView.getLayoutParams().height = height;
            ButterKnife.bind(this, itemView);

        }



    }

}
