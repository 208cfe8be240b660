/*
 * Lists the given strings in a list view, one text row each, and reuses row views through a holder
 * kept in each row's tag.
 */
package com.videogo.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class QrcodeAdapter extends BaseAdapter{

    public Context mContext;
    public String[] devicesList = null;

    public QrcodeAdapter(Context context, String[] devicesArray) {
        mContext = context;
        devicesList = devicesArray;
    }

    @Override
    public int getCount() {
        // A null array is treated as empty, so the list shows no rows.
        return devicesList == null ? 0 : devicesList.length;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through the adapter: rows read the array directly, and every row's
        // id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // New rows are inflated and get a holder stored as their tag; recycled rows reuse that
        // holder, so no lookup by id is needed on each bind.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qrcode_adapter, null);
            holder.supportDeviceType = (TextView) convertView.findViewById(R.id.support_device_type);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.supportDeviceType.setText(devicesList[position]);
        return convertView;
    }

    public class Holder {
        public TextView supportDeviceType;
    }
}
