/*
 * Backs the terminal list. Each row shows a terminal's name, icon, last login time and a badge,
 * plus a checkbox in edit mode. Selections are kept in mCheckStates, keyed by Terminal, and each
 * checkbox change is recorded there and forwarded to the listener; tapping a row toggles its
 * checkbox. The host reads selections with getCheckedNum and getCheckedSigns and removes them from
 * the shared list with deleteCheckedTerminal. It resets them with setEditMode, after which
 * notifyDataSetChanged is called to redraw.
 */
package com.videogo.terminalmanage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.log.LogInject;
import com.videogo.model.v3.user.Terminal;
import com.videogo.util.LocalInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserTerminalAdapter extends BaseAdapter {

    /**
     * Held by reference from the caller, so deleteCheckedTerminal removes items from the caller's
     * list.
     */
    public List<Terminal> mBindTerminalList;
    public boolean mIsEditMode = false;
    public Context mContext;
    /**
     * Lookups use Terminal's equals and hashCode; unchecked entries stay in the map as false, so
     * the counters test the value rather than presence.
     */
    public Map<Terminal, Boolean> mCheckStates = new HashMap<Terminal, Boolean>();
    public OnUserTerminalCheckedListener mOnUserTerminalCheckedListener = null;

    public UserTerminalAdapter(Context context, List<Terminal> terminals, OnUserTerminalCheckedListener onUserTerminalCheckedListener){
        mContext = context;
        mBindTerminalList = terminals;
        mOnUserTerminalCheckedListener = onUserTerminalCheckedListener;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return (null != mBindTerminalList) ? mBindTerminalList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (null != mBindTerminalList) ? mBindTerminalList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null){
            holder = new Holder();
            // Inflated without a parent view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.user_terminal_item, null);
            holder.terminalLy = (LinearLayout)convertView.findViewById(R.id.terminal_ly);
            holder.terminalCheck = (CheckBox)convertView.findViewById(R.id.terminal_check);
            holder.loginDevice = (TextView)convertView.findViewById(R.id.login_device);
            holder.deviceBind = (TextView)convertView.findViewById(R.id.device_bind);
            holder.loginTime = (TextView)convertView.findViewById(R.id.login_time);
            holder.terminalImage = (ImageView) convertView.findViewById(R.id.terminal_image);
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        Terminal item = mBindTerminalList.get(position);
        // the current device is listed first and cannot be selected
        boolean isCurDevices = (position == 0 && TextUtils.equals(item.getSign(), LocalInfo.getInstance().getHardwareCode()));
        // Shows the last modify time, falling back to the add time when that is empty.
        holder.loginTime.setText(String.format(mContext.getString(R.string.login_time_desc),
                TextUtils.isEmpty(item.getLastModifytime())?item.getAddTime():item.getLastModifytime()));

        holder.loginDevice.setText(item.getName());
        holder.terminalImage.setImageResource(getDeviceResId(item.getType()));
        // The badge appears for the current device, with the your_phone text, or for a terminal
        // whose sign type is "Bind".
        holder.deviceBind.setVisibility(isCurDevices || "Bind".equals(item.getSignType()) ? View.VISIBLE : View.GONE);
        holder.deviceBind.setText(isCurDevices ? R.string.your_phone : R.string.bind_txt);
        // The checkbox is hidden outside edit mode, and always for the current device.
        holder.terminalCheck.setVisibility(!mIsEditMode || isCurDevices ? View.GONE : View.VISIBLE);
        holder.terminalLy.setBackgroundColor(isCurDevices ? mContext.getResources().getColor(R.color.common_bg): Color.WHITE);
        // Rows are recycled, so both branches reset the tag; a null checkbox tag makes
        // mOnCheckedChangeListener ignore changes on rows that are not selectable.
        if(mIsEditMode && !isCurDevices) {
            // The tag is set before setChecked, so if restoring the stored state fires the
            // listener, it records that state under this row's terminal rather than a previous
            // one.
            holder.terminalCheck.setTag(item);
            holder.terminalCheck.setOnCheckedChangeListener(mOnCheckedChangeListener);
            Boolean isChecked = mCheckStates.get(item);
            // A terminal with no entry is shown unchecked.
            holder.terminalCheck.setChecked(isChecked != null ? isChecked : false);
            holder.terminalCheck.setEnabled(!isCurDevices);
            holder.terminalLy.setTag(holder.terminalCheck);
            holder.terminalLy.setEnabled(!isCurDevices);
            holder.terminalLy.setOnClickListener(mOnClickListener);
        } else {
            holder.terminalLy.setOnClickListener(null);
            holder.terminalCheck.setTag(null);
        }
        return convertView;
    }

    public CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A null tag means the row is outside edit mode or is the current device, and such
            // changes are not recorded.
            Terminal item = (Terminal)buttonView.getTag();
            if(null != item){
                mCheckStates.put(item, isChecked);

                if(null != mOnUserTerminalCheckedListener) {
                    mOnUserTerminalCheckedListener.onUserTerminalChecked(item);
                }
            }
        }
    };

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        private JoinPoint.StaticPart clickPoint;

        // join point handed to the click logging aspect
        {
            Factory factory = new Factory("UserTerminalAdapter.java", getClass());
            clickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", getClass().getName(), "android.view.View",
                            "view", "", "void"), 174);
        }

        @Override
        public void onClick(View view) {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
            LogInject.aspectOf().injectClick(point);
            if(view.getId() == R.id.terminal_ly){
                // The row's tag is its checkbox, set in getView; toggling it runs
                // mOnCheckedChangeListener, so row taps and checkbox taps record state the same
                // way.
                CheckBox checkBox = (CheckBox)view.getTag();
                checkBox.setChecked(!checkBox.isChecked());
            }
        }
    };

    /**
     * Joins the signs of checked terminals with commas in HashMap iteration order, not list order;
     * two checked terminals give "signA,signB" with no trailing comma, and none gives "".
     */
    public String getCheckedSigns(){
        StringBuffer signs = null;
        for(Map.Entry<Terminal, Boolean> entry : mCheckStates.entrySet()){
            if(entry.getValue() !=null && entry.getValue()){
                if(signs == null){
                    signs = new StringBuffer();
                } else {
                    signs.append(",");
                }
                signs.append(entry.getKey().getSign());
            }
        }
        return signs != null ? signs.toString() : "";
    }

    /**
     * Counts only entries whose value is true; entries unchecked later remain as false and are
     * skipped.
     */
    public int getCheckedNum(){
        int num = 0;
        for(Map.Entry<Terminal, Boolean> entry : mCheckStates.entrySet()){
            if(entry.getValue() !=null && entry.getValue()){
                num++;
            }
        }
        return num;
    }

    private int getDeviceResId(String type) {
        // iPhone and Android get the phone icon; any other type, including null, gets the computer
        // icon.
        if (TextUtils.equals(type, "iPhone") || TextUtils
                .equals(type, "Android")) {
            return R.drawable.phone_ico;
        } else {
            return R.drawable.computer_ico;
        }
    }

    /**
     * Removes each checked terminal with List.remove(Object), so equals decides the match;
     * mCheckStates keeps its entries until setEditMode clears them.
     */
    public void deleteCheckedTerminal(){
        for(Map.Entry<Terminal, Boolean> entry : mCheckStates.entrySet()){
            if(entry.getValue() !=null && entry.getValue()){
                mBindTerminalList.remove(entry.getKey());
            }
        }
    }

    /**
     * Clears selections on every call, even when the mode does not change.
     */
    public void setEditMode(boolean isEditMode){
        mIsEditMode = isEditMode;
        mCheckStates.clear();
    }

    public static class Holder{
        public LinearLayout terminalLy;
        public CheckBox terminalCheck;
        public TextView loginDevice;
        public TextView loginTime;
        public TextView deviceBind;
        public ImageView terminalImage;

        /**
         * Private, so holders are created only inside UserTerminalAdapter, in getView.
         */
        private Holder() {}
    }

    /**
     * Notified after each recorded checkbox change, with the terminal whose state changed.
     */
    public interface OnUserTerminalCheckedListener {
        public void onUserTerminalChecked(Terminal item);
    }
}
