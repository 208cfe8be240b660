/*
 * A vlayout delegate section that always adds exactly one footer row, inflated from
 * playback_cloud_footer_adapter. Its text is the string resource given by tipId. The layout helper
 * passed in is handed back unchanged, so the parent DelegateAdapter places this section with it.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.videogo.back.R;

public class CloudFooterAdapter extends DelegateAdapter.Adapter<CloudFooterAdapter.CloudFooterHolder> {

    public Context mContext;
    public com.alibaba.android.vlayout.LayoutHelper mLayoutHelper;
    /**
     * Passed to TextView.setText(int), which treats the int as a string resource id.
     */
    public int tipId;

    public CloudFooterAdapter(Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int tipId) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.tipId = tipId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper ;
    }

    @Override
    public CloudFooterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the view itself. Passing the parent
        // still gives the view layout params.
        View holderView = LayoutInflater.from(mContext).inflate(R.layout.playback_cloud_footer_adapter, parent, false);

        return new CloudFooterHolder(holderView);
    }

    @Override
    public void onBindViewHolder(CloudFooterHolder holder, int position) {
        holder.mTipTextInfo.setText(tipId);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class CloudFooterHolder extends RecyclerView.ViewHolder {

        public TextView mTipTextInfo;

        public CloudFooterHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind uses the matching generated binding to fill mTipTextInfo, so the
            // field is usable once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

    }

}
