/*
 * Turns each view request into a VoiceInfoRepository call and sends the asynchronous outcome to
 * the matching view callback. On both success and error it dismisses the waiting dialog before the
 * callback. Delete and rename show the dialog themselves, while add only dismisses it. Delete and
 * rename pass back the VoiceInfo they were given, because the repository returns only a Boolean.
 * Add passes back the VoiceInfo that the repository returns.
 */
package com.videogo.devicemedia.newremindvoice;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.device.VoiceInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.VoiceInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

public class NewRemindVoicePresenter extends BasePresenter implements NewRemindVoiceContract.Presenter {


    public NewRemindVoiceContract.View mView;
    public Context mContext;

    public NewRemindVoicePresenter(NewRemindVoiceContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    public void addRemindVoice(VoiceInfo voiceInfo){
        AsyncListener<VoiceInfo, VideoGoNetSDKException> asyncListener = new AsyncListener<VoiceInfo, VideoGoNetSDKException>() {

            @Override
            public void onError(VideoGoNetSDKException e) {
                mView.dismissWaitingDialog();
                mView.handleAddRemindVoiceFail(e);

            }

            @Override
            public void onResult(VoiceInfo data, From from) {
                mView.dismissWaitingDialog();
                LogUtil.infoLog("Remind","添加成功获取到的id" + data.toString());
                // The returned item goes to the view instead of the request. This way, fields
                // filled in by the repository (the log line refers to an id) reach the screen.
                mView.handleAddRemindVoiceSuccess(data);

            }
        };
        VoiceInfoRepository.addVoiceInfo(voiceInfo).asyncGet(asyncListener);
    }
    public void deleteRemindVoice(final VoiceInfo voiceInfo){
        mView.showWaitingDialog(null);
        AsyncListener<Boolean, VideoGoNetSDKException> asyncListener = new AsyncListener<Boolean, VideoGoNetSDKException>() {

            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                mView.handleDeleteRemindVoiceFail(e);

            }

            @Override
            public void onResult(Boolean result, From from) {
                mView.dismissWaitingDialog();
                // The Boolean result is not inspected: any onResult counts as success and the
                // original item is handed back.
                mView.handleDeleteRemindVoiceSuccess(voiceInfo);

            }
        };
        VoiceInfoRepository.deleteVoiceInfo(voiceInfo).asyncGet(asyncListener);
    }

    public void setRemindVoiceName(final VoiceInfo voiceInfo){

        mView.showWaitingDialog("");
            VoiceInfoRepository.setVoiceInfo(voiceInfo).asyncGet(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                @Override
                public void onError(VideoGoNetSDKException e) {
                    super.onError(e);
                    mView.dismissWaitingDialog();
                    mView.handleSetRemindVoiceFail(e);
                }

                @Override
                public void onResult(Boolean aBoolean, From from) {
                    mView.dismissWaitingDialog();
                    // The success callback gets the same object that was sent, so the view already
                    // holds the new name.
                    mView.handleSetRemindVoiceSuccess(voiceInfo);
                }
            });
    }

}
