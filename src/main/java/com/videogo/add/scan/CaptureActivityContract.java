/*
 * Declares the view and presenter pair for the scan screen: the presenter decodes still images,
 * binds virtual devices, opens a web service and queries installation cards, and reports each
 * result through the matching view callback.
 */
package com.videogo.add.scan;

import android.graphics.Bitmap;

import com.videogo.ui.BaseContract;

public class CaptureActivityContract {

    public interface View extends BaseContract.View<Presenter> {

        void pauseRecognize();

        void resumeRecognize();

        void handleDecode(String result, Bitmap barcode);

        void onBindVirtualDeviceDone(boolean success, int errorCode, String msg);

        void onQueryCardByAppSuccess(int cardStatus, String block);

        void onQueryCardByAppFailed(int errorCode, String resultDes);
    }

    public interface Presenter extends BaseContract.Presenter {

        /**
         * The boolean selects which of two failure toasts CaptureActivityPresenter shows when no
         * code can be decoded.
         */
        void analyzeImage(Bitmap scanBitmap, boolean b);

        void bindVirtualDevice(String deviceToken, String deviceSerial);

        void openErectionBookService(String appKey, String deviceEntityExt);

        void queryCardByApp(String block, int queryType);
    }
}
