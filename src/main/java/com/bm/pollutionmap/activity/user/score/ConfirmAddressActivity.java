/*
 * Fetches the stored user's address list once, in onCreate, and passes one chosen address or null
 * to showAddress. showAddress alone switches between the address lines and the result area, so
 * success and failure end in the same two states. The confirm button only closes the screen.
 */
package com.bm.pollutionmap.activity.user.score;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.bean.AddressBean;
import com.galbenia.activity.databinding.AcConfirmAddressBinding;

import java.util.List;

/**
 * After a prize is won: shows the delivery address on file (the default one, else the first)
 * for the user to confirm; with no address the result area says so.
 */
public class ConfirmAddressActivity extends BaseActivity {

    private AcConfirmAddressBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcConfirmAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnConfirm.setOnClickListener(v -> finish());
        showProgress();
        ApiActivityUtils.getAddressList(PreferenceUtil.getUserId(this), new BaseV2Api.INetCallback<List<AddressBean>>() {
            @Override
            public void onSuccess(String sign, List<AddressBean> list) {
                cancelProgress();
                AddressBean chosen = null;
                for (AddressBean bean : list) {
                    // The first address is taken, then any default one replaces it, and the last
                    // default wins. For example [A, B(default), C] gives B, and [A, B, C] with
                    // none default gives A. An empty list leaves null.
                    if (chosen == null || "1".equals(bean.getIsdefault())) {
                        chosen = bean;
                    }
                }
                showAddress(chosen);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                // A failed request is shown exactly like having no address.
                showAddress(null);
            }
        });
    }

    private void showAddress(AddressBean bean) {
        binding.llAddress.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        binding.llResult.setVisibility(bean == null ? View.VISIBLE : View.GONE);
        if (bean == null) {
            return;
        }
        // Old lines are removed first, so a repeated call does not stack a second copy.
        binding.llAddress.removeAllViews();
        // There are two lines: name and phone joined by two spaces, then province, city, area and
        // street joined with no separator.
        addLine(bean.getName() + "  " + bean.getPhone());
        addLine(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
    }

    private void addLine(String text) {
        TextView line = new TextView(this);
        line.setText(text);
        binding.llAddress.addView(line);
    }
}
