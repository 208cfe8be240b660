package com.videogo.devicesetting.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The motion detection area is drawn on a 22 x 18 grid: a stroke's outline is filled row by row,
 * and the rubber takes cells out of the area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmAreaSelectTest {

    /** Cells of 10 x 10 pixels; points are given as (column, row) of their cell. */
    private static void stroke(AlarmAreaSelectView view, int[]... cells) {
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(0, i, action, cells[i][0] * 10 + 5, cells[i][1] * 10 + 5, 0);
            view.onTouchEvent(event);
            event.recycle();
        }
    }

    private static int selected(AlarmAreaSelectView view) {
        int count = 0;
        for (boolean[] row : view.getAlarmAreaInfo().getSelectAreaInfo()) {
            for (boolean cell : row) {
                count += cell ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void anOutlineIsFilledAndTheRubberTakesCellsOut() {
        AlarmAreaSelectView view = new AlarmAreaSelectView(RuntimeEnvironment.getApplication(), null);
        final boolean[] deleteMode = new boolean[1];
        view.setOnAreaDrawListener(clean -> deleteMode[0] = clean);
        view.measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 220, 180);

        // round a 3 x 3 block: top edge, right edge, back along the bottom
        stroke(view, new int[]{0, 0}, new int[]{1, 0}, new int[]{2, 0}, new int[]{2, 1}, new int[]{2, 2}, new int[]{0, 2});
        assertEquals(9, selected(view));
        assertTrue(view.getAlarmAreaInfo().getSelectAreaInfo()[1][1]);
        assertFalse(deleteMode[0]);

        view.setRubberMode(true);
        stroke(view, new int[]{1, 1}, new int[]{1, 1});
        assertEquals(8, selected(view));
        assertFalse(view.getAlarmAreaInfo().getSelectAreaInfo()[1][1]);
        assertTrue(deleteMode[0]);
        assertTrue(view.isContentChanged());
    }

    @Test
    public void anOutlineBackToItsSelectedStartIsKeptAndAFingerPastTheEdgeMarksNoCell() {
        AlarmAreaSelectView view = new AlarmAreaSelectView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 220, 180);

        // a tap selects one cell; an outline drawn from that cell round a 3 x 3 block and back to it fills the block
        stroke(view, new int[]{5, 5}, new int[]{5, 5});
        assertEquals(1, selected(view));
        stroke(view, new int[]{5, 5}, new int[]{6, 5}, new int[]{7, 5}, new int[]{7, 6}, new int[]{7, 7},
                new int[]{6, 7}, new int[]{5, 7}, new int[]{5, 6}, new int[]{5, 5});
        assertEquals(9, selected(view));
        assertTrue(view.getAlarmAreaInfo().getSelectAreaInfo()[6][6]);

        // a stroke along row 12 whose finger passes the right edge marks no cell outside the row
        MotionEvent[] events = {
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 185, 125, 0),
                MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 195, 125, 0),
                MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 205, 125, 0),
                MotionEvent.obtain(0, 3, MotionEvent.ACTION_MOVE, 230, 125, 0),
                MotionEvent.obtain(0, 4, MotionEvent.ACTION_UP, 215, 125, 0)};
        for (MotionEvent event : events) {
            view.onTouchEvent(event);
            event.recycle();
        }
        assertFalse(view.getAlarmAreaInfo().getSelectAreaInfo()[0][0]);
        assertTrue(view.getAlarmAreaInfo().getSelectAreaInfo()[12][21]);
        assertEquals(9 + 3, selected(view));
    }
}
