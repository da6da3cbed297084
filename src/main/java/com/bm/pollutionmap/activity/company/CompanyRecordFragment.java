/*
 * Loads the list of record years for a company, shows the first, and lets the user pick another
 * year from a drop-down popup. Each pick sets the title labels and builds a page address from the
 * record id, two stored preference values and the device id. That address is loaded into the
 * WebView after a 400 ms delay. recordList is shared by the load callback, the popup's selection
 * callback and getRecordCount.
 */
package com.bm.pollutionmap.activity.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.CompanyRecordBean;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.ListPop;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;

public class CompanyRecordFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Each %1s, %2s and %3s is a width-1 string conversion, not an argument index. So the four
     * placeholders take id, sd, mk and the device id in that order.
     */
    public static final String URL = "https://www.records-portal.example/IndustryRecord/SingleRecord.aspx?id=%s&sd=%1s&mk=%2s&udid_token=%3s";

    /**
     * Built on the first click and reused afterwards. Its entries are the years in recordList at
     * that time.
     */
    private ListPop yearListPop;
    private WebView recordContent;
    private TextView recordTitle;
    private TextView recordTotal;
    private TextView recordTime;
    private String mCompanyId;
    private List<CompanyRecordBean> recordList;


    public CompanyRecordFragment() {
        // Required empty public constructor
    }


    public static CompanyRecordFragment newInstance(String param1) {
        CompanyRecordFragment fragment = new CompanyRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCompanyId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_company_record, container, false);

        recordTitle = view.findViewById(R.id.record_title);
        recordTotal = view.findViewById(R.id.record_total);
        recordTime = view.findViewById(R.id.record_years);
        // The WebView runs JavaScript and fits wide pages to the screen with pinch zoom. The
        // on-screen zoom buttons are hidden.
        recordContent =  view.findViewById(R.id.webview);
        recordTime.setOnClickListener(this);
        WebSettings settings = recordContent.getSettings();
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        recordContent.setScrollBarSize(0);
        recordContent.setWebViewClient(webViewClient);
        recordContent.setWebChromeClient(webChromeClient);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The value from PreferenceUtil.getYanZheng is passed to the year request as its code.
        loadRecordList(PreferenceUtil.getYanZheng(getActivity()));
    }

    public void loadRecordList(final String code) {
        ApiCompanyUtils.GetIndustryRecordYearss(code, mCompanyId, new BaseApi.INetCallback<List<CompanyRecordBean>>() {
            @Override
            public void onSuccess(String sign, List<CompanyRecordBean> companyRecordBeen) {
                if (!isAttached()) {
                    return;
                }
                recordList = companyRecordBeen;
                // The newest request shows the first year by default. That position matches
                // setChoid(0) in the popup.
                if (recordList != null && recordList.size() > 0) {
                    updateRecordContent(recordList.get(0));
                }
                // The total shown is the number of years the server returned.
                recordTotal.setText(String.format(getString(R.string.company_record_total), recordList.size()));
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a year list has loaded.
        if (v.getId() == R.id.record_years && recordList != null) {

            if (yearListPop != null) {
                yearListPop.showAsDropDown(v);
            } else {
                ArrayList<IndexBean> list = new ArrayList<>();
                for (CompanyRecordBean bean : recordList) {
                    // Each popup entry carries only the year label. Popup positions map one-to-one
                    // onto recordList because both keep the same order.
                    list.add(new IndexBean(bean.year, ""));
                }
                ActionInterfaceInt interfaceInt = new ActionInterfaceInt() {
                    @Override
                    public void action(int indexs) {
                        // The chosen index reads the current recordList, so the popup's entries
                        // and this list must stay the same length.
                        CompanyRecordBean bean = recordList.get(indexs);
                        updateRecordContent(bean);
                    }
                };
                yearListPop = new ListPop(getContext(), interfaceInt, list);
                ListPop.ListPopAdapter adapter = new ListPop.ListPopAdapter(getContext());
                adapter.setList(list);
                adapter.setChoid(0);
                // The popup is twice the dp_50 dimension wide.
                yearListPop.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_50) * 2);
                yearListPop.setAdapter(adapter);
                yearListPop.showAsDropDown(v);
            }
        }
    }

    /**
     * shouldOverrideUrlLoading loads every navigated address in this same WebView and returns
     * true, so links stay inside the fragment.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
        }
    };

    /**
     * Sets the year and title labels at once, but posts the page load 400 ms later on the
     * fragment's handler.
     */
    private void updateRecordContent(final CompanyRecordBean bean) {

        recordTime.setText(bean.year);
        recordTitle.setText(getResources().getString(R.string.company_records)+"("+bean.year+")");

        String sd = PreferenceUtil.getSd(getActivity());
        String mk = PreferenceUtil.getMk(getActivity());
        // The device id is read through the application instance, not the activity.
        final String url = String.format(URL, bean.id, sd, mk, PreferenceUtil.getDeviceId(App.getInstance()));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordContent.loadUrl(url);
            }
        }, 400);
    }

    /**
     * Only forwards received titles to the default behaviour.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };


    /**
     * WebView returns null here before any page has started loading.
     */
    public String getCurrentRecordUrl(){
        return recordContent.getUrl();
    }

    /**
     * Zero until the year list has loaded.
     */
    public int getRecordCount() {
        return recordList == null ? 0 : recordList.size();
    }

}
