/*
 * Shows one of four rubbish categories in a fragment, chosen by the integer "type" argument, and
 * opens a list dialog when the "more" row is tapped. onViewCreated reads the argument, sets the
 * heading text and picks the dialog title. The click handler then builds the label list through
 * getLabelType and passes it to showCommonDialog, which binds it to a DialogAdapter inside a
 * CustomDialog.
 */
package com.galbenia.activity.ui.map.rubbish;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.LabelBean;
import com.bm.pollutionmap.util.DensityUtil;
import com.galbenia.activity.R;
import com.bm.pollutionmap.adapter.DialogAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends Fragment {

    /**
     * Only 1, 2, 4 and 8 are matched, and each is compared exactly, so a combined value such as 3
     * matches no case. It stays 0 when no arguments are set.
     */
    private int type;// 标签类型
    /**
     * Cleared and refilled on each onViewCreated, so indexes 0 to 3 stay valid when the view is
     * recreated.
     */
    List<String> strTitle = new ArrayList<String>();

    DialogAdapter mAdapter;


    /*
    弹框根据传入的type获取标签类型
     */
    private List<LabelBean> getLabelType(int type) {

        // A new list is built on each call, so each dialog gets its own list.
        List<LabelBean> listLabel = new ArrayList<>();

        switch (type) {
            case 0x1:
                listLabel.add(new LabelBean (getString(2131954775)));
                listLabel.add(new LabelBean (getString(2131954776)));
                break;
            case 0x2:
                listLabel.add( new LabelBean (getString(2131954775)));
                break;
            case 0x4:
                listLabel.add( new LabelBean (getString(2131954777)));
                listLabel.add( new LabelBean (getString(2131954778)));
                listLabel.add( new LabelBean (getString(2131954779)));
                listLabel.add( new LabelBean (getString(2131954780)));
                break;
            case 0x8:
                listLabel.add( new LabelBean (getString(2131954781)));
                listLabel.add( new LabelBean (getString(2131954782)));
                listLabel.add( new LabelBean (getString(2131954783)));
                listLabel.add( new LabelBean (getString(2131954784)));
                listLabel.add( new LabelBean (getString(2131954785)));
                break;
            default:
                // Any other type, 0 included, yields null, and the click handler passes that null
                // straight into the dialog.
                return null;
        }

        return listLabel;

    }


    /*
    弹框
     */
    private void showCommonDialog(List<LabelBean> result, String title) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_rubbish_dialog) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {

                TextView tvTitle = v.findViewById(R.id.tvTitle);
                tvTitle.setText(title);
                ImageView ivClose = v.findViewById(R.id.ivClose);
                RecyclerView recyclerView = v.findViewById(R.id.recyclerView);

                // The field is replaced each time a dialog binds, so it refers to the most
                // recently shown dialog's adapter.
                mAdapter = new DialogAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(mAdapter);
                mAdapter.setNewInstance(result);


                ivClose.setOnClickListener(view -> dialog.dismiss());
            }
        })
                .setMaskColor(Color.parseColor("#A6000000"))
                .setWidth((int) (DensityUtil.getScreenWidth(getContext()) * 0.8));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_content, container, false);

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        strTitle.clear();
        strTitle.add(getString(2131954796));
        strTitle.add(getString(2131954797));
        strTitle.add(getString(2131954798));
        strTitle.add(getString(2131954799));


        String title = "";

        TextView tvContent = view.findViewById(R.id.tvContent);

        // The title index does not follow the type value: 1 uses title 0, 4 uses 1, 8 uses 2 and 2
        // uses 3. With no match, the title stays empty and tvContent keeps its layout text.
        switch (this.type){
            case  0x1:
                title = strTitle.get(0);
                tvContent.setText(2131954792);
                break;
            case  0x4:
                title = strTitle.get(1);
                tvContent.setText(2131954793);
                break;
            case  0x8:
                title = strTitle.get(2);
                tvContent.setText(2131954794);
                break;
            case  0x2:
                title = strTitle.get(3);
                tvContent.setText(2131954795);
                break;
        }
        // The lambda needs an effectively final copy, because title is reassigned in the switch.
        String finalTitle = title;
        // getLabelType runs at click time on the current field, so a new list is built for each
        // tap.
        view.findViewById(R.id.llMore).setOnClickListener(view1 ->
                showCommonDialog(getLabelType(type), finalTitle));

    }
}
