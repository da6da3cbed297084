/*
 * Builds the app's small message dialogs in code rather than from a layout. build makes a rounded
 * white panel with a title, a text and a row of buttons, and gives each view the id passed in, so
 * screens can call findViewById on the returned dialog to fill in texts and set listeners. The
 * three public builders differ only in those ids and in whether the dialog is already shown. The
 * picture chooser is a separate list dialog that passes the choice to a MyOnClickListener.
 */
package com.bm.pollutionmap.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbenia.activity.R;

/**
 * Small message dialogs: a title, a text and buttons, found by the ids the screens look up.
 */
public class DialogUtil {

    /**
     * Receives the choice made in showChoosePictureDialog: the album item or the camera item.
     */
    public interface MyOnClickListener {
        void onAlbumClick();

        void onCameraClick();
    }

    private DialogUtil() {
    }

    /**
     * A dialog of a bold title, a text and a row of buttons (the first of them hidden when there
     * are two), each button closing the dialog until the screen sets its own listener.
     */
    private static Dialog build(Context context, int titleId, int textId, int... buttonIds) {
        // The override sends lookups of btn_ok to the ok_btn view, and every other id passes
        // through unchanged.
        Dialog dialog = new Dialog(context) {
            /** The company screen asks for the confirm button as btn_ok. */
            @Override
            public <T extends View> T findViewById(int id) {
                return super.findViewById(id == R.id.btn_ok ? R.id.ok_btn : id);
            }
        };
        // One 20 dp unit sets the padding, the half-size bottom and text padding, and the corner
        // radius: at density 3 that is 60 px of padding, 30 px at the bottom and a 30 px radius.
        int pad = DensityUtil.dip2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        root.setBackground(background);
        TextView title = new TextView(context);
        title.setId(titleId);
        title.setTextSize(17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        TextView text = new TextView(context);
        text.setId(textId);
        text.setTextSize(15);
        text.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(text);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < buttonIds.length; i++) {
            Button button = new Button(context);
            button.setId(buttonIds[i]);
            // With two ids, as in createDialog, the first (no_btn) gets the cancel text and is
            // hidden, and the second (ok_btn) says confirm; with one id, the only button says
            // confirm and stays visible.
            button.setText(i == 0 && buttonIds.length > 1 ? R.string.cancel : R.string.confirm);
            button.setVisibility(i == 0 && buttonIds.length > 1 ? View.GONE : View.VISIBLE);
            // A view keeps only one click listener, so a listener the screen sets later replaces
            // this dismiss and must close the dialog itself if needed.
            button.setOnClickListener(v -> dialog.dismiss());
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        // The panel is 80% of the screen width: 1080 px gives 864 px.
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (DensityUtil.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            // Clearing the window's own background leaves only the rounded white drawable visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    /** The message dialog (dialog_title, dialog_content, btn_commit), already shown. */
    public static Dialog showDialog(Context context) {
        Dialog dialog = build(context, R.id.dialog_title, R.id.dialog_content, R.id.btn_commit);
        dialog.show();
        return dialog;
    }

    /** The information dialog (info_title, info_info, no_btn hidden, ok_btn), not yet shown. */
    public static Dialog createDialog(Context context) {
        return build(context, R.id.info_title, R.id.info_info, R.id.no_btn, R.id.ok_btn);
    }

    /** The tip dialog (dialog_title, tv_sureName, btn_cancel), not yet shown. */
    public static Dialog createTipDialog(Context context) {
        return build(context, R.id.dialog_title, R.id.tv_sureName, R.id.btn_cancel);
    }

    /** Asks whether to take the picture from the album or the camera. */
    public static void showChoosePictureDialog(Context context, MyOnClickListener listener) {
        // Item 0 is the album and any other index is the camera; the cancel button has no listener
        // and just closes the list.
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{context.getString(R.string.photo), context.getString(R.string.to_photograph)},
                        (d, which) -> {
                            if (which == 0) {
                                listener.onAlbumClick();
                            } else {
                                listener.onCameraClick();
                            }
                        })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
