/*
 * Shows a three-option sheet for a comment: reply, delete and cancel. The host sets a listener and
 * whether delete is shown, then shows the fragment. Each tap dismisses the dialog, and reply or
 * delete also reports a type code to the listener.
 */
package com.bm.pollutionmap.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galbenia.activity.R;

public class CommentDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Defaults to false, so delete stays hidden unless setDeleteable(true) is called.
     */
    boolean deleteable;
    TextView delete;
    OnItemClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a DialogFragment's style must be in place before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_base);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_recommend, container, false);
        TextView replay = view.findViewById(R.id.dialog_replay);
        delete = view.findViewById(R.id.dialog_delete);
        TextView cancel = view.findViewById(R.id.dialog_cancel);

        replay.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);

        delete.setVisibility(deleteable ? View.VISIBLE : View.GONE);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
        // delete is null until onCreateView runs; before that only the flag is stored, and
        // onCreateView applies it.
        if (delete != null) {
            delete.setVisibility(deleteable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_replay:
                // Each option dismisses first and then notifies. Cancel only dismisses, and with
                // no listener set, reply and delete just close the dialog.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(OnItemClickListener.TYPE_REPLAY);
                }
                break;
            case R.id.dialog_delete:
                dismiss();
                if (listener != null) {
                    listener.onItemClick(OnItemClickListener.TYPE_DELETE);
                }
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        int TYPE_REPLAY = 0;
        int TYPE_DELETE = 1;

        void onItemClick(int type);
    }
}
