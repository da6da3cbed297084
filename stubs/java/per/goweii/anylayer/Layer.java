// Stand-in for AnyLayer 4.x's Layer (per.goweii.anylayer), which no registry here serves: listeners and view look-ups
// over the Layer stand-in.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

public class Layer extends per.goweii.layer.core.Layer {

    public interface OnInitializeListener {
        void onInit(Layer layer);
    }

    public interface OnShowListener {
        void onShowing(Layer layer);

        void onShown(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    public Layer(Context context) {
        super(context);
    }

    public Layer onInitialize(OnInitializeListener listener) {
        addListener(INIT, l -> listener.onInit(this));
        return this;
    }

    public Layer onClickToDismiss(int... ids) {
        for (int id : ids) {
            addDismissId(id);
        }
        return this;
    }

    public Layer onShowListener(OnShowListener listener) {
        addListener(SHOWING, l -> listener.onShowing(this));
        addListener(SHOWN, l -> listener.onShown(this));
        return this;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        addListener(DISMISSING, l -> listener.onDismissing(this));
        addListener(DISMISSED, l -> listener.onDismissed(this));
        return this;
    }

    public View getContentView() {
        return getContent();
    }

    public <V extends View> V getView(int id) {
        View content = getContent();
        return content == null ? null : content.findViewById(id);
    }

    public <V extends View> V requireView(int id) {
        return requireViewById(id);
    }
}
