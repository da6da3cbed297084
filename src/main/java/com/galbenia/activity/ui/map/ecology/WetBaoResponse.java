/*
 * Callback for a wetland report detail request whose hooks default to no-ops; subclasses must
 * implement onSuccess.
 */
package com.galbenia.activity.ui.map.ecology;

import com.bm.pollutionmap.bean.WetBobaoBean;

/**
 * Answer of the wetland report (bobao) detail request.
 */
public abstract class WetBaoResponse {

    public void beforeRequest() {
    }

    public abstract void onSuccess(WetBobaoBean bean);

    public void onFailed(String msg) {
    }

    public void onCompleted() {
    }
}
