/*
 * Spacer item that carries only a height. HomePageDeviceListVM passes it 10 dp already converted
 * to pixels and adds it as the last item.
 */
package com.videogo.home.homepage.vewModel;

import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;

// 仅仅占内卡片外面的距离
public class MarginVM extends HomePageViewModel {
    public MarginVM (int height){
        setHeight(height);
    }
    public int height;

    @Bindable
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
