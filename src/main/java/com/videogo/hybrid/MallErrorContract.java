package com.videogo.hybrid;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.MallConfigInfo;
import com.videogo.ui.BaseContract;

/**
 * Contract of the mall error page: it fetches the mall configuration again and opens the mall once
 * it arrives, or shows the error view again.
 */
public class MallErrorContract {

    public interface View extends BaseContract.View<MallErrorContract.Presenter> {

        void getMallNativeConfiginfoSuccess(MallConfigInfo mallConfigInfo);

        void getMallNativeConfiginfoFail(VideoGoNetSDKException e);
    }

    public interface Presenter extends BaseContract.Presenter {

        /**
         * Fetches the mall configuration from the server and stores it (WebUtils.saveNewMallConfig).
         */
        void getMallNativeConfiginfo();
    }
}
