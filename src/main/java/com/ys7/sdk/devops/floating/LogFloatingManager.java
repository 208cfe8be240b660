/*
 * Shows a small floating window listing the newest log records, capped at 100 and newest first.
 * While the window is visible it is registered with LogDispatcher, and each record arrives through
 * onResult. A record that passes isFiltered is turned into a LogItem, posted to the view's thread,
 * and prepended by addLogItem, which also trims the list and refreshes the adapter. Buttons on the
 * window clear the list, open the full console or filter settings, close the window, or cycle its
 * size through 250, 300 and 350 dp.
 */
package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.floating.view.IFloatingView;
import com.ys7.sdk.devops.log.LogDispatcher;
import com.ys7.sdk.devops.log.LogFilterSettingActivity;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.widget.CornerLabelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LogFloatingManager extends BaseFloating implements LogDataManager.Callback<DbLogItem> {
    public static volatile LogFloatingManager instance;

    /**
     * Lazily creates the single shared instance with a double-checked lock on the volatile field.
     */
    public static LogFloatingManager getInstance() {
        if (instance == null) {
            synchronized (MdpFloatingManager.class) {
                if (instance == null) {
                    instance = new LogFloatingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel; for example, at density 2.0, 250 dp
     * gives 250*2+0.5 = 500.5, which is cast down to 500. With a null context the dp value is
     * returned unchanged.
     */
    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Newest item at index 0, so adapter positions map straight onto this list; addLogItem keeps
     * its size at 100 or less.
     */
    public LinkedList<LogItem> logItems = new LinkedList<>();
    public RecyclerView recyclerView;

    public RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdp_float_log_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View itemView = holder.itemView;
            // Captured as final so the click listener below opens the item that was bound, not
            // whatever later sits at this position.
            final LogItem logItem = logItems.get(position);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (logItem instanceof HttpLogItem) {
                        // HTTP items open their stored database record, and every other item opens
                        // its formatted text.
                        LogDetailActivity.openDbLogItem(((HttpLogItem) logItem).getDbLogItem());
                    }else {
                        LogDetailActivity.openText(logItem.getFormatContent());
                    }
                }
            });

            itemView.setTag(logItem.getId());

            TextView tvContent = itemView.findViewById(R.id.tv_log_content);
            CornerLabelView tvMock = itemView.findViewById(R.id.tv_mock);
            String content = logItem.getSimpleContent();
            // Long content is cut to its first 220 characters so a row stays small in the floating
            // window.
            if (content.length() > 220) {
                content = content.substring(0, 220);
            }
            // The mock label appears only for HTTP items whose HttpInfo exists and is flagged as a
            // mock.
            boolean isMockResp = logItem instanceof HttpLogItem
                    && ((HttpLogItem) logItem).getHttpInfo() != null
                    && ((HttpLogItem) logItem).getHttpInfo().isMock;
            if (isMockResp) {
                tvMock.setVisibility(View.VISIBLE);
            }else {
                tvMock.setVisibility(View.GONE);
            }
            tvContent.setText(content);
            // Picks the dark or light palette from the application's current night-mode bits; the
            // item's level is used as the array index, so it must be a valid index into both color
            // arrays.
            int nightModeFlag = application.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isNightMode = (nightModeFlag == Configuration.UI_MODE_NIGHT_YES);
            tvContent.setTextColor(isNightMode ? LogConsoleActivity.ColorsDark[logItem.getLevel()] : LogConsoleActivity.Colors[logItem.getLevel()]);
        }


        @Override
        public int getItemCount() {
            return logItems.size();
        }
    };

    @Override
    public Class<? extends Activity>[] getFilterActivity() {
        // Activity classes this floating window reports to BaseFloating as its filter activities:
        // the log console, the log detail and the filter settings screens.
        return new Class[]{LogConsoleActivity.class, LogDetailActivity.class,
                LogFilterSettingActivity.class};
    }

    @Override
    public int getLayoutId() {
        return R.layout.mdp_log_floating_view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Starting size is 250 x 250 dp, the same as resize state 0 in onClick.
        return new FrameLayout.LayoutParams(dp2px(application, 250), dp2px(application, 250));
    }

    @Override
    public void init(Application application) {
        super.init(application);

        // Ties log delivery to visibility: the listener is registered on show and removed on
        // dismiss, so no records are received or queued while the window is hidden.
        iFloatingView.setFloatingLifeCallback(new IFloatingView.FloatingLifeCallback() {
            @Override
            public void onShow() {
                LogDispatcher.getInstance().registerLogListener(LogFloatingManager.this);
            }

            @Override
            public void onDismiss() {
                LogDispatcher.getInstance().unregisterLogListener(LogFloatingManager.this);
            }
        });
    }

    @Override
    public void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.btn_clear) {
            clearLogItems();
        } else if (id == R.id.btn_to_big) {
            LogConsoleActivity.open();
        } else if (id == R.id.btn_close) {
            hide();
        } else if (id == R.id.btn_setting) {
            LogFilterSettingActivity.floatingLogFilterSet(iFloatingView.getView().getContext());
        } else if (id == R.id.btn_resize) {
            // The floating view's tag holds the resize state 0, 1 or 2, and a null tag counts as
            // 0. A tap moves 0 to 300 dp (tag 1), 1 to 350 dp (tag 2), and 2 to 250 dp (tag 0).
            int layoutSizeType = iFloatingView.getDkFloatingView().getTag() == null ? 0 : (int) iFloatingView.getDkFloatingView().getTag();
            int sizeDp = 0;
            if (layoutSizeType == 0) {
                sizeDp = 300;
                iFloatingView.getDkFloatingView().setTag(1);
            } else if (layoutSizeType == 1) {
                sizeDp = 350;
                iFloatingView.getDkFloatingView().setTag(2);
            } else {
                sizeDp = 250;
                iFloatingView.getDkFloatingView().setTag(0);
            }
            iFloatingView.getDkFloatingView().getLayoutParams().height = dp2px(application, sizeDp);
            iFloatingView.getDkFloatingView().getLayoutParams().width = dp2px(application, sizeDp);
            iFloatingView.updateView(iFloatingView.getDkFloatingView().getLayoutParams());
            // Leaves 30 dp for the button bar; for example, at 300 dp the list gets a minimum of
            // 270 dp.
            recyclerView.setMinimumHeight(dp2px(application, sizeDp - 30));
            iFloatingView.updateMoveToEdge();
            // Posted so the refresh runs after the resize has been laid out.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void onLongClick(int id) {

    }

    /**
     * Moves the insert onto the floating view's UI thread through View.post, so the list and
     * adapter change there whatever thread delivers the record.
     */
    public final void postLogItem(LogItem logItem) {
        iFloatingView.getView().post(()->{
            appendLogItem(logItem);
        });
    }

    public final void clearLogItems() {
        logItems.clear();
        adapter.notifyDataSetChanged();
    }

    private void appendLogItem(LogItem LogItem) {
        addLogItem(LogItem);
    }

    @Override
    public void onResult(DbLogItem dbLogItem) {
        if (isFiltered(dbLogItem)) {
            return;
        }

        LogItem item = LogItemFactory.get(dbLogItem);
        postLogItem(item);
    }

    /**
     * Prepends, then drops the oldest entry once the size passes 100; for example, the 101st item
     * pushes the size to 101 and pollLast brings it back to 100.
     */
    public final void addLogItem(LogItem item) {
        logItems.addFirst(item);
        if (logItems.size() > 100) {
            logItems.pollLast();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true when the record should be dropped. An empty type, tag or level list places no
     * limit, and a non-empty one requires the record's value to be in it.
     */
    public final boolean isFiltered(DbLogItem type) {
        // type
        List<String> types = FilePreference.getInstance().getFloatingFilterTypes();
        if (!types.isEmpty() && !types.contains(type.type)) {
            return true;
        }

        // tag
        List<String> tags = FilePreference.getInstance().getFloatingFilterTags();
        if (!tags.isEmpty() && !tags.contains(type.tag)) {
            return true;
        }

        // level
        List<Integer> levels = FilePreference.getInstance().getFloatingFilterLevels();
        if (!levels.isEmpty() && !levels.contains(type.level)) {
            return true;
        }

        // filter content
        String keyWords = FilePreference.getInstance().getFloatingFilterKeyWords();
        if (keyWords != null && keyWords.length() > 0) {
            // The keyword setting is split on ASCII or full-width commas, and matching is
            // case-insensitive on the content. For example, "timeout，404" gives ["timeout",
            // "404"], so the content "HTTP 404 Not Found" is kept. A record with no matching
            // keyword is dropped.
            List<String> keyWordList = new ArrayList<>(Arrays.asList(keyWords.replace("，", ",").split(",")));
            for (String s : keyWordList) {
                if (type.content.toLowerCase().contains(s.toLowerCase())) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public void show() {
        super.show();

        // Warns with a toast whenever any saved floating filter is active, so an empty list isn't
        // mistaken for no logs.
        if (!FilePreference.getInstance().getFloatingFilterTypes().isEmpty()
                || !FilePreference.getInstance().getFloatingFilterTags().isEmpty()
                || !FilePreference.getInstance().getFloatingFilterLevels().isEmpty()
                || !TextUtils.isEmpty(FilePreference.getInstance().getFloatingFilterKeyWords())) {
            Toast.makeText(application, "当前日志悬浮窗有设置过滤条件!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the given filters and then opens the window. A null list is stored as empty, which
     * means no limit for that field, and the keywords are stored exactly as passed.
     */
    public void show(List<String> types, List<String> tags, List<Integer> levels, String keyWords) {
        FilePreference.getInstance().saveFloatingFilterLevels(levels == null ? Collections.emptyList() : levels);
        FilePreference.getInstance().saveFloatingFilterTags(tags == null ? Collections.emptyList() : tags);
        FilePreference.getInstance().saveFloatingFilterTypes(types == null ? Collections.emptyList() : types);
        FilePreference.getInstance().setFloatingFilterKeyWords(keyWords);
        show();
    }
}
