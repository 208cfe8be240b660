/*
 * Shows the quick-reply strings from a resource array as a list of plain TextViews and passes the
 * tapped text to a listener. The constructor loads the array once, getItemCount sizes the list
 * from it, onCreateViewHolder builds each row in code without a layout file, and onBindViewHolder
 * sets the row text along with a click handler that reads that text back from the view.
 */
package com.videogo.message.leavemessage;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videogo.message.R;
import com.videogo.util.CommonUtils;

public class QuickReplyListAdapter extends RecyclerView.Adapter<QuickReplyListAdapter.ViewHolder> {
    public Context mContext;
    public OnItemClickListener mOnItemClickListener;
    public String[] mQuickReplyTexts;

    public QuickReplyListAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
        // The array is read only here, so the list keeps the strings that were in place when the
        // adapter was built.
        this.mQuickReplyTexts = mContext.getResources().getStringArray(R.array.quick_reply);
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of throwing.
        return mQuickReplyTexts == null ? 0 : mQuickReplyTexts.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.textView.setText(mQuickReplyTexts[position]);
        // A new handler is set on every bind, replacing the one left on a recycled row, so a tap
        // always matches the row's current text.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = (TextView) view;
                // The listener given to the constructor is called directly, so it has to be
                // non-null before any row is tapped.
                mOnItemClickListener.onItemClick(textView.getText().toString());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TextView textView = new TextView(this.mContext);
        // The row fills the parent's width and is 45dp high, converted to pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.dip2px(mContext, 45));
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(mContext.getResources().getColor(R.color.c2));
        textView.setPadding(CommonUtils.dip2px(mContext, 16), 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // getDimension already returns pixels, so the pixel unit stops the size from being scaled
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.f30));
        return new ViewHolder(textView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }
}
