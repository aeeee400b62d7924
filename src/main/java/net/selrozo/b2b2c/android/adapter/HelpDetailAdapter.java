/*
 * Shows helper avatars for a help share, loading each HelpShare's member photo into the row's
 * ImageView through LoadImage with the adapter context.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.HelpShareBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.LoadImage;

//助力详情
public class HelpDetailAdapter extends RRecyclerAdapter<HelpShareBean.HelpShare> {

    public HelpDetailAdapter(Context context) {
        super(context, R.layout.item_detail_share);
    }

    @Override
    public void convert(RecyclerHolder holder, HelpShareBean.HelpShare item, int position) {
        ImageView iv= (ImageView) holder.getView(R.id.iv_img);
        LoadImage.loadRemoteCircleImg(context,iv,item.getMemberPhoto());
    }
}
