/*
 * Binds a list of login records to ListView rows, each showing the login time, location, client
 * name and IP address. getView reuses rows through a Holder stored in the view tag, and two
 * helpers format the time and the address.
 */
package com.videogo.terminalmanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videogo.restful.bean.resp.LoginInfoItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public  class LoginInfoAdapter extends BaseAdapter {
	public Context context;
	public List<LoginInfoItem> loginInfoItems;
	
	public LoginInfoAdapter(Context context, List<LoginInfoItem> loginInfoItems) {
		this.context = context;
		this.loginInfoItems = loginInfoItems;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows.
		return loginInfoItems != null ? loginInfoItems.size() : 0;
	}
	@Override
	public Object getItem(int position) {
		return loginInfoItems.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		View view;
		// A new row is inflated with a null parent; its Holder is saved as the tag so reused rows
		// skip the findViewById lookups.
		if (convertView == null) {
			holder = new Holder();
			view = LayoutInflater.from(context).inflate(R.layout.login_info_item_adapter, null);
			holder.loginAddress = (TextView) view.findViewById(R.id.login_address);
			holder.loginDevice = (TextView) view.findViewById(R.id.login_device);
			holder.loginTime = (TextView) view.findViewById(R.id.login_time);
			holder.loginIP = (TextView) view.findViewById(R.id.login_ip);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (Holder) view.getTag();
		}
		
		holder.loginTime.setText(longToDate(loginInfoItems.get(position).useTime));
		holder.loginAddress.setText(dealAddress(loginInfoItems.get(position).location));
		holder.loginDevice.setText(loginInfoItems.get(position).cuName);
		holder.loginIP.setText(loginInfoItems.get(position).ip);
		
		return view;
	}
	
	private String dealAddress(String address) {
		// Null, empty and the literal text null, in any letter case, all show as blank.
		if (address == null || address.equals("") || address.equalsIgnoreCase("null")) {
			return "";
		} else {
			return address;
		}
	}
	
	public class Holder {
		public TextView loginAddress;
		public TextView loginDevice;
		public TextView loginTime;
		public TextView loginIP;
	}
	
	/**
	 * useTime must be a decimal count of epoch milliseconds, or parseLong throws. The result is
	 * two lines, date then time, in the default time zone; for example 0 gives 1970-01-01 and
	 * 00:00:00 when that zone is UTC.
	 */
	private String longToDate(String useTime) {
		Long time=Long.parseLong(useTime);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		Date date=new Date(time);
		return sdf.format(date)+"\n"+sdf2.format(date);
	}
}
