/*
 * Lists devices found on the local network and sends a tapped device to live view, a multi-channel
 * page, activation or a login dialog. Each search clears the shared LanDeviceManage list, starts
 * SADP discovery with this activity as listener, and runs a 60-second timer that polls
 * ActivateManager every 2 seconds. onDeviceFound adds results on the UI thread. Logins go through
 * the presenter, whose callbacks save the password, fetch the device ability and then choose a
 * screen by channel count. mSelectedLandevice carries the tapped device through activation results
 * and login failures.
 */
package com.videogo.add.personal.landevice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hikvision.sadp.SADP_DEVICE_INFO;
import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.add.ActivateManager;
import com.videogo.add.R;
import com.videogo.device.LanDeviceInfo;
import com.videogo.device.LanDeviceManage;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.ExceptionView;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;

public class LanDeviceListActivity extends BaseActivity<LanDeviceListContract.Presenter> implements LanDeviceListContract.View, ActivateManager.OnFullDeviceFoundListener {
	public static final String TAG = LanDeviceListActivity.class.getName();

	public View mNoWifiView;
    public View mLoadingView;
    public ExceptionView mNoDeviceView;
    public PullToRefreshListView mDeviceView;
    public LandeviceAdapter mAdapter;
    public Button mAddBtn;
    /**
     * One timer serves every search. startProcess cancels the old timer before replacing it, and
     * onDestroy cancels it.
     */
    public CountDownTimer mOverDownTimer = null;
    
    /**
     * Kept so showLoginDialog can refuse to open a second dialog and the text watcher can reach
     * its positive button.
     */
    public AlertDialog	mLoginDialog;

    /**
     * Tick interval in milliseconds. With overTime at 60000 ms, each search polls about 30 times.
     */
    public static final long sadpDelayTimeInterval = 2000;
    public static final long overTime = 60000;

    /**
     * 创建设备onactivity result
     */
    public int REQUEST_ACTIVATE = 1;
    /**
     * Request codes that onActivityResult tells apart. Activation success leads to the login step,
     * and manual-add success refreshes the list.
     */
    public int REQUEST_ADD_DEVICE = 2;

	/**
	 * The device last tapped in the list. It is null until the first tap and is read after
	 * activation returns and when a login fails.
	 */
	public LanDeviceInfo mSelectedLandevice = null;
    
	private void initTitleBar() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.personal_lan_net_device);
		titleBar.addBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Opened for a result so the list can be refreshed and scrolled to the top when the add
		// succeeds.
		mAddBtn = titleBar.addRightTextButton(getString(R.string.lan_device_matual_add), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LanDeviceListActivity.this, LanManualAddDeviceActivity.class);
				startActivityForResult(intent, REQUEST_ADD_DEVICE);
			}
		});
	}

    private void initUi(){
        // The creator is asked once per edge: true builds the refresh header, false the footer.
        mDeviceView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if(headerOrFooter) {
                    return new PullToRefreshHeader(context, PullToRefreshHeader.Style.SHOW_REFRESH);
                } else {
                    return new PullToRefreshFooter(context);
                }
            }
        });
        mDeviceView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        mDeviceView.setPullToRefreshOverScrollEnabled(false);
        // A pull stops any running discovery before searchDevice restarts it. This way the
        // listener and timer always begin fresh.
        mDeviceView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView, boolean fromTop) {
            	stopSadp();
                searchDevice();
            }
        });

        // The adapter wraps the list held by the LanDeviceManage singleton. Clearing or adding
        // there shows up after notifyDataSetChanged.
        mAdapter = new LandeviceAdapter(this, LanDeviceManage.getInstance().getLandeviceList());
        mDeviceView.getRefreshableView().setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LandeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LanDeviceInfo device) {
            	mSelectedLandevice = device;
            	// A non-negative login id marks a device that is already logged in. It goes
            	// straight to viewing without asking for credentials.
            	if(device.getLoginId() >= 0){
            		// Routes by the sum of analog and IP channels: more than one opens the
            		// multi-channel page, exactly one plays directly, and zero shows the
            		// not-supported dialog. Example: 0 analog plus 1 IP channel sums to 1, and
            		// byChanNum is 0, so playback starts on getByStartDChan.
            		if(device.getByChanNum() + device.getByIPChanNum() > 1){
                        Intent intent = new Intent(LanDeviceListActivity.this, LanMultiDeviceActivity.class);
                        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", device.getSzSerialNO());
                        startActivity(intent);
            		}else if (device.getByChanNum() + device.getByIPChanNum() == 1) {
    					HikStat.onEvent(LanDeviceListActivity.this, HikAction.ACTION_my_local_preview);
            			if(device.getByChanNum() > 0){
            				toPlayActivity(device.getSzSerialNO(), device.getByStartChan());
            			}else{
            				toPlayActivity(device.getSzSerialNO(), device.getByStartDChan());
            			}
    				}else{
    					showNotSupportViewDailog();
    				}
            	}else{
					// Not logged in yet. A device goes to activation first only when its OBLATIX
					// code is zero, its serial does not start with "CS-" and its activated flag
					// equals 1. Every other device is asked for credentials.
					if(device.getByOBLATIXCode() == 0
							&& !device.getSzSerialNO().startsWith("CS-")
							&& device.getByActivated() == 1){
						toActivateActivity(device.getSzSerialNO());
					}else{
						showLoginDialog(device);
					}
            	}
            }
        });
        
        // Retry from the empty state hides the no-Wi-Fi view and shows loading before searching
        // again. It does not check Wi-Fi again.
        mNoDeviceView.setOnButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mNoWifiView.setVisibility(View.GONE);
				mLoadingView.setVisibility(View.VISIBLE);
				searchDevice();
			}
		});
    }
    
    private void searchDevice(){
    	// Clearing the shared list and notifying first keeps the adapter from showing results of
    	// the previous search.
    	LanDeviceManage.getInstance().clear();
    	mAdapter.notifyDataSetChanged();
    	mNoDeviceView.setVisibility(View.GONE);
    	startSadp();
    	startProcess();
    }
    
    /**
     * Dialog for devices with no channels. Its confirm button only closes it.
     */
    private void showNotSupportViewDailog(){
    	new AlertDialog.Builder(this)
    	.setMessage(R.string.device_not_support_view)
    	.setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create().show();
    }
    
    /**
     * @desc 模拟进度
     */
    private void startProcess() {
        // Cancelling first stops two timers from polling and finishing the same search.
        if (mOverDownTimer != null) {
            mOverDownTimer.cancel();
        }
        mOverDownTimer = new CountDownTimer(overTime, sadpDelayTimeInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
            	// Finding any device ends the refresh spinner early. Polling still goes on until
            	// the timer ends.
            	if(LanDeviceManage.getInstance().getDeviceList().size() > 0){
            		mDeviceView.onRefreshComplete();
            	}
            	ActivateManager.getInstance().inquiry();
            }

            @Override
            public void onFinish() {
            	// At 60 s discovery stops and the found list stays. Only an empty list swaps the
            	// loading view for the no-device view, because onDeviceFound already hid loading
            	// otherwise.
            	stopSadp();
            	mDeviceView.onRefreshComplete();
            	if(LanDeviceManage.getInstance().getDeviceList().size() <= 0){
            		mLoadingView.setVisibility(View.GONE);
            		mNoDeviceView.setVisibility(View.VISIBLE);
            	}
            }
        };
        mOverDownTimer.start();
    }
    
    private void startSadp(){
    	// The listener is set after starting, and stopSadp clears it before stopping. No listener
    	// is registered while discovery shuts down.
    	ActivateManager.getInstance().startSadp();
    	ActivateManager.getInstance().setOnFullDeviceFoundListener(this);
    }
    
    private void stopSadp(){
    	ActivateManager.getInstance().setOnFullDeviceFoundListener(null);
    	ActivateManager.getInstance().stopSadp();
    }

    /**
     * 跳入激活页面
     *
     * @param serialNo
     */
    private void toActivateActivity(String serialNo) {
        Intent intent = new Intent(this, LandeviceActivateActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", serialNo);
        // Launched for a result. RESULT_OK takes the user to the login step for
        // mSelectedLandevice.
        startActivityForResult(intent, REQUEST_ACTIVATE);
    }

    private void toPlayActivity(String szDeviceId, int iChannelNo){
    	ActivityUtil.goToLivePlayerActivity(szDeviceId, iChannelNo, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After activation, the login dialog reuses mSelectedLandevice. Other request and result
        // pairs are ignored.
        if (requestCode == REQUEST_ACTIVATE && resultCode == Activity.RESULT_OK) {
        	showLoginDialog(mSelectedLandevice);
        }else if(requestCode == REQUEST_ADD_DEVICE && resultCode == Activity.RESULT_OK){
        	// A manual add changed the shared list, so the adapter is refreshed and the view
        	// returns to the first row.
        	mAdapter.notifyDataSetChanged();
        	mDeviceView.getRefreshableView().setSelection(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lan_devicelist_activity);
        ButterKnife.bind(this);
        // The presenter must exist before the item, dialog and login callbacks call
        // getPresenter().
        setPresenter(new LanDeviceListPresenter(this, this));
        initTitleBar();
        initUi();
        
        // Both overlay views consume every touch, so touches do not pass through to the views
        // behind them.
        mNoDeviceView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
        mNoWifiView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
        
        // The search runs only on Wi-Fi. Otherwise the no-Wi-Fi view stays up and neither
        // discovery nor the timer starts.
        if (!NetworkUtil.isWifi(this)) {
        	mNoWifiView.setVisibility(View.VISIBLE);
        }else {
        	mNoWifiView.setVisibility(View.GONE);
			mLoadingView.setVisibility(View.VISIBLE);
			searchDevice();
		}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps its onFinish from touching views after destruction. The
        // shared list is then emptied and the listener detached from the ActivateManager
        // singleton.
        if (mOverDownTimer != null) {
            mOverDownTimer.cancel();
        }
        LanDeviceManage.getInstance().clear();
        stopSadp();
    }

    @Override
    public void onDeviceFound(final SADP_DEVICE_INFO device_info) {
        // Posted to the UI thread, because it changes the adapter and view visibility.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw serial bytes are decoded only for the log line. The stored entry uses
                // LanDeviceInfo's own serial.
                String szSerialNo = new String(device_info.szSerialNO).trim();
                LanDeviceInfo info = new LanDeviceInfo(device_info);
                // Entries with an empty serial are dropped before they reach the shared list,
                // because routing and saved passwords are keyed by serial.
                if(TextUtils.isEmpty(info.getSzSerialNO())){
                    LogUtil.debugLog(TAG, "搜索到设备，设备序列号为空，抛弃数据...");
                    return;
                }
                LanDeviceManage.getInstance().addDevice(info);
                mAdapter.notifyDataSetChanged();
                // Each accepted device hides the loading view, so the list shows as soon as the
                // first one arrives.
                mLoadingView.setVisibility(View.GONE);
                LogUtil.debugLog(TAG, szSerialNo);
            }
        });
    }
    
    public void showLoginDialog(final LanDeviceInfo lanDeviceInfo){
    	
    	// Stops dialogs from stacking when this is called again while one is still visible.
    	if(null != mLoginDialog && mLoginDialog.isShowing()){
    		return;
    	}
    	
    	// If both a stored name and password exist, login runs at once with no dialog. If either
    	// is missing, the dialog opens prefilled with whatever is stored.
    	if(!TextUtils.isEmpty(lanDeviceInfo.getLoginName()) 
				&& !TextUtils.isEmpty(lanDeviceInfo.getLoginPwd())){
    		getPresenter().login(lanDeviceInfo, lanDeviceInfo.getLoginName(), lanDeviceInfo.getLoginPwd());
			return;
		}
    	
    	View view = LayoutInflater.from(this).inflate(R.layout.lan_device_login_dialog, null);
        final EditText loginName = (EditText) view.findViewById(R.id.login_name);
        final EditText loginPwd = (EditText) view.findViewById(R.id.login_pwd);
        
        loginName.setText(lanDeviceInfo.getLoginName());
        loginPwd.setText(lanDeviceInfo.getLoginPwd());
        
    	// setCancelable(false) means the back key and outside taps do not close it; only the two
    	// buttons do.
    	mLoginDialog = new AlertDialog.Builder(this)
    	.setTitle(R.string.lan_device_login_title)
    	.setView(view)
    	.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		})
    	.setPositiveButton(R.string.certain, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String name = loginName.getText().toString();
				String pwd = loginPwd.getText().toString();
				// Empty input reopens the dialog instead of logging in. Filled values go to the
				// presenter with this device.
				if(TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)){
					showLoginDialog(lanDeviceInfo);
				}else{
					getPresenter().login(lanDeviceInfo, name, pwd);
				}
			}
		}).setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		}).setCancelable(false)
    	.create();
    	
    	// Enables the positive button only when both fields hold text that is not blank after
    	// trimming. getButton is reached only on edits, which come after show() below has created
    	// the buttons.
    	TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(loginName.getText().toString().trim()) && !TextUtils.isEmpty(loginPwd.getText().toString().trim())) {
                    mLoginDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                } else {
                    mLoginDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        };
        loginName.addTextChangedListener(textWatcher);
        loginPwd.addTextChangedListener(textWatcher);
    	// The watcher reacts only to later edits. The prefilled text set above does not trigger
    	// it.
    	mLoginDialog.show();
    }

	@Override
	public void onLoginSuccess(NET_DVR_DEVICEINFO_V30 deviceInfo, int loginId, String pwd) {
		LogUtil.debugLog(TAG, new String(deviceInfo.sSerialNumber).trim());
		// updateDevice merges the login result into the shared list. A null result ends the flow
		// after the waiting dialog is closed.
		LanDeviceInfo info = LanDeviceManage.getInstance().updateDevice(deviceInfo, loginId);
		if (info == null) {
			dismissWaitingDialog();
			return;
		}
		// The password is saved under the serial only after a successful login. Ability is then
		// fetched for the instance held by LanDeviceManage.
		DevPwdUtil.saveLanDevicePassword(info.getSzSerialNO(), pwd);
		getPresenter().getAvility(LanDeviceManage.getInstance().getLanDevice(info.getSzSerialNO()));
	}

	@Override
	public void onLoaginFailed(int errorCode, String errorMsg) {
		// These two codes clear the remembered password on the device object and in storage. The
		// retry dialog then opens with an empty password field, and the direct-login shortcut in
		// showLoginDialog is skipped. Any other code shows a general message built from the code.
		if(errorCode == 330001 || errorCode == 331100){
        	mSelectedLandevice.setLoginPwd("");
        	DevPwdUtil.removeLanDevicePassword(mSelectedLandevice.getSzSerialNO());
        	new AlertDialog.Builder(this)
        	.setMessage(R.string.hc_net_account_pwd_error)
        	.setNegativeButton(R.string.common_cancel, null)
        	.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					showLoginDialog(mSelectedLandevice);
				}
			}).show();
		}else{
			new AlertDialog.Builder(this)
			.setMessage(CommonUtils.getErrorDes(this, R.string.hc_net_error, errorCode))
			.setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
		}
	}

	@Override
	public void onGetDeviceAbilitySuccess(LanDeviceInfo device) {
		// Same routing as a tap on a logged-in device. Example: 2 analog plus 2 IP channels sums
		// to 4, so the multi-channel page opens.
		if(device.getByChanNum() + device.getByIPChanNum() > 1){
            Intent intent = new Intent(LanDeviceListActivity.this, LanMultiDeviceActivity.class);
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", device.getSzSerialNO());
            startActivity(intent);
		}else if (device.getByChanNum() + device.getByIPChanNum() == 1) {
			if(device.getByChanNum() > 0){
				toPlayActivity(device.getSzSerialNO(), device.getByStartChan());
			}else{
				toPlayActivity(device.getSzSerialNO(), device.getByStartDChan());
			}
		}else{
			showNotSupportViewDailog();
		}
	}

	@Override
	public void onGetDeviceAbilityFailed(int errorCode, String errorMsg) {
		// Only the code is reported. The login result already stored by updateDevice is left as it
		// is.
		new AlertDialog.Builder(this)
		.setMessage(CommonUtils.getErrorDes(this, R.string.hc_net_error, errorCode))
		.setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Coming back on Wi-Fi hides the no-Wi-Fi view but does not start a search by itself.
		if (NetworkUtil.isWifi(this)) {
        	mNoWifiView.setVisibility(View.GONE);
		}
	}
}
