// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a chart view that keeps its data and draws it plainly (axes, grid, bars, lines, values, legend, selection), with animation, pan, pinch zoom and tap selection.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart is a plain View in this stub, while in MPAndroidChart it is a ViewGroup.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    private static final ValueFormatter PLAIN = new ValueFormatter() {
    };
    protected T mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private final float mTouchSlop;
    private String mNoDataText = "No chart data available.";
    private int mMaxVisibleCount = 100;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    protected boolean mDrawBarShadow;
    protected boolean mFitBars;
    private final float[] mExtraOffsets = new float[4];
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private IMarker mMarker;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private OnChartValueSelectedListener mSelectionListener;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                RectF content = getContentRect();
                android.graphics.Matrix m = mViewPortHandler.getMatrixTouch();
                float f = detector.getScaleFactor();
                m.postScale(mScaleXEnabled ? f : 1f, mScaleYEnabled ? f : 1f,
                        detector.getFocusX() - content.left, detector.getFocusY() - content.top);
                mViewPortHandler.refresh(m, Chart.this, true);
                return true;
            }
        });
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Re-reads the value range of the data after it was changed. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.calcMinMax();
        prepare();
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    /** Values are written only while fewer entries than this are in view. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleXEnabled || mScaleYEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Extra room (dp) around the chart area: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = Utils.convertDpToPixel(left);
        mExtraOffsets[1] = Utils.convertDpToPixel(top);
        mExtraOffsets[2] = Utils.convertDpToPixel(right);
        mExtraOffsets[3] = Utils.convertDpToPixel(bottom);
        invalidate();
    }

    /** At most maxXRange x units are in view at once (no zooming out beyond that). */
    public void setVisibleXRangeMaximum(float maxXRange) {
        calcRanges();
        mViewPortHandler.setMinimumScaleX((mXMax - mXMin) / maxXRange);
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, Easing.Linear);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, Easing.Linear, false);
    }

    private void animate(int durationMillis, Easing.EasingFunction easing, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (x) mPhaseX = (float) a.getAnimatedValue();
            else mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected BarData getBarData() {
        if (mData instanceof BarData) return (BarData) mData;
        return mData instanceof CombinedData ? ((CombinedData) mData).getBarData() : null;
    }

    protected LineData getLineData() {
        if (mData instanceof LineData) return (LineData) mData;
        return mData instanceof CombinedData ? ((CombinedData) mData).getLineData() : null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepare();
    }

    /** Works out the axis ranges and the content area for the current data and size. */
    private void prepare() {
        if (mData == null) return;
        calcRanges();
        calcOffsets();
    }

    private void calcRanges() {
        if (mData == null) return;
        float pad = getBarData() != null && mFitBars ? getBarData().getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad, 0f);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        mXMin = mXAxis.getAxisMinimum();
        mXMax = mXAxis.getAxisMaximum();
        mYMin = mAxisLeft.getAxisMinimum();
        mYMax = mAxisLeft.getAxisMaximum();
    }

    protected float px(float x) {
        RectF c = getContentRect();
        return c.left + mViewPortHandler.touch(0) * (x - mXMin) / (mXMax - mXMin) * c.width() + mViewPortHandler.touch(1);
    }

    protected float py(float y) {
        RectF c = getContentRect();
        return c.top + mViewPortHandler.touch(2) * (mYMax - y) / (mYMax - mYMin) * c.height() + mViewPortHandler.touch(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.isEmpty()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        prepare();
        RectF content = getContentRect();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawGrid(canvas, content);
        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restoreToCount(saved);
        drawAxes(canvas, content);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(content, mPaint);
        }
        // This stub never draws the description. MPAndroidChart draws its text at the lower right
        // unless the description is disabled, and that text is "Description Label" by default.
        drawLegend(canvas);
        if (mMarker != null && mHighlight != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, px(mHighlight.getX()), py(mHighlight.getY()));
        }
    }

    /** Draws bars, then lines; CombinedChart follows its draw order. */
    protected void drawData(Canvas canvas) {
        drawBars(canvas);
        drawLines(canvas);
    }

    private void calcOffsets() {
        float left = mExtraOffsets[0];
        float top = mExtraOffsets[1];
        float right = mExtraOffsets[2];
        float bottom = mExtraOffsets[3];
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) left += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset();
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) right += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            textPaint(mXAxis);
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            float height = mTextPaint.getTextSize() + (float) Math.abs(Math.sin(angle)) * maxLabelWidth(mXAxis) + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += height;
            else top += height;
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float height = legendRows(getWidth()).size() * legendLineHeight() + mLegend.getYOffset();
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) bottom += height;
            else top += height;
        }
        float min = Utils.convertDpToPixel(15f);
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top),
                getWidth() - Math.max(min, right), getHeight() - Math.max(min, bottom));
    }

    private void textPaint(AxisBase axis) {
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(null);
    }

    private float maxLabelWidth(AxisBase axis) {
        textPaint(axis);
        float width = 0f;
        for (float v : axis.labelValues()) width = Math.max(width, mTextPaint.measureText(label(axis, v)));
        return width;
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value);
    }

    private void drawGrid(Canvas canvas, RectF c) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float v : mXAxis.labelValues()) {
                float x = px(v);
                if (x >= c.left && x <= c.right) canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
        }
        // Only the left axis gets grid lines here. In MPAndroidChart an enabled right axis draws
        // its own grid lines as well.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            for (float v : mAxisLeft.labelValues()) {
                float y = py(v);
                if (y >= c.top - 1 && y <= c.bottom + 1) canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
        }
    }

    private void drawAxes(Canvas canvas, RectF c) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        YAxis[] yAxes = {mAxisLeft, mAxisRight};
        for (int side = 0; side < 2; side++) {
            YAxis axis = yAxes[side];
            if (!axis.isEnabled()) continue;
            float edge = side == 0 ? c.left : c.right;
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setColor(axis.getAxisLineColor());
                canvas.drawLine(edge, c.top, edge, c.bottom, mPaint);
            }
            if (!axis.isDrawLabelsEnabled()) continue;
            textPaint(axis);
            mTextPaint.setTextAlign(side == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = side == 0 ? edge - axis.getXOffset() : edge + axis.getXOffset();
            for (float v : axis.labelValues()) {
                float y = py(v);
                if (y >= c.top - 1 && y <= c.bottom + 1) canvas.drawText(label(axis, v), x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? c.bottom : c.top;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(c.left, edge, c.right, edge, mPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        textPaint(mXAxis);
        float angle = mXAxis.getLabelRotationAngle();
        mTextPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : angle < 0f ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float y = bottom ? edge + mXAxis.getYOffset() + mTextPaint.getTextSize() : edge - mXAxis.getYOffset();
        for (float v : mXAxis.labelValues()) {
            float x = px(v);
            if (x < c.left - 1 || x > c.right + 1) continue;
            String text = label(mXAxis, v);
            if (mXAxis.isAvoidFirstLastClippingEnabled() && angle == 0f) {
                float half = mTextPaint.measureText(text) / 2f;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            int saved = canvas.save();
            canvas.rotate(angle, x, y);
            canvas.drawText(text, x, y, mTextPaint);
            canvas.restoreToCount(saved);
        }
    }

    private int visibleCount() {
        int count = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) count += set.getValues().size();
        return count;
    }

    private boolean drawValuesAllowed() {
        return visibleCount() < mMaxVisibleCount * mViewPortHandler.touch(0);
    }

    private void drawValue(Canvas canvas, IDataSet<?> set, float value, float x, float y) {
        ValueFormatter formatter = set.getValueFormatter() == null ? PLAIN : set.getValueFormatter();
        mTextPaint.setTextSize(set.getValueTextSize());
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formatter.getFormattedValue(value), x, y, mTextPaint);
    }

    private int drawnCount(List<?> values) {
        return (int) Math.ceil(values.size() * mPhaseX);
    }

    protected void drawBars(Canvas canvas) {
        BarData data = getBarData();
        if (data == null) return;
        float half = data.getBarWidth() / 2f;
        float base = Math.max(mYMin, Math.min(mYMax, 0f));
        RectF c = getContentRect();
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < drawnCount(values); i++) {
                BarEntry e = values.get(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, c.top, right, c.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                float top = py(e.getY() * mPhaseY);
                canvas.drawRect(left, Math.min(top, py(base)), right, Math.max(top, py(base)), mPaint);
                if (set.isDrawValuesEnabled() && drawValuesAllowed()) {
                    // Here the value always sits 4.5dp above the bar's end point, for negative
                    // bars as well. MPAndroidChart puts a negative bar's value below its end.
                    drawValue(canvas, set, e.getY(), (left + right) / 2f, top - Utils.convertDpToPixel(4.5f));
                }
            }
        }
    }

    protected void drawLines(Canvas canvas) {
        LineData data = getLineData();
        if (data == null) return;
        RectF c = getContentRect();
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            int n = drawnCount(values);
            if (n == 0) continue;
            List<PointF> points = new ArrayList<>();
            for (int i = 0; i < n; i++) points.add(new PointF(px(values.get(i).getX()), py(values.get(i).getY() * mPhaseY)));
            Path path = linePath(points, set.getMode());
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float base = py(Math.max(mYMin, Math.min(mYMax, 0f)));
                fill.lineTo(points.get(n - 1).x, base);
                fill.lineTo(points.get(0).x, base);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saved = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) points.get(0).x, (int) c.top, (int) points.get(n - 1).x, (int) c.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saved);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                PointF p = points.get(i);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getColor(i));
                    // This draws a plain filled dot, while MPAndroidChart by default also draws a
                    // white hole in each circle.
                    canvas.drawCircle(p.x, p.y, Utils.convertDpToPixel(4f), mPaint);
                }
                if (set.isDrawValuesEnabled() && drawValuesAllowed()) {
                    drawValue(canvas, set, values.get(i).getY(), p.x, p.y - Utils.convertDpToPixel(6f));
                }
            }
        }
    }

    private static Path linePath(List<PointF> p, LineDataSet.Mode mode) {
        Path path = new Path();
        path.moveTo(p.get(0).x, p.get(0).y);
        for (int i = 1; i < p.size(); i++) {
            PointF prev = p.get(i - 1);
            PointF cur = p.get(i);
            if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prev.x + cur.x) / 2f;
                path.cubicTo(midX, prev.y, midX, cur.y, cur.x, cur.y);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                PointF before = p.get(Math.max(0, i - 2));
                PointF next = p.get(Math.min(p.size() - 1, i + 1));
                float intensity = 0.2f;
                path.cubicTo(prev.x + (cur.x - before.x) * intensity, prev.y + (cur.y - before.y) * intensity,
                        cur.x - (next.x - prev.x) * intensity, cur.y - (next.y - prev.y) * intensity, cur.x, cur.y);
            } else {
                path.lineTo(cur.x, cur.y);
            }
        }
        return path;
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        IDataSet<?> set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        RectF c = getContentRect();
        float x = px(mHighlight.getX());
        float y = py(mHighlight.getY());
        if (set instanceof IBarDataSet) {
            float half = getBarData().getBarWidth() / 2f;
            float base = py(Math.max(mYMin, Math.min(mYMax, 0f)));
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getHighLightColor());
            mPaint.setAlpha(((IBarDataSet) set).getHighLightAlpha());
            canvas.drawRect(px(mHighlight.getX() - half), Math.min(y, base), px(mHighlight.getX() + half), Math.max(y, base), mPaint);
        } else if (set instanceof LineDataSet) {
            LineDataSet line = (LineDataSet) set;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getHighLightColor());
            mPaint.setStrokeWidth(line.getHighlightLineWidth());
            mPaint.setPathEffect(line.getDashPathEffectHighlight());
            if (line.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            if (line.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(c.left, y, c.right, y, mPaint);
            mPaint.setPathEffect(null);
        }
    }

    private float legendLineHeight() {
        return mLegend.getTextSize() * 1.5f;
    }

    private float legendEntryWidth(IDataSet<?> set) {
        mTextPaint.setTextSize(mLegend.getTextSize());
        return mLegend.getFormSize() + mLegend.getXOffset() / 2f + mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel())
                + mLegend.getXOffset() * 2f;
    }

    /** The data sets of each legend row. */
    private List<List<IDataSet<?>>> legendRows(float width) {
        List<List<IDataSet<?>>> rows = new ArrayList<>();
        if (mData == null) return rows;
        float used = 0f;
        for (IDataSet<?> set : mData.getDataSets()) {
            float w = legendEntryWidth(set);
            boolean newRow = rows.isEmpty() || mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (mLegend.isWordWrapEnabled() && used + w > width - 2 * mLegend.getXOffset());
            if (newRow) {
                rows.add(new ArrayList<>());
                used = 0f;
            }
            rows.get(rows.size() - 1).add(set);
            used += w;
        }
        return rows;
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        List<List<IDataSet<?>>> rows = legendRows(getWidth());
        float lineHeight = legendLineHeight();
        boolean bottom = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM;
        float y = bottom ? getHeight() - mLegend.getYOffset() - rows.size() * lineHeight : mLegend.getYOffset();
        float form = mLegend.getFormSize();
        for (List<IDataSet<?>> row : rows) {
            float rowWidth = 0f;
            for (IDataSet<?> set : row) rowWidth += legendEntryWidth(set);
            float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                    ? getWidth() - mLegend.getXOffset() - rowWidth : mLegend.getXOffset();
            float centerY = y + lineHeight / 2f;
            for (IDataSet<?> set : row) {
                mPaint.setColor(set.getColor());
                if (mLegend.getForm() == Legend.LegendForm.LINE) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(mLegend.getFormLineWidth());
                    canvas.drawLine(x, centerY, x + form, centerY, mPaint);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
                }
                mTextPaint.setTextSize(mLegend.getTextSize());
                mTextPaint.setColor(mLegend.getTextColor());
                mTextPaint.setTypeface(null);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x + form + mLegend.getXOffset() / 2f,
                        centerY + mTextPaint.getTextSize() / 3f, mTextPaint);
                x += legendEntryWidth(set);
            }
            y += lineHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return false;
        // This stub handles only drag, pinch zoom and tap selection. MPAndroidChart, by default,
        // also zooms in on a double tap and lets a drag fling on with deceleration.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX;
                float dy = event.getY() - mLastY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) mDragging = true;
                if (mDragging && mDragEnabled && event.getPointerCount() == 1) {
                    android.graphics.Matrix m = mViewPortHandler.getMatrixTouch();
                    m.postTranslate(dx, dy);
                    mViewPortHandler.refresh(m, this, true);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    highlightAt(event.getX());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest to x; tapping the selected entry again clears the selection. */
    private void highlightAt(float x) {
        Highlight found = null;
        Entry entry = null;
        float best = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) continue;
            for (Entry e : sets.get(i).getValues()) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < best) {
                    best = d;
                    entry = e;
                    found = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        if (found != null && mHighlight != null && mHighlight.getX() == found.getX()
                && mHighlight.getDataSetIndex() == found.getDataSetIndex()) {
            found = null;
        }
        mHighlight = found;
        mHighlightEntry = entry;
        if (mSelectionListener != null) {
            if (found == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(entry, found);
        }
        invalidate();
    }
}
