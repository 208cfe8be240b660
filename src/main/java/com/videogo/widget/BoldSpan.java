/*
 * Makes the styled text render and measure with fake-bold strokes, so the text looks bold even
 * when the font has no bold face.
 */
package com.videogo.widget;

import android.text.TextPaint;
import android.text.style.StyleSpan;

 public class BoldSpan extends StyleSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true); // 设置FakeBold属性为true，这个属性会控制textSize描边的粗细
        super.updateDrawState(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Applied in measuring too, so layout widths match the thicker drawn glyphs.
        paint.setFakeBoldText(true);
        super.updateMeasureState(paint);
    }

    public BoldSpan(int style) {
        super(style);
    }
}
