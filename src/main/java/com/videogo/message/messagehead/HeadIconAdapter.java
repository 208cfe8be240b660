/*
 * Shows the message page's head icons in a RecyclerView. setNotifyCount swaps in the list and
 * redraws, each bind fills one row from one NotifyCount, and a tap on the row calls the listener
 * set through setOnNoticeClickListener.
 */
package com.videogo.message.messagehead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.videogo.message.R;
import com.videogo.message.http.bean.NotifyCount;

import java.util.ArrayList;
import java.util.List;

/**
 * The head icons of the message page (v3/notify/home): each shows its picture, name and unread
 * count (hidden at 0, "99+" above 99); a tap hands the icon to the notice click listener.
 */
public class HeadIconAdapter extends RecyclerView.Adapter<HeadIconAdapter.IconViewHolder> {

    public interface onNoticeClickListener {
        void onClick(NotifyCount notifyCount);
    }

    /**
     * Starts empty so getItemCount works before any data arrives; the list passed in is kept as
     * is, so later changes to it need another setNotifyCount.
     */
    private List<NotifyCount> mNotifyCounts = new ArrayList<NotifyCount>();
    private onNoticeClickListener mListener;

    public void setOnNoticeClickListener(onNoticeClickListener listener) {
        mListener = listener;
    }

    public void setNotifyCount(List<NotifyCount> notifyCounts) {
        // A null list becomes an empty one, so the adapter shows no icons.
        mNotifyCounts = notifyCounts == null ? new ArrayList<NotifyCount>() : notifyCounts;
        notifyDataSetChanged();
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_head_icon_item, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        final NotifyCount notifyCount = mNotifyCounts.get(position);
        holder.name.setText(notifyCount.name);
        // Glide loads the icon URL, showing the notice drawable while it loads and if loading
        // fails.
        Glide.with(holder.icon.getContext()).load(notifyCount.icon)
                .placeholder(R.drawable.list_icon_notice_2x).error(R.drawable.list_icon_notice_2x).into(holder.icon);
        if (notifyCount.getCount() > 0) {
            holder.count.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, so 150 shows as 99+ and 7 shows as 7.
            holder.count.setText(notifyCount.getCount() > 99 ? "99+" : String.valueOf(notifyCount.getCount()));
        } else {
            // GONE also frees the badge's space.
            holder.count.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's NotifyCount, so a recycled row reports
        // its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(notifyCount);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNotifyCounts.size();
    }

    static class IconViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView count;

        IconViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.head_icon);
            name = (TextView) itemView.findViewById(R.id.head_name);
            count = (TextView) itemView.findViewById(R.id.head_count);
        }
    }
}
