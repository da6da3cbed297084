package com.bm.pollutionmap.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bm.pollutionmap.bean.AdsBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.FragmentAdsBinding;
import com.galbenia.activity.utils.NavigationUtil;

/**
 * Holiday pop-up ad over the home tab: tapping the picture opens its link, the close button
 * dismisses it, the save label stores the picture in the gallery.
 */
public class AdsFragment extends DialogFragment implements View.OnClickListener {

    private AdsBean ads;
    private FragmentAdsBinding binding;

    /** The server's "isopenev" flag: "1" switches the pop-up on. */
    public static boolean shouldShow(String openNum) {
        return "1".equals(openNum);
    }

    public static boolean shouldShowAds(String openNum) {
        return shouldShow(openNum);
    }

    public AdsBean getAds() {
        return ads;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAdsBinding.inflate(inflater, container, false);
        binding.adsImage.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.idSave.setOnClickListener(this);
        if (ads != null) {
            if (ads.bitmap != null) {
                binding.adsImage.setImageBitmap(ads.bitmap);
            } else {
                ImageLoadManager.getInstance().displayImage(requireContext(), ads.imageUrl, binding.adsImage);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnClose) {
            dismissAllowingStateLoss();
        } else if (v == binding.adsImage) {
            if (ads == null) return;
            if ("1".equals(ads.isLink) && !TextUtils.isEmpty(ads.httpUrl)) {
                Intent intent = new Intent(requireContext(), BrowserActivity.class);
                intent.putExtra("browser_url", ads.httpUrl);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(ads.className)) {
                NavigationUtil.handleNavigation(requireContext(), ads.className, ads.params, true);
            } else {
                return;
            }
            dismissAllowingStateLoss();
        } else if (v == binding.idSave) {
            Bitmap bitmap = BitmapUtils.getImageViewBitmap(binding.adsImage);
            if (bitmap != null && BitmapUtils.savePic(requireContext(), bitmap) != null) {
                ToastUtils.showShort(requireContext(), R.string.save_success);
            }
        }
    }
}
