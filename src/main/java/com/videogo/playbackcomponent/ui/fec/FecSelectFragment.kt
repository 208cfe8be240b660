/*
 * Shows a fisheye-correction picker in which the user chooses a mount place (top or wall) and a
 * correction mode, and reports each choice to a listener. Only modes whose bit is set in the
 * chosen place's supported-type mask are shown. State arrives through setFecInfo or through taps,
 * and every change is redrawn by updateFecView. That method can pick a different mode when the
 * chosen one is not supported. setFecInfo may be called before the view exists: it only stores
 * values until onCreateView binds the views, then the first redraw uses them.
 */
package com.videogo.playbackcomponent.ui.fec

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.videogo.back.R
import com.videogo.main.RootFragment
import com.videogo.stat.HikStat

/**
 * Implements the view side of FecSelectContract and keeps its own copy of place, mode and both
 * support masks, so redraws never need the caller.
 */
class FecSelectFragment : RootFragment(), FecSelectContract.View {
    @BindView(R.id.fec_wall)
    lateinit var fecWall: TextView
    @BindView(R.id.fec_top)
    lateinit var fecTop: TextView
    @BindView(R.id.fec_normal_layout)
    lateinit var fecNormalLayout: LinearLayout
    @BindView(R.id.fec_360_layout)
    lateinit var fec360Layout: LinearLayout
    @BindView(R.id.fec_180_layout)
    lateinit var fec180Layout: LinearLayout
    @BindView(R.id.fec_4ptz_layout)
    lateinit var fec4ptzLayout: LinearLayout
    @BindView(R.id.fec_lat_layout)
    lateinit var fecLatLayout: LinearLayout
    @BindView(R.id.fec_horizontal_arc_layout)
    lateinit var fecHorizontalArcLayout: LinearLayout
    @BindView(R.id.fec_vertical_arc_layout)
    lateinit var fecVerticalArcLayout: LinearLayout
    @BindView(R.id.fec_normal_iv)
    lateinit var fecNormalIv: ImageView
    @BindView(R.id.fec_360_iv)
    lateinit var fec360Iv: ImageView
    @BindView(R.id.fec_180_iv)
    lateinit var fec180Iv: ImageView
    @BindView(R.id.fec_4ptz_iv)
    lateinit var fec4ptzIv: ImageView
    @BindView(R.id.fec_lat_iv)
    lateinit var fecLatIv: ImageView
    @BindView(R.id.fec_horizontal_arc_iv)
    lateinit var fecHorizontalArcIv: ImageView
    @BindView(R.id.fec_vertical_arc_iv)
    lateinit var fecVerticalArcIv: ImageView
    @BindView(R.id.fec_normal_tv)
    lateinit var fecNormalTv: TextView
    @BindView(R.id.fec_360_tv)
    lateinit var fec360Tv: TextView
    @BindView(R.id.fec_180_tv)
    lateinit var fec180Tv: TextView
    @BindView(R.id.fec_4ptz_tv)
    lateinit var fec4ptzTv: TextView
    @BindView(R.id.fec_lat_tv)
    lateinit var fecLatTv: TextView
    @BindView(R.id.fec_horizontal_arc_tv)
    lateinit var fecHorizontalArcTv: TextView
    @BindView(R.id.fec_vertical_arc_tv)
    lateinit var fecVerticalArcTv: TextView
    @BindView(R.id.fec_place_layout)
    lateinit var fecPlaceLayout: LinearLayout

    /**
     * Set from outside through setFecSelectOperationListener. While it is null, taps still update
     * the panel but nobody is told.
     */
    private var operationListener: FecSelectOperationListener? = null
    /**
     * True once ButterKnife has bound the lateinit views. Before that, updateFecView would touch
     * unbound views, so setFecInfo skips the redraw.
     */
    private var valid: Boolean = false
    /**
     * Cache of the mask for the current place, rewritten on each redraw.
     */
    private var fecCurrentCorrectType: Int = 0
    /**
     * Mode codes used here are -1, 0, 1, 2, 3, 8 and 9. The default -1 is the plain (normal) view.
     */
    private var fecCorrectMode = -1
    /**
     * 3 means top; any other value is treated as wall, and wall taps set 1.
     */
    private var fecPlaceMode = 3
    /**
     * Bit masks of supported modes per place: 1 is 4ptz, 2 is 180, 4 is 360, 8 is normal, 16 is
     * lat, 32 is horizontal arc, 64 is vertical arc.
     */
    private var fecCeilingCorrectType: Int = 0
    private var fecWallCorrectType: Int = 0

    /**
     * If the inflater is null or inflation yields null, views stay unbound and valid stays false.
     * Otherwise the values stored by an earlier setFecInfo are drawn right away.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(R.layout.ys_fragment_fec_select_layout, container, false)
        view?.let {
            ButterKnife.bind(this, it)
            valid = true
            updateFecView()
        }
        return view
    }

    /**
     * Redraws the whole panel from the four state fields. It may rewrite fecCorrectMode, so
     * callers read the mode only after calling it.
     */
    private fun updateFecView() {
        // The place switch is only offered when both places support at least one mode.
        if (fecCeilingCorrectType == 0 || fecWallCorrectType == 0) {
            fecPlaceLayout.visibility = View.GONE
        } else {
            fecPlaceLayout.visibility = View.VISIBLE
        }
        // Correct-type bit that belongs to the current correct mode
        val fecCorrectTypeMode = when (fecCorrectMode) {
            -1 -> 8
            0 -> 1
            1 -> 2
            2 -> 4
            3 -> 16
            8 -> 32
            9 -> 64
            else -> 0
        }
        // Mode 1 (180) maps to bit 2, so a mask of 6 keeps mode 1 unchanged.
        val correctMode = fecCorrectTypeMode
        fecCurrentCorrectType = if (fecPlaceMode == 3) {
            fecCeilingCorrectType
        } else {
            fecWallCorrectType
        }
        // Fall back to a mode supported by the current place when the selected one is not
        if ((fecCurrentCorrectType and correctMode) == 0) {
            // Fallback priority is 360, normal, 180, 4ptz, lat, horizontal arc, then vertical arc.
            // For example, with mode -1 (bit 8) and a top mask of 6, 6 and 8 is 0, so the mode
            // becomes 2 because 6 and 4 is 4. With a mask of 0 no branch matches and the mode is
            // left as it was.
            fecCorrectMode = if ((fecCurrentCorrectType and 4) == 4) {
                2
            } else if ((fecCurrentCorrectType and 8) == 8) {
                -1
            } else if ((fecCurrentCorrectType and 2) == 2) {
                1
            } else if ((fecCurrentCorrectType and 1) == 1) {
                0
            } else if ((fecCurrentCorrectType and 16) == 16) {
                3
            } else if ((fecCurrentCorrectType and 32) == 32) {
                8
            } else if ((fecCurrentCorrectType and 64) == 64) {
                9
            } else {
                fecCorrectMode
            }
        }
        // Every option is first reset to hidden and unselected, so a highlight or button from the
        // previous place or mode never lingers. The code below then turns on only what applies.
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
        // Reads colours through activity, so this needs the fragment attached.
        fecNormalTv.setTextColor(ContextCompat.getColor(activity, R.color.liveplay_fec_normal_color))
        fec360Tv.setTextColor(ContextCompat.getColor(activity, R.color.liveplay_fec_normal_color))
        fec180Tv.setTextColor(ContextCompat.getColor(activity, R.color.liveplay_fec_normal_color))
        fec4ptzTv.setTextColor(ContextCompat.getColor(activity, R.color.liveplay_fec_normal_color))
        fecLatTv.setTextColor(ContextCompat.getColor(activity, R.color.liveplay_fec_normal_color))
        fecHorizontalArcTv.setTextColor(ContextCompat.getColor(activity, R.color.liveplay_fec_normal_color))
        fecVerticalArcTv.setTextColor(ContextCompat.getColor(activity, R.color.liveplay_fec_normal_color))
        val correctType: Int
        // The larger text size marks the chosen place, and correctType repeats the mask picked
        // above for that place.
        if (fecPlaceMode == 3) {
            fecTop.textSize = 22f
            fecWall.textSize = 14f
            correctType = fecCeilingCorrectType

        } else {
            fecTop.textSize = 14f
            fecWall.textSize = 22f
            correctType = fecWallCorrectType
        }
        // Each set bit reveals its option, in any combination. A mask of 0 leaves every option
        // hidden.
        if ((correctType and 8) == 8) {
            fecNormalLayout.visibility = View.VISIBLE
        }
        if ((correctType and 2) == 2) {
            fec180Layout.visibility = View.VISIBLE
        }
        if ((correctType and 4) == 4) {
            fec360Layout.visibility = View.VISIBLE
        }
        if ((correctType and 16) == 16) {
            fecLatLayout.visibility = View.VISIBLE
        }
        if ((correctType and 1) == 1) {
            fec4ptzLayout.visibility = View.VISIBLE
        }
        // Arc modes follow the chosen place's correct types too
        if ((correctType and 32) == 32) {
            fecHorizontalArcLayout.visibility = View.VISIBLE
        }
        if ((correctType and 64) == 64) {
            fecVerticalArcLayout.visibility = View.VISIBLE
        }

        // Highlights the one selected option. The else branch covers -1 and any unknown code, so
        // the normal option is highlighted even when it is hidden by the mask.
        when (fecCorrectMode) {
            2 -> {
                fec360Layout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fec360Iv.setImageResource(R.drawable.playview_icon_fisheye360_white_nor)
                fec360Tv.setTextColor(Color.WHITE)
            }
            1 -> {
                fec180Layout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fec180Iv.setImageResource(R.drawable.playview_icon_fisheye180_white_nor)
                fec180Tv.setTextColor(Color.WHITE)
            }
            0 -> {
                fec4ptzLayout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fec4ptzIv.setImageResource(R.drawable.playview_icon_fisheye4ptz_white_nor)
                fec4ptzTv.setTextColor(Color.WHITE)
            }
            3 -> {
                fecLatLayout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fecLatIv.setImageResource(R.drawable.playview_icon_stretching_white)
                fecLatTv.setTextColor(Color.WHITE)
            }
            8 -> {
                fecHorizontalArcLayout.setBackgroundResource(R.drawable.playback_shape_fec_select_bg)
                fecHorizontalArcIv.setImageResource(R.drawable.playview_icon_arc_white)
                fecHorizontalArcTv.setTextColor(Color.WHITE)
            }
            9 -> {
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

    /**
     * One handler serves every button in the panel. Place taps change only the place, and mode
     * taps change only the mode.
     */
    @OnClick(R.id.fec_top, R.id.fec_wall, R.id.fec_normal_layout, R.id.fec_180_layout, R.id.fec_360_layout, R.id.fec_4ptz_layout, R.id.fec_lat_layout, R.id.fec_horizontal_arc_layout, R.id.fec_vertical_arc_layout, R.id.fec_close)
    fun operationClick(view: View) {
        when (view.id) {
            R.id.fec_top -> {
                fecPlaceMode = 3
                updateFecView()
                // The listener gets the mode after the fallback. Switching place can therefore
                // report a mode the user never tapped, for example 2 when the new place lacks the
                // old mode.
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_wall -> {
                fecPlaceMode = 1
                updateFecView()
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_normal_layout -> {
                // Normal is -1, while its mask bit is 8. The mode code and the bit are different
                // numbers.
                fecCorrectMode = -1
                updateFecView()
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_180_layout -> {
                fecCorrectMode = 1
                updateFecView()
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_360_layout -> {
                fecCorrectMode = 2
                updateFecView()
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_4ptz_layout -> {
                fecCorrectMode = 0
                updateFecView()
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_lat_layout -> {
                fecCorrectMode = 3
                updateFecView()
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_horizontal_arc_layout -> {
                fecCorrectMode = 8
                updateFecView()
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_vertical_arc_layout -> {
                fecCorrectMode = 9
                updateFecView()
                operationListener?.onFecModeCheck(fecPlaceMode, fecCorrectMode)
            }
            R.id.fec_close -> {
                // Records two statistics events and then asks the listener to close. Place and
                // mode are not changed.
                HikStat.onEvent(13366)
                HikStat.onEvent(18276)
                operationListener?.onFecSelectClose()
            }
        }
    }

    /**
     * Replaces all state at once. Before the view is bound the redraw waits for onCreateView.
     * Afterwards it happens at once, and the listener is not notified of the resulting mode.
     */
    override fun setFecInfo(fecCorrect: Int, fecPlace: Int, fecCeilingCorrectType: Int, fecWallCorrectType: Int) {
        this.fecCorrectMode = fecCorrect
        this.fecPlaceMode = fecPlace
        this.fecCeilingCorrectType = fecCeilingCorrectType
        this.fecWallCorrectType = fecWallCorrectType
        if (valid) {
            updateFecView()
        }
    }

    /**
     * Only the latest listener is kept, and later taps go to it.
     */
    override fun setFecSelectOperationListener(operationListener: FecSelectOperationListener) {
        this.operationListener = operationListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
