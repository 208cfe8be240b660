/*
 * Shows a time picker dialog whose wheels list hours and minutes, plus seconds when timeType is
 * not 0, as two-digit strings. onCreate first fills the three string lists, then builds adapters
 * from them, sets the titles, and moves the wheels to the preset values. That order matters,
 * because the adapters copy the lists and setSelected looks up positions in them. Pressing confirm
 * reads each wheel's position back out of the same lists and passes the resulting strings to the
 * listener.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.videogo.ysmp.R;
import com.videogo.ysmp.widget.selector.wheel.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialog extends BaseSelectDialog {

    public interface OnTimeSelectListener extends OnSelectListener {
        void onSelect(SelectTimeDialog dialog, String[] time);
    }

    /**
     * Holds the class name, for use as a log tag.
     */
    public String            TAG = SelectTimeDialog.class.getName();

    public ArrayWheelAdapter<String> hourAdapter;
    public ArrayWheelAdapter<String> minAdapter;
    public ArrayWheelAdapter<String> secAdapter;

    public String                    title;
    public String                    subTitle;
    public String[]                  selected;

    /**
     * A value of 0 hides the seconds wheel and its divider; a value of 1 also adds seconds to the
     * confirmed result.
     */
    public int timeType = 0;

    public OnTimeSelectListener onTimeSelectListener;

    public List<String> hourData = new ArrayList<>();
    public List<String> minData  = new ArrayList<>();
    public List<String> secData  = new ArrayList<>();

    public SelectTimeDialog(@NonNull Context context, String title, String subTitle, int timeType, String[] selected, OnTimeSelectListener onTimeSelectListener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.timeType = timeType;
        this.selected = selected;
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Pads values below 10 with a leading zero, so 5 becomes "05" and 12 stays "12". Each item's
     * index therefore equals its number, and hourData.get(8) is "08".
     */
    private void initData() {
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourData.add("0" + i);
            } else {
                hourData.add(i + "");
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minData.add("0" + i);
                secData.add("0" + i);
            } else {
                minData.add(i + "");
                secData.add(i + "");
            }
        }
    }

    private void initView() {

        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getText(R.string.ysmp_picker_time_title) : title);

        if(TextUtils.isEmpty(subTitle)){
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }

        // The adapters take array copies, so anything added to the lists after this point never
        // shows on the wheels.
        hourAdapter = new ArrayWheelAdapter<>(hourData.toArray(new String[hourData.size()]));
        minAdapter = new ArrayWheelAdapter<>(minData.toArray(new String[minData.size()]));
        secAdapter = new ArrayWheelAdapter<>(secData.toArray(new String[secData.size()]));

        wheel1.setAdapter(hourAdapter);
        wheel2.setAdapter(minAdapter);
        wheel3.setAdapter(secAdapter);

        wheel1.setCyclic(true);
        wheel2.setCyclic(true);
        wheel3.setCyclic(true);

        // Has to run after the adapters are set, because it positions the wheels by index in the
        // filled lists.
        setSelected(selected);

        divider1Tv.setVisibility(View.VISIBLE);
        wheel3.setVisibility( timeType == 0 ? View.GONE : View.VISIBLE);
        divider2Tv.setVisibility(timeType == 0 ? View.GONE : View.VISIBLE);

        confirmTv.setOnClickListener(view -> {
            if(onTimeSelectListener != null){
                List<String> time = new ArrayList<>();
                // getCurrentItem is used as an index into the same list that built the adapter, so
                // the position maps straight back to its string.
                time.add(hourData.get(wheel1.getCurrentItem()));
                time.add(minData.get(wheel2.getCurrentItem()));
                // seconds are only reported for time type 1
                if(timeType == 1){
                    time.add(secData.get(wheel3.getCurrentItem()));
                }
                onTimeSelectListener.onSelect(SelectTimeDialog.this, time.toArray(new String[time.size()]));
            }
        });

        initBaseListener(onTimeSelectListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
    }

    @Override
    public void setSelected(String[] selected) {
        // Finds the position by exact string match, so {"08","30"} gives hour 8 and minute 30, and
        // a missing or empty seconds entry falls back to 0. An unpadded "8" is not in the list, so
        // indexOf returns -1.
        int  hour   = selected != null && selected.length >= 1 && !TextUtils.isEmpty(selected[0]) ? hourData.indexOf(selected[0]) : 0;
        int  min    = selected != null && selected.length >= 2 && !TextUtils.isEmpty(selected[1]) ? minData.indexOf(selected[1]) : 0;
        int  sec    = selected != null && selected.length >= 3 && !TextUtils.isEmpty(selected[2]) ? secData.indexOf(selected[2]) : 0;

        wheel1.setCurrentItem(hour);
        wheel2.setCurrentItem(min);
        wheel3.setCurrentItem(sec);
    }
}
