/*
 * ButterKnife binder that connects the views of HnLiveTeaserAct's layout to the activity's fields
 * and sends their clicks to its onClick. bind looks up each view in the given source, casts it to
 * the type of the matching field and assigns it. Seven of the views also get a click listener, and
 * every one of these forwards to the same target.onClick, which tells them apart by view id.
 * unbind later clears the same nineteen fields, so bind must run before the activity reads any of
 * them.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

/**
 * The type parameter lets this binder serve HnLiveTeaserAct or any subclass, because every access
 * goes through target.
 */
public class HnLiveTeaserAct$$ViewBinder<T extends HnLiveTeaserAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local slot is reused for every lookup. Each pair of lines finds the view by id and
        // then casts it, and the quoted text only labels the error ButterKnife reports when the id
        // is absent from the source hierarchy.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // Ids come from more than one R class, and the find call and the cast call for each field
        // use the same id, so an edit to one must be made to the other as well.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.fiv_add_cover, "field 'fivAddCover' and method 'onClick'");
        target.fivAddCover = finder.castView(view, com.daltano.android.b2b2c.R.id.fiv_add_cover, "field 'fivAddCover'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap on the cover triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_midd, "field 'llMidd'");
        target.llMidd = finder.castView(view, com.daltano.android.b2b2c.R.id.ll_midd, "field 'llMidd'");
        view = (View) finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_sel_goods, "field 'tvSelGoods'");
        target.tvSelGoods = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_sel_goods, "field 'tvSelGoods'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_sel_num, "field 'tvSelNum'");
        target.tvSelNum = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_sel_num, "field 'tvSelNum'");
        // Here the selection row is the clickable view, not the count text beside it.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_sel_goods, "field 'llSelGoods' and method 'onClick'");
        target.llSelGoods = finder.castView(view, com.daltano.android.b2b2c.R.id.ll_sel_goods, "field 'llSelGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tb_back, "field 'tbBack' and method 'onClick'");
        target.tbBack = finder.castView(view, com.daltano.android.b2b2c.R.id.tb_back, "field 'tbBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tb_title, "field 'tbTitle'");
        target.tbTitle = finder.castView(view, com.daltano.android.b2b2c.R.id.tb_title, "field 'tbTitle'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tb_share, "field 'tbShare' and method 'onClick'");
        target.tbShare = finder.castView(view, com.daltano.android.b2b2c.R.id.tb_share, "field 'tbShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The check box gets only a field here; the activity attaches its check-change listener
        // itself.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.box_sure, "field 'mBoxSure'");
        target.mBoxSure = finder.castView(view, com.daltano.android.b2b2c.R.id.box_sure, "field 'mBoxSure'");
        // Clicks on this view also go to onClick, and they only have an effect if that method's
        // switch has a case for the id.
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTime1 to tvTime4 are the four views the activity's countdown rewrites on every tick.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_time1, "field 'tvTime1'");
        target.tvTime1 = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_time1, "field 'tvTime1'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_time2, "field 'tvTime2'");
        target.tvTime2 = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_time2, "field 'tvTime2'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_time3, "field 'tvTime3'");
        target.tvTime3 = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_time3, "field 'tvTime3'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_time4, "field 'tvTime4'");
        target.tvTime4 = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_time4, "field 'tvTime4'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_time, "field 'llTime'");
        target.llTime = finder.castView(view, com.daltano.android.b2b2c.R.id.ll_time, "field 'llTime'");
        // This id comes from yet another R class; the activity shows or hides this view according
        // to its isAnchor extra.
        view = (View) finder.findRequiredView(source, com.sobot.chat.R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, com.sobot.chat.R.id.ll_bottom, "field 'llBottom'");
    }

    /**
     * Drops every view reference that bind assigned, in the same set of nineteen fields; the click
     * listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.fivAddCover = null;
        target.llMidd = null;
        target.tvStart = null;
        target.tvSelGoods = null;
        target.tvSelNum = null;
        target.llSelGoods = null;
        target.tbBack = null;
        target.tbTitle = null;
        target.tbShare = null;
        target.mBoxSure = null;
        target.tvTime = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.tvTime4 = null;
        target.tvDelete = null;
        target.llTime = null;
        target.llBottom = null;
    }
}
