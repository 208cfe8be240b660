/*
 * Shows one device's recorded track for a chosen day on a Baidu map and lets the user step through
 * its points with a seek bar and left/right arrows. onCreate binds views, reads the device
 * identifiers from the launching intent, starts the map position service and asks the presenter
 * for the current day's track. The presenter answers through getPetTrackListSuccess or
 * getPetTrackListFail. On success the points are converted from GPS to BD-09 coordinates in place,
 * drawn as annotations, and the seek bar range is set to their indexes. currentIndex is shared by
 * the seek bar listener, the arrow buttons and showCurrentPositionAndTime, while choosing a date
 * in the picker either refetches the track or clears the map.
 */
package com.videogo.petTrack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.videogo.common.ActivityStack;
import com.videogo.map.MapService;
import com.videogo.map.R;
import com.videogo.model.map.PetTrack;
import com.videogo.pettingPosition.MapBaseActivity;
import com.videogo.presenter.CoordinateConverterUtils;
import com.videogo.presenter.PetLocatorContract;
import com.videogo.presenter.PetLocatorPresenter;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.widget.YsmpUi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The seek bar listener, the click handler and the presenter callbacks all write these public
 * fields; currentIndex must stay within 0..maxIndex so that showCurrentPositionAndTime can index
 * petTrackList.
 */
@Route(path = "/map/PetTrackActivity", extras = 5)
public class PetTrackActivity extends MapBaseActivity implements View.OnClickListener {
    public ImageButton goBackButton;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public MapView mapView;
    public BaiduMap baiduMap;
    public TextView progressText;
    public TextView addressText;
    public TextView timeText;
    public SeekBar trackSeekBar;
    public ViewGroup progressLayout;
    public ViewGroup seekBarLayout;
    public PetLocatorContract.Presenter presenter;

    public String deviceSerial;
    public String localIndex;
    public String domainId;
    public String identifier;

    public ImageButton selectDateButton;

    /**
     * The day whose track is shown; it seeds the picker's preselected value and is replaced
     * whenever a picked date is applied.
     */
    public Date selectedDate = new Date();
    public final Date initialDate = new Date();

    /**
     * Index of the point on display; the seek bar listener overwrites it with the bar's progress,
     * so every setProgress call keeps the two in step.
     */
    public int currentIndex = 0;
    /**
     * Last valid index of petTrackList, set only by a non-empty success result; it also becomes
     * the seek bar maximum.
     */
    public int maxIndex = 0;

    public MapService mapService;

    /**
     * 定位点列表 ，百度坐标系
     */
    public List<PetTrack> petTrackList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initView binds the views initData reads, and initListener attaches to
        // views bound by both, including trackSeekBar, which is bound in initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_track2);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The MapView is paused before the superclass call and resumed after it, following the
        // activity lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The position service started in initData is stopped before the map view it was built
        // around is destroyed.
        mapService.stopPositionService();
        mapView.onDestroy();
        super.onDestroy();
    }

    public void initView() {

        mapView = findViewById(R.id.mapView_BD);

        /*Hide zoom controls on MapView*/
        mapView.showZoomControls(false);
        goBackButton = findViewById(R.id.go_back_btn_track);
        leftButton = findViewById(R.id.seekBar_left);
        rightButton = findViewById(R.id.seekBar_right);
        selectDateButton = findViewById(R.id.select_date);

        progressText = findViewById(R.id.seekBar_progress_pet);
        progressLayout = findViewById(R.id.pet_track_progress_layout);
        seekBarLayout = findViewById(R.id.pet_track_seekBar_layout);
        addressText = findViewById(R.id.pet_track_current_addr);
        timeText = findViewById(R.id.pet_track_current_time);

    }

    public void initData() {
        Intent intent = getIntent();
        deviceSerial = intent.getStringExtra("deviceSerial");
        localIndex = intent.getStringExtra("localIndex");
        domainId = intent.getStringExtra("domainId");
        identifier = intent.getStringExtra("identifiter");
        // The map is taken from the view before the presenter builds the map service around it.
        baiduMap = mapView.getMap();
        trackSeekBar = findViewById(R.id.seekBar_track);
        presenter = new PetLocatorPresenter(this);

        mapService = presenter.getMapServiceBDBean(this, baiduMap);
        mapService.startPositionService();
        // Starts empty so the listeners have a list before the first answer arrives.
        petTrackList = new ArrayList<>();
        // The fetch is asynchronous, so the layout and date text below are set before any result
        // is shown.
        initPetTrackList(initialDate);
        // Places the point label 330 dp from the left until the first progress change recomputes
        // its margin.
        LinearLayout.LayoutParams leftBtnParam = (LinearLayout.LayoutParams) progressText.getLayoutParams();
        leftBtnParam.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                330, getResources().getDisplayMetrics());
        progressText.setLayoutParams(leftBtnParam);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Not zero padded; the fifth month shows as "5". A point's own time replaces this text
        // once a track loads.
        String dateStr = year + "-" + month + "-" + day;
        timeText.setText(dateStr);

    }

    public final void initListener() {
        goBackButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        selectDateButton.setOnClickListener(this);

        trackSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for programmatic setProgress calls that change the value, so
                // arrow clicks and map callbacks update currentIndex here too.
                currentIndex = seekBar.getProgress();
                // With a single point both arrows look disabled; at either end only the arrow
                // pointing past that end looks disabled.
                if (petTrackList.size() == 1) {
                    leftButton.setBackgroundResource(R.drawable.icon_left_dis);
                    rightButton.setBackgroundResource(R.drawable.icon_right_dis);
                } else {
                    if (currentIndex == 0) {
                        leftButton.setBackgroundResource(R.drawable.icon_left_dis);
                        rightButton.setBackgroundResource(R.drawable.icon_right_3x);
                    } else if (currentIndex == seekBar.getMax()) {
                        leftButton.setBackgroundResource(R.drawable.icon_left_3x);
                        rightButton.setBackgroundResource(R.drawable.icon_right_dis);
                    } else {
                        leftButton.setBackgroundResource(R.drawable.icon_left_3x);
                        rightButton.setBackgroundResource(R.drawable.icon_right_3x);
                    }
                }
                // Example with button width 100 px and density 3: 40 dp is 120 px, so maxWidth =
                // 1080 − 200 − 240 = 640 on a 1080 px screen, and leftMargin = 100 + 105 = 205.
                int defaultBtnWidth = leftButton.getWidth();
                int maxWidth = LocalInfo.getInstance().getScreenWidth() - 2 * defaultBtnWidth - 2 * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        40, getResources().getDisplayMetrics());
                int leftMargin = defaultBtnWidth + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        35, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressText.getLayoutParams();
                // Continuing the example, progress 3 of max 6 gives 205 + 3 × 640 / 6 = 525; the
                // fallback divisor 6 avoids dividing by zero when max is 0.
                layoutParams.leftMargin = leftMargin + (seekBar.getProgress() * maxWidth) / (seekBar.getMax() > 0 ? seekBar.getMax() : 6);
                // Two- and three-digit labels are wider, so they are shifted left by 10 or 15 px
                // to stay centred over the thumb.
                if (currentIndex > 100) {
                    layoutParams.leftMargin -= 15;
                } else if (currentIndex > 10) {
                    layoutParams.leftMargin -= 10;
                }
                progressText.setLayoutParams(layoutParams);
                // The label is one-based, while currentIndex is zero-based.
                progressText.setText(String.valueOf(currentIndex + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
                Log.d("startTouch", "");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("stopTouch", "");
                // Map annotations refresh only when a drag ends, not on every step, and receive
                // currentIndex + 1 as the arrow buttons pass it.
                changePetAnnotationViewList(petTrackList, currentIndex + 1);
                showCurrentPositionAndTime();
            }
        });
    }

    public void addPetAnnotationViewList(List<PetTrack> list) {
        mapService.addPetAnnotationViewList(list);
    }

    public void changePetAnnotationViewList(List<PetTrack> list, int index) {
        mapService.changeAnnotationViewList(list, index);
    }

    /**
     * recordTime holds epoch milliseconds; a new formatter is built on each call.
     */
    public final String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    public final void applySelectedDate(int year, int month, int day) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The integer addition runs before concatenation, so for year Y this string reads
        // (Y+1)-M-D, one year after the picked day.
        String beginTimeStr = year + 1 + "-" + month + "-" + day;
        String endTimeStr = year + "-" + month + "-" + day;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Only the date fields are set, so selectedDate keeps the current time of day.
        selectedDate = calendar.getTime();
        long nowdate = System.currentTimeMillis();
        timeText.setText(endTimeStr);
        // A track is fetched only if now lies after midnight of the picked day and before the same
        // day one year later. A future day, or one more than a year back, clears the map instead.
        if ((nowdate < format.parse(beginTimeStr).getTime()) && (nowdate > format.parse(endTimeStr).getTime())) {
            getPetTrackList(selectedDate);
        } else {
            mapService.clearMap();
            progressLayout.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            addressText.setText(R.string.pet_track_is_null);
            currentIndex = 0;
        }
    }

    public final void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker receives the preselected year, zero-padded month and day, three columns, the
        // nested date data, type 0 and a localized title.
        WritableMap value = Arguments.createMap();

        WritableArray selected = Arguments.createArray();
        selected.pushString("" + year);
        selected.pushString(month < 10 ? "0" + month : "" + month);
        selected.pushString(day < 10 ? "0" + day : "" + day);
        value.putArray("selected", selected);

        // data参数
        WritableArray data = createDateData();
        value.putInt("column", 3);
        value.putArray("data", data);
        value.putInt("type", 0);
        value.putString("title", LocalInfo.getInstance().getContext().getString(R.string.select_date_activity));
        YsmpUi.showPicker(ActivityStack.getInstance().getCurrentActivity(), value, new Callback() {
            @Override
            public void invoke(Object... objects) {
                // The callback returns the chosen year, month and day as strings in that order; a
                // parse failure is only printed.
                if (objects.length > 0) {
                    ReadableArray dateArray = (ReadableArray) objects[0];
                    int year = Integer.parseInt(dateArray.getString(0));
                    int month = Integer.parseInt(dateArray.getString(1));
                    int day = Integer.parseInt(dateArray.getString(2));
                    try {
                        applySelectedDate(year, month, day);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 创建日期数据
     */
    public WritableArray createDateData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int curryear = calendar.get(Calendar.YEAR);
        int currmonth = calendar.get(Calendar.MONTH) + 1;
        int currday = calendar.get(Calendar.DAY_OF_MONTH);

        int startYear = 1970;
        int endYear = curryear;

        int startMonth = 1;

        Set<Integer> thirtyDay = new HashSet<>();
        thirtyDay.add(4);
        thirtyDay.add(6);
        thirtyDay.add(9);
        thirtyDay.add(11);

        WritableArray dateResult = Arguments.createArray();

        for (int m = startYear; m <= endYear; m++) {
            WritableMap mapMonth = Arguments.createMap();
            WritableArray monthResult = Arguments.createArray();
            // Every year, including the current one, lists all twelve months and all their days,
            // so later days can also be picked.
            for (int n = startMonth; n <= 12; n++) {
                WritableMap mapDay = Arguments.createMap();
                WritableArray daysResult = Arguments.createArray();
                if (n == 2) {
                    for (int i = 1; i <= 28; i++) {
                        daysResult.pushString(i < 10 ? "0" + i : "" + i);
                    }
                    // Every year divisible by 4 gets a 29th of February, e.g. 1972 lists
                    // "01".."29". Within the 1970-to-now range this matches the calendar, since
                    // 2000 is a leap year.
                    if (m % 4 == 0) {
                        daysResult.pushString("29");
                    }
                } else {
                    if (thirtyDay.contains(n)) {
                        for (int i = 1; i <= 30; i++) {
                            daysResult.pushString(i < 10 ? "0" + i : "" + i);
                        }

                    } else {
                        for (int i = 1; i <= 31; i++) {
                            daysResult.pushString(i < 10 ? "0" + i : "" + i);
                        }
                    }
                }

                mapDay.putArray(n < 10 ? "0" + n : "" + n, daysResult);
                monthResult.pushMap(mapDay);
            }
            mapMonth.putArray(m + "", monthResult);
            dateResult.pushMap(mapMonth);
        }
        return dateResult;
    }

    /**
     * A negative index is ignored; any other value must be a valid index into petTrackList.
     */
    public void currentTrackPointCallback(int index) {
        if (index >= 0) {
            PetTrack mPetTrack = petTrackList.get(index);
            addressText.setText(mPetTrack.getGeographicName());
            // As in the other readers, an empty record time leaves the time text unchanged.
            if (!mPetTrack.getRecordTime().isEmpty()) {
                timeText.setText(formatTime(Long.parseLong(mPetTrack.getRecordTime())));
            }
            // Moving the bar triggers onProgressChanged, which sets currentIndex to index before
            // the address and time are read.
            trackSeekBar.setProgress(index);
            showCurrentPositionAndTime();
        }
    }

    /**
     * 获取当前设备轨迹记录列表
     *
     * @param selectedDate 查询日期
     */
    public void getPetTrackList(final Date selectedDate) {
        // The query carries the device serial, local index, domain id and identifier read from the
        // intent.
        presenter.getPetTrackList(this, selectedDate, deviceSerial, localIndex, domainId, identifier);
    }

    public void initPetTrackList(final Date selectedDate) {
        getPetTrackList(selectedDate);
    }

    @Override
    public void getPetTrackListFail() {
        try {
            mapService.clearMap();
            progressLayout.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            addressText.setText(R.string.pet_track_is_null);
            currentIndex = 0;
        } catch (Exception e) {
        }
    }

    @Override
    public void getPetTrackListSuccess(List<PetTrack> petTracks) {
        super.getPetTrackListSuccess(petTracks);
        if (petTracks != null && petTracks.size() > 0) {
            petTrackList = petTracks;
            // Starts at the newest point, the last in the list.
            currentIndex = petTrackList.size() - 1;
            maxIndex = petTrackList.size() - 1;
            progressLayout.setVisibility(View.VISIBLE);
            seekBarLayout.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            // A single point gets its address and time here, because the
            // showCurrentPositionAndTime call below runs only when currentIndex > 0.
            if (petTrackList.size() == 1) {
                PetTrack petTrack = petTrackList.get(0);
                addressText.setText(petTrack.geographicName);
                if (!petTrack.recordTime.isEmpty()) {
                    timeText.setText(formatTime(Long.parseLong(petTrack.recordTime)));
                }
            }
            MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18.0f);
            baiduMap.setMapStatus(msu);
            // Posted to the main looper, so the bar's range and progress change after this method
            // returns; setting the maximum first keeps progress within range.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    trackSeekBar.setMax(maxIndex);
                    trackSeekBar.setProgress(petTracks.size() - 1);
                }
            });
            // Coordinates are rewritten in place, and petTrackList is this same list, so every
            // later read sees BD-09 values.
            for (PetTrack petTrack : petTracks) {
                LatLng bd = CoordinateConverterUtils.gps84_To_bd09(new LatLng(Double.parseDouble(petTrack.latitude), Double.parseDouble(petTrack.longitude)));
                petTrack.latitude = bd.latitude + "";
                petTrack.longitude = bd.longitude + "";
            }
            addPetAnnotationViewList(petTracks);
            // With two or more points the newest one's address and time are shown.
            if (currentIndex > 0) {
                showCurrentPositionAndTime();
            }
        } else {
            // An empty or null result resets the screen exactly as a failed request does, leaving
            // maxIndex at its previous value.
            mapService.clearMap();
            progressLayout.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            addressText.setText(R.string.pet_track_is_null);
            currentIndex = 0;
        }
    }

    public void showCurrentPositionAndTime() {
        // The bounds check protects the list access; maxIndex must match the current list.
        if (currentIndex >= 0 && currentIndex <= maxIndex) {
            PetTrack petTrack = petTrackList.get(currentIndex);
            addressText.setText(petTrack.geographicName);
            if (!petTrack.recordTime.isEmpty()) {
                timeText.setText(formatTime(Long.parseLong(petTrack.recordTime)));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.go_back_btn_track) {
            finish();
        } else if (view.getId() == R.id.select_date) {
            showDatePicker();
        } else if (view.getId() == R.id.seekBar_left) {
            // Each arrow moves one step and stops at the ends, then refreshes the text, the bar
            // and the annotations in that order.
            if (currentIndex > 0) {
                currentIndex--;
                showCurrentPositionAndTime();
                trackSeekBar.setProgress(currentIndex);
                changePetAnnotationViewList(petTrackList, currentIndex + 1);
            }
        } else if (view.getId() == R.id.seekBar_right) {
            if (currentIndex < maxIndex) {
                currentIndex++;
                showCurrentPositionAndTime();
                trackSeekBar.setProgress(currentIndex);
                changePetAnnotationViewList(petTrackList, currentIndex + 1);
            }
        }
    }
}
