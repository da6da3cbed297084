/*
 * A focusable popup that shows a short text just above an anchor view. The constructor inflates
 * the layout and sets up the window, and setText fills the text view. show measures the content at
 * that moment to compute a screen position, so call setText before show if the text should count
 * toward the measured height.
 */
package com.bm.pollutionmap.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

public class TipsView extends PopupWindow {
    View windowContentViewRoot;
    TextView tvTips;

    public TipsView(Context context) {
        super(context);
        windowContentViewRoot = LayoutInflater.from(context).inflate(R.layout.ipe_popup_tips_layout, null);
        setContentView(windowContentViewRoot);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        tvTips = windowContentViewRoot.findViewById(R.id.tv_tips);
    }

    public void setText(String tips) {
        tvTips.setText(tips);
    }

    public void show(View anchor) {
        int[] loc = calculatePopWindowPos(anchor, windowContentViewRoot);
        // Moves the popup 20 pixels to the left of the anchor's left edge.
        loc[0] = loc[0] - 20;
        // START|TOP makes the offsets count from the screen's top-left corner, matching the
        // coordinates from getLocationOnScreen.
        showAtLocation(anchor, Gravity.START|Gravity.TOP, loc[0], loc[1]);
    }

    /**
     * 自动计算弹出的窗口在anchorView的哪个方位
     * @param anchorView
     * @param contentView
     * @return
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {

        int[] windowPos = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);

        final int anchorHeight = anchorView.getHeight();

        // 获取屏幕的高宽
        final int screenHeight = Tools.getScreensHeight(anchorView.getContext());
        final int screenWidth = Tools.getScreensWidth(anchorView.getContext());

        // 测量contentView
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();

        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        // Both branches give the same position: x is the anchor's left edge, and y puts the
        // popup's bottom on the anchor's top. For example, an anchor top of 500 and a popup height
        // of 80 give y = 420.
        if (isNeedShowUp) {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] - windowHeight;

        } else {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] - windowHeight;
        }
        return windowPos;
    }
}
