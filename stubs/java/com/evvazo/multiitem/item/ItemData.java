// Stand-in for the multi-item adapter library's ItemData (not served): an item that can be shown or hidden.
package com.evvazo.multiitem.item;

public interface ItemData {

    int getVisibility();

    void setVisibility(int visibility);
}
