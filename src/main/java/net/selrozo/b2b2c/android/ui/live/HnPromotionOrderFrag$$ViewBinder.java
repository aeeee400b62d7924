/*
 * Connects the six views of the order list fragment to its fields. bind finds each required id in
 * the source and casts the view to the field's type, and unbind nulls the same six fields. The
 * refresh and loading ids come from com.videolibrary.R and the others from the app's own R. The
 * recycler view uses the id recyclerview although its field is named mRecyclerView.
 */
package net.selrozo.b2b2c.android.ui.live;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.daltano.android.b2b2c.R;

public class HnPromotionOrderFrag$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.live.HnPromotionOrderFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRlPer, "field 'mRlPer'");
    target.mRlPer = (RelativeLayout) finder.castView(view, R.id.mRlPer, "field 'mRlPer'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.ptr_refresh, "field 'mPtr'");
    target.mPtr = (PtrClassicFrameLayout) finder.castView(view, com.videolibrary.R.id.ptr_refresh, "field 'mPtr'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.loading, "field 'mLoading'");
    target.mLoading = (HnLoadingLayout) finder.castView(view, com.videolibrary.R.id.loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'tvTotal'");
  }

  /**
   * Clears every field set in bind, so the fragment keeps no views after unbinding. Any field
   * added to bind should also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.mRlPer = null;
    target.mRecyclerView = null;
    target.mPtr = null;
    target.mLoading = null;
    target.tvType = null;
    target.tvTotal = null;
  }
}
