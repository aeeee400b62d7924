/*
 * Binds specialty comments into item_specialty_comment rows and, under each row, a nested
 * RecyclerView of that comment's replies. convert fills in the avatar, name, relative time, text
 * and like count, then calls setChildData. setChildData builds a fresh instance of this same
 * adapter for the replies and handles their avatar, delete, like and reply taps. Each action sets
 * the comment's type and posts the comment on the default EventBus; likes are also changed locally
 * first. isDetail limits replies to the top row and sends "see all" to SpecialtyCommentActivity,
 * so setSpecialtyId should be called before that footer can be tapped.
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

public class SpecialtyCommentAdapter extends BaseQuickAdapter<SpecialtyComment.Comment, BaseViewHolder> {
    /**
     * Month-day formatter, used only for comments more than a week old.
     */
    private SimpleDateFormat mDateFormat;
    private boolean isDetail;
    private int specialtyId;
    /**
     * Kept in a field so the delete callback can dismiss the popup it belongs to; every reply list
     * built by this adapter shares it.
     */
    private BasePopupView mDeleteDialog;
    /**
     * Millisecond thresholds for getTimeFormatText; the int products fit, since a week is
     * 604,800,000 ms.
     */
    private final long minute = 1000 * 60;
    private final long hour = 1000 * 60 * 60;
    private final long day = 1000 * 60 * 60 * 24;
    private final long week = 1000 * 60 * 60 * 24 * 7;

    /**
     * isDetail switches setChildData to detail-page behaviour; nested reply lists are always built
     * with false.
     */
    public SpecialtyCommentAdapter(List<SpecialtyComment.Comment> data, boolean isDetail) {
        super(R.layout.item_specialty_comment, data);
        this.isDetail = isDetail;
        mDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyComment.Comment item) {
        SpannableString replyText = null;
        // A comment that answers someone is shown as "回复@name：content", and only the "@name" part
        // is a link.
        if (!TextUtils.isEmpty(item.lastMemberName)) {
            String str = item.lastMemberName;
            replyText = new SpannableString(String.format("回复@%s：%s", str, item.content));
            // The span runs from index 2 (the @) to 3 plus the name length, exclusive, so the name
            // "Li" covers indices 2 to 4, "@Li", and leaves "回复" and the colon plain. It is drawn
            // blue without underline and opens that member through goPersonal. The TextView needs
            // LinkMovementMethod, or the span never receives clicks.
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
        // setGone shows a view when its flag is true, so reply appears only on other members'
        // comments and delete only on the user's own. The four click ids go to this adapter's
        // OnItemChildClickListener; for reply rows that is the listener set in setChildData.
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_comment_avatar), item.avatarUrl);
        ((TextView) helper.getView(R.id.item_specialty_comment_like)).setSelected(item.isZan == 1);
        helper.setGone(R.id.item_specialty_comment_reply, item.isSelf == 0)
                .setGone(R.id.item_specialty_comment_delete, item.isSelf == 1)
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

    /**
     * The id is compared as text with the logged-in member id. A match opens
     * SpecialtyMineActivity; any other id opens SpecialtyPersonalActivity with a "memberId" extra.
     */
    private void goPersonal(int id) {
        if (String.valueOf(id).equals(MyShopApplication.getInstance().getMemberID()))
            mContext.startActivity(new Intent(mContext, SpecialtyMineActivity.class));
        else
            mContext.startActivity(new Intent(mContext, SpecialtyPersonalActivity.class).putExtra("memberId", id));
    }

    /**
     * item.child must be non-null. Replies show when there are any and either isDetail is false or
     * the row sits at layout position 0, so the detail page expands only its top comment.
     */
    private void setChildData(BaseViewHolder helper, SpecialtyComment.Comment item) {
        RecyclerView childRV = helper.getView(R.id.item_specialty_comment_child_rv);
        List<SpecialtyComment.Comment> data = item.child;
        if (!data.isEmpty() && (!isDetail || helper.getLayoutPosition() <= 0)) {
            childRV.setVisibility(View.VISIBLE);
            childRV.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) childRV.getItemAnimator()).setSupportsChangeAnimations(false);// 防止闪动
            // Each bind adds one 5dp transparent spacer, so the previous one is removed first;
            // otherwise recycled rows would stack gaps.
            for (int i = 0; i < childRV.getItemDecorationCount(); i++) {
                childRV.removeItemDecorationAt(i);
            }
            childRV.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .sizeResId(R.dimen.dp5)
                    .colorResId(android.R.color.transparent)
                    .build());
            // The reply list starts with only the first reply. The click handler indexes into this
            // same list, so it must stay in step with the child adapter's rows.
            List<SpecialtyComment.Comment> commentList = new ArrayList<>();
            commentList.add(data.get(0));
            // Replies are built with isDetail false, so any replies they have show and expand in
            // place.
            SpecialtyCommentAdapter childAdapter = new SpecialtyCommentAdapter(commentList, false);
            childAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                SpecialtyComment.Comment comment1 = commentList.get(position);
                switch (v.getId()) {
                    case R.id.item_specialty_comment_avatar:
                        goPersonal(comment1.memberId);
                        break;
                    case R.id.item_specialty_comment_delete:// 删除
                        // type tells bus listeners which action happened: 1 delete, 0 like, 2
                        // reply.
                        comment1.type = 1;
                        // Nothing is sent until the dialog's callback runs. The row is then
                        // removed at once, while the comment is posted on the bus only from the
                        // delete response callback.
                        mDeleteDialog = new XPopup.Builder(mContext)
                                .asCustom(new SpecialtyDeleteDialog(mContext, "", view -> {
                                    HttpUtils.getInstance()
                                            .deleteComment(comment1.commentId, response -> EventBus.getDefault().post(comment1));
                                    adapter.remove(position);
                                    mDeleteDialog.dismiss();
                                })).show();
                        break;
                    case R.id.item_specialty_comment_like:
                        comment1.type = 0;
                        // The like is flipped locally: isZan 0 with zanCount 4 becomes 1 and 5,
                        // and a second tap gives 0 and 4. The posted comment carries the new state
                        // to listeners.
                        comment1.isZan = comment1.isZan == 0 ? 1 : 0;
                        if (comment1.isZan == 1)
                            comment1.zanCount++;
                        else
                            comment1.zanCount--;
                        // Redraws the heart and count; change animations are off for this list, so
                        // the row is updated in place.
                        adapter.notifyItemChanged(position);
                        EventBus.getDefault().post(comment1);
                        break;
                    case R.id.item_specialty_comment_reply:
                        comment1.type = 2;
                        EventBus.getDefault().post(comment1);
                        break;
                }
            });
            // The footer is added only when there are two or more replies, and its label shows the
            // total, e.g. 4 replies gives "查看全部4回复".
            if (data.size() > 1) {
                childAdapter.removeAllFooterView();
                View footerView = View.inflate(mContext, R.layout.footer_comment_more, null);
                TextView textView = footerView.findViewById(R.id.footer_comment_text);
                textView.setOnClickListener(v -> {
                    // Outside detail mode the tap swaps in every reply and drops the footer.
                    // commentList then holds the same objects as item.child, so later likes change
                    // those shared objects. In detail mode the tap opens SpecialtyCommentActivity
                    // with this adapter's specialtyId, which is 0 if setSpecialtyId was never
                    // called.
                    if (!isDetail) {
                        commentList.clear();
                        commentList.addAll(data);
                        childAdapter.removeFooterView(footerView);
                        childAdapter.notifyDataSetChanged();
                    } else
                        mContext.startActivity(new Intent(mContext, SpecialtyCommentActivity.class).putExtra("specialtyId", specialtyId));
                });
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
     * A time of 0 returns null, which leaves the label empty. Units are checked from largest down
     * with a strict >, and counts are truncated: 50 hours gives 50/24 = 2, "2天前". Exactly one hour
     * gives "60分钟前". Under a minute, or a future time, gives "刚刚".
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
