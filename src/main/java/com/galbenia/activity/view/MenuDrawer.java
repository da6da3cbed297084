/*
 * Wraps an activity's content so it can slide sideways over a menu. attach moves the existing
 * content into the drawer, and setMenuView places the menu beneath it. Touch handling and settle
 * then move the content's horizontal translation between 0 (closed) and the menu width (open).
 */
package com.galbenia.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galbenia.activity.location.LocationHelper;
import com.galbenia.myinterface.IMyLocationChanged;

/**
 * The side menu behind an activity's content: dragging the content (touch mode 2 anywhere, 1 from the edge, 0 off)
 * or toggleMenu uncovers it; opening hands the listener the current location. State: 0 closed, 1 closing,
 * 2 dragging, 4 opening, 8 open.
 */
@SuppressLint("ViewConstructor")
public class MenuDrawer extends FrameLayout {

    public enum Type {BEHIND, STATIC, OVERLAY}

    public static final boolean USE_TRANSLATIONS = true;
    public static final int STATE_CLOSED = 0, STATE_CLOSING = 1, STATE_DRAGGING = 2, STATE_OPENING = 4, STATE_OPEN = 8;

    private final Activity activity;
    private final FrameLayout menuContainer;
    private final FrameLayout contentContainer;
    private final int direction;
    private final int touchSlop;
    private IMyLocationChanged locationListener;
    private View activeView;
    private float downX, lastX;
    private boolean dragging;
    private int touchMode = 2;
    private int drawerState = STATE_CLOSED;

    private MenuDrawer(Activity activity, Position position) {
        super(activity);
        this.activity = activity;
        // direction is -1 for a right-hand menu and 1 otherwise. Multiplying by it lets the same
        // offset arithmetic serve both sides.
        direction = position == Position.RIGHT ? -1 : 1;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        menuContainer = new FrameLayout(activity);
        contentContainer = new FrameLayout(activity);
        addView(menuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The content is added last, so it draws above the menu and hides it until moved.
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static MenuDrawer attach(Activity activity, Type type, Position position, int dragMode) {
        MenuDrawer drawer = new MenuDrawer(activity, position);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Moves every child of the activity's content frame into the drawer, then puts the drawer
        // in their place. Only content set before attach ends up inside the drawer.
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeView(child);
            drawer.contentContainer.addView(child);
        }
        content.addView(drawer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return drawer;
    }

    public void setMenuView(View view) {
        menuContainer.removeAllViews();
        // The menu takes 80% of the screen width, aligned to the side it opens from; a 1080-pixel
        // screen gives 864 pixels.
        menuContainer.addView(view, new LayoutParams((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                LayoutParams.MATCH_PARENT, direction > 0 ? android.view.Gravity.START : android.view.Gravity.END));
    }

    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTouchMode(int mode) {
        touchMode = mode;
    }

    public int getDrawerState() {
        return drawerState;
    }

    public void toggleMenu() {
        // A closed or closing drawer opens; an open, opening or dragging one closes.
        settle(drawerState == STATE_CLOSED || drawerState == STATE_CLOSING);
    }

    public void closeMenu() {
        settle(false);
    }

    private void settle(boolean open) {
        drawerState = open ? STATE_OPENING : STATE_CLOSING;
        contentContainer.animate().translationX(open ? direction * menuSize() : 0).setDuration(200)
                .withEndAction(() -> drawerState = open ? STATE_OPEN : STATE_CLOSED).start();
        if (open && locationListener != null) {
            // The listener gets the location when opening starts, not when the animation ends.
            locationListener.updateMyLocation(LocationHelper.getInstance().getMyLocation(activity));
        }
    }

    public void setActiveView(View view) {
        if (activeView != null) activeView.setSelected(false);
        activeView = view;
        if (view != null) view.setSelected(true);
    }

    public void setOnMyLocationChanged(IMyLocationChanged listener) {
        locationListener = listener;
    }

    private float menuSize() {
        // This is 0 until a menu is set and laid out, and then settle and dragging keep the
        // content at 0.
        return menuContainer.getChildCount() == 0 ? 0 : menuContainer.getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canDrag() && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            lastX = ev.getX();
        }
        return dragging;
    }

    private boolean canDrag() {
        if (touchMode == 0) return false;
        if (touchMode == 2 || drawerState != STATE_CLOSED) return true;
        // In edge mode, a closed drawer starts a drag only within 24 dp of its side, which is 72
        // px at density 3.
        float edge = 24 * getResources().getDisplayMetrics().density;
        return direction > 0 ? downX < edge : downX > getWidth() - edge;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // offset is how far the content sits towards open after this move. With a right
                // menu, translation -100 and a 20-pixel move left give 120, which is clamped to
                // menuSize and set back as -120.
                float offset = direction * (contentContainer.getTranslationX() + ev.getX() - lastX);
                lastX = ev.getX();
                contentContainer.setTranslationX(direction * Math.max(0, Math.min(offset, menuSize())));
                drawerState = STATE_DRAGGING;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing past half the menu width opens the menu; otherwise it closes.
                settle(Math.abs(contentContainer.getTranslationX()) > menuSize() / 2);
                return true;
            default:
                return true;
        }
    }
}
