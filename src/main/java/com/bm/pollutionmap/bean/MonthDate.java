package com.bm.pollutionmap.bean;

/** One month's value of an index: a row of the same shape as the yearly ones. */
public class MonthDate extends AirYearData {
}
