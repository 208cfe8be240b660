/*
 * Shows a picker dialog that lists playback quality options, docked to the right edge in landscape
 * or to the bottom in portrait. The constructor picks the dialog style and window gravity from
 * isLand. onCreate inflates the layout, binds views with ButterKnife, sizes the window and
 * margins, then attaches the inner adapter. Choosing a row other than the current selection
 * reports it through OnQualityDialogListener and closes the dialog. The adapter reads the outer
 * qualitySelect and isLand to mark the selected row and to choose the row layout.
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
import com.videogo.back.R
import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.util.CommonUtils

class YsPlaybackQualityDialog(
    context: Context,
    private var qualitySelect: PlaybackQualityEnum,
    private val qualityArray: Array<PlaybackQualityEnum>,
    private val isLand: Boolean
) : Dialog(context, if (isLand) R.style.RightTransparentDialog else R.style.BottomDialog),
    AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Optional; while null, picks and dismissals are not reported anywhere.
     */
    private var mListener: OnQualityDialogListener? = null

    @BindView(R.id.speed_list)
    lateinit var qualityList: ListView

    @BindView(R.id.speed_layout)
    lateinit var mQualityLayout: ViewGroup

    @BindView(R.id.history_speed_cancel)
    lateinit var mCancelTv: TextView

    /**
     * Gravity is set at construction, before onCreate runs, so the window sits on the same side as
     * the style chosen for isLand.
     */
    init {
        window?.setGravity(if (isLand) Gravity.RIGHT else Gravity.BOTTOM)
    }

    /**
     * The listener is called after the dialog closes, for both item picks and dismiss calls from
     * other code.
     */
    override fun dismiss() {
        super.dismiss()
        mListener?.onDialogDismiss()
    }


    /**
     * Only a view with the cancel id closes the dialog; clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.history_speed_cancel) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.playback_component_speed_layout)
        ButterKnife.bind(this)

        val window = window
        val params = window?.attributes
        // The cast needs mQualityLayout's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = mQualityLayout.layoutParams as FrameLayout.LayoutParams
        // Landscape makes a full-height side panel 200dp wide with no margins and a translucent
        // black background. Portrait makes a full-width sheet with 10dp bottom and side margins
        // and a drawable behind the list.
        if (isLand) {
            params?.width = CommonUtils.dip2px(context, 200f)
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.bottomMargin = 0
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            mQualityLayout.setBackgroundColor(context.resources.getColor(R.color.black_70_color))
        } else {
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.bottomMargin = CommonUtils.dip2px(context, 10f)
            layoutParams.leftMargin = CommonUtils.dip2px(context, 10f)
            layoutParams.rightMargin = CommonUtils.dip2px(context, 10f)
            qualityList.setBackgroundResource(R.drawable.playback_component_dialog_bg)
        }
        mQualityLayout.layoutParams = layoutParams
        // The attributes are changed on a local reference, so they are assigned back to apply
        // them.
        window?.attributes = params

        if (isLand) {
            mCancelTv.visibility = View.GONE
            qualityList.dividerHeight = 0
        }
        qualityList.adapter = YsPlaybackQualityAdapter(context, qualityArray)
        qualityList.onItemClickListener = this
    }

    /**
     * Tapping the quality that is already selected returns early, so there is no callback and the
     * dialog stays open.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (qualitySelect == qualityArray[position]) {
            return
        }
        mListener?.onItemClick(qualityArray[position])
        dismiss()
    }

    inner class YsPlaybackQualityAdapter(private val context: Context, private val qualityArray: Array<PlaybackQualityEnum>) : BaseAdapter() {

        /**
         * Converted to pixels once per adapter, then applied to every row.
         */
        private val itemHeight: Int = CommonUtils.dip2px(context, 47f)

        override fun getCount(): Int {
            return qualityArray.size
        }

        override fun getItem(position: Int): Any {
            return qualityArray[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A recycled row reuses the Holder stored in its tag. A new row is inflated from the land
         * or portrait layout and gets its own Holder.
         */
        override fun getView(
            position: Int,
            convertView_: View?,
            parent: ViewGroup?
        ): View {
            lateinit var convertView: View
            val holder: Holder
            if (convertView_ == null) {
                convertView =
                    if (isLand) {
                        LayoutInflater.from(context).inflate(
                            R.layout.playback_component_speed_land_adapter,null)
                    } else {
                        LayoutInflater.from(context).inflate(R.layout.playback_component_speed_adapter, null)
                    }
                holder = Holder(convertView)
                convertView.tag = holder
            } else {
                convertView = convertView_
                holder = convertView_.tag as Holder
            }
            val quality = qualityArray[position]
            holder.speedTv.apply {
                layoutParams.height = itemHeight
                text = PlaybackQualityEnum.getString(quality)
                // Only the row equal to qualitySelect is marked selected.
                isSelected = quality.equals(qualitySelect)
            }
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

    interface OnQualityDialogListener {
        fun onItemClick(quality: PlaybackQualityEnum)
        fun onDialogDismiss()
    }

    fun setQualityDialogListener(listener: OnQualityDialogListener?) {
        mListener = listener
    }

}
