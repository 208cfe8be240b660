/*
 * Runs the main floating button and the panels it opens over whichever activity is current.
 * MdpLifecycle callbacks keep a weak reference to the attached activity and clear panel state when
 * it detaches. A tap toggles a full-screen DevOps panel dialog, unless the current activity is one
 * of the filter activities. A long press vibrates and drops a menu that opens the log window, the
 * HTTP-only log window, or an object memory preview. The three nested AbsExtView types share one
 * call order, createView before show, and differ in where their content lives: PagePanelView adds
 * a panel into a FrameLayout, and the other two wrap content in a FillScreenDialog.
 */
package com.ys7.sdk.devops.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.floating.view.AbsExtView;
import com.ys7.sdk.devops.floating.view.FloatingView;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.util.VibratorUtil;
import com.ys7.sdk.devops.widget.DevOpsPanelView;
import com.ys7.sdk.devops.widget.FillScreenDialog;
import com.ys7.sdk.devops.widget.ObjectPreviewLayout;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class MdpFloatingManager extends BaseFloating {
    public static volatile MdpFloatingManager instance;

    /**
     * Lazily creates the single shared instance with a double-checked lock on the volatile field.
     */
    public static MdpFloatingManager getInstance() {
        if (instance == null) {
            synchronized (MdpFloatingManager.class) {
                if (instance == null) {
                    instance = new MdpFloatingManager();
                }
            }
        }
        return instance;
    }

    /**
     * The currently attached activity, held weakly so a destroyed activity can still be collected;
     * it starts empty, is replaced on attach and cleared on detach.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * The DevOps panel currently created; null means the next showDevOpsPanelView builds a new one
     * for the activity it is given.
     */
    public AbsExtView extView;
    private MemoryDialogView memoryDialogView;

    /**
     * Reads the platform's status_bar_height dimension by name and returns it in pixels.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        Resources resources = DevOps.getContext().getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resId);

        return result;
    }

    @Override
    public Class<? extends Activity>[] getFilterActivity() {
        // No filter activities are reported for this floating view.
        return new Class[]{};
    }

    @Override
    public int getLayoutId() {
        return R.layout.mdp_floating_layout;
    }

    /**
     * Nulling the reference after hiding forces a fresh panel, bound to the then-current activity,
     * on the next show.
     */
    public void hideDevOpsPanel() {
        if (extView != null) {
            extView.hide();
            extView = null;
        }
    }

    @Override
    public void init(Application application) {
        super.init(application);

        // When an activity detaches, the DevOps panel is always hidden and dropped. The memory
        // dialog is dismissed and dropped only when the activity is finishing, so a
        // configuration-free pause keeps it. Clearing activityRef makes showDevOpsPanel and
        // showObjectMemory do nothing until the next attach.
        MdpLifecycle.get().listener(new MdpLifecycle.Callback() {
            @Override
            public void activityDetach(Activity activity) {
                hideDevOpsPanel();
                if (activity.isFinishing() && memoryDialogView != null) {
                    if (memoryDialogView.isShowing()) {
                        memoryDialogView.hide();
                    }
                    memoryDialogView = null;
                }
                activityRef.clear();
            }

            @Override
            public void activityAttach(Activity activity) {
                activityRef = new WeakReference<>(activity);
            }
        });
    }

    @Override
    public void initView(View contentView) {
    }

    /**
     * Each call builds a new MemoryDialogView for the given activity and replaces the previous
     * reference.
     */
    public final void showMemoryDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        memoryDialogView = new MemoryDialogView(activity);
        memoryDialogView.createView();
        if (!memoryDialogView.isShowing()) {
            memoryDialogView.show(
            );
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void showDevOpsPanelView(Activity activity) {
        if (activity == null) {
            return;
        }

        if (extView == null) {
            extView = new DialogOpsPanelView(activity);
            extView.createView();
        }

        if (!extView.isShowing()) {
            extView.show();
        }
    }

    public final boolean isDevOpsPanelShowing() {
        if (extView == null) {
            return false;
        }

        return extView.isShowing();
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.mdp_floating) {
            // Taps are ignored while the current activity is a filter activity; this cast requires
            // iFloatingView to be a FloatingView.
            if (((FloatingView) iFloatingView).currentIsFilterActivity()) {
                return;
            }

            if (isDevOpsPanelShowing()) {
                hideDevOpsPanel();
            } else {
                showDevOpsPanel();
            }
        }
    }

    /**
     * Every long press, whatever the id, vibrates and shows the popup menu under the floating
     * view.
     */
    @Override
    public void onLongClick(int id) {
        VibratorUtil.getInstance().vibrate();

        showTipPopupWindow(iFloatingView.getView());
    }

    public void showDevOpsPanel() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        showDevOpsPanelView(activity);
    }

    public void showObjectMemory() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        showMemoryDialog(activity);
    }

    public PopupWindow showTipPopupWindow(View anchorView) {
        View popUpContentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.mdp_float_popup_view, null);
        // Measuring with 0 for both specs (UNSPECIFIED) gives the content's natural size, which is
        // then used as the popup's fixed width and height.
        popUpContentView.measure(0, 0);

        // 设置popUpWindow的宽高
        final PopupWindow popUpWindow = new PopupWindow(popUpContentView,
                popUpContentView.getMeasuredWidth(), popUpContentView.getMeasuredHeight(), false);

        // The listener removes itself on the first layout pass and does nothing else.
        popUpContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popUpContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        popUpContentView.findViewById(R.id.log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpWindow.dismiss();
                DevOps.showLogFloatingWindow();
            }
        });
        popUpContentView.findViewById(R.id.http_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpWindow.dismiss();
                // Opens the log window with the types filter set to HTTP and no tag, level or
                // keyword filter.
                DevOps.showLogFloatingWindow(Arrays.asList("HTTP"), null, null, null);
            }
        });
        popUpContentView.findViewById(R.id.object).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpWindow.dismiss();
                showObjectMemory();
            }
        });

        popUpWindow.setBackgroundDrawable(new ColorDrawable());

        // 设置好参数之后再show
        popUpWindow.setOutsideTouchable(true);
        popUpWindow.setTouchable(true);
        popUpWindow.setFocusable(false);

        // Returning false means the interceptor never consumes events, so touches go to the
        // popup's views as usual.
        popUpWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popUpWindow.showAsDropDown(anchorView);

        return popUpWindow;
    }

    /**
     * Panel embedded directly in a FrameLayout rather than a dialog; layoutRef must be set before
     * createView or show, which otherwise return without doing anything when it is empty.
     */
    public static class PagePanelView implements AbsExtView {
        public DevOpsPanelView panelView;
        public WeakReference<FrameLayout> layoutRef;

        @Override
        public void createView() {
            if (layoutRef.get() == null) {
                return;
            }

            panelView = new DevOpsPanelView(layoutRef.get().getContext());
            panelView.setBackgroundColor(Color.WHITE);
            // Consuming every touch stops taps from falling through to the views under the
            // full-size panel.
            panelView.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
            panelView.setExitClickListener(view2 -> onExit(view2));
            panelView.setPluginClickListener(plugin -> onPluginClick(plugin));
            panelView.setOnKeyListener((view2, i, keyEvent) -> onKey(view2, i, keyEvent));
            // The panel takes focus so the back key reaches onKey and can close it.
            panelView.setFocusable(true);
            panelView.setFocusableInTouchMode(true);
            panelView.requestFocus();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The top margin equal to the status bar height keeps the panel's top edge below the
            // status bar.
            params.topMargin = MdpFloatingManager.getStatusBarHeight();
            panelView.setLayoutParams(params);
        }

        @Override
        public void show() {
            FrameLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }

            try {
                // Removing before adding clears the case where the panel is still a child of the
                // layout but not attached, which would otherwise make addView fail. On failure, it
                // hides the panel and retries the add once, logging each error.
                if (!ViewCompat.isAttachedToWindow(panelView)) {
                    layout.removeView(panelView);
                    layout.addView(panelView);
                }
            } catch (Exception e) {
                YLog.e("YLOG", MdpFloatingManager.class.getSimpleName(), e);
                try {
                    hide();
                    layout.addView(panelView);
                } catch (Exception ex) {
                    YLog.e("YLOG", MdpFloatingManager.class.getSimpleName(), ex);
                }
            }
        }

        @Override
        public void hide() {
            FrameLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }

            // The panel is removed only while attached, so repeated hides are harmless.
            if (panelView != null && ViewCompat.isAttachedToWindow(panelView)) {
                layout.removeView(panelView);
            }
        }

        @Override
        public boolean isShowing() {
            if (panelView == null) {
                return false;
            }

            return ViewCompat.isAttachedToWindow(panelView);
        }

        public static boolean consumeTouch(View view, MotionEvent motionEvent) {
            return true;
        }

        private boolean onKey(View v, int keyCode, KeyEvent event) {
            // Back closes a showing panel and consumes the key; any other key, or back while
            // hidden, passes on.
            if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                hide();
                return true;
            }
            return false;
        }

        private void onExit(View view) {
            hide();
        }

        private void onPluginClick(Plugin plugin) {
            hide();
        }
    }

    /**
     * Full-screen dialog that shows an object preview for one activity, held weakly.
     */
    public static class MemoryDialogView implements AbsExtView {
        public WeakReference<Activity> activityRef;

        public FillScreenDialog dialog;
        public ObjectPreviewLayout previewLayout;

        public MemoryDialogView(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void createView() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            previewLayout = new ObjectPreviewLayout(activityRef.get());
            previewLayout.setBackgroundColor(Color.WHITE);

            dialog = new FillScreenDialog(activityRef.get());
            dialog.setCustomContentView(previewLayout);
        }

        @Override
        public void show() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The dialog is shown and the preview started only when not already showing, so a
            // repeated show does not restart the preview.
            if (!dialog.isShowing()) {
                dialog.show();
                previewLayout.startPreview(activityRef.get());
            }
        }

        @Override
        public void hide() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            if (dialog == null) {
                return false;
            }

            return dialog.isShowing();
        }
    }

    /**
     * Full-screen dialog holding the DevOps panel for one activity; choosing a plugin in the panel
     * closes the dialog.
     */
    public static class DialogOpsPanelView implements AbsExtView {
        public WeakReference<Activity> activityRef;

        public FillScreenDialog dialog;

        public DevOpsPanelView panelView;

        public DialogOpsPanelView(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void createView() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            panelView = new DevOpsPanelView(activityRef.get());
            panelView.setBackgroundColor(Color.WHITE);
            panelView.setPluginClickListener(plugin -> onPluginClick(plugin));

            dialog = new FillScreenDialog(activityRef.get());
            dialog.setCustomContentView(panelView);
        }

        @Override
        public void show() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        public void hide() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            if (dialog == null) {
                return false;
            }

            return dialog.isShowing();
        }

        private void onPluginClick(Plugin plugin) {
            hide();
        }
    }
}
