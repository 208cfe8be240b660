/*
 * Shows a full-screen popup anchored to the bottom of a parent view, holding a calendar for
 * picking one day, with Cancel and Confirm buttons in its title bar. The constructor inflates the
 * layout, binds the title bar and calendar through ButterKnife, and shows the window. If the given
 * date is earlier than CalendarUtils.getMinCalendar(), it dismisses the window and stops before
 * the calendar is set up. Day taps overwrite cdate, and Confirm hands the window and cdate to the
 * registered listener. setItemVideoDays marks days on the calendar, and setCloudSpaceAdvertising
 * appends clickable text rows that open a cloud service screen.
 */
package com.videogo.playbackcomponent.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.back.R;
import com.videogo.log.LogInject;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.cloudspace.ContentList;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playbackcomponent.util.CalendarUtils;
import com.videogo.playbackcomponent.util.RNUtils;
import com.videogo.playbackcomponent.widget.loop.LoopView;
import com.videogo.playbackcomponent.widget.loop.OnItemSelectedListener;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CommonUtils;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LogUtil;
import com.videogo.widget.ExCalendarView;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云录制日历控件
 */
public class CloudListCalendarPopupWindow implements ExCalendarView.OnDateClickListener, OnItemSelectedListener {

    public static final String TAG = "CloudListCalendarPopupWindow";

    // Join points handed to LogInject when the click handlers run
    private static final JoinPoint.StaticPart CANCEL_CLICK_PART;
    private static final JoinPoint.StaticPart CONFIRM_CLICK_PART;
    private static final JoinPoint.StaticPart STATUS_INFO_CLICK_PART;

    static {
        // Each static part describes one onClick signature and is built once at class load, so the
        // click handlers only create a join point per click.
        Factory cancelFactory = new Factory("CloudListCalendarPopupWindow.java", CloudListCalendarPopupWindow.class);
        CANCEL_CLICK_PART = cancelFactory.makeSJP("method-execution",
                cancelFactory.makeMethodSig("1", "onClick",
                        "com.videogo.playbackcomponent.widget.CloudListCalendarPopupWindow$2", "android.view.View", "v",
                        "", "void"), 228);
        Factory confirmFactory = new Factory("CloudListCalendarPopupWindow.java", CloudListCalendarPopupWindow.class);
        CONFIRM_CLICK_PART = confirmFactory.makeSJP("method-execution",
                confirmFactory.makeMethodSig("1", "onClick",
                        "com.videogo.playbackcomponent.widget.CloudListCalendarPopupWindow$3", "android.view.View", "v",
                        "", "void"), 246);
        Factory statusInfoFactory = new Factory("CloudListCalendarPopupWindow.java", CloudStatusInfoClick.class);
        STATUS_INFO_CLICK_PART = statusInfoFactory.makeSJP("method-execution",
                statusInfoFactory.makeMethodSig("1", "onClick",
                        "com.videogo.playbackcomponent.widget.CloudListCalendarPopupWindow$CloudStatusInfoClick",
                        "android.view.View", "v", "", "void"), 186);
    }

    public PopupWindow calendarPopupWindow;
    public TitleBar mTitleBar;

    public ExCalendarView calendarView;

    public ViewGroup layoutView;
    /**
     * The selected day: first the date passed to the constructor, then replaced by every day tap,
     * and passed to the listener on Confirm.
     */
    public Date cdate;
    public OnCalendarSelectDayClickListener onCalendarSelectDayClickListener;

    /**
     * The first callback fires on Confirm and receives the window so the caller can dismiss it;
     * the second fires on every dismissal that happens after the constructor has finished.
     */
    public interface OnCalendarSelectDayClickListener{
        void onCalendarSelectDayClickListener(PopupWindow calendarPopupWindow,Date date);
        void OnDismissListener();
    }

    public WaitDialog mWaitDialog;
    public Activity mContext;
    public com.videogo.playerdata.device.IPlayDataInfo playDataInfo;
    public CloudSpaceAdvertising mCloudSpaceAdvertising;


    public CloudListCalendarPopupWindow(Activity context, View parent , Date cdate, com.videogo.playerdata.device.IPlayDataInfo playDataInfo, CloudSpaceAdvertising cloudSpaceAdvertising) {
        mContext=context;
        this.playDataInfo =playDataInfo;
        this.mCloudSpaceAdvertising=cloudSpaceAdvertising;
        mWaitDialog = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        this.cdate = cdate;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        layoutView = (ViewGroup) inflater.inflate(R.layout.playback_cloud_list_calendar_popup_layout, null, true);
        // The ButterKnife binding must run before mTitleBar or calendarView is used; both are null
        // until it does.
        ButterKnife.bind(this, layoutView);

        calendarPopupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable lets outside touches and the back key dismiss the window on older
        // Android releases.
        calendarPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        calendarPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        calendarPopupWindow.setFocusable(true);
        calendarPopupWindow.setOutsideTouchable(true);
        calendarPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window is shown before the date check, so an out-of-range date gives a show followed
        // by an immediate dismiss. The dismiss listener is registered later, so no
        // OnDismissListener callback fires in that case.
        calendarPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        Date minDate = CalendarUtils.getMinCalendar();

        // For example, a cdate one millisecond before the minimum returns here, leaving the
        // calendar unconfigured and with no day listener.
        if(cdate.getTime() < minDate.getTime()){
            calendarPopupWindow.dismiss();
            return;
        }
        // Called with the same object already stored in the field, so its rows are appended once
        // during construction.
        setCloudSpaceAdvertising(mCloudSpaceAdvertising);
        calendarView.setMinDate(minDate.getTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(cdate);
        calendarView.setDate(cdate.getTime());
        addTitleProgress();
        calendarView.setOnDateClickListener(this);
        // Registered last, so only dismissals after a full setup reach the caller, including the
        // one made by Cancel.
        calendarPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(onCalendarSelectDayClickListener != null) {
                    onCalendarSelectDayClickListener.OnDismissListener();
                }
            }
        });
    }


    /**
     * Adds a Cancel text view on the left of the title bar and a Confirm text view on the right,
     * both with a 17dip text size and padding and margins converted from dp to pixels.
     */
    private void addTitleProgress(){

        mTitleBar.setTitle(R.string.select_calendar_date);

        //取消

        TextView leftTv = new TextView(mContext);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(CommonUtils.dip2px(mContext, 10), 0, 0, 0);
        leftTv.setLayoutParams(layoutParams);

        leftTv.setText(R.string.cancel);
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        leftTv.setPadding(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 3),
                CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 3));

        leftTv.setTextColor(mContext.getResources().getColor(R.color.oblatix_common_button_text_4));
        mTitleBar.addLeftView(leftTv);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join point is built per click and passed to LogInject before the handler
                // does its own work.
                JoinPoint point = Factory.makeJP(CANCEL_CLICK_PART, this, this, v);
                LogInject.aspectOf().injectClick(point);
                HikStat.onEvent(mContext, HikAction.ACTION_PBACK_time_choose_quit);
                // Dismissing here fires the OnDismissListener callback registered in the
                // constructor.
                calendarPopupWindow.dismiss();
            }
        });

        // 确定

        TextView tvRight = new TextView(mContext);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.setMargins(0, 0, CommonUtils.dip2px(mContext, 10), 0);
        tvRight.setLayoutParams(layoutParams2);

        tvRight.setText(R.string.confirm);

        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

        tvRight.setTextColor(mContext.getResources().getColor(R.color.oblatix_common_button_text_4));

        tvRight.setPadding(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 3),
                CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 3));
        mTitleBar.addRightView(tvRight);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JoinPoint point = Factory.makeJP(CONFIRM_CLICK_PART, this, this, view);
                LogInject.aspectOf().injectClick(point);
                // Confirm does not close the window itself; the caller decides through the window
                // it receives. Without a listener, the tap does nothing.
                if(onCalendarSelectDayClickListener != null && cdate != null ){
                    onCalendarSelectDayClickListener.onCalendarSelectDayClickListener(calendarPopupWindow,cdate);
                }
            }
        });
    }

    /**
     * 判断字符串是否为数字
     */
    private boolean isNumeric(String str){
        // Null or empty input is rejected first, because the pattern below also matches an empty
        // string.
        if(TextUtils.isEmpty(str)){
            return false;
        }
        // The whole string must be digits only: "12" passes, while "-1", "1.5" and " 3" fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if(!isNum.matches()){
            return false;
        }
        return true;
    }

    public boolean isShowing(){
        return calendarPopupWindow.isShowing();
    }

    @Override
    public boolean onDayClick(ExCalendarView view, int year, int month, int day) {
        // The month is zero-based, as GregorianCalendar expects, and the resulting time is
        // midnight local time.
        cdate = new GregorianCalendar(year, month, day).getTime();
        return true;
    }

    @Override
    public void onItemSelected(LoopView loopView, int position) {

    }

    /**
     * Reads only the first entry of advertisingDetailList and adds one text row per ContentList to
     * the end of the root layout. Every row shares the same layout params and click target, and
     * each call appends rows without removing earlier ones.
     */
    public void setCloudSpaceAdvertising(CloudSpaceAdvertising cloudSpaceAdvertising) {
        this.mCloudSpaceAdvertising = cloudSpaceAdvertising;

        // A null value adds nothing; an empty detail list also adds nothing.
        if(mCloudSpaceAdvertising != null){
            if(mCloudSpaceAdvertising.advertisingDetailList.size() > 0){
                List<ContentList> list = mCloudSpaceAdvertising.advertisingDetailList.get(0).contentList;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                // The margins are 5dp above and below and 10dp at the sides, converted to pixels.
                int top = CommonUtils.dip2px(mContext, 5);
                int left = CommonUtils.dip2px(mContext, 10);
                lp.setMargins(left,top,left,top);
                LogUtil.d(TAG,"contentList:"+list.size());
                for(int i = 0;i < list.size();i++){
                    ContentList contentList = list.get(i);
                    TextView tv = new TextView(mContext);
                    tv.setText(contentList.getContent());
                    tv.setTextColor(mContext.getResources().getColor(R.color.c1));
                    // The size is given in pixels after converting 14dp, which is the same size as
                    // 14dip.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dip2px(mContext, 14));

                    tv.setOnClickListener(new CloudStatusInfoClick(mCloudSpaceAdvertising.advertisingDetailList.get(0).picClickUrl));
                    layoutView.addView(tv,lp);
                }
            }
        }
    }

    /**
     * A non-static inner class, so it reads mContext and playDataInfo from the enclosing popup
     * when clicked.
     */
    public class CloudStatusInfoClick implements View.OnClickListener{

        public String picClickUrl;

        public CloudStatusInfoClick(String picClickUrl) {
            this.picClickUrl = picClickUrl;
        }

        @Override
        public void onClick(View v) {
            JoinPoint point = Factory.makeJP(STATUS_INFO_CLICK_PART, this, this, v);
            LogInject.aspectOf().injectClick(point);
            try {
                LogUtil.debugLog("picClickUrl",picClickUrl);
                // picClickUrl is parsed as a JSON object that must contain the string keys "cf"
                // and "fromKey". Bad JSON or a missing key throws JSONException, which is caught
                // and printed, and then neither the service screen nor the stat event happens.
                JSONObject json = new JSONObject(picClickUrl);
                String cf = json.getString("cf");
                String fromKey = json.getString("fromKey");

                // A non-numeric value falls back to 0: "3" becomes 3, while "abc" or "" becomes 0.
                RNUtils.INSTANCE.startCloudService(mContext,isNumeric(cf)? Integer.valueOf(cf):0,
                        isNumeric(fromKey)?Integer.valueOf(fromKey) : 0,playDataInfo);
                HikStat.onEvent(13153);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置日历有无录像和视频录制方式
     */
    public void setItemVideoDays(List<ItemVideoDay> list) {
        // A null or empty list leaves the calendar unchanged.
        if(list != null && !list.isEmpty()){
            for(ItemVideoDay itemVideoDay : list){
                // Each day string is parsed as yyyy-MM-dd and split into calendar fields. The
                // month comes out zero-based, so a March day gives month 2, matching what the
                // calendar methods are given.
                long time = EZDateFormat.parse("yyyy-MM-dd", itemVideoDay.getDay());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                LogUtil.debugLog("Calendar-------", "year:" + year + ", month:" + month + ", day:" + day);
                // Only a cloudStorage value of exactly 1 gets the regular dot; every other value,
                // including 0, gets the gray dot.
                if (itemVideoDay.getCloudStorage() == 1) {
                    calendarView.showDot(year, month, day, true);
                } else {
                    calendarView.showGrayDot(year, month, day, true);
                }

            }
        }
    }

    public void setOnCalendarSelectDayClickListener(OnCalendarSelectDayClickListener onCalendarSelectDayClickListener) {
        this.onCalendarSelectDayClickListener = onCalendarSelectDayClickListener;
    }
}
