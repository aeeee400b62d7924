/*
 * Binds comments for the specialty detail page into item_specialty_detail_comment rows, with a
 * nested list of replies under the top row only. convert fills a row and shows a divider when
 * isChild is true, then setChildData builds a child instance with isChild true for the replies.
 * Reply taps in that nested list open SpecialtyCommentActivity with the target's data. Delete and
 * like set the comment's type and post it on the default EventBus. Both "see all" and reply use
 * the specialtyId passed to setSpecialtyId.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.selrozo.b2b2c.android.bean.SpecialtyComment;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyDeleteDialog;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyCommentActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyMineActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyPersonalActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

import org.greenrobot.eventbus.EventBus;

public class SpecialtyDetailCommentAdapter extends BaseQuickAdapter<SpecialtyComment.Comment, BaseViewHolder> {
    /**
     * True for reply lists built by setChildData; it only controls the divider.
     */
    private boolean isChild;
    private SimpleDateFormat mDateFormat;
    private int specialtyId;
    /**
     * Kept so the delete callback can dismiss its own popup; shared by the reply list this adapter
     * builds.
     */
    private BasePopupView mDeleteDialog;
    /**
     * Millisecond thresholds for getTimeFormatText; a week, 604,800,000 ms, still fits in int
     * arithmetic.
     */
    private final long minute = 1000 * 60;
    private final long hour = 1000 * 60 * 60;
    private final long day = 1000 * 60 * 60 * 24;
    private final long week = 1000 * 60 * 60 * 24 * 7;

    public SpecialtyDetailCommentAdapter(List<SpecialtyComment.Comment> data, boolean isChild) {
        super(R.layout.item_specialty_detail_comment, data);
        this.isChild = isChild;
        mDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyComment.Comment item) {
        SpannableString replyText = null;
        // A reply to someone is shown as "回复@name：content", with "@name" as a clickable link.
        if (!TextUtils.isEmpty(item.lastMemberName)) {
            String str = item.lastMemberName;
            replyText = new SpannableString(String.format("回复@%s：%s", str, item.content));
            // Span bounds are 2 to name length plus 3, exclusive, so the name "Wang" covers
            // indices 2 to 6, "@Wang". A click opens that member via goPersonal, and the text is
            // drawn blue and not underlined. LinkMovementMethod is what lets the span receive
            // touches.
            replyText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    int lastMemberId = item.lastMemberId;
                    goPersonal(lastMemberId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#0091FF"));
                    ds.setUnderlineText(false);
                }
            }, 2, str.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_specialty_comment_content)).setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Reply is shown only when isSelf is 0 and delete only when it is 1. The divider is
        // visible only in reply lists, where isChild is true. The click ids reach the listener set
        // by setChildData for reply rows.
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_comment_avatar), item.avatarUrl);
        ((TextView) helper.getView(R.id.item_specialty_comment_like)).setSelected(item.isZan == 1);
        helper.setGone(R.id.item_specialty_comment_reply, item.isSelf == 0)
                .setGone(R.id.item_specialty_comment_delete, item.isSelf == 1)
                .setGone(R.id.item_specialty_comment_divider, !isChild)
                .setText(R.id.item_specialty_comment_name, item.memberName)
                .setText(R.id.item_specialty_comment_time, getTimeFormatText(item.commentTime))
                .setText(R.id.item_specialty_comment_content, replyText == null ? item.content : replyText)
                .setText(R.id.item_specialty_comment_like, String.valueOf(item.zanCount))
                .addOnClickListener(R.id.item_specialty_comment_reply)
                .addOnClickListener(R.id.item_specialty_comment_delete)
                .addOnClickListener(R.id.item_specialty_comment_like)
                .addOnClickListener(R.id.item_specialty_comment_avatar);
        setChildData(helper, item);
    }

    private void goPersonal(int id) {
        // The id is matched as text against the logged-in member: the user's own id opens
        // SpecialtyMineActivity, any other opens SpecialtyPersonalActivity with "memberId".
        if (String.valueOf(id).equals(MyShopApplication.getInstance().getMemberID()))
            mContext.startActivity(new Intent(mContext, SpecialtyMineActivity.class));
        else
            mContext.startActivity(new Intent(mContext, SpecialtyPersonalActivity.class).putExtra("memberId", id));
    }

    private void setChildData(BaseViewHolder helper, SpecialtyComment.Comment item) {
        RecyclerView childRV = helper.getView(R.id.item_specialty_comment_child_rv);
        List<SpecialtyComment.Comment> data = item.child;
        // item.child must be non-null. Unlike the plain comment adapter, this test ignores
        // isChild, so a reply list's first row also gets a nested list if that reply has replies.
        if (!data.isEmpty() && helper.getLayoutPosition() <= 0) {
            childRV.setVisibility(View.VISIBLE);
            childRV.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) childRV.getItemAnimator()).setSupportsChangeAnimations(false);// 防止闪动
            // One spacer is added per bind, so the old one is removed first; otherwise recycled
            // rows would accumulate gaps.
            for (int i = 0; i < childRV.getItemDecorationCount(); i++) {
                childRV.removeItemDecorationAt(i);
            }
            childRV.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .sizeResId(R.dimen.dp5)
                    .colorResId(android.R.color.transparent)
                    .build());
            // The nested list starts with just the first reply. The handler reads positions from
            // this list, so both must stay aligned.
            List<SpecialtyComment.Comment> commentList = new ArrayList<>();
            commentList.add(data.get(0));
            SpecialtyDetailCommentAdapter childAdapter = new SpecialtyDetailCommentAdapter(commentList, true);
            childAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                SpecialtyComment.Comment comment1 = commentList.get(position);
                switch (v.getId()) {
                    case R.id.item_specialty_comment_avatar:
                        goPersonal(comment1.memberId);
                        break;
                    case R.id.item_specialty_comment_delete:// 删除
                        // Marks the comment as a delete for bus listeners.
                        comment1.type = 1;
                        // The delete request is sent only from the dialog callback. The row is
                        // removed right away, and the comment is posted only when the response
                        // arrives.
                        mDeleteDialog = new XPopup.Builder(mContext)
                                .asCustom(new SpecialtyDeleteDialog(mContext, "", view -> {
                                    HttpUtils.getInstance()
                                            .deleteComment(comment1.commentId, response -> EventBus.getDefault().post(comment1));
                                    adapter.remove(position);
                                    mDeleteDialog.dismiss();
                                })).show();
                        break;
                    case R.id.item_specialty_comment_like:
                        // type 0 marks a like. The toggle flips isZan and moves zanCount by one,
                        // e.g. 0 and 7 becomes 1 and 8. The row is redrawn, then the updated
                        // comment is posted.
                        comment1.type = 0;
                        comment1.isZan = comment1.isZan == 0 ? 1 : 0;
                        if (comment1.isZan == 1)
                            comment1.zanCount++;
                        else
                            comment1.zanCount--;
                        adapter.notifyItemChanged(position);
                        EventBus.getDefault().post(comment1);
                        break;
                    case R.id.item_specialty_comment_reply:
                        // Instead of posting an event, reply opens SpecialtyCommentActivity. It
                        // passes the outer adapter's specialtyId plus the target's memberName and
                        // commentId.
                        Intent intent = new Intent(mContext, SpecialtyCommentActivity.class);
                        intent.putExtra("specialtyId", specialtyId);
                        intent.putExtra("memberName", comment1.memberName);
                        intent.putExtra("commentId", comment1.commentId);
                        mContext.startActivity(intent);
                        break;
                }
            });
            // Two or more replies get a "查看全部N回复" footer. Here the footer never expands in place:
            // it always opens SpecialtyCommentActivity with specialtyId, which is 0 if never set.
            if (data.size() > 1) {
                childAdapter.removeAllFooterView();
                View footerView = View.inflate(mContext, R.layout.footer_comment_more, null);
                TextView textView = footerView.findViewById(R.id.footer_comment_text);
                textView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, SpecialtyCommentActivity.class).putExtra("specialtyId", specialtyId)));
                textView.setText(String.format("查看全部%s回复", data.size()));
                childAdapter.addFooterView(footerView);
            }
            childRV.setAdapter(childAdapter);
        } else
            childRV.setVisibility(View.GONE);
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }

    /**
     * A time of 0 returns null and so an empty label. Otherwise the strict > checks pick the
     * largest unit passed and truncate: 90 minutes gives "1个小时前", 3 days exactly gives "2天前", and
     * over 7 days gives the month-day date. Negative differences give "刚刚".
     */
    private String getTimeFormatText(long date) {
        if (date == 0L)
            return null;
        long diff = new Date().getTime() - date;
        long r = 0;
        if (diff > week)
            return mDateFormat.format(date);
        if (diff > day) {
            r = diff / day;
            return r + "天前";
        }
        if (diff > hour) {
            r = diff / hour;
            return r + "个小时前";
        }
        if (diff > minute) {
            r = diff / minute;
            return r + "分钟前";
        }
        return "刚刚";
    }
}
