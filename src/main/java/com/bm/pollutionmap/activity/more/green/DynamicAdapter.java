/*
 * Binds a mixed list of brand dynamics and brand stories into two row layouts, choosing the layout
 * per item by its class. The dynamic rows show an optional month header, and their detail is
 * fetched through DynamicDetailApi the first time the title is expanded. Their icons open a
 * TypeDialog describing the tapped type. The story rows expand in place and show a strip of
 * thumbnails that open PhotoViewActivity. The adapter is the click listener for the dynamic rows
 * and tells which control was tapped by its view id and tag. The optional brand supplies the name
 * shown in brand-type stories.
 */
package com.bm.pollutionmap.activity.more.green;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.Brand;
import com.bm.pollutionmap.bean.DynamicItem;
import com.bm.pollutionmap.bean.StoryItem;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.green.DynamicDetailApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.ToastUtil;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 品牌动态列表适配器
 */
public class DynamicAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Holds DynamicItem and StoryItem objects in display order; setItems replaces the whole
     * contents.
     */
    List<Object> items = new ArrayList<>();
    /**
     * When true, a dynamic row shows a month header if its month differs from the row above.
     */
    boolean timeVisible = false;
    /**
     * Year-and-month pattern, so two items in the same calendar month format to equal strings and
     * share a single header.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");

    Context context;

    Brand brand;

    public DynamicAdapter(Context context) {
        this.context = context;
    }

    public void setTimeVisible(boolean timeVisible) {
        this.timeVisible = timeVisible;
    }

    /**
     * Clears then copies, so the adapter keeps its own list even if the caller later changes the
     * list it passed in.
     */
    public void setItems(List<? extends Object> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a DynamicItem; every other object is given type 1 and is later cast to
        // StoryItem in getView.
        return (items.get(position) instanceof DynamicItem) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (getItemViewType(position) == 0) ? getDynamicView(position, convertView, (DynamicItem) items.get(position)) : getStoryView(position, convertView, (StoryItem) items.get(position));
    }

    /**
     * Reuses convertView through the DynamicHolder tag, so every field that varies per item must
     * be set again below, or a recycled row keeps the previous item's values.
     */
    private View getDynamicView(int position, View convertView, DynamicItem item) {
        DynamicHolder holder;
        if (convertView == null) {
            holder = new DynamicHolder();
            // Inflated with a null parent, so the row does not attach to the list here; the
            // ListView adds it itself.
            convertView = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_brand_dynamic, null);
            holder.timeLayout = (ViewGroup) convertView.findViewById(R.id.brand_dynamic_time_layout);
            holder.timeView = (TextView) convertView.findViewById(R.id.brand_dynamic_time);
            holder.title = (TextView) convertView.findViewById(R.id.brand_dynamic_title);
            holder.spaceView = (TextView) convertView.findViewById(R.id.brand_dynamic_space);
            holder.descView = (TextView) convertView.findViewById(R.id.brand_dynamic_desc);
            holder.companyTypeLayout = (LinearLayout) convertView.findViewById(R.id.brand_dynamic_compony_type_layout);
            holder.operateTypeView = (ImageView) convertView.findViewById(R.id.brand_dynamic_operate_type);
            holder.detailView = (TextView) convertView.findViewById(R.id.brand_dynamic_detail);
            holder.detailLayout = (ViewGroup) convertView.findViewById(R.id.brand_dynamic_detail_layout);
            // Set once per inflated view, because the holder keeps the same ImageView for the life
            // of the row.
            holder.operateTypeView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (DynamicHolder) convertView.getTag();
        }


        // 时间
        if (timeVisible){
            // The item time is taken as seconds and multiplied by 1000 for Date. For example,
            // 1600000000 becomes 1600000000000 ms.
            boolean visible = true;
            long time = DateUtils.toSeconds(item.getTime());
            String timeContent = dateFormat.format(new Date(time * 1000));
            // The header is hidden only when the previous row is also a dynamic in the same month.
            // The first row, and a row after a story, always show it.
            if(position != 0 && getItem(position - 1) instanceof DynamicItem){
                long backTime = DateUtils.toSeconds(((DynamicItem) getItem(position - 1)).getTime());
                String backTimeContent = dateFormat.format(new Date(backTime * 1000));
                visible =  !timeContent.equals(backTimeContent);
            }
            holder.timeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            holder.timeView.setText(timeContent);
        } else {
            holder.timeLayout.setVisibility(View.GONE);
        }


        holder.title.setText(Html.fromHtml(item.getTitle()));
        // The tag carries the item so that onClick can find it later. It is also used to check
        // that the row still shows this item when a detail request returns.
        holder.title.setTag(item);
        holder.title.setOnClickListener(this);
        // The expanded state is restored from the item, because a recycled row may still show the
        // previous item's open or closed state.
        if(item.isOpen()){
            holder.title.setSelected(true);
            holder.detailLayout.setVisibility(View.VISIBLE);
        } else {
            holder.title.setSelected(false);
            holder.detailLayout.setVisibility(View.GONE);
        }
        // When the detail is empty the old text is cleared, so a recycled view never shows the
        // previous item's detail while this item's detail loads.
        if(!TextUtils.isEmpty(item.getDetail())){
            holder.detailView.setText(Html.fromHtml(item.getDetail()));
        } else {
            holder.detailView.setText("");
        }
        holder.spaceView.setText(item.getSpace());
        holder.descView.setText(getEffectText(item));
        // The effect type is read as bit flags, and each set bit adds one icon.
        addCompanyTypes(holder.companyTypeLayout, item.getEffectType());
        int operateTypeIconId = getOperateTypeIcon(item.getOperateType());
        // An operate type outside 1 to 3 maps to icon id 0, and the icon is then hidden.
        holder.operateTypeView.setVisibility(operateTypeIconId == 0 ? View.GONE : View.VISIBLE);
        holder.operateTypeView.setImageResource(operateTypeIconId);
        // The tag holds the raw operate type, which onClick unboxes to choose the dialog text.
        holder.operateTypeView.setTag(item.getOperateType());

        return convertView;
    }

    /**
     * Maps single company-type codes 1, 2 and 4 to drawables. Any other value returns 0. This
     * helper is shared with TypeDialog, so the dialog shows the same icon that was tapped.
     */
    private int getCompanyTypeIcon(int type) {
        int id = 0;
        switch (type) {
            case 1:
                id = R.drawable.icon_brand_compony_feishui;
                break;
            case 2:
                id = R.drawable.icon_brand_compony_feiqi;
                break;
            case 4:
                id = R.drawable.icon_brand_compony_gufei;
                break;
        }
        return id;
    }

    private void addCompanyTypes(LinearLayout container, int effectCode) {
        // Cleared first because the container comes from a recycled row and would otherwise pile
        // up icons across binds.
        container.removeAllViews();
        // Each of the three bits is tested on its own. For example, effectCode 5 (binary 101) adds
        // the icons for 1 and 4, in that order.
        if ((effectCode & 1) != 0)
            container.addView(createCompanyTypeIcon(1));
        if ((effectCode & 2) != 0)
            container.addView(createCompanyTypeIcon(2));
        if ((effectCode & 4) != 0)
            container.addView(createCompanyTypeIcon(4));
    }

    /**
     * Builds a 30dp square icon with a 5dp left margin. Its id and tag are what let onClick tell
     * it apart and open the company-type dialog.
     */
    private ImageView createCompanyTypeIcon(int type) {
        int w = getResources().getDimensionPixelSize(R.dimen.dp_30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_5);
        ImageView imageView = new ImageView(context);
        // Every company icon shares this id, so onClick identifies the icon kind by id and uses
        // the tag for the type.
        imageView.setId(R.id.brand_dynamic_compony_type);
        imageView.setLayoutParams(params);
        imageView.setImageResource(getCompanyTypeIcon(type));
        imageView.setOnClickListener(this);
        imageView.setTag(type);
        return imageView;
    }

    private int getOperateTypeIcon(int type) {
        int id = 0;
        switch (type) {
            case 1:
                id = R.drawable.icon_brand_operate_zhenggai;
                break;
            case 2:
                id = R.drawable.icon_brand_operate_shengming;
                break;
            case 3:
                id = R.drawable.icon_brand_operate_shenhe;
                break;
        }
        return id;
    }

    /**
     * The click listener is rebuilt on every bind. Its position and detail layout therefore always
     * belong to the row as it is now bound.
     */
    private View getStoryView(final int position, View convertView, StoryItem item) {
        StoryHolder holder;
        if (convertView == null) {
            holder = new StoryHolder();
            convertView = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_brand_dynamic_story, null);
            holder.title = (TextView) convertView.findViewById(R.id.brand_story_title);
            holder.titleLayout = (ViewGroup) convertView.findViewById(R.id.title_layout);
            holder.detailView = (TextView) convertView.findViewById(R.id.brand_story_detail);
            holder.typeLabel = (TextView) convertView.findViewById(R.id.brand_story_type_label);
            holder.scoreLabel = (TextView) convertView.findViewById(R.id.brand_story_score_label);
            holder.scoreView = (TextView) convertView.findViewById(R.id.brand_story_score);
            holder.detailLayout = (ViewGroup) convertView.findViewById(R.id.brand_story_detail_layout);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.brand_story_image_layout);
            convertView.setTag(holder);
        } else {
            holder = (StoryHolder) convertView.getTag();
        }
        holder.title.setText(Html.fromHtml(item.getTitle()));

        holder.titleLayout.setTag(position);
        final View detailLayout = holder.detailLayout;
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list when the tap happens. Its open flag is written
                // back, so the state survives recycling and the next bind restores it.
                StoryItem item = (StoryItem) items.get(position);
                if (item.isOpen()) {
                    detailLayout.setVisibility(View.GONE);
                    item.setOpen(false);
                    v.setSelected(false);
                } else {
                    detailLayout.setVisibility(View.VISIBLE);
                    item.setOpen(true);
                    v.setSelected(true);
                }
            }
        });

        if (item.isOpen()) {
            holder.title.setSelected(true);
            holder.detailLayout.setVisibility(View.VISIBLE);
        } else {
            holder.title.setSelected(false);
            holder.detailLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getDetail())) {
            holder.detailView.setText(Html.fromHtml(item.getDetail()));
        } else {
            holder.detailView.setText("");
        }
        // A score story shows the score in large yellow text. Any other type is drawn as a brand
        // story, with the brand name in smaller blue text.
        if ("分".equals(item.getType())) {
            holder.typeLabel.setText("分");
            holder.typeLabel.setBackgroundResource(R.drawable.bg_green_story_score);
            holder.scoreView.setTextColor(getResources().getColor(R.color.color_yellow));
            holder.scoreView.setText(item.getScore());
            holder.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 29);
            holder.scoreLabel.setText("的分数进行了更改");
        } else {
            holder.typeLabel.setText("品");
            holder.typeLabel.setBackgroundResource(R.drawable.bg_green_story_brand);
            holder.scoreView.setTextColor(getResources().getColor(R.color.title_blue));
            // Without a brand the text is cleared, so a recycled row does not keep another row's
            // name. The text size is only set when a name is shown.
            if (brand != null) {
                holder.scoreView.setText(brand.getName());
                holder.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                holder.scoreView.setText("");
            }
            holder.scoreLabel.setText("的环保事业有了新的进展");
        }
        bindStoryImages(holder.imageLayout, item.getImages());

        return convertView;
    }

    /**
     * The strip is hidden for a null or empty list. Otherwise it is rebuilt from scratch on each
     * bind, one 75dp square thumbnail per URL.
     */
    private void bindStoryImages(ViewGroup imageLayout, final List<String> images) {
        if (images == null || images.size() == 0) {
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.removeAllViews();
            int p = getResources().getDimensionPixelOffset(R.dimen.dp_10);
            int w = getResources().getDimensionPixelOffset(R.dimen.dp_75);
            int index = 0;
            for (String url : images) {
                ImageView view = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
                // Only thumbnails after the first get the 10dp gap. For example, three images give
                // two gaps and a width of 3 × 75 + 2 × 10 = 245dp.
                if (index != 0) {
                    params.leftMargin = p;
                }
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A placeholder is shown until ImageLoader delivers the bitmap, so a recycled
                // thumbnail never flashes an old image.
                view.setImageResource(R.drawable.icon_default_image);

                // Each thumbnail captures its own index, so the photo viewer opens at the tapped
                // image.
                final int position = index;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        // The list is cast to ArrayList to pass it as a serializable extra, so the
                        // images list must be an ArrayList.
                        intent.putExtra("EXTRA_SHARE_IMAGES", (ArrayList<String>) images);
                        intent.putExtra("EXTRA_POSITION", position);
                        context.startActivity(intent);
                    }
                });

                ImageLoader.getInstance().displayImage(url, view, App.getInstance().getImageOptions());
                imageLayout.addView(view);
                index++;
            }
        }
    }

    /**
     * Unlike addCompanyTypes, this text matches whole values. A combined code such as 3 or 5 falls
     * to the default wording.
     */
    private String getEffectText(DynamicItem item) {
        int effect = item.getEffectType();
        StringBuilder sb = new StringBuilder();
        sb.append("的");
        switch (effect) {
            case 1:
                sb.append("河流");
                break;
            case 2:
                sb.append("空气");
                break;
            case 4:
                sb.append("土壤");
                break;
            default:
                sb.append("环境");
                break;
        }
        sb.append("将因此减少污染");
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. Company icons and the operate icon carry an Integer
        // tag, and the title carries its DynamicItem.
        switch (v.getId()) {
            case R.id.brand_dynamic_compony_type:
                // 品牌类型
                showTypeDialog((int) v.getTag(), true);
                break;
            case R.id.brand_dynamic_operate_type:
                // 品牌操作类型
                showTypeDialog((int) v.getTag(), false);
                break;
            case R.id.brand_dynamic_title:
                // The detail layout is found through the title's parent view, so the title and the
                // detail layout must share that parent in the row layout.
                View layout = (View) v.getParent();
                View detailLayout = layout.findViewById(R.id.brand_dynamic_detail_layout);
                // Here the expanded state is toggled only on the view's selected flag. The item's
                // open flag is left unchanged.
                if(v.isSelected()){
                    v.setSelected(false);
                    detailLayout.setVisibility(View.GONE);
                } else {
                    v.setSelected(true);
                    detailLayout.setVisibility(View.VISIBLE);

                    // 加载详情
                    final DynamicItem item = (DynamicItem) v.getTag();
                    // The detail is requested only while the item has none. Once it is loaded,
                    // later expansions reuse the cached text and images without a network call.
                    if(TextUtils.isEmpty(item.getDetail())){
                        final View view = v;
                        ((BaseActivity) context).showProgress();
                        DynamicDetailApi detailApi = new DynamicDetailApi(item.getId(),item.id());
                        detailApi.setCallback(new BaseApi.ApiCallback<DynamicItem>() {
                            @Override
                            public void onSuccess(String url, DynamicItem response) {
                                ((BaseActivity) context).cancelProgress();
                                // If the row was recycled for another item while the request was
                                // running, its title tag differs. The response is then dropped,
                                // and the item is not updated.
                                if(view.getTag() == item) {
                                    item.setDetail(response.getDetail());
                                    item.setImages(response.getImages());
                                    TextView tv_detail = (TextView) ((View) view.getParent()).findViewById(R.id.brand_dynamic_detail);
                                    tv_detail.setText(Html.fromHtml(response.getDetail()));
                                }
                            }

                            @Override
                            public void onFail(String url, String error) {
                                ((BaseActivity) context).cancelProgress();
                                // On failure the item's detail stays empty, so the next expansion
                                // tries the request again.
                                ToastUtil.show(context, error);
                            }
                        });
                        detailApi.execute();
                    }
                }
                break;
        }
    }

    /**
     * The flag chooses which code table TypeDialog uses: company types 1, 2 and 4, or operate
     * types 1, 2 and 3.
     */
    private void showTypeDialog(int type, boolean isCompany) {
        new TypeDialog(context, type, isCompany).show();
    }

    /**
     * Resources and strings come from the adapter's context, not from App, so they follow that
     * context's configuration.
     */
    private Resources getResources() {
        return context.getResources();
    }

    private String getString(int strId) {
        return context.getString(strId);
    }

    /**
     * An inner class, so it can reuse the adapter's icon mapping and string lookup. Its content is
     * fixed at construction.
     */
    class TypeDialog extends Dialog {

        TypeDialog(Context context, int type, boolean isCompany) {
            super(context, R.style.dialog_base);
            setContentView(R.layout.dialog_dynamic_green);

            TextView tv_title = (TextView) findViewById(R.id.dialog_title);
            TextView tv_content = (TextView) findViewById(R.id.dialog_content);
            String title = "",content = "";
            int icon;
            // An unknown type leaves the title and content empty and the icon id 0. With an id of
            // 0, no drawable is set beside the title.
            if (isCompany) {
                // 品牌类型
                icon = getCompanyTypeIcon(type);
                switch (type) {
                    case 1:
                        title = "废水";
                        content = getString(R.string.green_type_feishui);
                        break;
                    case 2:
                        title = "废气";
                        content = getString(R.string.green_type_feiqi);
                        break;
                    case 4:
                        title = "固废";
                        content = getString(R.string.green_type_gufei);
                        break;
                }
            } else {
                // 品牌操作类型
                icon = getOperateTypeIcon(type);
                switch (type) {
                    case 1:
                        title = "整改";
                        content = getString(R.string.green_type_zhenggai);
                        break;
                    case 2:
                        title = "说明";
                        content = getString(R.string.green_type_shuoming);
                        break;
                    case 3:
                        title = "审核";
                        content = getString(R.string.green_type_shenhe);
                        break;
                }
            }

            tv_title.setCompoundDrawablesWithIntrinsicBounds(icon,0,0,0);
            tv_title.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_10));
            tv_title.setText(title);
            tv_content.setText(content);
        }
    }

    /**
     * Caches the row's views once per inflated row, so rebinding a dynamic avoids repeated
     * findViewById lookups.
     */
    class DynamicHolder {
        ViewGroup timeLayout;
        TextView timeView;
        TextView title;
        TextView spaceView;
        TextView descView;
        ViewGroup detailLayout;
        LinearLayout companyTypeLayout;
        ImageView operateTypeView;
        TextView detailView;
    }

    /**
     * Same role for story rows. titleLayout, not title, receives the tap that expands the story.
     */
    class StoryHolder {
        ViewGroup titleLayout;
        TextView title;
        TextView typeLabel;
        TextView scoreView;
        TextView scoreLabel;
        TextView detailView;
        ViewGroup detailLayout;
        LinearLayout imageLayout;
    }
}
