/*
 * Lists reward records, one row per record, showing avatar, member name, time, date and an amount
 * line. The wording of the amount line depends on the type given to setType. Types 1, 2 and 3 each
 * wrap the amount in their own phrase and highlight the amount through StringUtils.highlight. Any
 * other type leaves the amount view as it was.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.RewardInfoBean;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.StringUtils;

/**
 * 描述: 瓜分奖励、分红奖励、贡献值奖励
 */
public class DivideInfoAdapter extends BaseQuickAdapter<RewardInfoBean.RewardInfo, BaseViewHolder> {
    
    /**
     * Stays 0 until setType is called, and 0 matches none of the branches in initView.
     */
    private int mType;

    public DivideInfoAdapter(List<RewardInfoBean.RewardInfo> data) {
        super(R.layout.item_divide_info1, data);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardInfoBean.RewardInfo item) {
        // setGone takes a visible flag here, so the new-user note is shown only when memberType is
        // 1.
        helper.setGone(R.id.tv_new_user_memo, item.memberType == 1);
        initView(helper, item);

    }


    private void initView(BaseViewHolder helper, RewardInfoBean.RewardInfo data){
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_personal_avatar), data.avatarUrl);
                helper.setText(R.id.tv_name, data.memberName)
                .setText(R.id.tv_time, data.time).setText(R.id.tv_time_day, data.date);
        if (mType == 1) {
            // Example: an amount of "5" builds "瓜分5元", and the "5" inside that text is the part
            // highlighted.
            String text = "瓜分"+data.amount+"元";
            helper.setText(R.id.tv_num, StringUtils.highlight(mContext, text, data.amount, "#FF4A42", 0, 0));
        } else if (mType == 2) {
            String text = data.amount + "元";
            helper.setText(R.id.tv_num,  StringUtils.highlight(mContext, text, data.amount, "#FF4A42", 0, 0));
        } else if (mType == 3) {
            String text = "贡献"+data.amount+"元";
            helper.setText(R.id.tv_num, StringUtils.highlight(mContext, text, data.amount, "#FF4A42", 0, 0));
        }
    }
}
