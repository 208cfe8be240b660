package com.videogo.add.configdevice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videogo.add.R;
import com.videogo.util.CommonUtils;

public class CommonNameGridViewAdapter extends ArrayAdapter<String> implements View.OnClickListener {

    /**
     * Static, so each new adapter overwrites it with 3dp converted to pixels for its own context.
     */
    public static int TEXT_PADDING;

    public int mTextColor = R.color.label_text_selector;
    /**
     * -1 means nothing is selected, because no position in getView can match it.
     */
    public int mSelectedPosition = -1;

    public OnClickListener mListener;

    public CommonNameGridViewAdapter(Context context, String[] labels) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, labels);
        TEXT_PADDING = CommonUtils.dip2px(context, 3.0F);
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setSelection(int position) {
        mSelectedPosition = position;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.recomend_name_item, null);
            // The click listener is attached only when a view is first inflated; recycled views
            // keep it.
            textView.setOnClickListener(this);
        } else {
            textView = (TextView) convertView;
        }
        // The position is re-tagged on every bind so a recycled view reports its current item to
        // onClick.
        textView.setTag(position);
        textView.setText(getItem(position));
        boolean selected = (position == mSelectedPosition);
        textView.setSelected(selected);
        return textView;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            int position = (Integer) v.getTag();
            mListener.onItemClick(this, v, position);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Callback invoked when an item of this adapter has been clicked.
     */
    public interface OnClickListener {
        /**
         * Callback method to be invoked when an item in this adapter has been
         * clicked.
         *
         * @param parent The adapter whose item was clicked.
         * @param view The view within the adapter that was clicked.
         * @param position The position of the view in the list.
         */
        void onItemClick(BaseAdapter parent, View view, int position);
    }
}
