/*
 * Shows a list of recommended voices as rows, each with a name and a check box, and keeps its own
 * list of VoiceInfo items. The check box on each row follows the item's checked flag. The
 * selection is changed from outside the adapter: checkItem matches by voice id and clearCheck
 * unchecks everything. Both change the flags on the shared items and then ask the list to redraw.
 * A listener for recommended-voice changes can be stored through the setter.
 */
package com.videogo.devicemedia.newremindvoice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.videogo.devicesetting.R;
import com.videogo.model.v3.device.VoiceInfo;

import java.util.ArrayList;
import java.util.List;

public class NewRecommendedVoiceAdapter extends BaseAdapter{
    public List<VoiceInfo> mRemindVoices;
    public Activity mContext;
    public onChangeRecommendedVoice onChangeRecommendedVoice;
    public String[] urls = {
            "welcome.aac",
            "monitor_area.aac",
            "on_sale.aac",
            "keep_belongings.aac",
            "what_to_do.aac",
            "thanks_coming.aac",
            "caution_please.aac",
            "close_door.aac",
            "mind_step.aac",
            "punch_clock.aac"
    };
    /**
     * The list starts empty, so getCount returns 0 and no rows appear until items are added to
     * mRemindVoices.
     */
    public NewRecommendedVoiceAdapter(Activity context, String predefineLan) {
        mContext = context;
        mRemindVoices = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mRemindVoices.size();
    }

    @Override
    public Object getItem(int position) {
        return mRemindVoices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are inflated and looked up only for a new row. A recycled row gets its holder back
        // from the tag, which avoids calling findViewById again.
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.recommended_voice_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.remindVoiceName = (TextView) convertView.findViewById(R.id.new_recommended_voice_name);
            viewHolder.ivCheck = (CheckBox) convertView.findViewById(R.id.new_recommended_iv_check);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        final VoiceInfo voiceInfo = mRemindVoices.get(position);
        viewHolder.remindVoiceName.setText(voiceInfo.getVoiceName());
        // The check state comes only from the item, so a recycled row never keeps the tick of the
        // item it showed before.
        viewHolder.ivCheck.setChecked(voiceInfo.isChecked());
        return convertView;
    }

    /**
     * Checks the item whose voice id matches and unchecks the rest.
     * @return index of the checked item, or 0 if none matched
     */
    public int checkItem(int position) {
        // The argument is compared with voice ids, not list positions. For ids [3, 7, 9],
        // checkItem(7) checks index 1 and returns 1. checkItem(5) unchecks every item and returns
        // 0, the same value as a match at index 0. If ids repeat, every match is checked and the
        // last matching index is returned.
        int select = 0;
        for (int i=0;i<mRemindVoices.size();i++) {
            if(mRemindVoices.get(i).getVoiceId() == position){
                mRemindVoices.get(i).setChecked(true);
                select = i;
            }else{
                mRemindVoices.get(i).setChecked(false);
            }
        }
        // Redraws the rows so the check boxes show the new flags.
        notifyDataSetChanged();
        return select;
    }

    public void clearCheck() {
        for (VoiceInfo voiceInfo: mRemindVoices) {
            voiceInfo.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder{
        public TextView remindVoiceName;
        public CheckBox ivCheck;
    }


    public interface onChangeRecommendedVoice{
        void checked(int id);
    }

    public void setOnChangeRecommendedVoice(onChangeRecommendedVoice deleteQuickReplyListener){
        this.onChangeRecommendedVoice = deleteQuickReplyListener;
    }

}
