/*
 * Lists the cameras of one LAN device, found by the serial number in the launch intent, in a
 * two-column grid. Tapping a camera logs a statistics event and opens live preview for that device
 * serial and the camera's channel number. A nested item decoration spaces the grid cells evenly.
 */
package com.videogo.add.personal.landevice;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.LanDeviceManage;
import com.videogo.main.RootActivity;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.widget.TitleBar;

import java.util.List;

public class LanMultiDeviceActivity extends RootActivity {


    public static final String TAG = LanMultiDeviceActivity.class.getName();
    public RecyclerView mRecyclerView;
    public String mDeviceSerNo;
    public List<CameraInfoEx> mCameralist;
    public LanMultiDeviceAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lan_multi_device_activity);
        ButterKnife.bind(this);

        // The serial from the intent keys both the camera lookup and the title.
        mDeviceSerNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        mCameralist = LanDeviceManage.getInstance().getLanCameras(mDeviceSerNo);

        initTitleBar();
        initUi();


    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        // A middle ellipsis keeps both ends of a long serial visible.
        titleBar.setTitle(mDeviceSerNo).setEllipsize(TextUtils.TruncateAt.MIDDLE);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initUi() {

        // Two columns; the decoration added at the end of initUi gets the same count, and the
        // offsets go uneven if the two differ.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new LanMultiDeviceAdapter(this, mCameralist);
        mAdapter.setOnItemClickListener(new LanMultiDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CameraInfoEx cameraInfo) {
                HikStat.onEvent(LanMultiDeviceActivity.this, HikAction.ACTION_my_local_preview);
                toPlayActivity(mDeviceSerNo, cameraInfo.getChannelNo());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The spacing is 5 dp converted to pixels, with outer edges included.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtils.dip2px(this, 5.0F), true));


    }

    private void toPlayActivity(String deSerNo, int channelNum) {
        ActivityUtil.goToLivePlayerActivity(deSerNo, channelNum, true);
    }

    /**
     * Sets per-item offsets so the columns share spacing evenly. With spacing 10 and two columns,
     * including edges gives column 0 a left of 10 and a right of 5, and column 1 a left of 5 and a
     * right of 10. Every outer edge and the middle gap are therefore each 10 wide.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every item gets bottom spacing, which forms
                // the gap between rows.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same example gives column 0 a left of 0 and a right of 5, and
                // column 1 a left of 5 and a right of 0. Only rows after the first get top
                // spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
