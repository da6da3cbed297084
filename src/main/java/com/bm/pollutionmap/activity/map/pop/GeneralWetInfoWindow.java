/*
 * Shows only a wetland's name: setWetlnadData passes the id and type of a WetlandBean to
 * ApiWetlindUtils.requestWetlandInfoWindow, and the success callback writes the returned name into
 * the single text view.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.bean.WetInfoWinBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;

public class GeneralWetInfoWindow implements View.OnClickListener {
    private final View rootView;
    private final Context mContext;
    private final TextView tvWetName;

    public GeneralWetInfoWindow(Context context) {
        this.mContext = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.ipe_wetland_genera_layout, null);
        tvWetName = rootView.findViewById(R.id.tv_wet_name);
    }

    public View getView() {
        return rootView;
    }

    public void setWetlnadData(WetlandBean wetlnadData) {
        // The name appears only once the request returns, so until then the text view keeps its
        // earlier content.
        requestWetlandInfoWindow(wetlnadData.getId(), wetlnadData.getType());
    }

    private void requestWetlandInfoWindow(int wetMapId, int type) {
        ApiWetlindUtils.requestWetlandInfoWindow(wetMapId, type, "0", new BaseV2Api.INetCallback<WetInfoWinBean>() {
            @Override
            public void onSuccess(String sign, WetInfoWinBean wetInfoWinBean) {
                tvWetName.setText(wetInfoWinBean.getName());
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
