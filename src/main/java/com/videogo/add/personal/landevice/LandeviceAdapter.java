/*
 * List adapter for LanDeviceInfo entries: each row shows the device's serial number and its IPv4
 * address with the port, and taps go to an OnItemClickListener. getView reuses a recycled row
 * through the holder stored as the row's tag, fills in the texts, and sets a click listener. That
 * listener looks the device up again at click time. The list is held by reference, and setData
 * only swaps that reference.
 */
package com.videogo.add.personal.landevice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.device.LanDeviceInfo;

import java.util.List;

public class LandeviceAdapter extends BaseAdapter {

    public Context mContext;

    public LayoutInflater mLayoutInflater;

    public List<LanDeviceInfo> mLanDeviceInfoList;

    public OnItemClickListener mOnItemClickListener;

    public LandeviceAdapter(@NonNull Context context, @NonNull List<LanDeviceInfo> lanDeviceInfoList) {
        mContext = context;
        mLanDeviceInfoList = lanDeviceInfoList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mLanDeviceInfoList == null ? 0 : mLanDeviceInfoList.size();
    }

    public void setData(List<LanDeviceInfo> lanDeviceInfoList) {
        this.mLanDeviceInfoList = lanDeviceInfoList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Object getItem(int position) {
        return mLanDeviceInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions, not devices, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its holder is kept as the
        // tag so later calls skip the view lookups; every convertView is assumed to come from this
        // method.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.lan_device_adapter_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        LanDeviceInfo lanDeviceInfo = mLanDeviceInfoList.get(position);
        holder.deviceName.setText(lanDeviceInfo.getSzSerialNO());
        // Address and port are joined with a colon; a port of 8000 makes the text end in ":8000".
        holder.ipInfo.setText(lanDeviceInfo.getSzIPv4Address() + ":" + lanDeviceInfo.getDwPort());

        // Rebinding a recycled row replaces its old listener, so a click uses the position from
        // the latest call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking the size of the current list means a click on a position the list no
                // longer has does nothing instead of throwing.
                if (mOnItemClickListener != null && mLanDeviceInfoList != null && mLanDeviceInfoList.size() > position) {
                    mOnItemClickListener.onItemClick(mLanDeviceInfoList.get(position));
                }
            }
        });

        return convertView;
    }

    public class ItemViewHolder {

        public ImageView cover;
        public TextView deviceName;
        public TextView ipInfo;
        /**
         * Unlike a RecyclerView holder, this class has no base class that holds the row, so it
         * keeps the row itself for the click listener.
         */
        public View itemView = null;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(LanDeviceInfo lanDeviceInfo);
    }

}
