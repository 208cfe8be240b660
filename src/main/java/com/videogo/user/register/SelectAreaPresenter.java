/*
 * Loads the area list, and a domain lookup for a chosen area, through the user repository's
 * asynchronous remote calls, and drives the view's loading, retry and waiting-dialog states around
 * them. Each request shows an indicator first. Its listener then dismisses that indicator, or
 * swaps it for a retry view, and calls the matching success or failure method on the view.
 */
package com.videogo.user.register;

import android.content.Context;
import android.view.View;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.user.R;
import com.videogo.user.http.data.UserOperationRepository;

import java.util.List;

/**
* @desc SelectArea视图内容展示和操作
*/

public class SelectAreaPresenter extends BasePresenter implements SelectAreaContract.Presenter {

	public SelectAreaContract.View mView;
	public Context mContext;
	public SelectAreaPresenter(Context context,SelectAreaContract.View view){
		mContext=context;
		mView=view;
	}

	@Override
	public void getAreaInfos() {
		mView.showLoadingView();
		UserOperationRepository.getAreaInfos().asyncRemote(new AsyncListener<List<AreaInfo>, VideoGoNetSDKException>() {

			@Override
			public void onResult(List<AreaInfo> areaInfos, From from) {
				// A null or empty list counts as a failure: a retry view that reissues the request
				// is shown, and a locally built exception carrying the data_is_null message is
				// reported.
				if (null!=areaInfos &&areaInfos.size()>0) {
					mView.dismissLoadingRetryView();
					mView.getAreaInfosSuccess(areaInfos);
				}else{
					mView.showRetryView(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							getAreaInfos();
						}
					});
					VideoGoNetSDKException e = new VideoGoNetSDKException(mContext.getResources().getString(R.string.data_is_null), 99998);
					mView.getAreaInfosFail(e);
				}
			}

			@Override
			public void onError(VideoGoNetSDKException e) {
				super.onError(e);
				mView.getAreaInfosFail(e);
				// Retrying calls getAreaInfos again, which shows the loading view anew before the
				// next request.
				mView.showRetryView(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getAreaInfos();
					}
				});
			}
		});
	}

	@Override
	public void getDoaminInfo(final AreaInfo info) {
		mView.showWaitingDialog("");
		UserOperationRepository.getDomaimInfo().asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
			@Override
			public void onResult(Boolean result, From from) {
				mView.dismissWaitingDialog();
				// The Boolean result is not examined; any result hands the originally chosen area
				// back to the view.
				mView.getDoaminInfoSuccess(info);
			}

			@Override
			public void onError(VideoGoNetSDKException e) {
				super.onError(e);
				mView.dismissWaitingDialog();
				mView.getDoaminInfoFail(e);
			}
		});
	}
}
