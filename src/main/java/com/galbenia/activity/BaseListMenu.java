/*
 * Builds the slide-out navigation menu shared by its subclasses: onCreate attaches a drawer,
 * inflates the menu layout, fills the followed-city list from the local database and routes clicks
 * on menu rows to the subclass through onMenuItemClicked. Each onResume reads the stored user and,
 * if one exists, repeats the login request; a successful reply supplies a picture path that is
 * completed, fetched through HeadImageLoader and shown in the head image via handler2. A broadcast
 * carrying a local picture path takes a second route, loading it on a worker thread, scaling it to
 * 50 by 50 and posting it to handler.
 */
package com.galbenia.activity;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbenia.activity.adapter.MenuAdapter;
import com.galbenia.activity.adapter.MenuCityAdapter;
import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.data.UserLoginResult;
import com.galbenia.activity.db.CityAttentionDao;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.location.LocationHelper;
import com.galbenia.activity.location.MyLocation;
import com.galbenia.activity.utils.CommonUtil;
import com.galbenia.activity.utils.HeadImageLoader;
import com.galbenia.activity.utils.SharedUtil;
import com.galbenia.activity.view.MenuDrawer;
import com.galbenia.activity.view.MyListView;
import com.galbenia.activity.view.Position;
import com.galbenia.myinterface.IMyLocationChanged;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract activity group that subclasses extend to get the menu; it receives active-view changes
 * from MenuAdapter and location callbacks from the drawer.
 */
public abstract class BaseListMenu extends ActivityGroup implements MenuAdapter.MenuListener,IMyLocationChanged{

    private static final String STATE_ACTIVE_POSITION = "com.galbenia.activity.BaseListMenu.activePosition";
    protected MenuDrawer mMenuDrawer;
    protected MenuAdapter mAdapter;
    private LinearLayout lineNavigateKQZL;//空气质量
    private LinearLayout lineNavigateWRDT;//污染地图
    private LinearLayout lineNavigateYHZX;//用户中心
    private LinearLayout lineNavigateHBBK;//环保百科
    private LinearLayout lineNavigateAbout;//关于我们
    private LinearLayout lineNavigateLSPP;//历史扑谱
    private LinearLayout lineSet;
    private TextView txtCurrentCityValue;

    private ImageView imgHead;

    private LinearLayout lineAddCity;
    private LinearLayout lineCityCurrent;
    protected MyListView cityListView;
    protected MenuCityAdapter cityAdapter;

    /**
     * Compared with the clicked view's tag; a click whose tag equals it is ignored. It starts
     * empty, so the first click on any tagged row goes through.
     */
    private String oldActiveMenuItem = "";
    private UserInfo mUserInfomation;
    /**
     * Set only from a reply whose IsSuccess is 1, just before initArgs(1) reads it.
     */
    private UserLoginResult result;
    /**
     * Written by the broadcast receiver with a local path and by initArgs with a remote URL; read
     * by the worker thread in LoadHeaderImageAsyn.
     */
    private String mPicUrl;
    private View menuView;
    private Resources res;

    /**
     * Reacts only to the action registered in onCreate; the path extra replaces mPicUrl before the
     * load starts.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("user_head_icon_modify_intent")) {
                mPicUrl = intent.getStringExtra("user_head_icon_local_path");
                LoadHeaderImageAsyn();
            }
        }
    };

    private RelativeLayout RelativeLayoutUserCenter;

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        // getDrawerPosition and getDragMode run here, inside super.onCreate of any subclass, so
        // their implementations must not depend on state the subclass sets up afterwards.
        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, getDrawerPosition(), getDragMode());
        // Registers this activity for location changes; updateMyLocation below only writes a log
        // line.
        mMenuDrawer.setOnMyLocationChanged(this);
        res = getResources();

        // Inflated without a parent; it becomes the drawer's menu once all its child views are
        // found and wired.
        menuView = LayoutInflater.from(this).inflate(R.layout.main_menu, null);

        lineNavigateKQZL = (LinearLayout) menuView.findViewById(R.id.lineNavigateKQZL);
        lineNavigateWRDT = (LinearLayout) menuView.findViewById(R.id.lineNavigateWRDT);
        lineNavigateYHZX = (LinearLayout) menuView.findViewById(R.id.lineNavigateYHZX);
        lineNavigateHBBK = (LinearLayout) menuView.findViewById(R.id.lineNavigateHBBK);
        lineNavigateAbout = (LinearLayout) menuView.findViewById(R.id.lineNavigateAbout);
        lineNavigateLSPP = (LinearLayout) menuView.findViewById(R.id.lineNavigateLSPP);
        imgHead = (ImageView) menuView.findViewById(R.id.imgHead);
        RelativeLayoutUserCenter = (RelativeLayout) menuView.findViewById(R.id.RelativeLayoutUserCenter);
        lineCityCurrent = (LinearLayout)menuView.findViewById(R.id.lineCityCurrent);
        txtCurrentCityValue = (TextView) menuView.findViewById(R.id.txtCurrentCityValue);
        MyLocation location=LocationHelper.getInstance().getMyLocation(this);
        StringBuffer city=new StringBuffer();
        city.append(location.getCity()).append(res.getString(R.string.main_menu_title_city_current));

        //关注的城市
        cityListView =(MyListView)menuView.findViewById(R.id.cityListView);
        cityAdapter = new MenuCityAdapter(this);
        cityListView.setAdapter(cityAdapter);
        // Loads every saved followed city once, so the list shows the database as it was when the
        // activity was created.
        cityAdapter.updateData(CityAttentionDao._getInstance().queryAllCityAttention(this));

        lineAddCity = (LinearLayout)menuView.findViewById(R.id.lineAddCity);
        lineSet = (LinearLayout)menuView.findViewById(R.id.lineSet);
        
        mMenuDrawer.setMenuView(menuView);

        // Each row gets its own listener instance, but all behave alike, keyed by the view's id
        // and tag.
        lineNavigateKQZL.setOnClickListener(new MenuItemClickListener());
        lineNavigateWRDT.setOnClickListener(new MenuItemClickListener());
        lineNavigateYHZX.setOnClickListener(new MenuItemClickListener());
        lineNavigateHBBK.setOnClickListener(new MenuItemClickListener());
        lineNavigateAbout.setOnClickListener(new MenuItemClickListener());
        lineNavigateLSPP.setOnClickListener(new MenuItemClickListener());
        RelativeLayoutUserCenter.setOnClickListener(new MenuItemClickListener());

        lineAddCity.setOnClickListener(new MenuItemClickListener());
        // The settings row uses a different listener, so it skips the active-view check and
        // highlight.
        lineSet.setOnClickListener(new ViewClickListener());
        lineCityCurrent.setOnClickListener(new MenuItemClickListener());

        IntentFilter intentf = new IntentFilter();
        intentf.addAction("user_head_icon_modify_intent");
        // From API 33 on, a runtime receiver must state whether it is exported;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(intentf), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(intentf));
        }
    }
    
    @Override
    public void updateMyLocation(MyLocation loc) {
        Log.e("g","bobobobob");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any failure while reading the stored user is treated the same as having no user, which
        // skips the request.
        try {
            mUserInfomation = UserDao._getInstance().getUserInfo(this);
        } catch (Exception e) {
            e.printStackTrace();
            mUserInfomation = null;
        }
        if(mUserInfomation!=null){
            // The saved login type is compared as the string "1"; any other type sends the uid
            // stored with the user.
            boolean t=SharedUtil.getInstance(this).getString("user_login_type").equals("1");
            //手机登录时，用保存的登录值作为uid
            if(t) {
                String logintvalue1=SharedUtil.getInstance(this).getString("user_login_type_value");
                doGetDataFromServer(mUserInfomation.getUsername(), mUserInfomation.getPassword(), logintvalue1, mUserInfomation.getType());

            }else doGetDataFromServer(mUserInfomation.getUsername(), mUserInfomation.getPassword(), mUserInfomation.getUid(), mUserInfomation.getType());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    public void onActiveViewChanged(View v) {
        mMenuDrawer.setActiveView(v);
    }

    /**
     * Created with the activity, so handleMessage runs on the main thread and may touch imgHead.
     * Only what 0 from LoadHeaderImageAsyn is handled; MATRIX draws the 50 by 50 bitmap through
     * the view's image matrix instead of fitting it.
     */
    Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 0) {
                    Log.e("st", "mas");
                    Bitmap bmp = (Bitmap) msg.obj;
                    imgHead.setImageBitmap(bmp);
                    imgHead.setScaleType(ImageView.ScaleType.MATRIX);
                }
            } catch (Exception e) {
            }
        }

    };

    /**
     * The fetch runs off the main thread; the result reaches the view only through a message to
     * handler.
     */
    private void LoadHeaderImageAsyn() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Bitmap bmp = CommonUtil.getImage(mPicUrl);
                    Bitmap newBmp = CommonUtil.bitmapSizeTo(bmp, 50, 50);
                    // The source bitmap is recycled once the scaled copy exists; only newBmp is
                    // passed to the main thread.
                    bmp.recycle();
                    Message msg = handler.obtainMessage(0, newBmp);
                    msg.sendToTarget();
                } catch (Exception er) {
                    er.printStackTrace();
                }
            }

        }
        ).start();
	}
    /**
     * Sends the four user fields plus the key as request parameters. Only onSuccess is overridden
     * here: a reply with IsSuccess other than 1, or one that is not valid JSON, leaves the picture
     * as it was.
     */
    private void doGetDataFromServer(String name, String password, String uid, String flag) {
        try {
            Log.i("0000", "auto login " + name + " " + uid + " " + flag);
            RequestParams param = new RequestParams();
            param.add("EmailOrUserName", name);
            param.add("Pwd", password);
            param.add("Uid", uid);
            param.add("Flag", flag);
            param.add("miyao", "YOUR_API_KEY");
            HttpUtil.get("http://mobile.app-server.example/app/app.asmx/User_Login_11", param, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    Log.i("0000", "the content is " + content);
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int isSuccess = jsonObject.getInt("IsSuccess");
                        if (1 == isSuccess) {
                            result = new UserLoginResult(jsonObject);
                            initArgs(1);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the stored user, and with flag 1 turns the login result into a picture to fetch.
     * For example, a returned path "/pic/u1.png" contains no "http", so the server host is put in
     * front; an empty path skips the fetch.
     */
    private void initArgs(int fromFlag) {
        mUserInfomation = UserDao._getInstance().getUserInfo(this);
        if (fromFlag == 1) {
            mPicUrl = result.getPictureurl();
            //服务器返回的可能是相对路径，需要补全域名
            if (!mPicUrl.equals("") && !mPicUrl.contains("http")) {
                mPicUrl = "http://mobile.app-server.example" + mPicUrl;
            }
            if (!mPicUrl.equals("")) {//如果图片url不为空
                getPic(mPicUrl);//从服务器上读取相应的icon
            }
        }
    }

    /**
     * The cache directory is passed so the loader can keep files there; the bitmap comes back to
     * handler2. Exceptions are swallowed, so the current picture stays.
     */
    private void getPic(String url) {
        try {
            String cacheDir = getCacheDir().getAbsolutePath();
            HeadImageLoader.load(handler2, cacheDir, url, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike handler, it takes any message's obj as a bitmap without checking what and leaves the
     * scale type unchanged.
     */
    Handler handler2 = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {
                Bitmap bmp = (Bitmap) msg.obj;
                imgHead.setImageBitmap(bmp);
            } catch (Exception er) {
                er.printStackTrace();
            }
        }

    };
    /**
     * Read once, when the drawer is attached in onCreate.
     */
    protected abstract Position getDrawerPosition();
    
    protected abstract int getDragMode();
    
    /**
     * Receives the clicked view's resource id and its tag as a string.
     */
    protected abstract void onMenuItemClicked(int position, String tag);
    
    /**
     * Every view using this listener needs a tag, since getTag() is called on each click.
     */
    class MenuItemClickListener implements View.OnClickListener{

		@Override
        public void onClick(View view) {
			if(!view.getTag().equals(oldActiveMenuItem)){
				// The view is highlighted before the subclass callback, so the callback sees the
				// new active view.
				mMenuDrawer.setActiveView(view);
				
				BaseListMenu.this.onMenuItemClicked(view.getId(),view.getTag().toString());
			}
			
		}
    	
    }

    /**
     * Opens SettingsActivity whichever view was clicked.
     */
    class ViewClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
	        Intent intentSetting = new Intent(BaseListMenu.this, SettingsActivity.class);
            startActivity(intentSetting);
		}
		
	}
}
