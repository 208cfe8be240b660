/*
 * Shows one pushed alarm or notification record as a list row, picking the row layout and text
 * from the record's notify type. setAlarm replaces the backing list with a single record, and
 * getView fills the title and subtitle and formats the start time relative to today. It then
 * starts image loading, either through Glide with decryption info in the request options or
 * through AlertImageLoader for video-flagged alarms, which falls back to Glide on failure. Each
 * row's tag carries its position, so the shared click listeners can find the record and pass it to
 * the hosting Context, which must implement OnItemClickListener.
 */
package com.videogo.pushui.androidpn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmType;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.YSDeviceCategory;
import com.videogo.exception.GlideExtraException;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.progress.ProgressTarget;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.message.AlertImageLoader;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.pushui.R;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LogUtil;
import com.videogo.widget.AlertImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NotifierAdapter extends BaseAdapter{
    public String TAG = "NotifierAdapter" ;
    /**
     * Backing rows. It starts empty, getCount treats null as empty, and after setAlarm it holds
     * exactly one record.
     */
    public List<AlarmLogInfoEx> mItemDataList = new ArrayList<AlarmLogInfoEx>();
    public Context mContext = null;
    public LayoutInflater mInflator = null;
    public OnItemClickListener mListener = null;
    public android.view.ViewGroup.LayoutParams mLayoutParams = null;
    /**
     * Built once per adapter and shared by every Glide load in loadAlarmImage, so the placeholder
     * drawable is both the error and the null-model fallback image for all of them.
     */
    public RequestBuilder<Drawable> mRequestBuilder;

    public NotifierAdapter(Context c){
        // The cast requires the Context passed in to implement OnItemClickListener; any other
        // Context throws ClassCastException here.
        this.mListener = (OnItemClickListener) c;
        this.mInflator = LayoutInflater.from(c);
        this.mContext = c;

        mRequestBuilder =
                Glide.with(mContext).asDrawable()
                        .apply(new RequestOptions()
                                .error(R.drawable.common2_icon_zannweitu2)
                                .fallback(R.drawable.common2_icon_zannweitu2));
    }

    /**
     * Replaces whatever was shown with this one record. The list is not notified of the change, so
     * a refresh is left to the caller.
     */
    public void  setAlarm(AlarmLogInfoEx alarmLog){
        mItemDataList.clear();
        mItemDataList.add(alarmLog);
    }

    /**
     * Implemented by the Context given to the constructor; receives the record behind a tapped row
     * or a tapped setting icon.
     */
    public interface OnItemClickListener {
        public void onItemClick(AlarmLogInfoEx obj);
        public void onSettingClick(AlarmLogInfoEx obj);
    }

    /**
     * Holds the views of one alarm row so the image and text helpers can work on them. The square
     * branch fills one too but never stores it on the view.
     */
    public static class ViewHolder{
        public AlertImageView iconIv;
        public TextView alarmName;
        public TextView fromTv;
        public TextView alarmTime;
        public ProgressBar progressBar;
        public ImageView settingImg;
    }

    @Override
    public int getCount() {
        return mItemDataList == null ? 0 : mItemDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record; code that needs the record reads
        // mItemDataList directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.debugLog(TAG,"position = " + position);

        // Notify type picks the layout: 10, 3 and 22 use the invitation layout, 11 the square
        // layout, and every other type the alarm list layout.
        AlarmLogInfoEx alamLog = mItemDataList.get(position);

        //邀请类消息
        if(alamLog.getNotifyType() == 10){
            // The invitation and square branches inflate a fresh view on every call and ignore
            // convertView. Type 10 shows the full start time with no today shortening.
            convertView = mInflator.inflate(R.layout.notifier_invitation_item, null);
            TextView nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            TextView fromTv = (TextView) convertView.findViewById(R.id.from_tv);

            nameTv.setText(alamLog.getAlarmMessage().getAlarmName());
            fromTv.setText(DateTimeUtil.formatTimeToYMDHMS(alamLog.getAlarmMessage().getAlarmStartTime()));

            // The position tag is what mOnItemClickListener reads to find the record.
            convertView.setTag(position);
            convertView.setOnClickListener(mOnItemClickListener);
            return convertView;
        } else if (alamLog.getNotifyType() == 11){
            ViewHolder holder = new ViewHolder();
            convertView = mInflator.inflate(R.layout.notifier_alarmloginfo_squre_item, null);

            //初始化视图
            holder.iconIv = (AlertImageView) convertView.findViewById(R.id.item_icon);
            holder.iconIv.setDrawingCacheEnabled(false);
            holder.iconIv.setWillNotCacheDrawing(true);

            holder.alarmName = (TextView) convertView.findViewById(R.id.name_tv);
            holder.fromTv = (TextView) convertView.findViewById(R.id.from_tv);
            holder.fromTv.setSingleLine(false);
            holder.fromTv.setMaxLines(3);

            holder.alarmTime = (TextView) convertView.findViewById(R.id.time_tv);

            // 进度条
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.watting_pb);
            convertView.setOnClickListener(mOnItemClickListener);
            // The arrow is shown here first, because setSquareAlarmName hides it again for alarm
            // type 3 and would be undone if the order were swapped.
            convertView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
            convertView.setTag(position);

            setSquareAlarmName(convertView,holder, alamLog);

            String time = DateTimeUtil.formatTimeToYMDHMS(alamLog.getAlarmMessage().getAlarmStartTime());
            // The time string is split on the yyyy-MM-dd prefix: if its first ten characters equal
            // getDate(), only the text from index 11 on, the clock part, is shown. Otherwise the
            // whole string is shown. The length check keeps both substrings in range, and an empty
            // or shorter value clears the text.
            if(!TextUtils.isEmpty(time) && time.length() > 11){
                String day = time.substring(0, 10);
                String today = getDate();

                if(day.trim().equals(today.trim())){
                    time = time.substring(11);
                    holder.alarmTime.setText(time);
                }else{
                    holder.alarmTime.setText(time);
                }
            } else {
                holder.alarmTime.setText("");
            }

            //默认图片
            initAlarmImageView(holder);

            // Square rows load from the square url. Without one they keep the placeholder with the
            // progress bar hidden.
            if(!TextUtils.isEmpty(alamLog.getSquareUrl())){
                loadAlarmImage(holder,alamLog,alamLog.getSquareUrl());
            }else{
                setAlarmDefaultImage(holder);
            }
            return convertView;
        }

        else if(alamLog.getNotifyType() == 3){

            convertView = mInflator.inflate(R.layout.notifier_invitation_item, null);
            TextView nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            TextView fromTv = (TextView) convertView.findViewById(R.id.from_tv);

            // Type 3 rows hide the forward arrow and prefix today's entries with the message-list
            // today string.
            convertView.findViewById(R.id.arrow_go).setVisibility(View.GONE);
            nameTv.setText(alamLog.getAlarmMessage().getAlarmName());
            String time = DateTimeUtil.formatTimeToYMDHMS(alamLog.getAlarmMessage().getAlarmStartTime());
            if(!TextUtils.isEmpty(time) && time.length() > 11){
                String day = time.substring(0, 10);
                String today = getDate();

                if(day.trim().equals(today.trim())){
                    time = time.substring(11);
                    fromTv.setText(mContext.getString(R.string.message_messageListPage_Today) + " " + time);
                }else{
                    fromTv.setText(time);
                }
            }else{
                fromTv.setText("");
            }

            convertView.setTag(position);
            convertView.setOnClickListener(mOnItemClickListener);
            return convertView;
        }else if(alamLog.getNotifyType() == 22){

            convertView = mInflator.inflate(R.layout.notifier_invitation_item, null);
            TextView nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            TextView fromTv = (TextView) convertView.findViewById(R.id.from_tv);

            // Type 22 titles the row with the message text rather than the alarm name and prefixes
            // today's times with the general today string.
            nameTv.setText(alamLog.getAlarmMessage().getAlarmMessage());
            String time = DateTimeUtil.formatTimeToYMDHMS(alamLog.getAlarmMessage().getAlarmStartTime());
            if(!TextUtils.isEmpty(time) && time.length() > 11){
                String day = time.substring(0, 10);
                String today = getDate();

                if(day.trim().equals(today.trim())){
                    time = time.substring(11);
                    fromTv.setText(mContext.getString(R.string.today) + " " + time);
                }else{
                    fromTv.setText(time);
                }
            }else{
                fromTv.setText("");
            }

            convertView.setTag(position);
            convertView.setOnClickListener(mOnItemClickListener);
            return convertView;
        } else {
            ViewHolder holder;

            // A convertView is reused only when its tag is a ViewHolder. Anything else, including
            // views whose tag is a position Integer, gets a freshly inflated list row with both
            // click listeners attached.
            if(convertView == null || !(convertView.getTag() instanceof ViewHolder)){
                holder = new ViewHolder();
                convertView = mInflator.inflate(R.layout.notifier_alarmloginfo_list_item, null);

                //初始化视图
                holder.iconIv = (AlertImageView) convertView.findViewById(R.id.item_icon);
                holder.iconIv.setDrawingCacheEnabled(false);
                holder.iconIv.setWillNotCacheDrawing(true);

                holder.alarmName = (TextView) convertView.findViewById(R.id.name_tv);
                holder.fromTv = (TextView) convertView.findViewById(R.id.from_tv);
                // 进度条
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.watting_pb);
                holder.settingImg  = (ImageView) convertView.findViewById(R.id.setting_img);
                holder.settingImg.setOnClickListener(mOnSettingClickListener);

                convertView.setOnClickListener(mOnItemClickListener);

                convertView.setTag(holder);
            } else {
                // On reuse, the previous AlertImageLoader load and its bitmaps are dropped so the
                // old picture does not stay on the new row.
                holder = (ViewHolder) convertView.getTag();
                //清除AlertImageLoader中的缓存图片
                AlertImageLoader.getINSTANCE().clear(holder.iconIv);
                holder.iconIv.setImageBitmaps(null);
            }

            // Both tags carry the position: the setting icon's for mOnSettingClickListener and the
            // row's for mOnItemClickListener.
            holder.settingImg.setTag(position);
            convertView.setTag(position);

            //默认图片
            initAlarmImageView(holder);

            // Fills the title and subtitle by notify type before the image is chosen.
            setAlarmName(holder, alamLog);

            //设置
            holder.settingImg.setVisibility(View.GONE);
            // Type 1 alarms: with a picture url, a video flag of 1 loads through AlertImageLoader
            // and any other flag through Glide. Without a url the placeholder is shown directly.
            if(alamLog.getNotifyType() == 1){
                // 报警信息
                // 根据报警信息设置报警图片
                if(!TextUtils.isEmpty(alamLog.getAlarmMessage().getPicUrl())){
                    if(alamLog.getAlarmVideoFlag() == 1){
                        //回放视图
                        loadAlarmVideoImage(holder,alamLog);
                    }else{
                        //非回放视图
                        loadAlarmImage(holder,alamLog,alamLog.getAlarmMessage().getPicUrl());
                    }
                }else{
                    holder.iconIv.setImageResource(R.drawable.common2_icon_zannweitu2);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.iconIv.setVisibility(View.VISIBLE);
                }
            } else if(alamLog.getNotifyType() == 2 || alamLog.getNotifyType() == 4){

                // Types 2 and 4 load the picture url through Glide unless CommonUtils.isBlankExt
                // reports it blank; every other type gets the placeholder.
                if(CommonUtils.isBlankExt(alamLog.getAlarmMessage().getPicUrl())){
                    setAlarmDefaultImage(holder);
                }else{
                    loadAlarmImage(holder,alamLog,alamLog.getAlarmMessage().getPicUrl());
                }
            } else {
                setAlarmDefaultImage(holder);
            }

            return convertView;
        }
    }

    /**
     * 加载报警视图
     * @param holder
     * @param alarm
     */
    private void loadAlarmVideoImage(ViewHolder holder,AlarmLogInfoEx alarm){
        // Cancels any Glide request on the view first, since this path loads through
        // AlertImageLoader and a late Glide result would overwrite its image.
        Glide.with(mContext).clear(holder.iconIv);
        holder.progressBar.setVisibility(View.VISIBLE);
        //默认图片
        holder.iconIv.setImageResource(R.drawable.common2_icon_zannweitu2);
        // The listener hides the progress bar on every outcome and, on a plain load failure,
        // retries the still picture through loadAlarmImage.
        MyAlertImageLoaderListener listener = new MyAlertImageLoaderListener(holder,alarm);
        List<AlarmTagInfo> tagList = alarm.getAlarmMessage().getValueAddedTagInfos();
        Map tagExtend = null;
        // Only the first value-added tag's extend info is passed on; with no tags it stays null.
        if(tagList != null && tagList.size() > 0){
            tagExtend = tagList.get(0).getExtendInfo();
        }

        // Encrypted alarms pass serial, checksum and crypt so the loader can decrypt; unencrypted
        // ones pass only the url.
        if(alarm.getAlarmEncryption()){
            AlertImageLoader.getINSTANCE().loadEncryptImage(
                    holder.iconIv,
                    alarm.getVideoImageUrl(),
                    alarm.getAlarmMessage().getDeviceSerial(),
                    alarm.getAlarmMessage().getCheckSum(),
                    alarm.getAlarmMessage().getCrypt(),
                    listener,
                    tagExtend);
        } else {
            AlertImageLoader.getINSTANCE().loadImage(holder.iconIv,alarm.getVideoImageUrl(),listener,tagExtend);
        }
    }

    /**
     * 报警类型名字
     *
     * @param holder
     * @param alarmLog
     */
    private void setSquareAlarmName(View view, ViewHolder holder, AlarmLogInfoEx alarmLog) {
        // Alarm types 2 to 4 set a title and fill the body string with the log info as its format
        // argument. Type 1 blanks both, and any other type leaves the texts as the layout inflated
        // them.
        switch (alarmLog.getAlarmMessage().getAlarmType()) {
            case 2:
                holder.alarmName.setText(R.string.square_video_start_notify);
                holder.fromTv.setText(mContext.getString(R.string.square_video_start_notify_content, alarmLog.getLogInfo()));
                break;
            case 1:
                holder.alarmName.setText("");
                holder.fromTv.setText("");
                break;
            case 3:
                // INVISIBLE rather than GONE keeps the arrow's space in the row.
                view.findViewById(R.id.arrow).setVisibility(View.INVISIBLE);
                holder.alarmName.setText(R.string.square_video_force_offline);
                holder.fromTv.setText(mContext.getString(R.string.square_video_force_offline_content, alarmLog.getLogInfo()));
                break;
            case 4:
                holder.alarmName.setText(R.string.square_video_unpass);
                holder.fromTv.setText(mContext.getString(R.string.square_video_unpass_content, alarmLog.getLogInfo()));
                break;
        }
    }

    /**
     * 报警类型名字
     * @param holder
     * @param alarmLog
     */
    private void setAlarmName(ViewHolder holder,AlarmLogInfoEx alarmLog){
        // Type 2 titles the row with the message text and sets the subtitle to the from prefix
        // plus the alarm name. Every other type except 4 ends with the same two texts. Type 4
        // titles the row with the log info and puts the today-shortened start time in the
        // subtitle.
        if(alarmLog.getNotifyType() == 2){
            holder.alarmName.setText(alarmLog.getAlarmMessage().getAlarmMessage());
            holder.fromTv.setText(mContext.getString(R.string.push_event_from)+alarmLog.getAlarmMessage().getAlarmName());
        }else if(alarmLog.getNotifyType() != 4){
            AlarmType.getAlarmTypeById(alarmLog.getAlarmMessage().getAlarmType());
            String alarmTypeName = alarmLog.getAlarmMessage().getAlarmMessage();

            if(!TextUtils.isEmpty(alarmTypeName)){
                holder.alarmName.setText(alarmTypeName);
            }else {
                holder.alarmName.setText(alarmLog.getAlarmMessage().getAlarmMessage());
            }

            holder.fromTv.setText(mContext.getString(R.string.push_event_from)+alarmLog.getAlarmMessage().getAlarmName());
        }else{
            holder.alarmName.setText(alarmLog.getLogInfo());

            // The subtitle is made visible explicitly for type 4.
            holder.fromTv.setVisibility(View.VISIBLE);
            String time = DateTimeUtil.formatTimeToYMDHMS(alarmLog.getAlarmMessage().getAlarmStartTime());
            if(!TextUtils.isEmpty(time) && time.length() > 11){
                String day = time.substring(0, 10);
                String today = getDate();

                // Same check as in getView: a matching yyyy-MM-dd prefix gives the today string, a
                // space and the clock part.
                if(day.trim().equals(today.trim())){
                    time = time.substring(11);
                    holder.fromTv.setText(mContext.getString(R.string.today)+" "+ time);
                }else{
                    holder.fromTv.setText(time);
                }
            }else{
                holder.fromTv.setText("");
            }
        }
    }

    /**
     * 加载报警图片
     * @param holder
     * @param alarmLog
     * @param alarmUrl
     */
    private void loadAlarmImage(final ViewHolder  holder, final AlarmLogInfoEx alarmLog, String  alarmUrl){
        //显示等待条
        holder.progressBar.setVisibility(View.VISIBLE);
        // Clears any background drawable left on the view before the new load.
        holder.iconIv.setBackgroundDrawable(null);

        DecryptFileInfo decryptInfo;
        DecryptPasswordInfo passInfo;
        Object urlFileInfo;
        // Crypt 2 decrypts by password, using the checksum only. Any other value, unencrypted
        // included, sends the serial and checksum as file info. Either one reaches the loader as
        // the OblatixFileLoader.EXTRA option.
        if(alarmLog.getAlarmMessage().getCrypt() == 2){
            decryptInfo = null;
            passInfo = new DecryptPasswordInfo(alarmLog.getAlarmMessage().getCheckSum());
            urlFileInfo = passInfo;
        } else {
            passInfo = null;
            decryptInfo = new DecryptFileInfo(alarmLog.getAlarmMessage().getDeviceSerial(),alarmLog.getAlarmMessage().getCheckSum());
            urlFileInfo = decryptInfo;
        }

        // Whichever decrypt object was built travels with the request, keyed by
        // OblatixFileLoader.EXTRA.
        RequestOptions extraOption = new RequestOptions().set(OblatixFileLoader.EXTRA, urlFileInfo);

        Object imageUrl = alarmUrl;
        // Non-empty urls are wrapped in MessageImageUrl; an empty or null url is passed to Glide
        // as it is.
        if (!TextUtils.isEmpty(alarmUrl)) {
            imageUrl = new MessageImageUrl(alarmUrl);
        }

        mRequestBuilder.apply(extraOption).load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // For a failure that GlideExtraException.hasExtraError recognises, the
                        // encrypted-picture drawable is shown and true is returned, so Glide
                        // treats the failure as handled and skips the error drawable. For other
                        // failures false is returned and the error drawable appears.
                        boolean result = GlideExtraException.hasExtraError(e);
                        if (result) {
                            holder.iconIv.setImageResource(R.drawable.transcript_message_pic_jiami_2x);
                        }
                        holder.progressBar.setVisibility(View.GONE);
                        return result;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide set the drawable on the target itself.
                        return false;
                    }
                }).into(new ProgressTarget<Drawable>(alarmUrl, holder.iconIv) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Each new load restarts the bar at 0 and makes it visible.
                        holder.progressBar.setProgress(0);
                        holder.progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, View view) {
                        // The percentage is computed in long before the cast, so 512 of 2048 bytes
                        // gives 51200 / 2048 = 25. A totalBytes of zero or less is skipped so
                        // there is no division by zero.
                        if (totalBytes > 0) {
                            holder.progressBar.setProgress((int) (bytesRead * 100 / totalBytes));
                        }
                    }
                });
    }

    /**
     * Inner, non-static class so its callbacks can call the adapter's loadAlarmImage; it keeps the
     * holder and record the load was started for.
     */
    public class MyAlertImageLoaderListener implements  AlertImageLoader.AlertImageLoaderListener{

        public ViewHolder viewHolder;
        public AlarmLogInfoEx alarmLogInfo;

        public MyAlertImageLoaderListener(ViewHolder vh,AlarmLogInfoEx alarmLog){
            this.viewHolder = vh;
            this.alarmLogInfo = alarmLog;
        }

        @Override
        public void onLoadSuccess(AlertImageView alertImageView, String key, Map<String, Bitmap> bitmap) {
            viewHolder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadFail(AlertImageView alertImageView, String errorKey) {
            this.viewHolder.progressBar.setVisibility(View.GONE);
            // After showing the fail picture it retries through Glide with the alarm's still
            // picture url, and loadAlarmImage shows the progress bar again.
            alertImageView.setImageResource(R.drawable.event_list_fail_pic);
            loadAlarmImage(this.viewHolder,alarmLogInfo,alarmLogInfo.getAlarmMessage().getPicUrl());
        }

        @Override
        public void onDecryptFail(AlertImageView alertImageView, String errorKey, String errorDesc) {
            viewHolder.progressBar.setVisibility(View.GONE);
            // Decrypt failures show the encrypted-picture drawable and are not retried.
            alertImageView.setImageResource(R.drawable.transcript_message_pic_jiami_2x);
        }
    }


    private void initAlarmImageView(ViewHolder holder){
        holder.iconIv.setImageResource(R.drawable.common2_icon_zannweitu2);
        // Clears the view's tag and cancels its Glide request so a load started for an earlier row
        // cannot finish onto this one.
        holder.iconIv.setTag(null);
        Glide.with(mContext).clear(holder.iconIv);
    }

    /**
     * 默认图片
     * @param holder
     */
    private void setAlarmDefaultImage(ViewHolder holder){
        // Hides the progress bar and shows the placeholder; used when a row has no picture to
        // load.
        holder.progressBar.setVisibility(View.GONE);
        holder.iconIv.setImageResource(R.drawable.common2_icon_zannweitu2);
        holder.iconIv.setVisibility(View.VISIBLE);
    }

    public View.OnClickListener mOnSettingClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Ignores taps when there is no listener, no tag or no data. The tag must be the
            // Integer position that getView sets.
            if(mListener == null || v == null || v.getTag() == null || mItemDataList == null || mItemDataList.size() <= 0){
                return;
            }

            int index = ((Integer)v.getTag()).intValue();
            mListener.onSettingClick(mItemDataList.get(index));
        }

    };

    public View.OnClickListener mOnItemClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Same guards as the setting listener; the row tag is the position set in getView.
            if(mListener == null || v == null || v.getTag() == null || mItemDataList == null || mItemDataList.size() <= 0){
                return;
            }
            int index = ((Integer)v.getTag()).intValue();
            mListener.onItemClick(mItemDataList.get(index));
        }

    };

    private boolean needshowSetting(String deviceId) {
        DeviceInfo dinfo = DeviceRepository.getDevice(deviceId, DeviceDataSource.ALL_FILTER).local();
        if (dinfo != null && dinfo.getYsDeviceCategory() != YSDeviceCategory.DoorBell
                && dinfo.getYsDeviceCategory() != YSDeviceCategory.CatEye
                && dinfo.getYsDeviceCategory()!= YSDeviceCategory.RouterW3
                && dinfo.getYsDeviceCategory() != YSDeviceCategory.DoorLock) {

            boolean supportDefence = dinfo.getSupports().getSupportDefence() == 1;
            return dinfo.isOnline() && !dinfo.isShare() && (supportDefence || dinfo.getSupports().getSupportProtectionMode() != 0);
        }

        return false;
    }

    public  String getDate() {
        // Today's date as yyyy-MM-dd in the device's default time zone, compared with the first
        // ten characters of the formatted alarm times.
        CharSequence t = DateFormat.format("yyyy-MM-dd", new Date());
        return t.toString();
    }
}
