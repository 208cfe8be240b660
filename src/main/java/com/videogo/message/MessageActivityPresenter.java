/*
 * Presenter for a message screen that starts remote requests for alarms, leave messages, push
 * messages, square and store news, notify counts and loop messages, and reports each outcome to
 * the view through a matching success or failure callback. Every request is asynchronous, so
 * results reach the view in whatever order the responses arrive. getAlarmMessage also fires the
 * notify-count, loop-message and unread-count requests. The only state outside the view is the
 * pair of GlobalVariable notice-tip values: onNoticeTipClose writes them and shouldNoticeTipShow
 * reads them.
 */
package com.videogo.message;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.data.mall.StoreRepository;
import com.videogo.data.message.AlarmMessageRepository;
import com.videogo.data.message.LeaveMessageRepository;
import com.videogo.data.message.MessageRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.http.bean.LoopMessage;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.message.http.data.MyAlarmMessageRepository;
import com.videogo.model.v3.mall.YSPaiNewsInfo;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.LeaveMessage;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BasePresenter;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class MessageActivityPresenter extends BasePresenter implements MessageActivityContract.Presenter {
    /**
     * Tag used for the failure logs written by the offline, notice, store-news and square
     * requests.
     */
    public static final String TAG = MessageActivityPresenter.class.getName();
    /**
     * Sole receiver of every result; assigned once in the constructor, so all callbacks reach the
     * same view instance.
     */
    public final MessageActivityContract.View mView;
    /**
     * Used only as the context for HikStat events in getAlarmMessage.
     */
    public final Context mContext;

    public MessageActivityPresenter(final MessageActivityContract.View view, final Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * Shows a waiting dialog before the delete request. The dialog is dismissed on both success
     * and error, but only success produces a view callback; on error the view just loses the
     * dialog.
     */
    public void deleteAllAlarm() {
        this.mView.showWaitingDialog("");
        MyAlarmMessageRepository.deleteAllAlarm().asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                MessageActivityPresenter.this.mView.dismissWaitingDialog();
            }

            public void onResult(final Boolean result, final From from) {
                MessageActivityPresenter.this.mView.onDeleteAllAlarmSuccess();
                MessageActivityPresenter.this.mView.dismissWaitingDialog();
            }
        });
    }

    /**
     * headerOrFooter selects the stat event (true logs a pull-refresh, false a load-more) and is
     * passed back unchanged so the view knows which end of the list the result belongs to. lastId
     * goes to the repository as given.
     */
    public void getAlarmMessage(final String lastId, final boolean headerOrFooter) {
        if (headerOrFooter) {
            HikStat.onEvent(this.mContext, HikAction.EM_pullRefresh);
        }
        else {
            HikStat.onEvent(this.mContext, HikAction.EM_loadMore);
        }
        MyAlarmMessageRepository.getAlarmMessage(lastId).asyncRemote(new AsyncListener<List<AlarmMessage>, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                MessageActivityPresenter.this.mView.onGetAlarmsFailed(ex.getErrorCode(), ex.getMessage(), headerOrFooter);
            }

            // Wraps each AlarmMessage in an AlarmLogInfoEx in the original order, for example
            // three messages give three items. A null or empty response gives an empty list, so on
            // success the view always receives a non-null list.
            public void onResult(final List<AlarmMessage> list, final From from) {
                final List<AlarmLogInfoEx> items = new ArrayList<AlarmLogInfoEx>();
                if (list != null && list.size() > 0) {
                    final Iterator<AlarmMessage> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        items.add(new AlarmLogInfoEx(iterator.next()));
                    }
                }
                MessageActivityPresenter.this.mView.onGetAlarmsSuccess(items, headerOrFooter);
            }
        });
        // These two requests start right after the alarm request without waiting for it, so their
        // callbacks may arrive before or after the alarm result.
        this.getNotifyCount();
        this.getLoopMessage();
        // defer runs fetchUnreadMsgCount only when subscribeAsync subscribes, and turns its
        // checked exception into an error signal. Every observer method is empty, so neither the
        // result nor an error reaches the view.
        this.subscribeAsync(Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                try {
                    MessageCtrl.getInstance().fetchUnreadMsgCount();
                    return Observable.just(true);
                } catch (VideoGoNetSDKException e) {
                    return Observable.error(e);
                }
            }
        }), new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The arguments 1 and "" are passed to the repository as they stand.
     */
    public void getLastLeaveMessage() {
        LeaveMessageRepository.getLastOneLeaveMessage(1, "").asyncRemote(new AsyncListener<List<LeaveMessage>, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                MessageActivityPresenter.this.mView.onGetLastLeveMessageFailed(ex.getErrorCode(), ex.getMessage());
            }

            // A non-empty response is converted item by item. A null or empty response is reported
            // as success with null rather than an empty list, so the view must handle null here.
            public void onResult(final List<LeaveMessage> list, final From from) {
                if (list != null && list.size() > 0) {
                    final List<LeaveMessageItem> items = new ArrayList<LeaveMessageItem>();
                    final Iterator<LeaveMessage> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        items.add(LeaveMessageItem.convertLeaveMessageItem(iterator.next()));
                    }
                    MessageActivityPresenter.this.mView.onGetLastLeveMessageSuccess(items);
                }
                else {
                    MessageActivityPresenter.this.mView.onGetLastLeveMessageSuccess(null);
                }
            }
        });
    }

    /**
     * The repository list is forwarded as-is with no null check. On error, the result description
     * and error code are logged, then passed to the view.
     */
    public void getLastOfflineMessage() {
        MessageRepository.getLastPushMessage(3, 1).asyncRemote(new AsyncListener<List<PushMessage>, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                LogUtil.e(MessageActivityPresenter.TAG, "获取最新一条下线消息失败：" + ex.getResultDes() + "," + ex.getErrorCode());
                MessageActivityPresenter.this.mView.onGetLastOfflineMessageFailed(ex.getErrorCode(), ex.getResultDes());
            }

            public void onResult(final List<PushMessage> list, final From from) {
                MessageActivityPresenter.this.mView.onGetLastOfflineMessageSuccess(list);
            }
        });
    }

    /**
     * Delegates entirely to MessageUtil and keeps no state of its own.
     */
    public String getLastUnreadMessgeType() {
        return MessageUtil.getLastUnreadMessgeType();
    }

    /**
     * Errors are reported as onGetLoopMessage(null), the same call a null success would make, so
     * the view cannot tell failure from an absent result.
     */
    public void getLoopMessage() {
        MyAlarmMessageRepository.getLoopMessage().asyncRemote(new AsyncListener<List<LoopMessage>, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                MessageActivityPresenter.this.mView.onGetLoopMessage(null);
            }

            public void onResult(final List<LoopMessage> list, final From from) {
                MessageActivityPresenter.this.mView.onGetLoopMessage(list);
            }
        });
    }

    /**
     * On failure the view callback runs before the log line. Both use the result description and
     * error code.
     */
    public void getNewestYSPaiMsg() {
        StoreRepository.getNewestYSPaiMsg().asyncRemote(new AsyncListener<YSPaiNewsInfo, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                MessageActivityPresenter.this.mView.onGetNewestYSPaiMsgFailed(ex.getErrorCode(), ex.getResultDes());
                LogUtil.e(MessageActivityPresenter.TAG, "获取最新萤石派消息失败：" + ex.getResultDes() + "," + ex.getErrorCode());
            }

            public void onResult(final YSPaiNewsInfo ysPaiNewsInfo, final From from) {
                MessageActivityPresenter.this.mView.onGetNewestYSPaiMsg(ysPaiNewsInfo);
            }
        });
    }

    /**
     * Same flow as getLastOfflineMessage, but with 4 and null as the repository arguments.
     */
    public void getNoticeLastMessage() {
        MessageRepository.getLastPushMessage(4, null).asyncRemote(new AsyncListener<List<PushMessage>, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                LogUtil.e(MessageActivityPresenter.TAG, "获取最新一条系统消息失败：" + ex.getResultDes() + "," + ex.getErrorCode());
                MessageActivityPresenter.this.mView.onGetNoticeLastMessageFailed(ex.getErrorCode(), ex.getResultDes());
            }

            public void onResult(final List<PushMessage> list, final From from) {
                MessageActivityPresenter.this.mView.onGetNoticeLastMessageSuccess(list);
            }
        });
    }

    /**
     * Like getLoopMessage, an error is passed to the view as a null list.
     */
    public void getNotifyCount() {
        MyAlarmMessageRepository.getNotifyCount().asyncRemote(new AsyncListener<List<NotifyCount>, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                MessageActivityPresenter.this.mView.onGetNotifyCount(null);
            }

            public void onResult(final List<NotifyCount> list, final From from) {
                MessageActivityPresenter.this.mView.onGetNotifyCount(list);
            }
        });
    }

    /**
     * The SDK is called directly inside defer, so the call runs when subscribeAsync subscribes,
     * not when this method is entered. The arguments "" and 1 are passed through unchanged.
     */
    public void getSquareLastMessage() {
        this.subscribeAsync(Observable.defer(new Callable<ObservableSource<List<SquareMessage>>>() {
            public ObservableSource<List<SquareMessage>> call() {
                try {
                    return Observable.just(VideoGoNetSDK.getInstance().getSquareMessageList("", 1));
                }
                catch (VideoGoNetSDKException ex) {
                    return Observable.error(ex);
                }
            }
        }), new Observer<List<SquareMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<SquareMessage> squareMessages) {
                MessageActivityPresenter.this.mView.onGetSquareLastMessageSuccess(squareMessages);
            }

            // Only a VideoGoNetSDKException reaches the view's failure callback. Any other
            // Throwable is just printed, and the view gets no callback.
            @Override
            public void onError(Throwable e) {
                if (e instanceof VideoGoNetSDKException) {
                    final VideoGoNetSDKException ex = (VideoGoNetSDKException) e;
                    MessageActivityPresenter.this.mView.onGetSquareLastMessageFailed(ex.getErrorCode(), ex.getResultDes());
                    LogUtil.e(MessageActivityPresenter.TAG, "获取最新一条直播消息失败：" + ex.getResultDes() + "," + ex.getErrorCode());
                } else {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Records the close time and increments the close count that shouldNoticeTipShow reads. For
     * example, a count of 0 becomes 1 after the first close.
     */
    public void onNoticeTipClose() {
        GlobalVariable.MESSAGE_NOTICE_CLOSE_TIME.set(System.currentTimeMillis());
        final int intValue = GlobalVariable.MESSAGE_NOTICE_CLOSE_COUNT.get();
        GlobalVariable.MESSAGE_NOTICE_CLOSE_COUNT.set(intValue + 1);
    }

    /**
     * Same conversion and null handling as getAlarmMessage. The failure text comes from
     * getResultDes rather than getMessage.
     */
    public void searchAlarm(final String deviceSerialInfo, final String alarmDayTime, final int alarmType, final int offset, final String tagCode, final boolean headerOrFooter) {
        AlarmMessageRepository.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, offset, tagCode).asyncRemote(new AsyncListener<List<AlarmMessage>, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                MessageActivityPresenter.this.mView.onSearchAlarmsFailed(ex.getErrorCode(), ex.getResultDes(), headerOrFooter);
            }

            public void onResult(final List<AlarmMessage> list, final From from) {
                final List<AlarmLogInfoEx> items = new ArrayList<AlarmLogInfoEx>();
                if (list != null && list.size() > 0) {
                    final Iterator<AlarmMessage> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        items.add(new AlarmLogInfoEx(iterator.next()));
                    }
                }
                MessageActivityPresenter.this.mView.onSearchAlarmsSuccess(items, headerOrFooter);
            }
        });
    }

    /**
     * Joins the IDs into one comma-separated string, for example ["a","b","c"] becomes "a,b,c". A
     * null or empty list fails at once with code 0, with no dialog and no request. On success the
     * original list is handed back to the view.
     */
    public void setReadsAlarms(final List<String> list) {
        if (list != null && list.size() > 0) {
            this.mView.showWaitingDialog("");
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); ++i) {
                sb.append(list.get(i));
                // A separator is added only between items, so the string has no trailing comma.
                if (i < list.size() - 1) {
                    sb.append(",");
                }
            }
            MyAlarmMessageRepository.setReadsAlarms(sb.toString()).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                public void onError(final VideoGoNetSDKException ex) {
                    MessageActivityPresenter.this.mView.dismissWaitingDialog();
                    MessageActivityPresenter.this.mView.onSetReadsAlarmsFailed(ex.getErrorCode(), ex.getMessage());
                }

                // The success callback runs before the dialog is dismissed, which is the reverse
                // of the error path.
                public void onResult(final Boolean result, final From from) {
                    MessageActivityPresenter.this.mView.onSetReadsAlarmsSuccess(list);
                    MessageActivityPresenter.this.mView.dismissWaitingDialog();
                }
            });
        }
        else {
            // Reported synchronously, before any dialog is shown, so the view has no dialog to
            // dismiss.
            this.mView.onSetReadsAlarmsFailed(0, "prama error.");
        }
    }

    /**
     * Returns false once the tip has been closed two or more times. Otherwise it shows the tip if
     * it was never closed (time ≤ 0) or was last closed on a day other than today. For example:
     * one close yesterday gives true, one close today gives false, and two closes give false on
     * any day.
     */
    public boolean shouldNoticeTipShow() {
        if (GlobalVariable.MESSAGE_NOTICE_CLOSE_COUNT.get() >= 2) {
            return false;
        }
        final long longValue = GlobalVariable.MESSAGE_NOTICE_CLOSE_TIME.get();
        return longValue <= 0L || !DateTimeUtil.isToday(longValue);
    }

    /**
     * Overload that also passes extension to the repository. Its callbacks are identical to those
     * of the six-argument searchAlarm.
     */
    public void searchAlarm(final String deviceSerialInfo, final String alarmDayTime, final int alarmType, final int offset, final String tagCode, final String extension, final boolean headerOrFooter) {
        AlarmMessageRepository.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, offset, tagCode, extension).asyncRemote(new AsyncListener<List<AlarmMessage>, VideoGoNetSDKException>() {
            public void onError(final VideoGoNetSDKException ex) {
                super.onError(ex);
                MessageActivityPresenter.this.mView.onSearchAlarmsFailed(ex.getErrorCode(), ex.getResultDes(), headerOrFooter);
            }

            public void onResult(final List<AlarmMessage> list, final From from) {
                final List<AlarmLogInfoEx> items = new ArrayList<AlarmLogInfoEx>();
                if (list != null && list.size() > 0) {
                    final Iterator<AlarmMessage> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        items.add(new AlarmLogInfoEx(iterator.next()));
                    }
                }
                MessageActivityPresenter.this.mView.onSearchAlarmsSuccess(items, headerOrFooter);
            }
        });
    }
}
