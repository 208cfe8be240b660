/*
 * Declares the contract between the area-selection screen and its presenter: the presenter loads
 * the area list or a domain lookup for a chosen area, and reports each outcome through a success
 * or failure callback on the view.
 */
package com.videogo.user.register;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.ui.BaseContract;

import java.util.List;

public class SelectAreaContract {

	public interface View extends BaseContract.View<Presenter> {

		void getAreaInfosSuccess(List<AreaInfo> lists);

		void getAreaInfosFail(VideoGoNetSDKException e);

		void getDoaminInfoSuccess(AreaInfo info);

		void getDoaminInfoFail(VideoGoNetSDKException e);
	}

	public interface Presenter extends BaseContract.Presenter {

		void getAreaInfos();

		void getDoaminInfo(AreaInfo info);
	}

}
