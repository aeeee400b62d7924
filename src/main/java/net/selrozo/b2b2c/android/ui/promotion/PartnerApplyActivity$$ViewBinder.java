/*
 * Binds the partner-application screen's views into the activity's fields and sends clicks from
 * three of them to the activity's onClick. bind first lets the base binder run. It then looks up
 * each required view by id in the source, casts it to its field's type and stores it. The guide
 * overlay, the star tab and the high tab get a debouncing listener that forwards to
 * target.onClick. unbind clears the same seven fields after the base unbind.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class PartnerApplyActivity$$ViewBinder<T extends PartnerApplyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's own views are bound before the ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that failure. The local view is kept so one lookup can both fill the
    // field and take the listener.
    view = finder.findRequiredView(source, R.id.partner_apply_guide, "field 'mApplyGuide' and method 'onClick'");
    target.mApplyGuide = finder.castView(view, R.id.partner_apply_guide, "field 'mApplyGuide'");
    // The debouncing listener collapses rapid repeated taps into one call before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabBg = finder.castView(finder.findRequiredView(source, R.id.partner_apply_tab_bg, "field 'mTabBg'"), R.id.partner_apply_tab_bg, "field 'mTabBg'");
    target.mVp = finder.castView(finder.findRequiredView(source, R.id.partner_apply_vp, "field 'mVp'"), R.id.partner_apply_vp, "field 'mVp'");
    target.mHighText = finder.castView(finder.findRequiredView(source, R.id.partner_apply_high_text, "field 'mHighText'"), R.id.partner_apply_high_text, "field 'mHighText'");
    target.mStarText = finder.castView(finder.findRequiredView(source, R.id.partner_apply_star_text, "field 'mStarText'"), R.id.partner_apply_star_text, "field 'mStarText'");
    // Both underline fields are plain View, so the found view is stored without castView.
    target.mStarLine = finder.findRequiredView(source, R.id.partner_apply_star_line, "field 'mStarLine'");
    target.mHighLine = finder.findRequiredView(source, R.id.partner_apply_high_line, "field 'mHighLine'");
    // The two tab backgrounds get only a click listener and no field.
    view = finder.findRequiredView(source, R.id.partner_apply_star_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.partner_apply_high_bg, "method 'onClick'");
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
    // Only the fields set in bind are cleared; the click listeners stay on their views.
    target.mApplyGuide = null;
    target.mTabBg = null;
    target.mVp = null;
    target.mHighText = null;
    target.mStarText = null;
    target.mStarLine = null;
    target.mHighLine = null;
  }
}
