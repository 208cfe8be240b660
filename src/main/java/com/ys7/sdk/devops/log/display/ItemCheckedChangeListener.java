/*
 * Keeps the activity's selectedIds in step with one row's checkbox: ticking adds the bound log's
 * id and unticking removes it. Either activity call refreshes the share count only when the set
 * actually changes.
 */
package com.ys7.sdk.devops.log.display;

import android.widget.CompoundButton;

import com.ys7.sdk.devops.log.LogItem;

class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final DbLogAdapter adapter;
    public final LogItem logItem;

    public ItemCheckedChangeListener(DbLogAdapter adapter, LogItem logItem) {
        this.adapter = adapter;
        this.logItem = logItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.activity.addSelected(logItem.getId());
        } else {
            adapter.activity.removeSelected(logItem.getId());
        }
    }


}
