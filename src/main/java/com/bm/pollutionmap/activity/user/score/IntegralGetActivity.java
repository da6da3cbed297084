/*
 * Lists point-earning tasks in two sections, new tasks and daily tasks, built from a
 * GetIntegralApi response. onResume clears both containers and fetches again, so returning from a
 * task screen shows fresh completion states. Each task row is inflated by hand into a
 * LinearLayout. Rows not yet complete get a button whose tag holds the row index, and go maps the
 * task id to the screen that completes it. newTaskList and dayTaskList are kept as fields because
 * the button handlers look up the task by that index when clicked.
 */
package com.bm.pollutionmap.activity.user.score;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.MainActivity;
import com.bm.pollutionmap.activity.hch.HCH_MainActivity;
import com.galbenia.activity.ui.login.RegisterAccountActivity;
import com.bm.pollutionmap.activity.map.water.WetlindTrackActivity;
import com.bm.pollutionmap.activity.more.green.GreenSelectNewActivity;
import com.galbenia.activity.ui.mine.setting.user.UserInfoActivity;
import com.bm.pollutionmap.bean.InteralGetBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetIntegralApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity;

import java.util.List;

public class IntegralGetActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Containers for the new-task rows and the daily-task rows. Both are emptied on every resume
	 * before rows are added again.
	 */
	private LinearLayout header_layout, day_layout;
	private String userId;
	private TextView new_title;
	/**
	 * Request code passed to every task screen opened through startAc.
	 */
	private final static int CODE = 4353;
	/**
	 * Last lists from the server. Click handlers read them by row index, so they must match the
	 * rows currently shown.
	 */
	private List<InteralGetBean.Interal> dayTaskList,newTaskList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_get);
		userId = PreferenceUtil.getUserId(this);
		findViewById(R.id.ibtn_left).setOnClickListener(this);
		// The title id comes from the common module's resources, not this app's R.
		TextView title = (TextView) findViewById(com.mibelix.common.R.id.tv_title);
		title.setText(getString(R.string.integral_get));
		
		header_layout = (LinearLayout) findViewById(R.id.id_header_layout);
		day_layout = (LinearLayout) findViewById(R.id.id_day_layout);
		new_title = (TextView) findViewById(R.id.id_new_title);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Views are removed before initData so that repeated resumes don't append duplicate rows.
		header_layout.removeAllViews();
		day_layout.removeAllViews();
		initData();
	}
	
	/**
	 * isNew picks the section. True fills header_layout from the new-task list, skipping a null
	 * list. False fills day_layout and also shows a progress counter for each task.
	 */
	private void addheadlerLayout(boolean isNew, List<InteralGetBean.Interal> list) {
		if(isNew){
			if (list != null) {
				int count = list.size();
				// The title and header are only ever switched to visible here. With an empty list
				// they keep the visibility set in the layout.
				if (count > 0) {
					new_title.setVisibility(View.VISIBLE);
					header_layout.setVisibility(View.VISIBLE);
				}
				for (int i = 0; i < count; i++) {
					LayoutInflater from = LayoutInflater.from(this);
					View view = from.inflate(R.layout.inreral_get_item, null);
					ImageView img = (ImageView) view.findViewById(R.id.publish_shaishai_img);
					TextView title = (TextView) view.findViewById(R.id.publish_shaishai_name);
					TextView score = (TextView) view.findViewById(R.id.publish_shaishai_integral);
					TextView is_complete = (TextView) view.findViewById(R.id.publish_shaishai_complete);
					View line = view.findViewById(R.id.id_line);
					InteralGetBean.Interal interal = list.get(i);
					ImageLoadManager.getInstance().displaySmallImage(getBaseContext(), interal.getImg(), img);
					title.setText(interal.getSmallItem());
					score.setText("+"+interal.getScore()+getString(R.string.integral));
					// An isComplete of "0" means the task can still be done, so the label becomes
					// a clickable go-complete button. Any other value, or an empty one, shows the
					// completed style with no listener.
					if(!TextUtils.isEmpty(interal.getIsComplete())&& Integer.parseInt(interal.getIsComplete()) ==0){
						is_complete.setText(getString(R.string.go_complete));
						is_complete.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
						is_complete.setTextColor(getResources().getColor(R.color.color_white));
						// The index is stored as the tag and parsed back in the click handler to
						// find the task in newTaskList.
						is_complete.setTag(i);
						is_complete.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								int position=Integer.parseInt(v.getTag().toString());
								go(newTaskList.get(position).getId());
							}
						});
					}else{
						is_complete.setText(getString(R.string.completed));
						is_complete.setBackgroundResource(R.drawable.interal_get_completed_shape);
						is_complete.setTextColor(getResources().getColor(R.color.text_color_light));
					}
					// The divider under the last row is hidden. For example, with 3 tasks only
					// rows 0 and 1 keep their line.
					if (i == count-1) {
						line.setVisibility(View.GONE);
					}
					header_layout.addView(view);
				}
			}
		}else{
			for (int i = 0; i < list.size(); i++) {
				LayoutInflater from = LayoutInflater.from(this);
				View view = from.inflate(R.layout.inreral_get_item, null);
				ImageView img = (ImageView) view.findViewById(R.id.publish_shaishai_img);
				TextView title = (TextView) view.findViewById(R.id.publish_shaishai_name);
				TextView score = (TextView) view.findViewById(R.id.publish_shaishai_integral);
				TextView is_complete = (TextView) view.findViewById(R.id.publish_shaishai_complete);
				TextView taskNum = (TextView) view.findViewById(R.id.publish_shaishai_task);
				View line = view.findViewById(R.id.id_line);
				InteralGetBean.Interal interal = list.get(i);
				title.setText(interal.getSmallItem());
				score.setText("+"+interal.getScore()+getString(R.string.integral));
				ImageLoadManager.getInstance().displaySmallImage(getBaseContext(), interal.getImg(), img);
				if(!TextUtils.isEmpty(interal.getIsComplete())&& Integer.parseInt(interal.getIsComplete()) ==0){
					is_complete.setText(getString(R.string.go_complete));
					is_complete.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
					is_complete.setTextColor(getResources().getColor(R.color.color_white));
					// Same tag scheme as the new-task rows, but the handler looks up dayTaskList.
					is_complete.setTag(i);
					is_complete.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							int position=Integer.parseInt(v.getTag().toString());
							go(dayTaskList.get(position).getId());
						}
					});
				}else{
					is_complete.setText(getString(R.string.completed));
					is_complete.setBackgroundResource(R.drawable.interal_get_completed_shape);
					is_complete.setTextColor(getResources().getColor(R.color.text_color_light));
				}
				// When task_num is exactly "1" the counter is hidden. Otherwise it shows
				// task_complete_num/task_num, for example "2/5".
				if (TextUtils.equals("1",interal.getTask_num())) {
					taskNum.setVisibility(View.GONE);
				}else{
					taskNum.setVisibility(View.VISIBLE);
					taskNum.setText(interal.getTask_complete_num()+"/"+interal.getTask_num());
				}
				
				if (i == list.size()-1) {
					line.setVisibility(View.GONE);
				}
				day_layout.addView(view);
			}
		}
	}
	
	/**
	 * Maps the task id to its target screen. A null id is ignored, and any other id must parse as
	 * an integer. Ids 26 and 28 both open MainActivity on its share tab through the extra_tab
	 * extra. Id 24 and any id not listed do nothing.
	 */
	public void go(String id){
		if(id == null){
			return;
		}
		int type = Integer.parseInt(id);
		if(22 == type){
			startAc(RegisterAccountActivity.class.getName());
		}else if( 23 == type){
			startAc(UserInfoActivity.class.getName());
		}else if( 24 == type){
			// no target for this task
		}else if( 25 == type){
			startAc(UserNewScoreActivity.class.getName());
		}else if( 26 == type || 28 == type){
			Intent intent = new Intent(this,MainActivity.class);
			intent.putExtra("extra_tab","share");
			startActivity(intent);
		}else if ( 27 == type) {
			startAc(GreenSelectNewActivity.class.getName());
		}else if ( 30 == type) {
			startAc(HCH_MainActivity.class.getName());
		}else if ( 35 == type) {
			startAc(WetlindTrackActivity.class.getName());
		}else if ( 36 == type) {
			// Id 36 sends RESULT_OK back to the caller and closes this screen instead of opening
			// another. The progress shown here is dismissed by onStop and onDestroy.
			showProgress();
			setResult(RESULT_OK);
			finish();
		}else if ( 37 == type) {
			startAc(SnapshotReportActivity.class.getName());
		}
	}
	
	/**
	 * Starts an activity by class name through reflection. A name that fails to resolve is only
	 * logged, and an empty name is skipped.
	 */
	private void startAc(String name){
		if(!TextUtils.isEmpty(name)){
			try {
				Intent mIntent = new Intent(this, Class.forName(name));
				startActivityForResult(mIntent, CODE);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
	}

	// 获取服务器数据
	private void initData() {
		// Runs on each resume. The activity is passed to the API along with the user id.
		GetIntegralApi api = new GetIntegralApi(userId, this);
		api.setCallback(new BaseApi.INetCallback<InteralGetBean>() {
			@Override
			public void onSuccess(String sign, InteralGetBean interalGetBean) {
				// New tasks are filled first, then daily tasks. A null bean leaves both sections
				// empty, since onResume already cleared them.
				if (interalGetBean != null) {
					newTaskList = interalGetBean.getNewTaskList();
					addheadlerLayout(true, newTaskList);
					dayTaskList = interalGetBean.getDayTaskList();
					addheadlerLayout(false, dayTaskList);
				}
			}

			// Failures show nothing, and the screen stays empty until the next resume fetches
			// again.
			@Override
			public void onFail(String sign, String msg) {

			}
		});
		api.execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ibtn_left) {
			finish();
		}
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Progress may still be showing after task 36 calls finish, so it is cancelled on stop and
		// again on destroy.
		cancelProgress();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelProgress();
	}
}
