/*
 * Shows a bottom sheet holding a NativePickerView and hands the picked strings to a listener when
 * confirm is tapped. onCreate pushes the stored type, column, data and selection into the picker
 * in that order: refresh needs both column and data, and the picker ignores a selection until a
 * default one exists. The picker's callback keeps selectedItems current for the confirm button.
 */
package com.videogo.reactnative.view.selector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.videogo.reactnative.R;

public class EzPickViewDialog extends Dialog {
    public NativePickerView nativePickerView;
    public String title;
    public int type;
    public OnSelectListener onSelectListener;
    public int column;
    public String[] selectedItems;
    public Object[][] pickData;
    public ReadableArray selectedLocation;

    /**
     * Window attributes are set before show, so the dialog sits on the bottom edge with no decor
     * padding, spans the full width and takes its height from the content.
     */
    public EzPickViewDialog(@NonNull Context context, String title, int type, int column, ReadableArray selectedLocation, Object[][] pickData) {
        super(context, R.style.BottomDialog);
        this.title = title;
        this.type = type;
        this.column = column;
        this.selectedLocation = selectedLocation;
        this.pickData = pickData;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_view_layout);
        nativePickerView = findViewById(R.id.native_picker_view);
        TextView confirm = findViewById(R.id.confirm);
        TextView cancel = findViewById(R.id.cancel);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title);
        cancel.setOnClickListener((View view) -> {
            this.dismiss();
        });
        // Confirm dismisses only when a listener is set. selectedItems stays null if the picker
        // never reported, for example with column 0 or null data.
        confirm.setOnClickListener((View view) -> {
            if (onSelectListener != null) {
                this.onSelectListener.onSelect(selectedItems);
                this.dismiss();
            }
        });
        // Registered before the setters below, so the default or restored selection reported by
        // the picker's refresh lands in selectedItems.
        nativePickerView.setOnSelectListener((items) -> EzPickViewDialog.this.selectedItems = items);
        nativePickerView.setType(this.type);
        nativePickerView.setColumn(this.column);
        nativePickerView.setData(this.pickData);
        nativePickerView.setSelectedLocation(this.selectedLocation);
    }

    /**
     * These forwarders need onCreate to have run first, because nativePickerView is null until
     * then.
     */
    public void setColumn(int column) {
        nativePickerView.setColumn(column);
    }

    public void setData(Object[][] data) {
        nativePickerView.setData(data);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }


    public void setSelectedLocation(ReadableArray selectedLocation) {
        nativePickerView.setSelectedLocation(selectedLocation);
    }

    public void setType(int type) {
        nativePickerView.setType(type);
    }

    public interface OnSelectListener {
        void onSelect(String[] items);
    }

}
