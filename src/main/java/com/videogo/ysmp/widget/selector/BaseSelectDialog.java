/*
 * A full-width base dialog anchored to the bottom, with a title, subtitle, confirm and cancel
 * buttons, three WheelView columns and two divider labels. onCreate inflates the shared layout and
 * binds these parts to public fields, which subclasses then fill. initBaseListener needs cancelTv,
 * so it must be called after onCreate. It reports cancellation to OnSelectListener.onCanceled.
 */
package com.videogo.ysmp.widget.selector;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.videogo.ysmp.R;
import com.videogo.ysmp.widget.selector.wheel.WheelView;

public class BaseSelectDialog extends Dialog {
    /**
     * Holds the fully qualified class name, so subclasses inherit the base class's name unless
     * they reassign it.
     */
    public String TAG = BaseSelectDialog.class.getName();

    public Context context;

    public TextView cancelTv;

    public TextView confirmTv;

    public TextView titleTv;

    public TextView subTitleTv;

    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;

    public TextView divider1Tv;
    public TextView divider2Tv;

    public String title;
    public String subTitle;

    public BaseSelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseSelectDialog(@NonNull Context context, int themeResId) {
        // The window is anchored to the bottom with no decor padding and MATCH_PARENT width, so
        // the sheet spans the screen width.
        super(context, R.style.YsmpBottomDialog);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
        // Touching outside dismisses the dialog, which also triggers the dismiss listener set in
        // initBaseListener.
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null listener is allowed, and each callback checks for it. Because onCanceled is also tied
     * to the dismiss listener, it runs on every dismissal, including outside touches and back
     * presses.
     */
    public void initBaseListener(OnSelectListener onSelectListener) {
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectListener != null) {
                    onSelectListener.onCanceled();
                }
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (onSelectListener != null) {
                    onSelectListener.onCanceled();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id bound below. The divider ids are cast to TextView.
        setContentView(R.layout.ysmp_base_select_view);
        titleTv = findViewById(R.id.base_title);
        subTitleTv = findViewById(R.id.base_subtitle);
        confirmTv = findViewById(R.id.base_confirm);
        cancelTv = findViewById(R.id.base_cancel);
        wheel1 = findViewById(R.id.wheel1);
        wheel2 = findViewById(R.id.wheel2);
        wheel3 = findViewById(R.id.wheel3);
        divider1Tv = findViewById(R.id.divider1);
        divider2Tv = findViewById(R.id.divider2);
    }

    public void setSelected(String[] options) {
    }

    /**
     * The one callback reports that the selection was abandoned without a value.
     */
    public interface OnSelectListener {
        void onCanceled();
    }
}
