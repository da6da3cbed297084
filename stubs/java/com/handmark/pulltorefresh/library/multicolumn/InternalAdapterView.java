// Stand-in for the multi-column list's adapter view base (com.handmark.pulltorefresh multicolumn), which no registry here serves: a scrolling adapter view with its own item click listener (callers name it c, its method a).
package com.handmark.pulltorefresh.library.multicolumn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Adapter;
import android.widget.ScrollView;

public abstract class InternalAdapterView<T extends Adapter> extends ScrollView {
    /** Item click listener: a(parent, view, position, id). */
    public interface c {
        void a(InternalAdapterView<?> parent, View view, int position, long id);
    }

    private c mOnItemClickListener;

    public InternalAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(c listener) {
        mOnItemClickListener = listener;
    }

    public boolean performItemClick(View view, int position, long id) {
        if (mOnItemClickListener == null) return false;
        playSoundEffect(SoundEffectConstants.CLICK);
        mOnItemClickListener.a(this, view, position, id);
        return true;
    }
}
