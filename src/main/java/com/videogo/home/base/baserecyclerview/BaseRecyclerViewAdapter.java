/*
 * Generic RecyclerView adapter driven by ItemViewType items and an ItemViewTypeFactory. The
 * factory maps each item to a view type. onCreateViewHolder inflates that type as a layout
 * resource id and asks the factory to wrap the view in a BaseViewHolder. The holder then binds its
 * item from the shared data list. Under a GridLayoutManager the factory also gives each item's
 * span.
 */
package com.videogo.home.base.baserecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 共用的adapter
 */
public class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Holders read this list at bind time. The constructor and resetItems replace it, and
     * notifyData changes it in place.
     */
    public List<ItemViewType> data = new ArrayList<>();

    public final ItemViewTypeFactory itemViewTypeFactory;

    public BaseRecyclerViewAdapter(List<ItemViewType> data, ItemViewTypeFactory
            itemViewTypeFactory) {
        this.itemViewTypeFactory = itemViewTypeFactory;
        this.data = data;
    }

    public List<ItemViewType> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewTypeFactory.type(data.get(position));
    }

    public void notifyData(List<ItemViewType> items) {
        if (null == items) {
            return;
        }
        // The copy is taken before clearing because items may be the data list itself; clearing
        // first would then insert nothing. For example, 5 old and 3 new items give remove(0, 5)
        // followed by insert(0, 3).
        int itemsCount = data.size();
        List<ItemViewType> newItems = new ArrayList<>(items);
        data.clear();
        notifyItemRangeRemoved(0, itemsCount);
        data.addAll(newItems);
        notifyItemRangeInserted(0, newItems.size());
    }

    public void notifyDataSetChanged(DiffUtil.Callback callback) {
        if (callback == null) {
            notifyDataSetChanged();
            return;
        }
        // Move detection is on, so reordered items are sent as moves. A null callback falls back
        // to a full refresh.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback, true);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Positions past the end of the data get a span of 0.
                            if (position < data.size()) {
                                return itemViewTypeFactory.columns(data.get(position));
                            } else {
                                return 0;
                            }
                        }
                    });
        }
    }

    public void resetItems(List<ItemViewType> items) {
        // Takes the caller's list by reference and redraws every row.
        data = items;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        ViewDataBinding viewDataBinding = holder.bindViewData(data, position);
        if (null != viewDataBinding) {
            // Runs the pending bindings now, so the row shows its data in this layout pass rather
            // than on a later frame.
            viewDataBinding.executePendingBindings();
        }
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View inflateView = inflate.inflate(viewType, parent, false);
        return itemViewTypeFactory.createViewHolder(viewType, inflateView);
    }
}
