package com.bm.pollutionmap.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.databinding.AcBaseListBinding;

/**
 * A screen that is one list of the signed-in user's items, with an empty view while the list
 * has no rows. Subclasses set the adapter and react in onListItemClick.
 */
public abstract class BaseListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    protected ListView mListView;
    protected String userId;
    private AcBaseListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcBaseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = PreferenceUtil.getUserId(this);
        mListView = binding.listview;
        mListView.setEmptyView(binding.rltEmpty);
        mListView.setOnItemClickListener(this);
    }

    public ListView getListView() {
        return mListView;
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onListItemClick(parent, view, position, id);
    }

    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
