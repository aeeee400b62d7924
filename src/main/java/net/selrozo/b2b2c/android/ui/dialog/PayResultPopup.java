/*
 * A centered popup built on XPopup's CenterPopupView that uses the popuo_pay_result layout.
 * onCreate binds its button. A click opens the specialty reward screen when a specialty id is set,
 * and the popup is dismissed either way. setSpecialtyId must be called before the click for that
 * screen to open.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.ui.specialty.SpecialtyExamineRewardActivity;

public class PayResultPopup extends CenterPopupView {
    Button mBut;
    private Context mContext;
    /**
     * -1 means no specialty has been set, so any real id must differ from -1.
     */
    private int mSpecialtyId = -1;

    public PayResultPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    public void setSpecialtyId(int specialtyId) {
        mSpecialtyId = specialtyId;
    }

    public void onViewClicked() {
        if (mSpecialtyId != -1) {
            mContext.startActivity(new Intent(mContext, SpecialtyExamineRewardActivity.class)
                    .putExtra("specialtyId", mSpecialtyId));
        }
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popuo_pay_result;
    }
}
