/*
 * Fills one forecast row per WeatherBean with a day label, date, AQI range, day and night icons
 * and descriptions, temperatures and wind. Day icons, and night icons other than types 1 and 2,
 * are found at runtime by the name "weather_icon_N" in mipmap, where getWeatherType turns the
 * weather code into N. Every row's TempChart draws against the same mMinTemp/mMaxTemp range and
 * also receives the neighbouring items. setTempRange sets that range and rebinds all rows.
 */
package com.galbenia.activity.adapter

import android.widget.LinearLayout
import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.util.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.widget.weather.AqiGradientView
import com.galbenia.activity.widget.weather.TempChart

class WeatherForecastAdapter : BaseQuickAdapter<WeatherBean, BaseViewHolder>(R.layout.ipe_weather_forecast_layout) {
    /**
     * Shared lower and upper bounds for every row's temperature curve; both stay 0 until
     * setTempRange is called.
     */
    private var mMinTemp: Int = 0
    private var mMaxTemp: Int = 0

    override fun convert(holder: BaseViewHolder, item: WeatherBean) {

        // 设置星期，显示昨天、今天，明天，星期
        when (holder.bindingAdapterPosition) {
            // The label comes only from the adapter position, not from item.time, so the list has
            // to start with yesterday's entry; rows from position 3 onward use item.week.
            0 -> holder.setText(R.id.tv_week, context.getString(R.string.yesterday))
            1 -> holder.setText(R.id.tv_week, context.getString(R.string.today))
            2 -> holder.setText(R.id.tv_week, context.getString(R.string.tomorrow))
            else -> holder.setText(R.id.tv_week, context.getString(UIUtils.getWeekResId(item.week)))
        }

        //日期
        holder.setText(R.id.tv_date, item.time)

        //白天AQI 空气质量
        val aqiGradientView = holder.getView<AqiGradientView>(R.id.aqi_View)
        // A range is shown only when both levels are positive, e.g. levels 2 and 3 give the title
        // "良-轻度" and the gradient text "lowerValue-highValue"; otherwise the single
        // aqiValue/aqiLevel is used.
        val aqiTitle = if (item.aqiLowerLevel.toInt() > 0 && item.aqiHighLevel.toInt() > 0) {
            val aqi = "${getAqiLevel(item.aqiLowerLevel.toInt())}-${getAqiLevel(item.aqiHighLevel.toInt())}"
            aqiGradientView.setSetText("${item.aqiLowerValue}-${item.aqiHighValue}")
            aqiGradientView.setColorLevel(item.aqiLowerLevel.toInt(), item.aqiHighLevel.toInt())
            aqi
        } else {
            // A value of zero or less clears the text instead of showing "0".
            if (item.aqiValue.toInt() > 0) {
                aqiGradientView.setSetText(item.aqiValue.toString())
            } else {
                aqiGradientView.setSetText("")
            }
            if (item.aqiLevel.toInt() > 0) {
                val aqi = getAqiLevel(item.aqiLevel.toInt())
                aqiGradientView.setColorLevel(item.aqiLevel.toInt(), item.aqiLevel.toInt())
                aqi
            } else {
                // With no known level the gradient gets colour level 0 and the title becomes "-".
                aqiGradientView.setColorLevel(0, 0)
                "-"
            }
        }
        holder.setText(R.id.tv_aqi_title, aqiTitle)
        // A blank or whitespace-only pollutant shows "-" so the field never looks empty.
        if (item.pollutant.isBlank()) holder.setText(R.id.tv_aqi_type, "-") else holder.setText(
            R.id.tv_aqi_type, item.pollutant
        )
        // 白天天气描述
        if (item.weatherState != null) holder.setText(R.id.tv_day_desc, item.weatherState!!.resId)
        // 白天天气图标
        if (item.weatherNum != null) {
            // Any code that getWeatherType does not list maps to 0, so the name looked up is
            // "weather_icon_0".
            val stateNameStr = "weather_icon_${getWeatherType(item.weatherNum!!.toInt())}"
            holder.setImageResource(
                R.id.iv_day,
                App.instance.resources.getIdentifier(stateNameStr, "mipmap", App.instance.packageName)
            )
        }
        // 最高温
        holder.setText(R.id.tv_temp_max, "${item.topTemp}°")

        //曲线
        val tempChart = holder.getView<TempChart>(R.id.tempChart)
        // The previous and next items are passed, or null at the first and last positions, so each
        // chart knows its neighbours' values; the shared min/max keeps all rows on one vertical
        // scale.
        tempChart.setData(mMinTemp, mMaxTemp,
            if (holder.bindingAdapterPosition == 0) null else data[holder.bindingAdapterPosition - 1], item,
            if (holder.bindingAdapterPosition == data.size - 1) null else data[holder.bindingAdapterPosition + 1])
        // 晚上温度
        holder.setText(R.id.tv_temp_min, "${item.bottomTemp}°")

        // 晚上天气图标
        if (item.weatherNightNum != null) {
            val weatherNightNum = getWeatherType(item.weatherNightNum!!.toInt())
            when (weatherNightNum) {
                1 -> {
                    // Types 1 and 2 have dedicated night drawables; every other type reuses the
                    // mipmap icon found by name.
                    holder.setImageResource(R.id.iv_night, R.drawable.weather_icon_night_qing)
                }
                2 -> {
                    holder.setImageResource(R.id.iv_night, R.drawable.weather_icon_night_yin)
                }

                else -> {
                    val stateNameStr = "weather_icon_${weatherNightNum}"
                    holder.setImageResource(
                        R.id.iv_night,
                        App.instance.resources.getIdentifier(stateNameStr, "mipmap", App.instance.packageName)
                    )
                }
            }
        }


        // 晚上天气描述
        if (item.weatherNightState != null) holder.setText(R.id.tv_night_desc, item.weatherNightState!!.resId)
        // 白天风向与风速
        holder.setText(R.id.tv_wind, item.wind)
        holder.setText(R.id.tv_wind_scale, item.windspeed)
        // 晚上风向与风速
        holder.setText(R.id.tv_night_wind, item.nightWind)
        holder.setText(R.id.tv_night_wind_scale, item.nightWindspeed)
        //透明度
        if (holder.bindingAdapterPosition < 1) {
            // Alpha is set in both branches because view holders are recycled, so a reused row has
            // to be reset to fully opaque.
            holder.getView<LinearLayout>(R.id.llt_root_view).alpha = 0.5f
        } else {
            holder.getView<LinearLayout>(R.id.llt_root_view).alpha = 1f
        }

        val staff = SpUtils.getInstance().decodeInt("user_level")
        if (staff == 1 || staff == null) {
        }

    }

    /**
     * Every row's curve depends on this range, so the whole list is rebound rather than a single
     * item.
     */
    fun setTempRange(minTemp: Int, maxTemp: Int) {
        mMinTemp = minTemp
        mMaxTemp = maxTemp
        notifyDataSetChanged()
    }

    //1-优 2-良 3-轻度 4-中度 5-重度 6-严重 7-爆表
    fun getAqiLevel(aqiLevel: Int): String = when (aqiLevel) {
        // Any level outside 1 to 7, including 0, falls through to "-", the same placeholder used
        // for the AQI title.
        1 -> "优"
        2 -> "良"
        3 -> "轻度"
        4 -> "中度"
        5 -> "重度"
        6 -> "严重"
        7 -> "爆表"
        else -> "-"
    }
/*
天气代码
0 晴
1 大部分晴朗
2 多云
3 阴天
4 雾
5 雨
6 阴雨
7 阵雨
8 雷雨
9 雨夹雪
10 小雪
11 雪
12 暴雪
13 冰雹
14 沙尘暴
15 龙卷风
16 雨（服务上使用）
17 台风
18 沙尘
19 浮尘
20 扬尘
21 中雨
22 阵雨
23 大雨
24 小雪
25 大雪
26 强沙尘
27 强雷雨
28 雨凇
29 雷阵雨
30 飑
31 强浮尘
32 雷雨
33 暴风雪
 */

    fun getWeatherType(weatherNum: Int): Int =
        when (weatherNum) {
            // Several codes share one icon number, e.g. 8, 19, 22 and 32 all return 6; unlisted
            // codes return 0.
            0 -> 1//晴
            1 -> 2//大部晴朗
            2 -> 3//多云
            3, 4 -> 4//阴
            7, 21 -> 5//阵雨
            8, 19, 22, 32 -> 6//雷阵雨
            9, 23 -> 7//雨夹雪
            10, 11, 12, 24, 25 -> 8//小雪
            13, 15, 27, 33 -> 12//暴雪
            14, 26 -> 11//沙尘天
            16, 17, 28 -> 13//雨凇
            18 -> 19//沙尘
            20, 29 -> 17//雷暴
            30 -> 15//飑
            31 -> 10//浮尘
            5 -> 18//阴雨
            6 -> 14//雨
            53 -> 9//雨
            57, 58 -> 19//冻雨
            60 -> 16//雨
            64 -> 10//小到中雨
            else -> 0//未知天气
        }

}
