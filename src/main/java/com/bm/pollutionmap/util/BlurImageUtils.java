/*
 * Blurs a bitmap in three steps: it shrinks the image, runs three passes of a horizontal then
 * vertical box blur over the packed ARGB pixels, and scales the result back up to the source size.
 * Repeated box blurs approximate a Gaussian. Shrinking first makes each pass cheaper and widens
 * the visible blur. doBlurWithScale owns and recycles its intermediate bitmap, and recycles the
 * source only when asked.
 */
package com.bm.pollutionmap.util;

import android.graphics.Bitmap;

/**
 * Blurred copies of pictures, for the weather backgrounds.
 */
public class BlurImageUtils {

    private BlurImageUtils() {
    }

    public static class FastBlur {

        private FastBlur() {
        }

        /** Shrinks the picture by scale, blurs it with the radius and returns it at full size. */
        public static Bitmap doBlurWithScale(Bitmap source, int radius, boolean recycle, float scale) {
            // scale divides the size. For example, 1080x1920 at scale 8 becomes 135x240; each side
            // is kept at least 1.
            int w = Math.max(1, Math.round(source.getWidth() / scale));
            int h = Math.max(1, Math.round(source.getHeight() / scale));
            // The copy is a mutable ARGB_8888 bitmap, so setPixels can write the result back into
            // it.
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            // The radius shrinks by the same scale and is held between 1 and the longer side. For
            // example, radius 20 at scale 8 gives round(2.5) = 3.
            int r = Math.max(1, Math.min(Math.round(radius / scale), Math.max(w, h)));
            for (int pass = 0; pass < 3; pass++) {
                // step 1 walks along a row; lineStep w jumps to the next row.
                boxBlur(pixels, w, h, r, 1, w);
                // Swapping length and lines, with step w and lineStep 1, walks down the columns
                // instead.
                boxBlur(pixels, h, w, r, w, 1);
            }
            small.setPixels(pixels, 0, w, 0, 0, w, h);
            Bitmap out = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
            small.recycle();
            if (recycle && out != source) {
                source.recycle();
            }
            return out;
        }

        public static Bitmap blur(Bitmap source, int radius, boolean recycle, float scale) {
            return doBlurWithScale(source, radius, recycle, scale);
        }

        /** Averages each line (length pixels apart by step) over a window of 2r+1, lines lineStep apart. */
        private static void boxBlur(int[] px, int length, int lines, int r, int step, int lineStep) {
            // Each line is copied out first because averages are written back into px as the
            // window moves; sums taken from the copy stay on the original values.
            int[] line = new int[length];
            for (int l = 0; l < lines; l++) {
                int base = l * lineStep;
                for (int i = 0; i < length; i++) {
                    line[i] = px[base + i * step];
                }
                long a = 0, rr = 0, g = 0, b = 0;
                int count = 0;
                // i starts at -r so the window fills before the first output. At each step, pixel
                // i+r enters and pixel i-r-1 leaves, so the window is [i-r, i+r] clipped to the
                // line. For example, with r 1 on 5 pixels, output 0 averages pixels 0-1, output 2
                // averages 1-3, and output 4 averages 3-4.
                for (int i = -r; i < length; i++) {
                    int add = i + r;
                    if (add < length) {
                        int c = line[add];
                        a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                        count++;
                    }
                    int drop = i - r - 1;
                    if (drop >= 0) {
                        int c = line[drop];
                        a -= c >>> 24; rr -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                        count--;
                    }
                    // count follows the clipped window, so edge pixels average only real
                    // neighbours and borders do not darken.
                    if (i >= 0) {
                        // Each channel's average is packed back into ARGB; alpha is blurred too,
                        // read unsigned with >>>.
                        px[base + i * step] = (int) (a / count) << 24 | (int) (rr / count) << 16
                                | (int) (g / count) << 8 | (int) (b / count);
                    }
                }
            }
        }
    }
}
