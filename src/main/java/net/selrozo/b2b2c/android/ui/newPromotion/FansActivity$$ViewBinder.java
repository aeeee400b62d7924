/*
 * Binds FansActivity's views on top of the base activity's bindings. bind stores the tab strip,
 * pager, count text, divider, fan row, tip banner, avatar and person label in the activity's
 * fields. It also sends clicks on the person label and on the back, close and search views to the
 * activity's onClick. unbind calls the base class and then nulls the eight fields it set.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class FansActivity$$ViewBinder<T extends FansActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Delegating first fills the fields that BaseActivity's own binder handles before this
        // class adds its own.
        super.bind(finder, target, source);
        target.mTab = finder.castView((View) finder.findRequiredView(source, R.id.fans_tab, "field 'mTab'"), R.id.fans_tab, "field 'mTab'");
        target.mVp = finder.castView((View) finder.findRequiredView(source, R.id.fans_vp, "field 'mVp'"), R.id.fans_vp, "field 'mVp'");
        target.mTvFans = finder.castView((View) finder.findRequiredView(source, R.id.tv_fans, "field 'mTvFans'"), R.id.tv_fans, "field 'mTvFans'");
        // mLine is kept as a plain View, so no castView call is needed.
        target.mLine = (View) finder.findRequiredView(source, R.id.line_fans, "field 'mLine'");
        target.mLlFans = finder.castView((View) finder.findRequiredView(source, R.id.ll_fans, "field 'mLlFans'"), R.id.ll_fans, "field 'mLlFans'");
        target.mRlTip = finder.castView((View) finder.findRequiredView(source, R.id.rl_tip, "field 'mRlTip'"), R.id.rl_tip, "field 'mRlTip'");
        target.mIvHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'"), R.id.iv_head, "field 'mIvHead'");
        View view;
        // The person label is both stored in a field and made clickable, and the description names
        // both uses for the missing-view error.
        view = (View) finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson' and method 'onClick'");
        target.mTvPerson = finder.castView(view, R.id.tv_person, "field 'mTvPerson'");
        // Every listener forwards to the same onClick, which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.repo_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_close, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first. The back, close and search views were never stored in
        // fields, so nothing of theirs is cleared here.
        super.unbind(target);
        target.mTab = null;
        target.mVp = null;
        target.mTvFans = null;
        target.mLine = null;
        target.mLlFans = null;
        target.mRlTip = null;
        target.mIvHead = null;
        target.mTvPerson = null;
    }
}
