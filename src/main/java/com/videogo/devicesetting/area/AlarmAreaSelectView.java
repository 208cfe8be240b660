/*
 * Lets the user paint or erase cells of a rectangular grid laid over an optional cover image, and
 * reports the result as an alarm area. Two boolean grids share the work: selectGrids buffers the
 * stroke in progress and oldSelectGrids holds the committed selection. Touch events mark cells in
 * the buffer and remember the down and up points. On lift, calculateLineArea marks the cells on
 * the line between those points and fills each row span. It then merges the buffer into the
 * committed grid by OR when painting or by AND when erasing. The cell rectangles come from
 * onMeasure and must exist before touches or drawing can use them.
 */
package com.videogo.devicesetting.area;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.videogo.devicesetting.R;
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo;

public class AlarmAreaSelectView extends View {

    public Paint linePaint;
    public Paint backPaint;
    public Paint selectPaint;
    public boolean drawable = true;
    /**
     * Grid size in rows and columns; every array here is indexed [row][column]. The defaults match
     * the fallback setAlarmAreaInfo uses when the info reports zero, and the loops rely on the
     * arrays having been allocated at this size.
     */
    public int row = 18;
    public int column = 22;
    /**
     * Committed selection: the cells kept after each finished stroke, drawn as selected and handed
     * out by getAlarmAreaInfo.
     */
    public boolean[][] oldSelectGrids = null;
    /**
     * Buffer for the stroke in progress. In paint mode it starts all false and touched cells
     * become true; in rubber mode it starts all true and touched cells become false, so the AND
     * merge clears only the touched cells.
     */
    public boolean[][] selectGrids = null;
    /**
     * Cell rectangles in view pixels, rebuilt whenever the view is measured with a positive size
     * or the grid is resized; null until that first happens.
     */
    public RectF[][] grids = null;
    /**
     * True while erasing. It decides the buffer's starting value, which value a touched cell gets,
     * and whether a stroke merges by AND or by OR.
     */
    public boolean rubberOn = false;

    /**
     * Set by the first touch of any stroke and by clearSelectArea; nothing here resets it.
     */
    public boolean changeFlag = false;

    /**
     * Down point (dx, dy) and up point (ux, uy) of the current stroke, in view coordinates.
     */
    public float dx, dy, ux, uy;

    public Bitmap cover;
    public RectF target;

    public onAreaDrawListener onAreaDrawListener;

    public AlarmAreaSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        selectGrids = new boolean[row][column];
        oldSelectGrids = new boolean[row][column];
        selectPaint = new Paint();
        selectPaint.setColor(getResources().getColor(R.color.alarm_select_front));
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.alarm_select_line));
        backPaint = new Paint();
        linePaint.setStrokeWidth(2.0f);
        backPaint.setColor(getResources().getColor(R.color.alarm_select_back));
    }

    /**
     * Finds the [row, column] of the cell that holds the point by scanning every cell. If several
     * cells match, the last one wins; if none matches, the result stays {0, 0}.
     */
    private int[] calculateGridNumber(float x, float y) {
        int[] gridIndex = new int[2];
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                if (grids[i][j].contains(x, y)) {
                    gridIndex[0] = i;
                    gridIndex[1] = j;
                }
            }
        }
        return gridIndex;
    }

    /**
     * Closes a stroke in three steps. It marks a straight line of cells from the down cell to the
     * up cell, then widens every buffer row to the span between its outermost marked cells, then
     * merges the buffer into the committed grid.
     */
    private void calculateLineArea() {
        // The line and fill steps run only when the lift point is vertically inside the view, but
        // the merge below runs either way. A down or up point that no cell contains is treated as
        // cell (0, 0).
        if (uy <= getMeasuredHeight() && uy > 0) {
            int downI = 0;
            int downJ = 0;
            int upI = 0;
            int upJ = 0;
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    if (grids[i][j].contains(dx, dy)) {
                        downI = i;
                        downJ = j;
                    }
                    if (grids[i][j].contains(ux, uy)) {
                        upI = i;
                        upJ = j;
                    }
                }
            }

            // Mark the cells along the line from the down point to the up point
            int currentJ;
            // Steps one cell per row, from the smaller row index up to but excluding the larger,
            // and interpolates the column with integer division. Example: down (2, 4) and up (6,
            // 12) give columns 4, 6, 8 and 10 for rows 2 to 5. When both points share a row the
            // loop body never runs, so there is no division by zero.
            if (downI > upI) {
                for (int i = upI; i < downI; i++) {
                    currentJ = (downJ - upJ) * (i - upI) / (downI - upI) + upJ;
                    selectGrids[i][currentJ] = !rubberOn;
                }
            } else {
                for (int i = downI; i < upI; i++) {
                    currentJ = (upJ - downJ) * (i - downI) / (upI - downI) + downJ;
                    selectGrids[i][currentJ] = !rubberOn;
                }
            }

            // Fill each row between its first and last marked cell
            for (int i = 0; i < row; i++) {
                boolean[] row = selectGrids[i];
                int start = -1;
                int end = -1;
                for (int j = 0; j < row.length; j++) {
                    // A cell counts as marked when its value differs from rubberOn. Example in
                    // paint mode: marks at columns 3 and 7 make columns 3 to 7 true, while a row
                    // with no mark is left unchanged.
                    if (start == -1 && row[j] != rubberOn) {
                        start = j;
                    }
                    if (row[j] != rubberOn) {
                        end = j;
                    }
                }
                if (start != -1) {
                    for (int j = start; j <= end; j++) {
                        row[j] = !rubberOn;
                    }
                }
            }
        }

        // Merge step: OR adds the painted cells to the selection, and AND keeps only the cells the
        // erase buffer did not clear.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                if (rubberOn) {
                    oldSelectGrids[i][j] = oldSelectGrids[i][j] && selectGrids[i][j];
                } else {
                    oldSelectGrids[i][j] = oldSelectGrids[i][j] || selectGrids[i][j];
                }
            }
        }
    }

    /**
     * Draws row - 1 horizontal and column - 1 vertical lines at equal spacing, so the view's outer
     * edges get no line.
     */
    private void drawLines(Canvas canvas) {
        int i;
        float gridHeight = (float) getHeight() / row;
        float x;
        float gridWidth = (float) getWidth() / column;
        float y;
        for (i = 0; i < row - 1; i++) {
            y = (i + 1) * gridHeight;
            canvas.drawLine(0, y, getWidth(), y, linePaint);
        }
        for (i = 0; i < column - 1; i++) {
            x = (i + 1) * gridWidth;
            canvas.drawLine(x, 0, x, getHeight(), linePaint);
        }
    }

    /**
     * Reallocates both selection grids at the current size, which drops any selection. The cell
     * rectangles are rebuilt only when the view already has a positive size.
     */
    private void updateRowAndColumns() {
        selectGrids = new boolean[row][column];
        oldSelectGrids = new boolean[row][column];
        int width = getWidth();
        int height = getHeight();

        int curi;
        int curj;
        if (width > 0 && height > 0) {
            float gridWidth = (float) width / column;
            float gridHeight = (float) height / row;

            grids = new RectF[row][column];
            for (curi = 0; curi < row; curi++) {
                for (curj = 0; curj < column; curj++) {
                    grids[curi][curj] = new RectF(gridWidth * curj, gridHeight * curi, gridWidth * (curj + 1), gridHeight * (curi + 1));
                }
            }
            target = new RectF(0, 0, width, height);
        }
    }

    /**
     * Empties both grids, counts as a change and tells the listener with true.
     */
    public void clearSelectArea() {
        changeFlag = true;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                oldSelectGrids[i][j] = false;
                selectGrids[i][j] = false;
            }
        }
        invalidate();
        if (onAreaDrawListener != null) {
            onAreaDrawListener.onDrawContentChanged(true);
        }
    }

    /**
     * Packages the grid size together with the committed grid rather than the stroke buffer, so a
     * stroke only shows up here once it has been merged on lift.
     */
    public AlarmMotionDetectAreaInfo getAlarmAreaInfo() {
        AlarmMotionDetectAreaInfo areaInfo = new AlarmMotionDetectAreaInfo();
        areaInfo.setHeight(row);
        areaInfo.setWidth(column);
        areaInfo.setSelectAreaInfo(oldSelectGrids);
        return areaInfo;
    }

    public boolean isContentChanged() {
        return changeFlag;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The cover is scaled into target, the full view rectangle set during measure, and
        // backPaint is then drawn over the whole view on top of it.
        if (cover != null) {
            canvas.drawBitmap(cover, null, target, null);
        }

        canvas.drawRect(0, 0, getRight(), getBottom(), backPaint);
        drawLines(canvas);

        // Previews the stroke live with the same rules as the merge. While erasing, a cell shows
        // only if it is committed and not yet erased; while painting, it shows if it is committed
        // or in the buffer.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                if (rubberOn) {
                    if (oldSelectGrids[i][j] && selectGrids[i][j]) {
                        canvas.drawRect(grids[i][j], selectPaint);
                    }
                } else {
                    if (oldSelectGrids[i][j] || selectGrids[i][j]) {
                        canvas.drawRect(grids[i][j], selectPaint);
                    }
                }

            }
        }

    }

    /**
     * Rebuilds the cell rectangles and the cover target from the measured sizes on every measure,
     * leaving the selection grids untouched.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenOri = getResources().getConfiguration().orientation;

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width = widthSize;
        int height = heightSize;

        int curi;
        int curj;
        if (width > 0 && height > 0) {
            float gridWidth = (float) width / column;
            float gridHeight = (float) height / row;

            grids = new RectF[row][column];
            for (curi = 0; curi < row; curi++) {
                for (curj = 0; curj < column; curj++) {
                    grids[curi][curj] = new RectF(gridWidth * curj, gridHeight * curi, gridWidth * (curj + 1), gridHeight * (curi + 1));
                }
            }
            target = new RectF(0, 0, width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while drawing is disabled leaves the gesture unconsumed, so its later
        // events do not arrive here.
        if (!drawable) {
            return false;
        }
        int[] index;
        float currentX = event.getX();
        float currentY = event.getY();

        // Every event whose point lies inside the view marks the cell under the finger in the
        // stroke buffer.
        if (currentY <= getMeasuredHeight() && currentY > 0
                && currentX < getMeasuredWidth() && currentX >= 0) {
            index = calculateGridNumber(currentX, currentY);

            if (rubberOn) {
                selectGrids[index[0]][index[1]] = false;
            } else {
                selectGrids[index[0]][index[1]] = true;
            }
        }

        // A new stroke starts here. The buffer is replaced by a fresh one (all true in rubber
        // mode), which also discards the mark just made for this down event, and the down point is
        // stored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            changeFlag = true;
            selectGrids = new boolean[row][column];
            if (rubberOn) {
                for (int i = 0; i < row; i++) {
                    for (int j = 0; j < column; j++) {
                        selectGrids[i][j] = true;
                    }
                }
            }
            dx = event.getX();
            dy = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lift and cancel end a stroke the same way: the up point is stored and
            // calculateLineArea fills the stroke and merges it.
            ux = event.getX();
            uy = event.getY();

            calculateLineArea();
            if (rubberOn) {
                boolean isRubberAll = true;
                for (int i = 0; i < row; i++) {
                    for (int j = 0; j < column; j++) {
                        if (oldSelectGrids[i][j]) {
                            isRubberAll = false;
                            break;
                        }
                    }
                }
            }

            // The listener's flag is the current rubber mode.
            if (onAreaDrawListener != null) {
                onAreaDrawListener.onDrawContentChanged(rubberOn);
            }
        }
        invalidate();
        return true;
    }

    /**
     * Loads a saved area. The grid size comes from the info, falling back to 18 rows by 22 columns
     * when either value is zero, and the grids are reallocated empty. The info's grid becomes the
     * committed selection only when it reports a partial selection; otherwise the selection stays
     * empty.
     */
    public void setAlarmAreaInfo(AlarmMotionDetectAreaInfo alarmInfo) {
        column = alarmInfo.getWidth();
        row = alarmInfo.getHeight();
        if (column == 0 || row == 0) {
            column = 22;
            row = 18;
        }
        updateRowAndColumns();
        if (alarmInfo.isPartAreaSelect()) {
            oldSelectGrids = alarmInfo.getSelectAreaInfo();
        }
        invalidate();
        if (onAreaDrawListener != null) {
            onAreaDrawListener.onDrawContentChanged(false);
        }
    }

    /**
     * Requests a new layout so the cover target is rebuilt on measure, then redraws.
     */
    public void setCover(Bitmap cover) {
        this.cover = cover;
        requestLayout();
        invalidate();
    }

    public void setDrawable(boolean drawable) {
        this.drawable = drawable;
    }

    public void setOnAreaDrawListener(onAreaDrawListener onAreaDrawListener) {
        this.onAreaDrawListener = onAreaDrawListener;
    }

    /**
     * Switching mode starts a new stroke buffer. Rubber mode fills it with true so the AND merge
     * clears only the cells touched afterwards.
     */
    public void setRubberMode(boolean rubber) {
        this.rubberOn = rubber;
        selectGrids = new boolean[row][column];
        if (rubberOn) {
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    selectGrids[i][j] = true;
                }
            }
        }
    }

    /**
     * Notified when the drawn content changes. The flag is true after clearing, false after
     * loading, and the current rubber mode after a stroke.
     */
    public interface onAreaDrawListener {
        void onDrawContentChanged(boolean isDeleteMode);
    }

}
