/*
 * Shows a panel on the right edge, 200dp wide and full height, where the user picks a fisheye
 * mounting placement (top or wall) and one of up to seven correction modes for playback. A
 * presenter sends in the current mode, the placement and two bitmasks of supported correction
 * types, one per placement, through setFecInfo. updateFecView then switches the mode to one the
 * active mask allows, shows only the supported options on a two-column grid and highlights the
 * selected one. Clicks change the placement or the mode, redraw the panel and report the pair to
 * the registered FecSelectOperationListener. The views are bound only in onCreate, so the vaild
 * flag holds back any redraw until then.
 */
package com.videogo.playbackcomponent.ui.fec

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.videogo.back.R
import com.videogo.util.CommonUtils

/**
 * Serves as the View side of FecSelectContract. The RightTransparentDialog style and the right
 * gravity set in init together keep the panel against the right edge of the screen.
 */
class YsPlaybackLandFecDialog(context: Context) : Dialog(context, R.style.RightTransparentDialog), FecSelectContract.View {

    /**
     * Each correction option has an icon, a label and a container. updateFecView toggles the
     * container's visibility and position and restyles all three to mark the selection.
     */
    @BindView(R.id.land_fec_normal_iv)
    lateinit var fecNormalIv: ImageView
    @BindView(R.id.land_fec_normal_tv)
    lateinit var fecNormalTv: TextView
    @BindView(R.id.land_fec_normal_layout)
    lateinit var fecNormalLayout: LinearLayout

    @BindView(R.id.land_fec_180_iv)
    lateinit var fec180Iv: ImageView
    @BindView(R.id.land_fec_180_tv)
    lateinit var fec180Tv: TextView
    @BindView(R.id.land_fec_180_layout)
    lateinit var fec180Layout: LinearLayout

    @BindView(R.id.land_fec_360_iv)
    lateinit var fec360Iv: ImageView
    @BindView(R.id.land_fec_360_tv)
    lateinit var fec360Tv: TextView
    @BindView(R.id.land_fec_360_layout)
    lateinit var fec360Layout: LinearLayout

    @BindView(R.id.land_fec_4ptz_iv)
    lateinit var fec4ptzIv: ImageView
    @BindView(R.id.land_fec_4ptz_tv)
    lateinit var fec4ptzTv: TextView
    @BindView(R.id.land_fec_4ptz_layout)
    lateinit var fec4ptzLayout: LinearLayout

    @BindView(R.id.land_fec_lat_iv)
    lateinit var fecLatIv: ImageView
    @BindView(R.id.land_fec_lat_tv)
    lateinit var fecLatTv: TextView
    @BindView(R.id.land_fec_lat_layout)
    lateinit var fecLatLayout: LinearLayout

    @BindView(R.id.land_fec_horizontal_arc_iv)
    lateinit var fecHorizontalArcIv: ImageView
    @BindView(R.id.land_fec_horizontal_arc_tv)
    lateinit var fecHorizontalArcTv: TextView
    @BindView(R.id.land_fec_horizontal_arc_layout)
    lateinit var fecHorizontalArcLayout: LinearLayout

    @BindView(R.id.land_fec_vertical_arc_iv)
    lateinit var fecVerticalArcIv: ImageView
    @BindView(R.id.land_fec_vertical_arc_tv)
    lateinit var fecVerticalArcTv: TextView
    @BindView(R.id.land_fec_vertical_arc_layout)
    lateinit var fecVerticalArcLayout: LinearLayout

    /**
     * Placement labels: the active placement is drawn at 22sp and the other at 14sp.
     */
    @BindView(R.id.land_fec_top)
    lateinit var fecTop: TextView
    @BindView(R.id.land_fec_wall)
    lateinit var fecWall: TextView

    @BindView(R.id.fec_place_layout)
    lateinit var fecPlaceLayout: LinearLayout


    /**
     * Becomes true once onCreate has bound the views. setFecInfo checks it so that it never
     * touches the lateinit views before binding.
     */
    private var vaild = false
    //实际校正模式
    private var fecCorrectMode = -1
    //安装模式
    private var fecPlaceMode = 3
    /**
     * Bitmask of the correction types allowed when the placement is 3, the top option. As decoded
     * in updateFecView, the bits are 1 4ptz, 2 180, 4 360, 8 normal, 16 lat, 32 horizontal arc and
     * 64 vertical arc. Zero means none.
     */
    private var fecCeilingCorrectType = 0
    /**
     * Same bitmask for every other placement value, including 1, which the wall option sets.
     */
    private var fecWallCorrectType = 0
    private var fecCurrentCorrectType = 0

    /**
     * Optional: while it is null, clicks still update the panel but nothing is reported.
     */
    private var operationListener: FecSelectOperationListener? = null
    var mContext: Context

    /**
     * Runs in the constructor, before onCreate. Dialog already owns its window at this point, so
     * the gravity can be set early.
     */
    init {
        mContext = context
        val window: Window? = window
        window?.setGravity(Gravity.RIGHT)
    }

    /**
     * Binds the views after setContentView, because binding needs the inflated layout. It then
     * sizes the window to 200dp by full height and draws whatever state setFecInfo stored earlier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.playback_land_fec_layout)
        ButterKnife.bind(this)
        val window: Window? = window
        val layoutParams = window?.attributes
        layoutParams?.width = CommonUtils.dip2px(context, 200f)
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        // Must follow ButterKnife.bind: updateFecView dereferences lateinit views and would throw
        // if it ran any sooner.
        vaild = true
        updateFecView()
    }

    @OnClick(R.id.fec_place_layout, R.id.land_fec_top, R.id.land_fec_wall, R.id.land_fec_normal_layout,
            R.id.land_fec_180_layout, R.id.land_fec_360_layout, R.id.land_fec_4ptz_layout, R.id.land_fec_lat_layout,
            R.id.land_fec_horizontal_arc_layout, R.id.land_fec_vertical_arc_layout)
    /**
     * Maps the tapped view to a placement (top 3, wall 1) or to a correction mode (normal -1, 180
     * 1, 360 2, 4ptz 0, lat 3, horizontal arc 8, vertical arc 9), redraws, then reports both
     * values. The redraw runs first because it may replace a mode the placement does not support,
     * so the listener receives the adjusted mode. For example, tapping wall while mode 1 is
     * selected and the wall mask is 4 reports (1, 2).
     */
    fun operationClick(view: View) {
        val id = view.id
        if (id == R.id.land_fec_top) {
            fecPlaceMode = 3
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        } else if (id == R.id.land_fec_wall) {
            fecPlaceMode = 1
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        } else if (id == R.id.land_fec_normal_layout) {
            fecCorrectMode = -1
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        } else if (id == R.id.land_fec_180_layout) {
            fecCorrectMode = 1
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        } else if (id == R.id.land_fec_360_layout) {
            fecCorrectMode = 2
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        } else if (id == R.id.land_fec_4ptz_layout) {
            fecCorrectMode = 0
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        } else if (id == R.id.land_fec_lat_layout) {
            fecCorrectMode = 3
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        } else if (id == R.id.land_fec_horizontal_arc_layout) {
            fecCorrectMode = 8
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        } else if (id == R.id.land_fec_vertical_arc_layout) {
            fecCorrectMode = 9
            updateFecView()
            if (operationListener != null) {
                operationListener!!.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
        }
    }

    /**
     * Stores the presenter's state as given. Before onCreate it only stores, and onCreate draws it
     * later. updateFecView may still replace the mode if its bit is missing from the active mask.
     */
    override fun setFecInfo(
            fecCorrect: Int, fecPlace: Int,
            fecCeilingCorrectType: Int, fecWallCorrectType: Int
    ) {
        fecCorrectMode = fecCorrect
        fecPlaceMode = fecPlace
        this.fecCeilingCorrectType = fecCeilingCorrectType
        this.fecWallCorrectType = fecWallCorrectType
        if (vaild) updateFecView()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    override fun setFecSelectOperationListener(operationListener: FecSelectOperationListener) {
        this.operationListener = operationListener
    }

    /**
     * Redraws the whole panel from the four state fields in this order: adjust the mode, reset
     * every option to hidden and unselected, show and place the supported options, then highlight
     * the selected one. The reset is needed because nothing else clears an option's earlier
     * highlight or visibility.
     */
    private fun updateFecView() {
        // The placement switch is hidden when either placement reports no correction types, and
        // shown otherwise.
        if (fecCeilingCorrectType == 0 ||
                fecWallCorrectType == 0) {
            fecPlaceLayout.visibility = View.GONE
        } else {
            fecPlaceLayout.visibility = View.VISIBLE
        }
        // Translates the mode into its bit in the mask. Unknown modes map to 0, which never
        // matches, so they are replaced whenever the mask has any known bit.
        val supportForMode = (if (fecCorrectMode == -1) 8
        else if (fecCorrectMode == 0) 1
        else if (fecCorrectMode == 1) 2
        else if (fecCorrectMode == 2) 4
        else if (fecCorrectMode == 3) 16
        else if (fecCorrectMode == 8) 32
        else if (fecCorrectMode == 9) 64 else 0)
        // Placement 3 reads the ceiling mask; any other placement value reads the wall mask.
        val defaultFecCorrectType =
                if (fecPlaceMode == 3) fecCeilingCorrectType
                else fecWallCorrectType
        fecCurrentCorrectType = defaultFecCorrectType
        //当前模式下是否为可选 选的话需要更新对应的选中态
        if (supportForMode and defaultFecCorrectType == 0) {
            // Fallback order is 360, normal, 180, 4ptz, lat, horizontal arc, vertical arc.
            // Example: mask 12 (8+4) with mode 1 gives 2 and 12 = 0, so the mode becomes 2 because
            // bit 4 is set. A mask of 0 matches no branch and leaves the mode as it was.
            if (defaultFecCorrectType and 4 == 4) fecCorrectMode = 2 else if (defaultFecCorrectType and 8 == 8) fecCorrectMode = -1 else if (defaultFecCorrectType and 2 == 2) fecCorrectMode = 1 else if (defaultFecCorrectType and 1 == 1) fecCorrectMode = 0 else if (defaultFecCorrectType and 16 == 16) fecCorrectMode = 3 else if (defaultFecCorrectType and 32 == 32) fecCorrectMode = 8 else if (defaultFecCorrectType and 64 == 64) fecCorrectMode = 9
        }
        // Starts from a blank state: every option is hidden, with the unselected background, grey
        // or normal icon and the normal text colour.
        fecNormalLayout.visibility = View.GONE
        fec180Layout.visibility = View.GONE
        fec360Layout.visibility = View.GONE
        fec4ptzLayout.visibility = View.GONE
        fecLatLayout.visibility = View.GONE
        fecHorizontalArcLayout.visibility = View.GONE
        fecVerticalArcLayout.visibility = View.GONE
        fecNormalLayout.setBackgroundResource(R.drawable.playback_shape_fec_normal_bg)
        fec180Layout.setBackgroundResource(R.drawable.playback_shape_fec_normal_bg)
        fec360Layout.setBackgroundResource(R.drawable.playback_shape_fec_normal_bg)
        fec4ptzLayout.setBackgroundResource(R.drawable.playback_shape_fec_normal_bg)
        fecLatLayout.setBackgroundResource(R.drawable.playback_shape_fec_normal_bg)
        fecHorizontalArcLayout.setBackgroundResource(R.drawable.playback_shape_fec_normal_bg)
        fecVerticalArcLayout.setBackgroundResource(R.drawable.playback_shape_fec_normal_bg)
        fecNormalIv.setImageResource(R.drawable.playview_icon_fisheye_grey_nor)
        fec360Iv.setImageResource(R.drawable.playview_icon_fisheye360_grey_nor)
        fec180Iv.setImageResource(R.drawable.playview_icon_fisheye180_grey_nor)
        fec4ptzIv.setImageResource(R.drawable.playview_icon_fisheye4ptz_grey_nor)
        fecLatIv.setImageResource(R.drawable.playview_icon_stretching_nor)
        fecHorizontalArcIv.setImageResource(R.drawable.playview_icon_arc_nor)
        fecVerticalArcIv.setImageResource(R.drawable.playview_icon_rectify_nor)
        fecNormalTv.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.liveplay_fec_normal_color
                )
        )
        fec360Tv.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.liveplay_fec_normal_color
                )
        )
        fec180Tv.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.liveplay_fec_normal_color
                )
        )
        fec4ptzTv.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.liveplay_fec_normal_color
                )
        )
        fecLatTv.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.liveplay_fec_normal_color
                )
        )
        fecHorizontalArcTv.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.liveplay_fec_normal_color
                )
        )
        fecVerticalArcTv.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.liveplay_fec_normal_color
                )
        )
        // Same mask as defaultFecCorrectType. This step also enlarges the label of the active
        // placement.
        val supportMode: Int
        if (fecPlaceMode == 3) {
            supportMode = fecCeilingCorrectType
            fecTop.textSize = 22f
            fecWall.textSize = 14f
        } else {
            supportMode = fecWallCorrectType
            fecTop.textSize = 14f
            fecWall.textSize = 22f
        }

        // Options fill a two-column grid: the left column at 15dp, the right at 105dp, and rows at
        // 102, 192, 282 and 372dp. index counts the options placed so far. After each one, the
        // next cell is column index % 2 and row index / 2, and row indexes of 3 and above all land
        // at 372dp. Example: mask 15 places normal at (15,102), 180 at (105,102), 360 at (15,192)
        // and 4ptz at (105,192).
        var index = 0
        var x = CommonUtils.dip2px(context, 15f)
        var y = CommonUtils.dip2px(context, 102f)
        //不变形
        if (supportMode and 8 == 8) {
            fecNormalLayout.visibility = View.VISIBLE
            // The cast requires each option's parent to be a FrameLayout. The margins then act as
            // absolute offsets inside it.
            val params = fecNormalLayout.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = x
            params.topMargin = y
            fecNormalLayout.layoutParams = params
            //校正坐标更新
            index++
            x = CommonUtils.dip2px(context, 105f)
            // Normal is always placed first when present, so the next cell is written directly as
            // index 1's cell: the right column of the first row.
            y = CommonUtils.dip2px(context, 102f)
        }
        //180
        if (supportMode and 2 == 2) {
            fec180Layout.visibility = View.VISIBLE
            val params = fec180Layout.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = x
            params.topMargin = y
            fec180Layout.layoutParams = params
            //校正坐标更新
            index++
            x = if (index % 2 == 0) CommonUtils.dip2px(context, 15f) else CommonUtils.dip2px(context, 105f)
            // The same cell calculation repeats after each later option. The display order is
            // normal, 180, 360, lat, 4ptz, horizontal arc, vertical arc, which differs from the
            // bit order.
            y = when(index / 2) {
                0 -> CommonUtils.dip2px(context, 102f)
                1 -> CommonUtils.dip2px(context, 192f)
                2 -> CommonUtils.dip2px(context, 282f)
                3 -> CommonUtils.dip2px(context, 372f)
                else -> CommonUtils.dip2px(context, 372f)
            }
        }

        //360
        if (supportMode and 4 == 4) {
            fec360Layout.visibility = View.VISIBLE
            val params = fec360Layout.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = x
            params.topMargin = y
            fec360Layout.layoutParams = params
            //校正坐标更新
            index++
            x = if (index % 2 == 0) CommonUtils.dip2px(context, 15f) else CommonUtils.dip2px(context, 105f)
            y = when(index / 2) {
                0 -> CommonUtils.dip2px(context, 102f)
                1 -> CommonUtils.dip2px(context, 192f)
                2 -> CommonUtils.dip2px(context, 282f)
                3 -> CommonUtils.dip2px(context, 372f)
                else -> CommonUtils.dip2px(context, 372f)
            }
        }
        //柱面
        if (supportMode and 16 == 16) {
            fecLatLayout.visibility = View.VISIBLE
            val params = fecLatLayout.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = x
            params.topMargin = y
            fecLatLayout.layoutParams = params
            //校正坐标更新
            index++
            x = if (index % 2 == 0) CommonUtils.dip2px(context, 15f) else CommonUtils.dip2px(context, 105f)
            y = when(index / 2) {
                0 -> CommonUtils.dip2px(context, 102f)
                1 -> CommonUtils.dip2px(context, 192f)
                2 -> CommonUtils.dip2px(context, 282f)
                3 -> CommonUtils.dip2px(context, 372f)
                else -> CommonUtils.dip2px(context, 372f)
            }
        }
        //四画面
        if (supportMode and 1 == 1) {
            fec4ptzLayout.visibility = View.VISIBLE
            val params = fec4ptzLayout.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = x
            params.topMargin = y
            fec4ptzLayout.layoutParams = params
            //校正坐标更新
            index++
            x = if (index % 2 == 0) CommonUtils.dip2px(context, 15f) else CommonUtils.dip2px(context, 105f)
            y = when(index / 2) {
                0 -> CommonUtils.dip2px(context, 102f)
                1 -> CommonUtils.dip2px(context, 192f)
                2 -> CommonUtils.dip2px(context, 282f)
                3 -> CommonUtils.dip2px(context, 372f)
                else -> CommonUtils.dip2px(context, 372f)
            }
        }

        //壁装
        if (supportMode and 32 == 32) {
            fecHorizontalArcLayout.visibility = View.VISIBLE
            val params = fecHorizontalArcLayout.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = x
            params.topMargin = y
            fecHorizontalArcLayout.layoutParams = params
            //校正坐标更新
            index++
            x = if (index % 2 == 0) CommonUtils.dip2px(context, 15f) else CommonUtils.dip2px(context, 105f)
            y = when(index / 2) {
                0 -> CommonUtils.dip2px(context, 102f)
                1 -> CommonUtils.dip2px(context, 192f)
                2 -> CommonUtils.dip2px(context, 282f)
                3 -> CommonUtils.dip2px(context, 372f)
                else -> CommonUtils.dip2px(context, 372f)
            }
        }
        // Vertical arc is placed last, so the cursor is not advanced after it.
        if (supportMode and 64 == 64) {
            fecVerticalArcLayout.visibility = View.VISIBLE
            val params = fecVerticalArcLayout.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = x
            params.topMargin = y
            fecVerticalArcLayout.layoutParams = params
        }

        // Highlights the option for the mode, which may have been replaced above. -1 and any value
        // without its own branch highlight normal.
        when (fecCorrectMode) {
            0 -> {
                fec4ptzLayout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fec4ptzIv.setImageResource(R.drawable.playview_icon_fisheye4ptz_white_nor)
                fec4ptzTv.setTextColor(Color.WHITE)
            }
            1 -> {
                fec180Layout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fec180Iv.setImageResource(R.drawable.playview_icon_fisheye180_white_nor)
                fec180Tv.setTextColor(Color.WHITE)
            }
            2 -> {
                fec360Layout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fec360Iv.setImageResource(R.drawable.playview_icon_fisheye360_white_nor)
                fec360Tv.setTextColor(Color.WHITE)
            }
            3 -> {
                fecLatLayout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fecLatIv.setImageResource(R.drawable.playview_icon_stretching_white)
                fecLatTv.setTextColor(Color.WHITE)
            }
            8->{//水平弧形
                fecHorizontalArcLayout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fecHorizontalArcIv.setImageResource(R.drawable.playview_icon_arc_white)
                fecHorizontalArcTv.setTextColor(Color.WHITE)
            }
            9->{//垂直方向
                fecVerticalArcLayout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fecVerticalArcIv.setImageResource(R.drawable.playview_icon_rectify_white)
                fecVerticalArcTv.setTextColor(Color.WHITE)
            }
            else -> {
                fecNormalLayout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fecNormalIv.setImageResource(R.drawable.playview_icon_fisheye_white_nor)
                fecNormalTv.setTextColor(Color.WHITE)
            }
        }
    }
}
