/*
 * Lists the provinces from UserCityDao, and a tap queries that province's children. A choice
 * without children is broadcast, and this activity's own receiver also hears that broadcast and
 * finishes, so the picker closes once a final area is chosen.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;

import com.galbenia.activity.adapter.UserCitySelectAdapter;
import com.galbenia.activity.bean.UserCityInfo;
import com.galbenia.activity.db.UserCityDao;

import java.util.ArrayList;

/**
 * First level of the user's area picker (provinces); a choice with sub-areas opens the second
 * level, one without them is sent back with the "user_select_back_intent" broadcast.
 */
public class UserCitySelectActivity extends Activity {

    /**
     * Registered for the same action this screen sends, so any "user_select_back_intent" broadcast
     * closes it.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<UserCityInfo> provinces = UserCityDao._getInstance().queryAllFirstCitys(this);
        ListView list = new ListView(this);
        list.setAdapter(new UserCitySelectAdapter(this, provinces));
        list.setOnItemClickListener((parent, view, position, id) -> {
            UserCityInfo info = provinces.get(position);
            // Children are queried on every tap, not cached, using the tapped entry's id as the
            // parent.
            ArrayList<UserCityInfo> children = UserCityDao._getInstance().queryCitysFromParent(this, info.getId());
            if (children.isEmpty()) {
                sendBroadcast(new Intent("user_select_back_intent")
                        .putExtra("user_select_city_name", info.getName())
                        .putExtra("user_select_city_id", info.getId()));
            } else {
                // The ArrayList goes through putExtra's Serializable overload, so UserCityInfo
                // must serialize for the second level to receive it.
                startActivity(new Intent(this, UserCitySelect2Activity.class).putExtra("select_2_ji_city", children));
            }
        });
        setContentView(list);
        IntentFilter filter = new IntentFilter("user_select_back_intent");
        // From TIRAMISU on, the export flag is given explicitly; RECEIVER_NOT_EXPORTED accepts
        // only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate, so its lifetime matches the activity's.
        unregisterReceiver(receiver);
    }
}
