/*
 * Extends the code-sending presenter, so one instance serves both the code steps and the final
 * phone number change. The parent keeps the view for code results, and this class keeps a second
 * reference for the change result. changePhoneNumber starts an asynchronous remote call and
 * reports back only through the view.
 */
package com.videogo.personalinfo.personinfo;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.http.data.PersonalRepository;

/**
 * ChangePhoneNumberContract: codes are sent and checked as SendVerifyCodePresenter does; the change goes
 * through the personal repository. Each result goes back to the view.
 */
public class ChangePhoneNumberPresenter extends SendVerifyCodePresenter implements ChangePhoneNumberContract.Presenter {

    /**
     * Typed as ChangePhoneNumberView, because the parent's mView only knows the code callbacks.
     */
    private final ChangePhoneNumberContract.ChangePhoneNumberView mChangeView;

    public ChangePhoneNumberPresenter(ChangePhoneNumberContract.ChangePhoneNumberView view) {
        // The parent stores the same view as its CodeView, so code results reach this page too.
        super(view);
        mChangeView = view;
    }

    @Override
    public void changePhoneNumber(String newPhone, String oldPhoneCheckcode, String newPhoneCheckcode, int msgType) {
        PersonalRepository.changePhoneNumber(newPhone, oldPhoneCheckcode, newPhoneCheckcode, msgType)
                .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        // The base listener's onError runs before the view is told of the failure.
                        super.onError(e);
                        mChangeView.changePhoneNumberFail(e);
                    }

                    @Override
                    public void onResult(Boolean result, From from) {
                        // The Boolean is not examined: any result, not an error, counts as
                        // success.
                        mChangeView.changePhoneNumberSuccess();
                    }
                });
    }
}
