/*
 * Draws a horizontally scrolling hourly forecast chart. It shows a temperature curve over a
 * gradient fill, dashed separators with weather labels, a marker at the scroll position, and
 * per-hour AQI bars, wind boxes and time labels. Past a cut-off that depends on a stored user
 * level, it draws a locked panel. setData gives each hour a box and a curve point from the
 * temperature range and the measured height, onMeasure sizes the view to one itemWidth per hour,
 * and setScrollOffset maps an outer scroll position to selectedIndex. onDraw must run drawCurve
 * before drawWeatherLabels and drawTempMarker, because drawCurve rebuilds the curveMeasure they
 * sample. A press inside the drawn button rectangle is reported to the listener.
 */
package com.galbenia.activity.widget.weather

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.bean.TempBean
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.UIUtils
import com.galbenia.activity.R
import com.galbenia.activity.ext.StringExt
import com.galbenia.activity.ext.dpToPx
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.galbenia.activity.widget.powerspinner.internals.sp2Px
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HourlyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Horizontal margin before the first hour box; init sets it to 10dp. It is also added to every
     * x derived from an hour index.
     */
    private var paddingLeft = 0
    /**
     * Right margin; it only enlarges the measured width after the last hour box.
     */
    private var paddingRight = 0

    /**
     * Width in px of one hour column. init replaces the 40 default with 44dp, so every x, the
     * chart width and the lock positions scale with it.
     */
    private var itemWidth = 40
    private var topInset = 0
    /**
     * Largest temperature seen by setData; tempToPoint maps it to topY.
     */
    private var maxTemp = 0f
    /**
     * Smallest temperature seen by setData; tempToPoint maps it to midY.
     */
    private var minTemp = 0f

    /**
     * Hours in display order. setData writes windyBoxRect and tempPoint into each bean before
     * adding it, and every draw step reads those two fields.
     */
    private lateinit var tempList: MutableList<TempBean>
    /**
     * Start points of the weather segments. drawWeatherLabels rebuilds it on each pass, with
     * weatherList kept parallel so entry i is the weather text for the segment starting at entry
     * i.
     */
    private lateinit var pointList: MutableList<Point>
    private lateinit var weatherList: MutableList<String?>
    /**
     * Two-element output of PathMeasure.getPosTan: index 0 is x and index 1 is y of the sampled
     * curve position. It is reused on every call.
     */
    private lateinit var posBuffer: FloatArray
    private lateinit var tanBuffer: FloatArray

    /**
     * Counts consecutive hours whose weather equals the next hour's. drawWeatherLabels resets it
     * whenever the weather changes and at the final index, so it is zero when each pass ends.
     */
    private var dashCounter = 0
    /**
     * Number of hours. setData sets it, and it drives the measured width, scrollBarX and the index
     * searches.
     */
    private var hourCount = 24

    /**
     * Hour under the scroll marker. It is 3 until the first setScrollOffset, and setData resets it
     * to 3. Several draw steps give this index full alpha.
     */
    private var selectedIndex = 3
    /**
     * Offset half of the last setScrollOffset call; scrollBarX divides it by scrollRange to get
     * the fraction of the chart scrolled.
     */
    private var scrollOffset = 0f
    private var scrollRange = 0f

    private lateinit var context: Context

    private var listener: HourlyViewListener? = null
    /**
     * PathMeasure over the curve path, replaced by each drawCurve. It is null before the first
     * onDraw that reaches drawCurve.
     */
    private var curveMeasure: PathMeasure? = null
    /**
     * Shared scratch calendar. drawTempMarker, drawTime and drawWind each set its time zone and
     * time before reading fields, so no value carries over between them.
     */
    var calendar: Calendar

    /**
     * Height taken from the height measure spec in onMeasure. setData reads it for box positions,
     * so boxes reflect the height at the time setData ran.
     */
    private var viewHeight = 0
    private var viewWidth = 0
    /**
     * y of the highest temperature (one sixth of the height); set in onMeasure.
     */
    private var topY = 0
    /**
     * y of the lowest temperature (three eighths of the height). Separators and labels also hang
     * from it.
     */
    private var midY = 0
    /**
     * Space kept below the wind boxes (75dp); the time labels use the top third of it.
     */
    private var bottomMargin = 0
    /**
     * Button area drawn by drawBottomPanel when a locked panel is shown; onTouchEvent tests
     * presses against it. It keeps the value of the last draw that set it.
     */
    private var buttonRect: Rect? = null

    /**
     * All paints are created once in init. textPaint, circlePaint, bgPaint and timePaint are
     * changed by more than one draw step, and any state a step does not set carries into the next,
     * so onDraw's order affects appearance.
     */
    private lateinit var curveLinePaint: Paint
    private lateinit var dashLinePaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var pointerPaint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var maskPaint: Paint

    private lateinit var windyBoxPaint: Paint
    private lateinit var aqiBoxPaint: Paint

    private lateinit var timePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var bubblePaint: TextPaint
    private lateinit var weatherPaint: TextPaint

    private lateinit var bgPaint: Paint
    private lateinit var buttonPaint: Paint
    private lateinit var bitmapPaint: Paint

    /**
     * Marker x in view coordinates: the scrolled fraction times the full chart width, plus the
     * left margin. Example: 24 hours at 132px, offset 500 of range 1000 gives 24*132*0.5 = 1584,
     * plus a 30px margin = 1614.
     */
    private val scrollBarX: Int
        get() {
            val totalWidth = hourCount * itemWidth
            return (totalWidth * scrollOffset / scrollRange).toInt() + paddingLeft
        }

    /**
     * Curve y under the marker, found by linear interpolation between the hour whose column holds
     * scrollBarX and the following hour. Example with itemWidth 132 and margin 30: x = 300 lands
     * in hour 2 (columns end at 162, 294, 426). Hour 2 starts at 294, so ratio = 6/132 ≈ 0.045 and
     * y = y2 + (y3 - y2)*0.045.
     */
    private val tempBarY: Int
        get() {
            val x = scrollBarX
            var index = 0
            var left = paddingLeft
            var start: Point? = null
            // The column's right edge is advanced before the test, so index stops at the first
            // column whose right edge is past x.
            while (index < hourCount) {
                left += itemWidth
                if (x < left) {
                    start = tempList[index].tempPoint
                    break
                }
                index++
            }
            // When x is in the last column or beyond every column, there is no next hour to
            // interpolate toward, so the last hour's y is used.
            if (index + 1 >= hourCount || start == null) {
                return tempList[hourCount - 1].tempPoint.y
            } else {
                val end = tempList[index + 1].tempPoint
                val rect = tempList[index].windyBoxRect
                val distance = x - rect.left
                val ratio = distance * 1.0 / itemWidth
                return (start.y + (end.y - start.y) * ratio).toInt()
            }
        }

    /**
     * calendar has no initializer, so it is assigned here before init builds the paints and dp
     * sizes.
     */
    init {
        calendar = Calendar.getInstance()
        init(context)
    }

    /**
     * Returns the column that contains scrollBarX. The half-width added to both sides cancels, so
     * hour k is chosen while x < paddingLeft + (k+1)*itemWidth. Example with itemWidth 132 and
     * margin 30: x = 300 returns 2, because 300 < 426. Past the end it returns the last index.
     */
    fun indexAtScroll(): Int {
        val x = scrollBarX
        var index = 0
        var left = itemWidth / 2 + paddingLeft
        while (index < hourCount) {
            left += itemWidth
            if (x + itemWidth / 2 < left) {
                return index
            }
            index++
        }
        return hourCount - 1
    }

    /**
     * Wraps text to the given width with no extra line spacing. The layout draws from the canvas
     * origin, so each caller translates the canvas first and restores it afterwards.
     */
    fun buildLayout(
        charSequence: CharSequence,
        textPaint: TextPaint,
        width: Int,
    ): StaticLayout {
        val build = StaticLayout.Builder
            .obtain(charSequence, 0, charSequence.length, textPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1f)
            .setIncludePad(true)
            .build()
        return build
    }

    /**
     * Maps a temperature linearly from minTemp at midY up to maxTemp at topY and keeps start as x.
     * Example: range 10..20, temp 15, topY 200, midY 450 gives ratio 0.5 and y = 450 - 250*0.5 =
     * 325. When all temperatures are equal, every point sits at midY.
     */
    fun tempToPoint(start: Int, end: Int, temp: Int): Point {
        val result = minTemp
        val result2 = topY.toDouble()
        val midY = midY.toDouble()
        val i = if (maxTemp == result) 0.0 else (temp - result) * 1.0 / (maxTemp - result)
        val d = midY - (midY - result2) * i
        return Point(start, d.toInt())
    }

    /**
     * Strokes a polyline through every hour's point; the paint's CornerPathEffect rounds the
     * joins. The last point is extended one itemWidth to the right so the curve spans the last
     * box. The PathMeasure is taken on the plain path, and getPosTan distances are counted from
     * the first hour's point.
     */
    fun drawCurve(canvas: Canvas, data: List<TempBean>) {
        val path = Path()
        val start = data[0].tempPoint
        path.moveTo(start.x.toFloat(), start.y.toFloat())
        data.forEach { tempBean ->
            val temp = tempBean.tempPoint
            // The index comes from indexOf, so an element equal to an earlier one takes the
            // earlier position.
            val index = data.indexOf(tempBean)
            if (index == 0) {
                return@forEach
            }
            val last = data[index - 1].tempPoint
            // The second point is reached with an absolute lineTo. With only two hours this branch
            // wins, so the final extension is not drawn.
            if (index == 1) {
                path.lineTo(temp.x.toFloat(), temp.y.toFloat())
                return@forEach
            }
            if (index == data.size - 1) {
                path.lineTo(
                    (temp.x + itemWidth).toFloat(),
                    temp.y.toFloat()
                )
                return@forEach
            }
            // Middle hours use a relative step equal to the difference from the previous point,
            // which ends at the same coordinates as an absolute lineTo.
            val x = (temp.x - last.x).toFloat()
            val deltaY = (temp.y - last.y).toFloat()
            path.rLineTo(x, deltaY)
        }
        canvas.drawPath(path, curveLinePaint)
        curveMeasure = PathMeasure(path, false)
    }

    /**
     * Resets the lists, converts the fixed dp sizes to px and builds every paint. It runs from the
     * init block, so all lateinit fields are ready before any measure or draw.
     */
    fun init(context: Context) {
        this.context = context
        tempList = ArrayList()
        pointList = ArrayList()
        weatherList = ArrayList()
        itemWidth = dp2Px(44f)
        paddingLeft = dp2Px(10f)
        paddingRight = dp2Px(10f)
        posBuffer = FloatArray(2)
        tanBuffer = FloatArray(2)
        topInset = dp2Px(45f) - dp2Px(15f)

        // A 180px corner radius turns the straight segments between hourly points into a
        // smooth-looking curve.
        val cornerPathEffect = CornerPathEffect(180f)
        curveLinePaint = Paint().apply {
            color = Color.WHITE
            pathEffect = cornerPathEffect
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            strokeWidth = dp2Px(1f).toFloat()
        }

        dashLinePaint = Paint().apply {
            color = Color.WHITE
            // Dashes of 5px on and 5px off, started at phase 1, for the vertical weather
            // separators.
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1f)
            strokeWidth = 1f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        linePaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 1f
        }

        pointerPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 3f
        }

        circlePaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
        }

        maskPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
        }

        windyBoxPaint = Paint().apply {
            textSize = 1f
            color = Color.WHITE
            isAntiAlias = true
        }

        aqiBoxPaint = Paint().apply {
            textSize = 1f
            color = Color.WHITE
            isAntiAlias = true
        }

        textPaint = TextPaint().apply {
            textSize = sp2Px(12f)
            color = Color.WHITE
            isAntiAlias = true
        }

        timePaint = TextPaint().apply {
            textSize = sp2Px(12f)
            color = Color.WHITE
            isAntiAlias = true
        }

        bubblePaint = TextPaint().apply {
            color = Color.WHITE
            isAntiAlias = true
        }

        weatherPaint = TextPaint().apply {
            color = Color.WHITE
            isAntiAlias = true
        }

        bgPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        buttonPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        bitmapPaint = Paint().apply {
            isAntiAlias = true
        }
    }

    /**
     * Draws one hour's AQI bar above its wind box. For the selected hour it also draws the AQI
     * number and level name. Bar color and height come from the level returned by
     * UIUtils.getAqiLevel.
     */
    fun drawAqiBox(canvas: Canvas, rect: Rect, index: Int) {
        val temp = tempList[index]
        // A non-numeric AQI value gives type 0, which takes the white color and the smallest bar.
        val type = if (StringExt.isNumeric(temp.aqiValue)) {
            UIUtils.getAqiLevel(temp.aqiValue.toInt())
        } else {
            0
        }
        // Each case sets the paint color and also returns it, so the level name can be drawn in
        // the same color later.
        val color = when (type) {
            1 -> {
                aqiBoxPaint.color = Color.parseColor("#8AD396")
                Color.parseColor("#8AD396")
            }

            2 -> {
                aqiBoxPaint.color = Color.parseColor("#C9D58E")
                Color.parseColor("#C9D58E")
            }

            3 -> {
                aqiBoxPaint.color = Color.parseColor("#E6A663")
                Color.parseColor("#E6A663")
            }

            4 -> {
                aqiBoxPaint.color = Color.parseColor("#D46663")
                Color.parseColor("#D46663")
            }

            5 -> {
                aqiBoxPaint.color = Color.parseColor("#AB435C")
                Color.parseColor("#AB435C")
            }

            6 -> {
                aqiBoxPaint.color = Color.parseColor("#622F6F")
                Color.parseColor("#622F6F")
            }

            7 -> {
                aqiBoxPaint.color = Color.parseColor("#26262A")
                Color.parseColor("#26262A")
            }

            else -> {
                aqiBoxPaint.color = Color.parseColor("#FFFFFF")
                Color.parseColor("#FFFFFF")
            }
        }
        // Levels outside 1..7 are treated as level 0
        val level = if (type in 1..7) type else 0
        // Bar height is (level + 2) * 5 dp, with level 0 sized like level 1. Examples: level 3 is
        // 25dp, level 7 is 45dp, and level 0 is 15dp.
        val levelSize = dp2Px((((if (level == 0) 1 else level) + 2) * 5).toFloat())

        // Wind boxes are 22dp tall, so bottom - 30dp equals top - 8dp. The bar therefore sits 8dp
        // above the wind box and is exactly levelSize tall.
        val boxRect = RectF(
            rect.left.toFloat(),
            rect.top - dp2Px(8f) - levelSize.toFloat(),
            (rect.right - dp2Px(1f)).toFloat(),
            (rect.bottom - dp2Px(30f)).toFloat()
        )
        // A value of exactly "0" gets a faint fill (alpha 51) and an empty number string, so only
        // the level name shows.
        if (index == selectedIndex) {
            if (temp.aqiValue == "0") {
                aqiBoxPaint.alpha = 51
            } else {
                aqiBoxPaint.alpha = 255
            }
            canvas.drawRoundRect(boxRect, dp2Px(3f).toFloat(), dp2Px(3f).toFloat(), aqiBoxPaint)
            textPaint.run {
                alpha = 255
                isFakeBoldText = true
                setColor(Color.parseColor("#FFFFFF"))
                val fontMetrics = textPaint.fontMetricsInt
                // Centers text vertically in the bar: (top + bottom - metrics.bottom -
                // metrics.top) / 2 places the glyph box midway.
                val baseline =
                    ((boxRect.bottom + boxRect.top - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
                textAlign = Paint.Align.CENTER
                textSize = dp2Px(14f).toFloat()
                val aqi = if (temp.aqiValue == "0") "" else temp.aqiValue
                canvas.drawText(aqi, rect.centerX().toFloat(), baseline.toFloat(), this)
                textSize = dp2Px(12f).toFloat()
                setColor(color)
                // The level name is drawn 5dp above the bar top, in the level color returned by
                // the when above.
                val levelText = UIUtils.getAqiLevelName(context, level)
                canvas.drawText(
                    levelText, rect.centerX().toFloat(),
                    boxRect.top - dp2Px(5f).toFloat(), this
                )
            }
        } else {
            // Unselected bars have no text and are dimmer: alpha 102, or 51 for a "0" value.
            if (temp.aqiValue == "0") {
                aqiBoxPaint.alpha = 51
            } else {
                aqiBoxPaint.alpha = 102
            }
            canvas.drawRoundRect(boxRect, dp2Px(3f).toFloat(), dp2Px(3f).toFloat(), aqiBoxPaint)
        }
    }

    /**
     * Fills the area under the curve with a vertical gradient from weather_bg_start at y 0 to
     * transparent at the fill baseline. The baseline, viewHeight - bottomMargin - 30dp, is 8dp
     * above the wind boxes, where the AQI bars end.
     */
    fun drawBackground(canvas: Canvas, data: List<TempBean>) {
        val shader = LinearGradient(
            0f, 0f, 0f, (viewHeight - bottomMargin - dp2Px(30f)).toFloat(),
            ContextCompat.getColor(context, R.color.weather_bg_start), 0,
            Shader.TileMode.CLAMP
        )
        bgPaint.shader = shader
        val path = Path()
        val start = data[0].tempPoint
        path.moveTo(start.x.toFloat(), start.y.toFloat())
        data.forEach { tempBean ->
            val temp = tempBean.tempPoint
            val index = data.indexOf(tempBean)
            if (index == 0) {
                return@forEach
            }
            val last = data[index - 1].tempPoint
            if (index == 1) {
                path.lineTo(temp.x.toFloat(), temp.y.toFloat())
                return@forEach
            }
            // At the last hour the outline runs to the extended right edge, then down to the
            // baseline. After the loop it returns along the baseline to paddingLeft and closes.
            if (index == data.size - 1) {
                path.lineTo(
                    (temp.x + itemWidth).toFloat(),
                    temp.y.toFloat()
                )
                path.lineTo(
                    (temp.x + itemWidth).toFloat(),
                    (viewHeight - bottomMargin - dp2Px(30f)).toFloat()
                )
                return@forEach
            }
            val x = (temp.x - last.x).toFloat()
            val deltaY = (temp.y - last.y).toFloat()
            path.rLineTo(x, deltaY)
        }
        path.lineTo(
            paddingLeft.toFloat(),
            (viewHeight - bottomMargin - dp2Px(30f)).toFloat()
        )
        path.close()
        canvas.drawPath(path, bgPaint)
    }

    /**
     * Splits the hours into segments wherever the weather changes, and after every fourth repeated
     * hour. It draws a dashed separator at each segment start and then labels each segment. The
     * segment under the marker also gets a highlight fill and a full-alpha label.
     */
    fun drawWeatherLabels(canvas: Canvas, data: List<TempBean>) {
        pointList.clear()
        weatherList.clear()
        var last: Point
        val path = Path()
        val key = data[0]
        val temp = key.tempPoint
        // The first hour always opens the first segment, so pointList has one more entry than the
        // number of separators drawn in the loop.
        pointList.add(temp)
        weatherList.add(key.weather)

        for (i in data.indices) {
            val tempPoint: Point
            val point: Point
            if (i < data.size - 1) {
                val str = data[i].weather
                val next = i + 1
                if (str == data[next].weather) {
                    // Counts consecutive repeats. On every fourth one, a separator is placed at
                    // the next hour even though the weather is unchanged, so long runs split into
                    // segments of about four hours. When i is the second-to-last index, neither
                    // when branch matches and no split is made.
                    dashCounter++
                    if (dashCounter % 4 == 0) {
                        when (i) {
                            data.size - 1 -> {
                                tempPoint = data[i].tempPoint
                                canvas.drawLine(
                                    (data[i].tempPoint.x + itemWidth).toFloat(),
                                    tempPoint.y.toFloat(),
                                    (data[i].tempPoint.x + itemWidth).toFloat(),
                                    (tempPoint.y + (midY - tempPoint.y) + dp2Px(55f)).toFloat(),
                                    dashLinePaint
                                )

                                point = Point(
                                    data[i].tempPoint.x + itemWidth + dp2Px(20f),
                                    tempPoint.y
                                )
                                pointList.add(point)
                                weatherList.add(data[i].weather)
                            }

                            in 0..<data.size - 2 -> {
                                last = data[next].tempPoint
                                // The separator runs from the next hour's curve point down to midY
                                // + 55dp, because y + (midY - y) cancels to midY.
                                canvas.drawLine(
                                    last.x.toFloat(), last.y.toFloat(), last.x.toFloat(),
                                    (last.y + (midY - last.y) + dp2Px(55f)).toFloat(), dashLinePaint
                                )

                                pointList.add(Point(last.x, last.y))
                                weatherList.add(data[next].weather)
                            }
                        }
                    }
                    continue
                }
            }
            // Reached on a weather change, or at the final index where the next-hour check does
            // not apply. At the final index, the separator goes at the last box's right edge.
            when (i) {
                data.size - 1 -> {
                    tempPoint = data[i].tempPoint
                    canvas.drawLine(
                        (data[i].tempPoint.x + itemWidth).toFloat(),
                        tempPoint.y.toFloat(),
                        (tempPoint.x + itemWidth).toFloat(),
                        (tempPoint.y + (midY - tempPoint.y) + dp2Px(55f)).toFloat(),
                        dashLinePaint
                    )

                    // The closing entry sits 20dp right of the last box. The fill code later
                    // subtracts those 20dp again to end the last segment at the box edge.
                    point = Point(
                        data[i].tempPoint.x + itemWidth + dp2Px(20f),
                        tempPoint.y
                    )
                    pointList.add(point)
                    weatherList.add(data[i].weather)
                }

                in 0..<data.size - 1 -> {
                    // For a change just before the last hour, the separator's top y is read from
                    // curveMeasure, using the hour's x as the distance along the path, instead of
                    // from the point itself.
                    if (i == data.size - 2) {
                        curveMeasure!!.getPosTan(
                            data[i + 1].tempPoint.x.toFloat(), posBuffer, tanBuffer
                        )
                        tempPoint = data[i + 1].tempPoint
                        canvas.drawLine(
                            tempPoint.x.toFloat(),
                            posBuffer[1],
                            tempPoint.x.toFloat(),
                            (tempPoint.y + (midY - tempPoint.y) + dp2Px(55f)).toFloat(),
                            dashLinePaint
                        )
                    } else {
                        tempPoint = data[i + 1].tempPoint
                        canvas.drawLine(
                            tempPoint.x.toFloat(),
                            tempPoint.y.toFloat(),
                            tempPoint.x.toFloat(),
                            (tempPoint.y + (midY - tempPoint.y) + dp2Px(55f)).toFloat(),
                            dashLinePaint
                        )
                    }
                    pointList.add(Point(tempPoint.x, tempPoint.y))
                    weatherList.add(data[i + 1].weather)
                }
            }
            // Any break, including the final index, restarts the repeat count.
            dashCounter = 0
        }

        // The marker's segment is the first pair of neighbouring starts whose x range holds
        // scrollBarX, ends included. Only that segment gets the highlight fill and the label at
        // alpha 255.
        for (index in pointList.indices) {
            if (index < pointList.size - 1 && scrollBarX in pointList[index].x..pointList[index + 1].x) {
                path.moveTo(pointList[index].x.toFloat(), pointList[index].y.toFloat())
                // Integer division turns a boundary x into an hour index. paddingLeft is dropped
                // as long as it is smaller than itemWidth. Example: 30 + 4*132 = 558 gives 558/132
                // = 4.
                val startIndex = pointList[index].x / itemWidth
                val endIndex = pointList[index + 1].x / itemWidth

                // Retraces the curve between the two boundaries with the same step rules as
                // drawCurve, so the highlight follows the curve exactly.
                for (item in startIndex until endIndex) {
                    val temp = tempList[item].tempPoint
                    if (item == startIndex) continue
                    val last = data[item - 1].tempPoint
                    if (item == startIndex + 1) {
                        path.lineTo(temp.x.toFloat(), temp.y.toFloat())
                        continue
                    }
                    if (item == this.tempList.size - 1) {
                        path.lineTo(
                            (temp.x + itemWidth).toFloat(),
                            temp.y.toFloat()
                        )
                        continue
                    }
                    val pointX = temp.x
                    val point = pointList[index + 1]
                    val nextX = point.x
                    if (pointX > nextX) {
                        continue
                    }

                    val x = (temp.x - last.x).toFloat()
                    val y = (temp.y - last.y).toFloat()
                    path.rLineTo(x, y)
                }

                // The last segment's right side is pulled back 20dp to the box edge, then the
                // outline drops to the fill baseline and returns to the segment start.
                if (index == pointList.size - 2) {
                    path.lineTo(
                        (pointList[index + 1].x - dp2Px(20f)).toFloat(),
                        pointList[index + 1].y.toFloat()
                    )
                    path.lineTo(
                        (pointList[index + 1].x - dp2Px(20f)).toFloat(),
                        (viewHeight - bottomMargin - dp2Px(30f)).toFloat()
                    )
                    path.lineTo(
                        pointList[index].x.toFloat(),
                        (viewHeight - bottomMargin - dp2Px(30f)).toFloat()
                    )
                } else if (index < pointList.size - 2) {
                    path.lineTo(
                        pointList[index + 1].x.toFloat(),
                        pointList[index + 1].y.toFloat()
                    )
                    path.lineTo(
                        pointList[index + 1].x.toFloat(),
                        (viewHeight - bottomMargin - dp2Px(30f)).toFloat()
                    )
                    path.lineTo(
                        pointList[index].x.toFloat(),
                        (viewHeight - bottomMargin - dp2Px(30f)).toFloat()
                    )
                }

                path.close()
                // The highlight uses weatheritem_bg_start, fading to transparent at the same
                // baseline as the main fill, and is drawn over it.
                val shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    (viewHeight - bottomMargin - dp2Px(30f)).toFloat(),
                    ContextCompat.getColor(context, R.color.weatheritem_bg_start), 0,
                    Shader.TileMode.CLAMP
                )
                bgPaint.shader = shader
                canvas.drawPath(path, bgPaint)
                // Saved so the translate used to position the label is undone even if layout
                // building throws.
                val baseline = canvas.save()
                try {
                    // Within this branch index is at most pointList.size - 2, so one of the first
                    // two cases always applies and the non-null assertion holds. The label band
                    // runs from midY to midY + 25dp across the segment.
                    val baselineRect = if (index == pointList.size - 2) {
                        Rect(
                            pointList[index].x,
                            midY,
                            (pointList[index + 1].x - dp2Px(20f)),
                            (midY + dp2Px(25f))
                        )
                    } else if (index < pointList.size - 2) {
                        Rect(
                            pointList[index].x,
                            midY,
                            (pointList[index + 1].x),
                            (midY + dp2Px(25f))
                        )
                    } else {
                        null
                    }
                    weatherPaint.textAlign = Paint.Align.CENTER
                    weatherPaint.textSize = dp2Px(14f).toFloat()
                    weatherPaint.alpha = 255
                    val layout: StaticLayout
                    // Segments wider than one hour wrap the label to their width. A one-hour
                    // segment wraps to the measured width of a fixed two-character sample at 14dp,
                    // about two characters per line.
                    if (baselineRect!!.width() > itemWidth) {
                        val layoutWidth = baselineRect.width()
                        val weather = weatherList[index] ?: ""
                        layout = buildLayout(weather, weatherPaint, layoutWidth)
                    } else {
                        textPaint.textSize = dp2Px(14f).toFloat()
                        val layoutWidth = textPaint.measureText("多云").toInt()
                        val weather = weatherList[index] ?: ""
                        layout = buildLayout(weather, weatherPaint, layoutWidth)
                    }

                    // Moves the origin to the band's center x and 12dp above its center y, where
                    // the layout's first line starts.
                    canvas.translate(
                        baselineRect.centerX().toFloat(),
                        (baselineRect.centerY() - dp2Px(12f)).toFloat()
                    )
                    layout.draw(canvas)
                } finally {
                    canvas.restoreToCount(baseline)
                }
                continue
            }

            // Segments away from the marker get the same label at alpha 179 and no highlight fill.
            if (index < pointList.size - 1) {
                val baseline = canvas.save()
                try {
                    val baselineRect = if (index == pointList.size - 1) {
                        Rect(
                            pointList[index].x,
                            midY,
                            (pointList[index + 1].x - dp2Px(20f)),
                            (midY + dp2Px(25f))
                        )
                    } else {
                        Rect(pointList[index].x, midY, pointList[index + 1].x, midY + dp2Px(25f))
                    }
                    weatherPaint.textAlign = Paint.Align.CENTER
                    weatherPaint.textSize = dp2Px(14f).toFloat()
                    weatherPaint.alpha = 179
                    val layout: StaticLayout
                    if (baselineRect.width() > itemWidth) {
                        val layoutWidth = baselineRect.width()
                        val weather = weatherList[index] ?: ""
                        layout = buildLayout(weather, weatherPaint, layoutWidth)
                    } else {
                        textPaint.textSize = dp2Px(14f).toFloat()
                        val layoutWidth = textPaint.measureText("多云").toInt()
                        val weather = weatherList[index] ?: ""
                        layout = buildLayout(weather, weatherPaint, layoutWidth)
                    }
                    canvas.translate(
                        baselineRect.centerX().toFloat(),
                        (baselineRect.centerY() - dp2Px(12f)).toFloat()
                    )

                    layout.draw(canvas)
                } finally {
                    canvas.restoreToCount(baseline)
                }
            }
        }
    }

    /**
     * The stored user_level chooses the layout. Level 1 locks every hour after the 24th. Level 2
     * locks after the 48th and can show a message bubble over hours 34 to 39. Other values lock
     * nothing and can show the bubble over hours 57 to 63. A locked panel repeats a tiled bitmap
     * under a radial gradient and places the button recorded for touches.
     */
    fun drawBottomPanel(canvas: Canvas) {
        val level = SpUtils.getInstance().getInt("user_level")
        maskPaint.color = ContextCompat.getColor(context, R.color.mask_color)
        maskPaint.maskFilter = BlurMaskFilter((6 * itemWidth).toFloat(), BlurMaskFilter.Blur.INNER)
        // Any value other than 1, including null, takes this branch. Only 2 draws a lock here.
        if (level == null || level != 1) {
            if (level != null && level == 2) {
                // The lock starts after 48 columns and reaches the view's right edge, covering
                // everything drawn earlier in that area.
                val left = paddingLeft + itemWidth * 48
                val right = viewWidth
                val bottom = viewHeight
                val rect = Rect(left, 0, right, bottom)
                val drawable = ContextCompat.getDrawable(context, R.mipmap.hex_bg) as BitmapDrawable?
                val bitmap = drawable!!.bitmap
                val bitmapShader = BitmapShader(
                    bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
                )
                // The gradient is centered on the locked area with a radius one itemWidth less
                // than its width and mirrored beyond it. SRC_OVER draws it over the tiled bitmap.
                val radialGradient = RadialGradient(
                    rect.centerX().toFloat(), rect.centerY().toFloat(),
                    (rect.width() - itemWidth).toFloat(),
                    ContextCompat.getColor(context, R.color.locked_gradient_color), 0,
                    Shader.TileMode.MIRROR
                )
                val composeShader = ComposeShader(
                    bitmapShader, radialGradient,
                    PorterDuff.Mode.SRC_OVER
                )
                bitmapPaint.shader = composeShader
                canvas.drawRect(rect, bitmapPaint)
                val baseline = canvas.save()
                try {
                    // The message is wrapped to five columns less 50px and centered roughly over
                    // hours 49 to 54, above the vertical middle.
                    val rect1 = Rect(
                        paddingLeft + itemWidth * 49,
                        bottom / 2 - dp2Px(90f),
                        itemWidth * 54,
                        bottom / 2 - dp2Px(40f)
                    )
                    bubblePaint.run {
                        textAlign = Paint.Align.CENTER
                        textSize = dp2Px(16f).toFloat()
                        val string = context.getString(R.string.hourly_view_loss)
                        val layout = buildLayout(string, this, itemWidth * 5 - 50)
                        canvas.translate(
                            rect1.centerX().toFloat(),
                            (rect1.centerY() - dp2Px(38f)).toFloat()
                        )
                        layout.draw(canvas)
                    }
                } finally {
                    canvas.restoreToCount(baseline)
                }
                buttonPaint.shader = null
                // With an English locale the button moves 100px lower, presumably to clear a
                // taller message. Both variants span about hours 50 to 53 and are 100px tall.
                buttonRect =
                    if (Locale.getDefault().language == Locale.ENGLISH.language) {
                        val left = paddingLeft + itemWidth * 50
                        val top = bottom / 2 + 50
                        val right = itemWidth * 53
                        val bottom = bottom / 2 + 150
                        Rect(left, top, right, bottom)
                    } else {
                        val left = paddingLeft + itemWidth * 50
                        val top = bottom / 2 - 50
                        val right = itemWidth * 53
                        val bottom = bottom / 2 + 50
                        Rect(left, top, right, bottom)
                    }
                buttonPaint.alpha = 255
                buttonPaint.color = Color.BLUE
                val buttonDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.icon_logotype) as BitmapDrawable?
                canvas.drawBitmap(buttonDrawable!!.bitmap, null, buttonRect!!, null)
                // Centers the button text vertically in buttonRect with the same metrics formula
                // used elsewhere.
                val fontMetrics = textPaint.fontMetricsInt
                val baseline2 =
                    (buttonRect!!.bottom + buttonRect!!.top - fontMetrics.bottom - fontMetrics.top) / 2
                textPaint.textSize = dp2Px(16f).toFloat()
                textPaint.color = Color.WHITE
                val text = context.getString(R.string.hourly_button_text)
                canvas.drawText(
                    text,
                    buttonRect!!.centerX().toFloat(),
                    baseline2.toFloat(),
                    textPaint
                )
                // The bubble shows only while the marker is on hours 34 to 39, the stored flag is
                // set and the stored message is not empty. It sits above the wind boxes; every
                // hour shares the same box top, so hour 0's top is used.
                if (selectedIndex in 34..39
                    && SpUtils.getInstance().getBoolean("day_bubble_v1")
                    && !TextUtils.isEmpty(SpUtils.getInstance().getString("day_msg"))
                ) {
                    val temp = tempList[0]
                    val m = canvas.save()
                    try {
                        val rect3 = Rect(
                            itemWidth * 34,
                            temp.windyBoxRect.top - dp2Px(120f),
                            itemWidth * 39,
                            temp.windyBoxRect.top
                        )
                        val bubbleDrawable = ContextCompat
                            .getDrawable(context, R.mipmap.skeleton_timeline_light) as BitmapDrawable?
                        canvas.drawBitmap(bubbleDrawable!!.bitmap, null, rect3, null)
                        bubblePaint.run {
                            textAlign = Paint.Align.CENTER
                            textSize = dp2Px(16f).toFloat()
                            val string = SpUtils.getInstance().getString("day_msg") ?: ""
                            val builder2 = buildLayout(string, this, itemWidth * 5 - 50)
                            canvas.translate(
                                rect3.centerX().toFloat(),
                                (rect3.centerY() - dp2Px(38f)).toFloat()
                            )
                            builder2.draw(canvas)
                        }
                    } finally {
                        canvas.restoreToCount(m)
                    }
                    // Reaching the range's last hour clears the flag, so the bubble shows during
                    // one pass through the range.
                    if (selectedIndex == 39) {
                        SpUtils.getInstance().putBoolean("day_bubble_v1", false)
                        return
                    }
                }
            } else {
                // Same bubble over hours 57 to 63, with the flag read and cleared through SpUtils'
                // flag accessors.
                if (selectedIndex in 57..63
                    && SpUtils.getInstance().getFlag("day_bubble_v1")
                    && !TextUtils.isEmpty(SpUtils.getInstance().getString("day_msg"))
                ) {
                    val temp = tempList[0]
                    val m = canvas.save()
                    try {
                        val rect3 = Rect(
                            itemWidth * 57,
                            temp.windyBoxRect.top - dp2Px(110f),
                            itemWidth * 62,
                            temp.windyBoxRect.top
                        )
                        val bubbleDrawable = ContextCompat
                            .getDrawable(context, R.mipmap.skeleton_timeline_light) as BitmapDrawable?
                        canvas.drawBitmap(bubbleDrawable!!.bitmap, null, rect3, null)
                        bubblePaint.run {
                            textAlign = Paint.Align.CENTER
                            textSize = dp2Px(16f).toFloat()
                            val string = SpUtils.getInstance().getString("day_msg") ?: ""
                            val builder2 = buildLayout(string, this, itemWidth * 5 - 50)
                            canvas.translate(
                                rect3.centerX().toFloat(),
                                (rect3.centerY() - dp2Px(38f)).toFloat()
                            )
                            builder2.draw(canvas)
                        }
                    } finally {
                        canvas.restoreToCount(m)
                    }
                    if (selectedIndex == 63) {
                        SpUtils.getInstance().setFlag("day_bubble_v1", false)
                        return
                    }
                }
            }
        } else {
            // The level-1 lock starts after 24 columns. Its panel, message and button sit 24
            // columns further left than in the level-2 case.
            val left = paddingLeft + itemWidth * 24
            val right = viewWidth
            val bottom = viewHeight
            val rect = Rect(left, 0, right, bottom)
            // When the area is no wider than one column, nothing is drawn and buttonRect keeps its
            // previous value. Example: 24 hours leave only paddingRight (30px) beside the cut-off,
            // and 30 ≤ 132 returns here.
            if (rect.width() - itemWidth <= 0) {
                return
            }
            val drawable = ContextCompat.getDrawable(context, R.mipmap.hex_bg) as BitmapDrawable?
            val bitmap = drawable!!.bitmap
            val bitmapShader = BitmapShader(
                bitmap,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
            // After the early return the width minus itemWidth is always positive, so the fallback
            // of 1 is not taken.
            val rectWidth =
                if (rect.width() - itemWidth < 0) 1 else rect.width() - itemWidth
            val centerX = rect.centerX()
            val centerY = rect.centerY()
            val radialGradient = RadialGradient(
                centerX.toFloat(),
                centerY.toFloat(),
                rectWidth.toFloat(),
                ContextCompat.getColor(context, R.color.locked_gradient_color),
                0,
                Shader.TileMode.MIRROR
            )
            val composeShader = ComposeShader(
                bitmapShader,
                radialGradient,
                PorterDuff.Mode.SRC_OVER
            )
            bitmapPaint.shader = composeShader
            canvas.drawRect(rect, bitmapPaint)
            val baseline = canvas.save()
            try {
                val rect4 = Rect(
                    paddingLeft + itemWidth * 25,
                    bottom / 2 - dp2Px(90f),
                    itemWidth * 30,
                    bottom / 2 - dp2Px(40f)
                )
                // This local name shadows the field only inside this try block. The button text
                // drawn below uses the field textPaint again.
                val textPaint = bubblePaint
                textPaint.run {
                    setTextAlign(Paint.Align.CENTER)
                    setTextSize(dp2Px(16f).toFloat())
                    val string = context.getString(R.string.hourly_view_loss)
                    val builder3 = buildLayout(string, this, itemWidth * 5 - 50)
                    canvas.translate(
                        rect4.centerX().toFloat(),
                        (rect4.centerY() - dp2Px(38f)).toFloat()
                    )
                    builder3.draw(canvas)
                }
            } finally {
                canvas.restoreToCount(baseline)
            }
            buttonRect = if (Locale.getDefault().language == Locale.ENGLISH.language) {
                val left = paddingLeft + itemWidth * 26
                val top = bottom / 2 + 50
                val right = itemWidth * 29
                val bottom = bottom / 2 + 150
                Rect(left, top, right, bottom)
            } else {
                val left = paddingLeft + itemWidth * 26
                val top = bottom / 2 - 50
                val right = itemWidth * 29
                val bottom = bottom / 2 + 50
                Rect(left, top, right, bottom)
            }
            buttonPaint.alpha = 255
            buttonPaint.color = Color.BLUE
            val buttonDrawable =
                ContextCompat.getDrawable(context, R.mipmap.icon_logotype) as BitmapDrawable?
            canvas.drawBitmap(buttonDrawable!!.bitmap, null, buttonRect!!, null)
            val fontMetrics = textPaint.fontMetricsInt
            val baseline2 =
                (buttonRect!!.bottom + buttonRect!!.top - fontMetrics.bottom - fontMetrics.top) / 2
            textPaint.textSize = dp2Px(16f).toFloat()
            textPaint.color = Color.WHITE
            val text = context.getString(R.string.hourly_button_text)
            canvas.drawText(
                text,
                buttonRect!!.centerX().toFloat(),
                baseline2.toFloat(),
                textPaint
            )
        }
    }

    /**
     * Draws the selected hour's callout: a tag showing hour, weather and temperature, a dot on the
     * curve and a pointer down to midY + 35dp. Tags in the right half extend left of the marker
     * and tags in the left half extend right, so they stay inside the chart.
     */
    fun drawTempMarker(canvas: Canvas, index: Int) {
        val temp = tempList[index]
        val path = Path()
        if (selectedIndex == index) {
            val tempBarY = tempBarY
            textPaint.run {
                isFakeBoldText = true
                textSize = dp2Px(16f).toFloat()
                val weather = temp.weather
                // timeString is parsed and read in the same GMT offset zone, so the hour shown is
                // the one written in the string. A time part of 14:00:00 gives hour 14 whatever
                // the offset.
                val timeZone = TimeZone.getTimeZone("GMT" + tempList[index].timezone)
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                sdf.timeZone = timeZone
                calendar.timeZone = timeZone
                try {
                    calendar.timeInMillis = sdf.parse(tempList[index].timeString)!!.time
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                // With empty weather the text drops to hour and whole degrees, such as "14:00
                // 21°". The temperature is truncated, not rounded.
                val text = if (TextUtils.isEmpty(weather)) {
                    hour.toString() + ":00" + "  " + temp.temp.toInt() + "°"
                } else {
                    hour.toString() + ":00" + "  " + weather + "  " + temp.temp.toInt() + "°"
                }
                val width = measureText(text).toInt()
                if (index >= tempList.size / 2) {
                    val iconDrawable1 =
                        ContextCompat.getDrawable(context, R.drawable.temp_mark_bg1)!!
                    // The last hour's tag is shifted 20dp further left than the others.
                    if (index == tempList.size - 1) {
                        iconDrawable1.setBounds(
                            scrollBarX - dpToPx(31f) - width,
                            tempBarY - dpToPx(32f),
                            scrollBarX - dpToPx(20f),
                            tempBarY - dpToPx(6f)
                        )
                        iconDrawable1.draw(canvas)
                        circlePaint.alpha = 130
                        // The dot is placed where the curve reaches this distance along the path:
                        // 10dp past the marker for the last hour, otherwise 10dp beyond the tag's
                        // right edge.
                        curveMeasure!!.getPosTan(
                            (scrollBarX + dp2Px(10f)).toFloat(),
                            posBuffer,
                            tanBuffer
                        )
                    } else {
                        iconDrawable1.setBounds(
                            scrollBarX - dpToPx(11f) - width,
                            tempBarY - dpToPx(32f),
                            scrollBarX - dpToPx(0f),
                            tempBarY - dpToPx(6f)
                        )
                        iconDrawable1.draw(canvas)
                        circlePaint.alpha = 130
                        curveMeasure!!.getPosTan(
                            (iconDrawable1.bounds.right + dp2Px(10f)).toFloat(),
                            posBuffer,
                            tanBuffer
                        )
                    }
                    // A 6dp translucent ring (alpha 130) is drawn under a 3dp opaque white dot at
                    // the same sampled point.
                    canvas.drawCircle(
                        posBuffer[0], posBuffer[1],
                        dp2Px(6f).toFloat(), circlePaint
                    )
                    circlePaint.alpha = 255
                    circlePaint.color = Color.WHITE
                    canvas.drawCircle(
                        posBuffer[0], posBuffer[1],
                        dp2Px(3f).toFloat(), circlePaint
                    )
                } else {
                    val iconDrawable =
                        ContextCompat.getDrawable(context, R.drawable.temp_mark_bg2)!!
                    iconDrawable.setBounds(
                        scrollBarX + dpToPx(0f),
                        tempBarY - dpToPx(32f),
                        scrollBarX + dpToPx(11f) + width,
                        tempBarY - dpToPx(6f)
                    )
                    iconDrawable.draw(canvas)
                    circlePaint.alpha = 130
                    curveMeasure!!.getPosTan(
                        (iconDrawable.bounds.left - dp2Px(10f)).toFloat(),
                        posBuffer,
                        tanBuffer
                    )
                    canvas.drawCircle(
                        posBuffer[0], posBuffer[1],
                        dp2Px(6f).toFloat(), circlePaint
                    )
                    circlePaint.alpha = 255
                    circlePaint.color = Color.WHITE
                    canvas.drawCircle(
                        posBuffer[0], posBuffer[1],
                        dp2Px(3f).toFloat(), circlePaint
                    )
                }
                // The pointer is a thin triangle: 6px wide at the dot, narrowing to a tip at midY
                // + 35dp (the tempBarY terms cancel).
                path.moveTo(posBuffer[0] - 3, posBuffer[1])
                path.lineTo(posBuffer[0] + 3, posBuffer[1])
                val lineHeight =
                    (midY - tempBarY + tempBarY + dp2Px(35f)).toFloat()
                path.lineTo(posBuffer[0], lineHeight)
                // The gradient is laid out in view coordinates from transparent at y 0 to white at
                // the tip, so the pointer grows more opaque downward.
                val shader = LinearGradient(
                    0f, 0f, 0f, lineHeight, 0,
                    Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP
                )
                pointerPaint.shader = shader
                path.close()
                canvas.drawPath(path, pointerPaint)
                if (index >= tempList.size / 2) {
                    if (index == tempList.size - 1) {
                        // The text rectangle is 1dp further from the marker than the tag bounds,
                        // and the text is centered in it both ways.
                        val rect = Rect(
                            scrollBarX - dpToPx(32f) - width,
                            tempBarY - dpToPx(32f),
                            scrollBarX - dpToPx(21f),
                            tempBarY - dpToPx(6f)
                        )
                        val fontMetricsInt = textPaint.fontMetricsInt
                        val baseline = (rect.bottom + rect.top -
                                fontMetricsInt.bottom - fontMetricsInt.top) / 2
                        textPaint.textAlign = Paint.Align.CENTER
                        textPaint.color = ContextCompat.getColor(context, android.R.color.white)
                        canvas.drawText(
                            text, rect.centerX().toFloat(),
                            baseline.toFloat(), textPaint
                        )
                    } else {
                        val rect = Rect(
                            scrollBarX - dpToPx(12f) - width,
                            tempBarY - dpToPx(32f),
                            scrollBarX - dpToPx(1f),
                            tempBarY - dpToPx(6f)
                        )
                        val fontMetricsInt = textPaint.fontMetricsInt
                        val baseline = (rect.bottom + rect.top -
                                fontMetricsInt.bottom - fontMetricsInt.top) / 2
                        textPaint.textAlign = Paint.Align.CENTER
                        textPaint.color = ContextCompat.getColor(context, android.R.color.white)
                        canvas.drawText(
                            text, rect.centerX().toFloat(),
                            baseline.toFloat(), textPaint
                        )
                    }
                } else {
                    val rect = Rect(
                        scrollBarX + dpToPx(0f),
                        tempBarY - dpToPx(32f),
                        scrollBarX + dpToPx(12f) + width,
                        tempBarY - dpToPx(6f)
                    )
                    val fontMetricsInt = textPaint.fontMetricsInt
                    val baseline = (rect.bottom + rect.top - fontMetricsInt.bottom -
                            fontMetricsInt.top) / 2
                    textPaint.textAlign = Paint.Align.CENTER
                    textPaint.color = ContextCompat.getColor(context, android.R.color.white)
                    canvas.drawText(
                        text, rect.centerX().toFloat(),
                        baseline.toFloat(), textPaint
                    )
                }
            }
        }
    }

    /**
     * Draws the time label in the top third of the space below an hour's wind box. Labels for the
     * current hour, for midnight, and for even hours use different text. Alpha shows selected
     * (255), future (179) or past (77).
     */
    fun drawTime(canvas: Canvas, rect: Rect, index: Int) {
        val rect2 = Rect(rect.left, rect.bottom, rect.right, rect.bottom + bottomMargin / 3)
        val fontMetrics = timePaint.fontMetricsInt
        val baseline = (rect2.bottom + rect2.top - fontMetrics.bottom - fontMetrics.top) / 2
        timePaint.textAlign = Paint.Align.CENTER
        timePaint.textSize = dp2Px(12f).toFloat()
        val timeZone =
            TimeZone.getTimeZone("GMT" + tempList[index].timezone)
        // calendar takes the hour's own offset, so the day, hour and minute read below match the
        // text of timeString.
        calendar.timeZone = timeZone
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        format.timeZone = timeZone
        try {
            calendar.timeInMillis = format.parse(tempList[index].timeString)!!.time
        } catch (e: ParseException) {
            throw java.lang.RuntimeException(e)
        }
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        // The current time in the same zone, used for the future or past alpha and the
        // current-hour test.
        val timeZoneNow = Calendar.getInstance()
        timeZoneNow.timeZone = timeZone
        val dayNow = timeZoneNow[Calendar.DAY_OF_MONTH]
        val hourNow = timeZoneNow[Calendar.HOUR_OF_DAY]
        val minuteNow = timeZoneNow[Calendar.MINUTE]
        if (index == selectedIndex) {
            timePaint.alpha = 255
        } else if (calendar.timeInMillis > timeZoneNow.timeInMillis) {
            timePaint.alpha = 179
        } else {
            timePaint.alpha = 77
        }
        // Even indices label every hour. The current hour, matched by day of month and hour only,
        // shows the hourly_view_line string in bold at 14dp with full alpha.
        if (index % 2 == 0) {
            if (dayNow == day && hourNow == hour) {
                timePaint.isFakeBoldText = true
                timePaint.textSize = dp2Px(14f).toFloat()
                timePaint.color = Color.WHITE
                timePaint.alpha = 255
                canvas.drawText(
                    context.getString(R.string.hourly_view_line),
                    rect2.centerX().toFloat(), baseline.toFloat(), timePaint
                )
            } else {
                timePaint.textSize = dp2Px(12f).toFloat()
                timePaint.isFakeBoldText = false
                var time: String
                // Midnight gets a date label from DateUtils.formatDateLabel; other hours get
                // formatHourLabel. Both receive the same offset zone string.
                if (hour == 0 && minute == 0) {
                    val timeString = tempList[index].timeString
                    val timeZoneRaw = "GMT" + tempList[index].timezone
                    time = DateUtils.formatDateLabel(timeString, timeZoneRaw)
                } else {
                    val timeString = tempList[index].timeString
                    val timeZoneRaw = "GMT"
                    time = DateUtils.formatHourLabel(timeString, timeZoneRaw + tempList[index].timezone)
                }
                canvas.drawText(
                    time, rect2.centerX().toFloat(), baseline.toFloat(), timePaint
                )
            }
        } else if (dayNow == day && hourNow == hour) {
            timePaint.isFakeBoldText = true
            timePaint.textSize = dp2Px(14f).toFloat()
            timePaint.color = Color.WHITE
            timePaint.alpha = 255
            canvas.drawText(
                context.getString(R.string.hourly_view_line),
                rect2.centerX().toFloat(), baseline.toFloat(), timePaint
            )
        } else if (hour == 0 && minute == 0) {
            timePaint.isFakeBoldText = false
            timePaint.textSize = dp2Px(12f).toFloat()
            val timeString = tempList[index].timeString
            val timeZoneRaw = "GMT"
            val time = DateUtils.formatDateLabel(timeString, timeZoneRaw + tempList[index].timezone)
            canvas.drawText(
                time, rect2.centerX().toFloat(), baseline.toFloat(), timePaint
            )
        }
    }

    /**
     * Draws an hour's wind box: a rounded tint, a direction arrow and the speed text. Brightness
     * follows selection and whether the hour, taken from temp.time, is now or later.
     */
    fun drawWind(canvas: Canvas, rect: Rect, index: Int) {
        val temp = tempList[index]
        val timeZoneWind =
            TimeZone.getTimeZone("GMT" + tempList[index].timezone)
        calendar.timeZone = timeZoneWind
        calendar.timeInMillis = temp.time
        val timeZoneNow = Calendar.getInstance()
        timeZoneNow.timeZone = TimeZone.getTimeZone("GMT" + tempList[index].timezone)
        textPaint.isFakeBoldText = false
        textPaint.textSize = dp2Px(13f).toFloat()
        textPaint.color = Color.WHITE
        val rectWind =
            RectF(rect.left.toFloat(), rect.top.toFloat(),
                (rect.right - dp2Px(1f)).toFloat(), rect.bottom.toFloat())
        // Selected boxes get a stronger tint (77) and full-alpha text. Others get tint 16 and text
        // alpha 179 for now or later, and 77 for past.
        if (index == selectedIndex) {
            windyBoxPaint.alpha = 77
            textPaint.alpha = 255
            canvas.drawRoundRect(
                rectWind, dp2Px(3f).toFloat(), dp2Px(3f).toFloat(),
                windyBoxPaint
            )
        } else {
            if (calendar.timeInMillis >= timeZoneNow.timeInMillis) {
                textPaint.alpha = 179
            } else {
                textPaint.alpha = 77
            }
            windyBoxPaint.alpha = 16
            canvas.drawRoundRect(
                rectWind, dp2Px(3f).toFloat(), dp2Px(3f).toFloat(),
                windyBoxPaint
            )
        }
        // A 9dp square icon, 4dp from the box's left edge and vertically centered.
        val iconRect = Rect(
            rect.left + dp2Px(4f), rect.centerY() - dp2Px(4.5f),
            rect.left + dp2Px(13f), rect.centerY() + dp2Px(4.5f)
        )
        // Defaults to the south icon, so an unrecognised or missing direction still draws an
        // arrow. Each case accepts a letter code or its paired alternate string.
        var iconDrawable =
            ContextCompat.getDrawable(context, R.mipmap.wind_dir_s_icon) as BitmapDrawable?
        when (temp.windDirect) {
            "N", "北" -> {
                iconDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.wind_dir_n_icon) as BitmapDrawable?
            }

            "NE", "东北" -> {
                iconDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.wind_dir_ne_icon) as BitmapDrawable?
            }

            "E", "东" -> {
                iconDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.wind_dir_e_icon) as BitmapDrawable?
            }

            "SE", "东南" -> {
                iconDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.wind_dir_se_icon) as BitmapDrawable?
            }

            "S", "南" -> {
                iconDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.wind_dir_s_icon) as BitmapDrawable?
            }

            "SW", "西南" -> {
                iconDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.wind_dir_sw_icon) as BitmapDrawable?
            }

            "W", "西" -> {
                iconDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.wind_dir_w_icon) as BitmapDrawable?
            }

            "NW", "西北" -> {
                iconDrawable =
                    ContextCompat.getDrawable(context, R.mipmap.wind_dir_nw_icon) as BitmapDrawable?
            }
        }
        iconDrawable!!.bounds = iconRect
        // The bitmap is drawn with textPaint, so the icon takes the same alpha as the speed text.
        canvas.drawBitmap(iconDrawable.bitmap, null, iconRect, textPaint)
        val fontMetricsInt = textPaint.fontMetricsInt
        val baseline =
            (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2
        textPaint.textAlign = Paint.Align.CENTER
        val windSpeed = temp.windSpeed
        // The speed is centered 4dp right of the box center to leave room for the icon.
        canvas.drawText(
            windSpeed, (rect.centerX() + dp2Px(4f)).toFloat(),
            baseline.toFloat(), textPaint
        )
    }

    /**
     * Nothing is drawn until setData supplies hours. The fill goes first so the curve lies on top.
     * drawCurve then refreshes curveMeasure for the label and marker steps, and the lock panel is
     * drawn last so it covers the hours behind it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (tempList.isEmpty()) return
        drawBackground(canvas, tempList)
        drawCurve(canvas, tempList)
        drawWeatherLabels(canvas, tempList)
        // Each hour draws its marker, bar, wind box and time in turn. Only the selected index
        // draws a marker.
        for (index in tempList.indices) {
            drawTempMarker(canvas, index)
            drawAqiBox(canvas, tempList[index].windyBoxRect, index)
            drawWind(canvas, tempList[index].windyBoxRect, index)
            drawTime(canvas, tempList[index].windyBoxRect, index)
        }
        drawBottomPanel(canvas)
    }

    /**
     * The width ignores the spec and is always the margins plus one itemWidth per hour, so the
     * parent must allow horizontal scrolling. Example: 24 hours at 132px with 30px margins gives
     * 3228px. For a height of 800, topY is 133 and midY is 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        val h = viewHeight
        viewWidth = paddingLeft + paddingRight + itemWidth * hourCount

        setMeasuredDimension(viewWidth, h)
        topY = h / 6
        midY = h * 3 / 8
        bottomMargin = dp2Px(75f)
    }

    /**
     * Claims every ACTION_DOWN so the view keeps receiving the gesture, and reports the button on
     * the press itself, not on release. Other actions return false.
     */
    override fun onTouchEvent(
        event: MotionEvent,
    ): Boolean {
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                buttonRect?.let {
                    if (it.contains(x, y)) {
                        listener?.onButtonClick()
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Needs at least one element, since data[0] is read first. The given beans are stored and
     * changed in place. Their y values come from the topY, midY and viewHeight of the last
     * measure, so a later height change does not move them.
     */
    fun setData(data: List<TempBean>) {
        tempList.clear()
        minTemp = data[0].temp
        maxTemp = data[0].temp
        data.forEach {
            minTemp = Math.min(it.temp, minTemp)
            maxTemp = Math.max(it.temp, maxTemp)
        }
        hourCount = data.size
        selectedIndex = 3
        data.forEach { temp ->
            val left = paddingLeft + data.indexOf(temp) * itemWidth
            // Ending one px short of the next column leaves a one-px gap between neighbouring
            // boxes.
            val right = left + itemWidth - 1
            // Each hour's wind box is 22dp tall and sits directly above bottomMargin. The AQI bar,
            // fill baseline and time label are all placed relative to it.
            val top = viewHeight - bottomMargin - dp2Px(22f)
            val bottom = viewHeight - bottomMargin
            val windyBoxRect = Rect(left, top, right, bottom)
            temp.windyBoxRect = windyBoxRect
            // The temperature is truncated before mapping, while minTemp and maxTemp keep the
            // fraction. Example: 15.7 is placed as 15.
            val bitmap = tempToPoint(left, right, temp.temp.toInt())
            temp.tempPoint = bitmap
            tempList.add(temp)
        }
        // The measured width depends on hourCount, so a new layout pass is needed after the count
        // changes.
        requestLayout()
    }

    fun setHourlyViewListener(hourlyViewListener: HourlyViewListener) {
        listener = hourlyViewListener
    }

    /**
     * x is the current scroll offset and y the full scroll range. Their ratio places the marker,
     * and selectedIndex is updated before the redraw.
     */
    fun setScrollOffset(x: Float, y: Float) {
        scrollRange = y
        scrollOffset = x
        selectedIndex = indexAtScroll()
        invalidate()
    }

    /**
     * A functional interface, so callers can pass a lambda for the button press.
     */
    fun interface HourlyViewListener {
        fun onButtonClick()
    }
}
