/*
 * Each row shows a ScanResult's SSID, a three-step signal icon, and a marker if it is the selected
 * row, whose position is held in index. setData replaces the list and looks for the row whose SSID
 * matches the selected one. A tap stores that row's position as index and passes its ScanResult to
 * the listener.
 */
package com.videogo.add.apconfig;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.videogo.add.R;
import com.videogo.wificonnecter.WiFi;

import java.util.List;

public class WifilistAdapter extends BaseAdapter {
	public List<ScanResult> data;
	public ViewHolder mHodler;
	public Context mContext;
	/**
	 * A value of -1 means no row is marked. refreshSelectedWifi only overwrites it on a match, so
	 * an earlier position stays when a new list lacks the SSID.
	 */
	public int index = -1;
	public OnItemClickListener onItemClickListener = null;
	public String mSelectedSsid;

	public interface OnItemClickListener {
		void onItemClickListener(ScanResult scanResult);
	}

	public WifilistAdapter(Context context) {
		this.data = null;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// getView is only reached for positions below this count, so a null list never reaches
		// data.get there.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? position : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private String getWifiTip(int frequency) {
		return WiFiUtil.is5GHz(frequency) ? "5G" : "2.4G";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.select_ap_wifi_item, null);
			mHodler = new ViewHolder(convertView);
			convertView.setTag(mHodler);
		} else {
			mHodler = (ViewHolder) convertView.getTag();
		}
		// Recycled views move between positions, so the current position is stored on the view for
		// the shared click listener to read.
		convertView.setTag(R.id.tag_key_position, Integer.valueOf(position));

		if (index == position) {
			mHodler.ringSelectImg.setVisibility(View.VISIBLE);
		} else {
			mHodler.ringSelectImg.setVisibility(View.INVISIBLE);
		}

		mHodler.ringName.setText(data.get(position).SSID);

		// abs turns the dBm value into a positive magnitude. For example, -95 gives 95 and
		// device_wifi2, -80 gives 80 and device_wifi3, and -60 gives 60 and device_wifi.
		int level = Math.abs(data.get(position).level);

		if (level >= 90) {
			mHodler.wifiSingnalImg.setImageResource(R.drawable.device_wifi2);
		} else if (level > 70) {
			mHodler.wifiSingnalImg.setImageResource(R.drawable.device_wifi3);
		} else {
			mHodler.wifiSingnalImg.setImageResource(R.drawable.device_wifi);
		}

		convertView.setOnClickListener(onClickListener);
		return convertView;
	}

	public void setData(List<ScanResult> data, String selectedSsid) {
		this.data = data;
		this.mSelectedSsid = selectedSsid;
		refreshSelectedWifi(mSelectedSsid);
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The position comes from the tag set in getView, not from the view's place in the
			// list.
			index = (Integer) v.getTag(R.id.tag_key_position);

			if (onItemClickListener != null) {
				onItemClickListener.onItemClickListener(data.get(index));
			}
		}
	};

	public static class ViewHolder {
		public ImageView ringSelectImg;
		public TextView ringName;
		public ImageView wifiSingnalImg;

		public ViewHolder(View v) {
			ringName = (TextView) v.findViewById(R.id.ring_name);
			ringSelectImg = (ImageView) v.findViewById(R.id.ring_select_img);
			wifiSingnalImg = (ImageView) v.findViewById(R.id.wifi_singal_image);
		}
	}

	private void refreshSelectedWifi(String selectedSsid) {
		if (data != null && !TextUtils.isEmpty(selectedSsid)) {
			for (int i = 0; i < data.size(); i++) {
				// SSIDs are compared through WiFi.isSsidEquals, and the first match wins.
				if (WiFi.isSsidEquals(selectedSsid, data.get(i).SSID, true)) {
					index = i;
					break;
				}
			}
		}
	}

	/**
	 * Only stores the value. setData overwrites this field with its own argument before it is
	 * used.
	 */
	public void setmSelectedSsid(String mSelectedSsid) {
		this.mSelectedSsid = mSelectedSsid;
	}

}
