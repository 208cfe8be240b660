/*
 * Reads one notice from the launching intent and shows its text and push time under a title chosen
 * by message type. initData unwraps the message and finishes the screen when none is found;
 * onCreate then skips the rest of the setup. findViews runs first so the views exist before they
 * are filled.
 */
package com.videogo.message;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.videogo.main.RootActivity;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.widget.TitleBar;

import java.util.Calendar;

import org.parceler.Parcels;

/**
 * Shows the text and push time of one notice. It expects a Parceler-wrapped PushMessage under
 * "com.oblatix.smart.EXTRA_MESSAGE".
 */
public class NoticeMessageContentActivity extends RootActivity {

    public TitleBar    titleBar;
    public PushMessage noticeMessage;
    public TextView    messageTime;
    public TextView    messageContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_message_content);
        findViews();
        initData();
        // finish() in initData does not end onCreate, so this return keeps initTitleBar and
        // initViews from reading a null message.
        if (noticeMessage == null) {
            return;
        }
        initTitleBar();
        initViews();
    }

    private void findViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        messageContent = (TextView) findViewById(R.id.message_content);
        messageTime = (TextView) findViewById(R.id.message_time);
    }

    private void initViews() {
        messageContent.setText(noticeMessage.getMsg());
        // A push time of zero or less leaves the time view as the layout defines it; HH gives a
        // 24-hour clock.
        if(noticeMessage.getPushTime() > 0)
        {
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTimeInMillis(noticeMessage.getPushTime());
            messageTime.setText(DateFormat.format("yyy-MM-dd HH:mm:ss", rightNow).toString());
        }
    }

    private void initTitleBar() {
        // Message type 3 gets the offline-message title; every other type is titled as a notice.
        if(noticeMessage.getMsgType() == 3)
        {
            titleBar.setTitle(R.string.offline_message);
        }
        else
            titleBar.setTitle(R.string.notice);

        titleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NoticeMessageContentActivity.this.onBackPressed();
            }
        });
    }

    private void initData() {
        Parcelable parcelable = getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_MESSAGE");
        noticeMessage = Parcels.unwrap(parcelable);
        if (noticeMessage == null) {
            finish();
        }
    }

}
