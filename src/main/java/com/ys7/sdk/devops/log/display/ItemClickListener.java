/*
 * Handles a tap on a log row. In select mode it flips the row's checkbox, whose own listener then
 * updates the selection. Otherwise it opens the detail screen for the id in the row tag.
 */
package com.ys7.sdk.devops.log.display;

import android.view.View;
import android.widget.CheckBox;

import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;

class ItemClickListener implements View.OnClickListener {

    public final DbLogAdapter adapter;
    public final CheckBox checkbox;

    public ItemClickListener(DbLogAdapter adapter, CheckBox checkbox) {
        this.adapter = adapter;
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View view) {

        if (adapter.activity.selectMode) {
            checkbox.setChecked(!checkbox.isChecked());
        } else {
            Long id = (Long) view.getTag();
            LogDetailActivity.open(id);
        }
    }


}
