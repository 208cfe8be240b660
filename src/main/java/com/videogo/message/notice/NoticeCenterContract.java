package com.videogo.message.notice;

import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.model.v3.mall.YSPaiNewsInfo;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.ui.BaseContract;

import java.util.List;

/**
 * MVP contract of the notice center: the presenter asks for the newest message of each kind
 * (leave, offline, square, notice, YSPai news); the view gets each one or its failure.
 */
public class NoticeCenterContract {

    public interface View extends BaseContract.View<Presenter> {
        void onGetLastLeveMessageSuccess(List<LeaveMessageItem> list);

        void onGetLastLeveMessageFailed(int errorCode, String errorMsg);

        void onGetLastOfflineMessageSuccess(List<PushMessage> list);

        void onGetLastOfflineMessageFailed(int errorCode, String errorMsg);

        void onGetSquareLastMessageSuccess(List<SquareMessage> list);

        void onGetSquareLastMessageFailed(int errorCode, String errorMsg);

        void onGetNoticeLastMessageSuccess(List<PushMessage> list);

        void onGetNoticeLastMessageFailed(int errorCode, String errorMsg);

        void onGetNewestYSPaiMsg(YSPaiNewsInfo newsInfo);

        void onGetNewestYSPaiMsgFailed(int errorCode, String errorMsg);
    }

    public interface Presenter extends BaseContract.Presenter {
        void getLastLeaveMessage(String deviceSerial);

        void getLastOfflineMessage();

        void getSquareLastMessage();

        void getNoticeLastMessage();

        void getNewestYSPaiMsg();
    }
}
