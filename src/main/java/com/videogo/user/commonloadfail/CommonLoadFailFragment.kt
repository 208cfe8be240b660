/*
 * Shows a load-failure page whose texts, icon and action callbacks live in a CommonLoadFailVm
 * bound to the layout. onCreateView inflates the binding, creates the vm and hands it to the
 * layout. Each setter writes into that vm and returns the fragment, so calls can be chained.
 * Because the vm exists only after onCreateView, setters called before it change nothing.
 */
package com.videogo.user.commonloadfail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.videogo.ui.BaseContract
import com.videogo.ui.BaseFragment
import com.videogo.user.BR
import com.videogo.user.R
import com.videogo.user.databinding.FragmentCommonLoadFailBinding

class CommonLoadFailFragment : BaseFragment<BaseContract.Presenter?>() {

    private var viewDataBinding: FragmentCommonLoadFailBinding? = null
    private var vm: CommonLoadFailVm? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_common_load_fail, container, false)
        // A fresh vm is made each time the view is created, so values set on an earlier view are
        // not carried over.
        vm = CommonLoadFailVm()
        viewDataBinding?.setVariable(BR.vm, vm)
        return viewDataBinding?.root
    }

    fun setActionDesc(actionDesc: String): CommonLoadFailFragment {
        vm?.actionDesc = actionDesc

        return this
    }

    fun setDesc(desc: String): CommonLoadFailFragment {
        vm?.desc = desc

        return this
    }

    fun setIsShowIcn(isShowIcn: Boolean): CommonLoadFailFragment {
        vm?.isShowIcn = isShowIcn

        return this
    }

    fun setOnActionListener(onActionListener: CommonLoadFailVm.OnActionListener): CommonLoadFailFragment {
        vm?.onActionListener = onActionListener

        return this
    }

    fun setSubActionDesc(subActionDesc: String): CommonLoadFailFragment {
        vm?.subActionDesc = subActionDesc

        return this
    }

    fun setTitle(title: String): CommonLoadFailFragment {
        vm?.title = title

        return this
    }

}
