/*
 * Lists group members, binding each GroupNewBean.GroupLog's avatarUrl through setCircleImage and
 * its memberName as text.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GroupNewBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * @ClassName GroupPeopleAdapter
 */
public class GroupPeopleAdapter extends RRecyclerAdapter<GroupNewBean.GroupLog> {
    public GroupPeopleAdapter(Context context) {
        super(context, R.layout.item_dialog_group_people);
    }

    @Override
    public void convert(RecyclerHolder holder, GroupNewBean.GroupLog item, int position) {
        holder.setCircleImage(R.id.item_dialog_group_people_img, item.avatarUrl)
                .setText(R.id.item_dialog_group_people_name, item.memberName);
    }
}
