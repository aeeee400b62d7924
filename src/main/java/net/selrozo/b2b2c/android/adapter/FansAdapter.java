/*
 * Binds each fan entry to a recycler row showing avatar, name, grade badge, masked mobile number
 * and today's and total contribution. The lv passed to the constructor hides the phone line on
 * every row when it is 2. Tapping the avatar opens PersonActivity for that member, and tapping the
 * phone line copies the full number through the clipboard manager fetched once in the constructor.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.FansBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.newPromotion.PersonActivity;
import net.selrozo.b2b2c.android.util.Arith;
import net.selrozo.b2b2c.android.util.LoadImage;

public class FansAdapter extends RRecyclerAdapter<FansBean> {

    // 获取剪贴板管理器：
    private ClipboardManager cmb;
    private int lv;

    public FansAdapter(Context context, int lv) {
        super(context, R.layout.item_fans);
        this.lv = lv;
        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    public void convert(RecyclerHolder holder, FansBean model, int position) {
        LoadImage.loadRemoteCircleImg(context, (ImageView) holder.getView(R.id.iv_img), model.getAvatarUrl());
        holder.setText(R.id.tv_name, model.getMemberName());
        // Grade 0 clears the badge to transparent with no text, and 1, 2 and 3 use copper, silver
        // and gold backgrounds with matching labels. Other grades match no case and keep the
        // holder's previous badge.
        switch (model.getMemberGrade()) {
            case 0:
                holder.getView(R.id.tv_lv).setBackgroundResource(R.color.transparent);
                holder.setText(R.id.tv_lv, "");
                break;
            case 3:
                holder.getView(R.id.tv_lv).setBackgroundResource(R.drawable.circular_gold_bg);
                holder.setText(R.id.tv_lv, "金牌");
                break;
            case 2:
                holder.getView(R.id.tv_lv).setBackgroundResource(R.drawable.circular_silver_bg);
                holder.setText(R.id.tv_lv, "银牌");
                break;
            case 1:
                holder.getView(R.id.tv_lv).setBackgroundResource(R.drawable.circular_copper_bg);
                holder.setText(R.id.tv_lv, "铜牌");
                break;
        }
        // Hidden when the mobile is null or empty or when lv is 2; otherwise the text shows the
        // number as returned by Arith.getHideMobile.
        if (TextUtils.isEmpty(model.getMobile()) || lv == 2) {
            holder.setVisible(R.id.tv_cellphone, false);
        } else {
            holder.setVisible(R.id.tv_cellphone, true);
            holder.setText(R.id.tv_cellphone, "手机号：" + Arith.getHideMobile(model.getMobile()));
        }
        holder.setText(R.id.tv_today, "今日贡献：" + model.getTodayContribution());
        holder.setText(R.id.tv_count, "累计贡献：" + model.getTotalContribution());

        // Sends the memberId with isLV set to false.
        holder.setOnClickListener(R.id.iv_img, v -> {
            Intent intent = new Intent(context, PersonActivity.class);
            intent.putExtra("memberId", model.getMemberId());
            intent.putExtra("isLV", false);
            context.startActivity(intent);
        });
        holder.setOnClickListener(R.id.tv_cellphone, v -> {
            // Copies the number straight from the model, not the masked text on screen, with a
            // null clip label, then shows a short copied toast.
            ClipData mClipData = ClipData.newPlainText(null, model.getMobile());
            cmb.setPrimaryClip(mClipData);
            TToast.showShort(context, "复制成功");
        });
    }
}
