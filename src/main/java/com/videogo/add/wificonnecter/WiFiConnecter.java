/*
 * Connects the device to a named Wi-Fi network, either with a listener callback or by blocking the
 * caller until it finishes. connect first accepts a current connection that already matches the
 * target SSID. Otherwise it registers mReceiver for Wi-Fi and connectivity broadcasts and starts
 * Scanner on the main looper. Each Scanner round enables Wi-Fi, requests a scan and hands the
 * results to a single-thread pool, which configures the target network, or adds a WPA2 entry when
 * the target is not found, and then schedules the next round. Both onConnectSuccess and
 * onConnectFailed call destroy, release connectStrongModeSyn through lock and mSynDone, and notify
 * the listener once.
 */
package com.videogo.add.wificonnecter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.videogo.add.log.SDLogUtil;
import com.videogo.constant.Config;
import com.videogo.wificonnecter.WiFi;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;

import java.util.List;

public class WiFiConnecter {

	public static final String TAG = WiFiConnecter.class.getSimpleName();

	public WifiManager mWifiManager;
	public Context mContext;


	/**
	 * Passed as the third argument of WiFi.isSsidEquals by isSsidEquals, which every SSID
	 * comparison in this class goes through.
	 */
	public static final boolean bySsidIgnoreCase = true;
	/** wifi 最大重试的次数 */
	public static final int MAX_TRY_COUNT = 3;
	/** wifi 两次扫描的时间间隔 */
	public static final int WIFI_RESCAN_INTERVAL_MS = 5 * 1000; // 5s
	/**
	 * Scanner runs connect for messages with this code; it treats any other code, in practice 0,
	 * as a scan round.
	 */
	public static final int START_CONNECTING = 2;
	
	/** 标识是否找到该目标Wifi */
	public boolean mHasFoundTargetWifi;
	
	/** 目标Wifi的ssid */
	public String mSsid;

	/** 目标Wifi的密码 */
	public String mPassword;
	/**
	 * Guards mSynDone; connectStrongModeSyn waits on it, and the two completion methods set the
	 * flag and notify.
	 */
	public final Object lock = new Object();
	private boolean mSynDone;

	public interface ActionSimpleListener {
		/**
		 * 
		 * @param success 表示连接是否成功
		 * @param foundWifi 标示是否找到指定Wifi
		 * @param netType
		 */
		void onFinished(boolean success, boolean foundWifi, int netType);
		void configLog(String log);
	}
	
	/**
	 * Set by connect, so it is null on the synchronous path; cleared after the first onFinished so
	 * a later completion does not call it again.
	 */
	public ActionSimpleListener mSimpleListener;

	/**
	 * Reset to null by connect and set only by onConnectSuccess, so connectStrongModeSyn returns
	 * null on failure.
	 */
	public WifiInfo mResultWifiInfo;
	
	
	@SuppressLint("HandlerLeak")
	public class Scanner extends Handler {
		
		/**
		 * Rounds done for the current attempt. With MAX_TRY_COUNT 3, rounds 1 to 3 scan and the
		 * fourth message reports failure, roughly 15 s after start plus the 0.5 s pauses.
		 */
		public int mRetry = 0;

		// 在扫描线程和主线程之间共享
		public volatile boolean isActiveScan;

		public Scanner(Looper Looper) {
			super( Looper);
		}

		@Override
		public void handleMessage(Message msg) {
			
			// Runs connect on this looper's thread with a null listener; the caller learns the
			// result through lock instead.
			if(msg.what == START_CONNECTING){
				Bundle bundle = msg.getData();
				connect(bundle.getString("ssid"), bundle.getString("password"), null);
			}else{
			
			
			// Drops rounds that arrive after stopScan, including the delayed message the worker
			// posts after a failure.
			if (!isActiveScan) {
				return;
			}
			if (mRetry < MAX_TRY_COUNT) {
				mRetry++;
				boolean res = mWifiManager.isWifiEnabled();
				
				if(!res){
					try {
						// If enabling fails or throws, res stays false and no scan is requested,
						// but the round still sleeps and reads the last cached scan results.
						res = mWifiManager.setWifiEnabled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				LogUtil.d(TAG, "setWifiEnabled:"+res);
				if (res) {
					boolean scanRes = false;
					try {
						scanRes = mWifiManager.startScan();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					LogUtil.errorLog(TAG,"startScan:"+scanRes);
				}
				try {
					// Blocks the main looper for half a second to give the scan time before the
					// results are read.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				handleScanResults();
			} else {
				mRetry = 0;
				isActiveScan=false;
				onConnectFailed();
			}
			}
		}

		public void startScan() {
			isActiveScan = true;
			// Clears any pending round so only one scan chain runs at a time.
			removeMessages(0);
			sendEmptyMessage(0);
		}

		public void stopScan() {
			mRetry = 0;
			isActiveScan = false;
			// Removing pending messages alone is not enough, because a worker task already running
			// checks isActiveScan before it touches the results.
			removeMessages(0);
		}
		
	};

	public final Scanner mScanner;

	public final IntentFilter mFilter;
	/**
	 * Registered by connect only when a scan is needed, and unregistered in destroy.
	 */
	public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, final Intent intent) {
			handleWifiChangedActionEvent(context, intent);
		}
	};

	/**
	 * @param context
	 */
	public WiFiConnecter(Context context) {
		mContext = context;
		mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		// 初始化
		mFilter = new IntentFilter();
		mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		mFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
		
		// These two actions are only added on M and later; on older releases success is detected
		// through CONNECTIVITY_ACTION alone.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			mFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
			mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		}
		
		// 添加一个对网络变化的监听
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// 创建扫描Handler,用于对目标wifi进行循环扫描
		mScanner = new Scanner(Looper.getMainLooper());
	}

	/**
	 * 连接指定wifi：如果当前已连接目标wifi则直接成功，否则注册广播并开始循环扫描目标wifi。
	 */
	private void connect(String ssid, String password,
			ActionSimpleListener listener) {
		SDLogUtil.e("WiFiConnecter connect....:"+ssid);
		// All per-attempt state is reset before any early return, so completion callbacks never
		// see values from a previous attempt.
		mSimpleListener = listener;
		mSsid = ssid;
		this.mPassword = password;
		mHasFoundTargetWifi = false;
		mResultWifiInfo = null;

		// An empty SSID fails at once; destroy catches the exception from unregistering a receiver
		// that was never registered.
		if (TextUtils.isEmpty(mSsid)) {
			onConnectFailed();
			return;
		}
		// 判断Wifi是否可用
		if (mWifiManager.isWifiEnabled()) {
			WifiInfo currWifi = mWifiManager.getConnectionInfo();
			if (currWifi != null  && currWifi.getSSID() != null) {
				// 当前连接的wifi是否就是目标wifi
				if (isSsidEquals(mSsid, currWifi.getSSID())) {
					onConnectSuccess(currWifi);
					return;
				}
			}
		}

		// The receiver is registered before scanning starts, so a state change caused by the first
		// round is not missed.
		mContext.registerReceiver(mReceiver, mFilter);
		mScanner.startScan();
	}
	
	
	/**
	 * 根据wifi信息创建WifiConfiguration
	 * 
	 * @param SSID
	 * @param Password
	 * @param Type
	 * @return WifiConfiguration
	 */
	private WifiConfiguration createWifiConfiguration(final String SSID,
			final String Password, final WiFi.WifiCipherType Type) {
		final WifiConfiguration Configuration = new WifiConfiguration();
		Configuration.allowedAuthAlgorithms.clear();
		Configuration.allowedGroupCiphers.clear();
		Configuration.allowedKeyManagement.clear();
		Configuration.allowedPairwiseCiphers.clear();
		Configuration.allowedProtocols.clear();
		// Saved SSIDs are wrapped in double quotes; isWifiConfigurationSaved and the loop in
		// addNetWorkAndConnect compare against this quoted form.
		Configuration.SSID = "\"" + SSID + "\"";

		switch (Type) {
		case WPA:
			Configuration.preSharedKey = "\"" + Password + "\"";
			Configuration.hiddenSSID = true;
			Configuration.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.OPEN);
			Configuration.allowedGroupCiphers
					.set(WifiConfiguration.GroupCipher.TKIP);
			Configuration.allowedKeyManagement
					.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			Configuration.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.TKIP);
			Configuration.allowedProtocols
					.set(WifiConfiguration.Protocol.WPA);
			Configuration.status = WifiConfiguration.Status.ENABLED;
			break;
		case WPA2:
			Configuration.preSharedKey = "\"" + Password + "\"";
			Configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			Configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			Configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			Configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			Configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
			Configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
			Configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
			Configuration.status = WifiConfiguration.Status.ENABLED;
			break;
		// WEP and IEEE8021XEAP return a configuration with only the quoted SSID set.
		case WEP:
			break;
		case NONE:
			Configuration.allowedKeyManagement
					.set(WifiConfiguration.KeyMgmt.NONE);
			break;
		case IEEE8021XEAP:

			break;
		default:
			return null;
		}

		return Configuration;
	}

	/**
	 * 如果WifiConfiguration已经存在，则先删除，再添加新配置并连接
	 * 
	 * @param ssid
	 * @param password
	 * @param encryptType
	 * @return
	 */
	public boolean addNetWorkAndConnect(final String ssid,
			final String password, final WiFi.WifiCipherType encryptType) {
		// A null type must be rejected here, because the switch in createWifiConfiguration would
		// throw on it.
		if (mWifiManager == null || encryptType == null) {
			return false;
		}

		WifiConfiguration config = createWifiConfiguration(ssid, password,
				encryptType);
		// An existing entry with the same quoted SSID is removed first, so addNetwork stores a
		// fresh copy with the new password.
		WifiConfiguration configSaved = isWifiConfigurationSaved(config);
		if (configSaved != null) {
			mWifiManager.removeNetwork(configSaved.networkId);
		}

		// -255 stays only when createWifiConfiguration returned null, for example through its
		// default branch.
		int newId = -255;
		if (config != null) {
			newId = mWifiManager.addNetwork(config);
		}

		if (newId == -255) {
			return false;
		}

		List<WifiConfiguration> list = mWifiManager.getConfiguredNetworks();

		WifiConfiguration newConfig = null;
		// Keeps the entry whose SSID matches as a fallback and disables every other saved network
		// unless WiFi.isXiaomi() is true.
		for (WifiConfiguration w : list) {
			if (w == null) {
				continue;
			}
			if (TextUtils.isEmpty(w.SSID)) {
				continue;
			}
			if (w.SSID.equals("\"" + ssid + "\"")) {
				newConfig = w;
				continue;
			} else {
				if(!WiFi.isXiaomi()){
					mWifiManager.disableNetwork(w.networkId);
				}
				 
			}
		}
		int netID = newId;
		LogUtil.debugLog(TAG, "没找到wifi 自建wifi networkId:"+netID);
		// The true argument asks the system to connect to this network now.
		boolean re = mWifiManager.enableNetwork(netID, true);
		if (!re && newConfig != null) {
			// newId指定的网络建立失败，尝试从list中找到的netConfig连接网络
			re = mWifiManager.enableNetwork(newConfig.networkId, true);
		}
		return re;
	}


	/**
	 * @param targetSSID
	 * @param siteSSID
	 * @return
	 */
	public static boolean isSsidEquals(final String targetSSID, final String siteSSID) {
		return WiFi.isSsidEquals(targetSSID, siteSSID, bySsidIgnoreCase);
	}

	/**
	 * Returns the first saved entry whose quoted SSID matches exactly. This check is
	 * case-sensitive, unlike isSsidEquals.
	 */
	private WifiConfiguration isWifiConfigurationSaved(
			final WifiConfiguration config) {
		if (config == null) {
			return null;
		}
		final List<WifiConfiguration> savedConfigs = mWifiManager
				.getConfiguredNetworks();
		for (final WifiConfiguration c : savedConfigs) {
			if (TextUtils.isEmpty(c.SSID)) {
				continue;
			}
			if (!c.SSID.equals(config.SSID)) {
				continue;
			}

			return c;
		}
		return null;
	}

	private void handleWifiChangedActionEvent(Context context, Intent intent) {
		final String action = intent.getAction();
		LogUtil.debugLog(TAG, "handleWifiChangedActionEvent action：" + action);
		if (TextUtils.isEmpty(action)) {
			return;
		}
		// Wi-Fi state, scan-result and network-id broadcasts are received but ignored here;
		// success needs a COMPLETED supplicant state on the target SSID.
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) || WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action) || action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
		
			WifiInfo currWifi = mWifiManager.getConnectionInfo();
			if (Config.LOGGING && (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action) || action.equals(ConnectivityManager.CONNECTIVITY_ACTION))) {
				LogUtil.errorLog(TAG, "handleWifiChangedActionEvent:"
						+ currWifi + ",target Wifi:" + mSsid);
			}

			if (currWifi != null && currWifi.getSSID() != null
					&& (currWifi.getSupplicantState() == SupplicantState.COMPLETED) 
					&& isSsidEquals(mSsid, currWifi.getSSID())) {
				onConnectSuccess(currWifi);
				return;
			}
		}
	}

	private void handleScanResults() {
		LogUtil.errorLog(TAG,"handleScanResults---------------------------------------");
		
		// Runs off the main looper; isActiveScan is checked again because stopScan may run
		// meanwhile.
		ThreadManager.getSinglePool(TAG).execute(new Runnable() {
			
			@Override
			public void run() {
				if(!mScanner.isActiveScan){
					LogUtil.errorLog(TAG,"handleScanResults isActiveScan false return... ");
					return;
				}
				List<ScanResult> results = mWifiManager.getScanResults();
				if (results != null) {
					for (ScanResult result : results) {
						if(!mScanner.isActiveScan){
							LogUtil.errorLog(TAG,"handleScanResults isActiveScan false return... ");
							return;
						}
						if (!isSsidEquals(mSsid, result.SSID)) {
							continue;
						}
						
						// Stays true for the rest of the attempt and is reported to the listener
						// as foundWifi.
						mHasFoundTargetWifi = true;
						boolean result1 = false;
						try {
							result1 = WiFi.configWifiInfo(mWifiManager, mSsid, mPassword, result);
							if(WiFi.isXiaomi()){
								boolean reassociateRe = mWifiManager.reassociate();
								LogUtil.errorLog(TAG,"找到Wifi--->切换指令WiFi.configWifiInfo 结果："+result1+",reassociate:"+reassociateRe);
							}
						} catch (Exception e) {
							LogUtil.errorLog(TAG,"找到WIFI--->WiFi.configWifiInfo failed:"+e.getMessage());
						}
						
						// Failure is posted to Scanner so onConnectFailed runs on the main looper,
						// not on this pool thread.
						if (!result1) {
							// 配置失败则按连接失败处理
							mScanner.post(new Runnable() {
								
								@Override
								public void run() {
									onConnectFailed();
								}
							});
						}
						// Only the first matching scan result is configured.
						break;
					}
				}else{
					LogUtil.errorLog(TAG,"mWifiManager.getScanResults() results ==null");
				}

				if (!mHasFoundTargetWifi) {
					// 扫描不到目标Wifi时也尝试按WPA2添加并连接一次
					try {
						// With a null password the fallback is skipped, and the round only
						// reschedules.
						if(mPassword!=null){
							boolean connectToNewNetwork = addNetWorkAndConnect(mSsid, mPassword, WiFi.WifiCipherType.WPA2);
							LogUtil.errorLog(TAG,"没有找到Wifi--->切换指令WiFi.configWifiInfo 结果："+connectToNewNetwork+",connectToNewNetwork1:"+",reassociate:false");
						}
						
					} catch (Exception e) {
						LogUtil.errorLog(TAG,"没有找到Wifi--->切换指令WiFi.configWifiInfo 失败"+e.getMessage());
					}
					
				}
				LogUtil.errorLog(TAG,"handleScanResults found target Wifi " + mSsid + "：" + mHasFoundTargetWifi);
				// Reschedules unconditionally; if the attempt has already ended, the check on
				// isActiveScan drops this message.
				mScanner.sendEmptyMessageDelayed(0, WIFI_RESCAN_INTERVAL_MS);
			}
		});
	}

	public WifiInfo connectStrongModeSyn(String ssid, String password) {
		Bundle bundle = new Bundle();
		bundle.putString("ssid", ssid);
		bundle.putString("password", password);
		Message message = new Message();
		message.what = START_CONNECTING;
		message.setData(bundle);
		// mSynDone is cleared before the message is sent, so the completion of an earlier attempt
		// cannot release this wait.
		synchronized (lock) {
			mSynDone = false;
		}
		mScanner.sendMessage(message);
		try {
			synchronized (lock) {
				// The loop waits again after a spurious wakeup; after an interrupt it returns
				// whatever mResultWifiInfo holds, possibly null.
				while (!mSynDone) {
					lock.wait();
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return mResultWifiInfo;
	}

	/**
	 * 强信号模式下连接指定SSID的Wifi网络，结果通过listener回调。
	 */
	public void connectStrongMode(String ssid,
			String password, ActionSimpleListener listener) {
		// Unlike connectStrongModeSyn, connect runs here on the caller's thread.
		connect(ssid, password, listener);
	}

	public void destroy() {
		try {
			// Errors are only logged, so destroy can run after a failure and again from outside.
			mContext.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			LogUtil.errorLog(TAG, e.getMessage());
		}
		ThreadManager.getSinglePool(TAG).shutdown();
		mScanner.stopScan();
	}
	
	private void onConnectFailed() {
		this.destroy();
		// Checked again after destroy, so a connection that completed in the meantime is still
		// reported as success.
		WifiInfo currWifi = mWifiManager.getConnectionInfo();
		if (Config.LOGGING) {
			LogUtil.infoLog(TAG, "handleWifiChangedActionEvent:"
					+ (currWifi != null ? currWifi.toString() : "null")
					+ ",target Wifi:" + mSsid);

			LogUtil.errorLog(TAG, "handleWifiChangedActionEvent:"
					+ "" + ",currentwifi:"+(currWifi != null ? currWifi.getBSSID() : "null") + ",target Wifi:" + mSsid);

		}
		if (currWifi != null && currWifi.getSSID() != null
				&& (currWifi.getSupplicantState() == SupplicantState.COMPLETED) 
				&& isSsidEquals(mSsid, currWifi.getSSID()) ) {
			this.onConnectSuccess(currWifi);
			return;
		}
		
		try {
			synchronized (lock) {
				mSynDone = true;
				lock.notify();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mSimpleListener != null) {
			// netType is always 0 in this class.
			mSimpleListener.onFinished(false, mHasFoundTargetWifi, 0);
			mSimpleListener = null;
		}
	}


	public void removeWifiConnect(){
		if(mWifiManager.isWifiEnabled()){
			WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
			// Only acts when Wi-Fi is enabled and NetworkUtil reports a Wi-Fi connection; it
			// disables the current network and then disconnects.
			if(connectionInfo!=null&&NetworkUtil.isWifi(mContext)&&connectionInfo.getSSID()!=null){
				int networkId = connectionInfo.getNetworkId();
				boolean removeNetwork = mWifiManager.disableNetwork(networkId);
				boolean disconnect = mWifiManager.disconnect();
				LogUtil.errorLog(TAG, "wifi removeWifiConnect result:"+removeNetwork+","+disconnect);
			}
		}
	}
	
	private void onConnectSuccess(WifiInfo wifiInfo) {
		// destroy runs before waking the waiter, so scanning and the receiver stop before a caller
		// can start another attempt.
		this.destroy();
		mResultWifiInfo = wifiInfo;
		try {
			synchronized (lock) {
				mSynDone = true;
				lock.notify();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		if (mSimpleListener != null) {
			mSimpleListener.onFinished(true, mHasFoundTargetWifi, 0);
			mSimpleListener = null;
		}
	}
}
