/*
 * Adds to DataSetObserver two empty onChanged overloads, one for a list of changed positions and
 * one for a single position, for subclasses to override.
 */
package com.bm.pollutionmap.widget.linearlistview.adapter;

import android.database.DataSetObserver;

import java.util.ArrayList;

public class LinearDataSetObserver extends DataSetObserver {


    /**
     * 多个位置的数据更新的通知回调方法
     *
     * @param mIndexs 发生变化的位置
     */
    public void onChanged(ArrayList<Integer> mIndexs) {

    }

    /**
     * 单个位置的数据更新的通知回调方法
     *
     * @param mIndex 发生变化的位置
     */
    public void onChanged(int mIndex) {

    }
}
