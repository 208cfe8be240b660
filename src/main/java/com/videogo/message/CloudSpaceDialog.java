/*
 * Shows a one-button dialog built from collection_success_layout; ButterKnife wires the button so
 * a tap calls closePage.
 */
package com.videogo.message;

import android.app.Activity;
import android.widget.Button;

import butterknife.ButterKnife;

import com.videogo.ui.BaseDialog;

public class CloudSpaceDialog extends BaseDialog {
    public Button knownBtn;

    public CloudSpaceDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.collection_success_layout);
        ButterKnife.bind(this);
    }

    public void onKnownBtnClick() {
        closePage();
    }
}
