/*
 * Acts on the choice from the HTTP row menu. Index 0 starts selection with the row's id tag. Index
 * 1 opens the edit-and-resend screen and index 2 the mock screen, and each of these gets the HTTP
 * info of an item rebuilt from the stored record. The row view supplies both the id and the
 * context used to start either screen.
 */
package com.ys7.sdk.devops.log.display;

import android.content.DialogInterface;
import android.view.View;

import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.http.mock.HttpEditActivity;
import com.ys7.sdk.devops.log.http.mock.HttpMockActivity;

class HttpMenuClickListener implements DialogInterface.OnClickListener {

    public final DbLogAdapter adapter;
    public final View v;
    public final DbLogItem log;

    public HttpMenuClickListener(DbLogAdapter adapter, View v, DbLogItem log) {
        this.adapter = adapter;
        this.v = v;
        this.log = log;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Long logId = (Long) (v.getTag());
            adapter.startSelection(logId);
        } else if (which == 1) {
            final HttpLogItem logItem = (HttpLogItem) LogItemFactory.get(log);
            HttpEditActivity.toThis(v.getContext(), logItem.getHttpInfo());
        } else if (which == 2) {
            final HttpLogItem logItem = (HttpLogItem) LogItemFactory.get(log);
            HttpMockActivity.toThis(v.getContext(), logItem.getHttpInfo());
        }
    }


}
