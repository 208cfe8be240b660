/*
 * Holds the header state the data-binding layout reads: the current family, the no-network message
 * and whether that message is shown. Each setter stores its value and then notifies the matching
 * generated BR id so that bound views refresh.
 */
package com.videogo.home.promptarea;

import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.homepage.BR;
import com.videogo.homepage.R;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.util.LocalInfo;

/**
 * @ Description: 头部显示的ViewModel
 */
public class HomePageHeaderVM extends HomePageViewModel {
    /**
     * The fields are public, but writing them directly skips notifyPropertyChanged, so bound views
     * refresh only through the setters.
     */
    public FamilyVo familyVo;

    public String netErrorDesc;
    public boolean isShowNetError;



    public HomePageHeaderVM(){
        netErrorDesc = LocalInfo.getInstance().getContext().getString(R.string.homePage_headerView_noNetworkTip);
    }

    @Bindable
    public FamilyVo getFamilyVo() {
        return familyVo;
    }

    @Bindable
    public String getNetErrorDesc() {
        return netErrorDesc;
    }

    @Bindable
    public boolean isShowNetError() {
        return isShowNetError;
    }

    public void setFamilyVo(FamilyVo familyVo) {
        this.familyVo = familyVo;
        notifyPropertyChanged(BR.familyVo);
    }

    public void setNetErrorDesc(String netErrorDesc) {
        this.netErrorDesc = netErrorDesc;
        notifyPropertyChanged(BR.netErrorDesc);
    }

    public void setShowNetError(boolean showNetError) {
        isShowNetError = showNetError;
        // The id is showNetError, the property name data binding derives from the isShowNetError
        // getter, not the field name.
        notifyPropertyChanged(BR.showNetError);
    }
}
