/*
 * Connects the VIP screen's layout to a VipFragment. bind looks up each required view in source
 * through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. It also gives ten views a debouncing click listener, and every one of them calls the
 * target's single onViewClicked(View), which tells them apart by view id. unbind later clears
 * every field that bind set. A lookup throws when a view is absent or has another type, so the
 * layout ids, the field types and the handler branches must change together.
 */
package net.selrozo.b2b2c.android.ui.vip;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.videolibrary.R;

import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;
import net.selrozo.b2b2c.android.widget.SmallTab;

/**
 * The type parameter lets this binder fill any VipFragment subtype. Every field and handler it
 * touches is assigned or called directly, so they must stay visible to this package.
 */
public class VipFragment$$ViewBinder<T extends VipFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * The lookups run in a fixed order. The first missing or mistyped view throws and leaves every
     * later field unassigned, so the target is only fully wired once bind returns normally.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local serves every lookup and each find overwrites it. A view's listener must
        // therefore be attached right after its own find, before the next find replaces it.
        View view;
        // rl_top and iv_avatar resolve through the imported com.videolibrary.R. Every other id
        // uses com.daltano.android.b2b2c.R. Both must keep matching the layout.
        view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
        // If the view is not a FrameLayout, castView fails with a message that includes the
        // description text "field 'mRlTop'". Each lookup below names its field the same way.
        target.mRlTop = (FrameLayout) finder.castView(view, R.id.rl_top, "field 'mRlTop'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rl_card, "field 'mRlCard'");
        target.mRlCard = (RelativeLayout) finder.castView(view, com.daltano.android.b2b2c.R.id.rl_card, "field 'mRlCard'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.vip_equity, "field 'mVipEquity'");
        // Both vip_equity and rv are RecyclerViews. The fragment gives each its own layout manager
        // and adapter after binding.
        target.mVipEquity = (RecyclerView) finder.castView(view, com.daltano.android.b2b2c.R.id.vip_equity, "field 'mVipEquity'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mContentLayout, "field 'mMContentLayout'");
        target.mMContentLayout = (AddViewLinearLayout) finder.castView(view, com.daltano.android.b2b2c.R.id.mContentLayout, "field 'mMContentLayout'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tab, "field 'mTab'");
        target.mTab = (SmallTab) finder.castView(view, com.daltano.android.b2b2c.R.id.tab, "field 'mTab'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, com.daltano.android.b2b2c.R.id.rv, "field 'mRv'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_equity_amount, "field 'mTvEquityAmount'");
        target.mTvEquityAmount = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_equity_amount, "field 'mTvEquityAmount'");
        // This description names both the field and the handler, because this one view is stored
        // and also listened to. A missing id reports both in its error.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_equity, "field 'mLlEquity' and method 'onViewClicked'");
        target.mLlEquity = (LinearLayout) finder.castView(view, com.daltano.android.b2b2c.R.id.ll_equity, "field 'mLlEquity'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable
        // post has run on the main thread. A fast double tap therefore reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself. onViewClicked branches on p0's id, so this id
                // needs a branch there or the tap does nothing.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_vip_name, "field 'mTvVipName'");
        target.mTvVipName = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_vip_name, "field 'mTvVipName'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_vip_money_cal, "field 'mTvVipMoneyCal'");
        target.mTvVipMoneyCal = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_vip_money_cal, "field 'mTvVipMoneyCal'");
        // rl_user_info is stored for the fragment to show or hide by member type. It gets no click
        // listener.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rl_user_info, "field 'mRlUserInfo'");
        target.mRlUserInfo = (RelativeLayout) finder.castView(view, com.daltano.android.b2b2c.R.id.rl_user_info, "field 'mRlUserInfo'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.vip_no_login, "field 'mLlNoLogin' and method 'onViewClicked'");
        // The id is vip_no_login but the field type is TextView. The cast only succeeds if the
        // layout element at that id is a TextView or a subclass.
        target.mLlNoLogin = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.vip_no_login, "field 'mLlNoLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text1, "field 'mTvText1'");
        target.mTvText1 = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_text1, "field 'mTvText1'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_thrift_amount, "field 'mTvThriftAmount'");
        target.mTvThriftAmount = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_thrift_amount, "field 'mTvThriftAmount'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_card1_price, "field 'mTvCard1Price'");
        target.mTvCard1Price = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_card1_price, "field 'mTvCard1Price'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_vip1_equity_amount, "field 'mTvVip1EquityAmount'");
        target.mTvVip1EquityAmount = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_vip1_equity_amount, "field 'mTvVip1EquityAmount'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_card2_price, "field 'mTvCard2Price'");
        target.mTvCard2Price = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_card2_price, "field 'mTvCard2Price'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_vip2_equity_amount, "field 'mTvVip2EquityAmount'");
        target.mTvVip2EquityAmount = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_vip2_equity_amount, "field 'mTvVip2EquityAmount'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_card3_price, "field 'mTvCard3Price'");
        target.mTvCard3Price = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_card3_price, "field 'mTvCard3Price'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_vip3_equity_amount, "field 'mTvVip3EquityAmount'");
        target.mTvVip3EquityAmount = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_vip3_equity_amount, "field 'mTvVip3EquityAmount'");
        // card_vip is both the ImageView field mCardVip and a click source. In onViewClicked its
        // branch calls probation() once the user is logged in.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.card_vip, "field 'mCardVip' and method 'onViewClicked'");
        target.mCardVip = (ImageView) finder.castView(view, com.daltano.android.b2b2c.R.id.card_vip, "field 'mCardVip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_province, "field 'mTvProvince'");
        target.mTvProvince = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_province, "field 'mTvProvince'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rl_province, "field 'mRlProvince'");
        // RLinearLayout comes from the ruffian widget library. The cast needs that class, or a
        // subclass, at rl_province in the layout.
        target.mRlProvince = (RLinearLayout) finder.castView(view, com.daltano.android.b2b2c.R.id.rl_province, "field 'mRlProvince'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_vip_equity_title, "field 'mTvVipEquityTitle'");
        target.mTvVipEquityTitle = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_vip_equity_title, "field 'mTvVipEquityTitle'");
        // The id iv_cal is stored as mCallIv, so the field name and the id differ. Its click opens
        // the buy dialog in onViewClicked.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_cal, "field 'mCallIv' and method 'onViewClicked'");
        target.mCallIv = (ImageView) finder.castView(view, com.daltano.android.b2b2c.R.id.iv_cal, "field 'mCallIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.vip_equity_text, "field 'mEquityText'");
        target.mEquityText = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.vip_equity_text, "field 'mEquityText'");

        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.vip_equity_more_text, "field 'mEquityMoreBtn'");
        // vip_equity_more_text fills the field mEquityMoreBtn, while the click listener for the
        // expand toggle goes on vip_equity_more further down. These are two separate ids.
        target.mEquityMoreBtn = (RTextView) finder.castView(view, com.daltano.android.b2b2c.R.id.vip_equity_more_text, "field 'mEquityMoreBtn'");

        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.buy_vip_sc, "field 'mScrollView'");
        // buy_vip_sc is the NestedScrollView whose scroll offset the fragment watches to toggle
        // rl_province.
        target.mScrollView = (NestedScrollView) finder.castView(view, com.daltano.android.b2b2c.R.id.buy_vip_sc, "field 'mScrollView'");

        // From here on the views get a listener but no field, so unbind has nothing to clear for
        // them.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_open_vip1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rl_open_vip2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_open_vip3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_get_vip, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_open_vip shares its onViewClicked branch with rl_open_vip2, so both start
        // OpenVipActivity with type 1.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_open_vip, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.vip_equity_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the 29 fields that bind assigned, in the same order, so the target keeps no
     * view references afterwards.
     */
    @Override
    public void unbind(T target) {
        target.mRlTop = null;
        target.mRlCard = null;
        target.mVipEquity = null;
        target.mMContentLayout = null;
        target.mTab = null;
        target.mRv = null;
        target.mTvEquityAmount = null;
        target.mLlEquity = null;
        target.mIvAvatar = null;
        target.mTvVipName = null;
        target.mTvVipMoneyCal = null;
        target.mRlUserInfo = null;
        target.mLlNoLogin = null;
        target.mTvText1 = null;
        target.mTvThriftAmount = null;
        target.mTvCard1Price = null;
        target.mTvVip1EquityAmount = null;
        target.mTvCard2Price = null;
        target.mTvVip2EquityAmount = null;
        target.mTvCard3Price = null;
        target.mTvVip3EquityAmount = null;
        target.mCardVip = null;
        target.mTvProvince = null;
        target.mRlProvince = null;
        target.mTvVipEquityTitle = null;
        target.mCallIv = null;
        target.mEquityText = null;
        target.mEquityMoreBtn = null;
        target.mScrollView = null;
    }
}
