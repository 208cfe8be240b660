package com.videogo.home.homepage.utils;

/**
 * Bluetooth state of the home page's cards; notes when a card click has opened a mini program.
 */
public class HomePageBleStateManager {

    public static final HomePageBleStateManager INSTANCE = new HomePageBleStateManager();

    private boolean miniClick;

    public void setMiniClick(boolean miniClick) {
        this.miniClick = miniClick;
    }
}
