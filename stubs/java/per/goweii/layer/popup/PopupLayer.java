// Stand-in for Layer's PopupLayer (per.goweii.layer), which no registry here serves: content placed next to a target
// view (below it unless aligned otherwise).
package per.goweii.layer.popup;

import android.view.View;

import per.goweii.layer.dialog.DialogLayer;

public class PopupLayer extends DialogLayer {

    /**
     * One value per enum here, and setAlign ignores horizontal and vertical. Layer's Align also
     * has VERTICAL and other placements.
     */
    public static final class Align {
        public enum Direction { HORIZONTAL }

        public enum Horizontal { TO_LEFT }

        public enum Vertical { CENTER }

        private Align() {
        }
    }

    private final View target;

    public PopupLayer(View target) {
        super(target.getContext());
        this.target = target;
        setAnchor(target, false, true);
    }

    /** HORIZONTAL, TO_LEFT, CENTER: left of the target, centred on it; inside keeps it within the layer. */
    public PopupLayer setAlign(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        setAnchor(target, direction == Align.Direction.HORIZONTAL, inside);
        return this;
    }

    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        return setAlign(direction, horizontal, vertical, inside);
    }

    public PopupLayer setOutsideTouchToDismiss(boolean dismiss) {
        setCancelOutside(dismiss);
        return this;
    }
}
