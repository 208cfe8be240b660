/*
 * Backs a ListView of leave messages for one device. It holds LeaveMessageItem rows and picks one
 * of five row layouts for each item from the message content type and the sender. It then binds
 * the time, avatar, send state, play animation and a Glide-loaded, possibly encrypted cover image
 * into recycled view holders. Taps on row parts do no work in place: the shared click listener
 * reads the row position from the view tag and posts an MSG_* code, the position and the item to
 * the caller's Handler. The user avatar and the baby machine profile and avatar load
 * asynchronously into fields that later binds read.
 */
package com.videogo.message.leavemessage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.device.DeviceCategory;
import com.videogo.device.YSDeviceCategory;
import com.videogo.exception.GlideExtraException;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.leavemessage.LeaveMessageHelper;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.MessageUtil;
import com.videogo.message.MessageUtils;
import com.videogo.message.R;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.stat.HikStat;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LeaveMessageAdapter extends BaseAdapter {
    /**
     * Pattern for today's date. It is matched against each message's formatted creation time to
     * decide whether the date part can be dropped from the displayed time.
     */
    public static final String DATA_FORMAT = "yyyy-MM-dd";

    public static final String TAG = "LeaveMessageAdapter";

    /**
     * Must equal the number of TYPE_LEAVE_* values, 0 through 4. getItemViewType returns those
     * values directly, and ListView requires every view type to be below getViewTypeCount.
     */
    public static final int TYPE_MAX_COUNT = 5;

    /**
     * Row view types chosen by getItemType. Each maps to its own layout and holder class in
     * getView, so ListView recycles views only within the same type.
     */
    public static final int TYPE_LEAVE_VOICE = 0;

    public static final int TYPE_LEAVE_VIDEO = 1;

    public static final int TYPE_LEAVE_TEXT = 2;

    public static final int TYPE_LEAVE_IMAGE = 3;

    /**
     * Voice sent by anyone other than the signed-in account on a watch or story machine, including
     * the device itself. It uses the other-sender layout, which shows a name and an avatar.
     */
    public static final int TYPE_LEAVE_OTHER_VOICE = 4;

    /**
     * Handler message codes posted by sendMessage. For every code, arg1 carries the row position
     * and obj carries the LeaveMessageItem of that row.
     */
    public static final int MSG_PLAY_LEAVE_MESSAGE = 100;

    public static final int MSG_SEND_LEAVE_MESSAGE = 101;

    public static final int MSG_READ_LEAVE_MESSAGE = 102;

    public static final int MSG_SAVE_LEAVE_MESSAGE = 103;

    public static final int MSG_STOP_LEAVE_MESSAGE = 104;

    public static final int MSG_PLAY_LEAVE_VIDEO_MESSAGE = 105;

    /**
     * The Activity given to the constructor. Every row casts it to
     * View.OnCreateContextMenuListener, so an Activity that does not implement that interface
     * makes the first bind throw ClassCastException.
     */
    public final Context mContext;

    public String mDeviceSerial = null;

    /**
     * Device record read once in the constructor. It may be null, and each later use checks for
     * null before reading the model or category.
     */
    public DeviceInfo mDeviceInfo = null;

    /**
     * Receives every click action. When it is null, sendMessage drops the message and taps have no
     * effect.
     */
    public Handler mHandler = null;

    /**
     * Rows in display order. Indexes into this list are what the row views carry in their tags and
     * what Handler messages carry in arg1, so any change to the list must be followed by
     * notifyDataSetChanged.
     */
    public List<LeaveMessageItem> mList = null;

    public LeaveMessageHelper mLeaveMessageHelper = null;

    /**
     * Screen width in pixels, used to stretch voice bubbles in proportion to message duration.
     */
    public int mScreenWidth = 0;

    /**
     * Set only from the Glide callback in getHeadshot. While it is null, own-message rows leave
     * their avatar view unchanged.
     */
    public Bitmap mUserAvater = null;

    /**
     * Avatar bitmap of the baby machine, replaced asynchronously by updateBabyMachineInfo. A null
     * profile lookup does not clear it.
     */
    public Bitmap mBabyMachineAvater = null;

    /**
     * Profile of the baby machine. It is refreshed on each updateBabyMachineInfo call and may
     * become null.
     */
    public BabyMachineInfo mBabyMachineInfo = null;

    /**
     * Glide builder with the cover placeholder and the failure image. Video and image rows both
     * use it for their picture requests.
     */
    public RequestBuilder<Drawable> mImageRequestBuilder;

    /**
     * Bitmap builder that shows the default user avatar until another member's head picture
     * arrives.
     */
    public final RequestBuilder<Bitmap> otherMessageHead;

    /**
     * Shared by every clickable row part. The row position comes from the view tag, which each
     * handle* method rewrites on every bind so that a recycled view resolves to the row it
     * currently shows.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be an Integer. Each view that gets this listener is tagged with its
            // position in the same handle* call that registers the listener.
            final int position = (Integer) v.getTag();
            final LeaveMessageItem item = getItem(position);

            // The message id is compared with the account id and the device serial to classify the
            // sender. It stays empty when the item or its message is missing.
            String messageId = "";
            if (item != null && item.getLeaveMessage() != null) {
                messageId = item.getLeaveMessage().getMessageId();
            }
            boolean isLocalAccount = false;
            boolean isOther = false;
            // A null account id becomes an empty string so the comparison below always has a
            // string to compare with.
            String deviceMessageId = LocalInfo.getInstance().getUserID() == null ? "" :
                    LocalInfo.getInstance().getUserID();

            // 是自己账户发的
            if (TextUtils.equals(messageId, deviceMessageId)) {
                isLocalAccount = true;
            }
            // 不是设备发的
            else if (!TextUtils.equals(messageId, mDeviceSerial)) {
                isOther = true;
            }

            final int id = v.getId();
            // A voice-type message (content type 1) that carries text is display-only, so tapping
            // its bubble does nothing.
            if (id == R.id.voice_content_ly) {
                if (item != null && item.getLeaveMessage() != null
                        && (item.getLeaveMessage().getContentType() == 1
                        && !TextUtils.isEmpty(item.getLeaveMessage().getTextMessage()))) {
                    return;
                }
                if (MessageUtils.isWatchDevice(mDeviceSerial) && isLocalAccount) {
                    HikStat.onEvent(19130);
                }
                if (MessageUtils.isWatchDevice(mDeviceSerial) && isOther) {
                    HikStat.onEvent(19129);
                }
                // Any nonzero play status counts as active, so the tap sends a stop. From the idle
                // status 0, only item statuses 2, 3, 4, 6, 7, 8 and 10 start playback; every other
                // status ignores the tap.
                if (item.getPlayStatus() != 0) {
                    sendMessage(MSG_STOP_LEAVE_MESSAGE, position, item);
                } else {
                    switch (item.getItemStatus()) {
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                        case 8:
                        case 10:
                            sendMessage(MSG_PLAY_LEAVE_MESSAGE, position, item);
                            break;
                        default:
                    }
                }
            } else if (id == R.id.send_tip_iv) {
                // 重新发送或保存留言
                switch (item.getItemStatus()) {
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
                }
            } else if (id == R.id.play_iv) {
                // The statistics event is counted for any tap on a watch, whatever the sender.
                if (MessageUtils.isWatchDevice(mDeviceSerial)) {
                    HikStat.onEvent(19134);
                }
                // Story machines always request video playback. Other devices start playback only
                // for item statuses 4 through 8.
                if (MessageUtils.isStoryMachine(mDeviceSerial)) {
                    sendMessage(MSG_PLAY_LEAVE_VIDEO_MESSAGE, position, item);
                } else {
                    switch (item.getItemStatus()) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            sendMessage(MSG_PLAY_LEAVE_MESSAGE, position, item);
                            break;
                    }
                }
            } else if (id == R.id.video_content_ly
                    || id == R.id.baby_qa_text_ly) {
                HikStat.onEvent(19132);
                if (MessageUtils.isStoryMachine(mDeviceSerial)) {
                    sendMessage(MSG_PLAY_LEAVE_VIDEO_MESSAGE, position, item);
                } else {
                    boolean playing = item.getPlayStatus() != 0;
                    if (playing) {
                        // 停止播放
                        sendMessage(MSG_STOP_LEAVE_MESSAGE, position, item);
                    } else {
                        // 状态未读才触发已读接口
                        if (item.getLeaveMessage().getStatus() == 0) {
                            sendMessage(MSG_READ_LEAVE_MESSAGE, position, item);
                        }
                    }
                }
            } else if (id == R.id.image_content_ly) {
                HikStat.onEvent(19131);
            }
        }
    };

    /**
     * The context must be an Activity so that the helper can be bound to its Application. The
     * device record and the avatars are fetched only here and in later binds, so a new device
     * record needs a new adapter.
     */
    public LeaveMessageAdapter(Activity context, String deviceSerial, Handler handler) {
        mContext = context;
        mDeviceSerial = deviceSerial;
        // The lookup result may be null when the device is not stored locally. Every use checks
        // for that.
        mDeviceInfo = DeviceRepository.getDevice(mDeviceSerial, DeviceDataSource.ALL_FILTER).local();
        mLeaveMessageHelper = LeaveMessageHelper.getInstance(context.getApplication());
        mList = new ArrayList<LeaveMessageItem>();
        mHandler = handler;
        mScreenWidth = LocalInfo.getInstance().getScreenWidth();
        // Built once and reused for every row, so the placeholder and error images are the same
        // across video and image rows.
        mImageRequestBuilder = Glide.with(mContext).asDrawable().apply(
                new RequestOptions().placeholder(R.drawable.leavevideo_cover).error(R.drawable.event_list_fail_pic));

        otherMessageHead = Glide.with(mContext).asBitmap().apply(
                new RequestOptions().placeholder(R.drawable.default_user_avatar));

        // Runs last because it uses mDeviceInfo and mContext, both set above. Its bitmaps arrive
        // later through Glide callbacks.
        getHeadshot();
    }

    /**
     * 获取用户头像
     */
    private void getHeadshot() {

        // Loads the account avatar into mUserAvater in the background. A missing profile or an
        // empty avatar path leaves the field null.
        UserInfo userInfo = UserRepository.getUserInfo().local();
        if (userInfo != null) {
            String urlConverted = userInfo.getAvatarPath();
            if (!TextUtils.isEmpty(urlConverted)) {
                Glide.with(mContext).asBitmap().load(urlConverted).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mUserAvater = resource;
                    }
                });
            }
        }
        // Only story machines and watches have a baby machine profile to prefetch here.
        if (mDeviceInfo != null && (mDeviceInfo.getEnumModel().getCategory() == DeviceCategory.STORY_MACHINE
                || mDeviceInfo.getYsDeviceCategory() == YSDeviceCategory.Watch)) {
            updateBabyMachineInfo();
        }
    }

    /**
     * Appends without notifying the list view, so the caller must call notifyDataSetChanged. The
     * device serial is stamped onto the message so that image decryption in the video and image
     * rows can read it. A null item is still appended, and it is then bound as an empty row.
     */
    public void addItem(LeaveMessageItem item) {
        if (item != null && item.getLeaveMessage() != null) {
            item.getLeaveMessage().setDeviceSerial(mDeviceSerial);
        }
        mList.add(item);
    }

    /**
     * Empties the rows without notifying the list view.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * Sets every row to play status 0, which the click listener and the renderers treat as
     * stopped. The list still needs notifyDataSetChanged to redraw.
     */
    public void clearPlayStatus() {
        if (mList != null) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                mList.get(i).setPlayStatus(0);
            }
        }
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Ids are plain positions, so they shift when rows are inserted or removed.
     */
    @Override
    public long getItemId(int arg0) {
        LogUtil.infoLog(TAG, "getItemId arg0:" + arg0);
        return arg0;
    }

    /**
     * Linear search that ignores case. It returns 0 when the id is null, the list is null or no
     * row matches, which is the same value as a match at the first row.
     */
    public int getItemPosition(String messageId) {
        int size = 0;
        if (messageId != null && mList != null) {
            size = mList.size();
            LeaveMessageItem item;

            for (int i = 0; i < size; i++) {
                item = mList.get(i);

                // Rows without a message are skipped instead of compared.
                if ((item.getLeaveMessage() != null) &&
                        (item.getLeaveMessage().getMessageId().equalsIgnoreCase(messageId))) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * getItemType returns only TYPE_LEAVE_* constants, so the result stays within 0 to
     * TYPE_MAX_COUNT - 1 as ListView requires.
     */
    @Override
    public int getItemViewType(int position) {
        LeaveMessageItem item = getItem(position);
        int messageType = getItemType(item);
        return messageType;
    }

    public List<LeaveMessageItem> getList() {
        return mList;
    }

    /**
     * Dispatches on view type. ListView passes only a convertView that was created for the same
     * type, which is why most handlers cast its tag without checking the class.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveMessageItem item = getItem(position);
        // A position outside the list returns the recycled view unchanged, or null when there is
        // none.
        if (item == null) {
            return convertView;
        }

        View retView = convertView;
        int type = getItemType(item);
        boolean isBabyMachine = false;
        boolean isOther = false;

        // On watches and story machines the sender decides the avatar and the name. A member id
        // equal to the device serial marks a device-sent row. Any other id that is not the
        // signed-in account marks another member. Only the image and other-sender voice rows use
        // these flags.
        String messageId = item.getLeaveMessage().getMemberId();
        String deviceMessageId = LocalInfo.getInstance().getUserID() == null ? "" :
                LocalInfo.getInstance().getUserID();

        // 宝贝机
        if (MessageUtils.isWatchDevice(mDeviceSerial) ||
                MessageUtils.isStoryMachine(mDeviceSerial)) {
            // 是设备发的
            if (TextUtils.equals(messageId, mDeviceSerial)) {
                isBabyMachine = true;
                // Refreshes the baby profile for each device-sent row that is bound, so that name
                // and avatar changes show up. The new avatar bitmap arrives asynchronously and
                // appears only on a later bind.
                updateBabyMachineInfo();
            }
            // 不是自己账户发的
            else if (!TextUtils.equals(messageId, deviceMessageId)) {
                isOther = true;
            }
        }
        switch (type) {
            case TYPE_LEAVE_VOICE:
                retView = handleVoiceLeave(position, convertView, parent, item);
                break;
            case TYPE_LEAVE_VIDEO:
                retView = handleVideoLeave(position, convertView, parent, item);
                break;
            case TYPE_LEAVE_TEXT:
                retView = handleTextLeave(position, convertView, parent, item);
                break;
            case TYPE_LEAVE_IMAGE:
                retView = handleImageLeave(position, convertView, parent, item,
                        isBabyMachine, isOther);
                break;
            case TYPE_LEAVE_OTHER_VOICE:
                retView = handleOtherVoiceLeave(position, convertView, parent, item,
                        isBabyMachine, isOther);
                break;
            default:
                break;
        }
        return retView;
    }

    /**
     * Stamps the serial the same way addItem does, but at a given index. An index above the
     * current size throws IndexOutOfBoundsException. The caller must notify the list view
     * afterwards.
     */
    public void insertItem(int position, LeaveMessageItem item) {
        if (item != null && item.getLeaveMessage() != null) {
            item.getLeaveMessage().setDeviceSerial(mDeviceSerial);
        }
        mList.add(position, item);
    }

    /**
     * Removes the first row equal to item. The list view is not notified.
     */
    public void removeItem(LeaveMessageItem item) {
        mList.remove(item);
    }

    /**
     * Out-of-range positions return null instead of throwing. This includes the -1 held by a fresh
     * surface callback and stale positions that surface callbacks keep after the list shrinks.
     */
    @Override
    public LeaveMessageItem getItem(int arg0) {
        if ((arg0 >= 0) && (getCount() > arg0)) {
            return mList.get(arg0);
        } else {
            return null;
        }
    }

    /**
     * Removes only the first row whose id matches, ignoring case, and returns at once. Returning
     * right away means removing inside the indexed loop never skips a row or reads past the
     * shrunken list.
     */
    public void removeItem(String messageId) {
        if ((messageId != null) && (mList != null)) {
            int size = mList.size();
            LeaveMessageItem item;

            for (int i = 0; i < size; i++) {
                item = mList.get(i);

                // Unlike getItemPosition, this loop does not skip rows without a message.
                if (item.getLeaveMessage().getMessageId().equalsIgnoreCase(messageId)) {
                    mList.remove(item);
                    return;
                }
            }

        }
    }

    /**
     * Fixed at five so that ListView keeps a separate recycle pool for each TYPE_LEAVE_* value.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }

    /**
     * The message is handled later on the Handler's looper thread, not inside the click. The
     * receiver should check obj and arg1, because the list may have changed before the message is
     * handled.
     */
    private void sendMessage(int messageType, int position, Object msgObj) {
        if (mHandler == null) {
            return;
        }
        Message msg = mHandler.obtainMessage();
        msg.what = messageType;
        msg.arg1 = position;
        msg.obj = msgObj;
        mHandler.sendMessage(msg);
    }

    /**
     * Content type 1 (voice) is split further by sender. Types 0, 2 and 3 map straight to the
     * text, video and image layouts. Any other value falls back to TYPE_LEAVE_VOICE. The item's
     * message must be non-null here.
     */
    private int getItemType(LeaveMessageItem item) {
        int ret = TYPE_LEAVE_VOICE;

        switch (item.getLeaveMessage().getContentType()) {
            // 语音
            case 1:
                ret = getLeaveVoiceType(item);
                break;
            // 文本
            case 0:
                ret = TYPE_LEAVE_TEXT;
                break;
            // 图片
            case 3:
                ret = TYPE_LEAVE_IMAGE;
                break;
            // 视频
            case 2:
                ret = TYPE_LEAVE_VIDEO;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * 语音留言类型
     */
    @Nullable
    private int getLeaveVoiceType(LeaveMessageItem item) {
        // On a watch or story machine, every voice message whose member id differs from the
        // signed-in account gets the other-sender layout, including messages sent by the device.
        // For example, a member id equal to the device serial yields TYPE_LEAVE_OTHER_VOICE, and
        // getView then passes isBabyMachine as true so the row shows the baby avatar and name.
        if (item == null || item.getLeaveMessage() == null) {
            return TYPE_LEAVE_VOICE;
        }
        String messageId = item.getLeaveMessage().getMemberId();
        if ((MessageUtils.isWatchDevice(mDeviceSerial) || MessageUtils.isStoryMachine(mDeviceSerial))
                && !TextUtils.equals(messageId, LocalInfo.getInstance().getUserID())) {
            return TYPE_LEAVE_OTHER_VOICE;
        } else {
            return TYPE_LEAVE_VOICE;
        }
    }

    /**
     * Builds or reuses the own-message voice row. Listeners and the context-menu hook are attached
     * only when the layout is inflated, but the position tags are rewritten on every bind because
     * recycled views move between rows.
     */
    @NonNull
    private View handleVoiceLeave(int position, View convertView, ViewGroup parent, LeaveMessageItem item) {
        View retView;
        LeaveVoiceViewHolder holder;
        if (convertView == null) {
            holder = new LeaveVoiceViewHolder();
            retView = LayoutInflater.from(mContext).inflate(R.layout.leavemessage_voice_item, parent, false);
            holder.createTimeTv = (TextView) retView.findViewById(R.id.create_time_tv);
            holder.sendTipIv = (ImageView) retView.findViewById(R.id.send_tip_iv);
            holder.sendingPb = (ProgressBar) retView.findViewById(R.id.sending_pb);
            holder.contentLy = (ViewGroup) retView.findViewById(R.id.voice_content_ly);
            holder.durationTv = (TextView) retView.findViewById(R.id.duration_tv);
            holder.playStatusIv = (ImageView) retView.findViewById(R.id.play_status_iv);
            holder.statusIv = (ImageView) retView.findViewById(R.id.status_iv);
            holder.ownerIv = (ImageView) retView.findViewById(R.id.owner_iv);
            holder.contentLy.setOnClickListener(mOnClickListener);
            holder.contentLy.setTag(position);
            holder.contentLy.setOnCreateContextMenuListener((View.OnCreateContextMenuListener) mContext);
            holder.sendTipIv.setOnClickListener(mOnClickListener);
            holder.sendTipIv.setTag(position);
            retView.setTag(holder);
        } else {
            holder = (LeaveVoiceViewHolder) convertView.getTag();
            retView = convertView;
        }
        setCreateTimeTv(item, holder.createTimeTv);
        // Overwritten only once the avatar bitmap has loaded. Until then the image view keeps its
        // current picture.
        if (mUserAvater != null) {
            holder.ownerIv.setImageBitmap(mUserAvater);
        }
        setSendView(item, holder.sendTipIv, holder.sendingPb);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentLy.getLayoutParams();
        // A message without text shows a bubble whose width grows with its duration. A message
        // with text shows the text and wraps its width to fit.
        if (TextUtils.isEmpty(item.getLeaveMessage().getTextMessage())) {
            // Width is 70dp plus duration × (screen width − 208dp) / 20, with the offset clamped
            // at zero. For example, with a 1080px screen where 208dp gives 624px and 70dp gives
            // 210px, a duration of 10 yields 210 + 10 × 456 / 20 = 438px, and a duration of 20
            // yields 666px. The integer division runs after the multiplication, so small durations
            // are not rounded down to zero.
            int screenOffset = Math.max(0, mScreenWidth - CommonUtils.dip2px(mContext, 208));
            params.width = CommonUtils.dip2px(mContext, 70) + item.getLeaveMessage().getDuration()
                    * screenOffset / 20;
            holder.contentLy.setLayoutParams(params);
            // The duration string resource is formatted with the message's duration value.
            holder.durationTv.setText(mContext.getString(R.string.leave_message_duration, item.getLeaveMessage()
                    .getDuration()));
            holder.playStatusIv.setVisibility(View.GONE);
            holder.statusIv.setVisibility(View.VISIBLE);
            // The play animation goes on statusIv here. In the text branch below it goes on
            // playStatusIv instead.
            setPlayStatusIv(item, holder.statusIv);
        } else {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.contentLy.setLayoutParams(params);
            holder.durationTv.setText(item.getLeaveMessage().getTextMessage());
            holder.playStatusIv.setVisibility(View.GONE);
            holder.statusIv.setVisibility(View.GONE);
            setPlayStatusIv(item, holder.playStatusIv);
        }

        // Rewritten on each bind so that clicks on a recycled row resolve to this position.
        holder.contentLy.setTag(position);
        holder.sendTipIv.setTag(position);
        retView.setTag(holder);
        return retView;
    }

    /**
     * Play statuses 2 and 3 get the animated background. Every other status gets the static frame,
     * which also stops the animation on a recycled row. The animation is started through post so
     * that it runs after the current bind and layout, not while the view is still being set up.
     */
    private void setPlayStatusIv(LeaveMessageItem item, ImageView playStatusIv) {
        switch (item.getPlayStatus()) {
            case 2:
            case 3:
                playStatusIv.setBackgroundResource(R.anim.leavemessage_dialog_anim);
                // The anim resource must inflate to an AnimationDrawable, or this cast throws.
                final AnimationDrawable animDrawable = (AnimationDrawable) playStatusIv.getBackground();
                if (animDrawable != null) {
                    playStatusIv.post(new Runnable() {
                        @Override
                        public void run() {
                            animDrawable.start();
                        }
                    }
                    );
                }
                break;
            default:
                playStatusIv.setBackgroundResource(R.drawable.leave_message_dialog3);
                break;
        }
    }

    /**
     * Same rule as setPlayStatusIv, using the other-sender animation and static frame.
     */
    private void setOtherVoicePlayStatusIv(LeaveMessageItem item, ImageView playStatusIv) {
        switch (item.getPlayStatus()) {
            case 2:
            case 3:
                playStatusIv.setBackgroundResource(R.anim.other_leavemessage_dialog_anim);
                final AnimationDrawable animDrawable = (AnimationDrawable) playStatusIv.getBackground();
                if (animDrawable != null) {
                    playStatusIv.post(new Runnable() {
                        @Override
                        public void run() {
                            animDrawable.start();
                        }
                    }
                    );
                }
                break;
            default:
                playStatusIv.setBackgroundResource(R.drawable.other_leave_message_dialog3);
                break;
        }
    }

    /**
     * Builds or reuses a video row. One SurfaceHolder callback is created per inflated view and
     * kept in the SurfaceView tag. On every bind it is pointed at the current position, so the
     * surface is handed to the message that the row now shows.
     */
    @NonNull
    private View handleVideoLeave(int position, View convertView, ViewGroup parent, LeaveMessageItem item) {
        View retView;
        LeaveVideoViewHolder holder;
        LeaveMessageSurfaceHolderCallback surfaceCallback = null;

        if (convertView == null) {
            holder = new LeaveVideoViewHolder();
            retView = LayoutInflater.from(mContext).inflate(R.layout.leavemessage_video_item, parent,
                    false);
            holder.createTimeTv = (TextView) retView.findViewById(R.id.video_create_time_tv);
            holder.ownerIv = (ImageView) retView.findViewById(R.id.owner_iv);
            holder.ownerNameTv = (TextView) retView.findViewById(R.id.owner_name_tv);
            holder.contentLy = (ViewGroup) retView.findViewById(R.id.video_content_ly);
            holder.picIv = (ImageView) retView.findViewById(R.id.pic_iv);
            holder.playSv = (SurfaceView) retView.findViewById(R.id.play_sv);
            holder.waitingPb = (ProgressBar) retView.findViewById(R.id.watting_pb);
            holder.playIv = (ImageView) retView.findViewById(R.id.play_iv);
            holder.newIv = (ImageView) retView.findViewById(R.id.new_iv);
            holder.durationTv = (TextView) retView.findViewById(R.id.video_duration_tv);
            // Drawing cache is turned off on the cover image view, so the view keeps no extra
            // cached bitmap of the picture.
            holder.picIv.setDrawingCacheEnabled(false);

            holder.picIv.setWillNotCacheDrawing(true);
            surfaceCallback = new LeaveMessageSurfaceHolderCallback();
            surfaceCallback.setPosition(position);
            holder.playSv.getHolder().addCallback(surfaceCallback);
            holder.playSv.setTag(surfaceCallback);
            holder.contentLy.setOnClickListener(mOnClickListener);
            holder.contentLy.setTag(position);
            holder.contentLy.setOnCreateContextMenuListener((View.OnCreateContextMenuListener) mContext);
            holder.playIv.setOnClickListener(mOnClickListener);
            holder.playIv.setTag(position);
            // The content box is sized once, when the layout is inflated: square for story
            // machines and 16:9 for everything else. The device never changes for this adapter, so
            // recycled views keep a matching size.
            if (mDeviceInfo != null && mDeviceInfo.getEnumModel().getCategory() == DeviceCategory.STORY_MACHINE) {
                setVideoSize(holder, 1.0d);
            } else {
                setVideoSize(holder, 16.0d / 9.0d);
            }
            retView.setTag(holder);
        } else {
            holder = (LeaveVideoViewHolder) convertView.getTag();
            retView = convertView;
            surfaceCallback = (LeaveMessageSurfaceHolderCallback) holder.playSv.getTag();
        }
        // Story machine rows show the baby avatar if it has loaded, and the profile name or a
        // default name. Other devices hide the owner avatar and the name.
        if (mDeviceInfo != null && mDeviceInfo.getEnumModel().getCategory() == DeviceCategory.STORY_MACHINE) {
            updateBabyMachineInfo();
            if (mBabyMachineAvater != null) {
                holder.ownerIv.setImageBitmap(mBabyMachineAvater);
            } else {
                if (item.getLeaveMessage().getInteractiveMode() == 2) {
                    holder.ownerIv.setImageResource(R.drawable.default_image_children_2x);
                } else {
                    holder.ownerIv.setImageResource(R.drawable.default_image_children_2x);
                }
            }
            holder.ownerIv.setVisibility(View.VISIBLE);
            if (mBabyMachineInfo != null && !TextUtils.isEmpty(mBabyMachineInfo.getBabyName())) {
                holder.ownerNameTv.setText(mBabyMachineInfo.getBabyName());
            } else {
                holder.ownerNameTv.setText(R.string.oblatix_bear);
            }
            holder.ownerNameTv.setVisibility(View.VISIBLE);
        } else {
            holder.ownerIv.setVisibility(View.GONE);
            holder.ownerNameTv.setVisibility(View.GONE);
        }

        setCreateTimeTv(item, holder.createTimeTv);
        // Status 0 is treated as unread, as in the click listener, and shows the new badge.
        if (item.getLeaveMessage().getStatus() == 0) {
            holder.newIv.setVisibility(View.VISIBLE);
        } else {
            holder.newIv.setVisibility(View.GONE);
        }
        holder.durationTv.setText(mContext.getString(R.string.leave_message_duration, item.getLeaveMessage()
                .getDuration()));
        holder.contentLy.setTag(position);
        holder.playIv.setTag(position);
        holder.playSv.setTag(surfaceCallback);
        // When the position changes, setPosition clears the surface that the helper holds for the
        // message at the new position.
        surfaceCallback.setPosition(position);
        // Play status 2 shows only the surface. Status 1 shows the spinner, with the surface
        // hidden on story machines. Status 3 shows the surface and the play button. Any other
        // value is the stopped state, with only the play button.
        switch (item.getPlayStatus()) {
            case 2:
                holder.playSv.setVisibility(View.VISIBLE);
                holder.waitingPb.setVisibility(View.GONE);
                holder.playIv.setVisibility(View.GONE);
                break;
            case 1:
                if (MessageUtils.isStoryMachine(mDeviceSerial)) {
                    holder.playSv.setVisibility(View.GONE);
                } else {
                    // 等待
                    holder.playSv.setVisibility(View.VISIBLE);
                }
                holder.waitingPb.setVisibility(View.VISIBLE);
                holder.playIv.setVisibility(View.GONE);
                break;
            case 3:
                holder.playSv.setVisibility(View.VISIBLE);
                holder.waitingPb.setVisibility(View.GONE);
                holder.playIv.setVisibility(View.VISIBLE);
                break;
            default:
                // 停止
                holder.playSv.setVisibility(View.GONE);
                holder.waitingPb.setVisibility(View.GONE);
                holder.playIv.setVisibility(View.VISIBLE);
                break;
        }
        // Cancels any load still bound to this recycled ImageView, so that a late result for the
        // previous row cannot overwrite this one.
        Glide.with(mContext).clear(holder.picIv);
        // Only a picture URL that is not blank triggers a load. Otherwise the static cover is
        // shown.
        if (!CommonUtils.isBlankExt(item.getLeaveMessage().getMsgPicUrl())) {
            holder.picIv.setImageBitmap(null);
            // The request carries the message's device serial and strRev as DecryptFileInfo under
            // OblatixFileLoader.EXTRA. The serial is the one stamped by addItem or insertItem.
            mImageRequestBuilder
                    .apply(new RequestOptions()
                            .set(OblatixFileLoader.EXTRA,
                                    new DecryptFileInfo(item.getLeaveMessage().getDeviceSerial(),
                                            item.getLeaveMessage().getStrRev())))
                    .load(new MessageImageUrl(item.getLeaveMessage().getMsgPicUrl()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // A failure that carries the extra error gets the encrypted
                            // placeholder and returns true, which tells Glide the failure is
                            // handled, so its error drawable is not applied. Other failures return
                            // false and fall back to the builder's error image.
                            boolean result = GlideExtraException.hasExtraError(e);
                            if (result) {
                                holder.picIv.setImageResource(R.drawable.alarm_encrypt_image_mid_leavemsg);
                            }
                            return result;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // When strRev is not empty, the loaded cover is kept only if
                            // checkVideoPassword returns a password for the item. An empty result
                            // shows the encrypted placeholder and returns true, so Glide does not
                            // put the loaded drawable into the view.
                            if (!TextUtils.isEmpty(item.getLeaveMessage().getStrRev())) {
                                String pwd = MessageUtil.checkVideoPassword(item, "");
                                if (TextUtils.isEmpty(pwd)) {
                                    holder.picIv.setImageResource(R.drawable.alarm_encrypt_image_mid_leavemsg);
                                    return true;
                                }
                            }
                            return false;
                        }
                    }).into(holder.picIv);
        } else {
            holder.picIv.setImageResource(R.drawable.leavevideo_cover);
        }
        retView.setTag(holder);
        return retView;
    }

    /**
     * 设置视频大小
     */
    private void setVideoSize(LeaveVideoViewHolder holder, double screenOffset) {

        // Measure specs of 0 are UNSPECIFIED, so these calls give the natural sizes before any
        // layout pass. Width is the content width minus three duration-label widths. Height is
        // width divided by the ratio, plus the name label height and 5dp. For example, content of
        // 900px, a 60px label and a 16:9 ratio give a width of 720 and a height of 405 plus the
        // name height and 5dp.
        holder.contentLy.measure(0, 0);
        holder.ownerNameTv.measure(0, 0);
        holder.durationTv.measure(0, 0);
        int width = holder.contentLy.getMeasuredWidth() - holder.durationTv.getMeasuredWidth() * 3;
        int height = (int) (width / screenOffset + holder.ownerNameTv.getMeasuredHeight() + CommonUtils.dip2px(mContext, 5));
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(width, height);
        holder.contentLy.setLayoutParams(par);
    }

    /**
     * 设置图片大小
     */
    private void setImageSize(LeaveImageViewHolder holder, double screenOffset) {

        // Same sizing as setVideoSize, but it keeps the full measured content width. For example,
        // a width of 600 at a 4:3 ratio gives a height of 450 plus the name label height and 5dp.
        holder.contentLy.measure(0, 0);
        holder.ownerNameTv.measure(0, 0);
        int width = holder.contentLy.getMeasuredWidth();

        int height = (int) (width / screenOffset + holder.ownerNameTv.getMeasuredHeight() + CommonUtils.dip2px(mContext, 5));
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(width, height);
        holder.contentLy.setLayoutParams(par);
    }

    /**
     * Two layouts share TYPE_LEAVE_TEXT. Interactive mode 2 uses the text-mail card and any other
     * mode uses the own-message text bubble. A recycled view is reused only when its tag holds the
     * matching holder class; otherwise a fresh view is inflated, and the recycled one is dropped.
     */
    @NonNull
    private View handleTextLeave(int position, View convertView, ViewGroup parent, LeaveMessageItem item) {
        View retView;
        if (item.getLeaveMessage().getInteractiveMode() == 2) {
            TextMailViewHolder holder;
            if (convertView == null || !(convertView.getTag() instanceof TextMailViewHolder)) {
                holder = new TextMailViewHolder();
                retView = LayoutInflater.from(mContext).inflate(R.layout.baby_qa_text_item, parent,
                        false);
                holder.createTimeTv = (TextView) retView.findViewById(R.id.video_create_time_tv);
                holder.ownerIv = (ImageView) retView.findViewById(R.id.owner_iv);
                holder.ownerNameTv = (TextView) retView.findViewById(R.id.owner_name_tv);
                holder.contentLy = (ViewGroup) retView.findViewById(R.id.baby_qa_text_ly);
                holder.newIv = (ImageView) retView.findViewById(R.id.new_iv);
                holder.contentTv = (TextView) retView.findViewById(R.id.content_tv);
                holder.contentLy.setOnClickListener(mOnClickListener);
                holder.contentLy.setTag(position);
                holder.contentLy.setOnCreateContextMenuListener((View.OnCreateContextMenuListener) mContext);
            } else {
                holder = (TextMailViewHolder) convertView.getTag();
                retView = convertView;
            }
            // Story machines show a fixed bear avatar and the default name on the card, not the
            // baby profile. Other devices hide both.
            if (mDeviceInfo != null && mDeviceInfo.getEnumModel().getCategory() == DeviceCategory.STORY_MACHINE) {
                holder.ownerIv.setImageResource(R.drawable.default_image_bear_2x);
                holder.ownerNameTv.setText(R.string.oblatix_bear);
                holder.ownerIv.setVisibility(View.VISIBLE);
                holder.ownerNameTv.setVisibility(View.VISIBLE);
            } else {
                holder.ownerIv.setVisibility(View.GONE);
                holder.ownerNameTv.setVisibility(View.GONE);
            }

            setCreateTimeTv(item, holder.createTimeTv);
            if (item.getLeaveMessage().getStatus() == 0) {
                holder.newIv.setVisibility(View.VISIBLE);
            } else {
                holder.newIv.setVisibility(View.GONE);
            }
            holder.contentLy.setTag(position);
            holder.contentTv.setText(item.getLeaveMessage().getTextMessage());
            // Tagging happens after binding because the card branch does not tag its view when it
            // inflates it.
            retView.setTag(holder);

        } else {
            LeaveTextViewHolder holder;
            if (convertView == null || !(convertView.getTag() instanceof LeaveTextViewHolder)) {
                holder = new LeaveTextViewHolder();
                retView = LayoutInflater.from(mContext).inflate(R.layout.leavemessage_text_item, parent,
                        false);
                holder.createTimeTv = (TextView) retView.findViewById(R.id.create_time_tv);
                holder.sendTipIv = (ImageView) retView.findViewById(R.id.send_tip_iv);
                holder.sendingPb = (ProgressBar) retView.findViewById(R.id.sending_pb);
                holder.contentLy = (ViewGroup) retView.findViewById(R.id.text_content_ly);
                holder.contentTv = (TextView) retView.findViewById(R.id.context_tv);
                holder.ownerIv = (ImageView) retView.findViewById(R.id.owner_iv);
                holder.contentLy.setOnClickListener(mOnClickListener);
                holder.contentLy.setTag(position);
                holder.contentLy.setOnCreateContextMenuListener((View.OnCreateContextMenuListener) mContext);
                holder.sendTipIv.setOnClickListener(mOnClickListener);
                holder.sendTipIv.setTag(position);
                retView.setTag(holder);
            } else {
                holder = (LeaveTextViewHolder) convertView.getTag();
                retView = convertView;
            }
            // As in the voice row, the avatar is replaced only after it has loaded.
            if (mUserAvater != null) {
                holder.ownerIv.setImageBitmap(mUserAvater);
            }
            holder.contentTv.setText(item.getLeaveMessage().getTextMessage());
            setCreateTimeTv(item, holder.createTimeTv);
            setSendView(item, holder.sendTipIv, holder.sendingPb);
            holder.contentLy.setTag(position);
            holder.sendTipIv.setTag(position);
            retView.setTag(holder);
        }
        return retView;
    }

    /**
     * Hides both indicators first, so a recycled row never keeps the previous row's state. It then
     * shows the tip icon for item statuses 2, 6 and 10, or the progress bar for statuses 1, 5 and
     * 9. Any other status shows neither.
     */
    private void setSendView(LeaveMessageItem item, ImageView sendTipIv, ProgressBar sendingPb) {
        int status = item.getItemStatus();
        sendTipIv.setVisibility(View.GONE);
        sendingPb.setVisibility(View.GONE);
        switch (status) {
            case 2:
            case 6:
            case 10:
                sendTipIv.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 5:
            case 9:
                sendingPb.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds or reuses an image row. Its size is fixed when the layout is inflated, by device
     * kind: square for story machines, 4:3 for watches, and 16:9 for any other device or when the
     * device record is missing.
     */
    @NonNull
    private View handleImageLeave(int position, View convertView, ViewGroup parent, LeaveMessageItem item,
                                  boolean isBabyMachine, boolean isMember) {
        View retView;
        LeaveImageViewHolder holder;

        if (convertView == null) {
            holder = new LeaveImageViewHolder();
            retView = LayoutInflater.from(mContext).inflate(R.layout.leavemessage_image_item, parent,
                    false);
            holder.createTimeTv = (TextView) retView.findViewById(R.id.video_create_time_tv);
            holder.ownerIv = (ImageView) retView.findViewById(R.id.owner_iv);
            holder.ownerNameTv = (TextView) retView.findViewById(R.id.owner_name_tv);
            holder.contentLy = (ViewGroup) retView.findViewById(R.id.image_content_ly);
            holder.picIv = (ImageView) retView.findViewById(R.id.pic_iv);
            holder.waitingPb = (ProgressBar) retView.findViewById(R.id.watting_pb);
            holder.newIv = (ImageView) retView.findViewById(R.id.new_iv);
            holder.picIv.setDrawingCacheEnabled(false);
            holder.picIv.setWillNotCacheDrawing(true);
            holder.contentLy.setOnClickListener(mOnClickListener);
            holder.contentLy.setTag(position);
            holder.contentLy.setOnCreateContextMenuListener((View.OnCreateContextMenuListener) mContext);
            if (mDeviceInfo != null) {
                if (mDeviceInfo.getEnumModel().getCategory() == DeviceCategory.STORY_MACHINE) {
                    setImageSize(holder, 1.0d);
                } else if (mDeviceInfo.getYsDeviceCategory() == YSDeviceCategory.Watch) {
                    setImageSize(holder, 4.0d / 3.0d);
                } else {
                    setImageSize(holder, 16.0d / 9.0d);
                }
            } else {
                setImageSize(holder, 16.0d / 9.0d);
            }
            retView.setTag(holder);
        } else {
            holder = (LeaveImageViewHolder) convertView.getTag();
            retView = convertView;
        }
        // Only device-sent rows get the baby avatar and name. Other rows keep whatever the owner
        // views currently show.
        if (isBabyMachine) {

            if (mBabyMachineAvater != null) {
                holder.ownerIv.setImageBitmap(mBabyMachineAvater);
            } else {
                holder.ownerIv.setImageResource(R.drawable.default_user_avatar);
            }
            // When no profile is cached, the name falls back to the baby_watch string.
            holder.ownerNameTv
                    .setText(mBabyMachineInfo != null ? mBabyMachineInfo.getBabyName() : mContext
                            .getString(R.string.baby_watch));
        }

        // 留言时间
        setCreateTimeTv(item, holder.createTimeTv);
        if (item.getLeaveMessage().getStatus() == 0) {
            holder.newIv.setVisibility(View.GONE);
        } else {
            holder.newIv.setVisibility(View.GONE);
        }
        final LeaveImageViewHolder otherImageHolder = holder;
        // Cancels the previous row's pending load on this view before the new request starts.
        Glide.with(mContext).clear(holder.picIv);
        if (!CommonUtils.isBlankExt(item.getLeaveMessage().getMsgPicUrl())) {
            holder.picIv.setImageBitmap(null);
            // Uses the same decryption extra as the video row, so the device serial must already
            // be stamped on the message.
            mImageRequestBuilder
                    .apply(new RequestOptions()
                            .set(OblatixFileLoader.EXTRA,
                                    new DecryptFileInfo(item.getLeaveMessage().getDeviceSerial(),
                                            item.getLeaveMessage().getStrRev())))
                    .load(new MessageImageUrl(item.getLeaveMessage().getMsgPicUrl()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // The spinner is hidden whether the load succeeds or fails. A failure
                            // that carries the extra error also shows the encrypted placeholder
                            // and is marked as handled.
                            otherImageHolder.waitingPb.setVisibility(View.GONE);
                            boolean result = GlideExtraException.hasExtraError(e);
                            if (result) {
                                otherImageHolder.picIv.setImageResource(R.drawable.alarm_encrypt_image_mid_leavemsg);
                            }
                            return result;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            otherImageHolder.waitingPb.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.picIv);
        } else {
            // With no picture URL, no load runs, so the spinner is hidden here and the static
            // cover is shown.
            holder.waitingPb.setVisibility(View.GONE);
            holder.picIv.setImageResource(R.drawable.leavevideo_cover);
        }
        holder.contentLy.setTag(position);
        retView.setTag(holder);
        return retView;
    }

    /**
     * Builds or reuses the other-sender voice row. Compared with the own-message row, it adds a
     * sender name and shows either a duration or a text line inside the bubble.
     */
    @NonNull
    private View handleOtherVoiceLeave(int position, View convertView, ViewGroup parent, LeaveMessageItem item,
                                       boolean isBabyMachine, boolean isMember) {
        View retView;
        OtherLeaveVoiceViewHolder holder;

        if (convertView == null) {
            holder = new OtherLeaveVoiceViewHolder();
            retView = LayoutInflater.from(mContext).inflate(R.layout.other_leavemessage_voice_item, parent,
                    false);
            holder.createTimeTv = (TextView) retView.findViewById(R.id.create_time_tv);
            holder.sendTipIv = (ImageView) retView.findViewById(R.id.send_tip_iv);
            holder.sendingPb = (ProgressBar) retView.findViewById(R.id.sending_pb);
            holder.contentLy = (ViewGroup) retView.findViewById(R.id.voice_content_ly);
            holder.durationTv = (TextView) retView.findViewById(R.id.duration_tv);
            holder.textLeaveMsgTv = (TextView) retView.findViewById(R.id.text_leave_msg_tv);
            holder.playStatusIv = (ImageView) retView.findViewById(R.id.play_status_iv);
            holder.statusIv = (ImageView) retView.findViewById(R.id.status_iv);
            holder.ownerIv = (ImageView) retView.findViewById(R.id.owner_iv);
            holder.ownerNameTv = (TextView) retView.findViewById(R.id.other_message_owner_name_tv);
            holder.contentLy.setOnClickListener(mOnClickListener);
            holder.contentLy.setTag(position);
            holder.contentLy.setOnCreateContextMenuListener((View.OnCreateContextMenuListener) mContext);
            holder.sendTipIv.setOnClickListener(mOnClickListener);
            holder.sendTipIv.setTag(position);
            retView.setTag(holder);
        } else {
            holder = (OtherLeaveVoiceViewHolder) convertView.getTag();
            retView = convertView;
        }
        setCreateTimeTv(item, holder.createTimeTv);

        // For other members, the head picture loads from its URL through otherMessageHead and the
        // member name is shown. getView sets the two flags in exclusive branches, so at most one
        // of this block and the device-sent block runs for a row.
        if (isMember) {
            otherMessageHead.load(item.getLeaveMessage().getHeadUrl())
                    .into(holder.ownerIv);
            holder.ownerNameTv.setText(item.getLeaveMessage().getMemberName());
        }
        if (isBabyMachine) {

            if (mBabyMachineAvater != null) {
                holder.ownerIv.setImageBitmap(mBabyMachineAvater);
            } else {
                holder.ownerIv.setImageResource(R.drawable.default_user_avatar);
            }
            holder.ownerNameTv
                    .setText(mBabyMachineInfo != null ? mBabyMachineInfo.getBabyName() : mContext
                            .getString(R.string.baby_watch));
        }

        setSendView(item, holder.sendTipIv, holder.sendingPb);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentLy.getLayoutParams();
        // Same width rule as handleVoiceLeave: 70dp plus duration × clamped (screen width − 208dp)
        // / 20 for messages without text, and wrap-content width for messages with text.
        if (TextUtils.isEmpty(item.getLeaveMessage().getTextMessage())) {
            int screenOffset = Math.max(0, mScreenWidth - CommonUtils.dip2px(mContext, 208));
            params.width = CommonUtils.dip2px(mContext, 70) + item.getLeaveMessage().getDuration()
                    * screenOffset / 20;
            holder.contentLy.setLayoutParams(params);
            // This layout has a separate text view, so the duration and text views swap visibility
            // here instead of sharing durationTv.
            holder.durationTv.setVisibility(View.VISIBLE);
            holder.textLeaveMsgTv.setVisibility(View.GONE);
            holder.durationTv.setText(mContext.getString(R.string.leave_message_duration, item
                    .getLeaveMessage().getDuration()));
            holder.playStatusIv.setVisibility(View.GONE);
            holder.statusIv.setVisibility(View.VISIBLE);
            setOtherVoicePlayStatusIv(item, holder.statusIv);
        } else {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.contentLy.setLayoutParams(params);
            holder.durationTv.setVisibility(View.GONE);
            holder.textLeaveMsgTv.setVisibility(View.VISIBLE);
            holder.textLeaveMsgTv.setText(item.getLeaveMessage().getTextMessage());
            holder.playStatusIv.setVisibility(View.GONE);
            holder.statusIv.setVisibility(View.GONE);
            setOtherVoicePlayStatusIv(item, holder.playStatusIv);
        }

        holder.contentLy.setTag(position);
        holder.sendTipIv.setTag(position);
        retView.setTag(holder);
        return retView;
    }

    /**
     * Ties one SurfaceView's lifecycle to LeaveMessageHelper. While the surface exists, it is
     * registered as the play surface of the message at the tracked position, and it is set back to
     * null when the surface is destroyed.
     */
    public class LeaveMessageSurfaceHolderCallback implements SurfaceHolder.Callback {
        /**
         * Stays -1 until setPosition runs. getItem returns null for -1, so the callbacks do
         * nothing until then.
         */
        public int position = -1;

        private LeaveMessageSurfaceHolderCallback() {
        }

        public void setPosition(int position) {
            // When the row view moves to a different position, the message at the new position has
            // its play surface cleared. A surface is registered again only by the next
            // surfaceCreated.
            if (this.position != position) {
                LeaveMessageItem item = getItem(position);
                if (item != null) {
                    mLeaveMessageHelper.setPlaySurface(item.getLeaveMessage().getMessageId(), null);
                }
            }
            this.position = position;
        }

        @Override
        public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Registers this holder for the message at the tracked position. A surface created
            // while the position is out of range registers nothing.
            LeaveMessageItem item = getItem(position);
            if (item != null) {
                mLeaveMessageHelper.setPlaySurface(item.getLeaveMessage().getMessageId(), holder);
            }

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder arg0) {
            // Clears the surface of the message at the current position, so the helper does not
            // keep drawing into a surface that is gone.
            LeaveMessageItem item = getItem(position);
            if (item != null) {
                mLeaveMessageHelper.setPlaySurface(item.getLeaveMessage().getMessageId(), null);
            }

        }
    }

    /**
     * Shows only the hour and minute for messages created today, and the date with hour and minute
     * otherwise. Both cases drop the last ':'-separated part. The short form applies only when the
     * formatted value contains today's yyyy-MM-dd and is exactly 19 characters long. In that case,
     * removing the final ':ss' and then the first 11 characters leaves HH:mm. Any other value
     * keeps its date and loses only the part after its last colon.
     */
    private void setCreateTimeTv(LeaveMessageItem item, TextView textView) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        String currentTime = (String) DateFormat.format(DATA_FORMAT, currentCalendar);
        String date = DateTimeUtil.formatTimeToYMDHMS(item.getLeaveMessage().getCreateTime());
        // Uses contains, not startsWith, so today's date anywhere in the string counts as today.
        boolean isCurrentDate = date.contains(currentTime);
        boolean isNotShortDate = date.length() != 19;
        if (isCurrentDate && !isNotShortDate) { // 只显示小时、分钟
            if (date.contains(":")) {
                date = date.substring(0, date.lastIndexOf(":"));
            }
            textView.setText(date.substring(11, date.length()));
        } else { // 显示年月日小时分钟
            if (date.contains(":")) {
                date = date.substring(0, date.lastIndexOf(":"));
            }
            textView.setText(date);
        }
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Holders are stored in each row's root view tag, and getView's handlers cast the tag back
     * when a view is recycled. These four fields are the ones the layouts share.
     */
    public static class BaseViewHolder {
        public ViewGroup contentLy;

        public TextView createTimeTv;

        public ImageView ownerIv;

        public ImageView playStatusIv;
    }

    /**
     * Holder for image rows, filled by handleImageLeave and kept in the row tag.
     */
    public static class LeaveImageViewHolder extends BaseViewHolder {

        public TextView durationTv;

        public ImageView newIv;

        public TextView ownerNameTv;

        public ImageView picIv;

        public ImageView playIv;

        public SurfaceView playSv;

        public ProgressBar waitingPb;
    }

    /**
     * Holder for the own-message text bubble, used for text messages whose interactive mode is not
     * 2.
     */
    public static class LeaveTextViewHolder extends BaseViewHolder {

        public TextView contentTv;

        public ImageView sendTipIv;

        public ProgressBar sendingPb;
    }

    /**
     * Holder for video rows. The playSv tag holds that row's LeaveMessageSurfaceHolderCallback.
     */
    public static class LeaveVideoViewHolder extends BaseViewHolder {

        public TextView durationTv;

        public ImageView newIv;

        public TextView ownerNameTv;

        public ImageView picIv;

        public ImageView playIv;

        public SurfaceView playSv;

        public ProgressBar waitingPb;
    }

    /**
     * Holder for own-message voice rows. statusIv shows the animation when the message has no
     * text.
     */
    public static class LeaveVoiceViewHolder extends BaseViewHolder {

        public TextView durationTv;

        public ImageView sendTipIv;

        public ProgressBar sendingPb;

        public ImageView statusIv;
    }

    /**
     * Holder for the other-sender voice layout. durationTv and textLeaveMsgTv swap visibility
     * depending on whether the message has text.
     */
    public static class OtherLeaveVoiceViewHolder extends BaseViewHolder {

        public TextView durationTv;

        public TextView ownerNameTv;

        public ImageView sendTipIv;

        public ProgressBar sendingPb;

        public ImageView statusIv;

        public TextView textLeaveMsgTv;
    }

    /**
     * Holder for the text-mail card used for text messages whose interactive mode is 2.
     */
    public static class TextMailViewHolder extends BaseViewHolder {

        public TextView contentTv;

        public ImageView newIv;

        public TextView ownerNameTv;
    }

    private void updateBabyMachineInfo() {
        // 宝贝机单独获取信息
        mBabyMachineInfo = DeviceRepository.getBabyMachineInfo(mDeviceSerial).local();
        // A null profile returns here and leaves the previous avatar bitmap in place.
        if (mBabyMachineInfo == null) {
            return;
        }
        // 头像
        String urlConverted = mBabyMachineInfo.getAvatarPath();
        // The bitmap replaces mBabyMachineAvater only when Glide delivers it. Rows bound before
        // that moment show the default avatar until they are bound again.
        if (!TextUtils.isEmpty(urlConverted)) {
            Glide.with(mContext).asBitmap().load(urlConverted).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mBabyMachineAvater = resource;
                }
            });
        }
    }
}
