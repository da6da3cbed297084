// Stand-in for AnyLayer 4.x (per.goweii.anylayer), which no registry here serves: builds its layers on the Layer
// stand-in (per.goweii.layer.core.Layer), the same author's later library.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public final class AnyLayer {

    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }

    public static PopupLayer popup(View target) {
        return new PopupLayer(target);
    }
}
