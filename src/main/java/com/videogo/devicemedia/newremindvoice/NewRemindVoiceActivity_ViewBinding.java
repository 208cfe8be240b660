/*
 * Finds the activity's views by id and stores them in its fields, then sets those fields to null
 * again on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor searches under any root it is given. Each lookup is required, and Butter Knife's
 * Utils throws if the id is missing. The quoted field name appears in the error message. unbind
 * works only once: it clears target first, so a second call throws IllegalStateException.
 */
package com.videogo.devicemedia.newremindvoice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.devicesetting.R;

/**
 * 自定义通知音设置
 */
public class NewRemindVoiceActivity_ViewBinding implements Unbinder {
    public NewRemindVoiceActivity target;

    @UiThread
    public NewRemindVoiceActivity_ViewBinding(NewRemindVoiceActivity target) {
        // The decor view holds the whole window content, so any id in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewRemindVoiceActivity_ViewBinding(NewRemindVoiceActivity target, View source) {
        this.target = target;

        target.mRemindVoiceList = Utils.findRequiredViewAsType(source, R.id.new_remindvoice_list, "field 'mRemindVoiceList'", ListView.class);//自定义通知音列表
        // The view is cast to the custom VoiceListView type rather than a plain ListView, so a
        // view of another class with this id fails here.
        target.mRecommendedVoiceList = Utils.findRequiredViewAsType(source, R.id.new_recommended_voice_list, "field 'mRecommendedVoiceList'",VoiceListView.class);//推荐通知音列表
        target.mRlRemindvoicRecord = Utils.findRequiredViewAsType(source, R.id.rl_remindvoice_record, "field 'mRlRemindvoicRecord'", RelativeLayout.class);//开始录音按钮
        target.mTvRemindVoiceRecord = Utils.findRequiredViewAsType(source, R.id.tv_remindvoice_record, "field 'mTvRemindVoiceRecord'", TextView.class);//录音时长显示

        target.mRecommendedVoiceTv = Utils.findRequiredViewAsType(source, R.id.new_recommended_voice_tv, "field 'mRecommendedVoiceTv'", TextView.class);//推荐通知音文字
        target.mEmptyVoiceListVg = Utils.findRequiredViewAsType(source, R.id.vg_no_any_custom_notification_voice, "field 'mEmptyVoiceListVg'", ViewGroup.class);//自定义通知音内容为空时的提示(vg = viewgroup)

        // No type is checked here, so any view carrying this id is accepted.
        target.mVoiceListView = Utils.findRequiredView(source, R.id.vg_remind_voice_list, "field 'mVoiceListView'");//自定义通知音内容
        target.getCustomFail = Utils.findRequiredViewAsType(source, R.id.get_custom_fail, "field 'getCustomFail'", ViewGroup.class);
        target.retryTv = Utils.findRequiredViewAsType(source, R.id.retry_tv, "field 'retryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRemindVoiceActivity target = this.target;
        // This guard makes a repeated unbind fail loudly instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer holds the activity even
        // while the fields are being reset.
        this.target = null;

        target.mRemindVoiceList = null;
        target.mRecommendedVoiceList = null;
        target.mRlRemindvoicRecord = null;
        target.mTvRemindVoiceRecord = null;

        target.mRecommendedVoiceTv = null;
        target.mEmptyVoiceListVg = null;

        target.mVoiceListView = null;
        target.getCustomFail = null;
        target.retryTv = null;
    }
}
