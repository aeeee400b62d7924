/*
 * Shows how many friends the member has invited. onCreate binds the views and starts an
 * asynchronous request. The response callback hides the spinner, writes the count as orange HTML,
 * and shows either the empty image or a list backed by InviteProgressAdapter. Dismissing unbinds
 * the views, and the callback checks mProgressBar for null, so a reply that arrives after dismiss
 * is dropped.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.InviteProgressAdapter;
import net.selrozo.b2b2c.android.bean.MentorInvite;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class InviteProgressDialog extends Dialog {
    TextView mInviteNumTv;
    LinearLayout mContent;
    RecyclerView mInviteRv;
    ProgressBar mProgressBar;
    ImageView mEmptyView;

    public InviteProgressDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(-1, -2);
        setContentView(R.layout.dialog_invite_progress);
        ButterKnife.bind(this);
        // The RecyclerView needs a layout manager before it can lay out the adapter's rows; here
        // the rows are stacked vertically.
        mInviteRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs only after binding, because the callback writes to the bound views.
        getData();
    }

    private void getData() {
        String url = "https://api.shop.example/partner/partner/invite/friends/progress";
        OkHttpUtil.getAsyn(getContext(),
                url,
                new BeanCallback<MentorInvite>() {
            @Override
            public void response(MentorInvite mentorInvite) {
                // Null here means dismiss has already unbound the views, so the late reply is
                // ignored.
                if (mProgressBar == null) { return; }
                mProgressBar.setVisibility(View.GONE);
                String f = String.format("已邀请<font color=\"#FF5E03\">%s人</font>", mentorInvite.inviteNum);
                mInviteNumTv.setText(Html.fromHtml(f));
                List<MentorInvite.Invite> list = mentorInvite.list;
                // The list must be non-null, since isEmpty is called on it directly. Exactly one
                // of the empty image and the content block is made visible.
                if (list.isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mContent.setVisibility(View.VISIBLE);
                    // A fresh adapter is built for each response, using the dialog's own context.
                    InviteProgressAdapter adapter = new InviteProgressAdapter(InviteProgressDialog.this.getContext());
                    adapter.setDatas(list);
                    mInviteRv.setAdapter(adapter);
                }
            }
        },
                new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken())
        );
    }

    void onClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding after super.dismiss nulls the views, which is what the null check in the
        // response callback relies on.
        ButterKnife.unbind(this);
    }
}
