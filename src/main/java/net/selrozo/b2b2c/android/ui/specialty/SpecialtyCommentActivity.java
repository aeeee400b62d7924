/*
 * Shows the comments for one specialty in a paged list and lets the user post, reply to, like and
 * delete comments. onCreate reads the specialty id, an optional reply target (comment id and
 * member name) and the isWrite flag from the Intent, then sets up the list and calls getData for
 * page 1. The load-more listener increments page and calls getData again, and each response is
 * appended to mData. Posting, deleting and event type 1 go through refresh, which clears mData and
 * restarts at page 1. Posting, liking, replying, deleting and every incoming Comment event also
 * post COMMENT_SUCCESS on the default EventBus.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyCommentAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.SpecialtyComment;
import net.selrozo.b2b2c.android.bean.SpecialtyCommentDetail;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.CommentSuccessDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyDeleteDialog;
import net.selrozo.b2b2c.android.util.AndroidBug5497Workaround;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 特产评论界面
 **/
public class SpecialtyCommentActivity extends BaseActivity {

    /**
     * Posted as the event object itself, so it reaches subscribers that take a String.
     */
    public static final String COMMENT_SUCCESS = "comment_success";

    // Intent 参数
    public static final String IS_WRITE = "isWrite";
    /**
     * A comment id of 0 is what commit sends for a top-level comment, and commit resets it to 0
     * after each successful post.
     */
    public static final String COMMENT_ID = "commentId";
    /**
     * A non-empty member name makes showKeyboard switch to reply mode.
     */
    public static final String MEMBER_NAME = "memberName";

    /**
     * Filled by the generated view binder and cleared by its unbind.
     */
    RelativeLayout mTitleBg;
    FrameLayout mEmptyBg;
    TextView mTitleTv;
    FrameLayout mContentBg;

    RecyclerView mCommentRv;

    TextView mAnonymousSelector;
    EditText mCommentEt;
    TextView mSendTv;

    private int specialtyId; // 特产ID
    private int commentId;
    private String replyMemberName;
    private boolean isWrite; // 进入页面是否弹出键盘
    /**
     * One-based page number sent as pageNo. Only page 1 shows the full loading state, and refresh
     * resets it to 1.
     */
    private int page = 1;

    private SpecialtyCommentAdapter mAdapter;
    /**
     * Inflated once and reused, so getData's addFooterView and refresh's removeFooterView act on
     * the same instance.
     */
    private View mFooterView;
    /**
     * Shared with the adapter, so every change to it must be followed by a notify call.
     */
    private List<SpecialtyComment.Comment> mData = new ArrayList<>();
    /**
     * Held in a field so that the dialog's own confirm callback can dismiss it.
     */
    private BasePopupView mDeleteDialog; // 删除评论弹窗

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_comment);
    }

    @Override
    protected View getStateViewRoot() {
        return mEmptyBg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they must be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .titleBarMarginTop(mTitleBg)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Needed for onEvent to receive Comment events; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Missing extras fall back to 0, null and false. A null member name leaves showKeyboard's
        // reply branch off.
        specialtyId = intent.getIntExtra("specialtyId", 0);
        commentId = intent.getIntExtra(SpecialtyCommentActivity.COMMENT_ID, 0);
        replyMemberName = intent.getStringExtra(SpecialtyCommentActivity.MEMBER_NAME);
        isWrite = intent.getBooleanExtra(SpecialtyCommentActivity.IS_WRITE, false);

        AndroidBug5497Workaround.assistActivity(this);

        mCommentRv.setLayoutManager(new LinearLayoutManager(this));
        // The cast assumes the default item animator. With change animations off, the like
        // toggle's notifyItemChanged redraws the row in place instead of cross-fading it.
        SimpleItemAnimator animator = (SimpleItemAnimator) mCommentRv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // A transparent dp10 divider only adds spacing between items.
        mCommentRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.dp10)
                .build());

        mAdapter = new SpecialtyCommentAdapter(mData, false);

        View headerView = getLayoutInflater().inflate(R.layout.header_specialty_comment, null);
        mAdapter.addHeaderView(headerView);

        mFooterView = getLayoutInflater().inflate(R.layout.footer_load_more_end, null);

        mCommentRv.setAdapter(mAdapter);

        // Runs before any data loads and depends on the Intent fields read above.
        showKeyboard();

        initListener();
        getData();
    }

    private void initListener() {
        // Each load-more trigger fetches the next page and appends it to mData.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            getData();
        }, mCommentRv);

        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void getData() {
        // Later pages show no full-screen loading and rely on the adapter's load-more indicator
        // instead.
        if (page == 1) {
            mStateView.showLoading();
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", application.getToken());
        paramsMap.put("specialtyId", String.valueOf(specialtyId));
        paramsMap.put("pageNo", String.valueOf(page));

        OkHttpUtil.getAsyn(SpecialtyCommentActivity.this, "https://api.mall.example/api/comment/list", new BeanCallback<SpecialtyCommentDetail>() {

            @Override
            public void response(SpecialtyCommentDetail specialtyCommentDetail) {
                // A null field means the binder has already unbound the views, so the response is
                // dropped.
                if (mEmptyBg == null) {
                    return;
                }
                // With a count of 0 the title keeps whatever text it already has.
                if (specialtyCommentDetail.count > 0) {
                    mTitleTv.setText(String.format("%s条评论", specialtyCommentDetail.count));
                }
                List<SpecialtyComment.Comment> list = specialtyCommentDetail.list;
                if (!list.isEmpty()) {
                    // While mData is still empty, the first non-empty page swaps the empty
                    // background for the content. Later pages end the load-more spinner instead.
                    // For example, page 1 with 10 items shows the content, and page 2 with 10 more
                    // calls loadMoreComplete and leaves mData at 20.
                    if (mData.isEmpty()) {
                        mStateView.showContent();
                        mEmptyBg.setVisibility(View.GONE);
                        mContentBg.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // mEmptyBg and mContentBg keep their current visibility, so a first page with
                    // no comments leaves the empty background as it is.
                    mStateView.showContent();
                }

                // 显示是否加载更多
                mAdapter.setEnableLoadMore(specialtyCommentDetail.pageEntity.isHasMore());

                // The end footer is added only after the last page, and only when something is
                // listed.
                if (!specialtyCommentDetail.pageEntity.isHasMore() && !mData.isEmpty()) {
                    mAdapter.addFooterView(mFooterView);
                }
            }
        }, paramsMap);
    }

    private void commit() {
        String content = mCommentEt.getText().toString();
        // Empty text returns silently. onTextChanged also disables the send button while the box
        // is empty.
        if (TextUtils.isEmpty(content)) {
            return; // 若输入框内容为空，不发出评论
        }
        // The selected state is flipped by onClick on the anonymous toggle, giving 1 when selected
        // and 0 otherwise.
        int isAnonymous = mAnonymousSelector.isSelected() ? 1 : 0;
        showProgressDialog();
        HttpUtils.getInstance().addComment(specialtyId, commentId, isAnonymous, content, json -> {
            // A null field means the views were unbound before the reply arrived.
            if (mCommentEt == null) {
                return;
            }
            EventBus.getDefault().post(COMMENT_SUCCESS);
            // Clears the reply target so the next post is top-level, restores the default hint and
            // empties the box. refresh then reloads page 1 so the new comment appears.
            commentId = 0;
            dismissProgressDialog();
            replyMemberName = "";
            mCommentEt.setHint("“点赞太多不如评论互撩”");
            mCommentEt.setText("");
            refresh();

            // A positive equity value in the response JSON opens a success dialog showing that
            // value.
            int equity = JsonUtil.toInteger(json, "equity");
            if (equity > 0) {
                CommentSuccessDialog dialog = new CommentSuccessDialog(this, equity, false);
                new XPopup.Builder(this)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    /**
     * The flag passed is true when isZan is 0. The response is ignored because callers have
     * already updated the row locally.
     */
    private void zan(int isZan, int specialtyId, int commentId) {
        HttpUtils.getInstance().zanComment(isZan == 0, specialtyId, commentId, json -> {
        });
    }

    private void showKeyboard() {
        // A reply target forces isWrite to true and sets the hint to "回复name：", so a reply always
        // opens the keyboard even when IS_WRITE was false.
        if (!TextUtils.isEmpty(replyMemberName)) {
            isWrite = true;
            mCommentEt.setHint(String.format("回复%s：", replyMemberName));
        }
        if (!isWrite) {
            return;
        }
        mCommentEt.requestFocus();

        // Focus is taken at once, but the soft keyboard is requested 100 ms later through a
        // message posted on the EditText.
        mCommentEt.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) mCommentEt.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mCommentEt, 0);
        }, 100);
    }

    /**
     * position indexes the data list without the header, so mData.get(position) is correct but
     * notifyItemChanged must add the header count.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        SpecialtyComment.Comment comment = mData.get(position);
        switch (view.getId()) {
            case R.id.item_specialty_comment_avatar:
                int memberId = comment.memberId;
                // The member id is compared as a string with the logged-in member's id. The user's
                // own avatar opens SpecialtyMineActivity, and any other opens
                // SpecialtyPersonalActivity with that memberId.
                if (String.valueOf(memberId).equals(application.getMemberID())) {
                    startActivity(new Intent(this, SpecialtyMineActivity.class));
                } else {
                    startActivity(new Intent(this, SpecialtyPersonalActivity.class)
                            .putExtra("memberId", memberId));
                }
                break;
            case R.id.item_specialty_comment_like:
                // Toggles the like locally before the request goes out. For example, isZan 0 with
                // zanCount 5 becomes 1 and 6, the row at position + header count is redrawn, and
                // zan then receives the old value 0.
                int isZan = comment.isZan;
                comment.isZan = isZan == 0 ? 1 : 0;
                if (comment.isZan == 1) {
                    comment.zanCount++;
                } else {
                    comment.zanCount--;
                }
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                zan(isZan, specialtyId, comment.commentId);
                EventBus.getDefault().post(COMMENT_SUCCESS);
                break;
            case R.id.item_specialty_comment_reply:
                // Stores the comment being replied to so that commit sends its id, then opens the
                // keyboard with the reply hint.
                commentId = comment.commentId;
                replyMemberName = comment.memberName;
                showKeyboard();
                EventBus.getDefault().post(COMMENT_SUCCESS);
                break;
            case R.id.item_specialty_comment_delete: // 删除评论

                // On confirm, the row is removed locally at once using the position captured when
                // it was tapped. The delete request runs alongside, and its reply triggers
                // refresh.
                mDeleteDialog = new XPopup.Builder(SpecialtyCommentActivity.this)
                        .asCustom(new SpecialtyDeleteDialog(SpecialtyCommentActivity.this, "", obj -> {
                            HttpUtils.getInstance().deleteComment(comment.commentId, json -> refresh());
                            adapter.remove(position);
                            List<SpecialtyComment.Comment> data = adapter.getData();
                            // If no rows are left, the title goes back to "评论" and the empty
                            // background replaces the content. Otherwise the title is rebuilt from
                            // the remaining size.
                            if (data.size() <= 0) {
                                mTitleTv.setText("评论");
                                mEmptyBg.setVisibility(View.VISIBLE);
                                mContentBg.setVisibility(View.GONE);
                            } else {
                                mTitleTv.setText(String.format("%s条评论", data.size() + 1));
                            }
                            EventBus.getDefault().post(COMMENT_SUCCESS);
                            mDeleteDialog.dismiss();
                        }))
                        .show();
                break;
        }
    };

    /**
     * Enables sending only while the box holds at least one character.
     */
    void onTextChanged(Editable editable) {
        mSendTv.setEnabled(editable.length() > 0);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.specialty_comment_anonymous:
                // Only flips the selected state; commit reads it when sending.
                v.setSelected(!v.isSelected());
                break;
            case R.id.specialty_comment_send:
                commit();
                break;
        }
    }

    private void refresh() {
        mCommentRv.smoothScrollBy(0, 0);
        // The footer is removed and the data cleared before page is reset, so getData's first-page
        // branch can swap the content back in.
        mAdapter.removeFooterView(mFooterView);
        mData.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        getData();
    }

    /**
     * Every event posts COMMENT_SUCCESS. Types 0, 1 and 2 additionally trigger a like request, a
     * reload or a reply, and any other type does nothing more.
     */
    @Subscribe
    public void onEvent(SpecialtyComment.Comment comment) {
        EventBus.getDefault().post(COMMENT_SUCCESS);
        switch (comment.type) {
            case 0:
                // Passes 0 when comment.isZan is 1, which makes zanComment's flag true, so the
                // event's isZan is handled as the state after the toggle.
                zan(comment.isZan == 1 ? 0 : 1, specialtyId, comment.commentId);
                break;
            case 1:
                refresh();
                break;
            case 2:
                commentId = comment.commentId;
                replyMemberName = comment.memberName;
                showKeyboard();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
