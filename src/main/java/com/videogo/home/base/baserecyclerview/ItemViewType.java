/*
 * List item contract: the view type and span come from a factory, and key names the item.
 */
package com.videogo.home.base.baserecyclerview;

public interface ItemViewType {
    int type(ItemViewTypeFactory itemViewTypeFactory);

    int columns(ItemViewTypeFactory itemViewTypeFactory);

    String key();
}
