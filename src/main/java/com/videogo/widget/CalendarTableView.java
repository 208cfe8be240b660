/*
 * Draws a weekly schedule grid. The top row holds hour labels every three hours from 0 to 24; each
 * row below it holds a weekday name at the left, a thin line across the day and a rounded bar for
 * each selected time span. Spans come from setSelectedItem as seven lists of {startMinute,
 * endMinute} pairs counted from midnight. onDraw turns minutes into x positions through
 * getColumnIndex, with each column standing for 180 minutes. Taps, told apart from drags in
 * onTouchEvent, store a checked row and column and trigger a redraw.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.oblatix.library.view.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划列表展示的view
 */
public class CalendarTableView extends View {

    /**
     * Row 0 holds the hour labels, and rows 1 to 7 hold the weekdays Monday to Sunday.
     */
    public final static int NUM_ROWS = 8;
    /**
     * Column 0 holds the weekday names; columns 1 to 9 carry the nine hour labels.
     */
    public final static int NUM_COLUMNS = 10;

    public int mSelectColor = Color.parseColor("#FF8E57");
    public int mUnSelectColor = Color.parseColor("#ffffff");
    public String[] weekString = new String[7];
    /**
     * Label k is drawn at the left edge of column k + 1, and neighbouring labels are 180 minutes
     * apart.
     */
    public int[] timeString = {0, 3, 6, 9, 12, 15, 18, 21, 24};
    /**
     * Index 0 is Monday, matching weekString. While drawing there must be seven non-null lists,
     * because onDraw reads one for each weekday row.
     */
    public List<int[]>[] selectString;
    public Paint paint;
    public float mColumnSize, mRowSize;
    public float downX, downY;
    public int width, height;
    public DisplayMetrics mDisplayMetrics;

    public int checkRow;
    public int checkColumn;

    public CalendarTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        downX = 0;
        downY = 0;
        mDisplayMetrics = getResources().getDisplayMetrics();
        paint = new Paint();
        initWeeks(context);

    }

    private void initWeeks(Context context) {
        weekString[0] = context.getString(R.string.monday);
        weekString[1] = context.getString(R.string.tuesday);
        weekString[2] = context.getString(R.string.wednesday);
        weekString[3] = context.getString(R.string.thursday);
        weekString[4] = context.getString(R.string.friday);
        weekString[5] = context.getString(R.string.saturday);
        weekString[6] = context.getString(R.string.sunday);
    }

    private void initSelectedItem() {
        selectString = new ArrayList[7];
        for (int i = 0; i < selectString.length; i++) {
            selectString[i] = new ArrayList<int[]>();
            selectString[i].add(new int[]{1 * 60, 5 * 60});
            selectString[i].add(new int[]{8 * 60 + 20, 15 * 60});
        }
    }

    /**
     * Replaces all spans and redraws; passing null leaves only the grid lines and labels.
     */
    public void setSelectedItem(List<int[]>[] selectString) {
        this.selectString = selectString;
        invalidate();
    }

    private void initSize() {
        width = getWidth();
        height = getHeight();
        // The integer division happens before the float store: a 1005px width gives columns of
        // exactly 100px.
        mColumnSize = width / NUM_COLUMNS;
        mRowSize = height / NUM_ROWS;
    }

    @Override
    public void onDraw(Canvas canvas) {
        initSize();
        for (int i = 0; i < NUM_ROWS; i++) {
            if (i != 0) {
                paint.setColor(getResources().getColor(R.color.c8));
                paint.setStrokeWidth(1);
                // Half the label width is added so the day line starts at the centre of the "0"
                // label, not at its left edge.
                float halfTimeW = paint.measureText(String.valueOf(timeString[0])) / 2;
                float startX = mColumnSize + halfTimeW;
                float halfEndTimeW = paint.measureText(String.valueOf(timeString[timeString.length - 1])) / 2;
                // The line ends at the centre of the "24" label, which sits at the left edge of
                // the last column.
                float endX = (NUM_COLUMNS - 1) * mColumnSize + halfEndTimeW;

                canvas.drawLine(startX, (i * mRowSize) + mRowSize / 2, endX, (i * mRowSize + mRowSize/ 2), paint);

                paint.setColor(mSelectColor);
                if (selectString != null) {
                    int weekday = i - 1;//第0行为时间刻度，星期从第1行开始
                    for (int[] they : selectString[weekday]) {
                        if (they != null) {
                            // Spans that are not pairs, or whose end is not after their start, are
                            // skipped.
                            if (they.length == 2 && they[1] > they[0]) {
                                int colum = getColumnIndex(they[0]);//开始时间属于那个时间列
                                float halfStartTimeW = paint.measureText(String.valueOf(timeString[colum])) / 2;
                                // Minutes past the column's label are scaled from 180 minutes to
                                // one column width. Example: a start of 500 falls in the "6"
                                // column (index 2) and is 140 minutes past 360, so left = 3 ×
                                // column width + half the "6" width + 140/180 × column width.
                                float curRemainder = (they[0] - timeString[colum] * 60) * mColumnSize / 180;//求列余数
                                float left = (colum + 1) * mColumnSize + (halfStartTimeW + curRemainder);

                                colum = getColumnIndex(they[1]);//结束时间属于那个时间列
                                halfEndTimeW = paint.measureText(String.valueOf(timeString[colum])) / 2;
                                curRemainder = (they[1] - timeString[colum] * 60) * mColumnSize / 180;
                                float right = (colum + 1) * mColumnSize + (halfEndTimeW + curRemainder);
                                // The bar is 60px tall, centred on the day line, with 4px corner
                                // radii.
                                canvas.drawRoundRect(new RectF(left, i * mRowSize + mRowSize / 2 - 30, right, i * mRowSize + mRowSize / 2 +30), 4f, 4f, paint);
                            }
                        }
                    }
                }
            }
            if (i == 0) {
                for (int j = 0; j < NUM_COLUMNS; j++) {
                    paint.setColor(Color.parseColor("#EDEDED"));
                    paint.setStrokeWidth(4);
                    paint.setColor(Color.parseColor("#f5f5f5"));

                    //最左侧格子不需要

                    if (j != 0) {
                        // Column j shows label j − 1, drawn left-aligned at x = j × column width;
                        // the span positions above depend on this.
                        String baseString = String.valueOf(timeString[j - 1]);

                        float x1 = mColumnSize * j;
                        float y1 = mRowSize / 2;
                        paint.setColor(getResources().getColor(R.color.c4));
                        paint.setTextSize(getResources().getDimension(R.dimen.f28));
                        canvas.drawText(baseString, x1, y1, paint);
                    }
                }
                // Row 0 has no weekday name or spans, so the rest of the loop is skipped for it.
                continue;
            }
            for (int j = 0; j < NUM_COLUMNS; j++) {
                paint.setColor(Color.parseColor("#EDEDED"));
                paint.setStrokeWidth(4);
                if (checkRow != 0 && checkColumn != 0 && i == checkRow && j == checkColumn) {
                    paint.setColor(Color.parseColor("#FF0000"));
                    paint.setTextSize(40);
                    paint.setColor(Color.parseColor("#FFFFFF"));
                } else {
                    paint.setColor(mUnSelectColor);
                }
            }
            paint.setTextSize(getResources().getDimension(R.dimen.f28));
            paint.setColor(getResources().getColor(R.color.c4));
            // ascent is negative, so this sum is used to centre the text baseline vertically in
            // the row.
            float fontHeight = paint.ascent() + paint.descent();
            float x = 0;
            float y = mRowSize / 2 - fontHeight / 2 + i * mRowSize;
            // Row i shows weekday i − 1 at the very left of column 0.
            canvas.drawText(weekString[i - 1], x, y, paint);
        }
        paint.setColor(Color.parseColor("#44cdc3"));
        paint.setStrokeWidth(4);

    }

    private void doClickAction(float x, float y) {
        // Integer truncation maps the point to its cell. Taps in the label row or the label column
        // change no selection but still trigger a redraw.
        int row = (int) (y / mRowSize);
        int column = (int) (x / mColumnSize);
        if (row != 0 && column != 0) {
            setCheckedItem(row, column);
        }
        invalidate();
    }

    private void setCheckedItem(int checkRow, int checkColumn) {
        this.checkRow = checkRow;
        this.checkColumn = checkColumn;
    }

    /**
     * Returns the index of the last label whose minute value is not above the given minute.
     * Example: 500 is below 540 (index 3), so 2 is returned. If no label is above the minute,
     * nothing matches and 0 is returned.
     */
    private int getColumnIndex(int minute) {
        int column = 0;

        for (int i = 0; i < timeString.length; i++) {
            int baseMinute = timeString[i] * 60;
            if (minute < baseMinute) {
                column = i - 1;
                break;
            }
        }
        return column;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        
        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(widthSize, (int) (300 * mDisplayMetrics.density));

        } else {
            //Be whatever you want
            width = widthSize;
        }
        
        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(heightSize, (int) (30 * mDisplayMetrics.density));
        } else {
            //Be whatever you want
            height = heightSize;
        }
        
        // Under AT_MOST the size is capped at 300dp wide and 30dp high; under EXACTLY or
        // UNSPECIFIED it takes the spec's size.
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        switch (touchevent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = touchevent.getX();
            downY = touchevent.getY();
            break;
        case MotionEvent.ACTION_MOVE:

            break;
        case MotionEvent.ACTION_UP:
            float deltaX = touchevent.getX();
            float deltaY = touchevent.getY();

            // Movement is measured only between the down and up positions; ACTION_MOVE is ignored.
            float moveX = Math.abs(deltaX - downX);
            float moveY = Math.abs(deltaY - downY);
            //判断是否为移动操作
            if (moveX < 10 && moveY < 10) {
                performClick();
                // The midpoint of the down and up positions is treated as the tap point.
                doClickAction((deltaX + downX) / 2, (deltaY + downY) / 2);
            }
            break;
        }
        // Returning true for every event keeps this view receiving the rest of the gesture,
        // including ACTION_UP.
        return true;
    }
}
