/*
 * RecyclerView adapter that inflates item_help_share for each helper and fills only the avatar.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.HelpShareBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/** The members who helped a help-group order, by avatar. */
public class HelpShareAdapter extends RRecyclerAdapter<HelpShareBean.HelpShare> {

    public HelpShareAdapter(Context context) {
        super(context, R.layout.item_help_share);
    }

    @Override
    public void convert(RecyclerHolder holder, HelpShareBean.HelpShare itemData, int position) {
        // The member photo is loaded through the holder's circular image loader.
        holder.setCircleImage(R.id.iv_avatar, itemData.getMemberPhoto());
    }
}
