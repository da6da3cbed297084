/*
 * Shows one pollution report, picked by the id passed in the launching Intent under "Mid", as a
 * header above a list of comments. init inflates and binds the header, then starts the report
 * request and the comment request. When the report loads, its callback fills the header, places a
 * map marker, adds one detail row per nonzero category, requests the official replies and builds
 * the image strip. Tapping a comment opens a dialog to reply to it or, for the user's own
 * comments, to delete it. The report field stays null until the detail request succeeds, and the
 * focus, map-link and share actions check it before use.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.inject.InjectInit;
import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.ioc.view.listener.OnClick;
import com.bm.pollutionmap.activity.home.BaseActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.Report;
import com.bm.pollutionmap.bean.Comment;
import com.bm.pollutionmap.bean.Reply;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseApi.ApiCallback;
import com.bm.pollutionmap.http.api.BaseApi.Response;
import com.bm.pollutionmap.http.api.hch.ReplyListRequest;
import com.bm.pollutionmap.http.api.hch.ReportDetailRequest;
import com.bm.pollutionmap.http.api.hch.FocusAddRequest;
import com.bm.pollutionmap.http.api.hch.FocusCancelRequest;
import com.bm.pollutionmap.http.api.hch.CommentListRequest;
import com.bm.pollutionmap.http.api.hch.CommentPostRequest;
import com.bm.pollutionmap.http.api.comment.CommentDeleteRequest;
import com.bm.pollutionmap.util.UserSession;
import com.bm.pollutionmap.util.ShareUtil;
import com.bm.pollutionmap.util.ToastUtil;
import com.bm.pollutionmap.util.CommonUtil;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.CustomListDialog.OnItemChosenListener;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@InjectLayer(R.layout.ac_hch_water_detial)
public class HCH_ReportDetialActivity extends BaseActivity implements OnClickListener, OnItemClickListener {
	
	@InjectView(value = R.id.comment_close, binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
	private ImageView closeCommentBtn;
	@InjectView(value = R.id.hch_comment, binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
	private FrameLayout commentBtn;
	@InjectView(value = R.id.send_btn, binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
	private Button commitBtn;
	@InjectView(value = R.id.hch_focus, binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
	private FrameLayout focusBtn;
	
	@InjectView(binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
	private ImageButton ibtn_back;
	@InjectView(binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
	private ImageButton ibtn_right;
	
	@InjectView(R.id.title)
	private TextView titleText;
	
	@InjectView(R.id.listview)
	private PullToRefreshListView listView;
	
	/**
	 * Created in init and reused for the header and for each reply row.
	 */
	private LayoutInflater mInflater;
	
	/**
	 * The map lives inside the list header; its lifecycle is forwarded in onResume, onPause and
	 * onDestroy.
	 */
	private MapView mapView;
	private AMap map;
	
	private ImageView userImage;
	private TextView userNameText;
	private TextView timeText;
	private TextView addressText;
	
	private TextView nameText;
	private TextView typeText;
	private TextView detailText;
	private TextView stateText;
	
	private HorizontalScrollView imageScroll;
	private LinearLayout imageContainer;
	/**
	 * Emptied and rebuilt each time the replies load, so repeated loads do not stack rows.
	 */
	private LinearLayout replyLayout;
	
	private LinearLayout commentLabelLayout;
	/**
	 * Category rows are only ever appended, never cleared, so each successful report load adds its
	 * own set.
	 */
	private LinearLayout typeDetailLayout;
	
	/**
	 * Holds comments only; list positions must have the header count subtracted before indexing
	 * it.
	 */
	private CommentAdapter commentAdapter;
	
	/**
	 * Read once from the Intent; used by every request and by the share text.
	 */
	String reportId;
	
	/**
	 * Null until the detail request succeeds, so readers outside that success path check it first.
	 */
	Report report;
	
	@InjectInit
	private void init() {
		mInflater = LayoutInflater.from(this);
		ibtn_right.setVisibility(View.VISIBLE);
		ibtn_right.setImageResource(R.drawable.icon_share_white);
		
		// Inflated with no parent; the list view supplies layout params when the header is added.
		View headerView = mInflater.inflate(R.layout.ac_hch_report_detial_header, null);
		
		// The header is added before setAdapter below, which older ListView versions require.
		listView.getRefreshableView().addHeaderView(headerView);
		listView.getRefreshableView().setHeaderDividersEnabled(false);
		
		// Must run before the requests start, because their callbacks write straight into these
		// header views.
		bindHeaderViews(headerView);
		
		commentAdapter = new CommentAdapter(this, true);
		listView.setAdapter(commentAdapter);
		// Pull-to-refresh is turned off; comments reload only after a comment is posted.
		listView.setMode(Mode.DISABLED);
		listView.setOnItemClickListener(this);
		
		reportId = getIntent().getStringExtra("Mid");
		
		loadReport(reportId);
		loadComments(reportId);
		
		titleText.setText("举报详情");
		
		// Watches the root for height changes so the reply target can be dropped when the keyboard
		// closes.
		rootView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {
				// the layout grew back, i.e. the soft keyboard was closed
				if (oldBottom > 0 && oldBottom < bottom) {
					// Example: with the keyboard open, bottom is 900; after it closes, bottom is
					// 1600. Since 900 < 1600 the input is reset. The oldBottom > 0 test skips the
					// first layout pass, where the old bounds are still 0.
					resetCommentHintIfEmpty();
				}
			}
		});
		
	}
	
	/**
	 * Looks up every header child once so the callbacks can fill them later, then sets up the
	 * embedded map.
	 */
	private void bindHeaderViews(View view) {
		userImage = (ImageView) view.findViewById(R.id.hch_report_user_image);
		userNameText = (TextView) view.findViewById(R.id.hch_report_user_name);
		timeText = (TextView) view.findViewById(R.id.hch_report_time);
		addressText = (TextView) view.findViewById(R.id.hch_report_address);
		
		nameText = (TextView) view.findViewById(R.id.hch_report_name);
		
		typeText = (TextView) view.findViewById(R.id.hch_report_type);
		typeDetailLayout = (LinearLayout) view.findViewById(R.id.hch_report_type_detail);
		
		detailText = (TextView) view.findViewById(R.id.hch_report_detail);
		stateText = (TextView) view.findViewById(R.id.hch_report_state);
		
		imageScroll = (HorizontalScrollView) view.findViewById(R.id.hch_report_image_layout);
		imageContainer = (LinearLayout) view.findViewById(R.id.hch_report_image_container);
		
		replyLayout = (LinearLayout) view.findViewById(R.id.hch_report_reply_layout);
		
		commentLabelLayout = (LinearLayout) view.findViewById(R.id.comment_label_layout);
		
		mapView = (MapView) view.findViewById(R.id.map_view);
		// MapView needs onCreate before getMap is used; passing null restores no saved map state.
		mapView.onCreate(null);
		
		map = mapView.getMap();
		// Hides the built-in zoom and scale controls on the small header map.
		map.getUiSettings().setZoomControlsEnabled(false);
		map.getUiSettings().setScaleControlsEnabled(false);
		
	}
	
	/**
	 * Shows the loading dialog; both the success and the failure callback dismiss it.
	 */
	private void loadReport(String reportId) {
		showLoadingDialog();
		String userId = UserSession.getUserId(this);
		
		ReportDetailRequest request = new ReportDetailRequest(reportId, userId);
		request.setCallback(new ApiCallback() {
			
			@Override
			public void onSuccess(String url, Object result) {
				onReportLoaded(url, (Report) result);
			}
			
			public void onReportLoaded(String url, Report report) {
				// The parameter shadows the field, so the report is stored explicitly on the
				// activity for later actions.
				HCH_ReportDetialActivity.this.report = report;
				
				// 头部
				ImageLoader.getInstance().displayImage(report.getAvatarUrl(), userImage, App.getInstance().getImageOptions());
				userNameText.setText(report.getUserName());
				timeText.setText(report.getTime());
				
				// With no street, a fixed notice replaces the address and the map stays hidden;
				// otherwise the map is centred on the report.
				if (TextUtils.isEmpty(report.getStreet())) {
					addressText.setText("未能获取到图片拍摄位置");
					mapView.setVisibility(View.GONE);
				} else {
					addressText.setText(report.getStreet());
					showLocationOnMap();
				}
				
				// 内容
				nameText.setText(report.getName());
				
				// Builds the category summary and one detail row per nonzero category. Example:
				// smell = 1 and sewage = 3 give "气味, 污水" and two rows, each text coming from the
				// matching Report.format method.
				StringBuilder builder = new StringBuilder();
				// One params object is shared by all rows: full width, wrapped height, with a 15dp
				// top margin converted to pixels.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.topMargin = dimenToPx(R.dimen.dp_15);
				if (report.getSmell() != 0) {
					builder.append("气味");
					View typeDetailView = createTypeDetailView("气味", Report.formatSmell(report.getSmell()));
					typeDetailLayout.addView(typeDetailView, params);
				}
				if (report.getColor() != 0) {
					builder.append(", ").append("颜色");
					View typeDetailView = createTypeDetailView("颜色", Report.formatColor(report.getColor()));
					typeDetailLayout.addView(typeDetailView, params);
				}
				if (report.getRubbish() != 0) {
					builder.append(", ").append("垃圾");
					View typeDetailView = createTypeDetailView("垃圾", Report.formatRubbish(report.getRubbish()));
					typeDetailLayout.addView(typeDetailView, params);
				}
				if (report.getSewage() != 0) {
					builder.append(", ").append("污水");
					View typeDetailView = createTypeDetailView("污水", Report.formatSewage(report.getSewage()));
					typeDetailLayout.addView(typeDetailView, params);
				}
				typeText.setText(builder.toString());
				
				if (!TextUtils.isEmpty(report.getDetail())) {
					detailText.setText(report.getDetail());
					detailText.setVisibility(View.VISIBLE);
				} else {
					detailText.setVisibility(View.GONE);
				}
				
				// Replies are requested only after the detail succeeds, so a failed detail load
				// leaves the reply section and state text untouched.
				loadReplies(HCH_ReportDetialActivity.this.reportId);
				// Sets the focus button from the focus state the server returned for this user.
				updateFocusButton(HCH_ReportDetialActivity.this.report != null && HCH_ReportDetialActivity.this.report.isFocused());
				showImages(report.getImages());
				
				// Dismissed last, after the whole header has been filled.
				dismissLoadingDialog();
			}
			
			@Override
			public void onFailure(String url, String message) {
				// On failure only the dialog is closed; report stays null, so later taps take
				// their null branches.
				dismissLoadingDialog();
			}
		});
		request.execute();
		
	}
	
	/**
	 * Reads the report field, so it may only run after that field is assigned. It centres the
	 * camera at zoom 15, drops one marker and shows the map.
	 */
	private void showLocationOnMap() {
		LatLng latLng = new LatLng(report.getLatitude(), report.getLongitude());
		CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(latLng, 15);
		map.animateCamera(camera);
		
		MarkerOptions markerOption = new MarkerOptions();
		markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_hch_map_point));
		markerOption.position(latLng);
		map.addMarker(markerOption);
		
		mapView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Inflates one category row; the label gets a fixed suffix, for example "气味" becomes "气味描述：".
	 */
	private View createTypeDetailView(String label, String detail) {
		View view = LayoutInflater.from(HCH_ReportDetialActivity.this).inflate(R.layout.item_hch_report_type, null);
		TextView detailLabel = (TextView) view.findViewById(R.id.hch_report_type_desc_label);
		TextView detailContent = (TextView) view.findViewById(R.id.hch_report_type_desc);
		detailLabel.setText(label + "描述：");
		detailContent.setText(detail);
		return view;
	}
	
	/**
	 * Fetches official replies; the outcome also sets the report's state line in the header.
	 */
	private void loadReplies(String reportId) {
		ReplyListRequest request = new ReplyListRequest(reportId);
		request.setCallback(new ApiCallback() {
			
			@Override
			public void onSuccess(String url, Object result) {
				onRepliesLoaded(url, (List<Reply>) result);
			}
			
			public void onRepliesLoaded(String url, List<Reply> replies) {
				replyLayout.setVisibility(View.VISIBLE);
				
				replyLayout.removeAllViews();
				// A non-empty list sets the "replied" state and adds one row per reply in list
				// order; null or empty sets the "waiting for response" state.
				if (replies != null && replies.size() > 0) {
					
					stateText.setText("相关部门已回复");
					
					for (Reply reply : replies) {
						View view = mInflater.inflate(R.layout.hch_item_report_reply, null);
						TextView replyText = (TextView) view.findViewById(R.id.hch_reply_content);
						TextView replyTimeText = (TextView) view.findViewById(R.id.hch_reply_time);
						replyText.setText(reply.getContent());
						replyTimeText.setText(reply.getTime());
						
						replyLayout.addView(view);
					}
				} else {
					stateText.setText("举报已提交，等待相关部门回应");
				}
			}
			
			@Override
			public void onFailure(String url, String message) {
				// On failure the reply section is hidden but the state line still shows the
				// waiting text.
				replyLayout.setVisibility(View.GONE);
				stateText.setText("举报已提交，等待相关部门回应");
			}
		});
		request.execute();
		
	}
	
	/**
	 * Builds a horizontal row of square thumbnails; a null or empty list hides the whole strip.
	 */
	private void showImages(final List<String> images) {
		if (images == null || images.size() == 0) {
			imageScroll.setVisibility(View.GONE);
			return;
		}
		
		// Example: three images give three 75dp squares with left margins of 0, 10dp and 10dp, so
		// only the first sits flush.
		int marginLeft = getResources().getDimensionPixelOffset(R.dimen.dp_10);
		int size = getResources().getDimensionPixelOffset(R.dimen.dp_75);
		
		imageContainer.removeAllViews();
		
		int index = 0;
		for (String url : images) {
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			
			if (index != 0) {
				params.leftMargin = marginLeft;
			}
			
			imageView.setLayoutParams(params);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			// A placeholder shows until ImageLoader finishes fetching the URL.
			imageView.setImageResource(R.drawable.icon_default_image);
			
			// Copied into a final local so each click listener keeps its own index.
			final int position = index;
			imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(HCH_ReportDetialActivity.this, PhotoViewActivity.class);
					// Passes the whole URL list and the tapped index, so the viewer opens on that
					// image.
					intent.putExtra("EXTRA_SHARE_IMAGES", (ArrayList<String>) images);
					intent.putExtra("EXTRA_POSITION", position);
					startActivity(intent);
				}
			});
			
			ImageLoader.getInstance().displayImage(url, imageView, App.getInstance().getImageOptions());
			imageContainer.addView(imageView);
			index++;
		}
	}
	
	/**
	 * Changes only the button's label and left icon; the report's stored focus flag is updated by
	 * the caller.
	 */
	private void updateFocusButton(boolean focused) {
		if (focused) {
			focusText.setText("取消关注");
			focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_detail_unfocus, 0, 0, 0);
			
		} else {
			focusText.setText("关注");
			focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_detail_focus, 0, 0, 0);
		}
	}
	
	private void loadComments(String reportId) {
		// Replaces the adapter's data with the full list returned for this report.
		CommentListRequest request = new CommentListRequest(reportId, false);
		request.setCallback(new ApiCallback() {
			
			@Override
			public void onSuccess(String url, Object result) {
				onCommentsLoaded(url, (List<Comment>) result);
			}
			
			public void onCommentsLoaded(String url, List<Comment> comments) {
				commentAdapter.setData(comments);
				
				// The comment section label shows only when at least one comment exists.
				commentLabelLayout.setVisibility(comments.size() > 0 ? View.VISIBLE : View.GONE);
			}
			
			@Override
			public void onFailure(String url, String message) {
				commentLabelLayout.setVisibility(View.GONE);
			}
		});
		request.execute();
		
	}
	
	/**
	 * Posts the typed text as a comment, aimed at replyToId; empty input shows a toast and sends
	 * nothing.
	 */
	private void submitComment() {
		String content = commentText.getText().toString();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.show(this, "请输入评论内容");
			return;
		}
		
		showLoadingDialog("正在发布评论");
		CommentPostRequest request = new CommentPostRequest(reportId,
				UserSession.getUserId(this), false, replyToId, content);
		request.setCallback(new ApiCallback() {
			
			@Override
			public void onSuccess(String url, Object result) {
				onCommentPosted(url, (Response) result);
			}
			
			public void onCommentPosted(String url, Response response) {
				dismissLoadingDialog();
				ToastUtil.show(HCH_ReportDetialActivity.this, "评论成功");
				// After success the input is cleared and the keyboard hidden. When the keyboard
				// closes, the layout listener in init sees the empty input and resets replyToId.
				commentText.setText("");
				hideSoftInput(commentText);
				
				// Reloads the whole comment list rather than inserting the new comment locally.
				loadComments(reportId);
				
			}
			
			@Override
			public void onFailure(String url, String message) {
				dismissLoadingDialog();
				// On failure the typed text is kept so the user can retry.
				ToastUtil.show(HCH_ReportDetialActivity.this, "评论失败");
			}
		});
		request.execute();
		
	}
	
	/**
	 * Anchors the keyboard layout listener, the delayed reply task and the share panel.
	 */
	@InjectView(R.id.root_view)
	private LinearLayout rootView;
	@InjectView(R.id.focus_text)
	private TextView focusText;
	
	private void toggleFocus() {
		// Captured as final so both callbacks know which direction the request went.
		final boolean focused = report != null && report.isFocused() ? true : false;
		showLoadingDialog(focused ? "正在取消关注" : "正在添加关注");
		
		String userId = UserSession.getUserId(this);
		BaseApi request;
		if (focused) {
			request = new FocusCancelRequest(userId, reportId, false);
			updateFocusButton(!focused);
		} else {
			request = new FocusAddRequest(userId, reportId, false);
			updateFocusButton(focused);
		}
		
		// Success stores the flipped flag on the report and shows the new state; failure shows the
		// server message and restores the button to the captured state.
		request.setCallback(new ApiCallback() {
			
			@Override
			public void onSuccess(String url, Object result) {
				dismissLoadingDialog();
				ToastUtil.show(HCH_ReportDetialActivity.this, focused ? "取消关注成功" : "关注成功");
				
				if (report != null) {
					report.setFocused(!focused);
				}
				updateFocusButton(!focused);
			}
			
			@Override
			public void onFailure(String url, String message) {
				dismissLoadingDialog();
				ToastUtil.show(HCH_ReportDetialActivity.this, message);
				
				updateFocusButton(focused);
			}
		});
		
		request.execute();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_back:
			goBack();
			break;
		
		case R.id.ibtn_right:
			if (UserSession.isLogin(this)) {
				reverseGeocodeAndShare();
				
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		
		case R.id.hch_report_address:
			// Zero coordinates are treated as "no location", so the tap does nothing.
			if (report == null || report.getLongitude() == 0D || report.getLatitude() == 0D) {
				break;
			}
			
			// Opens the map screen at this report's coordinates; CLEAR_TOP finishes any screens
			// stacked above an existing instance of it.
			Intent intent = new Intent(this, HCH_MainActivity.class);
			intent.setAction("com.bm.pollutionmap.activity.hch.action.SHOW_MAP");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("latitude", report.getLatitude());
			intent.putExtra("longitude", report.getLongitude());
			startActivity(intent);
			break;
		
		case R.id.hch_focus:
			if (UserSession.isLogin(this)) {
				toggleFocus();
				
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		
		case R.id.hch_comment:
			showCommentInput();
			break;
		
		case R.id.comment_close:
			hideCommentInput();
			break;
		
		case R.id.send_btn:
			if (UserSession.isLogin(this)) {
				// The analytics event is logged before submitComment checks the content, so empty
				// attempts are counted too.
				MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
				submitComment();
				
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			
			break;
		
		default:
			break;
		}
		
	}
	
	/**
	 * Looks up the city name for the report's location, then shares. Coordinates that are missing
	 * or not positive skip the lookup and share without a city.
	 */
	private void reverseGeocodeAndShare() {
		if (report == null || report.getLongitude() <= 0 || report.getLatitude() <= 0) {
			shareReport("");
			return;
		}
		
		showLoadingDialog();
		
		try {
		GeocodeSearch search = new GeocodeSearch(this);
		// Reverse geocodes within a 1000 m radius, treating the point as AMAP coordinates.
		RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(report.getLatitude(), report.getLongitude()), 1000,
				GeocodeSearch.AMAP);
		search.setOnGeocodeSearchListener(new OnGeocodeSearchListener() {
			
			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int code) {
				dismissLoadingDialog();
				
				// A code of 0 with a result and an address uses the city, or the province when the
				// city is empty; every other outcome shares with an empty city.
				if (code == 0 && result != null) {
					if (result.getRegeocodeAddress() == null) {
						shareReport("");
					} else {
						String city = result.getRegeocodeAddress().getCity();
						if (TextUtils.isEmpty(city)) {
							city = result.getRegeocodeAddress().getProvince();
						}
						shareReport(city);
					}
					
				} else {
					shareReport("");
				}
			}
			
			@Override
			public void onGeocodeSearched(GeocodeResult result, int code) {
				
			}
		});
		search.getFromLocationAsyn(query);
		} catch (AMapException e) {
			e.printStackTrace();
			dismissLoadingDialog();
		}
	}
	
	/**
	 * The share text is the current time rounded to the hour, then the city and street, followed
	 * by fixed wording about a report on a black, smelly river.
	 */
	private void shareReport(String cityName) {
		// 分享
		StringBuilder builder = new StringBuilder();
		builder.append(CommonUtil.formatTime("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点")).append("，");
		
		String streetName = "";
		if (report != null && !TextUtils.isEmpty(report.getStreet())) {
			streetName = report.getStreet();
		}
		
		builder.append("分享").append("#蔚蓝地图#").append("上一条关于")
				.append(cityName).append(streetName).append("的黑臭河的举报。");
		
		// The report id fills the hchid query parameter of the shared page link.
		String url = String.format("http://www.report-share.example:8040/reportDetail.html?hchid=%1s&userid=0", reportId);
		// Opens the share UI, anchored to the root view.
		ShareUtil.share(this, rootView, url, builder.toString());
	}
	
	@InjectView(R.id.comment_layout)
	private LinearLayout commentLayout;
	@InjectView(R.id.comment_content)
	private EditText commentText;
	
	/**
	 * Returns true when the input was empty and was reset; no caller shown here uses the return
	 * value.
	 */
	private boolean resetCommentHintIfEmpty() {
		if (commentText.getText().length() > 0) {
			return false;
			
		} else {
			// With no text left, any pending reply target is dropped and the default hint comes
			// back.
			replyToId = "0";
			commentText.setHint(R.string.comment_hint);
		}
		
		return true;
	}
	
	private void showCommentInput() {
		// Skipped when already visible, so repeated taps do not restart the slide.
		if (commentLayout.getVisibility() != View.VISIBLE) {
			commentLayout.setVisibility(View.VISIBLE);
			// Slides in from one full own width to the right (RELATIVE_TO_SELF 1.0) to its normal
			// place over 400 ms.
			TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(400);
			commentLayout.startAnimation(animation);
		}
	}
	
	private void hideCommentInput() {
		if (commentLayout.getVisibility() != View.GONE) {
			// Kept visible during the slide-out; it becomes GONE only in onAnimationEnd, otherwise
			// the animation would not be seen.
			commentLayout.setVisibility(View.VISIBLE);
			TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(400);
			animation.setAnimationListener(new AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					commentLayout.setVisibility(View.GONE);
				}
			});
			
			commentLayout.startAnimation(animation);
		}
	}
	
	/**
	 * "0" is the default, set by resetCommentHintIfEmpty; replyToComment stores a comment id here,
	 * and submitComment sends it with the post.
	 */
	String replyToId = "0";
	
	/**
	 * Takes an adapter position, not a list position; a negative one is ignored.
	 */
	public void replyToComment(int position) {
		if (position < 0) {
			return;
		}
		
		Comment comment = (Comment) commentAdapter.getItem(position);
		replyToId = comment.id;
		
		// The hint names the comment's author, and any draft is cleared, so the reply starts
		// empty.
		commentText.setHint("回复" + comment.userName + "的评论");
		commentText.setText("");
		commentText.requestFocus();
		showCommentInput();
		// Opens the input bar and the keyboard together so typing can begin at once.
		showSoftInput(commentText);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions count header views first; taps on a header are ignored.
		if (position < listView.getRefreshableView().getHeaderViewsCount()) {
			return;
		}
		
		// Example: with 2 header views, a tap at list position 5 maps to adapter position 3.
		final int adapterPosition = position - listView.getRefreshableView().getHeaderViewsCount();
		Comment comment = (Comment) commentAdapter.getItem(adapterPosition);
		
		final String userId = UserSession.getUserId(this);
		final String commentId = comment.id;
		
		String[] items = null;
		// Delete is offered only when the comment's uid equals the current user id; dialog index 0
		// is reply and index 1 is delete.
		if (comment.uid.equals(userId)) {
			items = new String[] { "回复", "删除" };
		} else {
			items = new String[] { "回复" };
		}
		Bundle bundle = new Bundle();
		bundle.putStringArray("items", items);
		
		CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(this,
				CustomListDialog.class.getName(), bundle);
		dialog.show(getSupportFragmentManager(), "CustomListDialog");
		dialog.setOnItemSelectedListener(new OnItemChosenListener() {
			
			@Override
			public void onItemChosen(int index) {
				if (index == 0) {
					// 回复
					rootView.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							replyToComment(adapterPosition);
						}
					}, 100);
					
				} else if (index == 1) {
					// 删除
					CommentDeleteRequest request = new CommentDeleteRequest(commentId, userId, "3");
					request.setCallback(new ApiCallback() {
						
						@Override
						public void onSuccess(String url, Object result) {
							onCommentDeleted(url, (Response) result);
						}
						
						public void onCommentDeleted(String url, Response response) {
							// On success the comment is removed from the local list by the
							// position captured when the dialog opened, without refetching.
							commentAdapter.getData().remove(adapterPosition);
							commentAdapter.notifyDataSetChanged();
						}
						
						@Override
						public void onFailure(String url, String message) {
							// Deletion failures only show the server message; the list is
							// unchanged.
							ToastUtil.show(HCH_ReportDetialActivity.this, message);
						}
					});
					request.execute();
				}
				
			}
			
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// MapView needs each lifecycle call forwarded to pause, resume and release its map.
		mapView.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	
}
