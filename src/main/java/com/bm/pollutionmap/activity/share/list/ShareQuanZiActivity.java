/*
 * Shows the posts of one share circle under a header image that zooms as the list is pulled down.
 * onCreate reads the circle id, title and background from the intent, builds the views, then loads
 * page 1 through getList. Pulling up loads the next page of DEFAULT_SIZE posts, and pageIndex and
 * currentIndex stop a page from being appended twice. onTouch stretches mHeaderContainer while the
 * top of the list is showing, and finishPull animates it back. Follow and unfollow requests, and
 * results returned from the post detail screen, update the adapter by user id.
 */
package com.bm.pollutionmap.activity.share.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.view.MotionEventCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity2;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.bm.pollutionmap.adapter.QuanZiDetailAdapter;
import com.bm.pollutionmap.bean.ShareCircleListBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BlueListView;
import com.bm.pollutionmap.view.refresh.PullToRefreshBlueListView;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShareQuanZiActivity extends BaseActivity2 implements AdapterView.OnItemClickListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<BlueListView>, QuanZiDetailAdapter.RemoveOrAddZanListener, View.OnTouchListener {

	public static final String EXTRA_TITLE = "title";

	public static final String EXTRA_BG_IMAGE = "bg_image";

	/**
	 * Intent extra key for the circle id, which is sent with every list request and put into the
	 * rules page URL.
	 */
	public static final String EXTRA_SHAREID = "classid";

	private PullToRefreshBlueListView refreshMyListView;
	private BlueListView pointListView;
	/**
	 * Page size for list requests; getList also uses it to derive the next page number from how
	 * many posts are already loaded.
	 */
	public static final int DEFAULT_SIZE = 20;

	private ImageButton ibtn_left;

	private TextView tv_title;

	private View fatie;

	private QuanZiDetailAdapter imageAdapter;

	private float mScale;

	private int imageHeight;
	private int imageWidth;

	private String userId;

	private String classid;

	private String title;

	private String bg_image;

	private List<ShareCircleListBean.Quan> mShareList;

	private ShareCircleListBean shareCircleListBean;

	private final static int CODE_COMMENT = 1;
	/**
	 * Request code for opening a post; its result carries the follow state that is synced back
	 * into the adapter.
	 */
	private final static int CODE_POST_DETAIL = 0x1102;

	private int mTouchSlop;

	/**
	 * The maximum value the zoom ratio can get.
	 */
	private final float mMaxScale = 2.f;

	private final float REFRESH_SCALE = 1.2f;

	/**
	 * Base settle time; pullBackAnimation multiplies it by the current zoom, so a 2x zoom settles
	 * in 400 ms.
	 */
	private static final int MIN_SETTLE_DURATION = 200; // ms

	private int currentIndex = 0;

	/**
	 * Quintic ease-out: f(t) = (t-1)^5 + 1, so f(0) = 0 and f(1) = 1, with the fastest motion at
	 * the start; at t = 0.5, f = 1 - 0.03125 = 0.96875.
	 */
	private static final Interpolator sInterpolator = new Interpolator() {
		public float getInterpolation(float t) {
			t -= 1.0f;
			return t * t * t * t * t + 1;
		}
	};

	/**
	 * Frame that holds the background image; its height is what the touch handling stretches.
	 */
	private FrameLayout mHeaderContainer;

	private ImageView image;

	/**
	 * Default header height, read from dp_195 in initView; every zoom ratio is measured against
	 * it.
	 */
	private int mHeaderHeight;

	private LinearLayout guifan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_share_quan_zi);
		// The extras and the user id must be read before initView, which uses title and bg_image,
		// and before getList, which sends classid and userId.
		classid = getIntent().getStringExtra(EXTRA_SHAREID);
		bg_image = getIntent().getStringExtra(EXTRA_BG_IMAGE);
		title = getIntent().getStringExtra(EXTRA_TITLE);
		mShareList = new ArrayList<>();
		userId = PreferenceUtil.getUserId(ShareQuanZiActivity.this);
		initView();
		getList(false);
	}

	private void getDescribe() {
		ApiShareUtils.getCircleList_Class_Describe(classid, new BaseApi.INetCallback<String>() {
			@Override
			public void onSuccess(String code, String message) {

			}

			@Override
			public void onFail(String code, String message) {

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Page number of the latest request, set by getList before the call and compared with
	 * currentIndex when the response arrives.
	 */
	int pageIndex = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 4353 reloads the list from page 1.
		if (requestCode == 4353) {
			getList(false);
		} else if (requestCode == CODE_POST_DETAIL && data != null) {
			// The value is -1 when the detail screen sent no follow flag, and the adapter receives
			// it unchanged.
			int isfoucs = data.getIntExtra("extra_is_focus", -1);
			String userId = data.getStringExtra("userId");
			if (imageAdapter != null) {
				imageAdapter.updateFocus(userId, isfoucs);
			}
		}
	}

	private void initView() {
		mHeaderHeight = getDimen(R.dimen.dp_195);
		ibtn_left = (ImageButton) findViewById(R.id.ibtn_left);
		ibtn_left.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(title);
		fatie = findViewById(R.id.id_fatie);
		fatie.setOnClickListener(this);
		image = (ImageView) findViewById(R.id.id_bg_image);

		mHeaderContainer = (FrameLayout) findViewById(R.id.id_bg_image_frame);
		// Fixes the header at the default dp_195 height, so a zoom ratio of 1.0 matches the
		// resting layout.
		RelativeLayout.LayoutParams cityLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				getDimen(R.dimen.dp_195));
		mHeaderContainer.setLayoutParams(cityLayoutParams);

		imageWidth = getAdapterImgWidth();
		imageHeight = getAdapterImgHeight();

		refreshMyListView = (PullToRefreshBlueListView) findViewById(R.id.listview);
		// 如果需要上拉，下拉刷新，设为BOTH
		refreshMyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshMyListView.setOnRefreshListener(this);
		pointListView = refreshMyListView.getRefreshableView();


		pointListView.setOnItemClickListener(this);
		imageAdapter = new QuanZiDetailAdapter(this, imageWidth, imageHeight);
		pointListView.setAdapter(imageAdapter);
		imageAdapter.setFocusClickListener(this);

		View view = LayoutInflater.from(this).inflate(R.layout.share_quanzi_detail_header, null);
		guifan = (LinearLayout) view.findViewById(R.id.id_share_quanzi_guifan);
		guifan.setOnClickListener(this);

		// The header view takes list position 0, which onItemClick subtracts and the scroll
		// listener relies on.
		pointListView.addHeaderView(view);
		pointListView.setMyOnScrollChangedListener(new BlueListView.MyOnScrollChangedListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,boolean lastItemBottom) {
				// The zoom touch handler stays attached only while the first row is visible; once
				// the list scrolls past it, touches go to plain list scrolling.
				if (firstVisibleItem == 0) {
					setListener();
				} else {
					pointListView.setOnTouchListener(null);
				}
			}

			@Override
			public void onScrollDirectionChanged(boolean isTouchDowm) {
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		});


		// Attached at once because the list starts at its top, before any scroll callback has run.
		setListener();

		if (bg_image != null) {
			Picasso.with(this).load(bg_image).into(image);
		}
	}

	private void setListener() {
		pointListView.setOnTouchListener(ShareQuanZiActivity.this);
	}

	private int getAdapterImgHeight() {

		// Converts 600 px to dp for the adapter's image height, so the result depends on screen
		// density.
		return DensityUtil.px2dip(this, 200 * 3);
	}

	private int getAdapterImgWidth() {
		int screenWidth = Tools.getScreensWidth(this);

		// Three images per row: screen width minus dp_40 of margins, divided by 3; for example,
		// 1080 px wide with dp_40 at 120 px gives 320 px.
		return (screenWidth - getDimen(com.chad.library.R.dimen.dp_40)) / 3;
	}

	private void getList(final boolean isLoadMore) {
		CityBean cityBean = PreferenceUtil.getLocalCity(this);
		// Latitude and longitude fall back to 0, 0 when no local city is saved.
		double lat = 0.0;
		double lng = 0.0;
		if (cityBean != null) {
			lat = cityBean.getLatitude();
			lng = cityBean.getLongitude();
		}

		BaseApi.INetCallback<ShareCircleListBean> iNetCallback = new BaseApi.INetCallback<ShareCircleListBean>() {

			@Override
			public void onSuccess(String code, ShareCircleListBean data) {
				cancelProgress();
				refreshMyListView.onRefreshComplete();
				// A refresh replaces the loaded posts, while a load-more appends to them.
				if (!isLoadMore) {
					mShareList.clear();
				}
				if (data != null) {

					shareCircleListBean = data;

					// 防止点击滑动到底部时重复加载，只在不相同的情况下才回调，相同的过滤掉
					if (isLoadMore && currentIndex != pageIndex) {
						mShareList.addAll(data.getGetList());
						// For example, after page 2 is appended currentIndex is 2, so a second
						// response for page 2 finds currentIndex equal to pageIndex and is
						// dropped.
						currentIndex = pageIndex;
					} else if (!isLoadMore) {
						mShareList.addAll(data.getGetList());
						// After a refresh, page 1 counts as the loaded page.
						currentIndex = 1;
					}
					if (imageAdapter != null) {
						imageAdapter.setData(mShareList);
						imageAdapter.setHuancun(data.getHuancun());
					}
				}
			}

			@Override
			public void onFail(String code, String msg) {
				refreshMyListView.onRefreshComplete();
				ToastUtils.showShort(ShareQuanZiActivity.this, msg);
				cancelProgress();
			}
		};

		// The next page comes from the loaded count: 40 posts give 40/20 + 1 = 3, and 45 posts
		// also give 3 because integer division truncates.
		int pageIndex = 1;
		if (isLoadMore) {
			pageIndex = mShareList.size() / DEFAULT_SIZE + 1;
		}
		// Stored in the field so the callback can compare it; a second request sent before the
		// first returns overwrites it.
		this.pageIndex = pageIndex;
		ApiShareUtils.getShareCircleList(classid, 2, DEFAULT_SIZE, pageIndex, lat, lng, "0", userId, iNetCallback);
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.ibtn_left:
				finishSelf();
				break;

			case R.id.id_fatie:
				intent = new Intent(ShareQuanZiActivity.this, MultiImageSelectorActivity.class);
				// These extras configure the picker: camera shown, up to 9 images, and
				// ImageRenderActivity named as the next screen.
				intent.putExtra("show_camera", true);
				// 最大可选数量
				intent.putExtra("max_select_count", 9);
				intent.putExtra("select_count_mode", 1);
				intent.putExtra("isSendResult", false);
				intent.putExtra("goto_next", ImageRenderActivity.class.getName());
				intent.putExtra("flag", "1");
				startActivityForResult(intent, 264);
				break;
			case R.id.id_share_quanzi_guifan:

				Intent intent1 = new Intent(ShareQuanZiActivity.this, BrowserActivity.class);
				intent1.putExtra("browser_title", getString(R.string.quanzi_guifan));

				// The circle id is inserted into the rules page URL as the circleName query
				// parameter.
				String urlString = String.format("http://www.envmap.example/apphelp/intro/QZClaim.html?circleName=%1s", classid);

				intent1.putExtra("browser_url", urlString);
				intent1.putExtra("browser_show_share", false);
				startActivity(intent1);
				break;
			default:
				break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<BlueListView> refreshView) {
		getList(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<BlueListView> refreshView) {
		getList(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Clicks on header rows are ignored.
		if (position < pointListView.getHeaderViewsCount()) {
			return;
		}

		// getCount()包括HeaderView，所以需要刷新数据源，防止数据被被修改后position大于数据源的getCount。
		int quanziListDataSize = mShareList.size();
		// List positions include the headers, so with one header, position 1 maps to post 0.
		int realPosition = position - pointListView.getHeaderViewsCount();
		if (realPosition >= quanziListDataSize) {
			return;
		}

		ShareCircleListBean.Quan quan = mShareList.get(realPosition);

		Intent mIntent = new Intent(this, PostDetailActivity.class);
		if (quan != null) {
			mIntent.putExtra("circle_id", quan.getShareId());
		}
		if (shareCircleListBean != null) {
			mIntent.putExtra("huancun", shareCircleListBean.getHuancun());
		}
		// The result comes back to onActivityResult under CODE_POST_DETAIL to sync the follow
		// state.
		startActivityForResult(mIntent, CODE_POST_DETAIL);
	}

	@Override
	public void removeOrAddFocus(int position) {
		if (mShareList != null) {
			// An isfollow value of 1 means the user is already followed, so the tap unfollows; any
			// other value follows.
			if (1 == mShareList.get(position).getIsfollow()) {
				removeFocus(position);
			} else {
				addFocus(position);
			}
		}
	}

	@Override
	public void removeOrAddZan(int position) {
	}

	/**
	 * 添加关注
	 */
	private void addFocus(int position) {
		showProgress();
		if (mShareList != null) {
			ShareCircleListBean.Quan quan = mShareList.get(position);
			if (quan != null) {
				final String id = quan.getUserId();

				AddUserFocusApi api = new AddUserFocusApi(userId, id);
				api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
					@Override
					public void onSuccess(String code, BaseApi.Response data) {
						cancelProgress();
						if (imageAdapter != null) {
							// The adapter is updated by user id rather than by position.
							imageAdapter.updateFocus(id, 1);
						}
						showToast(getString(R.string.focus_success));
					}

					@Override
					public void onFail(String code, String msg) {
						cancelProgress();
						showToast(msg);
					}
				});
				api.execute();
			}
		}
	}

	/**
	 * 取消关注
	 */
	public void removeFocus(int position) {

		showProgress();

		if (mShareList != null) {
			ShareCircleListBean.Quan quan = mShareList.get(position);
			if (quan != null) {
				final String id = quan.getUserId();
				RemoveUserFocusApi api = new RemoveUserFocusApi(userId, id);
				api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
					@Override
					public void onSuccess(String code, BaseApi.Response data) {
						showToast(getString(R.string.focus_cancel_success));
						// Only the unfollow path sets RESULT_OK for this activity.
						setResult(RESULT_OK);
						if (imageAdapter != null) {
							imageAdapter.updateFocus(id, 0);
						}
						cancelProgress();
					}

					@Override
					public void onFail(String code, String msg) {
						showToast(msg);
						cancelProgress();
					}
				});
				api.execute();
			}
		}
	}

	@Override
	public void quanzi_item_comment(int position) {
		// Commenting needs a login; without one, the login screen opens with request code 261.
		if (PreferenceUtil.getLoginStatus(ShareQuanZiActivity.this)) {
			ShareCircleListBean.Quan quan = mShareList.get(position);
			Intent intent = new Intent(ShareQuanZiActivity.this, CommentActivity.class);
			intent.putExtra("shareid", quan == null ? "" : quan.getShareId());
			if (shareCircleListBean != null) {
				intent.putExtra("huancun", shareCircleListBean.getHuancun());
			}
			startActivityForResult(intent, CODE_COMMENT);
		} else {
			LoginActivity.start(this, 261);
		}

	}

	private void setLayerChangeBtnLeft(TextView tv, int resid) {
		Drawable drawableLeft = changeBtnLeft(resid);
		tv.setCompoundDrawables(null, drawableLeft, null, null);
	}

	private Drawable changeBtnLeft(int resId) {
		// 此处为获取图片
		Drawable drawable = getResources().getDrawable(resId);
		// Bounds must be set before setCompoundDrawables, which does not size the drawable itself.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}

	/**
	 * Already active pointer ID.
	 */
	protected int mActivePointerId = INVALID_POINTER;

	/**
	 * INVALID POINTER ID.
	 */
	private static final int INVALID_POINTER = -1;

	/**
	 * Last touch point X.
	 */
	private float mLastMotionX;

	/**
	 * Last touch point Y.
	 */
	private float mLastMotionY;

	/**
	 * Last scale value.
	 */
	private float mLastScale;

	/**
	 * Whether a cancel event should still be produced for the parent.
	 */
	private boolean isNeedCancelParent;

	/**
	 * Ends a drag by forgetting the pointer; if the header's bottom sits more than mTouchSlop
	 * below its default height, it is animated back.
	 */
	private void finishPull() {
		mActivePointerId = INVALID_POINTER;
		int heightDiff = mHeaderContainer.getBottom() - mHeaderHeight;
		if (heightDiff > mTouchSlop) {
			pullBackAnimation();
		}
	}


	private void pullBackAnimation() {
		// Animates from the current zoom to 1.0; for example, zoom 1.5 on a 195-pixel header
		// shrinks from about 292 back to 195 over 300 ms.
		ValueAnimator scaleAnimator = ValueAnimator.ofFloat(mScale,
				1.0f);
		scaleAnimator.setInterpolator(sInterpolator);
		scaleAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(
							ValueAnimator valueAnimator) {
						float animatedVale = (Float) valueAnimator
								.getAnimatedValue();
						RelativeLayout.LayoutParams cityLayoutParams = (RelativeLayout.LayoutParams) mHeaderContainer
								.getLayoutParams();
						cityLayoutParams.height = (int) (mHeaderHeight * animatedVale);
						mHeaderContainer.setLayoutParams(cityLayoutParams);
					}
				});
		scaleAnimator.setDuration((long) (MIN_SETTLE_DURATION * mScale));
		scaleAnimator.start();
	}


	/**
	 * Limits value to [min, max]; for example, clamp(2.4, 1, 2) = 2 and clamp(0.8, 1, 2) = 1.
	 */
	private float clamp(float value, float min, float max) {
		return Math.min(Math.max(value, min), max);
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		final int action = ev.getAction();

		// Masking strips the pointer index, so multi-touch actions match their base constants.
		switch (action & MotionEvent.ACTION_MASK) {
			//按下
			case MotionEvent.ACTION_DOWN: {
				final int index = MotionEventCompat.getActionIndex(ev);
				mActivePointerId = MotionEventCompat.getPointerId(ev, index);
				if (mActivePointerId == INVALID_POINTER)
					break;

				mLastMotionX = MotionEventCompat.getX(ev, index);
				mLastMotionY = MotionEventCompat.getY(ev, index);
				// This is integer division, so the result is 1 at the default height and 0 when
				// the header is shorter, never a fraction.
				mLastScale = mHeaderContainer.getBottom() / mHeaderHeight;
				isNeedCancelParent = true;

				break;
			}
			//滑动
			case MotionEvent.ACTION_MOVE: {

				final int activePointerIndex = MotionEventCompat
						.getActionIndex(ev);
				mActivePointerId = MotionEventCompat
						.getPointerId(ev, activePointerIndex);

				if (mActivePointerId == INVALID_POINTER) {
					finishPull();
					isNeedCancelParent = true;

					break;
				}

				// Zooms only while the header's bottom is at or below its default height, that is,
				// while the list is scrolled to the top.
				if (mHeaderContainer.getBottom() >= mHeaderHeight) {
					ViewGroup.LayoutParams lp = mHeaderContainer
							.getLayoutParams();
					float y = MotionEventCompat.getY(ev, activePointerIndex);
					float dy = y - mLastMotionY;
					float itemDimension = mHeaderContainer.getBottom() + dy;
					float currentScale = itemDimension / mHeaderHeight;

					// Not zoomed and not pulling further down: keep the default height
					if (mLastScale <= 1.0f && (currentScale - mLastScale) / 2 + mLastScale <= mLastScale) {
						lp.height = mHeaderHeight;
						mHeaderContainer.setLayoutParams(lp);
					}

					// The drag is damped to 60%, and further by how far the header is already
					// stretched: at the default height, a 100-pixel pull on a 195-pixel header
					// gives (60 + 195) / 195 ≈ 1.31.
					mLastScale = (dy * 0.6f * (mHeaderHeight / (float) lp.height) + lp.height) / mHeaderHeight;
					// Keeps the zoom between 1.0 and mMaxScale, so the header never drops below
					// its default height or grows past twice it.
					mScale = clamp(mLastScale,
							1.0f, mMaxScale);
					lp.height = (int) (mHeaderHeight * mScale);

					mHeaderContainer.setLayoutParams(lp);
					mLastMotionY = y;
					//ViewGroup是否终止事件的传递进而只划图片。
					if (isNeedCancelParent) {
						isNeedCancelParent = false;
						MotionEvent obtain = MotionEvent.obtain(ev);
						obtain.setAction(MotionEvent.ACTION_CANCEL);
					}
				}
				// Recorded on every move, zooming or not, so the next move measures its delta from
				// this point.
				mLastMotionY = MotionEventCompat.getY(ev,
						activePointerIndex);

				break;
			}
			case MotionEvent.ACTION_UP:
				finishPull();
				break;
			// Only lifting the tracked pointer ends the pull; lifting any other finger is ignored.
			case MotionEvent.ACTION_POINTER_UP: {
				//onpointdown 之后才执行
				final int pointerIndex = MotionEventCompat.getActionIndex(ev);
				final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
				if (pointerId == mActivePointerId) {
					finishPull();
					break;
				}
				break;
			}
		}
		// Returns false so the list still receives every event and scrolls normally.
		return false;
	}
}
