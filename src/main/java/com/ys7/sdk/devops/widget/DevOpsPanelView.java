/*
 * Shows every registered plugin in a grid, grouped under header rows, with a recently-used section
 * first and a search box that filters by name or description. updateListData rebuilds the static
 * items list from PluginManager, the stored recent-use keys and the current searchText, then
 * refreshes the adapter. The adapter derives each cell's view type from the item itself: null,
 * String or Plugin. Clicking a plugin runs it, moves it to the front of the recent list saved in
 * FilePreference and notifies the optional listener. The search text is also saved there and
 * restored when the panel is next built.
 */
package com.ys7.sdk.devops.widget;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 调试工具箱可用插件列表
 *
 */

public class DevOpsPanelView extends FrameLayout {

    /**
     * View types double as indexes into the span-size table in initView, so their values 0, 1 and
     * 2 must stay in step with it.
     */
    public static final int TYPE_PLUGIN = 0;
    public static final int TYPE_PLACE_HOLDER = 1;
    public static final int TYPE_HEADER = 2;
    /**
     * Preference key holding up to eight recent plugin keys, each the group followed by the name,
     * joined with '#', most recent first.
     */
    public static final String PLUGIN_RECENT_USE = "PluginRecentUse";

    public TextView exitView;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * Number of grid columns. initView sets it to 7 in landscape and 4 otherwise, and it also
     * decides how many placeholder cells pad each group.
     */
    public int spanCount = 4;

    /**
     * Static, so every panel instance shares one list. A String is a header, null is a blank
     * placeholder cell, and anything else is cast to Plugin.
     */
    public static List<Object> items = new ArrayList<>();

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public PluginClickListener pluginClickListener;

    public DevOpsPanelView(@NonNull Context context) {
        super(context);
        initView();
    }

    public DevOpsPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DevOpsPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DevOpsPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setPluginClickListener(PluginClickListener pluginClickListener) {
        this.pluginClickListener = pluginClickListener;
    }

    public SearchView searchView;
    public String searchText = "";

    public final void initView() {
        View root = inflate(getContext(), R.layout.mdp_view_dev_ops_panel, this);
        exitView = root.findViewById(R.id.exit);

        // Must be set before the layout manager and span lookup below capture it.
        spanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 7 : 4;

        searchView = root.findViewById(R.id.searchView);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchText = "";
                // Closing also clears the saved query, so the next panel opens with the search
                // collapsed.
                FilePreference.getInstance().getPreferences().edit().putString("DevOpsPanelView_search_text", "").apply();
                updateListData();
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter keeps the lowercased text, while the stored copy keeps the user's
                // casing for restoring into the box.
                searchText = newText.trim().toLowerCase();
                FilePreference.getInstance().getPreferences().edit().putString("DevOpsPanelView_search_text", newText.trim()).apply();
                updateListData();
                return true;
            }
        });

        recyclerView = root.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Indexed by view type: plugins and placeholders take one column, and headers take the
            // whole row. spanCount is copied when this lookup is created.
            public int[] spanSizes = {1, 1, spanCount};
            @Override
            public int getSpanSize(int position) {
                int itemType = recyclerView.getAdapter().getItemViewType(position);
                return spanSizes[itemType];
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemViewType(int position) {
                Object data = items.get(position);
                if (data == null) {
                    return TYPE_PLACE_HOLDER;
                } else if (data instanceof String) {
                    return TYPE_HEADER;
                } else {
                    return TYPE_PLUGIN;
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object data = items.get(position);
                if (data == null) {
                    // 占位
                } else if (data instanceof String) {
                    String title = (String) data;
                    ((TextView) holder.itemView).setText(title);
                } else {
                    Plugin plugin = (Plugin) data;
                    ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(plugin.name());
                    ((ImageView) holder.itemView.findViewById(R.id.ivIcon)).setImageResource(plugin.icon());
                    if (plugin.isActive()) {
                        holder.itemView.setAlpha(1f);
                    } else {
                        holder.itemView.setAlpha(0.5f);
                    }
                    holder.itemView.setTag(plugin);
                }
            }

            private void onPluginClick(View v) {
                Plugin plugin = (Plugin) v.getTag();
                plugin.run((Application) getContext().getApplicationContext());

                List<String> recentUsedPlugins = getRecentUsedPlugins();
                String key = plugin.group() + plugin.name();
                // Move-to-front: a key already in the list is removed first, so [A, B, C] becomes
                // [C, A, B] when C is clicked, with no duplicates.
                recentUsedPlugins.remove(key);
                recentUsedPlugins.add(0, key);
                // Caps the list at eight. A single insert can push only one entry over the limit,
                // so dropping index 8 is enough.
                if (recentUsedPlugins.size() > 8) {
                    recentUsedPlugins.remove(8);
                }
                StringBuilder builder = new StringBuilder();
                for (String s : recentUsedPlugins) {
                    builder.append(s);
                    builder.append("#");
                }
                // Drops the trailing '#'. The list always holds at least the key just added, so
                // the builder is never empty here.
                builder.setLength(builder.length() - 1);
                FilePreference.getInstance().getPreferences().edit().putString(PLUGIN_RECENT_USE, builder.toString()).apply();
                if (pluginClickListener != null) {
                    pluginClickListener.listener(plugin);
                }
            }

            private boolean onPluginLongClick(View v) {
                Plugin plugin = (Plugin) v.getTag();
                // A long press shows the plugin's description instead of running it. Returning
                // true consumes the event, so no click follows.
                Toast.makeText(getContext(), plugin.description(), Toast.LENGTH_LONG).show();
                return true;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == TYPE_HEADER) {
                    TextView headerView = new TextView(parent.getContext());
                    headerView.setGravity(Gravity.CENTER);
                    headerView.setBackgroundColor(0xFF696969);
                    headerView.setTextColor(0xFFFFFFFF);
                    headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                    headerView.setPadding(0, 20, 0, 20);
                    headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    return new Holder(headerView);
                } else if(viewType == TYPE_PLACE_HOLDER) {
                    return new Holder(new View(parent.getContext()));
                }
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.mdp_plugin_item, parent, false);
                // Both handlers read the Plugin from the view tag set in onBindViewHolder, so they
                // act on whichever item the holder is currently bound to.
                itemView.setOnClickListener(v -> this.onPluginClick(v));
                itemView.setOnLongClickListener(v -> this.onPluginLongClick(v));
                return new Holder(itemView);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });

        // Builds the shared list only if no earlier instance has done so; onAttachedToWindow
        // rebuilds it anyway.
        if (items.isEmpty()) {
            updateListData();
        }
        // This local shadows the searchText field. The field is set when setQuery fires
        // onQueryTextChange, which also rebuilds the list.
        String searchText = FilePreference.getInstance().getPreferences().getString("DevOpsPanelView_search_text", "");
        if (TextUtils.isEmpty(searchText)) {
            // With no saved query, focus is requested on the exit view after a 200 ms delay.
            exitView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitView.requestFocus();
                }
            }, 200);
        } else {
            searchView.onActionViewExpanded();
            searchView.setQuery(searchText, true);
        }
    }

    private List<String> getRecentUsedPlugins() {
        String recentUsePlugins = FilePreference.getInstance().getPreferences().getString(PLUGIN_RECENT_USE, null);
        if (recentUsePlugins == null) {
            return new ArrayList<>();
        } else {
            // split drops trailing empty strings. A stored value like "aX#bY" becomes the mutable
            // list [aX, bY], which callers edit in place.
            return new ArrayList<>(Arrays.asList(recentUsePlugins.split("#")));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds on each attach so the plugins, recent order and search filter are current.
        updateListData();
    }

    public void setExitClickListener(OnClickListener listener) {
        // Showing the exit view is tied to giving it a listener.
        exitView.setVisibility(VISIBLE);
        exitView.setOnClickListener(listener);
    }

    public void updateListData() {
        items.clear();
        // 按插件分类分别展示插件列表
        LinkedHashMap<String, List<Plugin>> pluginMap = new LinkedHashMap<>();
        List<String> recentUsedPlugins = getRecentUsedPlugins();
        List<Plugin> recentPlugins = new ArrayList<>();

        // Plugins that don't match the search are skipped both in their group and in the recent
        // section.
        for (Plugin plugin : PluginManager.getPlugins()) {
            // Names and descriptions match case-insensitively.
            if (TextUtils.isEmpty(searchText)
                    || plugin.name().toLowerCase().contains(searchText)
                    || plugin.description().toLowerCase().contains(searchText)) {
                List<Plugin> plugins = pluginMap.get(plugin.group());
                if (plugins == null) {
                    plugins = new ArrayList<>();
                    pluginMap.put(plugin.group(), plugins);
                }
                plugins.add(plugin);
                // Recent membership uses the same group+name key that onPluginClick stores.
                if (recentUsedPlugins.contains(plugin.group() + plugin.name())) {
                    recentPlugins.add(plugin);
                }
            }
        }

        // 最近使用的插件排序
        Collections.sort(recentPlugins, new Comparator<Plugin>() {
            @Override
            public int compare(Plugin t0, Plugin t1) {
                // Sorts by ascending index in the stored list, so the most recently clicked plugin
                // comes first.
                return recentUsedPlugins.indexOf(t0.group() + t0.name()) - recentUsedPlugins.indexOf(t1.group() + t1.name());
            }
        });

        List<String> sortedKeys = new ArrayList<>();
        sortedKeys.addAll(pluginMap.keySet());
        // Groups are shown in String natural order, not in the order their plugins were
        // registered.
        Collections.sort(sortedKeys);

        // The recent section gets no placeholder padding, and the header that follows it takes a
        // full row regardless.
        if (!recentPlugins.isEmpty()) {
            items.add("最近使用");
            items.addAll(recentPlugins);
        }
        for (String key : sortedKeys) {
            items.add(key);
            List<Plugin> plugins = pluginMap.get(key);
            items.addAll(plugins);
            int size = plugins.size();
            // Pads each group to whole rows. With 4 columns, 6 plugins give mod 2, so 2 null cells
            // fill the last row; 8 plugins need none.
            int mod = size % spanCount;
            if (mod != 0) {
                // 补充占位单元格
                for (int i = 0; i < spanCount - mod; i++) {
                    items.add(null);
                }
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public interface PluginClickListener {

        void listener(Plugin plugin);
    }
}
