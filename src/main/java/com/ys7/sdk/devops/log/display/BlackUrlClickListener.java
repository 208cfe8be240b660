/*
 * Dialog button handler that adds this listener's url field to the HTTP log manager's blacklist
 * when pressed.
 */
package com.ys7.sdk.devops.log.display;

import android.content.DialogInterface;

import com.ys7.sdk.devops.log.http.HttpLogManager;

class BlackUrlClickListener implements DialogInterface.OnClickListener {
    public String url;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HttpLogManager.getInstance().addBlackUrl(url);
    }
}
