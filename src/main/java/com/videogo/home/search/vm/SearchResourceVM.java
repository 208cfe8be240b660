/*
 * Observable state for the search screen: the typed input text, the result list, and two flags for
 * showing the empty state or the list. Each setter stores its value and notifies its binding id.
 * The two flags are set independently, and nothing here keeps them mutually exclusive.
 */
package com.videogo.home.search.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.homepage.BR;

import java.util.List;

public class SearchResourceVM extends BaseObservable {
    public boolean isShowEmpty;
    public boolean isShowList;
    public List<ItemViewType> searchResourceList;
    public String inputContent;

    @Bindable
    public String getInputContent() {
        return inputContent;
    }

    @Bindable
    public boolean getIsShowEmpty() {
        return isShowEmpty;
    }

    @Bindable
    public boolean getIsShowList() {
        return isShowList;
    }

    @Bindable
    public List<ItemViewType> getSearchResourceList() {
        return searchResourceList;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
        notifyPropertyChanged(BR.inputContent);
    }

    /**
     * The list is stored by reference, so later adds or removals send no notification; only
     * calling this setter again does.
     */
    public void setSearchResourceList(List<ItemViewType> searchResourceList) {
        this.searchResourceList = searchResourceList;
        notifyPropertyChanged(BR.searchResourceList);
    }

    public void setShowEmpty(boolean showEmpty) {
        isShowEmpty = showEmpty;
        notifyPropertyChanged(BR.isShowEmpty);
    }

    public void setShowList(boolean showList) {
        isShowList = showList;
        notifyPropertyChanged(BR.isShowList);
    }

}
