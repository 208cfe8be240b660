package com.videogo.home.search.vm;

import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.homepage.BR;

/**
 * Row model for a text title row of the search list; the layout shows its title.
 */
public class TextTitleVM extends HomePageViewModel {

    private String title;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
