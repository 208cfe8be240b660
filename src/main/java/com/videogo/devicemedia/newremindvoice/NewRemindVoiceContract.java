/*
 * Links the custom notification voice screen with its presenter. The presenter takes add, delete
 * and rename requests. For each one the view gets a success callback with a VoiceInfo or a failure
 * callback with the SDK exception.
 */
package com.videogo.devicemedia.newremindvoice;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.VoiceInfo;
import com.videogo.ui.BaseContract;

public class NewRemindVoiceContract {

    public interface View extends BaseContract.View<NewRemindVoiceContract.Presenter> {
        void handleAddRemindVoiceSuccess(VoiceInfo voiceInfo);

        void handleAddRemindVoiceFail(VideoGoNetSDKException e);

        void handleDeleteRemindVoiceSuccess(VoiceInfo voiceInfo);

        void handleDeleteRemindVoiceFail(VideoGoNetSDKException e);

        void handleSetRemindVoiceSuccess(VoiceInfo voiceInfo);

        void handleSetRemindVoiceFail(VideoGoNetSDKException e);

    }

    public interface Presenter extends BaseContract.Presenter {

        void addRemindVoice(VoiceInfo voiceInfo);

        void deleteRemindVoice(VoiceInfo voiceInfo);

        /**
         * A rename is sent as the whole VoiceInfo. Its outcome arrives at
         * handleSetRemindVoiceSuccess or handleSetRemindVoiceFail.
         */
        void setRemindVoiceName(VoiceInfo voiceInfo);
    }



}
