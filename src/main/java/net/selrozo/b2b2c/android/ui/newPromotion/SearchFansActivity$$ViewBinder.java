/*
 * Connects SearchFansActivity to its inflated layout: bind looks up each required view by id,
 * casts it into the matching activity field, and attaches click listeners that all forward to the
 * activity's single onClick. The base binder runs first in both bind and unbind, so inherited
 * fields are handled before these. unbind clears only the field references; the click listeners
 * stay on the views.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.ThreeSmallTab;

public class SearchFansActivity$$ViewBinder<T extends SearchFansActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * Each findRequiredView call takes a description naming the field or method it serves, which
   * goes into the error ButterKnife raises when the id is not found in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.mLlSearch = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
    target.etSearchText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etSearchText, "field 'etSearchText'"),
        R.id.etSearchText, "field 'etSearchText'");
    // The delete icon is both stored in a field and wired for clicks, so the looked-up view is
    // kept in the local variable and reused for the listener.
    view = (View)finder.findRequiredView(source, R.id.ivSearchDelete, "field 'ivSearchDelete' and method 'onClick'");
    target.ivSearchDelete = (ImageView)finder.castView(view, R.id.ivSearchDelete, "field 'ivSearchDelete'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // This id comes from the com.hn.library resource class rather than the app's R, so the layout
    // must contain that library's refresh view.
    target.mRefreshView = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, com.hn.library.R.id.refresh, "field 'mRefreshView'"),
        com.hn.library.R.id.refresh, "field 'mRefreshView'");
    target.mRv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mTvEmpty = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'"), R.id.tvEmpty, "field 'mTvEmpty'");
    target.tab = (ThreeSmallTab)finder.castView((View)finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    target.viewPadding = (View)finder.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");

    // The cancel button and the four shortcut labels get listeners but no field; onClick tells
    // them apart by view id.
    view = (View)finder.findRequiredView(source, R.id.search_goods_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After these are nulled, any activity code that still touches these fields gets null.
    target.mLlSearch = null;
    target.etSearchText = null;
    target.ivSearchDelete = null;
    target.mRefreshView = null;
    target.mRv = null;
    target.mTvEmpty = null;
    target.tab = null;
    target.viewPadding = null;
  }
}
