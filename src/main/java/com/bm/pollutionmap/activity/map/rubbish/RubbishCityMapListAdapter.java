/*
 * Binds ranking rows (rank, city, value with unit, year) into a fixed item layout and highlights
 * the row whose space name equals the city given at construction. convert sets every text, the
 * background and the text style on each bind, so a recycled view carries nothing over from an
 * earlier row.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.bm.pollutionmap.bean.RankingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.text.NumberFormat;
import java.util.List;

public class RubbishCityMapListAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {

    private List<RankingBean> list;
    private final String cityName;

    public RubbishCityMapListAdapter(String cityName) {
        super(R.layout.layout_rubbish_city_list_item);
        // Compared as text with each row's space name; a null here matches only rows whose name is
        // also null.
        this.cityName = cityName;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankingBean entity) {
        TextView id_ranking = baseViewHolder.getView(R.id.id_ranking);
        TextView id_city = baseViewHolder.getView(R.id.id_city);
        TextView id_output = baseViewHolder.getView(R.id.id_output);
        TextView id_year = baseViewHolder.getView(R.id.id_year);
        id_ranking.setText(entity.getRanking());
        id_city.setText(entity.getSpaceName());
        id_year.setText(entity.getYear());
        // An empty value clears id_output, so a recycled view does not keep an earlier row's
        // output. A non-numeric value makes parseDouble throw.
        if (!TextUtils.isEmpty(entity.getValue())) {
            // Uses the default locale's number format with at most one fraction digit, so a value
            // of "1234.56" with unit "t" shows as "1,234.6t" in an English locale, and "5" shows
            // as "5t".
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            numberInstance.setMaximumFractionDigits(1);
            id_output.setText(numberInstance.format(Double.parseDouble(entity.getValue())) + entity.getUnit());
        } else {
            id_output.setText("");
        }

        // Both branches set background, colour and size, because a recycled holder may still carry
        // the other style.
        if (TextUtils.equals(cityName, entity.getSpaceName())) {
            baseViewHolder.setBackgroundColor(R.id.item_root, getContext().getResources().getColor(R.color.feedback_line));
            setColorOrSize(id_ranking, 1);
            setColorOrSize(id_city, 1);
            setColorOrSize(id_output, 1);
            setColorOrSize(id_year, 1);
        } else {
            baseViewHolder.setBackgroundColor(R.id.item_root, getContext().getResources().getColor(R.color.color_white));
            setColorOrSize(id_ranking, 0);
            setColorOrSize(id_city, 0);
            setColorOrSize(id_output, 0);
            setColorOrSize(id_year, 0);
        }
    }

    //size 1-选中样式 其他-默认样式
    private void setColorOrSize(TextView textView, int size) {
        // 1 gives the highlighted 16dp style; any other value gives the default 14dp style.
        if (size == 1) {
            textView.setTextColor(getContext().getResources().getColor(R.color.title_blue));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_weight));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

}
