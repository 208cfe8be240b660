/*
 * Defines the view and presenter roles for the update flow. The presenter checks the version,
 * downloads, installs, cancels or exits. The view receives the check result and the download
 * progress.
 */
package com.videogo.update;

import com.videogo.model.v3.configuration.IClientVersionInfo;
import com.videogo.ui.BaseContract;

public interface UpdateContract extends BaseContract {
    interface View extends BaseContract.View<Presenter> {
        /**
         * update call back
         */
        void onCheckVersion(int code, IClientVersionInfo info, boolean loginAuto);

        void onDownloadProgress(long progress);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * check update
         */
        void checkVersion();

        void startDownload();

        void cancelUpdate();

        void installApk();

        void exitApp();

        void dealDownloadException();
    }
}
