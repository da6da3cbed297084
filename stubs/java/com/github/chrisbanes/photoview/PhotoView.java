// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry here serves: an ImageView showing the whole image fitted to the view.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // There is no pinch or double-tap zoom here, unlike PhotoView.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
