package com.videogo.terminalmanage;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

/**
 * Pairs the account security view with its presenter. Each presenter request reports through a
 * matching success or failure callback on the view, and openCode is echoed back to both open
 * callbacks.
 */
public interface AccountSecurityConstract {
    interface View extends BaseContract.View<Presenter> {
        void openTerminalFail(int openCode, VideoGoNetSDKException e);

        void openTerminalSuccess(int openCode);

        void sendCheckcodeFail(VideoGoNetSDKException e);

        void sendCheckcodeSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        void openTerminal(int openCode);

        void sendCheckcode(Integer codeType, String accountNo);
    }
}
