/*
 * Presenter for the message detail screen: it deletes a message in the background, sets up a
 * decrypting image request for the message picture, and drives a periodic seek bar refresh. Each
 * result goes back through the View passed to the constructor, and every callback checks that view
 * for null before using it. Deletion and the seek bar ticker are both handed to the inherited
 * subscribeAsync together with the long pool's executor.
 */
package com.videogo.message.leavemsgdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.videogo.data.message.LeaveMessageRepository;
import com.videogo.exception.GlideExtraException;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.R;
import com.videogo.ui.BasePresenter;
import com.videogo.util.CommonUtils;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class LeaveMessageDetailPresenter extends BasePresenter implements LeaveMessageDetailConstract.Presenter {

    /**
     * Cached ticker and observer, created lazily on the first updateSeekBar call and reused by
     * later ones.
     */
    public Observable<Long> updateSeekBarObservable;
    public Observer updateSeekBarObserver;
    public final LeaveMessageDetailConstract.View view;
    /**
     * Glide request builder bound to the context given at construction; it produces Drawables for
     * loadMsgPic.
     */
    public RequestBuilder<Drawable> mImageRequestBuilder;

    public LeaveMessageDetailPresenter(Context context, LeaveMessageDetailConstract.View view) {
        mImageRequestBuilder = Glide.with(context).asDrawable();

        this.view = view;
    }

    @Override
    public void deleteMessage(final LeaveMessageItem leaveMessageItem) {
        // defer postpones the null checks and the remote delete until subscription, so they run
        // where the subscription runs rather than on the caller's thread.
        Observable<Boolean> observable = Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() throws Exception {
                // A null item, or one without a message, yields false. That value reaches onNext
                // and is shown as a failed delete rather than as an error.
                if (null == leaveMessageItem || null == leaveMessageItem.getLeaveMessage()) {
                    return Observable.just(false);
                }
                // Any exception thrown by the remote delete goes to onError, which also reports
                // failure; reaching the next line means success.
                LeaveMessageRepository.deleteLeaveMessage(leaveMessageItem.getLeaveMessage().getMessageId(), leaveMessageItem.getLeaveMessage().getGroupId()).remote();
                return Observable.just(true);
            }
        });

        if (null != view) {
            // Shown before subscribing. onNext, onError and onComplete all dismiss it, so a
            // successful run dismisses it in onNext and again in onComplete.
            view.showWaitingDialog("");
        }
        subscribeAsync(observable, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean deleteSuccess) {
                if (null != view) {
                    view.dismissWaitingDialog();
                    if (deleteSuccess) {
                        view.deleteMessageSuccess();
                    } else {
                        view.deleteMessageFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != view) {
                    view.dismissWaitingDialog();
                    view.deleteMessageFail();
                }
            }

            @Override
            public void onComplete() {
                if (null != view) {
                    view.dismissWaitingDialog();
                }
            }
        }, ThreadManager.getLongPool().getThreadPool());
    }

    @Override
    public void loadMsgPic(LeaveMessageItem leaveMessageItem) {
        // Nothing is configured when the item, its message or the picture URL is missing or blank.
        if (null != leaveMessageItem && null != leaveMessageItem.getLeaveMessage() && !CommonUtils.isBlankExt(leaveMessageItem.getLeaveMessage().getMsgPicUrl())) {
            // Sets the OblatixFileLoader extra option to a DecryptFileInfo built from the device
            // serial and getStrRev, and sets the message image URL as the model.
            mImageRequestBuilder
                    .apply(new RequestOptions().set(OblatixFileLoader.EXTRA, new DecryptFileInfo(leaveMessageItem.getLeaveMessage().getDeviceSerial(), leaveMessageItem.getLeaveMessage().getStrRev())))
                    .load(new MessageImageUrl(leaveMessageItem.getLeaveMessage().getMsgPicUrl()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true tells Glide the failure is handled. When
                            // hasExtraError matches the exception, the target gets no error
                            // callback and the view shows the encrypted-image drawable instead.
                            // Any other failure returns false and follows Glide's normal error
                            // path.
                            boolean isEncrypt = GlideExtraException.hasExtraError(e);
                            if (isEncrypt && null != view) {
                                view.loadMsgPicExtraError(R.drawable.alarm_encrypt_image_mid_leavemsg);
                            }
                            return isEncrypt;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (null != view) {
                                view.loadMsgPicSuccess(resource);
                            }
                            // Returning false lets Glide still deliver the drawable to the target
                            // after the view has been given it.
                            return false;
                        }
                    });
        }
    }

    @Override
    public void updateSeekBar() {
        if (null == updateSeekBarObservable) {
            // Emits 0, 1, 2 and so on, starting at once and then every 100 ms. The emitted count
            // is ignored; each tick just asks the view to refresh.
            updateSeekBarObservable = Observable.interval(0, 100, TimeUnit.MILLISECONDS);
        }
        if (null == updateSeekBarObserver) {
            updateSeekBarObserver = new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long aLong) {
                    if (null != view) {
                        view.updateSeekBar();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
        }
        // Each call subscribes the cached observer to the cached ticker again.
        subscribeAsync(updateSeekBarObservable, updateSeekBarObserver, ThreadManager.getLongPool().getThreadPool());
    }

}
