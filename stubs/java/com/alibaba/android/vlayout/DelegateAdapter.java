// Stand-in for vlayout's DelegateAdapter: shows its section adapters one after another in one RecyclerView.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike vlayout, which gives each section's LayoutHelper to the layout manager, this stub puts
 * all sections in one grid spanning the least common multiple of their items per row: sections of
 * 1 and 3 per row give 3 spans, so a 1-per-row item takes 3 spans and a grid item 1.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** One section; its LayoutHelper says how its items are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    /** View types handed out: index = our type, value = {section, section's own type}. */
    private final List<int[]> viewTypes = new ArrayList<>();
    /**
     * Only whole-data changes are forwarded here; a section's range notifications are dropped,
     * unlike vlayout, which passes them on shifted by the section's start.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapters(List<Adapter> newAdapters) {
        for (Adapter adapter : adapters) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
        adapters.addAll(newAdapters);
        int spans = 1;
        for (Adapter adapter : adapters) {
            adapter.registerAdapterDataObserver(observer);
            spans = lcm(spans, itemsPerRow(adapter));
        }
        final int totalSpans = spans;
        layoutManager.setSpanCount(totalSpans);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int[] found = find(position);
                return found == null ? totalSpans : totalSpans / itemsPerRow(adapters.get(found[0]));
            }
        });
        notifyDataSetChanged();
    }

    private static int itemsPerRow(Adapter adapter) {
        LayoutHelper helper = adapter.onCreateLayoutHelper();
        return helper == null ? 1 : Math.max(1, helper.getItemsPerRow());
    }

    private static int lcm(int a, int b) {
        int x = a;
        int y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    /** {section, position inside it} for a position, or null. */
    private int[] find(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] found = find(position);
        int[] key = {found[0], adapters.get(found[0]).getItemViewType(found[1])};
        for (int i = 0; i < viewTypes.size(); i++) {
            if (viewTypes.get(i)[0] == key[0] && viewTypes.get(i)[1] == key[1]) {
                return i;
            }
        }
        viewTypes.add(key);
        return viewTypes.size() - 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] key = viewTypes.get(viewType);
        return adapters.get(key[0]).onCreateViewHolder(parent, key[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] found = find(position);
        adapters.get(found[0]).onBindViewHolder(holder, found[1]);
    }
}
