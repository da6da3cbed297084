/*
 * Lists the sub settings of one push group, each with a switch that is on only when isOn is "1".
 * Flipping a switch sends PushSettingSetApi with the user id, the setting id and the new state.
 * Success stores that state in the item; failure shows the message and rebinds the row from the
 * item. The setting with id "70" also sets JPush smart push locally and, on success, posts an
 * Event with 10 through EventBusUtils.
 */
package com.bm.pollutionmap.adapter;

import cn.jpush.android.api.JPushInterface;

import com.mibelix.common.widget.SwitchButton;
import com.bm.pollutionmap.bean.PushBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.PushSettingSetApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

class NotificationItemAdapter extends BaseQuickAdapter<PushBean.PushItem.SubListBean, BaseViewHolder> {
    public NotificationItemAdapter() {
        super(R.layout.ipe_notification_setting_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PushBean.PushItem.SubListBean item) {
        holder.setText(R.id.tv_title,item.getName());

        SwitchButton switchButton = holder.getView(R.id.switchButton);
        // Cleared before setChecked so that setting a recycled row's switch does not fire the
        // previous item's listener and send a request for it.
        switchButton.setOnCheckedChangeListener(null);
        // Only the string "1" checks the switch; any other value leaves it off.
        switchButton.setChecked(item.getIsOn().equals("1"));

        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (item.getId().equals("70")){
                if (isChecked){

                    XXPermissions.with(getContext()).permission("android.permission.NOTIFICATION_SERVICE")
                            .request((permissions, all) -> {
                                if (all){
                                    JPushInterface.setSmartPushEnable(App.getInstance(),true);
                                }else{
                                    JPushInterface.setSmartPushEnable(App.getInstance(),false);
                                }
                            });

                }else{
                    JPushInterface.setSmartPushEnable(App.getInstance(),false);

                }

            }

            // Runs at once for every setting, id "70" included, without waiting for the permission
            // result.
            updatePushSetting(item,isChecked);
        });

    }

    private void updatePushSetting(PushBean.PushItem.SubListBean item, boolean open) {
        PushSettingSetApi api = new PushSettingSetApi(PreferenceUtil.getUserId(getContext()),item.getId(),open);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                ToastUtils.show(response.Msg);
                // isOn changes only after the server accepts, so a later rebind shows the accepted
                // state.
                item.setIsOn(open ? "1" : "0");
                if (item.getId().equals("70")){
                    // Only the setting with id "70" posts this event.
                    EventBusUtils.sendEvent(new Event<>(10));
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
                // Binds the row again from its item, which still holds the prior state; convert
                // sets the switch with its listener off, so nothing is sent again.
                notifyItemChanged(getItemPosition(item));
            }
        });
        api.execute();
    }
}
