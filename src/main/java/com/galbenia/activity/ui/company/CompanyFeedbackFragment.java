/*
 * Shows one company's feedback page in a WebView. newInstance stores the id in the arguments.
 * onCreateView enables JavaScript and wide-viewport layout, then loads the feedback URL filled
 * with the id and two values from PreferenceUtil. Nothing is kept between calls, so each view
 * creation loads the page again.
 */
package com.galbenia.activity.ui.company;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.databinding.FragmentCompanyFeedbackBinding;

/**
 * 企业反馈: the feedback page of the company, as the server renders it.
 */
public class CompanyFeedbackFragment extends BaseFragment {
    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String ARG_COMPANY_ID = "param1";

    public static CompanyFeedbackFragment newInstance(String companyId) {
        CompanyFeedbackFragment fragment = new CompanyFeedbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COMPANY_ID, companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCompanyFeedbackBinding binding = FragmentCompanyFeedbackBinding.inflate(inflater, container, false);
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        binding.webview.setWebViewClient(new WebViewClient());
        // Without arguments the id is "", and the page is still loaded.
        String companyId = getArguments() == null ? "" : getArguments().getString(ARG_COMPANY_ID);
        // The values fill the format in order: company id, "0", then getMk and getSd.
        binding.webview.loadUrl(String.format(WebUrl.getFEEDBACK_DETAIL(), companyId, "0",
                PreferenceUtil.getMk(getContext()), PreferenceUtil.getSd(getContext())));
        return binding.getRoot();
    }
}
