/*
 * Lists winning records with member name, win time and a price-and-goods line, on alternating row
 * colours.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GroupWinningRecord;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class GroupPrizeAdapter extends RRecyclerAdapter<GroupWinningRecord> {

    public GroupPrizeAdapter(Context context) {
        super(context, R.layout.item_winning_record);
    }

    @Override
    public void convert(RecyclerHolder holder, GroupWinningRecord item, int position) {
        // Rows alternate by position. Position 0 gives (0+1)%2 = 1 and #FFFAF8; position 1 gives 0
        // and #FAE7F3.
        String color = (position + 1) % 2 == 0 ? "#FAE7F3" : "#FFFAF8";
        holder.setText(R.id.item_winning_name, item.memberName)
                .setText(R.id.item_winning_time, item.winTime)
                .setText(R.id.item_winning_goods, String.format("%s元获得了%s", item.groupPrice, item.goodsSimpleName));
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.item_winning_bg);
        layout.setBackgroundColor(Color.parseColor(color));
    }
}
