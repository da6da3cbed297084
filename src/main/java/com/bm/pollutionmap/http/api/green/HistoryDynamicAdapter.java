/*
 * Shows a list of BrandDynamicBean entries as RecyclerView rows with summary, description and
 * place text. Rows are grouped by month: a row shows its year-month header only when its month
 * differs from the row above. This only forms sensible groups when the list is ordered by time.
 * setData swaps the whole list and redraws every row.
 */
package com.bm.pollutionmap.http.api.green;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.BrandDynamicBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it directly.
     */
    List<BrandDynamicBean> brandDynamicBeanList;
    /**
     * When false, every row hides its month header.
     */
    boolean showTimeTitle = true;
    /**
     * Two times in the same month format to the same string, which is how rows are grouped.
     */
    SimpleDateFormat formatYearMonth = new SimpleDateFormat("yyyy年MM月");

    public HistoryDynamicAdapter(Context context, List<BrandDynamicBean> brandDynamicBeanList) {
        this.context = context;
        this.brandDynamicBeanList = brandDynamicBeanList;
    }

    public void setData(List<BrandDynamicBean> brandDynamicBeanList) {
        this.brandDynamicBeanList = brandDynamicBeanList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_history_dynamic_item, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandDynamicBean bean = brandDynamicBeanList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (bean != null) {
            if (showTimeTitle) {
                // Row 0 always shows its header; a later row compares its formatted month with the
                // previous row's, so two items from the same month give equal strings and the
                // second hides its header.
                boolean showTime = showTimeTitle;
                long time = DateUtils.timeToLong(bean.getTime());
                String nowDate = formatYearMonth.format(new Date(time));
                // Show the month header only where the month differs from the previous item
                if (position != 0 && brandDynamicBeanList.get(position - 1) instanceof BrandDynamicBean) {
                    BrandDynamicBean preBean = brandDynamicBeanList.get(position - 1);
                    long preTime = DateUtils.timeToLong(preBean.getTime());
                    String preDate = formatYearMonth.format(new Date(preTime));
                    showTime = !nowDate.equals(preDate);
                }
                itemViewHolder.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
                itemViewHolder.time.setText(nowDate);
            } else {
                itemViewHolder.time.setVisibility(View.GONE);
            }

            // Summary and description are parsed as HTML markup, while the place text is shown as
            // is.
            itemViewHolder.desc.setText(Html.fromHtml(bean.getSummary()));
            itemViewHolder.content.setText(Html.fromHtml(bean.getDesc()));
            itemViewHolder.adress.setText(bean.getSpace());
        }
    }

    /**
     * Fills container with one square thumbnail per URL, or hides it for a null or empty list; old
     * children are removed first so a reused container does not keep earlier images.
     */
    private void updateImages(final ViewGroup container, final List<String> array) {
        if (array == null || array.size() == 0) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
            container.removeAllViews();
        }
        // Each thumbnail is dp_75 wide and high; every one but the first gets a dp_10 left margin,
        // so the gaps fall only between images.
        int margin = context.getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10);
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_75);

        int index = 0;
        for (String s : array) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            if (index != 0) {
                params.leftMargin = margin;
            }
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder stays until ImageLoader replaces it with the loaded image.
            imageView.setImageResource(R.mipmap.icon_default_image);

            // Copied into a final local so each click handler keeps its own index; tapping the
            // third image opens the viewer at position 2 with all URLs.
            final int position = index;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    // Because of this cast, the list passed in must be an ArrayList, or the click
                    // throws ClassCastException.
                    intent.putExtra("EXTRA_SHARE_IMAGES", (ArrayList<String>) array);
                    intent.putExtra("EXTRA_POSITION", position);
                    context.startActivity(intent);
                }
            });
            ImageLoader.getInstance().displayImage(s, imageView, App.getInstance().getDefaultDisplayOpts());
            container.addView(imageView);
            index = index + 1;
        }
    }

    @Override
    public int getItemCount() {
        return brandDynamicBeanList.size();
    }

    /**
     * Holds a row's views, looked up once when the layout is inflated so binding does not search
     * again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView adress;
        TextView desc;
        TextView content;
        LinearLayout layout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.id_history_dynamic_time);
            desc = (TextView) itemView.findViewById(R.id.id_history_dynamic_desc);
            content = (TextView) itemView.findViewById(R.id.id_history_dynamic_content);
            adress = (TextView) itemView.findViewById(R.id.id_history_dynamic_adress);
            layout = (LinearLayout) itemView.findViewById(R.id.id_history_dynamic_type_layout);
        }
    }
}
