/*
 * Shows a mentor's invite progress at the top of the screen: the invite count, the value of the
 * difference field, and a list of invitees. onCreate binds the views and requests the data through
 * HttpUtils. The handler parses the JSON into a MentorInvite and fills the views. dismiss unbinds
 * them, and the handler checks mProgressBar for null, so it does nothing once the dialog is gone.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.MentorInviteAdapter;
import net.selrozo.b2b2c.android.bean.MentorInvite;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class MentorProgressDialog extends Dialog {
    ProgressBar mProgressBar;
    LinearLayout mContentBg;
    TextView mInviteNum;
    TextView mDiffNum;
    TextView mEmptyView;
    RecyclerView mInviteRv;

    public MentorProgressDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mentor_progress);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(-1, -2);
        // Top gravity pins the full-width window to the top edge of the screen.
        getWindow().setGravity(Gravity.TOP);
        ButterKnife.bind(this);
        mInviteRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs only after binding, because the handler writes to the bound views.
        getData();
    }

    private void getData() {
        // The handler receives raw JSON and converts it itself, whereas InviteProgressDialog's
        // callback is handed a parsed bean.
        HttpUtils.getInstance().getMentorProgress(json -> {
            if (mProgressBar == null) { return; }
            mProgressBar.setVisibility(View.GONE);
            // Unlike in InviteProgressDialog, the content block is shown before the list is
            // checked, so the counts stay visible even when the empty text is also shown.
            mContentBg.setVisibility(View.VISIBLE);
            // The parsed bean and its list must be non-null, because the lines below read them
            // without checks.
            MentorInvite mentorInvite = (MentorInvite) JsonUtil.toBean(json, MentorInvite.class);
            // If the count is an int, passing it straight to setText would look it up as a string
            // resource id; String.valueOf avoids that.
            mInviteNum.setText(String.valueOf(mentorInvite.inviteNum));
            mDiffNum.setText(String.valueOf(mentorInvite.difference));
            if (mentorInvite.list.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                MentorInviteAdapter mentorInviteAdapter = new MentorInviteAdapter(getContext());
                mentorInviteAdapter.setDatas(mentorInvite.list);
                mInviteRv.setAdapter(mentorInviteAdapter);
            }
        });
    }

    void onClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding nulls the six views after the window closes, which the null check in the
        // response handler relies on.
        ButterKnife.unbind(this);
    }
}
