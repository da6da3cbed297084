// Stand-in for Layer's DialogLayer (per.goweii.layer), which no registry here serves: content centred over the
// Activity (settings in dialog.ktx).
package per.goweii.layer.dialog;

import android.content.Context;

import per.goweii.layer.core.Layer;

public class DialogLayer extends Layer {

    public DialogLayer(Context context) {
        super(context);
    }
}
