/*
 * Fills its one adapter from the launching intent and from each later intent, so a new push
 * replaces the one on screen instead of opening a second popup. Both the item click and the
 * settings click close the popup; only the item click opens a page.
 */
package com.videogo.pushui.androidpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AnalyzePushMessageManager;
import com.videogo.pushui.R;
import com.videogo.util.LogUtil;

/**
 * 应用在前台时收到的推送：以弹窗列表显示这条消息（AndroidpnReceiver.showInSideMessage 启动，
 * 带原推送的 NOTIFICATION_MESSAGE / NOTIFICATION_EXT / NOTIFICATION_T），点击后按消息类型打开页面
 */
public class NotifierActivity extends Activity implements NotifierAdapter.OnItemClickListener {
    public static final String TAG = "NotifierActivity";

    public NotifierAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifier_page);
        mAdapter = new NotifierAdapter(this);
        ((ListView) findViewById(R.id.notifier_list)).setAdapter(mAdapter);
        showAlarm(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest push rather than the first one.
        setIntent(intent);
        showAlarm(intent);
    }

    /** 新的推送替换正在显示的那条；解析失败时关闭弹窗 */
    private void showAlarm(Intent intent) {
        // Missing extras arrive as null strings and a time of -1; whether those still parse is
        // left to AnalyzePushMessageManager.
        AlarmLogInfoEx alarmLog = AnalyzePushMessageManager.getAlarmLogInfoFromPushMsg(
                intent.getStringExtra("NOTIFICATION_MESSAGE"), intent.getStringExtra("NOTIFICATION_EXT"),
                intent.getLongExtra("NOTIFICATION_T", -1));
        if (alarmLog == null) {
            LogUtil.debugLog(TAG, "no message to show");
            finish();
            return;
        }
        mAdapter.setAlarm(alarmLog);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AlarmLogInfoEx obj) {
        PushUiUtil.handleMessageClick(this, obj);
        // Closes after the hand-off so the popup does not stay over the page that opened.
        finish();
    }

    @Override
    public void onSettingClick(AlarmLogInfoEx obj) {
        finish();
    }
}
