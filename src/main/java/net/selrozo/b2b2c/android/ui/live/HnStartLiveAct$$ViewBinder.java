/*
 * Connects the live-start screen's fields to views found in the source and sends taps on six of
 * them to the screen's single onClick method, then clears the fields again on unbind. bind looks
 * up each id with findRequiredView and casts the result to the field's declared type. For
 * clickable views it also attaches a DebouncingOnClickListener, and unbind sets every field that
 * bind filled back to null. bind must run before the screen reads any of these fields, and after
 * unbind they are null.
 */
package net.selrozo.b2b2c.android.ui.live;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hn.library.view.FrescoImageView;
import com.videolibrary.R;

/**
 * Binds fields of any HnStartLiveAct subtype T, so the anonymous listeners below can call
 * target.onClick directly.
 */
public class HnStartLiveAct$$ViewBinder<T extends HnStartLiveAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string passed to findRequiredView is the text reported when the id is
        // absent from the layout, and castView narrows the found view to the field's type, here
        // EditText.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // Holds each view that needs a click listener as well as a field, so the view is looked up
        // once and used for both.
        View view;
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.fiv_add_cover, "field 'fivAddCover' and method 'onClick'");
        target.fivAddCover = finder.castView(view, com.daltano.android.b2b2c.R.id.fiv_add_cover, "field 'fivAddCover'");
        // A debouncing listener drops a second tap that lands before the first one has been
        // handled, so a quick double tap on the cover starts at most one upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this method forwards to the same target.onClick, which tells
                // the views apart by v.getId().
                target.onClick(v);
            }
        });
        target.llMidd = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_midd, "field 'llMidd'"), com.daltano.android.b2b2c.R.id.ll_midd, "field 'llMidd'");
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSelGoods = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_sel_goods, "field 'tvSelGoods'"), com.daltano.android.b2b2c.R.id.tv_sel_goods, "field 'tvSelGoods'");
        target.tvSelNum = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_sel_num, "field 'tvSelNum'"), com.daltano.android.b2b2c.R.id.tv_sel_num, "field 'tvSelNum'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_sel_goods, "field 'llSelGoods' and method 'onClick'");
        target.llSelGoods = finder.castView(view, com.daltano.android.b2b2c.R.id.ll_sel_goods, "field 'llSelGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tb_back, "field 'tbBack' and method 'onClick'");
        target.tbBack = finder.castView(view, com.daltano.android.b2b2c.R.id.tb_back, "field 'tbBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tbTitle = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tb_title, "field 'tbTitle'"), com.daltano.android.b2b2c.R.id.tb_title, "field 'tbTitle'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tb_subtitle, "field 'tbSubtitle' and method 'onClick'");
        target.tbSubtitle = finder.castView(view, com.daltano.android.b2b2c.R.id.tb_subtitle, "field 'tbSubtitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The checkbox gets no click listener here; the screen sets its checked-change listener
        // itself in initView.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mBoxSure, "field 'mBoxSure'");
        target.mBoxSure = finder.castView(view, com.daltano.android.b2b2c.R.id.mBoxSure, "field 'mBoxSure'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Called when the screen no longer needs its views, after which any read of these fields sees
     * null.
     */
    @Override
    public void unbind(T target) {
        // Setting each field to null releases the binder's hold on the view tree, so none of it
        // stays reachable through the target.
        target.tvTitle = null;
        target.fivAddCover = null;
        target.llMidd = null;
        target.tvStart = null;
        target.tvSelGoods = null;
        target.tvSelNum = null;
        target.llSelGoods = null;
        target.tbBack = null;
        target.tbTitle = null;
        target.tbSubtitle = null;
        target.mBoxSure = null;
        target.tvTime = null;
    }
}
