/*
 * Wires BuyVipActivity's layout to its fields and click handling. bind runs the base binder first,
 * then looks up each required view by id in source through the ButterKnife finder, casts it to the
 * field's type and stores it on target. Clickable views get a listener that forwards to
 * target.onClick. unbind clears the same fields after the base binder's unbind.
 */
package net.selrozo.b2b2c.android.ui.vip;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The bound T extends BuyVipActivity, which lets this class assign the activity's package-private
 * view fields directly.
 */
public class BuyVipActivity$$ViewBinder<T extends BuyVipActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws when the id is absent from source, naming the description string
        // such as field 'mVipMemberBg' in the message. castView reports a wrong view type with the
        // same text.
        target.mVipMemberBg = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.buy_vip_member_img, "field 'mVipMemberBg'"),
                R.id.buy_vip_member_img, "field 'mVipMemberBg'");
        target.mMemberPhoneTv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.buy_vip_member_phone, "field 'mMemberPhoneTv'"),
                R.id.buy_vip_member_phone, "field 'mMemberPhoneTv'");
        target.mVipStatusTv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.buy_vip_member_tips, "field 'mVipStatusTv'"),
                R.id.buy_vip_member_tips, "field 'mVipStatusTv'");
        target.mMemberHeadImg = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.buy_vip_member_head, "field 'mMemberHeadImg'"),
                R.id.buy_vip_member_head, "field 'mMemberHeadImg'");
        target.mVipTypeRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.buy_vip_type_rv, "field 'mVipTypeRv'"),
                R.id.buy_vip_type_rv, "field 'mVipTypeRv'");
        // One local is reused for each id that needs both a field and a listener, so the listener
        // goes on the very instance stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.buy_vip_probation_btn,
                "field 'mProbationBtn' and method 'onClick'");
        target.mProbationBtn = (TextView) finder.castView(view, R.id.buy_vip_probation_btn, "field 'mProbationBtn'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once. Every listener here forwards to the single
        // onClick, which tells buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.buy_vip_btn,
                "field 'mBuyBtn' and method 'onClick'");
        target.mBuyBtn = (TextView) finder.castView(view, R.id.buy_vip_btn, "field 'mBuyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.buy_vip_bottom_btn,
                "field 'mBuyBottomBtn' and method 'onClick'");
        target.mBuyBottomBtn = (TextView) finder.castView(view, R.id.buy_vip_bottom_btn, "field 'mBuyBottomBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source,
                R.id.buy_vip_sc, "field 'mScrollView'"),
                R.id.buy_vip_sc, "field 'mScrollView'");
        // The agreement, back and member-background ids get only a click listener and no field, so
        // unbind has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.buy_vip_agreement_bg,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.buy_vip_back,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.buy_vip_member_bg,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the nine fields are reset to null. The click listeners set in bind stay on their
        // views.
        target.mVipMemberBg = null;
        target.mMemberPhoneTv = null;
        target.mVipStatusTv = null;
        target.mMemberHeadImg = null;
        target.mVipTypeRv = null;
        target.mProbationBtn = null;
        target.mBuyBtn = null;
        target.mBuyBottomBtn = null;
        target.mScrollView = null;
    }
}
