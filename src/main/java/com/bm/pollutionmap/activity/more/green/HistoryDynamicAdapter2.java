/*
 * Builds one row view per brand news entry for a LinearLayout-based list, filling in date, HTML
 * summary and description, place, a strip of company-type icons and one operate-type icon. getView
 * reads the bean at each position from the list given to the constructor, which is also handed to
 * the base adapter for counting. The company-type value is a bit set: setComponyTypes adds one
 * tappable icon for each recognised bit, tagged with that bit. Taps on either kind of icon reach
 * onClick, which tells them apart by view id and opens DynamicNewsDialog with the tag. The dialog
 * reuses the same drawable mappings for its title.
 */
package com.bm.pollutionmap.activity.more.green;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.BrandDynamicBean;
import com.bm.pollutionmap.util.DateUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryDynamicAdapter2 extends LinearLayoutDynamicBaseAdapter implements View.OnClickListener {

    /**
     * These view fields are overwritten on every getView call, so between calls they refer to the
     * row built most recently. Each row's own views are bound only inside that call.
     */
    TextView time_tv, desc, content, adress;
    LinearLayout layout;
    ImageView operateType;
    boolean showTimeTitle = true;
    Context context;
    /**
     * All entry dates are shown at day precision with this pattern, using the device's default
     * locale.
     */
    SimpleDateFormat formatYearMonth = new SimpleDateFormat("yyyy-MM-dd");
    List<BrandDynamicBean> brandDynamicBeanList;

    public HistoryDynamicAdapter2(Context context, List<BrandDynamicBean> brandDynamicBeanList) {
        super(context, brandDynamicBeanList);
        this.brandDynamicBeanList = brandDynamicBeanList;
        this.context = context;
    }

    @Override
    public View getView(int position) {
        View grid_item_view = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_history_dynamic_item, null);
        time_tv = grid_item_view.findViewById(R.id.id_history_dynamic_time);
        desc = grid_item_view.findViewById(R.id.id_history_dynamic_desc);
        content = grid_item_view.findViewById(R.id.id_history_dynamic_content);
        adress = grid_item_view.findViewById(R.id.id_history_dynamic_adress);
        layout = grid_item_view.findViewById(R.id.id_history_dynamic_type_layout);
        operateType = grid_item_view.findViewById(R.id.brand_dynamic_operate_type);
        // The listener is attached before the null check, so a null bean still gives a clickable
        // icon; it has no tag, and the click handler then does nothing.
        operateType.setOnClickListener(this);
        BrandDynamicBean brandDynamicBean = brandDynamicBeanList.get(position);
        if (brandDynamicBean != null) {
            // The raw time string is turned into epoch milliseconds by DateUtils.timeToLong and
            // then reformatted, so the time of day is dropped from the display.
            long creatLong = DateUtils.timeToLong(brandDynamicBean.getTime());
            String dataString = formatYearMonth.format(new Date(creatLong));
            time_tv.setText(dataString);
            // Summary and description are parsed as HTML, so any markup in them renders as styled
            // text instead of appearing literally.
            desc.setText(Html.fromHtml(brandDynamicBean.getSummary()));
            content.setText(Html.fromHtml(brandDynamicBean.getDesc()));
            adress.setText(brandDynamicBean.getSpace());
            int componyType = brandDynamicBean.getComponyType();
            setComponyTypes(layout, componyType);

            // getOperateResid returns 0 for any type other than 1 to 5, and that case hides the
            // icon. The tag still stores the raw type.
            int operate = getOperateResid(brandDynamicBean.getOperateType());
            operateType.setVisibility(operate == 0 ? View.GONE : View.VISIBLE);
            operateType.setImageResource(operate);
            operateType.setTag(brandDynamicBean.getOperateType());
        }
        return grid_item_view;
    }

    /**
     * Clears the strip first, so calling this again on the same layout replaces the icons instead
     * of adding to them.
     */
    private void setComponyTypes(LinearLayout layout, int componyType) {
        layout.removeAllViews();
        // company type bit flags, in display order
        int[] componyTypes = {1, 2, 4, 8, 16384, 8192, 128, 16, 64, 1024, 4096, 32};

        // Example: componyType 16385 (16384 + 1) has bits 1 and 16384 set, so walking the array in
        // order adds icon_brand_compony_feishui first and then
        // icon_brand_compony_carbon_emissions_trading. A bit that is not in the array, such as
        // 256, adds nothing, and a value of 0 leaves the strip empty.
        for (int type : componyTypes) {
            if ((componyType & type) != 0) {
                ImageView dynamicImage = getComponyImage(type);
                layout.addView(dynamicImage);
            }
        }
    }

    /**
     * Each icon is a dp_30 square with a dp_5 left margin. onClick matches the shared view id, and
     * the tag carries the single flag value that the dialog later maps to its title and text.
     */
    private ImageView getComponyImage(int type) {
        int imgSize = App.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_30);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(imgSize, imgSize);
        layoutParams.leftMargin = App.getInstance().getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_5);
        ImageView image = new ImageView(context);
        image.setId(R.id.brand_dynamic_compony_type);
        image.setLayoutParams(layoutParams);
        image.setImageResource(getComponyResid(type));
        image.setOnClickListener(this);
        image.setTag(type);
        return image;
    }

    /**
     * Opens a new dialog on each tap. isComponayType picks which table the dialog reads: company
     * flags or operate codes.
     */
    private void showTypeDetailDialog(int type, boolean isComponayType) {
        DynamicNewsDialog dynamicNewsDialog = new DynamicNewsDialog(context, type, isComponayType);
        dynamicNewsDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both kinds of icon share this listener: the view id tells them apart and the Integer tag
        // supplies the type. getComponyImage always tags company icons, but an operate icon has a
        // tag only when its bean was non-null, which is why that branch has the extra check.
        switch (v.getId()) {
            case R.id.brand_dynamic_compony_type:
                showTypeDetailDialog((Integer) v.getTag(), true);
                break;
            case R.id.brand_dynamic_operate_type:
                if (v.getTag() != null) showTypeDetailDialog((Integer) v.getTag(), false);
                break;
        }
    }

    /**
     * Maps a single company flag to its icon and covers exactly the twelve values in the array in
     * setComponyTypes. Any other value returns 0.
     */
    private int getComponyResid(int type) {
        int resid = 0;
        switch (type) {
            case 1:
                resid = R.drawable.icon_brand_compony_feishui;
                break;
            case 2:
                resid = R.drawable.icon_brand_compony_feiqi;
                break;
            case 4:
                resid = R.drawable.icon_brand_compony_gufei;
                break;
            case 8:
                resid = R.drawable.icon_brand_compony_illegal;
                break;
            case 16:
                resid = R.drawable.icon_brand_compony_heavymetals;
                break;
            case 64:
                resid = R.drawable.icon_brand_compony_inaccurate_monitoring;
                break;
            case 128:
                resid = R.drawable.icon_brand_compony_hazardous_waste;
                break;
            case 4096:
                resid = R.drawable.icon_brand_compony_nuclear_radiation;
                break;
            case 32:
                resid = R.drawable.icon_brand_compony_vehicle_exhaust;
                break;
            case 1024:
                resid = R.drawable.icon_brand_compony_noise;
                break;
            case 8192:
                resid = R.drawable.icon_brand_compony_energy_efficiency;
                break;
            case 16384:
                resid = R.drawable.icon_brand_compony_carbon_emissions_trading;
                break;
        }
        return resid;
    }

    /**
     * Operate codes 4 and 5 share one icon, but the dialog still gives them separate titles and
     * texts. Any other code returns 0, which getView treats as a signal to hide the icon.
     */
    private int getOperateResid(int type) {

        int resid = 0;
        switch (type) {
            case 1:
                resid = R.drawable.icon_brand_operate_zhenggai;
                break;
            case 2:
                resid = R.drawable.icon_brand_operate_shengming;
                break;
            case 3:
                resid = R.drawable.icon_brand_operate_shenhe;
                break;
            case 4:
            case 5:
                resid = R.drawable.icon_brand_operate_prtr;
                break;
        }
        return resid;
    }

    /**
     * Sets up all its content in the constructor from the type and the flag, before show is
     * called. When the type matches no case, title and content stay empty strings and the resid
     * below is 0, so the dialog shows empty text and no title icon.
     */
    class DynamicNewsDialog extends Dialog {
        DynamicNewsDialog(Context context, int type, boolean isComponayType) {
            super(context, R.style.dialog_base);
            setContentView(R.layout.dialog_dynamic_green);
            TextView dialog_title = findViewById(R.id.dialog_title);
            TextView dialog_content = findViewById(R.id.dialog_content);
            String title = "", content = "";
            if (isComponayType) {
                switch (type) {
                    case 1:
                        title = App.getInstance().getResources().getString(R.string.waste_water);
                        content = App.getInstance().getResources().getString(R.string.green_type_feishui);
                        break;
                    case 2:
                        title = App.getInstance().getResources().getString(R.string.waste_gas);
                        content = App.getInstance().getResources().getString(R.string.green_type_feiqi);
                        break;
                    case 4:
                        title = App.getInstance().getResources().getString(R.string.waste_solid);
                        content = App.getInstance().getResources().getString(R.string.green_type_gufei);
                        break;
                    case 8:
                        title = App.getInstance().getResources().getString(R.string.waste_illegal);
                        content = App.getInstance().getResources().getString(R.string.green_type_illegal);
                        break;
                    case 16:
                        title = App.getInstance().getResources().getString(R.string.waste_heavy_metals);
                        content = App.getInstance().getResources().getString(R.string.green_type_heavy_metals);
                        break;
                    case 64:
                        title = App.getInstance().getResources().getString(R.string.waste_inaccurate_monitoring_data);
                        content = App.getInstance().getResources().getString(R.string.green_type_inaccurate_monitoring_data);
                        break;
                    case 128:
                        title = App.getInstance().getResources().getString(R.string.waste_hazardous_waste);
                        content = App.getInstance().getResources().getString(R.string.green_type_hazardous_waste);
                        break;
                    case 4096:
                        title = App.getInstance().getResources().getString(R.string.waste_nuclear_radiation);
                        content = App.getInstance().getResources().getString(R.string.green_type_nuclear_radiation);
                        break;
                    case 32:
                        title = App.getInstance().getResources().getString(R.string.waste_vehicle_exhaust);
                        content = App.getInstance().getResources().getString(R.string.green_type_vehicle_exhaust);
                        break;
                    case 1024:
                        title = App.getInstance().getResources().getString(R.string.waste_noise);
                        content = App.getInstance().getResources().getString(R.string.green_type_noise);
                        break;
                    case 8192:
                        title = App.getInstance().getResources().getString(R.string.waste_energy_efficiency);
                        content = App.getInstance().getResources().getString(R.string.green_type_energy_efficiency);
                        break;
                    case 16384:
                        title = App.getInstance().getResources().getString(R.string.waste_carbon_emissions_trading);
                        content = App.getInstance().getResources().getString(R.string.green_type_carbon_emissions_trading);
                        break;
                }

            } else {
                switch (type) {
                    case 1:
                        title = App.getInstance().getResources().getString(R.string.type_zhenggai);
                        content = App.getInstance().getResources().getString(R.string.green_type_zhenggai);
                        break;
                    case 2:
                        title = App.getInstance().getResources().getString(R.string.type_shuoming);
                        content = App.getInstance().getResources().getString(R.string.green_type_shuoming);
                        break;
                    case 3:
                        title = App.getInstance().getResources().getString(R.string.type_shenhe);
                        content = App.getInstance().getResources().getString(R.string.green_type_shenhe);
                        break;
                    case 5:
                        title = App.getInstance().getResources().getString(R.string.type_prtr_publish);
                        content = App.getInstance().getResources().getString(R.string.green_type_prtr_publish);
                        break;
                    case 4:
                        title = App.getInstance().getResources().getString(R.string.type_prtr_upload);
                        content = App.getInstance().getResources().getString(R.string.green_type_prtr_upload);
                        break;
                }
            }

            // Reuses the row-icon mapping, so the dialog title shows the same drawable that was
            // tapped, placed to its left with dp_10 padding.
            int resid = isComponayType ? getComponyResid(type) : getOperateResid(type);
            dialog_title.setCompoundDrawablesWithIntrinsicBounds(resid, 0, 0, 0);
            dialog_title.setCompoundDrawablePadding(App.getInstance().getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
            dialog_title.setText(title);
            // The explanatory text is parsed as HTML, as the summary and description are in the
            // rows.
            dialog_content.setText(Html.fromHtml(content));
        }
    }

}
