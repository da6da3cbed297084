package com.bm.pollutionmap.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The user name and password dialog of a page that asks for HTTP authentication. */
public final class AuthenticationUtils {

    public interface HttpAuthenticationHandler {
        void process(String name, String password);

        void cancel();
    }

    private AuthenticationUtils() {
    }

    /**
     * Shows the dialog with the given name and password filled in; focusId 0 focuses the name
     * field, any other value the password field. With no title, "host realm" is shown.
     */
    public static void showHttpAuthentication(Activity activity, final HttpAuthenticationHandler handler, String host, String realm,
                                              String title, String name, String password, int focusId) {
        final EditText nameView = new EditText(activity);
        nameView.setText(name);
        final EditText passwordView = new EditText(activity);
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordView.setText(password);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameView);
        layout.addView(passwordView);
        (focusId == 0 ? nameView : passwordView).requestFocus();
        new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : host + " " + realm)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        handler.process(nameView.getText().toString(), passwordView.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.cancel())
                .setOnCancelListener(dialog -> handler.cancel())
                .show();
    }
}
