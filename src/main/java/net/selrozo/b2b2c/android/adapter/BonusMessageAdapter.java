/*
 * Fills message-center rows with the type name, formatted time, image, a subject line and the
 * message body, and routes taps by the message's type name. Friend-binding notices get two
 * coloured spans on their subject: a row tap opens FansActivity, and a subject tap copies the
 * message's phone to the clipboard. Every other type goes through setJump, which picks a target
 * screen by exact or prefix match on the type name. setLast toggles an end-of-list marker on the
 * final row.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MessageListBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.coupon.MyCouponActivity;
import net.selrozo.b2b2c.android.ui.mine.CashCouponActivity;
import net.selrozo.b2b2c.android.ui.mine.InviteUpgradeActivity;
import net.selrozo.b2b2c.android.ui.mine.RightMoneyActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.FansActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.HighPartnerActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.IncomeActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.PromotionOrderActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.SuperPartnerActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.WithdrawRecordActivity;
import net.selrozo.b2b2c.android.util.DataStringUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 消息列表的适配器
 */
public class BonusMessageAdapter extends RRecyclerAdapter<MessageListBean.MemberMessageListBean> {

    private MyShopApplication application;
    private Activity mActivity;
    /**
     * Set by setLast; when true, the last row shows tv_last.
     */
    private boolean hasLate = false;
    /**
     * Turns the message time string into a stamp and then into display text.
     */
    private DataStringUtils mDataStringUtils;

    public BonusMessageAdapter(Activity context, MyShopApplication application) {
        super(context, R.layout.bonus_message_list_item);
        this.application = application;
        mActivity = context;
        mDataStringUtils = new DataStringUtils();
    }


    public void setLast(boolean hasLast) {
        this.hasLate = hasLast;
    }

    @Override
    public void convert(RecyclerHolder helper, final MessageListBean.MemberMessageListBean item, int position) {

        // Shows the marker only on the last row, so with five items only position 4 shows it; all
        // other rows hide it.
        if (hasLate && getDatas().size() - 1 == position) {
            helper.setVisible(R.id.tv_last, true);
        } else {
            helper.setVisible(R.id.tv_last, false);
        }
        helper.setText(R.id.tv_state_name, item.getTypeName());
        // Skips formatting when the time is empty.
        if (!TextUtils.isEmpty(item.getMessageResult().getTime())) {
            helper.setText(R.id.tv_time, mDataStringUtils.formatTime(mDataStringUtils.timeToStamp(item.getMessageResult().getTime())));
        }
        LoadImage.loadRemoteImg(context, (ImageView) helper.getView(R.id.iv_pic),
                item.getMessageResult().getImg());
        if (item.getTypeName().equals("好友关系绑定通知")) {
            String goodName = item.getMessageResult().getGoodsName();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(goodName);
            // Greys the first six characters and colours the last eleven blue, so the subject must
            // be at least eleven characters long for these offsets.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff666666), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff35a8ea), goodName.length() - 11, goodName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            TextView tvGoodName = (TextView) helper.getView(R.id.tv_good_name);
            tvGoodName.setText(spannableStringBuilder);
        } else {
            helper.setText(R.id.tv_good_name, item.getMessageResult().getGoodsName());
        }
        helper.setText(R.id.tv_message, item.getMessageResult().getMessageContent());
        helper.setOnClickListener(R.id.ll_bonus_all, view -> {
            if (item.getTypeName().equals("好友关系绑定通知")) {
                Intent intent = new Intent(mActivity, FansActivity.class);
                mActivity.startActivity(intent);
            } else {
                setJump(item);
            }
        });
        helper.setOnClickListener(R.id.tv_good_name, view -> {
            if (item.getTypeName().equals("好友关系绑定通知")) {
                // Copies the message's phone, not the shown subject, and confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, item.getMessageResult().getPhone());
                clipboard.setPrimaryClip(clip);
                TToast.showShort(context, "复制成功！");
            } else {
                setJump(item);
            }
        });
    }

    private void setJump(MessageListBean.MemberMessageListBean item) {
        // Checks run in order and the first match wins; exact names and prefixes are mixed, and a
        // type name that matches none opens nothing.
        if (item.getTypeName().equals("优惠券到期提醒")) {
            mActivity.startActivity(new Intent(mActivity, MyCouponActivity.class));
        } else if (item.getTypeName().equals("奖金提现成功")) {
            Intent intent = new Intent(mActivity, WithdrawRecordActivity.class);
            mActivity.startActivity(intent);
        } else if (item.getTypeName().equals("奖金到账通知")) {
            mActivity.startActivity(new Intent(mActivity, IncomeActivity.class));
        } else if (item.getTypeName().equals("好友下单通知")) {
            mActivity.startActivity(new Intent(context, PromotionOrderActivity.class));
        } else if (item.getTypeName().startsWith("权益金")) {
            mActivity.startActivity(new Intent(context, RightMoneyActivity.class));
        } else if (item.getTypeName().startsWith("合伙人升级通知")) {
            // The target depends on sn: 1 opens the high partner screen, 2 the super partner
            // screen, and an empty or other sn opens nothing.
            if (!TextUtils.isEmpty(item.getSn())) {
                if (item.getSn().equals("1")) {
                    mActivity.startActivity(new Intent(context, HighPartnerActivity.class));
                }
                if (item.getSn().equals("2")) {
                    mActivity.startActivity(new Intent(context, SuperPartnerActivity.class));
                }
            }
        } else if (item.getTypeName().startsWith("粉丝升级通知")) {
            mActivity.startActivity(new Intent(context, FansActivity.class));
        } else if (item.getTypeName().startsWith("奖金提现失败")) {
            Intent intent = new Intent(mActivity, WithdrawRecordActivity.class);
            mActivity.startActivity(intent);
        } else if (item.getTypeName().startsWith("好友邀请通知")) {
            mActivity.startActivity(new Intent(mActivity, InviteUpgradeActivity.class));
        } else if (item.getTypeName().equals("推荐商品奖金通知")) {
            mActivity.startActivity(new Intent(mActivity, CashCouponActivity.class));
        }
    }
}
