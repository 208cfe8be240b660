/*
 * A vlayout delegate section that adds one row, inflated from playback_cloud_hour_adapter and
 * holding a single hour label. The layout helper is supplied by the caller and returned unchanged.
 * The holder exposes setters for the label's text, height, bottom padding and gravity, and all of
 * them act on the one mHourOfDay view bound by ButterKnife.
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

public class CloudHourAdapter extends DelegateAdapter.Adapter<CloudHourAdapter.CloudHourHolder> {

    public static final String TAG = "CloudHourAdapter";

    public Context mContext;
    public com.alibaba.android.vlayout.LayoutHelper mLayoutHelper;

    public CloudHourAdapter(Context context, LayoutHelper mLayoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = mLayoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public CloudHourHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View holderView = LayoutInflater.from(mContext).inflate(R.layout.playback_cloud_hour_adapter, parent, false);

        return new CloudHourHolder(holderView);
    }

    @Override
    public void onBindViewHolder(CloudHourHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always reports exactly one row, whatever the content.
        return 1;
    }

    public class CloudHourHolder extends RecyclerView.ViewHolder {

        public TextView mHourOfDay;

        public CloudHourHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * TextView.setText(int) treats the argument as a string resource id, so the value must be
         * a resource id.
         */
        public void setHourOfDay(int hour){
            mHourOfDay.setText(hour);
        }

        public void setHourOfDay(String content){
            mHourOfDay.setText(content);
        }

        /**
         * Changes the height in the layout params in place and sets only the bottom padding,
         * clearing the left, top and right padding to 0.
         */
        public void setTextHeight(int height,int padding){
            mHourOfDay.getLayoutParams().height = height;
            mHourOfDay.setPadding(0,0,0,padding);
        }

        /**
         * Takes android.view.Gravity flags and places the text inside the label.
         */
        public void setGravity(int gravity){
            mHourOfDay.setGravity(gravity);
        }

    }

}
