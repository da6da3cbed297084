/*
 * Everything is set up in the constructor. It reads all provinces from the app database, fills the
 * province wheel, and rebuilds the city wheel through showCities whenever the province wheel
 * changes. showCities replaces the shared cities list. Commit dismisses the dialog, then reads
 * both wheels through itemAt and reports the pair with a null district. The district wheel stays
 * hidden.
 */
package com.bm.pollutionmap.activity.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.view.wheel.ArrayWheelAdapter;
import com.bm.pollutionmap.view.wheel.WheelView;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.DialogSpacePickerBinding;

import java.util.Collections;
import java.util.List;

/**
 * Bottom sheet with province and city wheels from the local city table; the cities follow the
 * chosen province. Confirm reports the pair (no district is chosen here).
 */
public class DialogSpacePicker extends Dialog {

    public interface OnSpaceChangedListener {
        void onSpaceChanged(ProvinceBean province, CityBean city, DistrictBean district);
    }

    private final DialogSpacePickerBinding binding;
    private List<ProvinceBean> provinces;
    private List<CityBean> cities;
    private OnSpaceChangedListener listener;

    public DialogSpacePicker(Context context) {
        super(context, R.style.DialogBottom);
        binding = DialogSpacePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Window settings come after setContentView: the dialog sits at the bottom and spans the
        // full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.districtPickerView.setVisibility(View.GONE);
        // Both wheels stop at their ends instead of wrapping around.
        binding.provincePickerView.setCyclic(false);
        binding.cityPickerView.setCyclic(false);
        provinces = DatabaseInitialize.getAppDatabase().provinceDao().getAllProvince();
        binding.provincePickerView.setViewAdapter(new NameAdapter<>(context, provinces.toArray(new ProvinceBean[0])));
        // newValue is the new province index, which selects the cities to show.
        binding.provincePickerView.addChangingListener((wheel, oldValue, newValue) -> showCities(newValue));
        // The cities of the first province are loaded up front, so the city wheel is filled when
        // the dialog opens.
        showCities(0);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnCommit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The listener may be unset; then commit only dismisses. Null items reach the
                // listener when a wheel has nothing at its index.
                listener.onSpaceChanged(itemAt(provinces, binding.provincePickerView),
                        itemAt(cities, binding.cityPickerView), null);
            }
        });
    }

    public void setOnSpaceChangeListener(OnSpaceChangedListener listener) {
        this.listener = listener;
    }

    private void showCities(int provinceIndex) {
        // With an empty province table, index 0 gives null and the city list becomes empty instead
        // of failing.
        ProvinceBean province = provinceIndex < provinces.size() ? provinces.get(provinceIndex) : null;
        cities = province == null ? Collections.emptyList()
                : DatabaseInitialize.getAppDatabase().cityDao().getCitiesByProvinceId(province.getPId());
        binding.cityPickerView.setViewAdapter(new NameAdapter<>(getContext(), cities.toArray(new CityBean[0])));
        // Resets to the first city, since the previous index may lie past the end of the new list.
        binding.cityPickerView.setCurrentItem(0);
    }

    /**
     * Returns null when the list is null or the wheel index falls outside it. For example, an
     * empty city list gives a null city.
     */
    private static <T> T itemAt(List<T> list, WheelView wheel) {
        int index = wheel.getCurrentItem();
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Turns a bean into wheel text by type: provinces by name, cities by cityName, anything else
     * blank.
     */
    private static class NameAdapter<T> extends ArrayWheelAdapter<T> {
        NameAdapter(Context context, T[] items) {
            super(context, items);
        }

        @Override
        public CharSequence getItemText(int index) {
            T item = getItem(index);
            if (item instanceof ProvinceBean) return ((ProvinceBean) item).getPName();
            if (item instanceof CityBean) return ((CityBean) item).cityName;
            return "";
        }
    }
}
