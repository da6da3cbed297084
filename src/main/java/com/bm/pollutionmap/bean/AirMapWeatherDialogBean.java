/*
 * Groups what one page of the weather dialog shows: a page title, a list of current-weather
 * entries and a list of forecast entries. The two nested static classes carry the values for each
 * entry. The outer lists are public fields with matching accessors, so they can be set either way.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

/**
 * ------------描述-----------
 * 天气选项弹窗 ViewPager page项bean
 */
public class AirMapWeatherDialogBean {

    /**
     * Left null until set; no empty list is created here, so readers must check before iterating.
     */
    public List<AirMapCurrentWeatherBean> airMapCurrentWeatherBeans;
    public List<AirMapWeatherBean> airMapWeatherBeans;
    public String itemTitle;

    /**
     * One current-weather entry: temperature, description and time kept as text, plus two icon
     * fields of different types.
     */
    public static class AirMapCurrentWeatherBean {
        private String currentTemp;//当前温度
        private String currentWeather;//当前天气
        private String currentTime;//当前时间
        private String allIcon;//图标
        /**
         * An int icon kept beside the string allIcon. The class sets neither from the other, so
         * callers fill each one separately.
         */
        private int currentTempIcon;

        public int getCurrentTempIcon() {
            return currentTempIcon;
        }

        public void setCurrentTempIcon(int currentTempIcon) {
            this.currentTempIcon = currentTempIcon;
        }

        public String getAllIcon() {
            return allIcon;
        }

        public void setAllIcon(String allIcon) {
            this.allIcon = allIcon;
        }

        public String getCurrentTemp() {
            return currentTemp;
        }

        public void setCurrentTemp(String currentTemp) {
            this.currentTemp = currentTemp;
        }

        public String getCurrentWeather() {
            return currentWeather;
        }

        public void setCurrentWeather(String currentWeather) {
            this.currentWeather = currentWeather;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }
    }

    /**
     * One forecast day: date text, weekday, daytime weather and temperature, night temperature, an
     * int day icon and an int air-quality grade.
     */
    public static class AirMapWeatherBean {
        private String time;//时间
        private String week;//星期
        private String dayWeather;//白天天气
        private String dayTemp;//白天气温
        private int dayIcon;
        private String nightTemp;//夜晚气温
        /**
         * Stored as an int, unlike the string temperatures, so a grade that was never set reads as
         * 0.
         */
        private int airqualitygrade;//空气质量


        public int getDayIcon() {
            return dayIcon;
        }

        public void setDayIcon(int dayIcon) {
            this.dayIcon = dayIcon;
        }


        public int getAirqualitygrade() {
            return airqualitygrade;
        }

        public void setAirqualitygrade(int airqualitygrade) {
            this.airqualitygrade = airqualitygrade;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getDayWeather() {
            return dayWeather;
        }

        public void setDayWeather(String dayWeather) {
            this.dayWeather = dayWeather;
        }

        public String getDayTemp() {
            return dayTemp;
        }

        public void setDayTemp(String dayTemp) {
            this.dayTemp = dayTemp;
        }


        public String getNightTemp() {
            return nightTemp;
        }

        public void setNightTemp(String nightTemp) {
            this.nightTemp = nightTemp;
        }


    }

    public List<AirMapCurrentWeatherBean> getAirMapCurrentWeatherBeans() {
        return airMapCurrentWeatherBeans;
    }

    public void setAirMapCurrentWeatherBeans(List<AirMapCurrentWeatherBean> airMapCurrentWeatherBeans) {
        this.airMapCurrentWeatherBeans = airMapCurrentWeatherBeans;
    }

    public List<AirMapWeatherBean> getAirMapWeatherBeans() {
        return airMapWeatherBeans;
    }


    public void setAirMapWeatherBeans(List<AirMapWeatherBean> airMapWeatherBeans) {
        this.airMapWeatherBeans = airMapWeatherBeans;
    }


    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
