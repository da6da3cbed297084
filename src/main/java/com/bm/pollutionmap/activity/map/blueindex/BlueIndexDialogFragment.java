/*
 * A frameless dialog that shows a blue index summary for a city: a labelled headline value, the
 * address, and one fading-in row per index item. updateIndexType may be called before the view
 * exists, because it stores the type and onCreateView applies it later. setBlueIndex fills the
 * content. Taps on the rank text or detail button go to detailListener if one is set; otherwise
 * they start BlueIndexDetailActivity for a result, as item-row taps also do. A RESULT_OK that
 * carries a "goto" extra dismisses the dialog and forwards the choice to switchListener.
 */
package com.bm.pollutionmap.activity.map.blueindex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bm.pollutionmap.activity.map.view.BlueIndexItemView;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.galbenia.activity.R;

public class BlueIndexDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * One request code is shared by the headline and item-row launches, so onActivityResult treats
     * both results alike.
     */
    private final static int REQUEST_CODE_DETAIL = 0;
    TextView indexAddress;
    TextView indexLabel;
    TextView indexValue;
    TextView indexSort;
    ImageView btnClose;
    Button btnDetail;
    LinearLayout itemContainer;
    BlueIndex blueIndex;
    CityBean cityBean;
    boolean isLocation;
    /**
     * Only its version is read; it is passed into every detail intent.
     */
    ApiMapUtils.BlueIndexDate blueIndexDate;
    /**
     * The last requested display mode, kept so it can be applied again once the views exist.
     */
    int indexType;
    OnSwitchListener switchListener;
    DialogInterface.OnDismissListener dismissListener;
    /**
     * When set, replaces the default detail-activity launch for the rank text and the detail
     * button.
     */
    View.OnClickListener detailListener;
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_base_BlueIndex);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_blue_index_dialog, container, false);
        initView();
        // Applies any type set before inflation. initView must run first, or indexSort would still
        // be null and nothing would change.
        updateIndexType(indexType);
        return rootView;
    }

    private void initView() {
        indexAddress = rootView.findViewById(R.id.blue_index_address);
        indexLabel = rootView.findViewById(R.id.blue_index_label);
        indexValue = rootView.findViewById(R.id.blue_index_value);
        indexSort = rootView.findViewById(R.id.blue_index_sort);
        btnClose = rootView.findViewById(R.id.btn_close);
        btnDetail = rootView.findViewById(R.id.btn_detail);
        itemContainer = rootView.findViewById(R.id.item_container);
        btnClose.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
        indexSort.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The rank text and the detail button share one action.
        if (id == R.id.blue_index_sort || id == R.id.btn_detail) {
            if (detailListener != null) {
                detailListener.onClick(v);
            } else if (blueIndex != null) {
                // The item id argument is null here, whereas item-row taps pass the id of their
                // own item.
                startActivityForResult(BlueIndexDetailActivity.createIntent(getContext(), blueIndex, null, cityBean, blueIndexDate.version, isLocation), REQUEST_CODE_DETAIL);
            }
        } else if (id == R.id.btn_close) {
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // With no switch listener, the result is ignored and the dialog stays open.
            if (switchListener == null) {
                return;
            } else {
                // Dismissal and switching run 400 ms later on the view's handler, not directly
                // inside the result callback.
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        String gotoLabel = data.getStringExtra("goto");
                        // Any other "goto" value only dismisses the dialog.
                        if ("pollution".equals(gotoLabel)) {
                            switchListener.switchToPollution(null);
                        } else if ("record".equals(gotoLabel)) {
                            switchListener.switchToRecord(null);
                        }

                    }
                }, 400);
            }
        }
    }

    public void setSwitchListener(OnSwitchListener listener) {
        switchListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setOnDetailClickListener(View.OnClickListener listener) {
        detailListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The external listener is told after the base class has handled the dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * 设置指数显示模式，如果只显示指数，隐藏指数等级及右上角的详情按钮，如果切换成地图指数详情则反之
     */
    public void updateIndexType(int indexType) {
        // Stored first, so a call made before onCreateView still takes effect there.
        this.indexType = indexType;
        // indexSort is null until initView runs, so an early call only records the type.
        if (indexSort == null) {
            return;
        }
        // Types 1 and 2 show the rank text and hide the detail button, and type 3 does the
        // reverse. Any other value leaves visibility unchanged.
        if (indexType == 1) {
            indexSort.setVisibility(View.VISIBLE);
            btnDetail.setVisibility(View.GONE);
        } else if (indexType == 2) {
            indexSort.setVisibility(View.VISIBLE);
            btnDetail.setVisibility(View.GONE);
        } else if (indexType == 3) {
            indexSort.setVisibility(View.GONE);
            btnDetail.setVisibility(View.VISIBLE);
        }
    }

    public void setBlueIndex(final BlueIndex blueIndex, boolean isLocation, CityBean cityBean, final ApiMapUtils.BlueIndexDate blueIndexDate) {
        // Returns without doing anything, keeping the earlier data, when there is no city or the
        // host activity is gone or finishing.
        if (cityBean == null || getActivity() == null || getActivity().isFinishing()) return;
        this.isLocation = isLocation;
        this.blueIndex = blueIndex;
        this.cityBean = cityBean;
        this.blueIndexDate = blueIndexDate;
        // Removes the rows from an earlier call; this has an effect only once the view exists.
        clearContent();
        String label = getString(R.string.blue_index_label_zh);
        double value = 0;
        updateIndexType(blueIndex.indexType);
        // Headline value by type: type 1 uses blueIndex.value and formats its rate into the rank
        // text. Type 2 takes the value of item 1 times 2, and type 3 takes the value of item 7
        // times 10. For example, an item-7 value of 4.36 gives 43.6, which shows as 44.
        if (blueIndex.indexType == 1) {
            label = getString(R.string.blue_index_label_zh);
            indexSort.setText(String.format(getString(R.string.blue_index_sort_format), blueIndex.rate));
            value = blueIndex.value;
        } else if (blueIndex.indexType == 2) {
            label = getString(R.string.blue_index_label_air);
            for (BlueIndex.BlueIndexItem item : blueIndex.itemList) {
                // Item ids are strings and are parsed for each comparison. If no item matches, the
                // value stays 0.
                if (Integer.parseInt(item.id) == 1) {
                    value = item.value * 2;
                    break;
                }
            }
        } else if (blueIndex.indexType == 3) {
            label = getString(R.string.blue_index_label_pollution);
            for (BlueIndex.BlueIndexItem item : blueIndex.itemList) {
                if (Integer.parseInt(item.id) == 7) {
                    value = item.value * 10;
                    break;
                }
            }
        }
        indexLabel.setText(label);
        // Math.round returns a long, so the headline always shows a whole number.
        indexValue.setText(String.valueOf(Math.round(value)));
        indexAddress.setText(cityBean.getCityName() + cityBean.getAddress());
        // Row height in pixels, taken once from a dimension resource and used for every added row.
        final int height = getResources().getDimensionPixelSize(R.dimen.dp_45);
        for (int i = 0; i < blueIndex.itemList.size(); i++) {
            final BlueIndex.BlueIndexItem item = blueIndex.itemList.get(i);
            final BlueIndexItemView itemView = new BlueIndexItemView(getContext());
            // Only the first row shows the start icon, and only the last row gets divider type 2.
            itemView.setStartIconVisible(i == 0);
            itemView.setName(blueIndex.itemList.get(i).name);
            itemView.setLevel(blueIndex.itemList.get(i).levelName, blueIndex.itemList.get(i).level);
            if (i == blueIndex.itemList.size() - 1) {
                itemView.setDividerShowType(2);
            }
            // Ids other than 1, 3, 5 and 7 keep this default circle. Item 1 gets the highlighted
            // icon and title colour when the type is 2, and item 7 does when the type is 3, which
            // matches the item the headline value came from.
            int drawableId = R.drawable.icon_blue_index_circle;
            switch (Integer.parseInt(item.id)) {
                case 1:
                    if (blueIndex.indexType == 2) {
                        drawableId = R.drawable.icon_blue_index_circle_air_p;
                        itemView.setItemNameColor(getResources().getColor(R.color.title_blue));
                    } else {
                        drawableId = R.drawable.icon_blue_index_circle_air_n;
                    }
                    break;
                case 5:
                    drawableId = R.drawable.icon_blue_index_circle_harmful_n;
                    break;
                case 3:
                    drawableId = R.drawable.icon_blue_index_circle_water_n;
                    break;
                case 7:
                    if (blueIndex.indexType == 3) {
                        drawableId = R.drawable.icon_blue_index_circle_pollution_p;
                        itemView.setItemNameColor(getResources().getColor(R.color.title_blue));
                    } else {
                        drawableId = R.drawable.icon_blue_index_circle_pollution_n;
                    }
                    break;
            }
            itemView.setCenterIcon(getResources().getDrawable(drawableId));
            itemView.setBackgroundResource(R.drawable.bg_item_click);
            itemView.setFocusable(true);
            // Each row is added on a delay of i × 50 ms (row 0 at 0 ms, row 3 at 150 ms) and fades
            // in over 300 ms, so the rows appear one after another.
            itemContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            height);
                    itemContainer.addView(itemView, params);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the headline launch, passes this row's item id. It reads the
                            // dialog's current fields at the moment of the tap.
                            startActivityForResult(BlueIndexDetailActivity.createIntent(getContext(), BlueIndexDialogFragment.this.blueIndex, item.id, BlueIndexDialogFragment.this.cityBean, blueIndexDate.version, BlueIndexDialogFragment.this.isLocation), REQUEST_CODE_DETAIL);
                        }
                    });

                    AlphaAnimation aa = new AlphaAnimation(0, 1);
                    aa.setDuration(300);
                    itemView.startAnimation(aa);
                }
            }, i * 50);
        }
    }

    /**
     * 在显示该控件之前, 需要先清空内容
     */
    public void clearContent() {
        // Before onCreateView the views are not bound, so nothing is cleared.
        if (getView() == null) {
            return;
        }
        indexLabel.setText("");
        indexValue.setText("");
        indexSort.setText("");
        itemContainer.removeAllViews();
    }

    /**
     * Implemented by the host; both methods are called here with a null bundle.
     */
    public interface OnSwitchListener {
        void switchToPollution(Bundle bundle);

        void switchToRecord(Bundle bundle);
    }

}
