/*
 * Centered reward popup shown after a comment or share. The title reflects isShare and the equity
 * amount is shown in red with a plus sign. One button opens EquityActivity and closes the popup;
 * the other just closes it.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.ui.equity.EquityActivity;

/**
 * @描述 评论，分享成功后 显示奖励界面
 */

public class CommentSuccessDialog extends CenterPopupView {

    private int equity;
    private boolean isShare;

    public CommentSuccessDialog(Context context, int equity, boolean isShare) {
        super(context);
        this.equity = equity;
        this.isShare = isShare;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comment_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView equityView = (TextView) findViewById(R.id.dialog_comment_success_equity);
        ((TextView) findViewById(R.id.dialog_comment_success_title)).setText(isShare ? "分享成功" : "评论成功");
        // For an equity of 5, the text reads a red +5元 followed by 权益金; %s formats the int as its
        // decimal digits.
        equityView.setText(Html.fromHtml(String.format("<font color=\"#FA2600\">+%s元</font>权益金", equity)));
        findViewById(R.id.dialog_comment_success_go).setOnClickListener(v -> {
            // Starts the activity from the popup's context, then dismisses.
            getContext().startActivity(new Intent(getContext(), EquityActivity.class));
            dismiss();
        });
        findViewById(R.id.dialog_comment_success_close).setOnClickListener(v -> dismiss());
    }
}
