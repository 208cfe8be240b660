/*
 * Replaces a text range with the same characters drawn at a fixed pixel size, moved vertically so
 * the text's center matches the line's center. getSize measures with the same resized paint, so
 * layout reserves the width that draw uses. sp2px converts sp to pixels by multiplying by
 * scaledDensity; for example, 14sp at 2.0 gives 28px.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalCenterSpan extends ReplacementSpan {

    public float fontSizePx;

    public VerticalCenterSpan(float fontSizePx) {
        super();
        this.fontSizePx = fontSizePx;
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // Works on a copy so the size change does not affect the paint used for the rest of the
        // text.
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(fontSizePx);
        return textPaint;
    }


    public static float sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        final CharSequence tempText = text.subSequence(start, end);

        final Paint customPaint = getCustomTextPaint(paint);

        final Paint.FontMetricsInt fm = customPaint.getFontMetricsInt();

        // offset between the text's vertical center and the line's vertical center
        int transY = ((y + fm.descent) + (y + fm.ascent)) / 2
                - ((bottom + top) / 2);


        // transY is the text center minus the line center. Example: y = 50, ascent -30, descent 8
        // gives a text center of (58 + 20) / 2 = 39. With top 0 and bottom 60, the line center is
        // 30, so transY = 9 and the baseline is drawn at 41, which raises the text by 9 px.
        canvas.drawText(tempText.toString(), x, y - transY, customPaint);


    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {

        final CharSequence tempText = text.subSequence(start, end);

        final Paint customPaint = getCustomTextPaint(paint);

        // Only the width is returned. fm is left unchanged, so the line height still comes from
        // the surrounding text.
        return (int) customPaint.measureText(tempText.toString());

    }
}
