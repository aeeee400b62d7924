/*
 * Binds FansBean entries into item_fans rows: a round avatar, name, grade badge, masked mobile
 * number, and today's and total contribution. Tapping the avatar opens PersonActivity for that
 * member. Tapping the number copies the full, unmasked mobile to the clipboard through the
 * ClipboardManager fetched once in the constructor.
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

public class SearchFansAdapter extends RRecyclerAdapter<FansBean> {
    /**
     * Fetched once from the constructor's context and shared by every row's copy listener.
     */
    private ClipboardManager cmb;
    public SearchFansAdapter(Context context) {
        super(context, R.layout.item_fans);
         cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    public void convert(RecyclerHolder holder, FansBean item, int position) {
        LoadImage.loadRemoteCircleImg(context,
                (ImageView) holder.getView(R.id.iv_img),
                item.getAvatarUrl());
        holder.setText(R.id.tv_name, item.getMemberName());
        // Grades 0 to 3 each set a badge background and label. Any other grade sets neither, so a
        // reused row keeps the badge of the item it showed before.
        switch (item.getMemberGrade()){
            case 0:
                holder.getView(R.id.tv_lv).setBackgroundResource(R.color.transparent);
                holder.setText(R.id.tv_lv,"");
                break;
            case 1:
                holder.getView(R.id.tv_lv).setBackgroundResource(R.drawable.circular_copper_bg);
                holder.setText(R.id.tv_lv,"铜牌");
                break;
            case 2:
                holder.getView(R.id.tv_lv).setBackgroundResource(R.drawable.circular_silver_bg);
                holder.setText(R.id.tv_lv,"银牌");
                break;
            case 3:
                holder.getView(R.id.tv_lv).setBackgroundResource(R.drawable.circular_gold_bg);
                holder.setText(R.id.tv_lv,"金牌");
                break;
        }
        // A null or empty mobile hides the line. Otherwise the visible text is the masked form
        // from Arith.getHideMobile, while the copy listener below uses the raw number.
        if (TextUtils.isEmpty(item.getMobile())){
            holder.setVisible(R.id.tv_cellphone,false);
        }else {
            holder.setVisible(R.id.tv_cellphone,true);
            holder.setText(R.id.tv_cellphone,"手机号："+Arith.getHideMobile(item.getMobile()));
        }
        holder.setText(R.id.tv_today,"今日贡献："+item.getTodayContribution());
        holder.setText(R.id.tv_count,"累计贡献："+item.getTotalContribution());

        // Listeners are set again on every bind, so each one captures the item now in the row;
        // isLV is sent as false.
        holder.setOnClickListener(R.id.iv_img, v -> {
            Intent intent = new Intent(context, PersonActivity.class);
            intent.putExtra("memberId",item.getMemberId());
            intent.putExtra("isLV",false);
            context.startActivity(intent);
        });
        holder.setOnClickListener(R.id.tv_cellphone, v -> {
            // The clip carries no label, and its text is the unmasked item.getMobile().
            ClipData clip = ClipData.newPlainText(null, item.getMobile());
            cmb.setPrimaryClip(clip);
            TToast.showShort(context,"复制成功");

        });

    }
}
