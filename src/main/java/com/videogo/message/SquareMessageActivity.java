/*
 * Shows a pull-to-refresh list of square messages with pinned sections, and lets the user open,
 * mark read and delete them. onCreate looks up the views, picks mDataType from the Intent, then
 * builds the title bar, list and listeners. GetSquareMessageTask fetches pages from VideoGoNetSDK
 * into mMessageList. CheckSquareMessageTask marks messages read, and DeleteSquareMessageTask
 * removes ids on the server and then locally. All three tasks share mMessageList and mAdapter,
 * start from 100000 as their no-error code, and pass any other code to their own onError.
 */
package com.videogo.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.common.HikAsyncTask;
import com.videogo.common.NoticeInfoManager;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootActivity;
import com.videogo.message.detail.MessageImageActivity;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.common.ExceptionView;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshPinnedSectionListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.parceler.Parcels;

/**
 * Can run inside a parent activity; startActivityForResult and deleteMessage then go through
 * getParent().
 */
public class SquareMessageActivity extends RootActivity {
	/**
	 * Returning from the single-detail screen finishes this activity; returning from the
	 * multi-detail screen may replace the list (see onActivityResult).
	 */
	public static final int REQUEST_CODE_SINGLE_DETAIL = 1;
	public static final int REQUEST_CODE_MULTI_DETAIL = 2;

	public TitleBar mTitleBar;

	public PullToRefreshPinnedSectionListView mMessageListView;

	public View mNoMoreView;

	public ViewGroup mNoMessageLayout, mCheckModeBottomLayout;
	public TextView mNoMessageTextView;
	public Button mNoMessageButton;
	public View mCheckModeBottomDivider;
	public TextView mDeleteButton, mReadButton;

	public ExceptionView mRetryView;
	public ViewGroup mMainLayout;
	/**
	 * Created only when mDataType is 1 and null for the other types, which is why the visibility
	 * helpers check it for null.
	 */
	public CheckTextButton mCheckModeButton;

	public VideoGoNetSDK mNetSDK;

	/**
	 * Backing list shared by every task: a refresh clears it, load more appends, delete removes,
	 * and onActivityResult may replace it, after which the adapter is given it again.
	 */
	public List<SquareMessage> mMessageList;

	public MessageListAdapter mAdapter;

	/**
	 * Saved on long click so onContextItemSelected can find the message the menu acted on.
	 */
	public int mMenuPosition;

    // 1：消息列表，2：单个设备的消息，3：外部跳入（点击状态栏消息）
    public int mDataType = 1;
    public String mDeviceSerial;

    public boolean mCheckMode;

    /**
     * Time in ms of the last fetch that returned a list; it stays 0 until then, so the first
     * onResume of the full list always refreshes.
     */
    public long mLastLoadTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_page);
		// Views are found before initData, and initData runs before initTitleBar and initViews
		// because both branch on mDataType and use mAdapter.
		findViews();
		initData();
		initTitleBar();
		initViews();
		setListner();
	}

	/**
	 * 根据 Intent 确定数据类型并初始化适配器
	 */
	private void initData() {
        mNetSDK = VideoGoNetSDK.getInstance();
        mMessageList = new ArrayList<>();

        // If both extras are present, the device-serial extra is used.
        if (getIntent().hasExtra("deviceSerial")) {   // - 单条消息细节界面
            mDeviceSerial = getIntent().getStringExtra("deviceSerial");
            getIntent().getIntExtra("channelno", 1);
            mDataType = 2;
            if (mMessageList != null && mMessageList.size() == 1) {
                HikStat.onEvent(SquareMessageActivity.this, HikAction.EM_picClick);
                Intent videoIntent = new Intent(SquareMessageActivity.this, MessageImageActivity.class);
                videoIntent.putExtra("com.oblatix.smart.EXTRA_ALARM_INFO", Parcels.wrap(mMessageList.get(0)));
                videoIntent.putExtra("com.oblatix.smart.EXTRA_FLAG", mDataType);
                if (mDataType != 1) {
                    videoIntent.putParcelableArrayListExtra("com.oblatix.smart.EXTRA_ALARM_LIST", (ArrayList) mMessageList);
                }
                startActivityForResult(videoIntent, REQUEST_CODE_SINGLE_DETAIL);
            }
        } else if (getIntent().hasExtra("NOTIFICATION_EXT")) {   // - 外部跳入（点击状态栏消息）
            String ext = getIntent().getStringExtra("NOTIFICATION_EXT");
            mDataType = 3;

            // The device serial is taken from the third comma-separated field, and only when there
            // are at least four fields; for example, "a,b,SN1,5" gives mDeviceSerial "SN1".
            String[] extList = ext.split(",");
            if (extList.length > 3) {
                mDeviceSerial = extList[2];
                if ((extList[3] != null) && !extList[3].isEmpty()) {
                    try {
                        Integer.parseInt(extList[3]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            mMessageList = new ArrayList<>();
		}
		// 初始化适配器
		mAdapter = new MessageListAdapter(this, mMessageList);
		// Every type except the full list (1) hides the item menu.
		mAdapter.setNoMenu(mDataType != 1);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// When hosted inside a parent activity, the request is sent through the parent.
		if (getParent() == null) {
			super.startActivityForResult(intent, requestCode);
		} else {
			getParent().startActivityForResult(intent, requestCode);
		}
	}

	private void initTitleBar() {
		// Only the full list gets the edit toggle; it starts hidden and the visibility helpers
		// show it once the data state is known.
		if (mDataType == 1) { // - 消息列表
            mTitleBar.setTitle(R.string.tab_vod);

            // 编辑框
            mCheckModeButton = mTitleBar.addRightCheckedText(getText(R.string.edit_txt),
                    getText(R.string.cancel), new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                HikStat.onEvent(SquareMessageActivity.this, HikAction.ACTION_MESSAGE_EDIT);
                            }
                            // Checking the toggle by hand, or through the setChecked calls in the
                            // menu and tasks, enters or leaves check mode here.
                            setCheckMode(isChecked);
                        }

                    });
            mCheckModeButton.setVisibility(View.GONE);

		} else if (mDataType == 3) {    // - 外部跳入（点击状态栏消息）
			mTitleBar.setTitle(R.string.push_out_event_alarm_title);
        } else {           // - 单个设备的消息
            DeviceInfo device = DeviceRepository.getDevice(mDeviceSerial).local();
            // Falls back to the bare serial when the local repository has no such device;
            // otherwise the title is the device name plus the alarm suffix.
            String title = device == null ? mDeviceSerial : device.getName() + getString(R.string.push_event_alarm_title);
            mTitleBar.setTitle(title);
        }

		mTitleBar.addBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void findViews() {
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mMessageListView = (PullToRefreshPinnedSectionListView) findViewById(R.id.message_list);
		mNoMessageLayout = (ViewGroup) findViewById(R.id.no_message_layout);
		mNoMessageTextView = (TextView) findViewById(R.id.no_message_text);
		mNoMessageButton = (Button) findViewById(R.id.no_message_button);
		mRetryView = (ExceptionView) findViewById(R.id.retry_view);
		mMainLayout = (ViewGroup) findViewById(R.id.main_layout);
		mCheckModeBottomLayout = (ViewGroup) findViewById(R.id.check_mode_bottom);
		mCheckModeBottomDivider = findViewById(R.id.check_mode_bottom_divider);
		mDeleteButton = (TextView) findViewById(R.id.del_button);
		mReadButton = (TextView) findViewById(R.id.read_button);
	}

	private void initViews() {
		if (mDataType == 1) {
            mNoMoreView = getLayoutInflater().inflate(R.layout.no_more_footer, null);
			mNoMoreView.findViewById(R.id.no_more_hint).setVisibility(View.GONE);

            mMessageListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
                @Override
                public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                    // The header side always gets PullToRefreshHeader, which the cast in
                    // GetSquareMessageTask.onPostExecute relies on.
                    return headerOrFooter ? new PullToRefreshHeader(context)
                            : new PullToRefreshFooter(context, PullToRefreshFooter.Style.EMPTY_NO_MORE);
                }
            });
            // BOTH enables pull-down refresh (headerOrFooter true) and pull-up load more (false);
            // both lead to a forced fetch.
            mMessageListView.setMode(IPullToRefresh.Mode.BOTH);
            mMessageListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<PinnedSectionListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<PinnedSectionListView> refreshView, boolean headerOrFooter) {
                    getSquareMessageList(true, headerOrFooter);
                }
            });

			// The footer is added before setAdapter and removed right after, so the ListView wraps
			// the adapter for footers and the later add and remove calls in GetSquareMessageTask
			// work.
			mMessageListView.getRefreshableView().addFooterView(mNoMoreView);
			mMessageListView.setAdapter(mAdapter);
			mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
        } else {
            mMessageListView.setAdapter(mAdapter);
        }
		mNoMessageTextView.setVisibility(View.GONE);
		mNoMessageButton.setVisibility(View.GONE);
		mReadButton.setVisibility(View.GONE);
	}

	private void setListner() {
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int vId = v.getId();
				if (vId == R.id.no_message_layout) {
					refreshButtonClicked();
				} else if (vId == R.id.del_button) {
					HikStat.onEvent(SquareMessageActivity.this,
							HikAction.ACTION_MESSAGE_BATCH_delete);
					// Batch delete takes every checked id; setupCheckModeLayout disables this
					// button while none are checked.
					List<String> checkedList = mAdapter.getCheckedIds();
					String[] checkedId = new String[checkedList.size()];
					checkedList.toArray(checkedId);
					deleteMessage(checkedId);
				} else if (vId == R.id.read_button) {
					HikStat.onEvent(SquareMessageActivity.this, HikAction.EM_msgReadAll);
					// Mark-all passes an empty array; with checkAll true the task never reads its
					// params.
					new CheckSquareMessageTask(true).execute(new SquareMessage[0]);
				} else if (vId == R.id.no_message_button) {
					WebUtil.openYsStore(SquareMessageActivity.this, null);
                }
            }
        };
        mNoMessageLayout.setOnClickListener(clickListener);
        mNoMessageButton.setOnClickListener(clickListener);
        mDeleteButton.setOnClickListener(clickListener);
        mReadButton.setOnClickListener(clickListener);

        mRetryView.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HikStat.onEvent(SquareMessageActivity.this, HikAction.EM_failRefresh);
                refreshButtonClicked();
            }
        });

        mAdapter.setOnClickListener(new MessageListAdapter.OnClickListener() {
            @Override
            public void onItemClick(final BaseAdapter adapter, final View view, final int position) {
                final SquareMessage msg = (SquareMessage) adapter.getItem(position);

                // Subtype 4 opens the rejection-reason page for the square item, subtype 3 does
                // nothing, and any other subtype plays the attached video if there is one; in
                // every case the message is then marked read.
                if (msg.msgSubType == 4) {
                    WebUtil.openSquareRejectedReason(SquareMessageActivity.this
                            , String.valueOf(msg.squareId), getString(R.string.examine_fail_reason));
                } else if (msg.msgSubType == 3) {
                    // do nothing

                } else {
                    if (msg.video != null) {
                        ActivityUtils.playSquareVideo(SquareMessageActivity.this, msg.video);
                    }
                }
                setSquareMessageChecked(msg);
            }

            @Override
            public void onItemLongClick(final BaseAdapter adapter, final View view, final int position) {
                mMenuPosition = position;
            }

            @Override
            public void onCheckClick(BaseAdapter adapter, View view, int position, boolean isChecked) {
                // Each check toggle recounts the checked items to update the bottom buttons.
                setupCheckModeLayout(false);
            }

            @Override
            public void onMaxChecked(BaseAdapter adapter) {

            }
        });
    }

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu does nothing when there is no item to act on.
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return true;
        }
        SquareMessage msg = (SquareMessage) mAdapter.getItem(mMenuPosition);
        if (msg == null) {
			return true;
        }

        switch (item.getItemId()) {
            // Item id 2 deletes the long-pressed message after confirmation; id 3 turns on check
            // mode through the toggle's listener.
            case 2:                                     // - delete
                HikStat.onEvent(SquareMessageActivity.this, HikAction.EM_delete);
                deleteMessage(msg.id);
                break;
            case 3:
                mCheckModeButton.setChecked(true);
                break;
            default:
                break;
        }

        return super.onContextItemSelected(item);
    }

	private void refreshButtonClicked() {
		// Hides the retry and empty views, then fetches from the top as a pull-down refresh.
		setRefreshLayoutVisibility(false);
        setNoMessageLayoutVisibility(false);
        getSquareMessageList(false, true);
	}

	@Override
	public void onResume() {
        super.onResume();

        // With items already loaded, the error and empty views are hidden, so the list shows on
        // return.
        if (mAdapter.getCount() > 0) {
            setRefreshLayoutVisibility(false);
            setNoMessageLayoutVisibility(false);
        }
        // 距上次加载超过 5 分钟则自动刷新
        if (mDataType == 1 && System.currentTimeMillis() - mLastLoadTime >= 300000L) {
            refreshButtonClicked();
        }

		mAdapter.notifyDataSetChanged();
	}

	public void setCheckMode(final boolean check_model) {
		// A repeated call with the same value does nothing, so the toggle listener and direct
		// calls can't apply it twice.
		if (mCheckMode != check_model) {
			mCheckMode = check_model;
			mCheckModeBottomLayout.setVisibility(mCheckMode ? View.VISIBLE
					: View.GONE);
			mCheckModeBottomDivider.setVisibility(mCheckMode ? View.VISIBLE
					: View.GONE);
			if (mCheckMode) {
				// Entering check mode resets the bottom bar to zero checked.
				setupCheckModeLayout(true);
			}
			mAdapter.setCheckMode(mCheckMode);
		}
	}

	/**
	 * With isInitLayout true the checked count is taken as zero; otherwise the adapter's checked
	 * ids are counted. Zero disables delete and enables read-all. For example, 3 checked gives the
	 * delete label plus "（3）", enables delete and disables read-all. Outside check mode nothing
	 * changes.
	 */
	private void setupCheckModeLayout(boolean isInitLayout) {
		if (mCheckMode) {
			List<String> checkedIdList = new ArrayList<>();
			if (!isInitLayout) {
				checkedIdList.addAll(mAdapter.getCheckedIds());
				mAdapter.isCheckAll();
            }
            if (checkedIdList.size() == 0) {
                mDeleteButton.setText(R.string.delete);
                mDeleteButton.setEnabled(false);
                mReadButton.setEnabled(true);
            } else {

                mDeleteButton.setText(getString(R.string.delete) + "（"
                        + checkedIdList.size() + "）");
                mDeleteButton.setEnabled(true);
                mReadButton.setEnabled(false);
			}
		}
	}

	/**
	 * true shows the retry view and hides the edit toggle; false does the reverse.
	 */
	private void setRefreshLayoutVisibility(boolean visibility) {
		if (mCheckModeButton != null) {
			mCheckModeButton.setVisibility(visibility ? View.GONE
					: View.VISIBLE);
		}
		mRetryView.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	/**
	 * The edit toggle shows only while the empty layout is hidden and the main layout is visible.
	 */
	private void setNoMessageLayoutVisibility(boolean visibility) {
		if (mCheckModeButton != null) {
			mCheckModeButton
					.setVisibility(visibility || mMainLayout.getVisibility() != View.VISIBLE ? View.GONE
							: View.VISIBLE);
		}
		mNoMessageLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	/**
	 * Ids come from the context menu (one) or from the batch button (all checked).
	 */
	private void deleteMessage(final String... msgIds) {
		Activity mActivity = getParent() == null ? this : getParent();
		// The dialog attaches to the parent activity when hosted. The positive button carries the
		// cancel label and only logs; the negative button carries the delete label and starts
		// DeleteSquareMessageTask with the ids.
		new AlertDialog.Builder(mActivity)
				.setMessage(R.string.delete_confirm)
				.setPositiveButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								HikStat.onEvent(SquareMessageActivity.this, HikAction.ACTION_MESSAGE_BATCH_delete_cancel);
							}
						})
				.setNegativeButton(R.string.delete,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								HikStat.onEvent(SquareMessageActivity.this, HikAction.ACTION_MESSAGE_BATCH_delete_confirm);
																
								new DeleteSquareMessageTask().execute(msgIds);
							}
						}).show();
	}

	/**
	 * 未读消息标记为已读
	 */
    private void setSquareMessageChecked(final SquareMessage msgInfo) {
        // Only unread messages (targetStatus 0) send a request; the task sets targetStatus to 1 on
        // success, so a second click sends nothing.
        if (msgInfo.targetStatus == 0) {
            new CheckSquareMessageTask(false).execute(msgInfo);
        }
    }

	/**
	 * 消息列表 - 获取
	 */
	private void getSquareMessageList(final boolean isForce, boolean isHeaderOrFooter) {
        // With isForce false, no task starts here; the list view is only put into its refreshing
        // state.
        if (isForce) {
            // 加载更多时从最后一条消息的时间开始
            String squareId = "";
            // Load more pages from the creatTime of the last message; a refresh, or load more on
            // an empty list, sends the empty string.
            if (!isHeaderOrFooter && mMessageList != null && mMessageList.size() > 0) {
                squareId = mMessageList.get(mMessageList.size() - 1).creatTime;
            }

            new GetSquareMessageTask(isHeaderOrFooter).execute(squareId);

        } else {
			mMessageListView.setRefreshing();
		}
	}

	/**
	 * Fetches one page of up to PAGE_SIZE messages; its one parameter is the paging value chosen
	 * in getSquareMessageList.
	 */
	public class GetSquareMessageTask extends HikAsyncTask<String, Void, List<SquareMessage>> {
		/**
		 * 100000 means no error; onPostExecute calls onError only when this has changed.
		 */
		public int mErrorCode = 100000;
		public String mResultDes;
		public int PAGE_SIZE = 15;
		// 标识是下拉刷新还是加载更多
		public boolean mHeaderOrFooter = false;

		/**
		 * @param isHeaderOrFooter 标识是下拉刷新还是加载更多
		 */
		public GetSquareMessageTask(boolean isHeaderOrFooter) {
			super();
			mHeaderOrFooter = isHeaderOrFooter;
		}

		@Override
		public List<SquareMessage> doInBackground(String... params) {
			if (mHeaderOrFooter) { // 下拉刷新
				HikStat.onEvent(SquareMessageActivity.this, HikAction.EM_pullRefresh);
			} else { // 加载更多
				HikStat.onEvent(SquareMessageActivity.this, HikAction.EM_loadMore);
			}

			// No network sets 99991 and returns null, which leaves mMessageList as it was and ends
			// in showError.
			if (!NetworkUtil.isNetworkAvailable(SquareMessageActivity.this)) {
				mErrorCode = 99991;
				return null;
			}

			try {
				List<SquareMessage> messageList = mNetSDK.getSquareMessageList(params[0], PAGE_SIZE);

				// An empty page sets 99998 but still returns the empty list, so onError can show
				// the empty or no-more state.
				if (messageList.size() == 0) {
					mErrorCode = 99998;
				}
				return messageList;
			} catch (VideoGoNetSDKException e) {
				mErrorCode = e.getErrorCode();
				mResultDes = e.getResultDes();
				// An exception carrying 99998 is handled like an empty page; any other code
				// returns null.
				if (mErrorCode == 99998) {
					return new ArrayList<>();
				} else {
					return null;
				}
			}
		}

		@Override
		public void onPostExecute(List<SquareMessage> result) {
			super.onPostExecute(result);
			mMessageListView.onRefreshComplete();

            // 下拉刷新成功（或无消息）时更新刷新时间
            if (mHeaderOrFooter && (mErrorCode == 100000 ||
                    mErrorCode == 99998)) {
				CharSequence timeSeq = DateFormat.format("yyyy-MM-dd kk:mm:ss",
						new Date());
				// Cast through a raw HashSet to type the proxy's layouts; the header side holds
				// only PullToRefreshHeader from the creator in initViews.
				HashSet<PullToRefreshHeader> headers = (HashSet<PullToRefreshHeader>) (HashSet) mMessageListView
						.getLoadingLayoutProxy(true, false).getLayouts();
				for (PullToRefreshHeader header : headers) {
					header.setLastRefreshTime(":" + timeSeq);
				}
				mMessageListView.setFooterRefreshEnabled(true);
				mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);

				mMessageList.clear();

				// The first item of a refresh is stored as the latest message, and its creatTime
				// as a long; an empty refresh resets them to null and 0.
				if (result != null && result.size() > 0) {
                    LocalInfo.getInstance()
                            .setLastLiveMessageTime(DateTimeUtil.formatStringToLong(result.get(0).creatTime));
					NoticeInfoManager.getInstance().setLastLiveMessage(result.get(0));
                } else {
                    NoticeInfoManager.getInstance().setLastLiveMessage(null);
                    LocalInfo.getInstance().setLastLiveMessageTime(0l);
				}
            }

            // Any non-null result, even an empty list, is appended and updates the load time used
            // by onResume.
            if (result != null) {
                mMessageList.addAll(result);

                mAdapter.setList(mMessageList);
                setupCheckModeLayout(false);
                mAdapter.notifyDataSetChanged();
                mLastLoadTime = System.currentTimeMillis();
            }

			if (mMessageList.size() > 0) {
				setNoMessageLayoutVisibility(false);
			}

            // 错误显示处理
            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }
        }

        /**
         * 99998 with an empty list shows the no-message layout; with items, it disables pull-up
         * and adds the no-more footer. 99997 and 106002 go to the ActivityUtils handlers, and
         * every other code goes to showError.
         */
        public void onError(int errorCode, String resultDes) {
            switch (errorCode) {
                case 99998:
                    if (mMessageList.size() == 0) {
                        setRefreshLayoutVisibility(false);
                        setNoMessageLayoutVisibility(true);
                        mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
                    } else {
                        setRefreshLayoutVisibility(false);
                        mMessageListView.setFooterRefreshEnabled(false);
                        mMessageListView.getRefreshableView().addFooterView(mNoMoreView);
                    }
                    break;
                case 99997:
                    ActivityUtils.handleSessionException(SquareMessageActivity.this);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(SquareMessageActivity.this);
                    break;
                default:
                    showError(resultDes, errorCode, R.string.get_square_message_fail, true);
                    break;
            }
        }

        private void showError(String resultDes, int errorCode, int defaultStringId, boolean showErrorCode) {
            // The full-screen retry view appears only when a refresh failed with nothing to show;
            // otherwise the list stays and a toast reports the error.
            if (mHeaderOrFooter && mMessageList.size() == 0) {
                mRetryView.setExceptionText(getText(defaultStringId));
                setRefreshLayoutVisibility(true);
            } else {
                showToast(resultDes, errorCode, defaultStringId, showErrorCode);
            }
        }
    }

	@Override
	public void onBackPressed() {
		// When opened from a notification (type 3), the main tab is started before this activity
		// closes.
		if (mDataType == 3) {
			ActivityUtils.goToMainTab(SquareMessageActivity.this);
		}
		super.onBackPressed();
	}

	/**
	 * Without checkAll, marks one message read on the server; with checkAll, sends no request and
	 * clears notifications locally. The blocking wait dialog shows only with checkAll.
	 */
	public class CheckSquareMessageTask extends HikAsyncTask<SquareMessage, Void, Boolean> {
        public int mErrorCode = 100000;
        public String mResultDes;
        public boolean mCheckAll;
        public Dialog mWaitDialog;
        public AlarmLogInfoEx info;

        public CheckSquareMessageTask(boolean checkAll) {
            super();
            mCheckAll = checkAll;
        }

		@Override
		public void onPreExecute() {
			super.onPreExecute();

            if (mCheckAll) {
                // Not cancelable, so the screen is blocked until onPostExecute dismisses it.
                mWaitDialog = new WaitDialog(SquareMessageActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                mWaitDialog.setCancelable(false);
                mWaitDialog.show();
            }
        }

        @Override
        public Boolean doInBackground(SquareMessage... params) {
            if (!NetworkUtil.isNetworkAvailable(SquareMessageActivity.this)) {
                mErrorCode = 99991;
                return false;
            }

            try {
                // 一键标记已读时不发送请求
                if (!mCheckAll) {
                    mNetSDK.setSquareMessageRead(params[0].id);
                    // Changes the message object held in the adapter's list, so
                    // notifyDataSetChanged redraws it as read.
                    params[0].targetStatus = 1;
                }
                return true;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (mCheckAll) {
                // Dismissed whether or not the task succeeded; mWaitDialog exists only with
                // checkAll, as created in onPreExecute.
                mWaitDialog.dismiss();
            }

            if (result) {
                if (mCheckAll) {
                    CommonUtils.clearAllNotification(SquareMessageActivity.this);
                    showToast(getText(R.string.alarm_message_check_success));
                    // Unchecking the edit toggle leaves check mode through its listener.
                    mCheckModeButton.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
            }

            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }
        }

		/**
		 * 99991 and 99999 get specific messages without the fourth flag; other unknown codes pass
		 * true as the fourth argument.
		 */
		public void onError(int errorCode, String resultDes) {
			switch (errorCode) {
                case 99997:
                    ActivityUtils.handleSessionException(SquareMessageActivity.this);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(SquareMessageActivity.this);
                    break;
                case 99991:
                    showToast(resultDes, errorCode,
                            R.string.alarm_message_check_fail_network_exception);
                    break;
                case 99999:
                    showToast(resultDes, errorCode,
                            R.string.alarm_message_check_fail);
                    break;
                default:
                    showToast(resultDes, errorCode,
                            R.string.alarm_message_check_fail, true);
                    break;
            }
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning from the single-detail screen closes this screen too, whatever the result.
		if (requestCode == REQUEST_CODE_SINGLE_DETAIL) {
			finish();
		} else if (requestCode == REQUEST_CODE_MULTI_DETAIL) {
			if (resultCode == RESULT_OK) {
				if (data.hasExtra("com.oblatix.smart.EXTRA_ALARM_LIST")) {
					// The returned list replaces mMessageList, and the adapter is given it again.
					mMessageList = data.getParcelableArrayListExtra("com.oblatix.smart.EXTRA_ALARM_LIST");
                }
                mAdapter.setList(mMessageList);
                mAdapter.notifyDataSetChanged();
            }
            // A positive load time from the detail screen replaces mLastLoadTime; onActivityResult
            // runs before onResume, so this feeds onResume's five-minute check.
            if (data != null) {
                long time = data.getLongExtra("com.oblatix.smart.EXTRA_LAST_LOAD_TIME", 0L);
                if (time > 0) {
                    mLastLoadTime = time;
                }
            }
        }
	}

	/**
	 * Deletes the given ids in one request and returns the same ids as the result, so
	 * onPostExecute knows which messages to drop locally.
	 */
	public class DeleteSquareMessageTask extends HikAsyncTask<String, Void, String[]> {
		public int mErrorCode = 100000;
		public String mResultDes;
		public Dialog mWaitDialog;

		private DeleteSquareMessageTask() {
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			mWaitDialog = new WaitDialog(SquareMessageActivity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			// Not cancelable, so no second delete can start while this one runs.
			mWaitDialog.setCancelable(false);
			mWaitDialog.show();
		}

		@Override
		public String[] doInBackground(String... params) {
			if (!NetworkUtil.isNetworkAvailable(SquareMessageActivity.this)) {
				mErrorCode = 99991;
				return null;
			}

			try {
				mNetSDK.deleteSquareMessage(params);
				return params;
			} catch (VideoGoNetSDKException e) {
				mErrorCode = e.getErrorCode();
				mResultDes = e.getResultDes();
				return null;
			}
		}

        @Override
        public void onPostExecute(String[] result) {
            super.onPostExecute(result);
            mWaitDialog.dismiss();
            if (result != null) {
                // Each id removes only the first message with that id; the break right after
                // remove leaves the for-each loop before it would throw
                // ConcurrentModificationException on the changed list.
                for (String id : result) {
                    for (SquareMessage index : mMessageList) {
                        if (id.equals(index.id)) {
                            mMessageList.remove(index);
                            int targetStatus = index.targetStatus;
                            break;
                        }
                    }
                }

                // In the full list, deleting the last item shows the empty layout, then
                // refreshButtonClicked hides it again and starts a fetch from the top.
                if (mDataType == 1 && mMessageList.size() == 0) {
                    setNoMessageLayoutVisibility(true);
                    refreshButtonClicked();
                }
                mAdapter.setList(mMessageList);
                setupCheckModeLayout(false);
                mAdapter.notifyDataSetChanged();
                showToast(getText(R.string.alarm_message_del_success_txt));
                // After a successful delete, unchecking the toggle leaves check mode through its
                // listener.
                mCheckModeButton.setChecked(false);
            }
            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }
        }

        /**
         * Same mapping as CheckSquareMessageTask.onError, with the delete-failure messages.
         */
        public void onError(int errorCode, String resultDes) {
            switch (errorCode) {
                case 99997:
                    ActivityUtils.handleSessionException(SquareMessageActivity.this);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(SquareMessageActivity.this);
                    break;
                case 99991:
                    showToast(resultDes, errorCode, R.string.alarm_message_del_fail_network_exception);
                    break;
                case 99999:
                    showToast(resultDes, errorCode, R.string.alarm_message_del_fail_txt);
                    break;
                default:
                    showToast(resultDes, errorCode, R.string.alarm_message_del_fail_txt, true);
                    break;
            }
        }
    }
}
