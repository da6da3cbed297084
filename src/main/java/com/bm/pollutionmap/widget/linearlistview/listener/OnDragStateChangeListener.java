/*
 * Callback pair with no arguments for the start and the end of a drag.
 */
package com.bm.pollutionmap.widget.linearlistview.listener;

public interface OnDragStateChangeListener {

    /**
     * 开始拖拽
     */
    public void onStartDrag();

    /**
     * 结束拖拽
     */
    public void onStopDrag();
}
