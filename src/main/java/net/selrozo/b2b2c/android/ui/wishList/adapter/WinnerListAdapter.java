/*
 * Binds one winning member per row. It loads the member's avatar into a circular image, shows the
 * name, and shows a line stating the boost value at the end of the activity, with that value
 * picked out in a highlight colour.
 */
package net.selrozo.b2b2c.android.ui.wishList.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.selrozo.b2b2c.android.bean.WishWinningCatalogBean;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.StringUtils;

public class WinnerListAdapter extends BaseQuickAdapter<WishWinningCatalogBean.CatalogVosBean.MemberListBean, BaseViewHolder> {

    public WinnerListAdapter(@Nullable List<WishWinningCatalogBean.CatalogVosBean.MemberListBean> data) {
        super(R.layout.item_winner_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishWinningCatalogBean.CatalogVosBean.MemberListBean item) {
        CircleImageView circleImageView = helper.getView(R.id.circle_view);
        LoadImage.loadRemoteImg(mContext, circleImageView, item.getAvatar());
        String text = String.format("活动结束助力值为  %s", item.getBoostValue());
        // StringUtils.highlight receives the full sentence and the boost value string, which
        // occurs inside it, and colours that value "#FFE2BB".
        helper.setText(R.id.tv_name,item.getMemberName()).setText(R.id.tv_boostValue, StringUtils.highlight(mContext, text, item.getBoostValue(), "#FFE2BB", 0, 0));
    }
}
