/*
 * Lists the contributors of a reward. Each row shows the avatar, product picture and name, the
 * like time split over two lines, and the contributed amount with its figure highlighted.
 */
package net.selrozo.b2b2c.android.adapter;

import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.RewardDetail;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.StringUtils;

public class RewardDetailAdapter extends BaseQuickAdapter<RewardDetail.Detail, BaseViewHolder> {

    public RewardDetailAdapter(List<RewardDetail.Detail> data) {
        super(R.layout.item_reward_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardDetail.Detail item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_reward_detail_avatar), item.avatarUrl);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.iv_picture), item.specImages);//设置图片
        helper.setText(R.id.item_reward_detail_name, item.memberName)
                .setText(R.id.item_reward_detail_date, item.zanTime.replace(" ", "\n"));

        TextView textView = helper.getView(R.id.item_reward_detail_money);
        // With amount 1.5 the text is "贡献\n1.5元". The substring "1.5元" is handed to
        // StringUtils.highlight together with #FF4A42.
        String content = String.format("贡献\n%s元", item.amount);
        SpannableString string = StringUtils.highlight(mContext, content, item.amount + "元", "#FF4A42",0,0);
        textView.setText(string);
    }
}
