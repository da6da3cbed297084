/*
 * Captures a fixed-length code by stacking an invisible EditText over a row of 15 bordered boxes.
 * The EditText takes the touches and keyboard input, and its text watcher copies each character
 * into its box and then calls the OnBoxListener.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of single-character boxes for a fixed-length code (15 characters). Typing fills the boxes in turn; every
 * change is reported to the {@link OnBoxListener} with whether all boxes are filled.
 */
public class InputBoxLayout extends FrameLayout {

    private static final int BOX_COUNT = 15;

    /**
     * One TextView per character; box i always shows character i of the hidden input.
     */
    private final TextView[] boxes = new TextView[BOX_COUNT];
    private final EditText input;
    private OnBoxListener onBoxListener;

    public InputBoxLayout(Context context) {
        this(context, null);
    }

    public InputBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < BOX_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            // Each box has a gray border 1 dp wide.
            border.setStroke((int) density, Color.GRAY);
            box.setBackground(border);
            // Zero width with weight 1 makes the 15 boxes share the row width equally; each is 36
            // dp tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (36 * density), 1f);
            lp.setMargins((int) density, 0, (int) density, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input = new EditText(context);
        input.setBackground(null);
        // The input's own text is transparent and its cursor hidden, so only the boxes show the
        // characters.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Caps input at BOX_COUNT characters, so showText never sees more text than there are
        // boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showText(s.toString());
            }
        });
        // Added after the row, so the FrameLayout puts the input on top, where it receives the
        // taps that open the keyboard.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnBoxListener(OnBoxListener listener) {
        onBoxListener = listener;
    }

    public void setTextNumber(String number) {
        // Triggers the text watcher, so the boxes update and the listener is called just as if the
        // text had been typed. Text longer than 15 characters is cut by the length filter.
        input.setText(number);
        // Moves the cursor to the end so further typing appends to the set text.
        input.setSelection(input.length());
    }

    private void showText(String text) {
        for (int i = 0; i < BOX_COUNT; i++) {
            // For example, "AB12" fills boxes 0 to 3 with A, B, 1 and 2 and blanks the rest; the
            // listener then gets (false, "AB12").
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        if (onBoxListener != null) {
            onBoxListener.onBox(text.length() == BOX_COUNT, text);
        }
    }

    public interface OnBoxListener {
        void onBox(boolean isFull, String number);
    }
}
