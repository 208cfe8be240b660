/*
 * Validates and saves one edited user field for PersonalModifyActivity. updateUserInfo reads the
 * cached UserInfo and builds a deferred Observable whose branch is chosen by the action flag. That
 * branch checks the input locally, writes it into the cached object, pushes the change to the
 * server, saves it locally, and runs on the long thread pool. Results go back to the view: true
 * leads to updateUserInfoSuccess, a VideoGoNetSDKException leads to updateUserInfoFail, and every
 * terminal event dismisses the waiting dialog shown before subscribing. The flag numbers must
 * match the ones the activity reads from its intent.
 */
package com.videogo.personalinfo.mine;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.ExtraException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.restful.UserVideoGoNetSDK;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.personalinfo.R;
import com.videogo.personalinfo.http.data.PersonalRepository;
import com.videogo.personalinfo.utils.UserUtil;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LocalInfo;
import com.videogo.util.LocalValidate;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public class PersonalModifyPresenter  extends BasePresenter implements PersonalModifyContract.Presenter{

    /**
     * Callback target used for dialog control and result reporting; it is set once in the
     * constructor.
     */
    public final PersonalModifyContract.View mView;

    public PersonalModifyPresenter(PersonalModifyContract.View view) {
        mView = view;
    }

    @Override
    public void updateUserInfo(int actionFlag, String inputString) {
        UserInfo loaclUserInfo = UserRepository.getUserInfo().local();
        // With no cached user there is nothing to edit, so the call returns silently: no dialog is
        // shown and the view gets no callback.
        if (loaclUserInfo == null) {
            return;
        }
        // A single validator instance is shared by every branch of the deferred body.
        final LocalValidate mLocalValidate = new LocalValidate();

        // defer postpones validation and network calls until subscription, so they run on the pool
        // thread given to subscribeAsync. Each branch returns an Observable instead of throwing,
        // so validation and server errors reach onError as VideoGoNetSDKException.
        Observable<Boolean> observable = Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> call() throws Exception {
                switch (actionFlag) {
                    case 10:
                        //校验是否为地址
                        if (UserUtil.checkAddr(inputString)) {
                            // Input flagged by checkAddr is rejected before the contact validator
                            // runs, with code 101021 and an empty description.
                            return Observable.error(new VideoGoNetSDKException("", 101021));
                        }
                        try {
                            mLocalValidate.localValidateContactString(inputString);
                        }catch (ExtraException e){
                            // Maps the validator's error code to a string resource; the resolved
                            // text is passed as the third argument of the exception built below.
                            int errorId = 0;
                            switch (e.getErrorCode()) {
                                case 410032:
                                    errorId = R.string.company_addr_is_empty; // 邮箱或者地址为空
                                    break;
                                case 410033:
                                    errorId = R.string.true_name_info_is_validate;
                                    break;
                                case 410034: // 姓名太短
                                    errorId = R.string.contact_info_is_too_short;
                                    break;
                                default:
                                    break;
                            }
                            return Observable.error(new VideoGoNetSDKException("",e.getErrorCode(), LocalInfo.getInstance().getContext().getResources().getString(errorId)));
                        }
                        // The cached object is changed in place before the remote call, so the
                        // server receives the whole user record carrying the new name.
                        loaclUserInfo.setUserName(inputString);
                        // 远端更新
                        try {
                            // The remote update runs first, and the local save runs only if it did
                            // not throw, so a rejected request never reaches the local store.
                            UserVideoGoNetSDK.getInstance().updateUserInfo(loaclUserInfo);
                            UserRepository.saveUserInfo(loaclUserInfo).local();
                            // true reaches onNext, which reports success to the view.
                            return Observable.just(true);
                        } catch (VideoGoNetSDKException e1) {
                            return Observable.error(e1);
                        }
                    case 11:
                        try {
                            mLocalValidate.localValidatePhoneNum(inputString);
                        }catch (ExtraException e){
                            int errorId = 0;
                            switch (e.getErrorCode()) {
                                case 410021:
                                    errorId = R.string.mobilephone_info_is_null;
                                    break;
                                case 410022:
                                    errorId = R.string.mobilephone_info_is_invalidate;
                                    break;
                                default:
                                    break;
                            }
                            return Observable.error(new VideoGoNetSDKException("",e.getErrorCode(), LocalInfo.getInstance().getContext().getResources().getString(errorId)));
                        }
                        // Same order as the name branch: validate, set the field, update remotely,
                        // then save locally.
                        loaclUserInfo.setPhone(inputString);
                        // 远端更新
                        try {
                            UserVideoGoNetSDK.getInstance().updateUserInfo(loaclUserInfo);
                            UserRepository.saveUserInfo(loaclUserInfo).local();
                            return Observable.just(true);
                        } catch (VideoGoNetSDKException e1) {
                            return Observable.error(e1);
                        }
                    // Uses the fixed-line phone validator, then stores the result through
                    // setPhone, the same field branch 11 writes.
                    case 12:
                        try {
                            mLocalValidate.localValidateFixPhoneNum(inputString);
                        }catch (ExtraException e){
                            int errorId = 0;
                            switch (e.getErrorCode()) {
                                case 410019:
                                    errorId = R.string.company_addr_is_empty;
                                    break;
                                case 410020:
                                    errorId = R.string.fixphone_info_is_invalidate;
                                    break;
                                default:
                                    break;
                            }
                            return Observable.error(new VideoGoNetSDKException("",e.getErrorCode(), LocalInfo.getInstance().getContext().getResources().getString(errorId)));
                        }
                        loaclUserInfo.setPhone(inputString);
                        try {
                            UserVideoGoNetSDK.getInstance().updateUserInfo(loaclUserInfo);
                            UserRepository.saveUserInfo(loaclUserInfo).local();
                            return Observable.just(true);
                        } catch (VideoGoNetSDKException e1) {
                            return Observable.error(e1);
                        }
                    case 17:
                        try {
                            // Only code 410035 has a message mapped here.
                            mLocalValidate.localValidateEmail(inputString);
                        }catch (ExtraException e){
                            int errorId = 0;
                            switch (e.getErrorCode()) {
                                case 410035: // 邮箱非法
                                    errorId = R.string.email_info_is_invalidate;
                                    break;
                                default:
                                    break;
                            }
                            return Observable.error(new VideoGoNetSDKException("",e.getErrorCode(), LocalInfo.getInstance().getContext().getResources().getString(errorId)));
                        }
                        loaclUserInfo.setEmail(inputString);
                        try {
                            UserVideoGoNetSDK.getInstance().updateUserInfo(loaclUserInfo);
                            UserRepository.saveUserInfo(loaclUserInfo).local();
                            return Observable.just(true);
                        } catch (VideoGoNetSDKException e1) {
                            return Observable.error(e1);
                        }
                    case 21:
                        // Before nickname validation, the nickname branch runs the same address
                        // check as the name branch.
                        if (UserUtil.checkAddr(inputString)) {
                            return Observable.error(new VideoGoNetSDKException("", 101021));
                        }
                        try {
                            mLocalValidate.localValidateNickNameString(inputString);
                        }catch (ExtraException e){
                            int errorId = 0;
                            switch (e.getErrorCode()) {
                                case 410032: // 邮箱或者地址为空
                                    errorId = R.string.company_addr_is_empty;
                                    break;
                                case 410034: // 姓名太短
                                    errorId = R.string.contact_info_is_too_short;
                                    break;
                                default:
                                    break;
                            }
                            return Observable.error(new VideoGoNetSDKException("",e.getErrorCode(), LocalInfo.getInstance().getContext().getResources().getString(errorId)));
                        }
                        loaclUserInfo.setHomeTitle(inputString);
                        try {
                            // The nickname reaches the server through PersonalRepository as the
                            // title string alone, while the other branches send the whole
                            // UserInfo; the local save still stores the whole object.
                            PersonalRepository.updateUserInfo(loaclUserInfo.getHomeTitle()).remote();
                            UserRepository.saveUserInfo(loaclUserInfo).local();
                            return Observable.just(true);
                        } catch (VideoGoNetSDKException e1) {
                            return Observable.error(e1);
                        }
                    case 13:
                        if (UserUtil.checkAddr(inputString)) {
                            // The location branch has no validator; only the address check
                            // applies, and this time the exception carries an explicit message
                            // resource.
                            return Observable.error(new VideoGoNetSDKException("", 101021,LocalInfo.getInstance().getContext().getResources().getString(R.string.localmgt_set_comaddr_illegal)));
                        }
                        loaclUserInfo.setLocation(inputString);
                        try {
                            UserVideoGoNetSDK.getInstance().updateUserInfo(loaclUserInfo);
                            UserRepository.saveUserInfo(loaclUserInfo).local();
                            return Observable.just(true);
                        } catch (VideoGoNetSDKException e1) {
                            return Observable.error(e1);
                        }
                    default:
                        // An unknown flag emits nothing and only completes, so onComplete
                        // dismisses the dialog and the view gets neither callback.
                        return Observable.empty();
                }
            }
        });

        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean success) {
                mView.dismissWaitingDialog();
                // Every branch above emits only true, so success is reported on each value that
                // arrives.
                if(success) {
                    mView.updateUserInfoSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                // Any other throwable only closes the dialog; the view gets no failure callback.
                if (e instanceof VideoGoNetSDKException) {
                    mView.updateUserInfoFail((VideoGoNetSDKException) e);
                }
            }

            @Override
            public void onComplete() {
                // Also runs after onNext on success, so the dialog is dismissed a second time
                // there.
                mView.dismissWaitingDialog();
            }
        };

        // The dialog is shown before subscribing, so it stays up while the pool thread works; each
        // observer path that ends the request dismisses it.
        mView.showWaitingDialog("");
        subscribeAsync(observable, observer, ThreadManager.getLongPool().getThreadPool());
    }
}
