/*
 * Maps a latitude/longitude pair to one of 14 rectangular region cells and returns the cell's id
 * and bounds as AreaData. Cells are tested in a fixed order and the first match wins. Each test
 * excludes the lower edge and includes the upper one. A point on a shared edge therefore belongs
 * to the cell lying below or west of it.
 */
package com.galbenia.activity.utils;

import com.galbenia.activity.bean.AreaData;

/**
 * 由经纬度获得当前的地区编号
 */
public class AreaIdUtil {
    /**
     * 获得当前经纬度所在的地区编号，以及该地区的最大最小的范围
     */
    public static AreaData getAreaIdByLatLng(double lat,double lng){
        // Returned when no cell matches: id "1" with all four bounds 0, which callers can tell
        // apart from the real cell 1 only by the zero bounds.
        String areaId="1";
        double min_lat=0,max_lat=0,min_lng=0,max_lng=0;
        // Example: lat 39.9, lng 116.4 fails cells 1 to 4 (longitude or latitude out of range) and
        // matches cell 5. A point at lng exactly 103.5, lat 30 falls in cell 1 because the
        // longitude test is inclusive there.
        if (lng>71&&lng<=103.5&&lat>21&&lat<=50){
            areaId="1";
            min_lat=21;
            min_lng=71;
            max_lat=50;
            max_lng=103.5;
        }else if (lng>103.5&&lng<=136&&lat>43.75&&lat<=54){
            areaId="2";
            min_lat=43.75;
            min_lng=103.5;
            max_lat=54;
            max_lng=136;
        }else if (lng>103.5&&lng<=109.5&&lat>35.25&&lat<=43.75){
            areaId="3";
            min_lat=35.25;
            min_lng=103.5;
            max_lat=43.75;
            max_lng=109.5;
        }else if (lng>109.5&&lng<=114.5&&lat>35.25&&lat<=43.75){
            areaId="4";
            min_lat=35.25;
            min_lng=109.5;
            max_lat=43.75;
            max_lng=114.5;
        }else if (lng>114.5&&lng<=118.5&&lat>37.5&&lat<=43.75){
            areaId="5";
            min_lat=37.5;
            min_lng=114.5;
            max_lat=43.75;
            max_lng=118.5;
        }else if (lng>114.5&&lng<=118.5&&lat>35.25&&lat<=37.5){
            areaId="6";
            min_lat=35.25;
            min_lng=114.5;
            max_lat=37.5;
            max_lng=118.5;
        }else if (lng>118.5&&lng<=126&&lat>35.25&&lat<=43.75){
            areaId="7";
            min_lat=35.25;
            min_lng=118.5;
            max_lat=43.75;
            max_lng=126;
        }else if (lng>103.5&&lng<=109.5&&lat>29&&lat<=35.25){
            areaId="8";
            min_lat=29;
            min_lng=103.5;
            max_lat=35.25;
            max_lng=109.5;
        }else if (lng>109.5&&lng<=114.5&&lat>29&&lat<=35.25){
            areaId="9";
            min_lat=29;
            min_lng=109.5;
            max_lat=35.25;
            max_lng=114.5;
        }else if (lng>114.5&&lng<=118.5&&lat>29&&lat<=35.25){
            areaId="10";
            min_lat=29;
            min_lng=114.5;
            max_lat=35.25;
            max_lng=118.5;
        }else if (lng>118.5&&lng<=126&&lat>29&&lat<=35.25){
            areaId="11";
            min_lat=29;
            min_lng=118.5;
            max_lat=35.25;
            max_lng=126;
        }else if (lng>103.5&&lng<=114.5&&lat>24.5&&lat<=29){
            areaId="12";
            min_lat=24.5;
            min_lng=103.5;
            max_lat=29;
            max_lng=114.5;
        }else if (lng>114.5&&lng<=126&&lat>24.5&&lat<=29){
            areaId="13";
            min_lat=24.5;
            min_lng=114.5;
            max_lat=29;
            max_lng=126;
        }else if (lng>103.5&&lng<=126&&lat>17&&lat<=24.5){
            areaId="14";
            min_lat=17;
            min_lng=103.5;
            max_lat=24.5;
            max_lng=126;
        }
        // Constructor argument order is id, min latitude, min longitude, max latitude, max
        // longitude.
        AreaData areaData=new AreaData(areaId,min_lat,min_lng, max_lat,max_lng);
        return  areaData ;
    }
}
