/*
 * Centred popup that shows the popularity target inside its message. Both the close control and
 * the main button open the detail screen for specialtyId and finish the host screen. Call
 * setSpecialtyId before either is tapped, otherwise the id sent is 0.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.ui.specialty.SpecialtyDetailActivity;

public class SpecialtyPublishDialog extends CenterPopupView {
    private int pop;
    private int specialtyId;

    public SpecialtyPublishDialog(Context context, int popularity) {
        super(context);
        this.pop = popularity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.dialog_specialty_publish_pop)).setText(String.format("审核通过后，请分享邀请好友点赞打榜“%s”人气值即可获得招商上架资格", pop));

        // The cast requires the popup's context to be an Activity, because that Activity is
        // finished after the detail screen starts.
        final OnClickListener onClickListener = v -> {
            getContext().startActivity(new Intent(getContext(), SpecialtyDetailActivity.class).putExtra("specialtyId", specialtyId));
            ((Activity) getContext()).finish();
        };
        findViewById(R.id.dialog_specialty_publish_close).setOnClickListener(onClickListener);
        findViewById(R.id.dialog_specialty_publish_btn).setOnClickListener(onClickListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_publish;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }
}
