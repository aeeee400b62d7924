/*
 * Connects PersonActivity's layout to its view fields and click handling. bind first runs the base
 * binder. It then looks up each view by resource id, casts it to the field's type and stores it on
 * the target. Three views (the avatar, the phone copy button and the back button) forward
 * debounced clicks to target.onClick, which tells them apart by id. unbind releases the fields
 * after the base unbind has run.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class PersonActivity$$ViewBinder<T extends PersonActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup here is required, so the layout must already be in place. findRequiredView fails
   * with the quoted description when an id is missing from source, and castView fails the same way
   * if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields are set before this class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_head_person, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = finder.castView(view, R.id.iv_head_person, "field 'mIvHead'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap on
    // the avatar opens one dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name_person, "field 'mTvName'"), R.id.tv_name_person, "field 'mTvName'");
    target.mTvIdentity = finder.castView(finder.findRequiredView(source, R.id.tv_identity, "field 'mTvIdentity'"), R.id.tv_identity, "field 'mTvIdentity'");
    target.mTvMemberGrade = finder.castView(finder.findRequiredView(source, R.id.tv_memberGrade, "field 'mTvMemberGrade'"), R.id.tv_memberGrade, "field 'mTvMemberGrade'");
    target.mTvTotalIncome = finder.castView(finder.findRequiredView(source, R.id.tv_totalIncome, "field 'mTvTotalIncome'"), R.id.tv_totalIncome, "field 'mTvTotalIncome'");
    target.mTvJoinTime = finder.castView(finder.findRequiredView(source, R.id.tv_joinTime, "field 'mTvJoinTime'"), R.id.tv_joinTime, "field 'mTvJoinTime'");
    target.mTvPeople = finder.castView(finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'"), R.id.tv_people, "field 'mTvPeople'");
    target.mTvContact = finder.castView(finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'"), R.id.tv_contact, "field 'mTvContact'");
    // tv_copy is both a field and a click source. The neighbouring tv_copy_wx is only a field
    // here; its listener is set in PersonActivity.onCreate instead.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onClick'");
    target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWX = finder.castView(finder.findRequiredView(source, R.id.tv_wx, "field 'mTvWX'"), R.id.tv_wx, "field 'mTvWX'");
    target.mTvCopyWX = finder.castView(finder.findRequiredView(source, R.id.tv_copy_wx, "field 'mTvCopyWX'"), R.id.tv_copy_wx, "field 'mTvCopyWX'");
    target.mLlContact = finder.castView(finder.findRequiredView(source, R.id.ll_contact, "field 'mLlContact'"), R.id.ll_contact, "field 'mLlContact'");
    target.mLlWX = finder.castView(finder.findRequiredView(source, R.id.ll_wx, "field 'mLlWX'"), R.id.ll_wx, "field 'mLlWX'");
    target.mTab = finder.castView(finder.findRequiredView(source, R.id.person_tab, "field 'mTab'"), R.id.person_tab, "field 'mTab'");
    target.mVp = finder.castView(finder.findRequiredView(source, R.id.person_vp, "field 'mVp'"), R.id.person_vp, "field 'mVp'");
    // The back button is looked up only for its listener, so no field is stored and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fifteen fields set in bind. Any code that touches them after this will see null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.mTvMemberGrade = null;
    target.mTvTotalIncome = null;
    target.mTvJoinTime = null;
    target.mTvPeople = null;
    target.mTvContact = null;
    target.mTvCopy = null;
    target.mTvWX = null;
    target.mTvCopyWX = null;
    target.mLlContact = null;
    target.mLlWX = null;
    target.mTab = null;
    target.mVp = null;
  }
}
