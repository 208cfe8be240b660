/*
 * Shows a playback speed picker built from a supplied list of speeds, as a right-hand panel in
 * landscape or a bottom sheet otherwise. onCreate inflates and binds the layout, sizes the window
 * for the orientation and attaches an inner adapter that renders each speed and marks the current
 * one as selected. Tapping a different speed updates the dialog's current-speed field, redraws the
 * list and reports the new speed to the registered listener. Every call to dismiss, including the
 * one from the cancel button, also reports onDialogDismiss, so the listener must be set before
 * these events to receive them.
 */
package com.videogo.playbackcomponent.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.videogo.back.R
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils

/**
 * The theme and the window gravity are both chosen from isLand, and mPlayBackSpeed stays mutable
 * because item clicks replace it and the adapter reads it to decide the highlight.
 */
class YsPlaybackSpeedDialog(context: Context, private var mPlayBackSpeed: PlaybackSpeedEnum, private val historySpeedArray: Array<PlaybackSpeedEnum>, private val isLand: Boolean) :
    Dialog(context, if (isLand) R.style.RightTransparentDialog else R.style.BottomDialog), AdapterView.OnItemClickListener,
    View.OnClickListener {
    @BindView(R.id.history_speed_cancel)
    lateinit var mCancelTv: TextView
    @BindView(R.id.history_speed_list)
    lateinit var historySpeedList: ListView
    @BindView(R.id.speed_layout)
    lateinit var mSpeedLayout: ViewGroup

    private var onHistorySpeedItemClickListener: OnHistorySpeedItemClickListener? = null

    init {

        window?.setGravity(if (isLand) Gravity.RIGHT else Gravity.BOTTOM)
    }

    fun setOnHistorySpeedItemClickListener(onHistorySpeedItemClickListener: OnHistorySpeedItemClickListener) {
        this.onHistorySpeedItemClickListener = onHistorySpeedItemClickListener
    }

    /**
     * The listener is told after the dialog has been dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        onHistorySpeedItemClickListener?.onDialogDismiss()
    }

    @OnClick(R.id.history_speed_cancel)
    override fun onClick(v: View) {
        if (v.id == R.id.history_speed_cancel) {
            // A statistics event is recorded before the dialog closes.
            HikStat.onEvent(13172)

            dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.playback_component_speed_layout)
        // Binding must follow setContentView, or the lateinit views stay unset and the first
        // access throws.
        ButterKnife.bind(this)
        val lp = window?.attributes
        // The cast requires the speed layout's parent in the inflated layout to be a FrameLayout,
        // otherwise it throws ClassCastException.
        val flLp = mSpeedLayout.layoutParams as FrameLayout.LayoutParams
        if (isLand) {
            // Landscape uses a 200dp-wide, full-height side panel with no margins, while portrait
            // spans the full width with 10dp margins on the bottom and sides.
            lp?.width = CommonUtils.dip2px(context, 200f)
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
            flLp.bottomMargin = 0
            flLp.leftMargin = 0
            flLp.rightMargin = 0

            mSpeedLayout.setBackgroundColor(context.resources.getColor(R.color.black_70_color))

        } else {
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            flLp.bottomMargin = CommonUtils.dip2px(context, 10f)
            flLp.leftMargin = CommonUtils.dip2px(context, 10f)
            flLp.rightMargin = CommonUtils.dip2px(context, 10f)
            historySpeedList.setBackgroundResource(R.drawable.playback_component_dialog_bg)
        }
        // The changed layout params and window attributes are assigned back so that the new sizes
        // and margins take effect.
        mSpeedLayout.layoutParams = flLp
        window?.attributes = lp
        if (isLand) {
            mCancelTv.visibility = View.GONE
            historySpeedList.dividerHeight = 0
        }
        val dataAdapter = HistorySpeedAdapter(context, historySpeedArray)
        historySpeedList.adapter = dataAdapter
        historySpeedList.onItemClickListener = this@YsPlaybackSpeedDialog

    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Tapping the speed that is already current does nothing and fires no callback.
        if (mPlayBackSpeed == historySpeedArray[position]) {
            return
        }
        // The field is updated before the list is redrawn so that getView highlights the new
        // choice.
        mPlayBackSpeed = historySpeedArray[position]
        (historySpeedList.adapter as? BaseAdapter)?.notifyDataSetChanged()
        onHistorySpeedItemClickListener?.onSpeedItemClickListener(mPlayBackSpeed)
    }

    inner class HistorySpeedAdapter(private val context: Context, private val historySpeedArray: Array<PlaybackSpeedEnum>) :
        BaseAdapter() {
        private var itemHeight = 0

        init {
            // The fixed 47dp row height is converted to pixels once and then applied to every row.
            itemHeight = CommonUtils.dip2px(context, 47f)
        }
        override fun getCount(): Int {
            return historySpeedArray.size
        }

        override fun getItem(position: Int): Any {
            return historySpeedArray[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: Holder
            val speed = historySpeedArray[position]
            // New rows are inflated from the orientation-specific layout and keep their Holder in
            // the tag, so recycled rows skip inflation and view binding.
            if (convertView == null) {
                convertView =
                    if (isLand) LayoutInflater.from(context).inflate(R.layout.playback_component_speed_land_adapter, null) else LayoutInflater.from(
                        context
                    ).inflate(R.layout.playback_component_speed_adapter, null)
                holder = Holder(convertView)
                convertView.tag = holder
            } else {
                holder = convertView.tag as Holder
            }
            holder.speedTv.layoutParams.height = itemHeight
            // PLAY_RATE_0 is shown with the normal-speed label, and every other speed fills its
            // playRateStr into the speed format string.
            holder.speedTv.text =
                if (speed == PlaybackSpeedEnum.PLAY_RATE_0) context.getString(R.string.playback_component_normal_speed) else
                    context.getString(
                        R.string.playback_component_speed,
                        speed.playRateStr
                    )
            // The selection is read from the outer dialog's field, which is why the adapter is an
            // inner class.
            holder.speedTv.isSelected = speed == mPlayBackSpeed

            return convertView
        }

        inner class Holder(convertView: View) {
            @BindView(R.id.speed_tv)
            lateinit var speedTv: TextView
            init {
                ButterKnife.bind(this, convertView)
            }
        }
    }

    /**
     * The dialog's host implements this to receive the chosen speed and the dismiss notification.
     */
    interface OnHistorySpeedItemClickListener {
        fun onSpeedItemClickListener(mScale: PlaybackSpeedEnum)
        fun onDialogDismiss()
    }
}
