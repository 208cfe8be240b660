package com.videogo.message.notice;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.mall.StoreRepository;
import com.videogo.data.message.LeaveMessageRepository;
import com.videogo.data.message.MessageRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.model.v3.mall.YSPaiNewsInfo;
import com.videogo.model.v3.message.LeaveMessage;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NoticeCenterPresenter extends BasePresenter implements NoticeCenterContract.Presenter {

    public static final String TAG = NoticeCenterPresenter.class.getName();
    public final NoticeCenterContract.View mView;
    public final Context mContext;

    public NoticeCenterPresenter(NoticeCenterContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void getLastLeaveMessage(String deviceSerial) {
        // deviceSerial is passed through as given; the activity sends "". Each result is converted
        // to a LeaveMessageItem. A null or empty result is reported to the view as null, which the
        // view treats as no message.
        LeaveMessageRepository.getLastOneLeaveMessage(1, deviceSerial).asyncRemote(new AsyncListener<List<LeaveMessage>, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                // This failure passes getMessage, while the other requests pass getResultDes.
                mView.onGetLastLeveMessageFailed(e.getErrorCode(), e.getMessage());
            }

            @Override
            public void onResult(List<LeaveMessage> leaveMessageList, From from) {
                if (leaveMessageList != null && leaveMessageList.size() > 0) {
                    List<LeaveMessageItem> leaveMessageItemList = new ArrayList<LeaveMessageItem>();
                    for (LeaveMessage leaveMessage : leaveMessageList) {
                        leaveMessageItemList.add(LeaveMessageItem.convertLeaveMessageItem(leaveMessage));
                    }
                    mView.onGetLastLeveMessageSuccess(leaveMessageItemList);
                } else {
                    mView.onGetLastLeveMessageSuccess(null);
                }
            }
        });
    }

    @Override
    public void getLastOfflineMessage() {
        MessageRepository.getLastPushMessage(3, 1).asyncRemote(new AsyncListener<List<PushMessage>, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                LogUtil.e(TAG, "获取最新一条下线消息失败：" + e.getResultDes() + "," + e.getErrorCode());
                mView.onGetLastOfflineMessageFailed(e.getErrorCode(), e.getResultDes());
            }

            @Override
            public void onResult(List<PushMessage> pushMessages, From from) {
                // The list is forwarded as is, whether null or empty. The view applies the
                // first-item rule.
                mView.onGetLastOfflineMessageSuccess(pushMessages);
            }
        });
    }

    @Override
    public void getSquareLastMessage() {

        // defer delays the blocking SDK call until subscription, so it runs wherever
        // subscribeAsync subscribes. The checked exception becomes an error event instead of
        // escaping call.
        Observable<List<SquareMessage>> observable = Observable.defer(new Callable<Observable<List<SquareMessage>>>() {
            @Override
            public Observable<List<SquareMessage>> call() {
                List<SquareMessage> squareMessageList;
                try {
                    squareMessageList = VideoGoNetSDK.getInstance().getSquareMessageList("", 1);
                    return Observable.just(squareMessageList);
                } catch (VideoGoNetSDKException e) {
                    return Observable.error(e);
                }
            }
        });

        subscribeAsync(observable,
                new Observer<List<SquareMessage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<SquareMessage> squareMessageList) {
                        mView.onGetSquareLastMessageSuccess(squareMessageList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only SDK exceptions reach the view. Any other error is just printed, and
                        // the view is not told.
                        if (e instanceof VideoGoNetSDKException) {
                            VideoGoNetSDKException exception = (VideoGoNetSDKException) e;
                            mView.onGetSquareLastMessageFailed(exception.getErrorCode(), exception.getResultDes());
                            LogUtil.e(TAG, "获取最新一条直播消息失败：" + exception.getResultDes() + "," + exception.getErrorCode());
                        } else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getNoticeLastMessage() {
        MessageRepository.getLastPushMessage(4, null).asyncRemote(new AsyncListener<List<PushMessage>, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                LogUtil.e(TAG, "获取最新一条系统消息失败：" + e.getResultDes() + "," + e.getErrorCode());
                mView.onGetNoticeLastMessageFailed(e.getErrorCode(), e.getResultDes());
            }

            @Override
            public void onResult(List<PushMessage> message, From from) {
                mView.onGetNoticeLastMessageSuccess(message);
            }
        });
    }

    @Override
    public void getNewestYSPaiMsg() {
        StoreRepository.getNewestYSPaiMsg().asyncRemote(new AsyncListener<YSPaiNewsInfo, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.onGetNewestYSPaiMsgFailed(e.getErrorCode(), e.getResultDes());
                LogUtil.e(TAG, "获取最新示例频道消息失败：" + e.getResultDes() + "," + e.getErrorCode());
            }

            @Override
            public void onResult(YSPaiNewsInfo ysPaiNewsInfo, From from) {
                // A null result is forwarded. The view treats it as no news and resets the stored
                // time.
                mView.onGetNewestYSPaiMsg(ysPaiNewsInfo);
            }
        });
    }

}
