/*
 * Builds the wetland pop-up. setWetlandData keeps the wetland's id, type and icon type, sets the
 * icon and requests info-window data through ApiWetlindUtils. The success callback fills in the
 * name, location, protection rank and main protected objects. Tapping the detail text opens
 * BrowserActivity on a web detail page for the stored wetland id.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class WetlandInfoWindow implements View.OnClickListener {
    private final View rootView;
    private final Context mContext;
    private final TextView tvRank;
    private final TextView tvWetName;
    private final TextView tvWetLocation;
    private final ImageView imgIconType;
    private final TextView tvObject;
    private final TextView tvDetails;
    /**
     * Set by setWetlandData; wetId feeds the detail link.
     */
    private int wetId;
    private int type;
    private int iconType;
    /**
     * Filled from the response when the request succeeds.
     */
    private String name;

    public WetlandInfoWindow(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.ipe_wetland_infowindow_layout, null);
        tvWetName = rootView.findViewById(R.id.tv_wet_name);
        tvWetLocation = rootView.findViewById(R.id.tv_wet_loaction);
        tvRank = rootView.findViewById(R.id.tv_wet_rank);
        imgIconType = rootView.findViewById(R.id.img_icon_type);
        tvObject = rootView.findViewById(R.id.tv_object);
        tvDetails = rootView.findViewById(R.id.tv_detail);
        tvDetails.setOnClickListener(this);
    }

    public View getView() {
        return rootView;
    }

    public void setWetlandData(WetlandBean wetlnadData) {
        wetId = wetlnadData.getId();
        type = wetlnadData.getType();
        iconType = wetlnadData.getIconType();
        // Only icon types 1 and 2 set an image; any other value leaves the image view as it was.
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

    private void requestWetlandInfoWindow(int metMapId, int typeK) {
        ApiWetlindUtils.requestWetlandInfoWindow(metMapId, typeK, "0", new BaseV2Api.INetCallback<WetInfoWinBean>() {
            @Override
            public void onSuccess(String code, WetInfoWinBean data) {
                name = data.getName();
                tvWetName.setText(data.getName());
                // Space and area names are joined with no separator before they fill the
                // wet_location2 template.
                String location = data.getSpacename() + data.getAreaname();
                tvWetLocation.setText(String.format(mContext.getString(R.string.wet_location2), location));
                tvRank.setText(String.format(mContext.getString(R.string.protect_rank2), data.getProlevel()));
                String mainProObj = data.getProjectname1() + data.getProjectname2();
                // The row is hidden only when both project names are empty. When the first is
                // empty, the second is shown alone; otherwise both are joined with a comma, so "A"
                // and "B" give "A,B".
                if (mainProObj.isEmpty()) {
                    tvObject.setVisibility(View.GONE);
                } else {
                    tvObject.setVisibility(View.VISIBLE);
                    // The main_pro_obj label is used as the format with "%s" appended, so the
                    // joined names follow it.
                    tvObject.setText(String.format(mContext.getString(R.string.main_pro_obj)
                                    + "%s",
                            TextUtils.isEmpty(data.getProjectname1()) ? data.getProjectname2() : data.getProjectname1() + "," + data.getProjectname2()));
                }

            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, BrowserActivity.class);
        // wetId from setWetlandData goes into the dataid query, so a tap before any data has been
        // set sends 0.
        String url = "https://www.envmap.example/MapEcology/h5/WetlandDetail.aspx?dataid=" + wetId;

        intent.putExtra("browser_url", url);
        mContext.startActivity(intent);

    }
}
