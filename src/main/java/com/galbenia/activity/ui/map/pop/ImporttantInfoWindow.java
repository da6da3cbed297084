/*
 * Builds a map info-window view for a wetland with its name, location, rank and an icon, and opens
 * a web page when tapped. setWetlnadData stores the wetland's id, type and icon type, sets the
 * icon at once, and then requests the window details. The text fields are filled only from a
 * successful response. A tap anywhere on the window launches BrowserActivity with a URL built from
 * the stored id, so setWetlnadData must run first, or the id is still 0.
 */
package com.galbenia.activity.ui.map.pop;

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
import com.galbenia.activity.config.WebUrl;

public class ImporttantInfoWindow implements View.OnClickListener {
    private final Context mContext;
    private final View rootView;
    private final TextView tvWetName, tvWetLocation, tvRank;
    private String name;
    private int wetId;
    private int type;
    private int iconType;
    private final ImageView imgIconType;


    public ImporttantInfoWindow(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.important_wet_popwind, null);
        tvWetName = (TextView) rootView.findViewById(R.id.tv_wet_name);
        tvWetLocation = (TextView) rootView.findViewById(R.id.tv_wet_location);
        tvRank = (TextView) rootView.findViewById(R.id.tv_wet_rank);
        imgIconType = (ImageView) rootView.findViewById(R.id.img_icon_type);
        // The whole root view is the click target, so a tap anywhere on the window reaches
        // onClick.
        rootView.setOnClickListener(this);
    }

    private void requestWetlandInfoWindow(int wetid,int type) {
        ApiWetlindUtils.getWetlandInfoWindow(wetid,type,"0",new BaseV2Api.INetCallback<WetInfoWinBean>() {
            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onSuccess(String resultCode, WetInfoWinBean list) {
                name=list.getName();
                tvWetName.setText(list.getName());
                // The location is the space name and the area name joined with no separator,
                // placed into the localized location template.
                tvWetLocation.setText(String.format(mContext.getString(R.string.wet_information_window_location), list.getSpacename()+list.getAreaname()));
                tvRank.setText(String.format(mContext.getString(R.string.wet_park_device), list.getProlevel()));
            }
        });

    }
    public View getView() {
        return rootView;
    }

    public void setWetlnadData(WetlandBean wet) {
        wetId = wet.getId();
        type = wet.getType();
        iconType = wet.getIconType();
        // Icon types 1 and 2 each pick a drawable; any other value leaves the image the view
        // already had, which may be one from an earlier wetland.
        switch (iconType) {
            default:
                break;
            case 1:
                imgIconType.setImageResource(R.drawable.v2_shelequ);
                break;
            case 2:
                imgIconType.setImageResource(R.drawable.icon_map_special);
                break;
        }
        requestWetlandInfoWindow(wet.getId(),wet.getType());
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, BrowserActivity.class);
        // The URL template gets the stored wetland id and the fixed value 4.
        intent.putExtra("browser_url", String.format(WebUrl.getMAP_ECOLOGY_PROTECTION(), wetId, 4));
        mContext.startActivity(intent);
    }
}
