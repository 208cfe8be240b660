/*
 * RecyclerView adapter that shows a list of CameraInfoEx entries as rows with the camera's name,
 * and reports which camera was tapped. onCreateViewHolder inflates a row, ItemViewHolder fills its
 * view fields through ButterKnife, and onBindViewHolder sets the name and a click listener. That
 * listener looks up the camera at its bound position and hands it to the registered
 * OnItemClickListener, if one is set. The list is held by reference, not copied.
 */
package com.videogo.add.personal.landevice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.camera.CameraInfoEx;

import java.util.List;

public class LanMultiDeviceAdapter extends RecyclerView.Adapter<LanMultiDeviceAdapter.ItemViewHolder> {

    public Context mContext;

    public LayoutInflater mLayoutInflater;

    public List<CameraInfoEx> mCameraInfoList;

    public OnItemClickListener mOnItemClickListener;

    public LanMultiDeviceAdapter(@NonNull Context context, @NonNull List<CameraInfoEx> cameraInfoList) {
        mContext = context;
        mCameraInfoList = cameraInfoList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than throwing.
        return mCameraInfoList == null ? 0 : mCameraInfoList.size();
    }

    /**
     * Only the reference changes; getItemCount and later binds read whichever list is held when
     * they run.
     */
    public void setData(List<CameraInfoEx> lanDeviceInfoList) {
        this.mCameraInfoList = lanDeviceInfoList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        // Only the name is set; myContent and offLineBg keep whatever the layout gives them.
        holder.titleName.setText(mCameraInfoList.get(position).getCameraName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mOnItemClickListener != null) {
                    // The position is captured at bind time but the list is read at click time, so
                    // the listener gets whatever entry sits at that index in the current list.
                    mOnItemClickListener.onItemClick(mCameraInfoList.get(position));
                }
            }
        });

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View v = mLayoutInflater.inflate(R.layout.lan_device_camera_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView myContent;
        public TextView offLineBg;
        public TextView titleName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills myContent, offLineBg and titleName from the row through the
            // matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(CameraInfoEx cameraInfoEx);
    }

}
