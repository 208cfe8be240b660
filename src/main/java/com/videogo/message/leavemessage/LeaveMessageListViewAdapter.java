/*
 * Backs a list view of leave messages for one device. Each item becomes either a voice-message row
 * or a video-message row, chosen by its content type and drawn from one shared list. The
 * constructor reads the device from the local cache, notes the screen width, prepares a Glide
 * builder for video thumbnails and starts an asynchronous avatar load. getView reuses holders kept
 * as view tags and fills in the time header, owner, status and thumbnail. Taps go through one
 * click listener, which reads the row position from the view tag and posts an action code to the
 * Handler, with the position in arg1 and the item in obj.
 */
package com.videogo.message.leavemessage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.device.DeviceCategory;
import com.videogo.exception.GlideExtraException;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.R;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description : 留言列表adapter
 */
public class LeaveMessageListViewAdapter extends BaseAdapter {

    public static final String TAG = "LeaveMessageListViewAdapter";
    public final Context mContext;
    /**
     * Serial used only in the constructor, to look up mDeviceInfo.
     */
    public String mDeviceSerial = null;

    /**
     * Read once from the local device cache. When it is null, setOwnerView takes the camera-name
     * branch.
     */
    public DeviceInfo mDeviceInfo = null;
    /**
     * Receives the MSG_* codes. A null handler turns sendMessage into a no-op.
     */
    public Handler mHandler = null;
    /**
     * Backing list for every row. None of the mutators below call notifyDataSetChanged, so the
     * list view redraws only after that is called.
     */
    public List<LeaveMessageItem> mList = null;
    /**
     * Attached to a row only when the row is first inflated, so it must be set before rows are
     * created to reach them.
     */
    public View.OnCreateContextMenuListener mOnCreateContextMenuListener = null;
    /**
     * Screen width in pixels, used by setVoiceMialState to size the voice bubble.
     */
    public int mScreenWidth = 0;
    /**
     * Stays null until the Glide bitmap arrives. Rows bound before then show the default owner
     * icon, and nothing triggers a redraw when the avatar lands.
     */
    public Bitmap mUserAvater = null;

    /**
     * View type ids returned by getItemViewType. They must lie in 0..TYPE_MAX_COUNT-1, as
     * BaseAdapter requires.
     */
    public static final int TYPE_VOICE_MAIL = 0;
    public static final int TYPE_VIDEO_MAIL = 1;

    public static final int TYPE_MAX_COUNT = 2;//number of view types
    /**
     * Action codes sent to mHandler as Message.what.
     */
    public static final int MSG_PLAY_LEAVE_MESSAGE = 100;
    public static final int MSG_SEND_LEAVE_MESSAGE = 101;
    public static final int MSG_READ_LEAVE_MESSAGE = 102;
    public static final int MSG_SAVE_LEAVE_MESSAGE = 103;
    public static final int MSG_STOP_LEAVE_MESSAGE = 104;
    /**
     * Pattern for today's date string. setCreateDataTv looks for it inside the formatted create
     * time.
     */
    public static final String DATA_FORMAT = "yyyy-MM-dd";

    /**
     * Shared builder holding the placeholder and error drawables. Each video row starts a fresh
     * request from it with load().
     */
    public RequestBuilder<Drawable> mImageRequestBuilder;

    /**
     * 语音留言
     */
    public static class VoiceMailViewHolder extends BaseViewHolder {

        /**
         * Shown while an item status is 1, 5 or 9.
         */
        public ProgressBar sendingPb;

        public TextView contentDurationTv;

        /**
         * Shown and clickable while an item status is 2, 6 or 10. The click listener maps those
         * statuses to send, play and save.
         */
        public ImageView tipIv;

        /**
         * Volume icon that animates by volume height while playing.
         */
        public ImageView playStatusIv;
    }

    /**
     * 视频留言
     */
    public static class VideoMailViewHolder extends BaseViewHolder {
        /**
         * Thumbnail loaded through mImageRequestBuilder, or the cover drawable when there is no
         * picture URL.
         */
        public ImageView msgPicIv;

        /**
         * Play button. Its tag holds the row position.
         */
        public ImageView playIv;
    }

    public LeaveMessageListViewAdapter(Context context, String deviceSerial, Handler handler) {
        mContext = context;
        mDeviceSerial = deviceSerial;
        // local() reads cached data only, so a device that is not cached leaves mDeviceInfo null.
        mDeviceInfo = DeviceRepository.getDevice(mDeviceSerial, DeviceDataSource.ALL_FILTER).local();
        mList = new ArrayList<>();
        mHandler = handler;
        mScreenWidth = LocalInfo.getInstance().getScreenWidth();
        mImageRequestBuilder = Glide.with(mContext)
                .asDrawable()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.leavevideo_cover)
                        .error(R.drawable.event_list_fail_pic));

        // Asynchronous. Returns before the avatar bitmap is available.
        getHeadshot();
    }

    /**
     * Loads the current user's avatar as a bitmap into mUserAvater, and only when the cached user
     * has a non-empty avatar path.
     */
    private void getHeadshot() {
        UserInfo userInfo = UserRepository.getUserInfo().local();
        if (userInfo != null) {
            String headshotPath = userInfo.getAvatarPath();
            if (!TextUtils.isEmpty(headshotPath)) {
                Glide.with(mContext).asBitmap()
                        .load(headshotPath)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mUserAvater = resource;
                            }
                        });
            }
        }


    }

    /**
     * Fields shared by both row types. ownerNameTv and contentNewIv are bound only for video rows.
     */
    public static class BaseViewHolder {
        public TextView createDataTv;

        public ViewGroup contentLy;

        public ImageView ownerIv;

        public TextView ownerNameTv;

        public ImageView contentNewIv;
    }

    /**
     * Content type 2 maps to video. Type 1 and every unknown type fall back to voice. The item
     * must be non-null.
     */
    private int getItemType(LeaveMessageItem item) {
        int type;
        switch (item.getLeaveMessage().getContentType()) {
            case 1:
                type = TYPE_VOICE_MAIL;
                break;
            case 2:
                type = TYPE_VIDEO_MAIL;
                break;
            default:
                type = TYPE_VOICE_MAIL;
                break;
        }
        return type;
    }

    /**
     * Packs the action code, row position and item into a pooled Message.
     */
    private void sendMessage(int what, int arg1, Object data) {
        if (mHandler == null) {
            return;
        }

        Message message = mHandler.obtainMessage();
        message.what = what;
        message.arg1 = arg1;
        message.obj = data;

        mHandler.sendMessage(message);
    }

    /**
     * Shows a time header only when this message is more than a minute older than the row above.
     * Example: the previous item was created 30 000 ms after this one, 30 000 ≤ 60 000, so the
     * header is hidden. Position 0 has no previous item (getItem returns null), so its header
     * shows whenever a time string exists.
     */
    private void setCreateDataTv(int position, TextView createTv) {
        LeaveMessageItem item = getItem(position);

        if (item == null) {
            return;
        }

        LeaveMessageItem previousItem = getItem(position - 1);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String todayStr = (String)DateFormat.format(DATA_FORMAT, calendar);
        String createTimeStr = DateTimeUtil.formatTimeToYMDHMS(item.getLeaveMessage()
                .getCreateTime());

        boolean needSet = true;
        // A null formatted time hides the header.
        if (createTimeStr == null) {
            needSet = false;
        } else if (previousItem != null && previousItem.getLeaveMessage().getCreateTime() > 0
                && previousItem.getLeaveMessage().getCreateTime() - DateTimeUtil
                .get19TimeInMillis(createTimeStr) <= 60 * 1000) {
            needSet = false;
        }

        if (needSet) {
            // Full "yyyy-MM-dd HH:mm:ss" strings are 19 characters. A time from today is first cut
            // at the last colon to "yyyy-MM-dd HH:mm", then substring(11) leaves just "HH:mm".
            if (createTimeStr.contains(todayStr) && createTimeStr.length() == 19) {
                if (createTimeStr.contains(":")) {
                    createTimeStr = createTimeStr.substring(0, createTimeStr.lastIndexOf(":"));
                }
                createTimeStr = createTimeStr.substring(11, createTimeStr.length());
            } else {
                // Other days keep the date and drop only the seconds, giving "yyyy-MM-dd HH:mm".
                if (createTimeStr.contains(":")) {
                    createTimeStr = createTimeStr.substring(0, createTimeStr.lastIndexOf(":"));
                }
            }
            createTv.setText(createTimeStr);
            createTv.setVisibility(View.VISIBLE);
        } else {
            createTv.setVisibility(View.GONE);
        }
    }

    /**
     * Story-machine devices always show a fixed bear icon and name. Every other device shows the
     * camera name, looked up in the local cache by serial and channel number.
     */
    private void setOwnerView(LeaveMessageItem item, ImageView ownerIcon, TextView ownerName) {
        if (mDeviceInfo != null && mDeviceInfo.getEnumModel()
                .getCategory() == DeviceCategory.STORY_MACHINE) {
            ownerIcon.setImageResource(R.drawable.default_image_bear_2x);
            ownerName.setText(R.string.oblatix_bear);
        } else {
            ownerIcon.setImageResource(R.drawable.video_mail_owner);
            String cameraId = item.getLeaveMessage().getDeviceSerial();
            int cameraNo = item.getChannelNo();
            CameraInfo cameraInfo = CameraRepository.getCamera(cameraId, cameraNo).local();
            // When no camera name is found, the name view is cleared.
            if (cameraInfo != null && cameraInfo.getCameraName() != null) {
                ownerName.setText(cameraInfo.getCameraName());
            } else {
                ownerName.setText("");
            }
        }
    }

    /**
     * Appends without a bounds or duplicate check.
     */
    public void addItem(LeaveMessageItem item) {
        mList.add(item);
    }

    /**
     * Leaves the list instance in place, so getList references stay valid.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
        }
    }

    @Override
    public int getCount() {
        int count = 0;

        if (mList != null) {
            count = mList.size();
        }
        return count;
    }

    @Override
    public LeaveMessageItem getItem(int position) {
        // Out-of-range positions give null instead of throwing. setCreateDataTv relies on this
        // when it asks for position - 1 at row 0.
        if (position < 0 || getCount() <= position) {
            return null;
        }

        return mList.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        LogUtil.infoLog(TAG, "getItemId arg0:" + arg0);
        // The row position itself serves as the id, so ids are not stable across inserts and
        // removals.
        return arg0;
    }

    @Override
    public int getItemViewType(int position) {
        LeaveMessageItem item = getItem(position);

        // Shares its mapping with getView, so recycled views passed back always match the branch
        // that inflates them.
        return getItemType(item);
    }

    public List<LeaveMessageItem> getList() {
        return mList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VoiceMailViewHolder voiceHolder = null;
        VideoMailViewHolder videoHolder = null;
        final LeaveMessageItem item = getItem(position);

        if (item == null) {
            // Position is outside the list. The given convertView, which may be null, is returned
            // as is.
            return convertView;
        }

        int type = getItemType(item);

        View view = null;
        if (type == TYPE_VOICE_MAIL) {
            if (convertView == null) {
                voiceHolder = new VoiceMailViewHolder();

                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.voice_mail_list_item, parent, false);
                voiceHolder.createDataTv = (TextView) view.findViewById(R.id.voice_create_data_tv);
                voiceHolder.tipIv = (ImageView) view.findViewById(R.id.tip_imageview);
                voiceHolder.sendingPb = (ProgressBar) view.findViewById(R.id.sending_pb);
                voiceHolder.contentLy = (ViewGroup) view.findViewById(R.id.voice_mail_content_ly);
                voiceHolder.contentDurationTv = (TextView) view.findViewById(R.id.content_duration_tv);
                voiceHolder.playStatusIv = (ImageView) view.findViewById(R.id.play_status_imageview);
                voiceHolder.ownerIv = (ImageView) view.findViewById(R.id.owner_imageview);

                // Listeners are attached once at inflation and shared by all rows. The position
                // they need travels in the tag.
                voiceHolder.contentLy.setOnClickListener(mOnClickListener);
                voiceHolder.contentLy.setTag(position);
                voiceHolder.contentLy.setOnCreateContextMenuListener(mOnCreateContextMenuListener);
                voiceHolder.tipIv.setOnClickListener(mOnClickListener);
                voiceHolder.tipIv.setTag(position);

                view.setTag(voiceHolder);
            } else {
                view = convertView;
                voiceHolder = (VoiceMailViewHolder) view.getTag();
            }

            // Picks up the avatar only if it has already loaded by the time this row binds.
            if (mUserAvater != null) {
                voiceHolder.ownerIv.setImageBitmap(mUserAvater);
            } else {
                voiceHolder.ownerIv.setImageResource(R.drawable.voice_mail_owner);
            }

            setCreateDataTv(position, voiceHolder.createDataTv);
            setVoiceMialState(item, voiceHolder);

            // Tags are rewritten on every bind because a recycled view may now stand for a
            // different position. The click listener reads them.
            voiceHolder.contentLy.setTag(position);
            voiceHolder.tipIv.setTag(position);
            view.setTag(voiceHolder);
        } else {
            if (convertView == null) {
                videoHolder = new VideoMailViewHolder();

                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.video_mail_list_item, parent, false);
                videoHolder.createDataTv = (TextView) view.findViewById(R.id.create_data_tv);
                videoHolder.ownerIv = (ImageView) view.findViewById(R.id.owner_imageview);
                videoHolder.ownerNameTv = (TextView) view.findViewById(R.id.owner_name_tv);
                videoHolder.contentLy = (ViewGroup) view.findViewById(R.id.video_mail_content_ly);
                videoHolder.msgPicIv = (ImageView) view.findViewById(R.id.msg_pic_imageview);
                videoHolder.msgPicIv.setDrawingCacheEnabled(false);
                videoHolder.msgPicIv.setWillNotCacheDrawing(true);
                videoHolder.playIv = (ImageView) view.findViewById(R.id.video_play_imageview);
                videoHolder.contentNewIv = (ImageView) view.findViewById(R.id.content_new_imageview);

                videoHolder.contentLy.setOnClickListener(mOnClickListener);
                videoHolder.contentLy.setTag(position);
                videoHolder.contentLy.setOnCreateContextMenuListener(mOnCreateContextMenuListener);
                videoHolder.playIv.setOnClickListener(mOnClickListener);
                videoHolder.playIv.setTag(position);

                view.setTag(videoHolder);
            } else {
                view = convertView;
                videoHolder = (VideoMailViewHolder) view.getTag();
            }

            setOwnerView(item, videoHolder.ownerIv, videoHolder.ownerNameTv);

            // Cancels any load still pending from this view's previous binding, so an old
            // thumbnail cannot land in the new row.
            Glide.with(mContext)
                    .clear(videoHolder.msgPicIv);

            if (!CommonUtils.isBlankExt(item.getLeaveMessage().getMsgPicUrl())) {
                videoHolder.msgPicIv.setImageBitmap(null);
                final VideoMailViewHolder finalVideoHolder = videoHolder;
                mImageRequestBuilder.load(new MessageImageUrl(item.getLeaveMessage().getMsgPicUrl()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Errors flagged by GlideExtraException get the encrypted-image
                                // drawable. Returning true stops Glide from applying the builder's
                                // error drawable. Returning false lets that drawable show.
                                boolean hasError = GlideExtraException
                                        .hasExtraError(e);
                                if (hasError) {
                                    finalVideoHolder.msgPicIv.setImageResource(R.drawable.alarm_encrypt_image_mid);
                                }
                                return hasError;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide set the drawable on the target as
                                // usual.
                                return false;
                            }
                        })
                        .into(videoHolder.msgPicIv);
            } else {
                videoHolder.msgPicIv.setImageResource(R.drawable.leavevideo_cover);
            }

            setCreateDataTv(position, videoHolder.createDataTv);

            // Message status 0 shows the new marker. The same value gates MSG_READ_LEAVE_MESSAGE
            // in the click listener.
            if (item.getLeaveMessage().getStatus() == 0) {
                videoHolder.contentNewIv.setVisibility(View.VISIBLE);
            } else {
                videoHolder.contentNewIv.setVisibility(View.GONE);
            }

            videoHolder.contentLy.setTag(position);
            videoHolder.playIv.setTag(position);
            view.setTag(videoHolder);
        }

        return view;
    }

    /**
     * Both status views are hidden first, so statuses outside the switch show neither on a
     * recycled row.
     */
    private void setVoiceMialState(LeaveMessageItem item, VoiceMailViewHolder holder) {
        int state = item.getItemStatus();

        holder.tipIv.setVisibility(View.GONE);
        holder.sendingPb.setVisibility(View.GONE);

        switch (state) {
            case 1:
                holder.sendingPb.setVisibility(View.VISIBLE);
                break;

            case 2:
                holder.tipIv.setVisibility(View.VISIBLE);
                break;

            case 5:
                holder.sendingPb.setVisibility(View.VISIBLE);
                break;

            case 6:
                holder.tipIv.setVisibility(View.VISIBLE);
                break;

            case 9:
                holder.sendingPb.setVisibility(View.VISIBLE);
                break;

            case 10:
                holder.tipIv.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        int playState = item.getPlayStatus();
        int height = item.getVolumeHeight();

        // Play states 2 and 3 pick an icon by volume height. For example, a height of 45 is not
        // below 20 but is below 60, which gives volume2. All other play states show volume3.
        if (playState == 2 || playState == 3) {
            if (height < 20) {
                holder.playStatusIv.setImageResource(R.drawable.voice_mail_volume1);
            } else if (height < 60) {
                holder.playStatusIv.setImageResource(R.drawable.voice_mail_volume2);
            } else {
                holder.playStatusIv.setImageResource(R.drawable.voice_mail_volume3);
            }
        } else {
            holder.playStatusIv.setImageResource(R.drawable.voice_mail_volume3);
        }

        holder.contentDurationTv.setText(mContext
                .getString(R.string.leave_message_duration, item.getLeaveMessage().getDuration()));

        // Free width is the screen width minus 190 dp, clamped at 0. The bubble is 70 dp plus
        // duration × space / 15. Example: at 3 px per dp and 1080 px width, space = 1080 − 570 =
        // 510. A duration of 6 gives 6 × 510 / 15 = 204, and 204 + 210 = 414 px. Multiplying
        // before dividing keeps the integer precision.
        int space = Math.max(
                0, (mScreenWidth - CommonUtils.dip2px(mContext, 40 * 3 + 70)));

        int widthX = item.getLeaveMessage().getDuration() * space / 15;

        widthX = CommonUtils.dip2px(mContext, 70) + widthX;

        LinearLayout.LayoutParams voiceMailLp = new LinearLayout.LayoutParams(
                widthX, CommonUtils.dip2px(mContext, 50));
        holder.contentLy.setLayoutParams(voiceMailLp);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemType can return.
        return TYPE_MAX_COUNT;
    }

    /**
     * 插入一条数据给UI使用
     */
    public void insertItem(int postion, LeaveMessageItem item) {
        // postion must be in 0..size, or List.add throws.
        mList.add(postion, item);
    }

    public void removeItem(LeaveMessageItem item) {
        // Removes the first element equal to item, using LeaveMessageItem.equals.
        mList.remove(item);
    }

    /**
     * Matches message ids case-insensitively and removes only the first match. Returning straight
     * after the removal keeps the loop from running on with its stale size.
     */
    public void removeItem(String msgId) {
        if (msgId == null || mList == null) {
            return;
        }

        int size = mList.size();
        LeaveMessageItem item = null;
        for (int i = 0; i < size; i++) {
            item = mList.get(i);
            if (item.getLeaveMessage().getMessageId().equalsIgnoreCase(msgId)) {
                mList.remove(item);
                return;
            }
        }
    }

    public void setOnCreateContextMenuListener(View.OnCreateContextMenuListener listener) {
        mOnCreateContextMenuListener = listener;
    }

    /**
     * One listener serves every row. It branches on the clicked view's id and reads the target
     * position from its tag.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position written during the last bind.
            int position = (Integer) v.getTag();

            LeaveMessageItem item = getItem(position);
            int viewId = v.getId();

            if (viewId == R.id.voice_mail_content_ly) {
                // With play state 1 or 2 this sends PLAY, and then the check below also sends
                // STOP, because the state is non-zero. Both codes reach the handler, in that
                // order.
                if (item.getPlayStatus() == 1
                        || item.getPlayStatus() == 2) {
                    sendMessage(MSG_PLAY_LEAVE_MESSAGE, position, item);
                }

                if (item.getPlayStatus() != 0) {
                    sendMessage(MSG_STOP_LEAVE_MESSAGE, position, item);
                } else {
                    // Idle and unread: play only for item statuses 2, 3, 4, 6, 7 or 10.
                    if (item.getLeaveMessage().getStatus() == 0) {
                        int status = item.getItemStatus();
                        if (status == 2
                                || status == 3
                                || status == 4
                                || status == 6
                                || status == 7
                                || status == 10) {
                            sendMessage(MSG_PLAY_LEAVE_MESSAGE, position, item);
                        }
                    }
                }
            } else if (viewId == R.id.tip_imageview) {
                // These are the statuses that make the tip icon visible: 2 sends, 6 plays, 10
                // saves.
                int status = item.getItemStatus();
                switch (status) {

                    case 2:
                        sendMessage(MSG_SEND_LEAVE_MESSAGE, position, item);
                        break;

                    case 6:
                        sendMessage(MSG_PLAY_LEAVE_MESSAGE, position, item);
                        break;

                    case 10:
                        sendMessage(MSG_SAVE_LEAVE_MESSAGE, position, item);
                        break;

                    default:
                        break;
                }
            } else if (viewId == R.id.video_play_imageview) {
                // The video play button acts only for item statuses 4, 6 or 7.
                int status = item.getItemStatus();
                if (status == 4
                        || status == 6
                        || status == 7) {
                    sendMessage(MSG_PLAY_LEAVE_MESSAGE, position, item);
                }
            } else if (viewId == R.id.video_mail_content_ly) {
                // Tapping a video row only marks an unread message as read. Playback comes from
                // the play button.
                if (item.getLeaveMessage().getStatus() == 0) {
                    sendMessage(MSG_READ_LEAVE_MESSAGE, position, item);
                }
            }
        }
    };
}
