/*
 * Binds the views of the specialty personal screen into the activity's fields, wires three tab
 * containers to its onClick method, and clears those fields again on unbind. bind runs the
 * superclass binding first. It then looks up each view as required in the source and casts it to
 * the field's type. The string passed with each lookup describes the field, and the method too
 * where a click is wired. unbind calls the superclass and then nulls every field that bind set, so
 * the activity no longer holds references to these views.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SpecialtyPersonalActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.specialty.SpecialtyPersonalActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first, so fields declared in BaseActivity are filled before this
    // class's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, so
    // every field assigned here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.specialty_personal_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.specialty_personal_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.specialty_personal_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.specialty_personal_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.specialty_personal_title_bg, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.specialty_personal_title_bg, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.specialty_personal_recommend_bg, "field 'mSpecialtyPersonalRecommendBg' and method 'onClick'");
    target.mSpecialtyPersonalRecommendBg = finder.castView(view, R.id.specialty_personal_recommend_bg, "field 'mSpecialtyPersonalRecommendBg'");
    // DebouncingOnClickListener ignores a click that follows another before its reset has run, so
    // rapid repeated taps on this tab reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_personal_like_bg, "field 'mSpecialtyPersonalLikeBg' and method 'onClick'");
    target.mSpecialtyPersonalLikeBg = finder.castView(view, R.id.specialty_personal_like_bg, "field 'mSpecialtyPersonalLikeBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task_num2, "field 'mTvTaskNum'");
    target.mTvTaskNum = finder.castView(view, R.id.tv_task_num2, "field 'mTvTaskNum'");
    view = finder.findRequiredView(source, R.id.specialty_ersonal_task_hall_bg, "field 'mSpecialtyErsonalTaskHallBg' and method 'onClick'");
    target.mSpecialtyErsonalTaskHallBg = finder.castView(view, R.id.specialty_ersonal_task_hall_bg, "field 'mSpecialtyErsonalTaskHallBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab2, "field 'mLlTab2'");
    target.mLlTab2 = finder.castView(view, R.id.ll_tab2, "field 'mLlTab2'");
    view = finder.findRequiredView(source, R.id.specialty_personal_rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.specialty_personal_rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.specialty_personal_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.specialty_personal_empty, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.specialty_personal_red_packet, "field 'mSpecialtyPersonalRedPacket'");
    target.mSpecialtyPersonalRedPacket = finder.castView(view, R.id.specialty_personal_red_packet, "field 'mSpecialtyPersonalRedPacket'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null. The activity's network callbacks check mAvatar or mRv
    // for null before touching any view.
    target.mAvatar = null;
    target.mMemberName = null;
    target.mRlTitle = null;
    target.mSpecialtyPersonalRecommendBg = null;
    target.mSpecialtyPersonalLikeBg = null;
    target.mTvTaskNum = null;
    target.mSpecialtyErsonalTaskHallBg = null;
    target.mLlTab2 = null;
    target.mRv = null;
    target.mEmptyView = null;
    target.mSpecialtyPersonalRedPacket = null;
  }
}
