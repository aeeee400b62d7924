/*
 * Binds EstimateActivity's tab strip, pager, amount labels, the two selectable amount rows with
 * their indicator icons, and the back control. It looks each one up by id in source and stores it
 * on target. The two rows and the back control forward debounced clicks to target.onClick. unbind
 * runs the base class first and then clears every field that bind set.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class EstimateActivity$$ViewBinder<T extends EstimateActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder,final T target,Object source){
        super.bind(finder,target,source);
        // Each lookup throws with the quoted description when the id is missing from source, and
        // castView does the same when the view cannot be cast to the field's type.
        target.mTab=finder.castView(finder.findRequiredView(source,R.id.estimate_tab,"field 'mTab'"),R.id.estimate_tab,"field 'mTab'");
        target.mVp=finder.castView(finder.findRequiredView(source,R.id.estimate_vp,"field 'mVp'"),R.id.estimate_vp,"field 'mVp'");
        target.mTvTodayEstimate=finder.castView(finder.findRequiredView(source,R.id.tv_todayEstimate,"field 'mTvTodayEstimate'"),R.id.tv_todayEstimate,"field 'mTvTodayEstimate'");
        target.mTvSalesAmount=finder.castView(finder.findRequiredView(source,R.id.tv_salesAmount,"field 'mTvSalesAmount'"),R.id.tv_salesAmount,"field 'mTvSalesAmount'");
        target.mTvAllowanceAmount=finder.castView(finder.findRequiredView(source,R.id.tv_allowanceAmount,"field 'mTvAllowanceAmount'"),R.id.tv_allowanceAmount,"field 'mTvAllowanceAmount'");
        View view;
        // These rows are both stored and clickable, so the view found once is reused for the cast
        // and for the listener.
        view=finder.findRequiredView(source,R.id.rl_salesAmount,"field 'mRlSalesAmount' and method 'onClick'");
        target.mRlSalesAmount=finder.castView(view,R.id.rl_salesAmount,"field 'mRlSalesAmount'");
        // The debounced listener ignores a second tap that arrives before the first is dispatched,
        // so a row's selection logic runs once per tap.
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
        }
        );
        view=finder.findRequiredView(source,R.id.rl_allowanceAmount,"field 'mRlAllowanceAmount' and method 'onClick'");
        target.mRlAllowanceAmount=finder.castView(view,R.id.rl_allowanceAmount,"field 'mRlAllowanceAmount'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
        }
        );
        target.mIvSalesAmount=finder.castView(finder.findRequiredView(source,R.id.iv_salesAmount_icon,"field 'mIvSalesAmount'"),R.id.iv_salesAmount_icon,"field 'mIvSalesAmount'");
        target.mIvAllowanceAmount=finder.castView(finder.findRequiredView(source,R.id.iv_allowanceAmount_icon,"field 'mIvAllowanceAmount'"),R.id.iv_allowanceAmount_icon,"field 'mIvAllowanceAmount'");
        // repo_back has no field, and its only binding is the click that reaches onClick, which
        // finishes the activity.
        view=finder.findRequiredView(source,R.id.repo_back,"method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
        }
        );
    }

    @Override
    public void unbind(T target){
        super.unbind(target);
        // Only the fields are cleared; the listeners stay on the views.
        target.mTab=null;
        target.mVp=null;
        target.mTvTodayEstimate=null;
        target.mTvSalesAmount=null;
        target.mTvAllowanceAmount=null;
        target.mRlSalesAmount=null;
        target.mRlAllowanceAmount=null;
        target.mIvSalesAmount=null;
        target.mIvAllowanceAmount=null;
    }
}
