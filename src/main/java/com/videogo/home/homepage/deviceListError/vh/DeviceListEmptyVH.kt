/*
 * View holder for the empty device-list row. On creation it binds the layout, attaches a click
 * presenter and stretches the empty container to nearly the full screen height. On each bind it
 * sets the row model's description from the current family's ownership and passes both the model
 * and the family to the binding.
 */
package com.videogo.home.homepage.deviceListError.vh

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.videogo.data.family.FamilyRepository
import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM
import com.videogo.home.homepage.presenter.HomePageClickPresenter
import com.videogo.homepage.R
import com.videogo.homepage.databinding.HomePageLayoutDeviceListEmptyLayoutBinding
import com.videogo.model.v3.family.FamilyVo
import com.videogo.util.LocalInfo
import com.videogo.widget.Utils

class DeviceListEmptyVH(itemView: View): BaseViewHolder(itemView) {

    companion object{
        /**
         * The layout id also serves as the view type the factory returns and matches.
         */
        val DEVICE_LIST_EMPTY_LAYOUT = R.layout.home_page_layout_device_list_empty_layout
    }
    private val  homePageClickPresenters = HomePageClickPresenter()
    private val viewDataBinding
    : HomePageLayoutDeviceListEmptyLayoutBinding?

    init {
        viewDataBinding = DataBindingUtil.bind(itemView)
        viewDataBinding?.clickPresenter = homePageClickPresenters

        //设置高度
        val localInfo = LocalInfo.getInstance()
        val screenHeight = localInfo.screenHeight
        val emptyLlLayoutParams = viewDataBinding?.emptyLl?.layoutParams
        if(emptyLlLayoutParams!=null){
            // Height is screen height minus 160dp, e.g. a 1920px screen at 3x density gives 1920 -
            // 480 = 1440px; if screen height is not positive the layout keeps its own height.
            emptyLlLayoutParams.height =
                if(screenHeight>0) screenHeight - Utils.dp2px(itemView.context,160f) else emptyLlLayoutParams.height
        }
        viewDataBinding?.emptyLl?.layoutParams = emptyLlLayoutParams

    }
    override fun bindViewData(viewTypes: MutableList<ItemViewType>?, position: Int): ViewDataBinding? {
        val itemViewType = viewTypes?.get(position)

        val deviceListEmptyVM = if(itemViewType is DeviceListEmptyVM) itemViewType else null

        //设置描述：身份未知或不是家庭拥有者时，显示暂无设备
        val familyVo = FamilyRepository.getCurrentFamilyVo().local() as FamilyVo?
        if(familyVo?.owner == null){
            deviceListEmptyVM?.deviceListEmptyDesc = "\u6682\u65e0\u8bbe\u5907"
        }else if(familyVo.owner == false){
            deviceListEmptyVM?.deviceListEmptyDesc = "\u6682\u65e0\u8bbe\u5907"
        }

        viewDataBinding?.deviceListEmptyVm = deviceListEmptyVM
        viewDataBinding?.currentFamily = familyVo
        return viewDataBinding
    }
}
