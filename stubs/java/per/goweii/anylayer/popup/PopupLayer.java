// Stand-in for AnyLayer 4.x's PopupLayer (per.goweii.anylayer), which no registry here serves: content placed next
// to a target view (below it unless aligned otherwise).
package per.goweii.anylayer.popup;

import android.view.View;

import per.goweii.anylayer.dialog.DialogLayer;

public class PopupLayer extends DialogLayer {

    /**
     * One value per enum here; AnyLayer's Align also has VERTICAL and further horizontal and
     * vertical placements.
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
    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        setAnchor(target, direction == Align.Direction.HORIZONTAL, inside);
        return this;
    }
}
