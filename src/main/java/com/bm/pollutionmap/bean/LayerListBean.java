/*
 * Pairs a message string with a list of IndustryInfo entries, both public and null until assigned.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class LayerListBean {
    public String message;
    public List<IndustryInfo> list;
}
