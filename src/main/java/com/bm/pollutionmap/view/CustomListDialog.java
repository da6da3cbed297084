/*
 * A DialogFragment that adds one centred, padded TextView to the item layout for each entry of the
 * "items" argument, and each row remembers its own index. Tapping a row dismisses the fragment and
 * then calls whichever of the three listener kinds are set, in a fixed order and with the same
 * index. The cancel row only dismisses. The listeners are plain fields set from code.
 */
package com.bm.pollutionmap.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galbenia.activity.R;
import com.galbenia.activity.databinding.FragmentDialogCustomBinding;

/**
 * A list of choices taken from the "items" string array argument, with a cancel row. Choosing a row closes the
 * dialog and reports its index to the listeners.
 */
public class CustomListDialog extends DialogFragment {

    private OnItemClickListener itemClickListener;
    private OnItemSelectedListener itemSelectedListener;
    private OnItemChosenListener itemChosenListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses STYLE_NO_TITLE with the app's dialog_base theme. setStyle has to run before the
        // dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_base);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDialogCustomBinding binding = FragmentDialogCustomBinding.inflate(inflater, container, false);
        // Missing arguments and a missing key both leave items null, so only the cancel row is
        // shown.
        String[] items = getArguments() == null ? null : getArguments().getStringArray("items");
        if (items != null) {
            int pad = getResources().getDimensionPixelSize(R.dimen.dp_15);
            for (int i = 0; i < items.length; i++) {
                // A final copy of i for the lambda; the index matches the position in the items
                // array, starting at 0.
                final int index = i;
                TextView item = new TextView(inflater.getContext());
                item.setText(items[i]);
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad, pad, pad, pad);
                item.setOnClickListener(v -> onItemClick(index));
                // Each row fills the width and wraps its text height, and rows are added in array
                // order.
                binding.dialogItemLayout.addView(item, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        binding.dialogCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /**
     * Dismisses before notifying. Every listener that is set fires: the click listener first, then
     * the selected listener, then the chosen listener.
     */
    private void onItemClick(int index) {
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(index);
        }
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(index);
        }
        if (itemChosenListener != null) {
            itemChosenListener.onItemChosen(index);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * This overload takes an OnItemChosenListener and fills its own field, so both
     * setOnItemSelectedListener variants can be active at once.
     */
    public void setOnItemSelectedListener(OnItemChosenListener listener) {
        itemChosenListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public interface OnItemChosenListener {
        void onItemChosen(int index);
    }
}
