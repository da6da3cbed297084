/*
 * Fetches one OperationBean for a company and fills three text views with its address, value and
 * time. onCreate reads the company id from the arguments. onCreateView inflates the layout, binds
 * the views through initView, then starts the request. The callback writes into those views only
 * while the fragment is attached.
 */
package com.bm.pollutionmap.activity.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.OperationBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;

import java.text.DecimalFormat;

public class CompanyOperationFragment extends BaseFragment {


    private static final String ARG_PARAM1 = "param1";
    /**
     * Null when no arguments were given, empty when the arguments lack the key.
     */
    private String companyId;
    private View view;
    private TextView tvAddress;
    private TextView tvVal;
    private TextView tvTime;

    public CompanyOperationFragment() {
    }


    public static CompanyOperationFragment newInstance(String param1) {
        CompanyOperationFragment fragment = new CompanyOperationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(getArguments());
    }

    private void initData(Bundle arguments) {
        if (arguments != null) {
            companyId = arguments.getString(ARG_PARAM1, "");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Kept in a field because initView looks its children up from it. initView must run before
        // loadData so the text views exist when the callback arrives.
        view = inflater.inflate(R.layout.ipe_operation_layout, container, false);
        initView();
        loadData();
        return view;
    }

    private void initView() {
        tvAddress = view.findViewById(R.id.tv_address_value);
        tvVal = view.findViewById(R.id.tv_val_value);
        tvTime = view.findViewById(R.id.tv_time_value);

    }

    private void loadData() {
        ApiCompanyUtils.GetIndustry_WasteInfo(companyId, new BaseV2Api.INetCallback<OperationBean>() {
            @Override
            public void onSuccess(String sign, OperationBean operationBean) {
                // Results that arrive after the fragment left its activity are dropped.
                if (!isAttached()) {
                    return;
                }
                updateView(operationBean);
            }

            // On failure the views keep whatever the layout shows.
            @Override
            public void onFail(String sign, String msg) {

            }
        });

    }

    private void updateView(OperationBean operationBean) {
        tvAddress.setText(operationBean.getAddress());
        // The pattern gives one fraction digit and no forced integer digit, so 12.34 shows as 12.3
        // and 0.5 as .5.
        DecimalFormat format = new DecimalFormat("#.0");
        // A value that is no number (empty or missing for a company without data) is shown as sent.
        try {
            Double val = Double.parseDouble(operationBean.getVal());
            // The unit string is appended only when the value parses as a number.
            tvVal.setText(format.format(val) + getString(R.string.rubbish_unit));
        } catch (NumberFormatException | NullPointerException e) {
            tvVal.setText(operationBean.getVal());
        }
        tvTime.setText(operationBean.getTime());
    }

}
