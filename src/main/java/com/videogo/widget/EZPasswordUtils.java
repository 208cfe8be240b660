/*
 * Runs the dialogs that get a device password, either typed by the user or obtained from an SMS
 * code that a service exchanges for a verify code. Both paths end in
 * EZPasswordUtilsListener.onGetPassword, with a flag that says which path produced the value. The
 * password dialog and the SMS dialog hand off to each other: each dismisses itself and nulls its
 * field before showing the other. The SMS path shares state across calls: the ordered list of four
 * code boxes, a main-thread Handler, and a countdown Runnable. dismiss() tears all of this down.
 * As an SMSReceiver.AutoFill, the instance can also write a received code into the boxes while the
 * SMS dialog is open.
 */
package com.videogo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.R;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.password.SMSReceiver;
import com.videogo.permission.PermissionHelper;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;

import java.util.ArrayList;
import java.util.List;

public class EZPasswordUtils implements SMSReceiver.AutoFill {
	/**
	 * Only the constructor that takes isShowSmsPassword changes this. When it is false, the SMS
	 * link stays hidden even on a device that supports it.
	 */
	public boolean mSupportSms = true;
	public Context mContext = null;
	public DeviceInfo mDeviceInfo = null;
	public CameraInfo mCameraInfo = null;
	/**
	 * Each dialog field is nulled as soon as its dialog closes, so watchers and timer ticks test
	 * for null to see whether their dialog is still showing.
	 */
	public EZDialog mPasswordDialog = null;
	public EZDialog mSmsDialog = null;
	/**
	 * Holds the four SMS boxes in left-to-right order. showSMSDialog creates it lazily, and
	 * dismiss clears it but does not null it.
	 */
	public List<EditText> inputEtList = null;
	/**
	 * The phone number the code is sent to. Only an 11-character value is masked into the dialog
	 * message.
	 */
	public String mPhone = "";
	/**
	 * The expected twice-MD5 digest of the password. When it is null or empty, any non-empty input
	 * is accepted unchecked.
	 */
	public String mEncryptPwd;
	public EZPasswordUtilsListener mListener = null;

	public final static int REGET_SMS_TIME = 120;// 120s后重新获取验证码
	/**
	 * Seconds left before the re-request button unlocks. mRunnable counts it down, and a failed
	 * send sets it to 0 to end the countdown early.
	 */
	public int mRegetSmsTime = REGET_SMS_TIME;

	/**
	 * Created on the main looper the first time the SMS dialog opens. dismiss nulls it, which
	 * stops a pending tick from reposting itself.
	 */
	public Handler mHandle = null;

	/**
	 * Values for the from argument of onGetPassword: typed password versus verify code obtained by
	 * SMS.
	 */
	public final static int PASSWORD_FROM_USERINPUT = 0X01;
	public final static int PASSWORD_FRON_SMS = 0X02;

	/**
	 * A single countdown tick that reposts itself. It is built once and reused by every
	 * refreshRegetButton call.
	 */
	public Runnable mRunnable = null;

	public static final String TAG = "EZPasswordUtils";

	/**
	 * Uses the caller's device and camera models as given and leaves mSupportSms at its default of
	 * true.
	 */
	public EZPasswordUtils(Context context, DeviceInfo deviceInfo,
						   CameraInfo cameraInfo, String phone, String encryptPwd, EZPasswordUtilsListener listener) {
		mContext = context;
		mDeviceInfo = deviceInfo;
		mCameraInfo = cameraInfo;
		mPhone = phone;
		mListener = listener;
		mEncryptPwd = encryptPwd;
	}

	/**
	 * Leaves mEncryptPwd null, so the password dialog accepts any non-empty input without checking
	 * it.
	 */
	public EZPasswordUtils(Context context, DeviceInfo deviceInfo,
						   CameraInfo cameraInfo, String phone, EZPasswordUtilsListener listener) {
		mContext = context;
		mDeviceInfo = deviceInfo;
		mCameraInfo = cameraInfo;
		mPhone = phone;
		mListener = listener;
	}

	/**
	 * Loads the device and camera from the repositories' local data by serial and channel, and
	 * takes the phone number from LocalInfo.
	 */
	public EZPasswordUtils(Context context, String strDeviceId, int channelNo, String encryptPwd,
						   boolean isShowSmsPassword, EZPasswordUtilsListener listener) {
		mContext = context;
		mDeviceInfo = DeviceRepository.getDevice(strDeviceId, DeviceDataSource.ALL_FILTER).local();
		mCameraInfo = CameraRepository.getCamera(strDeviceId, channelNo).local();
		LocalInfo localInfo = LocalInfo.getInstance();
		mPhone = localInfo.getUserPhone();
		mListener = listener;
		mEncryptPwd = encryptPwd;
		mSupportSms = isShowSmsPassword;
	}
	public EZPasswordUtils(Context context, String strDeviceId, int channelNo, String encryptPwd,
						   EZPasswordUtilsListener listener) {
		mContext = context;
		mDeviceInfo = DeviceRepository.getDevice(strDeviceId, DeviceDataSource.ALL_FILTER).local();
		mCameraInfo = CameraRepository.getCamera(strDeviceId, channelNo).local();
		LocalInfo localInfo = LocalInfo.getInstance();
		mPhone = localInfo.getUserPhone();
		mListener = listener;
		mEncryptPwd = encryptPwd;
	}

	/**
	 * Hides the keyboard first because hideInputMethod finds the focused view through the dialog
	 * fields that are nulled just below. Handler callbacks are removed only when both the handler
	 * and the runnable exist.
	 */
	private void dismiss(){
		hideInputMethod();

		if (inputEtList != null){
			inputEtList.clear();
		}

		if (mPasswordDialog != null) {
			mPasswordDialog.dismiss();
			mPasswordDialog = null;
		}

		if (mSmsDialog != null) {
			mSmsDialog.dismiss();
			mSmsDialog = null;
		}

		if (mHandle != null && mRunnable != null){
			mHandle.removeCallbacks(mRunnable);
			mRunnable = null;
			mHandle = null;
		}
	}

	/**
	 * Builds and shows the password entry dialog. OK stays disabled until the field has text, and
	 * a typed value is checked against mEncryptPwd when that value is set.
	 */
	public void showPasswordDialog(){
		if (mContext == null){
			return;
		}

		final View v = LayoutInflater.from(mContext).inflate(R.layout.video_password_layout, null);
		TextView messageTv = (TextView) v.findViewById(R.id.video_password_message);
		final EditText inputEt = (EditText) v.findViewById(R.id.input_et);
		final ImageButton ib = (ImageButton) v.findViewById(R.id.input_close_btn);
		TextView smsTv = (TextView) v.findViewById(R.id.password_sms_tv);
		messageTv.setText(R.string.live_encrypt_password_error_message);

		ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText inputEt= (EditText) v.findViewById(R.id.input_et);
				inputEt.setText("");
			}
		});

		// Posted so that focus and the soft keyboard are requested after the view is attached, not
		// while it is still being inflated.
		inputEt.post(new Runnable() {
			@Override
			public void run() {
				inputEt.setFocusable(true);
				inputEt.setFocusableInTouchMode(true);
				inputEt.requestFocus();
				InputMethodManager imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(inputEt, InputMethodManager.SHOW_IMPLICIT);
			}
		});

		//判断设备是否支持SMS获取密码，如果支持，显示文字；如果不支持，不显示；
		if (mSupportSms && mDeviceInfo != null &&
				mDeviceInfo.getSupports().getSupportRemoteAuthRandcode() == 1 && mCameraInfo != null &&
				!mCameraInfo.isSharedCamera()) {
			// The SMS link appears only when SMS is allowed, the device reports remote auth
			// randcode support equal to 1, and the camera is not shared.
			smsTv.setVisibility(View.VISIBLE);
			smsTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HikStat.onEvent(13266); //短信获取密码

					// Closes only the password dialog instead of calling dismiss(), so the SMS
					// dialog can reuse the handler and other shared state.
					if (mPasswordDialog != null) {
						mPasswordDialog.dismiss();
						mPasswordDialog = null;
					}

					showSMSDialog();
				}
			});

			LinearLayout pl = (LinearLayout) v.findViewById(R.id.video_password_layout);
			// Trims 5 from the bottom padding and clamps at zero. For example, 12 becomes 7, and 3
			// becomes 0 instead of -2.
			pl.setPadding(pl.getPaddingLeft(), pl.getPaddingTop(), pl.getPaddingRight(), pl.getPaddingBottom() - 5 > 0 ? pl.getPaddingBottom() - 5 : 0);
		}

		EZDialog.Builder dlgBuilder = new EZDialog.Builder(mContext)
				.setTitle(R.string.live_password_title)
				.setTitleSize(18.0f)
				.setView(v).setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (mListener != null){
							mListener.onDismiss();
						}
					}
				}).setPositiveButton(R.string.common_sure
						, mContext.getResources().getColor(R.color.primary_label_color), 0, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								EditText inputEt = (EditText) v.findViewById(R.id.input_et);
								String text = inputEt.getText().toString();
								// With empty input the click does nothing, and the dialog stays
								// open.
								if (text.isEmpty()){
									return;
								}

								if (!TextUtils.isEmpty(mEncryptPwd)) {
									// On a digest mismatch the dialog stays open and only shows a
									// toast, so the user can retry.
									if (TextUtils.equals(mEncryptPwd, MD5Util.getTwiceMD5String(text))) {
										dismiss();
										if (mListener != null) {
											mListener.onGetPassword(text, PASSWORD_FROM_USERINPUT);
										}
									} else {
										CommonUtils.showToast(mContext, R.string.verifycode_error_tip);
									}
								} else {
									dismiss();
									if (mListener != null) {
										mListener.onGetPassword(text, PASSWORD_FROM_USERINPUT);
									}
								}
							}
						}, false).setNegativeButton(R.string.common_cancel, mContext.getResources().getColor(R.color.tertiary_label_color),
						0, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dismiss();
							}
						}).setCancelable(false);

		// Skips showing the dialog when the host activity is finishing. The built dialog is then
		// discarded and mPasswordDialog stays unchanged.
		if (mContext instanceof Activity && ((Activity)mContext).isFinishing()) {
			return;
		}

		mPasswordDialog = dlgBuilder.show();

		Window sWindow = mPasswordDialog.getWindow();
		if (sWindow != null) {
			// Keeps the window from overriding the keyboard state that the posted focus runnable
			// requests.
			sWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		}

		// OK starts disabled and greyed. The watcher below enables it once the field holds at
		// least one character.
		mPasswordDialog.setPositiveButtonEnable(false);
		mPasswordDialog.setPositiveButtonColor(R.color.tertiary_label_color);

		inputEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The watcher can fire after the dialog is dismissed, for example when the field
				// is cleared, so it bails out once the field is null.
				if (mPasswordDialog == null)
					return;
				if (s.toString().length() > 0) {
					ib.setVisibility(View.VISIBLE);
					mPasswordDialog.setPositiveButtonColor(R.color.primary_label_color);
					mPasswordDialog.setPositiveButtonEnable(true);
				} else {
					ib.setVisibility(View.INVISIBLE);
					mPasswordDialog.setPositiveButtonColor(R.color.tertiary_label_color);
					mPasswordDialog.setPositiveButtonEnable(false);
				}
			}
		});
	}

	/**
	 * Requests an SMS code right away, then builds the four-box dialog and starts the re-request
	 * countdown. A code is submitted automatically once the last box is filled.
	 */
	public void showSMSDialog(){
		if (mContext == null){
			return;
		}

		HikStat.onEvent(mContext, HikAction.ACTION_decrypt_via_sms_verification_code);
		getSmsCode(mPhone);

		if (mHandle == null){
			// Uses the main looper so countdown ticks can update dialog views from the UI thread.
			mHandle = new Handler(Looper.getMainLooper());
		}


		View v = LayoutInflater.from(mContext).inflate(R.layout.video_sms_layout, null);
		TextView messageTv = (TextView) v.findViewById(R.id.video_sms_message);
		final EditText inputEt1 = (EditText) v.findViewById(R.id.sms_input_et1);
		final EditText inputEt2 = (EditText) v.findViewById(R.id.sms_input_et2);
		final EditText inputEt3 = (EditText) v.findViewById(R.id.sms_input_et3);
		final EditText inputEt4 = (EditText) v.findViewById(R.id.sms_input_et4);
		if (inputEtList != null){
			inputEtList.clear();
		}else{
			inputEtList = new ArrayList<EditText>(4);
		}
		inputEtList.add(inputEt1);
		inputEtList.add(inputEt2);
		inputEtList.add(inputEt3);
		inputEtList.add(inputEt4);

		TextView passwordTv = (TextView)v.findViewById(R.id.sms_password_tv);
		int len = mPhone.length();
		// For an 11-character number, only the first three characters (indices 0 to 2) and the
		// last four (indices 7 to 10) go to the message format. Any other length keeps the
		// layout's default text.
		if (11 == len){
			String back = mPhone.substring(7);
			String header = mPhone.substring(0, 3);
			messageTv.setText(mContext.getString(R.string.video_sms_message, header, back));
		}

		inputEt1.post(new Runnable() {
			@Override
			public void run() {
				inputEt1.setFocusable(true);
				inputEt1.setFocusableInTouchMode(true);
				inputEt1.requestFocus();
				InputMethodManager imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(inputEt1, InputMethodManager.SHOW_IMPLICIT);
			}
		});

		// Switches to the password dialog. Once mSmsDialog is null, the next countdown tick
		// returns without reposting, so the timer stops on its own.
		View.OnClickListener passwordClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HikStat.onEvent(13267);
				if (mSmsDialog != null) {
					mSmsDialog.dismiss();
					mSmsDialog = null;
				}

				showPasswordDialog();

				if (inputEtList != null){
					inputEtList.clear();
				}
			}
		};
		passwordTv.setOnClickListener(passwordClick);

		// The positive button carries the cancel label and closes everything. The neutral button
		// re-requests the code and starts out disabled by refreshRegetButton.
		mSmsDialog = (new EZDialog.Builder(mContext))
				.setTitle(R.string.video_sms_title)
				.setTitleSize(18.0f)
				.setView(v)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (mListener != null){
							mListener.onDismiss();
						}
					}
				})
				.setPositiveButton(
						R.string.common_cancel,
						mContext.getResources().getColor(R.color.tertiary_label_color), 0,
						new DialogInterface.OnClickListener(){

							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
								dismiss();
							}

						}
				)
				.setNeutralButton(R.string.video_sms_reget,
						mContext.getResources().getColor(R.color.link_color), 0, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								// Sends a new code and restarts the 120-second lockout before
								// returning focus to the first box.
								getSmsCode(mPhone);
								refreshRegetButton();

								inputEt1.setFocusable(true);
								inputEt1.setFocusableInTouchMode(true);
								inputEt1.requestFocus();
								InputMethodManager imm = (InputMethodManager) mContext
										.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.showSoftInput(inputEt1, InputMethodManager.SHOW_IMPLICIT);
							}
						}, false).setCancelable(false).show();

		// Runs after show() so that the first tick finds mSmsDialog set and can update the button
		// label.
		refreshRegetButton();

		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Walks the boxes from left to right, joining filled ones and locking their focus,
				// and focuses the first empty box. For example, "1","2","","" focuses box three.
				// When all four are filled, "1234" is submitted and focus returns to box one.
				if (s.toString().length() > 0) {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < inputEtList.size(); i++) {
						if (inputEtList.get(i).getText().toString()
								.length() > 0) {
							sb.append(inputEtList.get(i).getText().toString());
							inputEtList.get(i).setFocusable(false);
							inputEtList.get(i).setFocusableInTouchMode(false);
							if (i == inputEtList.size() - 1) {
								getVerifyCode(sb.toString());

								inputEtList.get(0).setFocusable(true);
								inputEtList.get(0).setFocusableInTouchMode(true);
								inputEtList.get(0).requestFocus();
							}
						} else {
							inputEtList.get(i).setFocusable(true);
							inputEtList.get(i).setFocusableInTouchMode(true);
							inputEtList.get(i).requestFocus();
							break;
						}
					}
				}
			}
		};

		// Delete scans from right to left: it clears the rightmost non-empty box and focuses it,
		// and makes empty boxes to its right unfocusable. For example, "1","2","","" clears box
		// two. The key is always consumed.
		View.OnKeyListener keyListener = new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
						for (int i = inputEtList.size() - 1; i >= 0; i--) {
							if (inputEtList.get(i).getText().toString()
									.length() > 0) {
								inputEtList.get(i).setText("");
								inputEtList.get(i).setFocusable(true);
								inputEtList.get(i).setFocusableInTouchMode(true);
								inputEtList.get(i).requestFocus();
								break;
							} else {
								inputEtList.get(i).setFocusable(false);
								inputEtList.get(i).setFocusableInTouchMode(false);
								continue;
							}
						}

						return true;
					}
				}
				return false;
			}
		};

		// All four boxes share one watcher and one key listener, and both act on the whole list,
		// not just the box that fired.
		for (int i = 0; i < inputEtList.size(); i++) {
			inputEtList.get(i).addTextChangedListener(textWatcher);
			inputEtList.get(i).setOnKeyListener(keyListener);
		}
	}

	/**
	 * Prefers the focused view of the password dialog and falls back to the SMS dialog. It does
	 * nothing when no view has focus or the view is detached from its window.
	 */
	private void hideInputMethod() {
		View focusView =null;
		if (mPasswordDialog != null ) {
			focusView = mPasswordDialog.getCurrentFocus();
		}else if ( mSmsDialog != null ) {
			focusView = mSmsDialog.getCurrentFocus();
		}

		if ( focusView == null || focusView.getWindowToken() == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
		}
	}

	/**
	 * A successful send needs no action because the countdown is already running. A failed send
	 * unlocks the re-request button at once and refocuses the first box.
	 */
	private void getSmsCode(String phone){
		XRouter.getRouter().create(DeviceSettingNavigator.class)
				.getSmsPasswordService()
				.sendSmsCode(mContext, phone, new SmsPasswordServiceSms() {
					@Override
					public void OnGetDeviceSmsSuccess() {

					}

					@Override
					public void OnGetDeviceSmsFailed(int errorCode, String error) {
						// Setting the count to 0 makes the next tick show the plain label, enable
						// the button, and stop reposting.
						mRegetSmsTime = 0;
						if (mSmsDialog == null){
							return;
						}
						mSmsDialog.setNetralButtonText(
								mContext.getString(R.string.video_sms_reget));
						mSmsDialog.setNetralButtonEnable(true);

						String strError = CommonUtils.getErrorDes(mContext, error, errorCode,
								R.string.video_sms_get_failed, "", false);
						CommonUtils.showToast(mContext, strError, Toast.LENGTH_LONG);

						if (inputEtList.size() > 0) {
							inputEtList.get(0).setFocusable(true);
							inputEtList.get(0).setFocusableInTouchMode(true);
							inputEtList.get(0).requestFocus();
							InputMethodManager imm = (InputMethodManager) mContext
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(inputEtList.get(0),
									InputMethodManager.SHOW_IMPLICIT);
						}
					}
				});

	}

	/**
	 * Shows a wait dialog while the code and the device serial are exchanged for a verify code.
	 * With no device info the call returns silently.
	 */
	private void getVerifyCode(String smsCode){
		LogUtil.d(TAG, "getVerifyCode " + smsCode);
		if (mDeviceInfo == null){
			return;
		}
		final WaitDialog waitDialog = new WaitDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		waitDialog.show();
		XRouter.getRouter().create(DeviceSettingNavigator.class)
				.getSmsPasswordService()
				.getVerifyBySms(mContext, smsCode, mDeviceInfo.getDeviceSerial(), new SmsPasswordServiceVerify() {
					@Override
					public void OnGetDeviceVerifySuccess(String verifyCode) {
						waitDialog.cancel();
						if (mListener != null) {
							// The result reaches the listener before dismiss() tears down the
							// dialogs and the shared state.
							mListener.onGetPassword(verifyCode, PASSWORD_FRON_SMS);
						}
						dismiss();
					}

					@Override
					public void OnGetDeviceVerifyFailed(int errorCode, String error) {
						waitDialog.cancel();

						String strError = "";
						// 101011: wrong SMS code entered
						if (errorCode == 101011){
							strError = CommonUtils.getErrorDes(mContext, error, errorCode,
									R.string.video_sms_input_error, "", false);
						} else{
							strError = CommonUtils.getErrorDes(mContext, error, errorCode,
									R.string.video_sms_verify_failed, "", false);
						}

						CommonUtils.showToast(mContext, strError, Toast.LENGTH_LONG);
						// Clears every box. Each clear fires the watcher with empty text, which
						// does nothing, and then focus returns to box one for a retry.
						if (inputEtList.size() > 0) {
							for (int i = 0; i < inputEtList.size(); i++) {
								inputEtList.get(i).setText("");
							}

							inputEtList.get(0).setFocusable(true);
							inputEtList.get(0).setFocusableInTouchMode(true);
							inputEtList.get(0).requestFocus();
							InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(inputEtList.get(0), InputMethodManager.SHOW_IMPLICIT);
						}
					}
				});

	}
	@Override
	public void fill(String code) {
		LogUtil.d(TAG, "fill " + code);
		if (mSmsDialog == null){
			return;
		}

		if (inputEtList != null && inputEtList.size() > 0){
			int size = code.length();
			for (int i = 0; i < size && i < inputEtList.size(); i++){
				inputEtList.get(i).setText("");
			}

			for (int i = 0; i < size && i < inputEtList.size(); i++){
				EditText et = inputEtList.get(i);
				et.setText(code.substring(i, i+1));
			}
		}
	}

	/**
	 * Disables the re-request button, resets the count to 120, and schedules the first tick one
	 * second later. Ticks show "(120)" down to "(1)". At 0 the plain label appears and the button
	 * is enabled, after which the count drops to -1 and ticking stops.
	 */
	private void refreshRegetButton(){
		if (mSmsDialog != null){
			mSmsDialog.setNetralButtonEnable(false);
		}
		mRegetSmsTime = REGET_SMS_TIME;

		if (mRunnable == null){
			mRunnable = new Runnable() {
				@Override
				public void run() {
					if (mSmsDialog == null){
						return;
					}

					String releTxt = "";
					if (mRegetSmsTime > 0){
						releTxt = mContext.getString(R.string.video_sms_reget) + "(" + mRegetSmsTime + ")";
					}else{
						releTxt = mContext.getString(R.string.video_sms_reget);
					}

					mSmsDialog.setNetralButtonText(releTxt);
					if (mRegetSmsTime == 0) {
						mSmsDialog.setNetralButtonEnable(true);
					}

					mRegetSmsTime--;
					// Reposts only while the count is non-negative and the handler has not been
					// released by dismiss.
					if (mRegetSmsTime >= 0 && mHandle != null && mRunnable != null){
						mHandle.postDelayed(mRunnable, 1000);
					}
				}
			};
		}

		if (mHandle != null){
			mHandle.postDelayed(mRunnable , 1000);
		}
	}


	/**
	 * Casts mContext to Activity, so it needs an activity context. Every permission callback is
	 * empty, so the outcome is not acted on here.
	 */
	private void requestReadSms(){
		PermissionHelper.requestReadSms((Activity)mContext, new PermissionHelper.PermissionListener() {
			@Override
			public void permissionRationale(int requestCode) {
			}

			@Override
			public void permissionSetting(int requestCode) {
			}

			@Override
			public void permissionGranted(int requestCode) {
			}

			@Override
			public void permissionCancel(int requestCode) {

			}

			@Override
			public void permissionDenied(int requestCode) {
			}
		}, false);
	}
	/**
	 * Implemented by the caller, which receives the password or verify code together with its
	 * source flag.
	 */
	public interface EZPasswordUtilsListener{
		/**
		 * @see  PASSWORD_FROM_USERINPUT
		 * @see  PASSWORD_FRON_SMS
		 * @param from
		 */
		void onGetPassword(String password, int from);

		/**
		 * Registered on both dialogs, so it may be called whenever either one closes, including
		 * during a handoff between them.
		 */
		void onDismiss();
	}
}
