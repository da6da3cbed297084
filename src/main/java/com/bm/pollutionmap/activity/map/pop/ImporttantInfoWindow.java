/*
 * Info window for a wetland, showing its name, location, protection rank and a type icon.
 * setWetlnadData records the id and sets the icon at once, then requests details whose success
 * callback fills the three text fields. Tapping anywhere on the view opens BrowserActivity on a
 * detail page built from the stored wetland id.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.WetInfoWinBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;

public class ImporttantInfoWindow implements View.OnClickListener {
    private final Context mContext;
    private final View rootView;
    private final TextView tvWetName;
    private final TextView tvWetLocation;
    private final TextView tvRank;
    private final ImageView imgIconType;
    /**
     * Set by setWetlnadData and read by onClick, so the page that opens matches the latest wetland
     * passed in.
     */
    private int wetId;
    private String name;
    private int type;

    private int iconType;//类型

    public ImporttantInfoWindow(Context context) {
        this.mContext = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.ipe_importtant_infowindow_layout, null);
        tvWetName = rootView.findViewById(R.id.tv_wet_name);
        tvWetLocation = rootView.findViewById(R.id.tv_wet_loaction);
        tvRank = rootView.findViewById(R.id.tv_wet_rank);
        imgIconType = rootView.findViewById(R.id.img_icon_type);
        rootView.setOnClickListener(this);
    }

    public View getView() {
        return rootView;
    }

    public void setWetlnadData(WetlandBean wetlnadData) {
        wetId = wetlnadData.getId();
        type = wetlnadData.getType();
        iconType = wetlnadData.getIconType();
        // Only icon types 1 and 2 set an image; any other value keeps whatever image the view
        // already had.
        switch (iconType) {
            case 1:
                imgIconType.setImageResource(R.drawable.icon_one_type);
                break;
            case 2:
                imgIconType.setImageResource(R.drawable.icon_two_type);
                break;
        }
        requestWetlandInfoWindow(wetlnadData.getId(), wetlnadData.getType());
    }

    private void requestWetlandInfoWindow(int wetMapId, int type) {
        ApiWetlindUtils.requestWetlandInfoWindow(wetMapId, type, "0", new BaseV2Api.INetCallback<WetInfoWinBean>() {
            @Override
            public void onSuccess(String sign, WetInfoWinBean wetInfoWinBean) {
                name = wetInfoWinBean.getName();
                tvWetName.setText(wetInfoWinBean.getName());
                // The space name and area name are joined with no separator and substituted into
                // the wet_location2 format string.
                tvWetLocation.setText(String.format(mContext.getString(R.string.wet_location2), wetInfoWinBean.getSpacename()+wetInfoWinBean.getAreaname()));
                tvRank.setText(String.format(mContext.getString(R.string.protect_rank2), wetInfoWinBean.getProlevel()));
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, BrowserActivity.class);

        // The id goes in through %s as a decimal number, and the query's type is fixed at 4
        // whatever the wetland's own type is.
        intent.putExtra("browser_url", String.format("https://www.ecomap.example/MapEcology/h5/detail.aspx?id=%s&type=4", wetId));
        mContext.startActivity(intent);
    }

}
