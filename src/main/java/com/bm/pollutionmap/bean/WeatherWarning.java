package com.bm.pollutionmap.bean;

import java.io.Serializable;

public class WeatherWarning implements Serializable {
    public String id;
    public String name;
    public String color;
    public String imageName;
    public String warnUrl;
}
