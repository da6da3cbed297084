package com.bm.pollutionmap.bean;

public class WeatherInfo {
}
