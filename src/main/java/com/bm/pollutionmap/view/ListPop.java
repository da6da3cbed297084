/*
 * Shows a focusable drop-down list that closes when touched outside. The popup owns the list of
 * IndexBean and hands it to a ListPopAdapter. A row click marks that row in the adapter, dismisses
 * the popup, and then calls the action with the row position. showAsDropDownCenter measures the
 * content when its width is not known, so it can be centred under the anchor.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.ItemPopTextBinding;
import com.galbenia.activity.databinding.PopIndexBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of {@link IndexBean} names. Choosing a row marks it, closes the popup and reports the row's
 * position to the {@link ActionInterfaceInt}.
 */
public class ListPop extends PopupWindow {

    protected final PopIndexBinding binding;
    protected final List<IndexBean> list;
    protected ActionInterfaceInt action;
    private ListPopAdapter adapter;

    public ListPop(Context context, ActionInterfaceInt action, List<IndexBean> list) {
        super(context);
        this.action = action;
        // A null list becomes an empty one, so the adapter always has a list to count.
        this.list = list == null ? new ArrayList<>() : list;
        binding = PopIndexBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.lv.setOnItemClickListener((parent, view, position, id) -> {
            // Marking the row first means the chosen row is highlighted the next time the popup
            // opens.
            adapter.setChoid(position);
            dismiss();
            if (this.action != null) {
                this.action.action(position);
            }
        });
        ListPopAdapter listAdapter = new ListPopAdapter(context);
        setAdapter(listAdapter);
    }

    public void setAdapter(ListPopAdapter adapter) {
        this.adapter = adapter;
        // An adapter that already has its own list keeps it; only an adapter without a list is
        // given the popup's list.
        if (adapter.list == null) {
            adapter.setList(list);
        }
        binding.lv.setAdapter(adapter);
    }

    /** Centres the popup under the anchor. */
    public void showAsDropDownCenter(View anchor) {
        if (isShowing()) return;
        int width = getWidth();
        // The width is WRAP_CONTENT, a negative constant, until the popup has been shown, so the
        // content is measured to find its real width.
        if (width <= 0) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = getContentView().getMeasuredWidth();
        }
        // Centring offset: an anchor 300 px wide and a popup 200 px wide give an x offset of 50. A
        // popup wider than the anchor gets a negative offset and extends past both of its edges.
        showAsDropDown(anchor, (anchor.getWidth() - width) / 2, 0);
    }

    public static class ListPopAdapter extends BaseAdapter {
        private final Context context;
        private List<IndexBean> list;
        /**
         * Position of the highlighted row; it starts at 0, so the first row is highlighted until a
         * choice is made.
         */
        private int choid;

        public ListPopAdapter(Context context) {
            this.context = context;
        }

        public void setList(List<IndexBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void setChoid(int position) {
            choid = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemPopTextBinding row = convertView == null
                    ? ItemPopTextBinding.inflate(LayoutInflater.from(context), parent, false)
                    : ItemPopTextBinding.bind(convertView);
            row.tv.setText(list.get(position).getShowName());
            row.tv.setTextColor(ContextCompat.getColor(context,
                    position == choid ? R.color.text_color_blue : R.color.text_color_normal));
            return row.getRoot();
        }
    }
}
