/*
 * Binds ranking rows with a circular avatar loaded through LoadImage, a rank number, the member
 * name, and a count with the 人 suffix.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MemberBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.LoadImage;

public class ChartsAdapter extends RRecyclerAdapter<MemberBean> {
    public ChartsAdapter(Context context) {
        super(context, R.layout.item_charts);
    }

    @Override
    public void convert(RecyclerHolder holder, MemberBean item, int position) {
        LoadImage.loadRemoteCircleImg(context, (ImageView) holder.getView(R.id.iv_head_pass), item.getMemberAvatar());
        // The rank is offset by four, so the first row (position 0) reads 4 and the tenth reads
        // 13.
        holder.setText(R.id.tv_number,""+(position+4));
        holder.setText(R.id.tv_name,item.getMemberName());
        holder.setText(R.id.tv_people,item.getNumber()+"人");
    }
}
