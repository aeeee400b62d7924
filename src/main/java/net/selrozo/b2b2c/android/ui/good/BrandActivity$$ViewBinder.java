/*
 * Binds BrandActivity's views after the base binder has bound its own. Each required view is found
 * by ID, cast into the matching activity field, and for the share and collect buttons also given a
 * click listener that forwards to target.onClick. unbind runs the base unbind and then nulls the
 * same six fields, so the activity keeps no view references afterwards. bind must run before the
 * activity touches these fields.
 */
package net.selrozo.b2b2c.android.ui.good;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class BrandActivity$$ViewBinder<T extends BrandActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // A required lookup fails when the layout lacks the ID, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.castView(view, R.id.share, "field 'shareBtn'");
    // Share and collect both route to the single onClick, which tells them apart by view ID; the
    // debouncing listener drops a click that follows right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBrandImg = finder.castView((View) finder.findRequiredView(source, R.id.brand_img, "field 'mBrandImg'"), R.id.brand_img, "field 'mBrandImg'");
    target.mBrandMainImg = finder.castView((View) finder.findRequiredView(source, R.id.brand_main_img, "field 'mBrandMainImg'"), R.id.brand_main_img, "field 'mBrandMainImg'");
    target.mBrandName = finder.castView((View) finder.findRequiredView(source, R.id.brand_name, "field 'mBrandName'"), R.id.brand_name, "field 'mBrandName'");
    view = finder.findRequiredView(source, R.id.brand_collect, "field 'mCollectBtn' and method 'onClick'");
    target.mCollectBtn = finder.castView(view, R.id.brand_collect, "field 'mCollectBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBrandRv = finder.castView((View) finder.findRequiredView(source, R.id.brand_rv, "field 'mBrandRv'"), R.id.brand_rv, "field 'mBrandRv'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.shareBtn = null;
    target.mBrandImg = null;
    target.mBrandMainImg = null;
    target.mBrandName = null;
    target.mCollectBtn = null;
    target.mBrandRv = null;
  }

}
