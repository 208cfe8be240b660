package com.videogo.widget.ratioview;

/**
 * Which side is given and which one the ratio works out.
 */
public enum RatioDatumMode {
    /**
     * The width is given; height = width * heightRatio / widthRatio.
     */
    DATUM_WIDTH,
    /**
     * The height is given; width = height * widthRatio / heightRatio.
     */
    DATUM_HEIGHT
}
