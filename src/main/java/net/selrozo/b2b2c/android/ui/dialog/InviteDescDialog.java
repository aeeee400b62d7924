/*
 * Displays the three reward tasks carried by an InviteUpgrade, turning each task's invite count
 * and reward amount into orange-highlighted HTML text. onCreate binds the views through the
 * generated binder and fills them straight away. The close view routes through onClick to dismiss,
 * which unbinds the views again.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.InviteUpgrade;

public class InviteDescDialog extends Dialog {

    /**
     * Must be non-null, with task1, task2 and task3 all set, before the dialog is shown, because
     * onCreate reads them without checks.
     */
    private InviteUpgrade mInviteUpgrade;
    TextView mTask1Tv;
    TextView mTask2Tv;
    TextView mTask3Tv;

    public InviteDescDialog(@NonNull Context context, InviteUpgrade inviteUpgrade) {
        super(context, R.style.CommonDialog);
        mInviteUpgrade = inviteUpgrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(-1, -2);
        setContentView(R.layout.dialog_invite_desc);
        // Binding must follow setContentView so that the task views exist to be found.
        ButterKnife.bind(this);
        InviteUpgrade.Task task1 = mInviteUpgrade.task1;
        InviteUpgrade.Task task2 = mInviteUpgrade.task2;
        InviteUpgrade.Task task3 = mInviteUpgrade.task3;
        // Each %s is filled with the argument's string form, so an inviteNum of 3 and an
        // equityAmount of 10 appear as plain 3 and 10 inside the font tags. The 60 and 99 amounts
        // are fixed text and do not come from the task.
        String desc1 = String.format("累计邀请<font color=\"#FF5E03\">%s个</font>新人注册示例商城，" +
                "免费获得价值<font color=\"#FF5E03\">60元</font>半年白卡会员，并获得<font color=\"#FF5E03\">%s元</font>消费权" +
                "益金", task1.inviteNum, task1.equityAmount);
        String desc2 = String.format("累计邀请<font color=\"#FF5E03\">%s个</font>新人注册示例商城，" +
                "免费获得价值<font color=\"#FF5E03\">99元</font>一年白卡会员，并获得<font color=\"#FF5E03\">%s元</font>消" +
                "费权益金(该奖励是已包含任务一的奖励)",
                task2.inviteNum, task2.equityAmount);
        // The third task shows only an invite count; its equityAmount is not read.
        String desc3 = String.format("累计邀请<font color=\"#FF5E03\">%s个</font>新人注册示例商城，" +
                        "除了已获得任务一和二的奖励外，还可以升级享有分享赚钱权益。",
                task3.inviteNum);
        mTask1Tv.setText(Html.fromHtml(desc1));
        mTask2Tv.setText(Html.fromHtml(desc2));
        mTask3Tv.setText(Html.fromHtml(desc3));
    }

    void onClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding nulls the three text view fields, so nothing may use them after dismiss.
        ButterKnife.unbind(this);
    }
}
