/*
 * Shows the user's points balance and a lucky-draw wheel. It also shows a scrolling banner of
 * recent winners, and bottom sheets with the rules and the user's own winning records. At start it
 * loads the balance, the list of prize slots (this feeds both the wheel and mList), and the public
 * winner list used for the banner. A draw needs at least 50 points. It starts a long spin and
 * sends the draw request; once the answer arrives, toEndRotate swings the wheel to the won slot,
 * and then the result dialog appears. Closing that dialog reloads the balance from the server.
 */
package com.bm.pollutionmap.activity.user.score;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.title.TitleBarView;
import com.mibelix.common.widget.shape.ShapeDrawable;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.SimpleAnimateListener;
import com.bm.pollutionmap.adapter.PrizeAdapter;
import com.bm.pollutionmap.bean.DrawBean;
import com.bm.pollutionmap.bean.PrizeBean;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetMineScoreSumApi;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.AcMineScoreBinding;
import com.galbenia.activity.databinding.IpeDialogBottomsheetLayoutBinding;
import com.galbenia.activity.databinding.IpeRuleDialogBottomsheetLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class UserScoreActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView    mTitleBarView;
    /**
     * Id of the signed-in user, read from preferences; it is sent with the draw, balance and
     * record requests.
     */
    private String          userId;
    private TextView        myScore;
    private UserPrizeView   prizeView;
    private ImageView       btn_choujiang;
    private ValueAnimator   animator;
    private AlertDialog     alertDialog;
    private AcMineScoreBinding mBinding;
    /**
     * Balance as text from the server; it stays null until the first balance load succeeds, and a
     * draw is refused while it is null.
     */
    private String score;
    /**
     * Set from the draw response; showResult reads it when the stop animation ends.
     */
    private boolean isWin;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog ruleSheetDialog;
    private PrizeAdapter mPrizeAdapter;
    /**
     * 1-based page of the record list, raised on each load-more. The startup banner request also
     * sends its current value.
     */
    private int pageIndex = 1;
    /**
     * Id of the won slot from the draw response; toEndRotate and showResult match it against the
     * DrawBean ids in mList.
     */
    private String winId;
    private String prizeId;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * White background with only the top corners rounded, shared by the rules sheet and the
     * records sheet.
     */
    private Drawable drawableBg;

    /**
     * 判断是否扣积分
     */
    private boolean isScore;
    /**
     * Time the spin started; the failure path uses it so the wheel still stops about 3 seconds
     * after starting.
     */
    private long     animateStart = 0L;

    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);

    /**
     * Prize slots in the same order as the wheel draws them, so an index here is also a slot
     * position on the wheel; it starts empty and is replaced by the server list.
     */
    private List<DrawBean> mList;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mBinding = AcMineScoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData(getIntent());
        initView();
        // Must run before either bottom sheet is built, because both take this background.
        initSheetDialogBg();
        initTitleBar();
        loadData();
    }

    private void initSheetDialogBg() {
        drawableBg = new ShapeDrawable()
                .setShape(GradientDrawable.RECTANGLE)
                .setSize(-1, -1)
                .setRadius(DensityUtil.dip2px(20), DensityUtil.dip2px(20), 0f, 0f)
                .setSolidColor(Color.parseColor("#FFFFFF"))
                ;
    }

    private void initData(Intent intent) {
        userId = PreferenceUtil.getUserId(this);
        mList = new ArrayList<>();
    }

    private void initView() {
        mTitleBarView = mBinding.titleBar;
        prizeView = mBinding.prizeView;
        myScore = mBinding.tvScore;
        btn_choujiang = mBinding.btnChoujiang;
        btn_choujiang.setOnClickListener(this);
        mBinding.btnRecord.setOnClickListener(this);
        mBinding.btnRule.setOnClickListener(this);

        // Pill-shaped orange background (15dp radius on all corners) for the prize info label.
        ShapeDrawable shapeDrawable = new ShapeDrawable()
                .setShape(GradientDrawable.RECTANGLE)
                .setSize(-1, -1)
                .setRadius(DensityUtil.dip2px(15), DensityUtil.dip2px(15), DensityUtil.dip2px(15), DensityUtil.dip2px(15))
                .setSolidColor(Color.parseColor("#F4752F"));
        mBinding.tvPrizeInfo.setBackground(shapeDrawable);
    }

    private void initTitleBar() {
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTitleBarView.setOnLeftTextClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 抽奖
            case R.id.btn_choujiang:
                MobclickAgent.onEvent(this,"EVENT_COUNT_INTEGRAL_DRAW");
                // Each draw costs 50 points; with no balance loaded or fewer than 50 points the
                // tap only shows a toast.
                if (score == null || Integer.parseInt(score) < 50) {
                    ToastUtils.show(getString(R.string.less_than_score));
                    return;
                }

                // Only the label changes, for example 120 becomes 80; `score` keeps its old value
                // until getMineScoreSum reloads it after the result dialog closes.
                myScore.setText(Integer.parseInt(score) - 50 + "");
                // The button is enabled again when the stop animation ends, or when the draw
                // response cannot be parsed.
                btn_choujiang.setEnabled(false);//变灰，不可点击
                // The spin starts before the request, so the wheel is already turning while the
                // answer is awaited.
                rotatePrizePanel();
                getDraw();
                break;
            // 规则
            case R.id.btn_rule:
                initRuleSheetDialog();
                break;
            // 记录
            case R.id.btn_record:
                initSheetDialog();
                break;
        }
    }

    private void initRuleSheetDialog() {
        // Built on first use and then reused, so the rules layout is inflated only once.
        if (ruleSheetDialog == null) {
            IpeRuleDialogBottomsheetLayoutBinding ruleBinding = IpeRuleDialogBottomsheetLayoutBinding.inflate(getLayoutInflater(), null, false);
            ruleBinding.getRoot().setBackground(drawableBg);
            ruleBinding.imgClose.setOnClickListener(view -> ruleSheetDialog.dismiss());
            ruleSheetDialog = new BottomSheetDialog(this, R.style.ActionSheetDialogStyle);
            ruleSheetDialog.setCanceledOnTouchOutside(true);
            ruleSheetDialog.setContentView(ruleBinding.getRoot());

            // The behaviour is taken from the sheet's parent container, which exists only after
            // setContentView; the peek height is two thirds of the real screen height.
            BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) ruleBinding.getRoot().getParent());
            mDialogBehavior.setPeekHeight(DensityUtil.getScreenRealHeight(mContext) / 3 * 2);
            mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // After a swipe hides the sheet, it is dismissed and set back to collapsed, so
                    // the next show opens at the peek height instead of staying hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        ruleSheetDialog.dismiss();
                        mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
        ruleSheetDialog.show();
    }

    private void initSheetDialog() {
        // Built on first open, and that first open also requests the current page of the user's
        // own records.
        if (bottomSheetDialog == null) {
            IpeDialogBottomsheetLayoutBinding binding = IpeDialogBottomsheetLayoutBinding.inflate(getLayoutInflater(), null, false);
            binding.getRoot().setBackground(drawableBg);
            mRefreshLayout = binding.refreshLayout;
            binding.imgClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
            mPrizeAdapter = new PrizeAdapter();
            SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            // The record list is fixed at half the real screen height inside the refresh layout.
            layoutParams.height = DensityUtil.getScreenRealHeight(mContext) / 2;
            binding.recyclerView.setLayoutParams(layoutParams);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            binding.recyclerView.setAdapter(mPrizeAdapter);
            getPrizeList(userId);

            bottomSheetDialog = new BottomSheetDialog(this, R.style.ActionSheetDialogStyle);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.setContentView(binding.getRoot());

            BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
            mDialogBehavior.setPeekHeight(DensityUtil.getScreenRealHeight(mContext) / 3 * 2);
            // Each load-more asks for the next page; getPrizeList decides from the page size
            // whether more pages remain.
            mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pageIndex++;
                getPrizeList(userId);
            });
        }
        bottomSheetDialog.show();
    }

    private void rotatePrizePanel() {
        if (animator != null) {
            animator.cancel();
        }
        animateStart = System.currentTimeMillis();
        // Ten turns over 5 seconds. The interpolator maps t to cos((t + 1)π), which runs from -1
        // at t = 0 through 0 at t = 0.5 to 1 at t = 1. So the rotation actually goes from -3600°
        // through 0° to 3600°: slow at both ends and fastest in the middle.
        animator = ValueAnimator.ofFloat(0f, 360 * 10f);
        animator.addUpdateListener(animation -> {
            float rotation = (float) animation.getAnimatedValue();
            prizeView.setRotation(rotation);
        });
        animator.setInterpolator(input1 -> (float) Math.cos((input1 + 1) * Math.PI));
        animator.setDuration(5000);
        animator.start();
    }

    private void toEndRotate() {
        Interpolator interpolator;
        // If the response came before the 5-second spin ended, the spin is cut short and the wheel
        // only slows down; otherwise it speeds up again and then slows.
        if (animator.isRunning()) {
            animator.cancel();
            interpolator = new DecelerateInterpolator(2f);
        } else {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        // Integer slot width; for example 8 slots give 45.
        int eachDegree = 360 / mList.size();
        int targetDegree = 0;
        // With a win id, the target is the middle of the matching slot (index 2 of 8 gives 2 * 45
        // + 22 = 112). With no id, the target is the edge of a random slot.
        if (!TextUtils.isEmpty(winId)) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).id.equals(winId)) {
                    float degree = prizeView.getStartDegree();
                    targetDegree = i * eachDegree + eachDegree / 2;
                    break;
                }
            }
        } else {
            int random = new Random().nextInt(mList.size());
            targetDegree = (random * eachDegree);
        }

        // Starts from the current angle folded into 360..719 (3000° gives 480) and ends at 1440 -
        // target (1440 - 112 = 1328). Turning clockwise by -target modulo 360 brings the target
        // point of the wheel to twelve o'clock.
        animator = ValueAnimator.ofFloat((int) (prizeView.getRotation() % 360 + 360), 360 * 4 - targetDegree);
        animator.addUpdateListener(animation -> {
            float rotation = (float) animation.getAnimatedValue();
            prizeView.setRotation(rotation);
        });
        animator.addListener(new SimpleAnimateListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The button comes back and the dialog appears only after the wheel has stopped,
                // so the result never shows while the wheel is still turning.
                btn_choujiang.setEnabled(true);//恢复可点击状态
                showResult(isWin);
            }
        });
        animator.setInterpolator(interpolator);
        animator.setDuration(2000);
        animator.start();
    }

    private void loadData() {
        // 查询积分总数
        getMineScoreSum();
        getDrawList();
        // User id "0" makes getPrizeList fill the scrolling winner banner instead of the record
        // sheet.
        getPrizeList("0");
    }

    /**
     * 获取抽奖列表
     */
    public void getDrawList() {
        ApiActivityUtils.UserCenter_LuckDrawList_V1(new BaseV2Api.INetCallback<List<DrawBean>>() {
            @Override
            public void onSuccess(String sign, List<DrawBean> t) {
                // mList and the wheel are given the same list, which keeps slot indices aligned
                // between aiming and drawing.
                mList = t;
                prizeView.setPrizeList(t);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * 获取抽奖
     */
    public void getDraw() {
        // Cleared before each request, so a failed draw stops on a random slot with the no-win
        // dialog instead of reusing the previous result.
        isWin = false;
        winId = null;
        prizeId = null;
        ApiActivityUtils.UserCenter_AddLuckDraw_V1(userId, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                try {
                    JSONObject json = new JSONObject(t);
                    // "Z" equal to "1" means a win, "I" is the slot id and "R" is the prize id;
                    // optString gives an empty string for a missing key, so these comparisons do
                    // not throw.
                    isWin = json.optString("Z").equals("1");
                    winId = json.optString("I");
                    prizeId = json.optString("R");
                    isScore = json.optString("IsScore").equals("1");
                    // The stop always starts 3 seconds after the response, and only if there are
                    // slots to aim at.
                    prizeView.postDelayed(() -> {
                        if(mList != null && mList.size() > 0){
                            toEndRotate();
                        }
                    }, 3000);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not valid JSON never reaches toEndRotate, so the button
                    // is enabled again here.
                    btn_choujiang.setEnabled(true);
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                showToast(msg);

                long curTime = System.currentTimeMillis();
                // The wait is 3000 ms minus the time already spun; for example a failure 800 ms
                // after the start waits 2200 ms.
                long delay = 3000 - (curTime - animateStart);
                prizeView.postDelayed(() -> {
                    if(mList != null && mList.size() > 0){
                        toEndRotate();
                    }
                }, delay);
            }
        });
    }

    /**
     * 获取总积分
     */
    @SuppressWarnings("unchecked")
    private void getMineScoreSum() {
        // The progress indicator is dismissed on both success and failure.
        showProgress();
        GetMineScoreSumApi scoreSumApi = new GetMineScoreSumApi(userId);
        scoreSumApi.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                cancelProgress();
                try {
                    JSONObject json = new JSONObject(t);
                    // "T" holds the total balance; if it is missing, getString throws, the
                    // exception is caught, and the label keeps its previous text.
                    score = json.getString("T");
                    myScore.setText(score);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        scoreSumApi.execute();
    }

    /**
     * 获取抽中记录
     */
    private void getPrizeList(String userId) {
        ApiActivityUtils.UserCenter_GetLuckList(userId, pageIndex, new BaseV2Api.INetCallback<List<PrizeBean>>() {
            @Override
            public void onSuccess(String sign, List<PrizeBean> t) {
                // The banner path ("0") turns each record into a formatted user-and-prize line.
                // The user path pages records into the sheet, 50 to a page: fewer than 50 marks
                // the last page, and page 1 replaces the list while later pages are added to it.
                if (!userId.equals("0")) {
                    if (t.size() > 0) {
                        if (t.size() < 50) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        if (pageIndex == 1) {
                            mPrizeAdapter.setList(t);
                        } else {
                            mPrizeAdapter.addData(t);
                        }
                    } else {
                        // An empty page ends load-more and shows the no-records view.
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                        mPrizeAdapter.setEmptyView(getEmptyView());
                    }
                } else {
                    List<String> winString  = new ArrayList();
                    for(PrizeBean b:t){
                        winString.add(String.format(getString(R.string.congratulation_get),b.getUserName(),b.getPrizeName()));
                    }
                    mBinding.scrollTextView.setTextContent(winString);
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private View getEmptyView() {
        View inflate = View.inflate(mContext, R.layout.ipe_record_empty_view_layout, null);
        ImageView imgTips = inflate.findViewById(R.id.img_tips);
        imgTips.setImageResource(R.mipmap.icon_prize_empty_view);
        TextView tvTips = inflate.findViewById(R.id.tv_tips);
        // The tip text is the no-record template filled with the localized word for winning.
        tvTips.setText(String.format(getString(R.string.no_data_record), getString(R.string.winning)));
        return inflate;
    }

    /**
     * The dialog is created once and reused. Its content layout is set after the first show,
     * because the alert would otherwise install its own layout when it is created. On later calls
     * only the texts, images and click handlers are refreshed before it is shown again.
     */
    public void showResult(boolean isWin) {
        if (isFinishing()) {
            return;
        }
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this).create();
            Window window = alertDialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Outside taps and the back key do not close the result; only the close or action
            // button does.
            alertDialog.setCanceledOnTouchOutside(false);//默认点击空白处时，把AlertDialog关掉
            alertDialog.setCancelable(false);//默认点击空白处时，把AlertDialog关掉
            alertDialog.show();
            alertDialog.setContentView(R.layout.dialog_draw_result);
        }

        TextView tvTitle = alertDialog.findViewById(R.id.tv_title);
        TextView tvResult = alertDialog.findViewById(R.id.tv_result);
        ImageView ivResult = alertDialog.findViewById(R.id.iv_result);
        Button tvDown = alertDialog.findViewById(R.id.tv_down);
        ImageView imgClose = alertDialog.findViewById(R.id.img_close);
        // Both ways out dismiss the dialog and reload the real balance, which also corrects the
        // label that was lowered by 50 before the draw.
        imgClose.setOnClickListener(view -> {
            alertDialog.dismiss();
            getMineScoreSum();
        });
        String prize = "";
        if (isWin) {
            // The prize name is looked up by slot id; it stays empty if winId matches no slot.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).id.equals(winId)) {
                    prize = mList.get(i).name;
                    break;
                }
            }

            tvTitle.setText(R.string.prize_winning);
            ivResult.setImageResource(R.mipmap.icon_prize);
            tvResult.setText(prize);
            tvDown.setText(R.string.immediately_to_receive);
        } else {
            tvTitle.setText(R.string.no_win_prize);
            ivResult.setImageResource(R.mipmap.icon_no_prize);
            tvResult.setText(R.string.thanks_for_your_participation);
            tvDown.setText(R.string.smoke_once_again);
        }

        tvDown.setOnClickListener(view -> {
            alertDialog.dismiss();
            getMineScoreSum();
        });

        // This shows the reused dialog on every draw after the first.
        if (!alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
    }

}
