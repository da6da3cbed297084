/*
 * Holds one observable boolean, so every screen that holds the same ViewModel instance sees the
 * same value.
 */
package com.galbenia.activity.config;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the main screen and the share tab: a true trigger means the messages were read, so
 * the red dots are cleared.
 */
public class MsgRedModel extends ViewModel {
    private final MutableLiveData<Boolean> stateTrigger = new MutableLiveData<>();

    public MutableLiveData<Boolean> getStateTrigger() {
        return stateTrigger;
    }

    public void triggerState(boolean state) {
        // setValue must run on the main thread, and it notifies observers even when the value is
        // unchanged.
        stateTrigger.setValue(state);
    }
}
