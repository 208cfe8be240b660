package com.videogo.message.leavemsgdetail;

import android.graphics.drawable.Drawable;

import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.ui.BaseContract;

/**
 * MVP contract of a leave message's detail page: deleting the message, loading its picture
 * (an encrypted one gives the placeholder to show) and the playing time's ticks.
 */
public class LeaveMessageDetailConstract {

    public interface View extends BaseContract.View<Presenter> {
        void deleteMessageSuccess();

        void deleteMessageFail();

        void loadMsgPicExtraError(int extraError);

        void loadMsgPicSuccess(Drawable drawable);

        void updateSeekBar();
    }

    public interface Presenter extends BaseContract.Presenter {
        void deleteMessage(LeaveMessageItem leaveMessageItem);

        void loadMsgPic(LeaveMessageItem leaveMessageItem);

        void updateSeekBar();
    }
}
