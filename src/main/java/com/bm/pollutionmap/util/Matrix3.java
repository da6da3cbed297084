/*
 * Holds a copy of nine matrix values and computes their inverse, for mapping view points back to
 * bitmap pixels.
 */
package com.bm.pollutionmap.util;

/**
 * A 3x3 matrix in the row order of android.graphics.Matrix values, used to map view
 * coordinates back to bitmap pixels.
 */
public class Matrix3 {

    private final float[] m;

    public Matrix3(float[] values) {
        // The array is cloned both in and out, so neither the caller's array nor a returned one
        // can change this matrix.
        m = values.clone();
    }

    public float[] getValues() {
        return m.clone();
    }

    public float[] toArray() {
        return getValues();
    }

    /** The inverse matrix (by the adjugate); the identity when the matrix cannot be inverted. */
    public Matrix3 inverse() {
        float a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        if (det == 0) {
            return new Matrix3(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1});
        }
        // Each entry is a cofactor of the transposed matrix divided by det: for a scale by 2,
        // {2,0,0,0,2,0,0,0,1}, det is 4 and the result is {0.5,0,0,0,0.5,0,0,0,1}.
        return new Matrix3(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }

    public Matrix3 inverseMatrix() {
        return inverse();
    }
}
