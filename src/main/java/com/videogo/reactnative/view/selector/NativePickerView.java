/*
 * Shows up to three wheel columns filled from a two-dimensional data array and tracks the picked
 * text of each column in selectedLocation. Each of the column, data and selection setters calls
 * refresh. refresh hides the unused wheels and gives each column an adapter. It then moves the
 * wheels to a stored selection, or defaults the selection to the first items, and reports it.
 * Wheel scroll listeners write the new item into the same array and report it, so the listener
 * receives the live array, not a copy.
 */
package com.videogo.reactnative.view.selector;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.videogo.reactnative.R;
import com.videogo.reactnative.view.selector.wheel.ArrayWheelAdapter;
import com.videogo.reactnative.view.selector.wheel.OnWheelChangedListener;
import com.videogo.reactnative.view.selector.wheel.WheelView;
import com.videogo.util.LogUtil;

import java.util.Arrays;

public class NativePickerView extends FrameLayout implements ReactPointerEventsView {
    public static final String TAG = "NativePickerView";
    public WheelView[] wheels = new WheelView[3]; //目前最多支持3级联动
    public int type; //0无联动 1联动
    public int column; //列数量
    public Object[][] data; //数据
    public String[] selectedLocation; //选中位置
    public OnSelectListener onSelectListener;

    public NativePickerView(@NonNull Context context) {
        this(context, null);
    }

    public NativePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ys_rn_piker_view, this);
        //config wheelView;
        wheels[0] = findViewById(R.id.wheel1);
        wheels[1] = findViewById(R.id.wheel2);
        wheels[2] = findViewById(R.id.wheel3);
        // finalI captures the loop index, which fixes the slot of selectedLocation that each wheel
        // writes.
        for (int i = 0; i < wheels.length; i++) {
            int finalI = i;
            wheels[i].addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // The array is created or grown on demand. For example, a length-1 array with
                    // column 3 is copied to length 3, and the new tail slots are null.
                    if (selectedLocation == null) {
                        selectedLocation = new String[column];
                    } else if (selectedLocation.length <= finalI) {
                        selectedLocation = Arrays.copyOf(selectedLocation, column);
                    }
                    // Stores the adapter's text for the new index, not the index itself.
                    selectedLocation[finalI] = wheel.getAdapter().getItem(newValue);
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(selectedLocation);
                    }
                }
            });
        }
    }

    private void refresh() {
        // type is read only here, and any nonzero value only logs an error.
        if (type != 0) {
            LogUtil.errorLog(TAG, "多级联动暂不支持，功能未开发");
        }
        // With no columns or no data, the wheels keep their previous state and nothing is
        // reported.
        if (column == 0 || data == null) {
            return;
        }
        // Hides the wheels past column. For example, column 2 hides only wheels[2].
        for (int i = 0; i < wheels.length; i++) {
            if (i > column - 1) {
                wheels[i].setVisibility(View.GONE);
            }
        }
        // Requires data to have at least column rows, and column to be at most 3, the length of
        // wheels.
        for (int i = 0; i < column; i++) {
            wheels[i].setAdapter(new ArrayWheelAdapter<>(data[i]));
        }
        if(selectedLocation != null){
            for (int i = 0; i < column; i++) {
                // Each stored value is matched against its row by toString. An empty value, a
                // value missing from the row, or a slot past a short selection leaves that wheel
                // where it is.
                if (selectedLocation.length >= i + 1) {
                    String preItem = selectedLocation[i];
                    if (!TextUtils.isEmpty(preItem)) {
                        for (int j = 0; j < data[i].length; j++) {
                            if (preItem.equals(data[i][j].toString())) {
                                wheels[i].setCurrentItem(j);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // The default is the first item of each column, as its wheel shows it, so every row
            // must be non-empty here.
            selectedLocation = new String[column];
            for (int i = 0; i < column; i++) {
                selectedLocation[i] = data[i][0].toString();
            }
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(selectedLocation);
        }
    }

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    /**
     * Reports NONE to React Native's pointer-event handling, so the view is not a touch target
     * there.
     */
    @Override
    public PointerEvents getPointerEvents() {
        return PointerEvents.NONE;
    }

    /**
     * The field starts at 0, so setting 0 on a fresh view returns without a refresh.
     */
    public void setColumn(int column) {
        if (column == this.column) {
            return;
        }
        this.column = column;
        refresh();
    }

    public void setData(Object[][] data){
        this.data = data;
        refresh();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setSelectedLocation(ReadableArray selectedLocation) {
        // A new selection is accepted only once an array exists, that is, after refresh defaulted
        // one or a wheel moved. Before that the input is dropped.
        if (this.selectedLocation == null) {
            return;
        }
        this.selectedLocation = new String[selectedLocation.size()];
        for (int i = 0; i < selectedLocation.size(); i++) {
            this.selectedLocation[i] = selectedLocation.getString(i);
        }
        refresh();
    }

    /**
     * Stores the type without refreshing, so it is seen only on the next refresh.
     */
    public void setType(int type) {
        this.type = type;
    }


    public interface OnSelectListener {
        void onSelect(String[] items);
    }
}
