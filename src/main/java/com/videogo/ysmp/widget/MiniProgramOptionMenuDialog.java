/*
 * Shows a bottom-sheet options menu for the mini program running in a YsmpReactActivity, with rows
 * for about, reload, remove, add and cancel. The static show method moves to the main thread if
 * needed, then builds the dialog and sets its excluded types before showing it, because onCreate
 * reads that list. onCreate wires each row: about opens the about screen, reload restarts the
 * activity, and remove or add call EntryApi behind a loading indicator and refresh
 * MiniAppInfoDataRepository on success. Every row logs an event through the configured logger.
 */
package com.videogo.ysmp.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.YsmpAboutActivity;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.data.MiniAppInfoDataRepository;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.EntryApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.data.model.MiniAppInfo;

import java.util.ArrayList;

public class MiniProgramOptionMenuDialog extends Dialog {

    /**
     * Host activity; it supplies the mini program info and is restarted by the reload row.
     */
    public YsmpReactActivity activity;

    /**
     * Set by show before the dialog is shown; onCreate calls contains on it, so it must be
     * non-null, and a "common" entry hides both the remove and add rows.
     */
    public ArrayList<String> excludedTypes;

    public MiniProgramOptionMenuDialog(YsmpReactActivity context) {
        super(context, R.style.YsmpBottomDialog);
        this.activity = context;
        // Pins the window to the bottom edge, clears the decor padding and sets full width with
        // content height, so the menu spans the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    public static void show(YsmpReactActivity activity, ArrayList<String> excludedTypes) {
        // On the main thread the dialog is built and shown directly; from any other thread the
        // same call is posted to the main looper, where this branch then runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MiniProgramOptionMenuDialog miniProgramOptionMenuDialog = new MiniProgramOptionMenuDialog(activity);
            miniProgramOptionMenuDialog.excludedTypes = excludedTypes;
            // The list is assigned before show() because show() triggers onCreate, which reads it.
            miniProgramOptionMenuDialog.show();
        } else {
            // dialogs must be created on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(activity, excludedTypes);
                }
            });
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_miniprogram_menu_radius_dialog);
        // Captured once at creation for the remove and add rows; the about row instead reads the
        // activity's info again at the moment it is tapped.
        MiniAppInfo miniAppInfo = activity.getMiniAppInfo();

        findViewById(R.id.llAbout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getContext().startActivity(YsmpAboutActivity.newIntent(getContext(),activity.getMiniAppInfo()));
                YsmpConfig.getInstance().getDcLogger().onEvent(23077);
            }
        });
        findViewById(R.id.llReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YsmpConfig.getInstance().getDcLogger().onEvent(23076);
                // Unlike the other rows, this one does not dismiss the dialog before acting.
                activity.restart();
            }
        });

        if (excludedTypes.contains("common")) {
            findViewById(R.id.llRemove).setVisibility(View.GONE);
            findViewById(R.id.llAdd).setVisibility(View.GONE);
        } else {
            findViewById(R.id.llRemove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    EzLoading.show(getContext());
                    // Both the success and failure callbacks hide the loading indicator, whichever
                    // reply arrives; only success refreshes the repository, using the context of
                    // the tapped view.
                    EntryApi.removeMiniProgram(0, miniAppInfo.appId, miniAppInfo.userAppId, new Callback<DataWrapper>() {
                        @Override
                        public void onSuccess(DataWrapper dataWrapper) {
                            EzLoading.dismiss();
                            MiniAppInfoDataRepository.update(v.getContext());
                        }

                        @Override
                        public void onFail(DataWrapper dataWrapper) {
                            EzLoading.dismiss();
                        }
                    });
                    YsmpConfig.getInstance().getDcLogger().onEvent(23075);
                }
            });

            // A null info counts as not common. Remove is shown only when common is 1 and Add only
            // when the info is present and not common.
            boolean common = miniAppInfo != null && miniAppInfo.common == 1;

            findViewById(R.id.llRemove).setVisibility(common ? View.VISIBLE : View.GONE);
            findViewById(R.id.llAdd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    EzLoading.show(getContext());
                    // Follows the remove flow, but addMiniProgram is given only the app id and not
                    // the user app id.
                    EntryApi.addMiniProgram(1, miniAppInfo.appId, new Callback<DataWrapper>() {
                        @Override
                        public void onSuccess(DataWrapper dataWrapper) {
                            EzLoading.dismiss();
                            MiniAppInfoDataRepository.update(v.getContext());
                        }

                        @Override
                        public void onFail(DataWrapper dataWrapper) {
                            EzLoading.dismiss();
                        }
                    });
                    YsmpConfig.getInstance().getDcLogger().onEvent(23074);
                }
            });

            findViewById(R.id.llAdd).setVisibility(common || miniAppInfo == null ? View.GONE : View.VISIBLE);
        }

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the menu and logs an event.
                dismiss();
                YsmpConfig.getInstance().getDcLogger().onEvent(23078);
            }
        });
    }
}
