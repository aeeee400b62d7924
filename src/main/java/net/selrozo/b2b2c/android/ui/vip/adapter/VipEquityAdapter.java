/*
 * Fills rows of VIP benefit entries with a title, subtitle, icon and subtitle colour. The icon is
 * found at runtime by its drawable name.
 */
package net.selrozo.b2b2c.android.ui.vip.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.VipEquityImageBean;

public class VipEquityAdapter extends BaseQuickAdapter<VipEquityImageBean, BaseViewHolder> {
    public VipEquityAdapter(List<VipEquityImageBean> data) {
        super(R.layout.item_vip_equity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEquityImageBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_sub_title,item.getSubTitle())
                .setImageResource(R.id.iv_icon,getImageResId(item.getPicture()))
                .setTextColor(R.id.tv_sub_title, Color.parseColor(item.getSubTitleColor()));

    }

    /**
     * 通过图片名获取图片资源
     * @param resId 图片名
     * @return 资源id
     */
    public int getImageResId(String resId) {
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        return mContext.getResources().getIdentifier(resId, "drawable", mContext.getPackageName());
    }
}
