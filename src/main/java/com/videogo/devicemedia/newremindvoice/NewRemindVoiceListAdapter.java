/*
 * Shows the user's custom voices. Each row is a swipe layout holding a name, a check box, and
 * rename and delete actions. The adapter holds the caller's list itself rather than a copy, so
 * changes made on either side appear after notifyDataSetChanged. Tapping a row checks that row,
 * unchecks the others, reports the position to the listener and redraws. Rename and delete first
 * log a statistics event, then pass the row's item to the listener. A null list is treated as
 * empty.
 */
package com.videogo.devicemedia.newremindvoice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.devicesetting.R;
import com.videogo.model.v3.device.VoiceInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.widget.SwipeMenuLayout;

import java.util.List;

public class NewRemindVoiceListAdapter extends BaseAdapter {
    public List<VoiceInfo> mRemindVoices;
    public onChangeRemindVoiceListener mOnChangeRemindVoiceListener;
    public Activity mContext;
    /**
     * This flag gates row taps so that a tap arriving while a selection is being handled is
     * dropped.
     */
    public volatile boolean canClick = true;

    public NewRemindVoiceListAdapter(Activity context, List<VoiceInfo> remindVoices) {
        mRemindVoices = remindVoices;
        mContext = context;
    }

    public interface onChangeRemindVoiceListener {
        void delete(VoiceInfo voiceInfo);

        void reName(VoiceInfo voiceInfo);

        void checked(int id);
    }

    public void setOnChangeRemindVoiceListener(onChangeRemindVoiceListener deleteQuickReplyListener) {
        this.mOnChangeRemindVoiceListener = deleteQuickReplyListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and getItem then returns null instead of throwing.
        return mRemindVoices != null ? mRemindVoices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mRemindVoices != null ? mRemindVoices.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.new_remindvoice_list_items, null);
            viewHolder = new ViewHolder();
            viewHolder.remindVoiceSwipe = (SwipeMenuLayout) convertView.findViewById(R.id.remindvoice_swipe);
            viewHolder.remindVoiceLayout = (LinearLayout) convertView.findViewById(R.id.remindvoice_layout);
            viewHolder.remindVoiceName = (TextView) convertView.findViewById(R.id.remindvoice_name);
            viewHolder.ivCheck = (CheckBox) convertView.findViewById(R.id.iv_check);
            viewHolder.rename = (TextView) convertView.findViewById(R.id.rename);
            viewHolder.delete = (TextView) convertView.findViewById(R.id.delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so that row keeps the text, check state and listeners it
        // was last given.
        final VoiceInfo voiceInfo = (VoiceInfo) getItem(position);
        if (voiceInfo != null) {
            viewHolder.remindVoiceSwipe.quickClose();
            viewHolder.remindVoiceName.setText(voiceInfo.getVoiceName());
            viewHolder.ivCheck.setChecked(voiceInfo.isChecked());
            // New listeners are set on every bind and capture this row's voiceInfo and position,
            // so a recycled row acts on the item it now shows.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HikStat.onEvent(mContext, HikAction.ACTION_custom_delete);
                    if (mOnChangeRemindVoiceListener != null) {
                        mOnChangeRemindVoiceListener.delete(voiceInfo);
                    }

                }
            });
            viewHolder.rename.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HikStat.onEvent(mContext, HikAction.ACTION_custom_rename);
                    if (mOnChangeRemindVoiceListener != null) {
                        mOnChangeRemindVoiceListener.reName(voiceInfo);
                    }
                }
            });
            viewHolder.remindVoiceLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // ignore clicks while a previous selection is still being handled
                    if (!canClick) {
                        return;
                    }
                    // The flag is cleared before any state changes, so a second tap during the
                    // loop or the listener call returns at once.
                    canClick = false;
                    try {
                        // With three items and a tap on position 1, the flags become false, true,
                        // false and the listener then gets checked(1). This is a position, not a
                        // voice id.
                        for (int i = 0; i < mRemindVoices.size(); i++) {
                            if (i == position) {
                                mRemindVoices.get(i).setChecked(true);
                            } else {
                                mRemindVoices.get(i).setChecked(false);
                            }
                        }
                        if (mOnChangeRemindVoiceListener != null) {
                            mOnChangeRemindVoiceListener.checked(position);
                        }
                        // The redraw comes after the listener, so the listener sees the new flags
                        // before the rows are redrawn.
                        notifyDataSetChanged();
                    } finally {
                        // The flag is reset in finally, so taps work again even if the listener
                        // throws.
                        canClick = true;
                    }
                }
            });
        }
        return convertView;
    }


    public class ViewHolder {
        public SwipeMenuLayout remindVoiceSwipe;
        public LinearLayout remindVoiceLayout;
        public TextView remindVoiceName;
        public CheckBox ivCheck;
        public TextView delete;
        public TextView rename;

    }
}
