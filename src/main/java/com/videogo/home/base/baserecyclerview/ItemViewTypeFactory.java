/*
 * Maps items to view types, which the adapter uses as layout ids, and to spans; it also builds the
 * holders.
 */
package com.videogo.home.base.baserecyclerview;

import android.view.View;

public interface ItemViewTypeFactory {

    int type(ItemViewType item);

    int columns(ItemViewType item);

    BaseViewHolder createViewHolder(int itemViewType, View inflateView);

}
