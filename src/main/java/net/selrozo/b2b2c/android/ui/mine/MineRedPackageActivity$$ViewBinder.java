/*
 * Wires the red packet activity's view fields and its click handler from a layout source through
 * ButterKnife's Finder. bind first lets the base binder do its part, then looks up each required
 * view by resource id, casts it to the field's type and stores it on the target. The btnClear view
 * is not stored; it only gets a click listener that forwards to target.onClick(). unbind reverses
 * the field assignments after the base unbind has run.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.custom.MyListView;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;

public class MineRedPackageActivity$$ViewBinder<T extends MineRedPackageActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so any fields BaseActivity declares are bound before this
        // class's own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // and castView fails if the view is not of the field's type, so layout and field types
        // must stay in step.
        view = finder.findRequiredView(source, R.id.rlHeader, "field 'rlHeader'");
        target.rlHeader = (RelativeLayout) finder.castView(view, R.id.rlHeader, "field 'rlHeader'");
        view = finder.findRequiredView(source, R.id.red_pack_refresh, "field 'redPackageRefresh'");
        target.redPackageRefresh = (XRefreshView) finder.castView(view, R.id.red_pack_refresh, "field 'redPackageRefresh'");
        view = finder.findRequiredView(source, R.id.mine_pre_recycler, "field 'mine_pre_recycler'");
        target.mine_pre_recycler = (MyListView) finder.castView(view, R.id.mine_pre_recycler, "field 'mine_pre_recycler'");
        view = finder.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty'");
        target.layoutEmpty = (LinearLayout) finder.castView(view, R.id.layoutEmpty, "field 'layoutEmpty'");
        view = finder.findRequiredView(source, R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
        target.imgEmptyLogo = (ImageView) finder.castView(view, R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
        view = finder.findRequiredView(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
        target.tvEmptyTitle = (TextView) finder.castView(view, R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
        view = finder.findRequiredView(source, R.id.tvEmptyBody, "field 'tvEmptyBody'");
        target.tvEmptyBody = (TextView) finder.castView(view, R.id.tvEmptyBody, "field 'tvEmptyBody'");
        // The description names the method, not a field, because only a listener is attached here
        // and no reference to the button is kept.
        view = finder.findRequiredView(source, R.id.btnClear, "method 'onClick'");
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst of clicks opens
        // the claim screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // All seven bound fields are cleared so the activity holds no view references after
        // unbinding; btnClear has no field, so it needs no clearing here.
        target.rlHeader = null;
        target.redPackageRefresh = null;
        target.mine_pre_recycler = null;
        target.layoutEmpty = null;
        target.imgEmptyLogo = null;
        target.tvEmptyTitle = null;
        target.tvEmptyBody = null;
    }
}
