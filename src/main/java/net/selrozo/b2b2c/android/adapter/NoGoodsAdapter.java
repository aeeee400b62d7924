/*
 * Renders NoGoodsBean.GoodsListBean entries as no_goods_item rows through the project's
 * RLRecyclerAdapter base. Each row loads the goods image from a remote address and shows the goods
 * name and full specification text.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.NoGoodsBean;
import net.selrozo.b2b2c.android.common.adapter.RLRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.LoadImage;

public class NoGoodsAdapter extends RLRecyclerAdapter<NoGoodsBean.GoodsListBean> {
    /**
     * This is the Activity passed to the constructor, kept as the context for image loading in
     * convert.
     */
    private Activity mActivity;

    public NoGoodsAdapter(Activity activity) {
        super(activity, R.layout.no_goods_item);
        mActivity = activity;
    }

    @Override
    public void convert(RecyclerHolder holder, NoGoodsBean.GoodsListBean bean, int position) {
        // The image view is cast from the holder's view for R.id.iv_goods, so that layout must
        // contain an ImageView under that id.
        ImageView iv_good_pic = (ImageView) holder.getView(R.id.iv_goods);
        LoadImage.loadRemoteImg(mActivity, iv_good_pic, bean.getImg());
        holder.setText(com.videolibrary.R.id.tv_name, bean.getGoodsName());
        holder.setText(R.id.tv_type, bean.getGoodsFullSpecs());
    }

}
