/*
 * Custom view that holds a set of bitmap stickers keyed by integer id, draws them and lets the
 * user move, rotate, scale and delete them by touch. Each add method builds a StickerItem with one
 * of its init variants and gives it this view. It then deselects the current sticker, stores the
 * new one in the map and redraws. On ACTION_DOWN, onTouchEvent chooses a mode by testing each
 * sticker's delete rectangle, rotate rectangle and rotated body. ACTION_MOVE then applies move or
 * rotate/scale deltas to currentSticker until ACTION_UP or ACTION_CANCEL resets the mode.
 * Deletions by touch or through deleteSticker report the removed id to onStickerListener.
 */
package com.lanravex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lanravex.utils.RectUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 *  表情（Sticker）控件，可放置多张图片，可以用手势操控(移动、旋转缩放、删除)。
 *
 *  1. 拖动旋转点可以旋转、缩放图片。
 *  2. 拖动图片区域内，可移动整个图片。
 *  3. 点击删除按钮可将其删除。
 */
public class ImageStickerView extends View {

    /**
     * init makes this white at alpha 100 out of 255.
     */
    public final Paint bgPaint = new Paint();      // 背景画笔

    /* 边框画笔 */
    public final Paint borderPaint = new Paint();
    public Context context;
    /**
     * Raw-typed map from sticker id to StickerItem. Insertion order sets both the draw order and
     * the order in which ACTION_DOWN tests stickers. Putting an existing id replaces its sticker
     * but keeps that key's original place in the order.
     */
    public final LinkedHashMap stickers = new LinkedHashMap<Integer, StickerItem>();
    /** 开始操作点位 */
    public float oldx;
    public float oldy;
    /** 当前正操作的Sticker(互斥原则) */
    public StickerItem currentSticker;
    /** 操作模式：0空,1移动,2删除,3旋转缩放 */
    public int mode;
    /** 当前表情(Sticker)Id分配种子 */
    public int faceId;
    /** 坐标点位：作多次计算，只申明一次，重复点位 */
    public final Point p = new Point(0, 0);

    public OnStickerListener onStickerListener;            // 表情状态监听器

    public interface OnStickerMoveListener {

    }
    /**
     * Called with the id of each sticker removed by deleteSticker or by a tap on its delete
     * rectangle; clear does not call it.
     */
    public interface OnStickerListener {
        void onDelete(int Id);
    }
    public ImageStickerView(Context context) {
        super(context);
        init(context);
    }
    public ImageStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public ImageStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so mode starts at 0, meaning no gesture in progress.
     */
    public final void init(Context context) {
        this.context = context;
        this.mode = 0;

        this.bgPaint.setColor(Color.WHITE);
        this.bgPaint.setAlpha(100);
    }
    /**
     * Empties the map without calling onStickerListener and without resetting currentSticker or
     * faceId, so later auto ids keep counting up from where they were.
     */
    public void clear() {
        this.stickers.clear();
        this.invalidate();
    }
    /**
     * Ids not in the map are skipped. Each id that is removed resets mode, fires onDelete with
     * that id and triggers a redraw.
     */
    public void deleteSticker(int ...Id){
        for (int i = 0; i < Id.length; i++) {
            if (this.stickers.containsKey(Id[i])) {
                this.stickers.remove(Id[i]);
                this.mode=0;
                if (this.onStickerListener!=null) this.onStickerListener.onDelete(Id[i]);
                this.invalidate();
            }
        }
    }
    /**
     * Returns the live map itself, so a caller's changes show up in drawing and hit testing after
     * the next invalidate.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return this.stickers;
    }
    /** 获取并选中指定的表情 */
    public StickerItem getCurrentItem(int stickerId) {
        // Sets currentSticker without touching any selected flag; an unknown id sets
        // currentSticker to null.
        this.currentSticker = (StickerItem)this.stickers.get(stickerId);
        return this.currentSticker;
    }
    /** 设置指定表情的旋转状态 */
    public void isRotate(boolean isRotate,int stickerId) {
        // Unknown ids are ignored.
        final StickerItem stickerItem = (StickerItem) this.stickers.get(stickerId);
        if (stickerItem != null) {
            stickerItem.setRotatable(isRotate);
        }

    }
    // ========================================================添加Bitmap====================================================
    /** 添加位图(ID自动分配) */
    public void addBitImage(Bitmap bitmap) {
        // Every add method follows this pattern. The old currentSticker loses its selected flag,
        // but currentSticker itself is not reassigned to the new sticker.
        StickerItem sticker = new StickerItem(getContext());
        sticker.init(bitmap, this);

        if (this.currentSticker != null) this.currentSticker.selected = false;
        // Pre-increment: with faceId at 0, the new sticker is stored under 1.
        this.stickers.put(++this.faceId, sticker);
        this.invalidate();
    }
    /** 添加位图(ID自定义) */
    public void addBitImage(Bitmap bitmap, int stickerId) {
        StickerItem sticker = new StickerItem(getContext());
        sticker.init(bitmap, this);

        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(stickerId, sticker);
        this.invalidate();
    }
    /** 左上角 添加位图  */
    public void addTopLeftBitImage(Bitmap bitmap, int stickerId) {
        StickerItem sticker = new StickerItem(getContext());
        sticker.initTopLeft(bitmap, this);
        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(stickerId, sticker);
        this.invalidate();
    }
    /** 底部中心 添加位图  */
    public void addBottomCenterBitImage(Bitmap bitmap, int stickerId) {
        StickerItem sticker = new StickerItem(getContext());
        sticker.initBottomCenter(bitmap, this);
        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(stickerId, sticker);
        this.invalidate();
    }
    /** 添加位图(ID自定义)，并指定类型  */
    public void addBitImage(Bitmap bitmap, boolean isDynamic, boolean isShow, int stickerId,int typeId) {
        StickerItem sticker = new StickerItem(getContext());
        sticker.setTypeId(typeId);
        sticker.setMovable(isDynamic);
        sticker.setSelected(isShow);
        sticker.init(bitmap, this);
        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(stickerId, sticker);
        this.invalidate();
    }
    /** 添加位图(ID自定义)  */
    public void addBitImage(Bitmap bitmap, boolean isDynamic, boolean isShow, int stickerId) {
        StickerItem sticker = new StickerItem(getContext());
        sticker.setMovable(isDynamic);
        sticker.setSelected(isShow);
        sticker.init(bitmap, this);
        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(stickerId, sticker);
        this.invalidate();
    }
    /** 添加位图(ID自动分配)  */
    public void addBitImage(Bitmap bitmap, boolean isDynamic, boolean isShow) {
        StickerItem sticker = new StickerItem(getContext());
        sticker.setMovable(isDynamic);
        sticker.setSelected(isShow);
        sticker.init(bitmap, this);
        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(++this.faceId, sticker);
        this.invalidate();
    }
    /** 添加位图(ID自定义)，isBtn决定使用哪种初始化方式  */
    public void addBitImage(Bitmap bitmap, int stickerId, boolean isBtn) {
        StickerItem sticker = new StickerItem(getContext());
        // When isBtn is true, initButton is used in place of init; the rest matches the other
        // custom-id adds.
        if (isBtn) {
            sticker.initButton(bitmap, this);
        } else {
            sticker.init(bitmap, this);
        }
        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(stickerId, sticker);
        this.invalidate();
    }
    /** 右上角 添加位图  */
    public void addBitImageTopRight(Bitmap bitmap, int stickerId) {
        StickerItem sticker = new StickerItem(getContext());
        sticker.initTopRight(bitmap, this);
        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(stickerId, sticker);
        this.invalidate();
    }
    /** 左下角 添加位图  */
    public void addBottomLeftBitImage(Bitmap bitmap, int stickerId) {
        StickerItem tempSticker = new StickerItem(getContext());
        tempSticker.initBottomLeft(bitmap, this);
        if (this.currentSticker != null) this.currentSticker.selected = false;
        this.stickers.put(stickerId, tempSticker);
        this.invalidate();
    }
    /** 批量添加位图 */
    public void addBitImage(List<Bitmap> list) {
        // An empty list adds nothing and skips the redraw. Each bitmap takes the next auto id, so
        // three bitmaps added when faceId is 2 get ids 3, 4 and 5.
        if (list.size() > 0) {
            for (Bitmap bitmap:list) {
                StickerItem sticker = new StickerItem(getContext());
                sticker.init(bitmap, this);
                if (this.currentSticker != null) this.currentSticker.selected = false;
                this.stickers.put(++this.faceId, sticker);
            }
            this.invalidate();
        }
    }

    // ========================================================添加Bitmap End=================================================
    /** 判断选中区域（基于RectF，需要做一次角度矫正 )*/
    public final boolean isInsideSticker(StickerItem stickerItem, float x, float y) {
        // The touch is truncated to whole pixels and written into the shared field p. p is then
        // passed through RectUtil.rotatePoint about dstRect's centre with the negated rotateAngle
        // and tested against the unrotated dstRect.
        p.set((int) x, (int) y);
        RectUtil.rotatePoint(p, stickerItem.dstRect.centerX(), stickerItem.dstRect.centerY(), -stickerItem.rotateAngle);
        return stickerItem.dstRect.contains(p.x, p.y);
    }
    /** 设置底部和右边位置 */
    public void setBottomAndRightPosition(){

    }

    /** 批量设置表情的显示状态 */
    public void setHideRectAndBit(boolean mHideRect) {
        // Writes the same selected value into every sticker, then redraws once.
        for (Object id : this.stickers.keySet()) {
            ((StickerItem) this.stickers.get(id)).selected = mHideRect;
        }
        this.invalidate();
    }

    public void updatePos(float dx, float dy) {
        // Requires a non-null currentSticker, or this throws NullPointerException; the move path
        // in onTouchEvent checks for null instead.
        this.currentSticker.updatePos(dx, dy);
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Iterates in map order, so later-inserted stickers paint over earlier ones.
        for (Object id : this.stickers.keySet()) {
            ((StickerItem) this.stickers.get(id)).draw(canvas );
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts from the base View result, which is true when the view is clickable; the branches
        // below can overwrite it.
        boolean touchDispose = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // Masking strips the pointer-index bits. ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // no case and return the base result unchanged.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                int deleteId=-1;
                // The loop never breaks, so every sticker is tested. When several are hit, the
                // last one in map order decides currentSticker and mode. For each sticker, the
                // delete rectangle is checked before the rotate rectangle and the body.
                for (Integer stickerId : (Set<Integer>) this.stickers.keySet()) { //LinkedHashMap按添加顺序遍历
                    StickerItem s = (StickerItem) this.stickers.get(stickerId);
                    if (s.deleteRect.contains(x, y)) {
                        deleteId = stickerId;
                        this.mode = 2;
                    } else if (s.rotateRect.contains(x, y)) {
                        if (this.currentSticker != null) this.currentSticker.selected = false;
                        this.currentSticker = s;
                        this.currentSticker.selected = true;

                        this.oldx = x;
                        this.oldy = y;
                        this.mode = 3;
                        touchDispose = true;
                    } else if (isInsideSticker(s, x, y)) {
                        if (this.currentSticker != null) this.currentSticker.selected = false;
                        this.currentSticker = s;
                        this.currentSticker.selected = true;

                        this.oldx = x;
                        this.oldy = y;
                        this.mode = 1;
                        touchDispose = true;
                    }
                }
                /* 无法识别操作类型 */
                if (!touchDispose) {
                    // A tap that hit no sticker and was not consumed by the base view clears the
                    // selection. A delete-rectangle hit leaves mode at 2, which keeps the current
                    // selection.
                    if (this.currentSticker != null && this.mode == 0) {
                        this.currentSticker.selected = false;
                        this.currentSticker = null;
                        this.invalidate();
                    }
                }
                /* 删除操作 */
                if (deleteId>0){
                    if (this.mode == 2) {
                        this.stickers.remove(deleteId);
                        this.mode = 0;
                        if (this.onStickerListener!=null) this.onStickerListener.onDelete(deleteId);
                        this.invalidate();
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                //移动
                if (this.mode == 1) {
                    // Delta since the previous event: a move from (100,50) to (104,47) passes
                    // (4,-3) to updatePos.
                    float dx = x - this.oldx;
                    float dy = y - this.oldy;
                    Log.i("log_matrix","onTouchEvent:x= "+x+",y="+y);
                    Log.i("log_matrix","onTouchEvent:oldx= "+this.oldx+",oldy="+this.oldy);
                    Log.i("log_matrix","onTouchEvent:dx= "+dx+",dy="+dy);
                    if (this.currentSticker != null) {
                        this.currentSticker.updatePos(dx, dy);
                        this.invalidate();
                    }
                    this.oldx = x;
                    this.oldy = y;
                } else if (this.mode == 3) {
                    //旋转、放大、缩小
                    float dx = x - this.oldx;
                    float dy = y - this.oldy;
                    if (this.currentSticker != null) {
                        // Receives the previous point as well as the delta, so the sticker can
                        // work out the new angle and scale from both.
                        this.currentSticker.updateRotateAndScale(this.oldx, this.oldy, dx, dy);
                        this.invalidate();
                    }
                    this.oldx = x;
                    this.oldy = y;
                }
                // MOVE is always reported as consumed, even when mode is 0.
                touchDispose = true;
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ends the gesture; currentSticker keeps its selection for the next touch.
                this.mode = 0;
                touchDispose = false;
                break;
        }
        // If ACTION_DOWN returns false, the view receives no MOVE or UP events for that gesture.
        return touchDispose;
    }
    /** 设置移动表情的监听器(未使用) */
    public void setOnStickerMoveListener(OnStickerMoveListener onStickerMoveListener) {
    }
    /** 设置操作表情的监听器 */
    public void setOnStickerListener(OnStickerListener onStickerListener) {
        // Both places that call onDelete check for null, so passing null stops the callbacks.
        this.onStickerListener = onStickerListener;
    }
}
