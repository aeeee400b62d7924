/*
 * Connects GiftCartActivity's layout to its fields and its click handler. bind first lets the
 * superclass bind the base activity's views. It then looks up each required view by id and casts
 * it into the matching field. Clicks on the modify, finish and empty-bag jump views are routed to
 * target.onClick. unbind clears the fields again in the same way.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.custom.MyGridView;

public class GiftCartActivity$$ViewBinder<T extends GiftCartActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails if a view is absent from the inflated layout, and the description
     * string names the field in that error. Any change to a layout id or to a field type must be
     * made here as well.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onClick'");
        target.btnModify = finder.castView(view, R.id.btnModify, "field 'btnModify'");
        // The debouncing listener drops rapid repeat clicks, so a fast double tap on modify or
        // finish cannot switch the page twice before the first click is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onClick'");
        target.btnFinish = finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llFragment = finder.castView(finder.findRequiredView(source, R.id.llFragment, "field 'llFragment'"), R.id.llFragment, "field 'llFragment'");
        target.layoutEmpty = finder.castView(finder.findRequiredView(source, R.id.cart_empty, "field 'layoutEmpty'"), R.id.cart_empty, "field 'layoutEmpty'");
        target.mHeadTitleTv = finder.castView(finder.findRequiredView(source, R.id.tvCommonTitle, "field 'mHeadTitleTv'"), R.id.tvCommonTitle, "field 'mHeadTitleTv'");
        target.mEmptyText = finder.castView(finder.findRequiredView(source, R.id.cart_empty_text, "field 'mEmptyText'"), R.id.cart_empty_text, "field 'mEmptyText'");
        target.gvGuessLike = finder.castView(finder.findRequiredView(source, R.id.gvGuessLike, "field 'gvGuessLike'"), R.id.gvGuessLike, "field 'gvGuessLike'");
        target.guessLikeLayout = finder.castView(finder.findRequiredView(source, R.id.guess_like_layout, "field 'guessLikeLayout'"), R.id.guess_like_layout, "field 'guessLikeLayout'");
        target.svEmpty = finder.castView(finder.findRequiredView(source, R.id.svEmpty, "field 'svEmpty'"), R.id.svEmpty, "field 'svEmpty'");
        // The jump view gets only a click listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.cart_empty_jump, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets each field bound above to null, so the activity stops holding those views after unbind.
     * The click listeners remain attached to the views themselves.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.btnModify = null;
        target.btnFinish = null;
        target.llFragment = null;
        target.layoutEmpty = null;
        target.mHeadTitleTv = null;
        target.mEmptyText = null;
        target.gvGuessLike = null;
        target.guessLikeLayout = null;
        target.svEmpty = null;
    }
}
