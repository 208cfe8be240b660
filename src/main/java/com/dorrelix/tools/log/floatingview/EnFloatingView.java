/*
 * Floating debug log panel built on FloatingMagnetView, made of an inflated layout with a log
 * RecyclerView and buttons, plus a separately inflated detail card added on top. Tapping a log row
 * fills the detail card with that entry, and the card can then copy the text to the clipboard,
 * share it through EzLocalLog, or close. A tap on the floating view itself goes to a
 * FloatBirdClickListener only when one is set and opts into a custom activity; otherwise it starts
 * DebugMainActivity. The listener is a field read when each click happens, so it may be set after
 * construction.
 */
package com.dorrelix.tools.log.floatingview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.tools.R;
import com.dorrelix.tools.log.EzLocalLog;
import com.dorrelix.tools.log.activity.DebugMainActivity;

import java.util.ArrayList;

public class EnFloatingView extends FloatingMagnetView {
    private StringBuffer sb = new StringBuffer();
    private ArrayList<String> logList = new ArrayList<>();
    private ViewGroup logLayout;
    private View uploadBtn;
    private View clearDataBtn;
    private View openBtn;
    private RecyclerView logRv;
    private TextView logDetailTv;
    private FloatLogAdapter adapter;
    private RelativeLayout logDetailRl;
    public FloatBirdClickListener floatBirdClick;

    public EnFloatingView(@NonNull Context context) {
        // Uses the default debug entrance layout when no layout id is given.
        this(context, R.layout.debug_entrance_activity);
    }

    public EnFloatingView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        //初始化视图
        FrameLayout.inflate(context, layoutId, this);
        // Must run after the inflate, because it looks up the inflated children by id.
        initView();

    }

    private void checkUploadShow() {
    }

    private void checkOpenShow() {
    }

    /**
     * Builds parameters for a system overlay window sized to its content.
     */
    private WindowManager.LayoutParams createLayoutParam() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API 26 on, app overlay windows must use TYPE_APPLICATION_OVERLAY; older versions
        // fall back to TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the window underneath; not touch modal, so
        // touches outside this window pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 300;
        params.y = 150;
        return params;
    }

    /**
     * Hides both the log list panel and the detail card; the null checks keep it harmless before
     * the views are found.
     */
    private void hideView() {
        if (null != logLayout) {
            logLayout.setVisibility(View.GONE);
        }
        if (null != logDetailRl) {
            logDetailRl.setVisibility(View.GONE);
        }
    }

    private void initView() {
        //初始化日志面板
        this.logRv = (RecyclerView) findViewById(R.id.log_rv);
        this.logRv.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new FloatLogAdapter(getContext());
        this.logRv.setAdapter(this.adapter);
        // A row tap shows the detail card and fills it with that row's full content.
        this.adapter.setItemClickListener((position, content, view) -> {
            logDetailRl.setVisibility(View.VISIBLE);
            logDetailTv.setText(content);
        });
        //初始化按钮
        this.openBtn = findViewById(R.id.open_btn);
        checkOpenShow();
        // Hides the log panel before handing off, and unlike the floating-view click it calls the
        // listener whether or not it asks for a custom activity.
        this.openBtn.setOnClickListener(view -> {
            logLayout.setVisibility(View.GONE);
            if (null != floatBirdClick) {

                this.floatBirdClick.onDebugMainClick(getContext());

            }
        });
        this.clearDataBtn = findViewById(R.id.clear_data_btn);
        // This is assigned after the open button's listener is set, which is fine because the
        // lambda reads the field when clicked.
        this.logLayout = (ViewGroup) findViewById(R.id.log_layout);
        this.clearDataBtn.setOnClickListener(view -> {
            // The clear button empties the local list, the adapter and the buffer together.
            logList.clear();
            adapter.clearData();
            sb.delete(0, sb.length());
        });
        createLayoutParam();
        // Inflated with a null root, so the root's XML layout params are not applied; addView
        // below gives it this view's default params.
        View cardview = LayoutInflater.from(getContext()).inflate(R.layout.debug_log_item_detail, null);
        this.logDetailTv = cardview.findViewById(R.id.tv_log_detail);
        this.logDetailRl = cardview.findViewById(R.id.rl_log_detail);
        cardview.findViewById(R.id.copy_btn).setOnClickListener(view -> {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, logDetailTv.getText().toString()));
                    Toast.makeText(getContext(), getContext().getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
                }
        );
        cardview.findViewById(R.id.share_btn).setOnClickListener(viewShare -> {
            // Hides the panels first so the share chooser is not covered.
            hideView();
            EzLocalLog.shareText(getContext(), logDetailTv.getText().toString());
        });
        this.uploadBtn = cardview.findViewById(R.id.upload_btn);
        checkUploadShow();
        this.uploadBtn.setOnClickListener(view -> {
        });
        ImageView viewById = (ImageView) cardview.findViewById(R.id.iv_close);
        viewById.setOnClickListener(v -> {
            // Clears the text as well as hiding the card, so no stale entry shows before a row
            // fills it again.
            logDetailTv.setText("");
            logDetailRl.setVisibility(View.GONE);
        });
        // Added after the inflated layout, so it draws above it.
        addView(cardview);
        setMagnetViewListener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // The custom path is taken only when a listener exists and opts in; a null
                // listener falls through to the built-in activity.
                if (null != floatBirdClick && floatBirdClick.getUseCustomActivity()) {
                    floatBirdClick.onDebugMainClick(getContext());
                } else {
                    Intent intent = new Intent(magnetView.getContext(), DebugMainActivity.class);
                    // NEW_TASK is required because the view's context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    magnetView.getContext().startActivity(intent);
                }
            }
        });

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void setFloatBirdClick(FloatBirdClickListener floatBirdClick) {
        // Nothing caches the listener; the next click uses the new value.
        this.floatBirdClick = floatBirdClick;
        checkUploadShow();
        checkOpenShow();
    }

    public void setIconImage(@DrawableRes int resId) {

    }
}
