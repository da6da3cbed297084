// Stand-in for AnyLayer 4.x's DialogLayer (per.goweii.anylayer), which no registry here serves: content shown
// centred over the Activity.
package per.goweii.anylayer.dialog;

import android.content.Context;

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {

    /**
     * Only RIGHT; AnyLayer also has ALPHA, ZOOM, LEFT, TOP, BOTTOM.
     */
    public enum AnimStyle {
        /** The content slides in from the right. */
        RIGHT
    }

    public DialogLayer(Context context) {
        super(context);
    }

    public DialogLayer contentView(int layoutId) {
        setContentLayout(layoutId);
        return this;
    }

    public DialogLayer animStyle(AnimStyle style) {
        setSlideFromRight(style == AnimStyle.RIGHT);
        return this;
    }
}
