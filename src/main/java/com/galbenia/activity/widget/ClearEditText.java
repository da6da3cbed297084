/*
 * An EditText that draws a clear-button bitmap at its right edge while it holds text and has
 * focus, and empties the text when a touch is released over that icon. Text and focus listeners
 * set clearVisible and invalidate, onSizeChanged stores the view size and scales the bitmap once,
 * and onDraw paints it into a right-aligned square inset by iconMargin. A RadiusEditTextDelegate
 * is created in initView and re-initialised after enable, press, measure and layout changes, and
 * its flags decide whether setText moves the caret to the end.
 */
package com.galbenia.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.aries.ui.view.radius.delegate.RadiusEditTextDelegate;
import com.galbenia.activity.R;

//带清除按钮的EditText控件
public class ClearEditText extends AppCompatEditText {

    // clear button image
    public Bitmap clearIcon;
    public Bitmap clearIconFocused;
    // display the clear button?
    public boolean clearVisible;

    // view's width and height
    public int viewWidth;
    public int viewHeight;
    // clear button's image width
    public int iconWidth, iconHeight;
    // the bitmap's margin to view's border
    public float iconMargin;
    // scale the bitmap
    public float iconScale;
    // if the bitmap is scaled
    public boolean iconScaled;
    // icon custom size
    public float iconSize;

    /**
     * Default Paint used only by onDraw to draw the clear icon.
     */
    public Paint paint;

    /**
     * 光标是否已移到文本末尾。
     */
    public boolean selectionApplied;

    //radius
    public RadiusEditTextDelegate delegate;

    public RadiusEditTextDelegate getDelegate() {
        return delegate;
    }

    public ClearEditText(Context context) {
        super(context);
        initView(context,null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs after the super constructor, so any override called before this point sees delegate as
     * null, which is why those overrides check for null.
     */
    private void initView(Context context,AttributeSet attrs) {
        setClickable(false);
        delegate = new RadiusEditTextDelegate(this, context, attrs);
        // Allow the editText to get focus in touch mode
        setFocusableInTouchMode(true);

        int iconResId = 0;
        int iconFocusedResId = 0;
        if (attrs != null) {
            // Attributes are read by index into R.styleable.ClearEditText, so the indexes must
            // match the styleable's order; a result of 0 means the attribute was not given.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            try {

                iconResId = typedArray.getResourceId(0, 0);
                iconFocusedResId = typedArray.getResourceId(2, 0);
                iconScale = typedArray.getFloat(3, 0.0f);
                iconSize = typedArray.getDimension(1, 0.0f);
            } finally {
                typedArray.recycle();
            }
        }

        // inScaled is false so the bitmaps keep their pixel size without density scaling; sizing
        // to the view is left to scaleIcon.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        if (iconResId != 0) {
            clearIcon = BitmapFactory.decodeResource(getResources(), iconResId, opt);
        } else {
            clearIcon = BitmapFactory.decodeResource(getResources(), 2131689778, opt);
        }

        if (iconFocusedResId != 0) {
            clearIconFocused = BitmapFactory.decodeResource(getResources(), iconResId, opt);
        } else {
            clearIconFocused = BitmapFactory.decodeResource(getResources(), 2131689713, opt);
        }

        // A scale of 0 means no value was given; 0.5 makes the icon half the view height, so a 100
        // px tall view gets a 25 px margin and a 50 px icon.
        if (iconScale == 0) {
            iconScale = 0.5f;
        }
        paint = new Paint();

        // update clear button visibility when the text changes
        addTextChangedListener(new TextWatcher() {
            // Visibility here follows only whether the text is empty; focus is checked separately
            // by the focus listener.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearVisible = !TextUtils.isEmpty(s);
                invalidate();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        // update clear button visibility when the focus changes
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            // Losing focus always hides the icon, and gaining focus shows it only when there is
            // text.
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(ClearEditText.this.getText().toString())) {
                        clearVisible = true;
                    } else {
                        clearVisible = false;
                    }
                } else {
                    clearVisible = false;
                }
                invalidate();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        // The caret is moved to the end only for non-empty text and only while delegate.isSelectionEndEnable() is
        // true. After delegate.isSelectionEndOnceEnable() returns true it is done at most once.
        if (TextUtils.isEmpty(text) || delegate == null || !delegate.isSelectionEndEnable()) {
            return;
        }

        if (selectionApplied) {
            return;
        }

        this.setSelection(text.length());
        // When the once flag is false, selectionApplied stays false, so every later non-empty
        // setText moves the caret to the end again.
        selectionApplied = delegate.isSelectionEndOnceEnable();
    }

    // Scale the clear icon bitmap to the right size
    public final void scaleIcon() {
        if (iconScaled) {
            return;
        }

        int width = clearIcon.getWidth();
        int height = clearIcon.getHeight();

        if (iconSize == 0) {
            // set margin and scale the bitmap
            // Maintain the icon width and height ratio is 1:1
            iconMargin = viewHeight * (1 - iconScale) / 2;
            iconWidth = iconHeight = (int) (viewHeight - iconMargin * 2);
        } else {
            // set margin and scale the bitmap by CustomSize
            if (iconSize > viewHeight) {
                iconSize = viewHeight;
            }
            iconMargin = (viewHeight - iconSize) / 2;
            iconWidth  = iconHeight = (int)iconSize;
        }

        float scaleWidth = iconWidth / (float) width;
        float scaleHeight = iconHeight / (float) height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The scaled copy replaces clearIcon, so onDraw always draws the resized bitmap; filtering
        // is on to smooth the scaled image.
        clearIcon = Bitmap.createBitmap(clearIcon, 0, 0, width, height, matrix, true);
        iconScaled = true;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The destination square is right-aligned: with viewWidth 300, viewHeight 100 and scale
        // 0.5, the margin is 25, the icon is 50 and dst is (225, 25, 275, 75).
        if (clearVisible) {
            Rect src = new Rect(0, 0, iconWidth, iconWidth);
            RectF dst = new RectF(
                    viewWidth - iconWidth - iconMargin,
                    iconMargin,
                    viewWidth - iconMargin,
                    viewHeight - iconMargin);
            canvas.drawBitmap(clearIcon, src, dst, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // get view's width and height
        viewWidth = w;
        viewHeight = h;
        // get the true clear button's width and height
        scaleIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area spans x from width minus height plus margin to width minus margin, and
            // y from margin to height minus margin; for a 300x100 view with margin 25 that is x
            // 225 to 275 and y 25 to 75.
            if (clearVisible &&
                    (event.getX() > (getWidth() - getHeight() + iconMargin)) &&
                    (event.getX() < (getWidth() - iconMargin)) &&
                    (event.getY() > iconMargin) &&
                    (event.getY() < (getHeight() - iconMargin))) {
             this.setText("");
            }
        }
        // The event still goes to the superclass, so the normal focus and cursor handling runs on
        // every touch, including one that cleared the text.
        return super.onTouchEvent(event);
    }


    //region ========================== delegate ==========================

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (delegate != null) {
            delegate.init();
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (delegate != null) {
            delegate.init();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (delegate != null) {
            delegate.setSelected(selected);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When delegate.getWidthHeightEqualEnable() holds and a size is already known, the view is forced square using the
        // larger of the current width and height.
        if (delegate != null && delegate.getWidthHeightEqualEnable() && getWidth() > 0 && getHeight() > 0) {
            int size = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);

            if (delegate != null) {
                delegate.init();
            }
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (delegate != null) {
            delegate.init();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (delegate != null) {
            // Setting the radius to half the height gives fully rounded ends, such as a radius of
            // 24 for a 48 px tall view.
            if (delegate.getRadiusHalfHeightEnable()) {
                delegate.setRadius(getHeight() / 2);
            }
            delegate.init();
        }
    }

    //endregion ============================== delegate end ===============================
}
