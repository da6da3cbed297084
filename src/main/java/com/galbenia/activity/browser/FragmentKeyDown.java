package com.galbenia.activity.browser;

import android.view.KeyEvent;

/**
 * Used to invoke the event of the corresponding fragment in the replacer
 */
public interface FragmentKeyDown {
    /**
     * Returns true when the fragment consumed the key event.
     */
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
