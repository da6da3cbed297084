/*
 * Holds a msg string and two string lists, list and listSource. Both lists are kept by reference
 * as given and are null until set.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class ForecastBean {
    private String msg;
    private List<String> list;
    /**
     * Separate from list, so nothing here keeps the two lists the same length; a caller pairing
     * them by index must check both sizes.
     */
    private List<String> listSource;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getListSource() {
        return listSource;
    }

    public void setListSource(List<String> listSource) {
        this.listSource = listSource;
    }
}
