// Stand-in for Layer (per.goweii.layer), which no registry here serves: the part the dialog, popup and guide layers
// (and the AnyLayer stand-in) share. A layer is a full-size FrameLayout added over the Activity's content view that
// holds the content view; taps outside the content and the back key dismiss it unless turned off.
package per.goweii.layer.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Layer {

    public interface Listener {
        void on(Layer layer);
    }

    public static final int INIT = 0, BIND = 1, SHOWING = 2, SHOWN = 3, DISMISSING = 4, DISMISSED = 5;
    private static final int DIM_COLOR = 0x99000000;

    protected final Activity activity;
    protected final FrameLayout container;
    private final List<List<Listener>> listeners = new ArrayList<>();
    private final List<Integer> dismissIds = new ArrayList<>();
    private int layoutId;
    private View content;
    private boolean cancelOutside = true;
    private boolean cancelBack = true;
    private boolean slideFromRight;
    private View anchor;
    private boolean beside;
    private boolean inside = true;

    public Layer(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("A layer needs an Activity context");
        }
        activity = (Activity) context;
        for (int i = 0; i <= DISMISSED; i++) {
            listeners.add(new ArrayList<>());
        }
        container = new FrameLayout(activity);
        container.setFocusableInTouchMode(true);
        container.setOnClickListener(v -> {
            if (cancelOutside) {
                dismiss();
            }
        });
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelBack) {
                dismiss();
            }
            return true;
        });
    }

    public void setContentLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    public void addListener(int event, Listener listener) {
        listeners.get(event).add(listener);
    }

    public void addDismissId(int id) {
        dismissIds.add(id);
    }

    public void setCancelOutside(boolean cancel) {
        cancelOutside = cancel;
    }

    public void setCancelBack(boolean cancel) {
        cancelBack = cancel;
    }

    public void setDim(boolean dim) {
        container.setBackgroundColor(dim ? DIM_COLOR : 0);
    }

    public void setSlideFromRight(boolean slide) {
        slideFromRight = slide;
    }

    /** Places the content below the anchor, or left of it and centred on it when beside; inside keeps it in the layer. */
    public void setAnchor(View anchor, boolean beside, boolean inside) {
        this.anchor = anchor;
        this.beside = beside;
        this.inside = inside;
    }

    protected View createContent(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    /** Called once the content is laid out, before it is drawn. */
    protected void onPlace() {
        if (anchor == null) {
            return;
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        anchor.getLocationInWindow(at);
        container.getLocationInWindow(origin);
        int w = content.getWidth();
        int h = content.getHeight();
        int x = at[0] - origin[0] - (beside ? w : 0);
        int y = at[1] - origin[1] + (beside ? (anchor.getHeight() - h) / 2 : anchor.getHeight());
        if (inside) {
            x = Math.max(0, Math.min(x, container.getWidth() - w));
            y = Math.max(0, Math.min(y, container.getHeight() - h));
        }
        content.setX(x);
        content.setY(y);
    }

    public View getContent() {
        return content;
    }

    /** The layer's view; here the content view it holds. */
    public View getChild() {
        return content;
    }

    public <V extends View> V requireViewById(int id) {
        V view = content == null ? null : content.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view with id " + id + " in the layer");
        }
        return view;
    }

    public boolean isShown() {
        return container.getParent() != null;
    }

    public void show() {
        if (isShown()) {
            return;
        }
        if (content == null) {
            content = createContent(LayoutInflater.from(activity), container);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
            if (anchor != null) {
                lp.gravity = Gravity.TOP | Gravity.START;
            } else if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = Gravity.CENTER;
            }
            content.setClickable(true);
            container.addView(content);
            for (int id : dismissIds) {
                View view = content.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(v -> dismiss());
                }
            }
            fire(INIT);
        }
        ViewGroup parent = activity.findViewById(android.R.id.content);
        parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.requestFocus();
        fire(BIND);
        fire(SHOWING);
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                onPlace();
                // Sliding from the right is the only animation here, and SHOWN fires as the slide
                // starts. Layer fires SHOWN only after its in-animation ends, and its dialogs
                // animate by default.
                if (slideFromRight) {
                    float to = content.getTranslationX();
                    content.setTranslationX(to + content.getWidth());
                    content.animate().translationX(to).setDuration(200);
                }
                fire(SHOWN);
                return true;
            }
        });
    }

    /**
     * Removal is immediate here, so DISMISSING and DISMISSED fire back to back. Layer plays its
     * out-animation between the two.
     */
    public void dismiss() {
        if (!isShown()) {
            return;
        }
        fire(DISMISSING);
        ((ViewGroup) container.getParent()).removeView(container);
        fire(DISMISSED);
    }

    private void fire(int event) {
        for (Listener listener : new ArrayList<>(listeners.get(event))) {
            listener.on(this);
        }
    }
}
