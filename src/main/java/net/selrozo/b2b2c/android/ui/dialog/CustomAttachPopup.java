/*
 * Shows a small anchored menu with three choices (0 all, 1 in progress, 2 finished) and marks the
 * current one with setSelected on its TextView. mInrdx holds the choice. initView stores it first
 * and touches the views only once they are bound, so a setIndex made before onCreate is still
 * applied by onCreate or show. A tap records the new index, reports it through the onClickedSelect
 * callback and then dismisses the popup. Its size is capped at 90 by 103 dip.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

import net.selrozo.b2b2c.android.util.DensityUtil;

public class CustomAttachPopup extends AttachPopupView {
    TextView mTvAll;
    TextView mTvUnderway;
    TextView mTvFinish;
    private Context mContext;
    private int mInrdx = 0; //选择下标0:所有，1:进行中，2:已完成

    public CustomAttachPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView(mInrdx);
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.shadow_bg);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                initView(0);
                break;
            case R.id.tv_underway:
                initView(1);
                break;
            case R.id.tv_finish:
                initView(2);
                break;
        }
        // The callback runs without a null check, so setOnClickedSelect must be called before the
        // user can tap. An unknown id leaves mInrdx unchanged, and that index is still reported.
        mOnClickedSelect.onClickedSelect(mInrdx);
        dismiss();
    }

    /**
     * 重置选择状态
     */
    private void initView(int index) {
        // The index is stored before the null check so a value set while the views are unbound is
        // not lost.
        mInrdx = index;
        if (mTvAll == null || mTvUnderway == null || mTvFinish == null)
            return;
        mTvAll.setSelected(index == 0);
        mTvUnderway.setSelected(index == 1);
        mTvFinish.setSelected(index == 2);
    }

    public onClickedSelect mOnClickedSelect;

    public void setOnClickedSelect(onClickedSelect onClickedSelect) {
        mOnClickedSelect = onClickedSelect;
    }

    public interface onClickedSelect {
        void onClickedSelect(int index);
    }

    public void setIndex(int index) {
        initView(index);
    }

    @Override
    public BasePopupView show() {
        // Before the first onCreate the fields are still null, and onCreate applies mInrdx itself.
        if (mTvAll == null || mTvUnderway == null || mTvFinish == null)
            return super.show();
        initView(mInrdx);
        return super.show();
    }

    @Override
    protected int getMaxWidth() {
        // DensityUtil.dip2px turns the 90 dip width cap into pixels for this context.
        return DensityUtil.dip2px(mContext, 90f);
    }

    @Override
    protected int getMaxHeight() {
        return DensityUtil.dip2px(mContext, 103f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

}
