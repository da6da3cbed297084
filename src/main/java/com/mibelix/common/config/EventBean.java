/*
 * Carries up to three int values as a LiveEvent, filled by one of three constructors: tabIndex
 * alone, tabIndex with type, or all three.
 */
package com.mibelix.common.config;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class EventBean implements LiveEvent {

    private int tabIndex;
    private int type;
    private int params;

    /**
     * type and params stay 0 here, so a receiver can't tell an unset value from an explicit 0.
     */
    public EventBean(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public EventBean(int tabIndex, int type) {
        this.tabIndex = tabIndex;
        this.type = type;
    }

    public EventBean(int tabIndex, int type,int params) {
        this.tabIndex = tabIndex;
        this.type = type;
        this.params = params;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getParams() {
        return params;
    }

    public void setParams(int params) {
        this.params = params;
    }
}
