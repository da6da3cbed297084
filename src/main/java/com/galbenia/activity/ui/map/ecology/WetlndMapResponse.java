/*
 * Callback for a wetland map request whose hooks default to no-ops; subclasses must implement
 * onSuccess to receive the points.
 */
package com.galbenia.activity.ui.map.ecology;

import java.util.List;

/**
 * Answer of a wetland map request: before it goes out, its points, its failure, and the end either
 * way.
 */
public abstract class WetlndMapResponse {

    public void beforeRequest() {
    }

    public abstract void onSuccess(List<? extends WetBaseBean<?>> list);

    public void onFailed(String msg) {
    }

    public void onCompleted() {
    }
}
