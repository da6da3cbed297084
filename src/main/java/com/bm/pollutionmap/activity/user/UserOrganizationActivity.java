/*
 * Lets the signed-in user choose their organization and how their name is shown: the user name
 * alone, or the user name with the organization. For organization id 21311 it also lets them
 * choose a corporation under that organization, then saves the choice to the server and to local
 * storage. onCreate wires the views, then loadData seeds the selections and the display type from
 * the cached user record. Tapping the organization or corporation text fetches a list and shows it
 * in a drop-down popup; a pick is written into mSelectedNGO or mSelectedCorporation according to
 * selectType. Confirm sends one of two update requests, chosen by selectType, then rewrites the
 * cached user, posts an event and closes with RESULT_OK.
 */
package com.bm.pollutionmap.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aries.ui.view.title.TitleBarView;
import com.mibelix.common.utils.SpUtils;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserOrganizationActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    TitleBarView mTitleBarView;
    TextView orgSelectText;
    /**
     * Organization chosen so far, seeded from the cached user and replaced by popup picks; id "0"
     * marks the "none" entry.
     */
    ApiUserUtils.NGO mSelectedNGO;
    /**
     * Corporation picked under the organization; it is only sent to the server when selectType is
     * 1.
     */
    ApiUserUtils.NGO mSelectedCorporation;
    UserCenterBean mUser;
    RadioGroup showSelect;
    private RelativeLayout selectCorporation;
    private TextView tv_select_corporation;
    private TextView show_label;
    /**
     * 0 after the organization list was last opened, 1 after the corporation list. It decides
     * which field a popup pick fills and which request confirm sends. It starts at 0.
     */
    private int selectType;

    String userType = null;
    /**
     * Display mode sent with the organization update: "1" for user name only, "2" for name plus
     * organization. onCheckedChanged keeps it in step with the radio group.
     */
    String type = "1";
    private String ngoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_organization);
        // initView must run before loadData, because loadData writes into the views it looks up.
        initView();
        initTitleBar();
        loadData();
    }

    private void initView() {
        mTitleBarView = findViewById(R.id.titleBar);
        orgSelectText = findViewById(R.id.tv_organization);
        selectCorporation = findViewById(R.id.rlt_bottom);
        tv_select_corporation = (TextView) findViewById(R.id.tv_select_corporation);
        tv_select_corporation.setOnClickListener(this);
        orgSelectText.setOnClickListener(this);
        show_label = (TextView) findViewById(R.id.show_label);
        showSelect = findViewById(R.id.show_selector);
        showSelect.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    private void initTitleBar() {
        mTitleBarView.setTitleMainText(R.string.user_organization);
        mTitleBarView.setOnLeftTextClickListener(v -> finish());
    }

    private void loadData() {
        // If no user is cached, nothing below runs: type stays "1", the selections stay null and
        // no radio button is checked.
        mUser = SpUtils.getInstance().getObject("user_info", UserCenterBean.class);
        ngoId = PreferenceUtil.getNgoId(this);
        if (mUser != null) {
            // An ngotype of "0" is mapped to "1", so type never starts as "0".
            if (TextUtils.equals("0", mUser.ngotype)) {
                type = userType = "1";
            } else {
                userType = mUser.ngotype;
                type = userType;
            }
            orgSelectText.setText(mUser.ngoname);
            // Both selections are seeded from the cached user only when none is set yet.
            if (mSelectedNGO == null) {
                mSelectedNGO = new ApiUserUtils.NGO();
                mSelectedNGO.name = mUser.ngoname;
                mSelectedNGO.id = ngoId;
            }
            if (mSelectedCorporation == null) {
                mSelectedCorporation = new ApiUserUtils.NGO();
                mSelectedCorporation.name = mUser.corporationName;
                mSelectedCorporation.id = mUser.corporationId;
            }
            // An empty stored organization id becomes "0", the same id as the "none" list entry,
            // so that entry is highlighted and confirm has a non-empty id to send.
            if (TextUtils.isEmpty(ngoId)) {
                mSelectedNGO.id = "0";
            } else {
                mSelectedNGO.id = ngoId;
            }
            // For organization 21311, the display-mode label and radio group are hidden and the
            // corporation row is shown; showPopupWindow applies the same switch after each pick.
            if ("21311".equals(mUser.ngoId)) {
                tv_select_corporation.setText(mUser.corporationName);
                show_label.setVisibility(View.GONE);
                showSelect.setVisibility(View.GONE);
                selectCorporation.setVisibility(View.VISIBLE);
            }
            // check() fires onCheckedChanged, which overwrites type. For example, ngotype "3"
            // first sets type to "3", then checking show_user_name resets it to "1"; only "2"
            // survives unchanged.
            if ("2".equals(mUser.ngotype)) {
                showSelect.check(R.id.show_user_name_and_org);
            } else {
                showSelect.check(R.id.show_user_name);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_organization) {
            selectType = 0;
            showListPopupWindow(v);
        } else if (id == R.id.btn_confirm) {
            // Confirm is blocked while the chosen organization has no name, such as when the
            // cached user had an empty ngoname.
            if (mSelectedNGO != null && TextUtils.isEmpty(mSelectedNGO.name)) {
                Toast.makeText(UserOrganizationActivity.this, "请选择隶属机构", Toast.LENGTH_LONG).show();
                return;
            }

            String userId = PreferenceUtil.getUserId(UserOrganizationActivity.this);
            // Captures the mode at tap time, so the callback stores what was sent even if the
            // radio changes before the response.
            String finalType = type;
            if (selectType == 0) {
                // Returns with no message when the organization id is empty.
                if (TextUtils.isEmpty(mSelectedNGO.id)) {
                    return;
                }
                // Organization-only update: sends the user id, the organization id and the display
                // type.
                ApiUserUtils.modifyUserNGO_V1(userId, mSelectedNGO.id, type, new BaseApi.INetCallback<BaseApi.Response>() {
                    @Override
                    public void onSuccess(String sign, BaseApi.Response response) {
                        UserCenterBean user = PreferenceUserUtils.getUserInfo(UserOrganizationActivity.this);
                        if (user != null) {
                            user.ngotype = finalType;
                            // Picking the "none" entry (id "0") stores an empty organization name
                            // rather than its label.
                            user.ngoname = mSelectedNGO.id.equals("0") ? "" : mSelectedNGO.name;
                            // Saved to both stores, so later reads through PreferenceUserUtils or
                            // SpUtils see the same values.
                            PreferenceUserUtils.saveUserInfo(UserOrganizationActivity.this, user);
                            SpUtils.getInstance().putObject("user_info", user);
                            PreferenceUtil.setNgoId(UserOrganizationActivity.this, mSelectedNGO.id);
                        }
                        // Posts event code 1114112 before closing, so listeners elsewhere can
                        // react to the change.
                        EventBusUtils.sendEvent(new Event<>(1114112));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        ToastUtils.show(msg);
                    }
                });
            } else {
                // Corporation path: confirm is refused while the picked corporation has an empty
                // name.
                if (mSelectedCorporation != null && TextUtils.isEmpty(mSelectedCorporation.name)) {
                    ToastUtils.show(getString(R.string.please_select_corporation));
                    return;
                }
                // Sends the organization and corporation ids but no display type, yet finalType is
                // still written to the cached user below.
                ApiUserUtils.ModifyUser_NGO_Team(userId, mSelectedNGO.id, mSelectedCorporation.id, new BaseV2Api.INetCallback<BaseV2Api.Response>() {
                    @Override
                    public void onSuccess(String sign, BaseV2Api.Response response) {
                        EventBusUtils.sendEvent(new Event<>(1114112));
                        // This branch reads the user from SpUtils, whereas the organization-only
                        // branch reads it through PreferenceUserUtils.
                        UserCenterBean user = SpUtils.getInstance().getObject("user_info", UserCenterBean.class);
                        if (user != null) {
                            user.ngotype = finalType;
                            user.ngoname = mSelectedNGO.id.equals("0") ? "" : mSelectedNGO.name;
                            user.corporationName = mSelectedCorporation.name;
                            user.corporationId = mSelectedCorporation.id;
                            PreferenceUserUtils.saveUserInfo(UserOrganizationActivity.this, user);
                            SpUtils.getInstance().putObject("user_info", user);
                            PreferenceUtil.setNgoId(UserOrganizationActivity.this, mSelectedNGO.id);
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }


        }else if (id == R.id.tv_select_corporation){
            selectType = 1;
            showCorporationPopupWindow(v);

        }
    }

    /**
     * Runs both for user taps and for the check() calls in loadData; an unknown id leaves type
     * unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.show_user_name:
                // user_name
                type = "1";
                break;
            case R.id.show_user_name_and_org:
                // user_name and organization
                type = "2";
                break;
        }
    }

    private void showListPopupWindow(View anchor) {
        // The list is fetched again on every tap, and the popup appears only after a successful
        // response.
        ApiUserUtils.getNGOList(new BaseApi.INetCallback<List<ApiUserUtils.NGO>>() {
            @Override
            public void onSuccess(String sign, List<ApiUserUtils.NGO> ngos) {
                // Its id "0" matches what loadData uses for an empty stored organization, so that
                // state shows this entry as selected.
                ApiUserUtils.NGO NGO = new ApiUserUtils.NGO();
                NGO.id = "0";
                NGO.name = getString(R.string.none);
                // 将无添加到第一个位置
                ngos.add(0, NGO);
                showPopupWindow(anchor, ngos);
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void showPopupWindow(View anchor, List<ApiUserUtils.NGO> ngoList) {
        // A fresh popup and adapter are built on each call; the same pair serves both the
        // organization list and the corporation list.
        ListPopupWindow mListPopupWindow = new ListPopupWindow(this);
        ListPopAdapter mListPopupAdapter = new ListPopAdapter();
        mListPopupWindow.setAdapter(mListPopupAdapter);
        mListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            if (selectType == 0) {
                // The position indexes ngoList, the same list handed to the adapter below, so the
                // clicked row and the stored item match.
                mSelectedNGO = ngoList.get(position);
                orgSelectText.setText(mSelectedNGO.name);
            } else {
                mSelectedCorporation = ngoList.get(position);
                tv_select_corporation.setText(mSelectedCorporation.name);
            }

            // Visibility follows the current organization after any pick: 21311 swaps the
            // display-mode controls for the corporation row, and any other id restores them. A
            // corporation pick re-runs this check on the unchanged organization.
            if (mSelectedNGO.id.equals("21311")) {
                show_label.setVisibility(View.GONE);
                showSelect.setVisibility(View.GONE);
                selectCorporation.setVisibility(View.VISIBLE);
            } else {
                show_label.setVisibility(View.VISIBLE);
                showSelect.setVisibility(View.VISIBLE);
                selectCorporation.setVisibility(View.GONE);
            }
        });
        mListPopupAdapter.setData(ngoList);
        mListPopupWindow.show(anchor);
    }

    //显示公司列表
    private void showCorporationPopupWindow(View anchor) {
        // Corporations are fetched for the currently selected organization id. A null list shows
        // nothing and gives no message.
        ApiUserUtils.getCorporationList(mSelectedNGO.id,new BaseV2Api.INetCallback<List<ApiUserUtils.NGO>>() {
            @Override
            public void onSuccess(String sign, List<ApiUserUtils.NGO> ngoList) {
              if (ngoList!=null){
                  showPopupWindow(anchor, ngoList);
              }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Full-width drop-down holding a ListView. It passes row clicks to the listener set by the
     * caller, then closes itself.
     */
    class ListPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

        AdapterView.OnItemClickListener listener;
        private Context context;
        private ListView listView;
        private BaseAdapter adapter;

        public ListPopupWindow(Context context) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.pop_index, null);
            listView = (ListView) view.findViewById(R.id.lv);
            listView.setOnItemClickListener(this);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touch together with focus and a background drawable lets a tap outside the
            // popup dismiss it.
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        }

        public void setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            listView.setAdapter(adapter);
        }

        public void show(View parentView) {
            // A second show while the popup is already open is ignored.
            if (!isShowing()) {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                showAsDropDown(parentView, 0, 0);
            }
        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
            // Dismissed after every click, whether or not a listener is set.
            dismiss();
        }
    }

    /**
     * Adapter over an NGO list; setData turns a null list into an empty one.
     */
    class ListPopAdapter extends BaseAdapter {
        private List<ApiUserUtils.NGO> datas;

        @Override
        public int getCount() {
            // Returns 0 before setData has been called, so getView is never reached with a null
            // list.
            return null == datas ? 0 : datas.size();
        }

        public void setData(List<ApiUserUtils.NGO> datas) {
            if (null == datas) {
                this.datas = new ArrayList<>();
            } else {
                this.datas = datas;
            }
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // A row is inflated only when no view is recycled. Its text views are cached in a
            // ViewHolder tag, the title is right-aligned with a minimum height, and the shortcut
            // is hidden.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(com.lihang.R.layout.abc_popup_menu_item_layout, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.title = (TextView) convertView.findViewById(com.lihang.R.id.title);
                viewHolder.title.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                viewHolder.title.setMinHeight(getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_40));
                viewHolder.shortcut = (TextView) convertView.findViewById(com.lihang.R.id.shortcut);
                viewHolder.shortcut.setVisibility(View.GONE);
                convertView.setTag(viewHolder);
            }

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // Row text comes from the item's toString, not directly from its name field.
            viewHolder.title.setText(datas.get(position).toString());
            // An entry is highlighted if it matches either the chosen organization or the chosen
            // corporation by id, so one shared adapter serves both lists; a null id is compared
            // without throwing.
            if ((null != mSelectedNGO && TextUtils.equals(mSelectedNGO.id, datas.get(position).id)) || (null != mSelectedCorporation && TextUtils.equals(mSelectedCorporation.id, datas.get(position).id))) {
                viewHolder.title.setTextColor(getResources().getColor(R.color.title_blue));
            } else {
                viewHolder.title.setTextColor(getResources().getColor(R.color.text_color_normal));
            }

            return convertView;
        }

        class ViewHolder {
            private TextView title;
            private TextView shortcut;
        }

    }

}
