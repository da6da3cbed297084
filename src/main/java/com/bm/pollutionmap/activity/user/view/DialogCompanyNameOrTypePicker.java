/*
 * Shows a single-wheel picker docked at the screen bottom, in one of two modes. Mode 0 fetches
 * company names matching a user, a company text and a city; mode 1 fetches company types. The host
 * calls setCompanyTypeList, which records the mode, starts the request, and shows the dialog only
 * when the request succeeds. Commit closes the dialog and passes the item under the wheel to the
 * matching onChanged overload. Cancel either hands the dialog to the listener's onDismiss (mode 0)
 * or just closes it.
 */
package com.bm.pollutionmap.activity.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.CompanyBeanName;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetCompanyNameApi;
import com.bm.pollutionmap.http.api.GetCompanyTypeApi;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.wheel.ArrayWheelAdapter;
import com.bm.pollutionmap.view.wheel.OnWheelScrollListener;
import com.bm.pollutionmap.view.wheel.WheelView;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class DialogCompanyNameOrTypePicker extends Dialog implements View.OnClickListener, OnWheelScrollListener {
    /**
     * Holds the adapter for mode 0 company names; it stays null until a mode 0 request succeeds.
     */
    private ArrayWheelAdapter<CompanyBeanName> mProvinceAdapter;
    /**
     * Holds the adapter for mode 1 types; it stays null until a mode 1 request succeeds.
     */
    private ArrayWheelAdapter<GetCompanyTypeApi.TypeBean> mTypeAdapter;
    private final TextView tv_title;
    private final WheelView mCityView;
    private OnSpaceChangedListener listener;
    private final WheelView mProvinceView;
    private CharacterParser characterParser;
    /**
     * 0 means company names and 1 means company types; setCompanyTypeList starts no request for
     * any other value.
     */
    private int type = 0;

    public void setTitle(String title) {
        TextView textView = this.tv_title;
        // findViewById returns null when the layout lacks that id, so the text is set only when a
        // title view exists.
        if (textView != null) {
            textView.setText(title);
        }
    }

    public interface OnSpaceChangedListener {
        void onChanged(CompanyBeanName companyBeanName);

        void onChanged(GetCompanyTypeApi.TypeBean typeBean);

        void onDismiss(DialogCompanyNameOrTypePicker dialogCompanyNameOrTypePicker);
    }

    public void setCompanyTypeList(int type, String userid, String company, String cityid) {
        this.type = type;
        if (type == 0) {
            GetCompanyNameApi api = new GetCompanyNameApi(userid, company, cityid);
            api.setCallback(new BaseApi.INetCallback<List<CompanyBeanName>>() {
                @Override
                public void onSuccess(String sign, List<CompanyBeanName> list) {
                    // An empty result only triggers a toast; the fixed entry below is still added,
                    // so the wheel never opens empty.
                    if (list.size() == 0) {
                        ToastUtils.show(App.getContext().getResources().getString(R.string.company_name_search));
                    }
                    // A fixed entry with id "0" goes after the results, so three companies show as
                    // four items with the extra one at index 3.
                    CompanyBeanName bean = new CompanyBeanName();
                    bean.setName("以上企业不是我");
                    bean.setId("0");
                    list.add(bean);
                    // -12353826 is an ARGB int.
                    DialogCompanyNameOrTypePicker.this.mProvinceView.setCurrentItemColor(-12353826);
                    DialogCompanyNameOrTypePicker.this.mProvinceAdapter = new SpaceAdapter<>(DialogCompanyNameOrTypePicker.this.getContext(), list.toArray(new CompanyBeanName[list.size()]));
                    DialogCompanyNameOrTypePicker.this.mProvinceView.setViewAdapter(DialogCompanyNameOrTypePicker.this.mProvinceAdapter);
                    // show is called from the callback, so the dialog appears only after the data
                    // has arrived.
                    DialogCompanyNameOrTypePicker.this.show();
                }

                @Override
                public void onFail(String sign, String msg) {
                }
            });
            api.execute();
        } else if (1 == type) {
            GetCompanyTypeApi api2 = new GetCompanyTypeApi();
            api2.setCallback(new BaseApi.INetCallback<List<GetCompanyTypeApi.TypeBean>>() {
                @Override
                public void onSuccess(String sign, List<GetCompanyTypeApi.TypeBean> list) {
                    // Both modes share one wheel, so each sets its own colour for the centred
                    // item.
                    DialogCompanyNameOrTypePicker.this.mProvinceView.setCurrentItemColor(Color.BLACK);
                    DialogCompanyNameOrTypePicker.this.mTypeAdapter = new SpaceAdapter<>(DialogCompanyNameOrTypePicker.this.getContext(), list.toArray(new GetCompanyTypeApi.TypeBean[list.size()]));
                    DialogCompanyNameOrTypePicker.this.mProvinceView.setViewAdapter(DialogCompanyNameOrTypePicker.this.mTypeAdapter);
                    DialogCompanyNameOrTypePicker.this.show();
                }

                @Override
                public void onFail(String sign, String msg) {
                }
            });
            api2.execute();
        }
    }

    public void setOnSpaceChangeListener(OnSpaceChangedListener listener) {
        this.listener = listener;
    }

    public DialogCompanyNameOrTypePicker(Context context) {
        super(context, R.style.DialogBottom);
        setContentView(R.layout.dialog_space_picker);
        // Bottom gravity plus MATCH_PARENT width lays the dialog out as a full-width sheet at the
        // screen bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.mProvinceView = (WheelView) findViewById(R.id.province_picker_view);
        this.mCityView = (WheelView) findViewById(R.id.city_picker_view);
        // Only mProvinceView is used; the second wheel from the layout is hidden.
        this.mCityView.setVisibility(View.GONE);
        // The wheel is non-cyclic, so scrolling stops at the first and last item.
        this.mProvinceView.setCyclic(false);
        this.mProvinceView.addScrollingListener(this);
        findViewById(com.mibelix.common.R.id.btn_cancel).setOnClickListener(this);
        findViewById(com.mibelix.common.R.id.btn_commit).setOnClickListener(this);
        this.tv_title = (TextView) findViewById(coil.base.R.id.title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.mibelix.common.R.id.btn_cancel) {
            if (this.type == 0) {
                // In mode 0, cancel does not close the dialog here; it passes the dialog to
                // listener.onDismiss, which decides what happens next.
                this.listener.onDismiss(this);
            } else {
                dismiss();
            }
        } else if (id == com.mibelix.common.R.id.btn_commit) {
            // The dialog closes before the listener is told; the wheel's current index can still
            // be read after dismiss.
            dismiss();
            OnSpaceChangedListener onSpaceChangedListener = this.listener;
            if (onSpaceChangedListener != null) {
                int i = this.type;
                if (i == 0) {
                    // getCurrentItem is an index into the adapter's array, so index 3 in a
                    // four-item list returns the appended id "0" entry.
                    onSpaceChangedListener.onChanged(this.mProvinceAdapter.getItem(this.mProvinceView.getCurrentItem()));
                } else if (1 == i) {
                    GetCompanyTypeApi.TypeBean bean = this.mTypeAdapter.getItem(this.mProvinceView.getCurrentItem());
                    this.listener.onChanged(bean);
                }
            }
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
    }

    /**
     * Changes only how rows look; the item text and count come from ArrayWheelAdapter.
     */
    class SpaceAdapter<T> extends ArrayWheelAdapter<T> {
        public SpaceAdapter(Context context, T[] items) {
            super(context, items);
        }

        @Override
        protected void configureTextView(TextView view) {
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
            view.setLines(1);
            view.setMinimumHeight(DialogCompanyNameOrTypePicker.this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_30));
            view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }
}
