/*
 * Builds an action sheet as a call chain. builder() inflates the layout and creates the Dialog,
 * and only after that may setCancelable, setCanceledOnTouchOutside, addSheetItem and show be
 * called, since they use the dialog and binding it sets. Items are appended as centered text rows,
 * numbered in the order they were added.
 */
package com.bm.pollutionmap.activity.map.rubbish.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbenia.activity.databinding.ViewActionsheetBinding;

/**
 * Bottom sheet of actions with a cancel row; tapping an action closes the sheet and calls its
 * listener with the action's position (from 1).
 */
public class UIActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Hex color strings, parsed for each item by Color.parseColor.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private ViewActionsheetBinding binding;
    /**
     * Number of items added so far. The next item gets count + 1, so the first item is 1.
     */
    private int count;

    public UIActionSheetDialog(Context context) {
        this.context = context;
    }

    public UIActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context));
        // A minimum width equal to the screen width in pixels makes the sheet span the display.
        binding.getRoot().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        // The title row stays hidden; nothing in this class shows it.
        binding.txtTitle.setVisibility(android.view.View.GONE);
        // Cancel only dismisses the sheet; no item listener is called.
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom-left. Together with the full-width minimum, the
            // sheet sits along the bottom edge.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        }
        return this;
    }

    public UIActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public UIActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public UIActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // Captured per item, so the third item added always reports 3, whichever items were tapped
        // before.
        final int which = ++count;
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // A null color falls back to Blue.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).color));
        // Twelve dp of vertical padding, for example 36 px at density 3, truncated to an int.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(v -> {
            // The sheet closes first and then the listener runs; with a null listener the tap only
            // closes the sheet.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        // Each row fills the width and wraps its content height.
        binding.lLayoutContent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
