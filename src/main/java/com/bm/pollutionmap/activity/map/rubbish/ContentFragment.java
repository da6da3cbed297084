/*
 * Shows the description for one item type and a button that lists that type's options in a dialog.
 * onViewCreated reads the "type" argument and maps 1, 4, 8 and 2 to the first through fourth title
 * and content strings. It also captures the chosen title for the button. A click builds the option
 * list for the type with getLabelType and shows it in a DialogX CustomDialog whose RecyclerView
 * uses a DialogAdapter.
 */
package com.bm.pollutionmap.activity.map.rubbish;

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

import com.bm.pollutionmap.adapter.DialogAdapter;
import com.bm.pollutionmap.bean.LabelBean;
import com.bm.pollutionmap.util.DensityUtil;
import com.galbenia.activity.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends Fragment {

    /**
     * Stays 0 when no arguments are set, and 0 matches no branch below.
     */
    private int type;
    DialogAdapter mAdapter;
    /**
     * Four titles indexed 0 to 3, filled in onViewCreated.
     */
    List<String> strTitle = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ipe_tab_content_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Cleared first so that a recreated view does not push the list past four entries.
        strTitle.clear();
        strTitle.add(getString(R.string.title_type_1));
        strTitle.add(getString(R.string.title_type_2));
        strTitle.add(getString(R.string.title_type_3));
        strTitle.add(getString(R.string.title_type_4));
        TextView tvRbContent=view.findViewById(R.id.tv_rb_content);
        // Any type other than 1, 4, 8 or 2 keeps this empty title and leaves the content text from
        // the layout.
        String title = "";

        if (type==1){
            title = strTitle.get(0);

            tvRbContent.setText(R.string.title_type1_content);
        }else if (type==4){
            title = strTitle.get(1);
            tvRbContent.setText(R.string.title_type2_content);
        }else if (type==8){
            title = strTitle.get(2);
            tvRbContent.setText(R.string.title_type3_content);

        }else if (type==2){
            title = strTitle.get(3);
            tvRbContent.setText(R.string.title_type4_content);
        }
        // The anonymous listener needs an effectively final copy of title.
        String finalTitle = title;
        view.findViewById(R.id.btn_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommonDialog(getLabelType(type), finalTitle);
            }
        });

    }

    /**
     * Returns a fresh list on each call. Type 1 has two options, 4 has four, 8 has five and 2 has
     * one, which reuses type 1's first option string. Any other type returns null.
     */
    private List<LabelBean> getLabelType(int type) {
        List<LabelBean> labelBeanList = new ArrayList<>();
        switch (type) {
            case 1:
                labelBeanList.add(new LabelBean(getString(R.string.title1_child_option1)));
                labelBeanList.add(new LabelBean(getString(R.string.title1_child_option2)));
                break;
            case 4:
                labelBeanList.add(new LabelBean(getString(R.string.title2_child_option1)));
                labelBeanList.add(new LabelBean(getString(R.string.title2_child_option2)));
                labelBeanList.add(new LabelBean(getString(R.string.title2_child_option3)));
                labelBeanList.add(new LabelBean(getString(R.string.title2_child_option4)));
                break;
            case 8:
                labelBeanList.add(new LabelBean(getString(R.string.title3_child_option1)));
                labelBeanList.add(new LabelBean(getString(R.string.title3_child_option2)));
                labelBeanList.add(new LabelBean(getString(R.string.title3_child_option3)));
                labelBeanList.add(new LabelBean(getString(R.string.title3_child_option4)));
                labelBeanList.add(new LabelBean(getString(R.string.title3_child_option5)));
                break;
            case 2:
                labelBeanList.add(new LabelBean(getString(R.string.title1_child_option1)));
                break;
            default:
                return null;
        }
        return labelBeanList;
    }


    /**
     * Each bind creates a new DialogAdapter and replaces mAdapter.
     */
    private void showCommonDialog(List<LabelBean> beanList, String strTitle) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.ipe_garbage_dialog_list_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText(strTitle);
                ImageView img_close = v.findViewById(R.id.img_rb_close);
                RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
                mAdapter = new DialogAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(mAdapter);
                mAdapter.setNewInstance(beanList);
                img_close.setOnClickListener(v1 -> dialog.dismiss());
            }
        }).setMaskColor(Color.parseColor("#A6000000"))
                .setWidth((int) (DensityUtil.getScreenWidth(getContext()) * 0.8));
    }

}
