/*
 * Fills one row per invite with avatar, name and phone, plus a valid or invalid badge. Both badges
 * stay hidden while the invite has no mobile number.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MentorInvite;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class InviteProgressAdapter extends RRecyclerAdapter<MentorInvite.Invite> {

    public InviteProgressAdapter(Context context) {
        super(context, R.layout.item_invite_progress);
    }

    @Override
    public void convert(RecyclerHolder holder, MentorInvite.Invite invite, int pos) {
        // An empty mobile shows fixed placeholder text instead. The valid badge needs isValid 1
        // and the invalid badge needs 0, each only with a mobile. So isValid 2, or any invite
        // without a mobile, hides both badges.
        holder.setCircleImage(R.id.item_invite_progress_avatar, invite.avatar)
                .setText(R.id.item_invite_progress_name, invite.memberName)
                .setText(R.id.item_invite_progress_phone, TextUtils.isEmpty(invite.mobile) ? "未绑定手机号" : invite.mobile)
                .setVisible(R.id.item_invite_progress_valid, invite.isValid == 1 && !TextUtils.isEmpty(invite.mobile))
                .setVisible(R.id.item_invite_progress_invalid, invite.isValid == 0 && !TextUtils.isEmpty(invite.mobile));
    }

}
