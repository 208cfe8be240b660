/*
 * Hosts the app's bottom-tab shell: each tab (OBLATIX, SMART, MORE) is a child activity started
 * through the local activity manager under its enum name, and that child's decor view is placed in
 * the main_content frame. onCreate checks forced permissions and the loading screen, binds views,
 * builds mIntentMap, registers with EventBus and a broadcast receiver, then runs load-time and
 * login-time tasks. The first onResume selects OBLATIX after a delay. Tab changes go through
 * setContentByTag, which hides the current child, starts or reuses the target and records
 * mCurrentTag, then setTabClicked disables the chosen tab. EventBus handlers react to login,
 * logout, unread counts, patch results and bottom-bar visibility, while the receiver routes
 * network, headset, Bluetooth and timezone broadcasts.
 */
package com.videogo.main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.xrouter.XRouter;
import com.videogo.R;
import com.videogo.applink.AppLink;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.ActivityStack;
import com.videogo.common.FingerprintHelper;
import com.videogo.constant.Config;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.message.MsgTypeRepository;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.event.MainTabResumEvent;
import com.videogo.eventbus.MainBottomTabEvent;
import com.videogo.eventbus.MsgUnreadEvent;
import com.videogo.eventbus.PatchResultEvent;
import com.videogo.eventbus.ReceiverPushEvent;
import com.videogo.eventbus.WriteStoreGrateEvent;
import com.videogo.eventbus.add.DeviceAddSuccessEvent;
import com.videogo.eventbus.hybridevent.DeviceCloudUpdateEvent;
import com.videogo.eventbus.mixedevent.CheckOblatixTabEvent;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.eventbus.mixedevent.LogoutEvent;
import com.videogo.eventbus.updateevent.CheckVersionDoneEvent;
import com.videogo.eventbus.userevent.MessageDoneEvent;
import com.videogo.eventbus.userevent.PersonalPageLoginEvent;
import com.videogo.eventbus.userevent.ShowFamilyChangeEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.home.homepage.view.HomePageActivity;
import com.videogo.homepage.cameralist.ViewCachePool;
import com.videogo.log.flow.page.PageFlowManager;
import com.videogo.login.LoadingActivity;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.configuration.NoticeConfigInfo;
import com.videogo.patch.PatchService;
import com.videogo.permission.PermissionHelper;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.terminalmanage.AccountSecurityActivity;
import com.videogo.update.ICheckVersionTaskCallBack;
import com.videogo.user.mine.MineActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.AnimationUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.EZDateFormat;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.PlayerManagerNavigator;
import com.videogo.xrouter.navigator.ServiceNavigator;
import com.videogo.xrouter.navigator.UpdateNavigator;
import com.videogo.xrouter.navigator.WebNavigator;
import com.videogo.xrouter.service.LoginService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端主页, 包含tabHost展示首页和
 * 个人相关页面
 */
@Route(path = "/main/MainTabActivity", extras = 5)
public class MainTabActivity extends RootActivityGroup implements View.OnClickListener, ICheckVersionTaskCallBack {

	public static final String TAG = MainTabActivity.class.getSimpleName();
	/**
	 * Set true in onResume and false at the start of onPause, so it tracks whether this activity
	 * is currently resumed.
	 */
	public boolean mIsOnRusumed = false;

	/**
	 * mBottonView, mNaviBarDivider and mNaviBarBg are shown and hidden together by showBottonView
	 * and hideBottonView.
	 */
	public View mBottonView;
	public View mNaviBarDivider;
	public View mNaviBarBg;
	/**
	 * Hidden or shown by MainBottomTabEvent, and forced back to visible before the family-change
	 * and personal-page-login handlers return to OBLATIX.
	 */
	public ViewGroup bottomBarLayout;

	/**
	 * Visibility is decided once in init from the SMART_TAB_ENABLE switch; its enabled state is
	 * then driven by setTabClicked.
	 */
	public ViewGroup mSmartLayout;
	public ImageView mSmartIcon;

	public ViewGroup mMyLayout;
	public ViewGroup mMoreLayout;
	public ImageView mMyIcon;
	public ImageView mMoreIcon;
	public TextView mSmartTv;

	public TextView mMyTextView;
	public TextView mMoreTextView;
    
    /**
     * Unread-message dot; its wanted state is kept in isShowMyNoticeView so it can be hidden on
     * the MORE tab and restored on the others.
     */
    public View mMyNoticeView;
	/**
	 * Assigned in init; findView writes screen metrics into it, so init has to run before
	 * findView.
	 */
	public LocalInfo mLocalInfo = null;
    /**
     * Assigned in findView and holds the decor views of every started tab. checkVersionAsyncTask
     * posts on it, so findView must run before taskWhenLoad.
     */
    public FrameLayout mContent;

	/**
	 * Null until the first tab is shown; onResume uses that null to trigger the initial OBLATIX
	 * selection. setContentByTag assigns it as its last step.
	 */
	public MainMenu mCurrentTag;
    /**
     * Non-null only while an update dialog is up; the dismiss listener resets it, which lets
     * callback show a new dialog later without stacking two.
     */
    public Dialog mUpdateDialog;

	public BroadcastReceiver mReceiver = null;

	/**
	 * Tab-to-intent table read by setContentByTag. The SMART entry exists only when the smart tab
	 * is enabled, and LoginEvent replaces the OBLATIX entry with a fresh intent.
	 */
	public Map<MainMenu, Intent> mIntentMap = new HashMap<MainMenu, Intent>();
    
    /**
     * Created while the activity is constructed on the main thread, so its delayed runnables
     * (first tab selection, CheckOblatixTabEvent) run on the UI thread.
     */
    public Handler mHandler = new Handler();

    public LoginService mLoginCtrl;
    
    /**
     * Replaced by a new animator on every tab click.
     */
    public ValueAnimator tabAnimator;

    /**
     * Remembers whether there are unread messages; onResume and onClick read it to decide whether
     * mMyNoticeView should be visible on the tab being shown.
     */
    public boolean isShowMyNoticeView;

	/**
	 * The constant names double as ids in the local activity manager, so each tab owns exactly one
	 * child-activity slot.
	 */
	public enum MainMenu {
		OBLATIX, SMART, MORE
	}

	/**
	 * Left empty on purpose for this screen; setContentByTag calls it after every tab switch, so
	 * nothing about the status bar changes when tabs change.
	 */
	@Override
	public void setStatusBar() {
	}

	/**
	 * Needs the bound views, since it toggles mSmartLayout, so it runs after setContentView and
	 * ButterKnife.bind. The SMART intent carries "biz" and "entry" extras that tell
	 * EZReactBizActivity which module and entry page to open.
	 */
	private void init() {
		mLocalInfo = LocalInfo.getInstance();

		mLoginCtrl = XRouter.getRouter().create(ServiceNavigator.class).getLoginService();
		mIntentMap.put(MainMenu.OBLATIX, new Intent(this, HomePageActivity.class));
		mIntentMap.put(MainMenu.MORE, new Intent(this, MineActivity.class));

		if (CustomManager.INSTANCE.getBoolean(CustomConfigEnum.SMART_TAB_ENABLE)) {
			Intent intent = new Intent();
			intent.putExtra("biz", "com-ezvizlife-iotapp-base-smart");
			intent.putExtra("entry", "homePage");
			intent.setClass(this, EZReactBizActivity.class);
			mIntentMap.put(MainMenu.SMART, intent);
			mSmartLayout.setVisibility(View.VISIBLE);
		} else {
			mSmartLayout.setVisibility(View.GONE);
		}

	}

	private void findView() {
		mContent = (FrameLayout) findViewById(R.id.main_content);
		try {
			// Real screen pixels are stored in LocalInfo, for example 1080 and 2340 on a 1080x2340
			// display; a failure is only logged so startup continues.
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			mLocalInfo.setScreenWidthHeight(width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is never removed, so it fires on every layout pass and refreshes the stored
		// value whenever the visible frame changes.
		mContent.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						try {
							getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
							// The top edge of the window's visible frame, in pixels, is what gets
							// stored as the navigation bar height.
							mLocalInfo.setNavigationBarHeight(r.top);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		mNaviBarBg = findViewById(R.id.navi_bar_bg);
	}

	///////////////////////////////////////////////////////////////////
	// 基类函数重写
	///////////////////////////////////////////////////////////////////
	public MainTabActivity() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature has to be called before any content is added to the window, which is why
		// it comes ahead of setContentView.
		getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

		// On API 23 and later without the forced permissions, this activity finishes at once;
		// LoadingActivity is started only when no loading screen is recorded, so the user is not
		// left on an empty task.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			if (!PermissionHelper.isForcePermissionsGranted(getApplication())) {
				if (TextUtils.isEmpty(ActivityUtil.getLoadingActivityClassName())) {
					startActivity(new Intent(this, LoadingActivity.class));
				}
				finish();
				return;
			}
		}
		// With no recorded loading screen one is started; otherwise the running LoadingActivity is
		// closed through ActivityStack now that the main tab is taking over.
		if (TextUtils.isEmpty(ActivityUtil.getLoadingActivityClassName())) {
			startActivity(new Intent(this, LoadingActivity.class));
		} else {
			ActivityStack.getInstance().finishActivity(LoadingActivity.class);
		}
		// These registrations make this instance the single known main tab; onDestroy clears the
		// class name and reference again.
		ActivityUtil.setMainTabActivityClassName(MainTabActivity.class.getName());
		ActivityUtil.setMainTabActivity(this);
		ActivityStack.getInstance().addSingleActivity(MainTabActivity.class.getName(), this);
		setContentView(R.layout.maintab_page);

		// Binding must happen before init, which already reads mSmartLayout.
		ButterKnife.bind(this);
		init();
		findView();
		
		// The guard avoids EventBus throwing when the same subscriber is registered twice.
		if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
		initBroadcastReceiver();

		// 处理程序载入后需要异步执行的任务
		taskWhenLoad();
		// Passing true marks the startup path, which skips the main-page tip reset and the
		// invite-phone task that a fresh login runs.
		if(mLocalInfo.getIsLogin()){
			taskWhenLogin(true);
		}

		// The unread dot starts from the locally cached unread count, before any network refresh
		// arrives.
		updateMineTabUnReadMsgCount(MsgTypeRepository.getMsgTypeUnreads().local());
        // Saved so onConfigurationChanged can tell whether the dark-mode setting actually flipped.
        isDarkMode = Utils.isDarkMode(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mReceiver != null) {
			try {
				// unregisterReceiver throws IllegalArgumentException for a receiver that is not
				// registered, so that case is caught and logged.
				unregisterReceiver(mReceiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		// Clears notifications and the main-tab references set in onCreate so other code no longer
		// sees this destroyed instance.
		CommonUtils.clearAllNotification(this);
		ActivityUtil.setMainTabActivityClassName("");
		ActivityUtil.setMainTabActivity(null);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back on key-down is always consumed: on SMART it goes to the React Native instance
		// manager so the script page can handle it, elsewhere the whole task moves to the
		// background instead of finishing this activity. Back key-up and all other keys fall
		// through to super.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			    if (mCurrentTag == MainMenu.SMART) {
                    EZReactContextManager.getReactNativeHost().getReactInstanceManager().onBackPressed();
                } else {
                    try {
                        moveTaskToBack(true);
                    } catch (Exception e) {
                    }
                }
                return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onPause() {
		mIsOnRusumed = false;
		// A transition queued in AnimationUtil is applied once here and then cleared, so it does
		// not repeat on the next pause; both values zero means nothing is queued.
		if (AnimationUtil.ANIM_IN != 0 || AnimationUtil.ANIM_OUT != 0) {
			super.overridePendingTransition(AnimationUtil.ANIM_IN, AnimationUtil.ANIM_OUT);
			AnimationUtil.clear();
		}
		super.onPause();
		LogUtil.debugLog(TAG, "MainTabActivity onPause..");
	}

	@Override
	public void onResume() {
		super.onResume();
		mIsOnRusumed = true;

		// Posted on every resume, not only the first, so subscribers can refresh each time the
		// main tab comes back.
		EventBus.getDefault().post(new MainTabResumEvent());
		
		HikStat.onResume(30002);
		
		// On the first resume no tab is set yet, so OBLATIX is selected after 200 ms.
		if (mCurrentTag == null) {
            mHandler.postDelayed(new Runnable() {
                
                @Override
                public void run() {
                    setContentByTag(MainMenu.OBLATIX);
                    setTabClicked(MainMenu.OBLATIX);
                }
            }, 200);
		}
		LogUtil.debugLog(TAG, "MainTabActivity onResume..");
		// When mCurrentTag is still null on the first resume the else branch runs, so a flagged
		// unread dot shows until MORE is selected.
		if (mCurrentTag == MainMenu.MORE) {
			if (isShowMyNoticeView) {
				mMyNoticeView.setVisibility(View.GONE);
			}
		} else {
			if (isShowMyNoticeView) {
				mMyNoticeView.setVisibility(View.VISIBLE);
			}
		}
	}

	///////////////////////////////////////////////////////////////////
	// 业务模块
	///////////////////////////////////////////////////////////////////

	private void initBroadcastReceiver() {
		// Headset plug, timezone and Bluetooth headset actions are subscribed on every API level.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_HEADSET_PLUG);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
		/**
		 * 只有API>=24时才订阅以下广播
		 */
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on, CONNECTIVITY_ACTION reaches apps only through a context-registered
            // receiver like this one.
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			filter.addAction("AUTO_MOBILE_SAVE_FILE_ACTION");
			filter.addAction("AUTO_MOBILE_GET_INFO_SUCCESS_ACTION");
        }

		// Dispatches purely on the action string and lives from onCreate until onDestroy
		// unregisters it.
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				LogUtil.debugLog(TAG, "onReceive:" + action);
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					MainBroadcastReceiver.handleNetworkStateChanged(context);
				} else if ("AUTO_MOBILE_SAVE_FILE_ACTION".equals(action)){
					MainBroadcastReceiver.handleAutoMobileSaveFile(context, intent);
				} else if ("AUTO_MOBILE_GET_INFO_SUCCESS_ACTION".equals(action)){
					MainBroadcastReceiver.handleAutoMobileGetInfo(context, intent);
				} else if (TextUtils.equals(Intent.ACTION_HEADSET_PLUG, action)) {
					// state 0 (unplugged) turns headset mode off with speaker mode 1; state 1
					// (plugged) turns it on with speaker mode 0. Any other state leaves AppManager
					// unchanged but still refreshes the player's speaker type; a missing extra
					// does nothing.
					if (intent.hasExtra("state")) {
						if (intent.getIntExtra("state", 0) == 0) {
							AppManager.getInstance().setHeadSetOn(false);
							AppManager.getInstance().setSpeakerMode(1);
						} else if (intent.getIntExtra("state", 0) == 1) {
							AppManager.getInstance().setHeadSetOn(true);
							AppManager.getInstance().setSpeakerMode(0);
						}
						XRouter.getRouter().create(PlayerManagerNavigator.class).getRealPlayService().updateSpeakerType();
					}
				} else if (Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
					// Dropping the cached formatters makes later date formatting use the new
					// timezone.
					EZDateFormat.clearCache();
				} else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
					BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
					// Only a fully disconnected headset profile selects speaker mode 0; connected,
					// connecting or disconnecting all select mode 2.
					if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
						AppManager.getInstance().setSpeakerMode(0);
					} else {
						AppManager.getInstance().setSpeakerMode(2);
					}
					XRouter.getRouter().create(PlayerManagerNavigator.class).getRealPlayService().updateSpeakerType();
				}

			}
		};

		// Registered without a permission or handler, so onReceive runs on the main thread.
		registerReceiver(mReceiver, filter);
	}

	/**
	 * Hides and detaches the tab's decor view, then destroys and finishes its child activity; a
	 * tab that was never started is left alone.
	 */
	private void removeContent(MainMenu mainMenu) {
		Activity activity = getLocalActivityManager().getActivity(mainMenu.name());
		if (activity != null) {
			View view = activity.getWindow().getDecorView();
            view.setVisibility(View.GONE);
            mContent.removeView(view);

			try {
				getLocalActivityManager().destroyActivity(mainMenu.name(), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 *  在支持指纹的机器上首次登录后记录指纹开关, 并构建开启指纹的提示框
	 */
	private void showFingerprintDialog(){
		// Skipped entirely under the MONKEY configuration so automated runs are not blocked by the
		// dialog.
		if (Config.MONKEY) {
			return;
		}
		HashMap<String, Boolean> map = LocalInfo.getInstance().getFingerprintsEnable();
		// Shows at most once per user name: the entry is written as false before the dialog
		// appears, so later calls find a non-null value. It also needs fingerprint support and an
		// empty OAuth value.
		if (FingerprintHelper.isSupport() && map.get(LocalInfo.getInstance().getGlobalUserName()) == null && TextUtils.isEmpty(LocalInfo.getInstance().getOAuth())) {
			map.put(LocalInfo.getInstance().getGlobalUserName(),false);
			LocalInfo.getInstance().setFingerprintsEnable(map);
			View view = LayoutInflater.from(this).inflate(
					R.layout.fingerprint_login_dialog, null);
			final AlertDialog dialog = new AlertDialog.Builder(
					MainTabActivity.this).setView(view).setCancelable(true).create();
			// Transparent background with wrap-content size lets the inflated layout supply the
			// dialog's visible shape.
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams wl = window.getAttributes();
				wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
				wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
				window.setBackgroundDrawableResource(android.R.color.transparent);
				window.setAttributes(wl);
			}
			// "Open" leads to AccountSecurityActivity and "not now" only dismisses; in both cases
			// the stored flag stays false.
			view.findViewById(R.id.to_open_tv).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent(MainTabActivity.this,
							AccountSecurityActivity.class);
					startActivity(it);
					dialog.dismiss();
				}
			});
			view.findViewById(R.id.do_not_now_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}

	private void startPatchWorker() {
		UpdateNavigator updateNavigator = XRouter.getRouter().create(UpdateNavigator.class);
		if (updateNavigator != null) {
			// Patch details are shown only in logging builds outside MONKEY runs; the patch itself
			// starts whenever the navigator is available.
			if (Config.LOGGING && !Config.MONKEY) {
				updateNavigator.getUpdateService().showTinkerInfo(this);
			}
			updateNavigator.getUpdateService().startPatch(this);
		}
	}
	
	/**
	 * 处理依赖于唯一的软件程序资源载入/加载后才能执行的任务, 异步执行
	 */
	public void taskWhenLoad() {
		// Runs once from onCreate whether or not the user is logged in; the version check is
		// delayed 2000 ms and the notice check is asynchronous.
		LogUtil.debugLog(TAG, "taskWhenLoad");
		checkVersionAsyncTask();
		checkNoticeConfigInfo();

		if (Config.IS_INTL) {
			mLoginCtrl.getAreaInfos();
		}
	}
	
	/**
	 * 处理依赖于账号登录后才能执行的任务, 异步执行
	 */
	public void taskWhenLogin(final boolean isLoading) {
		// Called with true from onCreate and with false from a successful LoginEvent; only the
		// false case resets the main-page tip and starts the invite-phone task.
		LogUtil.debugLog(TAG, "taskWhenLogin");
		
		mLoginCtrl.taskWhenLogin();
		if(!isLoading){
			mLocalInfo.setMainPageTipDialog(0);
			// 开启邀请手机动作
			mLoginCtrl.startInvatePhoneTask(this);
		}
		AppLink.startPageLink(this);
        // The gray config for CLOUD_SERVICE_B and HOME_PAGE_WEATHER is fetched on a background
        // pool thread; its return value is not used here and a network error is only logged.
        ThreadManager.getLongPool().getThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                try {
                    GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_SERVICE_B, GrayConfigType.HOME_PAGE_WEATHER).remote();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
            }
        });
	}

	public void checkNoticeConfigInfo() {
		SystemConfigRepository.getUpdateConfigInfo().asyncRemote(new AsyncListener<NoticeConfigInfo, VideoGoNetSDKException>() {

			@Override
			public void onResult(NoticeConfigInfo result, From from) {
				boolean isNeedNotice = true;
				// 为true时提示框带"稍后"按钮
				boolean canDismiss = true;
				String version = "";
				HashMap<String, Boolean> map = null;
				// forceUpgrade 1 shows a notice with no "later" button and remembers nothing; 2
				// shows it once per app version; 3 shows it each time with a "later" button; any
				// other value shows nothing. Example: with 2 and the current version already
				// mapped to true, isNeedNotice becomes false and no dialog appears.
				switch (result.forceUpgrade) {
					case 1:
						map = null;
						version = "";
						canDismiss = false;
						break;
					case 2:
						map = GlobalVariable.UPDATE_VERSION_HINT.get();
						version = LocalInfo.getInstance().getVersionName();
						Boolean isNotice = map.get(version);
						if (isNotice != null && isNotice) {
							isNeedNotice = false;
						}
						break;
					case 3:
						break;
					default:
						isNeedNotice = false;
						break;
				}
				if (isNeedNotice) {
					EZDialog.Builder builder = new EZDialog.Builder(MainTabActivity.this)
							.setTitle(result.title)
							.setMessage(result.noticeMsg)
							.setCancelable(false);
					builder.setPositiveButton(R.string.download_right, 0, 0, (dialog, which) -> {
							// The positive button opens noticeUrl in the web view only when the
							// URL is non-empty.
							if (!TextUtils.isEmpty(result.noticeUrl)) {
								XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(result.noticeUrl, null, true, null);
							}

					}, canDismiss);
					if (canDismiss) {
						builder.setNegativeButton(R.string.later, (dialog, which) -> dialog.dismiss());
					}
					Dialog dialog = builder.create();
					// map is non-null only in case 2, so only that case records the version as
					// notified, on any dismissal of the dialog.
					if (map != null) {
						final HashMap<String, Boolean> map1 = map;
						final String version1 = version;
						dialog.setOnDismissListener(dialog1 -> {
							map1.put(version1, true);
							GlobalVariable.UPDATE_VERSION_HINT.set(map1);
						});
					}
					// The dialog is shown only when it has a window and is not already visible.
					if (dialog.getWindow() != null && !dialog.isShowing()) {
						dialog.show();
					}

				}
			}
		});
	}

	/**
	 * 延迟检查
	 */
	public void checkVersionAsyncTask() {
        // Posted on mContent 2000 ms after load; this activity is passed as the
        // ICheckVersionTaskCallBack, so results return through callback below, and the skin check
        // runs right after.
        mContent.postDelayed(new Runnable() {
            
            @Override
            public void run() {
				UpdateNavigator updateNavigator = XRouter.getRouter().create(UpdateNavigator.class);
				if (updateNavigator != null) {
					updateNavigator.getUpdateService().checkUpdateTask(MainTabActivity.this);
					updateNavigator.getUpdateService().checkUpdateSkin();
				}
            }
        }, 2000);

	}

	/**
	 * 检查版本回调处理
	 */
	@Override
	public void callback(int result, ClientVersionInfo versionInfo, boolean silenceUpdate) {
		// Results -1, 0, 100 and 1000 are only logged; 2 may show the update dialog; anything else
		// is ignored. Example: result 2 with slienceUpdate 1 shows nothing, and 2 with 0 shows a
		// dialog only when none is open.
		switch (result) {
			case -1:
			case 0:
			case 100:
			case 1000:
				LogUtil.debugLog(TAG, "CheckVersion resultType:" + result);
				return;
			case 2:
				if (mUpdateDialog == null && (versionInfo.getSlienceUpdate() == 0 || versionInfo.getSlienceUpdate() == 2)) {
					try {
						UpdateNavigator updateNavigator = XRouter.getRouter().create(UpdateNavigator.class);
						if (updateNavigator != null) {
							// Resetting mUpdateDialog on dismiss lets a later result 2 show a new
							// dialog.
							mUpdateDialog = updateNavigator.getUpdateService().createUpdateDialog(this, versionInfo, silenceUpdate, new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface arg0) {
									mUpdateDialog = null;
								}
							});
							mUpdateDialog.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
		}

	}

	/**
	 * The selected tab's layout is disabled so tapping it again does nothing. OBLATIX corresponds to
	 * mMyLayout.
	 */
	public void setTabClicked(MainMenu mainMenu) {
        // Every MainMenu value is covered, so exactly one tab layout ends up disabled.
        switch (mainMenu) {
            case OBLATIX:
                mMyLayout.setEnabled(false);
                mSmartLayout.setEnabled(true);
                mMoreLayout.setEnabled(true);
                break;
            case SMART:
                mSmartLayout.setEnabled(false);
                mMoreLayout.setEnabled(true);
                mMyLayout.setEnabled(true);
                break;
            case MORE:
                mSmartLayout.setEnabled(true);
                mMyLayout.setEnabled(true);
                mMoreLayout.setEnabled(false);
                break;
        }
	}

	/**
	 * This public overload never destroys the previous tab, so its child activity keeps its state
	 * while hidden.
	 */
	public void setContentByTag(MainMenu mainMenu) {
		setContentByTag(mainMenu, false);
	}

	/**
	 * 切换tab
	 *
	 * @param mainMenu
	 * @param rm
	 *            移除旧的tab
	 */
	private void setContentByTag(MainMenu mainMenu, boolean rm) {
        // For OBLATIX, CheckOblatixTabEvent is posted 500 ms later. Every other tab marks the home
        // page as not resumed.
        if (mainMenu == MainMenu.OBLATIX) {
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    EventBus.getDefault().post(new CheckOblatixTabEvent());
                }
            }, 500);
        } else {
			CameraGroupHelper.INSTANCE.setHomePageOnResume(false);
		}
		// Each switch records the target page class in the page-flow log.
		if (mainMenu == MainMenu.OBLATIX) {
			PageFlowManager.getInstance().pushPage(HomePageActivity.class.getSimpleName());
		} else if (mainMenu == MainMenu.MORE) {
			PageFlowManager.getInstance().pushPage(MineActivity.class.getSimpleName());
		} else if (mainMenu == MainMenu.SMART) {
			PageFlowManager.getInstance().pushPage(EZReactBizActivity.class.getSimpleName());
        }
		// The outgoing child's view is hidden, not removed, unless rm is set; then it is detached
		// and the activity destroyed under mCurrentTag, which still names the old tab because
		// mCurrentTag is assigned only at the end.
		Activity activitycur = getLocalActivityManager().getCurrentActivity();
		if (activitycur != null) {
            View view = activitycur.getWindow().getDecorView();
            view.setVisibility(View.GONE);
            if (rm) {
                mContent.removeView(view);
                if (mCurrentTag != null) {
                    try {
                        getLocalActivityManager().destroyActivity(mCurrentTag.name(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

		try {
			// The enum name is the child id, so switching back to a tab reaches the same slot. The
			// view is added only when it has no parent, because adding a view that already has a
			// parent throws; Error is caught too so a failing child start does not crash the
			// shell.
			Window w = getLocalActivityManager().startActivity(mainMenu.name(), mIntentMap.get(mainMenu));
            View view = w.getDecorView();
            view.setVisibility(View.VISIBLE);
            if (view.getParent() == null) {
                mContent.addView(view);
            }
		} catch (Exception | Error e) {
			e.printStackTrace();
		}

		setStatusBar();
        // Assigned even when starting the child failed, so later clicks treat this tab as current.
        mCurrentTag = mainMenu;
	}

	private void updateMineTabUnReadMsgCount(int count) {
		// Any count above zero shows the dot; zero or a negative count hides it. The flag is
		// stored so onResume and onClick can restore the dot when the tab changes.
		if (count > 0 ) {
			isShowMyNoticeView = true;
			mMyNoticeView.setVisibility(View.VISIBLE);
		} else {
			mMyNoticeView.setVisibility(View.GONE);
			isShowMyNoticeView = false;
		}
	}

	/**
	 * 收到推送后显示未读提示
	 */
	@Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
	public void onEvent(ReceiverPushEvent event) {
		// Sticky, so a push posted before this activity registered is still delivered; every push
		// is treated as one unread message.
		updateMineTabUnReadMsgCount(1);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MsgUnreadEvent unReadEvent) {
		updateMineTabUnReadMsgCount(unReadEvent.unread);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(WriteStoreGrateEvent event) {
		// 必要权限已授予时通知应用
		if (PermissionHelper.isForcePermissionsGranted(this)) {
			// The application is told only when the forced permissions are granted at this moment.
			CustomApplication.INSTANCE.onPermissionsGranted();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ShowFamilyChangeEvent event) {
		// An empty family name shows nothing; the confirm button brings the main tab forward and
		// switches to OBLATIX.
		if(!TextUtils.isEmpty(event.changeFamilyName)){
			new EZDialog.Builder(this)
					.setMessage(String.format(getResources().getString(R.string.message_messageListPage_familyChangeContent), event.changeFamilyName))
					.setNegativeButton(getResources().getString(R.string.common_cancel), (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss())
					.setPositiveButton(getResources().getString(R.string.message_messageListPage_familyChange), (DialogInterface.OnClickListener) (dialog, which) -> {
						ActivityUtil.goToMainTab(MainTabActivity.this, true);
						// The bottom bar may have been hidden by MainBottomTabEvent, so it is
						// restored before returning to OBLATIX.
						if (bottomBarLayout.getVisibility() == View.GONE) {
							bottomBarLayout.setVisibility(View.VISIBLE);
						}

						setContentByTag(MainMenu.OBLATIX);
						setTabClicked(MainMenu.OBLATIX);
					}
					).create().show();
		}
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PersonalPageLoginEvent event) {
        // Returns to OBLATIX and makes sure the bottom bar is visible first.
        if (bottomBarLayout.getVisibility() == View.GONE) {
            bottomBarLayout.setVisibility(View.VISIBLE);
        }
        setContentByTag(MainMenu.OBLATIX);
        setTabClicked(MainMenu.OBLATIX);
    }
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MainBottomTabEvent bottomTabEvent) {
		if (bottomTabEvent.isShow) {
			bottomBarLayout.setVisibility(View.VISIBLE);
		} else {
			bottomBarLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 展示热修复合入结果
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PatchResultEvent patchResultEvent) {
		try {
			// On success the negative button sets PatchService.patchResult and the positive one
			// restarts the app; on failure the negative one sets the same flag and the positive
			// one retries the patch worker. The dialog cannot be cancelled, so one of the two
			// buttons must be pressed.
			new AlertDialog.Builder(this).
					setMessage(patchResultEvent.isSuccess ?
							R.string.patch_update_success_prompt_restart : R.string.patch_update_fail_prompt_retry).
					setNegativeButton(patchResultEvent.isSuccess?
							R.string.manual_restart:R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							PatchService.patchResult = true;
						}}).
					setPositiveButton(patchResultEvent.isSuccess?
							R.string.auto_restart : R.string.confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (patchResultEvent.isSuccess){
								PatchService.restartApplication(MainTabActivity.this);
							} else {
								PatchService.startPatchWorker(MainTabActivity.this);
							}
						}}).
					setCancelable(false).
					show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageDoneEvent messageDoneEvent) {
		// The fingerprint prompt is raised after MessageDoneEvent arrives.
		showFingerprintDialog();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEvent event) {
		LogUtil.debugLog(TAG, "EventBus LoginEvent");
		// Only code 0 is handled; any other code leaves the tabs untouched.
		if (event.code == 0) {

			// A fresh intent and removing the old OBLATIX activity make the home page rebuild for
			// the new account.
			mIntentMap.put(MainMenu.OBLATIX, new Intent(this, HomePageActivity.class));
			// 移除View
			removeContent(MainMenu.OBLATIX);
			
			// When another tab is showing, OBLATIX is started in the background so it is ready. The
			// current tab is then shown again.
			if(MainMenu.OBLATIX != mCurrentTag){
				try {
					getLocalActivityManager().startActivity(MainMenu.OBLATIX.name(), mIntentMap.get(MainMenu.OBLATIX));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Re-shows the current tab; if that was OBLATIX, this starts the fresh home page
			// created above.
			setContentByTag(mCurrentTag);
			taskWhenLogin(false);
			// The unread dot is refreshed from the local cache for the newly logged-in account.
			updateMineTabUnReadMsgCount(MsgTypeRepository.getMsgTypeUnreads().local());
		}
	}
	
	/**
	 * 注销
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LogoutEvent event) {
		// Cloud state and the cached home-page views are released before OBLATIX is removed and
		// the current tab shown again, which restarts OBLATIX if it was the current tab.
		CloudStateHelper.clearCloudInfo();
		ViewCachePool.INSTANCE.releasePool();
		LogUtil.debugLog(TAG, "EventBus LogoutEvent");
		// 移除View
		removeContent(MainMenu.OBLATIX);
		// 设置具体的显示内容
		setContentByTag(mCurrentTag);
		mLocalInfo.setMineTabvasNotice(false);
		// Camera group data and the database cache are cleared so the next account starts clean,
		// and the dot is hidden.
		CameraGroupHelper.INSTANCE.resetCameraGroupData();
		DbManager.clearCache();
		mMyNoticeView.setVisibility(View.GONE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CheckVersionDoneEvent checkVersionDoneEvent) {
		// The invite-phone task runs after the version check finishes, but only when a user is
		// logged in.
		if (mLocalInfo.getIsLogin()) {
			mLoginCtrl.startInvatePhoneTask(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DeviceCloudUpdateEvent deviceCloudUpdateEvent) {
		try {
			// Missing string fields become empty through optString and a missing channelNo
			// defaults to 1; malformed JSON is logged and the update is skipped.
			JSONObject cloudInfoObj = new JSONObject(deviceCloudUpdateEvent.cloudInfo);
			String cloudServiceStatus = cloudInfoObj.optString("cloudServiceStatus");
			String serial = cloudInfoObj.optString("serial");
			int channelNo = cloudInfoObj.optInt("channelNo", 1);
			String cloudValidData = cloudInfoObj.optString("cloud_validDate");
			CloudStateHelper.updateCloudSatate(serial, channelNo, cloudServiceStatus, cloudValidData);
		} catch (JSONException e) {
			LogUtil.e(TAG, e.getMessage(), e);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DeviceAddSuccessEvent deviceAddSuccessEvent) {
		try {
			LogUtil.d(TAG, "DeviceAddSuccessEvent subSerial:" + deviceAddSuccessEvent.subSerial);
			// The gray config's switch status is a comma-separated device-type list; for example
			// "A,B" splits into ["A","B"]. If the added device counts as new for those types, the
			// stored last version-check time is reset to 0.
			GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(GrayConfigType.UPDATE_NEW_DEVICE_TYPE).local();
			if (grayConfigInfo != null && !TextUtils.isEmpty(grayConfigInfo.getSwitchStatus())) {
				LogUtil.d(TAG, "DeviceAddSuccessEvent deviceTypes:" + grayConfigInfo.getSwitchStatus());
				String[] deviceTypes = grayConfigInfo.getSwitchStatus().split(",");
				boolean isNew = DeviceRepository.isNewDevice(deviceAddSuccessEvent.subSerial, deviceTypes).local();
				LogUtil.d(TAG, "DeviceAddSuccessEvent isNewDevice:" + isNew);
				if (isNew) {
					LocalInfo.getInstance().setmCheckVersionLastTime(0L);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Shows the bottom view, divider and navigation-bar background together, and hideBottonView
     * below hides them together.
     */
    public void showBottonView() {
        mNaviBarDivider.setVisibility(View.VISIBLE);
        mBottonView.setVisibility(View.VISIBLE);
        mNaviBarBg.setVisibility(View.VISIBLE);
    }
    
    public void hideBottonView() {
        mNaviBarDivider.setVisibility(View.GONE);
        mBottonView.setVisibility(View.GONE);
        mNaviBarBg.setVisibility(View.GONE);
    }
    
    /**
     * 处理tab点击业务逻辑
     */
    private void videoTabClick() {
		// Tapping the already-selected OBLATIX tab returns early without re-setting tab state.
		if (MainMenu.OBLATIX == mCurrentTag) {
			return;
		} else {
			setContentByTag(MainMenu.OBLATIX);
		}
		setTabClicked(MainMenu.OBLATIX);
    }
    
    @Override
    public void onClick(View v) {
		// SMART and MORE switch only when not already current, and OBLATIX is guarded inside
		// videoTabClick; the icon animation plays even on a repeat tap. The dot is hidden when
		// MORE is chosen and shown on the other tabs when flagged.
		int id = v.getId();
		if (id == R.id.tab_smart_layout) {
			startTabClickAnimator(mSmartIcon);
            if (MainMenu.SMART != mCurrentTag) {
                if (isShowMyNoticeView) {
					mMyNoticeView.setVisibility(View.VISIBLE);
                }
                setContentByTag(MainMenu.SMART);
                setTabClicked(MainMenu.SMART);
            }
		} else if (id == R.id.tab_myvstone_layout) {
			startTabClickAnimator(mMyIcon);
            HikStat.onEvent(this, HikAction.ACTION_MYCAMERALLIST_click);
            videoTabClick();
            if (isShowMyNoticeView) {
				mMyNoticeView.setVisibility(View.VISIBLE);
            }
		} else if (id == R.id.tab_more_layout) {
			startTabClickAnimator(mMoreIcon);
            HikStat.onEvent(this, HikAction.MT_more);
            if (MainMenu.MORE != mCurrentTag) {
                if (isShowMyNoticeView) {
					mMyNoticeView.setVisibility(View.GONE);
                }
                setContentByTag(MainMenu.MORE);
                setTabClicked(MainMenu.MORE);
            }
        }
    }

    public void startTabClickAnimator(View view) {
        // Scale runs 1 to 1.2 and back to 1 over 600 ms; the overshoot interpolator with tension 2
        // can push the scale briefly past these keyframes.
        tabAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1.2f, 1.1f, 1f);
        tabAnimator.setInterpolator(new OvershootInterpolator(2));
        tabAnimator.setDuration(600);
        final View tabImage = view;
        tabAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same factor is applied on both axes, so the icon grows evenly around its
                // pivot.
                float scale = (float)animation.getAnimatedValue();
                tabImage.setScaleX(scale);
                tabImage.setScaleY(scale);
            }
        });
        if (tabAnimator.isRunning()) {
            tabAnimator.reverse();
        }
        tabAnimator.start();
    }
	public boolean isDarkMode = false;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		boolean currentDarkMode = Utils.isDarkMode(this);
		// Only an actual dark-mode flip recreates the activity; other configuration changes are
		// passed to super and nothing else.
		if (isDarkMode != currentDarkMode) {
			recreate();
			// 200 ms later the SMART child is started again and its view attached when it has no
			// parent; when the smart tab is disabled there is no intent and this step returns.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mIntentMap.get(MainMenu.SMART) == null) {
						return;
					}
					Window window1 = getLocalActivityManager().startActivity(MainMenu.SMART.name(), mIntentMap.get(MainMenu.SMART));
					View view = window1.getDecorView();
					if (view.getParent() == null) {
						mContent.addView(view);
					}
				}
			}, 200);
		}
	}
}
