// Stand-in for the multi-column list's adapter view base (com.handmark.pulltorefresh multicolumn), which no registry here serves: a scrolling adapter view with its own item click listener.
package com.handmark.pulltorefresh.library.multicolumn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Adapter;
import android.widget.ScrollView;

public abstract class InternalAdapterView<T extends Adapter> extends ScrollView {
    /** Item click listener: onItemClick(parent, view, position, id). */
    public interface OnItemClickListener {
        void onItemClick(InternalAdapterView<?> parent, View view, int position, long id);
    }

    private OnItemClickListener mOnItemClickListener;

    public InternalAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public boolean performItemClick(View view, int position, long id) {
        if (mOnItemClickListener == null) return false;
        playSoundEffect(SoundEffectConstants.CLICK);
        mOnItemClickListener.onItemClick(this, view, position, id);
        return true;
    }
}
