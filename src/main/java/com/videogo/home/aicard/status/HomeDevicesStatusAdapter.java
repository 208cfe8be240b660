/*
 * Shows one image per string in its list, loaded through Glide, with a separator line after each
 * item except the last. The list reference is kept as passed in, so the row count follows whatever
 * that list holds.
 */
package com.videogo.home.aicard.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.videogo.homepage.R;

import java.util.ArrayList;
import java.util.List;

public class HomeDevicesStatusAdapter extends RecyclerView.Adapter<HomeDevicesStatusAdapter.ViewHolder>{
    public Context context;
    public LayoutInflater mLayoutInflater;
    public List<String> data;
    public HomeDevicesStatusAdapter(Context context, List<String> data) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<>() : data;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(data.get(position)).into(holder.image);
        // The separator has to be set both ways because holders are recycled. With three items,
        // positions 0 and 1 show it and position 2 hides it.
        holder.view.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.home_page_devices_stutus_list_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            view = itemView.findViewById(R.id.line);
        }
    }
}
