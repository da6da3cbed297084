/*
 * LinearLayout container for share items. clearAllView removes any children. resetLayout,
 * setOnItemClickListener and setAdapter have empty bodies, apart from setAdapter calling
 * resetLayout, and both listener interfaces declare no methods.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayoutShareForListView extends LinearLayout {

    public MyLinearLayoutShareForListView(Context context) {
        super(context);
    }

    public MyLinearLayoutShareForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void resetLayout() {
    }

    /**
     * 清空所有的内容
     */
    public void clearAllView() {
        // The child-count check only skips removeAllViews when the layout is already empty.
        if (getChildCount() > 0) {
            removeAllViews();
        }
    }


    public void setOnItemClickListener(OnItemClickListener observer) {
    }

    public void setAdapter(LinearLayoutShareBaseAdapter adapter) {

        resetLayout();
    }

    public MNotifyDataSetChangedIF changedIF = new MNotifyDataSetChangedIF() {
    };

    public interface OnItemClickListener {
    }

    public interface MNotifyDataSetChangedIF {
    }
}
