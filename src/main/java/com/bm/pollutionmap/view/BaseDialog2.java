/*
 * Shows a titled message above a scrolling list of text rows and an optional sources line; both
 * buttons only dismiss and report to no one. showData turns each entry into one display string in
 * rows. The inner adapter reads rows by position, so rows should change only through showData,
 * which notifies the list afterwards. showAndHide and showPlatform switch the optional parts on
 * and off.
 */
package com.bm.pollutionmap.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenia.activity.bean.AqiForecast;
import com.galbenia.activity.databinding.DialogBasic2Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * The air quality forecast prompt: title, message, one row per forecast entry and the sources below them.
 */
public class BaseDialog2 extends Dialog {

    private final DialogBasic2Binding binding;
    /**
     * Display strings for the list; RowAdapter reads this list directly on every bind and for its
     * count.
     */
    private final List<String> rows = new ArrayList<>();

    public BaseDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBasic2Binding.inflate(getLayoutInflater());
        binding.btnCancel.setText(android.R.string.cancel);
        binding.btnCommit.setText(android.R.string.ok);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnCommit.setOnClickListener(v -> dismiss());
        // The RecyclerView lays out no rows until a layout manager is set; this one stacks them
        // vertically.
        binding.rvForecast.setLayoutManager(new LinearLayoutManager(context));
        binding.rvForecast.setAdapter(new RowAdapter());
        setContentView(binding.getRoot());
    }

    @Override
    public void setTitle(int titleId) {
        binding.dialogTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.dialogTitle.setText(title);
    }

    public void setContent(CharSequence content) {
        binding.dialogContent.setText(content);
    }

    public void setOkBtnVisible(boolean visible) {
        binding.btnCommit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCancelBtnVisible(boolean visible) {
        binding.btnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hides the message part when there is no message. */
    public void showAndHide(boolean hide) {
        // Passing true gives GONE, which removes the message scroll area, the more-info text and
        // the divider line together.
        int visibility = hide ? View.GONE : View.VISIBLE;
        binding.scrollView.setVisibility(visibility);
        binding.tvMoreInfo.setVisibility(visibility);
        binding.viewLine2.setVisibility(visibility);
    }

    public void showData(List<?> data) {
        // Cleared first, so a null list leaves the list empty rather than keeping the previous
        // rows.
        rows.clear();
        if (data != null) {
            for (Object item : data) {
                if (item instanceof AqiForecast) {
                    AqiForecast f = (AqiForecast) item;
                    // TextUtils.isEmpty treats null and "" alike, so states "A" and "B" show as
                    // "A~B", and "A" alone shows as "A".
                    String state = TextUtils.isEmpty(f.getState_two()) ? f.getState_one() : f.getState_one() + "~" + f.getState_two();
                    // Each row reads time, city name and state, separated by two spaces.
                    rows.add(f.getTime() + "  " + f.getCityName() + "  " + state);
                } else {
                    // Any other entry is shown by its toString; a null entry becomes the text
                    // "null".
                    rows.add(String.valueOf(item));
                }
            }
        }
        // The adapter only reads rows, so it must be told after every change.
        binding.rvForecast.getAdapter().notifyDataSetChanged();
    }

    public void showPlatform(List<String> sources) {
        // Sources go one per line; a null list becomes empty text, which hides the line.
        showPlatform(sources == null ? "" : TextUtils.join("\n", sources));
    }

    public void showPlatform(String source) {
        binding.idForecastPlatform.setText(source);
        // The line is hidden whenever there is no text, so an empty source takes no space.
        binding.idForecastPlatform.setVisibility(TextUtils.isEmpty(source) ? View.GONE : View.VISIBLE);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // 4 dp of vertical padding in pixels, for example 12 px at density 3.
            int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
