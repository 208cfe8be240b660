package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableType;
import com.videogo.ysmp.widget.selector.wheel.ArrayWheelAdapter;
import com.videogo.ysmp.widget.selector.wheel.OnWheelChangedListener;
import com.videogo.ysmp.widget.selector.wheel.WheelView;

/**
 * The mini program's picker: up to three wheels side by side, one a column of the data. Each
 * change of a wheel reports the selected item of every column.
 */
public class NativePickerView extends LinearLayout {

    public static final int MAX_COLUMN = 3;

    public final WheelView[] wheels = new WheelView[MAX_COLUMN];
    public int column;
    /** 0: the columns are independent; other types are drawn the same way. */
    public int type;
    public String[][] data;
    public String[] selected;
    public OnSelectListener onSelectListener;

    public NativePickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_COLUMN; i++) {
            final int index = i;
            wheels[i] = new WheelView(context);
            wheels[i].addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (data == null || index >= data.length || selected == null || index >= selected.length) {
                        return;
                    }
                    selected[index] = data[index][newValue];
                    notifySelect();
                }
            });
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setColumn(int column) {
        this.column = Math.min(column, MAX_COLUMN);
        refresh();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    /**
     * data is an array of columns, each an array of items; items are shown as text.
     */
    public void setData(ReadableArray data) {
        if (data == null) {
            this.data = null;
            refresh();
            return;
        }
        String[][] columns = new String[data.size()][];
        for (int i = 0; i < data.size(); i++) {
            ReadableArray items = data.getType(i) == ReadableType.Array ? data.getArray(i) : null;
            int size = items == null ? 0 : items.size();
            columns[i] = new String[size];
            for (int j = 0; j < size; j++) {
                columns[i][j] = itemText(items, j);
            }
        }
        this.data = columns;
        refresh();
    }

    public static String itemText(ReadableArray items, int index) {
        switch (items.getType(index)) {
            case String:
                return items.getString(index);
            case Number:
                double number = items.getDouble(index);
                return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
            case Boolean:
                return String.valueOf(items.getBoolean(index));
            default:
                return "";
        }
    }

    /**
     * Moves each wheel to the item equal to the given text; an unknown text leaves its wheel.
     */
    public void setSelected(String[] selected) {
        if (data == null || selected == null || this.selected == null) {
            return;
        }
        for (int i = 0; i < Math.min(Math.min(column, this.selected.length), Math.min(selected.length, data.length)); i++) {
            for (int j = 0; j < data[i].length; j++) {
                if (data[i][j].equals(selected[i])) {
                    wheels[i].setCurrentItem(j);
                    this.selected[i] = data[i][j];
                    break;
                }
            }
        }
        notifySelect();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Shows the first column wheels over the data, each at its first item, once both the column
     * count and the data are known.
     */
    public void refresh() {
        for (int i = 0; i < MAX_COLUMN; i++) {
            wheels[i].setVisibility(i < column ? View.VISIBLE : View.GONE);
        }
        if (column == 0 || data == null || data.length < column) {
            return;
        }
        selected = new String[column];
        for (int i = 0; i < column; i++) {
            wheels[i].setAdapter(new ArrayWheelAdapter<>(data[i]));
            wheels[i].setCurrentItem(0);
            selected[i] = data[i].length > 0 ? data[i][0] : null;
        }
        notifySelect();
    }

    public void notifySelect() {
        if (onSelectListener != null && selected != null) {
            onSelectListener.onSelect(selected.clone());
        }
    }

    public interface OnSelectListener {
        void onSelect(String[] params);
    }
}
