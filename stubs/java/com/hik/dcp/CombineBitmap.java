// Stand-in for the maker's panorama stitcher (CombineBitmap, native): lays the pieces side by side without blending.
package com.hik.dcp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class CombineBitmap {

    /** mode 0: all pieces in one row; mode 1: the pieces split over two rows. */
    public static Bitmap combineBitmap(Bitmap[] pieces, int mode) {
        int rows = mode == 1 && pieces.length > 1 ? 2 : 1;
        int perRow = (pieces.length + rows - 1) / rows;
        int width = 0;
        int height = 0;
        for (Bitmap piece : pieces) {
            width = Math.max(width, piece.getWidth());
            height = Math.max(height, piece.getHeight());
        }
        Bitmap result = Bitmap.createBitmap(Math.max(1, width * perRow), Math.max(1, height * rows),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < pieces.length; i++) {
            canvas.drawBitmap(pieces[i], (i % perRow) * width, (i / perRow) * height, null);
        }
        return result;
    }
}
