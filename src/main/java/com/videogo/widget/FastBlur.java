/*
 * Blurs a bitmap's red, green and blue channels with a stack blur, a triangle-weighted moving
 * average run first along rows, then along columns. The horizontal pass reads the packed pixels
 * and writes blurred channel values into three separate arrays. The vertical pass reads those
 * arrays and writes the results back into the pixel array, which is then stored into the bitmap.
 * Both passes share one circular stack of window slots, a lookup table that turns sums into
 * averages, and an array of clamped edge indices that is filled during the first row or column.
 */
package com.videogo.widget;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class FastBlur {
    /**
     * Returns sentBitmap itself when canReuseInBitmap is true, or a mutable copy otherwise; a
     * radius below 1 returns null.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if(canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }

        if(radius < 1) {
            return null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int pixelCount = width * height;
            int[] pixels = new int[pixelCount];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int widthMax = width - 1;
            int heightMax = height - 1;
            // div is the window width; with radius 2 it is 5, covering offsets -2 to 2.
            int div = radius + radius + 1;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            int[] edges = new int[Math.max(width, height)];
            // halfDiv equals radius+1, so divSum=(radius+1)^2 is the total of the triangular
            // weights radius+1-|offset|; for radius 2 the weights 1,2,3,2,1 add to 9.
            int halfDiv = div + 1 >> 1;
            int divSum = halfDiv * halfDiv;
            int tableSize = divSum * 256;
            int[] divTable = new int[tableSize];

            // divTable[i] is i/divSum, so looking up a weighted channel sum gives its weighted
            // average; 256*divSum entries cover the largest sum 255*divSum, for example 2295 of
            // 2304 at radius 2.
            for(int i = 0; i < tableSize; ++i) {
                divTable[i] = i / divSum;
            }

            // Creates int[div][3]: one red, green and blue triple per window slot, used as a ring
            // buffer by both passes.
            int[][] stack = (int[][])Array.newInstance(Integer.TYPE, new int[]{div, 3});
            int radiusPlusOne = radius + 1;
            int index = 0;
            int rowStart = 0;

            // horizontal pass
            for(int y = 0; y < height; ++y) {
                // The plain sum of the center and left-side slots is kept in the out sums and that
                // of the right-side slots in the in sums, which lets each step update the weighted
                // sum without rescanning the window.
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOutSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int redInSum = 0;
                int greenInSum = 0;
                int blueInSum = 0;

                // Primes the window for the row's first pixel; offsets before the row start repeat
                // pixel 0, so edges are extended rather than darkened.
                for(int offset = -radius; offset <= radius; ++offset) {
                    int pixel = pixels[index + Math.min(widthMax, Math.max(offset, 0))];
                    int[] entry = stack[offset + radius];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = radiusPlusOne - Math.abs(offset);
                    redSum += entry[0] * weight;
                    greenSum += entry[1] * weight;
                    blueSum += entry[2] * weight;
                    if(offset > 0) {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                }

                int stackPointer = radius;

                for(int x = 0; x < width; ++x) {
                    reds[index] = divTable[redSum];
                    greens[index] = divTable[greenSum];
                    blues[index] = divTable[blueSum];
                    // Moving right lowers every left-side weight by one, which subtracting the out
                    // sum does at once; the oldest slot, radius positions behind the center, then
                    // leaves the out sum and is overwritten by the incoming pixel.
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] entry = stack[(stackPointer - radius + div) % div];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    // The clamped column of the pixel entering at x+radius+1 is the same for every
                    // row, so it is computed on the first row only.
                    if(y == 0) {
                        edges[x] = Math.min(x + radius + 1, widthMax);
                    }

                    int pixel = pixels[rowStart + edges[x]];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    // Adding the in sum, which now includes the new pixel, raises every right-side
                    // weight by one.
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    // After the center advances, the new center slot moves from the in sum to the
                    // out sum, keeping the split correct for the next step.
                    ++stackPointer;
                    stackPointer %= div;
                    int[] next = stack[stackPointer % div];
                    redOutSum += next[0];
                    greenOutSum += next[1];
                    blueOutSum += next[2];
                    redInSum -= next[0];
                    greenInSum -= next[1];
                    blueInSum -= next[2];
                    ++index;
                }

                rowStart += width;
            }

            // vertical pass
            for(int x = 0; x < width; ++x) {
                // rowOffset starts negative and is clamped to 0 when indexing, so rows above the
                // top repeat row 0.
                int offset = -radius;
                int rowOffset = offset * width;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOutSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int redInSum = 0;
                int greenInSum = 0;
                int blueInSum = 0;

                for(; offset <= radius; ++offset) {
                    int position = Math.max(0, rowOffset) + x;
                    int[] entry = stack[offset + radius];
                    entry[0] = reds[position];
                    entry[1] = greens[position];
                    entry[2] = blues[position];
                    int weight = radiusPlusOne - Math.abs(offset);
                    redSum += reds[position] * weight;
                    greenSum += greens[position] * weight;
                    blueSum += blues[position] * weight;
                    if(offset > 0) {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }

                    // Once offset reaches heightMax the row stops advancing, so rows past the
                    // bottom repeat the last row when the radius exceeds the height.
                    if(offset < heightMax) {
                        rowOffset += width;
                    }
                }

                int position = x;
                int stackPointer = radius;

                // The pixel array still holds the original values here, because the horizontal
                // pass wrote only to the channel arrays, so each pixel's own alpha can be kept.
                for(int y = 0; y < height; ++y) {
                    // keep the original alpha channel
                    pixels[position] = pixels[position] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] entry = stack[(stackPointer - radius + div) % div];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    if(x == 0) {
                        // Holds the start index of the row entering at y+radius+1, clamped to the
                        // last row, and is filled on the first column only.
                        edges[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                    }

                    int source = edges[y] + x;
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    ++stackPointer;
                    stackPointer %= div;
                    int[] next = stack[stackPointer];
                    redOutSum += next[0];
                    greenOutSum += next[1];
                    blueOutSum += next[2];
                    redInSum -= next[0];
                    greenInSum -= next[1];
                    blueInSum -= next[2];
                    position += width;
                }
            }

            // setPixels throws on an immutable bitmap, so a reused input must be mutable.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }
    }
}
