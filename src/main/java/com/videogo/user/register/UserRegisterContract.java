/*
 * Declares the contract between the user-registration screen and its presenter. The presenter
 * offers plain, auth-token and one-key registration variants, two further calls taking the account
 * details, and referral-code verification. The view receives the user name and password on
 * registration success, or an error code and message on failure. Referral verification yields an
 * area code or an exception.
 */
package com.videogo.user.register;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

public class UserRegisterContract {

	public interface View extends BaseContract.View<Presenter> {

		void handleRegisterSuccess(String userName, String password);

		void handleRegisterFail(int errorCode, String errorMessage);

		void verifyReferralsCodeSuccess(String areaCode);

		void verifyReferralsCodeFail(VideoGoNetSDKException e);
	}

	public interface Presenter extends BaseContract.Presenter {

		void registerUser(String userName, String passWord, String errorString, String phone
			, String areaCode,Integer resultCode,Integer errorCode, String typeString);

		void registerUserForAuth(String userName, String passWord, String errorString, String phone
			, String areaCode,Integer resultCode,Integer errorCode, String typeString, String authToken, String accType,String backFlag);

		void registerUserForOneKey(String userName, String passWord, String errorString, String phone
			, String areaCode,Integer resultCode,Integer errorCode, String typeString, String authToken);

		void initWeakest(String userName,  String passWord,String errorString, String phone);

		void weakAccountInit(String userName,  String passWord,String errorString, String phone, String typeCode, String result);

		void verifyReferralsCode(String errorString);

	}

}
