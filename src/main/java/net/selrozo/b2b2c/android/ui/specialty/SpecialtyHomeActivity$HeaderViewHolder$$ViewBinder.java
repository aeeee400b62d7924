/*
 * Binds the ranking header's views to HeaderViewHolder fields. Taps on the publish button, the two
 * rank-type labels, and the rank-more, rule and prize views go to the holder's onClick, which
 * switches on the view id. Unlike the activity's binder, this one has no base binder to call.
 * unbind sets every field it filled back to null. The activity's server callbacks and message
 * runnable test some of these fields for null and return early, so a response that arrives after
 * the holder is destroyed changes nothing.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SpecialtyHomeActivity$HeaderViewHolder$$ViewBinder<T extends SpecialtyHomeActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a click listener, so the
        // cast field and the listener always go on the same view.
        View view;
        view = finder.findRequiredView(source, R.id.specialty_home_recommend_btn, "field 'mRecommendBtn' and method 'onClick'");
        target.mRecommendBtn = finder.castView(view, R.id.specialty_home_recommend_btn, "field 'mRecommendBtn'");
        // DebouncingOnClickListener drops a tap that lands before the previous one has been
        // handled, so a quick double tap does not start the publish page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredView throws when the id is missing, so each of these views must be present
        // in the inflated header view passed as source, not in the activity's layout.
        target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.specialty_home_rank_tab, "field 'mTabLayout'"), R.id.specialty_home_rank_tab, "field 'mTabLayout'");
        target.mBanner = finder.castView(finder.findRequiredView(source, R.id.specialty_home_banner, "field 'mBanner'"), R.id.specialty_home_banner, "field 'mBanner'");
        target.mTagsRv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_tag_rv, "field 'mTagsRv'"), R.id.specialty_home_tag_rv, "field 'mTagsRv'");
        target.mMsgRv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_msg_rv, "field 'mMsgRv'"), R.id.specialty_home_msg_rv, "field 'mMsgRv'");

        // These fields make up the user's own ranking entry. The activity fills them, or hides
        // their container when the response carries no entry.
        target.mRecommendBg = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_bg, "field 'mRecommendBg'"), R.id.specialty_home_my_bg, "field 'mRecommendBg'");
        target.mRecommendRankTv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_publish_rank, "field 'mRecommendRankTv'"), R.id.specialty_home_my_publish_rank, "field 'mRecommendRankTv'");
        target.mRecommendRankDayTv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_rank_day, "field 'mRecommendRankDayTv'"), R.id.specialty_home_my_rank_day, "field 'mRecommendRankDayTv'");
        target.mRecommendImg = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_img, "field 'mRecommendImg'"), R.id.specialty_home_my_img, "field 'mRecommendImg'");
        target.mRecommendNameTv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_specialty_name, "field 'mRecommendNameTv'"), R.id.specialty_home_my_specialty_name, "field 'mRecommendNameTv'");
        target.mRecommendAreaTv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_area, "field 'mRecommendAreaTv'"), R.id.specialty_home_my_area, "field 'mRecommendAreaTv'");
        target.mRecommendAvatar = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_avatar, "field 'mRecommendAvatar'"), R.id.specialty_home_my_avatar, "field 'mRecommendAvatar'");
        target.mRecommendMemberTv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_name, "field 'mRecommendMemberTv'"), R.id.specialty_home_my_name, "field 'mRecommendMemberTv'");
        target.mRecommendNumTv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_my_num, "field 'mRecommendNumTv'"), R.id.specialty_home_my_num, "field 'mRecommendNumTv'");

        // Both rank-type labels keep a field because the click handler recolours both of them, and
        // both labels call onClick, which sets the type from the id.
        view = finder.findRequiredView(source, R.id.specialty_rank_type_zan, "field 'mTypeZanTv' and method 'onClick'");
        target.mTypeZanTv = finder.castView(view, R.id.specialty_rank_type_zan, "field 'mTypeZanTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.specialty_rank_type_pop, "field 'mTypePopTv' and method 'onClick'");
        target.mTypePopTv = finder.castView(view, R.id.specialty_rank_type_pop, "field 'mTypePopTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The rank list and the top-goods list only get fields here; the activity sets their
        // layout managers, adapters and item listeners.
        target.mRankRv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_rank_rv, "field 'mRankRv'"), R.id.specialty_home_rank_rv, "field 'mRankRv'");
        target.mGoodsRv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_goods_rv, "field 'mGoodsRv'"), R.id.specialty_home_goods_rv, "field 'mGoodsRv'");

        ((View) finder.findRequiredView(source, R.id.specialty_home_rank_more, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The rank-more, rule and prize views are found only to attach their click; no field
            // holds them.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.specialty_home_rule, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.specialty_home_prize, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecommendBtn = null;
        target.mTabLayout = null;
        target.mBanner = null;
        target.mTagsRv = null;
        target.mMsgRv = null;
        target.mRecommendBg = null;
        target.mRecommendRankTv = null;
        target.mRecommendRankDayTv = null;
        target.mRecommendImg = null;
        target.mRecommendNameTv = null;
        target.mRecommendAreaTv = null;
        target.mRecommendAvatar = null;
        target.mRecommendMemberTv = null;
        target.mRecommendNumTv = null;
        target.mTypeZanTv = null;
        target.mTypePopTv = null;
        target.mRankRv = null;
        target.mGoodsRv = null;
    }
}
