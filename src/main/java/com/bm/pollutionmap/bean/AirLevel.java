/*
 * Lists the seven air-quality levels. Each has Chinese display text, a short string resource, a
 * resolved color and an integer AQI range for display. getFullResId maps the short string resource
 * to its longer counterpart.
 */
package com.bm.pollutionmap.bean;

import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.Map;

public enum AirLevel {

    /**
     * These ranges are whole numbers (0 to 50, 51 to 100, and so on). They are separate from the
     * AirIndex bands that AirBean uses for classification.
     */
    YOU("优", R.string.demon_air_you, R.color.demon_air_level_1, 0, 50),
    LIANG("良", R.string.text_level_2, R.color.demon_air_level_2, 51, 100),
    QING_WURAN("轻度污染", R.string.text_level_3, R.color.demon_air_level_3, 101, 150),
    ZHONG_WURAN("中度污染", R.string.demon_air_zhong_wuran, R.color.demon_air_level_4, 151, 200),
    ZHONGDU_WURAN("重度污染", R.string.text_level_5, R.color.demon_air_level_5, 201, 300),
    YANZHONG_WURAN("严重污染", R.string.demon_air_return, R.color.demon_air_level_6, 301, 499),
    BAOBIAO("爆表", R.string.text_level_7, R.color.demon_air_level_7, 500, 500);

    /**
     * The color is resolved from app resources when the enum class first initializes.
     * App.getInstance() must therefore already return a usable instance before any AirLevel is
     * touched.
     */
    private AirLevel(String text, int resId, int colorRes, int start, int end) {
        this.text = text;
        this.resId = resId;
        color = App.getInstance().getResources().getColor(colorRes);
        this.start = start;
        this.end = end;
    }

    public String text;
    public int resId;
    public int color;
    public int start;
    public int end;
    public Map<String, AirIndexValues> values;

    /**
     * Matches on the short resource id and falls back to returning that id unchanged. Each of the
     * seven levels here has its own case.
     */
    public int getFullResId() {
        switch (resId) {
            case R.string.demon_air_you:
                return R.string.demon_air_level_you_full;
            case R.string.text_level_2:
                return R.string.text_level_2_full;
            case R.string.text_level_3:
                return R.string.text_level_3_full;
            case R.string.demon_air_zhong_wuran:
                return R.string.demon_air_zhong_wuran_full;
            case R.string.text_level_5:
                return R.string.text_level_5_full;
            case R.string.demon_air_return:
                return R.string.demon_air_return_full;
            case R.string.text_level_7:
                return R.string.text_level_7_full;
        }
        return resId;
    }
}
