/*
 * Shows a date picker with cyclic wheels for year (1900 to 2100), two-digit month and two-digit
 * day, built on BaseSelectDialog's title, wheels and confirm view. Four day adapters, for 28, 29,
 * 30 and 31 days, are swapped onto the day wheel to fit the chosen month and leap year. onCreate
 * builds the string lists first, then the adapters, applies the initial selection and clamps the
 * day to the month's length. On confirm, the listener receives the year, month and day strings.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.videogo.ysmp.R;
import com.videogo.ysmp.widget.selector.wheel.ArrayWheelAdapter;
import com.videogo.ysmp.widget.selector.wheel.OnWheelChangedListener;
import com.videogo.ysmp.widget.selector.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Date picker whose day wheel switches among four fixed-length adapters instead of rebuilding its
 * data.
 */
public class SelectDateDialog extends BaseSelectDialog {
    public static final String TAG = SelectDateDialog.class.getName();

    public String title;
    public String subTitle;
    public String[] selected;

    public OnDateSelectListener onDateSelectListener;

    public SelectDateDialog(@NonNull Context context, String title, String subTitle, String[] selected, OnDateSelectListener onDateSelectListener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.selected = selected;
        this.onDateSelectListener = onDateSelectListener;
    }

    /**
     * Month numbers with 31 days. Every other month except February gets 30.
     */
    public final List<Integer> MONTH_WITH_31_DAY = new ArrayList<Integer>(Arrays.asList(1, 3, 5, 7, 8, 10, 12));

    public ArrayWheelAdapter<String> yearAdapter;
    public ArrayWheelAdapter<String> monAdapter;
    public ArrayWheelAdapter<String> dayAdapter31;

    public ArrayWheelAdapter<String> dayAdapter30;
    public ArrayWheelAdapter<String> dayAdapter29;
    public ArrayWheelAdapter<String> dayAdapter28;

    public List<String> yearData = new ArrayList<>();
    public List<String> monData = new ArrayList<>();
    public List<String> dayData28 = new ArrayList<>();
    public List<String> dayData29 = new ArrayList<>();
    public List<String> dayData30 = new ArrayList<>();
    public List<String> dayData31 = new ArrayList<>();

    /**
     * Builds zero-padded strings. Each day list holds "01" up to its length, so the 28, 29 and 30
     * lists are prefixes of dayData31. For example, i = 29 is added to the 29, 30 and 31 lists but
     * not to the 28 list.
     */
    private void initData() {
        for (int year = 1900; year <= 2100; year++) {
            yearData.add(String.valueOf(year));
        }
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monData.add("0" + i);
            } else {
                monData.add(String.valueOf(i));
            }
        }
        for (int i = 1; i <= 31; i++) {
            if (i < 10) {
                dayData28.add("0" + i);
                dayData29.add("0" + i);
                dayData30.add("0" + i);
                dayData31.add("0" + i);
            } else if (i <= 28) {
                dayData28.add(String.valueOf(i));
                dayData29.add(String.valueOf(i));
                dayData30.add(String.valueOf(i));
                dayData31.add(String.valueOf(i));
            } else if (i <= 29) {
                dayData29.add(String.valueOf(i));
                dayData30.add(String.valueOf(i));
                dayData31.add(String.valueOf(i));
            } else if (i <= 30) {
                dayData30.add(String.valueOf(i));
                dayData31.add(String.valueOf(i));
            } else {
                dayData31.add(String.valueOf(i));
            }
        }
    }

    /**
     * Needs initData to have run, since every adapter is built from the lists filled there.
     */
    private void initView() {
        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getText(R.string.ysmp_picker_date_title) : title);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }

        yearAdapter = new ArrayWheelAdapter<>(yearData.toArray(new String[yearData.size()]));
        monAdapter = new ArrayWheelAdapter<>(monData.toArray(new String[monData.size()]));
        dayAdapter31 = new ArrayWheelAdapter<>(dayData31.toArray(new String[dayData31.size()]));
        dayAdapter30 = new ArrayWheelAdapter<>(dayData30.toArray(new String[dayData30.size()]));
        dayAdapter29 = new ArrayWheelAdapter<>(dayData29.toArray(new String[dayData29.size()]));
        dayAdapter28 = new ArrayWheelAdapter<>(dayData28.toArray(new String[dayData28.size()]));

        wheel1.setAdapter(yearAdapter);
        wheel2.setAdapter(monAdapter);
        wheel3.setAdapter(dayAdapter31);

        wheel1.setCyclic(true);
        wheel2.setCyclic(true);
        wheel3.setCyclic(true);

        // The day wheel still holds the 31-day adapter here, so any day from 01 to 31 can be
        // selected before clamping.
        setSelected(selected);
        // Match the day wheel to the initially selected year and month.
        int initMonth = wheel2.getCurrentItem() + 1;
        // Month index i stands for month i + 1. Non-31-day months get 30 days, and February gets
        // 29 in a leap year and 28 otherwise. For example, a start of 2023-02-30 gives index 29,
        // 28 days, and the wheel moves to min(29, 27) = 27, which is "28".
        if (!MONTH_WITH_31_DAY.contains(initMonth)) {
            int initYear = Integer.valueOf(yearData.get(wheel1.getCurrentItem()));
            // Leap rule: divisible by 4 but not by 100, or divisible by 400. So 2000 gives 29,
            // 1900 gives 28 and 2024 gives 29.
            int days = initMonth != 2 ? 30 : (initYear % 4 == 0 && initYear % 100 != 0) || initYear % 400 == 0 ? 29 : 28;
            int initDay = wheel3.getCurrentItem();
            wheel3.setAdapter(days == 30 ? dayAdapter30 : days == 29 ? dayAdapter29 : dayAdapter28);
            wheel3.setCurrentItem(Math.min(initDay, days - 1));
        }

        // A year change matters only in February, and only when leap status differs between the
        // old and new year. For example, going from 2020 to 2021 swaps to the 28-day adapter and
        // resets the day to 01.
        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int currentMonth = wheel2.getCurrentItem() + 1;
                if (currentMonth == 2) {
                    int year = Integer.valueOf(yearData.get(newValue));
                    int newDays = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;

                    int oldYear = Integer.valueOf(yearData.get(oldValue));
                    int oldDays = (oldYear % 4 == 0 && oldYear % 100 != 0) || oldYear % 400 == 0 ? 29 : 28;

                    if (newDays != oldDays) {
                        final int wheel3Item = wheel3.getCurrentItem();
                        wheel3.setAdapter(newDays == 29 ? dayAdapter29 : dayAdapter28);
                        wheel3.setCurrentItem(0);
                    }
                }
            }
        });

        // Each month change picks the adapter for that month, in February by the current year's
        // leap status, and resets the day to 01.
        wheel2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int month = Integer.valueOf(monData.get(newValue));
                final int wheel3Item = Integer.valueOf(dayAdapter31.getItem(wheel3.getCurrentItem()));
                if (month == 2) {
                    int year = Integer.valueOf(yearData.get(wheel1.getCurrentItem()));
                    int days = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
                    wheel3.setAdapter(days == 29 ? dayAdapter29 : dayAdapter28);
                } else if (MONTH_WITH_31_DAY.contains(month)) {
                    wheel3.setAdapter(dayAdapter31);
                } else {
                    wheel3.setAdapter(dayAdapter30);
                }
                wheel3.setCurrentItem(0);
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateSelectListener != null) {
                    List<String> dates = new ArrayList<>();
                    dates.add(yearData.get(wheel1.getCurrentItem()));
                    dates.add(monData.get(wheel2.getCurrentItem()));
                    // Reading the day from dayData31 is correct for every adapter, because each
                    // shorter day list is a prefix of it, so index k is the same string in all
                    // four.
                    dates.add(dayData31.get(wheel3.getCurrentItem()));
                    onDateSelectListener.onSelect(SelectDateDialog.this, dates.toArray(new String[dates.size()]));
                }
            }
        });

        initBaseListener(onDateSelectListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    /**
     * With fewer than three entries, it selects today's date. Otherwise, each empty entry selects
     * index 0, and each non-empty one is found by exact string match. indexOf gives -1 when the
     * string is absent, for example "3" rather than "03", or a year outside 1900 to 2100. The day
     * index is taken from the 31-day list, and initView clamps it afterwards.
     */
    @Override
    public void setSelected(String[] selected) {
        int year, mon, day;
        if (selected == null || selected.length < 3) {
            Calendar calendar = Calendar.getInstance();
            year = yearData.indexOf(String.valueOf(calendar.get(Calendar.YEAR)));
            // month and day entries are zero-padded to two digits
            int month = calendar.get(Calendar.MONTH) + 1;
            mon = monData.indexOf(month < 10 ? "0" + month : String.valueOf(month));
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            day = dayData31.indexOf(dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth));
        } else {
            year = TextUtils.isEmpty(selected[0]) ? 0 : yearData.indexOf(selected[0]);
            mon = TextUtils.isEmpty(selected[1]) ? 0 : monData.indexOf(selected[1]);
            day = TextUtils.isEmpty(selected[2]) ? 0 : dayData31.indexOf(selected[2]);
        }
        wheel1.setCurrentItem(year);
        wheel2.setCurrentItem(mon);
        wheel3.setCurrentItem(day);
    }

    /**
     * Adds the date result callback to the base dialog's listener. The array holds year, two-digit
     * month and two-digit day, in that order.
     */
    public interface OnDateSelectListener extends OnSelectListener {
        void onSelect(SelectDateDialog selectDialog, String[] selected);
    }

}
