/*
 * Image layout for a row: none, main image only, or main plus sub-image.
 */
package com.videogo.widget.oblatix.list;

public enum ImageMode {
    NONE,
    SINGLE,
    PIP
}
