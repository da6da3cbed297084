/*
 * Shows a weather-warning dialog for one city. The caller must set both beans before the dialog is
 * shown, because onActivityCreated reads the weather bean's warning list without a null check.
 * When the activity is created, one icon per warning is added to a horizontal row, with the first
 * icon drawn large. Tapping an icon fetches that warning's info-window data, redraws the text
 * through setView, enlarges the tapped icon and shrinks the others. setView writes the city, a
 * title built from type and level, a colour chosen by level, and the content text.
 */
package com.bm.pollutionmap.activity.map.air;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bm.pollutionmap.bean.WeaningInfoWindowBean;
import com.bm.pollutionmap.bean.WeaningWeatherBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its own icon views in imgList, and the index of each icon doubles as its view id, so
 * onClick can map a tapped view back to its warning.
 */
public class WeaningDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final int REQUEST_CODE_DETAIL = 0x0;
    private WeaningInfoWindowBean weaningInfoWindowBean;
    private WeaningWeatherBean weaningWeatherBean;
    private TextView city;
    private TextView title;
    private TextView content;
    private LinearLayout weaning_img_linear;
    /**
     * Icons in the same order as the weather bean's warning list, so position i here is warning i
     * there.
     */
    private final List<ImageView> imgList = new ArrayList<>();
    /**
     * Height in dp for the dialog window, used only when the content text is long.
     */
    private static final int TEMP_HEIGHT = 411;
    /**
     * TEMP_HEIGHT converted to pixels for the current screen density.
     */
    private int dialog_height;

    public WeaningInfoWindowBean getWeaningInfoWindowBean() {
        return weaningInfoWindowBean;
    }

    public void setWeaningInfoWindowBean(WeaningInfoWindowBean weaningInfoWindowBean) {
        this.weaningInfoWindowBean = weaningInfoWindowBean;
    }

    public WeaningWeatherBean getWeaningWeatherBean() {
        return weaningWeatherBean;
    }

    public void setWeaningWeatherBean(WeaningWeatherBean weaningWeatherBean) {
        this.weaningWeatherBean = weaningWeatherBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the frameless style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.dialog_base_BlueIndex);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 不显示标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with attachToRoot false, because the dialog itself hosts the returned view.
        View view = inflater.inflate(R.layout.layout_weaning_infowindow_dialog, container, false);
        weaning_img_linear = view.findViewById(R.id.id_weaning_dialog_linear);
        city = view.findViewById(R.id.id_city);
        title = view.findViewById(R.id.id_title);
        content = view.findViewById(R.id.id_content);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast truncates the result: at density 2.75, 411 × 2.75 = 1130.25, which gives 1130
        // px.
        dialog_height = (int) (TEMP_HEIGHT * getResources().getDisplayMetrics().density);
        // Emptied first so that list positions restart at zero and match the view ids set below.
        if (imgList.size() > 0) {
            imgList.clear();
        }
        for (int i = 0; i < weaningWeatherBean.getWeaning().size(); i++) {
            ImageView imageView = new ImageView(App.getInstance());

            WeaningWeatherBean.Weaning weaning = weaningWeatherBean.getWeaning().get(i);
            StringBuffer iconurl = new StringBuffer();
            // The URL is the warning's qz value, a slash, its identify value and ".png". For
            // example, qz "q" and identify "i" give "q/i.png".
            iconurl.append(weaning.getQz()).append("/").append(weaning.getIdentify()).append(".png");
            ImageLoadManager.getInstance().displayImage(getContext(), iconurl.toString(), imageView);
            // The first icon starts at the larger selected size (60dp, top margin 18dp), and every
            // other icon gets 55dp with a 25dp margin. onClick uses the same sizes.
            if (i == 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_60));
                layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.dp_18), 0, 0);
                imageView.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_55), (int) getResources().getDimension(R.dimen.dp_55));
                layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.dp_25), 0, 0);
                imageView.setLayoutParams(layoutParams);

            }

            // Ids run from 0 to n−1 and are used as list indices in onClick.
            imageView.setId(i);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(this);
            weaning_img_linear.addView(imageView);
            imgList.add(imageView);
        }
        // Fills the text views from the info-window bean the caller set. If either bean is null,
        // nothing is written.
        setView(weaningInfoWindowBean);
    }

    /**
     * Maps some icon codes to other codes, and several inputs can share one result: "7_11" and
     * "31_162" both become "9_13". Any code not listed, including null, is returned unchanged.
     */
    public String getIconId(String object) {
        if (TextUtils.equals(object, "4_6")) {
            object = "8_30";
        } else if (TextUtils.equals(object, "4_116")) {
            object = "8_127";
        } else if (TextUtils.equals(object, "4_117")) {
            object = "8_51";
        } else if (TextUtils.equals(object, "4_135")) {
            object = "8_12";
        } else if (TextUtils.equals(object, "4_143")) {
            object = "8_147";
        } else if (TextUtils.equals(object, "7_11") || TextUtils.equals(object, "31_162")) {
            object = "9_13";
        } else if (TextUtils.equals(object, "7_24") || TextUtils.equals(object, "31_164")) {
            object = "9_14";
        } else if (TextUtils.equals(object, "7_25") || TextUtils.equals(object, "31_163")) {
            object = "9_137";
        } else if (TextUtils.equals(object, "7_126") || TextUtils.equals(object, "31_165")) {
            object = "9_28";
        } else if (TextUtils.equals(object, "7_146") || TextUtils.equals(object, "31_166")) {
            object = "9_148";
        } else if (TextUtils.equals(object, "360_668")) {
            object = "30_119";
        } else if (TextUtils.equals(object, "360_669")) {
            object = "30_120";
        }

        return object;
    }

    @Override
    public void onClick(View v) {
        // v.getId() is the loop index from onActivityCreated, so it selects the matching warning
        // and its id for the request.
        getData(weaningWeatherBean.getWeaning().get(v.getId()).getWeaningId());

        // Every icon is resized on each tap, so exactly one icon, the tapped one, ends up at the
        // selected size.
        for (int i = 0; i < imgList.size(); i++) {
            if (i == v.getId()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_60));
                layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.dp_18), 0, 0);
                imgList.get(i).setLayoutParams(layoutParams);

            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_55), (int) getResources().getDimension(R.dimen.dp_55));
                layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.dp_25), 0, 0);
                imgList.get(i).setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Returns early when either bean is null, leaving the previous text in place.
     */
    private void setView(WeaningInfoWindowBean weaningInfoWindowBean) {
        if (weaningInfoWindowBean == null) {
            return;
        }
        if (weaningWeatherBean == null) {
            return;
        }
        city.setText(weaningWeatherBean.getName());
        // The type text, the level text and "预警" are joined. For example, type "X" with level "蓝色"
        // gives "X蓝色预警".
        title.setText((weaningInfoWindowBean.getT() + weaningInfoWindowBean.getL() + "预警"));
        // The level text chooses one of six colours. Any other level keeps whatever colour the
        // title already has.
        if (TextUtils.equals("蓝色", weaningInfoWindowBean.getL())) {
            title.setTextColor(getResources().getColor(R.color.weaning_blue));
        } else if (TextUtils.equals("黄色", weaningInfoWindowBean.getL())) {
            title.setTextColor(getResources().getColor(R.color.weaning_yellow));
        } else if (TextUtils.equals("橙色", weaningInfoWindowBean.getL())) {
            title.setTextColor(getResources().getColor(R.color.weaning_orange));
        } else if (TextUtils.equals("红色", weaningInfoWindowBean.getL())) {
            title.setTextColor(getResources().getColor(R.color.weaning_red));
        } else if (TextUtils.equals("黑色", weaningInfoWindowBean.getL())) {
            title.setTextColor(getResources().getColor(R.color.weaning_black));
        } else if (TextUtils.equals("白色台风", weaningInfoWindowBean.getL())) {
            title.setTextColor(getResources().getColor(R.color.weaning_white_typhoon));
        }
        // Content longer than 175 characters widens the window to screen width minus 50dp and sets
        // its height to dialog_height. Shorter content later does not shrink the window back.
        // Without a dialog, the method returns before the content text is set.
        if (weaningInfoWindowBean.getI().length() > 175) {
            if (getDialog() == null) {
                return;
            }
            getDialog().getWindow().setLayout(App.getInstance().getScreenWidth() - (int) getResources().getDimension(R.dimen.dp_50), dialog_height);
        }
        content.setText(weaningInfoWindowBean.getI());

    }

    /**
     * Requests the info-window data for one warning id and redraws the dialog when it arrives.
     */
    private void getData(String weaningId) {
        ApiAirUtils.getWeaningInfoWindow(weaningId, new BaseApi.INetCallback<WeaningInfoWindowBean>() {
            @Override
            public void onSuccess(String sign, WeaningInfoWindowBean data) {
                // A dialog closed before the answer came is no longer attached, so it shows nothing.
                if (data == null || !isAdded()) {
                    return;
                }
                setView(data);
            }

            // A failed request leaves the text from the previous warning on screen.
            @Override
            public void onFail(String sign, String data) {

            }
        });
    }
}
