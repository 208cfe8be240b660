/*
 * Fills the top-right half of its bounds with an orange triangle and draws a line of white text
 * across it, rotated 45 degrees. The colors and the text size are set once in the constructor.
 * setText replaces the text and invalidates the view, so onDraw repaints it.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A triangle label in the top right corner of a list row, with a short text on it (the log
 * list marks mocked HTTP answers with it).
 */
public class CornerLabelView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text = "Mock";

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#FFE67E22"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 10 scaled pixels, so the label follows the user's font-size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The path is reused and reset on every draw, so onDraw allocates nothing.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.save();
        // The pivot (0.65w, 0.35h) lies inside the triangle: for a 40×40 view it is (26, 14),
        // above the diagonal y = x. Moving the baseline down by a third of the text size roughly
        // centers the glyphs on the pivot. The save and restore calls keep the rotation from
        // affecting later drawing.
        canvas.rotate(45, w * 0.65f, h * 0.35f);
        canvas.drawText(text, w * 0.65f, h * 0.35f + textPaint.getTextSize() / 3, textPaint);
        canvas.restore();
    }
}
