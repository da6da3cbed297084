// Stand-in for Layer's GuideLayer (per.goweii.layer), which no registry here serves: dims the Activity except the
// mapped target views and shows each mapping's guide view centred on its target.
package per.goweii.layer.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.layer.core.Layer;
import per.goweii.layer.dialog.DialogLayer;

public class GuideLayer extends DialogLayer {

    public interface OnClickListener {
        void onClick(Layer layer, View view);
    }

    /**
     * Align has just CENTER here, and the Mapping setters ignore it, so guides are always centred.
     * Layer's GuideLayer has further placements.
     */
    public static final class Align {
        public enum Horizontal { CENTER }

        public enum Vertical { CENTER }

        private Align() {
        }
    }

    /** One target view and the guide layout shown on it. */
    public static class Mapping {
        private View target;
        private int layoutId;
        private OnClickListener listener;
        private View guide;

        public Mapping setTargetView(View target) {
            this.target = target;
            return this;
        }

        public Mapping setGuideView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Mapping setHorizontalAlign(Align.Horizontal horizontal) {
            return this;
        }

        public Mapping setVerticalAlign(Align.Vertical vertical) {
            return this;
        }

        public Mapping addOnClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    private static final int DIM_COLOR = 0xB3000000;

    private final List<Mapping> mappings = new ArrayList<>();
    private final Path dim = new Path();
    private final Paint paint = new Paint();

    public GuideLayer(Context context) {
        super(context);
        paint.setColor(DIM_COLOR);
        dim.setFillType(Path.FillType.EVEN_ODD);
    }

    public GuideLayer addMapping(Mapping mapping) {
        mappings.add(mapping);
        return this;
    }

    @Override
    protected View createContent(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout layout = new FrameLayout(activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                canvas.drawPath(dim, paint);
                super.dispatchDraw(canvas);
            }
        };
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Mapping mapping : mappings) {
            mapping.guide = inflater.inflate(mapping.layoutId, layout, false);
            ((FrameLayout.LayoutParams) mapping.guide.getLayoutParams()).gravity = Gravity.TOP | Gravity.START;
            if (mapping.listener != null) {
                mapping.guide.setOnClickListener(v -> mapping.listener.onClick(this, v));
            }
            layout.addView(mapping.guide);
        }
        return layout;
    }

    @Override
    protected void onPlace() {
        View content = getContent();
        int[] origin = new int[2];
        int[] at = new int[2];
        content.getLocationInWindow(origin);
        dim.reset();
        dim.addRect(0, 0, content.getWidth(), content.getHeight(), Path.Direction.CW);
        for (Mapping mapping : mappings) {
            mapping.target.getLocationInWindow(at);
            int left = at[0] - origin[0];
            int top = at[1] - origin[1];
            dim.addRect(left, top, left + mapping.target.getWidth(), top + mapping.target.getHeight(), Path.Direction.CW);
            mapping.guide.setX(left + (mapping.target.getWidth() - mapping.guide.getWidth()) / 2f);
            mapping.guide.setY(top + (mapping.target.getHeight() - mapping.guide.getHeight()) / 2f);
        }
        content.invalidate();
    }
}
