/*
 * Shows another user's shared calendar: a month or week calendar child fragment, a horizontal
 * strip of share thumbnails for the current date range, the selected share's description and time
 * line, the avatars of users who praised it, and its comments. onCreateView fixes the first date
 * range, either from the share passed in or from the current time, and attaches the calendar frame
 * with this fragment registered as its controller and time listener. gotoTime is the entry point
 * for a new range or share, and getCalendarDetail chains the day list, praise state, praise list
 * and comments requests. Those callbacks all read and write the shared calendarId, startTime,
 * endTime, mShareBean and indicatorList fields, so a later response updates whatever the earlier
 * ones left.
 */
package com.bm.pollutionmap.activity.user.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.calendar.CalendarMode;
import com.bm.pollutionmap.activity.calendar.ICalendarController;
import com.bm.pollutionmap.activity.calendar.ICalendarController.PraiseListener;
import com.bm.pollutionmap.activity.calendar.ICalendarFrame;
import com.bm.pollutionmap.activity.calendar.MonthFragment;
import com.bm.pollutionmap.activity.calendar.OnTimeSelectedListener;
import com.bm.pollutionmap.activity.calendar.WeekGridFragment;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.function.ICommentEditor;
import com.bm.pollutionmap.activity.function.ICommentSender;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.bean.ShareCalendar.ShareDay;
import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi.INetCallback;
import com.bm.pollutionmap.http.api.BaseApi.Response;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.DialogJubao;
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class OtherUserCenterCalendarFragment extends BaseFragment implements  OnItemClickListener,
OnClickListener, ICalendarController, OnTimeSelectedListener, ICommentSender{
	/**
	 * Argument keys. EXTRA_USERID is also reused as the intent extra when an avatar opens another
	 * user's center.
	 */
	public static final String EXTRA_USERID = "EXTRA_USERID";
	public static final String EXTRA_SHARE = "EXTRA_SHARE";	
	
	
	
	/**
	 * Whose calendar is shown; compared with myUserId in onCreate to set isLoginUser, and sent
	 * with every calendar request.
	 */
	protected String userId;
	/**
	 * Currently selected share, or null when the whole date range is shown; replaced by gotoTime,
	 * getCalendarDetail and updateShareBean, and cleared by onShow.
	 */
	protected ShareBean mShareBean;
	/**
	 * Items behind the thumbnail strip, taken from getCalendarList responses; deleteShareCalendar
	 * removes from it in place and the strip listener indexes into it by position.
	 */
	private List<ShareBean> indicatorList;	
	private ICalendarFrame calendarFrame;
	/**
	 * Overwritten in onCreate by the "mode" argument whenever arguments exist.
	 */
	private CalendarMode calendarMode = CalendarMode.MONTH;
	protected CommentAdapter commentAdapter;	
	private ListView listView;
	private HListView horizonListView;
	
	
	private TextView desc;
	private TextView time;
	private TextView zanCount;
	private TextView commentCount;
	
	
	
	
	private View calender_line;
	
	
	/**
	 * Comment being replied to; non-null makes onSendCommentClick send a reply. Cleared after a
	 * send result, on cancel, and when the root layout grows taller.
	 */
	private CommentBean replyComment;

	
	
	private DialogJubao jubaoDialog;
	
	
	/**
	 * "0" means no specific calendar; a server response can replace it with a real id.
	 */
	private String calendarId;	
	/**
	 * Range bounds as DateUtils.formatYMD strings, sent with list, comment and delete requests;
	 * startTimeMillis is what the calendar frame is positioned on.
	 */
	private String startTime;
	private String endTime;
	private long startTimeMillis;
	/**
	 * Whether the current user has praised the shown calendar; decides in onFocusClick between the
	 * praise and remove-praise calls, and flips only after one succeeds.
	 */
	private boolean isCalendarFocus;
	private	HListImageAdapter indicatorAdapter;
	
	/**
	 * True only when userId is non-empty and equals the stored login id; gates the delete button.
	 */
	private boolean 	isLoginUser;
	private View rootView;
	/**
	 * Record id used by the onShow reload, which always asks for the range-level calendar.
	 */
	private final String rid = "0";
	private View zanLayout;
	private LinearLayout zanContainer;
	private View shareBtn;
	private TextView deleteBtn;
	private TextView emptyCommentLabel;
	private ViewGroup commentLabelLayout;
	/**
	 * Praise total last reported by the server, used in the time line and the overflow badge.
	 */
	private int mFocusCout;
	private	ICommentEditor commentEditor;
	/**
	 * Logged-in user id, read once in onCreate; sent as the actor in praise and delete-calendar
	 * requests.
	 */
	private String myUserId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the arguments so the isLoginUser comparison below has something to compare
		// against.
		myUserId = PreferenceUtil.getUserId(getContext());
		if (getArguments() != null) {
			userId = getArguments().getString(EXTRA_USERID);
			mShareBean = (ShareBean) getArguments().getSerializable(EXTRA_SHARE);
			calendarMode = (CalendarMode)getArguments().getSerializable("mode");
			isLoginUser = !TextUtils.isEmpty(userId) && userId.equals(myUserId);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_other_user_center, container, false);
		initView(root);	
		// A share carrying a calendar start time fixes the range from its own start and end;
		// otherwise the frame opens on the current time and startTime and endTime stay unset until
		// gotoTime computes them.
		if (isShareCalendar(mShareBean)) {
			calendarId = mShareBean.calendarId;
			
			startTimeMillis = parseTimeMillis(mShareBean.calendarStartTime);
			long endTimeMillis = parseTimeMillis(mShareBean.calendarEndTime);
			startTime = DateUtils.formatYMD.format(startTimeMillis);
			endTime = DateUtils.formatYMD.format(endTimeMillis);
		}else {
			calendarId = "0";
			startTimeMillis = System.currentTimeMillis();
		}
		
		//如果是默认使用日历
		switch (calendarMode) {
		case MONTH:
			calendarFrame = MonthFragment.instantiate(getContext(), startTimeMillis);
			break;
		case WEEK:
			calendarFrame = WeekGridFragment.instantiate(getContext(), startTimeMillis);
			break;
		}
		// Registering this fragment lets the frame reach gotoTime, praiseState and onTimeSelected.
		calendarFrame.setICalendarController(this);
		calendarFrame.setOnTimeSelectedListener(this);
		//初始化fragment 并添加	
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		String tag = MonthFragment.class.getName();
		fragmentTransaction.replace(R.id.calendar_frame, (Fragment)calendarFrame, tag);
		fragmentTransaction.commit();	
		// Runs the replace right away so the child frame is attached before onCreateView returns.
		fm.executePendingTransactions();
		return root;
	}
	
	@Override
	public void onShow() {
		super.onShow();
		// Nothing to reload when the strip is empty or no thumbnail is selected.
		if (indicatorAdapter == null || indicatorAdapter.getCount() == 0 || indicatorAdapter.selectedPosition < 0) {
			return;
		}		
		// Drops the selected share and reloads the day list for the whole range, then clears the
		// thumbnail highlight, so the page falls back to range level.
		mShareBean = null;
		deleteBtn.setVisibility(View.GONE);
		ApiShareUtils.getShareListByCalendar(startTime, endTime, rid, calendarId, userId, 1, "0", new INetCallback<ShareCalendar>() {
			
			@Override
			public void onSuccess(String sign, ShareCalendar data) {
				calendarFrame.updateCalendarList(data.shareDayList, startTimeMillis);
				indicatorAdapter.selectedPosition = -1;
				indicatorAdapter.notifyDataSetChanged();
			}
			
			@Override
			public void onFail(String sign, String error) {}
		});
		
	}
	
	private void initView(View root) {
		rootView = root.findViewById(R.id.root_layout);
			
		listView = (ListView) root.findViewById(R.id.list_view);	
		View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_other_user_center_msg_header, null);
		// The header sits at list position 0, so every item position the list reports is offset by
		// getHeaderViewsCount before it indexes commentAdapter.
		listView.addHeaderView(header);
		commentAdapter = new CommentAdapter(getContext(), false);
		listView.setAdapter(commentAdapter);
		listView.setOnItemClickListener(this);
		
		indicatorAdapter = new HListImageAdapter();
		horizonListView  = (HListView) root.findViewById(R.id.horizon_listview);
		// The strip is the custom HListView, so it takes its own AdapterView listener type rather
		// than the platform one.
		horizonListView.setOnItemClickListener(imageIndicatorItemListener);
		horizonListView.setAdapter(indicatorAdapter);	
		
		calender_line = root.findViewById(R.id.id_calender_line);
		
		emptyCommentLabel = (TextView)root.findViewById(R.id.share_comment_empty_label);
		commentLabelLayout = (ViewGroup)root.findViewById(R.id.share_comment_label_layout);
		 
		desc = (TextView)root.findViewById(R.id.share_desc);
		time = (TextView)root.findViewById(R.id.share_time);
		deleteBtn = (TextView)root.findViewById(R.id.share_calendar_delete);
		shareBtn = root.findViewById(R.id.share_btn_share);
		zanCount = (TextView)root.findViewById(R.id.share_zan_count);
		commentCount = (TextView)root.findViewById(R.id.share_comment_count);
		commentCount.setOnClickListener(this);
		zanLayout = root.findViewById(R.id.layout_zan_user);
		zanContainer = (LinearLayout)root.findViewById(R.id.zan_container);
		
		zanCount.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);
		// Any layout change whose new bottom is lower than a non-zero old bottom, for example 1200
		// to 1800, is taken as the keyboard closing, and the pending reply target is dropped.
		rootView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {		
				
				 if (oldBottom > 0 && oldBottom < bottom) {
					 //键盘隐藏
					 replyComment = null;
				 } 
			}
		});
	}	
	
	/**
	 * Tells a specific share calendar apart from the plain date range: true only for a non-null
	 * bean with a non-empty calendarStartTime.
	 */
	private boolean isShareCalendar(ShareBean shareBean) {
		return shareBean != null && !TextUtils.isEmpty(shareBean.calendarStartTime);
	}

	/**
	 * Tries DateUtils.timeToLong first, treating 0 as failure, then a formatYMD parse, and falls
	 * back to the current time on an empty string or a parse error, so callers always get a usable
	 * millisecond value.
	 */
	private long parseTimeMillis(String serverTimeStampe) {
		if (TextUtils.isEmpty(serverTimeStampe)) {
			return System.currentTimeMillis();
		}
		long parseTimeMillis = DateUtils.timeToLong(serverTimeStampe);
		if (parseTimeMillis == 0) {
			try {
				parseTimeMillis = DateUtils.formatYMD.parse(serverTimeStampe).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
				parseTimeMillis = System.currentTimeMillis();
			}
		}
		return parseTimeMillis;
	}
	
	
	
	/**
	 * Returns early when detached, because it touches views and string resources. The delete
	 * button shows only on the logged-in user's own share calendar.
	 */
	public void updateShareBean(ShareBean bean) {
		if(!isAttached()){
			return ;
		}
	      mShareBean = bean;
	      zanCount.setSelected(bean.isFocus);
	      if (!TextUtils.isEmpty(mShareBean.desc)) {
	    	  desc.setText(Html.fromHtml(mShareBean.desc));
	    	  desc.setVisibility(View.VISIBLE);
	      }else {
	    	  desc.setVisibility(View.GONE);
	      }
	      boolean isMain = isLoginUser && isShareCalendar(mShareBean);
	      deleteBtn.setVisibility(isMain ? View.VISIBLE : View.GONE);
	      String timeTmp = DateUtils.convertTimeToFormat(mShareBean.publishTime);
	      
	      // The share_detail_numbers line combines publish time, praise total and comment count;
	      // updateCommentList and updateFocusUsers rebuild the same line, so it stays current
	      // whichever response arrives last.
	      String timeStr = String.format(getString(R.string.share_detail_numbers), timeTmp, mFocusCout, commentAdapter.getCount());
	      time.setText(timeStr);
	}
	
	/**
	 * Keeps the selected share's isFocus in step with the praise button.
	 */
	public void updateCalendarFocus(boolean isFocus) {
		zanCount.setSelected(isFocus);
		if (mShareBean != null) {
			mShareBean.isFocus = isFocus;
		}
		
	}
	
	/**
	 * A non-empty list shows the strip and divider and highlights selectedPosition (-1 highlights
	 * none). A null or empty list hides them and also clears the description, time and delete
	 * button, since there is no share to describe.
	 */
	public void updateImageIndicatorList(List<ShareBean> list, int selectedPosition) {
		if (list != null && list.size() > 0) {
			horizonListView.setVisibility(View.VISIBLE);
			calender_line.setVisibility(View.VISIBLE);
			indicatorAdapter.setList(list, selectedPosition);
			// Forces the custom strip to measure and draw again after its contents change.
			horizonListView.requestLayout();
			horizonListView.invalidate();
		}else {
			horizonListView.setVisibility(View.GONE);
			calender_line.setVisibility(View.GONE);
			if (indicatorAdapter != null) {
				indicatorAdapter.setList(null, 0);
			}
			desc.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.GONE);
			desc.setText("");
			time.setText("");
		}
	}
	
	
	/**
	 * Accepts null: the adapter is given null and the empty label shows. Counts come from the
	 * adapter after setList, so label and time line match the list as shown.
	 */
	public void updateCommentList(List<CommentBean> commentList) {
		try {
			commentAdapter.setList(commentList);
			if (commentList == null || commentList.size() <= 0) {
				emptyCommentLabel.setVisibility(View.VISIBLE);
			}else {
				emptyCommentLabel.setVisibility(View.GONE);
			}
			commentCount.setText(getString(R.string.comment) + commentAdapter.getCount());
			//更新数据
			String timeTmp = mShareBean != null ? DateUtils.convertTimeToFormat(mShareBean.publishTime) : "";
		    String timeStr = String.format(getString(R.string.share_detail_numbers), timeTmp, mFocusCout, commentAdapter.getCount());
		    time.setText(timeStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows the praise total even when no users come back; the avatar row is then hidden after the
	 * count and time line are updated.
	 */
	public void updateFocusUsers(List<UserInfo> zanUserList,int count) {
		zanLayout.setVisibility(View.VISIBLE);
		zanContainer.removeAllViews();
		mFocusCout = count;
		zanCount.setText(getString(R.string.share_tie_zan) + mFocusCout);
		String timeTmp = "";
		if (mShareBean != null) {
			mShareBean.zanCount = mFocusCout;
			timeTmp = DateUtils.convertTimeToFormat(mShareBean.publishTime);
		}
		String timeStr = String.format(getString(R.string.share_detail_numbers), timeTmp, mFocusCout, commentAdapter.getCount());
		time.setText(timeStr);
		if (zanUserList == null || zanUserList.size() ==0) {
			zanLayout.setVisibility(View.GONE);
			return;
		}
		// The id read here is discarded.
		PreferenceUtil.getUserId(getContext());
		// Spaces 11 avatar slots of 27dp across the screen width. Example: density 3, width 1080
		// px, no margins or padding gives itemWidth 81, 1080 - 891 = 189 px to spare, and a gap of
		// 189 / 10 = 18 px between slots.
		final int itemCount = 11;
		final int itemWidth = (int)(27 * getResources().getDisplayMetrics().density);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)zanLayout.getLayoutParams();
		int containerWidth = getResources().getDisplayMetrics().widthPixels - params.leftMargin - params.rightMargin - zanLayout.getPaddingLeft() - zanLayout.getPaddingRight() -itemWidth*itemCount;
		int margin = containerWidth/(itemCount-1);

		for (int i = 0; i < zanUserList.size(); i++) {
			UserInfo userInfo = zanUserList.get(i);
			final int userId = userInfo.getId();
			String headUrl = userInfo.getAvatarUrl();

			//头像部分
			RoundImageView userHead = new RoundImageView(getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
			// Only avatars after the first get the gap, so 11 avatars exactly fill the row.
			if (i != 0) {//增加左边距
				layoutParams.leftMargin = margin;
			}
			userHead.setLayoutParams(layoutParams);
			userHead.setScaleType(ScaleType.CENTER_CROP);
			userHead.setImageResource(R.mipmap.icon_default_image);
			if(!TextUtils.isEmpty(headUrl)){
				ImageLoadManager.getInstance().displayBigImage(mContext, headUrl, userHead);
			}
			//最后一个头像上显示剩余人数
			if (i == zanUserList.size() - 1 && mFocusCout > zanUserList.size()) {
				FrameLayout layout = new FrameLayout(getContext());
				layout.addView(userHead);
				OvalShape ovalShape = new OvalShape();
				ovalShape.resize(itemWidth, itemWidth);
				ShapeDrawable drawable = new ShapeDrawable(ovalShape);
				drawable.getPaint().setColor(Color.parseColor("#a0437ede"));
				drawable.setBounds(0, 0, itemWidth, itemWidth);
				TextView textView = new TextView(getContext());
				textView.setBackground(drawable);
				textView.setTextColor(Color.WHITE);
				textView.setGravity(Gravity.CENTER);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				// Example: 11 avatars with a total of 40 shows "29"; a total of 200 gives 189,
				// capped to 99 and shown as "+99".
				int value = Math.min(mFocusCout-zanUserList.size(), 99);
				String number = (value == 99 ? "+" : "") + value;
				textView.setText(number);
				layout.addView(textView, new FrameLayout.LayoutParams(itemWidth, itemWidth));
				zanContainer.addView(layout, layoutParams);
			}else {
				// Only plain avatars are clickable; the badge avatar is not. Tapping the user
				// already shown does nothing.
				userHead.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 点击的是当前页面的用户 不跳转
						if (TextUtils.equals(OtherUserCenterCalendarFragment.this.userId, String.valueOf(userId)))
							return;
						// 点击的是别的 跳转到别的个人中心
						Intent intent = new Intent(getContext(), OtherUserNewCenterCalendar.class);
						intent.putExtra(EXTRA_USERID, String.valueOf(userId));
						intent.putExtra("EXTRA_TAG", "TAG_MONTH");
						startActivity(intent);
					}
				});
				zanContainer.addView(userHead);
			}
		}
	}
	
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.share_zan_count:
			// Praise results are handled inside onFocusClick itself, so both callbacks are empty.
			praiseState(new ICalendarController.PraiseListener() {
				
				@Override
				public void onUnPraise(boolean isPraise) {					
				}
				
				@Override
				public void onPraise(boolean isPraise) {					
				}
			});
			break;
		case R.id.share_comment_count:
			 // An empty hint opens the editor without reply text; replyComment is left as it is.
			 startComment("");
			break;
		case R.id.share_calendar_delete:
			// Asks for confirmation first; deleteShareCalendar itself ignores a share that is not
			// a share calendar.
			if (mShareBean != null) {
				BaseDialog dialog = new BaseDialog( getContext()) {
		            @Override
		            public void onCommitClick() {
		            	dismiss();
		                deleteShareCalendar(mShareBean);
		            }

		            @Override
		            public void onCancelClick() {
		                dismiss();
		            }
		        };
		        dialog.setTitle(R.string.delete);
		        dialog.setContent(getString(R.string.share_delete_confirm));
		        dialog.show();
			}
			break;
		case R.id.share_btn_share:
			// Sharing needs a login; otherwise the login screen opens instead.
			if (PreferenceUtil.getLoginStatus(getContext())) {
				MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_SHARE");
				shareTakePicture();
			} else {
				startActivity(new Intent(getContext(), LoginActivity.class));
			}
			break;
		}
	}
	
	/**
	 * Request code that onActivityResult matches for the comment editor.
	 */
	public static final int REQUEST_CODE_COMMENT = 2;
	public void startComment(String hint){
		EditCommentActivity.startForResult(this, hint, REQUEST_CODE_COMMENT);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == REQUEST_CODE_COMMENT){
			// A confirmed edit sends its "result" extra; any other result code only drops the
			// reply target.
			if(resultCode == Activity.RESULT_OK){
				String comment = data.getStringExtra("result");
				sendComment(comment);
			}else{
				cancelComment();
			}
		}
	}
	
	
	/**
	 * After a successful delete, the selected thumbnail is removed and the next one takes its
	 * place, or the new last one. Example: 3 items with 2 selected leaves 2 items with 1 selected;
	 * deleting the only item gives -1, so the whole range is reloaded via getCalendarDetail(null).
	 */
	private void deleteShareCalendar(ShareBean shareBean) {
		if (!isShareCalendar(shareBean)) {
			return;
		}
		ApiShareUtils.deleteShareCalendar(shareBean.calendarId, shareBean.rId, myUserId, "1", shareBean.calendarStartTime, shareBean.calendarEndTime, new INetCallback<Response>() {
			
			@Override
			public void onSuccess(String sign, Response data) {
				ToastUtils.show(R.string.delete_success);
				int selectedPosition = indicatorAdapter.selectedPosition;
				if (selectedPosition >= 0)	{
					if (selectedPosition < indicatorList.size()) {
						indicatorList.remove(selectedPosition);
					}				
					//选中下一个
					if (selectedPosition >= indicatorList.size()) {
						selectedPosition = indicatorList.size() -1;
					}
				}
				updateImageIndicatorList(indicatorList, selectedPosition);
				if (selectedPosition >= 0) {
					ShareBean bean = indicatorList.get(selectedPosition);
					getCalendarDetail(bean);
				}else {
					getCalendarDetail(null);
				}
			}
			
			@Override
			public void onFail(String sign, String error) {}
		});
	}    
	
	/**
	 * Sends remove-praise or praise depending on the current state. Only on success is the state
	 * flipped and the praiser list fetched again, so the count and avatars come from the server.
	 */
	public void onFocusClick(final PraiseListener listener) {
		
		INetCallback<Response> callback = new INetCallback<Response>() {
			
			@Override
			public void onSuccess(String sign, Response data) {
				isCalendarFocus = !isCalendarFocus;
				updateCalendarFocus(isCalendarFocus);
				String rid = isShareCalendar(mShareBean) ? mShareBean.rId : "0";
				ApiShareUtils.getCalendarFocusList(calendarId,rid , new INetCallback<Map<String,Object>>() {
					
					@Override
					public void onSuccess(String sign, Map<String,Object> dataMap) {
						if(!isAttached()){
							return;
						}
						// The "total" entry is parsed as an int and the "list" entry is cast to a
						// list of users.
						int count = Integer.parseInt(dataMap.get("total").toString());
						List<UserInfo> zanUserList = (List<UserInfo>)dataMap.get("list");
						updateFocusUsers(zanUserList, count);						
					}
					
					@Override
					public void onFail(String sign, String error) {}
				});				
			}
			
			@Override
			public void onFail(String sign, String error) {}
		};
		String rid = isShareCalendar(mShareBean) ? mShareBean.rId : "0";
		if (isCalendarFocus) {
			ApiShareUtils.removePraiseCalendar(myUserId, calendarId, rid, callback);
		} else {
			ApiShareUtils.praiseCalendar(myUserId, calendarId, rid, callback);
		}	
	}
	
	/**
	 * Uses the shown description, or else a fixed default text that starts with the current time
	 * in a fixed date pattern. The calendar area is captured as a bitmap and scaled, and the
	 * unscaled capture is recycled once the scaled copy exists.
	 */
	public void shareTakePicture() {
		String 		desc = 	this.desc.getText().toString();
		if(TextUtils.isEmpty(desc)){
			desc = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，"+ "分享#蔚蓝地图#上一个蔚蓝日历。";
		}
		Bitmap screenshot  = BitmapUtils.getViewBitmap(rootView.findViewById(R.id.calendar_frame));
		Bitmap local = UmengLoginShare.getScaleImagePath(getContext(), screenshot);
		BitmapUtils.recycleBitmap(screenshot);
		UmengLoginShare.ShowShareAddScoreBoard(getActivity(), local,"", "蔚蓝地图",desc,true,1,null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// Subtracts the header so pos indexes commentAdapter; a tap on the header itself gives a
		// negative pos and is ignored.
		final int pos = position - listView.getHeaderViewsCount();
		if(pos<0){
			return;
		}
		final CommentBean comment = (CommentBean) commentAdapter.getItem(pos);
		String selfId = PreferenceUtil.getUserId(getContext());
		final String shareId = comment.id;
		String[] items = null;
		// The comment's author gets reply and delete; everyone else gets reply only, so dialog
		// index 1 can only mean delete.
		if(comment.uid.equals(selfId)){
			items = new String[]{getString(R.string.reply),getString(R.string.delete)};
		}else{
			items = new String[]{getString(R.string.reply)};
		}
		
		Bundle bundle = new Bundle();
		bundle.putStringArray("items", items);		
		CustomListDialog listDialog = (CustomListDialog) Fragment.instantiate(getContext(), CustomListDialog.class.getName(), bundle);
		listDialog.show(getFragmentManager(), "CustomListDialog");
		listDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
			@Override
			public void onItemClick(int positioin) {
				if(positioin == 0){
					// Posted 100 ms later on the root view, so the reply editor starts after the
					// dialog's click handling has returned.
					rootView.postDelayed(new Runnable() {
						@Override
						public void run() {
							replyComment(pos);
						}
					}, 100);
					
				}else if(positioin == 1){
					// Calendar-level and share-level comments are deleted through different
					// endpoints.
					if(comment.bodyType == CommentBean.BODY_TYPE_CALENDAR){
						deleteCalendarComment(comment);
					}else {						
						deleteShareComment(comment);
					}
				}
			}
		});

	}
	
	/**
	 * True only when the list shows row 0 with its top at 0, or has no child yet; any scrolled
	 * state gives false.
	 */
	public boolean scrollToTop() {		
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		if(firstVisiblePosition != 0){
			return false;
		}
		View firstView = listView.getChildAt(0);
		if(firstView == null || firstView.getTop() == 0){
			return true;
		}
		return false;
	}
	  
	
	
	/**
	 * 回复评论
	 * @param position 评论的索引,取消回复传入-1
	 */
	private void replyComment(final int position) {
		// A position of -1 starts a fresh comment with the generic hint; any other position opens
		// a reply hint naming that comment's author and scrolls the list to it, adding the header
		// count.
		if (position >= 0) {
			replyComment = (CommentBean) commentAdapter.getItem(position);
		}else {
			replyComment = null;
		}
		String hit = replyComment == null ? getString(R.string.comment_hint) : String.format(getString(R.string.reply_comment), replyComment.userName);
		startComment(hit);
		if (position != -1) {
			int headerViewsCount = listView.getHeaderViewsCount();
			listView.setSelection(position+headerViewsCount);
		}
	}


	/**
	 * Praise and unpraise are one toggle, so the listener is handed on without a separate path.
	 */
	@Override
	public void praiseState(final PraiseListener listener) {
		onFocusClick(listener);
	}


	@Override
	public boolean canFocus() {
		return true;
	}


	@Override
	public boolean canComment() {

		return true;
	}


	/**
	 * A share calendar pins the range to its own dates and loads its detail and thumbnail strip.
	 * Any other call drops the share, recomputes the range from mode and time, and reloads only if
	 * the range changed.
	 */
	@Override
	public void gotoTime(CalendarMode mode, long timeMillis, ShareBean shareBean) {
		if (isShareCalendar(shareBean)) {
			mShareBean = shareBean;
			calendarId = shareBean.calendarId;
			startTimeMillis = parseTimeMillis(mShareBean.calendarStartTime);
			long endTimeMillis = parseTimeMillis(mShareBean.calendarEndTime);
			startTime = DateUtils.formatYMD.format(startTimeMillis);
			endTime = DateUtils.formatYMD.format(endTimeMillis);
			getCalendarDetail(mShareBean);	
			getShareCalendarList(mShareBean.rId);
		}else {
			mShareBean = null;
			calendarId = "0";
			String oldStartTime = startTime;
			String oldEndTime = endTime;
			recalculateTime(mode, timeMillis);
			// Returns before any request when the range is unchanged, but mShareBean and
			// calendarId have already been reset.
			if (startTime.equals(oldStartTime) && endTime.equals(oldEndTime)) {
				return;
			}
			updateCommentList(null);
			desc.setText("");
			desc.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.GONE);
			// Sends calendarId "0"; the response supplies the real calendar id and thumbnails, and
			// no thumbnail is highlighted.
			ApiShareUtils.getCalendarList(calendarId, userId,"1", startTime, endTime, new INetCallback<Map<String, Object>>() {				

				@Override
				public void onSuccess(String sign, Map<String, Object> data) {
					calendarId = (String) data.get("calendarId");
					indicatorList = (List<ShareBean>) data.get("list") ;
					updateImageIndicatorList(indicatorList, -1);
					getCalendarDetail(null);
				}
				
				@Override
				public void onFail(String sign, String error) {
					// Even on failure the range detail is still loaded, so the calendar and
					// comments still refresh.
					getCalendarDetail(null);
				}
			});
		}		
	}
	
	/**
	 * MONTH gives the first to last day of the month: from 15 March, day 1 gives 1 March; month+1
	 * gives 1 April; day 0 rolls back, because Calendar is lenient by default, to 31 March. WEEK
	 * gives Monday to Sunday: a Wednesday (DAY_OF_WEEK 4) steps back 2 days, a Sunday (1) steps
	 * back 6, and 6 days are then added for the end.
	 */
	private void recalculateTime(CalendarMode mode, long timeMillis) {
		Calendar calendar= Calendar.getInstance();
		calendar.setTimeInMillis(timeMillis);
		if (mode == CalendarMode.MONTH) {
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			startTimeMillis = calendar.getTimeInMillis();
			startTime = DateUtils.formatYMD.format(calendar.getTime());
			calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH)+1);
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)-1);			
			endTime = DateUtils.formatYMD.format(calendar.getTime());
			
		}else {
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			if (dayOfWeek == Calendar.SUNDAY) {
				calendar.set(Calendar.DAY_OF_MONTH, day-6);
			}else {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - (dayOfWeek-2));
			}
			startTimeMillis = calendar.getTimeInMillis();
			startTime = DateUtils.formatYMD.format(calendar.getTime());
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 6);
			endTime = DateUtils.formatYMD.format(calendar.getTime());
		}	
	}


	/**
	 * Sets mShareBean first, even to null, so later callbacks see the new selection. The
	 * view-count call passes no callback and its result is not used.
	 */
	private void getCalendarDetail(final ShareBean shareBean) {		
		mShareBean = shareBean;
		final String cid;
		final String rid;
		if (isShareCalendar(shareBean)) {
			rid = shareBean.rId;
			cid = shareBean.calendarId;
		}else {
			rid = "0";
			cid = calendarId;
		}

		//浏览过次日历统计
		ApiShareUtils.seeCalendar(userId, cid, rid, null);
		ApiShareUtils.getShareListByCalendar(startTime, endTime, rid, cid, userId, 1, "0", new INetCallback<ShareCalendar>() {

			@Override
			public void onSuccess(String sign, ShareCalendar data) {
				calendarFrame.updateCalendarList(data.shareDayList, startTimeMillis);
				// Stores the server's calendar id; praise requests still use the cid captured
				// above, while comments use the returned id.
				calendarId = data.calendarId;
				getCalendarIsFocusedAndList(myUserId, String.valueOf(cid), String.valueOf(rid));
				getCalendarComments(data.calendarId,rid,false, startTime, endTime);
				// Copies server details onto the share and stamps it with the current range, so
				// isShareCalendar stays true for it.
				if (shareBean != null) {
					shareBean.desc = data.desc;
					shareBean.calendarId = data.calendarId;
					shareBean.uid = data.userId;
					shareBean.userName = data.userName;
					shareBean.userImage = data.userImage;
					shareBean.calendarStartTime = startTime;
					shareBean.calendarEndTime = endTime;
					updateShareBean(shareBean);
				} 
			}

			@Override
			public void onFail(String sign, String error) {
				// On failure, praise and comments still load with the locally known ids.
				getCalendarIsFocusedAndList(myUserId, String.valueOf(cid), String.valueOf(rid));
				getCalendarComments(cid,rid,false, startTime, endTime);
			}
		});
		
				
	}	
	
	/**
	 * IsSuccess == 1 means the user has praised this calendar. The praiser list is requested
	 * whether this check succeeds or fails.
	 */
	private void getCalendarIsFocusedAndList(String userId,final String cid, final String rid ) {
		ApiShareUtils.getCalendarIsPraised(userId, cid, rid,	new INetCallback<Response>() {			
			@Override
			public void onSuccess(String sign, Response data) {
				isCalendarFocus = data.IsSuccess == 1;
				updateCalendarFocus(isCalendarFocus);
				getCalendarFocusList(cid, rid);
			}
			
			@Override
			public void onFail(String sign, String error) {
				getCalendarFocusList(cid, rid);
			}
		});
	}


	/**
	 * Ignores results that arrive after the fragment has detached, because updateFocusUsers reads
	 * resources and views.
	 */
	private void getCalendarFocusList(String cid, String rid) {
		ApiShareUtils.getCalendarFocusList(cid, rid, new INetCallback<Map<String,Object>>() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(String sign, Map<String,Object> data) {
				if(!isAttached()){
					return;
				}
				int count = Integer.parseInt(data.get("total").toString());
				List<UserInfo> zanUserList = (List<UserInfo>)data.get("list");
				updateFocusUsers(zanUserList, count);
			}
			
			@Override
			public void onFail(String sign, String error) {}
		});
	}

	/**
	 * Highlights the thumbnail whose rId matches the share being opened; without a match the first
	 * is highlighted.
	 */
	private void getShareCalendarList(final String rId) {
		INetCallback<Map<String, Object>> callback = new INetCallback<Map<String, Object>>() {

			@Override
			public void onSuccess(String sign, Map<String, Object> data) {	
				List<ShareBean> list = (List<ShareBean>) data.get("list") ;
				indicatorList = list;
				int selectedPosition = 0;
				for (int i = 0; i < list.size(); i++) {
					ShareBean share = list.get(i);
					if (share.rId.equals(rId)) {
						selectedPosition = i;
						break;
					}
				}
				updateImageIndicatorList(list, selectedPosition);		
			}

			@Override
			public void onFail(String sign, String error) {}
		};
		ApiShareUtils.getCalendarList(calendarId, userId,"1", startTime, endTime, callback );
	}
	
	/**
	 * isClear is passed straight through to the API; callers here always pass false.
	 */
	private void getCalendarComments(final String cid,final String rid, boolean isClear,final String startTime,final String endTime){
		ApiShareUtils.getCalendarComments(cid, rid, isClear, startTime, endTime, new INetCallback<List<CommentBean>>() {
			
			@Override
			public void onSuccess(String sign, List<CommentBean> data) {
				if (!isAttached()) {
					return;
				}
				updateCommentList(data);
			}
			
			@Override
			public void onFail(String sign, String error) {
			}
		});
	}

	/**
	 * Empty text only shows a toast. Sends a new calendar comment with parent "0", a reply to a
	 * calendar comment with its id as parent, or a reply to a share comment addressed by its
	 * bodyId.
	 */
	private void onSendCommentClick(final String content) {
		if(TextUtils.isEmpty(content)){
			ToastUtils.show(R.string.please_input_comment);
			return;
		}
		
		final String rId = mShareBean != null ? mShareBean.rId : "0";
		INetCallback<Response> callback = new INetCallback<Response>() {
			
			@Override
			public void onSuccess(String sign, Response data) {
				
				// Reloads from the server so the new comment appears; the reply target is cleared
				// whether the send succeeds or fails.
				getCalendarComments(calendarId, rId, false, startTime, endTime);
				replyComment = null;
			}
			
			@Override
			public void onFail(String sign, String error) {				
				replyComment = null;
			}
		};
		
		// The login id is read at send time, not taken from myUserId.
		String userId = PreferenceUtil.getUserId(getContext());
		if (replyComment == null) {
			ApiShareUtils.sendCalendarComment(userId, calendarId, rId, "0", content,startTime, endTime, callback);
		}else {
			if (replyComment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
				ApiShareUtils.sendCalendarComment(userId, calendarId, rId, replyComment.id, content,startTime, endTime, callback);
			}else {
				ApiShareUtils.sendCalendarShareComment(userId, replyComment.bodyId, calendarId, rId, replyComment.id, content, startTime, endTime, callback);
			}
		}
	}	
	
	
	/**
	 * On success the comment is removed from the adapter's own list and the view refreshed from
	 * it, with no refetch.
	 */
	private void deleteCalendarComment(final CommentBean bean){
		String userId = PreferenceUtil.getUserId(getContext());
		INetCallback<Response> callback = new INetCallback<Response>() {
			@Override
			public void onSuccess(String sign, Response data) {
				commentAdapter.getList().remove(bean);
				updateCommentList(commentAdapter.getList());	
				
			}
			
			@Override
			public void onFail(String sign, String error) {}
		};
		if (bean.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
			ApiShareUtils.deleteCalendarComment(userId, bean.id, calendarId, "0", startTime, endTime, callback);
		}else {
			ApiShareUtils.deleteCalendarShareComment(userId, bean.bodyId, bean.id, calendarId, startTime, endTime, callback);
		}
	}

	
	/**
	 * Share-level comments go through DeleteCommentApi, then get the same local removal as
	 * calendar comments.
	 */
	private void deleteShareComment(final CommentBean bean){
		String userId = PreferenceUtil.getUserId(getContext());
		DeleteCommentApi api = new DeleteCommentApi(bean.id, userId, "1");
		api.setCallback(new INetCallback<Response>() {
			
			@Override
			public void onSuccess(String sign, Response data) {
				commentAdapter.getList().remove(bean);
				updateCommentList(commentAdapter.getList());	
				
			}
			
			@Override
			public void onFail(String sign, String error) {}
		});
		api.execute();
	}

	/**
	 * Adapter for the thumbnail strip. selectedPosition, where -1 means none, is read and written
	 * directly by the outer fragment.
	 */
	class HListImageAdapter extends BaseAdapter {

		private int selectedPosition;
		List<ShareBean> list;
		  public void setList (List<ShareBean> list, int selectedPosition) {
			  this.list = list;
			  this.selectedPosition = selectedPosition;
			  notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return list != null ?  list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row when there is one; the image view is rebound on every call.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_share_indicator_image, null);
			}			
			ImageView iv = (ImageView) convertView.findViewById(R.id.imageview);
			iv.setTag(Integer.valueOf(position));
			iv.setScaleType(ScaleType.CENTER_CROP);
			String imageUrl = list.get(position).coverImageUrl;
			ImageLoadManager.getInstance().displayBigImage(mContext, imageUrl , iv);
			// The selected thumbnail gets a solid colour background; the rest get the indicator
			// drawable.
			if (position == selectedPosition) {
				convertView.setBackgroundColor(getResources().getColor(R.color.title_blue));
			}else {
				convertView.setBackgroundResource(R.drawable.icon_indicator);
			}
			// Taps on the picture go to the same listener as taps on the row, so both select the
			// item.
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					imageIndicatorItemListener.onItemClick(horizonListView, v, position, position);
				}
			});
			return convertView;
		}
	}

	/**
	 * Highlights the tapped thumbnail and loads that share's detail; position indexes
	 * indicatorList, the list the adapter was given.
	 */
	com.bm.pollutionmap.view.list.AdapterView.OnItemClickListener imageIndicatorItemListener = new com.bm.pollutionmap.view.list.AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(com.bm.pollutionmap.view.list.AdapterView<?> parent, View view, int position, long id) {
			indicatorAdapter.selectedPosition = position;
			indicatorAdapter.notifyDataSetChanged();
			ShareBean bean = indicatorList.get(position);
			getCalendarDetail(bean);			
		}
	};

	/**
	 * Login-gated start of a new comment; logs an analytics event, then calls replyComment(-1).
	 */
	private final OnClickListener onCommentListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (PreferenceUtil.getLoginStatus(getContext())) {
				MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_COMMENTS");
				replyComment(-1);
			}else {
				Intent intenIntent = new Intent(getContext(),LoginActivity.class);
				startActivity(intenIntent);
			}
		}
	};


	/**
	 * Year navigation is not handled here; changeYear below always refuses.
	 */
	@Override
	public void gotoTime(CalendarMode mode, long timeMillis, int selectedYear) {
		
	}


	@Override
	public boolean changeYear(int year) {
		return false;
	}


	/**
	 * No share is passed, so this always takes the date-range path of gotoTime.
	 */
	@Override
	public void gotoTime(CalendarMode mode, long timeMillis) {
		gotoTime(mode, timeMillis, null);
	}


	/**
	 * Mode changes need no handling in this fragment.
	 */
	@Override
	public void changeMode(CalendarMode mode, Time time) {
		
	}


	/**
	 * Called when the editor returns without a result; drops the reply target so the next send is
	 * a plain comment.
	 */
	@Override
	public void cancelComment() {
		replyComment = null;		
	}


	@Override
	public void sendComment(String content) {
		onSendCommentClick(content);
	}
	
	@Override
	public void setCommentEditor(ICommentEditor editor) {
		// Stores the editor handed in through ICommentSender.
		commentEditor = editor;
	}


	/**
	 * A tapped day is forwarded to the host activity's day tab only when the host is
	 * OtherUserNewCenterCalendar; under any other host it is ignored.
	 */
	@Override
	public void onTimeSelected(Time time, ShareDay shareDay) {
		FragmentActivity activity = getActivity();
		if (activity instanceof OtherUserNewCenterCalendar) {
			((OtherUserNewCenterCalendar)activity).changeTab("TAG_DAY", time, shareDay);
		}
	}


	
}
