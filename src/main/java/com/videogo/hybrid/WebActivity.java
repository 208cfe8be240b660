/*
 * Hosts one or more WebLayout pages inside a FrameLayout, and builds the title bar and an overflow
 * popup menu to match the page being loaded. initWebContent creates the WebLayout array, and
 * showWebContent swaps the chosen layout into mWebContent, attaching CustomWebViewClient and
 * CustomWebChromeClient the first time each layout is shown. Most methods reach the page through
 * getWebLayout or getWebView, so initWebContent must run before onResume, onPause or onDestroy. On
 * every page start, pages on the store host get a title bar built from locally stored mall
 * footer-tab or title settings, and other pages get a back button and the default menu.
 * mTitleMenuItems is shared by the menu adapter, by createTitleMenu and by a copy kept in each
 * layout's tag, while onBackPressed tries, in order, a JS callback, a configured back function,
 * WebView history and finishing.
 */
package com.videogo.hybrid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.HikAsyncTask;
import com.videogo.constant.UrlManager;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.model.v3.mall.MallTitleSetting;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.stat.HikStat;
import com.videogo.util.ByteUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.ImageUtil;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;
import com.videogo.xrouter.navigator.ServiceNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends RootActivity implements IWebControl {
	public static final String TAG = WebActivity.class.getSimpleName();
	public TitleBar mTitleBar;
	public View mTitleCenterView;
	public Button mTitleMenuButton;
	public FrameLayout mWebContent;
	/**
	 * Live list behind mMenuAdapter; it is changed in place with clear, add and set, so the
	 * adapter sees edits after notifyDataSetChanged.
	 */
	public List<TitleMenuItem> mTitleMenuItems = new ArrayList<TitleMenuItem>();
	public PopupWindow mPopupWindow;
	/**
	 * Long-press "save image" popup, built lazily in showItemLongClickedPopWindow and set back to
	 * null by closePopupWindow, so the next long press after a close builds a new one.
	 */
	public PopupWindow p;
	public MenuAdapter mMenuAdapter;
	/**
	 * Pixel sizes set in onCreate from 40dp and 240dp, so the maximum list height is exactly six
	 * rows; this matches the six-item threshold in MenuAdapter.getCount.
	 */
	public static int MENU_ITEM_HIGHT;
	public static int MENU_LIST_MAX_HIGHT;
	public WebLayout[] mWebLayouts;
	public WebLayout mSelectedWebLayout;
	/**
	 * -1 means no layout is shown yet, so the first showWebContent(0) after initWebContent always
	 * goes ahead.
	 */
	public int mSelectedIndex = -1;
	/**
	 * When non-empty, a back press first asks the page, through the JS bridge, whether it handled
	 * the press.
	 */
	public String mCallbackId;
	/**
	 * Name of a JS function that is called on back instead of history navigation; cleared at every
	 * page start and set only by applyTitleSetting.
	 */
	public String mBackJs;
	/**
	 * When false, the title back button skips the callback, mBackJs and history chain and uses the
	 * base activity's back handling.
	 */
	public boolean mHistoryBack = true;
	public boolean mMallisShow;
	public boolean mPostCacheMode = false;
	public boolean mCustomTitle = false;
    /**
     * Set by loadOrderPage and cleared in onPageFinished; while it is true, onBackPressed returns
     * at once.
     */
    public boolean isLoading = false;

    public UrlManager mUrlManager;

	public ViewPager.OnPageChangeListener mPageChangeListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Computed before anything else so the popup and adapter have pixel sizes before any menu
		// is built.
		MENU_ITEM_HIGHT = CommonUtils.dip2px(this, 40);
		MENU_LIST_MAX_HIGHT = CommonUtils.dip2px(this, 240);
		super.onCreate(savedInstanceState);
		// EventBus rejects registering the same subscriber twice, so registration only happens
		// when it is not already in place.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// findViews must come before initViews, which uses mTitleBar and mWebContent; initViews
		// creates mPopupWindow, which onPause and MenuAdapter.getCount use.
		setContentView(R.layout.web_page);
		findViews();
		initData();
		initViews();
	}

	@Override
	public void onDestroy() {
		getWebLayout().onDestroy();
		// Clears the static bridge field on CommonJsHandler when this activity goes away.
		CommonJsHandler.mWebViewJSBridge = null;
		super.onDestroy();
		// Unregistering balances the register call in onCreate so no further LoginEvents are
		// delivered here.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getWebLayout().onResume();
	}

	/**
	 * Remembers where the WebView was last touched so an image long press can place the save popup
	 * there, and rebuilds the title bar on every page start.
	 */
	public class CustomWebViewClient extends WebLayout.WebViewClient implements View.OnLongClickListener, View.OnTouchListener {

		public int downX;
		public int downY;

		public CustomWebViewClient() {
			// Qualified superclass constructor call: the inner WebLayout.WebViewClient needs an
			// enclosing WebLayout, and this binds it to the selected layout. showWebContent
			// assigns mSelectedWebLayout before onWebViewInited, so that is the layout being set
			// up.
			WebActivity.this.getWebLayout().super();
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Coordinates are relative to the touched view; returning false lets the WebView
			// handle the touch as usual.
			downX = (int) event.getX();
			downY = (int) event.getY();

			return false;
		}

		@Override
		public boolean onLongClick(View v) {
			// v is the WebView that onPageFinished registered this listener on.
			WebView webView = (WebView) v;
			WebView.HitTestResult result = webView.getHitTestResult();
			if (null == result)
				return false;
			int type = result.getType();
			if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
				return false;
			}
			// Only image hits open the save popup; for IMAGE_TYPE the extra is the image URL.
			// Returning false keeps the default long-press handling.
			if (type == WebView.HitTestResult.IMAGE_TYPE) {
				showItemLongClickedPopWindow(v, downX, downY, result.getExtra());
			}

			return false;
		}

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
			// The mall branch needs the page and the store URL to share a host (case-insensitive),
			// and the page path must not start with /auto-book/ or /service/dealer.html; an empty
			// path counts as mall. On the store host, "/cart/index" takes the mall branch and
			// "/auto-book/list" takes the default branch.
			Uri view_uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
			Uri url_uri = TextUtils.isEmpty(UrlManager.getInstance().getUrl(UrlManager.URL_STORE)) ? null : Uri
					.parse(UrlManager.getInstance().getUrl(UrlManager.URL_STORE));
			// Reset so a back function from a previous mall page does not carry over;
			// applyTitleSetting may set it again below.
			mBackJs = "";
			if (view_uri != null && url_uri != null && url_uri.getHost().equalsIgnoreCase(view_uri.getHost())
					&& (TextUtils.isEmpty(view_uri.getPath()) || (!view_uri.getPath().startsWith("/auto-book/") && !view_uri.getPath().startsWith("/service/dealer.html")))) {
				String path = view_uri.getPath();
				MallNativeConfigInfo mallNativeConfiginfo = LocalInfo.getInstance().getMallNativeConfiginfo();
				// Footer tabs are tried first; a match leaves 49dp of bottom padding and turns
				// pull-to-refresh on, otherwise the title settings decide.
				boolean find = applyMallFooterTabs(webView, path, mallNativeConfiginfo, false);
				if (!find) {
					mWebContent.setPadding(0, 0, 0, 0);
					getWebLayout().setEnablePullToRefresh(false);
					MallTitleSetting mallTitleSetting = LocalInfo.getInstance().getMallTitleSetting();
					// Keys are path prefixes and the first matching entry in the map's iteration
					// order wins; the "other" entry is the fallback when no prefix matches.
					for (Map.Entry<String, MallTitleSetting.Title> entry : mallTitleSetting.data.entrySet()) {
						if (path.startsWith(entry.getKey())) {
							find = true;
							MallTitleSetting.Title title = entry.getValue();
							applyTitleSetting(webView, title);
							break;
						}
					}
					if (!find) {
						applyTitleSetting(webView, mallTitleSetting.data.get("other"));
					}
				} else {
					mWebContent.setPadding(0, 0, 0, CommonUtils.dip2px(WebActivity.this, 49));
					getWebLayout().setEnablePullToRefresh(true);
				}
				// "/goods/list2" never allows pull-to-refresh, even when a footer tab matched it.
				if ("/goods/list2".equals(path)) {
					getWebLayout().setEnablePullToRefresh(false);
				}
			} else {
				mWebContent.setPadding(0, 0, 0, 0);
				// A flag of 1 is set only by applyTitleSetting, so the back and menu buttons are
				// rebuilt only when leaving a page that had a mall title. The Integer cast relies
				// on initViews having set the tag to 0.
				if ((Integer) mTitleBar.getTag(R.id.tag_key_flag) == 1) {
					mTitleBar.removeAllLeftView();
					mTitleBar.removeAllRightView();

					addTitleBack();
					addTitleMenuButton();
				}
				// Non-mall pages always get the default menu containing the refresh item.
				createDefaultTitleMenu(true);
				getWebLayout().setEnablePullToRefresh(false);
				mTitleBar.setTag(R.id.tag_key_flag, 0);
			}
			super.onPageStarted(webView, url, bitmap);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Clearing the flag lets back presses work again after a loadOrderPage load.
			isLoading = false;
			// A non-empty page title blanks the title bar text unless a custom title is in use.
			if (!mCustomTitle && !TextUtils.isEmpty(view.getTitle())) {
				setTitle("");
			}
			// Both listeners are attached only here, so image long presses work once a page has
			// finished loading.
			view.setOnLongClickListener(this);
			view.setOnTouchListener(this);
		}

		/**
		 * 应用标题配置
		 */
		private void applyTitleSetting(WebView webView, MallTitleSetting.Title title) {
			// Null when neither a prefix entry nor "other" exists.
			if (title == null) {
				return;
			}
			// Marks the title bar as mall-styled so the next non-mall page rebuilds the default
			// buttons.
			mTitleBar.setTag(R.id.tag_key_flag, 1);
			mTitleBar.removeAllLeftView();
			// A first left entry whose icon is not "back" becomes an icon button with the drawable
			// named "web_title_<icon>_selector", for example "web_title_home_selector" for icon
			// "home". getIdentifier returns 0 when no such drawable exists, and then no button is
			// added.
			if (title.left.length > 0 && !"back".equals(title.left[0].icon)) {
				int icon_id = getResources().getIdentifier("web_title_" + title.left[0].icon + "_selector", "drawable",
						getPackageName());
				if (icon_id > 0) {
					mTitleBar.addLeftButton(icon_id, CommonUtils.dip2px(getApplicationContext(), 13),
							new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Stat id falls back to 0 when it is empty or not all digits, so
							// parseInt never sees text.
							HikStat.onEvent(TextUtils.isEmpty(title.left[0].stats_id)
									|| !TextUtils.isDigitsOnly(title.left[0].stats_id) ? 0
											: Integer.parseInt(title.left[0].stats_id));
							webView.loadUrl("javascript:" + title.left[0].func + "()");
						}
					});
				}
			} else {
				// A "back" entry, or no left entries at all, gives the normal back button; the
				// entry's func becomes mBackJs so onBackPressed calls it.
				if (title.left.length > 0) {
					mBackJs = title.left[0].func;
				}
				addTitleBack();
			}
			mTitleBar.removeAllRightView();
			// Three or more right entries go into the overflow menu, each typed "mall_" plus its
			// icon with the "web_menu_<icon>" drawable; createTitleMenu then merges them behind a
			// default menu without refresh.
			if (title.right.length >= 3) {
				addTitleMenuButton();
				List<TitleMenuItem> menuItems = new ArrayList<TitleMenuItem>();
				for (int i = 0; i < title.right.length; i++) {
					MallTitleSetting.Button button = title.right[i];
					int icon_id = getResources().getIdentifier("web_menu_" + button.icon, "drawable", getPackageName());
					menuItems.add(new TitleMenuItem("mall_" + button.icon, button.name, icon_id, button.func, false,
							TextUtils.isEmpty(button.stats_id) || !TextUtils.isDigitsOnly(button.stats_id) ? 0
									: Integer.parseInt(button.stats_id)));
				}
				createTitleMenu(false, menuItems);
			} else {
				// Fewer than three become separate buttons, added from last to first; entry 0 gets
				// a 13dp margin and the others 25dp.
				for (int i = title.right.length - 1; i > -1; i--) {
					final MallTitleSetting.Button button = title.right[i];
					int icon_id = getResources().getIdentifier("web_title_" + button.icon + "_selector", "drawable",
							getPackageName());
					if (icon_id > 0) {
						mTitleBar.addRightButton(icon_id,
								CommonUtils.dip2px(getApplicationContext(), i == 0 ? 13 : 25), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								HikStat.onEvent(TextUtils.isEmpty(button.stats_id)
										|| !TextUtils.isDigitsOnly(button.stats_id) ? 0 : Integer
												.parseInt(button.stats_id));
								// A func of "refresh" reloads the WebView; any other value is
								// called as a global JS function with no arguments.
								if ("refresh".equals(button.func)) {
									webView.reload();
								} else {
									webView.loadUrl("javascript:" + button.func + "()");
								}
							}
						});
					}
				}
			}
		}
	}

	/**
	 * 应用商城底部tab配置，返回当前路径是否匹配到tab
	 */
	private boolean applyMallFooterTabs(final WebView webView, final String path,
	                                    final MallNativeConfigInfo mallNativeConfiginfo, boolean isTabModel) {
		// The result starts from isTabModel and becomes true when any footer tab matches path.
		boolean find = isTabModel;
		List<MallNativeConfigInfo.FooterTab> mFooterTabs = mallNativeConfiginfo.getFooter();
		if (mFooterTabs != null && mFooterTabs.size() > 0) {
			for (int k = 0; k < mFooterTabs.size(); k++) {
				final MallNativeConfigInfo.FooterTab tab = mFooterTabs.get(k);
				Uri uri = Uri.parse(tab.getTagUrl());
				final String tagPath = uri.getPath();
				// Because && binds tighter than ||, a tab matches when its path equals the page
				// path, or when both are home aliases ("", "/", "/default/index",
				// "/default/index.html"); page "/" therefore matches tab "/default/index.html".
				// The loop does not break, so every matching tab is applied in turn and each one
				// clears the left and right views first.
				if (TextUtils.equals(tagPath, path) || ("".equals(path) || "/".equals(path) || "/default/index".equals(path) || "/default/index.html".equals(path)) && ("".equals(tagPath) || "/".equals(tagPath) || "/default/index".equals(tagPath) || "/default/index.html".equals(tagPath))) {
					find = true;
					boolean removeMiddle = true;
					mTitleBar.removeAllLeftView();
					mTitleBar.removeAllRightView();
					List<MallNativeConfigInfo.FooterTab.MiddleButton> middle = tab.getMiddle();
					if (middle != null && middle.size() > 0) {
						// With several middle entries, a scrolling tab header is inflated and
						// added only the first time; later matches find mTitleCenterView cached
						// and leave it as it is.
						if (middle.size() > 1) {
							if (mTitleCenterView == null) {
								mTitleCenterView = View.inflate(this, R.layout.mall_title_center, null);
								final MallScrollTab tabView = (MallScrollTab) mTitleCenterView
										.findViewById(R.id.mall_scroll_tab);
								LinearLayout rightLayout = (LinearLayout) mTitleCenterView.findViewById(R.id.right_menu);
								LinearLayout leftLayout = (LinearLayout) mTitleCenterView.findViewById(R.id.left_menu);
								tabView.setData(middle);
								final int finalK = k;
								tabView.setTabClickListener(new MallScrollTab.TabClickListener() {
									@Override
									public void onTabClick(int index) {
										HikStat.onEvent(middle.get(index).getStatsId());
										webView.loadUrl(middle.get(index).getTagUrl());
										// Clears the tip flag of the tapped entry and saves the
										// whole config again; finalK records which footer tab the
										// header belongs to.
										mallNativeConfiginfo.getFooter().get(finalK).getMiddle().get(index).setIsTip(0);
										LocalInfo.getInstance().setMallNativeConfiginfo(mallNativeConfiginfo);
									}
								});
								applyMallTabTitleRightBtn(webView, tab, rightLayout);
								applyMallTabTitleLeftBtn(tagPath,leftLayout);
								mTitleBar.addCenterView(mTitleCenterView);
							}
							// The scrolling header carries its own left and right layouts, so the
							// separate close button and title-bar right buttons are skipped.
							removeMiddle = false;
						} else {
							mTitleBar.setTitle(middle.get(0).getTagName());
						}
					}

					// Without a scrolling header, right buttons go straight onto the title bar and
					// a close button is placed on the left.
					if (removeMiddle) {
						applyMallTabTitleRightBtn(webView, tab, null);

						ImageButton btn = new ImageButton(this);
						btn.setBackground(getResources().getDrawable(R.drawable.mall_close_select));
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 22),
								CommonUtils.dip2px(this, 22));
						params.gravity = 21;
						btn.setLayoutParams(params);
						mTitleBar.addLeftView(btn, CommonUtils.dip2px(this, 12));
						btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								closeMallTabPage(tagPath);
							}
						});
					}
				}
			}
		}
		return find;
	}

	/**
	 * 购物车tab配置-右侧按钮
	 */
	private void applyMallTabTitleRightBtn(final WebView webView, MallNativeConfigInfo.FooterTab tab, ViewGroup parent) {
		// Nothing is built once the activity is finishing, so no Glide loads start then.
		if (isFinishing()) {
			return;
		}
		List<MallNativeConfigInfo.FooterTab.RightButton> rightBtns = tab.getRight();
		if (rightBtns != null) {
			for (int i = 0; i <= rightBtns.size() - 1; i++) {
				final MallNativeConfigInfo.FooterTab.RightButton rightBtn = rightBtns.get(i);
				ImageView btn = new ImageView(this);
				// The icon loads asynchronously from the small image URL into the ImageView.
				Glide.with(this).asDrawable().load(rightBtn.getSmallImageUrl()).into(btn);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 22), CommonUtils.dip2px(this, 22));
				params.gravity = 21;
				params.setMargins(0, 0, CommonUtils.dip2px(this, 12), 0);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HikStat.onEvent(rightBtn.getStatsId());

						JSONObject rnParame = null;
						String rn_url = rightBtn.getRn_url();
						String biz = null;
						String entry = null;
						// rn_url holds a JSON object whose "biz" and "entry" strings are read;
						// optString gives an empty string for a missing key, and a parse failure
						// is only logged.
						if (!TextUtils.isEmpty(rn_url)) {
							try {
								JSONObject rnJson = new JSONObject(rn_url);
								biz = rnJson.optString("biz");
								entry = rnJson.optString("entry");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// A React Native screen opens only when react_native is 1 and both biz and
						// entry are non-empty; otherwise the page's jsBridgeHref is called with
						// the tag URL.
						if (rightBtn.getReact_native() == 1 && !TextUtils.isEmpty(biz) && !TextUtils.isEmpty(entry)) {
							MallRNViewParamete paramete = new MallRNViewParamete();
							paramete.setBiz(biz);
							paramete.setEntry(entry);
							try {
								rnParame = new JSONObject(JsonUtils.toJson(paramete));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							RNActivityUtils.startReactNaive(WebActivity.this, rnParame);
						} else {
							webView.loadUrl("javascript:jsBridgeHref('" + rightBtn.getTagUrl() + "')");
						}
					}
				});
				// A null parent means the title bar's right side; otherwise each button is
				// inserted at index 0, so later buttons appear before earlier ones.
				if (parent == null) {
					mTitleBar.addRightView(btn, params);
				} else {
					parent.addView(btn, 0, params);
				}
			}
		}
	}

	/**
	 * 购物车tab配置-左侧按钮
	 */
	private void applyMallTabTitleLeftBtn(final String path, ViewGroup parent) {
		ImageButton btn = new ImageButton(this);
		btn.setBackground(getResources().getDrawable(R.drawable.mall_close_select));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 22),
				CommonUtils.dip2px(this, 22));
		params.gravity = 21;
		params.setMargins(CommonUtils.dip2px(this, 12), 0, CommonUtils.dip2px(this, 15), 0);
		// parent must be non-null; the only caller passes the header's left layout.
		parent.addView(btn, params);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMallTabPage(path);
			}
		});
	}

	/**
	 * 回到MainTabActivity
	 */
	private void backToMainTabActivity() {

		// Finishes only this activity; no other screen is started here.
		finish();

	}

	/**
	 * 关闭商城页面处理
	 */
	private void closeMallTabPage(String path) {
		// Each listed path reports its own stat event and then finishes; unlisted paths finish
		// with no stat event.
		switch (path) {
			case "/default/index":
			case "/default/index.html":
			case "":
			case "/":
				HikStat.onEvent(81108001);
				backToMainTabActivity();
				break;
			case "/goods/list2":
				HikStat.onEvent(81108002);
				backToMainTabActivity();

				break;
			case "/comment/public-praise.html":
				HikStat.onEvent(81108003);
				backToMainTabActivity();
				break;
			case "/cart/index":
				HikStat.onEvent(81108004);
				// The cart page asks first, using a dialog that cannot be cancelled: the positive
				// button only dismisses it, and the negative button finishes.
				AlertDialog alertDialog = new AlertDialog.Builder(this)
						.setMessage(R.string.close_mall_cart_page_dialog_message)
						.setPositiveButton(R.string.visit_again, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
							                    int which) {
								HikStat.onEvent(81108007);

								dialog.dismiss();
							}
						})
						.setNegativeButton(R.string.back,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
									                    int which) {
										HikStat.onEvent(81108006);

										backToMainTabActivity();
									}
								}).setCancelable(false).create();
				alertDialog.show();
				break;
			case "/center/index":
				HikStat.onEvent(81108005);
				backToMainTabActivity();
				break;
			default:
				backToMainTabActivity();
		}
		// The mall message count is requested in every case, including when the cart dialog keeps
		// the page open.
		ServiceNavigator serviceRouter = XRouter.getRouter().create(ServiceNavigator.class);
		serviceRouter.getLoginService().getMallMsgCount();
	}

	private void initData() {
		mUrlManager = UrlManager.getInstance();
	}

	/**
	 * Resets the menu to just the optional refresh item, stores a copy in the selected layout's
	 * tag for showWebContent to restore, and hides the menu button when the list is empty.
	 */
	private void createDefaultTitleMenu(boolean reload) {
		if (mTitleMenuItems == null) {
			mTitleMenuItems = new ArrayList<TitleMenuItem>();
		}
		mTitleMenuItems.clear();
		if (reload) {
			mTitleMenuItems.add(new TitleMenuItem("refresh", null, getString(R.string.common_refresh), false));
		}

		if (mSelectedWebLayout != null) {
			// A copy, so later edits to mTitleMenuItems do not change the stored menu.
			mSelectedWebLayout.setTag(R.id.tag_key_menu, new ArrayList<TitleMenuItem>(mTitleMenuItems));
		}

		if (mTitleMenuButton != null) {
			mTitleMenuButton.setVisibility(mTitleMenuItems.size() > 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEvent event) {
		LogUtil.debugLog(TAG, "EventBus LoginEvent");
		// Only a code of 0 reloads the current page.
		if (event.code == 0) {
			reload();
		}
	}

	private void findViews() {
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mWebContent = (FrameLayout) findViewById(R.id.web_content);
	}

	private void initPopupMenu() {
		ListView menuList = new ListView(WebActivity.this);
		menuList.setBackgroundResource(R.drawable.web_title_menu_bg);
		menuList.setDivider(new ColorDrawable(0xFF414141));
		menuList.setDividerHeight(CommonUtils.dip2px(WebActivity.this, 0.5f));
		menuList.setSelector(new ColorDrawable(0x00000000));
		menuList.setPadding(0, CommonUtils.dip2px(WebActivity.this, 7.5f), 0, 0);
		// Fixed width of 160dp; height is adjusted by MenuAdapter.getCount.
		mPopupWindow = new PopupWindow(menuList, CommonUtils.dip2px(WebActivity.this, 160f), ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Outside touches dismiss the popup and are consumed.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					mPopupWindow.dismiss();
					return true;
				}
				return false;
			}

		});
		// The adapter wraps mTitleMenuItems itself, not a copy.
		mMenuAdapter = new MenuAdapter(WebActivity.this, mTitleMenuItems);
		menuList.setAdapter(mMenuAdapter);
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TitleMenuItem item = (TitleMenuItem) parent.getItemAtPosition(position);
				HikStat.onEvent(item.key);
				// Items without a callbackId are handled here: first the built-in types refresh,
				// copyLink and openInBrowser, then func ("refresh" reloads, other names run as JS
				// functions). Items with a callbackId are answered through the JS bridge instead.
				// The popup is always dismissed afterwards.
				if (TextUtils.isEmpty(item.callbackId)) {
					if ("refresh".equals(item.getType())) {
						reload();
					} else if ("copyLink".equals(item.getType())) {
						CommonUtils.copyText(getWebView().getUrl());
						CommonUtils.showToast(WebActivity.this, R.string.copy_success);
					} else if ("openInBrowser".equals(item.getType())) {
						if (!TextUtils.isEmpty(getWebView().getUrl())) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(getWebView().getUrl()));
							startActivity(intent);
						}
					} else if (!TextUtils.isEmpty(item.func)) {
						if ("refresh".equals(item.func)) {
							getWebView().reload();
						} else {
							getWebView().loadUrl("javascript:" + item.func + "()");
						}
					}
				} else {
					getWebView().getJsBridge().callResponseCallback(item.callbackId);
				}
				mPopupWindow.dismiss();
			}
		});
	}

	private void initViews() {
		initPopupMenu();
		// Starting the flag at 0 makes sure the Integer cast in onPageStarted always finds a
		// value.
		mTitleBar.setTag(R.id.tag_key_flag, 0);
		mTitleBar.setBackgroundColor(getResources().getColor(R.color.primary_background_color));
		// Touching the web content dismisses the menu; returning false lets the touch carry on.
		mWebContent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mPopupWindow.dismiss();
				return false;
			}
		});
	}

	public Button addTitleBack() {
		Button btn = mTitleBar.addBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// true runs this activity's full back chain; false goes straight to the base
					// activity's onBackPressed.
					if (mHistoryBack) {
						onBackPressed();
					} else {
						WebActivity.super.onBackPressed();
					}
					updateMyMallMsgCount();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return btn;
	}

	private void updateMyMallMsgCount() {
		Uri current_uri = TextUtils.isEmpty(getWebView().getUrl()) ? null : Uri.parse(getWebView().getUrl());
		Uri url_uri = TextUtils.isEmpty(UrlManager.getInstance().getUrl(UrlManager.URL_STORE)) ? null : Uri.parse(UrlManager
				.getInstance().getUrl(UrlManager.URL_STORE));
		// The same store-host and path rule as onPageStarted, plus a logged-in check, decides
		// whether the mall message count is requested.
		if (LocalInfo.getInstance().getIsLogin() && current_uri != null && url_uri != null
				&& url_uri.getHost().equalsIgnoreCase(current_uri.getHost()) &&
				!(!TextUtils.isEmpty(current_uri.getPath()) && current_uri.getPath().startsWith("/auto-book/")) &&
				!(!TextUtils.isEmpty(current_uri.getPath()) && current_uri.getPath().startsWith("/service/dealer.html"))) {
			ServiceNavigator serviceRouter = XRouter.getRouter().create(ServiceNavigator.class);
			serviceRouter.getLoginService().getMallMsgCount();
		}
	}

	public void addTitleMenuButton() {
		mTitleMenuButton = addTitleRightButton(R.drawable.common2_icon_more_title, CommonUtils.dip2px(this, 13),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mPopupWindow.isShowing()) {
							mPopupWindow.dismiss();
						} else {
							// showAsDropDown anchors below the button's bottom-left corner, and
							// the 160dp-wide popup is moved 130dp left and 5dp down from there.
							mPopupWindow.showAsDropDown(mTitleMenuButton, -CommonUtils.dip2px(WebActivity.this, 130),
									CommonUtils.dip2px(WebActivity.this, 5));
						}
					}
				});
		// mTitleMenuButton is assigned before this call, so the reset to an empty menu hides the
		// new button until items are added.
		createDefaultTitleMenu(false);
	}

	public class MenuAdapter extends ArrayAdapter<TitleMenuItem> {

		public MenuAdapter(Context context, List<TitleMenuItem> items) {
			super(context, 0, items);
		}

		@Override
		public int getCount() {
			int itemCount = super.getCount();
			// Side effect on the popup: six or more items cap its height at MENU_LIST_MAX_HIGHT,
			// for example 8 items show in 240dp and scroll; fewer items wrap their content.
			if (itemCount >= 6) {
				mPopupWindow.setHeight(MENU_LIST_MAX_HIGHT);
			} else {
				mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			return itemCount;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView item;
			// Rows are plain TextViews, created once and reused through convertView.
			if (convertView == null) {
				item = new TextView(getContext());
				item.setGravity(Gravity.CENTER_VERTICAL);
				item.setPadding(CommonUtils.dip2px(getContext(), 10), 0, CommonUtils.dip2px(getContext(), 10), 0);
				item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				item.setCompoundDrawablePadding(CommonUtils.dip2px(getContext(), 15));
				item.setTextColor(getResources().getColor(R.color.c8));
				item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, MENU_ITEM_HIGHT));
				convertView = item;
			} else {
				item = (TextView) convertView;
			}
			TitleMenuItem menuItem = getItem(position);
			item.setText(menuItem.text);
			// An icon id of 0 shows no drawable on the left.
			item.setCompoundDrawablesWithIntrinsicBounds(menuItem.iconResId, 0, 0, 0);
			return convertView;
		}
	}

	public Button addTitleRightButton(int iconRes, View.OnClickListener listener) {
		return addTitleRightButton(iconRes, 0, listener);
	}

	public Button addTitleRightButton(int iconRes, int marginRight, View.OnClickListener listener) {
		Button btn = mTitleBar.addRightButton(iconRes, marginRight, listener);
		return btn;
	}


	@Override
	public void setCallbackId(String callbackId) {
		mCallbackId = callbackId;
	}

	@Override
	public void onBackPressed() {
        // Back presses are dropped while a loadOrderPage load is running.
        if (isLoading) {
            return;
        }
		if (!TextUtils.isEmpty(mCallbackId)) {
			// The page returns "1" when it handled the press; any other result falls back to
			// mBackJs, then history, then finishing, in the same order as the branches below.
			String executeJs = "YsAppBridge.responseCallback['" + mCallbackId + "']()";
			getWebView().getJsBridge().executeJs(executeJs, new WebViewJSBridge.JsResultListener() {

				@Override
				public void onResult(String result) {
					if (!"1".equals(result)) {
						if (!TextUtils.isEmpty(mBackJs)) {
							getWebView().loadUrl("javascript:" + mBackJs + "()");
						} else if (getWebView().canGoBack()) {
							try{
								getWebView().goBack();
							}catch (Exception e){
								e.printStackTrace();
							}
						} else {
							// Qualified super call reaches the base activity's back handling
							// instead of running this override's chain again.
							WebActivity.super.onBackPressed();
						}
					}
				}
			});
		} else if (!TextUtils.isEmpty(mBackJs)) {
			getWebView().loadUrl("javascript:" + mBackJs + "()");
		} else if (getWebView().canGoBack()) {
			try{
				getWebView().goBack();
			}catch (Exception e){
				e.printStackTrace();
			}
		} else {
			super.onBackPressed();
		}
		// Runs straight away, before the asynchronous JS result in the callback branch has
		// arrived.
		updateMyMallMsgCount();
	}

	public HikWebView getWebView() {
		WebLayout webLayout = getWebLayout();
		// Null until showWebContent has selected a layout.
		if (webLayout != null) {
			return webLayout.getWebView();
		} else {
			return null;
		}

	}

	@Override
	public void setHistoryBack(boolean historyBack) {
		mHistoryBack = historyBack;
	}

	public void setPostCacheMode(boolean enable) {
		mPostCacheMode = enable;
	}

	public void reload() {
		getWebView().reload();
	}

	public void onWebViewInited(int position, HikWebView webView) {
		webView.setWebViewClient(new CustomWebViewClient());
		webView.setWebChromeClient(new CustomWebChromeClient());
	}

	public void initWebContent() {
		initWebContent(1);
	}

	public void initWebContent(int pageCount) {
		initWebContent(pageCount, null);
	}

	public void initWebContent(int pageCount, ViewPager.OnPageChangeListener changeListener) {
		Long start_time = System.currentTimeMillis();
		// Reset so showWebContent(0) below always swaps in the new first layout and removes any
		// previously shown one.
		mSelectedIndex = -1;
		// A pageCount of 0 or less leaves the layouts, listener and selection as they were, apart
		// from the index reset.
		if (pageCount > 0) {
			mWebLayouts = new WebLayout[pageCount];
			for (int i = 0; i < pageCount; i++) {
				mWebLayouts[i] = new WebLayout(this);
				// false means the web clients have not been attached to this layout yet.
				mWebLayouts[i].setTag(R.id.tag_key_flag, false);
			}
			mPageChangeListener = changeListener;
			showWebContent(0);
		}
	}

	private WebLayout getWebLayout() {
		return mSelectedWebLayout;
	}

	@Override
	public void loadOrderPage(String url) {
		// Only a non-empty URL starts a load and blocks back presses until onPageFinished.
		if((null != url) && !TextUtils.isEmpty(url)){
			getWebView().loadUrl(url);
			isLoading = true;
		}
	}

	public void loadUrl(String url, String postData) {
		// A non-empty postData is sent as UTF-8 bytes in a POST, together with mPostCacheMode;
		// otherwise a plain GET load is done.
		if (TextUtils.isEmpty(postData)) {
			getWebView().loadUrl(url);
		} else {
			getWebView().postUrl(url, ByteUtil.getBytes(postData, "UTF-8"), mPostCacheMode);
		}
	}

	public void loadUrlWithHeader(String url, Map<String, String> mapHeader){
		// A null header map means nothing is loaded.
		if(null != mapHeader){
			getWebView().loadUrl(url, mapHeader);
		}
	}

	public void showWebContent(int index) {
		// Selecting the index already shown does nothing; index must be within mWebLayouts.
		if (mSelectedIndex != index) {
			if (mSelectedWebLayout != null) {
				mWebContent.removeView(mSelectedWebLayout);
			}
			mSelectedWebLayout = mWebLayouts[index];
			Boolean flag = (Boolean) mSelectedWebLayout.getTag(R.id.tag_key_flag);
			// Clients are attached only the first time a layout is shown; mSelectedWebLayout is
			// already assigned, so the client constructors bind to it.
			if (flag == null || !flag) {
				onWebViewInited(index, mSelectedWebLayout.getWebView());
				mSelectedWebLayout.setTag(R.id.tag_key_flag, true);
			}

			mWebContent.addView(mSelectedWebLayout);
			// Restores the menu stored for this layout, or resets to the default empty menu when
			// none was stored.
			@SuppressWarnings("unchecked")
			List<TitleMenuItem> menuItems = (List<TitleMenuItem>) mSelectedWebLayout.getTag(R.id.tag_key_menu);
			if (menuItems != null) {
				mTitleMenuItems.clear();
				mTitleMenuItems.addAll(menuItems);
				mMenuAdapter.notifyDataSetChanged();
			} else {
				createDefaultTitleMenu(false);
			}
			if (mPageChangeListener != null) {
				mPageChangeListener.onPageSelected(index);
			}
			// Recorded last, after the listener has been told about the new page.
			mSelectedIndex = index;
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Mirrors the activity title onto the custom title bar.
		mTitleBar.setTitle(title);
	}

	public void setTitle(View view) {
		mTitleBar.setTitle(view);
	}

	public void setTitleVisible(boolean visible) {
		mTitleBar.setTitleVisible(visible);
	}

	public void setTitleBarVisible(boolean visible) {
		if (visible) {
			mTitleBar.setVisibility(View.VISIBLE);
		} else {
			mTitleBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void createTitleMenu(boolean reload, List<TitleMenuItem> titleMenuItems) {
		// Without a menu button there is nowhere to show items, so the call is ignored.
		if (mTitleMenuButton != null) {
			createDefaultTitleMenu(reload);
			// Merges from last to first: an item whose type already exists is removed when hidden
			// or replaced in place, and a new visible item is inserted at the front. With reload
			// true and new types [A, B], the list goes from [refresh] to [B, refresh] and then [A,
			// B, refresh], keeping the given order.
			for (int i = titleMenuItems.size() - 1; i >= 0; i--) {
				boolean replace = false;
				TitleMenuItem item = titleMenuItems.get(i);
				for (int j = 0; j < mTitleMenuItems.size(); j++) {
					if (mTitleMenuItems.get(j).getType().equals(item.getType())) {
						replace = true;
						if (item.hide) {
							mTitleMenuItems.remove(j);
						} else {
							mTitleMenuItems.set(j, item);
						}
						break;
					}
				}

				if (!replace && !item.hide) {
					mTitleMenuItems.add(0, item);
				}
			}

			mMenuAdapter.notifyDataSetChanged();

			if (mSelectedWebLayout != null) {
				mSelectedWebLayout.setTag(R.id.tag_key_menu, new ArrayList<TitleMenuItem>(mTitleMenuItems));
			}

			mTitleMenuButton.setVisibility(mTitleMenuItems.size() > 0 ? View.VISIBLE : View.GONE);
		}

	}

	@Override
	public void hideTitleMenu() {
		if (mTitleMenuButton != null) {
			// Resets to the empty default menu, which hides the menu button.
			createDefaultTitleMenu(false);
		}
	}

	public void setCustomTitle(boolean customTitle) {
		mCustomTitle = customTitle;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes the overflow menu.
		mPopupWindow.dismiss();
		return super.onTouchEvent(event);
	}

	@Override
	public void onPause() {
		super.onPause();
		getWebLayout().onPause();

		// The menu is dismissed so it is not left open while the activity is paused.
		mPopupWindow.dismiss();

	}

	/**
	 * 商品图片长按
	 */
	public void showItemLongClickedPopWindow(View v, int x, int y, final String url) {
		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.popupwindow_copy, null);
		TextView copyBtn = (TextView) view.findViewById(R.id.copy);
		copyBtn.setText(R.string.save_image);
		copyBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closePopupWindow();
				// The save task gets the URL and the URL's hashCode as a string; results 0, -1 or
				// -2, and -4 each show their own toast, and other results show none.
				if (!TextUtils.isEmpty(url)) { // 下载图片到本地保存到系统相册
					new HikAsyncTask<String, Void, Integer>() {
						@Override
						public Integer doInBackground(String... params) {
							return ImageUtil.saveImageToAlbum(params[0],params[1]);
						}

						@Override
						public void onPostExecute(Integer result) {
							super.onPostExecute(result);
							switch (result){
								case 0:
									CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.save_success);
									break;
								case -1:
								case -2:
									CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.save_fail);
									break;
								case -4:
									CommonUtils.showToast(LocalInfo.getInstance().getContext(),getString(R.string.image_saved));
									break;
							}
						}
					}.execute(url, String.valueOf(url.hashCode()));
				}
			}
		});

		// The popup is reused across long presses until closePopupWindow clears it; its content
		// view is replaced every time.
		if (p == null) {
			p = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			p.setBackgroundDrawable(new BitmapDrawable());
			p.setFocusable(true);
			p.setOutsideTouchable(true);
		}
		p.setContentView(view);

		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);

		if (!TextUtils.isEmpty(url)) {
			// x and y are the view-relative touch coordinates from onTouch, used as window offsets
			// from the top-left, with the popup 10px below the press.
			p.showAtLocation(v, Gravity.TOP | Gravity.LEFT, x, y + 10);
		}

	}

	/**
	 * 关闭长按保存图片的popwindow
	 */
	public void closePopupWindow() {
		// The field is cleared only when the popup was showing.
		if (p != null && p.isShowing()) {
			p.dismiss();
			p = null;
		}
	}

	/**
	 * Applies the same title rule as onPageFinished when the page reports its title; the
	 * constructor binds it to the selected layout, just like CustomWebViewClient.
	 */
	public class CustomWebChromeClient extends WebLayout.WebChromeClient {

		public CustomWebChromeClient() {
			WebActivity.this.getWebLayout().super();
		}

		@Override
		public void onReceivedTitle(WebView webView, String title) {
			super.onReceivedTitle(webView, title);
			if (!mCustomTitle && !TextUtils.isEmpty(title)) {
				setTitle("");
			}
		}
	}

}
