/*
 * An init method must run first: it sets the bitmap and the unrotated box through place. updatePos
 * and updateRotateAndScale then change dstRect and rotateAngle, and each ends by recomputing the
 * handle squares on the rotated corners, which draw and hit tests read. Rotation is kept as an
 * angle rather than in the box, so the box stays axis-aligned and the canvas turns it at draw
 * time.
 */
package com.lanravex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * One picture on an ImageStickerView. dstRect is its box before rotation, rotateAngle its rotation in
 * degrees; while selected it draws a frame with a delete handle (deleteRect, top left) and, when it
 * may rotate, a rotate-and-scale handle (rotateRect, bottom right).
 */
public class StickerItem {

    /**
     * The box may not shrink below this share of the bitmap's own width.
     */
    private static final float MIN_SCALE = 0.15f;

    /** The picture's box, unrotated. */
    public final RectF dstRect = new RectF();
    /** The rotate-and-scale handle. */
    public final RectF rotateRect = new RectF();
    /** The delete handle. */
    public final RectF deleteRect = new RectF();
    /** Rotation in degrees about the box centre. */
    public float rotateAngle;
    /** Selected: the frame and handles are drawn. */
    public boolean selected;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private Bitmap bitmap;
    private boolean rotatable = true;
    private boolean movable = true;
    private int typeId;

    public StickerItem(Context context) {
        // Handles are circles of 12 dp radius; the frame line is a sixth of that, 2 dp.
        handle = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handle / 6);
    }

    /** Places the picture at (left, top), its width at most the given share of the view. */
    private void place(Bitmap bitmap, View parent, float widthShare, float left, float top) {
        this.bitmap = bitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float max = parent.getWidth() * widthShare;
        // Before layout the parent width is 0, so no cap applies. For example, an 800×400 picture
        // in a 1080 px view with a share of 0.5 becomes 540×270.
        if (max > 0 && width > max) {
            height = height * max / width;
            width = max;
        }
        dstRect.set(left, top, left + width, top + height);
        // Placing resets any earlier rotation.
        rotateAngle = 0;
        updateHandles();
    }

    private float width(Bitmap bitmap, View parent, float widthShare) {
        float max = parent.getWidth() * widthShare;
        // Mirrors place's sizing, so the init methods centre the box using the size it will have.
        return max > 0 ? Math.min(bitmap.getWidth(), max) : bitmap.getWidth();
    }

    private float height(Bitmap bitmap, View parent, float widthShare) {
        return bitmap.getHeight() * width(bitmap, parent, widthShare) / bitmap.getWidth();
    }

    /** In the middle of the view. */
    public void init(Bitmap bitmap, View parent) {
        place(bitmap, parent, 0.5f, (parent.getWidth() - width(bitmap, parent, 0.5f)) / 2,
                (parent.getHeight() - height(bitmap, parent, 0.5f)) / 2);
    }

    /** A button: in the middle at its own size, not rotating. */
    public void initButton(Bitmap bitmap, View parent) {
        place(bitmap, parent, 1f, (parent.getWidth() - width(bitmap, parent, 1f)) / 2,
                (parent.getHeight() - height(bitmap, parent, 1f)) / 2);
        rotatable = false;
    }

    /** At the bottom, centred. */
    public void initBottomCenter(Bitmap bitmap, View parent) {
        place(bitmap, parent, 0.5f, (parent.getWidth() - width(bitmap, parent, 0.5f)) / 2,
                parent.getHeight() - height(bitmap, parent, 0.5f));
    }

    /** In the top right corner. */
    public void initTopRight(Bitmap bitmap, View parent) {
        place(bitmap, parent, 0.5f, parent.getWidth() - width(bitmap, parent, 0.5f), 0);
    }

    /** In the top left corner. */
    public void initTopLeft(Bitmap bitmap, View parent) {
        place(bitmap, parent, 0.5f, 0, 0);
    }

    /** In the bottom left corner. */
    public void initBottomLeft(Bitmap bitmap, View parent) {
        place(bitmap, parent, 0.5f, 0, parent.getHeight() - height(bitmap, parent, 0.5f));
    }

    /** Whether the picture may be rotated and scaled. */
    public void setRotatable(boolean rotatable) {
        this.rotatable = rotatable;
    }

    /** Whether the picture may be moved. */
    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private void updateHandles() {
        float[] corners = {dstRect.left, dstRect.top, dstRect.right, dstRect.bottom};
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateAngle, dstRect.centerX(), dstRect.centerY());
        matrix.mapPoints(corners);
        // Each handle is a square of twice the radius around the rotated top-left or bottom-right
        // corner.
        deleteRect.set(corners[0] - handle, corners[1] - handle, corners[0] + handle, corners[1] + handle);
        rotateRect.set(corners[2] - handle, corners[3] - handle, corners[2] + handle, corners[3] + handle);
        // An empty rectangle contains no point, so touches cannot hit the rotate handle.
        if (!rotatable) rotateRect.setEmpty();
    }

    /** Moves the picture by (dx, dy). */
    public void updatePos(float dx, float dy) {
        // A fixed picture ignores moves.
        if (!movable) return;
        dstRect.offset(dx, dy);
        updateHandles();
    }

    /**
     * Follows a drag of the rotate handle from (x, y) by (dx, dy): the picture turns by the angle
     * the handle swept about the centre and scales by how much farther from the centre it is.
     */
    public void updateRotateAndScale(float x, float y, float dx, float dy) {
        if (!rotatable) return;
        float cx = dstRect.centerX();
        float cy = dstRect.centerY();
        double before = Math.hypot(x - cx, y - cy);
        double after = Math.hypot(x + dx - cx, y + dy - cy);
        // A zero distance gives no scale or angle, so the drag is ignored.
        if (before == 0 || after == 0) return;
        // For example, the handle 100 px from the centre dragged to 150 px gives a scale of 1.5.
        float scale = (float) (after / before);
        // Reads bitmap, so an init method must have run. A result that is too small skips the
        // whole step, rotation included: an 800 px wide bitmap stops shrinking at 120 px.
        if (dstRect.width() * scale < bitmap.getWidth() * MIN_SCALE) return;
        float halfWidth = dstRect.width() * scale / 2;
        float halfHeight = dstRect.height() * scale / 2;
        // The box scales about its own centre.
        dstRect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        // The swept angle is the change in atan2 of the handle's position about the centre.
        rotateAngle += (float) Math.toDegrees(Math.atan2(y + dy - cy, x + dx - cx) - Math.atan2(y - cy, x - cx));
        updateHandles();
    }

    public void draw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.save();
        // The canvas is turned so the picture and frame are drawn rotated while the box stays
        // unrotated.
        canvas.rotate(rotateAngle, dstRect.centerX(), dstRect.centerY());
        canvas.drawBitmap(bitmap, null, dstRect, null);
        if (selected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(dstRect, paint);
        }
        canvas.restore();
        // Handles are drawn after restore because their rectangles already sit at the rotated
        // corners.
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(deleteRect.centerX(), deleteRect.centerY(), handle, paint);
            if (rotatable) {
                paint.setColor(Color.BLUE);
                canvas.drawCircle(rotateRect.centerX(), rotateRect.centerY(), handle, paint);
            }
        }
    }
}
