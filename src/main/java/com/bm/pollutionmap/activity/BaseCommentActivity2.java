/*
 * Abstract base screen built on the activity_comment layout that shows subclass content above a
 * comment list. onCreate tints the status bar, sets up the title bar and comment bar, lets
 * subclasses add list headers and footers, attaches a CommentAdapter and optionally adds a
 * comment-title header that holds the empty-state view. Tapping a comment row opens a menu with
 * reply, plus delete on the user's own comments, and the comment bar opens a new-comment bottom
 * dialog. replyCommentId carries the target id from dialog setup to sendComment. Subclasses send,
 * delete and share, and report results through setCommentList and deleteCommentSuccess.
 */
package com.bm.pollutionmap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.StringRes;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.CustomListDialog;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.style.MaterialStyle;
import com.mobile.auth.R;

import java.util.List;

/**
 * 作用：评论页父类
 */
public abstract class BaseCommentActivity2 extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final int CODE_COMMENT = 1;

    protected ListView refreshBlueListView;
    protected CommentAdapter commentAdapter;


    protected TextView commentText;
    /**
     * Passed to sendComment as replyId. onClick resets it to "0" for a new comment, and
     * replyComment sets it to the chosen comment's id.
     */
    protected String replyCommentId = "0";

    protected View rootView;
    /**
     * Assigned only in addCommentTitle, so setCommentList and deleteCommentSuccess need
     * needCommentTitle to have returned true.
     */
    private View emptyView;
    protected LinearLayout lltBotoom;
    protected TitleBarView titleView;

    /**
     * 添加评论标题
     */
    private void addCommentTitle() {
        // Added after any headers from addHeader, so it sits below them and counts in
        // getHeaderViewsCount.
        View item = View.inflate(mContext, R.layout.item_comment_title2, null);
        refreshBlueListView.addHeaderView(item);
        emptyView = item.findViewById(R.id.tvEmpty);
    }

    private void initView() {
        rootView = findViewById(R.id.rootView);
        refreshBlueListView = findViewById(R.id.refreshBlueListView);
        titleView = findViewById(R.id.title);
        lltBotoom = findViewById(R.id.lltBottom);

        titleView.setOnLeftTextClickListener(view -> finish());
        titleView.setDividerVisible(false);
        titleView.setRightTextDrawable(R.drawable.ic_share);
        // Sharing needs a login: logged-in users get onShare, and others are sent to the quick
        // login screen with a plain intent.
        titleView.setOnRightTextClickListener(v -> {
            if (PreferenceUtil.getLoginStatus(mContext)) {
                onShare();
            } else {
                Intent intent = new Intent(mContext, QuickLoginActivity.class);
                startActivity(intent);
            }
        });
        // cvComment uses this activity as its click listener, but the base onClick reacts only to
        // commentText's id, so handling for cvComment must come from an override.
        findViewById(R.id.cvComment).setOnClickListener(this);
        commentText = findViewById(R.id.commentText);
        commentText.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Registered before setContentView. The listener reads lltBotoom only when insets are
        // dispatched, which comes after initView assigns it.
        setupWindowInsets();
        Tools.setWindowStatusBarColor(this, R.color.c_f5f0f0);
        setContentView(R.layout.activity_comment);
        initView();
        // The hooks run before the adapter is set, so subclass headers sit above the list rows and
        // footers below them.
        addHeader(refreshBlueListView);
        addFooter(refreshBlueListView);
        commentAdapter = new CommentAdapter(this, true);
        refreshBlueListView.setAdapter(commentAdapter);
        refreshBlueListView.setOnItemClickListener(this);
        if (needCommentTitle()) addCommentTitle();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows are ignored.
        if (position < refreshBlueListView.getHeaderViewsCount() || position >= refreshBlueListView.getCount() - refreshBlueListView.getFooterViewsCount()) {
            return;
        }

        // Example: with two headers, ten comments and one footer, getCount() is 13, so positions 2
        // to 11 map to comment indexes 0 to 9, and position 12 returned early.
        final int finalPosition = position - refreshBlueListView.getHeaderViewsCount();
        CommentBean commentBean = (CommentBean) commentAdapter.getItem(finalPosition);
        String myId = PreferenceUtil.getUserId(BaseCommentActivity2.this);
        String[] items;
        // The second entry appears only on the user's own comments, so menu index 1 can only be
        // delete.
        if (commentBean.uid.equals(myId)) {
            items = new String[]{getString(R.string.txt_42), getString(R.string.txt_1828)};
        } else {
            items = new String[]{getString(R.string.txt_42)};
        }

        final Bundle bundle = new Bundle();
        bundle.putStringArray("items", items);
        // The labels reach CustomListDialog as fragment arguments under the key "items".
        final CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(this, CustomListDialog.class.getName(), bundle);
        dialog.show(getSupportFragmentManager(), "CustomListDialog");
        dialog.setOnItemClickListener(index -> {
            if (index == 0) {
                // The reply dialog is posted on rootView with a 100 ms delay instead of opening
                // inside the menu callback. finalPosition is the adapter index captured at tap
                // time.
                rootView.postDelayed(() -> replyComment(finalPosition), 100);

            } else {
                // 第二项只对自己的评论出现：删除
                if (index == 1) {
                    deleteComment(finalPosition);
                }

            }
        });

    }


    /**
     * 显示评论窗口
     */
    public void replyComment(int position) {
        // Negative positions are ignored. replyCommentId is set before the dialog is built, so its
        // send button replies to this comment.
        if (position < 0) return;
        CommentBean commentBean = (CommentBean) commentAdapter.getItem(position);
        replyCommentId = commentBean.id;
        BottomDialog.build(new BaseCommentActivity2$2(this, R.layout.dialog_comment, commentBean)).setStyle(MaterialStyle.style())
                .setAllowInterceptTouch(false).setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() { @Override public void onDismiss(BottomDialog dialog) {
                    // Runs on every dismissal, whether after send or a cancel, so the keyboard is
                    // hidden both ways.
                    hideSoftInputMethod(BaseCommentActivity2.this);
                }}).setCancelable(true)
                .setRootPadding(0, 0, 0, 0)
                .show();
    }

    public void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            // 左右系统栏内边距给根视图，底部内边距给底栏
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, 0, systemBars.right, 0);
            lltBotoom.setPadding(0, 0, 0, systemBars.bottom);
            // Returned unconsumed, so the decor view's children still receive the insets.
            return insets;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commentText) {

            if (PreferenceUtil.getLoginStatus(this)) {
                // Clears any id left by an earlier reply, so sendComment does not treat this text
                // as a reply.
                replyCommentId = "0";
                BottomDialog.build(new BaseCommentActivity2$1(this, R.layout.dialog_comment)).setStyle(MaterialStyle.style())
                        .setAllowInterceptTouch(false).setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() { @Override public void onDismiss(BottomDialog dialog) {
                            hideSoftInputMethod(BaseCommentActivity2.this);
                        }}).setCancelable(true)
                        .setRootPadding(0, 0, 0, 0)
                        .show();
            } else {
                // Logged-out users go to QuickLoginActivity.start with 261 instead of seeing the
                // dialog.
                QuickLoginActivity.start(this, 261);
            }

        }
    }


    /**
     * Empty hooks that onCreate calls before the adapter is attached; override them to add views
     * to the list.
     */
    protected void addHeader(ListView list) {

    }

    public void addFooter(ListView list) {

    }

    /**
     * Receives the adapter index, not the list position, which is the index deleteCommentSuccess
     * removes.
     */
    protected abstract void deleteComment(int posiotion);

    /**
     * content is the raw typed text, which may be empty; replyId is replyCommentId at the moment
     * send is tapped.
     */
    protected abstract void sendComment(String content, String replyId);

    /**
     * Returning false skips addCommentTitle and leaves emptyView unset.
     */
    protected abstract boolean needCommentTitle();

    protected abstract void onShare();

    public void setCommentList(List<CommentBean> list) {
        // emptyView becomes visible only when the adapter has no items after the new list is
        // applied.
        commentAdapter.setList(list);
        if (commentAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    public void deleteCommentSuccess(int posiotion) {
        // Removes by adapter index, refreshes the list, then updates emptyView in the same way as
        // setCommentList. An index outside the list makes remove throw IndexOutOfBoundsException.
        commentAdapter.getList().remove(posiotion);
        commentAdapter.notifyDataSetChanged();
        if (commentAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(@StringRes int title) {
        // Sends Activity titles to the custom title bar. titleView exists only after initView in
        // onCreate, so call these afterwards.
        titleView.setTitleMainText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setTitleMainText(title);
    }

}
