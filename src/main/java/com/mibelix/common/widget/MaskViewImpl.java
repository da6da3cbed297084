/*
 * Implementers supply a mask view and a float rectangle through two getters.
 */
package com.mibelix.common.widget;

import android.graphics.RectF;
import android.view.View;

public interface MaskViewImpl {
    View getMaskView();
    RectF getMaskRect();
}
