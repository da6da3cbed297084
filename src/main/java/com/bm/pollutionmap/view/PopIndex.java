/*
 * Wraps ListPop for the index list: the action that hears a choice can be given at construction or
 * later through any of three equivalent setters, and the list opens below an anchor either
 * stretched to its width or at its own width.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.view.View;

import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;

import java.util.List;

/**
 * The index chooser: a {@link ListPop} of index names that can also be shown as wide as its anchor.
 */
public class PopIndex extends ListPop {

    public PopIndex(Context context, List<IndexBean> list) {
        this(context, null, list);
    }

    public PopIndex(Context context, ActionInterfaceInt action, List<IndexBean> list) {
        super(context, action, list);
    }

    /**
     * Writes the action field inherited from ListPop; setAction and setIndexAction both come
     * through here.
     */
    public void setActionInterfaceInt(ActionInterfaceInt action) {
        this.action = action;
    }

    public void setAction(ActionInterfaceInt action) {
        setActionInterfaceInt(action);
    }

    public void setIndexAction(ActionInterfaceInt action) {
        setActionInterfaceInt(action);
    }

    /** Shows the list under the anchor, as wide as the anchor. */
    public void show(View anchor) {
        // Does nothing while already showing, so a second call neither reopens nor resizes it.
        if (!isShowing()) {
            setWidth(anchor.getWidth());
            showAsDropDown(anchor, 0, 0);
        }
    }

    public void showPop(View anchor) {
        show(anchor);
    }

    /** Shows the list under the anchor at its own width. */
    public void showAtOwnWidth(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor);
        }
    }
}
