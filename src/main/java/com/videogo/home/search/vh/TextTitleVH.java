/*
 * Binds a text title row: the generated binding is created once per holder, and each bind sets the
 * TextTitleVM found at the given position onto it.
 */
package com.videogo.home.search.vh;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.search.vm.TextTitleVM;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageItemTextTitleBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TextTitleVH extends BaseViewHolder {
    public static final int TEXT_TITLE_VH = R.layout.home_page_item_text_title;
    public final HomePageItemTextTitleBinding viewDataBinding;

    public TextTitleVH(View itemView) {
        super(itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
    }

    @NotNull
    @Override
    public ViewDataBinding bindViewData(List<ItemViewType> list, int position) {
        ItemViewType itemViewType = list.get(position);
        // If the item is not a TextTitleVM, the binding keeps its previous title, so a recycled
        // holder goes on showing the old text.
        if (itemViewType instanceof TextTitleVM) {
            TextTitleVM textTitleVM = (TextTitleVM) itemViewType;
            viewDataBinding.setTextTitle(textTitleVM);
        }
        return viewDataBinding;
    }
}
