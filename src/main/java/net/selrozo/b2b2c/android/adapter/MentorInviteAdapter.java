/*
 * Fills one row per invite with avatar, name, mobile and a validity label. The label's text,
 * visibility and enabled state all derive from isValid.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MentorInvite;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class MentorInviteAdapter extends RRecyclerAdapter<MentorInvite.Invite> {

    public MentorInviteAdapter(Context context) {
        super(context, R.layout.item_mentor_invite);
    }

    @Override
    public void convert(RecyclerHolder holder, MentorInvite.Invite invite, int pos) {
        // isValid 1 gives the valid label. Any other value that is not negative, such as 0, gives
        // the invalid label. A negative isValid such as -1 hides the label entirely. The label is
        // enabled only for 1.
        holder.setCircleImage(R.id.item_mentor_invite_avatar, invite.avatar)
                .setText(R.id.item_mentor_invite_name, invite.memberName)
                .setText(R.id.item_mentor_invite_phone, invite.mobile)
                .setText(R.id.item_mentor_invite_valid, invite.isValid == 1 ? "有效" : "无效")
                .setVisible(R.id.item_mentor_invite_valid, invite.isValid >= 0);
        holder.getView(R.id.item_mentor_invite_valid).setEnabled(invite.isValid == 1);
    }

}
