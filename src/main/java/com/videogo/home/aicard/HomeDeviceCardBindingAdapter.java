/*
 * Binds the load_status_icons attribute. Each time the bound list changes, the RecyclerView gets a
 * new horizontal LinearLayoutManager and a new HomeDevicesStatusAdapter over that list, so the
 * icons sit in one scrolling row.
 */
package com.videogo.home.aicard;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.home.aicard.status.HomeDevicesStatusAdapter;

import java.util.List;

public class HomeDeviceCardBindingAdapter {
    public static final String TAG = "HomeDeviceCardBindingAdapter";
    @BindingAdapter(value = { "load_status_icons" }, requireAll = false)
    public static void loadStatusIcons(RecyclerView recyclerView, List<String> data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A null list is accepted here, because the adapter swaps it for an empty one.
        recyclerView.setAdapter(new HomeDevicesStatusAdapter(recyclerView.getContext(), data));
    }
}
