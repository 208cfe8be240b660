package com.videogo.scan.main;

/**
 * Where the scan request came from: another app's scan intent, a product-search link, a ZXing link
 * or none (the app's own scan).
 */
public enum IntentSource {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
}
