/*
 * Shows a bottom-anchored dialog with one or two wheel pickers, set up through a Builder that
 * fills a DialogParam and then builds the dialog from it. The constructor inflates the layout at
 * full screen width, and initView copies the DialogParam settings onto the wheels: labels, lists,
 * start indices and cyclic flags. Pressing confirm passes both wheels' current indices to the
 * OnCheckListener, and pressing cancel dismisses the dialog. Each click is first reported to
 * LogInject through a static join point that is built when the class loads.
 */
package com.videogo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.oblatix.library.view.R;
import com.videogo.log.LogInject;
import com.videogo.widget.wheel.ArrayWheelAdapter;
import com.videogo.widget.wheel.WheelView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TimeSelectDialog extends Dialog implements View.OnClickListener {

    // join point used for click logging
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    public WheelView mHoursWv = null;
    public WheelView mMinsWv = null;
    public Button cancelBtn;
    public Button confirmBtn;
    public TextView title;
    /**
     * The param object from the Builder, held by reference. initView reads it, setCheckedPosition
     * writes into it, and onClick takes the listener from it.
     */
    public DialogParam prams;

    static {
        // Builds the join point before any click can reach onClick, which uses it without a null
        // check.
        ajc$preClinit();
    }

    public TimeSelectDialog(final DialogParam prams) {
        super(prams.context, R.style.BottomDialog);
        this.prams = prams;
        getWindow().setGravity(Gravity.BOTTOM);
        // The content width is set to the screen width in pixels, so the dialog spans the whole
        // bottom edge. The height wraps the inflated layout.
        setContentView(LayoutInflater.from(prams.context).inflate(R.layout.time_select_dialog, null),
                new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
    }

    /**
     * Creates the static join point that describes onClick(View). Each click passes it to
     * LogInject.aspectOf().injectClick.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("TimeSelectDialog.java", TimeSelectDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.videogo.widget.TimeSelectDialog", "android.view.View",
                        "arg0", "", "void"), 89);
    }

    private void initView() {
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn = (Button) findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        mHoursWv = (WheelView) findViewById(R.id.hour_wv);
        mMinsWv = (WheelView) findViewById(R.id.mins_wv);
        // number defaults to 1, so only the first wheel shows unless setNumber passes another
        // value. The hidden second wheel still receives its adapter, index and cyclic flag below.
        if (prams.number == 1) {
            mMinsWv.setVisibility(View.GONE);
        }
        if (null != prams.text1) {
            mHoursWv.setLabel(prams.text1);
        }
        if (null != prams.text2) {
            mMinsWv.setLabel(prams.text2);
        }
        if (null != prams.list1) {
            // The list is copied into an array, so wheel indices match list positions. A later
            // change to the list does not reach this adapter.
            ArrayWheelAdapter<?> adapter = new ArrayWheelAdapter<Object>(prams.list1.toArray());
            mHoursWv.setAdapter(adapter);
        }

        if (null != prams.list2) {
            ArrayWheelAdapter<?> adapter1 = new ArrayWheelAdapter<Object>(prams.list2.toArray());
            mMinsWv.setAdapter(adapter1);
        }
        if (null != prams.title) {
            this.title.setText(prams.title);
        }

        // select1 and select2 are positions in list1 and list2. Left unset, they are 0, which
        // selects the first entry.
        mHoursWv.setCurrentItem(prams.select1);
        mMinsWv.setCurrentItem(prams.select2);
        mHoursWv.setCyclic(prams.cylic1);
        mMinsWv.setCyclic(prams.cylic2);
    }

    @Override
    public void onClick(View arg0) {
        // The click is logged before the button id is checked, so taps on either button are
        // reported.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, arg0);
        LogInject.aspectOf().injectClick(point);
        int id = arg0.getId();
        if (R.id.cancel_btn == id) {
            dismiss();
        } else if (R.id.confirm_btn == id) {

            // Confirm does not call dismiss here. When the second wheel is hidden, its current
            // index, select2 (0 unless set), is still passed as the second argument.
            prams.listener.onCheck(mHoursWv.getCurrentItem(), mMinsWv.getCurrentItem());
        }
    }


    /**
     * Only stores the indices in the shared DialogParam. The wheels read select1 and select2 in
     * initView, which runs from the constructor.
     */
    public void setCheckedPosition(int i, int j) {
        prams.select1 = i;
        prams.select2 = j;
    }

    /**
     * Holds every dialog setting. Fields ending in 1 belong to the first wheel and fields ending
     * in 2 to the second.
     */
    public static class DialogParam {
        public OnCheckListener listener;


        public Context context;
        public boolean cylic1;

        public boolean cylic2;

        public String text1;
        public String text2;
        public List<String> list1;
        public List<String> list2;

        public int select1;
        public int select2;
        public int number = 1;
        public String title;
    }


    public static class Builder {

        public DialogParam P;


        /**
         * Each call builds a new dialog from the same DialogParam, so dialogs made by one Builder
         * share its settings object.
         */
        public TimeSelectDialog create() {
            final TimeSelectDialog horizontalPickerDialog = new TimeSelectDialog(P);
            return horizontalPickerDialog;
        }


        public Builder(Context context) {
            this.P = new DialogParam();
            P.context = context;
        }

        public TimeSelectDialog show() {
            final TimeSelectDialog horizontalPickerDialog = create();
            horizontalPickerDialog.show();
            return horizontalPickerDialog;
        }

        public Builder setFistText(String text1) {
            P.text1 = text1;
            return this;
        }

        public Builder setSecondText(String text2) {
            P.text2 = text2;
            return this;
        }


        public Builder setFirstList(List<String> list) {
            P.list1 = list;
            return this;
        }


        public Builder setSecondList(List<String> list) {
            P.list2 = list;
            return this;
        }


        public Builder setOnCheckListener(OnCheckListener listener) {
            P.listener = listener;
            return this;
        }

        /**
         * @param values 1、2
         */
        public Builder setCyclic(boolean... values) {
            // One value sets only the first wheel, and two values set both. Zero values, or more
            // than two, change nothing. Example: setCyclic(true) gives cylic1 = true, and cylic2
            // keeps its previous value.
            int s = values.length;
            if (s == 1) {
                P.cylic1 = values[0];
            } else if (s == 2) {
                P.cylic1 = values[0];
                P.cylic2 = values[1];
            }
            return this;
        }

        /**
         * @param values 1、2
         */
        public Builder setDefaultSelect(int... values) {
            // Same rule as setCyclic. setDefaultSelect(3, 15) sets select1 = 3 and select2 = 15,
            // while setDefaultSelect(3) changes only select1.
            int s = values.length;
            if (s == 1) {
                P.select1 = values[0];
            } else if (s == 2) {
                P.select1 = values[0];
                P.select2 = values[1];
            }
            return this;
        }

        /**
         * @param values 1、2
         */
        public Builder setNumber(int values) {
            // Any value other than 1 leaves the second wheel visible.
            P.number = values;
            return this;
        }


        public Builder setTitle(String values) {
            P.title = values;
            return this;
        }
    }


    /**
     * Receives the selected positions in list1 and list2, not the displayed strings.
     */
    public interface OnCheckListener {
        /**
         * 根据索引
         * value
         *
         * @param index1
         * @param index2
         */
        void onCheck(int index1, int index2);
    }
}
