/*
 * What a card displays: an icon, status text and color, and an optional action button with its own
 * icon.
 */
package com.videogo.ysmp.eib.card;

public interface CardInfo {
    String getIconLink();
    String getStatusText();
    int getStatusColor();
    boolean showActionBtn();
    String getBtnIconLink();
}
