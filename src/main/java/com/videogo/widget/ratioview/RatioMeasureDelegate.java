package com.videogo.widget.ratioview;

/**
 * A view sized by a RatioLayoutDelegate.
 */
public interface RatioMeasureDelegate {
    void setDelegateMeasuredDimension(int widthSize, int heightSize);

    void setRatio(RatioDatumMode datum, float widthRatio, float heightRatio);
}
