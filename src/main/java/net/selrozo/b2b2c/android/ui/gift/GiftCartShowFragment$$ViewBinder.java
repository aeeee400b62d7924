/*
 * Connects a GiftCartShowFragment to its layout. bind looks up each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. It also wires the
 * select-all and buy views to the target's onClick. unbind clears the same ten fields, so the
 * fragment keeps no view references after its views are gone. bind must run before any code reads
 * those fields, and unbind only after the last such use.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;
import net.selrozo.b2b2c.android.xrefresh.XScrollView;

/**
 * Works for any GiftCartShowFragment subtype, so one binder serves them all. The target's fields
 * must be non-private, because they are assigned directly below.
 */
public class GiftCartShowFragment$$ViewBinder<T extends GiftCartShowFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description if the id is missing from the layout.
        // castView fails the same way if the view is not a LinearLayout.
        target.llCartStore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llCartStore, "field 'llCartStore'"), R.id.llCartStore, "field 'llCartStore'");
        // The found view stays in a local so it can be cast into ivCartAll and also receive the
        // click listener. The description names both uses for the failure message.
        View view = (View) finder.findRequiredView(source, R.id.ivCartAll, "field 'ivCartAll' and method 'onClick'");
        target.ivCartAll = (TextView) finder.castView(view, R.id.ivCartAll, "field 'ivCartAll'");
        // A DebouncingOnClickListener suppresses rapid repeated taps, so a burst of clicks on
        // select-all reaches onClick once rather than toggling back and forth.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAllPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAllPrice, "field 'tvAllPrice'"), R.id.tvAllPrice, "field 'tvAllPrice'");
        // The same local is reused for the buy view. Both listeners forward to the single onClick,
        // which branches on the clicked view's id.
        view = (View) finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = (TextView) finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.xrvCart = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrvCart, "field 'xrvCart'"), R.id.xrvCart, "field 'xrvCart'");
        target.guessLikeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.guess_like_layout, "field 'guessLikeLayout'"), R.id.guess_like_layout, "field 'guessLikeLayout'");
        target.gvGuessLike = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gvGuessLike, "field 'gvGuessLike'"), R.id.gvGuessLike, "field 'gvGuessLike'");
        target.rlSettlement = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlSettlement, "field 'rlSettlement'"), R.id.rlSettlement, "field 'rlSettlement'");
        target.tvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'"), R.id.tvHint, "field 'tvHint'");
        target.xsvCart = (XScrollView) finder.castView((View) finder.findRequiredView(source, R.id.xsvCart, "field 'xsvCart'"), R.id.xsvCart, "field 'xsvCart'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set, so none of the layout's views outlive it through
        // the fragment.
        target.llCartStore = null;
        target.ivCartAll = null;
        target.tvAllPrice = null;
        target.tvBuy = null;
        target.xrvCart = null;
        target.guessLikeLayout = null;
        target.gvGuessLike = null;
        target.rlSettlement = null;
        target.tvHint = null;
        target.xsvCart = null;
    }
}
