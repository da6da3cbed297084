/*
 * Callback that sends an action code and Bundle, tagged with a source string.
 */
package com.bm.pollutionmap.activity;

import android.os.Bundle;

public interface IFragmentInteractionListener {
    void sendAction(String source,int action, Bundle arg);
}
