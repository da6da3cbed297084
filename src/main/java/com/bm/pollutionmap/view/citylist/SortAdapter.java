/*
 * Fills a list view from SortModel entries and answers section lookups by letter code. getView
 * shows a row's section header only when getPositionForSection, given the row's own section from
 * getSectionForPosition, returns that same row. setList swaps the data and turns the headers on or
 * off. The highlight key is set separately and is dropped whenever a lettered list is set.
 */
package com.bm.pollutionmap.view.citylist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.bean.CountryCodeBean;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.ItemMoreCitylistBinding;

import java.util.List;

/**
 * The rows of an alphabetical city or country list: each entry's name (with the search key, if any, coloured),
 * a country's dialling code, and the section letter above the first entry of each section unless the list is
 * shown without letters (search results).
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private final Context context;
    private List<? extends SortModel> list;
    private boolean showLetter = true;
    private String key;

    public SortAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<? extends SortModel> list) {
        setList(list, true);
    }

    public void setList(List<? extends SortModel> list, boolean showLetter) {
        this.list = list;
        this.showLetter = showLetter;
        // A lettered list is the full list, so a search key from earlier would otherwise stay
        // highlighted.
        if (showLetter) key = null;
        notifyDataSetChanged();
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects a list to have been set and a position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private SortModel model(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again instead of being inflated anew.
        ItemMoreCitylistBinding row = convertView == null
                ? ItemMoreCitylistBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemMoreCitylistBinding.bind(convertView);
        SortModel item = model(position);
        // Example: with entries lettered A, A, B, position 1 maps to 'A', whose first entry is 0,
        // so its header hides; position 2 maps to 'B', whose first entry is 2, so its header
        // shows. Each row scans the list from the start.
        boolean first = showLetter && position == getPositionForSection(getSectionForPosition(position));
        row.catalog.setVisibility(first ? View.VISIBLE : View.GONE);
        row.catalog.setText(item.getSortLetters());
        row.title.setText(Tools.highlight(ContextCompat.getColor(context, R.color.title_blue), item.getName(), key));
        Object bean = item;
        // The dialling code shows only for country entries; other SortModel kinds hide it.
        row.code.setVisibility(bean instanceof CountryCodeBean ? View.VISIBLE : View.GONE);
        if (bean instanceof CountryCodeBean) {
            row.code.setText(((CountryCodeBean) bean).getCode());
        }
        return row.getRoot();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /** The first letter's char code of the entry's section, -1 when it has none. */
    @Override
    public int getSectionForPosition(int position) {
        String letters = model(position).getSortLetters();
        return TextUtils.isEmpty(letters) ? -1 : letters.charAt(0);
    }

    /** The first entry whose section letter is this char code, -1 when there is none. */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letters = model(i).getSortLetters();
            // The entry's letter is upper-cased before the comparison. For example, section 'B'
            // (66) matches entries lettered "b" or "B".
            if (!TextUtils.isEmpty(letters) && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }
}
