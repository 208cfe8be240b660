/*
 * Builds a one-column picker on BaseSelectDialog's three-wheel layout: only wheel1 is used, and
 * the other wheels and dividers are hidden. The constructor raises max to at least min. onCreate
 * lists every integer from min to max, so wheel index i stands for min + i. Confirming turns the
 * index back into that number, and the starting value is applied only when it falls within the
 * range.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.videogo.ysmp.widget.selector.wheel.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one whole number between min and max on a single wheel, each shown with its unit: the
 * unit at index type of the unit list (the first one when the list is shorter). Confirming hands
 * the chosen number to the listener.
 */
public class SelectTimeRangeDialog extends BaseSelectDialog {

    public interface OnItemSelectListener extends OnSelectListener {
        void onSelect(SelectTimeRangeDialog dialog, int selected);
    }

    public final int type;
    public final int selectedValue;
    public final int min;
    public final int max;
    public final List<?> unit;
    public final OnItemSelectListener onItemSelectListener;

    public SelectTimeRangeDialog(@NonNull Context context, String title, String subTitle, int type, int selectedValue,
                                 int min, int max, ArrayList<?> unit, OnItemSelectListener listener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.selectedValue = selectedValue;
        this.min = min;
        // Raised so the item count, max - min + 1, is at least one; for example, min 5 and max 3
        // give the single item 5.
        this.max = Math.max(min, max);
        this.unit = unit;
        this.onItemSelectListener = listener;
    }

    public String getUnitLabel() {
        if (unit == null || unit.isEmpty()) {
            return "";
        }
        // For example, unit ["min", "h"] with type 1 gives "h", while type 7 or -1 gives "min"; a
        // null entry becomes an empty label.
        Object label = type >= 0 && type < unit.size() ? unit.get(type) : unit.get(0);
        return label == null ? "" : String.valueOf(label);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTv.setText(title);
        subTitleTv.setText(subTitle);
        subTitleTv.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        String label = getUnitLabel();
        // For example, min 1, max 3 and label "h" give the items "1h", "2h" and "3h".
        String[] items = new String[max - min + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (min + i) + label;
        }
        wheel1.setAdapter(new ArrayWheelAdapter<>(items));
        // An initial value outside the range is ignored, and the wheel stays where the adapter
        // left it.
        if (selectedValue >= min && selectedValue <= max) {
            wheel1.setCurrentItem(selectedValue - min);
        }
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);
        divider1Tv.setVisibility(View.GONE);
        divider2Tv.setVisibility(View.GONE);
        initBaseListener(onItemSelectListener);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    // Index i maps back to min + i; the listener receives the dialog itself, and
                    // this handler does not dismiss it.
                    onItemSelectListener.onSelect(SelectTimeRangeDialog.this, min + wheel1.getCurrentItem());
                }
            }
        });
    }
}
