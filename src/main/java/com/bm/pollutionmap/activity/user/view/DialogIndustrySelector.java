/*
 * Shows a centred dialog listing the industry_list string array as a three-column grid of
 * selectable labels. Tapping a label marks it as selected, and OK passes that label to
 * OnIndustrySelectedListener and closes the dialog. The choice lives in the adapter's
 * selectPosition, which starts at 0, so OK with no tap returns the first entry.
 */
package com.bm.pollutionmap.activity.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenia.activity.R;

public class DialogIndustrySelector extends Dialog implements View.OnClickListener {
    OnIndustrySelectedListener listener;
    RecyclerView mRecyclerView;

    public interface OnIndustrySelectedListener {
        void onIndustry(String str);
    }

    public void setOnIndustrySelectedListener(OnIndustrySelectedListener listener) {
        this.listener = listener;
    }

    public DialogIndustrySelector(Context context) {
        super(context, R.style.dialog_base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_industry_selector);
        // Width is six sevenths of the display width; 1080 px gives 6480 / 7 = 925 after integer
        // division, and -2 keeps the height WRAP_CONTENT.
        getWindow().setLayout((getContext().getResources().getDisplayMetrics().widthPixels * 6) / 7, -2);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        String[] list = getContext().getResources().getStringArray(R.array.industry_list);
        this.mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Each row of the grid holds three labels.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.offsetChildrenVertical(20);
        manager.setInitialPrefetchItemCount(3);
        this.mRecyclerView.setLayoutManager(manager);
        this.mRecyclerView.setAdapter(new IndustryAdapter(list));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            if (this.listener != null) {
                IndustryAdapter adapter = (IndustryAdapter) this.mRecyclerView.getAdapter();
                // The inner adapter's private fields are read directly; the label comes from the
                // same array the grid shows.
                this.listener.onIndustry(adapter.list[adapter.selectPosition]);
            }
            dismiss();
        }
    }

    class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.IndustryViewHolder> {
        /**
         * Index of the highlighted label; it starts at 0 and only item taps change it.
         */
        private int selectPosition;
        /**
         * Turns the 5dp margins into pixels; density 3.0 gives 15 px on each side.
         */
        private final float density = DialogIndustrySelector.this.getContext().getResources().getDisplayMetrics().density;
        private final String[] list;

        public IndustryAdapter(String[] list) {
            this.list = list;
        }

        @Override
        public IndustryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with no parent, so its layout params are set explicitly below.
            View view = LayoutInflater.from(DialogIndustrySelector.this.getContext()).inflate(R.layout.dialog_industry_item, (ViewGroup) null);
            RecyclerView.ViewHolder holder = new IndustryViewHolder(view);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) (this.density * 5.0f);
            params.rightMargin = (int) (5.0f * this.density);
            params.topMargin = (int) (5.0f * this.density);
            params.bottomMargin = (int) (this.density * 5.0f);
            holder.itemView.setLayoutParams(params);
            return new IndustryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(IndustryViewHolder holder, int position) {
            holder.industry.setText(this.list[position]);
            // Only the row at selectPosition is marked selected and every other bound row is
            // cleared, so rebinding moves the highlight.
            holder.industry.setSelected(position == this.selectPosition);
        }

        @Override
        public int getItemCount() {
            return this.list.length;
        }

        class IndustryViewHolder extends RecyclerView.ViewHolder {
            TextView industry;

            IndustryViewHolder(View view) {
                super(view);
                this.industry = (TextView) view.findViewById(R.id.industry_text);
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can be NO_POSITION (-1) while an update is pending;
                        // such a tap is ignored so the OK lookup stays in bounds.
                        int position = IndustryViewHolder.this.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        IndustryAdapter.this.selectPosition = position;
                        // notifyDataSetChanged rebinds every row, which clears the old highlight
                        // and sets the new one.
                        IndustryAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
