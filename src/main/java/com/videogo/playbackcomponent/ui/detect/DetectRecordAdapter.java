/*
 * Shows a list of cloud video records grouped by day. setList flattens the records into objects
 * and places a Calendar title before the first record of each new day. getItemViewType maps
 * Calendar entries to type 0 and all other entries to type 1, and the create and bind methods use
 * that type to choose the title or record holder. A record cell shows a Glide-loaded cover, the
 * start time and the length, and is highlighted when its key matches selectCloudFile. Tapping the
 * card passes the record to onItemClickListener, and onViewRecycled cancels the cell's image load.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.back.R;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.url.CloudVideoCoverUrl;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.EZDateFormat;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 移动侦测结果的Adapter
 */
public class DetectRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity mContext;
    public final LayoutInflater mLayoutInflater;

    public String mDeviceSerial;
    public List<Object> objects = new ArrayList<>();
    public CloudFile selectCloudFile;//被选择的项

    public final String[] mWeekdayNames = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();//一周的7天的名字

    public OnItemClickListener onItemClickListener;

    public final int mImageWidth;
    public final int mImageHeight;
    /**
     * This is fixed at construction, so titles are compared with the day the adapter was created,
     * not the day they are bound.
     */
    public final Calendar mToDayCalendar;
    public final RequestBuilder<Bitmap> mGlide;
    /**
     * Shared builder for record covers. It shows default_cover while loading, and both listener
     * callbacks return false, so Glide still applies its usual handling of the result or failure.
     */
    public com.bumptech.glide.RequestBuilder<Drawable> mImageRequestBuilder;

    public DetectRecordAdapter(Activity context, String deviceSerial) {
        this.mContext = context;
        this.mDeviceSerial = deviceSerial;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        mToDayCalendar = Calendar.getInstance();
        mToDayCalendar.setTimeInMillis(System.currentTimeMillis());
        mGlide = Glide.with(mContext).asBitmap();
        // Each cell is a third of the screen width minus 10dp, with a 16:9 height. For example, a
        // 1080px screen where 10dp is 30px gives 360 - 30 = 330px wide and round(330 * 9 / 16f) =
        // round(185.625) = 186px high.
        this.mImageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 3 -
                CommonUtils.dip2px(mContext, 10.0F);
        this.mImageHeight = Math.round(mImageWidth * 9 / (float) 16);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_cover);

        mImageRequestBuilder = Glide.with(context).asDrawable()
                .apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                                boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return false;
                    }
                });
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 标题
        if (objects.get(position) instanceof Calendar) {
            // These type values must match onCreateViewHolder, which inflates the title layout for
            // 0 and the record layout for 1.
            return 0;
        }
        // 存储记录
        return 1;
    }

    /**
     * This uses the same test as getItemViewType, so it is true exactly for rows holding a day
     * title.
     */
    public boolean isItemTitle(int position) {
        return objects.get(position) instanceof Calendar;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object object = objects.get(i);
        int type = getItemViewType(i);
        switch (type) {
            // 年月日标题布局填充
            case 0:
                ItemTitleView itemTitleView = (ItemTitleView) viewHolder;
                if (object instanceof Calendar) {
                    Calendar calendar = (Calendar) object;
                    if (calendar == null) {
                        break;
                    }
                    // A title for the stored today reads as the today string. Any other day is
                    // shown as MM-dd, prefixed by the year and a dash only when the year differs
                    // from today's.
                    if (DateTimeUtil.isSameDate(calendar, mToDayCalendar)) {
                        itemTitleView.date.setText(R.string.today);
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (calendar.get(Calendar.YEAR) != mToDayCalendar.get(Calendar.YEAR)) {
                            stringBuilder.append(calendar.get(Calendar.YEAR)).append("-");
                        }
                        // Calendar.MONTH counts from 0, so values below 9 are months 1 to 9 and
                        // get a leading zero. For example, MONTH 2 with day 5 builds 03-05.
                        if (calendar.get(Calendar.MONTH) < 9) {
                            stringBuilder.append("0");
                        }
                        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                            stringBuilder.append(calendar.get(Calendar.MONTH) + 1).append("-0").append(calendar.get(Calendar.DAY_OF_MONTH));
                        } else {
                            stringBuilder.append(calendar.get(Calendar.MONTH) + 1).append("-").append(calendar.get(Calendar.DAY_OF_MONTH));
                        }
                        itemTitleView.date.setText(Html.fromHtml("<b>" + stringBuilder.toString() + "</b>"));
                    }
                }
                break;
            // 存储记录布局填充
            case 1:
                final ItemView itemView = (ItemView) viewHolder;
                if (object instanceof CloudFile) {
                    final CloudFile detectionRecordInfo = (CloudFile) object;
                    if (detectionRecordInfo.getCrypt() == 2) {
                        new DecryptPasswordInfo(detectionRecordInfo.getChecksum());
                    } else {
                        new DecryptFileInfo(mDeviceSerial, detectionRecordInfo.getChecksum());
                    }
                    loadCoverPicUse(detectionRecordInfo, itemView.face);

                    long startTime = detectionRecordInfo.getStartTime();
                    // Start time is a millisecond timestamp, shown as 24-hour HH:mm in the
                    // device's default time zone.
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                    String time = dateFormat.format(new Date(startTime));
                    itemView.time.setText(time);
                    if (detectionRecordInfo != null) {
                        // Length is stop minus start in milliseconds, divided by 1000 and
                        // truncated to whole seconds; for example, 95,500 ms becomes 95.
                        itemView.timelong.setText(EZDateFormat.formatDuration(
                                EZDateFormat.DurationFormat.QUOTES,
                                (int) ((detectionRecordInfo.getStopTime() - detectionRecordInfo.getStartTime()) / 1000)));
                    }

                    //判断当前item是否选中状态
                    if (selectCloudFile != null && selectCloudFile.getKey().equals(detectionRecordInfo.getKey())) {
                        // Records are matched by key rather than by identity, so the selection
                        // still highlights after setList rebuilds the list with new objects of the
                        // same key.
                        itemView.faceBackground.setBackground(mContext.getDrawable(R.drawable.detect_radius_bg));
                    } else {
                        // Clearing matters because holders are reused; otherwise a recycled cell
                        // could keep an earlier record's highlight.
                        itemView.faceBackground.setBackground(null);
                    }

                    // The listener is replaced on every bind and captures this bind's record, so a
                    // reused card reports the record it currently shows.
                    itemView.faceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(detectionRecordInfo);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 0:
                return new ItemTitleView(mLayoutInflater.inflate(R.layout.adapter_item_detection_record_0,
                        viewGroup, false));
            case 1:
                // With attachToRoot false, the view gets layout params from the parent without
                // being added to it. ItemView's constructor relies on those params when it resizes
                // the cell.
                return new ItemView(mLayoutInflater.inflate(R.layout.adapter_detect_item_detection_record_1,
                        viewGroup, false));
            default:
                break;

        }
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ItemView) {
            ImageView mImageView = ((ItemView) holder).face;
            // Glide.with rejects a destroyed activity, so the clear is skipped once the activity
            // is gone.
            if (mImageView != null && !mContext.isDestroyed()) {
                Glide.with(mContext).clear(mImageView);
            }
        }
    }

    /**
     * Rebuilds objects from the given records. A null list leaves it empty, and entries that are
     * not CloudFile are dropped. A day title is inserted whenever a record's start day differs
     * from the previous record's, so a day gets a single title only if its records are adjacent.
     * No notify method is called here.
     */
    public void setList(List<?> list) {
        objects.clear();
        if (list != null) {
            Calendar originalDate = null;
            Calendar nextDate = Calendar.getInstance();
            for (Object object : list) {
                if (object instanceof CloudFile) {
                    nextDate.setTimeInMillis(((CloudFile) object).getStartTime());
                    if (originalDate == null ||
                            !DateTimeUtil.isSameDate(originalDate, nextDate)) {
                        // nextDate is reused for every record, so the title must be a clone;
                        // storing nextDate itself would make every title shift as later records
                        // are read.
                        originalDate = (Calendar) nextDate.clone();
                        objects.add(originalDate);
                    }
                    objects.add(object);
                }
            }
        }
    }

    /**
     * Returns an empty string when there is no record, no cover path, or a checksum whose picture
     * password comes back empty. Otherwise RemoteListUtil builds the URL from the cover path, the
     * checksum and that password.
     */
    private String getCloudCover(CloudFile cloudFile) {
        if (null == cloudFile) {
            return "";
        }
        String encodePwd = RemoteListUtil.getEncryptRemoteListPicPasswd(cloudFile.getDeviceSerial(), cloudFile.getChecksum());
        if (TextUtils.isEmpty(cloudFile.getCoverPic()) ||
                (!TextUtils.isEmpty(cloudFile.getChecksum()) && TextUtils.isEmpty(encodePwd))) {
            return "";
        }
        String coverUrl = RemoteListUtil.getCloudListItemPicUrl(cloudFile.getCoverPic(), cloudFile.getChecksum(), encodePwd);
        return coverUrl;
    }

    private void loadCoverPicUse(CloudFile cloudFile, ImageView imageView) {
        if (null != imageView) {
            // Cancelling any earlier request on this view first stops a slow load for a previous
            // record from landing in a reused cell.
            Glide.with(mContext).clear(imageView);
        }
        String url = getCloudCover(cloudFile);
        if (!TextUtils.isEmpty(url)) {
            mImageRequestBuilder.load(new CloudVideoCoverUrl(url)).into(imageView);
        } else {
            imageView.setImageDrawable(mContext.getDrawable(R.drawable.default_cover));
        }
    }

    public class ItemTitleView extends RecyclerView.ViewHolder {
        public TextView date;

        public ItemTitleView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemView extends RecyclerView.ViewHolder {
        public FrameLayout faceBackground;
        public CardView faceLayout;
        public ImageView face;
        public TextView time;
        public TextView timelong;

        public ItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every record cell takes the size computed in the adapter constructor, overriding the
            // size from its layout.
            itemView.getLayoutParams().width = mImageWidth;
            itemView.getLayoutParams().height = mImageHeight;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CloudFile cloudFile);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This only stores the record; cells show the new highlight the next time they are bound.
     */
    public void setSelectCloudFile(CloudFile cloudFile) {
        selectCloudFile = cloudFile;
    }
}
