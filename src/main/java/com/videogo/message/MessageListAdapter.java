/*
 * Feeds a pinned-section ListView with a mixed message list, turning alarm, leave-message, square
 * and push items into rows grouped under date headers. setList takes the raw items, inserts a
 * Calendar header whenever the calendar day changes, and carries over check states for ids that
 * are still present. getView then binds each row by the runtime type of its item, and the
 * loadImage overloads and displayVideoImage fetch cover images through Glide or AlertImageLoader.
 * Multi-select state lives in mCheckMode and mCheckStates, keyed by the id that getItemId(Object)
 * derives, and is capped at MAX_EDIT_NUM selected ids. Clicks and context-menu requests on a row
 * go to the registered OnClickListener, using the position stored in the row's tag during getView.
 */
package com.videogo.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmType;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.GlideExtraException;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.progress.ProgressTarget;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.log.LogInject;
import com.videogo.log.event.AlarmCoverLoadEvent;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LogUtil;
import com.videogo.widget.AlertImageView;
import com.videogo.widget.PinnedSectionListView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 消息列表适配器
 */
public class MessageListAdapter extends BaseAdapter implements View.OnClickListener, View.OnCreateContextMenuListener,
        PinnedSectionListView.PinnedSectionListAdapter {
    public static final String TAG = MessageListAdapter.class.getSimpleName();
    /** 日期视图 */
    private static final int TYPE_VIEW_DATE = 0;
    /** 内容项视图 */
    private static final int TYPE_VIEW_CONTENT = 1;
    /** menu 删除id */
    public static final int MENU_DEL_ID = 2;
    /** menu 更多 */
    public static final int MENU_MORE_ID = 3;
    /**
     * Upper bound on selected ids. isCheckMaxCount compares against it, so checkAll and row clicks
     * that would select stop once 50 ids are checked.
     */
    public static final int MAX_EDIT_NUM = 50;//编辑最大数量

    /**
     * Parses SquareMessage.creatTime in setList, so that text must follow this pattern: a date and
     * a time separated by one space. That space is also why getView splits creatTime to show only
     * the time.
     */
    public final DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Filled from R.array.weekdays_xq in the constructor and indexed by Calendar.DAY_OF_WEEK - 1,
     * so entry 0 must be the Sunday name and the array needs seven entries.
     */
    public String[] mWeekdayNames = null; //一到七天字符

    public Context mContext;

    /**
     * Flattened rows built by setList, where Calendar instances are date headers and everything
     * else is a message. It stays null until setList receives a non-null list, so getCount and
     * getView need that call first.
     */
    public List<Object> mObjects;
    /**
     * Day of the last header inserted by setList; it is reset to null at the start of setList so
     * the first message always gets a header.
     */
    public Calendar mLastDate;

    public boolean mCheckMode;//多选模式
    /**
     * Check state per message id from getItemId(Object); date headers have no id and never appear
     * here. Entries may hold false after a row is unchecked, so readers test the value, not just
     * the key.
     */
    public Map<String, Boolean> mCheckStates = new HashMap<String, Boolean>();//选中项

    /**
     * Callbacks raised by onClick and onCreateContextMenu; every position passed is an index into
     * the flattened list, headers included.
     */
    public interface OnClickListener {
        /**
         * 多选按钮点击事件
         */
        void onCheckClick(BaseAdapter adapter, View view, int position, boolean checked);

        /**
         * 单击事件
         */
        void onItemClick(BaseAdapter adapter, View view, int position);

        /**
         * 长按事件
         */
        void onItemLongClick(BaseAdapter adapter, View view, int position);

        /**
         * 多选数量超过最大值
         */
        void onMaxChecked(BaseAdapter adapter);
    }


    public OnClickListener mOnClickListener;
    /**
     * When true, onCreateContextMenu adds no menu items and skips onItemLongClick.
     */
    public boolean mNoMenu;
    /**
     * Shared base Glide request with placeholder and error drawables. Each load clones it before
     * applying per-image options, so those options do not pile up on the shared builder.
     */
    public RequestBuilder<Drawable> mImageRequestBuilder;
    /**
     * Days during which a non-cloud alarm picture is fetched from the network; older ones are read
     * only from cache in loadImage.
     */
    public int imageValidDay = 0;

    /**
     * Reads the picture validity period from the locally stored system config; a missing config
     * and a stored 0 both fall back to 3 days.
     */
    public MessageListAdapter(Context context) {
        mContext = context;
        mWeekdayNames = context.getResources().getStringArray(R.array.weekdays_xq);
        mImageRequestBuilder = Glide.with(mContext).asDrawable()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_cover_02_2x)
                        .error(R.drawable.event_list_fail_pic));

        SystemConfigInfo systemConfigInfo = SystemConfigRepository.getSystemConfig()
                .local();
        if (systemConfigInfo != null) {
            imageValidDay = systemConfigInfo.getAlarmPictureValidatePeriod();
        }
        if (imageValidDay == 0) {
            imageValidDay = 3;
        }
    }

    /**
     * Same as the one-argument constructor, then builds the rows through setList; a null list
     * leaves mObjects unset.
     */
    public MessageListAdapter(Context context, List<? extends Object> objects) {
        this(context);
        setList(objects);
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching TYPE_VIEW_DATE and TYPE_VIEW_CONTENT, so the ListView only hands
        // getView a convertView inflated from the same layout as the row's type.
        return 2;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids are not stable across setList calls.
        return position;
    }

    /**
     * 获取消息id，日期类型返回null
     */
    public String getItemId(Object object) {
        // Each supported message type supplies its own key. The push message key is its text, so
        // two push messages with the same text share one check state. Any other object, including
        // the Calendar headers, yields null and is skipped by every check-state method.
        if (object instanceof AlarmLogInfoEx) {
            AlarmLogInfoEx alarmLogInfo = (AlarmLogInfoEx) object;
            return alarmLogInfo.getAlarmMessage().getAlarmId();
        } else if (object instanceof LeaveMessageItem) {
            LeaveMessageItem leaveMessage = (LeaveMessageItem) object;
            return leaveMessage.getLeaveMessage().getMessageId();

        } else if (object instanceof SquareMessage) {
            SquareMessage squareMessage = (SquareMessage) object;
            return squareMessage.id;
        } else if (object instanceof PushMessage) {
            PushMessage pushMessage = (PushMessage) object;
            return pushMessage.getMsg();
        } else if (object instanceof AlarmMessage) {
            AlarmMessage pushMessage = (AlarmMessage) object;
            return pushMessage.getAlarmId();
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        Object o = mObjects.get(position);
        // Calendar objects are only ever headers inserted by setList, so the type check alone
        // decides the row layout.
        return o instanceof Calendar ? TYPE_VIEW_DATE : TYPE_VIEW_CONTENT;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        int viewType = getItemViewType(position);

        // A fresh row inflates the layout for its type and caches its child views in a ViewHolder
        // stored as the view tag; recycled rows reuse that holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (viewType == TYPE_VIEW_DATE) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.message_list_section, parent, false);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.message_time);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.message_list_item, parent, false);
                viewHolder.check = (ImageView) convertView.findViewById(R.id.message_check);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.message_time);
                viewHolder.layout = (ViewGroup) convertView.findViewById(R.id.message_layout);
                viewHolder.image = (AlertImageView) convertView.findViewById(R.id.message_image);
                viewHolder.fromTip = (TextView) convertView.findViewById(R.id.message_from_tip);
                viewHolder.from = (TextView) convertView.findViewById(R.id.message_from);
                viewHolder.type = (TextView) convertView.findViewById(R.id.message_type);
                viewHolder.imageProgress = (ProgressBar) convertView.findViewById(R.id.message_image_progress);
                viewHolder.unread = (ImageView) convertView.findViewById(R.id.message_unread);
                viewHolder.detectionType = (TextView) convertView.findViewById(R.id.detection_type);
                viewHolder.picDisplayText = (TextView) convertView.findViewById(R.id.pic_display_text);

                //关闭ImageView默认的绘制缓存
                viewHolder.image.setDrawingCacheEnabled(false);
                viewHolder.image.setWillNotCacheDrawing(true);
                viewHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_cover_02_2x));
                // Only content rows get click and context-menu handling. Both handlers read the
                // row position from the tag_key_position tag set on each bind.
                viewHolder.layout.setOnCreateContextMenuListener(this);
                viewHolder.layout.setOnClickListener(this);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (viewType == TYPE_VIEW_DATE) {
            Calendar date = (Calendar) getItem(position);
            String dateStr;
            // Headers show the word for today, otherwise the month-day text plus the weekday name.
            // For example, a Calendar with DAY_OF_WEEK 2 (Monday) takes mWeekdayNames[1].
            if (DateTimeUtil.isSameDate(date, Calendar.getInstance())) {
                dateStr = mContext.getString(R.string.today);
            } else {
                dateStr = EZDateFormat.format(mContext.getString(R.string.chinese_Md), date) + " "
                        + mWeekdayNames[date.get(Calendar.DAY_OF_WEEK) - 1];
            }
            viewHolder.timeText.setText(dateStr);
        } else {
            // A recycled row may still have a pending image request from its earlier item;
            // clearing both loaders stops that result from landing on this row.
            AlertImageLoader.getINSTANCE().clear(viewHolder.image);
            Glide.with(mContext)
                    .clear(viewHolder.image);

            viewHolder.imageProgress.setVisibility(View.GONE);
            // Position tags are refreshed on every bind because the same view is reused for
            // different positions.
            viewHolder.layout.setTag(R.id.tag_key_position, position);
            viewHolder.check.setTag(R.id.tag_key_position, position);

            viewHolder.check.setVisibility(mCheckMode ? View.VISIBLE : View.GONE);
            boolean unread = false;

            Object object = getItem(position);
            // Resets the fields that only some message types set, so values from the row's
            // previous item do not linger.
            viewHolder.detectionType.setVisibility(View.GONE);
            viewHolder.type.setTextColor(mContext.getResources().getColor(R.color.c2));
            viewHolder.picDisplayText.setVisibility(View.GONE);
            // AlarmMessage items are wrapped in an AlarmLogInfoEx so both alarm forms share one
            // binding path.
            if (object instanceof AlarmLogInfoEx || object instanceof AlarmMessage) {
                AlarmLogInfoEx alarmLogInfo;
                if (object instanceof AlarmLogInfoEx) {
                    alarmLogInfo = (AlarmLogInfoEx) object;
                } else {
                    AlarmMessage alarmLog = (AlarmMessage) object;
                    alarmLogInfo = new AlarmLogInfoEx(alarmLog);
                }

                if (mCheckMode) {
                    // Looked up only in check mode; outside it the check view is hidden, so its
                    // selected state does not matter.
                    Boolean b = mCheckStates.get(alarmLogInfo.getAlarmMessage().getAlarmId());
                    viewHolder.check.setSelected(b == null ? false : b);
                }

                AlarmType alarmType = alarmLogInfo.getEnumAlarmType();
                // The local device record supplies the fallback title when the alarm has neither a
                // title nor analysis data.
                DeviceInfo deviceInfo = DeviceRepository.getDevice(alarmLogInfo.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER)
                        .local();

                // Title fallback order: alarm title, analysis-data title, local device name, then
                // device serial.
                if (!TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getAlarmTitle())) {
                    viewHolder.type.setText(alarmLogInfo.getAlarmMessage().getAlarmTitle());
                } else if (alarmLogInfo.getAlarmMessage().getAnalysisData() != null) {
                    viewHolder.type.setText(MessageUtils.getCatEyeTitle(mContext, alarmLogInfo.getAlarmMessage().getAnalysisData()));
                } else if (deviceInfo != null) {
                    viewHolder.type.setText(deviceInfo.getName());
                } else {
                    viewHolder.type.setText(alarmLogInfo.getAlarmMessage().getDeviceSerial());
                }

                if (!TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getAlarmTitleColor())) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // and that exception would propagate out of getView.
                    viewHolder.type.setTextColor(Color.parseColor(alarmLogInfo.getAlarmMessage().getAlarmTitleColor()));
                } else {
                    viewHolder.type.setTextColor(mContext.getResources().getColor(R.color.c2));
                }

                List<AlarmTagInfo> alarmTagInfoList = alarmLogInfo.getAlarmMessage().getValueAddedTagInfos();
                // Tag text shows only when the list-page flag is 1 and the first tag info has
                // non-empty show text; later tags are ignored.
                if (alarmLogInfo.getAlarmMessage().getIsListPageShowTagInfo() == 1
                        && alarmTagInfoList != null && alarmTagInfoList.size() > 0
                        && !TextUtils.isEmpty(alarmTagInfoList.get(0).getShowInfo())) {
                    viewHolder.detectionType.setVisibility(View.VISIBLE);
                    viewHolder.detectionType.setText(alarmTagInfoList.get(0).getShowInfo());
                } else {
                    viewHolder.detectionType.setVisibility(View.GONE);
                }

                viewHolder.from.setText(alarmLogInfo.getAlarmMessage().getAlarmName());

                viewHolder.from.setSingleLine(true);
                viewHolder.fromTip.setText(R.string.message_come_from_tip);

                // A start time of 0 or less leaves the time column empty instead of showing the
                // epoch.
                if (alarmLogInfo.getAlarmMessage().getAlarmStartTime() > 0) {
                    viewHolder.timeText.setText(EZDateFormat.format(
                            "HH:mm:ss", alarmLogInfo
                                    .getAlarmMessage().getAlarmStartTime()));
                } else {
                    viewHolder.timeText.setText(null);
                }
                // An isCheck value of 0 marks the alarm unread. INVISIBLE keeps the dot's space so
                // the row layout does not shift.
                viewHolder.unread.setVisibility(alarmLogInfo.getAlarmMessage().getIsCheck() == 0 ? View.VISIBLE : View.INVISIBLE);

                AlarmLogInfoEx relationAlarmLogInfo = alarmLogInfo.getRelationAlarm();
                // A linked alarm of type DETECTOR_IPC_LINK supplies the picture instead of this
                // alarm's own. Otherwise the alarm's picUrl is used, and without one a static
                // drawable for the alarm type is shown.
                if (relationAlarmLogInfo != null && relationAlarmLogInfo.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK) {
                    loadImage(viewHolder, relationAlarmLogInfo);
                } else if (!TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getPicUrl())) {
                    loadImage(viewHolder, alarmLogInfo);
                } else {
                    if (alarmType.getDetailDrawableResId() == 0) {
                        viewHolder.image.setImageBitmaps(null);
                        // An empty value tag records that no remote image belongs to this view.
                        viewHolder.image.setTag(R.id.tag_key_value, "");
                        viewHolder.image.setImageResource(R.drawable.event_list_fail_pic);
                    } else {
                        viewHolder.image.setImageBitmaps(null);
                        viewHolder.image.setTag(R.id.tag_key_value, "");
                        viewHolder.image.setBackgroundResource(R.drawable.message_list_default_bg_2x);
                        viewHolder.image.setImageResource(alarmType.getDrawableResId());

                    }

                }
                // Display text, when present, replaces the picture with a plain background and
                // clears the bitmap set so far.
                if (!TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getPicDisplayData())) {
                    viewHolder.picDisplayText.setVisibility(View.VISIBLE);
                    viewHolder.picDisplayText.setText(alarmLogInfo.getAlarmMessage().getPicDisplayData());
                    viewHolder.image.setBackgroundResource(R.drawable.message_list_default_bg_2x);
                    viewHolder.image.setImageBitmap(null);
                } else {
                    viewHolder.picDisplayText.setVisibility(View.GONE);
                }
            } else if (object instanceof LeaveMessageItem) {
                LeaveMessageItem leaveMessage = (LeaveMessageItem) object;

                if (mCheckMode) {
                    Boolean b = mCheckStates.get(leaveMessage.getLeaveMessage().getMessageId());
                    viewHolder.check.setSelected(b == null ? false : b);
                }

                viewHolder.type.setText(R.string.video_leave_message);
                viewHolder.from.setText(leaveMessage.getLeaveMessage().getDeviceName());
                viewHolder.from.setSingleLine(true);
                viewHolder.fromTip.setText(R.string.message_come_from_tip);

                if (leaveMessage.getLeaveMessage().getCreateTime() > 0) {
                    viewHolder.timeText.setText(EZDateFormat.format("HH:mm:ss",
                            leaveMessage.getLeaveMessage().getCreateTime()));
                } else {
                    viewHolder.timeText.setText(null);
                }

                // For leave messages, status 0 means unread.
                unread = leaveMessage.getLeaveMessage().getStatus() == 0;
                viewHolder.unread.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);

                // A blank picture URL shows the fixed leave-message drawable. Otherwise the image
                // is decrypted with the device serial and the message's strRev.
                if (CommonUtils.isBlankExt(leaveMessage.getLeaveMessage().getMsgPicUrl())) {
                    Glide.with(mContext)
                            .clear(viewHolder.image);
                    viewHolder.image.setImageResource(R.drawable.message_f1);
                } else {
                    loadImage(viewHolder, leaveMessage.getLeaveMessage().getMsgPicUrl(), new DecryptFileInfo(leaveMessage.getLeaveMessage().getDeviceSerial(),
                            leaveMessage.getLeaveMessage().getStrRev()));
                }
            } else if (object instanceof SquareMessage) {
                SquareMessage squareMessage = (SquareMessage) object;
                if (mCheckMode) {
                    Boolean b = mCheckStates.get(squareMessage.id);
                    viewHolder.check.setSelected(b == null ? false : b);
                }
                // 2: 开始通知，3: 强制下线，4: 审核未通过
                switch (squareMessage.msgSubType) {
                    case 2:
                        viewHolder.type.setText(R.string.square_video_start_notify);
                        viewHolder.from.setText(mContext.getString(R.string.square_video_start_notify_content, squareMessage.title));
                        break;
                    case 3:
                        viewHolder.type.setText(R.string.square_video_force_offline);
                        viewHolder.from.setText(mContext.getString(R.string.square_video_force_offline_content, squareMessage.title));
                        break;
                    case 4:
                        viewHolder.type.setText(R.string.square_video_unpass);
                        viewHolder.from.setText(mContext.getString(R.string.square_video_unpass_content, squareMessage.title));
                        break;
                    // Unknown subtypes show empty text and are logged, so the row still binds.
                    default:
                        viewHolder.type.setText("");
                        viewHolder.from.setText("");
                        LogUtil.debugLog(TAG, "msgSubType:" + squareMessage.msgSubType);
                        break;
                }

                // Square text may wrap, unlike the other message types, and has no source tip.
                viewHolder.from.setSingleLine(false);
                viewHolder.fromTip.setText("");

                if (squareMessage.creatTime != null) {
                    // Splitting creatTime on the space keeps only the time part of a date-and-time
                    // text; text without a space is shown as it is.
                    String[] times = squareMessage.creatTime.split(" ");
                    viewHolder.timeText.setText(times.length > 1 ? times[1] : times[0]);
                } else {
                    viewHolder.timeText.setText(null);
                }

                // targetStatus 0 marks the square message unread.
                unread = squareMessage.targetStatus == 0;
                viewHolder.unread.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);

                // The cover URL loads with an empty DecryptFileInfo through the two-argument
                // loadImage.
                loadImage(viewHolder, squareMessage.coverUrl);

            } else if (object instanceof PushMessage) {
                PushMessage pushMessage = (PushMessage) object;
                // Push rows put the message text in the type field and the full push date-time in
                // the from field. The time column stays blank and no unread dot is shown.
                viewHolder.type.setText(pushMessage.getMsg());
                viewHolder.from.setSingleLine(true);
                viewHolder.fromTip.setText("");
                viewHolder.timeText.setText("");
                if (pushMessage.getPushTime() > 0) {
                    viewHolder.from.setText(DateTimeUtil.formatDateToStringChina(new Date(pushMessage.getPushTime()), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    viewHolder.from.setText("");
                }
                viewHolder.unread.setVisibility(View.INVISIBLE);

                // Push rows always show the default cover drawable, and no image request is
                // started for them.
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.image.setImageResource(R.drawable.default_cover_02_2x);
            }
        }
        return convertView;
    }


    /**
     * Loads a message image through a clone of mImageRequestBuilder, passing extraInfo to
     * OblatixFileLoader as a request option. An empty URL is passed on as the raw string rather
     * than wrapped in MessageImageUrl.
     */
    private void loadImage(final ViewHolder viewHolder, String imgUrl, DecryptFileInfo extraInfo) {
        // Drops any background left by the static-drawable branches so it does not show behind the
        // loaded picture.
        viewHolder.image.setBackgroundDrawable(null);
        mImageRequestBuilder.clone().apply(new RequestOptions().set(OblatixFileLoader.EXTRA, extraInfo))
                .load(TextUtils.isEmpty(imgUrl) ? imgUrl : new MessageImageUrl(imgUrl))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // When the failure carries an extra error from GlideExtraException, the
                        // encrypted-image drawable is shown and true is returned. True tells Glide
                        // the failure is handled, so its error drawable does not replace that
                        // image; false lets the error drawable show.
                        boolean isStopLoad = GlideExtraException.hasExtraError(e);
                        if (isStopLoad) {
                            viewHolder.image.setImageResource(R.drawable.alarm_encrypt_image_mid);
                        }
                        viewHolder.imageProgress.setVisibility(View.GONE);
                        return isStopLoad;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Returning false lets Glide set the drawable on the target as usual.
                        viewHolder.imageProgress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(new ProgressTarget<Drawable>(imgUrl, viewHolder.image) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Progress restarts at 0 for each load because the bar is shared by every
                        // item bound to this row.
                        viewHolder.imageProgress.setProgress(0);
                        viewHolder.imageProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, View view) {
                        if (totalBytes > 0) {
                            // Percent of bytes read: 300 of 1200 bytes gives 25. The check skips
                            // unknown or zero totals, which would divide by zero.
                            viewHolder.imageProgress.setProgress((int) ((bytesRead * 100) / totalBytes));
                        }
                    }
                });

    }


    /**
     * Used for unencrypted covers; an empty DecryptFileInfo goes along as the loader option.
     */
    private void loadImage(final ViewHolder viewHolder, String imgUrl) {
        loadImage(viewHolder, imgUrl, new DecryptFileInfo());
    }

    /**
     * Entry point for alarm pictures; passing true lets it try the video image first.
     */
    private void loadImage(final ViewHolder viewHolder, AlarmLogInfoEx alarmLogInfo) {
        loadImage(viewHolder, alarmLogInfo, true);
    }

    /**
     * isTryLast chooses between the video-image path through AlertImageLoader and the plain picUrl
     * path through Glide. MyAlertImageLoaderListener.onLoadFail calls back with false, so a failed
     * video image falls back to picUrl once instead of looping.
     */
    private void loadImage(final ViewHolder viewHolder, final AlarmLogInfoEx alarmLogInfo, final boolean isTryLast) {
        viewHolder.image.setImageBitmaps(null);
        if (isTryLast && alarmLogInfo.isSupportVideoImage()) {
            // Clears any Glide request on the view before AlertImageLoader takes it over.
            Glide.with(mContext)
                    .clear(viewHolder.image);
            displayVideoImage(viewHolder, alarmLogInfo);
        } else {
            viewHolder.image.setTag(R.id.tag_key_value, alarmLogInfo.getAlarmMessage().getPicUrl());
            viewHolder.image.setBackgroundDrawable(null);

            // 非云存储图片超过有效期后只从缓存读取
            boolean isLoadLocal = true;
            if (alarmLogInfo.getAlarmMessage().getIsCloud() != 1) {
                long alarmStartTime = alarmLogInfo.getAlarmMessage().getAlarmStartTime();
                // The cut-off is now minus imageValidDay days in milliseconds, so with the default
                // 3 days it is now - 259,200,000 ms. The 24L keeps the product in long arithmetic.
                // Cloud alarms (isCloud 1) always load normally.
                long validTime = System.currentTimeMillis() - imageValidDay * 24L * 3600 * 1000;
                isLoadLocal = alarmStartTime >= validTime;
            }
            //加密类型
            Object extraInfo;
            // A crypt value of 2 selects DecryptPasswordInfo with only the checksum; any other
            // value uses DecryptFileInfo with the device serial and the checksum.
            if (alarmLogInfo.getAlarmMessage().getCrypt() == 2) {
                extraInfo = new DecryptPasswordInfo(alarmLogInfo.getAlarmMessage().getCheckSum());
            } else {
                extraInfo = new DecryptFileInfo(alarmLogInfo.getAlarmMessage().getDeviceSerial(), alarmLogInfo.getAlarmMessage().getCheckSum());
            }
            if (isLoadLocal) {
                // Request start time, reported with the cover-load event on failure.
                final long requeseTime=System.currentTimeMillis();
                // An empty picUrl is loaded as an empty string model rather than a
                // MessageImageUrl.
                mImageRequestBuilder.clone().apply(new RequestOptions().set(OblatixFileLoader.EXTRA, extraInfo))
                        .load(TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getPicUrl()) ? "" : new MessageImageUrl(alarmLogInfo.getAlarmMessage().getPicUrl()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                boolean isStopLoad = GlideExtraException.hasExtraError(e);
                                if (isStopLoad) {
                                    viewHolder.image.setImageResource(R.drawable.alarm_encrypt_image_mid);
                                }
                                viewHolder.imageProgress.setVisibility(View.GONE);

                                //上报告警封面加载埋点
                                AlarmMessage alarmMessage = alarmLogInfo.getAlarmMessage();
                                // The failure event for this Glide path passes 0 in the slot where
                                // MyAlertImageLoaderListener.onLoadFail passes 1.
                                OblatixLog.log(new AlarmCoverLoadEvent(alarmMessage.getAlarmId(), alarmMessage.getAlarmStartTime(),
                                        alarmMessage.getDeviceSerial(), alarmMessage.getChannelNo(),
                                        alarmMessage.getPicUrl(), 0, alarmMessage.getCrypt(), alarmMessage.getRecState(),
                                        -1, -1, requeseTime));

                                return isStopLoad;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                viewHolder.imageProgress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(new ProgressTarget<Drawable>(alarmLogInfo.getAlarmMessage().getPicUrl(), viewHolder.image) {
                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                viewHolder.imageProgress.setProgress(0);
                                viewHolder.imageProgress.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, View view) {
                                if (totalBytes > 0) {
                                    viewHolder.imageProgress.setProgress((int) ((bytesRead * 100) / totalBytes));
                                }
                            }
                        });
            } else {
                // Expired non-cloud pictures: onlyRetrieveFromCache makes Glide fail instead of
                // fetching when the image is not cached, and the failure shows the expired-picture
                // drawable. This request has no progress target or listener, so the progress bar
                // stays hidden.
                Glide.with(mContext).asDrawable()
                        .apply(new RequestOptions().set(OblatixFileLoader.EXTRA, extraInfo)
                                .placeholder(R.drawable.default_cover_02_2x)
                                .error(R.drawable.picture_expired_01_bg2x)
                                .onlyRetrieveFromCache(true))
                        .load(TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getPicUrl()) ? alarmLogInfo.getAlarmMessage().getPicUrl() : new MessageImageUrl(alarmLogInfo.getAlarmMessage().getPicUrl()))
                        .into(viewHolder.image);
            }
        }
    }

    /**
     * Receives AlertImageLoader results for one row and one alarm, and hides the progress bar on
     * every outcome. On a plain load failure it reports an event and falls back to the picUrl
     * through loadImage with isTryLast false.
     */
    public class MyAlertImageLoaderListener implements AlertImageLoader.AlertImageLoaderListener {
        public ViewHolder viewHolder;
        public AlarmLogInfoEx alarmLogInfo;

        public MyAlertImageLoaderListener(ViewHolder viewHolder, AlarmLogInfoEx alarmLogInfo) {
            this.viewHolder = viewHolder;
            this.alarmLogInfo = alarmLogInfo;
            // The field initializer of requeseTime runs before this constructor body, so this
            // assignment is the value that stays.
            requeseTime=System.currentTimeMillis();
        }
        public long requeseTime=0;
        @Override
        public void onDecryptFail(AlertImageView alertImageView, String imageKey, String imageUrl) {
            viewHolder.imageProgress.setVisibility(View.GONE);
            // Decrypt failures show the encrypted-image drawable and do not fall back to the
            // picUrl.
            alertImageView.setImageResource(R.drawable.alarm_encrypt_image_mid);
        }

        @Override
        public void onLoadFail(AlertImageView alertImageView, String imageKey) {
            viewHolder.imageProgress.setVisibility(View.GONE);
            alertImageView.setImageResource(R.drawable.event_list_fail_pic);
            //上报告警封面加载埋点
            if (alarmLogInfo != null) {
                AlarmMessage alarmMessage = alarmLogInfo.getAlarmMessage();
                OblatixLog.log(new AlarmCoverLoadEvent(alarmMessage.getAlarmId(), alarmMessage.getAlarmStartTime(),
                        alarmMessage.getDeviceSerial(), alarmMessage.getChannelNo(),
                        alarmMessage.getPicUrl(), 1, alarmMessage.getCrypt(),
                        alarmMessage.getRecState(), -1, -1, requeseTime));
            }
            // Fallback load; false keeps it from choosing the video-image path again.
            loadImage(viewHolder, alarmLogInfo, false);
        }

        @Override
        public void onLoadSuccess(AlertImageView alertImageView, String imageKey, Map<String, Bitmap> bitmaps) {
            viewHolder.imageProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the video image URL through AlertImageLoader. The encrypted call is used when
     * getAlarmEncryption is true, and it also passes the serial, checksum and crypt. The listener
     * created here handles every outcome.
     */
    private void displayVideoImage(final ViewHolder viewHolder, AlarmLogInfoEx alarmLogInfo) {
        MyAlertImageLoaderListener myAlertImageLoaderListener = new MyAlertImageLoaderListener(viewHolder, alarmLogInfo);
        // The value tag records which URL this view currently shows.
        viewHolder.image.setTag(R.id.tag_key_value, alarmLogInfo.getVideoImageUrl());
        Map<String, List<com.videogo.model.v3.cateye.FaceRect>> extraMap = null;
        // Extend info from the first tag info goes to the loader as extraMap; it stays null when
        // the alarm has no tag infos.
        if (alarmLogInfo.getAlarmMessage().getValueAddedTagInfos() != null &&
                alarmLogInfo.getAlarmMessage().getValueAddedTagInfos().size() > 0) {
            AlarmTagInfo alarmTagInfo = alarmLogInfo.getAlarmMessage().getValueAddedTagInfos().get(0);
            extraMap = alarmTagInfo.getExtendInfo();
        }
        if (alarmLogInfo.getAlarmEncryption()){
            viewHolder.imageProgress.setVisibility(View.VISIBLE);
            viewHolder.image.setBackgroundResource(R.drawable.default_cover_02_2x);
            AlertImageLoader.getINSTANCE().loadEncryptImage(
                    viewHolder.image,
                    alarmLogInfo.getVideoImageUrl(),
                    alarmLogInfo.getAlarmMessage().getDeviceSerial(),
                    alarmLogInfo.getAlarmMessage().getCheckSum(),
                    alarmLogInfo.getAlarmMessage().getCrypt(),
                    myAlertImageLoaderListener, extraMap
            );
        }else{
            viewHolder.imageProgress.setVisibility(View.VISIBLE);
            viewHolder.image.setBackgroundResource(R.drawable.default_cover_02_2x);
            AlertImageLoader.getINSTANCE().loadImage(viewHolder.image, alarmLogInfo.getVideoImageUrl(), myAlertImageLoaderListener, extraMap);
        }
    }

    /**
     * 获取所有选中的item id
     */
    public List<String> getCheckedIds() {
        // Collects ids whose state is true; false entries left by unchecking are skipped. Order
        // follows the HashMap, not the list.
        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, Boolean> entry : mCheckStates.entrySet()) {
            if (entry.getValue() != null && entry.getValue()) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    /**
     * 全选
     */
    public void checkAll() {
        // Refuses at once when the cap is already reached and reports it through onMaxChecked.
        if (isCheckMaxCount()) {
            if (mOnClickListener != null) {
                mOnClickListener.onMaxChecked(this);
            }
            return;
        }
        for (Object o : mObjects) {
            String id = getItemId(o);
            if (id != null) {
                // Rechecked for each id so selection stops at the cap, counting ids that were
                // already checked. For example, 70 unchecked messages get the first 50 checked,
                // and the loop returns on the 51st. Each check recounts the whole list.
                if (isCheckMaxCount()) {
                    notifyDataSetChanged();
                    return;
                }
                mCheckStates.put(id, true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void uncheckAll() {
        // Drops every state, including ids that are not in the current list.
        mCheckStates.clear();
        notifyDataSetChanged();
    }

    /**
     * 判断是否全部选中
     */
    public boolean isCheckAll() {
        // Headers are skipped, so an empty list or one with only headers counts as all checked.
        for (Object o : mObjects) {
            String id = getItemId(o);
            if (id != null) {
                Boolean b = mCheckStates.get(id);
                if (b == null || !b) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断选中数量是否达到最大值
     */
    public boolean isCheckMaxCount() {
        int count = 0;
        // Counts only checked ids present in the current rows, so stale entries in mCheckStates do
        // not count toward the cap.
        for (Object o : mObjects) {
            String id = getItemId(o);
            if (id != null) {
                Boolean b = mCheckStates.get(id);
                if (b != null && b) {
                    count++;
                }
            }
        }
        return count >= MAX_EDIT_NUM;
    }

    /**
     * 设置项点击事件
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * 设置多选模式
     */
    public void setCheckMode(boolean enabled) {
        // Only a real change acts. Leaving check mode clears all states and refreshes the list,
        // while entering it does not refresh the list by itself.
        if (mCheckMode != enabled) {
            mCheckMode = enabled;
            if (!mCheckMode) {
                uncheckAll();
            }
        }
    }

    /**
     * 设置禁止弹出菜单
     */
    public void setNoMenu(boolean mNoMenu) {
        this.mNoMenu = mNoMenu;
    }

    /**
     * Rebuilds mObjects from objects, putting a Calendar header before each message whose day
     * differs from the previous message's. For example, alarms at 9:00 and 15:00 on one day and
     * one on the day before give header, alarm, alarm, header, alarm. Input order is kept, so a
     * day appearing again after another day gets a second header. A null list returns early and
     * changes nothing. This method does not call notifyDataSetChanged.
     */
    public void setList(List<? extends Object> objects) {
        if (objects == null) {
            return;
        }

        List<Object> list = new ArrayList<Object>();
        Map<String, Boolean> oldCheckStates = mCheckStates;
        // A new map replaces the old one, so true states for ids missing from objects are dropped;
        // only true states of ids still present are copied over.
        mCheckStates = new HashMap<String, Boolean>();

        mLastDate = null;
        // One Calendar is reused for every message, so headers are stored as clones; otherwise
        // later messages would change them.
        Calendar msgDate = Calendar.getInstance();

        try {
            for (Object o : objects) {
                String id = getItemId(o);
                if (o instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessage = (LeaveMessageItem) o;
                    msgDate.setTimeInMillis(leaveMessage.getLeaveMessage().getCreateTime());
                } else if (o instanceof AlarmLogInfoEx) {
                    AlarmLogInfoEx alarmLogInfo = (AlarmLogInfoEx) o;
                    msgDate.setTimeInMillis(alarmLogInfo.getAlarmMessage().getAlarmStartTime());
                } else if (o instanceof SquareMessage) {
                    SquareMessage squareMessage = (SquareMessage) o;
                    // The creatTime text must match mDateFormat. A ParseException here ends the
                    // loop, so the items before it are kept and everything after it is dropped.
                    // The partial list is still assigned below. A message without creatTime keeps
                    // the date as it stands, as an unhandled type does.
                    if (squareMessage.creatTime != null) {
                        msgDate.setTime(mDateFormat.parse(squareMessage.creatTime));
                    }
                } else if (o instanceof PushMessage) {
                    PushMessage pushMessage = (PushMessage) o;
                    msgDate.setTime(new Date(pushMessage.getPushTime()));
                } else if (o instanceof AlarmMessage) {
                    AlarmMessage alarmLog = (AlarmMessage) o;
                    msgDate.setTimeInMillis(alarmLog.getAlarmStartTime());
                }
                // Compares with the last header, not the last message. The two are equivalent
                // because a header is added at every day change.
                if (mLastDate == null || !DateTimeUtil.isSameDate(mLastDate, msgDate)) {
                    mLastDate = (Calendar) msgDate.clone();
                    list.add(mLastDate);
                }
                list.add(o);

                Boolean b = oldCheckStates.get(id);
                if (b != null && b) {
                    mCheckStates.put(id, true);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mObjects = list;
    }


    @Override
    public void onClick(View v) {
        // Builds a join point from the static onClickJoinPoint and hands it to LogInject before
        // any click handling; the static block runs initJoinPoints so the field is set by then.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        LogInject.aspectOf().injectClick(point);
        int id = v.getId();
        if (id == R.id.message_layout) {
            // Position set on each bind in getView.
            int position = (Integer) v.getTag(R.id.tag_key_position);
            if (mCheckMode) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                ImageView checkBox = viewHolder.check;
                // Unchecking is always allowed; only selecting a new row is blocked at the cap.
                if (!checkBox.isSelected() && isCheckMaxCount()) {//当前未选中且数量已达上限则不允许选中
                    if (mOnClickListener != null) {
                        mOnClickListener.onMaxChecked(this);
                    }
                    return;
                }
                // The view's selected flag is toggled first and then copied into mCheckStates, so
                // both agree. An item without an id stores nothing.
                checkBox.setSelected(!checkBox.isSelected());
                String id1 = getItemId(getItem(position));
                if (id1 != null) {
                    mCheckStates.put(id1, checkBox.isSelected());
                }
                if (mOnClickListener != null) {
                    mOnClickListener.onCheckClick(this, checkBox, position, checkBox.isSelected());
                }
            } else {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(this, v, position);
                }
            }
        } else if (id == R.id.message_check) {
            int position = (Integer) v.getTag(R.id.tag_key_position);
            boolean checked = ((CheckBox) v).isChecked();
            if (mOnClickListener != null) {
                mOnClickListener.onCheckClick(this, v, position, checked);
            }
        }
    }

    /**
     * Static part describing onClick(View), built once by initJoinPoints when the class loads.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;
    /** aspectj生成方法，请勿修改 **/
    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("MessageListAdapter.java", MessageListAdapter.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.videogo.message.MessageListAdapter", "android.view.View", "v",
                "", "void"), 792);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Menu items and the long-click callback appear only outside check mode and only when
        // menus are allowed.
        if (!mCheckMode && !mNoMenu) {
            menu.add(0, MENU_DEL_ID, 0, mContext.getString(R.string.delete));
            int position = (Integer) v.getTag(R.id.tag_key_position);
            menu.add(0, MENU_MORE_ID, 0, mContext.getString(R.string.tab_more));
            if (mOnClickListener != null) {
                mOnClickListener.onItemLongClick(this, v, position);
            }
        }
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Only the first row is pinned. After setList with a non-empty result, that row is always
        // a date header.
        return position == 0;
    }

    /**
     * Child views cached per row; date rows fill only timeText, so every other field is null for
     * them.
     */
    public class ViewHolder {
        public ImageView check;
        public TextView timeText;
        public ViewGroup layout;
        public TextView from;//来源
        public TextView fromTip;//来源提示
        public TextView type;//类型
        public AlertImageView image;//图片信息
        public ProgressBar imageProgress;
        public ImageView unread;
        public TextView detectionType; //告警标签信息
        public TextView picDisplayText; // 图片显示文本

        private ViewHolder() {}
    }
}
