/*
 * Feeds the console activity's logItems list into a RecyclerView and sends row gestures back to
 * that activity. Each row's view tag holds its log id, which the long-click path, the HTTP menu
 * and the tap listener read to find the record again. Selection state lives in the activity
 * (selectMode, selectedIds). Binding reads that state to show and tick each checkbox, and
 * startSelection switches it on and redraws every row.
 */
package com.ys7.sdk.devops.log.display;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.widget.CornerLabelView;

class DbLogAdapter extends RecyclerView.Adapter {
    public final LogConsoleActivity activity;
    public View.OnLongClickListener itemLongClickListener;

    public DbLogAdapter(LogConsoleActivity activity) {
        this.activity = activity;

        itemLongClickListener = view -> handleLongClick(view);
    }

    /**
     * A long press is ignored while selection is already on. An HTTP log opens a menu, and any
     * other log starts selection with itself picked. It always returns true, which consumes the
     * press so no plain click follows it.
     */
    private boolean handleLongClick(View v) {
        //长按处理
        if (DbLogAdapter.this.activity.selectMode) {
            return true;
        }
        // The id comes from the tag set in onBindViewHolder, and LogDataManager fetches the record
        // for it so its type can be checked.
        Long logId = (Long) (v.getTag());
        DbLogItem log = LogDataManager.getLog(logId);
        if ("HTTP".equals(log.type)) {
            showHttpMenu(v, log);
            return true;
        }
        startSelection(logId);
        return true;
    }

    /**
     * Order matters here: enterSelectMode clears selectedIds, so the pressed id must be added
     * after it. notifyDataSetChanged then rebinds every row so each one shows its checkbox.
     */
    public final void startSelection(Long logId) {
        DbLogAdapter.this.activity.selectMode = true;
        DbLogAdapter.this.activity.enterSelectMode();
        DbLogAdapter.this.activity.addSelected(logId);
        notifyDataSetChanged();
    }

    public final void showHttpMenu(final View v, DbLogItem log) {
        String[] items = {"选择", "Http编辑&重发", "Http MOCK"};
        // The listener gets the row view to read the id tag and a context, and the menu indexes 0,
        // 1 and 2 map to the three labels above.
        new AlertDialog.Builder(v.getContext()).setItems(items, new HttpMenuClickListener(this, v, log)).show();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View record = LayoutInflater.from(DbLogAdapter.this.activity).inflate(R.layout.mdp_list_log, parent, false);
        // The long-click listener is shared and set once per created view. Click and check
        // listeners are replaced on every bind because they capture the bound item.
        record.setOnLongClickListener(itemLongClickListener);
        return new RecyclerView.ViewHolder(record) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        final LogItem logItem = DbLogAdapter.this.activity.logItems.get(position);

        String updateTime = DbLogAdapter.this.activity.shortDateFormat.format(logItem.getTime());
        itemView.setTag(logItem.getId());
        TextView updateView = itemView.findViewById(R.id.tvTime);
        updateView.setText(updateTime);

        TextView tag = itemView.findViewById(R.id.tvTag);
        CheckBox checkBox = itemView.findViewById(R.id.checkbox);

        itemView.setOnClickListener(new ItemClickListener(this, checkBox));
        // The new check listener is attached before setChecked below, so a state change there
        // reaches addSelected or removeSelected for this same item. Both act only when the set
        // really changes, so restoring the stored state adds nothing.
        checkBox.setOnCheckedChangeListener(new ItemCheckedChangeListener(this, logItem));

        if (DbLogAdapter.this.activity.selectedIds.contains(logItem.getId())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        if (DbLogAdapter.this.activity.selectMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // Empty fields become placeholders, for example process "main", no type and tags "net"
        // give "main-NoType-net".
        String type = TextUtils.isEmpty(logItem.getType()) ? "NoType" : logItem.getType();
        String logTags = TextUtils.isEmpty(logItem.getTags()) ? "NoTag" : logItem.getTags();
        tag.setText(logItem.getProcessName() + "-" + type + "-" + logTags);
        TextView content = itemView.findViewById(R.id.tvContent);
        CornerLabelView mockLabel = itemView.findViewById(R.id.tv_mock);
        final String contentStr;
        boolean isMock = false;
        // HTTP items show their short content and may carry the mock corner label. Every other
        // item shows its full content.
        if (logItem instanceof HttpLogItem) {
            contentStr = logItem.getSimpleContent();
            XHttpInfo httpInfo = ((HttpLogItem) logItem).getHttpInfo();
            if (httpInfo != null && httpInfo.isMock) {
                isMock = true;
            }
        } else {
            contentStr = logItem.getContent();
        }
        if (isMock) {
            mockLabel.setVisibility(View.VISIBLE);
        } else {
            mockLabel.setVisibility(View.GONE);
        }
        // The full text goes in the tag because the highlight job reads it back there to search
        // the whole content. The view itself first gets at most the first 500 characters.
        content.setTag(contentStr);
        content.setText((contentStr.length() > LogConsoleActivity.FIVE_LINES_CONTENT_CHARACTER_LIMIT ? contentStr.substring(0, LogConsoleActivity.FIVE_LINES_CONTENT_CHARACTER_LIMIT) : contentStr), TextView.BufferType.NORMAL);
        DbLogAdapter.this.activity.highlightAsync(content, DbLogAdapter.this.activity.keywords);

        int mode = DbLogAdapter.this.activity.getResources().getConfiguration().uiMode;
        // The level indexes both color arrays, so it must lie in 0–5. Night mode picks the set
        // with white in place of black at index 2.
        tag.setTextColor((mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? LogConsoleActivity.ColorsDark[logItem.getLevel()] : LogConsoleActivity.Colors[logItem.getLevel()]);
    }

    @Override
    public int getItemCount() {
        return DbLogAdapter.this.activity.logItems.size();
    }

}
