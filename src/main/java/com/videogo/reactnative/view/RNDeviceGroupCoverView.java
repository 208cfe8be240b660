/*
 * A frame layout that inflates a device group cover layout into itself and exposes its round
 * camera image and offline text view for callers to fill. It reports PointerEvents.NONE, so React
 * Native's touch handling skips it and its children.
 */
package com.videogo.reactnative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.videogo.reactnative.R;
import com.videogo.widget.common.RoundImageView;

public class RNDeviceGroupCoverView extends FrameLayout implements ReactPointerEventsView {

    public RoundImageView mCameraBg;
    public TextView offLineBg;

    public final Context mContext;
    public final LayoutInflater layoutInflater;

    public RNDeviceGroupCoverView(@NonNull Context context) {
        this(context,null);
    }

    public RNDeviceGroupCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The other constructors lead here. The inflater must be set before initView runs, because
     * inflation uses it.
     */
    public RNDeviceGroupCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        initView();
    }

    private void initView(){
        // Inflating with this layout as root attaches the children directly and returns this
        // layout, so the lookups below search those children.
        View view = layoutInflater.inflate(R.layout.rn_device_group_cover_view,this);
        offLineBg = view.findViewById(R.id.offLineBg);
        mCameraBg = view.findViewById(R.id.camerabg);

    }

    @Override
    public PointerEvents getPointerEvents() {
        return PointerEvents.NONE;
    }
}
