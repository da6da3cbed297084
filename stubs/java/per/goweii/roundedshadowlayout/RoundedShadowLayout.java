// Stand-in for RoundedShadowLayout (per.goweii.roundedshadowlayout), which no registry here serves: a plain FrameLayout.
package per.goweii.roundedshadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedShadowLayout extends FrameLayout {

    public RoundedShadowLayout(Context context) {
        super(context);
    }

    public RoundedShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
