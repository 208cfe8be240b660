/*
 * Fetches the mall config asynchronously from MallRepository's remote source and reports the
 * outcome to the view. On success it stores the result with WebUtils.saveNewMallConfig and then
 * calls the success callback. On error it logs the result description and passes the exception to
 * the failure callback.
 */
package com.videogo.hybrid;

import android.content.Context;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.mall.MallRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.MallConfigInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LogUtil;

public class MallErrorPresenter extends BasePresenter implements MallErrorContract.Presenter {
    /** 界面弹框context */
    public Context mContext;
    /** 界面回调方法实体类 */
    public MallErrorContract.View mView;
    public MallErrorPresenter(Context context, MallErrorContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getMallNativeConfiginfo() {
        MallRepository.getMallConfig().asyncRemote(new AsyncListener<MallConfigInfo, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException error) {
                super.onError(error);
                LogUtil.d("mallConfigInfo-------------",error.getResultDes());
                mView.getMallNativeConfiginfoFail(error);
            }

            @Override
            public void onResult(MallConfigInfo result, From from) {
                LogUtil.d("mallConfigInfo-------------",result.toString());
                // The config is stored before the view is notified, and on success the view
                // navigates on to the mall tabs.
                WebUtils.saveNewMallConfig(result);
                mView.getMallNativeConfiginfoSuccess(result);
            }
        });
    }
}
