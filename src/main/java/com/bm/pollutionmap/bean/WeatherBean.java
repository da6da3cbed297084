package com.bm.pollutionmap.bean;

import com.galbenia.activity.R;
import java.io.Serializable;
import java.util.Calendar;

public class WeatherBean implements Serializable {
    public String cityId;
    public String week;
    public String time;
    public String weatherNum;
    public String weatherNightNum;
    public String dayNum;
    public String nightNum;
    public String weatherCode;
    public WState weatherState;
    public WState weatherNightState;
    public String currentTemp;
    public String topTemp;
    public String bottomTemp;
    public String wind;
    public String windspeed;
    public String nightWind;
    public String nightWindspeed;
    public String humidity;
    public String pa;
    public String desc;
    public String ziWaiXian;
    public String sunRise;
    public String sunSet;
    public String allIcon;
    public String aqiLevel;
    public String aqiValue;
    public String aqiLowerLevel;
    public String aqiHighLevel;
    public String aqiLowerValue;
    public String aqiHighValue;
    public String pollutant;

    public String getWeatherNum() {
        return weatherNum;
    }

    public String getWeatherNightNum() {
        return weatherNightNum;
    }

    /** The code is a WState value; it sets the state of that value too. */
    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
        for (WState s : WState.values()) {
            if (String.valueOf(s.value()).equals(weatherCode)) weatherState = s;
        }
    }

    public static boolean isDayOn(WeatherBean weather) {
        int rise = minutes(weather == null ? null : weather.sunRise, 6 * 60);
        int set = minutes(weather == null ? null : weather.sunSet, 18 * 60);
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        return now >= rise && now < set;
    }

    private static int minutes(String hhmm, int def) {
        try {
            String[] s = hhmm.trim().split(":");
            return Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1]);
        } catch (Exception e) {
            return def;
        }
    }

    public enum WState {
        QING(0, "晴", R.string.weather_qing),
        DUOYUN(1, "多云", R.string.weather_duoyun),
        YIN(2, "阴", R.string.weather_yin),
        YU_ZHEN(3, "阵雨", R.string.weather_yu_zhen),
        YU_LEI_ZHEN(4, "雷阵雨", R.string.weather_yu_lei_zhen),
        BING_BAO(5, "雷阵雨伴有冰雹", R.string.weather_bing_bao),
        YU_JIA_XUE(6, "雨夹雪", R.string.weather_yu_jia_xue),
        YU_XIAO(7, "小雨", R.string.weather_yu_xiao),
        YU_ZHONG(8, "中雨", R.string.weather_yu_zhong),
        YU_DA(9, "大雨", R.string.weather_yu_da),
        YU_BAO(10, "暴雨", R.string.weather_yu_bao),
        YU_DA_BAO(11, "大暴雨", R.string.weather_yu_da_bao),
        YU_TE_DA_BAO(12, "特大暴雨", R.string.weather_yu_te_da_bao),
        XUE_ZHEN(13, "阵雪", R.string.weather_xue_zhen),
        XUE_XIAO(14, "小雪", R.string.weather_xue_xiao),
        XUE_ZHONG(15, "中雪", R.string.weather_xue_zhong),
        XUE_DA(16, "大雪", R.string.weather_xue_da),
        XUE_BAO(17, "暴雪", R.string.weather_xue_bao),
        WU(18, "雾", R.string.weather_wu),
        YU_DONG(19, "冻雨", R.string.weather_yu_dong),
        SHA_CHEN_BAO(20, "沙尘暴", R.string.weather_sha_chen_bao),
        YU_XIAO_DAO_ZHONG(21, "小到中雨", R.string.weather_yu_xiao_dao_zhong),
        YU_ZHONG_DAO_DA(22, "中到大雨", R.string.weather_yu_zhong_dao_da),
        YU_DA_DAO_BAO(23, "大到暴雨", R.string.weather_yu_da_dao_bao),
        YU_BAO_DAO_DABAO(24, "暴雨到大暴雨", R.string.weather_yu_bao_dao_dabao),
        YU_DABAO_DAO_TEDA(25, "大暴雨到特大暴雨", R.string.weather_yu_dabao_dao_teda),
        XUE_XIAO_DAO_ZHONG(26, "小到中雪", R.string.weather_xue_xiao_dao_zhong),
        XUE_ZHONG_DAO_DA(27, "中到大雪", R.string.weather_xue_zhong_dao_da),
        XUE_DA_DAO_BAO(28, "大到暴雪", R.string.weather_xue_da_dao_bao),
        FU_CHEN(29, "浮尘", R.string.weather_fu_chen),
        YANG_SHA(30, "扬沙", R.string.weather_yang_sha),
        QIANG_SHA_CHEN_BAO(31, "强沙尘暴", R.string.weather_qiang_sha_chen_bao),
        MAI(53, "霾", R.string.weather_mai),
        MAI_ZHONG(54, "中度霾", R.string.weather_mai_zhong),
        MAI_ZHONGDU(55, "重度霾", R.string.weather_mai_zhongdu),
        MAI_YANZHONG(56, "严重霾", R.string.weather_mai_yanzhong),
        WU_DA(57, "大雾", R.string.weather_wu_da),
        WU_TEQIANG(58, "特强浓雾", R.string.weather_wu_teqiang),
        YU(301, "雨", R.string.weather_yu),
        XUE(302, "雪", R.string.weather_xue);

        private final int value;
        private final String name;
        private final int resId;

        WState(int value, String name, int resId) {
            this.value = value;
            this.name = name;
            this.resId = resId;
        }

        public int value() {
            return value;
        }

        public String getName() {
            return name;
        }

        public int getResId() {
            return resId;
        }
    }
}
