/*
 * Builds a map info-window view for a wetland that shows only its name. The caller takes the
 * inflated view from getView and calls setWetlnadData, which starts an asynchronous request keyed
 * by the wetland's id and type. The name label is filled only when that request succeeds; on
 * failure it keeps whatever text the layout or an earlier wetland left in it.
 */
package com.galbenia.activity.ui.map.pop;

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

    private final Context mContext;
    private final View rootView;
    private final TextView tvWetName;


    public GeneralWetInfoWindow(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.general_wet_popwind, null);
        tvWetName = (TextView) rootView.findViewById(R.id.tv_wet_name);
    }

    /**
     * Passes the fixed string "0" as the third argument alongside the id and type; the success
     * callback writes the returned name straight into the label.
     */
    private void requestWetlandInfoWindow(int wetid,int type) {
        ApiWetlindUtils.getWetlandInfoWindow(wetid,type,"0",new BaseV2Api.INetCallback<WetInfoWinBean>() {
            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onSuccess(String resultCode, WetInfoWinBean list) {
                tvWetName.setText(list.getName());
            }
        });

    }


    public View getView() {
        return rootView;
    }

    public void setWetlnadData(WetlandBean wet) {
        requestWetlandInfoWindow(wet.getId(),wet.getType());
    }

    @Override
    public void onClick(View v) {

    }
}
