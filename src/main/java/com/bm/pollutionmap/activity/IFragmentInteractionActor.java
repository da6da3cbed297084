/*
 * Lets a component accept action codes and handle them with a Bundle.
 */
package com.bm.pollutionmap.activity;

import android.os.Bundle;

public interface IFragmentInteractionActor {
    boolean receiveAction(int action);

    void handleAction(int action, Bundle arg);
}
