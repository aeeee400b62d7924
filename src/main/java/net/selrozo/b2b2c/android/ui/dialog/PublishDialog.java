/*
 * Centred popup that invites the user to recommend an item in a category. On creation it binds
 * views and fetches the category's data to set the title. Either button closes it, and the
 * recommend button first opens the publish screen.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.bean.SpecialtyHome;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyPublishActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class PublishDialog extends CenterPopupView {

    TextView mTitleTv;
    private int categoryId;

    public PublishDialog(Context context, int categoryId) {
        super(context);
        this.categoryId = categoryId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_publish;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        getData();
    }

    private void getData() {
        // The category id is appended to the query string, and the title updates whenever the
        // response arrives.
        OkHttpUtil.getAsyn(getContext(), "https://api.shop.example/api/specialty/home/new?&categoryId=" + categoryId, new BeanCallback<SpecialtyHome>() {
            @Override
            public void response(SpecialtyHome bean) {
                // onDismiss unbinds the views, so a response that arrives after the popup closed
                // finds mTitleTv null and is dropped.
                if (mTitleTv == null) {
                    return;
                }
                mTitleTv.setText(String.format("推荐%s\n赢百万现金奖励", bean.categoryName));
            }
        });
    }

    void onClick(View view) {
        if (view.getId() == R.id.dialog_publish_recommend) {
            getContext().startActivity(new Intent(getContext(), SpecialtyPublishActivity.class));
        }
        // Runs for both buttons; for recommend it comes after the activity has been started.
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        ButterKnife.unbind(this);
    }
}
